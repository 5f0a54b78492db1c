package com.lantarix.kimjoonyoung.rtk21.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.MoveEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar03;
import com.lantarix.kimjoonyoung.rtk21.widget.MapMining;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;
import java.util.Random;

/**
 * Main screen state: draws the map, status text, the tab content chosen by MainData.ViewContent
 * and any open popups, and advances their timers on each update while the game is not paused.
 */
public class MainState implements IState, ReturnWindow {

    public static Bitmap m_bitmap_dev_key;

    SkillEffect prompt_SkillEffect;
    SkillEffect manuke_SkillEffect;
    SkillEffect Icon_SkillEffect01;

    MenuButton mPanel0005, mPanel0006;
    MenuButton mMapTab0001;

    public static Bitmap m_bitmap_right_active03;

    boolean mDrawCls = false;

    MapMining gold_MapMining;

    GraphicObject character01;
    GraphicObject icon01;
    GraphicObject icon02;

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

    CommandButton02 mButton0501;
    CommandButton02 mButton0502;
    CommandButton02 mButton0503;
    CommandButton02 mButton0601;
    CommandButton02 mButton0602;
    CommandButton02 mButton0603;
    CommandButton02 mButton0604;
    CommandButton02 mButton0701;
    CommandButton02 mButton0702;
    CommandButton02 mButton0703;
    CommandButton02 mButton0704;
    CommandButton02 mButton0705;
    CommandButton02 mButton0706;
    CommandButton02 mButton0801;
    CommandButton02 mButton0802;
    CommandButton02 mButton0803;
    CommandButton02 mButton0804;
    CommandButton02 mButton0805;
    CommandButton02 mButton0901;
    CommandButton02 mButton0902;
    CommandButton02 mButton0903;
    CommandButton02 mButton0904;
    CommandButton02 mButton0905;
    CommandButton02 mButton0906;
    CommandButton02 mButton1201;
    CommandButton02 mButton1202;
    CommandButton02 mButton1203;
    CommandButton02 mButton1401;
    CommandButton02 mButton1402;
    CommandButton02 mButton1403;
    CommandButton02 mButton1404;
    CommandButton02 mButton1901;
    CommandButton02 mButton1902;
    CommandButton02 mButton1903;
    CommandButton02 mButton2001;
    CommandButton02 mButton2002;
    CommandButton02 mButton2003;
    CommandButton02 mButton2004;
    CommandButton02 mButton2005;
    CommandButton02 mButton2006;
    CommandButton02 mButton2007;
    CommandButton02 mButton2008;

    CommonButton03 mButton3001;
    CommonButton03 mButton3002;
    CommonButton03 mButton3003;
    CommonButton03 mButton3004;
    CommonButton03 mButton3005;

    CommonButton04 mButton4001;
    CommonButton04 mButton4002;
    CommonButton04 mButton4003;
    CommonButton04 mButton4004;

    CommandButton01 mButton9001;
    CommandButton01 mButton9002;
    CommandButton01 mButton9003;

    GaugeBar01 mGaugeBar001;
    GaugeBar01 mGaugeBar002;
    GaugeBar01 mGaugeBar003;
    GaugeBar01 mGaugeBar004;
    GaugeBar01 mGaugeBar005;
    GaugeBar01 mGaugeBar006;
    GaugeBar01 mGaugeBar007;
    GaugeBar01 mGaugeBar008;
    GaugeBar01 mGaugeBar009;
    GaugeBar01 mGaugeBar010;
    GaugeBar01 mGaugeBar011;
    GaugeBar01 mGaugeBar012;
    GaugeBar01 mGaugeBar013;
    GaugeBar01 mGaugeBar014;
    GaugeBar01 mGaugeBar015;

    /**
     * Badge counts for the third and fourth right-hand tabs. A badge is drawn only while its count
     * is above zero.
     */
    int view_alert_3 = 0;
    int view_alert_4 = 0;

    float currentTime_inc = 0.0f;
    float currentTime_amount = 0.0f;

    long currentTime;
    float deltaTime;


    public void playBGM() {
        BGMManager bgm = BGMManager.getInstance();

        Random rand = new Random();
        // nextInt(3) yields 0 to 2, so the looped track id is 2001, 2002 or 2003.
        int rand_value = rand.nextInt(3) + 2001;
        bgm.playLooped(rand_value);
    }

    /**
     * One timestamp is passed to every Update call in a tick, so all effects and gauges advance
     * against the same time.
     */
    long _GameTimeUpdate = System.currentTimeMillis();


    public void onResume() {
        Schedule_Refresh3();
        Schedule_Refresh4();
        // Runs after both schedule refreshes and uses the current ViewContent.
        mController000_DOWN_V(MainData.ViewContent);

        playBGM();
    }


    @Override
    public void Render(Canvas canvas) {

        // Until mDrawCls is set, nothing is drawn and the frame timer is left untouched.
        if (mDrawCls == false) return;

        // Seconds since the previous Render call. currentTime starts at 0, so the first value
        // after startup is not a real frame interval.
        deltaTime = (System.nanoTime() - currentTime) / 1000000000f;
        currentTime = System.nanoTime();

        // average the frame rate over 100 frames while no popup is open
        if(MainData.Popup_List.size() == 0) {
            // While a popup is open, neither the count nor the sum changes, so sampling resumes
            // where it left off.
            currentTime_inc = currentTime_inc + 1f;
            if(currentTime_inc >= 100f) {
                // The average is kept only when it is strictly between 20 and 70; otherwise the
                // previous GameFPS stays. For example, 99 samples at 1/30 s sum to 2970, and
                // floor(29.7) gives 29. An infinite sample from a zero deltaTime pushes the
                // average past the upper bound, so it is rejected.
                if((float) Math.floor(currentTime_amount/100.0f) > 20f && (float) Math.floor(currentTime_amount/100.0f) < 70f) {
                    MainData.GameFPS = (float) Math.floor(currentTime_amount/100.0f);
                }
                currentTime_amount = 0f;
                currentTime_inc = 0f;
            }
            else {
                currentTime_amount = currentTime_amount + (1f / deltaTime);
            }
        }

        // Draw order is layer order: each later call paints over the earlier ones.
        MainData.background01.Draw(canvas);
        canvas.drawText(MainData.Date_Str, 289, 44, ResourceManager.MainDateString);
        MainData.map01.Draw(canvas);
        mMapTab0001.draw(canvas);
        canvas.drawText(MainData.City_Name, 745, 52, ResourceManager.MainString05);
        canvas.drawText(MainData.Ruler_Name, 745, 97, ResourceManager.MainString05);
        canvas.drawText(MainData.Governor_Name, 745, 142, ResourceManager.MainString05);

        mGaugeBar013.draw(canvas);
        mGaugeBar014.draw(canvas);
        mGaugeBar015.draw(canvas);

        character01.Draw(canvas);
        icon01.Draw(canvas);

        if(GameControl.IS_SUPERVISOR) {
            canvas.drawBitmap(m_bitmap_dev_key, 0, 670, null);
        }


        // The prompt effect is hidden whenever a popup is open, but it is still updated.
        if(MainData.Popup_List.size() < 1) {
            prompt_SkillEffect.Draw(canvas);
        }

        manuke_SkillEffect.Draw(canvas);

        gold_MapMining.draw(canvas);

        canvas.drawText(MainData.mShowMessage, 660, 589, ResourceManager.MainString02);
        canvas.drawText(MainData.mShowMessageHelp, 660, 629, ResourceManager.MainString02);

        mPanel0005.draw(canvas);

        mButton4001.draw(canvas);
        mButton4002.draw(canvas);
        mButton4003.draw(canvas);
        mButton4004.draw(canvas);

        //화면 오른쪽 3번째 자리에 있는 알람표시
        if (view_alert_3 > 0) {
            canvas.drawBitmap(m_bitmap_right_active03, 932, 162, null);
            canvas.drawText(view_alert_3 + "", 948, 186, ResourceManager.TabText03);
        }

        //화면 오른쪽 4번째 자리에 있는 알람표시
        if (view_alert_4 > 0) {
            // Same badge bitmap as the third slot, drawn 100 px further right.
            canvas.drawBitmap(m_bitmap_right_active03, 1032, 162, null);
            canvas.drawText(view_alert_4 + "", 1048, 186, ResourceManager.TabText03);
        }


        // Only one tab's content is drawn. A ViewContent outside 1 to 4 shows none of them.
        if (MainData.ViewContent == 1) {
            mButton0001.draw(canvas);

            mButton0002.draw(canvas);

            mButton0003.draw(canvas);

            mButton0004.draw(canvas);

            mButton0005.draw(canvas);
            mButton0006.draw(canvas);

            mButton0007.draw(canvas);
            mButton0008.draw(canvas);

            mButton0009.draw(canvas);
            mButton0010.draw(canvas);

            mButton0011.draw(canvas);
            mButton0012.draw(canvas);

            mButton0013.draw(canvas);
            mButton0014.draw(canvas);

            mButton0015.draw(canvas);
            mButton0016.draw(canvas);

            mButton0017.draw(canvas);
            mButton0018.draw(canvas);

            mButton0019.draw(canvas);
            mButton0020.draw(canvas);


            mButton0501.draw(canvas);
            mButton0502.draw(canvas);
            mButton0503.draw(canvas);

            mButton0601.draw(canvas);
            mButton0602.draw(canvas);
            mButton0603.draw(canvas);
            mButton0604.draw(canvas);


            mButton0701.draw(canvas);
            mButton0702.draw(canvas);
            mButton0703.draw(canvas);
            mButton0704.draw(canvas);
            mButton0705.draw(canvas);
            mButton0706.draw(canvas);

            mButton0801.draw(canvas);
            mButton0802.draw(canvas);
            mButton0803.draw(canvas);
            mButton0804.draw(canvas);
            mButton0805.draw(canvas);


            mButton0901.draw(canvas);
            mButton0902.draw(canvas);
            mButton0903.draw(canvas);
            mButton0904.draw(canvas);
            mButton0905.draw(canvas);
            mButton0906.draw(canvas);

            mButton1201.draw(canvas);
            mButton1202.draw(canvas);
            mButton1203.draw(canvas);

            mButton1401.draw(canvas);
            mButton1402.draw(canvas);
            mButton1403.draw(canvas);
            mButton1404.draw(canvas);


            mButton1901.draw(canvas);
            mButton1902.draw(canvas);
            mButton1903.draw(canvas);


            mButton2001.draw(canvas);
            mButton2002.draw(canvas);
            mButton2003.draw(canvas);
            mButton2004.draw(canvas);
            mButton2005.draw(canvas);
            mButton2006.draw(canvas);
            mButton2007.draw(canvas);
            mButton2008.draw(canvas);

        } else if (MainData.ViewContent == 2) {


            mGaugeBar001.draw(canvas);
            mGaugeBar002.draw(canvas);
            mGaugeBar003.draw(canvas);
            mGaugeBar004.draw(canvas);
            mGaugeBar005.draw(canvas);
            mGaugeBar006.draw(canvas);
            mGaugeBar007.draw(canvas);
            mGaugeBar008.draw(canvas);
            mGaugeBar009.draw(canvas);
            mGaugeBar010.draw(canvas);
            mGaugeBar011.draw(canvas);
            mGaugeBar012.draw(canvas);

            icon02.Draw(canvas);

        } else if (MainData.ViewContent == 3) {

            Icon_SkillEffect01.Draw(canvas);

            for (GaugeBar03 temp : MainData.Schedule_List3) {
                temp.draw(canvas);
            }

        } else if (MainData.ViewContent == 4) {
            mButton3001.draw(canvas);
            mButton3002.draw(canvas);
            mButton3003.draw(canvas);
            mButton3004.draw(canvas);
            mButton3005.draw(canvas);

            for (GaugeBar03 temp : MainData.Schedule_List4) {
                temp.draw(canvas);
            }
        }


        for (MoveEffect temp : MainData.Move_List) {
            temp.Draw(canvas);
        }

        for (SkillEffect temp : MainData.Skill_List) {
            temp.Draw(canvas);
        }

        // 9002 is drawn after 9003, so it sits on top where the two overlap.
        mButton9001.draw(canvas);
        mButton9003.draw(canvas);
        mButton9002.draw(canvas);

        mPanel0006.draw(canvas);

        //팝업창
        for (CommonPopup temp : MainData.Popup_List) {
            // Popups are drawn last so they cover everything else, with later list entries on top.
            temp.Draw(canvas);
        }


    }

    @Override
    public void Update() {

        // Refreshed before the mDrawCls check, so the timestamp stays current even on ticks that
        // do nothing else.
        _GameTimeUpdate = System.currentTimeMillis();

        if (mDrawCls == false) return;

        // While paused, nothing advances, but Render keeps drawing the last state.
        if (!MainData.pause) {

            MainData.map01.Update(_GameTimeUpdate);

            prompt_SkillEffect.Update(_GameTimeUpdate);
            manuke_SkillEffect.Update(_GameTimeUpdate);

            gold_MapMining.update(_GameTimeUpdate);

            Icon_SkillEffect01.Update(_GameTimeUpdate);

            // Walking backwards means removing entry i does not shift the entries still to be
            // visited.
            for (int i = MainData.Skill_List.size()-1; i >= 0; i--) {
                MainData.Skill_List.get(i).Update(_GameTimeUpdate);

                // This condition reduces to isLooped == false && m_isLooped == true. An effect
                // with both flags false stays in the list.
                if(MainData.Skill_List.get(i).isLooped == false && !(MainData.Skill_List.get(i).isLooped == false && MainData.Skill_List.get(i).m_isLooped == false)) {
                    MainData.Skill_List.remove(i);
                }
            }

            for (int i = MainData.Move_List.size()-1; i >= 0; i--) {
                MainData.Move_List.get(i).Update(_GameTimeUpdate);

                if(MainData.Move_List.get(i).isLooped == false && !(MainData.Move_List.get(i).isLooped == false && MainData.Move_List.get(i).m_isLooped == false)) {
                    MainData.Move_List.remove(i);
                }
            }

            for (int i = MainData.Popup_List.size()-1; i >= 0; i--) {
                MainData.Popup_List.get(i).Update(_GameTimeUpdate);
            }


            mGaugeBar013.update(_GameTimeUpdate);
            mGaugeBar014.update(_GameTimeUpdate);
            mGaugeBar015.update(_GameTimeUpdate);

            mGaugeBar001.update(_GameTimeUpdate);
            mGaugeBar002.update(_GameTimeUpdate);
            mGaugeBar003.update(_GameTimeUpdate);
            mGaugeBar004.update(_GameTimeUpdate);
            mGaugeBar005.update(_GameTimeUpdate);
            mGaugeBar006.update(_GameTimeUpdate);
            mGaugeBar007.update(_GameTimeUpdate);
            mGaugeBar008.update(_GameTimeUpdate);
            mGaugeBar009.update(_GameTimeUpdate);
            mGaugeBar010.update(_GameTimeUpdate);
            mGaugeBar011.update(_GameTimeUpdate);
            mGaugeBar012.update(_GameTimeUpdate);

            for (int i = MainData.Schedule_List3.size()-1; i >= 0; i--) {
                MainData.Schedule_List3.get(i).update(_GameTimeUpdate);

                // isComplete_Once is cleared before Schedule_Complete3 runs, so each completion
                // with mStatus 1 is handled once. The index i and mSn are passed together. Because
                // the walk is backwards, an entry removed at i would not shift the entries still
                // to be visited.
                if(MainData.Schedule_List3.get(i).isComplete_Once && MainData.Schedule_List3.get(i).mStatus == 1) {
                    MainData.Schedule_List3.get(i).isComplete_Once = false;
                    Schedule_Complete3(i, MainData.Schedule_List3.get(i).mSn);


                }
            }
            // Same once-only completion handling, applied to the fourth tab's schedules.
            for (int i = MainData.Schedule_List4.size()-1; i >= 0; i--) {
                MainData.Schedule_List4.get(i).update(_GameTimeUpdate);

                if(MainData.Schedule_List4.get(i).isComplete_Once && MainData.Schedule_List4.get(i).mStatus == 1) {
                    MainData.Schedule_List4.get(i).isComplete_Once = false;
                    Schedule_Complete4(i, MainData.Schedule_List4.get(i).mSn);


                }
            }

        }

    }

}
