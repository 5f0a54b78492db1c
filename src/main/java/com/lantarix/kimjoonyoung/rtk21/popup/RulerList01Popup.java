/*
 * Shows a modal list popup that fills its rows from a database view and lets the user check
 * between a minimum and a maximum number of them, then reports back to a parent window. The
 * constructor builds the fixed frame, header and menu buttons and one ListButton02 per result row.
 * Draw paints everything after a short frame delay, and onTouchEvent routes each pointer to
 * whatever it first pressed. Dragging inside the list area moves rows through their mY2 offset in
 * moveControl and commits the move in stopControl, which also sets the scrollbar thumb. Confirm
 * writes a checked row's key into MainData and calls the parent's returnMessage with the stored
 * procedure code; cancel does the same with result 2. The mButton_limit debounce flag is shared
 * between the UI thread and the static Timer's thread.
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RulerList01Popup implements CommonPopup, ReturnWindow {

    /**
     * Shared by every instance of this popup; its one background thread runs the tasks that clear
     * mButton_limit after mButton_limit_time milliseconds.
     */
    public static Timer tmpTimer = new Timer();
    /**
     * Receives returnMessage(mProc_code, 1) from confirm and returnMessage(mProc_code, 2) from
     * cancel.
     */
    ReturnWindow mParentWindow;
    public int mX = 0;
    public int mY = 0;
    public int mWidth = 0;
    public int mHeight = 0;
    /**
     * Popup background, drawn at (mX, mY); the blank strip is drawn one row height above the first
     * visible row slot.
     */
    private Bitmap mBitmap;
    private Bitmap mBitmap_blank;
    /**
     * mButton01 and mButton02 are confirm and cancel; mButton11 to mButton18 are column headers
     * whose handlers only play a sound.
     */
    CommonButton mButton01, mButton02,
            mButton11, mButton12, mButton18, mButton13, mButton14, mButton15, mButton16, mButton17;
    /**
     * mButton03 has no image and acts only as the hit area for dragging the list; mButton04 and
     * mButton05 are the top and bottom frames; mButton06 is the scrollbar track.
     */
    MenuButton mButton03, mButton04, mButton05, mButton06;
    /**
     * Looped sprite drawn just left of and above the selection count text.
     */
    SkillEffect prompt_SkillEffect;
    /**
     * Set only at the end of the constructor, so Draw and Update do nothing until construction has
     * finished.
     */
    private boolean mIsDraw = false;
    /**
     * Passed back to the parent unchanged, so the parent can tell which request this popup
     * answers.
     */
    int mProc_code = 0;
    /**
     * Replaced in the constructor by the result of the ruler query.
     */
    DBRsBuffer rs = new DBRsBuffer();
    DBHelper m_helper;
    public int mGubun = 1;
    /**
     * Set when a drag pushes the thumb against either end of the track; while a drag is active it
     * switches the thumb to the alternate paint pair.
     */
    boolean ScrollBarColor = false;
    float scrollHeight = 313; 					//스크롤 영역 전체높이(상단 -> 하단)
    /**
     * Thumb length is rowSize / rowCount * scrollHeight, and 0 when every row fits. For example,
     * 12 rows give 6 / 12 * 313 = 156.5.
     */
    float scrollSize = 0; 						///////// Dynamic
    /**
     * Offset of the thumb's top within the track, kept between 0 and scrollHeight - scrollSize
     * while a drag is in progress.
     */
    float scrollPos = 0; 						///////// Dynamic
    int rowTop = 75; 							//리스트 전체 상단부분 높이(목록)
    int rowLeft = 20; 								//리스트 열 시작 x좌표
    int rowHeight = 60; 								//리스트 열 높이
    int rowWidth = 900; 								//리스트 열 넓이
    /**
     * The visible window therefore spans rowHeight * rowSize = 360 pixels below rowTop.
     */
    int rowSize = 6; //리스트 열 사이즈(개수)
    int mMinCnt = 1; //최소 선택개수
    int mMaxCnt = 5; //최대 선택개수
    /**
     * Recomputed after every release by counting the checked rows, so it always matches the rows'
     * checked flags at that point.
     */
    int mCurrentCnt = 0; //리스트 선택개수
    /**
     * Overwritten by the constructor argument; the second message is replaced by localized text.
     */
    String Str_Message = "군주를 선택 하세요.";
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
    /**
     * Frame counter: the first tmp_delay_Limit calls to Draw only increment it. Until it reaches
     * the limit, touches are consumed and ignored.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;
    /**
     * Id of the pointer in the event being handled. A button stores it on press so that later move
     * and release events can be matched to that button.
     */
    int mPointerId = -1;
    /**
     * Volatile because the Timer thread clears it while the UI thread reads and sets it.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;
    Bitmap mBitmap3 = ImageManager.getBG();
    /**
     * One entry per query row, in query order; the index also fixes each row's initial slot.
     */
    public ArrayList<ListButton02> Button_List = new ArrayList<>();
    /**
     * Start point of a press in the list area, reset to -1 when the drag ends. Only the y value is
     * used.
     */
    int first_x = -1;
    int first_y = -1;
    boolean isListDrag = false;
    /**
     * Vertical dead zone in pixels. A drag starts only past it, and the applied offset is the
     * distance minus this value, so rows start moving from zero instead of jumping.
     */
    int move_degree = 30;

    /**
     * Stores the parent, codes, position, size, selection limits and message. It then lays out
     * every button relative to (x, y), loads one row per database record and derives the scrollbar
     * thumb size.
     */
    public RulerList01Popup(
            ReturnWindow parentWindow, int procCode, int x, int y, int width, int height, int minCnt, int maxCnt, int gubun,
            String messageStr
    ) {
        mParentWindow = parentWindow;
        mProc_code = procCode;

        mX = x;
        mY = y;

        mWidth = width;
        mHeight = height;

        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");

        mGubun = gubun;
        mMinCnt = minCnt;
        mMaxCnt = maxCnt;
        Str_Message = messageStr;
        // The no-data message always comes from LanguageManager, whatever messageStr is.
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        //메뉴 버튼 정의
        mButton01 = new CommonButton(
                1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9001"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png")
        );
        mButton02 = new CommonButton(
                2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9002"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png")
        );
        // The drag hit area covers exactly the visible rows: at (mX + 20, mY + 75), 900 wide and
        // 60 * 6 = 360 tall.
        mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
        mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, mX + 0 , mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Placed just right of the rows, at mX + 20 + 900 + 4 = mX + 924.
        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
        mButton11 = new CommonButton(
                11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null
        );
        mButton12 = new CommonButton(
                12, mX + 86, mY + 23, 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89927"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null
        );
        mButton18 = new CommonButton(
                18, mX + 335, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89929"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null
        );
        mButton13 = new CommonButton(
                13, mX + 427, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89928"), 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null
        );
        mButton14 = new CommonButton(
                14, mX + 519, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null
        );
        mButton15 = new CommonButton(
                15, mX + 611, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null
        );
        mButton16 = new CommonButton(
                16, mX + 703, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null
        );
        mButton17 = new CommonButton(
                17, mX + 795, mY + 23, 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0,
                ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null
        );
        // The sprite is placed at an offset of (-7, -19) from the count text, which is drawn at
        // (mX + 50, mY + 565).
        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
        prompt_SkillEffect.isLooped = true;
        // Cleared before filling, so the list holds only this query's rows.
        Button_List.clear();
        m_helper = new DBHelper();

        // Reads sn, name and COLOR from the view whose name ends with the current language code,
        // with three constant zero columns, ordered by sn ascending; the row order on screen
        // therefore follows sn.
        rs = m_helper.query(
                "select sn, name, 0 as int, 0 as war, 0 as chr, COLOR from "
                        + "V1_RULER_" + GameControl.LANGUAGE_DB + " order by sn asc"
        );
        int tempSize = 0;
        // A null result leaves the list empty, and Draw then shows the no-data message.
        while (rs != null && rs.next()) {
            // Each row starts at slot tempSize, with top mY + rowTop + tempSize * rowHeight. The
            // two extra bounds run from one row above the list top to the bottom of the window;
            // for mY = 0 that is 15 to 435. The SN string is later read back through getkey01 and
            // parsed as an int.
            Button_List.add(
                    new ListButton02(
                            tempSize, mX + rowLeft, mY + rowTop + tempSize * rowHeight, rowWidth, rowHeight,
                            mY + rowTop - rowHeight, mY + rowTop + rowHeight * rowSize,
                            "" + rs.getString("NAME"), "0", "0", "0", "0", "0",
                            "" + rs.getString("SN"), "" + rs.getString("COLOR"), "" + "0"
                    )
            );
            tempSize++;
        }

        // With six or fewer rows the ratio is at least 1, so no thumb is drawn. With zero rows the
        // float division gives infinity, which also takes this branch.
        if ((((float) rowSize / (float) Button_List.size()) * scrollHeight) >= scrollHeight) {
            scrollSize = 0;
        } else {
            scrollSize = (((float) rowSize / (float) Button_List.size()) * scrollHeight);
        }

        ScrollBarColor = false;

        mIsDraw = true;
    }

    /**
     * Only the stored origin changes. Buttons, rows and the sprite keep the positions computed in
     * the constructor.
     */
    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    @Override
    public void Init() {

    }

    /**
     * Drawing order sets the layering: dim overlay, background, blank strip, rows, then the top
     * and bottom frames over the rows. Rows scrolled outside the window therefore end up under the
     * frames.
     */
    @Override
    public void Draw(Canvas canvas) {
        if (!mIsDraw){
            return;
        }

        // With a limit of 5, calls one to five only count, and the sixth call is the first to
        // draw.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc = tmp_delay_inc + 1;
        } else {
            canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

            canvas.drawBitmap(this.mBitmap, mX, mY, null);
            // The blank strip covers the row slot just above the first visible row.
            canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);

            for (ListButton02 temp_Button : Button_List) {
                temp_Button.draw(canvas);
            }

            mButton04.draw(canvas);
            mButton05.draw(canvas);

            mButton01.draw(canvas);
            mButton02.draw(canvas);

            mButton06.draw(canvas);

            if (ScrollBarColor && isListDrag) {
                // The thumb spans x from mX + 927 to mX + 946. Its top is mY + 101 + scrollPos and
                // its height is scrollSize; two paints are layered on the same rectangle.
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46 , mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar04);
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar06);
            } else {
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar03);
                canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar05);
            }

            mButton11.draw(canvas);
            mButton12.draw(canvas);
            mButton18.draw(canvas);
            mButton13.draw(canvas);
            mButton14.draw(canvas);
            mButton15.draw(canvas);
            mButton16.draw(canvas);
            mButton17.draw(canvas);

            // The message is drawn about the horizontal centre; the count, for example "(2/5)", is
            // drawn at the left of the same baseline.
            canvas.drawText("" + Str_Message, mX + (mWidth / 2) - 20, mY + 565, ResourceManager.MenuString11);
            canvas.drawText("(" + mCurrentCnt + "/" + mMaxCnt + ")", mX + 50, mY + 565, ResourceManager.MenuString15);

            // Shown only when the query returned no rows.
            if (Button_List.size() == 0) {
                canvas.drawText("" + Str_Message_NA, mX + (mWidth / 2) - 20, mY + 125, ResourceManager.MenuString11);
            }

            prompt_SkillEffect.Draw(canvas);
        }
    }

    /**
     * Advances only the prompt sprite animation, and only once construction has finished.
     */
    @Override
    public void Update(long elapsedTime) {
        if (!mIsDraw){
            return;
        }

        prompt_SkillEffect.Update(elapsedTime);
    }

    /**
     * Always returns true, so every event is consumed, including those ignored during the start-up
     * delay. Coordinates go through Utils.toFixedX/Y before any hit test.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tmp_delay_inc < tmp_delay_Limit) {
            return true;
        }

        final int action = event.getAction();
        float x = -1;
        float y = -1;

        switch (action & MotionEvent.ACTION_MASK) {
            // A press marks each hit button with the pointer id. Only a press inside the list area
            // starts drag tracking and highlights the rows under the finger.
            case MotionEvent.ACTION_DOWN: {
                mPointerId = event.getPointerId(0);

                x = Utils.toFixedX((int) event.getX());
                y = Utils.toFixedY((int) event.getY());
                if (mButton01.isSelected((int) x, (int) y)) {
                    mButton01.mPointerId = mPointerId;
                    mButton01.setIsSelect(true);
                }
                if (mButton02.isSelected((int) x, (int) y)) {
                    mButton02.mPointerId = mPointerId;
                    mButton02.setIsSelect(true);
                }
                if (mButton03.isSelected((int) x, (int) y)) {
                    mButton03.mPointerId = mPointerId;
                    startControl((int) x, (int) y);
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
                if (mButton16.isSelected((int) x, (int) y)) {
                    mButton16.mPointerId = mPointerId;
                    mButton16.setIsSelect(true);
                }
                if (mButton17.isSelected((int) x, (int) y)) {
                    mButton17.mPointerId = mPointerId;
                    mButton17.setIsSelect(true);
                }

                break;
            }

            // An action fires only when the button's stored pointer id matches and the release
            // point is still inside it, so a press that slides off and lifts does nothing.
            case MotionEvent.ACTION_UP: {
                mPointerId = event.getPointerId(0);

                x = Utils.toFixedX((int) event.getX());
                y = Utils.toFixedY((int) event.getY());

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

                // sub_check becomes 1 when the lifted pointer released on the row it pressed and
                // no drag took place.
                int sub_check = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && !isListDrag) {
                            sub_check = 1;
                        }
                    }
                }

                // In single-choice mode a tap first unchecks every row, then toggles the tapped
                // one, which leaves it checked. For example, with row 2 checked, tapping row 1
                // ends with only row 1 checked, and tapping row 2 again leaves it checked.
                int tmpCnt = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (!isListDrag) {
                        if (mMaxCnt == 1 && sub_check == 1) {
                            Button_List.get(i).setIsChecked(false);
                        }
                    }

                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && !isListDrag) {
                            if (mMaxCnt == 1) {
                                SoundManager.getInstance().play(1101);
                                Button_List.get(i).setToggle();
                            } else {
                                // mCurrentCnt still holds the count from the previous release. At
                                // the limit, a checked row can still be unchecked, but an
                                // unchecked row plays sound 2 and stays unchecked; with mMaxCnt 5
                                // and five rows checked, a sixth tap is refused.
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
                        tmpCnt++;
                    }
                }
                // Counted in the same pass, after any toggles, so the displayed count matches the
                // new state.
                mCurrentCnt = tmpCnt;

                // The header buttons follow the same press-and-release-inside rule as confirm and
                // cancel.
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

                if (mButton16.mPointerId == mPointerId) {
                    if (mButton16.isSelected((int) x, (int) y)) {
                        mButton16_DOWN((int) x, (int) y);
                    }
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }

                if (mButton17.mPointerId == mPointerId) {
                    if (mButton17.isSelected((int) x, (int) y)) {
                        mButton17_DOWN((int) x, (int) y);
                    }
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                break;
            }

            // Every active pointer is checked. A pressed button stays highlighted only while its
            // finger is inside it, the list area forwards to moveControl, and rows drop their
            // highlight once a drag has started.
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getPointerCount(); i++) {
                    mPointerId = event.getPointerId(i);

                    x = Utils.toFixedX((int) event.getX(i));
                    y = Utils.toFixedY((int) event.getY(i));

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

                    if (mButton16.mPointerId == mPointerId) {
                        if (mButton16.isSelected((int) x, (int) y)) {
                            mButton16.setIsSelect(true);
                        } else {
                            mButton16.setIsSelect(false);
                        }
                    }

                    if (mButton17.mPointerId == mPointerId) {
                        if (mButton17.isSelected((int) x, (int) y)) {
                            mButton17.setIsSelect(true);
                        } else {
                            mButton17.setIsSelect(false);
                        }
                    }
                }
                break;
            }

            // A second finger only updates mPointerId. No button stores it, so that finger cannot
            // press anything.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = event.getPointerId(pointerIndex);

                x = Utils.toFixedX((int) event.getX(pointerIndex));
                y = Utils.toFixedY((int) event.getY(pointerIndex));
                break;
            }

            // Cancel releases every element owned by the pointer without firing any action, though
            // an active list drag is still committed through stopControl.
            case MotionEvent.ACTION_CANCEL: {
                mPointerId = event.getPointerId(0);

                x = Utils.toFixedX((int) event.getX());
                y = Utils.toFixedY((int) event.getY());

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
                if (mButton16.mPointerId == mPointerId) {
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }
                if (mButton17.mPointerId == mPointerId) {
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                break;
            }

            // Handles the lifted finger of a multi-touch gesture exactly as a single-finger
            // release, using the index packed into the action bits.
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = event.getPointerId(pointerIndex);

                x = Utils.toFixedX((int) event.getX(pointerIndex));
                y = Utils.toFixedY((int) event.getY(pointerIndex));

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

                // Same tap detection and check rules as the single-finger release above.
                int sub_check = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && !isListDrag) {
                            sub_check = 1;
                        }
                    }
                }

                int tmpCnt = 0;
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (!isListDrag) {
                        if (mMaxCnt == 1 && sub_check == 1) {
                            Button_List.get(i).setIsChecked(false);
                        }
                    }

                    if (Button_List.get(i).mPointerId == mPointerId) {
                        if (Button_List.get(i).isSelected((int) x, (int) y) && !isListDrag) {
                            if (mMaxCnt == 1) {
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
                        tmpCnt++;
                    }
                }
                mCurrentCnt = tmpCnt;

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

                if (mButton16.mPointerId == mPointerId) {
                    if (mButton16.isSelected((int) x, (int) y)) {
                        mButton16_DOWN((int) x, (int) y);
                    }
                    mButton16.setIsSelect(false);
                    mButton16.mPointerId = -1;
                }

                if (mButton17.mPointerId == mPointerId) {
                    if (mButton17.isSelected((int) x, (int) y)) {
                        mButton17_DOWN((int) x, (int) y);
                    }
                    mButton17.setIsSelect(false);
                    mButton17.mPointerId = -1;
                }
                break;
            }
        }

        return true;
    }

    /**
     * Clears the drag flag and records where the press began; later moves measure from first_y.
     */
    public void startControl(int x, int y) {
        isListDrag = false;
        first_x = x;
        first_y = y;
    }

    /**
     * With d = first_y - y: moving down past the dead zone (d < -30) gives offset -(d + 30), so a
     * move from 200 to 260 gives d = -60 and mY2 = 30. Moving up (d >= 30) gives -(d - 30), so 200
     * to 140 gives mY2 = -30. Inside the dead zone, offsets and the drag flag stay unchanged.
     */
    public void moveControl(int x, int y) {
        if (first_y - y < (move_degree * -1)) {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = -((first_y - y) + move_degree);
            }
        } else if (first_y - y >= move_degree) {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = -((first_y - y) - move_degree);
            }
        }
        // Maps how far the first row's shown top lies above the list top onto the track, scaled by
        // (scrollHeight - scrollSize) / ((rowCount - rowSize) * rowHeight). With 12 rows the scale
        // is 156.5 / 360, about 0.435, so 180 pixels scrolled puts the thumb at about 78.
        if (Button_List.size() > 0) {
            if (((mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight)) <= 0) {
                // Clamped to the top or bottom of the track; ScrollBarColor marks that the drag is
                // pushing past an end.
                scrollPos = 0;
                ScrollBarColor = true;
            } else if (((mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight)) >= (scrollHeight - scrollSize)) {
                scrollPos = scrollHeight - scrollSize;
                ScrollBarColor = true;
            } else {
                scrollPos = ((mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight));
                ScrollBarColor = false;
            }
        }
    }

    /**
     * Commits the drag by moving every row by the offset moveControl showed and clearing mY2. It
     * then snaps the list back if it was dragged past either end; a release inside the dead zone
     * only clears the offsets.
     */
    public void stopControl(int x, int y) {
        if (first_y - y < (move_degree * -1)) {
            int tmpY = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - ((first_y - y) + move_degree));
                // The loop runs downward, so row 0 is the last row moved, and its final top is
                // kept.
                if (i == 0) {
                    tmpY = Button_List.get(i).mY;
                }
            }
            // A first row sitting below the list top means the list was dragged down too far, so
            // every row returns to its original slot.
            if (tmpY > (mY + rowTop)) {
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
                }
            }
        } else if (first_y - y >= move_degree) {
            int tmpY = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - ((first_y - y) - move_degree));
                // The last row is the first one moved in this loop, so its top is captured on the
                // first pass.
                if (i == (Button_List.size() - 1)) {
                    tmpY = Button_List.get(i).mY;
                }
            }
            // When the last row ends above the sixth slot (mY + 375 for the defaults), the list is
            // snapped. Six or more rows are placed so the last row fills the last slot; for 10
            // rows, row 9 lands at mY + 375 and row 0 at mY - 165. Fewer rows go back to the top.
            if (tmpY < ((mY + rowTop) + (rowHeight * (rowSize - 1)))) {
                if (Button_List.size() < rowSize) {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
                    }
                } else {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        Button_List.get(i).Move(Button_List.get(i).mX, (mY + rowTop) + (rowHeight * (i - (Button_List.size() - rowSize))));
                    }
                }
            }
        } else {
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mY2 = 0;
            }
        }
        // Resets the press origin, so a later move without a new press measures from -1.
        first_x = -1;
        first_y = -1;

        if (Button_List.size() > 0) {
            // Recomputes the thumb from the committed positions (mY2 is now 0), without the
            // clamping moveControl applies.
            scrollPos = ((mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight));
        }
        ScrollBarColor = false;
    }

    /**
     * Confirm handler, debounced by mButton_limit, which the shared Timer clears
     * mButton_limit_time (50) milliseconds later.
     */
    public void mButton01_DOWN(int x, int y) {
        //꺼지기
        if (!mButton_limit) {
            mButton_limit = true;

            int tmpCnt = 0;
            // Both MainData inputs are written for every checked row. Because the loop runs from
            // the end, the lowest-index checked row wins; with rows 1 and 4 checked, row 1's key
            // is kept. getkey01 must hold an integer string, since Integer.parseInt throws
            // NumberFormatException otherwise.
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                if (Button_List.get(i).getIsChecked()) {
                    MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
                    MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
                    Log.e("Error", Button_List.get(i).getkey01());
                    tmpCnt += 1;
                }
            }

            // Only a count within [mMinCnt, mMaxCnt] notifies the parent with result 1. Otherwise
            // sound 2 plays and the popup stays, although the MainData values have already been
            // written.
            if (tmpCnt >= mMinCnt && tmpCnt <= mMaxCnt) {
                SoundManager.getInstance().play(1101);
                mParentWindow.returnMessage(mProc_code, 1);
            } else {
                SoundManager.getInstance().play(2);
            }

            // Releases the debounce on the Timer thread after the delay, whether or not the parent
            // was notified.
            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    /**
     * Cancel handler: notifies the parent with result 2 whatever is checked, under the same
     * debounce.
     */
    public void mButton02_DOWN(int x, int y) {
        //꺼지기
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    /**
     * Column header handler: plays a sound and arms the debounce, with no effect on the list. The
     * handlers for the other headers behave the same way.
     */
    public void mButton11_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton12_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton13_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton14_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton15_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton16_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void mButton17_DOWN(int x, int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            mButton_limit = false;
                        }
                    },
                    mButton_limit_time
            );
        }
    }

    public void Destory() {

    }

    /**
     * Called by child popups that use this popup as their parent. For procedure code 1 or 2 with
     * result 1 or 2, it removes the last entry of MainData.Popup_List if there is one; any other
     * combination is ignored.
     */
    @Override
    public void returnMessage(int procCode, int retCode) {
        if (procCode == 1) {
            if (retCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (retCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        } else if (procCode == 2) {
            if (retCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (retCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        }
    }
}
