/*
 * Shows a modal, scrollable list of up to 50 generals read from the database for one city and lets
 * the player check between a minimum and a maximum number of rows, then passes the parsed row keys
 * to the parent window through MainData.General_List_Input01 and returnMessage. The constructor
 * runs the query and builds one ListButton01 per result row. Those rows live in two lists that
 * share the same objects: Button_List keeps query order and Button_List_Sort keeps on-screen
 * order. onTouchEvent matches presses to buttons by pointer id and turns drags on the list area
 * into row offsets through startControl, moveControl and stopControl. Header taps call Data_Sort,
 * which reorders the rows and resets the scroll through the same three calls. Draw and
 * onTouchEvent stay idle until Draw has been called five times, and button actions are debounced
 * by a flag that a shared static Timer clears.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class GenList04Popup implements CommonPopup, ReturnWindow {
    /**
     * Shared by every instance; each task scheduled on it only clears the scheduling instance's
     * mButton_limit flag, mButton_limit_time ms after a button action ran.
     */
    public static Timer tmpTimer = new Timer();
    private boolean mIsDraw = false;
    Bitmap mBitmap3 = ImageManager.getBG();
    /**
     * Rows in query order; Draw, touch hit tests and the checked-row count all iterate this list,
     * and because each row stores its own screen position, reordering Button_List_Sort alone is
     * enough to change what appears where.
     */
    public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
    /**
     * Holds the same row objects as Button_List (added with addAll in the constructor) but in
     * on-screen order, so index 0 is the topmost row; dragging, snapping and sorting all work
     * through this list.
     */
    public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
    int mProc_code = 0;
    DBRsBuffer rs = new DBRsBuffer();
    /**
     * Selects the city for the constructor's query: 2 uses Cmd01.CITY_02_SN, and any other value
     * uses MainData.Sel_Region.
     */
    public int mGubun = 1;
    /**
     * Set while a drag has pushed the thumb against either end of the track; together with
     * isListDrag it picks the highlight paints in Draw.
     */
    boolean ScrollBarColor = false;
    /**
     * Length in pixels of the scrollbar track that scrollPos and scrollSize are measured against.
     */
    float scrollHeight = 313;
    /**
     * Thumb length, computed in the constructor as rowSize divided by the row count times the
     * track, or 0 when every row fits; e.g. 20 rows give 6/20*313 ≈ 93.9.
     */
    float scrollSize = 0;     //스크롤 사이즈
    /**
     * Thumb offset from the top of the track; moveControl clamps it to 0 through
     * scrollHeight-scrollSize.
     */
    float scrollPos = 0;
    /**
     * List window geometry relative to mX/mY: row k starts at rowTop + rowHeight*k, so the visible
     * window is rowHeight*rowSize = 360 pixels tall.
     */
    int rowTop = 75;
    int rowLeft = 20;
    int rowHeight = 60;     //라인 높이
    int rowWidth = 900;
    int rowSize = 6;        // 한 화면에 보여질 리스트 수
    /**
     * Inclusive bounds on the number of checked rows that mButton01_DOWN accepts; mMaxCnt 1 also
     * switches touch handling to single-pick mode.
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    /**
     * Checked rows counted at the last pointer release; shown as (current/max) and used to refuse
     * new checks once it reaches mMaxCnt.
     */
    int mCurrentCnt = 0;
    /**
     * Prompt drawn at the bottom of the popup; the constructor replaces it with its message
     * argument.
     */
    String Str_Message = "장수를 선택 하세요.";
    /**
     * Drawn inside the empty window when the query returned no rows; the constructor replaces it
     * with a localized string.
     */
    String Str_Message_NA="선택 가능한 데이터가 없습니다.";
    /**
     * Counts Draw calls up to tmp_delay_Limit; until it gets there Draw paints nothing and
     * onTouchEvent swallows every event.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;
    int mPointerId = -1;

    /**
     * Debounce flag for button actions; volatile because the Timer thread clears it while the UI
     * thread reads it.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;

    /**
     * Touch point where the current list drag started, reset to -1 by stopControl.
     */
    int first_x = -1;
    int first_y = -1;
    /**
     * Set once the finger has moved past move_degree from first_y and left set until the next
     * startControl; while set, releasing on a row does not toggle it.
     */
    boolean isListDrag = false;
    /**
     * Dead zone in pixels: vertical movement smaller than this neither moves rows nor counts as a
     * drag.
     */
    int move_degree = 30;
    /**
     * Column id of the last sort when that sort was not a reversal, else 0; Data_Sort compares
     * against it to decide whether to reverse.
     */
    int pre_sort_gubun = 0;

    ReturnWindow mParentWindow;
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;

    private Bitmap mBitmap;
    private Bitmap mBitmap_blank;

    CommonButton mButton01;
    CommonButton mButton02;
    MenuButton mButton03;
    MenuButton mButton04;
    MenuButton mButton05;
    MenuButton mButton06;

    CommonButton mButton11;
    CommonButton mButton12;
    CommonButton mButton18;
    CommonButton mButton13;
    CommonButton mButton14;
    CommonButton mButton15;
    CommonButton mButton16;
    CommonButton mButton17;

    DBHelper m_helper;
    SkillEffect prompt_SkillEffect;

    /**
     * Lays out every bitmap and button relative to (x, y), runs the query chosen by gubun, builds
     * one row per result and sizes the scrollbar thumb; min_cnt and max_cnt bound the confirm
     * check and message becomes the bottom prompt.
     */
    public GenList04Popup(ReturnWindow ParentWindow, int proc_code, int x, int y, int width, int height, int min_cnt, int max_cnt, int gubun, String message){

        mParentWindow = ParentWindow;
        mProc_code = proc_code;

        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;

        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");

        mGubun = gubun;
        mMinCnt = min_cnt;
        mMaxCnt = max_cnt;
        Str_Message = message;
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        // Bottom buttons: mButton01 runs mButton01_DOWN, which submits the checked rows, and
        // mButton02 runs mButton02_DOWN, which opens a message popup; both use the same three
        // bitmaps.
        mButton01 = new CommonButton(1,mX+ 265, mY + 437, 180, 80, 90,50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,LanguageManager.getInstance().get("89901"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton02 = new CommonButton(2,mX+ 475, mY + 437, 180, 80, 90,50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,LanguageManager.getInstance().get("89902"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // Invisible hit area covering exactly the visible list window; presses inside it start
        // drag tracking and allow rows to be pressed.
        mButton03 = new MenuButton(3,mX + rowLeft, mY + rowTop, rowWidth, rowHeight*rowSize, null, null, null);
        // Top and bottom frame pieces; Draw paints them after the rows so they cover rows that
        // have scrolled above or below the window.
        mButton04 = new MenuButton(4,mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5,mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Scrollbar track placed 4 pixels to the right of the rows.
        mButton06 = new MenuButton(6,mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);

        // Column headers: mButton11 only plays a sound, while the others sort through Data_Sort
        // with ids 1 to 7; mButton18, third from the left, uses id 7.
        mButton11 = new CommonButton(11,mX+ 28, mY + 23, 54, 49, 0,0, null, null, null,null, 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"),null);
        mButton12 = new CommonButton(12,mX+ 86, mY + 23, 251, 49, 125,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89905"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"),null);
        mButton18 = new CommonButton(18,mX+ 335, mY + 23, 90, 49, 45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89906"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton13 = new CommonButton(13,mX+ 427, mY + 23, 90, 49, 45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89907"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton14 = new CommonButton(14,mX+ 519, mY + 23, 90, 49, 45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89908"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton15 = new CommonButton(15,mX+ 611, mY + 23, 90, 49, 45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89909"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton16 = new CommonButton(16,mX+ 703, mY + 23, 90, 49, 45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89910"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton17 = new CommonButton(17,mX+ 795, mY + 23, 117,49, 58,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89911"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"),null);

        //키 입력 사전 준비 표시
        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        // Looped sprite animation placed next to the (current/max) counter; Update advances it and
        // Draw paints it last.
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 50 -7, mY + 565 -19);
        prompt_SkillEffect.isLooped = true;

        Button_List.clear();

        // The query text is identical in every branch except the city_sn value; rows need
        // STATUS=1, come ordered by job then war descending, are capped at 50, and are read from a
        // view whose name ends with GameControl.LANGUAGE_DB.
        m_helper = new DBHelper();
        if(mGubun==1){
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = "+ MainData.Sel_Region+" AND STATUS=1 order by job desc, war desc limit 50");
        }else if (mGubun==2){
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = "+ Cmd01.CITY_02_SN+" AND STATUS=1 order by job desc, war desc limit 50");
        }else{
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = "+ MainData.Sel_Region+" AND STATUS=1 order by job desc, war desc limit 50");
        }

        // Row k is laid out at rowTop + rowHeight*k, so rows after the sixth start below the
        // window and stay hidden under the bottom frame piece until dragged up. MEN is formatted
        // with thousands commas and LV gets a "Lv." prefix; a null result set leaves the list
        // empty.
        int k = 0;
        while(rs != null && rs.next()) {
            Button_List.add(new ListButton01(k,mX+ rowLeft, mY + rowTop + (rowHeight * k), rowWidth,rowHeight,(mY+rowTop-(rowHeight)),(mY+rowTop+(rowHeight*rowSize)),""+rs.getString("NAME"),""+rs.getString("RULER_LOYALTY"),""+rs.getString("INTELLIGENT"),""+rs.getString("WAR"),""+rs.getString("CHR"),
                    StringLibrary.N_NumberComma(rs.getInt("MEN")),"Lv."+rs.getString("LV"),""+rs.getString("EXP"),""+rs.getString("SN"),""+rs.getString("ISACTIVE")));
            k++;
        }

        // After this both lists hold the same row objects, so moving a row through one list moves
        // it in the other as well.
        Button_List_Sort.addAll(Button_List);

        // Thumb length is the visible fraction of the track. Six or fewer rows make the ratio at
        // least 1, so the thumb is 0; an empty list divides by zero in float arithmetic, producing
        // Infinity, which also takes this first branch.
        if(((float)rowSize/Button_List.size())*scrollHeight>=scrollHeight){
            scrollSize = 0;
        }else{
            scrollSize = (((float)rowSize/Button_List.size())*scrollHeight);
        }
        ScrollBarColor=false;

        mIsDraw = true;

    }

    /**
     * Only the stored origin changes: the frame bitmap, scrollbar thumb and texts in Draw follow
     * it, but the buttons, rows and prompt sprite keep the positions set in the constructor.
     */
    public void Move(int x, int y){
        mX = x;
        mY = y;
    }

    @Override
    public void Draw(Canvas canvas) {
        // The first tmp_delay_Limit calls after construction only count up, so nothing is painted
        // for five frames.
        if(!mIsDraw) return;
        if(tmp_delay_inc<tmp_delay_Limit){
            tmp_delay_inc++;
            return;
        }
        // Dims the whole fixed-size screen behind the popup.
        canvas.drawRect(0.0F, 0.0F, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
        //틀
        canvas.drawBitmap(mBitmap, mX,mY , null);

        //리스트
        canvas.drawBitmap(mBitmap_blank, mX+rowLeft, mY+rowTop-rowHeight,null);
        // Rows are drawn before the top and bottom frame pieces so those pieces hide any row that
        // has scrolled outside the window.
        for (Iterator<ListButton01> iterator = Button_List.iterator(); iterator.hasNext(); ) {
            ListButton01 btn = iterator.next();
            btn.draw(canvas);
        }

        mButton04.draw(canvas);
        mButton05.draw(canvas);
        mButton01.draw(canvas);
        mButton02.draw(canvas);
        mButton06.draw(canvas);

        // The thumb starts 26 pixels below rowTop plus scrollPos and is scrollSize tall. The
        // highlight paints are used only while a drag holds it at an end of the track, and each
        // case draws the same rectangle twice with two different paints.
        if(ScrollBarColor && isListDrag){
            canvas.drawRect(mX + rowWidth + 27 , mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY+rowTop+26 + (int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar04);
            canvas.drawRect(mX + rowWidth + 27 , mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY+rowTop+26 + (int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar06);
        }else{
            canvas.drawRect(mX + rowWidth + 27 , mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY+rowTop+26 + (int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar03);
            canvas.drawRect(mX + rowWidth + 27 , mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY+rowTop+26 + (int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar05);
        }

        mButton11.draw(canvas);
        mButton12.draw(canvas);
        mButton18.draw(canvas);
        mButton13.draw(canvas);
        mButton14.draw(canvas);
        mButton15.draw(canvas);
        mButton16.draw(canvas);
        mButton17.draw(canvas);
        canvas.drawText(""+Str_Message, mX+(int)mWidth/2-20, mY+565, ResourceManager.MenuString11);
        // Counter reflects mCurrentCnt, which only changes when a pointer is released over the
        // list.
        canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX+50, mY+565, ResourceManager.MenuString15);
        // Shown only when the query returned no rows.
        if(Button_List.size()==0){
            canvas.drawText(""+Str_Message_NA, mX+(int)mWidth/2-20, mY+125, ResourceManager.MenuString11);
        }

        prompt_SkillEffect.Draw(canvas);
    }

    @Override
    public void Init() {

    }

    @Override
    public void Update(long gameTime) {
        // Only the prompt sprite animates here; row movement happens directly in the touch
        // handlers.
        if(!mIsDraw) return;

        prompt_SkillEffect.Update(gameTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed but ignored until Draw has run tmp_delay_Limit times.
        if(tmp_delay_inc<tmp_delay_Limit){
            return true;
        }
        // Every coordinate goes through Utils.toFixedX/Y into the fixed layout space before hit
        // testing. Each button records the id of the pointer that pressed it, so later MOVE and UP
        // events reach only the buttons that pointer owns.
        float fx = 0.0F, fy = 0.0F;
        int pointerId = 0;
        int pointerIndex;
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        int counta = 0;

        switch(actionCode) {
            // First finger down: every button under the point is pressed, and in the list area the
            // drag start is recorded and every row under the point is pressed too.
            case MotionEvent.ACTION_DOWN:
                mPointerId = pointerId = event.getPointerId(0);

                fx = Utils.toFixedX((int) event.getX());
                fy = Utils.toFixedY((int) event.getY());

                if (this.mButton01.isSelected((int) fx, (int) fy)) {
                    mButton01.mPointerId = pointerId;
                    mButton01.setIsSelect(true);
                }
                if (this.mButton02.isSelected((int) fx, (int) fy)) {
                    mButton02.mPointerId = pointerId;
                    mButton02.setIsSelect(true);
                }

                // Rows are tested only inside the list area, so a row hidden under a frame piece
                // cannot be pressed.
                if (this.mButton03.isSelected((int) fx, (int) fy)) {
                    this.mButton03.mPointerId = pointerId;

                    this.startControl((int)fx,(int)fy);

                    for(int m=Button_List.size()-1;m>=0;m--){
                        if(Button_List.get(m).isSelected((int)fx,(int)fy)){
                            Button_List.get(m).mPointerId = pointerId;
                            Button_List.get(m).setIsSelect(true);
                        }
                    }
                }

                if (this.mButton11.isSelected((int) fx, (int) fy)) {
                    mButton11.mPointerId = pointerId;
                    mButton11.setIsSelect(true);
                }
                if (this.mButton12.isSelected((int) fx, (int) fy)) {
                    mButton12.mPointerId = pointerId;
                    mButton12.setIsSelect(true);
                }
                if (this.mButton13.isSelected((int) fx, (int) fy)) {
                    mButton13.mPointerId = pointerId;
                    mButton13.setIsSelect(true);
                }
                if (this.mButton14.isSelected((int) fx, (int) fy)) {
                    mButton14.mPointerId = pointerId;
                    mButton14.setIsSelect(true);
                }
                if (this.mButton15.isSelected((int) fx, (int) fy)) {
                    mButton15.mPointerId = pointerId;
                    mButton15.setIsSelect(true);
                }
                if (this.mButton16.isSelected((int) fx, (int) fy)) {
                    mButton16.mPointerId = pointerId;
                    mButton16.setIsSelect(true);
                }
                if (this.mButton17.isSelected((int) fx, (int) fy)) {
                    mButton17.mPointerId = pointerId;
                    mButton17.setIsSelect(true);
                }
                if (this.mButton18.isSelected((int) fx, (int) fy)) {
                    mButton18.mPointerId = pointerId;
                    mButton18.setIsSelect(true);
                }

                break;
            // Every active pointer updates the buttons it owns, so sliding off a button releases
            // its pressed look and sliding back restores it.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i = i + 1) {
                    mPointerId = pointerId = event.getPointerId(i);
                    fx = Utils.toFixedX((int) event.getX(i));
                    fy = Utils.toFixedY((int) event.getY(i));

                    //  일반 버튼 이동은 취소
                    if (mButton01.mPointerId == pointerId) {
                        if (this.mButton01.isSelected((int) fx, (int) fy)) {
                            mButton01.setIsSelect(true);
                        } else {
                            mButton01.setIsSelect(false);
                        }
                    }

                    if (mButton02.mPointerId == pointerId) {
                        if (this.mButton02.isSelected((int) fx, (int) fy)) {
                            mButton02.setIsSelect(true);
                        } else {
                            mButton02.setIsSelect(false);
                        }
                    }

                    // The pointer that started on the list area drives the drag; once isListDrag
                    // is set, the rows it owns stop showing as pressed.
                    if (mButton03.mPointerId == pointerId) {
                        this.moveControl((int) fx, (int) fy);
                    }

                    for (int m = this.Button_List.size() - 1; m >= 0; m--) {
                        if (Button_List.get(m).mPointerId == pointerId) {
                            if (Button_List.get(m).isSelected((int) fx, (int) fy)) {
                                if(!isListDrag) {
                                    Button_List.get(m).setIsSelect(true);
                                }else{
                                    Button_List.get(m).setIsSelect(false);
                                }
                            } else {
                                Button_List.get(m).setIsSelect(false);
                            }
                        }
                    }

                    if (mButton11.mPointerId == pointerId) {
                        if (this.mButton11.isSelected((int) fx, (int) fy)) {
                            mButton11.setIsSelect(true);
                        } else {
                            mButton11.setIsSelect(false);
                        }
                    }
                    if (mButton12.mPointerId == pointerId) {
                        if (this.mButton12.isSelected((int) fx, (int) fy)) {
                            mButton12.setIsSelect(true);
                        } else {
                            mButton12.setIsSelect(false);
                        }
                    }
                    if (mButton13.mPointerId == pointerId) {
                        if (this.mButton13.isSelected((int) fx, (int) fy)) {
                            mButton13.setIsSelect(true);
                        } else {
                            mButton13.setIsSelect(false);
                        }
                    }
                    if (mButton14.mPointerId == pointerId) {
                        if (this.mButton14.isSelected((int) fx, (int) fy)) {
                            mButton14.setIsSelect(true);
                        } else {
                            mButton14.setIsSelect(false);
                        }
                    }
                    if (mButton15.mPointerId == pointerId) {
                        if (this.mButton15.isSelected((int) fx, (int) fy)) {
                            mButton15.setIsSelect(true);
                        } else {
                            mButton15.setIsSelect(false);
                        }
                    }
                    if (mButton16.mPointerId == pointerId) {
                        if (this.mButton16.isSelected((int) fx, (int) fy)) {
                            mButton16.setIsSelect(true);
                        } else {
                            mButton16.setIsSelect(false);
                        }
                    }
                    if (mButton17.mPointerId == pointerId) {
                        if (this.mButton17.isSelected((int) fx, (int) fy)) {
                            mButton17.setIsSelect(true);
                        } else {
                            mButton17.setIsSelect(false);
                        }
                    }
                    if (mButton18.mPointerId == pointerId) {
                        if (this.mButton18.isSelected((int) fx, (int) fy)) {
                            mButton18.setIsSelect(true);
                        } else {
                            mButton18.setIsSelect(false);
                        }
                    }


                }
                break;
            // Last finger up: a button fires its action only if the pointer that pressed it is
            // still inside it, and it is released either way.
            case MotionEvent.ACTION_UP:
                mPointerId = pointerId = event.getPointerId(0);
                fx = Utils.toFixedX((int) event.getX());
                fy = Utils.toFixedY((int) event.getY());

                if (this.mButton01.mPointerId == pointerId) {
                    if(mButton01.isSelected((int)fx,(int)fy)){
                        mButton01_DOWN((int) fx, (int) fy);
                    }
                    this.mButton01.setIsSelect(false);
                    this.mButton01.mPointerId = -1;
                }
                if (this.mButton02.mPointerId == pointerId) {
                    if(mButton02.isSelected((int)fx,(int)fy)){
                        mButton02_DOWN((int) fx, (int) fy);
                    }
                    this.mButton02.setIsSelect(false);
                    this.mButton02.mPointerId = -1;
                }

                // Ending the drag first commits the row movement; isListDrag keeps the value from
                // this gesture, so the tap tests below can ignore a drag.
                if (mButton03.mPointerId == pointerId) {
                    this.stopControl((int) fx, (int) fy);
                    this.mButton03.mPointerId = -1;
                }

                // First pass: decide whether this was a tap, not a drag, that ended on a row this
                // pointer pressed. Single-pick mode needs that answer before the second pass
                // clears rows.
                boolean isSeleFcid = false;
                for (int m = this.Button_List.size() - 1; m >= 0; m--) {
                    if (Button_List.get(m).mPointerId == pointerId) {
                        if(Button_List.get(m).isSelected((int)fx,(int)fy) && !isListDrag){
                            isSeleFcid = true;
                        }
                    }
                }
                // Second pass, from the last row to the first. With mMaxCnt 1 and a valid tap,
                // each row is unchecked as it is visited, before the owned row's toggle in the
                // same iteration. Otherwise a tap toggles freely while fewer than mMaxCnt rows are
                // checked; at the limit only an already-checked row may toggle and other taps play
                // sound 2. Every row is counted along the way.
                for (int i = this.Button_List.size() - 1; i >= 0; i--) {
                    if(!isListDrag){
                        if (mMaxCnt==1 && isSeleFcid) {
                            this.Button_List.get(i).setIsChecked(false);
                        }
                    }
                    if (Button_List.get(i).mPointerId == pointerId) {
                        if(Button_List.get(i).isSelected((int)fx,(int)fy) && !isListDrag){
                            if (mMaxCnt==1) {
                                SoundManager.getInstance().play(1101);
                                this.Button_List.get(i).setToggle();
                            } else if (mCurrentCnt>=mMaxCnt){
                                if (this.Button_List.get(i).getIsChecked()){
                                    SoundManager.getInstance().play(1101);
                                    this.Button_List.get(i).setToggle();
                                }else{
                                    SoundManager.getInstance().play(2);
                                }
                            }else{
                                SoundManager.getInstance().play(1101);
                                this.Button_List.get(i).setToggle();
                            }
                        }

                        this.Button_List.get(i).setIsSelect(false);
                        this.Button_List.get(i).mPointerId = -1;
                    }

                    if (Button_List.get(i).getIsChecked()) {
                        counta = counta + 1;
                    }
                }
                // Recounted from scratch on each release, so the counter matches the check marks
                // even after a single-pick clear.
                mCurrentCnt = counta;

                // Header taps are resolved after the list recount; a release still inside the
                // header runs its mButtonNN_DOWN handler.
                if (this.mButton11.mPointerId == pointerId) {
                    if(mButton11.isSelected((int)fx,(int)fy)){
                        mButton11_DOWN((int) fx, (int) fy);
                    }
                    this.mButton11.setIsSelect(false);
                    this.mButton11.mPointerId = -1;
                }
                if (this.mButton12.mPointerId == pointerId) {
                    if(mButton12.isSelected((int)fx,(int)fy)){
                        mButton12_DOWN((int) fx, (int) fy);
                    }
                    this.mButton12.setIsSelect(false);
                    this.mButton12.mPointerId = -1;
                }
                if (this.mButton13.mPointerId == pointerId) {
                    if(mButton13.isSelected((int)fx,(int)fy)){
                        mButton13_DOWN((int) fx, (int) fy);
                    }
                    this.mButton13.setIsSelect(false);
                    this.mButton13.mPointerId = -1;
                }
                if (this.mButton14.mPointerId == pointerId) {
                    if(mButton14.isSelected((int)fx,(int)fy)){
                        mButton14_DOWN((int) fx, (int) fy);
                    }
                    this.mButton14.setIsSelect(false);
                    this.mButton14.mPointerId = -1;
                }
                if (this.mButton15.mPointerId == pointerId) {
                    if(mButton15.isSelected((int)fx,(int)fy)){
                        mButton15_DOWN((int) fx, (int) fy);
                    }
                    this.mButton15.setIsSelect(false);
                    this.mButton15.mPointerId = -1;
                }
                if (this.mButton16.mPointerId == pointerId) {
                    if(mButton16.isSelected((int)fx,(int)fy)){
                        mButton16_DOWN((int) fx, (int) fy);
                    }
                    this.mButton16.setIsSelect(false);
                    this.mButton16.mPointerId = -1;
                }
                if (this.mButton17.mPointerId == pointerId) {
                    if(mButton17.isSelected((int)fx,(int)fy)){
                        mButton17_DOWN((int) fx, (int) fy);
                    }
                    this.mButton17.setIsSelect(false);
                    this.mButton17.mPointerId = -1;
                }
                if (this.mButton18.mPointerId == pointerId) {
                    if(mButton18.isSelected((int)fx,(int)fy)){
                        mButton18_DOWN((int) fx, (int) fy);
                    }
                    this.mButton18.setIsSelect(false);
                    this.mButton18.mPointerId = -1;
                }
                break;
            // A second finger only has its id and position read; nothing is pressed, so only
            // buttons already owned by a pointer react to later events.
            case MotionEvent.ACTION_POINTER_DOWN:
                // Extracts the index of the pointer that changed from the action bits.
                pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                mPointerId = pointerId = event.getPointerId(pointerIndex);

                fx = Utils.toFixedX((int) event.getX(pointerIndex));
                fy = Utils.toFixedY((int) event.getY(pointerIndex));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 터치 포인터가 떨어질 때 발생되면서 현재 터치 포인터 수에서 1을 뺀
                // 나머지 포인터
                pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                mPointerId = pointerId = event.getPointerId(pointerIndex);
                fx = Utils.toFixedX((int) event.getX(pointerIndex));
                fy = Utils.toFixedY((int) event.getY(pointerIndex));

                // Same release handling as ACTION_UP, applied to the finger that lifted while
                // other fingers stay down.
                if (this.mButton01.mPointerId == pointerId) {
                    if(mButton01.isSelected((int)fx,(int)fy)){
                        mButton01_DOWN((int) fx, (int) fy);
                    }
                    this.mButton01.setIsSelect(false);
                    this.mButton01.mPointerId = -1;
                }

                if (this.mButton02.mPointerId == pointerId) {
                    if(mButton02.isSelected((int)fx,(int)fy)){
                        mButton02_DOWN((int) fx, (int) fy);
                    }
                    this.mButton02.setIsSelect(false);
                    this.mButton02.mPointerId = -1;
                }

                if (mButton03.mPointerId == pointerId) {
                    this.stopControl((int) fx, (int) fy);
                    this.mButton03.mPointerId = -1;
                }


                // Same tap test and toggle rules as ACTION_UP; counta starts at 0 in this call, so
                // mCurrentCnt is again a fresh recount.
                boolean isSeleFcid2 = false;
                for (int m = this.Button_List.size() - 1; m >= 0; m--) {
                    if (Button_List.get(m).mPointerId == pointerId) {
                        if(Button_List.get(m).isSelected((int)fx,(int)fy) && !isListDrag){
                            isSeleFcid2 = true;
                        }
                    }
                }
                for (int i = this.Button_List.size() - 1; i >= 0; i--) {
                    if(!isListDrag){
                        if (mMaxCnt==1 && isSeleFcid2) {
                            this.Button_List.get(i).setIsChecked(false);
                        }
                    }
                    if (Button_List.get(i).mPointerId == pointerId) {
                        if(Button_List.get(i).isSelected((int)fx,(int)fy) && !isListDrag){
                            if (mMaxCnt==1) {
                                SoundManager.getInstance().play(1101);
                                this.Button_List.get(i).setToggle();
                            } else if (mCurrentCnt>=mMaxCnt){
                                if (this.Button_List.get(i).getIsChecked()){
                                    SoundManager.getInstance().play(1101);
                                    this.Button_List.get(i).setToggle();
                                }else{
                                    SoundManager.getInstance().play(2);
                                }
                            }else{
                                SoundManager.getInstance().play(1101);
                                this.Button_List.get(i).setToggle();
                            }
                        }

                        this.Button_List.get(i).setIsSelect(false);
                        this.Button_List.get(i).mPointerId = -1;
                    }

                    if (Button_List.get(i).getIsChecked()) {
                        counta = counta + 1;
                    }
                }
                mCurrentCnt = counta;

                if (this.mButton11.mPointerId == pointerId) {
                    if(mButton11.isSelected((int)fx,(int)fy)){
                        mButton11_DOWN((int) fx, (int) fy);
                    }
                    this.mButton11.setIsSelect(false);
                    this.mButton11.mPointerId = -1;
                }
                if (this.mButton12.mPointerId == pointerId) {
                    if(mButton12.isSelected((int)fx,(int)fy)){
                        mButton12_DOWN((int) fx, (int) fy);
                    }
                    this.mButton12.setIsSelect(false);
                    this.mButton12.mPointerId = -1;
                }
                if (this.mButton13.mPointerId == pointerId) {
                    if(mButton13.isSelected((int)fx,(int)fy)){
                        mButton13_DOWN((int) fx, (int) fy);
                    }
                    this.mButton13.setIsSelect(false);
                    this.mButton13.mPointerId = -1;
                }
                if (this.mButton14.mPointerId == pointerId) {
                    if(mButton14.isSelected((int)fx,(int)fy)){
                        mButton14_DOWN((int) fx, (int) fy);
                    }
                    this.mButton14.setIsSelect(false);
                    this.mButton14.mPointerId = -1;
                }
                if (this.mButton15.mPointerId == pointerId) {
                    if(mButton15.isSelected((int)fx,(int)fy)){
                        mButton15_DOWN((int) fx, (int) fy);
                    }
                    this.mButton15.setIsSelect(false);
                    this.mButton15.mPointerId = -1;
                }
                if (this.mButton16.mPointerId == pointerId) {
                    if(mButton16.isSelected((int)fx,(int)fy)){
                        mButton16_DOWN((int) fx, (int) fy);
                    }
                    this.mButton16.setIsSelect(false);
                    this.mButton16.mPointerId = -1;
                }
                if (this.mButton17.mPointerId == pointerId) {
                    if(mButton17.isSelected((int)fx,(int)fy)){
                        mButton17_DOWN((int) fx, (int) fy);
                    }
                    this.mButton17.setIsSelect(false);
                    this.mButton17.mPointerId = -1;
                }
                if (this.mButton18.mPointerId == pointerId) {
                    if(mButton18.isSelected((int)fx,(int)fy)){
                        mButton18_DOWN((int) fx, (int) fy);
                    }
                    this.mButton18.setIsSelect(false);
                    this.mButton18.mPointerId = -1;
                }
                break;
            // Cancelled gesture: buttons and rows held by this pointer are released without
            // firing, and a list drag is still ended through stopControl so its offsets are
            // committed or cleared.
            case MotionEvent.ACTION_CANCEL:
                mPointerId = pointerId = event.getPointerId(0);
                fx = Utils.toFixedX((int) event.getX());
                fy = Utils.toFixedY((int) event.getY());
                if (this.mButton01.mPointerId == pointerId) {
                    mButton01.setIsSelect(false);
                    this.mButton01.mPointerId = -1;
                }
                if (this.mButton02.mPointerId == pointerId) {
                    mButton02.setIsSelect(false);
                    this.mButton02.mPointerId = -1;
                }

                if (mButton03.mPointerId == pointerId) {
                    this.stopControl((int) fx, (int) fy);
                    this.mButton03.mPointerId = -1;
                }

                for (int m = this.Button_List.size() - 1; m >= 0; m--) {
                    if (Button_List.get(m).mPointerId == pointerId) {
                        Button_List.get(m).setIsSelect(false);
                        Button_List.get(m).mPointerId = -1;
                    }
                }

                if (this.mButton11.mPointerId == pointerId) {
                    this.mButton11.setIsSelect(false);
                    this.mButton11.mPointerId = -1;
                }
                if (this.mButton12.mPointerId == pointerId) {
                    this.mButton12.setIsSelect(false);
                    this.mButton12.mPointerId = -1;
                }
                if (this.mButton13.mPointerId == pointerId) {
                    this.mButton13.setIsSelect(false);
                    this.mButton13.mPointerId = -1;
                }
                if (this.mButton14.mPointerId == pointerId) {
                    this.mButton14.setIsSelect(false);
                    this.mButton14.mPointerId = -1;
                }
                if (this.mButton15.mPointerId == pointerId) {
                    this.mButton15.setIsSelect(false);
                    this.mButton15.mPointerId = -1;
                }
                if (this.mButton16.mPointerId == pointerId) {
                    this.mButton16.setIsSelect(false);
                    this.mButton16.mPointerId = -1;
                }
                if (this.mButton17.mPointerId == pointerId) {
                    this.mButton17.setIsSelect(false);
                    this.mButton17.mPointerId = -1;
                }
                if (this.mButton18.mPointerId == pointerId) {
                    this.mButton18.setIsSelect(false);
                    this.mButton18.mPointerId = -1;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Begins tracking a drag from (x, y); isListDrag is cleared so that a short press can still
     * toggle a row.
     */
    public void startControl(int x, int y){
        isListDrag = false;
        this.first_x = x;
        this.first_y = y;
    }

    /**
     * Turns vertical movement since first_y, minus the move_degree dead zone, into one preview
     * offset mY2 shared by every row, then maps the top row's position onto the thumb offset.
     */
    public void moveControl(int x, int y){

        // Finger moved down past the dead zone: first_y=200 and y=260 give 200-260 = -60 < -30, so
        // mY2 = -(-60+30) = 30 and the rows shift 30 pixels down.
        if((this.first_y+0)-y<move_degree*-1){
            isListDrag = true;
            for(int m=Button_List_Sort.size()-1;m>=0;m--){
                Button_List_Sort.get(m).mY2 = -((this.first_y+0)-y+move_degree+0); //+ 0은 여백
            }
        }else if((this.first_y+0)-y>= move_degree){
            isListDrag = true;
            for(int p=Button_List_Sort.size()-1;p>=0;p--){
                Button_List_Sort.get(p).mY2 = -((this.first_y+0)-y-move_degree+0); //+ 0은 여백
            }
        }

        if(Button_List_Sort.size()>0){
            // How far the top row sits above rowTop, scaled from content overflow to track travel.
            // With 20 rows the overflow is (20-6)*60 = 840 and the travel is 313-93.9 = 219.1, so
            // a top row 420 pixels above rowTop gives 420*219.1/840 ≈ 109.6.
            float yDiff = ((mY+rowTop-(Button_List_Sort.get(0).mY+Button_List_Sort.get(0).mY2))* ((float)(scrollHeight-scrollSize)/(float)((Button_List_Sort.size()-rowSize)*rowHeight)));
            // Clamped to the track; touching either end sets ScrollBarColor so Draw highlights the
            // thumb.
            if(yDiff<=0){
                scrollPos = 0;
                ScrollBarColor = true;
            }else if(yDiff>=scrollHeight-scrollSize){
                scrollPos = scrollHeight-scrollSize;
                ScrollBarColor = true;
            }else{
                scrollPos = yDiff;
                ScrollBarColor = false;
            }
        }
    }

    /**
     * Ends a drag by folding the dead-zone-adjusted movement into each row's mY and clearing mY2,
     * snaps rows back if the list was pulled past either end, then recomputes the thumb offset.
     */
    public void stopControl(int x, int y){

        // Downward drag: each row moves down by y - first_y - 30, the same amount moveControl
        // previewed; lastY ends as the top row's new position.
        if((this.first_y+0)-y<move_degree*-1){
            int lastY = 0;
            for(int n=Button_List_Sort.size()-1;n>=0;n--){
                Button_List_Sort.get(n).mY2 = 0;
                Button_List_Sort.get(n).Move(Button_List_Sort.get(n).mX,Button_List_Sort.get(n).mY-(this.first_y+0-y+move_degree+0));
                if(n==0){
                    lastY = Button_List_Sort.get(n).mY;
                }
            }

            // Top row pulled below the window's top edge: every row n goes back to rowTop +
            // rowHeight*n.
            if(lastY>mY+rowTop){
                for(int n=Button_List_Sort.size()-1;n>=0;n--){
                    Button_List_Sort.get(n).Move(Button_List_Sort.get(n).mX,mY+rowTop+(rowHeight*(n)));
                }
            }

        }else if((this.first_y+0)-y>= move_degree){
            // Upward drag: rows move up by first_y - y - 30, and lastY holds the bottom row's new
            // position.
            int lastY = 0;
            for(int n=Button_List_Sort.size()-1;n>=0;n--){
                Button_List_Sort.get(n).mY2 = 0;
                Button_List_Sort.get(n).Move(Button_List_Sort.get(n).mX,Button_List_Sort.get(n).mY-(this.first_y+0-y-move_degree+0));

                if(n==Button_List_Sort.size()-1){
                    lastY = Button_List_Sort.get(n).mY;
                }
            }
            // Bottom row risen above the last visible slot at rowTop + rowHeight*5. A list shorter
            // than rowSize goes back to the top; a longer one aligns its last row with that slot,
            // e.g. with 20 rows row n goes to rowTop + rowHeight*(n-14), so row 14 sits at the
            // top.
            if(lastY<mY+rowTop+(rowHeight*(rowSize-1))){
                if(Button_List_Sort.size()<rowSize){
                    for(int n=Button_List_Sort.size()-1;n>=0;n--){
                        Button_List_Sort.get(n).Move(Button_List_Sort.get(n).mX,mY+rowTop+(rowHeight*(n)));
                    }
                }else{
                    for(int n=Button_List_Sort.size()-1;n>=0;n--){
                        Button_List_Sort.get(n).Move(Button_List_Sort.get(n).mX,mY+rowTop+(rowHeight*(n-(Button_List_Sort.size()-rowSize))));
                    }
                }
            }

        }else{
            // The press never left the dead zone, so only the preview offsets are cleared.
            for(int n=Button_List_Sort.size()-1;n>=0;n--){
                Button_List_Sort.get(n).mY2 = 0;
            }
        }

        this.first_x = -1;
        this.first_y = -1;

        // Same formula as moveControl but without clamping, now applied to the committed row
        // positions.
        if(Button_List_Sort.size()>0){
            scrollPos = ((mY+rowTop-(Button_List_Sort.get(0).mY+Button_List_Sort.get(0).mY2))* ((float)(scrollHeight-scrollSize)/(float)((Button_List_Sort.size()-rowSize)*rowHeight)));
        }



        // The end-of-track highlight only lasts while the finger is down.
        ScrollBarColor = false;


    }

    /**
     * Collects the parsed getkey01 value of each checked row into MainData.General_List_Input01,
     * walking Button_List from its end so the keys come out in reverse query order, and reports
     * code 1 to the parent only when the count lies within [mMinCnt, mMaxCnt].
     */
    public void mButton01_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            // The shared list is emptied first so a previous selection cannot mix with this one.
            MainData.General_List_Input01.clear();

            int count01 = 0;
            for(int k=Button_List.size()-1;k>=0;k--){
                if (Button_List.get(k).getIsChecked()){
                    if(mGubun==1){
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(k).getkey01()));
                        Log.e("Error",Button_List.get(k).getkey01());
                    }else if(mGubun==2){
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(k).getkey01()));
                        Log.e("Error",Button_List.get(k).getkey01());
                    }else{
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(k).getkey01()));
                    }
                    count01++;
                }
            }

            // E.g. with min 1 and max 5, zero checked rows is refused: the list is emptied again,
            // sound 2 plays and the parent hears nothing.
            if(count01>=mMinCnt && count01<=mMaxCnt){
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1); //확인
            }else{
                MainData.General_List_Input01.clear();
                SoundManager.getInstance().play(2);
            }

            // Lifts the debounce mButton_limit_time ms later on the shared Timer thread.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Pushes a MessagePopup onto MainData.Popup_List with this popup as its parent and proc 3; its
     * answer comes back through returnMessage.
     */
    public void mButton02_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            MainData.Popup_List.add(new MessagePopup(this,3, 240, 125,800,430,
                    ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
                    ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
                    ""+LanguageManager.getInstance().get("80155"),""+LanguageManager.getInstance().get("80156")) );
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * This header only gives click feedback and takes the debounce; it does not sort.
     */
    public void mButton11_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by column id 1; mButton13 to mButton17 follow the same debounce pattern with ids 2 to
     * 6.
     */
    public void mButton12_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(1);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void mButton13_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(2);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void mButton14_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(3);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void mButton15_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(4);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void mButton16_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(5);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void mButton17_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(6);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Uses id 7, the one ascending numeric comparator, even though this header is third from the
     * left.
     */
    public void mButton18_DOWN(int x, int y){
        if(!mButton_limit){
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            Data_Sort(7);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts Button_List_Sort by one column, reverses it if that column was the last one sorted,
     * lays the rows out again from the top and resets the scroll. Any exception, such as a value
     * Integer.parseInt cannot read, ends the method silently before rows are moved, so screen
     * positions and pre_sort_gubun stay as they were.
     */
    public void Data_Sort(int id){
        try{
            Comparator<ListButton01> comp = new Comparator<ListButton01>() {
                @Override
                public int compare(ListButton01 item1, ListButton01 item2) {
                    // The default and id 1 compare the strings lexicographically, in ascending
                    // order.
                    return item1.value01.compareTo(item2.value01);
                }
            };
            if(id==1){
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        return item1.value01.compareTo(item2.value01);
                    }
                };
            }else if(id==2){
                // Ids 2 to 6 and 8 sort in descending numeric order, because the comparator
                // returns 1 when item1 is smaller. value02 reads '-' as 0; values 3, 4, 5 and 8
                // drop thousands commas; value06 does both.
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        if (Integer.parseInt(item1.value02.replaceAll("-", "0")) < Integer.parseInt(item2.value02.replaceAll("-", "0"))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value02.replaceAll("-", "0")) > Integer.parseInt(item2.value02.replaceAll("-", "0"))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }else if(id==3){
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        if (Integer.parseInt(item1.value03.replaceAll(",", "")) < Integer.parseInt(item2.value03.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value03.replaceAll(",", "")) > Integer.parseInt(item2.value03.replaceAll(",", ""))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }else if(id==4){
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        if (Integer.parseInt(item1.value04.replaceAll(",", "")) < Integer.parseInt(item2.value04.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value04.replaceAll(",", "")) > Integer.parseInt(item2.value04.replaceAll(",", ""))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }else if(id==5){
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        if (Integer.parseInt(item1.value05.replaceAll(",", "")) < Integer.parseInt(item2.value05.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value05.replaceAll(",", "")) > Integer.parseInt(item2.value05.replaceAll(",", ""))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }else if(id==6){
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {

                        if (Integer.parseInt(item1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(item2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(item2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }else if(id==7){
                // Id 7 sorts in ascending order with Integer.compare, after removing the "Lv."
                // prefix and reading '-' as 0; e.g. "Lv.12" parses as 12.
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        return Integer.compare(Integer.parseInt(item1.value07.replace("Lv.", "").replace("-", "0")), Integer.parseInt(item2.value07.replace("Lv.", "").replace("-", "0")));
                    }
                };
            }else if(id==8){
                // No header button in this popup passes id 8.
                comp = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 item1, ListButton01 item2) {
                        if (Integer.parseInt(item1.value08.replaceAll(",", "")) < Integer.parseInt(item2.value08.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(item1.value08.replaceAll(",", "")) > Integer.parseInt(item2.value08.replaceAll(",", ""))) {
                            return -1;
                        }
                        return 0;
                    }
                };
            }

            // Collections.sort is stable, so rows with equal values keep their previous relative
            // order.
            Collections.sort(Button_List_Sort, comp);

            // Second tap on the same column: the sorted list is reversed, turning the descending
            // id 3 order into ascending. pre_sort_gubun then drops to 0, so a third tap sorts in
            // descending order again.
            if(pre_sort_gubun==id){
                Collections.reverse(Button_List_Sort);
            }

            // Rows are placed in their new order from rowTop down, and any drag preview offset is
            // cleared.
            int m=0;
            for (ListButton01 btn:Button_List_Sort) {
                btn.Move(btn.mX,mY + rowTop + (rowHeight * m));
                btn.mY2 = 0;
                m++;
            }

            // A zero-length drag: moveControl and stopControl see no movement past the dead zone,
            // so they only clear offsets and recompute scrollPos. This puts the thumb back at the
            // top when the list is longer than rowSize.
            this.startControl(0,0);
            this.moveControl(0,0);
            this.stopControl(0,0);

            // Records the column, or 0 after a reversal, for the next Data_Sort call.
            if(pre_sort_gubun==id){
                pre_sort_gubun = 0;
            }else{
                pre_sort_gubun = id;
            }

        }catch (Exception e){

        }
    }

    /**
     * Receives answers from popups opened by this one. For procs 1 to 3, code 1 or 2 removes the
     * topmost entry of MainData.Popup_List, and the size check avoids removing from an empty list.
     */
    @Override
    public void returnMessage(int proc, int code) {
        if (proc == 1) {
            if (code == 1) { //확인
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            } else if(code == 2){ //취소
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }else if (proc == 2) {
            if (code == 1) { //확인
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            } else if(code == 2){ //취소
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }else if (proc == 3) {
            // The MessagePopup opened by mButton02 uses proc 3; confirming it removes that message
            // and then reports mProc_code with code 2 to this popup's parent.
            if (code == 1) { //확인
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
                mParentWindow.returnMessage(mProc_code, 2); //확인

            } else if(code == 2){ //취소
                if(MainData.Popup_List.size()>0){
                    MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }
    }

    public void Destory(){

    }
}
