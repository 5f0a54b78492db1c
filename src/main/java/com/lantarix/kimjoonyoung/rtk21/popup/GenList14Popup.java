/*
 * Builds a full-screen popup that lists up to 50 rows from the v1_general_ table for one city and
 * lets the user check between mMinCnt and mMaxCnt of them. The constructor runs one query, chosen
 * by mGubun, and turns each result row into a ListButton11. Button_List and Button_List_Sort both
 * hold those same row objects: Data_Sort reorders the second list and drags move it, and Draw
 * paints the first. Touches are routed by pointer id: the press records which widget a finger
 * owns, moves update highlights and drag offsets, and the release fires the widget's handler. On
 * release of mButton01 the checked rows' keys are written into MainData and the parent window is
 * notified through returnMessage(mProc_code, 1); mButton02 notifies it with result 2.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton11;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as a ReturnWindow itself and also reports its own outcome to the ReturnWindow passed in as
 * the parent.
 */
public class GenList14Popup implements CommonPopup, ReturnWindow {
    /**
     * Set to true only at the end of the constructor; Draw and Update do nothing while it is
     * false.
     */
    private boolean mIsDraw = false;
    public int mX, mY, mWidth, mHeight;
    private Bitmap mBitmap;
    private Bitmap mBitmap_blank;
    Bitmap mBitmap3 = ImageManager.getBG();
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
    SkillEffect prompt_SkillEffect;

    /**
     * Rows in query order, one per result row, created with y positions rowTop + rowHeight *
     * index; Draw paints this list and the touch code hit-tests it.
     */
    public ArrayList<ListButton11> Button_List = new ArrayList<>();
    /**
     * Holds the same ListButton11 objects as Button_List. Sorting and dragging reposition rows
     * through this list, so the changed positions show up when Button_List is drawn.
     */
    public ArrayList<ListButton11> Button_List_Sort = new ArrayList<>();
    int mProc_code = 0;

    /**
     * Static, so every instance of this popup shares one timer thread; it is used only to clear
     * mButton_limit after a delay.
     */
    public static Timer tmpTimer = new Timer();
    DBHelper m_helper;

    DBRsBuffer rs = new DBRsBuffer();
    /**
     * Chooses both the query in the constructor and how mButton01_DOWN stores the selection: 1 and
     * any value other than 2 or 3 fill a list, while 2 and 3 write a single key.
     */
    public int mGubun = 1;

    /**
     * True when the scroll thumb is pinned at either end of its track; Draw then uses the
     * ScrollBar04/06 paints during a drag instead of 03/05.
     */
    boolean ScrollBarColor = false;
    /**
     * Pixel length of the scroll track that the thumb travels along.
     */
    float scrollHeight = 313f;
    /**
     * Thumb length, proportional to the visible share of rows; 0 when every row fits, so no thumb
     * is drawn.
     */
    float scrollSize = 0;
    /**
     * Thumb offset from the top of the track, in the range 0 to scrollHeight - scrollSize while
     * moveControl clamps it.
     */
    float scrollPos = 0;

    /**
     * Row layout: six visible slots of 60 px each, starting 75 px below mY, so the visible band
     * runs from mY+75 to mY+435.
     */
    int rowTop = 75;
    int rowLeft = 20;
    int rowHeight = 60;
    int rowWidth = 900;
    int rowSize = 6;

    /**
     * Bounds on how many rows must be checked for mButton01 to succeed; mMaxCnt == 1 also switches
     * the list into single-choice mode.
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    /**
     * Number of checked rows. It is recounted from every row on each finger release and shown as
     * (mCurrentCnt/mMaxCnt).
     */
    int mCurrentCnt = 0;
    String Str_Message = "장수를 선택 하세요.";
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";

    /**
     * Counted up by Draw until it reaches tmp_delay_Limit. Until then Draw paints nothing and
     * onTouchEvent swallows every event, so the first five frames ignore input.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;
    int mPointerId = -1;
    /**
     * Debounce flag shared by all *_DOWN handlers. It is volatile because a Timer thread clears it
     * mButton_limit_time (50) ms after a handler sets it.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;

    /**
     * Position where the current list press began; set by startControl and reset to -1 by
     * stopControl.
     */
    int first_x = -1, first_y = -1;
    boolean isListDrag = false;
    /**
     * Dead zone in pixels. A vertical drag shorter than 30 px neither scrolls nor counts as a
     * drag, and the 30 px are subtracted from the scroll distance.
     */
    int move_degree = 30;
    /**
     * Sort code used last, or 0 after a repeated code reversed the order; Data_Sort compares
     * against it to decide whether to reverse.
     */
    int pre_sort_gubun = 0;
    /**
     * Receives returnMessage(mProc_code, result) when mButton01 succeeds (result 1) or mButton02
     * is released (result 2).
     */
    ReturnWindow mParentWindow;




    /**
     * Stores the geometry and limits, builds every widget relative to (px, py), then loads the
     * rows. Widgets and rows take absolute coordinates here, so later changes to mX/mY through
     * Move do not move them.
     */
    public GenList14Popup(ReturnWindow parantWindow, int pProc_code, int px, int py, int pw, int ph, int mMinCnt_, int mMaxCnt_, int P_Gubun, String pMsg) {
        mParentWindow = parantWindow;
        mProc_code = pProc_code;
        mX = px;
        mY = py;
        mWidth = pw;
        mHeight = ph;
        // The base image is drawn at (mX, mY); the blank strip is drawn one row above the list,
        // behind the rows.
        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");

        mGubun = P_Gubun;
        mMinCnt = mMinCnt_;
        mMaxCnt = mMaxCnt_;
        Str_Message = pMsg;
        // Replaces the default no-data text with a string from LanguageManager; pMsg likewise
        // replaces the default prompt.
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        // Two command buttons sit side by side at mY+437, inside the area covered by the bottom
        // frame, and share the same three bitmaps.
        mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80,
                90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
                LanguageManager.getInstance().get("89901"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80,
                90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
                LanguageManager.getInstance().get("89902"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // Has no bitmaps and only serves as the hit area for the list: 900 x 360 px, exactly the
        // six visible slots. A press inside it starts a drag, and because hidden rows lie outside
        // it, only visible rows can be pressed.
        mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize
                , null, null, null);
        // Top and bottom frames. Draw paints them after the rows, so rows scrolled above mY+77 or
        // below mY+435 end up underneath them.
        mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77
                , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168
                , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Scroll track image placed 4 px right of the rows, at x = mX + 20 + 900 + 4 = mX + 924.
        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375
                , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);

        // Column header buttons. On release, 12, 18, 13, 14, 15, 16 and 17 call Data_Sort with
        // codes 1, 7, 2, 3, 4, 5 and 6, while mButton11 only plays a sound. Several x positions
        // are written as a base minus 27.
        mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49,
                0, 0, null, null, null, null, 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
        mButton12 = new CommonButton(12, mX + 86, mY + 23, 220, 49,
                112, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89905"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_N_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_N_02.png"), null);
        mButton18 = new CommonButton(18, mX + 335 - 27, mY + 23, 90, 49,
                45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89906"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton13 = new CommonButton(13, mX + 427 - 27, mY + 23, 90, 49,
                45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89909"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton14 = new CommonButton(14, mX + 519 - 27, mY + 23, 90, 49,
                45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89917"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton15 = new CommonButton(15, mX + 611 - 27, mY + 23, 90, 49,
                45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89918"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton16 = new CommonButton(16, mX + 703 - 27, mY + 23, 117, 49,
                58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89919"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);
        mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49,
                58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89911"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);

        // Looping sprite placed at (mX+43, mY+546), beside the selection count text drawn at
        // (mX+50, mY+565); Update advances it and Draw paints it.
        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
        prompt_SkillEffect.isLooped = true;

        // Clears the row list before the query fills it.
        Button_List.clear();
        m_helper = new DBHelper();
        // Codes 1 and any value other than 2 or 3 read the city in MainData.Sel_Region with
        // STATUS=1. Code 2 reads MainData.City_Input01 with STATUS=1, and code 3 reads the same
        // city with STATUS=2. Every query sorts by job and then war, both descending, and caps the
        // result at 50 rows. The table name gets the GameControl.LANGUAGE_DB suffix.
        if (mGubun == 1) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, TRAIN, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
        } else if (mGubun == 2) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, TRAIN, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50");
        } else if (mGubun == 3) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, TRAIN, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=2 order by job desc, war desc limit 50");
        } else {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, TRAIN, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
        }
        // Row index; it fixes each row's initial y, so the seventh row (k = 6) starts at mY+435,
        // just below the visible band.
        int k = 0;
        while (rs != null && rs.next()) {
            String str_lv = "0";
            String str_fight_unit = "0";
            String str_fight_soldier = "0";
            String str_train = "0";
            String str_per_weapon = "0";

            // Rows with JOB 9, and otherwise rows with STATUS 1, get the same computed numbers.
            // Every other row shows "-" in those columns, which includes STATUS=2 rows from query
            // 3 unless their JOB is 9.
            if (rs.getInt("JOB") == 9) {

                str_lv = rs.getString("LV");
                str_fight_soldier = StringLibrary.N_NumberComma(rs.getInt("MEN"));
                str_fight_unit = StringLibrary.N_NumberComma(rs.getInt("WEAPON"));

                // Training is shown only when MEN is positive and is forced to "0" otherwise.
                if (rs.getInt("MEN") > 0) {
                    str_train = StringLibrary.N_NumberComma(rs.getInt("TRAIN"));
                } else {
                    str_train = "0";
                }


                // Percentage of WEAPON to MEN, capped at 100. A zero on either side gives "0"
                // without dividing. Example: WEAPON 300 and MEN 400 give 0.75, shown as "75";
                // WEAPON 500 and MEN 400 give "100".
                if ((rs.getInt("WEAPON") == 0) || (rs.getInt("MEN") == 0)) {
                    str_per_weapon = "0";
                } else {
                    if ((rs.getFloat("WEAPON") / rs.getFloat("MEN")) >= 1.0f)
                        str_per_weapon = "100";
                    else
                        str_per_weapon = "" + (int) ((rs.getFloat("WEAPON") / rs.getFloat("MEN")) * 100.0f);
                }
            } else if (rs.getInt("STATUS") == 1) {

                rs.getString("RULER_LOYALTY");
                str_lv = rs.getString("LV");
                str_fight_soldier = StringLibrary.N_NumberComma(rs.getInt("MEN"));
                str_fight_unit = StringLibrary.N_NumberComma(rs.getInt("WEAPON"));

                if (rs.getInt("MEN") > 0) {
                    str_train = StringLibrary.N_NumberComma(rs.getInt("TRAIN"));
                } else {
                    str_train = "0";
                }

                if ((rs.getInt("WEAPON") == 0) || (rs.getInt("MEN") == 0)) {
                    str_per_weapon = "0";
                } else {
                    if ((rs.getFloat("WEAPON") / rs.getFloat("MEN")) >= 1.0f)
                        str_per_weapon = "100";
                    else
                        str_per_weapon = "" + (int) ((rs.getFloat("WEAPON") / rs.getFloat("MEN")) * 100.0f);
                }
            } else {
                // Dashes mark rows without figures; Data_Sort turns "-" into 0 when it parses
                // these columns.
                str_lv = "-";
                str_fight_unit = "-";
                str_fight_soldier = "-";
                str_train = "-";
                str_per_weapon = "-";

            }
            // Each row gets its index, its slot rectangle, and two y limits: one row above the
            // first slot (mY+15) and the bottom of the sixth slot (mY+435). The ten texts follow,
            // with the level prefixed by "Lv."; Data_Sort code 7 strips that prefix again.
            Button_List.add(new ListButton11(k, mX + rowLeft, mY + rowTop + rowHeight * k, rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + rowHeight * rowSize
                    , "" + rs.getString("NAME"), "" + rs.getString("WAR"), "" + str_train, "" + str_per_weapon, "" + str_fight_unit, str_fight_soldier, "Lv." + str_lv, "" + rs.getString("EXP"), "" + rs.getString("SN"), "" + rs.getString("ISACTIVE")));

            k++;
        }

        // Copies the references, not the rows, so the sort list starts in query order and shares
        // every row with Button_List.
        Button_List_Sort.addAll(Button_List);


        // ball_land is the visible share of the rows. With 6 or fewer rows it is at least 1 and
        // there is no thumb. With 20 rows the thumb is 6/20 * 313 ≈ 93.9 px. With no rows, float
        // division gives Infinity, which also takes the no-thumb branch.
        float ball_land = (float) rowSize / Button_List.size();
        if (ball_land * scrollHeight >= scrollHeight) {
            scrollSize = 0;
        } else {
            scrollSize = ((float) rowSize / Button_List.size()) * scrollHeight;
        }

        ScrollBarColor = false;

        // Enables Draw and Update only once all widgets and rows exist.
        mIsDraw = true;
    }



    /**
     * Updates only the stored origin. Buttons, rows and the sprite keep the positions they were
     * built with, while Draw's bitmaps and texts use the new mX/mY.
     */
    public void Move(int mx, int my) {
        mX = mx;
        mY = my;
    }

    @Override
    public void Init() {

    }

    /**
     * Paint order matters: dimmed backdrop, base, rows, then the top and bottom frames over the
     * rows, then buttons, scrollbar, headers and texts on top.
     */
    @Override
    public void Draw(Canvas canvas) {
        if (mIsDraw == false) return;

        // Draw is what advances the startup counter that onTouchEvent also checks, so input stays
        // blocked until five frames have been drawn.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
            return;
        }

        // Darkens the whole fixed-size screen behind the popup.
        canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

        canvas.drawBitmap(mBitmap, mX, mY, null);
        canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
        // Every row is drawn, including rows scrolled out of the band; the frames drawn next lie
        // over those.
        for (ListButton11 mButton : Button_List) {
            mButton.draw(canvas);
        }
        // Frames drawn after the rows so they lie over rows that have scrolled out of the visible
        // band.
        mButton04.draw(canvas);
        mButton05.draw(canvas);

        mButton01.draw(canvas);
        mButton02.draw(canvas);

        // Thumb rectangle from x = mX+927 to mX+946, top at mY+101+scrollPos, length scrollSize.
        // Each branch paints the rectangle twice with two different paints.
        mButton06.draw(canvas);
        if (ScrollBarColor == true && isListDrag == true) {
            canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar04);
            canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar06);
        } else {
            canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar03);
            canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar05);
        }

        /*List Column button*/
        mButton11.draw(canvas);
        mButton12.draw(canvas);
        mButton18.draw(canvas);
        mButton13.draw(canvas);
        mButton14.draw(canvas);
        mButton15.draw(canvas);
        mButton16.draw(canvas);
        mButton17.draw(canvas);


        /*Str*/
        canvas.drawText("" + Str_Message, mX + mWidth / 2 - 20, mY + 565, ResourceManager.MenuString11);
        // The prompt message is centred near mX + mWidth/2 - 20; the count reads like (2/5) and
        // reflects the last recount done on finger release.
        canvas.drawText("(" + mCurrentCnt + "/" + mMaxCnt + ")", mX + 50, mY + 565, ResourceManager.MenuString15);

        /*Str :: N/A*/
        if (Button_List.size() == 0)
            canvas.drawText("" + Str_Message_NA, mX + mWidth / 2 - 20, mY + 125, ResourceManager.MenuString11);

        prompt_SkillEffect.Draw(canvas);
    }

    /**
     * Only the prompt sprite animates; everything else changes in response to touch events.
     */
    @Override
    public void Update(long gameTime) {
        if (mIsDraw == false) return;

        prompt_SkillEffect.Update(gameTime);
    }

    public void Destory() {

    }

    /**
     * Every widget remembers the id of the pointer that pressed it. Moves update that widget's
     * highlight, a release fires its handler only if the same pointer is still over it, and cancel
     * clears the state without firing. The method returns true for every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 생성 직후 몇 프레임 동안은 입력을 무시
        if (tmp_delay_inc < tmp_delay_Limit)
            return true;

        float pos_x = 0;
        float pos_y = 0;
        int pos_mPointerId = 0;

        // The low bits hold the action and the pointer-index bits tell which finger a POINTER_DOWN
        // or POINTER_UP belongs to.
        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            // A second finger's position is computed but nothing is pressed with it; only
            // ACTION_DOWN assigns pointers to widgets.
            case MotionEvent.ACTION_POINTER_DOWN:
                pos_mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                pos_x = Utils.toFixedX((int) event.getX(event.findPointerIndex(pos_mPointerId)));
                pos_y = Utils.toFixedY((int) event.getY(event.findPointerIndex(pos_mPointerId)));
                break;
            // The first finger always has index 0 here; each widget it lands on records its
            // pointer id and turns its highlight on.
            case MotionEvent.ACTION_DOWN:
                pos_mPointerId = event.getPointerId(0);
                pos_x = Utils.toFixedX((int) event.getX());
                pos_y = Utils.toFixedY((int) event.getY());

                if (mButton01.isSelected((int) pos_x, (int) pos_y)) {
                    mButton01.mPointerId = pos_mPointerId;
                    mButton01.setIsSelect(true);
                }
                if (mButton02.isSelected((int) pos_x, (int) pos_y)) {
                    mButton02.mPointerId = pos_mPointerId;
                    mButton02.setIsSelect(true);
                }

                // A press inside the list area records the drag start and highlights the row under
                // the finger. The loop checks every row, but only visible rows can lie inside this
                // area.
                if (mButton03.isSelected((int) pos_x, (int) pos_y)) {
                    mButton03.mPointerId = pos_mPointerId;
                    startControl((int) pos_x, (int) pos_y);
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (Button_List.get(i).isSelected((int) pos_x, (int) pos_y)) {
                            Button_List.get(i).mPointerId = pos_mPointerId;
                            Button_List.get(i).setIsSelect(true);
                        }
                    }
                }

                if (mButton11.isSelected((int) pos_x, (int) pos_y)) {
                    mButton11.mPointerId = pos_mPointerId;
                    mButton11.setIsSelect(true);
                }
                if (mButton12.isSelected((int) pos_x, (int) pos_y)) {
                    mButton12.mPointerId = pos_mPointerId;
                    mButton12.setIsSelect(true);
                }
                if (mButton13.isSelected((int) pos_x, (int) pos_y)) {
                    mButton13.mPointerId = pos_mPointerId;
                    mButton13.setIsSelect(true);
                }
                if (mButton14.isSelected((int) pos_x, (int) pos_y)) {
                    mButton14.mPointerId = pos_mPointerId;
                    mButton14.setIsSelect(true);
                }
                if (mButton15.isSelected((int) pos_x, (int) pos_y)) {
                    mButton15.mPointerId = pos_mPointerId;
                    mButton15.setIsSelect(true);
                }
                if (mButton16.isSelected((int) pos_x, (int) pos_y)) {
                    mButton16.mPointerId = pos_mPointerId;
                    mButton16.setIsSelect(true);
                }
                if (mButton17.isSelected((int) pos_x, (int) pos_y)) {
                    mButton17.mPointerId = pos_mPointerId;
                    mButton17.setIsSelect(true);
                }
                if (mButton18.isSelected((int) pos_x, (int) pos_y)) {
                    mButton18.mPointerId = pos_mPointerId;
                    mButton18.setIsSelect(true);
                }
                break;
            // Each active pointer is processed, and only widgets owned by that pointer's id react.
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pos_mPointerId = event.getPointerId(i);
                    pos_x = Utils.toFixedX((int) event.getX(i));
                    pos_y = Utils.toFixedY((int) event.getY(i));
                    if (mButton01.mPointerId == pos_mPointerId) {
                        if (mButton01.isSelected((int) pos_x, (int) pos_y)) {
                            mButton01.setIsSelect(true);
                        } else {
                            mButton01.setIsSelect(false);
                        }
                    }
                    if (mButton02.mPointerId == pos_mPointerId) {
                        if (mButton02.isSelected((int) pos_x, (int) pos_y)) {
                            mButton02.setIsSelect(true);
                        } else {
                            mButton02.setIsSelect(false);
                        }
                    }
                    // Only the pointer that started the list press drives the drag.
                    if (mButton03.mPointerId == pos_mPointerId) {
                        moveControl((int) pos_x, (int) pos_y);
                    }
                    // Once moveControl has flagged a drag, the pressed row loses its highlight, so
                    // dragging never looks like or counts as a tap.
                    for (int k = Button_List.size() - 1; k >= 0; k--) {
                        if (Button_List.get(k).mPointerId == pos_mPointerId) {
                            if (Button_List.get(k).isSelected((int) pos_x, (int) pos_y)) {
                                if(isListDrag == false)
                                    Button_List.get(k).setIsSelect(true);
                                else
                                    Button_List.get(k).setIsSelect(false);
                            } else {
                                Button_List.get(k).setIsSelect(false);
                            }
                        }
                    }
                    if (mButton11.mPointerId == pos_mPointerId) {
                        if (mButton11.isSelected((int) pos_x, (int) pos_y)) {
                            mButton11.setIsSelect(true);
                        } else {
                            mButton11.setIsSelect(false);
                        }
                    }
                    if (mButton12.mPointerId == pos_mPointerId) {
                        if (mButton12.isSelected((int) pos_x, (int) pos_y)) {
                            mButton12.setIsSelect(true);
                        } else {
                            mButton12.setIsSelect(false);
                        }
                    }
                    if (mButton13.mPointerId == pos_mPointerId) {
                        if (mButton13.isSelected((int) pos_x, (int) pos_y)) {
                            mButton13.setIsSelect(true);
                        } else {
                            mButton13.setIsSelect(false);
                        }
                    }
                    if (mButton14.mPointerId == pos_mPointerId) {
                        if (mButton14.isSelected((int) pos_x, (int) pos_y)) {
                            mButton14.setIsSelect(true);
                        } else {
                            mButton14.setIsSelect(false);
                        }
                    }
                    if (mButton15.mPointerId == pos_mPointerId) {
                        if (mButton15.isSelected((int) pos_x, (int) pos_y)) {
                            mButton15.setIsSelect(true);
                        } else {
                            mButton15.setIsSelect(false);
                        }
                    }
                    if (mButton16.mPointerId == pos_mPointerId) {
                        if (mButton16.isSelected((int) pos_x, (int) pos_y)) {
                            mButton16.setIsSelect(true);
                        } else {
                            mButton16.setIsSelect(false);
                        }
                    }
                    if (mButton17.mPointerId == pos_mPointerId) {
                        if (mButton17.isSelected((int) pos_x, (int) pos_y)) {
                            mButton17.setIsSelect(true);
                        } else {
                            mButton17.setIsSelect(false);
                        }
                    }
                    if (mButton18.mPointerId == pos_mPointerId) {
                        if (mButton18.isSelected((int) pos_x, (int) pos_y)) {
                            mButton18.setIsSelect(true);
                        } else {
                            mButton18.setIsSelect(false);
                        }
                    }
                }
                break;
            // ACTION_UP always refers to the pointer at index 0.
            case MotionEvent.ACTION_UP:
                pos_mPointerId = event.getPointerId(0);
                pos_x = Utils.toFixedX((int) event.getX());
                pos_y = Utils.toFixedY((int) event.getY());

                // A button's handler runs only when the finger is released over it; in every case
                // the highlight and pointer ownership are cleared.
                if (mButton01.mPointerId == pos_mPointerId) {
                    if (mButton01.isSelected((int) pos_x, (int) pos_y))
                        mButton01_DOWN((int) pos_x, (int) pos_y);
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == pos_mPointerId) {
                    if (mButton02.isSelected((int) pos_x, (int) pos_y))
                        mButton02_DOWN((int) pos_x, (int) pos_y);
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                // Finishes the drag first. isListDrag keeps the value moveControl gave it, which
                // the toggle loops below rely on to ignore releases that ended a scroll.
                if (mButton03.mPointerId == pos_mPointerId) {
                    stopControl((int) pos_x, (int) pos_y);
                    mButton03.mPointerId = -1;
                }
                // First pass: finds whether this release is a genuine tap on a row, meaning the
                // owning pointer, still over the row, with no drag.
                int count_tmp1 = 0;
                boolean isHaveList = false;
                for (int k = Button_List.size() - 1; k >= 0; k--) {
                    if (Button_List.get(k).mPointerId == pos_mPointerId) {
                        if (Button_List.get(k).isSelected((int) pos_x, (int) pos_y)) {
                            if(isListDrag == false)
                                isHaveList = true;
                        }
                    }
                }
                for (int k = Button_List.size() - 1; k >= 0; k--) {
                    // Single-choice mode: on a genuine tap every row is unchecked before the
                    // tapped row toggles. The tapped row is cleared in the same iteration and then
                    // toggled, so it always ends up checked, even if it already was.
                    if (isListDrag == false && (mMaxCnt == 1) && isHaveList == true) {
                        Button_List.get(k).setIsChecked(false);
                    }

                    // Second pass: toggles the tapped row and releases pointer ownership of every
                    // row this pointer held, whether or not it was toggled.
                    if (Button_List.get(k).mPointerId == pos_mPointerId) {
                        if (Button_List.get(k).isSelected((int) pos_x, (int) pos_y)) {
                            if(isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(k).setToggle();
                                } else {
                                    // Multi-choice at the cap: a checked row can still be
                                    // unchecked, but an unchecked row stays unchecked and a
                                    // different sound plays. Example: with mMaxCnt 5 and five rows
                                    // checked, tapping a sixth leaves the count at 5.
                                    if (mCurrentCnt >= mMaxCnt) {
                                        if (Button_List.get(k).getIsChecked()) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(k).setToggle();
                                        } else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    } else {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(k).setToggle();
                                    }
                                }
                            }
                        }
                        // Ownership is dropped even when the finger ended outside the row, so a
                        // later move cannot re-highlight it.
                        Button_List.get(k).setIsSelect(false);
                        Button_List.get(k).mPointerId = -1;
                    }

                    // Counts all checked rows rather than adjusting by one, so mCurrentCnt stays
                    // exact after the single-choice reset.
                    if(Button_List.get(k).getIsChecked() == true)
                        count_tmp1++;
                }
                // Stored for the (n/max) text and for the cap test on the next tap; mButton01_DOWN
                // recounts on its own.
                mCurrentCnt = count_tmp1;

                // Header buttons fire their sort handlers on release over them.
                if (mButton11.mPointerId == pos_mPointerId) {
                    if (mButton11.isSelected((int) pos_x, (int) pos_y))
                        mButton11_DOWN((int) pos_x, (int) pos_y);
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == pos_mPointerId) {
                    if (mButton12.isSelected((int) pos_x, (int) pos_y))
                        mButton12_DOWN((int) pos_x, (int) pos_y);
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == pos_mPointerId) {
                    if (mButton13.isSelected((int) pos_x, (int) pos_y))
                        mButton13_DOWN((int) pos_x, (int) pos_y);
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == pos_mPointerId) {
                    if (mButton14.isSelected((int) pos_x, (int) pos_y))
                        mButton14_DOWN((int) pos_x, (int) pos_y);
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == pos_mPointerId) {
                    if (mButton15.isSelected((int) pos_x, (int) pos_y))
                        mButton15_DOWN((int) pos_x, (int) pos_y);
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == pos_mPointerId) {
                    if (mButton16.isSelected((int) pos_x, (int) pos_y))
                        mButton16_DOWN((int) pos_x, (int) pos_y);
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == pos_mPointerId) {
                    if (mButton17.isSelected((int) pos_x, (int) pos_y))
                        mButton17_DOWN((int) pos_x, (int) pos_y);
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == pos_mPointerId) {
                    if (mButton18.isSelected((int) pos_x, (int) pos_y))
                        mButton18_DOWN((int) pos_x, (int) pos_y);
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }
                break;
            // Mirrors ACTION_UP for a non-primary finger, locating its coordinates through the
            // pointer index packed into the action.
            case MotionEvent.ACTION_POINTER_UP:
                pos_mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                pos_x = Utils.toFixedX((int) event.getX(event.findPointerIndex(pos_mPointerId)));
                pos_y = Utils.toFixedY((int) event.getY(event.findPointerIndex(pos_mPointerId)));

                if (mButton01.mPointerId == pos_mPointerId) {
                    if (mButton01.isSelected((int) pos_x, (int) pos_y))
                        mButton01_DOWN((int) pos_x, (int) pos_y);
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == pos_mPointerId) {
                    if (mButton02.isSelected((int) pos_x, (int) pos_y))
                        mButton02_DOWN((int) pos_x, (int) pos_y);
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == pos_mPointerId) {
                    stopControl((int) pos_x, (int) pos_y);
                    mButton03.mPointerId = -1;
                }
                // count_tmp1 and isHaveList were declared in the ACTION_UP case; switch cases
                // share one scope, so they are reassigned here instead of being declared again.
                count_tmp1 = 0;
                isHaveList = false;
                for (int k = Button_List.size() - 1; k >= 0; k--) {
                    if (Button_List.get(k).mPointerId == pos_mPointerId) {
                        if (Button_List.get(k).isSelected((int) pos_x, (int) pos_y)) {
                            if(isListDrag == false)
                                isHaveList = true;
                        }
                    }
                }
                for (int k = Button_List.size() - 1; k >= 0; k--) {
                    if (isListDrag == false && (mMaxCnt == 1) && isHaveList == true) {
                        Button_List.get(k).setIsChecked(false);
                    }

                    if (Button_List.get(k).mPointerId == pos_mPointerId) {
                        if (Button_List.get(k).isSelected((int) pos_x, (int) pos_y)) {
                            if(isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(k).setToggle();
                                } else {
                                    if (mCurrentCnt >= mMaxCnt) {
                                        if (Button_List.get(k).getIsChecked()) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(k).setToggle();
                                        } else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    } else {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(k).setToggle();
                                    }
                                }
                            }
                        }
                        Button_List.get(k).setIsSelect(false);
                        Button_List.get(k).mPointerId = -1;
                    }
                    if(Button_List.get(k).getIsChecked() == true)
                        count_tmp1++;

                }
                mCurrentCnt = count_tmp1;

                if (mButton11.mPointerId == pos_mPointerId) {
                    if (mButton11.isSelected((int) pos_x, (int) pos_y))
                        mButton11_DOWN((int) pos_x, (int) pos_y);
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == pos_mPointerId) {
                    if (mButton12.isSelected((int) pos_x, (int) pos_y))
                        mButton12_DOWN((int) pos_x, (int) pos_y);
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == pos_mPointerId) {
                    if (mButton13.isSelected((int) pos_x, (int) pos_y))
                        mButton13_DOWN((int) pos_x, (int) pos_y);
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == pos_mPointerId) {
                    if (mButton14.isSelected((int) pos_x, (int) pos_y))
                        mButton14_DOWN((int) pos_x, (int) pos_y);
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == pos_mPointerId) {
                    if (mButton15.isSelected((int) pos_x, (int) pos_y))
                        mButton15_DOWN((int) pos_x, (int) pos_y);
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == pos_mPointerId) {
                    if (mButton16.isSelected((int) pos_x, (int) pos_y))
                        mButton16_DOWN((int) pos_x, (int) pos_y);
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == pos_mPointerId) {
                    if (mButton17.isSelected((int) pos_x, (int) pos_y))
                        mButton17_DOWN((int) pos_x, (int) pos_y);
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == pos_mPointerId) {
                    if (mButton18.isSelected((int) pos_x, (int) pos_y))
                        mButton18_DOWN((int) pos_x, (int) pos_y);
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }
                break;
            // Cancel releases every widget owned by pointer 0 without firing any handler or
            // toggling any row. An in-progress drag is still committed through stopControl.
            case MotionEvent.ACTION_CANCEL:
                pos_mPointerId = event.getPointerId(0);
                pos_x = Utils.toFixedX((int) event.getX());
                pos_y = Utils.toFixedY((int) event.getY());

                if (mButton01.mPointerId == pos_mPointerId) {
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == pos_mPointerId) {
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == pos_mPointerId) {
                    stopControl((int) pos_x, (int) pos_y);
                    mButton03.mPointerId = -1;
                }
                // Rows lose ownership and highlight, but their checked state is left unchanged.
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == pos_mPointerId) {
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                }
                if (mButton11.mPointerId == pos_mPointerId) {
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == pos_mPointerId) {
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == pos_mPointerId) {
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == pos_mPointerId) {
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == pos_mPointerId) {
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == pos_mPointerId) {
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == pos_mPointerId) {
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == pos_mPointerId) {
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Begins a list press. isListDrag goes back to false, so only movement beyond the dead zone in
     * this press can make it a drag.
     */
    public void startControl(int P_X, int P_Y) {
        isListDrag = false;
        first_x = P_X;
        first_y = P_Y;
    }

    /**
     * Applies the drag as a temporary offset, mY2, on every row without moving them, then updates
     * the thumb. Dragging down from 200 to 260 gives 200 - 260 = -60, which is below -30, so mY2 =
     * -(-60 + 30) = 30 and the rows show 30 px lower.
     */
    public void moveControl(int P_X, int P_Y) {
        if (first_y - P_Y < move_degree * (-1)) {
            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - P_Y + move_degree);
            }
        } else if (first_y - P_Y >= move_degree) {
            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - P_Y - move_degree);
            }
        }

        // The thumb position is derived from how far the first sorted row is shown above the list
        // top.
        if (Button_List_Sort.size() > 0) {
            // The distance above the top is scaled by the free track length over the hidden
            // content height. With 20 rows, thumb 93.9 and the first row shown 420 px above the
            // top: 420 * (313 - 93.9) / (60 * 14) ≈ 109.6.
            float b = (float) ((mY + rowTop) - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (rowHeight * (Button_List_Sort.size() - rowSize)));

            // Clamps the thumb to the track and flags ScrollBarColor whenever it is pinned at an
            // end.
            if (b <= 0) {
                scrollPos = 0;
                ScrollBarColor = true;
            } else {
                if (b >= (scrollHeight - scrollSize)) {
                    scrollPos = scrollHeight - scrollSize;
                    ScrollBarColor = true;
                } else {
                    scrollPos = b;
                    ScrollBarColor = false;
                }
            }
        }
    }

    /**
     * Commits the drag: it moves each row by the offset beyond the dead zone, then snaps back if
     * the list was pulled past either end. Offsets and the drag start are cleared afterwards, and
     * the thumb is recomputed. isListDrag is left for the release handler to read.
     */
    public void stopControl(int P_X, int P_Y) {
        if (first_y - P_Y < move_degree * (-1)) {
            int Change_gap = 0;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                // mY2 is cleared before Move so the committed y is not offset again; Change_gap
                // ends up holding the first row's new y.
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - P_Y + move_degree));
                if (i == 0)
                    Change_gap = Button_List_Sort.get(i).mY;
            }

            // Pulled down past the top, so every row is laid out again from the first slot.
            if (Change_gap > mY + rowTop) {
                for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                    Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * (i));
                }
            }
        } else if (first_y - P_Y >= move_degree) {
            // Upward drag: Change_gap records the new y of the last row in sort order.
            int Change_gap = 0;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - P_Y - move_degree));
                if (i == Button_List_Sort.size() - 1)
                    Change_gap = Button_List_Sort.get(i).mY;
            }

            // The last row rose above the sixth slot (mY+375), so the list snaps back. With fewer
            // than six rows it is laid out from the top; otherwise the last row is placed in the
            // sixth slot. For example, with 20 rows, row 19 goes to slot 19 - 14 = 5.
            if (Change_gap < mY + rowTop + rowHeight * (rowSize - 1)) {
                if (Button_List_Sort.size() < rowSize) {
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * (i));
                    }
                } else {
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * ((i) - (Button_List_Sort.size() - rowSize)));
                    }
                }
            }
        }
        // Clears the offsets even when the release fell inside the dead zone and nothing moved.
        for (ListButton11 key : Button_List_Sort) {
            key.mY2 = 0;
        }
        // Marks that no list press is active.
        first_x = -1;
        first_y = -1;

        // Recomputes the thumb from the committed positions; unlike moveControl, the value is not
        // clamped here.
        if (Button_List_Sort.size() > 0) {
            float b = (float) ((mY + rowTop) - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (rowHeight * (Button_List_Sort.size() - rowSize)));
            scrollPos = b;
        }

        ScrollBarColor = false;
    }

    /**
     * Collects the key of every checked row, walking Button_List from last to first, so the list
     * gets keys in reverse query order. Codes 2 and 3 overwrite one field instead, so if several
     * rows are checked the lowest-index one wins. A count within [mMinCnt, mMaxCnt] notifies the
     * parent with result 1; otherwise the list is emptied and a different sound plays.
     */
    public void mButton01_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;

            // Starts from an empty list so keys from an earlier confirm do not carry over.
            MainData.General_List_Input01.clear();
            int k = 0;

            for (int i = Button_List.size() - 1; i >= 0; i--) {
                if (Button_List.get(i).getIsChecked() == true) {
                    if (mGubun == 1) {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
                        Log.e("Error", Button_List.get(i).getkey01());
                    } else if (mGubun == 2) {
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    } else if (mGubun == 3) {
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    } else {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
                    }
                    k++;
                }
            }

            // k counts checked rows independently of mCurrentCnt, so the range test reflects the
            // rows as they are now.
            if ((k >= mMinCnt) && (k <= mMaxCnt)) {
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);
            } else {
                MainData.General_List_Input01.clear();
                SoundManager.getInstance().play(2);
            }
            // The flag is cleared on the shared timer thread after 50 ms, and every *_DOWN handler
            // ignores calls until then.
            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Notifies the parent with result 2 without reading or clearing the checked rows.
     */
    public void mButton02_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * This header only plays a sound and starts the debounce; it does not sort.
     */
    public void mButton11_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value01 (code 1); pressing the same header twice in a row reverses that order.
     */
    public void mButton12_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(1);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value02 (code 2), descending on the first press.
     */
    public void mButton13_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(2);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value03 (code 3), descending on the first press.
     */
    public void mButton14_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(3);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value04 (code 4), descending on the first press.
     */
    public void mButton15_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(4);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value05 (code 5), descending on the first press.
     */
    public void mButton16_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(5);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by value06 (code 6), descending on the first press.
     */
    public void mButton17_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(6);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Sorts by level (code 7), ascending on the first press.
     */
    public void mButton18_DOWN(int P_X, int P_Y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(7);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Reorders Button_List_Sort by one column and lays the rows out again from the top. Text
     * columns and the level column sort ascending, the other numeric columns descending. Repeating
     * the same code reverses the order.
     */
    public void Data_Sort(int gubun) {
        // Any exception, such as a column that will not parse as a number, skips the rest of the
        // method, including the relayout and the pre_sort_gubun update.
        try {
            // Default comparator, identical to code 1. Codes outside 1 to 8 sort by value01 as
            // plain strings.
            Comparator compare = new Comparator<ListButton11>() {
                @Override
                public int compare(ListButton11 o1, ListButton11 o2) {
                    return o1.value01.compareTo(o2.value01);
                }
            };
            if (gubun == 1) {
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        return o1.value01.compareTo(o2.value01);
                    }
                };
            } else if (gubun == 2) {
                // Dashes become 0, so rows without figures sink to the bottom of the descending
                // order. The comparator returns 1 when o1 is smaller, which is what makes the
                // order descending.
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value02.replaceAll("-", "0")) < Integer.parseInt(o2.value02.replaceAll("-", "0")))
                            return 1;
                        else if (Integer.parseInt(o1.value02.replaceAll("-", "0")) > Integer.parseInt(o2.value02.replaceAll("-", "0")))
                            return -1;
                        else
                            return 0;
                    }
                };
            } else if (gubun == 3) {
                // Commas are removed before parsing; "1,200" becomes 1200, and "-" becomes 0.
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value03.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(o2.value03.replaceAll(",", "").replaceAll("-", "0")))
                            return 1;
                        else if (Integer.parseInt(o1.value03.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(o2.value03.replaceAll(",", "").replaceAll("-", "0")))
                            return -1;
                        else
                            return 0;
                    }
                };
            } else if (gubun == 4) {
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value04.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(o2.value04.replaceAll(",", "").replaceAll("-", "0")))
                            return 1;
                        else if (Integer.parseInt(o1.value04.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(o2.value04.replaceAll(",", "").replaceAll("-", "0")))
                            return -1;
                        else
                            return 0;
                    }
                };
            } else if (gubun == 5) {
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value05.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(o2.value05.replaceAll(",", "").replaceAll("-", "0")))
                            return 1;
                        else if (Integer.parseInt(o1.value05.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(o2.value05.replaceAll(",", "").replaceAll("-", "0")))
                            return -1;
                        else
                            return 0;
                    }
                };
            } else if (gubun == 6) {
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(o2.value06.replaceAll(",", "").replaceAll("-", "0")))
                            return 1;
                        else if (Integer.parseInt(o1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(o2.value06.replaceAll(",", "").replaceAll("-", "0")))
                            return -1;
                        else
                            return 0;
                    }
                };
            } else if (gubun == 7) {
                // Strips the Lv. prefix and compares ascending with Integer.compare; "Lv.12"
                // becomes 12 and "Lv.-" becomes 0.
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        return Integer.compare(Integer.parseInt(o1.value07.replace("Lv.", "").replace("-", "0")), Integer.parseInt(o2.value07.replace("Lv.", "").replace("-", "0")));
                    }
                };
            } else if (gubun == 8) {
                // Descending on value08 after removing commas; unlike the other numeric codes,
                // dashes are not mapped to 0 here.
                compare = new Comparator<ListButton11>() {
                    @Override
                    public int compare(ListButton11 o1, ListButton11 o2) {
                        if (Integer.parseInt(o1.value08.replaceAll(",", "")) < Integer.parseInt(o2.value08.replaceAll(",", "")))
                            return 1;
                        else if (Integer.parseInt(o1.value08.replaceAll(",", "")) > Integer.parseInt(o2.value08.replaceAll(",", "")))
                            return -1;
                        else
                            return 0;
                    }
                };
            }

            // Collections.sort is stable, so rows with equal values keep their previous relative
            // order.
            Collections.sort(Button_List_Sort, compare);
            // Toggle cycle: the first press sorts, a second press of the same code reverses, and a
            // third sorts forward again because pre_sort_gubun was reset to 0. For code 2 the
            // order goes descending, ascending, descending.
            if (pre_sort_gubun == gubun)
                Collections.reverse(Button_List_Sort);

            // Lays the sorted rows out from the first slot, which also resets any scroll.
            int k = 0;
            for (ListButton11 key : Button_List_Sort) {
                key.Move(key.mX, mY + rowTop + rowHeight * k);
                key.mY2 = 0;
                k++;
            }
            // A zero-length press, drag and release: there is no offset, the thumb returns to 0
            // because the first row now sits at the top, isListDrag is cleared, and ScrollBarColor
            // ends false.
            startControl(0, 0);
            moveControl(0, 0);
            stopControl(0, 0);

            if (pre_sort_gubun == gubun)
                pre_sort_gubun = 0;
            else
                pre_sort_gubun = gubun;
        } catch (Exception e) {
        }
    }

    /**
     * Callback for popups that report to this one. For proc codes 1 and 2 with result 1 or 2 it
     * removes the last entry of MainData.Popup_List if there is one; any other combination does
     * nothing.
     */
    @Override
    public void returnMessage(int proc_code, int result) {
        if (proc_code == 1) {
            if (result == 1) {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            } else if (result == 2) {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
        } else if (proc_code == 2) {
            if (result == 1) {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            } else if (result == 2) {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
        }
    }


}
