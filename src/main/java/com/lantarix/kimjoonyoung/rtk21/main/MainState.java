package com.lantarix.kimjoonyoung.rtk21.main;

import android.graphics.Bitmap;
import android.util.Log;

import com.lantarix.kimjoonyoung.rtk21.GameActivity;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.MapMining;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;
import java.util.Timer;

/**
 * This screen state serves both as an IState and as a ReturnWindow.
 */
public class MainState implements IState, ReturnWindow
{
    MenuButton mPanel0001;
    MenuButton mMapTab0001;

    MenuButton mPanel0002;
    MenuButton mPanel0003;
    MenuButton mPanel0004;
    MapMining gold_MapMining;

    SkillEffect Icon_SkillEffect01;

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

    MenuButton mPanel0005;
    MenuButton mPanel0006;
    /**
     * These bitmaps are static, so all instances share them, and Destory does not release them.
     */
    public static Bitmap m_bitmap_right_active03;
    public static Bitmap m_bitmap_dev_key;


    /**
     * This is static and created when the class loads, so every MainState instance shares this one
     * Timer. Destory does not touch it.
     */
    public static Timer tmpTimer = new Timer();
    GraphicObject character01;
    GraphicObject icon01, icon02, icon03;

    /**
     * Destory never throws: any exception raised inside the try block, including from
     * pauseProcess, is logged and dropped.
     */
    @Override
    public void Destory() {
        // The flag is cleared before the null check, so it is reset even when no battle thread
        // exists.
        GameActivity.isON = false;

        if(GameActivity.BattleThread_tmp!=null){
            try {
                // These logs run before pauseProcess, so they record the thread's state as it was
                // before being paused.
                Log.e("Error", "isAlive (wait) "+GameActivity.BattleThread_tmp.isAlive());
                Log.e("Error", "isDaemon (wait) "+GameActivity.BattleThread_tmp.isDaemon());
                Log.e("Error", "isInterrupted (wait) "+GameActivity.BattleThread_tmp.isInterrupted());
                Log.e("Error", "isInterrupted (wait) end1_");
                // The thread is only paused here; Destory neither interrupts it nor clears
                // GameActivity.BattleThread_tmp.
                GameActivity.BattleThread_tmp.pauseProcess();
                Log.e("Error", "isInterrupted (wait) end1");

            }catch(Exception e){
                Log.e("Error", e.toString());
            }

        }

    }


    // Animation 관련 속도
    float deltaTime;
    /**
     * This is kept as a long because millisecond wall-clock values exceed the int range.
     */
    long currentTime;


    SkillEffect manuke_SkillEffect;
    SkillEffect manuke_SkillEffect2;
    SkillEffect manuke_SkillEffect3;
    SkillEffect prompt_SkillEffect;

    int _tmp_SuperVisor_inc =0;
    boolean manuke_SkillEffect_flag = false;
    boolean manuke_SkillEffect2_flag = false;
    boolean manuke_SkillEffect3_flag = false;


    int view_alert_3=0;
    int view_alert_4=0;


    boolean mDrawCls	=	false;

    float	currentTime_inc		=	0;

    float	currentTime_amount		=	0;

    /**
     * This holds the wall-clock time in milliseconds at which this state was constructed, until
     * something reassigns it.
     */
    long	_GameTimeUpdate	=	System.currentTimeMillis();
    /**
     * Android pointer IDs are never negative, so -1 cannot match a real pointer.
     */
    int		mPointerId		=	-1;


    boolean isClearTemp	=	false;


    // 터치 되는 속도를 일정하게 조절
    boolean mController_limit		=	false;
    int		mController_limit_time	=	100;


    int	first_x	= -1;
    int	first_y	= -1;

    boolean	isListDrag	= false;

    int	move_degree		= 80;

    int		Temp_Sel_City		= 0;
    boolean	Temp_Sel_City_Flag	= false;
    boolean	Temp_Sel_City_Start	= false;

}
