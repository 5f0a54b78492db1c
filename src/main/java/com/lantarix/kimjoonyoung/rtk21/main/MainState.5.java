package com.lantarix.kimjoonyoung.rtk21.main;

import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.MapMining;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main screen state. It handles taps and swipes on the map panel (0002), the swipe panel (0005)
 * and the menu buttons. Accepted input is throttled through mController_limit.
 */
public class MainState implements IState, ReturnWindow {

    /**
     * One static Timer serves every instance, so the gate-release tasks run on its single
     * background thread, not the caller's thread.
     */
    public static Timer tmpTimer = new Timer();

    SkillEffect Icon_SkillEffect01;
    MapMining gold_MapMining;

    CommandButton01 mButton0001;
    CommandButton01 mButton0002;
    CommandButton01 mButton0003;
    CommandButton01 mButton0004;
    CommandButton01 mButton0005;
    CommandButton01 mButton0006;
    CommandButton01 mButton0007;
    CommandButton01 mButton0008;
    CommandButton01 mButton0009;
    CommandButton01 mButton0010;
    CommandButton01 mButton0011;
    CommandButton01 mButton0012;
    CommandButton01 mButton0013;
    CommandButton01 mButton0014;
    CommandButton01 mButton0015;
    CommandButton01 mButton0016;
    CommandButton01 mButton0017;
    CommandButton01 mButton0018;
    CommandButton01 mButton0019;
    CommandButton01 mButton0020;
    CommonButton04 mButton4001;
    CommonButton04 mButton4002;
    CommonButton04 mButton4003;
    CommonButton04 mButton4004;

    SkillEffect manuke_SkillEffect;


    SkillEffect manuke_SkillEffect3;
    boolean manuke_SkillEffect3_flag = false;


    int view_alert_3 = 0;
    int view_alert_4 = 0;



    int first_x = -1;
    int first_y = -1;
    boolean isListDrag = false;
    int move_degree = 80;


    public void mPanel0005_startControl(int x, int y) {
        isListDrag = false;
        first_x = x;
        first_y = y;
    }
    public void mPanel0005_moveControl(int x, int y) {
        // A drag needs more than 80 px of travel down or right, but only 80 px up or left. Start y
        // 100 with y 181 is a drag; y 180 is not.
        if (first_y - y < move_degree * -1) {
            isListDrag = true;
        } else if (first_y - y >= move_degree  ) {
            isListDrag = true;
        } else if (first_x - x < move_degree * -1) {
            isListDrag = true;
        } else if (first_x - x >= move_degree  ) {
            isListDrag = true;
        }

    }
    public void mPanel0005_stopControl(int x, int y) {
        // A horizontal swipe switches the view. With first_x 300, x 400 gives -100, which is below
        // -80, so the view steps back (-1). x 200 gives 100, so it steps forward (+1). Otherwise a
        // release whose vertical travel stays within [-80, 80) counts as a tap and only plays a
        // sound.
        if (first_x - x < move_degree * -1) {
            mController000_DOWN(x, y, -1);
        } else if (first_x - x >= move_degree  ) {
            mController000_DOWN(x, y, 1);
        } else if (first_y - y >= move_degree * -1 && first_y -y < move_degree) {
            SoundManager.getInstance().play(1101);
        }
        // -1 marks that no touch is in progress.
        first_x = -1;
        first_y = -1;
    }


    /**
     * getTouchMapCity gives 1..41 for a city and 0 for empty map. Only empty-map touches are
     * tested against the two hot zones below.
     */
    public void mPanel0002_startControl(int x, int y) {
        if (!mController_limit) {
            mController_limit = true;
            Temp_Sel_City = 0;
            Temp_Sel_City_Flag = false;
            Temp_Sel_City_Start = false;
            int city = MainUtils.getTouchMapCity(x, y);

            if (city >= 1 && city <= 41) {
                Temp_Sel_City = city;
                Temp_Sel_City_Flag = true;
                Temp_Sel_City_Start = true;
                MainData.map01.SelectMapN(city);
            }

            if (city == 0) {
                if (x >= 405 && x <= 485  && y >= 20 && y <= 70) {
                    String gg = Utils.genRandomNumber(2, 2);
                    // Only the draws "01" and "02" swap the image. Any other value just plays the
                    // sound.
                    if ("02".equals(gg)) {
                        SoundManager.getInstance().play(8001);
                        manuke_SkillEffect.InitFrame();
                        manuke_SkillEffect.GraphicObjectChange(ImageManager.loadBitmap("N_Temp/" + "manuke_" + gg + ".png"));
                    } else if ("01".equals(gg)) {
                        SoundManager.getInstance().play(1101);
                        manuke_SkillEffect.InitFrame();
                        manuke_SkillEffect.GraphicObjectChange(ImageManager.loadBitmap("N_Temp/" + "manuke_" + gg + ".png"));
                    } else {
                        SoundManager.getInstance().play(1101);
                    }

                }
                // Mine hot zone. A finished mine restarts at the current time with a 3600 period.
                // The start time is kept in MainData and written to T1_MINING row 1, so both stay
                // in step with the new MapMining.
                if (x >= 570 && x <= 630 && y >= 230 && y <= 280) {
                    if (gold_MapMining.isComplete) {
                        SkillEffect ttt = new SkillEffect(ImageManager.loadBitmap("N_Temp/" + "explosion_04.png"));
                        ttt.InitSpriteData(157, 229 , 19 , 19 );
                        ttt.SetPosition(518, 145);
                        ttt.isLooped = false;
                        MainData.Skill_List.add(ttt);
                        SoundManager.getInstance().play(6001);
                        manuke_SkillEffect3.GraphicObjectChange(ImageManager.loadBitmap("N_Temp/" + "title_bg_05.png"));
                        manuke_SkillEffect3_flag = true;
                        MainData.gold_MapMining_start_time = System.currentTimeMillis();
                        gold_MapMining = new MapMining(1, 580, 235, 40, 40, 1, "Name", MainData.gold_MapMining_start_time, 3600L, 0, 1, 1);
                        DBHelper dbHelper = new DBHelper();
                        String query = "UPDATE T1_MINING SET PERIOD_TIME = 3600, START_TIME = " + MainData.gold_MapMining_start_time + "  WHERE SN = " + 1;
                        dbHelper.execSQL(query);

                        int Itemgold = Integer.parseInt(Utils.genRandomNumber(100, 3));
                        // A draw of 50 or less adds 500 gold to the selected region. Stats are
                        // reloaded so the display matches the database.
                        if ( Itemgold <= 50 ) {
                            String query1 = "UPDATE T1_CITY_VAR SET GOLD = GOLD + 500 WHERE SN = " + MainData.Sel_Region;
                            dbHelper.execSQL(query1);
                            reloadStats();

                            SkillEffect ttt2 = new SkillEffect(Utils.createTxtImage(100  , 100, 50, 50, "$500"));
                            ttt2.InitSpriteData(100  , 100, 20, 20);
                            ttt2.SetPosition(548, 212);
                            ttt2.isLooped = false;
                            MainData.Skill_List.add(ttt2);
                        } else {

                            SkillEffect ttt2 = new SkillEffect(Utils.createTxtImage(100  , 100, 50, 50, "$0"));
                            ttt2.InitSpriteData(100  , 100, 20, 20);
                            ttt2.SetPosition(548, 212);
                            ttt2.isLooped = false;
                            MainData.Skill_List.add(ttt2);
                        }

                        VibratorManager.getInstance().vibrate(70L);

                    } else {
                        // The mine is not finished yet, so the remaining-time text is shown.
                        SoundManager.getInstance().play(2);
                        SkillEffect ttt = new SkillEffect(Utils.createTxtImage03(100  , 100, 50, 50, gold_MapMining.tmp_time_str + ""));
                        ttt.InitSpriteData(100  , 100, 20, 20);
                        ttt.SetPosition(548, 212);
                        ttt.isLooped = false;
                        MainData.Skill_List.add(ttt);

                    }


                }

            }



            // The release is scheduled on every accepted touch, whether or not anything was hit.
            tmpTimer.schedule( new TimerTask() {
                @Override
                public void run() {
                    mController_limit = false;
                }
            } , mController_limit_time );
        }

    }


    /**
     * The highlight follows the finger. It is selected again on returning to the start city and
     * cleared on leaving it. Inside the 1..41 range, SelectMapN and unSelectMapN are called only
     * when the flag changes.
     */
    public void mPanel0002_moveControl(int x, int y) {
        int city = MainUtils.getTouchMapCity(x, y);
        if (city >= 1 && city <= 41) {
            if (Temp_Sel_City == city) {
                if (!Temp_Sel_City_Flag) {
                    MainData.map01.SelectMapN(city);
                }
                Temp_Sel_City_Flag = true;
            } else {
                if (Temp_Sel_City_Flag) {
                    MainData.map01.unSelectMapN();
                }
                Temp_Sel_City_Flag = false;
            }

        } else {
            Temp_Sel_City_Flag = false;
            MainData.map01.unSelectMapN();
        }

    }
    /**
     * Temp_Sel_City is the city under touch-down, with 0 for none. Temp_Sel_City_Flag tells
     * whether the finger is still over it.
     */
    int Temp_Sel_City = 0;
    boolean Temp_Sel_City_Flag = false;
    boolean Temp_Sel_City_Start = false;
    /**
     * The selection is committed only when the finger lifts over the same city it went down on. It
     * applies only if the user rules that city (count 1) or supervisor mode is on.
     */
    public void mPanel0002_stopControl(int x, int y) {

        if (Temp_Sel_City_Flag) {
            int city = MainUtils.getTouchMapCity(x, y);
            if (city >= 1 && city <= 41) {
                if (Temp_Sel_City == city) {
                    if (Temp_Sel_City_Flag) {
                        // 최종 선택이벤트
                        // 사용자 일경우에만.
                        // 지도상 도시를 클릭하면 해당 지역선택 되도록 ..

                        DBHelper dbHelper = new DBHelper();
                        DBRsBuffer buffer = new DBRsBuffer();
                        String query = "Select Count(*) as CNT from V1_CITY_" + GameControl.LANGUAGE_DB + " where RULER_IS_USER = 1 and SN = " + city;
                        int cnt = 0;
                        buffer = dbHelper.query(query);
                        if (buffer != null) {
                            if (buffer.next()) {
                                cnt = buffer.getInt("CNT");
                            }
                        }
                        buffer.close();
                        if (GameControl.IS_SUPERVISOR || cnt == 1) {
                            if (city != 0) {
                                MainControl.SelectRegion(city);
                                initMenu();
                                reloadStats();
                            }
                        }


                    }
                }
            }
            // When the flag is already false, moveControl has cleared the highlight, and the next
            // startControl resets these fields.
            MainData.map01.unSelectMapN();
            Temp_Sel_City = 0;
            Temp_Sel_City_Flag = false;
            Temp_Sel_City_Start = false;
        }

    }


    boolean isClearTemp = false;
    public void mButton01_DOWN(int itemId) {
        if (!mController_limit) {
            mController_limit = true;
            selectMenu(itemId);
            tmpTimer.schedule( new TimerTask() {
                @Override
                public void run() {
                    mController_limit = false;
                }
            } , mController_limit_time );
        }
    }
    public void menuReset() {
        // Skipped while isClearTemp is set. menuReset2 does the same reset unconditionally.
        if (!isClearTemp) {
            SoundManager.getInstance().play(1101);
            initMenu();
            MainData.mShowMessage = MainData.mShowMessageOrigin;
        }
    }

    public void menuReset2() {
        SoundManager.getInstance().play(1101);
        initMenu();
        MainData.mShowMessage = MainData.mShowMessageOrigin;
    }


    /**
     * gg is the view index 1..4. Exactly one of the four tab buttons ends up selected. Opening
     * view 3 or 4 zeroes its alert counter. Only view 1 rebuilds the menu; any other value only
     * clears it.
     */
    public void mController000_DOWN_V(int gg) {
        if (gg == 1) {
            mButton4001.setIsSelect(true);
            mButton4002.setIsSelect(false);
            mButton4003.setIsSelect(false);
            mButton4004.setIsSelect(false);

            MainData.mShowMessage = MainData.mShowMessageOrigin;
        } else if (gg == 2) {
            mButton4001.setIsSelect(false);
            mButton4002.setIsSelect(true);
            mButton4003.setIsSelect(false);
            mButton4004.setIsSelect(false);


            MainData.mShowMessage = LanguageManager.getInstance().get("60004") + "";
            MainData.mShowMessageHelp = " ";

        } else if (gg == 3) {
            mButton4001.setIsSelect(false);
            mButton4002.setIsSelect(false);
            mButton4003.setIsSelect(true);
            mButton4004.setIsSelect(false);
            view_alert_3 = 0;

            MainData.mShowMessage = LanguageManager.getInstance().get("60005") + "";
            MainData.mShowMessageHelp = " ";

        } else if (gg == 4) {
            mButton4001.setIsSelect(false);
            mButton4002.setIsSelect(false);
            mButton4003.setIsSelect(false);
            mButton4004.setIsSelect(true);
            view_alert_4 = 0;

            MainData.mShowMessage = LanguageManager.getInstance().get("60006") + "";
            MainData.mShowMessageHelp = " ";
        }


        if ( gg == 1 ) {
            clearMenu();
            initMenu();
        } else if (gg == 9) {
            clearMenu();
        } else {
            clearMenu();
        }

    }

    /**
     * Input gate shared by map taps, menu buttons and view switches. It is set when an input is
     * accepted and cleared by a timer task mController_limit_time ms later (100). Any of these
     * inputs inside that window is dropped, even one of a different kind.
     */
    boolean mController_limit = false;
    int mController_limit_time = 100;
    /**
     * gg is -1 or 1, and the view wraps within 1..4: 4 + 1 gives 1, 1 - 1 gives 4.
     */
    public void mController000_DOWN(int x, int y, int gg) {


        if (!mController_limit) {
            mController_limit = true;


            SoundManager.getInstance().play(1102);

            // gg ::: -1 1 ::: left right
            if (MainData.ViewContent + gg > 4) {
                MainData.ViewContent = 1;
            } else if (MainData.ViewContent + gg < 1) {
                MainData.ViewContent = 4;
            } else {
                MainData.ViewContent = MainData.ViewContent + gg;
            }

            mController000_DOWN_V(MainData.ViewContent);

            Icon_SkillEffect01.GraphicObjectChange(ImageManager.loadBitmap("N_NPC/R_Icon_" + Utils.genRandomNumber(4, 2) + ".png"));

            tmpTimer.schedule( new TimerTask() {
                @Override
                public void run() {
                    mController_limit = false;
                }
            } , mController_limit_time );
        }
    }






    /**
     * Clears the menu, returns all twenty command buttons to their initial state, then refreshes
     * stats.
     */
    public void initMenu() {
        clearMenu();

        mButton0001.setIsInit();
        mButton0002.setIsInit();
        mButton0003.setIsInit();
        mButton0004.setIsInit();

        mButton0005.setIsInit();
        mButton0006.setIsInit();
        mButton0007.setIsInit();
        mButton0008.setIsInit();

        mButton0009.setIsInit();
        mButton0010.setIsInit();
        mButton0011.setIsInit();
        mButton0012.setIsInit();

        mButton0013.setIsInit();
        mButton0014.setIsInit();
        mButton0015.setIsInit();
        mButton0016.setIsInit();

        mButton0017.setIsInit();
        mButton0018.setIsInit();
        mButton0019.setIsInit();
        mButton0020.setIsInit();



        reloadStats();
    }

}
