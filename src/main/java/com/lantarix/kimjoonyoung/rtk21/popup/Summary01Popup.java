/*
 * Builds a modal summary popup that shows values already held in MainData and lets the player pick
 * from a scrollable list of the generals in MainData.General_List_Input01. The constructor does
 * all the work up front: it loads bitmaps, creates the buttons, runs the city and general queries,
 * builds one ListButton08 row per general and sets mIsDraw last. Draw and onTouchEvent then wait
 * out a short frame delay before painting or reacting. A touch press arms a button or starts a
 * list drag, moves feed moveControl, and a release settles the list through stopControl and
 * toggles the tapped row. Confirm copies the checked row's key into MainData.Temp_Input01 and
 * calls the parent's returnMessage with result 1, and cancel sends result 2; a shared Timer clears
 * the debounce flag afterwards.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton08;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Summary01Popup implements CommonPopup, com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow
{


    /**
     * Static, so every instance shares one Timer thread; each confirm or cancel press schedules
     * one short task on it to clear mButton_limit.
     */
    public static Timer tmpTimer = new Timer();
    /**
     * Draw and Update return at once while this is false; it becomes true only as the
     * constructor's final statement.
     */
    private boolean mIsDraw = false; //설정에서 true 로 만든다.
    String mShowMessage = "";
    String mShowTitle = "";
    /**
     * Sent back unchanged as the first argument of every returnMessage call made by the two button
     * handlers.
     */
    int mProc_code = 0; //부모창에 자신을 구분하는 프로시저 코드값(동일한 ReturnWindow을 implement하기 때문에 어떤창에서 왔는지 구분하기 위해 사용)
    /**
     * One row per general returned by the second general query, kept in query order; a row's index
     * is also its slot number, so its resting y is mY + rowTop + rowHeight * index.
     */
    public ArrayList<ListButton08> Button_List = new ArrayList<>();
    /**
     * True only while a drag has pushed the thumb against an end of the track; Draw switches to
     * the ScrollBar04/06 paints only when this and isListDrag are both true.
     */
    boolean ScrollBarColor = false;
    /**
     * Pixel length of the thumb's travel; the thumb length plus the largest scrollPos always adds
     * up to this value.
     */
    float scrollHeight = 202;
    /**
     * Thumb length, set once in the constructor; it is 0 when every row fits in the viewport.
     */
    float scrollSize = 0;
    /**
     * Thumb offset from the top of the track; moveControl clamps it to the range 0 to scrollHeight
     * - scrollSize.
     */
    float scrollPos = 0;
    //표기
    int rowTop = 131;

    int rowLeft = 470;

    int rowHeight = 50;
    int rowWidth = 350;
    /**
     * Number of rows visible at once; with rowHeight 50 the viewport is 250 px tall, which is the
     * height given to mButton03's hit area.
     */
    int rowSize = 5;


    com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow mParentWindow;
    /**
     * mMinCnt and mMaxCnt bound how many checked rows confirm accepts; with mMaxCnt equal to 1 a
     * tap clears every other row, so the list behaves as single select.
     */
    int mMinCnt = 1;
    int mMaxCnt = 1;
    /**
     * Count of checked rows, recomputed after each release; multi-select taps compare it against
     * mMaxCnt before toggling.
     */
    int mCurrentCnt = 0;
    /**
     * Public selector read by mButton01_DOWN when it stores the chosen key.
     */
    public int mGubun = 1;

    /**
     * Top-left corner and size of the popup; the constructor derives every child widget's position
     * from these.
     */
    public int mX, mY, mWidth, mHeight;
    /**
     * The frame bitmap is drawn after the list rows, so it paints over them.
     */
    private Bitmap mBitmap,mBitmap_blank, mBitmap_blank2, mBitmap_frame;

    com.lantarix.kimjoonyoung.rtk21.widget.CommonButton mButton01;
    com.lantarix.kimjoonyoung.rtk21.widget.CommonButton mButton02;
    /**
     * An invisible hit area (all bitmaps null) that covers the visible list; it is used only to
     * detect a press that starts a list drag or a row tap.
     */
    com.lantarix.kimjoonyoung.rtk21.widget.MenuButton mButton03;
    com.lantarix.kimjoonyoung.rtk21.widget.MenuButton mButton04;
    com.lantarix.kimjoonyoung.rtk21.widget.MenuButton mButton05;
    com.lantarix.kimjoonyoung.rtk21.widget.MenuButton mButton06;
    /**
     * The two column-header buttons are drawn but never hit-tested in onTouchEvent.
     */
    com.lantarix.kimjoonyoung.rtk21.widget.CommonButton mButton12;
    com.lantarix.kimjoonyoung.rtk21.widget.CommonButton mButton13;

    /**
     * Looped sprite animations: Update advances them and Draw paints them last, so they sit on top
     * of everything else.
     */
    SkillEffect prompt_SkillEffect;
    SkillEffect prompt_SkillEffect2;


    /**
     * Labels and values for the left summary panel; the constructor fills them once and Draw only
     * reads them.
     */
    String View_Gold = "";
    String View_Food = "";
    String View_City = "";
    String View_City2 = "";
    String View_City3 = "";
    String View_Ruler = "";
    String View_Ruler2 = "";
    String View_General = "";
    String View_General_SN = "";
    String View_Gold_Value = "";
    String View_Food_Value = "";
    String View_City_Value = "";
    String View_City2_Value = "";
    String View_Etc_Value = "";
    String View_Ruler_Value = "";
    String View_Ruler2_Value = "";
    /**
     * Reused across the constructor's queries; rs is reassigned by each query and is only closed
     * after the first general query.
     */
    DBHelper m_helper = new DBHelper();
    DBRsBuffer rs = new DBRsBuffer();


    //---------[ control Value Declare ]------------//
    int tmp_delay_inc = 0;
    /**
     * Draw skips painting for this many calls while it counts tmp_delay_inc up; touches are
     * ignored until the count is reached. With a limit of 5, the first five Draw calls only count
     * and the sixth paints.
     */
    int tmp_delay_Limit = 5;


    //--------[ Control Define ]--------//
    int mPointerId = -1;
    /**
     * Debounce flag for confirm and cancel. It is volatile because the Timer thread clears it
     * while the touch thread reads it.
     */
    volatile boolean mButton_limit = false;
    /**
     * Delay in milliseconds before the debounce flag is cleared.
     */
    int mButton_limit_time = 50;

    /**
     * Runs every bitmap load and database query synchronously on the calling thread; the popup
     * draws and accepts touches only after this returns.
     */
    public Summary01Popup(com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow ParentWindow, int proc_code, int x, int y, int width, int height, String title, String message)
    {
        //---------[ 부모 변수 초기화 ]--------//
        this.mParentWindow = ParentWindow;
        this.mProc_code = proc_code;
        this.mX = x;
        this.mY = y;
        this.mWidth = width;
        this.mHeight = height;

        mBitmap = ImageManager.loadBitmap("N_Popup/Summary_01/Base.png");
        mBitmap_frame = ImageManager.loadBitmap("N_Popup/Summary_01/Frame.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/Summary_01/List_Blank.png");
        mBitmap_blank2 = ImageManager.loadBitmap("N_Popup/Summary_01/List_Blank2.png");

        this.mShowMessage = message;
        this.mShowTitle = title;

        //확인버튼
        mButton01 = new com.lantarix.kimjoonyoung.rtk21.widget.CommonButton(1, mX + mWidth - 195 - 230, mY + mHeight - 100, 180, 80, 90, 50, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString01, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString02, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString03, com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager.getInstance().get("89901"),0,0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));
        //취소버튼
        mButton02 = new com.lantarix.kimjoonyoung.rtk21.widget.CommonButton(2, mX + mWidth + 10 - 230, mY + mHeight - 100, 180, 80, 90, 50, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString01, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString02, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MenuString03, com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager.getInstance().get("89902"),0,0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));
        //List Control
        mButton03 = new com.lantarix.kimjoonyoung.rtk21.widget.MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
        // mButton04 sits at the popup origin and mButton05 just below the viewport (rowTop + 250 +
        // 1); both are drawn after the rows.
        mButton04 = new com.lantarix.kimjoonyoung.rtk21.widget.MenuButton(4, mX, mY, rowWidth, rowHeight, ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Top.png"), null, null);
        mButton05 = new com.lantarix.kimjoonyoung.rtk21.widget.MenuButton(5, mX, mY + rowTop + (rowHeight * rowSize) + 1, rowWidth, rowHeight, ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Bottom.png"), null, null);
        // Scrollbar track placed 4 px to the right of the rows, 25 px wide and 253 px tall; Draw
        // fills the thumb inside it.
        mButton06 = new com.lantarix.kimjoonyoung.rtk21.widget.MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop, 25, 253, ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Scrollbar.png"), null, null);

        mButton12 = new com.lantarix.kimjoonyoung.rtk21.widget.CommonButton(12, mX + 476, mY + 88, 182, 40, 102, 32, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ListColumn01, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89905"),0,0,ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_E_02.png"), null);
        mButton13 = new com.lantarix.kimjoonyoung.rtk21.widget.CommonButton(12, mX + 686, mY + 88, 117, 49, 61, 32, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ListColumn01, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89911"),0,0,ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_F_02.png"), null);




        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 100, mY + 514);
        prompt_SkillEffect.isLooped = true;

        prompt_SkillEffect2 = new SkillEffect(ImageManager.loadBitmap("N_Temp2/arrow_direct_02.png"));
        prompt_SkillEffect2.InitSpriteData(41, 100, 7, 5);
        prompt_SkillEffect2.SetPosition(mX + 230, mY + 286);
        prompt_SkillEffect2.isLooped = true;

        //상단 View영역
        View_Gold = LanguageManager.getInstance().get("89912");
        // Appending to an empty string, so the value is just the comma-formatted number from
        // MainData.
        View_Gold_Value += StringLibrary.N_NumberComma(MainData.Number_Input01);
        View_Food = LanguageManager.getInstance().get("89913");
        View_Food_Value += StringLibrary.N_NumberComma(MainData.Number_Input02);
        View_City = LanguageManager.getInstance().get("89914");
        View_Ruler = LanguageManager.getInstance().get("50151");
        View_Ruler2 = LanguageManager.getInstance().get("50151");

        // Picks the language-specific city view by suffix and looks up the single region in
        // MainData.Sel_Region; IFNULL turns a missing ruler into '-', and only the first row is
        // read.
        rs = m_helper.query("SELECT SN, NAME, IFNULL(RULER_NAME, '-') AS RULER_NAME, IFNULL(GOVERNOR_NAME, '-') AS GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + " ORDER BY SN ASC");
        if (rs != null && rs.next())
        {
            // Builds "SN.NAME (RULER)"; for example SN 12, name X and no ruler gives "12.X (-)".
            View_City_Value += rs.getString("SN");
            View_City_Value += ".";
            View_City_Value += rs.getString("NAME");
            View_City_Value += " (" + rs.getString("RULER_NAME") + ")";
            View_Ruler_Value = "" + rs.getString("RULER_NAME");

        }
        else
        {
            // When no city row is found, "-" is appended to the label itself and the value stays
            // empty.
            View_City += "-";
        }
        View_City_Value = StringLibrary.cut_string(View_City_Value, 16);
        View_Ruler_Value = StringLibrary.cut_string(View_Ruler_Value, 16);
        View_City2 = LanguageManager.getInstance().get("89915");

        // The same lookup, this time for the city in MainData.City_Input01, filling the second
        // city line.
        rs = m_helper.query("SELECT SN, NAME, IFNULL(RULER_NAME, '-') AS RULER_NAME, IFNULL(GOVERNOR_NAME, '-') AS GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.City_Input01 + " ORDER BY SN ASC");
        if (rs != null && rs.next())
        {
            View_City2_Value += rs.getString("SN");
            View_City2_Value += ".";
            View_City2_Value += rs.getString("NAME");
            View_City2_Value += " (" + rs.getString("RULER_NAME") + ")";
            View_Ruler2_Value = "" + rs.getString("RULER_NAME");

        }
        else
        {
            View_City2 += "-";
        }
        View_City2_Value = StringLibrary.cut_string(View_City2_Value, 16);
        View_Ruler2_Value = StringLibrary.cut_string(View_Ruler2_Value, 16);

        // The label is a fixed literal; the names of the generals are appended after it below.
        View_General = "장수 : ";
        String idx_string = "";
        // Joins the general SNs into a comma list, walking from last to first; [3, 7, 9] becomes
        // "9,7,3". The order does not matter because the query sorts by SN. An empty list gives an
        // empty IN clause.
        for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--)
        {
            if (i != MainData.General_List_Input01.size() - 1) idx_string += ",";
            idx_string += String.valueOf(MainData.General_List_Input01.get(i));
        }
        rs = m_helper.query("SELECT SN, NAME FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN IN (" + idx_string + ") ORDER BY SN ASC");
        int cnt = 0;
        // Reads rows until next() returns false, collecting the names and the SNs into two
        // parallel comma lists in SN order; View_General_SN feeds the list query below.
        while (rs != null)
        {
            if (rs.next())
            {
                if (cnt > 0)
                {
                    View_General += ",";
                    View_General_SN += ",";
                }
                View_General += rs.getString("NAME");
                View_General_SN += rs.getString("SN");
                cnt++;
            }
            else
            {
                break;
            }
        }

        if (rs != null)
        {
            // Closes the first general cursor before rs is reused for the list query.
            rs.close();
            rs = null;
        }

        View_Etc_Value = LanguageManager.getInstance().get("89916");

        Button_List.clear();
        m_helper = new DBHelper();
        // Fetches the same generals with their stats, sorted by job and then war (both
        // descending); the limit caps Button_List at 50 rows.
        rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB + " where sn in (" + View_General_SN + ") order by job desc, war desc limit 50");
        int j = 0;
        while (rs != null)
        {
            if (rs.next())
            {
                // A row's index doubles as its slot, so row j starts at mY + rowTop + 50 * j. Row
                // 6, for example, starts 300 px below rowTop, past the viewport bottom at 250.
                // Each row also receives the header-row top and the viewport bottom as two extra
                // bounds.
                int sn = j;
                Button_List.add(new ListButton08(sn, mX + rowLeft, mY + rowTop + (rowHeight * sn), rowWidth, rowHeight,
                        mY + rowTop - rowHeight,
                        mY + rowTop + (rowHeight * rowSize),
                        "" + StringLibrary.cut_string(rs.getString("NAME"), 11),
                        "" + rs.getString("RULER_LOYALTY"),
                        "" + rs.getString("INTELLIGENT"),
                        "" + rs.getString("WAR"),
                        "" + rs.getString("CHR"),
                        StringLibrary.N_NumberComma(rs.getInt("MEN")),
                        "" + rs.getString("SN"),
                        "0"
                        ));
                j++;
            }
            else
            {
                break;
            }
        }

        // The thumb is scaled to the visible fraction: with 10 rows, 5 / 10 * 202 = 101. With 5 or
        // fewer rows the ratio is at least 1 and the thumb length becomes 0; with 0 rows 5 / 0f is
        // Infinity, which also yields 0.
        scrollSize = (((float) rowSize / (float) Button_List.size()) * scrollHeight) >= scrollHeight ? 0 : (((float) rowSize / (float) Button_List.size()) * scrollHeight);

        ScrollBarColor = false;



        // Pre-checks the first row so confirm can succeed without a tap; mCurrentCnt is not
        // updated here and is only recounted on the next release.
        if (Button_List.size() > 0) Button_List.get(0).setIsChecked(true);

        mIsDraw = true; //제대로 다 생성되었으면 true로 그려라
    }

    /**
     * Does nothing; all setup happens in the constructor.
     */
    public void Init()
    {
    }

    public void Move(int x, int y)
    {
        mX = x;
        mY = y;

    }


    @Override
    public void Draw(Canvas g)
    {

        if (!mIsDraw) return;
        // While the delay counter is running, this call only advances it and nothing is painted.
        if (tmp_delay_inc < tmp_delay_Limit)
        {
            tmp_delay_inc++;
        }
        else
        {
            // Dims the whole screen with the disable paint before the popup is drawn over it.
            g.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.paint_messagebox_disable);
            g.drawBitmap(mBitmap, mX, mY, null);
            // Draws the blank strip in the slot one row above the first visible row, before the
            // rows are drawn.
            g.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
            for (ListButton08 b : Button_List)
            {
                b.draw(g);
            }
            mButton04.draw(g);
            mButton05.draw(g);
            g.drawBitmap(mBitmap_frame, mX, mY, null);
            g.drawText(mShowTitle, mX + 65, mY + 45, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MessageTitle_01);


            // Text rows are laid out with summed offsets from y 132: food at 185, first city at
            // 258 and second city at 437, all relative to mY.
            g.drawText(View_Gold, mX + 80, mY + 132, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04);
            g.drawText(View_Gold_Value, mX + 335 + 85, mY + 132, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04_N);
            g.drawText(View_Food, mX + 80, mY + 132 + 48 + 5, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04);
            g.drawText(View_Food_Value, mX + 335 + 85, mY + 132 + 48 + 5, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04_N);

            g.drawText(View_City, mX + 80, mY + 132 + 48 + 5 + 48 + 10 + 5 + 10, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04);
            g.drawText(View_City_Value, mX + 185, mY + 132 + 48 + 5 + 48 + 10 + 5 + 10, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04_T);

            g.drawText(View_City2, mX + 80, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 5, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04);
            g.drawText(View_City2_Value, mX + 185, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 5, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.MainString04_T);


            mButton06.draw(g);
            // The thumb rectangle spans x from rowLeft + rowWidth + 7 to + 26 and starts 26 px
            // below the track top plus scrollPos. Two paints are layered on the same rectangle,
            // and a thumb length of 0 gives a zero-height rectangle.
            if (ScrollBarColor && isListDrag)
            {
                g.drawRect(new Rect(mX + rowLeft + rowWidth + 7, mY + rowTop + 26 + (int) scrollPos, mX + rowLeft + rowWidth + 26, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos), com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ScrollBar04);
                g.drawRect(new Rect(mX + rowLeft + rowWidth + 7, mY + rowTop + 26 + (int) scrollPos, mX + rowLeft + rowWidth + 26, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos), com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ScrollBar06);
            }
            else
            {
                g.drawRect(new Rect(mX + rowLeft + rowWidth + 7, mY + rowTop + 26 + (int) scrollPos, mX + rowLeft + rowWidth + 26, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos), com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ScrollBar03);
                g.drawRect(new Rect(mX + rowLeft + rowWidth + 7, mY + rowTop + 26 + (int) scrollPos, mX + rowLeft + rowWidth + 26, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos), com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.ScrollBar05);
            }

            // The column-header strip is drawn after the rows and scrollbar, so the header buttons
            // that follow sit above it.
            g.drawBitmap(mBitmap_blank2, mX + 470, mY + 87, null);
            mButton12.draw(g);
            mButton13.draw(g);
            g.drawText(View_Etc_Value, mX + 505, mY + 290 + 55 + 104, com.lantarix.kimjoonyoung.rtk21.common.ResourceManager.IntroString02);

            // Confirm and cancel are drawn near the end, so only the two animations can cover
            // them.
            mButton01.draw(g);
            mButton02.draw(g);

            prompt_SkillEffect.Draw(g);
            prompt_SkillEffect2.Draw(g);
        }

    }

    /**
     * Advances the animations once construction has finished, regardless of the Draw delay
     * counter.
     */
    @Override
    public void Update(long tick)
    {
        if (!mIsDraw) return;
        prompt_SkillEffect.Update(tick);
        prompt_SkillEffect2.Update(tick);


    }

    /**
     * Always returns true, so the popup consumes every event, including those ignored during the
     * start-up delay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        if (tmp_delay_inc < tmp_delay_Limit) return true;

        int x, y, index;

        int action_ = e.getAction();
        // ACTION_MASK strips the pointer-index bits, so primary and secondary pointer actions fall
        // into separate cases.
        int actionPoint = action_ & MotionEvent.ACTION_MASK;

        switch (actionPoint)
        {
            case MotionEvent.ACTION_DOWN:

                // Only the first pointer can arm buttons; its position is converted with
                // Utils.toFixedX and Utils.toFixedY before hit-testing, as in every branch below.
                mPointerId = e.getPointerId(0);
                x = (int) Utils.toFixedX((int) e.getX());
                y = (int) Utils.toFixedY((int) e.getY());
                if (mButton01.isSelected(x, y))
                {
                    mButton01.mPointerId = mPointerId;
                    mButton01.setIsSelect(true);
                }

                if (mButton02.isSelected(x, y))
                {
                    mButton02.mPointerId = mPointerId;
                    mButton02.setIsSelect(true);
                }

                // A press inside the list area records the drag origin and arms each row under the
                // finger with this pointer id, ready for the tap test on release.
                if (mButton03.isSelected(x, y))
                {
                    mButton03.mPointerId = mPointerId;
                    startControl(x, y);
                    for (int i = Button_List.size() - 1; i >= 0; i--)
                    {
                        if (Button_List.get(i).isSelected(x, y))
                        {
                            Button_List.get(i).mPointerId = mPointerId;
                            Button_List.get(i).setIsSelect(true);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:

                mPointerId = e.getPointerId(0);
                x = (int) Utils.toFixedX((int) e.getX());
                y = (int) Utils.toFixedY((int) e.getY());
                // Confirm or cancel fires only when the same pointer that armed the button is
                // released while still over it; otherwise the button is just disarmed.
                if (mButton01.mPointerId == mPointerId)
                {
                    if (mButton01.isSelected(x, y))
                    {
                        mButton01_DOWN(x, y);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId)
                {
                    if (mButton02.isSelected(x, y))
                    {
                        mButton02_DOWN(x, y);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }

                // stopControl settles the rows first; it leaves isListDrag as moveControl set it,
                // so a drag past move_degree suppresses the tap toggle below.
                if (mButton03.mPointerId == mPointerId)
                {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }

                // First pass: decides whether this release is a tap on an armed row without a
                // drag, which in single-select mode means every other row must be cleared.
                boolean check_next_activate = false;
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    if (Button_List.get(i).mPointerId == mPointerId)
                    {
                        if (Button_List.get(i).isSelected(x, y))
                        {
                            if (!isListDrag) check_next_activate = true;
                        }
                    }
                }
                int temp_cnt = 0;
                // Second pass. In single-select mode each row is cleared before its own toggle is
                // checked, so the tapped row always ends checked: with A checked, tapping B leaves
                // only B, and tapping A again keeps A. In multi-select mode, once mCurrentCnt
                // reaches mMaxCnt only checked rows can toggle, and an unchecked row plays sound 2
                // instead.
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    if (!isListDrag)
                    {
                        if (mMaxCnt == 1)
                        {
                            if (check_next_activate)
                            {
                                Button_List.get(i).setIsChecked(false);
                            }
                        }
                    }
                    if (Button_List.get(i).mPointerId == mPointerId)
                    {
                        if (Button_List.get(i).isSelected(x, y))
                        {
                            if (!isListDrag)
                            {
                                if (mMaxCnt == 1)
                                {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                }
                                else
                                {
                                    if (mCurrentCnt >= mMaxCnt)
                                    {
                                        if (Button_List.get(i).getIsChecked())
                                        {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(i).setToggle();
                                        }
                                        else
                                        {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }
                                    else
                                    {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(i).setToggle();
                                    }
                                }
                            }
                        }
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                    // Counts the checked rows after this release's changes; the total becomes
                    // mCurrentCnt for the next tap.
                    if (Button_List.get(i).getIsChecked()) temp_cnt++;
                }
                mCurrentCnt = temp_cnt;
                break;

            case MotionEvent.ACTION_MOVE:
                // Handles every pointer: an armed button's highlight follows the finger in and out
                // of its bounds, and only the pointer that started a list press drives
                // moveControl. Row highlight is not updated while moving.
                for (int i = 0; i < e.getPointerCount(); i++)
                {
                    mPointerId = e.getPointerId(i);
                    x = (int) Utils.toFixedX((int) e.getX(i));
                    y = (int) Utils.toFixedY((int) e.getY(i));
                    if (mButton01.mPointerId == mPointerId)
                    {
                        if (mButton01.isSelected(x, y))
                        {
                            mButton01.setIsSelect(true);
                        }
                        else
                        {
                            mButton01.setIsSelect(false);
                        }
                    }
                    if (mButton02.mPointerId == mPointerId)
                    {
                        if (mButton02.isSelected(x, y))
                        {
                            mButton02.setIsSelect(true);
                        }
                        else
                        {
                            mButton02.setIsSelect(false);
                        }
                    }


                    if (mButton03.mPointerId == mPointerId)
                    {
                        moveControl(x, y);
                    }
                }
                break;
            // Computes the new pointer's id and position but arms nothing, so a second finger
            // cannot press buttons or start a drag.
            case MotionEvent.ACTION_POINTER_DOWN:
                action_ = e.getAction();
                index = (action_ & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = e.getPointerId(index);
                x = (int) Utils.toFixedX((int) e.getX(index));
                y = (int) Utils.toFixedY((int) e.getY(index));
                break;

            // Mirrors ACTION_UP for the specific pointer being lifted, found from the index bits
            // of the action.
            case MotionEvent.ACTION_POINTER_UP:

                action_ = e.getAction();
                index = (action_ & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = e.getPointerId(index);
                x = (int) Utils.toFixedX((int) e.getX(index));
                y = (int) Utils.toFixedY((int) e.getY(index));

                if (mButton01.mPointerId == mPointerId)
                {
                    if (mButton01.isSelected(x, y))
                    {
                        mButton01_DOWN(x, y);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId)
                {
                    if (mButton02.isSelected(x, y))
                    {
                        mButton02_DOWN(x, y);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }

                if (mButton03.mPointerId == mPointerId)
                {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }

                boolean check_next_activate2 = false;
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    if (Button_List.get(i).mPointerId == mPointerId)
                    {
                        if (Button_List.get(i).isSelected(x, y))
                        {
                            if (!isListDrag) check_next_activate2 = true;
                        }
                    }
                }
                int temp_cnt2 = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    if (!isListDrag)
                    {
                        if (mMaxCnt == 1)
                        {
                            if (check_next_activate2)
                            {
                                Button_List.get(i).setIsChecked(false);
                            }
                        }
                    }
                    if (Button_List.get(i).mPointerId == mPointerId)
                    {
                        if (Button_List.get(i).isSelected(x, y))
                        {
                            if (!isListDrag)
                            {
                                if (mMaxCnt == 1)
                                {
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                }
                                else
                                {
                                    if (mCurrentCnt >= mMaxCnt)
                                    {
                                        if (Button_List.get(i).getIsChecked())
                                        {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(i).setToggle();
                                        }
                                        else
                                        {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }
                                    else
                                    {
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(i).setToggle();
                                    }
                                }
                            }
                        }
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                    if (Button_List.get(i).getIsChecked()) temp_cnt2++;
                }
                mCurrentCnt = temp_cnt2;
                break;

            // Disarms the buttons and rows without firing or toggling anything; stopControl still
            // settles the list to its final position.
            case MotionEvent.ACTION_CANCEL:

                mPointerId = e.getPointerId(0);
                x = (int) Utils.toFixedX((int) e.getX());
                y = (int) Utils.toFixedY((int) e.getY());
                if (mButton01.mPointerId == mPointerId)
                {
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId)
                {
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == mPointerId)
                {
                    stopControl(x, y);
                    mButton03.mPointerId = -1;
                }
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    if (Button_List.get(i).mPointerId == mPointerId)
                    {
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:

                break;		        // 화면 터치 이벤트//
            default:
                break;
        }

        return true;    // 모든 이벤트를 처리하면 true를 리턴하고, 이벤트를 처리하지 않으면 false를 리턴한다.
    }

    /**
     * Does nothing.
     */
    @Override
    public void returnMessage(int ProcCode, int message)
    {
    }

    /**
     * Drag state: isListDrag is reset on each press, first_y is the press origin and move_degree
     * is the dead zone in pixels, so vertical travel under 30 px counts as a tap.
     */
    boolean isListDrag = false;
    int first_x = -1;
    int first_y = -1;
    int move_degree = 30;

    /**
     * Called on each list press; it clears the drag flag so a later release counts as a tap unless
     * moveControl sets the flag again.
     */
    public void startControl(int A_x, int A_y)
    {
        isListDrag = false;
        first_x = A_x;
        first_y = A_y;
    }

    /**
     * dy = first_y - A_y is positive when the finger moves up. Past the 30 px dead zone, every row
     * gets a temporary offset mY2 equal to the travel minus the dead zone: a press at 300 moved to
     * 380 gives mY2 = 50, and moved to 220 gives mY2 = -50. mY itself stays unchanged until
     * stopControl.
     */
    public void moveControl(int A_x, int A_y)
    {
        if (first_y - A_y < (move_degree * -1))
        {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                Button_List.get(i).mY2 = -((first_y - A_y) + move_degree);
            }
        }
        else if (first_y - A_y >= move_degree)
        {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                Button_List.get(i).mY2 = -((first_y - A_y) - move_degree);
            }
        }
        if (Button_List.size() > 0)
        {
            // Maps how far the first row sits above the viewport top onto the thumb range. With 10
            // rows the thumb is 101 px long, its range is 101 px and the overflow is 250 px, so a
            // first row 100 px above the top puts the thumb at 100 * 101 / 250 = 40.4.
            float temp_scrollPos = (((mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2))) * ((scrollHeight - scrollSize) / (float) ((Button_List.size() - rowSize) * rowHeight)));
            if (temp_scrollPos <= 0)
            {
                scrollPos = 0;
                ScrollBarColor = true;
            }
            else if (temp_scrollPos >= scrollHeight - scrollSize)
            {
                scrollPos = scrollHeight - scrollSize;
                ScrollBarColor = true;
            }
            else
            {
                scrollPos = temp_scrollPos;
                ScrollBarColor = false;
            }
        }
    }

    /**
     * Commits the drag offset into each row's mY through Move and zeroes mY2, then snaps back any
     * overshoot. Travel inside the dead zone only clears mY2. Finally it recomputes the thumb from
     * the first row and resets the end-stop colour.
     */
    public void stopControl(int A_x, int A_y)
    {
        if (first_y - A_y < (move_degree * -1))
        {
            int temp = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - ((first_y - A_y) + move_degree));
                if (i == 0)
                {
                    // Remembers the first row's committed y; if it ends below the viewport top,
                    // every row returns to its slot position mY + rowTop + 50 * i.
                    temp = Button_List.get(i).mY;
                }
            }
            if (temp > mY + rowTop)
            {
                for (int i = Button_List.size() - 1; i >= 0; i--)
                {
                    Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
                }
            }
        }
        else if (first_y - A_y >= move_degree)
        {
            int temp = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - ((first_y - A_y) - move_degree));
                if (i == Button_List.size() - 1)
                {
                    // Remembers the last row's committed y; if it ends above the bottom slot
                    // (rowTop + 200), the list snaps to its end position.
                    temp = Button_List.get(i).mY;
                }
            }

            if (temp < (mY + rowTop) + (rowHeight * (rowSize - 1)))
            {
                {
                    if (Button_List.size() < rowSize)
                    {
                        for (int i = Button_List.size() - 1; i >= 0; i--)
                        {
                            Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
                        }
                    }
                    else
                    {
                        for (int i = Button_List.size() - 1; i >= 0; i--)
                        {
                            // End position: row i goes to rowTop + 50 * (i - (n - 5)). With 10
                            // rows, row 9 lands in the bottom slot at rowTop + 200 and row 5 at
                            // rowTop.
                            Button_List.get(i).Move(Button_List.get(i).mX, (mY + rowTop + (rowHeight * ((i) - (Button_List.size() - rowSize)))));
                        }
                    }
                }
            }
        }
        else
        {
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                Button_List.get(i).mY2 = 0;
            }
        }

        // Clears the drag origin; the next press sets it again through startControl.
        first_x = -1;
        first_y = -1;
        if (Button_List.size() > 0)
            scrollPos = (((mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2))) * ((scrollHeight - scrollSize) / (float) ((Button_List.size() - rowSize) * rowHeight)));
        ScrollBarColor = false;

    }

    /**
     * Ignored while the debounce flag is set. Each checked row's key is parsed into
     * MainData.Temp_Input01, walking from last to first, so with several rows checked the lowest
     * index is written last. Integer.parseInt throws if a key is not numeric. The parent is told 1
     * only when the checked count lies within mMinCnt to mMaxCnt, which with the defaults means
     * exactly one row; Temp_Input01 is written in either case.
     */
    public void mButton01_DOWN(int TouchX, int TouchY)
    {// 끝마침과 연관
        if (!mButton_limit)
        {
            mButton_limit = true;
            int temp_cnt = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--)
            {
                if (Button_List.get(i).getIsChecked())
                {
                    if (mGubun == 1)
                    {
                        MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    }
                    else if (mGubun == 2)
                    {
                        MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    }
                    else
                    {
                        MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    }
                    temp_cnt++;
                }
            }
            if (temp_cnt >= mMinCnt && temp_cnt <= mMaxCnt)
            {
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);
            }
            else
            {
                SoundManager.getInstance().play(2);
            }

            // Clears the debounce flag mButton_limit_time ms later on the Timer thread; this is
            // scheduled whether or not the confirm was accepted.
            tmpTimer.schedule(new TimerTask()
            {

                public void run()
                {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancel applies no count check: it always reports result 2 to the parent, subject only to the
     * same debounce.
     */
    public void mButton02_DOWN(int TouchX, int TouchY)
    {// 끝마침과 연관
        if (!mButton_limit)
        {
            mButton_limit = true;
            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);

            tmpTimer.schedule(new TimerTask()
            {

                public void run()
                {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    public void Destory()
    {
    }
}
