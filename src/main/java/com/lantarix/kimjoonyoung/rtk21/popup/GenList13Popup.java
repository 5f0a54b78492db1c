/*
 * Shows a scrollable, sortable list of up to 50 rows from the v1_general_ view, lets the player
 * check between mMinCnt and mMaxCnt of them, and reports the result to the parent window. The
 * constructor queries once and builds one ListButton01 per row, shared by two lists: Button_List
 * keeps query order for drawing and hit tests, and Button_List_Sort holds the display order that
 * sorting and scrolling rearrange. Touches capture buttons by pointer id on press and fire them on
 * release. List drags scroll through startControl, moveControl and stopControl, and a tap without
 * a drag toggles a row's check.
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as a CommonPopup that the host draws, updates and feeds touches to, and as a ReturnWindow,
 * so it can be handed to another window as the target of returnMessage calls.
 */
public class GenList13Popup implements CommonPopup, ReturnWindow {

    /**
     * Static, so every instance schedules its debounce resets on this one shared Timer thread; the
     * flag those tasks clear is therefore written from that thread, not the UI thread.
     */
    public static Timer tmpTimer = new Timer();
    /**
     * Becomes true only as the last step of the constructor; until then Draw and Update return at
     * once.
     */
    private boolean mIsDraw = false;

    Bitmap mBitmap3 = ImageManager.getBG();

    /**
     * Rows in the order the query returned them; drawing, hit testing and the check count iterate
     * this list, but row positions are changed through Button_List_Sort.
     */
    public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
    /**
     * Holds the same ListButton01 objects as Button_List, so moving a row here moves it on screen;
     * index 0 is the row laid out at the top, which is why scrolling and sorting use this list and
     * scrollPos is derived from its first element.
     */
    public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();

    /**
     * Passed back unchanged as the first argument when this popup calls the parent's
     * returnMessage, so the parent can tell which request the answer belongs to.
     */
    int mProc_code = 0;

    DBRsBuffer rs = new DBRsBuffer();

    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;

    /**
     * Chooses the query filter in the constructor and, in mButton01_DOWN, whether checked keys go
     * into MainData.General_List_Input01 (1 and unlisted values) or MainData.General_Input01 (2, 3
     * and 4).
     */
    public int mGubun = 1;

    /**
     * True while moveControl has pinned the thumb to either end of the track; together with
     * isListDrag it switches Draw to the ScrollBar04/ScrollBar06 paints, and stopControl clears
     * it.
     */
    boolean ScrollBarColor = false;

    /**
     * Length in pixels of the track the thumb travels along.
     */
    float scrollHeight = 313;
    /**
     * Thumb length; 0 when every row fits in the six visible slots, so the thumb has no height.
     */
    float scrollSize = 0;
    /**
     * Thumb offset from the top of the track, which moveControl keeps within 0 to scrollHeight -
     * scrollSize.
     */
    float scrollPos = 0;

    /**
     * List window geometry: rowSize slots of rowHeight pixels starting rowTop below mY, so six
     * rows span 360 pixels from mY + 75 to mY + 435, exactly where the bottom frame begins.
     */
    int rowTop = 75;
    int rowLeft = 20;
    int rowHeight = 60;
    int rowWidth = 900;
    int rowSize = 6;

    /**
     * Confirm succeeds only when the checked count lies in mMinCnt..mMaxCnt, and mMaxCnt == 1
     * switches the list to single-choice toggling. mCurrentCnt is recounted after every release
     * and shown as (current/max).
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    int mCurrentCnt = 0;

    /**
     * Overwritten by the constructor's Message argument and drawn beside the (current/max)
     * counter.
     */
    String Str_Message = "장수를 선택 하세요.";
    /**
     * Overwritten with a LanguageManager text in the constructor; drawn in the list area only when
     * the query produced no rows.
     */
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";

    private Bitmap mBitmap;
    private Bitmap mBitmap_blank;

    /**
     * Counts Draw calls: the first tmp_delay_Limit (5) calls only increment it, and onTouchEvent
     * returns early until it reaches the limit, so drawing and input both begin on the sixth Draw
     * call.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;

    /**
     * Receives returnMessage(mProc_code, 1) after a successful confirm and
     * returnMessage(mProc_code, 2) on cancel.
     */
    ReturnWindow mParentWindow;

    DBHelper m_helper;

    /**
     * Builds the whole popup in one pass: images and buttons at fixed offsets from (x, y), then
     * the query rows laid out top-down, then the thumb size, with mIsDraw set true last. Every
     * coordinate given to buttons and rows is absolute, fixed from mX and mY at this moment.
     */
    public GenList13Popup(ReturnWindow parentWindow, int proc_code, int x, int y, int width, int height, int MinCnt, int MaxCnt, int gubun, String Message) {
        mParentWindow = parentWindow;
        mProc_code = proc_code;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;

        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");

        mGubun = gubun;
        mMinCnt = MinCnt;
        mMaxCnt = MaxCnt;
        Str_Message = Message;

        Str_Message_NA = LanguageManager.getInstance().get("89944");

        // Confirm (id 1) and cancel (id 2) sit side by side below the list; a release on them
        // calls mButton01_DOWN and mButton02_DOWN.
        mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89901"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89902"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // Built without images, so mButton03 is only a touch region covering the six visible row
        // slots; a press inside it starts list tracking, and Draw never paints it.
        mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null); // 리스트
        // Top and bottom frame pieces; Draw paints them after the rows, so rows scrolled above mY
        // + 77 or below mY + 435 are painted over.
        mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Scrollbar track just right of the rows; Draw paints the thumb rectangle over it.
        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);

        // Column headers: mButton11 only plays a sound, while mButton12, 18, 13, 14, 15, 16 and 17
        // call Data_Sort with 1 through 7 in that order.
        mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
        mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89905"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
        mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89906"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89907"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89908"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89909"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89910"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89911"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);

        // Looping sprite animation placed 7 and 19 pixels up-left of the counter text at (mX + 50,
        // mY + 565); Update advances it and Draw paints it last.
        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
        prompt_SkillEffect.isLooped = true;

        Button_List.clear();

        m_helper = new DBHelper();

        // mGubun picks the filter: 2 and 3 read rows of MainData.City_Input01 with STATUS 1 and 2
        // respectively, and every other value reads MainData.Sel_Region with STATUS 1. Each
        // variant orders by job then war descending and stops at 50 rows, so the list never holds
        // more than 50 rows.
        if (mGubun == 1) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
        } else if (mGubun == 2) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50");
        } else if (mGubun == 3) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=2 order by job desc, war desc limit 50");
        } else if (mGubun == 4) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
        } else {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
        }

        int rowc = 0;

        String _LV = "";
        String _RULER_LOYALTY = "-";
        String _MEN = "";

        // A null result leaves both lists empty; rowc numbers the rows 0, 1, 2 and so on and fixes
        // each row's starting slot.
        while (rs != null && rs.next()) {

            // Display rules: JOB 9 rows show '-' for loyalty but real LV and MEN, other STATUS 1
            // rows show all three, and any other row shows '-' in all three. Every branch sets all
            // three strings, so nothing carries over from the previous row.
            if (rs.getInt("JOB") == 9) {
                _RULER_LOYALTY = "-";
                _LV = rs.getString("LV");
                _MEN = StringLibrary.N_NumberComma(rs.getInt("MEN"));
            } else if (rs.getInt("STATUS") == 1) {
                _RULER_LOYALTY = rs.getString("RULER_LOYALTY");
                _LV = rs.getString("LV");
                _MEN = StringLibrary.N_NumberComma(rs.getInt("MEN"));
            } else {
                _RULER_LOYALTY = "-";
                _LV = "-";
                _MEN = "-";
            }

            // Row rowc starts at y = mY + 75 + 60 * rowc, so row 7 starts at mY + 495, outside the
            // window until scrolled; the two extra y values are one row above the window top (mY +
            // 15) and the window bottom (mY + 435). The '-' placeholders, comma-grouped MEN and
            // 'Lv.' prefix built here are the texts Data_Sort strips before parsing.
            Button_List.add(new ListButton01(rowc, mX + rowLeft, mY + rowTop + rowHeight * rowc, rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + rowHeight * rowSize, "" + rs.getString("NAME"), "" + _RULER_LOYALTY, "" + rs.getString("INTELLIGENT"), "" + rs.getString("WAR"), "" + rs.getString("CHR"), _MEN, "Lv." + _LV, "" + rs.getString("EXP"), "" + rs.getString("SN"), "0"));

            rowc++;
        }

        // Copies references, not rows: both lists hold the same ListButton01 objects, starting in
        // the same order.
        Button_List_Sort.addAll(Button_List);

        // Thumb length is the visible fraction of the track: with 12 rows, 6 / 12 * 313 = 156.5
        // pixels. With 6 or fewer rows the ratio reaches 313 or more, so the size drops to 0; with
        // no rows the float division gives Infinity, which lands in the same branch.
        if (rowSize / (Button_List.size() * 1.0f) * scrollHeight >= scrollHeight) {
            scrollSize = 0;
        } else {
            scrollSize = rowSize / (Button_List.size() * 1.0f) * scrollHeight;
        }

        ScrollBarColor = false;

        mIsDraw = true;
    }

    /**
     * Changes only mX and mY, which Draw uses for the base image, blank strip, thumb and texts;
     * buttons, rows and the sprite keep the absolute coordinates they got in the constructor.
     */
    public void Move(int x, int y) {
        this.mX = x;
        this.mY = y;
    }

    @Override
    public void Draw(Canvas c) {
        if (!mIsDraw)
            return;

        // The first five calls after construction draw nothing; onTouchEvent checks the same
        // counter, so input begins with the first frame that is actually drawn.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
            return;
        }

        // Dims the whole fixed-size screen before any part of the popup is painted.
        c.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

        c.drawBitmap(mBitmap, mX, mY, null);

        // Blank strip one row tall directly above the first slot; it is painted before the rows,
        // so rows cover it.
        c.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);

        // Rows are painted in query order, but each row's own position, not this order, decides
        // where it appears.
        for (ListButton01 button : Button_List) {
            button.draw(c);
        }

        mButton04.draw(c);
        mButton05.draw(c);

        mButton01.draw(c);
        mButton02.draw(c);

        mButton06.draw(c);

        // The highlight paints are used only while a drag is active and the thumb is pinned at an
        // end; otherwise the normal pair is used. Each state layers two paints over the same
        // rectangle.
        if (ScrollBarColor && isListDrag) {
            // Thumb rectangle: 19 pixels wide from mX + 927, starting at mY + 101 plus scrollPos
            // and scrollSize tall, so with scrollSize 0 it has no height.
            c.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) (scrollSize) + (int) (scrollPos), ResourceManager.ScrollBar04);
            c.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) (scrollSize) + (int) (scrollPos), ResourceManager.ScrollBar06);
        } else {
            c.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) (scrollSize) + (int) (scrollPos), ResourceManager.ScrollBar03);
            c.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) (scrollSize) + (int) (scrollPos), ResourceManager.ScrollBar05);
        }

        mButton11.draw(c);
        mButton12.draw(c);
        mButton18.draw(c);
        mButton13.draw(c);
        mButton14.draw(c);
        mButton15.draw(c);
        mButton16.draw(c);
        mButton17.draw(c);

        // Message near the popup bottom, then the counter, e.g. (2/5), which changes after each
        // release in the list.
        c.drawText("" + Str_Message, mX + mWidth / 2 - 20, mY + 565, ResourceManager.MenuString11);
        c.drawText("(" + mCurrentCnt + "/" + mMaxCnt + ")", mX + 50, mY + 565, ResourceManager.MenuString15);

        // With no rows, only the headers and this notice fill the list area.
        if (Button_List.size() == 0) {
            c.drawText("" + Str_Message_NA, mX + mWidth / 2 - 20, mY + 125, ResourceManager.MenuString11);
        }

        prompt_SkillEffect.Draw(c);
    }

    SkillEffect prompt_SkillEffect;

    @Override
    public void Update(long gameTime) {
        if (!mIsDraw)
            return;

        // Only the prompt animation changes over time; scrolling and selection are driven entirely
        // by touches.
        prompt_SkillEffect.Update(gameTime);
    }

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

    /**
     * Id of the pointer the current event concerns; each button keeps the id that pressed it in
     * its own mPointerId (-1 when free), and later events act on a button only when the ids match.
     */
    int mPointerId = -1;

    /**
     * Debounce flag shared by every action button: set when an action runs and cleared
     * mButton_limit_time (50) ms later by tmpTimer. It is volatile because the Timer thread writes
     * it while touch handling reads it.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;

    /**
     * Touch-down point of the current list gesture, -1 between gestures; moveControl and
     * stopControl measure the drag as first_y - y.
     */
    int first_x = -1;
    int first_y = -1;

    /**
     * Set by moveControl once the finger moves farther than move_degree vertically; while true,
     * releases do not toggle rows and pressed rows lose their highlight.
     */
    boolean isListDrag = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ignore touches until the popup has been drawn
        if (tmp_delay_inc < tmp_delay_Limit) {
            return true;
        }

        int action = event.getAction();

        int x = 0; // x좌표
        int y = 0; // y좌표
        int pIndex = 0; // pointer Index
        int pCount = 0; // pointer Count

        // The action is masked down to its type; for the multi-touch cases the pointer index is
        // decoded from the same value separately.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mPointerId = event.getPointerId(0);
                // Raw screen coordinates are converted into the fixed layout space before any hit
                // test.
                x = (int) Utils.toFixedX((int) event.getX());
                y = (int) Utils.toFixedY((int) event.getY());

                // Down: every button under the finger records this pointer id and shows pressed;
                // nothing fires until the matching up event, which tests the position again.
                if (mButton01.isSelected(x, y)) {
                    mButton01.mPointerId = mPointerId;
                    mButton01.setIsSelect(true);
                }
                if (mButton02.isSelected(x, y)) {
                    mButton02.mPointerId = mPointerId;
                    mButton02.setIsSelect(true);
                }

                // A press inside the list window starts a gesture, and rows are hit-tested only
                // then, so a row scrolled entirely outside the window cannot be pressed.
                if (mButton03.isSelected(x, y)) {
                    mButton03.mPointerId = mPointerId;
                    startControl(x, y);

                    // Rows are scanned from last to first, and each one containing the point takes
                    // this pointer.
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (Button_List.get(i).isSelected(x, y)) {
                            Button_List.get(i).mPointerId = mPointerId;
                            Button_List.get(i).setIsSelect(true);
                        }
                    }
                }

                if (mButton11.isSelected(x, y)) {
                    mButton11.mPointerId = mPointerId;
                    mButton11.setIsSelect(true);
                }
                if (mButton12.isSelected(x, y)) {
                    mButton12.mPointerId = mPointerId;
                    mButton12.setIsSelect(true);
                }
                if (mButton13.isSelected(x, y)) {
                    mButton13.mPointerId = mPointerId;
                    mButton13.setIsSelect(true);
                }
                if (mButton14.isSelected(x, y)) {
                    mButton14.mPointerId = mPointerId;
                    mButton14.setIsSelect(true);
                }
                if (mButton15.isSelected(x, y)) {
                    mButton15.mPointerId = mPointerId;
                    mButton15.setIsSelect(true);
                }
                if (mButton16.isSelected(x, y)) {
                    mButton16.mPointerId = mPointerId;
                    mButton16.setIsSelect(true);
                }
                if (mButton17.isSelected(x, y)) {
                    mButton17.mPointerId = mPointerId;
                    mButton17.setIsSelect(true);
                }
                if (mButton18.isSelected(x, y)) {
                    mButton18.mPointerId = mPointerId;
                    mButton18.setIsSelect(true);
                }
                break;

            // A second finger only updates mPointerId and the local coordinates; it presses no
            // button.
            case MotionEvent.ACTION_POINTER_DOWN:

                pIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = event.getPointerId(pIndex);
                x = (int) Utils.toFixedX((int) event.getX(pIndex));
                y = (int) Utils.toFixedY((int) event.getY(pIndex));
                break;

            // Every pointer is processed in turn; each button and row follows only the pointer
            // that pressed it and stays pressed while that pointer is over it.
            case MotionEvent.ACTION_MOVE:
                x = 0;
                y = 0;
                pCount = event.getPointerCount();
                for (int i = 0; i < pCount; i++) {
                    mPointerId = event.getPointerId(i);
                    x = (int) event.getX(i);
                    y = (int) event.getY(i);
                    x = (int) Utils.toFixedX(x);
                    y = (int) Utils.toFixedY(y);

                    if (mButton01.mPointerId == mPointerId) {
                        if (mButton01.isSelected(x, y)) {
                            mButton01.setIsSelect(true);
                        } else {
                            mButton01.setIsSelect(false);
                        }
                    }

                    if (mButton02.mPointerId == mPointerId) {
                        if (mButton02.isSelected(x, y)) {
                            mButton02.setIsSelect(true);
                        } else {
                            mButton02.setIsSelect(false);
                        }
                    }

                    // The pointer that pressed the list window scrolls it.
                    if (mButton03.mPointerId == mPointerId) {
                        moveControl(x, y);
                    }

                    // A pressed row stays highlighted only while the finger is over it and no drag
                    // has begun; once isListDrag is set it stays unhighlighted.
                    for (int j = Button_List.size() - 1; j >= 0; j--) {
                        if (Button_List.get(j).mPointerId == mPointerId) {
                            if (Button_List.get(j).isSelected(x, y)) {
                                if (!isListDrag) {
                                    Button_List.get(j).setIsSelect(true);
                                } else {
                                    Button_List.get(j).setIsSelect(false);
                                }
                            } else {
                                Button_List.get(j).setIsSelect(false);
                            }
                        }
                    }

                    if (mButton11.mPointerId == mPointerId) {
                        if (mButton11.isSelected(x, y)) {
                            mButton11.setIsSelect(true);
                        } else {
                            mButton11.setIsSelect(false);
                        }
                    }
                    if (mButton12.mPointerId == mPointerId) {
                        if (mButton12.isSelected(x, y)) {
                            mButton12.setIsSelect(true);
                        } else {
                            mButton12.setIsSelect(false);
                        }
                    }
                    if (mButton13.mPointerId == mPointerId) {
                        if (mButton13.isSelected(x, y)) {
                            mButton13.setIsSelect(true);
                        } else {
                            mButton13.setIsSelect(false);
                        }
                    }
                    if (mButton14.mPointerId == mPointerId) {
                        if (mButton14.isSelected(x, y)) {
                            mButton14.setIsSelect(true);
                        } else {
                            mButton14.setIsSelect(false);
                        }
                    }
                    if (mButton15.mPointerId == mPointerId) {
                        if (mButton15.isSelected(x, y)) {
                            mButton15.setIsSelect(true);
                        } else {
                            mButton15.setIsSelect(false);
                        }
                    }
                    if (mButton16.mPointerId == mPointerId) {
                        if (mButton16.isSelected(x, y)) {
                            mButton16.setIsSelect(true);
                        } else {
                            mButton16.setIsSelect(false);
                        }
                    }
                    if (mButton17.mPointerId == mPointerId) {
                        if (mButton17.isSelected(x, y)) {
                            mButton17.setIsSelect(true);
                        } else {
                            mButton17.setIsSelect(false);
                        }
                    }
                    if (mButton18.mPointerId == mPointerId) {
                        if (mButton18.isSelected(x, y)) {
                            mButton18.setIsSelect(true);
                        } else {
                            mButton18.setIsSelect(false);
                        }
                    }
                }
                break;

            // Up: a button fires only if the pointer that pressed it is released inside it; in
            // either case the button is released and its pointer id reset to -1.
            case MotionEvent.ACTION_UP:
                mPointerId = event.getPointerId(0);
                x = (int) Utils.toFixedX((int) event.getX());
                y = (int) Utils.toFixedY((int) event.getY());
                if (mButton01.mPointerId == mPointerId) {
                    if (mButton01.isSelected(x, y)) {
                        mButton01_DOWN(x, y);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    if (mButton02.isSelected(x, y)) {
                        mButton02_DOWN(x, y);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                // Commits or clears the scroll before the rows are tested, so the tap test below
                // sees the rows' final positions along with this gesture's isListDrag value.
                if (mButton03.mPointerId == mPointerId) {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }

                // First pass: finds a row pressed by this pointer and released over itself while
                // not dragging; in single-choice mode, finding one decides whether the other
                // checks are cleared.
                int fi = -1;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected(x, y)) {
                            if (!isListDrag)
                                fi = i;
                        }
                    }
                }

                // Second pass applies the tap and recounts checks in one sweep; each row is
                // counted after its own update.
                int count = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    // Single choice with a valid tap: every row is unchecked as the sweep reaches
                    // it, and the tapped row is then toggled on. With row 3 checked and row 5
                    // tapped, i = 5 unchecks and toggles row 5 on and i = 3 unchecks row 3, so the
                    // count ends at 1; tapping the row already checked leaves it checked.
                    if (!isListDrag && mMaxCnt == 1 && fi != -1) {
                        Button_List.get(i).setIsChecked(false);
                    }
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected(x, y) && !isListDrag) {
                            if (mMaxCnt == 1) {
                                SoundManager.getInstance().play(1101);
                                Button_List.get(i).setToggle();
                            } else if (mCurrentCnt >= mMaxCnt) {

                                if (Button_List.get(i).getIsChecked()) {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                } else {
                                    SoundManager.getInstance().play(2);
                                }

                            } else {
                                SoundManager.getInstance().play(1101);
                                Button_List.get(i).setToggle();
                            }
                        }
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }

                    if (Button_List.get(i).getIsChecked()) {
                        count++;
                    }
                }

                // Kept for the limit test on the next release and for the counter in Draw.
                mCurrentCnt = count;

                if (mButton11.mPointerId == mPointerId) {
                    if (mButton11.isSelected(x, y)) {
                        mButton11_DOWN(x, y);
                    }
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == mPointerId) {
                    if (mButton12.isSelected(x, y)) {
                        mButton12_DOWN(x, y);
                    }
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == mPointerId) {
                    if (mButton13.isSelected(x, y)) {
                        mButton13_DOWN(x, y);
                    }
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == mPointerId) {
                    if (mButton14.isSelected(x, y)) {
                        mButton14_DOWN(x, y);
                    }
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == mPointerId) {
                    if (mButton15.isSelected(x, y)) {
                        mButton15_DOWN(x, y);
                    }
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == mPointerId) {
                    if (mButton16.isSelected(x, y)) {
                        mButton16_DOWN(x, y);
                    }
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == mPointerId) {
                    if (mButton17.isSelected(x, y)) {
                        mButton17_DOWN(x, y);
                    }
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == mPointerId) {
                    if (mButton18.isSelected(x, y)) {
                        mButton18_DOWN(x, y);
                    }
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }
                break;

            // Same handling as ACTION_UP, but for whichever finger lifts while another stays down,
            // located through the decoded pointer index.
            case MotionEvent.ACTION_POINTER_UP:

                pIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = event.getPointerId(pIndex);
                x = (int) Utils.toFixedX((int) event.getX(pIndex));
                y = (int) Utils.toFixedY((int) event.getY(pIndex));
                if (mButton01.mPointerId == mPointerId) {
                    if (mButton01.isSelected(x, y)) {
                        mButton01_DOWN(x, y);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    if (mButton02.isSelected(x, y)) {
                        mButton02_DOWN(x, y);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == mPointerId) {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }

                // These reuse the locals declared under ACTION_UP, since a switch body is one
                // scope; both are reassigned before use here.
                fi = -1;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected(x, y)) {
                            if (!isListDrag)
                                fi = i;
                        }
                    }
                }

                count = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (!isListDrag && mMaxCnt == 1 && fi != -1) {
                        Button_List.get(i).setIsChecked(false);
                    }
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected(x, y) && !isListDrag) {
                            if (mMaxCnt == 1) {
                                SoundManager.getInstance().play(1101);
                                Button_List.get(i).setToggle();
                            } else if (mCurrentCnt >= mMaxCnt) {

                                if (Button_List.get(i).getIsChecked()) {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                } else {
                                    SoundManager.getInstance().play(2);
                                }

                            } else {
                                SoundManager.getInstance().play(1101);
                                Button_List.get(i).setToggle();
                            }
                        }
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }

                    if (Button_List.get(i).getIsChecked()) {
                        count++;
                    }
                }

                mCurrentCnt = count;

                if (mButton11.mPointerId == mPointerId) {
                    if (mButton11.isSelected(x, y)) {
                        mButton11_DOWN(x, y);
                    }
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == mPointerId) {
                    if (mButton12.isSelected(x, y)) {
                        mButton12_DOWN(x, y);
                    }
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == mPointerId) {
                    if (mButton13.isSelected(x, y)) {
                        mButton13_DOWN(x, y);
                    }
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == mPointerId) {
                    if (mButton14.isSelected(x, y)) {
                        mButton14_DOWN(x, y);
                    }
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == mPointerId) {
                    if (mButton15.isSelected(x, y)) {
                        mButton15_DOWN(x, y);
                    }
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == mPointerId) {
                    if (mButton16.isSelected(x, y)) {
                        mButton16_DOWN(x, y);
                    }
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == mPointerId) {
                    if (mButton17.isSelected(x, y)) {
                        mButton17_DOWN(x, y);
                    }
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == mPointerId) {
                    if (mButton18.isSelected(x, y)) {
                        mButton18_DOWN(x, y);
                    }
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }

                break;

            // Cancel releases every button and row owned by the first pointer without firing
            // anything, and still ends the list gesture through stopControl, so any drag offset is
            // committed or cleared.
            case MotionEvent.ACTION_CANCEL:

                mPointerId = event.getPointerId(0);
                x = (int) Utils.toFixedX((int) event.getX());
                y = (int) Utils.toFixedY((int) event.getY());
                if (mButton01.mPointerId == mPointerId) {
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == mPointerId) {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                }
                if (mButton11.mPointerId == mPointerId) {
                    mButton11.setIsSelect(false);
                    mButton11.mPointerId = -1;
                }
                if (mButton12.mPointerId == mPointerId) {
                    mButton12.setIsSelect(false);
                    mButton12.mPointerId = -1;
                }
                if (mButton13.mPointerId == mPointerId) {
                    mButton13.setIsSelect(false);
                    mButton13.mPointerId = -1;
                }
                if (mButton14.mPointerId == mPointerId) {
                    mButton14.setIsSelect(false);
                    mButton14.mPointerId = -1;
                }
                if (mButton15.mPointerId == mPointerId) {
                    mButton15.setIsSelect(false);
                    mButton15.mPointerId = -1;
                }
                if (mButton16.mPointerId == mPointerId) {
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == mPointerId) {
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                if (mButton18.mPointerId == mPointerId) {
                    mButton18.setIsSelect(false);
                    mButton18.mPointerId = -1;
                }
        }

        return true;
    }

    /**
     * Begins a list gesture at (x, y); clearing isListDrag here is what lets the next release
     * count as a tap.
     */
    public void startControl(int x, int y) {
        isListDrag = false;
        first_x = x;
        first_y = y;
    }

    /**
     * Dead zone in pixels: vertical movement up to this size neither scrolls nor counts as a drag,
     * and beyond it the first 30 pixels are subtracted from the scroll.
     */
    int move_degree = 30;

    /**
     * Previews the drag without moving rows for good: the same offset goes into every row's mY2,
     * while the committed positions in mY stay untouched until stopControl.
     */
    public void moveControl(int x, int y) {
        // Finger moved down more than 30: first_y 200 and y 260 give -60, so mY2 = -(-60 + 30) =
        // 30 and rows shift 30 down. The else branch mirrors it: y 140 gives 60 and mY2 = -(60 -
        // 30) = -30. Inside the dead zone mY2 keeps its previous value.
        if (first_y - y < move_degree * -1) {
            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - y + move_degree);
            }
        } else if (first_y - y >= move_degree) {
            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - y - move_degree);
            }
        }

        if (Button_List_Sort.size() > 0) {
            // Maps how far the top row (committed y plus offset) sits above the window top onto
            // the track: pixels / rowHeight gives rows scrolled, times (scrollHeight - scrollSize)
            // / (rows - rowSize) track pixels per row. With 12 rows, 156.5 free track pixels over
            // 6 rows is about 26.1 per row, so a top row 120 pixels up puts the thumb at about
            // 52.2.
            scrollPos = (float) (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (Button_List_Sort.size() * 1.0f - rowSize) / (rowHeight * 1.0f));
            // Clamped to the track ends; reaching either end sets ScrollBarColor so Draw shows the
            // highlight.
            if (scrollPos <= 0) {
                scrollPos = 0;
                ScrollBarColor = true;
            } else if (scrollPos >= scrollHeight - scrollSize) {
                scrollPos = scrollHeight - scrollSize;
                ScrollBarColor = true;
            } else
                ScrollBarColor = false;
        }
    }

    /**
     * Ends a gesture at (x, y): a drag beyond the dead zone is committed into each row's mY using
     * the same offset moveControl previewed, then snapped back if it overshot; a smaller movement
     * only drops the preview offset.
     */
    public void stopControl(int x, int y) {
        if (first_y - y < move_degree * -1) {
            int third_y = 0;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - y + move_degree));
                if (i == 0)
                    third_y = Button_List_Sort.get(i).mY;
            }
            // Pulled down past the top: if row 0 now sits below the window top, every row goes
            // back to slot i at mY + 75 + 60 * i.
            if (third_y > mY + rowTop) {
                for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                    Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * i);
                }
            }
        } else if (first_y - y >= move_degree) {
            int third_y = 0;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - y - move_degree));
                // third_y takes the last row's committed y, which detects overshoot at the bottom.
                if (i == Button_List_Sort.size() - 1)
                    third_y = Button_List_Sort.get(i).mY;

            }

            // Pushed up too far: the last row lies above the bottom slot at mY + 375.
            if (third_y < mY + rowTop + rowHeight * (rowSize - 1)) {

                // Fewer than six rows cannot fill the window, so they return to the top-aligned
                // layout.
                if (Button_List_Sort.size() < rowSize) {
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * i);
                    }

                } else {
                    // Otherwise the last row is aligned to the bottom slot: with 10 rows, row 9
                    // gets slot 9 - 4 = 5 (mY + 375) and row 0 gets slot -4, 240 pixels above the
                    // window top.
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * (i - (Button_List_Sort.size() - rowSize)));
                    }
                }

            }

        } else {
            // Movement within the dead zone: nothing is committed, and any preview offset is
            // removed.
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
            }
        }
        // -1 marks that no gesture is in progress.
        first_x = -1;
        first_y = -1;

        if (Button_List_Sort.size() > 0) {
            // Recomputed from the committed positions; unlike in moveControl, this value is not
            // clamped.
            scrollPos = (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (Button_List_Sort.size() * 1.0f - rowSize) / (rowHeight * 1.0f));
        }

        // The thumb highlight always ends with the gesture.
        ScrollBarColor = false;
    }

    /**
     * Confirm: rebuilds the result on every press by walking the rows from last to first, passing
     * each checked row's getkey01, parsed as an int, to MainData according to mGubun, and counting
     * the checked rows. Only a count within mMinCnt..mMaxCnt reports 1 to the parent; otherwise
     * the list is emptied again, a different sound plays, and the parent is not notified.
     */
    public void mButton01_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            MainData.General_List_Input01.clear();

            int count = 0;

            for (int i = Button_List.size() - 1; i >= 0; i--) {
                if (Button_List.get(i).getIsChecked()) {
                    if (mGubun == 1) {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
                        Log.e("Error", Button_List.get(i).getkey01());
                    } else if (mGubun == 2) {
                        // For 2, 3 and 4 one field is overwritten per checked row; because rows
                        // are walked backwards, when several are checked the lowest-index row is
                        // the value left.
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    } else if (mGubun == 3) {
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    } else if (mGubun == 4) {
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    } else {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
                    }
                    count++;
                }
            }
            // With mMinCnt 1 and mMaxCnt 5, one to five checked rows are accepted and zero is
            // rejected.
            if (count >= mMinCnt && count <= mMaxCnt) {

                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);

            } else {
                MainData.General_List_Input01.clear();
                SoundManager.getInstance().play(2);
            }


            // Re-enables every action button 50 ms later on tmpTimer's thread; presses in between
            // are ignored without a sound.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancel: tells the parent with data 2 and leaves MainData as it is.
     */
    public void mButton02_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Plays only the sound; it sorts nothing but still starts the debounce window.
     */
    public void mButton11_DOWN(int x, int y) {
        if (!mButton_limit) {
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
     * Header actions share one pattern: debounce, sound, then Data_Sort with the header's key;
     * this one uses key 1.
     */
    public void mButton12_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton13_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton14_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton15_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton16_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton17_DOWN(int x, int y) {
        if (!mButton_limit) {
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

    public void mButton18_DOWN(int x, int y) {
        if (!mButton_limit) {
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
     * Key of the last sort applied in its first direction; 0 means the next sort of any key starts
     * in its first direction.
     */
    int pre_sort_gubun = 0;

    /**
     * Reorders Button_List_Sort by one column, lays the rows out again from the top and resets the
     * scroll. Pressing the same header twice in a row reverses the order, and a third press starts
     * over: for key 3 that gives descending, ascending, descending.
     */
    public void Data_Sort(int sort_gubun) {

        try {
            // Default comparator on the value01 text; unlisted keys use it, and key 1 builds an
            // identical one.
            Comparator<ListButton01> comparator = new Comparator<ListButton01>() {
                @Override
                public int compare(final ListButton01 object1, final ListButton01 object2) {
                    return (object1.value01.compareTo(object2.value01));
                }
            };

            if (sort_gubun == 1) { // 장수 이름 순서
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        return (object1.value01.compareTo(object2.value01));
                    }
                };
            } else if (sort_gubun == 2) { // 충성순
                // Numeric keys compare descending: returning 1 when the first value is smaller
                // puts larger values first.
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        // The '-' placeholder becomes 0 before parsing, so rows without a shown
                        // value sort as 0. Any text that still fails to parse throws and ends
                        // Data_Sort through the catch, before positions or pre_sort_gubun are
                        // updated.
                        if (Integer.parseInt(object1.value02.replaceAll("-", "0")) < Integer.parseInt(object2.value02.replaceAll("-", "0")))
                            return 1;
                        if (Integer.parseInt(object1.value02.replaceAll("-", "0")) > Integer.parseInt(object2.value02.replaceAll("-", "0")))
                            return -1;
                        return 0;
                    }
                };
            } else if (sort_gubun == 3) { // 지력순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        if (Integer.parseInt(object1.value03.replaceAll(",", "")) < Integer.parseInt(object2.value03.replaceAll(",", "")))
                            return 1;
                        if (Integer.parseInt(object1.value03.replaceAll(",", "")) > Integer.parseInt(object2.value03.replaceAll(",", "")))
                            return -1;
                        return 0;
                    }
                };
            } else if (sort_gubun == 4) { // 무력 순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        if (Integer.parseInt(object1.value04.replaceAll(",", "")) < Integer.parseInt(object2.value04.replaceAll(",", "")))
                            return 1;
                        if (Integer.parseInt(object1.value04.replaceAll(",", "")) > Integer.parseInt(object2.value04.replaceAll(",", "")))
                            return -1;
                        return 0;
                    }
                };
            } else if (sort_gubun == 5) { // 통솔 순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        if (Integer.parseInt(object1.value05.replaceAll(",", "")) < Integer.parseInt(object2.value05.replaceAll(",", "")))
                            return 1;
                        if (Integer.parseInt(object1.value05.replaceAll(",", "")) > Integer.parseInt(object2.value05.replaceAll(",", "")))
                            return -1;
                        return 0;
                    }
                };
            } else if (sort_gubun == 6) { // 병사 순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        // Strips comma grouping and the '-' placeholder, so a text such as 1,200
                        // parses as 1200.
                        if (Integer.parseInt(object1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(object2.value06.replaceAll(",", "").replaceAll("-", "0")))
                            return 1;
                        if (Integer.parseInt(object1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(object2.value06.replaceAll(",", "").replaceAll("-", "0")))
                            return -1;
                        return 0;
                    }
                };
            } else if (sort_gubun == 7) { // 레벨 순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        // Unlike the other numeric keys, this one compares ascending through
                        // Integer.compare, after removing the 'Lv.' prefix, so 'Lv.-' parses as 0.
                        return Integer.compare(Integer.parseInt(object1.value07.replace("Lv.", "").replace("-", "0")), Integer.parseInt(object2.value07.replace("Lv.", "").replace("-", "0")));
                    }
                };
            } else if (sort_gubun == 8) { // 경험치 순
                comparator = new Comparator<ListButton01>() {
                    @Override
                    public int compare(final ListButton01 object1, final ListButton01 object2) {
                        if (Integer.parseInt(object1.value08.replaceAll(",", "")) < Integer.parseInt(object2.value08.replaceAll(",", "")))
                            return 1;
                        if (Integer.parseInt(object1.value08.replaceAll(",", "")) > Integer.parseInt(object2.value08.replaceAll(",", "")))
                            return -1;
                        return 0;
                    }
                };
            }
            // Collections.sort is stable, so rows with equal keys keep their current relative
            // order.
            Collections.sort(Button_List_Sort, comparator);

            // A repeat of the previous key reverses the freshly sorted list, so the second press
            // shows the opposite direction.
            if (pre_sort_gubun == sort_gubun) {
                Collections.reverse(Button_List_Sort);
            }

            int pre_i = 0;

            // Each row is placed at slot pre_i of the new order, starting at the window top, with
            // any drag offset cleared.
            for (ListButton01 button : Button_List_Sort) {
                button.Move(button.mX, mY + rowTop + rowHeight * pre_i);
                button.mY2 = 0;
                pre_i++;
            }
            // A zero-length gesture: moveControl(0, 0) recomputes and clamps scrollPos for the
            // top-aligned rows, and stopControl(0, 0) takes its dead-zone branch, resets first_y
            // and clears the highlight.
            startControl(0, 0);
            moveControl(0, 0);
            stopControl(0, 0);

            // Resetting to 0 after a reversal makes the next press of the same header sort in the
            // first direction again.
            if (pre_sort_gubun == sort_gubun) {
                pre_sort_gubun = 0;
            } else {
                pre_sort_gubun = sort_gubun;
            }

        } catch (Exception e) {
        }
    }


    /**
     * Called by a window this popup was given to as its ReturnWindow: for proc codes 1 and 2,
     * either answer removes the last entry of MainData.Popup_List when that list is not empty;
     * other codes do nothing.
     */
    @Override
    public void returnMessage(int proc_code, int data) {

        if (proc_code == 1) {
            if (data == 1) // 예
            {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            } else if (data == 2) // 아니오
            {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
        } else if (proc_code == 2) {
            if (data == 1) // 예
            {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            } else if (data == 2) // 아니오
            {
                if (MainData.Popup_List.size() > 0)
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
        }
    }

    @Override
    public void Init() {

    }

    public void Destory() {

    }
}
