/*
 * Shows a modal, horizontally scrolling list of up to 50 rows from the v1_general view for one
 * city, lets the player check between a minimum and maximum number of them, and reports the choice
 * to the calling window. The constructor runs the query and lays the rows out as ListButton06
 * columns. Draw paints them after a short frame delay. onTouchEvent routes touches to the confirm
 * button, an invisible cancel area and the list area, where startControl, moveControl and
 * stopControl turn a horizontal drag into a column shift. Confirming writes the chosen keys into
 * MainData and pushes an ImagePopup, whose answer comes back through returnMessage.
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
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton06;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CommonPopup for drawing and touch handling, and ReturnWindow so that the ImagePopup
 * it opens on confirm can report back to it through returnMessage.
 */
public class BuildingList01Popup implements CommonPopup, ReturnWindow {
    /**
     * Static, so every instance shares one timer thread; in this class it only runs the tasks that
     * clear mButton_limit after a button press.
     */
    public static Timer tmpTimer = new Timer();

    /**
     * Set true only at the end of the constructor; Draw paints nothing before that.
     */
    private boolean mIsDraw = false;
    Bitmap mBitmap3 = ImageManager.getBG();
    /**
     * One column per query row, in query order; index i starts in column slot i, and most touch
     * loops walk the list from the last index down.
     */
    public ArrayList<ListButton06> Button_List = new ArrayList<ListButton06>();
    /**
     * Passed back as proc_id whenever this popup reports to mParentWindow.
     */
    int mProc_code = 0;
    DBHelper m_helper;
    DBRsBuffer rs = new DBRsBuffer();
    /**
     * Picks the city the constructor queries (2 uses MainData.City_Input01, any other value uses
     * MainData.Sel_Region) and where mButton01_DOWN stores the chosen keys.
     */
    public int mGubun = 1;


    //스크롤관련 변수들
    boolean ScrollBarColor = false;
    /**
     * Length of the scroll track; scrollSize is the thumb length and scrollPos its offset, both in
     * the same units.
     */
    float scrollHeight = 323;
    float scrollSize = 0;
    float scrollPos = 0;

    //Row 관련 정보
    int rowTop = 270;
    /**
     * Columns start rowLeft to the right of and rowTop below the popup origin, each rowWidth by
     * rowHeight; rowSize columns fit the visible area, 4 x 320 = 1280 wide.
     */
    int rowLeft = 10;
    int rowHeight = 300;
    int rowWidth = 320;
    int rowSize = 4;

    //최소 최대 선택값
    int mMinCnt = 1;
    /**
     * Bounds on how many rows may be checked; mCurrentCnt holds the checked count after the last
     * release, and mMaxCnt == 1 switches to single-choice behaviour.
     */
    int mMaxCnt = 5;
    int mCurrentCnt = 0;


    //화면 띄우기 위한 딜레이
    int tmp_delay_inc = 0;
    /**
     * Draw raises tmp_delay_inc once per call until it reaches this limit, so the popup first
     * paints on the sixth Draw call and ignores touches until then.
     */
    int tmp_delay_Limit = 5;


    //멀티터치 관련
    int mPointerId = -1;

    //버튼 IN 타이머
    volatile boolean mButton_limit = false;
    /**
     * Milliseconds before tmpTimer clears mButton_limit; the flag is volatile because the clear
     * runs on the timer thread while touches arrive on another.
     */
    int mButton_limit_time = 50;

    /**
     * Popup origin; the widgets were placed from it in the constructor, and Move changes only
     * these fields, not the widgets.
     */
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    private Bitmap mBitmap;

    /**
     * Touch x where the current list gesture began, or -1 when none is active; first_y is recorded
     * and reset but never read.
     */
    int first_x = -1;
    int first_y = -1;
    /**
     * Set once the finger passes move_degree pixels horizontally; a release with this still false
     * counts as a tap on a row.
     */
    boolean isListDrag = false;
    /**
     * Horizontal dead zone in pixels that a list gesture must exceed before the columns move.
     */
    int move_degree = 50;


    /**
     * Confirm button, the only widget besides the rows that Draw paints.
     */
    CommonButton mButton01;
    /**
     * Cancel area: it is not drawn, but its 1280 x 270 hit box at the popup origin covers the
     * strip above the list, so a tap released there cancels.
     */
    CommonButton mButton02;
    /**
     * Invisible hit box over the four visible columns (mX + 10, mY + 270, 1280 x 300); a press
     * inside it starts a list gesture.
     */
    MenuButton mButton03;
    MenuButton mButton04;
    MenuButton mButton05;
    MenuButton mButton06;

    /**
     * Receives returnMessage calls with mProc_code as proc_id: status 1 after a confirmed choice,
     * 2 on cancel.
     */
    ReturnWindow mParentWindow;

    /**
     * min and max bound how many checked rows the confirm button accepts; gubun selects the
     * queried city and the output target in MainData.
     */
    public BuildingList01Popup(ReturnWindow caller, int proc_code, int x, int y, int width, int height, int min, int max, int gubun) { //부모 객채/호출자, 프로시저코드, X,Y,Width,Height
        mParentWindow = caller;
        mProc_code = proc_code;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mBitmap = ImageManager.loadBitmap("N_Popup/Building_01/payment01.png");
        mGubun = gubun;

        mMinCnt = min;
        mMaxCnt = max;

        mButton01 = new CommonButton(1, mX + 640 - 100, mY + 630, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "결정", 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton02 = new CommonButton(2, mX, mY, 1280, 270, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "중지", 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth * rowSize, rowHeight, null, null, null);

        mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/Building_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, mX + 0, mY + 438, 970, 162, ImageManager.loadBitmap("N_Popup/Building_01/ListInput_Bottom.png"), null, null);

        mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 1, mY + rowTop - 2, 25, 375, ImageManager.loadBitmap("N_Popup/Building_01/ListInput_Scrollbar.png"), null, null);

        Button_List.clear();
        // The helper is built fresh per popup and used only for the single query below.
        m_helper = new DBHelper();

        // Each branch reads at most 50 rows from the language-specific view, ordered by job and
        // then war, both descending; only the city key differs between them.
        if (mGubun == 1) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " order by job desc, war desc limit 50");
        } else if (mGubun == 2) {
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " order by job desc, war desc limit 50");
        }else{
            rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " order by job desc, war desc limit 50");
        }
        // i serves as both the button id and the column slot, so row i starts at mX + rowLeft +
        // 320 * i; the third row (i = 2) starts at mX + 650.
        int i = 0;
        while (rs != null && rs.next()) {

            // The two extra x values passed are one column width left of the list and the list's
            // right edge (mX - 310 and mX + 1290); the SN column becomes the key that getkey01
            // returns on confirm.
            Button_List.add(new ListButton06(i, mX + rowLeft + (rowWidth * i), mY + rowTop, rowWidth, rowHeight, mX + rowLeft - rowWidth, mX + rowLeft + (rowWidth * rowSize),
                    rs.getString("NAME") + "",
                    rs.getString("RULER_LOYALTY") + "",
                    rs.getString("INTELLIGENT") + "",
                    rs.getString("WAR") + "",
                    rs.getString("CHR") + "",
                    StringLibrary.N_NumberComma(rs.getInt("MEN")),
                    rs.getString("SN") + "",
                    rs.getString("ISACTIVE") + ""
            ));

            i++;

        }
        // Thumb length is the visible share of the rows: with 10 rows it is 4 / 10 * 323 = 129.2.
        // With 4 or fewer rows the share reaches the full track and the thumb is set to 0; with no
        // rows the float division yields infinity, which also ends at 0.
        scrollSize = ((float) rowSize / (float) Button_List.size()) * scrollHeight;

        if (scrollSize >= scrollHeight) {
            scrollSize = 0;
        } else {
            scrollSize = ((float) rowSize / (float) Button_List.size()) * scrollHeight;
        }

        ScrollBarColor = false;

        // Enables Draw only now that the rows and scroll values exist.
        mIsDraw = true;

    }

    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    public void Destory() {

    }

    @Override
    public void Init() {

    }

    /**
     * Does nothing per frame; the show delay advances in Draw instead.
     */
    @Override
    public void Update(long deltaTime) {

    }

    @Override
    public void Draw(Canvas canvas) {
        if (mIsDraw == false) {
            return;
        }
        // Counts frames instead of drawing until the delay has passed; onTouchEvent gates on the
        // same counter.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
        } else {
            // Dims the whole fixed-size screen behind the popup.
            canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

            // The background image is placed 247 below the origin (720 - 473).
            canvas.drawBitmap(mBitmap, mX, mY + 720 - 473, null);

            // Rows are painted before mButton01, so the confirm button stays on top of any column
            // that passes beneath it.
            for (ListButton06 button : Button_List) {
                button.draw(canvas);
            }

            mButton01.draw(canvas);
        }
    }

    /**
     * Converts each raw touch to fixed-screen coordinates through Utils and binds a widget to the
     * pointer id that pressed it; later move and up events affect only widgets whose mPointerId
     * matches. It returns true in every case, so events are consumed even before the popup has
     * appeared.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (tmp_delay_inc < tmp_delay_Limit) {
            return true;
        }

        int action = event.getAction();
        // Masking drops the pointer-index bits, so extra fingers going down or up land in the
        // POINTER cases rather than in ACTION_DOWN or ACTION_UP.
        int actionCode = action & MotionEvent.ACTION_MASK;


        switch (actionCode) {
            case MotionEvent.ACTION_DOWN: {
                // The first finger of a gesture is always at index 0.
                mPointerId = event.getPointerId(0);
                float tx = Utils.toFixedX((int) event.getX());
                float ty = Utils.toFixedY((int) event.getY());
                //이버튼 안에 터치되고 있다면
                if (mButton01.isSelected((int) tx, (int) ty)) {
                    mButton01.mPointerId = mPointerId;
                    mButton01.setIsSelect(true);
                }
                //이버튼 안에 터치되고 있다면
                if (mButton02.isSelected((int) tx, (int) ty)) {
                    mButton02.mPointerId = mPointerId;
                    mButton02.setIsSelect(true);
                }

                // Rows are hit-tested only inside the list hit box, and startControl runs first so
                // that every press there begins a fresh gesture with isListDrag false.
                if (mButton03.isSelected((int) tx, (int) ty)) {
                    mButton03.mPointerId = mPointerId;
                    startControl((int) tx, (int) ty);
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        if (Button_List.get(i).isSelected((int) tx, (int) ty)) {
                            Button_List.get(i).mPointerId = mPointerId;
                            //이버튼 안에 터치되고 있다면
                            Button_List.get(i).setIsSelect(true);
                        }
                    }
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // A later finger only becomes mPointerId; it is bound to no widget, so its moves
                // and ups match nothing unless it reuses an id still held by one.
                mPointerId = event.getPointerId(pointerIndex);
                float tx = Utils.toFixedX((int) event.getX(pointerIndex));
                float ty = Utils.toFixedY((int) event.getY(pointerIndex));
                break;
            }


            case MotionEvent.ACTION_MOVE: {
                // Every active pointer is checked on each move, and each widget reacts only to the
                // pointer that pressed it.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    mPointerId = event.getPointerId(i);

                    float tx = Utils.toFixedX((int) event.getX(i));
                    float ty = Utils.toFixedY((int) event.getY(i));


                    // A button shows as pressed only while its own finger stays inside it.
                    if (mButton01.mPointerId == mPointerId) {
                        if (mButton01.isSelected((int) tx, (int) ty)) {
                            mButton01.setIsSelect(true);
                        } else {
                            mButton01.setIsSelect(false);
                        }
                    }
                    if (mButton02.mPointerId == mPointerId) {
                        if (mButton02.isSelected((int) tx, (int) ty)) {
                            mButton02.setIsSelect(true);
                        } else {
                            mButton02.setIsSelect(false);
                        }
                    }


                    // The finger that pressed inside the list drives the drag preview.
                    if (mButton03.mPointerId == mPointerId) {
                        moveControl((int) tx, (int) ty);
                    }


                    // Once the gesture has become a drag, the row loses its pressed look even
                    // while it is still under the finger.
                    for (int j = Button_List.size() - 1; j >= 0; j--) {
                        if (Button_List.get(j).mPointerId == mPointerId) {
                            if (Button_List.get(j).isSelected((int) tx, (int) ty)) {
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


                }

                break;
            }


            case MotionEvent.ACTION_POINTER_UP: {
                // Releasing a non-final finger runs the same release logic as ACTION_UP, minus the
                // single-choice auto-confirm.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                mPointerId = event.getPointerId(pointerIndex);
                float tx = Utils.toFixedX((int) event.getX(pointerIndex));
                float ty = Utils.toFixedY((int) event.getY(pointerIndex));

                // A button fires only if its finger lifts inside it, and it is unbound either way.
                if (mButton01.mPointerId == mPointerId) {
                    if (mButton01.isSelected((int) tx, (int) ty)) {
                        mButton01_DOWN((int) tx, (int) ty);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    if (mButton02.isSelected((int) tx, (int) ty)) {
                        mButton02_DOWN((int) tx, (int) ty);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                // stopControl settles the columns and clears first_x, while isListDrag keeps its
                // value for the tap checks that follow.
                if (mButton03.mPointerId == mPointerId) {
                    stopControl((int) tx, (int) ty);
                    mButton03.mPointerId = -1;
                }

                // Becomes true only when the lifting finger ends on the row it pressed without
                // having dragged, so this release is a tap on a row.
                boolean is_drag_event = false;

                for (int j = Button_List.size() - 1; j >= 0; j--) {

                    if (Button_List.get(j).mPointerId == mPointerId) {
                        if (Button_List.get(j).isSelected((int) tx, (int) ty)) {
                            if (isListDrag == false) {
                                is_drag_event = true;
                            }
                        }
                    }
                }

                int checkCnt = 0;


                // In single-choice mode a tap unchecks each row as the loop reaches it and then
                // toggles the tapped row, so that row ends up the only checked one; an already
                // checked row also stays checked, since setIsChecked(false) is followed by
                // setToggle.
                for (int j = Button_List.size() - 1; j >= 0; j--) {
                    //단 하나 선택시에는 리스트 드래그 이벤트 발생시에는 적용 불가임
                    if ((isListDrag == false) && (mMaxCnt == 1) && (is_drag_event)) {
                        Button_List.get(j).setIsChecked(false);
                    }
                    if (Button_List.get(j).mPointerId == mPointerId) {
                        if (Button_List.get(j).isSelected((int) tx, (int) ty)) {

                            if (isListDrag == false) {

                                if (mMaxCnt == 1) {
                                    //버튼 준비 사운드 재생
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(j).setToggle();
                                } else {
                                    // With several allowed, a row can be toggled on only while
                                    // fewer than mMaxCnt are checked; at the limit only checked
                                    // rows can be toggled off. With max 3 and 3 checked, tapping
                                    // an unchecked row changes nothing and plays sound 2.
                                    if (mCurrentCnt < mMaxCnt) {
                                        //버튼 준비 사운드 재생
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(j).setToggle();
                                    } else {
                                        if (Button_List.get(j).getIsChecked() == true) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(j).setToggle();
                                        } else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }
                                }
                            }
                        }
                        // The row under the lifting finger is unbound and unpressed whether or not
                        // it was toggled.
                        Button_List.get(j).setIsSelect(false);
                        Button_List.get(j).mPointerId = -1;
                    }
                    // The count covers every row after any toggle, so mCurrentCnt becomes the
                    // actual checked total.
                    if (Button_List.get(j).getIsChecked()) {
                        checkCnt++;
                    }
                }

                mCurrentCnt = checkCnt;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Same release handling as ACTION_POINTER_UP, applied to the last finger at index
                // 0.
                mPointerId = event.getPointerId(0);

                float tx = Utils.toFixedX((int) event.getX());
                float ty = Utils.toFixedY((int) event.getY());

                if (mButton01.mPointerId == mPointerId) {
                    if (mButton01.isSelected((int) tx, (int) ty)) {
                        mButton01_DOWN((int) tx, (int) ty);
                    }
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    if (mButton02.isSelected((int) tx, (int) ty)) {
                        mButton02_DOWN((int) tx, (int) ty);
                    }
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == mPointerId) {
                    stopControl((int) tx, (int) ty);
                    mButton03.mPointerId = -1;
                }

                boolean is_drag_event = false;

                for (int j = Button_List.size() - 1; j >= 0; j--) {

                    if (Button_List.get(j).mPointerId == mPointerId) {
                        if (Button_List.get(j).isSelected((int) tx, (int) ty)) {
                            if (isListDrag == false) {
                                is_drag_event = true;
                            }
                        }
                    }
                }

                int checkCnt = 0;


                for (int j = Button_List.size() - 1; j >= 0; j--) {
                    //단 하나 선택시에는 리스트 드래그 이벤트 발생시에는 적용 불가임
                    if ((isListDrag == false) && (mMaxCnt == 1) && (is_drag_event)) {
                        Button_List.get(j).setIsChecked(false);
                    }
                    if (Button_List.get(j).mPointerId == mPointerId) {
                        if (Button_List.get(j).isSelected((int) tx, (int) ty)) {

                            if (isListDrag == false) {

                                if (mMaxCnt == 1) {
                                    //버튼 준비 사운드 재생
                                    SoundManager.getInstance().play(1101);
                                    Button_List.get(j).setToggle();
                                } else {
                                    if (mCurrentCnt < mMaxCnt) {
                                        //버튼 준비 사운드 재생
                                        SoundManager.getInstance().play(1101);
                                        Button_List.get(j).setToggle();
                                    } else {
                                        if (Button_List.get(j).getIsChecked() == true) {
                                            SoundManager.getInstance().play(1101);
                                            Button_List.get(j).setToggle();
                                        } else {
                                            SoundManager.getInstance().play(2);
                                        }
                                    }
                                }
                            }
                        }
                        Button_List.get(j).setIsSelect(false);
                        Button_List.get(j).mPointerId = -1;
                    }
                    if (Button_List.get(j).getIsChecked()) {
                        checkCnt++;
                    }
                }

                mCurrentCnt = checkCnt;

                //버튼 자동선택
                if ((isListDrag == false) && (mMaxCnt == 1) && (mCurrentCnt == 1)) {
                    mButton01_DOWN((int) tx, (int) ty);
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Unbinds and unpresses every widget held by the pointer without firing a handler
                // or toggling rows; the list still settles through stopControl.
                mPointerId = event.getPointerId(0);
                float tx = Utils.toFixedX((int) event.getX());
                float ty = Utils.toFixedY((int) event.getY());

                if (mButton01.mPointerId == mPointerId) {
                    mButton01.setIsSelect(false);
                    mButton01.mPointerId = -1;
                }
                if (mButton02.mPointerId == mPointerId) {
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
                if (mButton03.mPointerId == mPointerId) {
                    stopControl((int) tx, (int) ty);
                    mButton03.mPointerId = -1;
                }
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    if (Button_List.get(i).mPointerId == mPointerId) {
                        Button_List.get(i).setIsSelect(false);
                        Button_List.get(i).mPointerId = -1;
                    }
                }
                break;
            }
        }

        return true;
    }

    /**
     * Called on every press inside the list hit box; records where the gesture started and clears
     * the drag flag until moveControl sees travel past the dead zone.
     */
    public void startControl(int x, int y) {

        isListDrag = false;
        first_x = x;
        first_y = y;

    }

    /**
     * Shows the drag live through each row's mX2 offset and leaves mX untouched until stopControl
     * commits it; the offset is the horizontal travel minus the 50-pixel dead zone. Starting at x
     * 400, a finger at 480 gives first_x - x = -80 and mX2 = 30, a finger at 300 gives 100 and mX2
     * = -50, and for x from 351 to 450 nothing moves and no drag is flagged.
     */
    public void moveControl(int x, int y) {
        if (first_x - x < -1 * move_degree) {
            isListDrag = true;

            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mX2 = -(first_x - x + move_degree);
            }
        } else if (first_x - x >= move_degree) {
            isListDrag = true;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mX2 = -(first_x - x - move_degree);
            }
        }

        // Maps the first row's vertical offset from the list top onto the track, scaling the
        // height of the rows beyond the visible four to the track length left by the thumb, then
        // clamps to the ends; ScrollBarColor is true only while clamped.
        if (Button_List.size() > 0) {
            float sc_y = mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2);
            sc_y = sc_y * ((scrollHeight - scrollSize) / (rowHeight * (Button_List.size() - rowSize)));

            if (sc_y <= 0) {
                scrollPos = 0;
                ScrollBarColor = true;
            } else if (sc_y >= scrollHeight - scrollSize) {
                scrollPos = scrollHeight - scrollSize;
                ScrollBarColor = true;
            } else {
                scrollPos = sc_y;
                ScrollBarColor = false;
            }
        }

    }

    /**
     * Commits the drag by adding the same travel-minus-dead-zone amount to every row's mX and
     * zeroing mX2, then snaps the list back if it was pulled past either end.
     */
    public void stopControl(int x, int y) {

        if (first_x - x < -1 * move_degree) {
            int tmp_x2 = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mX2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX - (first_x - x + move_degree), Button_List.get(i).mY);
                // tmp_x2 receives the first row's x after its Move.
                if (i == 0) {
                    tmp_x2 = Button_List.get(i).mX;
                }
            }
            //빈 공간을 없앤다
            if (tmp_x2 > (mX + rowLeft)) {
                // The first row was pulled right of the list's left edge, so every row returns to
                // its constructor slot at mX + rowLeft + 320 * i.
                for (int i = Button_List.size() - 1; i >= 0; i--) {
                    Button_List.get(i).Move(mX + rowLeft + (rowWidth * i), Button_List.get(i).mY);
                }
            }
        } else if (first_x - x >= move_degree) {

            int tmp_x2 = 0;
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mX2 = 0;
                Button_List.get(i).Move(Button_List.get(i).mX - (first_x - x - move_degree), Button_List.get(i).mY);
                // Here tmp_x2 receives the last row's x after its Move.
                if (i == Button_List.size() - 1) {
                    tmp_x2 = Button_List.get(i).mX;
                }
            }

            // If the last row was pulled left of the fourth visible slot (mX + 970), the list
            // snaps: with fewer than four rows back to the start, otherwise so that the last row
            // sits in slot 3. With 10 rows, row 9 goes to slot 9 - 6 = 3 and row 0 to slot -6, off
            // the left edge.
            if (tmp_x2 < (mX + rowLeft + (rowWidth * (rowSize - 1)))) {
                if (Button_List.size() < rowSize) {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        Button_List.get(i).Move(mX + rowLeft + (rowWidth * i), Button_List.get(i).mY);
                    }
                } else {
                    for (int i = Button_List.size() - 1; i >= 0; i--) {
                        Button_List.get(i).Move(mX + rowLeft + (rowWidth * (i - (Button_List.size() - rowSize))), Button_List.get(i).mY);
                    }
                }
            }
        } else {
            // A release inside the dead zone only drops any preview offset.
            for (int i = Button_List.size() - 1; i >= 0; i--) {
                Button_List.get(i).mX2 = 0;
            }
        }

        // Marks that no list gesture is active.
        first_x = -1;
        first_y = -1;


        // The same scroll mapping as in moveControl, but without clamping.
        if (Button_List.size() > 0) {
            float sc_y = (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2));
            sc_y = sc_y * ((scrollHeight - scrollSize) / (rowHeight * (Button_List.size() - rowSize)));
            scrollPos = sc_y;
        }
        ScrollBarColor = false;

    }

    //================================Event================================


    public void mButton01_DOWN(int x, int y) {

        // Presses arriving before the timer task clears the flag are ignored, so one touch that
        // reaches this method twice confirms only once.
        if (mButton_limit == false) {
            mButton_limit = true;
            // The shared selection list is rebuilt from scratch on every confirm.
            MainData.General_List_Input01.clear();

            int checkCnt = 0;

            // Rows are read from the last index down, so in mode 2, where each checked key
            // overwrites MainData.General_Input01, the lowest-index checked row is the value that
            // remains.
            for (int j = Button_List.size() - 1; j >= 0; j--) {
                if (Button_List.get(j).getIsChecked()) {
                    //입력값 선택시 리스트인지 단일값인지 구분
                    if (mGubun == 1) {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(j).getkey01()));
                        Log.e("Error", Button_List.get(j).getkey01());
                    } else if (mGubun == 2) {
                        MainData.General_Input01 = Integer.parseInt(Button_List.get(j).getkey01());
                    } else {
                        MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(j).getkey01()));
                    }
                    checkCnt++;
                }
            }

            // Only a count within [mMinCnt, mMaxCnt] opens the follow-up ImagePopup, with this
            // popup as its parent and 1 as its second argument; otherwise the collected keys are
            // discarded and sound 2 plays.
            if ((checkCnt >= mMinCnt) && (checkCnt <= mMaxCnt)) {
                SoundManager.getInstance().play(1101);
                MainData.Popup_List.add(new ImagePopup(this, 1, 0, 0, 1280, 720, ImageManager.loadBitmap("N_Temp/pay01.png")));
            } else {
                MainData.General_List_Input01.clear();
                SoundManager.getInstance().play(2);
            }

            // The debounce is released whether or not the confirm succeeded.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancels by reporting status 2 with mProc_code to the parent, under the same debounce as
     * confirm; it removes nothing from MainData.Popup_List itself.
     */
    public void mButton02_DOWN(int x, int y) {
        if (mButton_limit == false) {
            mButton_limit = true;
            //버튼 준비 사운드 재생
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
     * Receives answers from popups this one opened; every handled case removes the last entry of
     * MainData.Popup_List, and only proc_id 1 with status 1 also passes status 1 on to the parent.
     */
    @Override
    public void returnMessage(int proc_id, int status) { //값반환
        //상태 값 : 1 - "결정 클릭", 2 - "취소 클릭"
        if (proc_id == 1) {
            if (status == 1) {
                // The size check keeps a remove on an empty list from throwing.
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                // The removal happens before the parent is notified, so the parent already sees
                // the list without that last entry.
                mParentWindow.returnMessage(mProc_code, 1);
            } else if (status == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        } else if (proc_id == 2) {
            if (status == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (status == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            }
        }


    }
}
