/*
 * Runs the hex battle screen: Init builds the sidebar widgets from BattleData settings, the game
 * loop then calls Update and Render every frame, and onTouchEvent turns touches into deployment
 * taps, commands and tab changes. Battle state lives in static BattleData and BattleMapManager
 * fields, which this class draws and passes to BattleControl. BattleData.State goes from
 * deployment (1 and 2, with 1002 and 1001 as timed pauses) to play (3) and an end state (9). While
 * any popup is in BattleData.Popup_List it takes every touch and answers through returnMessage by
 * popup kind. Long actions run on BattleThread workers, and a shared Timer reopens input 100 ms
 * after each handled press.
 */
package com.lantarix.kimjoonyoung.rtk21.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.GameActivity;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SpriteAnimation;
import com.lantarix.kimjoonyoung.rtk21.joust.JoustData;
import com.lantarix.kimjoonyoung.rtk21.joust.JoustState;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.main.MainState;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.DuelPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Event11Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Event12Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.HowToPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ImagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Message02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonToggleButton;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar05;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BattleState implements IState, ReturnWindow {
    /**
     * Static, so the image is loaded once, when the class is first initialised, and every instance
     * of the screen shares it.
     */
    public static Bitmap bitmap_prompt = ImageManager.loadBitmap("N_Common/prompt_white02.png");

    /**
     * Backdrops behind the weather icon, chosen in reloadWeather: weather 2 uses sheet 02, weather
     * 6 uses sheet 03, and every other value, unknown ones included, uses sheet 01.
     */
    public static Bitmap bitmap_weather01_bg = ImageManager.loadBitmap("N_BattleHex/Weather/weather_bg_01.png");
    public static Bitmap bitmap_weather02_bg = ImageManager.loadBitmap("N_BattleHex/Weather/weather_bg_02.png");
    public static Bitmap bitmap_weather03_bg = ImageManager.loadBitmap("N_BattleHex/Weather/weather_bg_03.png");

    /**
     * Weather sprite sheets that reloadWeather picks by BattleData.Weather 1 to 6; any other value
     * shows bitmap_weather03 on backdrop 01.
     */
    public static Bitmap bitmap_weather00 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_blank.png");
    public static Bitmap bitmap_weather01 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_01.png");
    public static Bitmap bitmap_weather02 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_02.png");
    public static Bitmap bitmap_weather03 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_03.png");
    public static Bitmap bitmap_weather04 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_04.png");
    public static Bitmap bitmap_weather05 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_05.png");
    public static Bitmap bitmap_weather06 = ImageManager.loadBitmap("N_BattleHex/Weather/weather_06.png");

    /**
     * Wind arrows indexed by BattleData.Wind: values 1 to 8 pick the files whose names run from 0
     * to 315 in steps of 45, while 0 and any value outside 1 to 8 show the blank image.
     */
    public static Bitmap bitmap_wind00 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_blank.png");
    public static Bitmap bitmap_wind01 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_0.png");
    public static Bitmap bitmap_wind02 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_45.png");
    public static Bitmap bitmap_wind03 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_90.png");
    public static Bitmap bitmap_wind04 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_135.png");
    public static Bitmap bitmap_wind05 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_180.png");
    public static Bitmap bitmap_wind06 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_225.png");
    public static Bitmap bitmap_wind07 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_270.png");
    public static Bitmap bitmap_wind08 = ImageManager.loadBitmap("N_BattleHex/Weather/wind_315.png");

    /**
     * Frame overlays for the top bar. Render draws m_bitmap_upx2 at (994, 47) once Play_Speed
     * reaches 20, and m_bitmap_upx4 at (1036, 47) when both sides are on auto play.
     */
    public static Bitmap m_bitmap_hex = ImageManager.loadBitmap("N_Popup/MapEditor/hex_01.png");
    public static Bitmap m_bitmap_upx2 = ImageManager.loadBitmap("N_BattleHex/Frame/upx3.png");
    public static Bitmap m_bitmap_upx3 = ImageManager.loadBitmap("N_BattleHex/Frame/turn01.png");
    public static Bitmap m_bitmap_upx4 = ImageManager.loadBitmap("N_BattleHex/Frame/upx6.png");
    public static Bitmap m_bitmap_upx5 = ImageManager.loadBitmap("N_BattleHex/Frame/upx7.png");
    public static Bitmap m_bitmap_upx6 = ImageManager.loadBitmap("N_BattleHex/Frame/upx8.png");

    /**
     * Backing plate for the tab and command area, drawn at (885, 448) under the three tabs and the
     * command buttons, and only while the command panel is showing.
     */
    public static Bitmap m_bitmap_bt_bg = ImageManager.loadBitmap("N_BattleHex/Frame/main202_3.png");

    /**
     * Labels for the six first-level command buttons. They are looked up when the object is built
     * and again in Init, so the buttons get the strings LanguageManager holds when the battle
     * starts.
     */
    String text_01 = LanguageManager.getInstance().get("4001");
    String text_02 = LanguageManager.getInstance().get("4002");
    String text_03 = LanguageManager.getInstance().get("4003");
    String text_04 = LanguageManager.getInstance().get("4004");
    String text_05 = LanguageManager.getInstance().get("4005");
    String text_06 = LanguageManager.getInstance().get("4006");

    /**
     * Labels for the nine second-level buttons, in the order Init uses: 0101, 0102, then 0201 to
     * 0205, then 0501 and 0502.
     */
    String text_07 = LanguageManager.getInstance().get("4011");
    String text_08 = LanguageManager.getInstance().get("4012");
    String text_09 = LanguageManager.getInstance().get("4013");
    String text_10 = LanguageManager.getInstance().get("4014");
    String text_11 = LanguageManager.getInstance().get("4015");
    String text_12 = LanguageManager.getInstance().get("4016");
    String text_13 = LanguageManager.getInstance().get("4017");
    String text_14 = LanguageManager.getInstance().get("4018");
    String text_15 = LanguageManager.getInstance().get("4019");

    /**
     * First-level command buttons in a three-by-two grid starting at x 905 in 120 px steps, rows
     * at y 475 and 550. Releasing a finger inside one sends its id 1 to 6 to mButton01_DOWN(int)
     * and from there to selectMenu.
     */
    CommandButton01 mButton0001;
    CommandButton01 mButton0002;
    CommandButton01 mButton0003;
    CommandButton01 mButton0004;
    CommandButton01 mButton0005;
    CommandButton01 mButton0006;

    /**
     * Second-level command buttons whose release sends 11, 12, 21 to 25, 51 or 52 to selectMenu.
     * The move pair shares the column at x 1020 and the others share the column at x 1140, so
     * several of them cover the same pixels and selectMenu decides which one is focused or reset.
     */
    CommandButton03 mButton0101;
    CommandButton03 mButton0102;
    CommandButton03 mButton0201;
    CommandButton03 mButton0202;
    CommandButton03 mButton0203;
    CommandButton03 mButton0204;
    CommandButton03 mButton0205;
    CommandButton03 mButton0501;
    CommandButton03 mButton0502;

    /**
     * Top-of-sidebar toggles whose switch state mirrors BattleData.Defense_Auto and Offense_Auto.
     * Touches reach them only through the mButton31 and mButton32 layers placed over them; the
     * toggles themselves just record the pointer.
     */
    CommonToggleButton mButton01;
    CommonToggleButton mButton02;

    /**
     * Tabs for the three sidebar views. Their ids 1, 2 and 3 equal the BattleData.ViewContents
     * values, and mController000_DOWN_V keeps exactly one of them selected.
     */
    CommonButton04 mButton4001;
    CommonButton04 mButton4002;
    CommonButton04 mButton4003;

    /**
     * Toggle whose switch is copied from BattleData.HEX_Guide_Line in Init. A press on it only
     * reaches mButton03_DOWN, which plays a sound under the input lock.
     */
    CommonToggleButton mButton11;

    /**
     * Top-bar buttons that act when released inside: mButton21 plays a sound, mButton22 opens the
     * help popup, and mButton23 either raises Play_Speed by 19 with both sides on auto or resets
     * it to 1 with the stored manual settings.
     */
    MenuButton mButton21;
    MenuButton mButton22;
    MenuButton mButton23; // auto play

    /**
     * Invisible hit areas over the 1280 by 720 layout. 0002 is the map left of x 885 and runs
     * mController00_DOWN on press; 0004 is the command strip whose release calls menuReset; 0005
     * is the lower info area; 0006 is the bottom strip used for tab swipes. Only 0005 and 0006
     * carry images and are drawn.
     */
    MenuButton mPanel0001;
    MenuButton mPanel0002;
    MenuButton mPanel0003;
    MenuButton mPanel0004;
    MenuButton mPanel0005;
    MenuButton mPanel0006;

    /**
     * Press layers: mButton31 and mButton32 sit over the two auto toggles and show frame02 while
     * held, and their release inside calls mButton01_DOWN(x, y) or mButton02_DOWN(x, y). mButton33
     * is a 1 by 1 area at (1, 1) whose release reaches mButton03_DOWN.
     */
    MenuButton mButton31; // auto 01
    MenuButton mButton32; // auto 02
    MenuButton mButton33;

    /**
     * Looping prompt animation at (894, 639). It is kept outside BattleData.Skill_List, so Update
     * advances it directly, and Render draws it only while the command panel is showing and no
     * popup is open.
     */
    SkillEffect prompt_SkillEffect;

    /**
     * Weather widgets, drawn every frame in the order backdrop, animated weather, the B_000 frame,
     * then the wind arrow; reloadWeather swaps their images while the positions set in Init stay.
     */
    GraphicObject weather_bg = new GraphicObject(ImageManager.loadBitmap("N_Common/blank.png"));
    GraphicObject weather_bg2 = new GraphicObject(ImageManager.loadBitmap("N_BattleHex/Frame/B_000.png"));
    SpriteAnimation weather = new SpriteAnimation(ImageManager.loadBitmap("N_Common/blank.png"));
    GraphicObject wind = new GraphicObject(ImageManager.loadBitmap("N_Common/blank.png"));

    /**
     * Set by selectMenu to a prompt for each command. Render shows BattleData.mShowMessage, which
     * selectMenu fills from the language table, rather than this field.
     */
    String mShowMessage = "명령을 선택하세요!";

    /**
     * Seconds between the last two Render calls, from System.nanoTime. currentTime starts at 0, so
     * the first frame measures the time since the nanoTime origin and adds a sample close to zero
     * to the FPS sum.
     */
    float deltaTime;
    long currentTime;

    /**
     * is_near holds the last BattleMapManager.isNear answer for a map tap. mDrawCls stays false
     * until the end of Init; Render and Update return at once while it is false, so a frame
     * arriving during Init never touches widgets that are not built yet.
     */
    boolean is_near = false;
    boolean mDrawCls = false;

    /**
     * Last map tap in layout pixels, the cell it falls in, and that cell's pixel origin; Render
     * shows them only when GameControl.IS_DEBUG is true.
     */
    int debug_touch_x = 0;
    int debug_touch_y = 0;
    int debug_cell_x = 0;
    int debug_cell_y = 0;
    int debug_pos_x = 0;
    int debug_pos_y = 0;
    /**
     * Cell of the last map tap. The worker threads started from mController00_DOWN read these
     * fields when they run, not when the tap happened, so a later tap can change what a
     * still-pending worker sees.
     */
    int m_cell_x;
    int m_cell_y;

    /**
     * FPS sampler state: currentTime_inc counts frames drawn with no popup open, and
     * currentTime_amount sums their 1 / deltaTime values until 100 frames have passed.
     */
    float currentTime_inc = 0;
    float currentTime_amount = 0;

    /**
     * Time stamps, in epoch milliseconds, of the last Render, Update and UpdateAsync calls; Update
     * passes its own stamp to every object it updates.
     */
    long GameTimeDraw = System.currentTimeMillis();
    /**
     * Tick counter for the timed pauses 1001 and 1002; it returns to 0 when either pause ends.
     */
    int State_Cnt = 0;
    long _GameTimeUpdate = System.currentTimeMillis();
    long GameTimeUpdateAsync = System.currentTimeMillis();

    /**
     * Touch bookkeeping. mPointerId is the pointer of the event being handled; isClearTemp is true
     * while the touch sits on a command button, which keeps tabs, the swipe strip and menuReset
     * from also acting; first_x and first_y are the swipe start or -1; move_degree is the 80 px
     * swipe threshold.
     */
    int mPointerId = -1;
    boolean isClearTemp = false;
    int first_x = -1;
    int first_y = -1;
    boolean isListDrag = false;
    int move_degree = 80;

    /**
     * Leaves the battle screen: clears GameActivity.isON, then asks the current worker thread, if
     * there is one, to pause. A failure there is only logged, so the state change still goes
     * ahead.
     */
    @Override
    public void Destory() {
        GameActivity.isON = false;
        try {
            if (GameActivity.BattleThread_tmp != null) GameActivity.BattleThread_tmp.pauseProcess();
        } catch (Exception ex) {
            Log.e("Error", ex.toString());
        }
    }

    @Override
    public void Init() {
        // Marks the battle as running; Destory clears the same flag.
        GameActivity.isON = true;
        GameControl.Game_Step = 401;
        // Registers this instance in BattleData and AppManager. The popups created in returnJoust
        // and returnMessage are handed AppManager.getInstance().getBattleState(), so this
        // registration has to happen before any of them open.
        BattleData.m_BattleState = this;

        BattleData.Sound_Flag = true;
        AppManager.getInstance().setBattleState(this);

        // The panels get no bitmaps here and serve only for isSelected hit tests. The full-screen
        // 0001 and the sidebar 0003 are built along with the rest.
        mPanel0001 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);
        mPanel0002 = new MenuButton(2, 0, 0, 885, 720, null, null, null);
        mPanel0003 = new MenuButton(3, 885, 0, 395, 720, null, null, null);

        mPanel0004 = new MenuButton(4, 885, 448, 395, 177, null, null, null);
        mPanel0005 = new MenuButton(5, 885, 465, 395, 250, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/main203_4.png"), ImageManager.loadBitmap("N_Common/blank.png"));
        mPanel0006 = new MenuButton(6, 885, 625, 395, 95, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/mPanel0006_01.png"), ImageManager.loadBitmap("N_Common/blank.png"));

        // Same size as the toggle icons and 5 px lower, so a press on a toggle icon lands on this
        // layer; frame02 is its pressed image.
        mButton31 = new MenuButton(4, 930, 140, 100, 100, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/frame02.png"), ImageManager.loadBitmap("N_Common/blank.png"));
        mButton32 = new MenuButton(5, 1135, 140, 100, 100, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/frame02.png"), ImageManager.loadBitmap("N_Common/blank.png"));
        mButton33 = new MenuButton(6, 1, 1, 1, 1, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_Common/blank.png"), ImageManager.loadBitmap("N_Common/blank.png"));

        // Reread so the button labels follow the language LanguageManager holds at the moment the
        // battle starts, not when the object was created.
        text_01 = LanguageManager.getInstance().get("4001");
        text_02 = LanguageManager.getInstance().get("4002");
        text_03 = LanguageManager.getInstance().get("4003");
        text_04 = LanguageManager.getInstance().get("4004");
        text_05 = LanguageManager.getInstance().get("4005");
        text_06 = LanguageManager.getInstance().get("4006");

        text_07 = LanguageManager.getInstance().get("4011");
        text_08 = LanguageManager.getInstance().get("4012");
        text_09 = LanguageManager.getInstance().get("4013");
        text_10 = LanguageManager.getInstance().get("4014");
        text_11 = LanguageManager.getInstance().get("4015");
        text_12 = LanguageManager.getInstance().get("4016");
        text_13 = LanguageManager.getInstance().get("4017");
        text_14 = LanguageManager.getInstance().get("4018");
        text_15 = LanguageManager.getInstance().get("4019");

        // Each label is joined to an empty string, so a missing lookup that returns null becomes
        // the text "null" instead of a null argument.
        mButton0001 = new CommandButton01(1, 905, 475, 120, 75, "" + text_01,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
        mButton0002 = new CommandButton01(2, 1025, 475, 120, 75, "" + text_02,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
        mButton0003 = new CommandButton01(3, 1145, 475, 120, 75, "" + text_03,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
        mButton0004 = new CommandButton01(4, 905, 550, 120, 75, "" + text_04,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
        mButton0005 = new CommandButton01(5, 1025, 550, 120, 75, "" + text_05,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
        mButton0006 = new CommandButton01(6, 1145, 550, 120, 75, "" + text_06,
                ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));

        // Move subcommands 11 and 12, stacked in the middle column at y 475 and 535, 60 px apart.
        mButton0101 = new CommandButton03(11, 1020, 475, 125, 60, "" + text_07,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0102 = new CommandButton03(12, 1020, 535, 125, 60, "" + text_08,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));

        // Attack subcommands 21 to 25, stacked in the right column from y 390 in 60 px steps; 0202
        // sits at x 1139, one pixel left of the others.
        mButton0201 = new CommandButton03(21, 1140, 390, 125, 60, "" + text_09,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0202 = new CommandButton03(22, 1139, 450, 125, 60, "" + text_10,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0203 = new CommandButton03(23, 1140, 510, 125, 60, "" + text_11,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0204 = new CommandButton03(24, 1140, 570, 125, 60, "" + text_12,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0205 = new CommandButton03(25, 1140, 630, 125, 60, "" + text_13,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));

        // Investigate subcommands 51 and 52 at y 500 and 560 in the same column as the attack
        // group, so they overlap the attack buttons at y 510 and 570.
        mButton0501 = new CommandButton03(51, 1140, 500, 125, 60, "" + text_14,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));
        mButton0502 = new CommandButton03(52, 1140, 560, 125, 60, "" + text_15,
                ImageManager.loadBitmap("N_Common/menu18_01.png"), ImageManager.loadBitmap("N_Common/menu18_02.png"), ImageManager.loadBitmap("N_Common/menu18_03.png"));

        // Icons for defense (1_x) and offense (2_x) auto play. Their mIsSwitch is set from
        // BattleData below and flipped by setToggle in mButton01_DOWN, mButton02_DOWN,
        // setAutoAction and setManualAction.
        mButton01 = new CommonToggleButton(1, 930, 135, 100, 100, 0, 0,
                ImageManager.loadBitmap("N_BattleHex/Frame/1_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/1_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/1_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/1_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/1_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/1_2.png"));
        mButton02 = new CommonToggleButton(2, 1135, 135, 100, 100, 0, 0,
                ImageManager.loadBitmap("N_BattleHex/Frame/2_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/2_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/2_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/2_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/2_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/2_2.png"));
        mButton11 = new CommonToggleButton(1, 894, 9, 95, 78, 0, 0,
                ImageManager.loadBitmap("N_BattleHex/Frame/3_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/3_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/3_1.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/3_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/3_2.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/3_2.png"));

        // Speed button showing frame04 or frame03; a release inside it runs mButton23_DOWN.
        mButton23 = new MenuButton(3, 996, 9, 94, 78, ImageManager.loadBitmap("N_BattleHex/Frame/frame04.png"),
                ImageManager.loadBitmap("N_BattleHex/Frame/frame03.png"), ImageManager.loadBitmap("N_Common/blank.png"));
        mButton21 = new MenuButton(1, 1083, 9, 94, 78, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_Common/blank.png"), ImageManager.loadBitmap("N_Common/blank.png"));
        mButton22 = new MenuButton(2, 1177, 9, 94, 78, ImageManager.loadBitmap("N_Common/blank.png"),
                ImageManager.loadBitmap("N_Common/blank.png"), ImageManager.loadBitmap("N_Common/blank.png"));

        // Tabs labelled Command, Information and Geography along y 452, 120 px apart; the Command
        // tab starts selected.
        mButton4001 = new CommonButton04(1, 902, 452, 120, 20, 58, 16,
                ResourceManager.TabText05, ResourceManager.TabText04, ResourceManager.TabText05, "Command", 0, 0,
                ImageManager.loadBitmap("N_Common/menu51_01.png"), ImageManager.loadBitmap("N_Common/menu51_02.png"), ImageManager.loadBitmap("N_Common/menu51_03.png"));
        mButton4002 = new CommonButton04(2, 1022, 452, 120, 20, 58, 16,
                ResourceManager.TabText05, ResourceManager.TabText04, ResourceManager.TabText05, "Information", 0, 0,
                ImageManager.loadBitmap("N_Common/menu51_01.png"), ImageManager.loadBitmap("N_Common/menu51_02.png"), ImageManager.loadBitmap("N_Common/menu51_03.png"));
        mButton4003 = new CommonButton04(3, 1142, 452, 120, 20, 58, 16,
                ResourceManager.TabText05, ResourceManager.TabText04, ResourceManager.TabText05, "Geography", 0, 0,
                ImageManager.loadBitmap("N_Common/menu51_01.png"), ImageManager.loadBitmap("N_Common/menu51_02.png"), ImageManager.loadBitmap("N_Common/menu51_03.png"));
        mButton4001.setIsSelect(true);

        // The gauge is stored in BattleData so code outside this class can reach it; it starts at
        // the current Turn_Number.
        BattleData.mGaugeBar001 = new GaugeBar05(7, 998, 14, 90, 30, 30, true, 1, true,
                ImageManager.loadBitmap("N_Common/gauge11_01.png"), ImageManager.loadBitmap("N_Common/gauge11_02.png"), ImageManager.loadBitmap("N_Common/gauge11_03.png"));
        BattleData.mGaugeBar001.change(BattleData.Turn_Number);

        mButton11.mIsSwitch = false;

        weather.setActive(false);
        weather.SetPosition(1089, -6);
        weather_bg.SetPosition(1102, 15);
        wind.SetPosition(1192, 18);
        weather_bg2.SetPosition(1098, 11);

        // Copy the stored side settings into the toggles so the icons show the same auto state
        // that the deployment and AI logic read.
        if (BattleData.Defense_Auto == true) mButton01.mIsSwitch = true;
        else mButton01.mIsSwitch = false;
        if (BattleData.Offense_Auto == true) mButton02.mIsSwitch = true;
        else mButton02.mIsSwitch = false;
        if (BattleData.HEX_Guide_Line == true) mButton11.mIsSwitch = true;
        else mButton11.mIsSwitch = false;

        // Order matters: BattleData.init runs before the menus are built, and initMenu reads
        // Unit_List.get(Active_Num), so that entry must exist by then. BattleData.reload, a random
        // track and the weather icons follow.
        BattleData.init();
        clearMenu();
        initMenu();
        BattleData.reload();
        playBGM();
        reloadWeather();

        // Prompt effect owned by this state rather than BattleData.Skill_List, so clearing that
        // list below does not remove it.
        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(894, 639);
        prompt_SkillEffect.isLooped = true;

        // If every unit is already placed, for example Deploy_Cnt 5 with 3 defense and 2 offense
        // generals, the battle is in play and the AI check runs again.
        if (BattleData.Deploy_Cnt >= BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01) {
            BattleControl.checkAI();
        }

        // The list is cleared first, so a re-entered battle starts without old effects. One
        // looping frame animation is then added for each side played by hand, at x 886 for defense
        // and x 1091 for offense; Update's removal test skips them while isLooped stays true.
        BattleData.Skill_List.clear();
        if (BattleData.Defense_Auto == false) {
            SkillEffect Skill_Effect = new SkillEffect(ImageManager.loadBitmap("N_Content_Character/frame_ani02.png"));
            Skill_Effect.InitSpriteData(206, 224, 10, 8);
            Skill_Effect.SetPosition(886, 65);
            Skill_Effect.isLooped = true;
            BattleData.Skill_List.add(Skill_Effect);
        }
        if (BattleData.Offense_Auto == false) {
            SkillEffect Skill_Effect = new SkillEffect(ImageManager.loadBitmap("N_Content_Character/frame_ani02.png"));
            Skill_Effect.InitSpriteData(206, 224, 10, 8);
            Skill_Effect.SetPosition(1091, 65);
            Skill_Effect.isLooped = true;
            BattleData.Skill_List.add(Skill_Effect);
        }

        // Set last, so Render and Update start working only once every widget above exists.
        mDrawCls = true;
    }

    /**
     * nextInt(5) yields 0 to 4, so the looped track id is one of 3001 to 3005, drawn again on
     * every Init and onResume.
     */
    public void playBGM() {
        Random rand = new Random();
        BGMManager.getInstance().playLooped((rand.nextInt(5)) + 3001);
    }

    /**
     * Runs the same deployment-complete test as Init, so the AI picks up again once all units are
     * placed, and restarts a random track.
     */
    public void onResume() {
        if (BattleData.Deploy_Cnt >= BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01) {
            BattleControl.checkAI();
        }

        playBGM();
    }

    /**
     * Reads the finished fight's results from JoustData. Both units first get turnaround 1, then
     * the statuses choose one popup created with kind 12 and set turnaround 4 on the units it
     * concerns, so returnMessage kind 12 carries the turn on.
     */
    public void returnJoust() {
        // Unit01_Array_SN and Unit02_Array_SN index BattleData.Unit_List directly and must lie
        // inside it.
        BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(1);
        BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(1);

        LanguageManager.getInstance().get("71005");

        // Both statuses 0, or neither status 0, lead to the same Message02Popup and mark both
        // units; exactly one status 0 leads to an event popup for that unit alone, marks only it
        // and plays sound 1.
        if (JoustData.Unit01_Status == 0 && JoustData.Unit02_Status == 0) {
            String content = LanguageManager.getInstance().get("71005");
            BattleData.Popup_List.add(new Message02Popup(this, 12, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("71007"), content));
            BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(4);
            BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(4);
        }
        else if (JoustData.Unit01_Status == 0) {
            String content = LanguageManager.getInstance().get("71006");
            // Event11Popup gets the registered battle state and Unit01's SN; Unit02's branch below
            // uses Event12Popup the same way.
            BattleData.Popup_List.add(new Event11Popup(AppManager.getInstance().getBattleState(), 12, JoustData.Unit01_SN, LanguageManager.getInstance().get("71007"), content));
            BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(4);

            SoundManager.getInstance().play(1);
        }
        else if (JoustData.Unit02_Status == 0) {
            String content = LanguageManager.getInstance().get("71006");
            BattleData.Popup_List.add(new Event12Popup(AppManager.getInstance().getBattleState(), 12, JoustData.Unit02_SN, LanguageManager.getInstance().get("71007"), content));
            BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(4);

            SoundManager.getInstance().play(1);
        }
        else {
            String content = LanguageManager.getInstance().get("71005");
            BattleData.Popup_List.add(new Message02Popup(this, 12, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("71007"), content));
            BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(4);
            BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(4);
        }
    }

    @Override
    public void Render(Canvas canvas) {
        // GameTimeDraw is stamped before the mDrawCls check, so it keeps moving even before Init
        // has finished.
        GameTimeDraw = System.currentTimeMillis();
        if (mDrawCls == false) return;

        // Calculate deltaTime;
        deltaTime = (System.nanoTime() - currentTime) / 1000000000.0f;
        currentTime = System.nanoTime();

        // Calculate FPS;
        if (BattleData.Popup_List.size() == 0) {
            currentTime_inc += 1;
            if (currentTime_inc >= 100) {
                if (Math.floor(currentTime_amount / 100) > 20 && Math.floor(currentTime_amount / 100) < 70)
                    BattleData.GameFPS = (float) Math.floor(currentTime_amount / 100);
                currentTime_amount = 0;
                currentTime_inc = 0;
            } else {
                currentTime_amount += (1 / deltaTime);
            }
        }

        // Layers from bottom to top: background, deployment cells or move guide, items, live
        // units, fires, highlights, the background's second pass, then the sidebar and popups.
        BattleData.background01.Draw(canvas);

        // During manual deployment every cell of the 20 by 20 grid whose deploy region equals the
        // deploying side's region is marked; a side on auto, or one whose auto deployer has
        // started, shows nothing.
        if (BattleData.State == 1 && BattleData.Defense_Auto == false && BattleData.Defense_Auto_Deploy == false) {
            for (int y = 0; y < 20; y++) {
                for (int x = 0; x < 20; x++) {
                    if (BattleMapManager.getMapDeploy(x, y) == BattleData.Defense_Region)
                        BattleMapManager.DeployShowCell(canvas, x, y, BattleData.Defense_Region);
                }
            }
        } else if (BattleData.State == 2 && BattleData.Offense_Auto == false && BattleData.Offense_Auto_Deploy == false) {
            for (int y = 0; y < 20; y++) {
                for (int x = 0; x < 20; x++) {
                    if (BattleMapManager.getMapDeploy(x, y) == BattleData.Offense_Region)
                        BattleMapManager.DeployShowCell(canvas, x, y, BattleData.Offense_Region);
                }
            }
        }

        // Move guide around the active unit while a move order waits. It is skipped for the lure
        // subcommand (Command_02 2) and whenever GameControl.QUALTY is true.
        if (GameControl.QUALTY == false && BattleData.State == 3 && BattleData.Command_01 == 1 && BattleData.Command_02 != 2) {
            BattleMapManager.transGuideCellnNearMove(canvas, BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y);
        }

        for (int i = 0; i < BattleData.Item_List.size(); ++i) {
            BattleData.Item_List.get(i).Draw(canvas);
        }
        for (int i = 0; i < BattleData.Unit_List.size(); ++i) {
            // Only units with Status 1 are drawn; deployment sets Status to 1 when it places a
            // unit.
            if (BattleData.Unit_List.get(i).Status == 1) {
                BattleData.Unit_List.get(i).Draw(canvas);
            }
        }
        for (int i = 0; i < BattleData.Fire_List.size(); ++i) {
            BattleData.Fire_List.get(i).Draw(canvas);
        }
        for (int i = 0; i < BattleData.Highlight_List.size(); i++) {
            BattleData.Highlight_List.get(i).Draw(canvas);
        }

        // Draw2 paints a second background pass above units, fires and highlights.
        BattleData.background01.Draw2(canvas);

        // Weather sits above the map and under the sidebar widgets drawn next.
        weather_bg.Draw(canvas);
        weather.Draw(canvas);
        weather_bg2.Draw(canvas);
        wind.Draw(canvas);

        // The badge shows while Play_Speed is 20 or more, which is what mButton23_DOWN produces
        // from 1.
        if (BattleData.Play_Speed >= 20) {
            canvas.drawBitmap(m_bitmap_upx2, 994, 47, null);
        }
        if (BattleData.Defense_Auto == true && BattleData.Offense_Auto == true) {
            canvas.drawBitmap(m_bitmap_upx4, 1036, 47, null);
        }

        BattleData.mGaugeBar001.draw(canvas);

        // Side totals come as ready-made strings from BattleData: defense in the column at x 1030,
        // offense at x 1235, with rows 39 px apart.
        canvas.drawText(BattleData.V_Defense_Amount, 1030, 312, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Defense_General_Cnt, 1030, 351, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Defense_Food, 1030, 390, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_DefenseGold, 1030, 429, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Offense_Amount, 1235, 312, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Offense_General_Cnt, 1235, 351, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Offense_Food, 1235, 390, ResourceManager.BattleNumber01);
        canvas.drawText(BattleData.V_Offense_Gold, 1235, 429, ResourceManager.BattleNumber01);

        mButton01.draw(canvas);
        mButton02.draw(canvas);

        mButton33.draw(canvas);

        mPanel0005.draw(canvas);

        // Skill effects draw after mPanel0005, so the portrait frame animations and tap markers
        // appear over the info panel.
        for (SkillEffect se : BattleData.Skill_List) {
            se.Draw(canvas);
        }

        mButton31.draw(canvas);
        mButton32.draw(canvas);

        mButton21.draw(canvas);
        mButton22.draw(canvas);
        mButton23.draw(canvas);

        // The winner image draws on every frame; BattleData decides what it shows.
        BattleData.winner_img.Draw(canvas);

        // Only the first matching branch draws, so State decides first and ViewContent second.
        // States 1 and 2 name the ruler and the next unit to place; State 9 names the winner by
        // Victory 1 or 2.
        if (BattleData.State == 0) {
            canvas.drawText(BattleData.mShowMessage_01, 905, 510, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 1) {
            // replaceAll reads "#1" as a regular expression and the name as a replacement string,
            // so a '$' or '\' inside a name is taken as a group reference or an escape.
            canvas.drawText(BattleData.mShowMessage_02.replaceAll("#1", BattleData.Defense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
            // Deploy_Cnt is the index of the next unit to place, so it must stay below
            // Unit_List.size() while State is 1 or 2; the deployment code moves State on as soon
            // as the last unit of a side is placed.
            canvas.drawText(BattleData.mShowMessage_03.replaceAll("#1", BattleData.Unit_List.get(BattleData.Deploy_Cnt).Name), 905, 545, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 2) {
            canvas.drawText(BattleData.mShowMessage_02.replaceAll("#1", BattleData.Offense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
            canvas.drawText(BattleData.mShowMessage_03.replaceAll("#1", BattleData.Unit_List.get(BattleData.Deploy_Cnt).Name), 905, 545, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 9 && BattleData.Victory == 1) {
            canvas.drawText(BattleData.mShowMessage_04.replaceAll("#1", BattleData.Defense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 9 && BattleData.Victory == 2) {
            canvas.drawText(BattleData.mShowMessage_04.replaceAll("#1", BattleData.Offense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {
            // Same condition the touch handler uses for command buttons: play state, view 1, no
            // active lock and at least one side on manual. Otherwise the panel neither shows nor
            // takes presses.
            canvas.drawBitmap(m_bitmap_bt_bg, 885, 448, null);

            mButton4001.draw(canvas);
            mButton4002.draw(canvas);
            mButton4003.draw(canvas);

            // ViewContents selects the tab: 1 shows the prompt and, during a move order, the
            // remaining mobility; 2 shows the active unit's name and its mobility as
            // current/original; 3 shows mShowMessage_07 and the prompt.
            if (BattleData.ViewContents == 1) {
                canvas.drawText("" + BattleData.mShowMessage, 905, 660, ResourceManager.BattleString09);
                if (BattleData.Command_01 == 1)
                    canvas.drawText(BattleData.mShowMessage_05.replaceAll("#1", ("" + BattleData.Unit_List.get(BattleData.Active_Num).Mobility)), 905, 695, ResourceManager.BattleString09);
            } else if (BattleData.ViewContents == 2) {
                canvas.drawText("" + BattleData.Unit_List.get(BattleData.Active_Num).Name, 905, 510, ResourceManager.BattleString09);
                canvas.drawText(BattleData.mShowMessage_07 + " (" + BattleData.Unit_List.get(BattleData.Active_Num).Mobility + "/" + BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility + ")", 905, 545, ResourceManager.BattleString09);
                canvas.drawText("" + BattleData.mShowMessage, 905, 660, ResourceManager.BattleString09);
            } else if (BattleData.ViewContents == 3) {
                canvas.drawText(BattleData.mShowMessage_07, 905, 510, ResourceManager.BattleString09);
                canvas.drawText("" + BattleData.mShowMessage, 905, 660, ResourceManager.BattleString09);
            }

            // The prompt arrow hides while any popup is open.
            if (BattleData.Popup_List.size() < 1) prompt_SkillEffect.Draw(canvas);

            mPanel0006.draw(canvas);
            // Command buttons draw only on tab 1; the other tabs still draw mPanel0006 so the
            // swipe strip stays visible.
            if (BattleData.ViewContents == 1) {
                mButton0001.draw(canvas);
                mButton0002.draw(canvas);
                mButton0003.draw(canvas);
                mButton0004.draw(canvas);
                mButton0005.draw(canvas);
                mButton0006.draw(canvas);
                mButton0101.draw(canvas);
                mButton0102.draw(canvas);
                mButton0201.draw(canvas);
                mButton0202.draw(canvas);
                mButton0203.draw(canvas);
                mButton0204.draw(canvas);
                mButton0205.draw(canvas);
                mButton0501.draw(canvas);
                mButton0502.draw(canvas);
            }
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 2) {
            // Team 1 shows the defense ruler's name and any other team the offense ruler's.
            if (BattleData.Unit_List.get(BattleData.Active_Num).getTeam() == 1)
                canvas.drawText(BattleData.mShowMessage_08.replaceAll("#1", BattleData.Defense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
            else canvas.drawText(BattleData.mShowMessage_08.replaceAll("#1", BattleData.Offense_Ruler_Name), 905, 510, ResourceManager.BattleString04);
            canvas.drawText(BattleData.mShowMessage_09.replaceAll("#1", BattleData.Unit_List.get(BattleData.Active_Num).Name), 905, 545, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 3) {
            // Result view: two bracketed names, each with a number drawn 7 px to the left and 2 px
            // lower in a number font.
            canvas.drawText("[" + BattleData.ViewContentName01 + "]", 973, 510, ResourceManager.BattleString04);
            canvas.drawText("" + BattleData.ViewContentNumber01, 966, 512, ResourceManager.BattleNumber04);
            canvas.drawText("[" + BattleData.ViewContentName02 + "]", 973, 545, ResourceManager.BattleString04);
            canvas.drawText("" + BattleData.ViewContentNumber02, 966, 547, ResourceManager.BattleNumber04);
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 6) {
            // Views 6, 7 and 8 draw fixed strings instead of language-table text.
            canvas.drawText("[조조] 어느 방향입니까?" , 905, 510, ResourceManager.BattleString04);
            canvas.drawText("[기동력 : 4]" , 905, 545, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 7) {
            canvas.drawText("[조조] 어느 방향입니까?" , 905, 510, ResourceManager.BattleString04);
        }

        else if (BattleData.State == 3 && BattleData.ViewContent == 8) {
            canvas.drawText("불질렸습니다." , 905, 510, ResourceManager.BattleString04);
        }

        else {
            // Any other combination, including ViewContent 0 set before checkAI runs, shows
            // ViewContentMessage.
            canvas.drawText(BattleData.ViewContentMessage, 905, 510, ResourceManager.BattleString04);
        }

        // Popups draw last and in list order, so the newest one, which is also the one
        // onTouchEvent feeds, is on top.
        for (CommonPopup p : BattleData.Popup_List) {
            p.Draw(canvas);
        }

        // Debug overlay of the last tap, the command codes and the main state values.
        if (GameControl.IS_DEBUG == true) {
            canvas.drawText("##### debug ##### ", 50, 50, ResourceManager.StandString03);
            canvas.drawText("debug_touch_x : " + debug_touch_x, 50, 85, ResourceManager.StandString03);
            canvas.drawText("debug_touch_y : " + debug_touch_y, 50, 120, ResourceManager.StandString03);
            canvas.drawText("debug_cell_x : " + debug_cell_x, 50, 155, ResourceManager.StandString03);
            canvas.drawText("debug_cell_y : " + debug_cell_y, 50, 190, ResourceManager.StandString03);
            canvas.drawText("debug_pos_x : " + debug_pos_x, 50, 225, ResourceManager.StandString03);
            canvas.drawText("debug_pos_y : " + debug_pos_y, 50, 260, ResourceManager.StandString03);
            canvas.drawText("debug_cmd_1 : " + BattleData.Command_01, 50, 295, ResourceManager.StandString03);
            canvas.drawText("debug_cmd_2 : " + BattleData.Command_02, 50, 330, ResourceManager.StandString03);

            canvas.drawText("Weather : " + BattleData.Weather, 50, 365, ResourceManager.StandString03);
            canvas.drawText("Wind : " + BattleData.Wind, 50, 400, ResourceManager.StandString03);
            canvas.drawText("State : " + BattleData.State, 50, 435, ResourceManager.StandString03);
            canvas.drawText("ViewContent : " + BattleData.ViewContent, 50, 470, ResourceManager.StandString03);
            canvas.drawText("ViewContentMessage : " + BattleData.ViewContentMessage, 50, 505, ResourceManager.StandString03);
            canvas.drawText("TurnNumber : " + BattleData.Turn_Number, 50, 540, ResourceManager.StandString03);
        }
    }

    @Override
    public void Update() {
        // The stamp is taken even before Init ends.
        _GameTimeUpdate = System.currentTimeMillis();
        if (mDrawCls == false) return;

        // While BattleData.pause is true nothing below advances, so timed states, animations and
        // deployers all wait.
        if (BattleData.pause == false) {

            // Timed pause before defense deployment: 30 ticks normally, or 6 ticks when Play_Speed
            // is 20 or more because each tick then adds 5 (5 × 6 = 30).
            if (BattleData.State == 1002) {
                if (BattleData.Play_Speed >= 20) State_Cnt += 5;
                else State_Cnt++;
                if (State_Cnt >= 30) {
                    State_Cnt = 0;
                    BattleData.State = 1;
                }
            }

            // The same pause between the end of defense deployment (State 1001, set by the
            // deployers) and offense deployment (State 2).
            if (BattleData.State == 1001) {
                if (BattleData.Play_Speed >= 20) State_Cnt += 5;
                else State_Cnt++;
                if (State_Cnt >= 30) {
                    State_Cnt = 0;
                    BattleData.State = 2;
                }
            }

            // The side's Auto_Deploy flag is set before its thread starts, so later frames do not
            // start a second deployer for the same side; the new thread replaces whatever
            // GameActivity.BattleThread_tmp held.
            if (BattleData.Defense_Auto_Deploy == false && BattleData.State == 1 && BattleData.Defense_Auto == true) {
                BattleData.Defense_Auto_Deploy = true;

                GameActivity.BattleThread_tmp = new BattleThread() {
                    public void run() {
                        Auto_Deploy(1);
                    }
                };

                GameActivity.BattleThread_tmp.start();
            }
            else if (BattleData.Offense_Auto_Deploy == false && BattleData.State == 2 && BattleData.Offense_Auto == true) {
                BattleData.Offense_Auto_Deploy = true;

                GameActivity.BattleThread_tmp = new BattleThread() {
                    public void run() {
                        Auto_Deploy(2);
                    }
                };

                GameActivity.BattleThread_tmp.start();
            }

            // Iterates backwards so remove(i) does not skip the next element. With both tests
            // combined, an effect is removed only when isLooped is false and m_isLooped is true,
            // so every looping effect stays.
            for (int i = BattleData.Skill_List.size() - 1; i >= 0; --i) {
                BattleData.Skill_List.get(i).Update(_GameTimeUpdate);
                if (BattleData.Skill_List.get(i).isLooped == false &&
                        (BattleData.Skill_List.get(i).isLooped == true || BattleData.Skill_List.get(i).m_isLooped == true)) {
                    BattleData.Skill_List.remove(i);
                }
            }
            // All lists get the same stamp, keeping their animations in step within a frame.
            for (int i = BattleData.Popup_List.size() - 1; i >= 0; --i) {
                BattleData.Popup_List.get(i).Update(_GameTimeUpdate);
            }
            for (int i = BattleData.Item_List.size() - 1; i >= 0; --i) {
                BattleData.Item_List.get(i).Update(_GameTimeUpdate);
            }
            for (int i = BattleData.Fire_List.size() - 1; i >= 0; --i) {
                BattleData.Fire_List.get(i).Update(_GameTimeUpdate);
            }
            for (int i = BattleData.Unit_List.size() - 1; i >= 0; --i) {
                BattleData.Unit_List.get(i).Update(_GameTimeUpdate);
            }
            // Objects outside the lists are advanced with the same stamp.
            BattleData.mGaugeBar001.update(_GameTimeUpdate);
            prompt_SkillEffect.Update(_GameTimeUpdate);

            weather.Update(_GameTimeUpdate);

            BattleData.reversal_Token.Update(_GameTimeUpdate);
        }
    }

    @Override
    public void UpdateAsync() {
        // Only records the time; no work is done here.
        GameTimeUpdateAsync = System.currentTimeMillis();
    }

    /**
     * Each branch deactivates the sprite before swapping its sheet and frame layout and
     * reactivates it afterwards, so no frame is drawn with a half-changed sheet. Any weather value
     * outside 1 to 6 shows sheet 03 on backdrop 01.
     */
    public void reloadWeather() {
        if (BattleData.Weather == 1) {
            weather_bg.GraphicObjectChange(bitmap_weather01_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather01);
            weather.InitSpriteData(100, 100, 1, 2);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else if (BattleData.Weather == 2) {
            weather_bg.GraphicObjectChange(bitmap_weather02_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather02);
            weather.InitSpriteData(100, 100, 2, 4);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else if (BattleData.Weather == 3) {
            weather_bg.GraphicObjectChange(bitmap_weather01_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather03);
            weather.InitSpriteData(100, 100, 1, 1);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else if (BattleData.Weather == 4) {
            weather_bg.GraphicObjectChange(bitmap_weather01_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather04);
            weather.InitSpriteData(100, 100, 1, 1);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else if (BattleData.Weather == 5) {
            weather_bg.GraphicObjectChange(bitmap_weather01_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather05);
            weather.InitSpriteData(100, 100, 1, 1);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else if (BattleData.Weather == 6) {
            weather_bg.GraphicObjectChange(bitmap_weather03_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather06);
            weather.InitSpriteData(100, 100, 1, 1);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        } else {
            weather_bg.GraphicObjectChange(bitmap_weather01_bg);
            weather.setActive(false);
            weather.GraphicObjectChange(bitmap_weather03);
            weather.InitSpriteData(100, 100, 1, 1);
            weather.setLoop(true);
            weather.setHandler(false);
            weather.setActive(true);
        }

        // Only the arrow image changes; its position set in Init stays.
        if (BattleData.Wind == 0) {
            wind.GraphicObjectChange(bitmap_wind00);
        } else if (BattleData.Wind == 1) {
            wind.GraphicObjectChange(bitmap_wind01);
        } else if (BattleData.Wind == 2) {
            wind.GraphicObjectChange(bitmap_wind02);
        } else if (BattleData.Wind == 3) {
            wind.GraphicObjectChange(bitmap_wind03);
        } else if (BattleData.Wind == 4) {
            wind.GraphicObjectChange(bitmap_wind04);
        } else if (BattleData.Wind == 5) {
            wind.GraphicObjectChange(bitmap_wind05);
        } else if (BattleData.Wind == 6) {
            wind.GraphicObjectChange(bitmap_wind06);
        } else if (BattleData.Wind == 7) {
            wind.GraphicObjectChange(bitmap_wind07);
        } else if (BattleData.Wind == 8) {
            wind.GraphicObjectChange(bitmap_wind08);
        }
        else {
            wind.GraphicObjectChange(bitmap_wind00);
        }
    }

    /////////////////////////////
    ////                     ////
    ////     Touch Event     ////
    ////                     ////
    /////////////////////////////
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pointer ownership drives every control: a press stores the pointer id on each control it
        // lands on, moves refresh their highlight, and a release by the same pointer acts only if
        // the finger is still inside. Cancel clears ownership without acting.
        int action = event.getAction();

        // While any popup is open no sidebar or map control sees the touch.
        if (BattleData.Popup_List.size() > 0) {
            // 배열의 마지막 팝업. 최상위 팝업....................
            BattleData.Popup_List.get(BattleData.Popup_List.size() - 1).onTouchEvent(event);
        } else {
            // Masking removes the pointer index bits, so multi-touch actions compare equal to
            // their base constants.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // A press records pointer 0 on every control under the point, so overlapping
                    // layers such as a toggle and its press layer track the same finger.
                    mPointerId = event.getPointerId(0);
                    int x = (int) Utils.toFixedX((int) event.getX());
                    int y = (int) Utils.toFixedY((int) event.getY());

                    // The toggles only record the pointer; their action comes from mButton31 and
                    // mButton32 on release.
                    if (mButton01.isSelected(x, y)) {
                        mButton01.mPointerId = mPointerId;
                    }
                    if (mButton02.isSelected(x, y)) {
                        mButton02.mPointerId = mPointerId;
                    }
                    // Press layers light up at once and act on release.
                    if (mButton31.isSelected(x, y)) {
                        mButton31.mPointerId = mPointerId;
                        mButton31.setIsSelect(true);
                    }
                    if (mButton32.isSelected(x, y)) {
                        mButton32.mPointerId = mPointerId;
                        mButton32.setIsSelect(true);
                    }
                    if (mButton33.isSelected(x, y)) {
                        mButton33.mPointerId = mPointerId;
                        mButton33.setIsSelect(true);
                    }

                    if (mPanel0005.isSelected(x, y)) {
                        mPanel0005.mPointerId = mPointerId;
                        mPanel0005.setIsSelect(true);
                    }

                    // A map press acts immediately rather than on release, after the debug fields
                    // are filled.
                    if (mPanel0002.isSelected(x, y)) {
                        debug_touch_x = x;
                        debug_touch_y = y;
                        debug_cell_x = BattleMapManager.getCellX(x, y);
                        debug_cell_y = BattleMapManager.getCellY(y);
                        debug_pos_x = BattleMapManager.getPixelX(debug_cell_x, debug_cell_y);
                        debug_pos_y = BattleMapManager.getPixelY(debug_cell_y);

                        mController00_DOWN(x, y);
                    }

                    // Command buttons and tabs react only while the command panel is drawn, under
                    // the same condition as Render.
                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                            (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {

                        if (BattleData.ViewContents == 1) {
                            // On the Command tab, isClearTemp starts false for each press and
                            // becomes true if any command button is hit, which keeps the tabs and
                            // the swipe strip below from also starting.
                            isClearTemp = false;
                            if (mButton0001.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0001.mPointerId = mPointerId;
                                mButton0001.setIsSelect(true);
                            }
                            if (mButton0002.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0002.mPointerId = mPointerId;
                                mButton0002.setIsSelect(true);
                            }
                            if (mButton0003.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0003.mPointerId = mPointerId;
                                mButton0003.setIsSelect(true);
                            }
                            if (mButton0004.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0004.mPointerId = mPointerId;
                                mButton0004.setIsSelect(true);
                            }
                            if (mButton0005.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0005.mPointerId = mPointerId;
                                mButton0005.setIsSelect(true);
                            }
                            if (mButton0006.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0006.mPointerId = mPointerId;
                                mButton0006.setIsSelect(true);
                            }

                            if (mButton0101.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0101.mPointerId = mPointerId;
                                mButton0101.setIsSelect(true);
                            }
                            if (mButton0102.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0102.mPointerId = mPointerId;
                                mButton0102.setIsSelect(true);
                            }

                            if (mButton0201.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0201.mPointerId = mPointerId;
                                mButton0201.setIsSelect(true);
                            }
                            if (mButton0202.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0202.mPointerId = mPointerId;
                                mButton0202.setIsSelect(true);
                            }
                            if (mButton0203.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0203.mPointerId = mPointerId;
                                mButton0203.setIsSelect(true);
                            }
                            if (mButton0204.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0204.mPointerId = mPointerId;
                                mButton0204.setIsSelect(true);
                            }
                            if (mButton0205.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0205.mPointerId = mPointerId;
                                mButton0205.setIsSelect(true);
                            }

                            if (mButton0501.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0501.mPointerId = mPointerId;
                                mButton0501.setIsSelect(true);
                            }
                            if (mButton0502.isSelected(x, y)) {
                                isClearTemp = true;
                                mButton0502.mPointerId = mPointerId;
                                mButton0502.setIsSelect(true);
                            }
                        }

                        // Tabs take the press only if no command button did.
                        if (isClearTemp == false) {
                            if (mButton4001.isSelected(x, y)) {
                                mButton4001.mPointerId = mPointerId;
                                mButton4001.setIsSelect(true);
                            }
                            if (mButton4002.isSelected(x, y)) {
                                mButton4002.mPointerId = mPointerId;
                                mButton4002.setIsSelect(true);
                            }
                            if (mButton4003.isSelected(x, y)) {
                                mButton4003.mPointerId = mPointerId;
                                mButton4003.setIsSelect(true);
                            }
                        }

                        // The bottom strip records where a possible swipe starts, again only if no
                        // command button took the press.
                        if (isClearTemp == false) {
                            if (mPanel0006.isSelected(x, y)) {
                                mPanel0006.mPointerId = mPointerId;
                                mPanel0006.setIsSelect(true);

                                mPanel0006_startControl(x, y);
                            }
                        }
                    }

                    // Panel 4 only records the pointer here; a release inside it may call
                    // menuReset.
                    if (mPanel0004.isSelected(x, y)) {
                        mPanel0004.mPointerId = mPointerId;
                    }

                    // mButton11 acts on press, through mButton03_DOWN.
                    if (mButton11.isSelected(x, y)) {
                        mButton11.mPointerId = mPointerId;

                        mButton03_DOWN(x, y);
                    }

                    // Top-bar buttons light up at once and act on release.
                    if (mButton21.isSelected(x, y)) {
                        mButton21.mPointerId = mPointerId;
                        mButton21.setIsSelect(true);
                    }
                    if (mButton22.isSelected(x, y)) {
                        mButton22.mPointerId = mPointerId;
                        mButton22.setIsSelect(true);
                    }
                    if (mButton23.isSelected(x, y)) {
                        mButton23.mPointerId = mPointerId;
                        mButton23.setIsSelect(true);
                    }

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Every pointer in the event is checked, so each owned control follows its own
                    // finger.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        mPointerId = event.getPointerId(i);
                        int x = (int) Utils.toFixedX((int) event.getX(i));
                        int y = (int) Utils.toFixedY((int) event.getY(i));

                        if (mButton31.mPointerId == mPointerId) {
                            if (mButton31.isSelected(x, y)) mButton31.setIsSelect(true);
                            else mButton31.setIsSelect(false);
                        }
                        if (mButton32.mPointerId == mPointerId) {
                            if (mButton32.isSelected(x, y)) mButton32.setIsSelect(true);
                            else mButton32.setIsSelect(false);
                        }
                        if (mButton33.mPointerId == mPointerId) {
                            if (mButton33.isSelected(x, y)) mButton33.setIsSelect(true);
                            else mButton33.setIsSelect(false);
                        }

                        if (mButton4001.mPointerId == mPointerId) {
                            if (mButton4001.isSelected(x, y)) mButton4001.setIsSelect(true);
                            else mButton4001.setIsSelect(false);
                        }
                        if (mButton4002.mPointerId == mPointerId) {
                            if (mButton4002.isSelected(x, y)) mButton4002.setIsSelect(true);
                            else mButton4002.setIsSelect(false);
                        }
                        if (mButton4003.mPointerId == mPointerId) {
                            if (mButton4003.isSelected(x, y)) mButton4003.setIsSelect(true);
                            else mButton4003.setIsSelect(false);
                        }

                        if (mPanel0005.mPointerId == mPointerId) {
                            if (mPanel0005.isSelected(x, y)) mPanel0005.setIsSelect(true);
                            else mPanel0005.setIsSelect(false);
                        }

                        // Besides updating the owner's highlight, a command button under any
                        // pointer sets isClearTemp, so a later release over panel 4 does not reset
                        // the menu.
                        if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                                (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {
                            if (BattleData.ViewContents == 1) {
                                if (mButton0001.mPointerId == mPointerId) {
                                    if (mButton0001.isSelected(x, y)) {
                                        mButton0001.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0001.setIsSelect(false);
                                }
                                if (mButton0001.isSelected(x, y)) isClearTemp = true;

                                if (mButton0002.mPointerId == mPointerId) {
                                    if (mButton0002.isSelected(x, y)) {
                                        mButton0002.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0002.setIsSelect(false);
                                }
                                if (mButton0002.isSelected(x, y)) isClearTemp = true;

                                if (mButton0003.mPointerId == mPointerId) {
                                    if (mButton0003.isSelected(x, y)) {
                                        mButton0003.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0003.setIsSelect(false);
                                }
                                if (mButton0003.isSelected(x, y)) isClearTemp = true;

                                if (mButton0004.mPointerId == mPointerId) {
                                    if (mButton0004.isSelected(x, y)) {
                                        mButton0004.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0004.setIsSelect(false);
                                }
                                if (mButton0004.isSelected(x, y)) isClearTemp = true;

                                if (mButton0005.mPointerId == mPointerId) {
                                    if (mButton0005.isSelected(x, y)) {
                                        mButton0005.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0005.setIsSelect(false);
                                }
                                if (mButton0005.isSelected(x, y)) isClearTemp = true;

                                if (mButton0006.mPointerId == mPointerId) {
                                    if (mButton0006.isSelected(x, y)) {
                                        mButton0006.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0006.setIsSelect(false);
                                }
                                if (mButton0006.isSelected(x, y)) isClearTemp = true;

                                if (mButton0101.mPointerId == mPointerId) {
                                    if (mButton0101.isSelected(x, y)) {
                                        mButton0101.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0101.setIsSelect(false);
                                }
                                if (mButton0101.isSelected(x, y)) isClearTemp = true;

                                if (mButton0102.mPointerId == mPointerId) {
                                    if (mButton0102.isSelected(x, y)) {
                                        mButton0102.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0102.setIsSelect(false);
                                }
                                if (mButton0102.isSelected(x, y)) isClearTemp = true;

                                if (mButton0201.mPointerId == mPointerId) {
                                    if (mButton0201.isSelected(x, y)) {
                                        mButton0201.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0201.setIsSelect(false);
                                }
                                if (mButton0201.isSelected(x, y)) isClearTemp = true;

                                if (mButton0202.mPointerId == mPointerId) {
                                    if (mButton0202.isSelected(x, y)) {
                                        mButton0202.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0202.setIsSelect(false);
                                }
                                if (mButton0202.isSelected(x, y)) isClearTemp = true;

                                if (mButton0203.mPointerId == mPointerId) {
                                    if (mButton0203.isSelected(x, y)) {
                                        mButton0203.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0203.setIsSelect(false);
                                }
                                if (mButton0203.isSelected(x, y)) isClearTemp = true;

                                if (mButton0204.mPointerId == mPointerId) {
                                    if (mButton0204.isSelected(x, y)) {
                                        mButton0204.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0204.setIsSelect(false);
                                }
                                if (mButton0204.isSelected(x, y)) isClearTemp = true;

                                if (mButton0205.mPointerId == mPointerId) {
                                    if (mButton0205.isSelected(x, y)) {
                                        mButton0205.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0205.setIsSelect(false);
                                }
                                if (mButton0205.isSelected(x, y)) isClearTemp = true;

                                if (mButton0501.mPointerId == mPointerId) {
                                    if (mButton0501.isSelected(x, y)) {
                                        mButton0501.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0501.setIsSelect(false);
                                }
                                if (mButton0501.isSelected(x, y)) isClearTemp = true;

                                if (mButton0502.mPointerId == mPointerId) {
                                    if (mButton0502.isSelected(x, y)) {
                                        mButton0502.setIsSelect(true);
                                        isClearTemp = true;
                                    } else
                                        mButton0502.setIsSelect(false);
                                }
                                if (mButton0502.isSelected(x, y)) isClearTemp = true;
                            }
                        }

                        if (mPanel0004.mPointerId == mPointerId) {
                            mPanel0004.isSelected(x, y);
                        }

                        // The highlight follows the finger, and the move is passed on so
                        // isListDrag records travel beyond 80 px.
                        if (mPanel0006.mPointerId == mPointerId) {
                            if (mPanel0006.isSelected(x, y)) mPanel0006.setIsSelect(true);
                            else mPanel0006.setIsSelect(false);

                            mPanel0006_moveControl(x, y);
                        }

                        if (mButton21.mPointerId == mPointerId) {
                            if (mButton21.isSelected(x, y)) mButton21.setIsSelect(true);
                            else mButton21.setIsSelect(false);
                        }
                        if (mButton22.mPointerId == mPointerId) {
                            if (mButton22.isSelected(x, y)) mButton22.setIsSelect(true);
                            else mButton22.setIsSelect(false);
                        }
                        if (mButton23.mPointerId == mPointerId) {
                            if (mButton23.isSelected(x, y)) mButton23.setIsSelect(true);
                            else mButton23.setIsSelect(false);
                        }
                    }

                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    // Cancel clears every owned highlight and pointer id and runs no action.
                    mPointerId = event.getPointerId(0);
                    int x = (int) Utils.toFixedX((int) event.getX());
                    int y = (int) Utils.toFixedY((int) event.getY());

                    if (mButton01.mPointerId == mPointerId) {
                        mButton01.setIsSelect(false);
                        mButton01.mPointerId = -1;
                    }
                    if (mButton02.mPointerId == mPointerId) {
                        mButton02.setIsSelect(false);
                        mButton02.mPointerId = -1;
                    }
                    if (mButton31.mPointerId == mPointerId) {
                        mButton31.setIsSelect(false);
                        mButton31.mPointerId = -1;
                    }
                    if (mButton32.mPointerId == mPointerId) {
                        mButton32.setIsSelect(false);
                        mButton32.mPointerId = -1;
                    }
                    if (mButton33.mPointerId == mPointerId) {
                        mButton33.setIsSelect(false);
                        mButton33.mPointerId = -1;
                    }
                    if (mButton4001.mPointerId == mPointerId) {
                        mButton4001.setIsSelect(false);
                        mButton4001.mPointerId = -1;
                    }
                    if (mButton4002.mPointerId == mPointerId) {
                        mButton4002.setIsSelect(false);
                        mButton4002.mPointerId = -1;
                    }
                    if (mButton4003.mPointerId == mPointerId) {
                        mButton4003.setIsSelect(false);
                        mButton4003.mPointerId = -1;
                    }
                    if (mPanel0006.mPointerId == mPointerId) {
                        mPanel0006.setIsSelect(false);
                        mPanel0006.mPointerId = -1;
                    }
                    if (mPanel0005.mPointerId == mPointerId) {
                        mPanel0005.setIsSelect(false);
                        mPanel0005.mPointerId = -1;
                    }

                    // Ownership of the command buttons, panel 4 and mButton11 is released only
                    // while this condition holds.
                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                            (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {
                        if (BattleData.ViewContents == 1) {
                            if (mButton0001.mPointerId == mPointerId) {
                                mButton0001.setIsSelect(false);
                                mButton0001.mPointerId = -1;
                            }
                            if (mButton0002.mPointerId == mPointerId) {
                                mButton0002.setIsSelect(false);
                                mButton0002.mPointerId = -1;
                            }
                            if (mButton0003.mPointerId == mPointerId) {
                                mButton0003.setIsSelect(false);
                                mButton0003.mPointerId = -1;
                            }
                            if (mButton0004.mPointerId == mPointerId) {
                                mButton0004.setIsSelect(false);
                                mButton0004.mPointerId = -1;
                            }
                            if (mButton0005.mPointerId == mPointerId) {
                                mButton0005.setIsSelect(false);
                                mButton0005.mPointerId = -1;
                            }
                            if (mButton0006.mPointerId == mPointerId) {
                                mButton0006.setIsSelect(false);
                                mButton0006.mPointerId = -1;
                            }
                            if (mButton0101.mPointerId == mPointerId) {
                                mButton0101.setIsSelect(false);
                                mButton0101.mPointerId = -1;
                            }
                            if (mButton0102.mPointerId == mPointerId) {
                                mButton0102.setIsSelect(false);
                                mButton0102.mPointerId = -1;
                            }
                            if (mButton0201.mPointerId == mPointerId) {
                                mButton0201.setIsSelect(false);
                                mButton0201.mPointerId = -1;
                            }
                            if (mButton0202.mPointerId == mPointerId) {
                                mButton0202.setIsSelect(false);
                                mButton0202.mPointerId = -1;
                            }
                            if (mButton0203.mPointerId == mPointerId) {
                                mButton0203.setIsSelect(false);
                                mButton0203.mPointerId = -1;
                            }
                            if (mButton0204.mPointerId == mPointerId) {
                                mButton0204.setIsSelect(false);
                                mButton0204.mPointerId = -1;
                            }
                            if (mButton0205.mPointerId == mPointerId) {
                                mButton0205.setIsSelect(false);
                                mButton0205.mPointerId = -1;
                            }
                            if (mButton0501.mPointerId == mPointerId) {
                                mButton0501.setIsSelect(false);
                                mButton0501.mPointerId = -1;
                            }
                            if (mButton0502.mPointerId == mPointerId) {
                                mButton0502.setIsSelect(false);
                                mButton0502.mPointerId = -1;
                            }
                        }

                        if (mPanel0004.mPointerId == mPointerId) {
                            mPanel0004.mPointerId = -1;
                        }
                        if (mButton11.mPointerId == mPointerId) {
                            mButton11.mPointerId = -1;
                        }
                    }

                    if (mButton21.mPointerId == mPointerId) {
                        mButton21.setIsSelect(false);
                        mButton21.mPointerId = -1;
                    }
                    if (mButton22.mPointerId == mPointerId) {
                        mButton22.setIsSelect(false);
                        mButton22.mPointerId = -1;
                    }
                    if (mButton23.mPointerId == mPointerId) {
                        mButton23.setIsSelect(false);
                        mButton23.mPointerId = -1;
                    }

                    break;
                }

                // The lifted pointer's index comes from the action bits; its id and coordinates
                // are read at that index rather than at index 0.
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(pointerIndex);
                    int x = (int) Utils.toFixedX((int) event.getX(pointerIndex));
                    int y = (int) Utils.toFixedY((int) event.getY(pointerIndex));

                    // A release acts only if the control owns this pointer and the finger is still
                    // inside; the pointer id is cleared first either way.
                    if (mButton31.mPointerId == mPointerId) {
                        mButton31.setIsSelect(false);
                        mButton31.mPointerId = -1;

                        if (mButton31.isSelected(x, y)) {
                            mButton01_DOWN(x, y);
                        }
                    }
                    if (mButton32.mPointerId == mPointerId) {
                        mButton32.setIsSelect(false);
                        mButton32.mPointerId = -1;

                        if (mButton32.isSelected(x, y)) {
                            mButton02_DOWN(x, y);
                        }
                    }
                    if (mButton33.mPointerId == mPointerId) {
                        mButton33.setIsSelect(false);
                        mButton33.mPointerId = -1;

                        if (mButton33.isSelected(x, y)) {
                            mButton03_DOWN(x, y);
                        }
                    }

                    // A tab release inside switches ViewContents and syncs the tab highlights; a
                    // release outside only drops that tab's highlight.
                    if (mButton4001.mPointerId == mPointerId) {
                        mButton4001.mPointerId = -1;
                        if (mButton4001.isSelected(x, y)) {
                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 1;
                            mController000_DOWN_V(BattleData.ViewContents);
                        } else mButton4001.setIsSelect(false);
                    }
                    if (mButton4002.mPointerId == mPointerId) {
                        mButton4002.mPointerId = -1;
                        if (mButton4002.isSelected(x, y)) {
                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 2;
                            mController000_DOWN_V(BattleData.ViewContents);
                        } else mButton4002.setIsSelect(false);
                    }
                    if (mButton4003.mPointerId == mPointerId) {
                        mButton4003.mPointerId = -1;
                        if (mButton4003.isSelected(x, y)) {
                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 3;
                            mController000_DOWN_V(BattleData.ViewContents);
                        } else mButton4003.setIsSelect(false);
                    }

                    // Panel 5 drops its highlight and pointer.
                    if (mPanel0005.mPointerId == mPointerId) {
                        mPanel0005.setIsSelect(false);
                        mPanel0005.mPointerId = -1;

                        mPanel0005.isSelected(x, y);
                    }

                    // Each command button passes its id to mButton01_DOWN(int), which runs
                    // selectMenu under the 100 ms input lock.
                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                            (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {

                        if (BattleData.ViewContents == 1) {
                            if (mButton0001.mPointerId == mPointerId) {
                                mButton0001.mPointerId = -1;
                                if (mButton0001.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(1);
                                }
                            }
                            if (mButton0001.isSelected(x, y)) isClearTemp = true;

                            if (mButton0002.mPointerId == mPointerId) {
                                mButton0002.mPointerId = -1;
                                if (mButton0002.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(2);
                                }
                            }
                            if (mButton0002.isSelected(x, y)) isClearTemp = true;

                            if (mButton0003.mPointerId == mPointerId) {
                                mButton0003.mPointerId = -1;
                                if (mButton0003.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(3);
                                }
                            }
                            if (mButton0003.isSelected(x, y)) isClearTemp = true;

                            if (mButton0004.mPointerId == mPointerId) {
                                mButton0004.mPointerId = -1;
                                if (mButton0004.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(4);
                                }
                            }
                            if (mButton0004.isSelected(x, y)) isClearTemp = true;

                            if (mButton0005.mPointerId == mPointerId) {
                                mButton0005.mPointerId = -1;
                                if (mButton0005.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(5);
                                }
                            }
                            if (mButton0005.isSelected(x, y)) isClearTemp = true;

                            if (mButton0006.mPointerId == mPointerId) {
                                mButton0006.mPointerId = -1;
                                if (mButton0006.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(6);
                                }
                            }
                            if (mButton0006.isSelected(x, y)) isClearTemp = true;

                            if (mButton0101.mPointerId == mPointerId) {
                                mButton0101.mPointerId = -1;
                                if (mButton0101.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(11);
                                }
                            }
                            if (mButton0101.isSelected(x, y)) isClearTemp = true;

                            if (mButton0102.mPointerId == mPointerId) {
                                mButton0102.mPointerId = -1;
                                if (mButton0102.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(12);
                                }
                            }
                            if (mButton0102.isSelected(x, y)) isClearTemp = true;

                            if (mButton0201.mPointerId == mPointerId) {
                                mButton0201.mPointerId = -1;
                                if (mButton0201.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(21);
                                }
                            }
                            if (mButton0201.isSelected(x, y)) isClearTemp = true;

                            if (mButton0202.mPointerId == mPointerId) {
                                mButton0202.mPointerId = -1;
                                if (mButton0202.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(22);
                                }
                            }
                            if (mButton0202.isSelected(x, y)) isClearTemp = true;

                            if (mButton0203.mPointerId == mPointerId) {
                                mButton0203.mPointerId = -1;
                                if (mButton0203.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(23);
                                }
                            }
                            if (mButton0203.isSelected(x, y)) isClearTemp = true;

                            if (mButton0204.mPointerId == mPointerId) {
                                mButton0204.mPointerId = -1;
                                if (mButton0204.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(24);
                                }
                            }
                            if (mButton0204.isSelected(x, y)) isClearTemp = true;

                            if (mButton0205.mPointerId == mPointerId) {
                                mButton0205.mPointerId = -1;
                                if (mButton0205.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(25);
                                }
                            }
                            if (mButton0205.isSelected(x, y)) isClearTemp = true;

                            if (mButton0501.mPointerId == mPointerId) {
                                mButton0501.mPointerId = -1;
                                if (mButton0501.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(51);
                                }
                            }
                            if (mButton0501.isSelected(x, y)) isClearTemp = true;

                            if (mButton0502.mPointerId == mPointerId) {
                                mButton0502.mPointerId = -1;
                                if (mButton0502.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(52);
                                }
                            }
                            if (mButton0502.isSelected(x, y)) isClearTemp = true;
                        }
                    }

                    // A release inside panel 4 resets the menu unless isClearTemp shows the touch
                    // was on a command button.
                    if (mPanel0004.mPointerId == mPointerId) {
                        mPanel0004.mPointerId = -1;

                        if (mPanel0004.isSelected(x, y)) menuReset();
                    }

                    // Ends a swipe; stopControl changes tab when the horizontal travel reaches the
                    // threshold.
                    if (mPanel0006.mPointerId == mPointerId) {
                        mPanel0006.setIsSelect(false);
                        mPanel0006.mPointerId = -1;

                        mPanel0006_stopControl(x, y);
                    }

                    // Top-bar actions run only for a release inside the same button that was
                    // pressed.
                    if (mButton21.mPointerId == mPointerId) {
                        mButton21.setIsSelect(false);
                        mButton21.mPointerId = -1;

                        if (mButton21.isSelected(x, y)) {
                            mButton21_DOWN(1);
                        }
                    }
                    if (mButton22.mPointerId == mPointerId) {
                        mButton22.setIsSelect(false);
                        mButton22.mPointerId = -1;

                        if (mButton22.isSelected(x, y)) {
                            mButton22_DOWN(1);
                        }
                    }
                    if (mButton23.mPointerId == mPointerId) {
                        mButton23.setIsSelect(false);
                        mButton23.mPointerId = -1;

                        if (mButton23.isSelected(x, y)) {
                            mButton23_DOWN(1);
                        }
                    }

                    break;
                }

                // The new finger is located, but no control takes it, since only pointer 0 is
                // recorded on press; extra fingers therefore never press a control.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(pointerIndex);
                    int x = (int) Utils.toFixedX((int) event.getX(pointerIndex));
                    int y = (int) Utils.toFixedY((int) event.getY(pointerIndex));

                    break;
                }

                // Same release handling as ACTION_POINTER_UP for pointer 0, except that the
                // Command tab also rebuilds the menu with clearMenu and initMenu.
                case MotionEvent.ACTION_UP: {
                    mPointerId = event.getPointerId(0);
                    int x = (int) Utils.toFixedX((int) event.getX());
                    int y = (int) Utils.toFixedY((int) event.getY());

                    if (mButton31.mPointerId == mPointerId) {
                        mButton31.setIsSelect(false);
                        mButton31.mPointerId = -1;

                        if (mButton31.isSelected(x, y)) {
                            mButton01_DOWN(x, y);
                        }
                    }
                    if (mButton32.mPointerId == mPointerId) {
                        mButton32.setIsSelect(false);
                        mButton32.mPointerId = -1;

                        if (mButton32.isSelected(x, y)) {
                            mButton02_DOWN(x, y);
                        }
                    }
                    if (mButton33.mPointerId == mPointerId) {
                        mButton33.setIsSelect(false);
                        mButton33.mPointerId = -1;

                        if (mButton33.isSelected(x, y)) {
                            mButton03_DOWN(x, y);
                        }
                    }

                    if (mButton4001.mPointerId == mPointerId) {
                        mButton4001.mPointerId = -1;
                        if (mButton4001.isSelected(x, y)) {

                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 1;
                            mController000_DOWN_V(BattleData.ViewContents);
                            clearMenu();
                            initMenu();
                        } else mButton4001.setIsSelect(false);
                    }
                    if (mButton4002.mPointerId == mPointerId) {
                        mButton4002.mPointerId = -1;
                        if (mButton4002.isSelected(x, y)) {
                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 2;
                            mController000_DOWN_V(BattleData.ViewContents);
                        } else mButton4002.setIsSelect(false);
                    }
                    if (mButton4003.mPointerId == mPointerId) {
                        mButton4003.mPointerId = -1;
                        if (mButton4003.isSelected(x, y)) {
                            SoundManager.getInstance().play(1102);

                            BattleData.ViewContents = 3;
                            mController000_DOWN_V(BattleData.ViewContents);
                        } else mButton4003.setIsSelect(false);
                    }

                    if (mPanel0005.mPointerId == mPointerId) {
                        mPanel0005.setIsSelect(false);
                        mPanel0005.mPointerId = -1;

                        mPanel0005.isSelected(x, y);
                    }

                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false &&
                            (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false)) {

                        if (BattleData.ViewContents == 1) {
                            if (mButton0001.mPointerId == mPointerId) {
                                mButton0001.mPointerId = -1;
                                if (mButton0001.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(1);
                                }
                            }
                            if (mButton0001.isSelected(x, y)) isClearTemp = true;

                            if (mButton0002.mPointerId == mPointerId) {
                                mButton0002.mPointerId = -1;
                                if (mButton0002.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(2);
                                }
                            }
                            if (mButton0002.isSelected(x, y)) isClearTemp = true;

                            if (mButton0003.mPointerId == mPointerId) {
                                mButton0003.mPointerId = -1;
                                if (mButton0003.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(3);
                                }
                            }
                            if (mButton0003.isSelected(x, y)) isClearTemp = true;

                            if (mButton0004.mPointerId == mPointerId) {
                                mButton0004.mPointerId = -1;
                                if (mButton0004.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(4);
                                }
                            }
                            if (mButton0004.isSelected(x, y)) isClearTemp = true;

                            if (mButton0005.mPointerId == mPointerId) {
                                mButton0005.mPointerId = -1;
                                if (mButton0005.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(5);
                                }
                            }
                            if (mButton0005.isSelected(x, y)) isClearTemp = true;

                            if (mButton0006.mPointerId == mPointerId) {
                                mButton0006.mPointerId = -1;
                                if (mButton0006.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(6);
                                }
                            }
                            if (mButton0006.isSelected(x, y)) isClearTemp = true;

                            if (mButton0101.mPointerId == mPointerId) {
                                mButton0101.mPointerId = -1;
                                if (mButton0101.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(11);
                                }
                            }
                            if (mButton0101.isSelected(x, y)) isClearTemp = true;

                            if (mButton0102.mPointerId == mPointerId) {
                                mButton0102.mPointerId = -1;
                                if (mButton0102.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(12);
                                }
                            }
                            if (mButton0102.isSelected(x, y)) isClearTemp = true;

                            if (mButton0201.mPointerId == mPointerId) {
                                mButton0201.mPointerId = -1;
                                if (mButton0201.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(21);
                                }
                            }
                            if (mButton0201.isSelected(x, y)) isClearTemp = true;

                            if (mButton0202.mPointerId == mPointerId) {
                                mButton0202.mPointerId = -1;
                                if (mButton0202.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(22);
                                }
                            }
                            if (mButton0202.isSelected(x, y)) isClearTemp = true;

                            if (mButton0203.mPointerId == mPointerId) {
                                mButton0203.mPointerId = -1;
                                if (mButton0203.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(23);
                                }
                            }
                            if (mButton0203.isSelected(x, y)) isClearTemp = true;

                            if (mButton0204.mPointerId == mPointerId) {
                                mButton0204.mPointerId = -1;
                                if (mButton0204.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(24);
                                }
                            }
                            if (mButton0204.isSelected(x, y)) isClearTemp = true;

                            if (mButton0205.mPointerId == mPointerId) {
                                mButton0205.mPointerId = -1;
                                if (mButton0205.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(25);
                                }
                            }
                            if (mButton0205.isSelected(x, y)) isClearTemp = true;

                            if (mButton0501.mPointerId == mPointerId) {
                                mButton0501.mPointerId = -1;
                                if (mButton0501.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(51);
                                }
                            }
                            if (mButton0501.isSelected(x, y)) isClearTemp = true;

                            if (mButton0502.mPointerId == mPointerId) {
                                mButton0502.mPointerId = -1;
                                if (mButton0502.isSelected(x, y)) {
                                    isClearTemp = true;
                                    mButton01_DOWN(52);
                                }
                            }
                            if (mButton0502.isSelected(x, y)) isClearTemp = true;
                        }
                    }

                    if (mPanel0004.mPointerId == mPointerId) {
                        mPanel0004.mPointerId = -1;

                        if (mPanel0004.isSelected(x, y)) menuReset();
                    }

                    if (mPanel0006.mPointerId == mPointerId) {
                        mPanel0006.setIsSelect(false);
                        mPanel0006.mPointerId = -1;

                        mPanel0006_stopControl(x, y);
                    }

                    if (mButton21.mPointerId == mPointerId) {
                        mButton21.setIsSelect(false);
                        mButton21.mPointerId = -1;

                        if (mButton21.isSelected(x, y)) {
                            mButton21_DOWN(1);
                        }
                    }
                    if (mButton22.mPointerId == mPointerId) {
                        mButton22.setIsSelect(false);
                        mButton22.mPointerId = -1;

                        if (mButton22.isSelected(x, y)) {
                            mButton22_DOWN(1);
                        }
                    }
                    if (mButton23.mPointerId == mPointerId) {
                        mButton23.setIsSelect(false);
                        mButton23.mPointerId = -1;

                        if (mButton23.isSelected(x, y)) {
                            mButton23_DOWN(1);
                        }
                    }

                    break;
                }
            }
        }

        // Every touch is reported as handled.
        return true;
    }

    /**
     * Popups call back here with their kind and the pressed value. The menu is rebuilt first; for
     * most kinds, value 1 or 2 then removes the top popup before the kind's own work.
     */
    @Override
    public void returnMessage(int PopupKind, int value) {
        initMenu();

        // Kind 6 answers the popup opened by command 6 in selectMenu; value 1 confirms it.
        if (PopupKind == 6) {
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);

                // ReturnPage 2 writes the battle outcome to the database and switches to
                // MainState; other values only close the popup.
                if (BattleData.ReturnPage == 2) {
                    MainData.init();

                    // One connection serves every update and query below.
                    DBHelper Connect = new DBHelper();
                    DBRsBuffer rs = null;

                    // City updates: the offense city gives up Offense_Gold_Origin and
                    // Offense_Food_Origin; the defense city gets GOLD - Defense_Gold_Origin +
                    // Defense_Gold + Offense_Gold, and the same for food. Example: gold 1000,
                    // defense origin 400, defense left 300, offense left 200 gives 1000 - 400 +
                    // 300 + 200 = 1100. Values are joined into the SQL text.
                    Connect.execSQL("UPDATE T1_CITY_VAR SET GOLD = GOLD - " + BattleData.Offense_Gold_Origin + ", FOOD = FOOD - " + BattleData.Offense_Food_Origin + " WHERE SN = " + BattleData.Offense_Region);
                    Connect.execSQL("UPDATE T1_CITY_VAR SET GOLD = GOLD - " + BattleData.Defense_Gold_Origin + " + " + BattleData.Defense_Gold + " + " + BattleData.Offense_Gold + ", FOOD = FOOD - " + BattleData.Defense_Food_Origin + " + " + BattleData.Defense_Food + " + " + BattleData.Offense_Food + " WHERE SN = " + BattleData.Defense_Region);

                    // For each unit, men lost is Men - Amount, floored at 0, and weapons drop by
                    // that loss, floored at 0. Example: Men 5000, Amount 3200 and Weapon 1500 give
                    // a loss of 1800 and weapons 0; the surviving Amount becomes the new MEN, and
                    // Lv and Exp are saved as well.
                    for (int i = BattleData.Unit_List.size() - 1; i >= 0; --i) {
                        int min_sub = BattleData.Unit_List.get(i).Men - BattleData.Unit_List.get(i).Amount;
                        if (min_sub < 0) min_sub = 0;

                        int min_sub_2 = BattleData.Unit_List.get(i).Weapon - min_sub;
                        if (min_sub_2 < 0) min_sub_2 = 0;

                        Connect.execSQL("UPDATE T1_GENERAL_VAR SET MEN = " + BattleData.Unit_List.get(i).Amount + ", WEAPON = " + min_sub_2 + ", LV = " + BattleData.Unit_List.get(i).Lv + ", EXP = " + BattleData.Unit_List.get(i).Exp + " where SN = " + BattleData.Unit_List.get(i).Sn);
                    }

                    // Only team 2 units have RULER_LOYALTY lowered. l_sn1 stays 0 when the query
                    // returns no row, and that skips the update.
                    rs = new DBRsBuffer();
                    {
                        int l_sn1 = 0;
                        int l_sn2 = 0;

                        for (int i = BattleData.Unit_List.size() - 1; i >= 0; --i) {
                            if (BattleData.Unit_List.get(i).Team == 2) {
                                l_sn1 = 0;
                                l_sn2 = 0;

                                rs = Connect.query("SELECT SN, MEN, TRAIN, RULER_LOYALTY FROM T1_GENERAL_VAR WHERE SN = " + BattleData.Unit_List.get(i).Sn + " ORDER BY JOB DESC, RULER_LOYALTY ASC");

                                // Only the first row is read; the loop breaks at once.
                                while (rs != null && rs.next()) {
                                    l_sn1 = rs.getInt("SN");
                                    l_sn2 = rs.getInt("RULER_LOYALTY");
                                    break;
                                }

                                // Loyalty falls by one less than the number drawn and is clamped
                                // to 0..100. Example: loyalty 2 with a draw of 4 gives 2 - 3 = -1,
                                // clamped to 0.
                                int loyalty = l_sn2 - (Integer.parseInt(Utils.genRandomNumber(5, 3)) - 1);
                                if (loyalty >= 100) loyalty = 100;
                                else if (loyalty <= 0) loyalty = 0;

                                if (l_sn1 != 0) {
                                    Connect.execSQL("UPDATE T1_GENERAL_VAR SET RULER_LOYALTY = " + loyalty + " WHERE SN = " + l_sn1);

                                    Log.e("Error", "update general : " + BattleData.Offense_Region + "/" + BattleData.Unit_List.get(i).Name + "(" + l_sn1 + ")/" + l_sn2 + "→" + loyalty);
                                }
                            }
                        }
                    }

                    // The main screen's popups are cleared and its data re-initialised before the
                    // state change. One result popup is then queued for it: a message for
                    // Battle_Kind 1, otherwise a Cmd01 popup after filling the offense ruler's
                    // name into mShowMessageCmd01.
                    MainData.Popup_List.clear();
                    MainData.init();
                    AppManager.getInstance().getGameView().ChangeGameState(new MainState());

                    if (BattleData.Battle_Kind == 1) {
                        MainData.Popup_List.add(new Message02Popup(null, -1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("80412"), LanguageManager.getInstance().get("80413")));
                    } else {
                        MainData.mShowMessageCmd01 = LanguageManager.getInstance().get("80414");
                        MainData.mShowMessageCmd01 = MainData.mShowMessageCmd01.replaceAll("#1", BattleData.Offense_Ruler_Name);
                        MainData.Popup_List.add(new Cmd01(null, 1, LanguageManager.getInstance().get("2001")));
                    }
                }
            } else if (value == 2) {
                // Value 2 closes the confirmation and the battle goes on.
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }

        else if (PopupKind == 7) {
            // Kind 7 closes the top popup, sets Game_Step 501 and opens a DuelPopup of kind 8.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);

                Random rand = new Random();
                // nextInt(352) + 1 gives 1 to 352, used as a general SN in the query; a second
                // draw follows for the second query.
                int rand01 = rand.nextInt(352) + 1;

                DBRsBuffer rs = null;

                rs = new DBRsBuffer();
                DBHelper Connect = new DBHelper();
                rs = Connect.query("SELECT SN, NAME, WAR, PICTURE FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN=" + rand01 + " ORDER BY SN ASC");
                if (rs != null) rs.first();
                if (rs != null) rs.next();

                rand01 = rand.nextInt(352) + 1;

                rs = Connect.query("SELECT SN, NAME, WAR, PICTURE FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN=" + rand01 + " ORDER BY SN ASC");
                if (rs != null) rs.first();
                if (rs != null) rs.next();

                // Game_Step 501 is the same value kind 11 sets before switching to JoustState.
                GameControl.Game_Step = 501;
                Integer.parseInt(Utils.genRandomNumber(49, 3));

                // The DuelPopup answers as kind 8; value 1 there passes the turn on through
                // BattleControl.turnController.
                BattleData.Popup_List.add(new DuelPopup(this, 8, 513, 232, 254, 256,
                        ImageManager.loadBitmap("N_Content_Treasure/0.png")));
            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }

        else if (PopupKind == 8) {
            // Kind 8 with value 1 closes the popup and moves to the next turn.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);

                BattleControl.turnController();
            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == -1) {
            // Kind -1, given to the help and image popups, only closes the top popup.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == 9) {
            // Kind 9 with value 1 resets both units' turnaround to 1, then uses the War and
            // Captain_Flag values of the two units and dice rolls to choose one Event12Popup, of
            // kind 10 or kind 11, for the unit facing the challenger.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0) {
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
                }
                BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(1);
                BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(1);

                String content = "";
                int Unit01_Name_SN = 0;
                int Unit01_Name_Array_SN = 0;
                String Unit02_Name_Name = "";

                // the opponent of the challenger receives the popup and the turnaround
                if (JoustData.Unit01_IS_CHALLENGER == true) {
                    // If Unit01 is the challenger, the popup goes to Unit02 and the text names
                    // Unit01, and the reverse otherwise.
                    Unit01_Name_SN = JoustData.Unit02_SN;
                    Unit01_Name_Array_SN = JoustData.Unit02_Array_SN;
                    Unit02_Name_Name = JoustData.Unit01_Name;
                } else {
                    Unit01_Name_SN = JoustData.Unit01_SN;
                    Unit01_Name_Array_SN = JoustData.Unit01_Array_SN;
                    Unit02_Name_Name = JoustData.Unit02_Name;
                }

                // Offense_Array_SN and Defense_Array_SN must index Unit_List; their War and
                // Captain_Flag decide war_possible.
                int war_00 = BattleData.Unit_List.get(JoustData.Offense_Array_SN).War;
                int captain_00 = BattleData.Unit_List.get(JoustData.Offense_Array_SN).Captain_Flag;

                int war_01 = BattleData.Unit_List.get(JoustData.Defense_Array_SN).War;
                int captain_01 = BattleData.Unit_List.get(JoustData.Defense_Array_SN).Captain_Flag;

                // Two dice added to the defense War in the tests below.
                int dice_war_01 = Integer.parseInt(Utils.genRandomNumber(20, 3));
                int dice_war_02 = Integer.parseInt(Utils.genRandomNumber(30, 3));
                boolean war_possible = false;

                // war_possible is true at once when offense War is at least 30 below defense War,
                // the defense unit is a captain and the offense unit is not. Otherwise it is false
                // when both later tests pass. Example: War 90 against 70, no captains, first die
                // 5: 90 > 70 - 10 + 5 holds, and captain_01 != 1 passes the second test, so
                // war_possible is false.
                if (war_00 <= war_01 - 30 && captain_01 == 1 && captain_00 != 1) {
                    war_possible = true;
                }
                else if ((war_00 > war_01 - 10 + dice_war_01 || captain_01 == 1) && (war_00 > war_01 - 10 + dice_war_02 || captain_01 != 1 || captain_00 != 1)) {
                    war_possible = false;
                } else {
                    war_possible = true;
                }

                // Logs both units' values and the result under the "Error" tag.
                Log.e("Error", "01_war=" + war_00 + ",01_cap=" + captain_00);
                Log.e("Error", "02_war=" + war_01 + ",02_cap=" + captain_01);
                Log.e("Error", "check_possible=" + war_possible);

                // When dice_rand_01 is above 50, or war_possible is false, the popup goes out as
                // kind 10 with sound 2; otherwise as kind 11 with sound 3. Text 71003 replaces
                // 71004 only when war_possible is true.
                int dice_rand_01 = Integer.parseInt(Utils.genRandomNumber(100, 3));
                if (dice_rand_01 > 50 || war_possible == false) {
                    content = LanguageManager.getInstance().get("71004");
                    if (war_possible == true) content = LanguageManager.getInstance().get("71003");
                    content = content.replaceAll("#1", Unit02_Name_Name);

                    SoundManager.getInstance().play(2);

                    BattleData.Unit_List.get(Unit01_Name_Array_SN).setTurnaround(4);
                    BattleData.Popup_List.add(new Event12Popup(AppManager.getInstance().getBattleState(), 10, Unit01_Name_SN, "일기토", content));
                } else {
                    content = LanguageManager.getInstance().get("71002");
                    content = content.replaceAll("#1", Unit02_Name_Name);

                    SoundManager.getInstance().play(3);

                    BattleData.Unit_List.get(Unit01_Name_Array_SN).setTurnaround(4);
                    BattleData.Popup_List.add(new Event12Popup(AppManager.getInstance().getBattleState(), 11, Unit01_Name_SN, "일기토", content));
                }
            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == 10) {
            // Kind 10 resets both turnarounds and moves the turn on after 500 ms on a worker
            // thread.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
                BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(1);
                BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(1);

                // The delay runs on the worker, so the game loop keeps drawing while it waits.
                GameActivity.BattleThread_tmp = new BattleThread() {
                    public void run() {
                        Utils.delay(500);
                        BattleControl.turnController();
                    }
                };
                GameActivity.BattleThread_tmp.start();

            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == 11) {
            // Kind 11 resets both units and JoustData, sets Game_Step 501 and switches the screen
            // to JoustState.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
                BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setTurnaround(1);
                BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setTurnaround(1);
                JoustData.init();

                GameControl.Game_Step = 501;
                AppManager.getInstance().getGameView().ChangeGameState(new JoustState());

            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == 12) {
            // Kind 12 is the answer to the popup created in returnJoust.
            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);

                GameActivity.BattleThread_tmp = new BattleThread() {
                    public void run() {
                        Utils.delay(500);

                        // After 500 ms, a unit with status 4 gets setDieJoust unless both have
                        // status 4; after another 500 ms the turn moves on.
                        if (JoustData.Unit01_Status != 4 || JoustData.Unit02_Status != 4) {
                            if (JoustData.Unit01_Status == 4)
                                BattleData.Unit_List.get(JoustData.Unit01_Array_SN).setDieJoust();

                            if (JoustData.Unit02_Status == 4)
                                BattleData.Unit_List.get(JoustData.Unit02_Array_SN).setDieJoust();
                        }

                        Utils.delay(500);
                        BattleControl.turnController();
                    }
                };
                GameActivity.BattleThread_tmp.start();

            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            }
        }
        else if (PopupKind == 0) {
            // Kind 0 starts the timed pause before defense deployment for every value, and values
            // 1 and 2 also close the top popup.
            BattleData.State = 1002;

            if (value == 1) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
            } else if (value == 2) {
                if (BattleData.Popup_List.size() > 0)
                    BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);

            }
        }
    }

    /////////////////////////////
    ////                     ////
    ////       자식 함수     ////
    ////                     ////
    /////////////////////////////
    boolean mController_limit = false;
    /**
     * The input lock mController_limit: each handler sets it, and a TimerTask on tmpTimer clears
     * it after this many milliseconds, so any press handled within 100 ms of the last one is
     * dropped.
     */
    int mController_limit_time = 100; // 100ms
    /**
     * Last number passed to mButton01_DOWN(int), mButton21_DOWN, mButton22_DOWN or mButton23_DOWN.
     */
    public int _nums = 0;

    /**
     * Starts a swipe at the press point and clears the drag mark.
     */
    public void mPanel0006_startControl(int x, int y) {
        isListDrag = false;
        first_x = x;
        first_y = y;
    }

    /**
     * Marks a drag once travel exceeds the threshold: for y, a move more than 80 px down or at
     * least 80 px up, and the same for x.
     */
    public void mPanel0006_moveControl(int x, int y) {
        if (first_y - y < -1 * move_degree) {
            isListDrag = true;
        } else if (first_y - y >= move_degree) {
            isListDrag = true;
        } else if (first_x - x < -1 * move_degree) {
            isListDrag = true;
        } else if (first_x - x >= move_degree) {
            isListDrag = true;
        }
    }

    /**
     * Horizontal travel chooses the tab step: moving right more than 80 px gives -1, moving left
     * 80 px or more gives +1. Example: start x 1000 and release x 1100 give -100 < -80, so the
     * previous tab. A shorter horizontal move with little vertical travel counts as a tap and
     * plays sound 1101. The start point is then cleared.
     */
    public void mPanel0006_stopControl(int x, int y) {
        if (first_x - x < -1 * move_degree) {
            mController000_DOWN(x, y, -1);
        } else if (first_x - x >= move_degree) {
            mController000_DOWN(x, y, 1);
        } else if (first_y - y >= -1 * move_degree && first_y - y < move_degree) {
            SoundManager.getInstance().play(1101);
        }
        first_x = -1;
        first_y = -1;
    }

    /**
     * Steps ViewContents by p, wrapping within 1 to 3, under the shared input lock.
     */
    public void mController000_DOWN(int x, int y, int p) {
        if (mController_limit == false) {
            mController_limit = true;

            SoundManager.getInstance().play(1102);

            // Example: tab 3 with p = +1 gives 4, which wraps to 1; tab 1 with p = -1 gives 0,
            // which wraps to 3.
            if ((BattleData.ViewContents + p) > 3) BattleData.ViewContents = 1;
            else if ((BattleData.ViewContents + p) < 1) BattleData.ViewContents = 3;
            else BattleData.ViewContents += p;

            mController000_DOWN_V(BattleData.ViewContents);

            // The lock is cleared on the Timer's own thread, not on the UI or game thread.
            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }

    /**
     * One static Timer, shared by every instance, schedules all lock releases.
     */
    public static Timer tmpTimer = new Timer();
    /**
     * Sends a command button's id to selectMenu under the input lock; a second command within 100
     * ms is ignored.
     */
    public void mButton01_DOWN(int num) {
        if (mController_limit == false) {
            mController_limit = true;
            _nums = num;

            selectMenu(num);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Defense auto toggle. The press sound plays in every case, but the toggle only changes when
     * GameControl.IS_SUPERVISOR is true. Turning auto on while the player is choosing a command
     * (State 3, view 1, no lock, no AI run) sets ViewContent 0 and hands the turn to checkAI;
     * turning it off sets view 1 again.
     */
    public void mButton01_DOWN(int x, int y) {
        if (mController_limit == false) {
            mController_limit = true;

            SoundManager.getInstance().play(1101);

            if (GameControl.IS_SUPERVISOR == true) {
                mButton01.setToggle();

                if (mButton01.mIsSwitch == true) {
                    BattleData.Defense_Auto = true;
                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false && BattleControl.is_Auto_ing == false) {
                        BattleData.ViewContent = 0;
                        BattleControl.checkAI();
                    }
                } else {
                    BattleData.Defense_Auto = false;
                    BattleData.ViewContent = 1;
                }
            }

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * The same as mButton01_DOWN(x, y), for the offense side and mButton02.
     */
    public void mButton02_DOWN(int x, int y) {
        if (mController_limit == false) {
            mController_limit = true;

            SoundManager.getInstance().play(1101);

            if (GameControl.IS_SUPERVISOR == true) {
                mButton02.setToggle();

                if (mButton02.mIsSwitch == true) {
                    BattleData.Offense_Auto = true;
                    if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false && BattleControl.is_Auto_ing == false) {
                        BattleData.ViewContent = 0;
                        BattleControl.checkAI();
                    }
                } else {
                    BattleData.Offense_Auto = false;
                    BattleData.ViewContent = 1;
                }
            }

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Only plays the press sound under the input lock.
     */
    public void mButton03_DOWN(int x, int y) {
        if (mController_limit == false) {
            mController_limit = true;

            SoundManager.getInstance().play(1101);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Plays a sound and records num; no other action.
     */
    public void mButton21_DOWN(int num) {
        if (mController_limit == false) {
            mController_limit = true;
            _nums = num;

            SoundManager.getInstance().play(1102);

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Opens the full-screen help popup with kind number -1, which returnMessage closes on either
     * value.
     */
    public void mButton22_DOWN(int num) {
        if (mController_limit == false) {
            mController_limit = true;
            _nums = num;

            SoundManager.getInstance().play(1102);

            BattleData.Popup_List.add(new HowToPopup(this, -1, 0, 0, 1280, 720, "도움말", "도움말", 10));

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Forces both toggles on and both sides to auto, and starts the AI if the player was choosing
     * a command at that moment.
     */
    public void setAutoAction() {
        if (mButton01.mIsSwitch == false) mButton01.setToggle();
        if (mButton02.mIsSwitch == false) mButton02.setToggle();

        BattleData.Defense_Auto = true;
        BattleData.Offense_Auto = true;

        if (BattleData.State == 3 && BattleData.ViewContent == 1 && BattleControl.getActiveLock() == false && BattleControl.is_Auto_ing == false) {
            BattleData.ViewContent = 0;
            BattleControl.checkAI();
        }
    }
    /**
     * Restores both sides and their toggles to Defense_Auto_ori and Offense_Auto_ori, then shows
     * the command view again with ViewContent 1.
     */
    public void setManualAction() {
        if (BattleData.Defense_Auto_ori == true) {
            if (mButton01.mIsSwitch == false) mButton01.setToggle();
        } else {
            if (mButton01.mIsSwitch == true) mButton01.setToggle();
        }

        if (BattleData.Offense_Auto_ori == true) {
            if (mButton02.mIsSwitch == false) mButton02.setToggle();
        } else {
            if (mButton02.mIsSwitch == true) mButton02.setToggle();
        }

        BattleData.Defense_Auto = BattleData.Defense_Auto_ori;
        BattleData.Offense_Auto = BattleData.Offense_Auto_ori;

        BattleData.ViewContent = 1;
    }
    /**
     * Speed toggle under the input lock.
     */
    public void mButton23_DOWN(int num) {
        if (mController_limit == false) {
            mController_limit = true;
            _nums = num;

            SoundManager.getInstance().play(1102);

            // Below 20 the speed rises by 19 and both sides go to auto; at 20 or more it resets to
            // 1 and the stored settings return. Example: 1 becomes 20, and the next press gives 1.
            if (BattleData.Play_Speed < 20) {
                BattleData.Play_Speed += 19;
                setAutoAction();
            } else {
                BattleData.Play_Speed = 1;
                setManualAction();
            }

            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }
    /**
     * Places one side's units on a worker thread, 500 ms apart, each time scanning the 20 by 20
     * deploy map for a free cell of that side's region. Team 1 ends with the pause state 1001 and
     * team 2 with State 3 and the first turn. Any exception ends the run and is only logged.
     */
    public void Auto_Deploy(int team) {
        try {
            Utils.delay(500);

            if (team == 1) {
                // One pass per remaining defense slot. A pass whose placement fails plays sound 2
                // and leaves Deploy_Cnt as it was while the loop still advances.
                for (int deploy = BattleData.Deploy_Cnt; deploy < BattleData.Defense_General_Cnt_01; deploy++) {
                    Utils.delay(500);

                    int deploy_cell_x = 0;
                    int deploy_cell_y = 0;

                    // the first unit takes a free layout-6 cell of the region, the others any free cell
                    if (deploy == 0 && BattleData.Deploy_Cnt == 0) {
                        // The very first unit needs a free cell of layout 6 in the region. Later
                        // matches overwrite earlier ones, so the cell kept is the last match in
                        // scan order, greatest y first and then greatest x; with no match, (0, 0)
                        // stays and the check below decides.
                        for (int y=0; y<20; y++) {
                            for (int x = 0; x < 20; x++) {
                                if (BattleMapManager.Map_Deploy[x][y]  == BattleData.Defense_Region
                                    && BattleMapManager.Map_Layout[x][y] == 6
                                    && BattleMapManager.Map_Status[x][y] == 0)
                                {
                                    deploy_cell_x = x;
                                    deploy_cell_y = y;
                                }
                            }
                        }
                    }
                    else {
                        // Later units take the last free cell of the region in the same scan
                        // order.
                        for (int y=0; y<20; y++) {
                            for (int x = 0; x < 20; x++) {
                                if (BattleMapManager.Map_Deploy[x][y]  == BattleData.Defense_Region
                                        && BattleMapManager.Map_Status[x][y] == 0)
                                {
                                    deploy_cell_x = x;
                                    deploy_cell_y = y;
                                }
                            }
                        }
                    }

                     // Placement check: cell free (status 0), layout neither 0 nor 2, and deploy
                     // region equal to the side's. The getters receive the scan's y first and its
                     // x second, and the unit's Cell_X and Cell_Y below follow the same order.
                     if (BattleMapManager.getMapStatus(deploy_cell_y, deploy_cell_x) == 0 && (BattleMapManager.getMapLayout(deploy_cell_y, deploy_cell_x) != 0
                         && BattleMapManager.getMapLayout(deploy_cell_y, deploy_cell_x) != 2) && (BattleMapManager.getMapDeploy(deploy_cell_y, deploy_cell_x) == BattleData.Defense_Region)) {
                        SoundManager.getInstance().play(1);

                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_X = deploy_cell_y;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_Y = deploy_cell_x;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).SetPositionCell(deploy_cell_y, deploy_cell_x);

                        // Marks the cell as taken, so later scans and taps skip it.
                        BattleMapManager.setMapStatus(deploy_cell_y, deploy_cell_x, 1);
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Status = 1;

                        // Moves the active marker from the previously placed unit to this one.
                        if (BattleData.Deploy_Cnt > 0) BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);

                        BattleUtils.updateUnit(BattleData.Unit_List.get(BattleData.Deploy_Cnt));
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).setActivate(true);

                        // Deploy_Cnt advances only on a successful placement.
                        BattleData.Deploy_Cnt++;
                    } else {
                        SoundManager.getInstance().play(2);
                    }

                    // Once every defense unit is placed and offense units remain, the last placed
                    // unit is deactivated and the timed pause 1001 leads to State 2.
                    if (BattleData.Deploy_Cnt > BattleData.Defense_General_Cnt_01 - 1 && BattleData.Deploy_Cnt < BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01)
                    {
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);
                        BattleData.State = 1001;
                    }
                }
            }
            else if (team == 2) {
                // Offense slots run from Deploy_Cnt up to the total unit count.
                for (int deploy = BattleData.Deploy_Cnt; deploy < BattleData.Offense_General_Cnt_01 + BattleData.Defense_General_Cnt_01; deploy++) {
                    Utils.delay(500);

                    int deploy_cell_x = 0;
                    int deploy_cell_y = 0;

                    for (int y=0; y<20; y++) {
                        for (int x = 0; x < 20; x++) {
                            if (BattleMapManager.Map_Deploy[x][y]  == BattleData.Offense_Region
                                    && BattleMapManager.Map_Status[x][y] == 0)
                            {
                                deploy_cell_x = x;
                                deploy_cell_y = y;
                            }
                        }
                    }

                    if (BattleMapManager.getMapStatus(deploy_cell_y, deploy_cell_x) == 0 && (BattleMapManager.getMapLayout(deploy_cell_y, deploy_cell_x) != 0
                            && BattleMapManager.getMapLayout(deploy_cell_y, deploy_cell_x) != 2) && (BattleMapManager.getMapDeploy(deploy_cell_y, deploy_cell_x) == BattleData.Offense_Region)) {
                        SoundManager.getInstance().play(1);

                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_X = deploy_cell_y;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_Y = deploy_cell_x;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).SetPositionCell(deploy_cell_y, deploy_cell_x);

                        BattleMapManager.setMapStatus(deploy_cell_y, deploy_cell_x, 1);
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Status = 1;

                        if (BattleData.Deploy_Cnt > 0)
                            BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);
                        // The final unit is not activated here; the block further down activates
                        // unit 0 instead.
                        if (BattleData.Deploy_Cnt < BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01 - 1)
                            BattleData.Unit_List.get(BattleData.Deploy_Cnt).setActivate(true);

                        BattleUtils.updateUnit(BattleData.Unit_List.get(BattleData.Deploy_Cnt));

                        BattleData.Deploy_Cnt++;
                    } else {
                        SoundManager.getInstance().play(2);
                    }

                    // With all units placed, play starts.
                    if (BattleData.Deploy_Cnt >= BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01)
                    {
                        BattleData.State = 3;
                    }

                    // The first turn then goes to unit 0 after short pauses, through
                    // BattleControl.initTurn.
                    if (BattleData.Deploy_Cnt == BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01) {
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);

                        Utils.delay(300);

                        BattleData.Unit_List.get(0).setActivate(true);

                        Utils.delay(500);

                        BattleControl.initTurn();
                    }
                }
            }
        } catch(Exception e) {
            Log.e("Error", e.toString());
        }

    }

    /////////////////////////////
    ////                     ////
    ////       자식 함수     ////
    ////                     ////
    /////////////////////////////
    public void mController000_DOWN_V(int num) {
        // Syncs the tab highlights to num, rebuilds the command menu for tab 1 and clears it for
        // any other tab, then drops any half-chosen command.
        if (num == 1) {
            mButton4001.setIsSelect(true);
            mButton4002.setIsSelect(false);
            mButton4003.setIsSelect(false);
        } else if (num == 2) {
            mButton4001.setIsSelect(false);
            mButton4002.setIsSelect(true);
            mButton4003.setIsSelect(false);
        } else if (num == 3) {
            mButton4001.setIsSelect(false);
            mButton4002.setIsSelect(false);
            mButton4003.setIsSelect(true);
        }

        if (num == 1) {
            clearMenu();
            initMenu();
        } else if (num == 9) {
            clearMenu();
        } else {
            clearMenu();
        }

        // Zeroing both codes means the next map tap runs no command.
        BattleData.Command_01 = 0;
        BattleData.Command_02 = 0;

        isClearTemp = false;
    }

    /**
     * Handles a map press under the input lock: shows a short marker at the tapped cell, places
     * the next unit during manual deployment, or in play runs the chosen command against that
     * cell.
     */
    public void mController00_DOWN(int x, int y) {
        if (mController_limit == false) {
            mController_limit = true;

            initMenu();

            // The press point is moved 4 px up before the cell lookup.
            y -= 4;
            m_cell_x = BattleMapManager.getCellX(x, y);
            m_cell_y = BattleMapManager.getCellY(y);

            // The marker sits 47 px above the cell's pixel origin; isLooped false makes it subject
            // to the removal test in Update.
            SkillEffect Skill_Effect = new SkillEffect(ImageManager.loadBitmap("N_BattleHex/Tiles/char995_2.png"));
            Skill_Effect.InitSpriteData(78, 117, 30, 3);
            int pos_x = +0;
            int pos_y = -47;
            Skill_Effect.SetPosition(BattleMapManager.getPixelX(m_cell_x, m_cell_y) + pos_x, BattleMapManager.getPixelY(m_cell_y) + pos_y);
            Skill_Effect.isLooped = false;
            BattleData.Skill_List.add(Skill_Effect);

            try {
                // Manual defense deployment uses the same placement check as Auto_Deploy: success
                // places the unit at Deploy_Cnt and activates it, a miss plays sound 2.
                if (BattleData.State == 1 && BattleData.Defense_Auto == false && BattleData.Defense_Auto_Deploy == false) {
                    if (BattleMapManager.getMapStatus(m_cell_x, m_cell_y) == 0 && (BattleMapManager.getMapLayout(m_cell_x, m_cell_y) != 0
                                && BattleMapManager.getMapLayout(m_cell_x, m_cell_y) != 2) && (BattleMapManager.getMapDeploy(m_cell_x, m_cell_y) == BattleData.Defense_Region))
                    {
                        SoundManager.getInstance().play(1);

                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_X = m_cell_x;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_Y = m_cell_y;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).SetPositionCell(m_cell_x, m_cell_y);

                        BattleMapManager.setMapStatus(m_cell_x, m_cell_y, 1);
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Status = 1;

                        if (BattleData.Deploy_Cnt > 0)
                            BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);

                        BattleUtils.updateUnit(BattleData.Unit_List.get(BattleData.Deploy_Cnt));
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).setActivate(true);

                        is_near = false;
                        BattleData.Deploy_Cnt++;
                    } else {
                        SoundManager.getInstance().play(2);
                    }

                    // After the last defense unit, the timed pause 1001 leads to offense
                    // deployment.
                    if (BattleData.Deploy_Cnt > BattleData.Defense_General_Cnt_01 - 1 && BattleData.Deploy_Cnt < BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01)
                    {
                        BattleData.State = 1001;
                    }
                } else if (BattleData.State == 2 && BattleData.Offense_Auto == false && BattleData.Offense_Auto_Deploy == false) {
                    // Manual offense deployment follows the same rules for the offense region.
                    if (BattleMapManager.getMapStatus(m_cell_x, m_cell_y) == 0 && (BattleMapManager.getMapLayout(m_cell_x, m_cell_y) != 0
                                && BattleMapManager.getMapLayout(m_cell_x, m_cell_y) != 2) && (BattleMapManager.getMapDeploy(m_cell_x, m_cell_y) == BattleData.Offense_Region)) {
                        SoundManager.getInstance().play(1);

                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_X = m_cell_x;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Cell_Y = m_cell_y;
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).SetPositionCell(m_cell_x, m_cell_y);

                        BattleMapManager.setMapStatus(m_cell_x, m_cell_y, 1);
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt).Status = 1;

                        if (BattleData.Deploy_Cnt > 0)
                            BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);
                        // The final unit is not activated; the next block activates unit 0
                        // instead.
                        if (BattleData.Deploy_Cnt < BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01 - 1)
                            BattleData.Unit_List.get(BattleData.Deploy_Cnt).setActivate(true);

                        BattleUtils.updateUnit(BattleData.Unit_List.get(BattleData.Deploy_Cnt));
                        is_near = false;
                        BattleData.Deploy_Cnt++;
                    } else {
                        SoundManager.getInstance().play(2);
                    }

                    // When the count reaches the total, unit 0 becomes active and the first turn
                    // starts before State turns to 3.
                    if (BattleData.Deploy_Cnt == BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01) {
                        BattleData.Unit_List.get(BattleData.Deploy_Cnt - 1).setActivate(false);
                        BattleData.Unit_List.get(0).setActivate(true);
                        BattleControl.initTurn();
                    }

                    if (BattleData.Deploy_Cnt >= BattleData.Defense_General_Cnt_01 + BattleData.Offense_General_Cnt_01)
                    {
                        BattleData.State = 3;
                    }
                }
                // In play with at least one manual side, the tap is checked against the active
                // unit's neighbours and old highlights are cleared.
                if (BattleData.State == 3 && (BattleData.Defense_Auto == false || BattleData.Offense_Auto == false))
                {
                    is_near = BattleMapManager.isNear(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, m_cell_x, m_cell_y);

                    BattleData.Highlight_List.clear();

                    // A free cell gets the tap sound.
                    if (BattleMapManager.getMapStatus(m_cell_x, m_cell_y) == 0) {
                        SoundManager.getInstance().play(1101);
                    }

                    // Move and its lure variant need a neighbouring cell.
                    if (BattleData.Command_01 == 1) {
                        // 명령 이동
                        if (BattleData.Command_02 == 0 || BattleData.Command_02 == 1) {
                            if (is_near == true) {
                                // The worker reads m_cell_x and m_cell_y when it starts, not when
                                // the tap happened.
                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_Move(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        } else if (BattleData.Command_02 == 2) {
                            // 명령 유인
                            if (is_near == true) {
                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_setLure(BattleData.Unit_List, m_cell_x, m_cell_y);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        }
                    } else if (BattleData.Command_01 == 2) {
                        // 명령 공격
                        if (BattleData.Command_02 == 1) {
                            // 명령 일반공격
                            if (is_near == true) {
                                // Attack subcommands 1 to 5 also need a neighbouring cell and
                                // first restore the unit's Mobility to Ori_Mobility before their
                                // worker runs.
                                BattleData.Unit_List.get(BattleData.Active_Num).Mobility = BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility;

                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_Attack(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        } else if (BattleData.Command_02 == 2) {
                            // 명령 포위
                            if (is_near == true) {
                                BattleData.Unit_List.get(BattleData.Active_Num).Mobility = BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility;

                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_CrossFire(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        } else if (BattleData.Command_02 == 3) {
                            if (is_near == true) {
                                BattleData.Unit_List.get(BattleData.Active_Num).Mobility = BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility;

                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_Fire(BattleData.Unit_List, BattleData.Fire_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        } else if (BattleData.Command_02 == 4) {
                            if (is_near == true) {
                                BattleData.Unit_List.get(BattleData.Active_Num).Mobility = BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility;

                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_Assault(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        } else if (BattleData.Command_02 == 5) {
                            // 명령 결투
                            if (is_near == true) {
                                BattleData.Unit_List.get(BattleData.Active_Num).Mobility = BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility;

                                GameActivity.BattleThread_tmp = new BattleThread() {
                                    public void run() {
                                        BattleControl.Unit_Duel(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                    }
                                };

                                GameActivity.BattleThread_tmp.start();
                            }
                        }
                    } else if (BattleData.Command_01 == 4) {
                        // 명령 진공
                        BattleControl.Unit_GenInfo(BattleData.Unit_List, m_cell_x, m_cell_y);
                    } else if (BattleData.Command_01 == 5) {
                        // 명령 조사
                        if (BattleData.Command_02 == 0 || BattleData.Command_02 == 1) {
                            // 명령 구조
                            GameActivity.BattleThread_tmp = new BattleThread() {
                                public void run() {
                                    BattleControl.Unit_Rescue(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                }
                            };

                            GameActivity.BattleThread_tmp.start();
                        } else if (BattleData.Command_02 == 2) {
                            // The bribe branch, like the rescue branch above it, runs without the
                            // is_near test.
                            GameActivity.BattleThread_tmp = new BattleThread() {
                                public void run() {
                                    BattleControl.Unit_Bribe(BattleData.Unit_List, m_cell_x, m_cell_y, true);
                                }
                            };

                            GameActivity.BattleThread_tmp.start();
                        }
                    } else if (BattleData.Command_01 == 6) {
                        // 명령 도주
                        BattleControl.Unit_Retreat();
                    }
                }
            } catch(Exception e) {
                Log.e("Error", e.toString());
            }

            // Every command except move is used up by one tap and reset to -1; a move order stays
            // set for the next tap.
            if (BattleData.Command_01 != 1) {
                BattleData.Command_01 = -1;
                BattleData.Command_02 = -1;
            }

            // Input reopens 100 ms later.
            tmpTimer.schedule(new TimerTask() {
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }
    }

    /**
     * Returns to the first-level menu with Command_01 0, unless the current touch was on a command
     * button.
     */
    public void menuReset() {
        if (isClearTemp == false) {
            BattleData.Command_01 = 0;

            SoundManager.getInstance().play(1101);

            initMenu();
        }
    }
    /**
     * Same as menuReset, without the isClearTemp test.
     */
    public void menuReset2() {
        BattleData.Command_01 = 0;

        SoundManager.getInstance().play(1101);

        initMenu();
    }
    /**
     * Locks the first-level buttons and the tabs after initMenu, so only the current subcommand
     * can be finished.
     */
    public void menuReset3() {
        initMenu();

        mButton0001.setIsDisable(true);
        mButton0002.setIsDisable(true);
        mButton0003.setIsDisable(true);
        mButton0004.setIsDisable(true);
        mButton0005.setIsDisable(true);
        mButton0006.setIsDisable(true);

        mButton4001.setIsDisable(true);
        mButton4002.setIsDisable(true);
        mButton4003.setIsDisable(true);
    }
    /**
     * Rebuilds the first-level menu: clears every button, resets the six first-level buttons, then
     * sets which of them and the tabs can be pressed.
     */
    public void initMenu() {
        clearMenu();

        mButton0001.setIsInit();
        mButton0002.setIsInit();
        mButton0003.setIsInit();
        mButton0004.setIsInit();
        mButton0005.setIsInit();
        mButton0006.setIsInit();
        // Each new order or turn unlocks what menuReset3 or an earlier order locked.
        mButton0001.setIsDisable(false); mButton0002.setIsDisable(false); mButton0003.setIsDisable(false); mButton0004.setIsDisable(false);

        mButton4001.setIsDisable(false);
        mButton4002.setIsDisable(false);
        mButton4003.setIsDisable(false);

        // Button 5 stays disabled after every rebuild.
        mButton0005.setIsDisable(true);

        // Button 6 opens the confirmation of kind 6 in selectMenu; it is disabled while the active
        // unit is on team 1.
        if (BattleData.Unit_List.get(BattleData.Active_Num).Team == 1) mButton0006.setIsDisable(true);
        else
            mButton0006.setIsDisable(false);
    }
    /**
     * Clears every command button's state, restores the default prompt text and removes map
     * highlights; the command codes are left as they are.
     */
    public void clearMenu() {
        // 1 Depth
        mButton0001.setIsClear();
        mButton0002.setIsClear();
        mButton0003.setIsClear();
        mButton0004.setIsClear();
        mButton0005.setIsClear();
        mButton0006.setIsClear();

        // 2 Depth
        mButton0101.setIsClear();
        mButton0102.setIsClear();
        mButton0201.setIsClear();
        mButton0202.setIsClear();
        mButton0203.setIsClear();
        mButton0204.setIsClear();
        mButton0205.setIsClear();
        mButton0501.setIsClear();
        mButton0502.setIsClear();

        // The prompt returns to mShowMessageOrigin.
        BattleData.mShowMessage = BattleData.mShowMessageOrigin;

        BattleData.Highlight_List.clear();
    }
    /**
     * Applies a command id. Ids 1 to 6 set Command_01 with a default Command_02 of 1; 11, 12, 21
     * to 25, 51 and 52 change only Command_02 within the current command. The chosen button is
     * focused, its siblings reset, and mController00_DOWN uses the codes on the next map tap.
     */
    public void selectMenu(int _command_01) {
        try {
            Log.e("Error", "_command_01:" + _command_01);

            // Highlights are cleared for every command before the new ones are drawn.
            BattleData.Highlight_List.clear();

            // 01. 이동
            if (_command_01 == 1) {
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0001.setIsFocus();

                mButton0101.setIsInit();
                mButton0102.setIsInit();

                // The lure subcommand is disabled while BattleData.Lure_Num is not -1.
                mButton0102.setIsDisable(BattleData.Lure_Num != -1);

                mShowMessage = "어디로 이동하겠습니까?";
                BattleData.Command_01 = 1;
                BattleData.Command_02 = 1;

                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70002");

                // Tabs are locked while a move is chosen, so the view cannot change mid-order.
                mButton4001.setIsDisable(true);
                mButton4002.setIsDisable(true);
                mButton4003.setIsDisable(true);
            }
            // 02. 공격
            else if (_command_01 == 2) {
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0002.setIsFocus();

                mButton0201.setIsInit();
                mButton0202.setIsInit();
                mButton0203.setIsInit();
                mButton0204.setIsInit();
                mButton0205.setIsInit();

                mShowMessage = "어디로 공격하겠습니까?";
                BattleData.Command_01 = 2;
                BattleData.Command_02 = 1;

                BattleData.Highlight_List.clear();
                // With QUALTY false, cells near enemies of the active unit's team are highlighted.
                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);

                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70003");

                mButton4001.setIsDisable(true);
                mButton4002.setIsDisable(true);
                mButton4003.setIsDisable(true);
            }
            // 03. 수송
            else if (_command_01 == 3) {
                // Command 3 ends the unit's turn at once: the unit is deactivated, may gain one
                // Mobility, the turn passes on through turnController and the menu is rebuilt.
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0003.setIsFocus();

                mShowMessage = "어디로 수송하겠습니까?";
                menuReset3();

                BattleData.Command_01 = 3;
                BattleData.Command_02 = 1;

                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70004");

                BattleData.Unit_List.get(BattleData.Active_Num).setActivate(false);

                // Mobility grows by one only when it is at least Ori_Mobility and below 6.
                // Example: Ori 4 and Mobility 4 give 5; Mobility 6 stays 6; Mobility 3 under Ori 4
                // stays 3.
                if (BattleData.Unit_List.get(BattleData.Active_Num).Mobility >= BattleData.Unit_List.get(BattleData.Active_Num).Ori_Mobility && BattleData.Unit_List.get(BattleData.Active_Num).Mobility < 6) {
                    BattleData.Unit_List.get(BattleData.Active_Num).Mobility++;
                }

                // turnController runs on the calling thread here, not on a worker.
                BattleControl.turnController();
                initMenu();
            }
            // 04. 진공
            else if (_command_01 == 4) {
                // Command 4 sets the codes and locks the menu; the next map tap passes the cell to
                // Unit_GenInfo.
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0004.setIsFocus();

                mShowMessage = "어디로 진공하겠습니까?";
                menuReset3();

                BattleData.Command_01 = 4;
                BattleData.Command_02 = 1;

                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70005");
            }
            // 05. 조사
            else if (_command_01 == 5) {
                // Command 5 resets subcommands 51 and 52 and locks the tabs until one of them is
                // used.
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0005.setIsFocus();

                mButton0501.setIsInit();
                mButton0502.setIsInit();

                BattleData.Command_01 = 5;
                BattleData.Command_02 = 1;

                mShowMessage = "무엇을 하시겠습니까?";

                mButton4001.setIsDisable(true);
                mButton4002.setIsDisable(true);
                mButton4003.setIsDisable(true);
            }
            // 06. 도주
            else if (_command_01 == 6) {
                // Command 6 locks the menu and opens a confirmation popup of kind 6, which
                // returnMessage answers.
                SoundManager.getInstance().play(1101);

                clearMenu();
                mButton0006.setIsFocus();

                menuReset3();

                BattleData.Command_01 = 6;
                BattleData.Command_02 = 1;

                // The popup's title and text come from the language table.
                BattleData.Popup_List.add(new MessagePopup(this, 6, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("70061"), ""+ LanguageManager.getInstance().get("70062")));

                mShowMessage = "무엇을 하시겠습니까?";
            }
            /////////////////////
            /////////////////////
            // 11. 이동.-일반
            else if (_command_01 == 11) {
                // Plain move: Command_02 1, so the next tap runs Unit_Move.
                SoundManager.getInstance().play(1101);

                mButton0102.setIsInit();
                mButton0101.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 1;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70006");
            }
            // 12. 이동.-유인
            else if (_command_01 == 12) {
                // Lure: Command_02 2, so the next tap runs Unit_setLure, and the cells near
                // enemies are highlighted.
                SoundManager.getInstance().play(1104);

                mButton0101.setIsInit();
                mButton0102.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 2;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70007");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 21. 공격.-일반
            else if (_command_01 == 21) {
                // Attack subcommands 21 to 25 set Command_02 1 to 5; each focuses its own button
                // and resets the other four.
                SoundManager.getInstance().play(1104);

                mButton0202.setIsInit();
                mButton0203.setIsInit();
                mButton0204.setIsInit();
                mButton0205.setIsInit();
                mButton0201.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 1;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70008");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 22. 공격.-포위
            else if (_command_01 == 22) {
                // Command_02 2 leads to Unit_CrossFire on the next tap.
                SoundManager.getInstance().play(1104);

                mButton0201.setIsInit();
                mButton0203.setIsInit();
                mButton0204.setIsInit();
                mButton0205.setIsInit();
                mButton0202.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 2;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70008");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 23. 공격.-합동
            else if (_command_01 == 23) {
                // Command_02 3 leads to Unit_Fire, which also receives Fire_List.
                SoundManager.getInstance().play(1104);

                mButton0201.setIsInit();
                mButton0202.setIsInit();
                mButton0204.setIsInit();
                mButton0205.setIsInit();
                mButton0203.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 3;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70009");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 24. 공격.-지원
            else if (_command_01 == 24) {
                // Command_02 4 leads to Unit_Assault.
                SoundManager.getInstance().play(1104);

                mButton0201.setIsInit();
                mButton0202.setIsInit();
                mButton0203.setIsInit();
                mButton0205.setIsInit();
                mButton0204.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 4;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70008");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 25. 공격.-결투
            else if (_command_01 == 25) {
                // Command_02 5 leads to Unit_Duel.
                SoundManager.getInstance().play(1104);

                mButton0201.setIsInit();
                mButton0202.setIsInit();
                mButton0203.setIsInit();
                mButton0204.setIsInit();
                mButton0205.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 5;

                mShowMessage = "무엇을 하시겠습니까?";
                BattleData.mShowMessage = "" + LanguageManager.getInstance().get("70008");

                if (GameControl.QUALTY == false) BattleMapManager.transGuideCellnNearEnemy(BattleData.Unit_List.get(BattleData.Active_Num).Cell_X, BattleData.Unit_List.get(BattleData.Active_Num).Cell_Y, BattleData.Unit_List.get(BattleData.Active_Num).Team);
            }
            // 51. 조사.-상호
            else if (_command_01 == 51) {
                // Command_02 1 leads to Unit_Rescue on the next tap.
                SoundManager.getInstance().play(1104);

                mButton0502.setIsInit();
                mButton0501.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 1;

                mShowMessage = "무엇을 하시겠습니까?";
            }
            // 52. 조사.-책략
            else if (_command_01 == 52) {
                // Command_02 2 leads to Unit_Bribe on the next tap, and an image popup opens as
                // well.
                SoundManager.getInstance().play(1104);

                mButton0501.setIsInit();
                mButton0502.setIsFocus();

                menuReset3();

                BattleData.Command_02 = 2;

                mShowMessage = "무엇을 하시겠습니까?";

                SoundManager.getInstance().play(2105);

                // The image file name is the string Utils.genRandomNumber returns; the popup has
                // kind number -1, so either answer closes it.
                BattleData.Popup_List.add(new ImagePopup(this, -1, 65, 200, 740, 259,
                        ImageManager.loadBitmap("N_Content_Strategy/" + Utils.genRandomNumber(10, 2) + ".png")));
            }
        } catch(Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Every key is consumed and ignored on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Nothing is done on pause.
     */
    public void onPause() {
    }
}
