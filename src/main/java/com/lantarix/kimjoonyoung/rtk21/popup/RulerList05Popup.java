/*
 * Shows a list of rows queried once from V1_RULER_<language> and V1_ALLY for MainData.Ruler, lets
 * the player check some of them, and reports the result to a parent ReturnWindow. The constructor
 * builds fixed widgets and one ListButton10 per row, and Draw and Update render them each frame.
 * onTouchEvent routes each pointer either to the buttons or to the row band, where startControl,
 * moveControl and stopControl implement drag scrolling with a 30-pixel dead zone. Confirm writes
 * the checked keys into MainData.Ruler_Input01/02 and returns 1, and cancel returns 2. All button
 * handlers share a 50 ms debounce flag that a static Timer clears.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton10;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RulerList05Popup implements CommonPopup, ReturnWindow {

    /**
     * Set only at the end of the constructor; Draw and Update return immediately while it is
     * false.
     */
    private boolean mIsDraw = false;

    /**
     * Static, so every instance shares one Timer and its single background thread for the debounce
     * resets.
     */
    public static Timer tmpTimer = new Timer();

    Bitmap mBitmap3 = ImageManager.getBG();
    /**
     * Every widget offset is computed from mX and mY in the constructor; see Move for what changes
     * when they are rewritten later.
     */
    public int mX, mY, mWidth, mHeight;

    /**
     * Holds one ListButton10 per query row, in query order; a row's index also fixes its slot y,
     * mY+rowTop+rowHeight*index, whenever the list is laid out flush.
     */
    public ArrayList<ListButton10> Button_List = new ArrayList<ListButton10>();
    /**
     * Receives returnMessage(mProc_code, 1) on an accepted confirm and returnMessage(mProc_code,
     * 2) on cancel.
     */
    ReturnWindow mParentWindow;

    /**
     * Caller-supplied id, echoed back as the first argument of every returnMessage call so the
     * parent can tell which popup answered.
     */
    int mProc_code = 0;

    /**
     * Overwritten by the query result in the constructor.
     */
    DBRsBuffer rs = new DBRsBuffer();

    private Bitmap mBitmap;

    private Bitmap mBitmap_blank;
    // 버튼

    CommonButton mButton01;
    CommonButton mButton02;
    // 팝업스크롤
    MenuButton mButton03;

    /**
     * The top frame, bottom frame and scrollbar track are MenuButton instances used only for
     * drawing; no touch branch hit-tests them.
     */
    MenuButton mButton04;
    MenuButton mButton05;
    MenuButton mButton06;
    CommonButton mButton11;
    CommonButton mButton12;
    CommonButton mButton13;
    CommonButton mButton14;
    CommonButton mButton15;

    // 1: 선택한 군주를 Ruler_Input01, Ruler_Input02에 같이 저장
    // 2: 첫 번째, 두 번째 선택을 각각 저장
    public int mGubun = 1;

    /**
     * True only while moveControl has the thumb pinned at either end; Draw switches to the
     * ScrollBar04/06 paints when this is true and a drag is also under way.
     */
    boolean ScrollBarColor = false;
    /**
     * Track length in pixels; scrollSize and scrollPos are measured in the same units.
     */
    float scrollHeight = 313;
    /**
     * Thumb length is rowSize/rowCount*scrollHeight when more rows exist than fit, else 0. For
     * example, 12 rows give 6/12*313 = 156.5.
     */
    float scrollSize = 0;
    /**
     * Thumb offset from the track top; moveControl keeps it within 0..scrollHeight-scrollSize.
     */
    float scrollPos = 0;

    /**
     * First visible slot sits at 75 below mY; the six-slot band ends at 75+6*60 = 435, where the
     * bottom frame mButton05 begins.
     */
    int rowTop = 90 - 15;
    int rowLeft = 20;
    int rowHeight = 60;
    int rowWidth = 900;
    /**
     * Number of rows visible at once; scrolling and thumb math treat rows beyond this count as
     * overflow.
     */
    int rowSize = 6;
    DBHelper m_helper;
    /**
     * mMinCnt..mMaxCnt is the inclusive range of checked rows that confirm accepts, and mMaxCnt ==
     * 1 switches taps to single-choice behaviour.
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    /**
     * Count of checked rows, recomputed after every release; the multi-choice limit check uses the
     * value left by the previous release.
     */
    int mCurrentCnt = 0;
    /**
     * Replaced by the constructor's msg argument and drawn at the bottom of the panel.
     */
    String Str_Message = "군주를 선택 하세요.";
    /**
     * Replaced by a LanguageManager string in the constructor, and drawn only when the query
     * produced no rows.
     */
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";

    /**
     * Counts Draw calls up to tmp_delay_Limit (5). Until the limit is reached, Draw paints nothing
     * and onTouchEvent drops every event.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;

    // Sprite
    SkillEffect prompt_SkillEffect;

    // 터치 이벤트용 변수
    int mPointerId = -1;

    /**
     * Debounce flag shared by all button handlers. It is set on the touch path and cleared by the
     * Timer thread after mButton_limit_time ms, which is why it is volatile: the reset must be
     * visible to the touch thread.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;

    /**
     * Down position recorded by startControl for drag deltas; stopControl also briefly reuses
     * first_x to hold a row's y before both are reset to -1.
     */
    int first_x = -1;
    int first_y = -1;
    /**
     * Becomes true once a drag passes move_degree and stays true until the next startControl, so
     * releasing after a real drag never toggles a row.
     */
    boolean isListDrag = false;

    /**
     * Dead zone in pixels: vertical movement up to 30 neither scrolls nor cancels a tap, and the
     * scroll offset applied is the movement minus these 30 pixels.
     */
    int move_degree = 30;

    /**
     * Builds every widget at fixed offsets from (x, y), then loads the rows from the database;
     * mWidth is used only to place the two message strings. minCnt and maxCnt bound how many
     * checked rows confirm accepts, and Gubun chooses how the checked keys are written out.
     */
    public RulerList05Popup(ReturnWindow win, int UniqueID, int x, int y,
							int width, int height, int minCnt, int maxCnt, int Gubun, String msg) {
        mParentWindow = win;
        mProc_code = UniqueID;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");

        mGubun = Gubun;

        mMinCnt = minCnt;
        mMaxCnt = maxCnt;
        Str_Message = msg;
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        // 버튼
        mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50,
                ResourceManager.MenuString01, ResourceManager.MenuString02,
                ResourceManager.MenuString03, LanguageManager.getInstance()
                .get("9001"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));
        // This button (id 2, cancel via mButton02_DOWN) sits beside mButton01 (id 1, confirm via
        // mButton01_DOWN), both at y offset 437 over the bottom frame.
        mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50,
                ResourceManager.MenuString01, ResourceManager.MenuString02,
                ResourceManager.MenuString03, LanguageManager.getInstance()
                .get("9002"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // Invisible hit area (all bitmaps are null) covering the 900 x 360 pixel row band. A down
        // inside it starts drag tracking and arms rows, so a row scrolled outside the band can
        // never be pressed.
        mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth,
                rowHeight * rowSize, null, null, null);
        mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"),
                null, null);
        mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"),
                null, null);
        // Scrollbar track image placed just right of the rows; Draw paints the thumb separately as
        // rectangles at x offsets 927 to 946.
        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop
                + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"),
                null, null);


        // Column header row at y offset 23. mButton11 starts at x 28, and the others run left to
        // right at the inline-computed offsets 86, 431, 592 and 753.
        mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0,
                null, null, null, null, 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"),
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"),
                null);

        mButton12 = new CommonButton(12, mX + 86, mY + 23, 341, 49, 165, 38,
                ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance()
                        .get("89927"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_01.png"),
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_02.png"),
                null);

        mButton13 = new CommonButton(13, mX + 86 + 2 + 341 + 2, mY + 23, 160,
                49, 78, 38, ResourceManager.ListColumn01,
                ResourceManager.ListColumn02, null, LanguageManager
                .getInstance().get("89928"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),
                null);

        mButton14 = new CommonButton(14, mX + 86 + 2 + 341 + 2 + 160 + 1, mY
                + 23, 160, 49, 78, 38, ResourceManager.ListColumn01,
                ResourceManager.ListColumn02, null, LanguageManager
                .getInstance().get("89929"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),
                null);

        mButton15 = new CommonButton(15, mX + 86 + 2 + 341 + 2 + 160 + 2 + 160, mY + 23,
                160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,
                LanguageManager.getInstance().get("89930"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),
                null);

        // 프롬프트
        prompt_SkillEffect = new SkillEffect(
                ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
        prompt_SkillEffect.isLooped = true;

        Button_List.clear();

        // 데이타베이스 오픈
        m_helper = new DBHelper();

        // The query text concatenates GameControl.LANGUAGE_DB into the ruler table name and
        // MainData.Ruler into both filters. Rows come back only where RULER_SN_01 is the current
        // ruler and RULER_SN_02 is not, in ascending SN order. A null result leaves the list
        // empty.
        rs = m_helper
                .query("SELECT A.NAME AS NAME, A.COLOR AS COLOR, B.SN AS SN, B.RULER_SN_01 AS RULER_SN_01, B.RULER_SN_02 AS RULER_SN_02, B.GOOD_VALUE AS GOOD_VALUE, B.BAD_VALUE AS BAD_VALUE, B.STATUS AS STATUS FROM V1_RULER_"
                        + GameControl.LANGUAGE_DB
                        + " A, V1_ALLY B WHERE A.SN=B.RULER_SN_02 AND A.SN NOT IN ("
                        + MainData.Ruler
                        + ") AND B.RULER_SN_01 = "
                        + MainData.Ruler + " ORDER BY A.SN ASC");

        // Index of the row being built; it sets both the ListButton10 id and its initial slot y.
        // For example, the third row (inc 2) starts at mY+75+120 = mY+195.
        int inc = 0;
        while (rs != null && rs.next()) {
            // STATUS 1 rows show the text for key 89930 in the fourth text column and end with
            // "1"; any other status shows "-" and ends with "0". Both branches pass the same
            // bounds, mY+15 and mY+435, which bracket the band plus one row above it.
            if (rs.getInt("STATUS") == 1) {
                Button_List.add(new ListButton10(inc, mX + rowLeft, mY
                        + rowTop + rowHeight * inc, rowWidth, rowHeight,
                        mY + rowTop - rowHeight, mY + rowTop + rowSize
                        * rowHeight, "" + rs.getString("NAME"),
                        "" + rs.getString("GOOD_VALUE"), ""
                        + rs.getString("BAD_VALUE"), ""
                        + LanguageManager.getInstance().get("89930"), "0","0",""+rs.getString("RULER_SN_02"),""+rs.getString("COLOR"),"1"));
            } else {
                Button_List.add(new ListButton10(inc, mX + rowLeft, mY
                        + rowTop + rowHeight * inc, rowWidth, rowHeight,
                        mY + rowTop - rowHeight, mY + rowTop + rowHeight
                        * rowSize, "" + rs.getString("NAME"), ""
                        + rs.getString("GOOD_VALUE"),
                        "" + rs.getString("BAD_VALUE"), "-", "0","0",""+rs.getString("RULER_SN_02"),""+rs.getString("COLOR"),"0"));
            }
            inc++;
        }

        // With six or fewer rows the ratio is at least 1 and the thumb length is 0. With no rows,
        // the float division yields Infinity, which takes this branch instead of throwing.
        if (((float) rowSize / (float) Button_List.size()) * scrollHeight >= scrollHeight) {
            scrollSize = 0;
        } else {
            scrollSize = ((float) rowSize / (float) Button_List.size()) * scrollHeight;
        }

        ScrollBarColor = false;

        // Flipped last so that Draw and Update stay inert until every widget and row exists.
        mIsDraw = true;
    }

    /**
     * Only rewrites mX and mY. Buttons, rows and the sprite keep the positions computed in the
     * constructor, while Draw's direct bitmaps, text and thumb rectangles follow the new values.
     */
    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    public void Init() {

    }

    /**
     * Skips the first five calls except for counting them. After that it paints back to front: a
     * full-screen dimming rectangle, the panel, the rows, then the frames and buttons so they land
     * over any row scrolled into their area, then the thumb, headers, messages and prompt sprite.
     */
    public void Draw(Canvas canvas) {
        if (mIsDraw == false) {
            return;
        }
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc = tmp_delay_inc + 1;
        } else {
            canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

            canvas.drawBitmap(mBitmap, mX, mY, null);
            // Strip one row height above the first slot, at mY+15, matching the upper bound handed
            // to each ListButton10.
            canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);

            for (ListButton10 bt : Button_List) {
                bt.draw(canvas);
            }

            mButton04.draw(canvas);
            mButton05.draw(canvas);

            mButton01.draw(canvas);
            mButton02.draw(canvas);

            mButton06.draw(canvas);

            // Each branch stacks two paints on the same rectangle; the alternate pair is used only
            // during a drag while moveControl has the thumb pinned at an end.
            if (ScrollBarColor == true && isListDrag == true) {
                // Thumb spans x from mX+927 to mX+946, with its top at mY+101+scrollPos and height
                // scrollSize; when scrollSize is 0 it collapses to zero height.
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop
                        + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar04);
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop
                        + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar06);
            } else {
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop
                        + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar03);
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop
                        + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar05);
            }

            mButton11.draw(canvas);
            mButton12.draw(canvas);
            mButton13.draw(canvas);
            mButton14.draw(canvas);
            mButton15.draw(canvas);

            canvas.drawText("" + Str_Message, mX + mWidth / 2 - 20, mY + 565, ResourceManager.MenuString11);

            // Live "(checked/max)" counter, e.g. "(2/5)" with two rows checked and mMaxCnt 5.
            canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX+50, mY+565, ResourceManager.MenuString15);

            // Drawn over the first slot area when the query returned no rows; the counter and
            // buttons still draw.
            if(Button_List.size() == 0)
            {
                canvas.drawText("" + Str_Message_NA, mX + mWidth / 2 - 20, mY + 125, ResourceManager.MenuString11);
            }

            prompt_SkillEffect.Draw(canvas);
        }
    }

    public void Update(long gameTime) {
        if (mIsDraw == false) {
            return;
        }
        // Advances only the prompt sprite's animation; rows and buttons get no per-frame update
        // here.
        prompt_SkillEffect.Update(gameTime);
    }

    public void Destory() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tmp_delay_inc < tmp_delay_Limit) {

        } else {
            int action = event.getAction();
            // Masking strips the pointer-index bits so that secondary-pointer down and up events
            // compare equal to the ACTION_POINTER_* constants.
            int action_code = action & MotionEvent.ACTION_MASK;

            switch (action_code) {
                case MotionEvent.ACTION_DOWN: {
                    // Id of the primary finger; each widget hit below stores it as its owner.
                    mPointerId = event.getPointerId(0);
                    float x = Utils.toFixedX((int) event.getX());
                    float y = Utils.toFixedY((int) event.getY());

                    if (mButton01.isSelected((int) x, (int) y)) {
                        mButton01.mPointerId = mPointerId;
                        mButton01.setIsSelect(true);
                    }
                    if (mButton02.isSelected((int) x, (int) y)) {
                        mButton02.mPointerId = mPointerId;
                        mButton02.setIsSelect(true);
                    }
                    // Inside the row band, startControl records the start point and clears
                    // isListDrag, then each row under the finger is armed with this pointer.
                    if (mButton03.isSelected((int) x, (int) y)) {
                        mButton03.mPointerId = mPointerId;
                        startControl((int) x, (int) y);
                        // 선택을 추가한다.
                        for (int i = Button_List.size() - 1; i >= 0; i--) {
                            if (Button_List.get(i).isSelected((int) x, (int) y)) {
                                Button_List.get(i).mPointerId = mPointerId;
                                Button_List.get(i).setIsSelect(true);
                            }

                        }
                    }

                    if (mButton11.isSelected((int) x, (int) y)) {
                        mButton11.mPointerId = mPointerId;
                        mButton11.setIsSelect(true);
                    }
                    if (mButton12.isSelected((int) x, (int) y)) {
                        mButton12.mPointerId = mPointerId;
                        mButton12.setIsSelect(true);
                    }
                    if (mButton13.isSelected((int) x, (int) y)) {
                        mButton13.mPointerId = mPointerId;
                        mButton13.setIsSelect(true);
                    }
                    if (mButton14.isSelected((int) x, (int) y)) {
                        mButton14.mPointerId = mPointerId;
                        mButton14.setIsSelect(true);
                    }

                    if (mButton15.isSelected((int) x, (int) y)) {
                        mButton15.mPointerId = mPointerId;
                        mButton15.setIsSelect(true);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mPointerId = event.getPointerId(0);
                    float x = Utils.toFixedX((int) event.getX());
                    float y = Utils.toFixedY((int) event.getY());

                    // Firing on release rather than on press lets a finger slide off a button to
                    // back out; the MOVE branch keeps the highlight in step with whether the
                    // finger is still over it.
                    if (mButton01.mPointerId == mPointerId) {
                        if (mButton01.isSelected((int) x, (int) y)) {
                            mButton01_DOWN((int) x, (int) y);
                        }
                        mButton01.setIsSelect(false);
                        mButton01.mPointerId = -1;
                    }
                    if (mButton02.mPointerId == mPointerId) {
                        if (mButton02.isSelected((int) x, (int) y)) {
                            mButton02_DOWN((int) x, (int) y);
                        }
                        mButton02.setIsSelect(false);
                        mButton02.mPointerId = -1;
                    }
                    if (mButton03.mPointerId == mPointerId) {
                        stopControl((int) x, (int) y);
                        mButton03.mPointerId = -1;
                    }

                    // First pass: isSelected becomes 1 only if this pointer armed a row and is
                    // released over it without having dragged, i.e. a real tap.
                    int isSelected = 0;
                    for (int i = Button_List.size() - 1; i >= 0; i--) {

                        if (Button_List.get(i).mPointerId == mPointerId) {
                            if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) {
                                isSelected = 1;
                            }
                        }
                    }

                    // Second pass, from the last row to the first. In single-choice mode a tap
                    // unchecks every row, and since the uncheck runs before the toggle in the same
                    // iteration, the tapped row toggles from unchecked. In multi-choice mode, once
                    // mCurrentCnt has reached mMaxCnt only checked rows may toggle, and an
                    // unchecked one plays sound 2 instead. Example: with mMaxCnt 3 and three rows
                    // checked, tapping a fourth leaves the count at 3.
                    int isChkCount = 0;
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (isListDrag == false) {
                            if (mMaxCnt == 1 && isSelected == 1) {
                                Button_List.get(i).setIsChecked(false);
                            }
                        }

                        if (Button_List.get(i).mPointerId == mPointerId) {
                            if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    // 여기서 꺼진다. 켜주도록하자!
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                } else {
                                    if (mCurrentCnt >= mMaxCnt) {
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
                            }
                            Button_List.get(i).setIsSelect(false);
                            Button_List.get(i).mPointerId = -1;
                        }

                        if (Button_List.get(i).getIsChecked()) {
                            isChkCount++;
                        }
                    }
                    // Recounted from the rows after the toggles rather than adjusted, so it
                    // matches the check states even if several rows changed.
                    mCurrentCnt = isChkCount;

                    // Headers 11 to 15 follow the same press-and-release rule, but their handlers
                    // only play a sound.
                    if (mButton11.mPointerId == mPointerId) {
                        if (mButton11.isSelected((int) x, (int) y)) {
                            mButton11_DOWN((int) x, (int) y);
                        }
                        mButton11.setIsSelect(false);
                        mButton11.mPointerId = -1;
                    }
                    if (mButton12.mPointerId == mPointerId) {
                        if (mButton12.isSelected((int) x, (int) y)) {
                            mButton12_DOWN((int) x, (int) y);
                        }
                        mButton12.setIsSelect(false);
                        mButton12.mPointerId = -1;
                    }
                    if (mButton13.mPointerId == mPointerId) {
                        if (mButton13.isSelected((int) x, (int) y)) {
                            mButton13_DOWN((int) x, (int) y);
                        }
                        mButton13.setIsSelect(false);
                        mButton13.mPointerId = -1;
                    }
                    if (mButton14.mPointerId == mPointerId) {
                        if (mButton14.isSelected((int) x, (int) y)) {
                            mButton14_DOWN((int) x, (int) y);
                        }
                        mButton14.setIsSelect(false);
                        mButton14.mPointerId = -1;
                    }
                    if (mButton15.mPointerId == mPointerId) {
                        if (mButton15.isSelected((int) x, (int) y)) {
                            mButton15_DOWN((int) x, (int) y);
                        }
                        mButton15.setIsSelect(false);
                        mButton15.mPointerId = -1;
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Extracts which pointer went down. Its id and position are recorded but
                    // nothing is hit-tested, so a second finger cannot press any widget.
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(pointerIndex);
                    float x = Utils.toFixedX((int) event.getX(pointerIndex));
                    float y = Utils.toFixedY((int) event.getY(pointerIndex));

                    break;

                }
                // Same release handling as ACTION_UP, applied to the lifted pointer. A widget
                // pressed by the first finger therefore still fires if that finger lifts while
                // another stays down.
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(pointerIndex);
                    float x = Utils.toFixedX((int) event.getX(pointerIndex));
                    float y = Utils.toFixedY((int) event.getY(pointerIndex));

                    if (mButton01.mPointerId == mPointerId) {
                        if (mButton01.isSelected((int) x, (int) y)) {
                            mButton01_DOWN((int) x, (int) y);
                        }
                        mButton01.setIsSelect(false);
                        mButton01.mPointerId = -1;
                    }
                    if (mButton02.mPointerId == mPointerId) {
                        if (mButton02.isSelected((int) x, (int) y)) {
                            mButton02_DOWN((int) x, (int) y);
                        }
                        mButton02.setIsSelect(false);
                        mButton02.mPointerId = -1;
                    }
                    if (mButton03.mPointerId == mPointerId) {
                        stopControl((int) x, (int) y);
                        mButton03.mPointerId = -1;
                    }

                    int isSelected = 0;
                    for (int i = Button_List.size() - 1; i >= 0; i--) {

                        if (Button_List.get(i).mPointerId == mPointerId) {
                            if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) {
                                isSelected = 1;
                            }
                        }
                    }

                    int isChkCount = 0;
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (isListDrag == false) {
                            if (mMaxCnt == 1 && isSelected == 1) {
                                Button_List.get(i).setIsChecked(false);
                            }
                        }

                        if (Button_List.get(i).mPointerId == mPointerId) {
                            if (Button_List.get(i).isSelected((int) x, (int) y) && isListDrag == false) {
                                if (mMaxCnt == 1) {
                                    // 여기서 꺼진다. 켜주도록하자!
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(i).setToggle();
                                } else {
                                    if (mCurrentCnt >= mMaxCnt) {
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
                            }
                            Button_List.get(i).setIsSelect(false);
                            Button_List.get(i).mPointerId = -1;
                        }

                        if (Button_List.get(i).getIsChecked()) {
                            isChkCount++;
                        }
                    }
                    mCurrentCnt = isChkCount;

                    if (mButton11.mPointerId == mPointerId) {
                        if (mButton11.isSelected((int) x, (int) y)) {
                            mButton11_DOWN((int) x, (int) y);
                        }
                        mButton11.setIsSelect(false);
                        mButton11.mPointerId = -1;
                    }
                    if (mButton12.mPointerId == mPointerId) {
                        if (mButton12.isSelected((int) x, (int) y)) {
                            mButton12_DOWN((int) x, (int) y);
                        }
                        mButton12.setIsSelect(false);
                        mButton12.mPointerId = -1;
                    }
                    if (mButton13.mPointerId == mPointerId) {
                        if (mButton13.isSelected((int) x, (int) y)) {
                            mButton13_DOWN((int) x, (int) y);
                        }
                        mButton13.setIsSelect(false);
                        mButton13.mPointerId = -1;
                    }
                    if (mButton14.mPointerId == mPointerId) {
                        if (mButton14.isSelected((int) x, (int) y)) {
                            mButton14_DOWN((int) x, (int) y);
                        }
                        mButton14.setIsSelect(false);
                        mButton14.mPointerId = -1;
                    }
                    if (mButton15.mPointerId == mPointerId) {
                        if (mButton15.isSelected((int) x, (int) y)) {
                            mButton15_DOWN((int) x, (int) y);
                        }
                        mButton15.setIsSelect(false);
                        mButton15.mPointerId = -1;
                    }
                    break;

                }
                case MotionEvent.ACTION_MOVE: {
                    // Every active pointer is processed on each move. The pointer that owns the
                    // row band drives moveControl, and rows highlight only while their pointer is
                    // over them and no drag has started.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        mPointerId = event.getPointerId(i);
                        float x = Utils.toFixedX((int) event.getX(i));
                        float y = Utils.toFixedY((int) event.getY(i));

                        if (mButton01.mPointerId == mPointerId) {
                            if (mButton01.isSelected((int) x, (int) y)) {
                                mButton01.setIsSelect(true);
                            } else {
                                mButton01.setIsSelect(false);
                            }
                        }
                        if (mButton02.mPointerId == mPointerId) {
                            if (mButton02.isSelected((int) x, (int) y)) {
                                mButton02.setIsSelect(true);
                            } else {
                                mButton02.setIsSelect(false);
                            }
                        }
                        if (mButton03.mPointerId == mPointerId) {
                            moveControl((int) x, (int) y);
                        }

                        for (int j = Button_List.size() - 1; j >= 0; j--) {
                            if (Button_List.get(j).mPointerId == mPointerId) {
                                if (Button_List.get(j).isSelected((int) x, (int) y)) {

                                    if (isListDrag == false) {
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
                            if (mButton11.isSelected((int) x, (int) y)) {
                                mButton11.setIsSelect(true);

                            } else {
                                mButton11.setIsSelect(false);

                            }
                        }
                        if (mButton12.mPointerId == mPointerId) {
                            if (mButton12.isSelected((int) x, (int) y)) {
                                mButton12.setIsSelect(true);

                            } else {
                                mButton12.setIsSelect(false);

                            }
                        }
                        if (mButton13.mPointerId == mPointerId) {
                            if (mButton13.isSelected((int) x, (int) y)) {
                                mButton13.setIsSelect(true);

                            } else {
                                mButton13.setIsSelect(false);

                            }
                        }
                        if (mButton14.mPointerId == mPointerId) {
                            if (mButton14.isSelected((int) x, (int) y)) {
                                mButton14.setIsSelect(true);

                            } else {
                                mButton14.setIsSelect(false);

                            }
                        }
                        if (mButton15.mPointerId == mPointerId) {
                            if (mButton15.isSelected((int) x, (int) y)) {
                                mButton15.setIsSelect(true);

                            } else {
                                mButton15.setIsSelect(false);

                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // Releases every widget owned by this pointer without firing any handler; the
                    // row band still commits its scroll through stopControl.
                    mPointerId = event.getPointerId(0);
                    float x = Utils.toFixedX((int) event.getX());
                    float y = Utils.toFixedY((int) event.getY());

                    if (mButton01.mPointerId == mPointerId) {
                        mButton01.setIsSelect(false);
                        mButton01.mPointerId = -1;
                    }
                    if (mButton02.mPointerId == mPointerId) {
                        mButton02.setIsSelect(false);
                        mButton02.mPointerId = -1;
                    }
                    if (mButton03.mPointerId == mPointerId) {
                        stopControl((int) x, (int) y);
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
                    break;
                }
            }

        }
        return true;
    }

    /**
     * Called on a down inside the row band; clearing isListDrag makes the gesture count as a tap
     * until moveControl sees movement beyond move_degree.
     */
    public void startControl(int x, int y) {

        isListDrag = false;
        first_x = x;
        first_y = y;
    }

    /**
     * Applies a temporary offset mY2 to every row while the finger moves, leaving each row's
     * committed mY untouched until stopControl folds it in. delta = first_y - y is positive when
     * the finger moves up. Example: a down at 200 and a finger now at 280 give delta -80 and mY2 =
     * 50, shifting rows 50 pixels down. Within ±30, mY2 keeps its last value.
     */
    public void moveControl(int x, int y) {

        if (first_y - y < -1 * move_degree) {

            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = -1 * ((first_y - y) + move_degree);
            }

        } else if (first_y - y >= move_degree) {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = -1 * ((first_y - y) - move_degree);
            }
        }

        // f1 is how far the first row's displayed top lies above the band top, and f3 converts
        // content pixels to track pixels (free track over overflow height). With 12 rows, 156.5
        // track pixels cover 6*60 = 360 overflow pixels, so scrolling 180 pixels puts the thumb at
        // about 78.
        if (Button_List.size() > 0) {
            // 스크롤 그려준다.
            float f2 = ((Button_List.get(0).mY + Button_List.get(0).mY2));
            float f1 = (mY + rowTop) - f2;

            float f3 = (scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight);

            scrollPos = f1 * f3;

            // At either end the thumb is clamped and ScrollBarColor is set, so Draw switches
            // paints while the drag continues.
            if (scrollPos <= 0) {
                scrollPos = 0;
                ScrollBarColor = true;
            } else if (scrollPos >= scrollHeight - scrollSize) {
                scrollPos = scrollHeight - scrollSize;
                ScrollBarColor = true;
            } else {
                ScrollBarColor = false;
            }
        }
    }

    /**
     * Commits the drag: each row's offset is folded into its position via Move and mY2 is cleared,
     * and the list snaps back if it was pulled past an end. A release within the dead zone only
     * clears mY2.
     */
    public void stopControl(int x, int y) {
        // Dragged down: first_x holds the first row's new top, and if that top lies below the band
        // top the rows are relaid flush, row i at mY+75+60*i.
        if (first_y - y < -1 * move_degree) {

            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX,
                        Button_List.get(i).mY - ((first_y - y) + move_degree));
                if (i == 0) {
                    first_x = Button_List.get(i).mY;
                }
            }

            if (first_x > mY + rowTop) {
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + rowHeight * i);
                }
            }
        } else if (first_y - y >= move_degree) {

            // Dragged up: first_x holds the last row's new top. If that top is above the sixth
            // slot (mY+375), the last row is snapped into that slot, row i at slot i-(size-6), or
            // flush to the top when fewer than six rows exist. Example: with 10 rows, row 9 lands
            // at mY+375 and row 4 at mY+75.
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX,
                        Button_List.get(i).mY - ((first_y - y) - move_degree));
                if (i == Button_List.size() - 1) {
                    first_x = Button_List.get(i).mY;
                }
            }

            if (first_x < mY + rowTop + rowHeight * (rowSize - 1)) {
                if (Button_List.size() < rowSize) {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + rowHeight * i);
                    }
                } else {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {

                        Button_List.get(i).Move(Button_List.get(i).mX,
                                mY + rowTop + rowHeight * (i - (Button_List.size() - rowSize)));

                    }
                }
            }
        } else {
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
            }
        }

        // Both go back to -1; the next startControl sets fresh values.
        first_x = -1;
        first_y = -1;

        // Recomputes the thumb from the committed positions with the same formula as moveControl,
        // but without clamping or touching the paints.
        if (Button_List.size() > 0) {
            scrollPos = (mY + rowTop - (Button_List.get(0).mY + Button_List
                    .get(0).mY2))
                    * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight));
        }

        ScrollBarColor = false;
    }

    /**
     * Confirm handler, guarded by the shared debounce flag. It walks rows from the end and parses
     * each checked row's getkey01() as an int; a non-numeric key makes Integer.parseInt throw.
     * With mGubun 1, or any value but 2, both MainData fields get the same key, so the
     * lowest-index checked row wins. With mGubun 2, the first two checked rows visited, highest
     * index first, fill Ruler_Input01 and then Ruler_Input02.
     */
    public void mButton01_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
            mButton_limit = true;

            int cnt = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                if (Button_List.get(i).getIsChecked()) {

                    if (mGubun == 1) {
                        MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                        MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());

                    } else if (mGubun == 2) {
                        if (cnt == 0) {
                            MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                        } else if (cnt == 1) {
                            MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
                        }

                    } else {
                        MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                        MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
                    }

                    Log.e("Error", Button_List.get(i).getkey01());
                    cnt += 1;
                }
            }

            // The MainData fields are written before this range check, so a rejected confirm still
            // leaves them updated. Only a count within mMinCnt..mMaxCnt notifies the parent with
            // 1. Example: with mMinCnt 1 and nothing checked, sound 2 plays and nothing is sent.
            if (cnt >= mMinCnt && cnt <= mMaxCnt) {
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);
            } else {
                SoundManager.getInstance().play(2);
            }

            // Clears the debounce flag 50 ms later on the shared Timer thread; taps on any guarded
            // button before then are ignored.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancel handler: unless debounced, it reports 2 to the parent without touching MainData or
     * the check states.
     */
    public void mButton02_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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

    // 컬럼 헤더 버튼: 효과음만 재생한다.
    public void mButton11_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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
     * Same as the other header handlers: it plays a sound and arms the shared 50 ms debounce,
     * leaving row order and check states unchanged.
     */
    public void mButton12_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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

    public void mButton13_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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

    public void mButton14_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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

    public void mButton15_DOWN(int x2, int y2) {
        if (mButton_limit == false) {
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
     * Handles messages addressed to this popup as a ReturnWindow. For Process_ID 1 or 2 with value
     * 1 or 2, it removes the last entry of MainData.Popup_List when that list is non-empty; any
     * other combination does nothing.
     */
    @Override
    public void returnMessage(int Process_ID, int value) {
        if (Process_ID == 1) {
            if (value == 1) {
                // 확인버튼
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (value == 2) {
                // 닫기버튼
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        } else if (Process_ID == 2) {
            if (value == 1) {
                // 확인버튼
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (value == 2) {
                // 닫기버튼
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        }
    }
}
