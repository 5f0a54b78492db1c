/*
 * Shows a scrollable, checkable list of up to 50 generals read from the v1_general view, whose
 * name is suffixed with GameControl.LANGUAGE_DB, and reports the player's choice to the parent
 * ReturnWindow under mProc_code. The constructor runs the query, builds one ListButton01 per row
 * and sizes the scroll thumb. After that, Draw and Update run each frame, and onTouchEvent routes
 * presses to the confirm and cancel buttons, the list area and the column headers. Dragging goes
 * through startControl, moveControl and stopControl, which share first_y, isListDrag and the rows'
 * mY2 offsets; Data_Sort reuses that same sequence to reset the thumb. With mMaxCnt of 1, a tap
 * opens a GenView01Popup whose answer comes back through returnMessage with code -1.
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
 * Implements CommonPopup for drawing and input, and ReturnWindow so the detail popup it opens can
 * report back to it.
 */
public class GenList02Popup implements CommonPopup, ReturnWindow
{
    /**
     * One Timer shared by every instance. Each button handler schedules a task on it that clears
     * mButton_limit after mButton_limit_time milliseconds. java.util.Timer runs those tasks one
     * after another on its single background thread.
     */
    public static Timer tmpTimer = new Timer();

    /**
     * Set at the end of the constructor; Draw and Update return at once while it is false.
     */
    private boolean mIsDraw = false;
    Bitmap mBitmap3 = ImageManager.getBG();

    /**
     * Rows in query order. Drawing, hit testing, check counting and the confirm handler all walk
     * this list.
     */
    public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
    /**
     * Holds the same row objects as Button_List, added once after the query. Data_Sort reorders
     * only this list, and the drag methods use its order to find the first and last row on screen.
     * Because both lists share the objects, a row moved through this list is drawn and hit-tested
     * at its new place through Button_List.
     */
    public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
    /**
     * Passed back unchanged as procCode in both calls to the parent's returnMessage.
     */
    int mProc_code = 0;
    DBRsBuffer rs = new DBRsBuffer();
    /**
     * Chooses the WHERE clause of the constructor's query; the branches there list the cases.
     */
    public int	mGubun = 1;

    /**
     * True while a drag holds the scroll thumb against either end of the track. Draw then uses the
     * ScrollBar04/06 paints instead of 03/05. stopControl turns it off again.
     */
    boolean ScrollBarColor = false;
    float scrollHeight = 313f; //스크롤바 실제 높이
    /**
     * Thumb length in pixels: rowSize divided by the row count, times scrollHeight. It is 0 when
     * every row fits.
     */
    float scrollSize = 0f;
    /**
     * Thumb offset from the top of the track. moveControl keeps it between 0 and scrollHeight -
     * scrollSize.
     */
    float scrollPos = 0f;

    /**
     * Row geometry relative to mX/mY: the list starts 75 px below the popup top and 20 px in from
     * its left edge, and each row is 900 by 60 px.
     */
    int rowTop = 75;
    int rowLeft = 20;
    int rowHeight = 60;
    int rowWidth = 900;
    /**
     * Number of rows that fit the visible band, 6 * 60 = 360 px. It also sets the thumb ratio and
     * the bottom alignment in stopControl.
     */
    int rowSize = 6;

    /**
     * Selection bounds; the constructor overwrites both. mButton01_DOWN accepts a count only
     * inside [mMinCnt, mMaxCnt], and an mMaxCnt of 1 switches taps to single choice with a detail
     * popup.
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    /**
     * Checked-row count, recomputed after every release. The next tap compares it with mMaxCnt to
     * decide whether another row may be checked.
     */
    int mCurrentCnt = 0;
    /**
     * The constructor replaces both strings: the first with the caller's prompt, drawn under the
     * list, and the second with a language-table entry, drawn when the query returned no rows.
     */
    String Str_Message = "장수를 선택 하세요.";
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";

    /**
     * Frame counter. Draw counts it up to tmp_delay_Limit before painting anything, and
     * onTouchEvent ignores every event until then, so the first five Draw calls show nothing and
     * touches during them have no effect.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;

    /**
     * True when the latest press or release landed inside the popup rectangle. Releasing the press
     * that began on the full-screen panel cancels the popup only while this is false.
     */
    boolean NonFull = false;
    /**
     * Receives this popup's result through returnMessage.
     */
    ReturnWindow mParentWindow;

    /**
     * Popup origin and size. The child buttons and rows are laid out from these once, in the
     * constructor.
     */
    public int mX, mY, mWidth, mHeight;

    private Bitmap mBitmap;
    private Bitmap mBitmap_blank;

    /**
     * mPanel0000 covers the whole 1280x720 area and mPanel0001 the popup rectangle. Neither is
     * drawn; they only serve the outside-tap test in onTouchEvent.
     */
    MenuButton mPanel0000;
    MenuButton mPanel0001;
    /**
     * Confirm and cancel buttons under the list, handled by mButton01_DOWN and mButton02_DOWN.
     */
    CommonButton mButton01;
    CommonButton mButton02;
    /**
     * mButton03 is the undrawn hit area over the visible rows, where list presses and drags start.
     * mButton04, mButton05 and mButton06 are the top image, the bottom image and the scrollbar
     * track drawn around the list.
     */
    MenuButton mButton03;
    MenuButton mButton04;
    MenuButton mButton05;
    MenuButton mButton06;
    /**
     * Column headers. Every header except mButton11 re-sorts the list through Data_Sort. On
     * screen, mButton18 sits between mButton12 and mButton13.
     */
    CommonButton mButton11;
    CommonButton mButton12;
    CommonButton mButton18;
    CommonButton mButton13;
    CommonButton mButton14;
    CommonButton mButton15;
    CommonButton mButton16;
    CommonButton mButton17;
    /**
     * Looping sprite drawn beside the prompt text.
     */
    SkillEffect prompt_SkillEffect;
    int mPointerId = -1;
    /**
     * Debounce flag, set by every *_DOWN handler and cleared by a tmpTimer task. It is volatile
     * because that task runs on the Timer thread while touch handling reads the flag.
     */
    volatile boolean mButton_limit = false;
    /**
     * Debounce window in milliseconds, passed to tmpTimer.schedule.
     */
    int mButton_limit_time = 50;

    /**
     * Builds the whole popup in one pass: loads images, lays out every control from X and Y, runs
     * the query, creates the rows, sizes the thumb, and finally enables drawing. minCnt and maxCnt
     * bound the accepted selection, gubun picks the query, and str_message is the prompt shown
     * under the list.
     */
    public GenList02Popup(ReturnWindow Parent, int proc_code, int X, int Y, int WIDTH, int HEIGHT, int minCnt, int maxCnt, int gubun, String str_message){
        mParentWindow = Parent;
        mProc_code = proc_code;
        mX = X;
        mY = Y;
        mWidth = WIDTH;
        mHeight = HEIGHT;
        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
        mGubun = gubun;
        mMinCnt = minCnt;
        mMaxCnt = maxCnt;
        Str_Message = str_message;
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        mPanel0000 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);
        mPanel0001 = new MenuButton(2, mX, mY, mWidth, mHeight, null, null, null);

        // Confirm and cancel sit 437 px below the popup top, 210 px apart. Their labels come from
        // the language table.
        mButton01 = new CommonButton(1, mX + 265, (mY + 437), 180, 80,
                90,50,  ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,  LanguageManager.getInstance().get("89901"),
                0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mButton02 = new CommonButton(2, mX + 475, (mY + 437), 180, 80,
                90,50,  ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,  LanguageManager.getInstance().get("89902"),
                0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mButton01.setIsDisable(true);
        mButton02.setIsDisable(false);
        // List hit area at the same origin as the first row: 900 wide and rowHeight * rowSize =
        // 360 tall.
        mButton03 = new MenuButton(3, mX + rowLeft, (mY + rowTop), rowWidth, (rowHeight * rowSize), null, null, null);
        mButton04 = new MenuButton(4, mX + 0       , (mY + 0), 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, mX + 0       , (mY + 435), 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Scrollbar track placed 4 px right of the rows, at mX + 924, and one pixel below the list
        // top.
        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, (mY + rowTop + 1), 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
        // Header x offsets add up the widths of the columns to their left: 28, 86, 335, 427, 519,
        // 611, 703 and 795 px from mX, for buttons 11, 12, 18, 13, 14, 15, 16 and 17 in that
        // order.
        mButton11 = new CommonButton(11,         mX + 28     , (mY + 23), 54, 49, 0, 0, null, null, null, null, 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
        mButton12 = new CommonButton(12, mX + 28+ 58     , (mY + 23), 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89905"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
        mButton18 = new CommonButton(18, mX + 28+ 58 +249 , (mY + 23), 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89906"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton13 = new CommonButton(13, mX + 28+ 58 +249 +92, (mY + 23), 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89907"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton14 = new CommonButton(14, mX + 28+ 58 +249 +92 +92, (mY + 23), 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89908"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton15 = new CommonButton(15, mX + 28+ 58 +249 +92 +92 +92, (mY + 23), 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89909"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton16 = new CommonButton(16, mX + 28+ 58 +249 +92 +92 +92 +92, (mY + 23), 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89910"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton17 = new CommonButton(17, mX + 28+ 58 +249 +92 +92 +92 +92 +92, (mY + 23), 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89911"), 0, 0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);

        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        // Places the sprite at (mX + 43, mY + 546), beside the prompt text drawn at mY + 565.
        // isLooped keeps it animating.
        prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
        prompt_SkillEffect.isLooped = true;

        // Starts from an empty list and creates the DBHelper that runs the single query below.
        Button_List.clear();
        m_helper = new DBHelper();
        // mGubun 2 lists the city in MainData.City_Input01. A value of 1, or any other value but 3,
        // uses MainData.Sel_Region.
        if (mGubun == 1) {
            // Every branch returns at most 50 rows. The status-filtered queries put STATUS 1 rows
            // before STATUS 2 rows, then sort by job and war, both descending.
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status" +
                    " from v1_general"+"_" + GameControl.LANGUAGE_DB +" where city_sn = "+ MainData.Sel_Region+" AND STATUS IN (1,2) order by status asc, job desc, war desc limit 50");

        }else if (mGubun == 2) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status" +
                    " from v1_general"+"_" + GameControl.LANGUAGE_DB +" where city_sn = "+ MainData.City_Input01+" AND STATUS IN (1,2) order by status asc, job desc, war desc limit 50");

        }else if (mGubun == 3) {
            // mGubun 3 lists the generals serving the selected city's ruler, in every city.
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status" +
                    " from v1_general_" + GameControl.LANGUAGE_DB + " where ruler_sn = ? AND STATUS = 1 order by job desc, war desc limit 50", new String[] { "" + MainData.Ruler });

        }else {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status " +
                    " from v1_general"+"_" + GameControl.LANGUAGE_DB +" where city_sn = "+ MainData.Sel_Region+" AND STATUS IN (1,2) order by status asc, job desc, war desc limit 50");
        }

        // i is both the row index and its slot. Row i starts at mY + rowTop + rowHeight * i, so
        // with mY of 0 the rows sit at 75, 135, 195 and so on. Rows after the sixth start below
        // the visible band until the list is dragged.
        int i = 0;
        // A null result set gives an empty list, which Draw reports with Str_Message_NA.
        while(rs != null && rs.next()) {
            String p1;
            String p2;
            String p3;
            // JOB and STATUS decide three display strings. Rows with JOB 9 show '-' in place of
            // loyalty but keep level and men. Other rows with STATUS 1 show all three, and every
            // remaining row shows '-' for all three. The comparators in Data_Sort strip ',' and
            // turn '-' into 0 before parsing.
            if (rs.getInt("JOB") == 9) {
                p1 = "-";
                p2 = "Lv." + rs.getString("LV");
                p3 = StringLibrary.N_NumberComma(rs.getInt("MEN"));
            }else {

                if (rs.getInt("STATUS") == 1) {

                    p1 = rs.getString("RULER_LOYALTY");
                    p2 = "Lv." + rs.getString("LV");
                    p3 = StringLibrary.N_NumberComma(rs.getInt("MEN"));
                } else {

                    p1 = "-";
                    p2 = "-";
                    p3 = "-";
                }
            }

            // Each row gets its slot y plus a band running from one row above the list top to the
            // bottom of the visible rows, 15 to 435 when mY is 0. Every value is turned into text
            // with "" + ..., so a null column becomes the text null.
            Button_List.add(new ListButton01(i, (mX + rowLeft), (mY + rowTop +rowHeight*i), rowWidth, rowHeight, (mY + rowTop) - rowHeight, (mY + rowTop + (rowSize * rowHeight)), ""+rs.getString("NAME"),"" +p1,
                    "" + rs.getString("INTELLIGENT"), "" + rs.getString("WAR"), "" + rs.getString("CHR"), p3, p2,  "" + rs.getString("EXP"), ""+rs.getString("SN"), "0") );

            i++;
        }


        // Adds references only, so sorting never creates or loses rows.
        Button_List_Sort.addAll(Button_List);
        // Thumb length example: with 20 rows, 6 / 20 * 313 = 93.9 px. With six rows or fewer the
        // product reaches scrollHeight, so the thumb is 0. Float division means an empty list does
        // not throw: 6 / 0 gives Infinity, which also takes the first branch.
        if (((float)rowSize / (float)Button_List.size() )*scrollHeight >= scrollHeight) {
            scrollSize = 0f;
        }else {
            scrollSize = ((float)rowSize / (float)Button_List.size() )*scrollHeight;
        }


        // Drawing is switched on last, once the rows and the thumb exist.
        ScrollBarColor = false;
        mIsDraw = true;
    }

    /**
     * Only mX and mY change. The buttons, rows and sprite keep the coordinates computed in the
     * constructor, while Draw reads mX and mY directly for the background, list backing, thumb and
     * texts.
     */
    public void Move(int x, int y)
    {
        mX = x;
        mY = y;
    }
    /**
     * Skips the first tmp_delay_Limit frames, then paints back to front: a full-screen dim, the
     * popup base, the list backing, the rows, the frame images and buttons, the thumb, the headers
     * and the texts. mButton04 and mButton05 are painted after the rows, over the strips above and
     * below the visible band.
     */
    @Override
    public void Draw(Canvas canvas) {
        if (mIsDraw == false) return;

        if (tmp_delay_inc < tmp_delay_Limit) tmp_delay_inc++;
        else {

            // Dims the whole fixed-size screen beneath the popup.
            canvas.drawRect(0 ,0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

            // 팝업창 배경
            canvas.drawBitmap(mBitmap, mX, mY, null);
            // 장수 리스트 배경
            canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
            // 장수 리스트
            for (ListButton01 item : Button_List) item.draw(canvas);

            mButton04.draw(canvas);
            mButton05.draw(canvas);
            mButton01.draw(canvas);
            mButton02.draw(canvas);

            // The track image goes down first and the thumb on top of it. The thumb spans x from
            // mX + 927 to mX + 946 and y from mY + rowTop + 26 + scrollPos down by scrollSize, so
            // a zero scrollSize gives an empty rectangle.
            mButton06.draw(canvas);

            //스크롤 바 그리기
            if (ScrollBarColor  && isListDrag ) {
                // Both branches paint the same rectangle twice with two paints. The 04/06 pair is
                // used only while a drag holds the thumb at an end.
                canvas.drawRect(mX + rowWidth + 23 + 4 , mY + rowTop + 22 + 4 + (int)scrollPos , mX + rowWidth + 23+ 19 + 4  , mY + rowTop + 22 + (int)scrollSize + 4 + (int)scrollPos , ResourceManager.ScrollBar04);
                canvas.drawRect(mX + rowWidth + 23 + 4 , mY + rowTop + 22 + 4 + (int)scrollPos , mX + rowWidth + 23+ 19 + 4 , mY + rowTop + 22 + (int)scrollSize + 4 + (int)scrollPos , ResourceManager.ScrollBar06);
            }else{
                canvas.drawRect(mX + rowWidth + 23 + 4 , mY + rowTop + 22 + 4 + (int)scrollPos , mX + rowWidth + 23+ 19 + 4  , mY + rowTop + 22 + (int)scrollSize + 4 + (int)scrollPos, ResourceManager.ScrollBar03);
                canvas.drawRect(mX + rowWidth + 23 + 4 , mY + rowTop + 22 + 4 + (int)scrollPos , mX + rowWidth + 23+ 19 + 4 , mY + rowTop + 22 + (int)scrollSize + 4 + (int)scrollPos, ResourceManager.ScrollBar05);
            }

            // 헤더 그리기
            mButton11.draw(canvas);
            mButton12.draw(canvas);
            mButton18.draw(canvas);

            mButton13.draw(canvas);
            mButton14.draw(canvas);
            mButton15.draw(canvas);
            mButton16.draw(canvas);
            mButton17.draw(canvas);

            // The prompt is centred near the bottom image at mY + 565. The empty-list notice uses
            // the same x at mY + 125, inside the first row slot.
            canvas.drawText("" +Str_Message, mX + mWidth /2 -20, mY + 565, ResourceManager.MenuString11);

            if (Button_List.size() == 0) canvas.drawText("" +Str_Message_NA, mX + mWidth /2 -20, mY + 125, ResourceManager.MenuString11);

            // The prompt sprite is drawn only while MainData.Popup_List holds fewer than three
            // entries.
            if (MainData.Popup_List.size() < 3) prompt_SkillEffect.Draw(canvas);
        }

    }

    /**
     * Once the popup is built, advances the prompt sprite's animation by elapsedTime. The rows
     * need no per-frame update.
     */
    @Override
    public void Update(long elapsedTime) {
        if (mIsDraw == false) return;
        prompt_SkillEffect.Update(elapsedTime);
    }

    @Override
    public void Init(){

    }

    public void Destory(){

    }

    /**
     * Returns true for every event, including those arriving during the opening delay. Each
     * control remembers the pointer id that pressed it, and MOVE and UP act on a control only for
     * that same id. So a control fires only when one finger both presses and releases on it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (tmp_delay_inc < tmp_delay_Limit) return true;

        int pointerId;
        int pointerIndex;
        float x;
        float y;
        // ACTION_MASK drops the pointer-index bits, so multi-touch presses and releases arrive as
        // the POINTER_DOWN and POINTER_UP cases.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                pointerId = e.getPointerId(0);
                // Raw coordinates are converted with Utils.toFixedX/Y, and every hit test below
                // compares against the converted values.
                x = Utils.toFixedX((int) e.getX(0));
                // The two panel tests below must stay in this order: the full-screen panel clears
                // NonFull, then a press inside the popup sets it again.
                y = Utils.toFixedY((int) e.getY(0));

                // 팝업창 외부를 눌렀을 경우
                if (mPanel0000.isSelected((int) x, (int) y)) {mPanel0000.mPointerId = pointerId; NonFull = false; }

                // 팝업창을 눌렀는지 체크
                if (mPanel0001.isSelected((int) x, (int) y)) {mPanel0001.mPointerId = pointerId; NonFull = true;}

                if (mButton01.isSelected((int) x, (int) y)) { mButton01.mPointerId = pointerId; mButton01.setIsSelect(true); }
                if (mButton02.isSelected((int) x, (int) y)) { mButton02.mPointerId = pointerId; mButton02.setIsSelect(true); }
                // Rows are hit-tested only when the press falls inside mButton03, so rows scrolled
                // outside the visible band cannot be pressed. The press point is stored first for
                // drag detection.
                if (mButton03.isSelected((int) x, (int) y)) { mButton03.mPointerId = pointerId; startControl((int) x, (int) y);
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (Button_List.get(i).isSelected((int) x, (int) y)) {
                            Button_List.get(i).mPointerId = pointerId; Button_List.get(i).setIsSelect(true);
                        }
                    }
                }

                if (mButton11.isSelected((int) x, (int) y)) { mButton11.mPointerId = pointerId; mButton11.setIsSelect(true); }
                if (mButton12.isSelected((int) x, (int) y)) { mButton12.mPointerId = pointerId; mButton12.setIsSelect(true); }
                if (mButton13.isSelected((int) x, (int) y)) { mButton13.mPointerId = pointerId; mButton13.setIsSelect(true); }
                if (mButton14.isSelected((int) x, (int) y)) { mButton14.mPointerId = pointerId; mButton14.setIsSelect(true); }
                if (mButton15.isSelected((int) x, (int) y)) { mButton15.mPointerId = pointerId; mButton15.setIsSelect(true); }
                if (mButton16.isSelected((int) x, (int) y)) { mButton16.mPointerId = pointerId; mButton16.setIsSelect(true); }
                if (mButton17.isSelected((int) x, (int) y)) { mButton17.mPointerId = pointerId; mButton17.setIsSelect(true); }
                if (mButton18.isSelected((int) x, (int) y)) { mButton18.mPointerId = pointerId; mButton18.setIsSelect(true); }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                // Each pointer in the move event updates only the controls it pressed. A button
                // stays highlighted while its finger remains over it.
                for (int i = 0; i < e.getPointerCount(); i++) {
                    pointerId = e.getPointerId(i);
                    x = Utils.toFixedX((int) e.getX(i));
                    y = Utils.toFixedY((int) e.getY(i));

                    if (mButton01.mPointerId == pointerId) {
                        if (mButton01.isSelected((int) x, (int) y)) { mButton01.setIsSelect(true); } else { mButton01.setIsSelect(false); }
                    }
                    if (mButton02.mPointerId == pointerId) {
                        if (mButton02.isSelected((int) x, (int) y)) { mButton02.setIsSelect(true); } else { mButton02.setIsSelect(false); }
                    }
                    if (mButton03.mPointerId == pointerId) {
                        // Drag offsets apply while the finger moves; the rows get their new
                        // positions only in stopControl.
                        moveControl((int) x, (int) y);
                    }

                    for (int j = Button_List.size() - 1; j >= 0; j--) {
                        if (Button_List.get(j).mPointerId == pointerId) {
                            if (Button_List.get(j).isSelected((int) x, (int) y)) {
                                // Once moveControl has flagged a drag, a row loses its highlight
                                // even under the finger, so a drag does not end as a tap.
                                if (!isListDrag ) {Button_List.get(j).setIsSelect(true); }
                                else { Button_List.get(j).setIsSelect(false); }
                            } else {
                                Button_List.get(j).setIsSelect(false);
                            }
                        }
                    }
                    if (mButton11.mPointerId == pointerId) { if (mButton11.isSelected((int) x, (int) y)) { mButton11.setIsSelect(true); } else { mButton11.setIsSelect(false); } }
                    if (mButton12.mPointerId == pointerId) { if (mButton12.isSelected((int) x, (int) y)) { mButton12.setIsSelect(true); } else { mButton12.setIsSelect(false); } }
                    if (mButton13.mPointerId == pointerId) { if (mButton13.isSelected((int) x, (int) y)) { mButton13.setIsSelect(true); } else { mButton13.setIsSelect(false); } }
                    if (mButton14.mPointerId == pointerId) { if (mButton14.isSelected((int) x, (int) y)) { mButton14.setIsSelect(true); } else { mButton14.setIsSelect(false); } }
                    if (mButton15.mPointerId == pointerId) { if (mButton15.isSelected((int) x, (int) y)) { mButton15.setIsSelect(true); } else { mButton15.setIsSelect(false); } }
                    if (mButton16.mPointerId == pointerId) { if (mButton16.isSelected((int) x, (int) y)) { mButton16.setIsSelect(true); } else { mButton16.setIsSelect(false); } }
                    if (mButton17.mPointerId == pointerId) { if (mButton17.isSelected((int) x, (int) y)) { mButton17.setIsSelect(true); } else { mButton17.setIsSelect(false); } }
                    if (mButton18.mPointerId == pointerId) { if (mButton18.isSelected((int) x, (int) y)) { mButton18.setIsSelect(true); } else { mButton18.setIsSelect(false); } }

                }
            }
            break;

            case MotionEvent.ACTION_UP:
            {
                // ACTION_UP is the last finger lifting, so pointer index 0 is the right one.
                pointerId = e.getPointerId(0);
                x = Utils.toFixedX((int) e.getX(0));
                y = Utils.toFixedY((int) e.getY(0));

                // 팝업창을 눌렀는지 체크
                if (mPanel0001.isSelected((int) x, (int) y)) {NonFull = true;}
                // 팝업창 외부를 눌렀을 경우
                if (mPanel0000.mPointerId == pointerId) {
                    // A release inside the popup has just set NonFull. So a press that began
                    // outside but ends inside the popup does not cancel; otherwise mButton02_DOWN
                    // closes the popup as cancel would.
                    mPanel0000.mPointerId = -1;
                    if (mPanel0000.isSelected((int) x, (int) y) && NonFull == false) mButton02_DOWN((int) x, (int) y);
                }

                // 확인 버튼을 눌렀는지 체크
                if (mButton01.mPointerId == pointerId) {
                    // Confirm fires only if the finger lifts while still over the button. The
                    // button is reset either way.
                    if (mButton01.isSelected((int) x, (int) y)) { mButton01_DOWN((int) x, (int) y);
                    }
                    mButton01.setIsSelect(false); mButton01.mPointerId = -1;
                }
                // 취소 버튼을 눌렀는지 체크
                if (mButton02.mPointerId == pointerId) {
                    if (mButton02.isSelected((int) x, (int) y)) { mButton02_DOWN((int) x, (int) y);
                    }
                    mButton02.setIsSelect(false); mButton02.mPointerId = -1;
                }
                // 리스트 컨트롤로 눌렀는지 체크
                if (mButton03.mPointerId == pointerId) {
                    // stopControl leaves isListDrag as this gesture set it, so the row checks
                    // below still know whether the finger dragged.
                    stopControl((int) x, (int) y);
                    mButton03.mPointerId = -1;
                }

                // checkclick is true when the releasing pointer lifts, without dragging, on a row
                // it pressed. It has to be known before the next loop, which in single-choice mode
                // clears the checks first.
                boolean checkclick = false;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == pointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) { checkclick = true;  }
                    }
                }

                int cntChecked = 0;
                // Walks every row once. In single-choice mode each row is unchecked on its own
                // turn before the tapped row is toggled, so only the tapped row ends up checked.
                // The same loop recounts the checks for mCurrentCnt.
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    // 1개 선택일 때 하나만 체크되도록 초기화함
                    if (isListDrag == false && mMaxCnt == 1 &&  checkclick ) {
                        Button_List.get(i).setIsChecked(false);
                    }

                    if (Button_List.get(i).mPointerId == pointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y)) {
                            // 드래그를 하지 않았다면
                            if (isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    // 입력한 장수의 상세정보 노출
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();

                                    // Pushes the detail popup onto MainData.Popup_List with this
                                    // popup as parent and code -1; returnMessage later removes it.
                                    MainData.Popup_List.add(new GenView01Popup(this, -1, 385, 50, 750, 500, ImageManager.loadBitmap("N_Popup/View_01/Dialog_Base_750x500.png"), Button_List.get(i).getkey01(), "0" , false, false));
                                }else {
                                    // Multi-choice at the limit: a tap may only uncheck a row that
                                    // is already checked, and an unchecked row plays sound 2 and
                                    // stays as it is. For example, with mMaxCnt 5 and five rows
                                    // checked, tapping a sixth changes nothing, while tapping a
                                    // checked one leaves four.
                                    if (mCurrentCnt >= mMaxCnt) {
                                        if (Button_List.get(i).getIsChecked() == true) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(i).setToggle();
                                        }else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }else {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(i).setToggle();
                                    }
                                }
                            }
                        }
                        // Ends the row's press whether or not it toggled.
                        Button_List.get(i).setIsSelect(false); Button_List.get(i).mPointerId = -1;
                    }


                    if (Button_List.get(i).getIsChecked()) {
                        cntChecked++;
                    }
                }
                // 현재 체크된 갯수 저장
                mCurrentCnt = cntChecked;

                // Header taps follow the same press-and-release-on-it rule and lead to the sort
                // handlers.
                if (mButton11.mPointerId == pointerId) { if (mButton11.isSelected((int) x, (int) y)) { mButton11_DOWN((int) x, (int) y); } mButton11.setIsSelect(false); mButton11.mPointerId = -1; }
                if (mButton12.mPointerId == pointerId) { if (mButton12.isSelected((int) x, (int) y)) { mButton12_DOWN((int) x, (int) y); } mButton12.setIsSelect(false); mButton12.mPointerId = -1; }
                if (mButton13.mPointerId == pointerId) { if (mButton13.isSelected((int) x, (int) y)) { mButton13_DOWN((int) x, (int) y); } mButton13.setIsSelect(false); mButton13.mPointerId = -1; }
                if (mButton14.mPointerId == pointerId) { if (mButton14.isSelected((int) x, (int) y)) { mButton14_DOWN((int) x, (int) y); } mButton14.setIsSelect(false); mButton14.mPointerId = -1; }
                if (mButton15.mPointerId == pointerId) { if (mButton15.isSelected((int) x, (int) y)) { mButton15_DOWN((int) x, (int) y); } mButton15.setIsSelect(false); mButton15.mPointerId = -1; }
                if (mButton16.mPointerId == pointerId) { if (mButton16.isSelected((int) x, (int) y)) { mButton16_DOWN((int) x, (int) y); } mButton16.setIsSelect(false); mButton16.mPointerId = -1; }
                if (mButton17.mPointerId == pointerId) { if (mButton17.isSelected((int) x, (int) y)) { mButton17_DOWN((int) x, (int) y); } mButton17.setIsSelect(false); mButton17.mPointerId = -1; }
                if (mButton18.mPointerId == pointerId) { if (mButton18.isSelected((int) x, (int) y)) { mButton18_DOWN((int) x, (int) y); } mButton18.setIsSelect(false); mButton18.mPointerId = -1; }


            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                // No control is assigned to a finger that goes down second, so only the first
                // finger of a gesture can press buttons or rows.
                pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                pointerId = e.getPointerId(pointerIndex);
                x = Utils.toFixedX((int) e.getX(pointerIndex));
                y = Utils.toFixedY((int) e.getY(pointerIndex));
            }
            break;

            case MotionEvent.ACTION_POINTER_UP: {
                // A secondary finger lifting runs the same release logic as ACTION_UP, for its own
                // pointer id. In this path the detail popup is placed at (358, 75).
                pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                pointerId = e.getPointerId(pointerIndex);
                x = Utils.toFixedX((int) e.getX(pointerIndex));
                y = Utils.toFixedY((int) e.getY(pointerIndex));

                // 팝업창을 눌렀는지 체크
                if (mPanel0001.isSelected((int) x, (int) y)) {NonFull = true;}
                // 팝업창 외부를 눌렀을 경우
                if (mPanel0000.mPointerId == pointerId) {
                    mPanel0000.mPointerId = -1;
                    if (mPanel0000.isSelected((int) x, (int) y) && NonFull == false) mButton02_DOWN((int) x, (int) y);
                }

                // 확인 버튼을 눌렀는지 체크
                if (mButton01.mPointerId == pointerId) {
                    if (mButton01.isSelected((int) x, (int) y)) { mButton01_DOWN((int) x, (int) y);
                    }
                    mButton01.setIsSelect(false); mButton01.mPointerId = -1;
                }
                // 취소 버튼을 눌렀는지 체크
                if (mButton02.mPointerId == pointerId) {
                    if (mButton02.isSelected((int) x, (int) y)) { mButton02_DOWN((int) x, (int) y);
                    }
                    mButton02.setIsSelect(false); mButton02.mPointerId = -1;
                }
                // 리스트 컨트롤로 눌렀는지 체크
                if (mButton03.mPointerId == pointerId) {
                    stopControl((int) x, (int) y);
                    mButton03.mPointerId = -1;
                }

                boolean checkclick = false;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == pointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) { checkclick = true;  }
                    }
                }

                int cntChecked = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    // 1개 선택일 때 하나만 체크되도록 초기화함
                    if (isListDrag == false && mMaxCnt == 1 &&  checkclick ) {
                        Button_List.get(i).setIsChecked(false);
                    }

                    if (Button_List.get(i).mPointerId == pointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y)) {
                            // 드래그를 하지 않았다면
                            if (isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    // 입력한 장수의 상세정보 노출
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();

                                    MainData.Popup_List.add(new GenView01Popup(this, -1, 358, 75, 750, 500, ImageManager.loadBitmap("N_Popup/View_01/Dialog_Base_750x500.png"), Button_List.get(i).getkey01(), "0" , false, false));
                                }else {
                                    if (mCurrentCnt >= mMaxCnt) {
                                        if (Button_List.get(i).getIsChecked() == true) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(i).setToggle();
                                        }else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }else {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(i).setToggle();
                                    }
                                }
                            }
                        }
                        Button_List.get(i).setIsSelect(false); Button_List.get(i).mPointerId = -1;
                    }


                    if (Button_List.get(i).getIsChecked()) {
                        cntChecked++;
                    }
                }
                // 현재 체크된 갯수 저장
                mCurrentCnt = cntChecked;

                if (mButton11.mPointerId == pointerId) { if (mButton11.isSelected((int) x, (int) y)) { mButton11_DOWN((int) x, (int) y); } mButton11.setIsSelect(false); mButton11.mPointerId = -1; }
                if (mButton12.mPointerId == pointerId) { if (mButton12.isSelected((int) x, (int) y)) { mButton12_DOWN((int) x, (int) y); } mButton12.setIsSelect(false); mButton12.mPointerId = -1; }
                if (mButton13.mPointerId == pointerId) { if (mButton13.isSelected((int) x, (int) y)) { mButton13_DOWN((int) x, (int) y); } mButton13.setIsSelect(false); mButton13.mPointerId = -1; }
                if (mButton14.mPointerId == pointerId) { if (mButton14.isSelected((int) x, (int) y)) { mButton14_DOWN((int) x, (int) y); } mButton14.setIsSelect(false); mButton14.mPointerId = -1; }
                if (mButton15.mPointerId == pointerId) { if (mButton15.isSelected((int) x, (int) y)) { mButton15_DOWN((int) x, (int) y); } mButton15.setIsSelect(false); mButton15.mPointerId = -1; }
                if (mButton16.mPointerId == pointerId) { if (mButton16.isSelected((int) x, (int) y)) { mButton16_DOWN((int) x, (int) y); } mButton16.setIsSelect(false); mButton16.mPointerId = -1; }
                if (mButton17.mPointerId == pointerId) { if (mButton17.isSelected((int) x, (int) y)) { mButton17_DOWN((int) x, (int) y); } mButton17.setIsSelect(false); mButton17.mPointerId = -1; }
                if (mButton18.mPointerId == pointerId) { if (mButton18.isSelected((int) x, (int) y)) { mButton18_DOWN((int) x, (int) y); } mButton18.setIsSelect(false); mButton18.mPointerId = -1; }
            }
            break;

            case MotionEvent.ACTION_CANCEL:{
                // Cancel clears every press held by pointer 0. It settles an open drag through
                // stopControl at the cancel position, so the rows do not keep a half-applied
                // offset.
                pointerId = e.getPointerId(0);
                x = Utils.toFixedX((int) e.getX());
                y = Utils.toFixedY((int) e.getY());

                if (mPanel0000.mPointerId == pointerId) { mPanel0000.setIsSelect(false); mPanel0000.mPointerId = -1; }
                if (mPanel0001.mPointerId == pointerId) { mPanel0001.setIsSelect(false); mPanel0001.mPointerId = -1; }
                if (mButton01.mPointerId == pointerId) { mButton01.setIsSelect(false); mButton01.mPointerId = -1; }
                if (mButton02.mPointerId == pointerId) { mButton02.setIsSelect(false); mButton02.mPointerId = -1; }
                if (mButton03.mPointerId == pointerId) {
                    stopControl((int) x, (int) y);
                    mButton03.mPointerId = -1;
                }
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == pointerId) { Button_List.get(i).setIsSelect(false); Button_List.get(i).mPointerId = -1; }
                }

                if (mButton11.mPointerId == pointerId) { mButton11.setIsSelect(false); mButton11.mPointerId = -1; }
                if (mButton12.mPointerId == pointerId) { mButton12.setIsSelect(false); mButton12.mPointerId = -1; }
                if (mButton13.mPointerId == pointerId) { mButton13.setIsSelect(false); mButton13.mPointerId = -1; }
                if (mButton14.mPointerId == pointerId) { mButton14.setIsSelect(false); mButton14.mPointerId = -1; }
                if (mButton15.mPointerId == pointerId) { mButton15.setIsSelect(false); mButton15.mPointerId = -1; }
                if (mButton16.mPointerId == pointerId) { mButton16.setIsSelect(false); mButton16.mPointerId = -1; }
                if (mButton17.mPointerId == pointerId) { mButton17.setIsSelect(false); mButton17.mPointerId = -1; }
                if (mButton18.mPointerId == pointerId) { mButton18.setIsSelect(false); mButton18.mPointerId = -1; }

            }
        }
        return true;
    }
    /**
     * Drag state shared by startControl, moveControl and stopControl. first_x and first_y hold the
     * press point, and are -1 after stopControl.
     */
    int first_x = -1;
    int first_y = -1;
    /**
     * Set once a move leaves the dead zone. Only startControl clears it, so it still describes the
     * last gesture after stopControl.
     */
    boolean isListDrag = false;
    /**
     * Dead zone in pixels. The list stays put until the finger moves more than this far
     * vertically, and the offset is then measured from that edge, not from the press point.
     */
    int move_degree = 30;
    /**
     * Resets drag detection at a new press in the list area.
     */
    public void startControl(int x, int y) {
        isListDrag = false;
        first_x = x;
        first_y = y;
    }

    /**
     * Applies a temporary offset mY2 to every row and moves the thumb to match, without touching
     * the rows' stored y. Example: a press at y 200 moved to 260 gives 200 - 260 + 30 = -30 < 0,
     * so each mY2 becomes 30. Moved to 150 instead, it gives 200 - 150 - 30 = 20 >= 0 and an mY2
     * of -20. Inside the dead zone the offsets and isListDrag keep their last values.
     */
    public void moveControl(int x, int y) {

        if (first_y - y +move_degree < 0 ) {
            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - y  +move_degree);
            }

        }else if (first_y - y -move_degree >= 0 ) {

            isListDrag = true;
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = -(first_y - y -move_degree);
            }
        }

        if (Button_List_Sort.size() > 0) {
            // Maps how far the first sorted row sits above the list top onto the free track
            // length. With 20 rows, the rows can travel 60 * 14 = 840 px and the thumb 313 - 93.9
            // = 219.1 px. So a first row 420 px above the top puts the thumb at 420 * 219.1 / 840
            // = 109.6.
            float per = ((float)(mY +rowTop - (Button_List_Sort.get(0).mY +Button_List_Sort.get(0).mY2) ) * ((scrollHeight-scrollSize)/(rowHeight * (float)(Button_List_Sort.size() -rowSize))) );
            // Past either end the thumb is pinned, and ScrollBarColor turns on so Draw uses the
            // end-of-range paints.
            if (per <= 0) {
                scrollPos = 0;
                ScrollBarColor = true;
            }else if (per >= scrollHeight-scrollSize) {
                scrollPos = scrollHeight-scrollSize;
                ScrollBarColor = true;
            }else {
                scrollPos = per;
                ScrollBarColor = false;
            }
        }

    }

    /**
     * Turns the drag offset into real row positions with Move, clears mY2, then snaps the list
     * back if it went past an end. It uses the same dead-zone tests as moveControl, so the shift
     * it commits equals the offset moveControl gives for this y.
     */
    public void stopControl( int x, int y) {
        if (first_y - y +move_degree < 0 ) {
            int k = 0;
            //(복귀)
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - y +move_degree));
                // The loop runs from last to first, so k ends as the new y of the first sorted
                // row.
                if ( i == 0 ) k = Button_List_Sort.get(i).mY;

            }
            // 첫번째 아이템이 맨위보다 아래로 이동한 케이스 (복귀)
            if ( k > mY +rowTop) {

                // 순서대로 배치
                for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                    // Pulled down past the top: restack from the top, with row i at mY + rowTop +
                    // 60 * i.
                    Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY +rowTop + rowHeight * i);
                }
            }
        }else if (first_y - y -move_degree >= 0 ) {

            int m = 0;
            //(복귀)
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
                Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - y -move_degree));
                // m holds the new y of the last sorted row.
                if ( i == Button_List_Sort.size() - 1 ) m = Button_List_Sort.get(i).mY;
            }
            // 마지막 아이템이 맨아래보다 위로 이동한 케이스 (복귀)
            if ( m  < (mY +rowTop) + (rowHeight * (rowSize -1)) ) {

                // 순서대로 배치
                if (Button_List_Sort.size() < rowSize) {
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        // Fewer rows than fit: stack them from the top, as after loading.
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * (i));
                    }
                }else {
                    for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                        // Otherwise align the last row with the sixth slot. With 20 rows, row 19
                        // lands at mY + rowTop + 300 and row 0 at mY + rowTop - 840.
                        Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + rowHeight * (i -(Button_List_Sort.size() -rowSize)));
                    }
                }
            }
        }else {
            // A release inside the dead zone counts as a tap: only the offsets are cleared and the
            // rows stay where they were.
            for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
                Button_List_Sort.get(i).mY2 = 0;
            }
        }

        // 값 초기화
        first_x =-1;
        // Marks the drag as ended; the next press sets both values again through startControl.
        first_y =-1;
        if (Button_List_Sort.size() > 0) {
            // For lists longer than rowSize, recomputes the thumb from the settled first row,
            // without moveControl's clamping. After a snap it lands exactly on 0 or on
            // scrollHeight - scrollSize, since 840 * 219.1 / 840 = 219.1 in the 20-row case.
            scrollPos = ((float)(mY +rowTop - (Button_List_Sort.get(0).mY +Button_List_Sort.get(0).mY2) ) * ((scrollHeight-scrollSize)/(rowHeight * (float)(Button_List_Sort.size() -rowSize))) );
        }
        ScrollBarColor = false;

    }
    /**
     * Created in the constructor, which is the only place that queries through it.
     */
    DBHelper m_helper;


    /**
     * Confirm: collects the key of every checked row into MainData.General_List_Input01. It
     * reports result 1 to the parent only when the count lies within [mMinCnt, mMaxCnt]; otherwise
     * it empties the list again and plays sound 2. For example, with mMinCnt 1, mMaxCnt 5 and no
     * rows checked, the list is cleared and no callback happens.
     */
    public void mButton01_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;

            // 체크된 장수 번호 수집
            MainData.General_List_Input01.clear();
            int checkCnt = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                if (Button_List.get(i).getIsChecked()) {
                    // Keys are parsed as int. Their order follows Button_List from its end
                    // backwards, not the sorted order on screen.
                    MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
                    Log.e("Error", Button_List.get(i).getkey01());
                    checkCnt++;
                }
            }

            if (checkCnt >= mMinCnt && checkCnt <= mMaxCnt) {
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);
            }else {
                MainData.General_List_Input01.clear();
                SoundManager.getInstance().play(2);
            }


            // The debounce flag clears 50 ms later on the Timer thread, so any other handler call
            // in that window is ignored.
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancel, also reached by releasing a press that started outside the popup. It reports result
     * 2 and leaves MainData.General_List_Input01 as it was.
     */
    public void mButton02_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }


    /**
     * The first header only plays the sound and starts the debounce; it sorts nothing.
     */
    public void mButton11_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }
    /**
     * mButton12 through mButton18 share this pattern, each passing its own column to Data_Sort: 12
     * passes 1, 13 passes 2, 14 passes 3, 15 passes 4, 16 passes 5, 17 passes 6 and 18 passes 7.
     */
    public void mButton12_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(1);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }
    public void mButton13_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(2);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }
    public void mButton14_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(3);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    public void mButton15_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(4);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    public void mButton16_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(5);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    public void mButton17_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(6);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    public void mButton18_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            Data_Sort(7);
            tmpTimer.schedule(new TimerTask()
            {
                @Override
                public void run() {mButton_limit = false; }
            }, mButton_limit_time);
        }
    }

    /**
     * The column sorted last, or 0 after a repeated press reversed the order. It lets a second
     * press on the same header reverse the order and a third press start over.
     */
    int pre_sort_gubun = 0;
    /**
     * Sorts Button_List_Sort by one column, reverses it when the same column was chosen just
     * before, restacks every row from the top and resets the thumb. For column 2, the first press
     * orders high to low; the second reverses to low to high and clears pre_sort_gubun; the third
     * sorts high to low again. Any exception inside, such as a value that fails to parse, is
     * caught and ignored, which skips the restack and leaves pre_sort_gubun unchanged.
     */
    public void Data_Sort(int gubun) {
        try {

            // Default comparator, kept for a gubun outside 1 to 8. String.compareTo orders by
            // UTF-16 code units, not by number.
            Comparator<ListButton01> compNumAsc = new Comparator<ListButton01>() {
                @Override
                public int compare(ListButton01 p1, ListButton01 p2) {
                    return (p1.value01.compareTo(p2.value01));
                }
            };

            // Column 1 compares the raw strings and column 7 the parsed level, both in ascending
            // order. The other columns compare parsed integers, highest first.
            if (gubun == 1) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        return (p1.value01.compareTo(p2.value01));
                    }
                };
            } else if (gubun == 2) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        // '-' becomes 0 before parsing, so rows showing a dash sort among the
                        // lowest and come last in this high-to-low order.
                        if (Integer.parseInt(p1.value02.replaceAll("-", "0")) < Integer.parseInt(p2.value02.replaceAll("-", "0"))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value02.replaceAll("-", "0")) > Integer.parseInt(p2.value02.replaceAll("-", "0"))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (gubun == 3) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        // Commas are stripped first, so a grouped value such as 1,234 parses as
                        // 1234.
                        if (Integer.parseInt(p1.value03.replaceAll(",", "")) < Integer.parseInt(p2.value03.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value03.replaceAll(",", "")) > Integer.parseInt(p2.value03.replaceAll(",", ""))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (gubun == 4) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        if (Integer.parseInt(p1.value04.replaceAll(",", "")) < Integer.parseInt(p2.value04.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value04.replaceAll(",", "")) > Integer.parseInt(p2.value04.replaceAll(",", ""))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (gubun == 5) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        if (Integer.parseInt(p1.value05.replaceAll(",", "")) < Integer.parseInt(p2.value05.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value05.replaceAll(",", "")) > Integer.parseInt(p2.value05.replaceAll(",", ""))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (gubun == 6) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        // Both commas and dashes are removed, so grouped numbers and the '-'
                        // placeholder both parse.
                        if (Integer.parseInt(p1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(p2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(p2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            } else if (gubun == 7) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        // Strips the "Lv." prefix and maps '-' to 0, so "Lv.12" compares as 12 and
                        // "-" as 0. Integer.compare gives low-to-high order.
                        int lv1 = Integer.parseInt(p1.value07.replace("Lv.", "").replace("-", "0"));
                        int lv2 = Integer.parseInt(p2.value07.replace("Lv.", "").replace("-", "0"));
                        return Integer.compare(lv1, lv2);
                    }
                };
            } else if (gubun == 8) {
                compNumAsc = new Comparator<ListButton01>() {
                    @Override
                    public int compare(ListButton01 p1, ListButton01 p2) {
                        if (Integer.parseInt(p1.value08.replaceAll(",", "")) < Integer.parseInt(p2.value08.replaceAll(",", ""))) {
                            return 1;
                        } else if (Integer.parseInt(p1.value08.replaceAll(",", "")) > Integer.parseInt(p2.value08.replaceAll(",", ""))) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                };
            }

            // Collections.sort is stable, so rows with equal values keep their previous relative
            // order. Button_List itself keeps query order.
            Collections.sort(Button_List_Sort, compNumAsc); // 선택한 기준으로 정렬

            // 같은 기준을 다시 누르면 역순
            if (pre_sort_gubun == gubun) {
                Collections.reverse(Button_List_Sort);
            }

            // 순서대로 배치
            int cnt = 0;
            // Restacks in the new order from the top: the n-th row goes to mY + rowTop + 60 * n,
            // with no offset.
            for (ListButton01 ListButton01 : Button_List_Sort) {
                ListButton01.Move(ListButton01.mX, mY +rowTop + rowHeight * cnt);
                ListButton01.mY2 = 0;
                cnt++;
            }

            // Start, move and stop at (0, 0) stay inside the dead zone, so no row moves. Together
            // they reset first_y and recompute scrollPos from the restacked first row, which
            // returns the thumb to 0.
            startControl(0, 0);
            moveControl(0, 0);
            stopControl(0, 0);

            if (pre_sort_gubun == gubun) pre_sort_gubun = 0;
            else pre_sort_gubun = gubun;

        } catch (Exception e) {

        }
    }

    /**
     * Receives results from popups this one opened. For codes 1, 2 and -1 with result 1 or 2 it
     * pops the top entry of MainData.Popup_List; any other combination changes nothing. Code -1
     * comes from the detail popup opened by a single-choice tap, and its result 1 also unchecks
     * every row. mCurrentCnt keeps its old value until the next release recounts it.
     */
    @Override
    public void returnMessage(int procCode, int result) {
        if (procCode == 1) {
            if (result == 1) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }else if (result == 2) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }

        }else if (procCode == 2) {
            if (result == 1) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }else if (result == 2) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
        }else  if (procCode == -1) {
            if (result == 1) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    Button_List.get(i).setIsChecked(false);
                }
            }else if (result == 2) {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }

        }
    }

}
