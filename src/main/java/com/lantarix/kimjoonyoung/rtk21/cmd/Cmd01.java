/*
 * Runs the computer rulers' part of a turn as a popup. The constructor applies turn-start income,
 * loyalty drift and wandering of unaffiliated generals, then loads every AI-ruled city into the
 * cursor rs. Draw paces the work and calls next_ruler once per city; next_ruler runs gen_appoint
 * and then ruler_command, which reassigns troops, rolls one command and queues a MoveEffect whose
 * ProcCode matches a branch of returnMessageMove. Those branches chain more effects, popups or
 * database updates and end by calling ruler_command again or next_ruler. The static RULER/CITY
 * fields and SAVE_CITY_01_SN carry state between instances, so a new instance can resume after a
 * war.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.MoveEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SpriteAnimation;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainControl;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.main.MainMap;
import com.lantarix.kimjoonyoung.rtk21.main.MainUtils;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves both as a popup that the game loop drives through Update, Draw and onTouchEvent, and as a
 * ReturnWindow: the popups and MoveEffects it creates get `this` as their callback target. Its
 * progress is a chain of callbacks, not a loop. Draw starts each city, and returnMessageMove or
 * returnMessage decide what comes next for the current city.
 */
public class Cmd01 implements CommonPopup, ReturnWindow {
    //region common field
    public static Timer tmpTimer = new Timer();
    //endregion

    //region special field
    public static int RULER_01_SN = -1;
    /**
     * RULER_01_SN/RULER_01_NAME and CITY_01_SN/CITY_01_NAME hold the AI ruler and the city that
     * are acting now. next_ruler sets them from the current row of rs, and every query in
     * ruler_command, gen_appoint and returnMessageMove reads them. Because they are static, their
     * values outlive this instance.
     */
    public static String RULER_01_NAME = "";
    public static int CITY_01_SN = -1;
    public static String CITY_01_NAME = "";

    /**
     * The _02 fields hold the target of the rolled command. ruler_command first sets CITY_02_SN to
     * a random value and then replaces it with the chosen row when a target query returns one. If
     * no row is read, the random city or the previous target stays in place.
     */
    public static int RULER_02_SN = -1;
    public static String RULER_02_NAME = "";
    public static int CITY_02_SN = -1;
    public static String CITY_02_NAME = "";

    /**
     * The region selected before the AI turn began. finish uses it to choose which region to show
     * again. The constructor sets it only on a fresh turn, so an instance built after a war keeps
     * the region from the first instance.
     */
    public static int return_Select_Region = 0;
    /**
     * -1 means a fresh turn. Any other value is the city that launched a war in ruler_command
     * (command 3). The constructor then skips turn-start processing and resumes the city list
     * after that city. finish puts it back to -1.
     */
    public static int SAVE_CITY_01_SN = -1;

    /**
     * Static, so the right-hand panel is built once when the class loads and every instance draws
     * the same bitmap.
     */
    public static Bitmap Temp_BG = createBackGround();

    public static Bitmap m_bitmap_bg = ImageManager.loadBitmap2("N_Popup/Rest/main102.png");

    /**
     * Update and Draw do nothing while this is false. The constructor sets it to true once setup
     * is finished.
     */
    private boolean mIsDraw = false;
    /**
     * Code passed back to the parent with result 2 when the turn ends or when a popup asks to
     * close. It lets the parent tell which of its requests finished.
     */
    int mProc_code = 0;
    /**
     * The ruler line drawn at the centre of the panel. It starts as string 80100 and next_ruler
     * replaces it with string 80101, filled in with the current ruler's name.
     */
    String mShowMessage = "";
    /**
     * Holds a label for the current step, such as the command name chosen in ruler_command. Draw
     * never paints it.
     */
    String mShowMessage2 = "";
    /**
     * While true, Draw moves the turn forward by itself. finish sets it to false so no further
     * cities start.
     */
    boolean isAuto = false;

    /**
     * Starts as a blank sprite. next_ruler replaces it with a portrait only when the ruler
     * changes.
     */
    SpriteAnimation Ruler_Img = new SpriteAnimation(ImageManager.loadBitmap("N_Common/blank.png"));
    /**
     * The looping working animation shown on the panel while the AI acts. finish turns it off.
     */
    SkillEffect temp_SkillEffect;
    //endregion

    //region communication field
    ReturnWindow mParentWindow;
    /**
     * Shared helper for most queries. Some command branches create their own DBHelper and use
     * local result buffers instead.
     */
    DBHelper m_helper = new DBHelper();
    /**
     * Cursor over the AI ruler city list built in the constructor. The constructor may advance it,
     * and each next_ruler call reads one more row. Reassigning it in between would lose the place
     * in the turn.
     */
    DBRsBuffer rs = new DBRsBuffer();
    /**
     * Scratch buffer that many methods reuse. Each query overwrites it, so no method can count on
     * it keeping a result across a call to another method.
     */
    DBRsBuffer rs2 = new DBRsBuffer();
    /**
     * Used by returnMessageMove for general, city and ownership lookups.
     */
    DBRsBuffer rs09 = new DBRsBuffer();
    /**
     * Holds the random sample of generals whose loyalty is updated in the constructor.
     */
    DBRsBuffer rs11 = new DBRsBuffer();
    DBRsBuffer rs12 = new DBRsBuffer();
    /**
     * Set by the constructor when it resumes after a war. The next ruler_command call consumes it
     * and goes straight to the 887 hand-off, without troop work or a command roll.
     */
    boolean is_cnc_war_after = false;
    /**
     * When false, Draw stops counting pacing frames. next_ruler clears it, and ruler_command sets
     * it again only when no command effect was queued. A queued effect therefore holds Draw back
     * until its callback chain returns.
     */
    boolean frame_inc = true;
    /**
     * tmp_delay_inc counts drawn frames up to tmp_delay_Limit (10). Until then Draw shows only the
     * backgrounds and Update and onTouchEvent ignore input. The count moves up in Draw, not in
     * Update.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 10;
    /**
     * tmp_frame_cnt counts up to tmp_frame_delay (2) frames after a city is done. When it reaches
     * 2, Draw starts the next city or finishes. next_ruler resets it to 0.
     */
    int tmp_frame_cnt = 0;
    int tmp_frame_delay = 2;
    /**
     * Set once after the startup delay has passed. Nothing in this class reads it.
     */
    boolean firstExec = false;

    //region touch event
    int mPointerId = -1;
    /**
     * Debounce flag for the full-screen button. It is volatile because the static Timer's thread
     * clears it mButton_limit_time (100 ms) after a tap.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 100;
    /**
     * Counts the taps that pass the debounce. The tenth tap turns off auto-next mode.
     */
    int click_inc = 0;
    /**
     * One button that covers the whole 1280×720 screen, so a tap anywhere counts as a tap on it.
     */
    MenuButton mButton01;
    //endregion

    int ruler_cnt = 0;
    /**
     * ruler_cnt is the number of city rows this instance will process. current_cnt counts the rows
     * next_ruler has read, including rows it skipped for mismatch. Draw calls finish when the two
     * are equal.
     */
    int current_cnt = 0;
    /**
     * Guards finish so that the region selection and the parent notification run only once.
     */
    boolean is_finished = false;
    /**
     * The ruler whose portrait is loaded now. Rows in rs are sorted by ruler SN, so one ruler's
     * cities come in a row and the portrait loads only once for them.
     */
    int _tmp_pre_RULER_01_SN = -1;
    //endregion

    //region Constructor(s)
    public Cmd01(ReturnWindow mParentWindow, int mProc_code, String data) {
        // Registers this instance in MainData, clears map highlights and sets up the working
        // animation. On a fresh turn (SAVE_CITY_01_SN is -1) it also applies income, moves hidden
        // generals and drifts loyalty. In every case it then loads the AI city list; after a war
        // it moves the cursor past the city that launched the war.
        MainData.Cmd01_Inst = this;
        mButton01 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);
        // Clears any city highlights left from an earlier popup. The user-ruler branches of
        // returnMessageMove fill this list again.
        MainMap.Map_List.clear();
        this.mParentWindow = mParentWindow;
        this.mProc_code = mProc_code;

        // Record the region to return to only on a fresh turn. A post-war instance must keep the
        // region saved by the first instance, so that finish lands where the player was.
        if (SAVE_CITY_01_SN == -1) {
            return_Select_Region = MainData.Sel_Region;
        }

        temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Rest/working_07.png"));
        temp_SkillEffect.InitSpriteData(270, 152, 60, 93);
        temp_SkillEffect.SetPosition(807, 276);
        temp_SkillEffect.isLooped = true;
        temp_SkillEffect.setActive(false);
        // Calls unActiveMap on the main map while the AI works. The effect is turned off and then
        // back on around this call.
        MainData.map01.unActiveMap();
        temp_SkillEffect.setActive(true);

        mShowMessage = LanguageManager.getInstance().get("80100");
        MainData.mShowMessage = "";
        mIsDraw = true;
        isAuto = true;
        tmp_frame_cnt = 0;

        // Turn-start work. It runs only on a fresh turn, so coming back from a war does not pay
        // income or drift loyalty twice.
        if (SAVE_CITY_01_SN == -1) {
            Log.e("Error", "AI : Turn start");
            random_hidden_general_move();
            int gold_bonus, food_bonus;
            // Difficulty 1 gives AI cities +100 gold and +1000 food, 2 gives +150 and +1500, 3
            // gives +200 and +2000. Any other value falls back to the level 1 amounts.
            if (GameControl.DIFFICULT == 1) {
                gold_bonus = 100;
                food_bonus = 1000;
            } else {
                if (GameControl.DIFFICULT == 2) {
                    gold_bonus = 150;
                    food_bonus = 1500;
                } else if (GameControl.DIFFICULT == 3) {
                    gold_bonus = 200;
                    food_bonus = 2000;
                } else {
                    gold_bonus = 100;
                    food_bonus = 1000;
                }
            }
            // User-ruled cities always get +200 gold and +2000 food, whatever the difficulty. Both
            // updates add a population share: 0.05% to gold and 0.5% to food, rounded. For
            // example, a city of 100000 gets +250 gold and +2500 food here, and an AI city of that
            // size at difficulty 3 gets the same. Only rulers with STATUS 0 and a non-zero
            // RULER_SN are paid.
            m_helper.execSQL("UPDATE T1_CITY_VAR SET " +
                    "GOLD = GOLD+" + 200 + "+CAST(ROUND((POPULATION*0.0005)) AS INTEGER), " +
                    "FOOD = FOOD+" + 2000 + "+CAST(ROUND((POPULATION*0.005)) AS INTEGER) " +
                    "WHERE RULER_SN <> 0 AND RULER_SN IN (SELECT SN FROM T1_RULER " +
                    "WHERE STATUS = 0  AND IS_USER = 1)");
            // Same formula for AI-ruled cities, with the difficulty bonus as the base amount.
            m_helper.execSQL("UPDATE T1_CITY_VAR SET " +
                    "GOLD = GOLD+" + gold_bonus + "+CAST(ROUND((POPULATION*0.0005)) AS INTEGER), " +
                    "FOOD = FOOD+" + food_bonus + "+CAST(ROUND((POPULATION*0.005)) AS INTEGER) " +
                    "WHERE RULER_SN <> 0 AND RULER_SN IN (SELECT SN FROM T1_RULER " +
                    "WHERE STATUS = 0  AND IS_USER = 0)");

            //region 충성도 계산
            int tmp_cnt = Integer.parseInt(Utils.genRandomNumber(4, 2)) + 3;
            // Picks a random sample of serving generals, excluding JOB 9, for loyalty drift. The
            // LIMIT comes from a random number plus 3.
            rs11 = m_helper.query("SELECT SN, CITY_SN, NAME, LOYALTY, RULER_LOYALTY FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE JOB NOT IN (9) AND CITY_SN <>0 AND RULER_SN<>0 ORDER BY RANDOM() LIMIT " + tmp_cnt);
            while (rs11 != null && rs11.next()) {
                // The proposed loyalty is the current loyalty minus a random amount, clamped to
                // 0..100. It is only written if the roll below allows it.
                int new_loyalty = rs11.getInt("RULER_LOYALTY") - Integer.parseInt(Utils.genRandomNumber(10, 2));
                if (new_loyalty >= 100) {
                    new_loyalty = 100;
                } else if (new_loyalty <= 0) {
                    new_loyalty = 0;
                }
                int roll = Integer.parseInt(Utils.genRandomNumber(100, 2));

                // A general resists the drop when the roll is at or below LOYALTY−10. With LOYALTY
                // 80 the threshold is 70: a roll of 75 lowers RULER_LOYALTY, and a roll of 40
                // keeps it. A higher base LOYALTY means fewer drops.
                if (roll > rs11.getInt("LOYALTY") - 10) {
                    m_helper.execSQL("UPDATE T1_GENERAL_VAR SET RULER_LOYALTY = " + new_loyalty + " WHERE SN=" + rs11.getInt("SN"));
                    Log.e("Error", "AI : update general : " + rs11.getInt("CITY_SN") + "/" + rs11.getString("NAME") + "(" + rs11.getInt("SN") + ")/" + rs11.getInt("RULER_LOYALTY") + "→" + new_loyalty + "/" + (rs11.getInt("LOYALTY") - 10) + "/" + roll);
                } else {
                    Log.e("Error", "AI : update general : " + rs11.getInt("CITY_SN") + "/" + rs11.getString("NAME") + "(" + rs11.getInt("SN") + ")/" + "LOYALTY" + "/" + (rs11.getInt("LOYALTY") - 10) + "/" + roll);
                }
            }
            //endregion
        }

        // Lists every city held by an AI ruler, with the ruler's name and portrait number, sorted
        // by ruler and then by city. next_ruler walks through these rows one per call.
        rs = m_helper.query("SELECT A.SN AS RULER_SN, A.NAME AS RULER_NAME, B.SN AS CITY_SN," +
                " B.NAME AS CITY_NAME, C.PICTURE AS PICTURE FROM " + "V1_RULER" + "_" + GameControl.LANGUAGE_DB + " A, " +
                "V1_CITY" + "_" + GameControl.LANGUAGE_DB + " B, " +
                "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " C " +
                "WHERE A.IS_USER=0 AND A.SN=B.RULER AND A.GENERAL_SN=C.SN ORDER BY A.SN, B.SN ASC");
        ruler_cnt = rs.getRowCount();

        // After a war, read rows until the saved city is found. That leaves the cursor on it, so
        // the next next_ruler call starts with the following city. If the list has 8 rows and the
        // saved city is the third (i = 2), ruler_cnt becomes 8−3 = 5. If the city is not found,
        // ruler_cnt stays at the full count, the cursor ends at the last row, and is_cnc_war_after
        // stays false.
        if (SAVE_CITY_01_SN != -1)//전쟁 후 돌아왔을 때
        {
            for (int i = 0; i < ruler_cnt; i++) {
                if (rs != null && rs.next()) {
                    if (SAVE_CITY_01_SN == rs.getInt("CITY_SN")) {
                        ruler_cnt = ruler_cnt - (i + 1);
                        is_cnc_war_after = true;
                        break;
                    }
                }
            }
        } else {
            is_cnc_war_after = false;
        }
    }
    //endregion

    public static Bitmap createBackGround() {
        // Builds the 640×720 right-hand panel once. Later drawBitmap calls paint over earlier
        // ones, so main108 covers part of main104_1 from y 210, and the pen image is drawn last on
        // top.
        Bitmap bitmap = Bitmap.createBitmap(640, 720, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Bitmap image;
        image = ImageManager.loadBitmap("N_Main/Frame/main104_1.png");
        canvas.drawBitmap(image, 0, 210, null);
        image = ImageManager.loadBitmap("N_Main/Frame/main106.png");
        canvas.drawBitmap(image, 0, 540, null);
        image = ImageManager.loadBitmap("N_Main/Frame/main108.png");
        canvas.drawBitmap(image, 0, 210, null);
        image = ImageManager.loadBitmap("N_Main/Frame/main101_1.png");
        canvas.drawBitmap(image, 0, 0, null);

        image = ImageManager.loadBitmap("N_Popup/Rest/pen_draw_02.png");
        canvas.drawBitmap(image, 145, 390, null);

        return bitmap;
    }

    //region CommonPopup impl
    @Override
    public void Init() {
    }

    /**
     * Called by the popup framework if at all; it releases nothing here.
     */
    public void Destory() {
    }

    /**
     * Animations move only after the startup delay. The delay counter itself moves up in Draw, so
     * Update waits for the first 10 drawn frames.
     */
    @Override
    public void Update(long gameTime) {
        if (!mIsDraw)
            return;
        if (tmp_delay_inc < tmp_delay_Limit) {

        } else {
            if (!firstExec) {
                firstExec = true;
            }

            temp_SkillEffect.Update(gameTime);
            Ruler_Img.Update(gameTime);
        }
    }

    /**
     * Draws the fixed backgrounds every frame. After the startup delay it also draws the ruler,
     * the spinner and the text, and it drives the AI turn: once tmp_frame_cnt reaches 2 it calls
     * next_ruler or finish. This method changes the turn's state, so its order of calls counts.
     */
    @Override
    public void Draw(Canvas canvas) {
        if (!mIsDraw)
            return;

        canvas.drawBitmap(m_bitmap_bg, 440, 610, null);

        canvas.drawBitmap(Temp_BG, 640, 0, null);

        // Each frame before the limit only adds to the counter. Ten frames must be drawn before
        // anything else on the panel appears or any city starts.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
        } else {
            Ruler_Img.Draw(canvas);
            temp_SkillEffect.Draw(canvas);
            canvas.drawText(mShowMessage, 960, 430, ResourceManager.MessageString01);

            // Pacing: with frame_inc true the counter rises by one per frame. At 2, and if the
            // turn is not finished, the next city starts, or finish runs if every row has been
            // read. next_ruler resets the counter and clears frame_inc, so the check cannot fire
            // again until ruler_command finds nothing left to do.
            if (isAuto) {
                if (tmp_frame_cnt < tmp_frame_delay && frame_inc) {
                    tmp_frame_cnt++;
                }
                if (tmp_frame_cnt == tmp_frame_delay && !is_finished) {
                    if (ruler_cnt == current_cnt) {
                        finish();
                    } else {
                        next_ruler();
                    }
                }
            }

            // Colour 1 and any value outside 1..3 use MainString07. Colours 2 and 3 pick
            // MainString08 and MainString09. Every branch in this class sets colour 1.
            if (MainData.mShowMessageCmd01Color == 1) {
                canvas.drawText(MainData.mShowMessageCmd01, 660, 589, ResourceManager.MainString07);
            } else {
                if (MainData.mShowMessageCmd01Color == 2) {
                    canvas.drawText(MainData.mShowMessageCmd01, 660, 589, ResourceManager.MainString08);
                } else if (MainData.mShowMessageCmd01Color == 3) {
                    canvas.drawText(MainData.mShowMessageCmd01, 660, 589, ResourceManager.MainString09);
                } else {
                    canvas.drawText(MainData.mShowMessageCmd01, 660, 589, ResourceManager.MainString07);
                }
            }
        }
    }

    /**
     * Ignores all touches during the startup delay and always returns true, so touches never reach
     * anything behind the popup. A tap counts only if it goes down and comes up inside the button
     * with the same pointer ID.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action, mKind;
        float mX, mY;

        if (tmp_delay_inc < tmp_delay_Limit) {

        } else {

            action = event.getAction();
            // Masking with ACTION_MASK turns multi-touch actions into their base constant. For the
            // pointer cases, the index is taken from the ID bits of the action.
            switch (action & MotionEvent.ACTION_MASK) {
                // Remembers which pointer started on the button, so a later UP from a different
                // finger does not trigger it.
                case MotionEvent.ACTION_DOWN: {
                    mPointerId = event.getPointerId(0);
                    mX = Utils.toFixedX((int) event.getX());
                    mY = Utils.toFixedY((int) event.getY());

                    if (mButton01.isSelected((int) mX, (int) mY)) {
                        mButton01.mPointerId = mPointerId;
                    }

                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mPointerId = event.getPointerId(0);
                    mX = Utils.toFixedX((int) event.getX());
                    mY = Utils.toFixedY((int) event.getY());
                    if (mButton01.mPointerId == mPointerId) {
                        mButton01.mPointerId = -1;
                        if (mButton01.isSelected((int) mX, (int) mY)) {
                            mButton01_DOWN((int) mX, (int) mY);
                        }
                    }
                    break;
                }
                // A cancelled gesture releases the button without a tap.
                case MotionEvent.ACTION_CANCEL: {
                    mPointerId = event.getPointerId(0);
                    mX = Utils.toFixedX((int) event.getX());
                    mY = Utils.toFixedY((int) event.getY());
                    if (mButton01.mPointerId == mPointerId) {
                        mButton01.mPointerId = -1;
                    }
                }
                break;
                case MotionEvent.ACTION_POINTER_UP: {
                    mKind = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                    mPointerId = event.getPointerId(mKind);
                    mX = Utils.toFixedX((int) event.getX(mKind));
                    mY = Utils.toFixedY((int) event.getY(mKind));
                    if (mButton01.mPointerId == mPointerId) {
                        mButton01.mPointerId = -1;
                        if (mButton01.isSelected((int) mX, (int) mY)) {
                            mButton01_DOWN((int) mX, (int) mY);
                        }
                    }
                    break;
                }
                // Only reads coordinates. Dragging has no effect on the button.
                case MotionEvent.ACTION_MOVE: {
                    for (int mTouchCount = 0; mTouchCount < event.getPointerCount(); mTouchCount++) {
                        mPointerId = event.getPointerId(mTouchCount);
                        mX = Utils.toFixedX((int) event.getX(mTouchCount));
                        mY = Utils.toFixedY((int) event.getY(mTouchCount));

                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    mKind = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
                    mPointerId = event.getPointerId(mKind);
                    mX = Utils.toFixedX((int) event.getX(mKind));
                    mY = Utils.toFixedY((int) event.getY(mKind));
                    break;
                }

            }

        }
        return true;
    }

    /**
     * Debounced tap handler. A tap during the 100 ms lock is ignored and does not count. The tenth
     * accepted tap switches AUTO_NEXT_MODE off, stores 0 in T1_SETTING.AUTO_SIM and shows a toast.
     * The check is for exactly 10 and only fires while the mode is on, so later taps do nothing
     * more.
     */
    public void mButton01_DOWN(int mX, int mY) {
        if (!mButton_limit) {
            mButton_limit = true;
            click_inc++;
            if (click_inc == 10 && GameControl.AUTO_NEXT_MODE) {
                SoundManager.getInstance().play(3);
                GameControl.AUTO_NEXT_MODE = false;
                // tmp_setting is computed after the flag has been set to false, so this branch
                // always stores 0.
                int tmp_setting = 0;
                if (GameControl.AUTO_NEXT_MODE) {
                    tmp_setting = 1;
                }
                m_helper.execSQL("UPDATE T1_SETTING SET AUTO_SIM = " + tmp_setting + " WHERE SN = 1");
                Toast.makeText(AppManager.getInstance().getActivity(), "GameControl.AUTO_NEXT_MODE=" + GameControl.AUTO_NEXT_MODE, Toast.LENGTH_LONG).show();
            }

            // The timer thread clears the lock after mButton_limit_time milliseconds. tmpTimer is
            // static, so every instance's unlock tasks run on one thread.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Ends the AI turn. It clears queued moves and popups on every call, but the rest runs only
     * the first time because is_finished guards it. It picks a region, saves it as SAVE_CITY_SN,
     * selects it on the map, resets the war resume marker, plays feedback and sends code 2 to the
     * parent, or to MainState_Inst when there is no parent.
     */
    public void finish() {
        MainData.Move_List.clear();
        MainData.Popup_List.clear();

        if (!is_finished) {
            is_finished = true;
            try {
                Log.e("Error", "AI : Turn finish");

                temp_SkillEffect.setActive(false);
                isAuto = false;
                mShowMessage = "";
                MainData.map01.unSelectMap();
                boolean ruler_user = false;
                // Region choice: the supervisor always returns to return_Select_Region. Other
                // players return there only if that city is still user-ruled. Otherwise the view
                // moves to the city of the user ruler's general, and if none is found it falls
                // back to return_Select_Region.
                if (GameControl.IS_SUPERVISOR) {
                    m_helper.execSQL("UPDATE T1_SETTING SET SAVE_CITY_SN = " + return_Select_Region + " WHERE SN = 1");
                    MainControl.SelectRegion(return_Select_Region);
                } else {
                    rs2 = m_helper.query("SELECT SN FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE RULER_IS_USER = 1 AND SN =" + return_Select_Region);
                    if (rs2 != null) {
                        if (rs2.next()) {
                            ruler_user = true;
                        }
                    }

                    if (ruler_user) {
                        m_helper.execSQL("UPDATE T1_SETTING SET SAVE_CITY_SN = " + return_Select_Region + " WHERE SN = 1");
                        MainControl.SelectRegion(return_Select_Region);
                    } else {
                        rs2 = m_helper.query("SELECT B." + "CITY_SN" + " AS CITY_SN FROM V1_RULER" + "_" + GameControl.LANGUAGE_DB + " " +
                                "A, V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " B WHERE A.IS_USER = 1 AND A.GENERAL_SN = B.SN");

                        if (rs2 != null && rs2.next()) {
                            m_helper.execSQL("UPDATE T1_SETTING SET SAVE_CITY_SN = " + rs2.getInt("CITY_SN") + " WHERE SN = 1");
                            MainControl.SelectRegion(rs2.getInt("CITY_SN"));
                        } else {
                            m_helper.execSQL("UPDATE T1_SETTING SET SAVE_CITY_SN = " + return_Select_Region + " WHERE SN = 1");
                            MainControl.SelectRegion(return_Select_Region);
                        }
                    }
                }

                // Back to -1 so the next instance runs a fresh turn instead of resuming.
                SAVE_CITY_01_SN = -1;

                SoundManager.getInstance().play(3);
                VibratorManager.getInstance().vibrate(100);
                MainData.City_Disable_U = "0";

                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }

            } catch (Exception e) {
                Log.e("Error", e.toString());
            }
        }
    }

    /**
     * Reads the next AI city. If the city or ruler pair no longer matches the database, it
     * recurses to the row after. For a match it highlights the city, loads the portrait on a ruler
     * change, sets the message and runs gen_appoint. It always ends by resetting pacing and
     * calling ruler_command.
     */
    public void next_ruler() {
        MainData.Move_List.clear();

        // If no row is left, the CITY_01 and RULER_01 values from the last city stay, and
        // ruler_command still runs with them.
        if (rs != null && rs.next()) {
            current_cnt++;
            RULER_01_SN = rs.getInt("RULER_SN");
            RULER_01_NAME = rs.getString("RULER_NAME");
            CITY_01_SN = rs.getInt("CITY_SN");
            CITY_01_NAME = rs.getString("CITY_NAME");

            String tmp_query = "SELECT SN, NAME, GOLD, GEN_MEN, GEN_CNT FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN + " AND RULER = " + RULER_01_SN;
            rs2 = m_helper.query(tmp_query);
            // The city may have changed hands earlier this turn. Skipped rows still count in
            // current_cnt, so the Draw stop test stays in line with the cursor.
            if (rs2 == null || !rs2.next()) {
                Log.e("Error", "AI : 불일치발생_01 : " + RULER_01_NAME + "(" + CITY_01_SN + ") 검사중...");
                next_ruler();
                return;
            } else {
                MainData.map01.SelectMap2(CITY_01_SN);

                if (_tmp_pre_RULER_01_SN != RULER_01_SN) {
                    // The portrait file name is "20" followed by PICTURE padded to 4 digits and
                    // ".jpg". Reloading happens only when the ruler SN differs from the last one.
                    Ruler_Img = new SkillEffect(BattleUtils.getGenernalImage100_cmd01("20" + Utils.genFormatNumber(rs.getInt("PICTURE"), 4) + ".jpg"));
                    Ruler_Img.InitSpriteData(100, 100, 1, 1);
                    Ruler_Img.SetPosition(892, 300);
                    Ruler_Img.isLooped = true;
                    _tmp_pre_RULER_01_SN = RULER_01_SN;
                }

                Log.e("Error", "AI : " + RULER_01_NAME + "(" + CITY_01_SN + ") 전략중...");
                mShowMessage = LanguageManager.getInstance().get("80101").replaceAll("#1", RULER_01_NAME);
                mShowMessage2 = "-";
                gen_appoint();
            }
        }
        // Clearing frame_inc stops Draw from starting another city while this city's command chain
        // runs.
        tmp_frame_cnt = 0;
        frame_inc = false;
        ruler_command();
    }

    /**
     * Picks a few generals who serve no ruler (STATUS 0 or 2) and moves each to a random city with
     * STATUS 2. gen_appoint later looks for STATUS 2 generals in a city. Errors are logged and the
     * rest of the turn goes on.
     */
    public void random_hidden_general_move() {
        try {
            // The number of generals moved is a random number plus 1.
            int tmp_cnt = Integer.parseInt(Utils.genRandomNumber(4, 2)) + 1;
            String tmp_query = "SELECT * FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE STATUS IN (0, 2) AND RULER_SN=0 ORDER BY RANDOM() LIMIT " + tmp_cnt;
            rs2 = m_helper.query(tmp_query);
            while (rs2 != null && rs2.next()) {
                int new_city_sn = Integer.parseInt(Utils.genRandomNumber(41, 2));
                m_helper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + new_city_sn + " ,STATUS=2 WHERE SN=" + rs2.getInt("SN"));
                Log.e("Error", "AI : new general : " + new_city_sn + "/" + rs2.getString("NAME") + "(" + rs2.getInt("SN") + ")");
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Two independent chances, each passing when the roll is at most 50. The first hires the best
     * STATUS 2 general in the city, sorted by JOB and then WAR. The second raises loyalty for the
     * first serving general under 100 loyalty, sorted by highest JOB and then lowest loyalty. Each
     * success costs 100 gold, taken from the city at the end.
     */
    public void gen_appoint() {
        try {
            String tmp_query;
            int appoint_money = 0;
            int tmp_num = 0;

            tmp_num = Integer.parseInt(Utils.genRandomNumber(100, 3));
            if (tmp_num <= 50) {
                // A hired general starts at 50 plus a random amount of loyalty, with JOB 0 and
                // STATUS 1 under the current ruler.
                int loyalty = 50 + Integer.parseInt(Utils.genRandomNumber(50, 3));
                tmp_query = "select sn, name, INTELLIGENT, war, chr, men, " + "RULER_LOYALTY" + ", lv, exp, ISACTIVE, job, status, " + "city_sn" + " from " + "v1_general" + "_" + GameControl.LANGUAGE_DB + " where " + "city_sn" + " = " + CITY_01_SN + " AND STATUS = 2 order by job desc, war desc limit 1";
                rs2 = m_helper.query(tmp_query);
                if (rs2 != null && rs2.next()) {
                    tmp_query = "UPDATE T1_GENERAL_VAR SET ISACTIVE = 1, " + "CITY_SN" + " = " + CITY_01_SN + ", RULER_SN = " + RULER_01_SN + ", " + "RULER_LOYALTY" + " = " + loyalty + ", JOB = 0, STATUS = 1 where SN = " + rs2.getInt("SN");
                    m_helper.execSQL(tmp_query);
                    appoint_money = appoint_money + 100;
                }
            }

            tmp_num = Integer.parseInt(Utils.genRandomNumber(100, 3));
            if (tmp_num <= 50) {
                tmp_query = "SELECT SN, MEN, TRAIN, RULER_LOYALTY, NAME, CITY_SN FROM " + "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + " = " + CITY_01_SN + " AND RULER_SN = " + RULER_01_SN + " AND STATUS = 1 AND JOB NOT IN (9) AND RULER_LOYALTY < 100 ORDER BY JOB DESC, " + "RULER_LOYALTY" + " ASC";
                rs2 = m_helper.query(tmp_query);
                int g_sn = 0;
                int g_loyalty = 0;
                int g_city_sn = 0;
                String g_name;
                if (rs2 != null && rs2.next()) {
                    g_sn = rs2.getInt("SN");
                    g_loyalty = rs2.getInt("RULER_LOYALTY");
                    g_city_sn = rs2.getInt("CITY_SN");
                    g_name = rs2.getString("NAME");
                }

                // The gain is 5 plus a random amount, capped at 100. It is computed even with no
                // row, but the update below is skipped because g_sn stays 0. For example, loyalty
                // 97 plus a gain of 7 is stored as 100.
                g_loyalty = g_loyalty + (5 + Integer.parseInt(Utils.genRandomNumber(5, 3)));
                if (g_loyalty >= 100) {
                    g_loyalty = 100;
                } else if (g_loyalty <= 0) {
                    g_loyalty = 0;
                }
                if (g_sn != 0) {
                    tmp_query = "UPDATE T1_GENERAL_VAR SET RULER_LOYALTY = " + g_loyalty + " WHERE SN = " + g_sn;
                    m_helper.execSQL(tmp_query);
                    appoint_money = appoint_money + 100;
                }
            }

            // Gold cannot go below 0. A city with 150 gold that pays for both actions (200) ends
            // with 0, not −50.
            if (appoint_money > 0) {
                tmp_query = "SELECT SN, NAME, GOLD, GEN_MEN, GEN_CNT FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN;
                rs2 = m_helper.query(tmp_query);
                int gold_total = 0;
                if (rs2 != null && rs2.next()) {
                    gold_total = rs2.getInt("GOLD");
                }
                gold_total = gold_total - appoint_money;
                if (gold_total < 0) {
                    gold_total = 0;
                }
                tmp_query = "UPDATE T1_CITY_VAR SET GOLD = " + gold_total + " WHERE SN = " + CITY_01_SN;
                m_helper.execSQL(tmp_query);
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }

    }

    /**
     * Handles one step for the current city. Right after a war it goes straight to the next-ruler
     * hand-off. If the city was lost it ends the whole turn through finish. Otherwise it reassigns
     * troops, rolls a command and queues that command's MoveEffect. If none is queued, frame_inc
     * lets Draw move on. Every ProcCode −1 chain calls this again for the same city, so a city can
     * act several times.
     */
    public void ruler_command() {
        MainData.Move_List.clear();

        mShowMessage2 = "-";
        if (is_cnc_war_after) {
            is_cnc_war_after = false;
            returnMessageMove(887, 1);
        } else {
            String tmp_query = "SELECT SN, NAME, GOLD, GEN_MEN, GEN_CNT FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN + " AND RULER = " + RULER_01_SN;
            rs2 = m_helper.query(tmp_query);
            // A mismatch here ends the whole AI turn, not only this city.
            if (rs2 == null || !rs2.next()) {
                Log.e("Error", "AI : 불일치발생_02 : " + RULER_01_NAME + "(" + CITY_01_SN + ") 검사중...");

                MainData.map01.Refresh();
                finish();
            } else {
                {
                    mShowMessage2 = "군사 모집/재배치";

                    int gold_f = 5;
                    // gold_f is the number of soldiers per gold: 10 at difficulty 1 and for
                    // unknown levels, 12 at level 2, 14 at level 3.
                    if (GameControl.DIFFICULT == 1) {
                        gold_f = 10;
                    } else {
                        if (GameControl.DIFFICULT == 2) {
                            gold_f = 8 + 4;
                        } else if (GameControl.DIFFICULT == 3) {
                            gold_f = 5 + 9;
                        } else {
                            gold_f = 10;
                        }
                    }

                    tmp_query = "SELECT SN, NAME, GOLD, GEN_MEN, GEN_CNT FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN;
                    rs2 = m_helper.query(tmp_query);
                    int cash_etc = 0;
                    int gold_total = 0;
                    if (rs2 == null || !rs2.next()) {
                    } else {
                        // Recruiting spends all gold above 200, but only while the city's GEN_MEN
                        // is under 50000 and under GEN_CNT×10000. With 1200 gold, 3 generals and
                        // 20000 men, cash_etc is 1000 and the city keeps 200. If the test fails,
                        // cash_etc is 0 and gold is written back unchanged.
                        if (rs2.getInt("GOLD") > 200 && (rs2.getInt("GEN_MEN") < 50000 && rs2.getInt("GEN_MEN") < (rs2.getInt("GEN_CNT") * 10000))) {
                            cash_etc = rs2.getInt("GOLD") - 200;
                        }
                        gold_total = rs2.getInt("GOLD") - cash_etc;
                    }
                    m_helper.execSQL("UPDATE T1_CITY_VAR SET GOLD = " + gold_total + " WHERE SN = " + CITY_01_SN);

                    // The soldiers bought: 1000 gold at difficulty 2 makes 12000 men.
                    int cash_sum = 0 + (cash_etc * gold_f);

                    int gen_mem_sum = 0;
                    int gen_cnt = 0;
                    tmp_query = "SELECT SUM(MEN) AS MEN_SUM, COUNT(MEN) AS MEN_CNT FROM " + "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1;
                    rs2 = m_helper.query(tmp_query);
                    if (rs2 != null) {
                        rs2.first();
                    }
                    if (rs2 != null && rs2.next()) {
                        gen_mem_sum = rs2.getInt("MEN_SUM");
                        gen_cnt = rs2.getInt("MEN_CNT");
                        gen_mem_sum = rs2.getInt("MEN_SUM");
                        gen_mem_sum = cash_sum + gen_mem_sum;
                    } else {
                        gen_mem_sum = cash_sum;
                    }

                    // The size of each share depends on the pool of new recruits plus current men:
                    // up to 14000 gives 3000 per general, up to 20000 gives 5000, up to 30000
                    // gives 7000, up to 40000 gives 9000, more gives 10000. A small staff
                    // overrides this below: 2 or fewer generals get 10000 each, 3 get 8000, 4 get
                    // 7000.
                    int gen_men_plan = 5000;

                    if (gen_mem_sum <= 14000) {
                        gen_men_plan = 3000;
                    } else if (gen_mem_sum <= 20000) {
                        gen_men_plan = 5000;
                    } else if (gen_mem_sum <= 30000) {
                        gen_men_plan = 7000;
                    } else if (gen_mem_sum <= 40000) {
                        gen_men_plan = 9000;
                    } else {
                        gen_men_plan = 10000;
                    }

                    if (gen_cnt <= 2)
                        gen_men_plan = 10000;
                    else if (gen_cnt <= 3)
                        gen_men_plan = 8000;
                    else if (gen_cnt <= 4)
                        gen_men_plan = 7000;

                    // Soldiers are handed out in order of highest JOB, then highest WAR, for at
                    // most 100 generals. first() is called before each next() loop so the same
                    // rows can be read twice, once to total men and once to hand them out.
                    tmp_query = "SELECT SN, NAME, MEN, TRAIN FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1 + " " + "ORDER BY JOB DESC, WAR DESC " + "LIMIT 100";
                    rs2 = m_helper.query(tmp_query);
                    if (rs2 != null) {
                        rs2.first();
                    }
                    // 재배치할 병력 = 모집 병력 + 현재 장수 병력
                    gen_mem_sum = cash_sum;
                    while (rs2 != null && rs2.next()) {
                        gen_mem_sum = gen_mem_sum + rs2.getInt("MEN");
                    }

                    int gen_mem_cnt = 0;
                    if (rs2 != null) {
                        rs2.first();
                    }
                    // The first general gets up to 10000 and each later one up to the plan, until
                    // the pool runs dry. The rest are set to 0 men. For a pool of 25000 with 5
                    // generals (plan 7000) the shares are 10000, 7000, 7000, 1000 and 0. Training
                    // rises by 10 for each general, capped at 100.
                    while (rs2 != null && rs2.next()) {
                        gen_mem_cnt++;

                        int gen_mem_plan = 0;
                        if (gen_mem_cnt == 1)
                            gen_mem_plan = 10000;
                        else
                            gen_mem_plan = gen_men_plan;

                        int tmp_gen_mem = 0;
                        if (gen_mem_sum >= gen_mem_plan) {
                            gen_mem_sum = gen_mem_sum - gen_mem_plan;
                            tmp_gen_mem = gen_mem_plan;
                        } else {
                            tmp_gen_mem = gen_mem_sum;
                            gen_mem_sum = 0;
                        }

                        int tmp_train = 100;
                        tmp_train = rs2.getInt("TRAIN") + 10;
                        if (tmp_train >= 100) {
                            tmp_train = 100;
                        } else if (tmp_train <= 0) {
                            tmp_train = 0;
                        }

                        tmp_query = "UPDATE T1_GENERAL_VAR SET MEN = " + tmp_gen_mem + ", TRAIN = " + tmp_train + " WHERE SN = " + rs2.getInt("SN") + " AND STATUS=1";

                        m_helper.execSQL(tmp_query);
                    }

                    // Soldiers left in the pool go back to gold at the same rate. With 40000 men
                    // and 3 generals (plan 8000), 26000 are handed out and 14000 return as
                    // 14000/12 = 1166 gold at difficulty 2.
                    if (gen_mem_sum > 0) {
                        m_helper.execSQL("UPDATE T1_CITY_VAR SET GOLD = GOLD+" + (gen_mem_sum / gold_f) + " WHERE SN = " + CITY_01_SN);
                    }

                    CITY_02_SN = Integer.parseInt(Utils.genRandomNumber(41, 2));

                    int tmp_cmd = -1;
                    // Only from turn 2 on, one roll picks the command. With AUTO_NEXT_MODE off,
                    // rolls 1–2, 3–4, 5–6, 7–8, 9 and 10 give commands 1, 2, 3, 5, 7 and 8. With
                    // it on, the bands are five wide up to 30, so a roll of 12 gives command 3.
                    // Any higher roll means no command this step.
                    int tmp_num = Integer.parseInt(Utils.genRandomNumber(100, 3));
                    if (!GameControl.AUTO_NEXT_MODE) {
                        if (tmp_num <= 2 && MainData.Turn_Number > 1) {
                            tmp_cmd = 1;
                        } else if (tmp_num <= 4 && MainData.Turn_Number > 1) {
                            tmp_cmd = 2;
                        } else if (tmp_num <= 6 && MainData.Turn_Number > 1) {
                            tmp_cmd = 3;
                        } else if (tmp_num <= 8 && MainData.Turn_Number > 1) {
                            tmp_cmd = 5;
                        } else if (tmp_num <= 9 && MainData.Turn_Number > 1) {
                            tmp_cmd = 7;
                        } else if (tmp_num <= 10 && MainData.Turn_Number > 1) {
                            tmp_cmd = 8;
                        }
                    } else {
                        if (tmp_num <= 5 && MainData.Turn_Number > 1) {
                            tmp_cmd = 1;
                        } else if (tmp_num <= 10 && MainData.Turn_Number > 1) {
                            tmp_cmd = 2;
                        } else if (tmp_num <= 15 && MainData.Turn_Number > 1) {
                            tmp_cmd = 3;
                        } else if (tmp_num <= 20 && MainData.Turn_Number > 1) {
                            tmp_cmd = 5;
                        } else if (tmp_num <= 25 && MainData.Turn_Number > 1) {
                            tmp_cmd = 7;
                        } else if (tmp_num <= 30 && MainData.Turn_Number > 1) {
                            tmp_cmd = 8;
                        }
                    }

                    MainData.mShowMessageCmd01Color = 1;
                    MainData.mShowMessageCmd01 = "";
                    boolean is_find = false;
                    // Move: the targets are adjacent cities held by this ruler or by no one. The
                    // effect is queued only with at least one target, 5 or more serving generals
                    // and at least 20000 men. Its ProcCode 1 matches the relocation branch of
                    // returnMessageMove.
                    if (tmp_cmd == 1)//이동
                    {
                        DBHelper a = new DBHelper();
                        DBRsBuffer b = new DBRsBuffer();

                        tmp_query = "SELECT A.SN AS CITY_SN, A.NAME AS CITY_NAME, A.RULER AS RULER_SN, A.RULER_NAME AS RULER_NAME" +
                                " FROM " +
                                "V1_CITY_" + GameControl.LANGUAGE_DB + " A, " +
                                "T1_CITY_ADJACENCY B " +
                                "WHERE B.CITY_SN_01 = " + CITY_01_SN + " AND " +
                                "(A.RULER = " + RULER_01_SN + " OR A.RULER = 0) AND " +
                                "A.SN = B.CITY_SN_02 ORDER BY B.CITY_SN_02 ASC";
                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        // Target pick used by each command: skip rand_cnt rows and read the next
                        // one. If the skip runs past the last row, the read fails and the _02
                        // fields keep their earlier values.
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "이동";

                        int tmp_human_cnt = 0;
                        int tmp_gen_men = 0;
                        tmp_query = "SELECT COUNT(*) AS CNT, " +
                                "SUM(" + "MEN" + ") AS MEN_SUM " +
                                "FROM " +
                                "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " " +
                                "WHERE " + "CITY_SN" + " = " + CITY_01_SN + " AND " +
                                "STATUS = 1";
                        b = a.query(tmp_query);
                        if (b != null && b.next()) {
                            tmp_human_cnt = b.getInt("CNT");
                            tmp_gen_men = b.getInt("MEN_SUM");
                        }

                        if (tmp_cnt > 0 && tmp_human_cnt >= 5 && tmp_gen_men >= 20000) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = false;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 15;
                            temp_MoveEffect.Icon = "02";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 1;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    } else if (tmp_cmd == 2)//수송
                    {
                        DBHelper a = new DBHelper();
                        DBRsBuffer b = new DBRsBuffer();

                        tmp_query = "SELECT SN AS CITY_SN, NAME AS CITY_NAME, RULER AS RULER_SN, RULER_NAME AS RULER_NAME FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN <> " + CITY_01_SN + " AND RULER = " + RULER_01_SN + " ORDER BY SN ASC";
                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "수송";
                        if (tmp_cnt > 0) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = true;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 11;
                            temp_MoveEffect.Icon = "03";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 889;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    } else if (tmp_cmd == 3)//전쟁
                    {
                        DBHelper a = new DBHelper();
                        // Set as soon as war is rolled, even if the launch conditions below fail.
                        // A later instance's constructor uses it to resume the list after this
                        // city, and finish clears it.
                        SAVE_CITY_01_SN = CITY_01_SN;
                        DBRsBuffer b = new DBRsBuffer();

                        // War targets are adjacent cities of other rulers, excluding the SNs in
                        // City_Disable and City_Disable_U. That text is put straight into the NOT
                        // IN list, so it must be a valid SQL value list.
                        tmp_query = "SELECT A.SN AS CITY_SN, A.NAME AS CITY_NAME, A.RULER AS RULER_SN, A.RULER_NAME AS RULER_NAME" +
                                " FROM " +
                                "V1_CITY_" + GameControl.LANGUAGE_DB + " A, " +
                                "T1_CITY_ADJACENCY B " +
                                "WHERE B.CITY_SN_01 = " + CITY_01_SN + " AND " +
                                "(A.RULER <> " + RULER_01_SN + " AND A.RULER <> 0) AND " +
                                "A.SN = B.CITY_SN_02 AND A.SN NOT IN(" + MainData.City_Disable + "," + MainData.City_Disable_U + ") ORDER BY B.CITY_SN_02 ASC";

                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "전쟁";

                        int tmp_human_cnt = 0;
                        int tmp_gen_men = 0;
                        int tmp_gen_cnt = 0;
                        tmp_query = "SELECT COUNT(*) AS CNT, " +
                                "SUM(" + "MEN" + ") AS MEN_SUM " +
                                "FROM " +
                                "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " " +
                                "WHERE " + "CITY_SN" + " = " + CITY_01_SN + " AND " +
                                "STATUS = 1";
                        b = a.query(tmp_query);
                        if (b != null && b.next()) {
                            tmp_human_cnt = b.getInt("CNT");
                            tmp_gen_men = b.getInt("MEN_SUM");
                        }

                        int tmp_gen_men_1 = 0;
                        tmp_query = "SELECT COUNT(*) AS CNT, " +
                                "SUM(" + "MEN" + ") AS MEN_SUM " +
                                "FROM " +
                                "V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " " +
                                "WHERE " + "CITY_SN" + " = " + CITY_02_SN + " AND " +
                                "STATUS = 1";
                        b = a.query(tmp_query);
                        if (b != null && b.next()) {
                            tmp_gen_cnt = b.getInt("CNT");
                            tmp_gen_men_1 = b.getInt("MEN_SUM");
                        }

                        int tmp_gen_gold = 0;
                        int tmp_gen_food = 0;
                        tmp_query = "SELECT GOLD, FOOD FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN;
                        b = a.query(tmp_query);
                        if (b != null && b.next()) {
                            tmp_gen_gold = b.getInt("GOLD");
                            tmp_gen_food = b.getInt("FOOD");
                        }

                        // Launch only if the city has generals, the target has generals, our men
                        // are at least the defenders' men or at least 40000, and food is at least
                        // 20000 and at least our men. For example, 30000 men against 35000 does
                        // not launch, and 45000 against 60000 does.
                        if (tmp_cnt > 0 && tmp_human_cnt > 0 && tmp_gen_cnt > 0 && (tmp_gen_men >= tmp_gen_men_1 || tmp_gen_men >= 40000) && tmp_gen_food >= 20000 && tmp_gen_food >= tmp_gen_men) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = false;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 15;
                            temp_MoveEffect.Icon = "01";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 3;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    } else if (tmp_cmd == 5)//인사
                    {
                        DBHelper a = new DBHelper();
                        DBRsBuffer b = new DBRsBuffer();

                        tmp_query = "SELECT SN AS CITY_SN, NAME AS CITY_NAME, RULER AS RULER_SN, RULER_NAME AS RULER_NAME FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN <> " + CITY_01_SN + " AND RULER <> " + RULER_01_SN + " AND RULER <> 0 ORDER BY SN ASC";
                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "인사>등용";
                        if (tmp_cnt > 0) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = true;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 11;
                            temp_MoveEffect.Icon = "01";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 888;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    } else if (tmp_cmd == 7)//외교>동맹
                    {
                        DBHelper a = new DBHelper();
                        DBRsBuffer b = new DBRsBuffer();

                        tmp_query = "SELECT SN AS CITY_SN, NAME AS CITY_NAME, RULER AS RULER_SN, RULER_NAME AS RULER_NAME FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN <> " + CITY_01_SN + " AND RULER <> " + RULER_01_SN + " AND RULER <> 0 AND RULER_SN = GOVERNOR_SN ORDER BY SN ASC";
                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "외교>동맹";

                        if (tmp_cnt > 0) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = false;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 11;
                            temp_MoveEffect.Icon = "02";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 7;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    } else if (tmp_cmd == 8)//접견>검문
                    {
                        DBHelper a = new DBHelper();
                        DBRsBuffer b = new DBRsBuffer();

                        tmp_query = "SELECT SN AS CITY_SN, NAME AS CITY_NAME, RULER AS RULER_SN, RULER_NAME AS RULER_NAME FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN <> " + CITY_01_SN + " AND RULER <> " + RULER_01_SN + " AND RULER <> 0 AND RULER_SN = GOVERNOR_SN ORDER BY SN ASC";
                        b = a.query(tmp_query);

                        int tmp_cnt = 0;
                        if (b != null)
                            tmp_cnt = b.getRowCount();
                        int rand_cnt = 0;
                        if (tmp_cnt > 0)
                            rand_cnt = Integer.parseInt(Utils.genRandomNumber(tmp_cnt, 3)) - 1;
                        for (int j = 0; j < rand_cnt; j++) {
                            if (b != null)
                                b.next();
                        }

                        if (b != null && b.next()) {
                            CITY_02_SN = b.getInt("CITY_SN");
                            RULER_02_SN = b.getInt("RULER_SN");
                            RULER_02_NAME = b.getString("RULER_NAME");
                            CITY_02_SN = b.getInt("CITY_SN");
                            CITY_02_NAME = b.getString("CITY_NAME");
                        }

                        mShowMessage2 = "검문";
                        if (tmp_cnt > 0) {
                            MainData.mShowMessageCmd01Color = 1;
                            MainData.mShowMessageCmd01 = "";
                            MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                            temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                            temp_MoveEffect.isLooped = true;
                            temp_MoveEffect.isComeBack = false;
                            temp_MoveEffect.StartDelay = 10;
                            temp_MoveEffect.ViaDelay = 1;
                            temp_MoveEffect.EndDelay = 1;
                            temp_MoveEffect.MoveSpeed = 11;
                            temp_MoveEffect.Icon = "01";
                            temp_MoveEffect.Sound = 3;

                            temp_MoveEffect.StartNode = CITY_01_SN;
                            temp_MoveEffect.TargetNode = CITY_02_SN;
                            temp_MoveEffect.ProcCode = 8;
                            temp_MoveEffect.Code = 1;
                            temp_MoveEffect.prepareData();
                            MainData.Move_List.add(temp_MoveEffect);
                            is_find = true;
                        }
                    }

                    MainData.map01.Refresh();
                    // With nothing queued, no callback will come, so frame_inc must be set here.
                    // Otherwise Draw would never start the next city.
                    if (!is_find) {
                        frame_inc = true;
                        MainData.mShowMessageCmd01Color = 1;
                        MainData.mShowMessageCmd01 = "";

                    }
                }

            }
        }
    }

    /**
     * Dispatches on the ProcCode of a finished effect (t), and acts only when resultCode is 1.
     * Most branches queue another effect with a new ProcCode, which builds chains. Move, transport
     * and mission chains end with ProcCode −1, which calls ruler_command for the same city. The
     * 887 branch ends with −2, which calls next_ruler.
     */
    public void returnMessageMove(int t, int resultCode) {

        // Moves generals from CITY_01 to CITY_02 with half of CITY_01's gold and food. If the
        // target already belongs to this ruler, it only resets jobs. Otherwise it takes the target
        // and sets a governor. Then it repairs or abandons the source city and chains to 889 for
        // the return pause.
        if (t == 1)//이동완료
        {
            if (resultCode == 1) {
                MainData.General_List_Input01.clear();
                MainData.Ruler_Input01 = (int) RULER_01_SN;
                MainData.Ruler_Input02 = 0;
                MainData.City_Input01 = (int) CITY_02_SN;
                MainData.City_Input02 = (int) CITY_02_SN;
                int tmp_gen_cnt = 1;
                boolean is_exec = false;

                rs09 = m_helper.query("SELECT COUNT(SN) AS GEN_CNT FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1);
                if (rs09 != null && rs09.next()) {
                    tmp_gen_cnt = rs09.getInt("GEN_CNT");
                }
                // The number of generals sent depends on how many serve: up to 3 sends 1, 4–10
                // sends 2, 11–100 sends 3, more than 100 sends 1. The first general picked by JOB
                // and WAR becomes General_Input01 and Temp_Input01.
                if (tmp_gen_cnt > 3) {
                    if (tmp_gen_cnt <= 10) {
                        tmp_gen_cnt = 2;
                    } else if (tmp_gen_cnt <= 100) {
                        tmp_gen_cnt = 3;
                    } else {
                        tmp_gen_cnt = 1;
                    }
                } else {
                    tmp_gen_cnt = 1;
                }

                rs09 = m_helper.query("SELECT SN, NAME, INTELLIGENT, WAR, CHR, MEN, " + "RULER_LOYALTY" + ", LV, EXP, ISACTIVE, PICTURE FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1 + " " + "ORDER BY " + "JOB" + " DESC, WAR DESC " + "LIMIT " + tmp_gen_cnt);
                while (rs09 != null && rs09.next()) {
                    MainData.General_List_Input01.add(Integer.valueOf(rs09.getInt("SN")));

                    if (!is_exec) {
                        is_exec = true;
                        MainData.General_Input01 = rs09.getInt("SN");
                        MainData.Temp_Input01 = rs09.getInt("SN");
                    }
                }

                int gold_total = 0;
                int food_total = 0;

                rs09 = m_helper.query("SELECT GOLD, FOOD FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN);
                if (rs09 != null && rs09.next()) {
                    gold_total = rs09.getInt("GOLD");
                    food_total = rs09.getInt("FOOD");
                }

                // Integer halves: 1001 gold moves 500. The same halves are added to the target now
                // and taken from the source later, so the total stays the same.
                MainData.Number_Input01 = gold_total / 2;
                MainData.Number_Input02 = food_total / 2;

                String query = "";
                int tmp_cnt = 0;
                DBHelper a = new DBHelper();
                DBRsBuffer b = new DBRsBuffer();

                for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--) {
                    query = "UPDATE T1_GENERAL_VAR SET " + "CITY_SN" + "=" + CITY_02_SN + " WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1;
                    a.execSQL(query);

                }
                query = "UPDATE T1_CITY_VAR SET GOLD=GOLD+" + MainData.Number_Input01 + ", FOOD=FOOD+" + MainData.Number_Input02 + " WHERE SN=" + CITY_02_SN;
                a.execSQL(query);

                query = "SELECT COUNT(*) AS CNT FROM T1_CITY_VAR WHERE SN=" + CITY_02_SN + " AND " + "RULER_SN" + "=" + RULER_01_SN;
                b = a.query(query);
                int is_lord = 0;
                if (b != null && b.next()) {
                    is_lord = b.getInt("CNT");
                }

                int tmp_gen_np = 0;
                int tmp_gen_sn = 0;
                // The target is already ours: the first JOB 9 general found keeps JOB 9 and
                // becomes governor, and the other movers go to JOB 0. If a JOB 9 general came,
                // every other general in the target is reset to JOB 0. Otherwise the target's
                // governor is left as it was.
                if (is_lord > 0)//지배도시
                {
                    boolean is_captin = false;
                    for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--) {
                        query = "SELECT * FROM T1_GENERAL_VAR WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "STATUS" + "=" + 1;
                        b = a.query(query);
                        if (b != null && b.next()) {
                            tmp_gen_np = b.getInt("JOB");
                        } else {
                            tmp_gen_np = 0;
                        }

                        if (tmp_gen_np == 9) {
                            tmp_gen_np = 9;
                            if (!is_captin) {
                                tmp_gen_sn = MainData.General_List_Input01.get(i);
                                is_captin = true;
                            }
                        } else {
                            tmp_gen_np = 0;
                        }
                        query = "UPDATE T1_GENERAL_VAR SET JOB=" + tmp_gen_np + " WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "STATUS" + "=" + 1;
                        a.execSQL(query);
                    }

                    if (is_captin) {
                        query = "UPDATE T1_CITY_VAR SET GOVERNOR_SN=" + tmp_gen_sn + ", ADVISER_SN=0  WHERE SN=" + CITY_02_SN;
                        a.execSQL(query);

                        query = "UPDATE T1_GENERAL_VAR SET JOB=0 WHERE SN<>" + tmp_gen_sn + " AND " + "CITY_SN" + "=" + CITY_02_SN + " AND " + "STATUS" + "=" + 1;
                        a.execSQL(query);
                    }
                } else {
                    // Capture: the list is walked from the end, so Temp_Input01 (index 0) comes
                    // last. A JOB 9 general met first becomes governor and Temp_Input01 gets JOB
                    // 0. Otherwise Temp_Input01 gets JOB 8 and becomes governor. The city then
                    // takes CITY_01's ruler.
                    boolean is_captin = false;
                    for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--) {
                        query = "SELECT * FROM T1_GENERAL_VAR WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "STATUS" + "=" + 1;
                        b = a.query(query);
                        if (b != null && b.next()) {
                            tmp_gen_np = b.getInt("JOB");
                        } else {
                            tmp_gen_np = 0;
                        }

                        if (tmp_gen_np == 9) {
                            tmp_gen_np = 9;
                            if (!is_captin) {
                                tmp_gen_sn = MainData.General_List_Input01.get(i);
                                is_captin = true;
                            }
                        } else if (!is_captin) {
                            if (MainData.Temp_Input01 == MainData.General_List_Input01.get(i)) {
                                tmp_gen_np = 8;
                                if (!is_captin) {
                                    tmp_gen_sn = MainData.General_List_Input01.get(i);
                                }
                            } else {
                                tmp_gen_np = 0;
                            }
                        } else {
                            tmp_gen_np = 0;
                        }
                        query = "UPDATE T1_GENERAL_VAR SET " + "CITY_SN" + "=" + CITY_02_SN + ", JOB=" + tmp_gen_np + " WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "STATUS" + "=" + 1;
                        a.execSQL(query);
                    }

                    query = "UPDATE T1_CITY_VAR SET RULER_SN=(SELECT RULER_SN FROM T1_CITY_VAR WHERE SN=" + CITY_01_SN + " LIMIT 1), GOVERNOR_SN=" + tmp_gen_sn + ", ADVISER_SN=0  WHERE SN=" + CITY_02_SN;
                    a.execSQL(query);

                }

                query = "UPDATE T1_CITY_VAR SET GOLD=GOLD-" + MainData.Number_Input01 + ", FOOD=FOOD-" + MainData.Number_Input02 + " WHERE SN=" + CITY_01_SN;
                a.execSQL(query);

                // If the source still has generals but none with JOB 8 or 9, the best remaining
                // one is set as governor: it keeps JOB 9 if it has it and otherwise gets 8, and
                // the others get 0. If no generals are left, the city becomes unowned.
                query = "SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1;
                b = a.query(query);
                if (b != null && b.next()) {
                    tmp_cnt = b.getInt("CNT");
                }

                int tmp_code = 3;
                if (tmp_cnt > 0) {
                    query = "SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND JOB IN (8, 9) AND " + "STATUS" + "=" + 1;
                    b = a.query(query);
                    if (b != null && b.next()) {
                        tmp_cnt = b.getInt("CNT");
                    } else {
                        tmp_cnt = 0;
                    }
                    if (tmp_cnt <= 0) {
                        query = "SELECT * FROM V1_GENERAL" + "_" + GameControl.LANGUAGE_DB + " WHERE " + "CITY_SN" + "=" + CITY_01_SN + " AND " + "STATUS" + "=" + 1 + " ORDER BY " + "JOB" + " DESC, WAR DESC";
                        b = a.query(query);
                        boolean is_fst = false;
                        int tmp_gen_lord = 0;
                        while (b != null && b.next()) {
                            if (!is_fst) {
                                if (b.getInt("JOB") == 9) {
                                    query = "UPDATE T1_GENERAL_VAR SET " + "CITY_SN" + "=" + CITY_01_SN + ", JOB=9 WHERE SN=" + b.getInt("SN") + " AND " + "STATUS" + "=" + 1;
                                } else {
                                    query = "UPDATE T1_GENERAL_VAR SET " + "CITY_SN" + "=" + CITY_01_SN + ", JOB=8 WHERE SN=" + b.getInt("SN") + " AND " + "STATUS" + "=" + 1;
                                }
                                tmp_gen_lord = b.getInt("SN");
                                is_fst = true;
                            } else {
                                query = "UPDATE T1_GENERAL_VAR SET " + "CITY_SN" + "=" + CITY_01_SN + ", JOB=0 WHERE SN=" + b.getInt("SN") + " AND " + "STATUS" + "=" + 1;
                            }
                            a.execSQL(query);
                        }

                        query = "UPDATE T1_CITY_VAR SET GOVERNOR_SN=" + tmp_gen_lord + " WHERE SN=" + CITY_01_SN;
                        a.execSQL(query);
                    }
                } else {
                    query = "UPDATE T1_CITY_VAR SET RULER_SN=0, GOVERNOR_SN=0, ADVISER_SN=0 WHERE SN=" + CITY_01_SN;
                    a.execSQL(query);
                    tmp_code = 4;
                }

                // Marks the moved generals as active.
                for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--) {
                    query = "UPDATE T1_GENERAL_VAR SET ISACTIVE=1 WHERE SN=" + MainData.General_List_Input01.get(i) + " AND " + "STATUS" + "=" + 1;
                    a.execSQL(query);
                }

                MainData.Event_Message = "보고 드리겠습니다.|이동하였습니다.";
                MainData.map01.Refresh();

                // Continues as if the 889 effect had finished, so the same pause and ruler_command
                // follow.
                returnMessageMove(889, 1);
            }
        } else if (t == 3)//전쟁 도착
        {
            // War arrival: plays the battle sound and queues an effect on the target city whose
            // ProcCode 31 starts the battle branch.
            if (resultCode == 1) {
                SoundManager.getInstance().play(2102);
                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 120, 14, 6);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = false;
                temp_MoveEffect.StartDelay = 40;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 10;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = "05";
                temp_MoveEffect.Sound = 0;

                temp_MoveEffect.StartNode = CITY_02_SN;
                temp_MoveEffect.TargetNode = CITY_02_SN;
                temp_MoveEffect.ProcCode = 31;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
            }
        } else if (t == 31)//전쟁착수
        {
            if (resultCode == 1) {
                MainData.mShowMessageCmd01Color = 1;
                MainData.mShowMessageCmd01 = "";

                MainData.Ruler_Input01 = (int) RULER_01_SN;
                MainData.Ruler_Input02 = 0;
                MainData.City_Input01 = (int) CITY_02_SN;
                MainData.City_Input02 = (int) CITY_02_SN;

                // The fixed 100 and 20000 are replaced right away by half of CITY_01's gold and
                // food.
                MainData.Number_Input01 = 100;
                MainData.Number_Input02 = 20000;

                int tmp_gold_total = 0;
                int tmp_food_total = 0;

                rs09 = m_helper.query("SELECT GOLD, FOOD FROM V1_CITY" + "_" + GameControl.LANGUAGE_DB + " WHERE SN = " + CITY_01_SN);
                if (rs09 != null && rs09.next()) {
                    tmp_gold_total = rs09.getInt("GOLD");
                    tmp_food_total = rs09.getInt("FOOD");
                }
                MainData.Number_Input01 = tmp_gold_total / 2;
                MainData.Number_Input02 = tmp_food_total / 2;
                String tmp_query = "SELECT COUNT(A.NAME) AS CNT FROM V1_RULER" + "_" + GameControl.LANGUAGE_DB + " A, T1_CITY_VAR B WHERE A.IS_USER=1 AND A.SN=B.RULER_SN AND B.SN = " + CITY_02_SN;
                rs09 = m_helper.query(tmp_query);
                int User_City_Cnt = 0;
                if (rs09 != null && rs09.next()) {
                    User_City_Cnt = rs09.getInt("CNT");
                }
                // A user-held target opens the Cmd0101 popup with code 3 and highlights both
                // cities. Its answer comes back to returnMessage t 3. An AI target instead gets
                // another battle effect and MainControl.warCnC.
                if (User_City_Cnt > 0) {
                    MainData.Popup_List.add(new Cmd0101(this, 3, "" + LanguageManager.getInstance().get("80104")));
                    MainMap.Map_List.clear();
                    SkillEffect temp_SkillEffect = new SkillEffect(MainUtils.createMapCity3(CITY_01_SN, 1, 1.0F));
                    temp_SkillEffect.InitSpriteData(MainUtils.getMapCityWidth(CITY_01_SN), MainUtils.getMapCityHeight(CITY_01_SN), 1, 1);
                    temp_SkillEffect.SetPosition(MainUtils.getMapCityX(CITY_01_SN) + 0, MainUtils.getMapCityY(CITY_01_SN) + 0);
                    temp_SkillEffect.setLoop(true);
                    temp_SkillEffect.setToggle(true, 4);
                    temp_SkillEffect.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect);

                    SkillEffect temp_SkillEffect2 = new SkillEffect(MainUtils.createMapCity3(CITY_02_SN, 1, 1.0F));
                    temp_SkillEffect2.InitSpriteData(MainUtils.getMapCityWidth(CITY_02_SN), MainUtils.getMapCityHeight(CITY_02_SN), 1, 1);
                    temp_SkillEffect2.SetPosition(MainUtils.getMapCityX(CITY_02_SN) + 0, MainUtils.getMapCityY(CITY_02_SN) + 0);
                    temp_SkillEffect2.setLoop(true);
                    temp_SkillEffect2.setToggle(true, 4);
                    temp_SkillEffect2.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect2);
                } else {
                    SoundManager.getInstance().play(2102);
                    MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                    temp_MoveEffect.InitSpriteData(100, 120, 16, 5);
                    temp_MoveEffect.isLooped = true;
                    temp_MoveEffect.isComeBack = false;
                    temp_MoveEffect.StartDelay = 40;
                    temp_MoveEffect.ViaDelay = 1;
                    temp_MoveEffect.EndDelay = 10;
                    temp_MoveEffect.MoveSpeed = 10;
                    temp_MoveEffect.Icon = "05";
                    temp_MoveEffect.Sound = 0;

                    temp_MoveEffect.StartNode = CITY_02_SN;
                    temp_MoveEffect.TargetNode = CITY_02_SN;
                    temp_MoveEffect.ProcCode = 32;
                    temp_MoveEffect.Code = 1;
                    temp_MoveEffect.prepareData();
                    MainData.Move_List.add(temp_MoveEffect);
                    MainControl.warCnC();
                }
            }
        } else if (t == 32) {
            if (resultCode == 1) {
                SoundManager.getInstance().play(2102);
                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 120, 16, 5);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = false;
                temp_MoveEffect.StartDelay = 40;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 10;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = "05";
                temp_MoveEffect.Sound = 0;

                temp_MoveEffect.StartNode = CITY_02_SN;
                temp_MoveEffect.TargetNode = CITY_02_SN;
                temp_MoveEffect.ProcCode = 32;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
            }
        } else if (t == 7)//동맹
        {
            if (resultCode == 1) {
                String tmp_query = "SELECT COUNT(A.NAME) AS CNT FROM V1_RULER" + "_" + GameControl.LANGUAGE_DB + " A, T1_CITY_VAR B WHERE A.IS_USER=1 AND A.SN=B.RULER_SN AND B.SN = " + CITY_02_SN;
                rs09 = m_helper.query(tmp_query);
                int User_City_Cnt = 0;
                if (rs09 != null && rs09.next()) {
                    User_City_Cnt = rs09.getInt("CNT");
                }
                if (User_City_Cnt > 0) {
                    MainData.Popup_List.add(new Cmd0102(this, 7, "" + LanguageManager.getInstance().get("80117")));
                    MainMap.Map_List.clear();
                    SkillEffect temp_SkillEffect = new SkillEffect(MainUtils.createMapCity3(CITY_01_SN, 1, 1.0F));
                    temp_SkillEffect.InitSpriteData(MainUtils.getMapCityWidth(CITY_01_SN), MainUtils.getMapCityHeight(CITY_01_SN), 1, 1);
                    temp_SkillEffect.SetPosition(MainUtils.getMapCityX(CITY_01_SN) + 0, MainUtils.getMapCityY(CITY_01_SN) + 0);
                    temp_SkillEffect.setLoop(true);
                    temp_SkillEffect.setToggle(true, 4);
                    temp_SkillEffect.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect);

                    SkillEffect temp_SkillEffect2 = new SkillEffect(MainUtils.createMapCity3(CITY_02_SN, 1, 1.0F));
                    temp_SkillEffect2.InitSpriteData(MainUtils.getMapCityWidth(CITY_02_SN), MainUtils.getMapCityHeight(CITY_02_SN), 1, 1);
                    temp_SkillEffect2.SetPosition(MainUtils.getMapCityX(CITY_02_SN) + 0, MainUtils.getMapCityY(CITY_02_SN) + 0);
                    temp_SkillEffect2.setLoop(true);
                    temp_SkillEffect2.setToggle(true, 4);
                    temp_SkillEffect2.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect2);
                } else {
                    // remove(0) expects the arriving effect to be the only item, or at least the
                    // first, in Move_List.
                    MainData.Move_List.remove(0);
                    String icon = Utils.genRandomNumber(1, 2);
                    MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                    temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                    temp_MoveEffect.isLooped = true;
                    temp_MoveEffect.isComeBack = false;
                    temp_MoveEffect.StartDelay = 10;
                    temp_MoveEffect.ViaDelay = 1;
                    temp_MoveEffect.EndDelay = 1;
                    temp_MoveEffect.MoveSpeed = 10;
                    temp_MoveEffect.Icon = icon;
                    temp_MoveEffect.Sound = 3;
                    temp_MoveEffect.StartNode = CITY_02_SN;
                    temp_MoveEffect.TargetNode = CITY_01_SN;
                    temp_MoveEffect.ProcCode = 888;
                    temp_MoveEffect.Code = 1;
                    temp_MoveEffect.prepareData();
                    MainData.Move_List.add(temp_MoveEffect);
                }
            }
        } else if (t == 71) {
            if (resultCode == 1) {
                ruler_command();
            }
        } else if (t == 8)//검문
        {
            if (resultCode == 1) {
                String tmp_query = "SELECT COUNT(A.NAME) AS CNT FROM V1_RULER" + "_" + GameControl.LANGUAGE_DB + " A, T1_CITY_VAR B WHERE A.IS_USER=1 AND A.SN=B.RULER_SN AND B.SN = " + CITY_02_SN;
                rs09 = m_helper.query(tmp_query);
                int User_City_Cnt = 0;
                if (rs09 != null && rs09.next()) {
                    User_City_Cnt = rs09.getInt("CNT");
                }
                if (User_City_Cnt > 0) {
                    MainData.Popup_List.add(new Cmd0103(this, 8, "" + LanguageManager.getInstance().get("80129")));
                    MainMap.Map_List.clear();
                    SkillEffect temp_SkillEffect = new SkillEffect(MainUtils.createMapCity3(CITY_01_SN, 1, 1.0F));
                    temp_SkillEffect.InitSpriteData(MainUtils.getMapCityWidth(CITY_01_SN), MainUtils.getMapCityHeight(CITY_01_SN), 1, 1);
                    temp_SkillEffect.SetPosition(MainUtils.getMapCityX(CITY_01_SN) + 0, MainUtils.getMapCityY(CITY_01_SN) + 0);
                    temp_SkillEffect.setLoop(true);
                    temp_SkillEffect.setToggle(true, 4);
                    temp_SkillEffect.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect);

                    SkillEffect temp_SkillEffect2 = new SkillEffect(MainUtils.createMapCity3(CITY_02_SN, 1, 1.0F));
                    temp_SkillEffect2.InitSpriteData(MainUtils.getMapCityWidth(CITY_02_SN), MainUtils.getMapCityHeight(CITY_02_SN), 1, 1);
                    temp_SkillEffect2.SetPosition(MainUtils.getMapCityX(CITY_02_SN) + 0, MainUtils.getMapCityY(CITY_02_SN) + 0);
                    temp_SkillEffect2.setLoop(true);
                    temp_SkillEffect2.setToggle(true, 4);
                    temp_SkillEffect2.setHandler(false);
                    MainMap.Map_List.add(temp_SkillEffect2);
                } else {
                    MainData.Move_List.remove(0);
                    String icon = Utils.genRandomNumber(1, 2);
                    MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                    temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                    temp_MoveEffect.isLooped = true;
                    temp_MoveEffect.isComeBack = false;
                    temp_MoveEffect.StartDelay = 10;
                    temp_MoveEffect.ViaDelay = 1;
                    temp_MoveEffect.EndDelay = 1;
                    temp_MoveEffect.MoveSpeed = 10;
                    temp_MoveEffect.Icon = icon;
                    temp_MoveEffect.Sound = 3;
                    temp_MoveEffect.StartNode = CITY_02_SN;
                    temp_MoveEffect.TargetNode = CITY_01_SN;
                    temp_MoveEffect.ProcCode = 888;
                    temp_MoveEffect.Code = 1;
                    temp_MoveEffect.prepareData();
                    MainData.Move_List.add(temp_MoveEffect);
                }
            }
        } else if (t == 81) {
            if (resultCode == 1) {
                ruler_command();
            }
        } else if (t == 887)//다음 군주로 진행
        {
            if (resultCode == 1) {
                SoundManager.getInstance().play(3);
                MainData.Move_List.clear();
                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = true;
                temp_MoveEffect.StartDelay = 100;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 1;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = "00";
                temp_MoveEffect.Sound = -1;

                temp_MoveEffect.StartNode = CITY_01_SN;
                temp_MoveEffect.TargetNode = CITY_01_SN;
                temp_MoveEffect.ProcCode = -2;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
            }
        } else if (t == 888)//인사종료
        {
            // Even odds: a roll of 50 or less shows string 80102 with sound 3, and a higher roll
            // shows 80103 with sound 2. The result changes no data. A pause effect with ProcCode
            // −1 follows.
            if (resultCode == 1) {
                int tmp_num = Integer.parseInt(Utils.genRandomNumber(100, 3));
                if (tmp_num <= 50) {
                    SoundManager.getInstance().play(3);
                    MainData.mShowMessageCmd01Color = 1;
                    MainData.mShowMessageCmd01 = LanguageManager.getInstance().get("80102");
                } else {
                    SoundManager.getInstance().play(2);
                    MainData.mShowMessageCmd01Color = 1;
                    MainData.mShowMessageCmd01 = LanguageManager.getInstance().get("80103");
                }

                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = true;
                temp_MoveEffect.StartDelay = 40;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 1;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = "00";
                temp_MoveEffect.Sound = -1;

                temp_MoveEffect.StartNode = CITY_01_SN;
                temp_MoveEffect.TargetNode = CITY_01_SN;
                temp_MoveEffect.ProcCode = -1;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
            }
        } else if (t == 889)//수송종료
        {
            if (resultCode == 1) {
                MainData.mShowMessageCmd01Color = 1;
                MainData.mShowMessageCmd01 = "";

                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = true;
                temp_MoveEffect.StartDelay = 10;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 1;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = "00";
                temp_MoveEffect.Sound = -1;

                temp_MoveEffect.StartNode = CITY_01_SN;
                temp_MoveEffect.TargetNode = CITY_01_SN;
                temp_MoveEffect.ProcCode = -1;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
            }
        } else if (t == -1) {
            if (resultCode == 1) {
                ruler_command();
            }
        } else if (t == -2) {
            if (resultCode == 1) {
                next_ruler();
            }
        } else {
            if (resultCode == 1) {
                ruler_command();
            }
        }

    }
    //endregion

    //region ReturnWindow impl
    @Override
    public void returnMessage(int t, int resultCode) {
        // Popup replies. Each branch first removes the top popup if there is one. Result 2
        // generally sends (mProc_code, 2) up to the parent, or to MainState_Inst when there is
        // none, which lets a popup end the AI turn without finish. The flag is_finished stays
        // false then.
        if (t == 1) {
            if (resultCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
            } else if (resultCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }
            }
        } else if (t == 3)//전쟁착수 시작
        {
            // War popup: 1 removes it and calls MainControl.warCnU. 2 calls warCnC2 and reports
            // upward.
            if (resultCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                MainControl.warCnU();
            } else if (resultCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }

                MainControl.warCnC2();

                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }
            }
        } else if (t == 7)//동맹
        {
            // The user accepted the alliance or inspection popup: an envoy goes back to CITY_01
            // with ProcCode −1, so ruler_command runs again, and the city highlights are cleared.
            if (resultCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                String icon = Utils.genRandomNumber(1, 2);
                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = false;
                temp_MoveEffect.StartDelay = 10;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 1;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = icon;
                temp_MoveEffect.Sound = 3;
                temp_MoveEffect.StartNode = CITY_02_SN;
                temp_MoveEffect.TargetNode = CITY_01_SN;
                temp_MoveEffect.ProcCode = -1;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
                MainMap.Map_List.clear();
            } else if (resultCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }
            }
        } else if (t == 8)//검문
        {
            if (resultCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                String icon = Utils.genRandomNumber(1, 2);
                MoveEffect temp_MoveEffect = new MoveEffect(null, this);
                temp_MoveEffect.InitSpriteData(100, 100, 5, 2);
                temp_MoveEffect.isLooped = true;
                temp_MoveEffect.isComeBack = false;
                temp_MoveEffect.StartDelay = 10;
                temp_MoveEffect.ViaDelay = 1;
                temp_MoveEffect.EndDelay = 1;
                temp_MoveEffect.MoveSpeed = 10;
                temp_MoveEffect.Icon = icon;
                temp_MoveEffect.Sound = 3;
                temp_MoveEffect.StartNode = CITY_02_SN;
                temp_MoveEffect.TargetNode = CITY_01_SN;
                temp_MoveEffect.ProcCode = -1;
                temp_MoveEffect.Code = 1;
                temp_MoveEffect.prepareData();
                MainData.Move_List.add(temp_MoveEffect);
                MainMap.Map_List.clear();
            } else if (resultCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }
            }
        } else if (t == 99) {
            // Code 99 result 1 clears pending effects and hands off to the next city. This is the
            // same route the constructor's post-war path takes.
            if (resultCode == 1) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                MainData.Move_List.clear();
                returnMessageMove(887, 1);
            } else if (resultCode == 2) {
                if (MainData.Popup_List.size() > 0) {
                    MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                }
                if (mParentWindow != null) {
                    mParentWindow.returnMessage(mProc_code, 2);
                } else {
                    MainData.MainState_Inst.returnMessage(mProc_code, 2);
                }
            }
        } else {
            // Any other code removes the top popup and resumes the current city through
            // ruler_command, whatever the result code.
            if (MainData.Popup_List.size() > 0) {
                MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
            }
            ruler_command();
        }

    }
    //endregion
}
