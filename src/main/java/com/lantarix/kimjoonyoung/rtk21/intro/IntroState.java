/*
 * Runs the loading screen: Init loads the intro backgrounds, builds a progress gauge, initialises
 * shared resources and settings, then sets the gauge to full and enables drawing. Each frame,
 * Update advances the gauge and effects, and Render paints the backgrounds, gauge, localized
 * texts, version labels, effects and popups. Once the gauge reports completion, a single timer
 * task switches the game view to the start state after half a second. Key and touch input is
 * swallowed while this state is active.
 */
package com.lantarix.kimjoonyoung.rtk21.intro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.start.StartData;
import com.lantarix.kimjoonyoung.rtk21.start.StartState;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar04;

import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class IntroState implements IState, ReturnWindow {

	/**
	 * Shared static timer; the switch to the start state runs on its thread, not on the thread
	 * calling Update.
	 */
	public static Timer tmpTimer = new Timer();

	/**
	 * Static bitmaps outlive the state instance, so later Init calls reuse the ones already
	 * loaded.
	 */
	public static Bitmap mBackground_01;
	public static Bitmap mBackground_02;
	public static Bitmap mBox01;
	public static Bitmap mMark01;
	public static Bitmap mLogo01;

	GaugeBar04 mGauge001;
	boolean mDrawCls = false;
	String text_01 = LanguageManager.getInstance().get("1001");
	String text_02 = LanguageManager.getInstance().get("1002");
	String Str_SW_Ver = GameControl.VERSION;
	String Str_DB_Ver = "DB Ver. 347";
	/**
	 * Shows "-1" until Init replaces it with the real language entry count.
	 */
	String Str_Lang_Ver = "Language Ver. "+-1;

	/**
	 * Baseline for the next line of the multi-line text; Render resets it every frame.
	 */
	int tmp_y = 645;

	/**
	 * Set at the end of Init; Update only drives the gauge once this is true.
	 */
	boolean start_exec = false;
	/**
	 * Guards the transition so it is scheduled once, even though mIsComplete stays true on later
	 * frames.
	 */
	boolean first_exec = false;
	long _GameTimeUpdate = System.currentTimeMillis();
	long _GameTimeUpdateAsync = System.currentTimeMillis();

	@Override
	public void Init() {
		IntroData.init();
		
	    GameControl.Game_Step = 101;
		BGMManager bgm = BGMManager.getInstance();
		if(bgm.isPlaying()) {
			bgm.stop();	
		}

		// Null checks load each background only the first time any IntroState is initialised.
		if(mBackground_01 == null) {
			mBackground_01 = ImageManager.loadBitmap2("N_Background/intro_01.jpg");
		}
		if(mBackground_02 == null) {
			mBackground_02 = ImageManager.loadBitmap2("N_Background/intro_02.png");
		}	

        // 게이지바 메인 부분 
		mGauge001 =  new GaugeBar04(
			1,
			470,//x
			640 - 70,//y
            340,//long
            28,//my
            100,//max
            true,//isGoLtoR
            2.0F,//1초에 오르는 프레임수
            true,//isAni
            ImageManager.loadBitmap("N_Common/gaugebar_01.png"),//기본 배경
            ImageManager.loadBitmap("N_Common/gaugebar_01.png"),//메인 프건트 배경
            ImageManager.loadBitmap("N_Common/gaugebar_01.png")//텍스트
		);
		
		// The gauge starts at 0 and is set to 100 only after ResourceManager.init returns, so
		// completion follows resource loading.
		mGauge001.change(0);

		ResourceManager.init();
		mGauge001.change(100);
		GameControl.getDB_P1_SETTING();
		GameControl.getDB_T1_SETTING();

		// Fetched again after the settings load, so the labels reflect LanguageManager's state now
		// rather than at construction.
		text_01 = LanguageManager.getInstance().get("1001");
		text_02 = LanguageManager.getInstance().get("1002");
		Str_Lang_Ver = "Language Ver. "+LanguageManager.getInstance().getCount();

		start_exec = true;
		// Set last: Render and Update do nothing until the bitmaps and gauge exist.
		mDrawCls = true;
		
	}

	@Override
	public void Render(Canvas c) {
		// Skips drawing before Init finishes, when the gauge is still null.
		if(!mDrawCls) return ;
		c.drawBitmap(mBackground_01,0,0,null);
		c.drawBitmap(mBackground_02,0,0,null);

		mGauge001.draw(c);

        c.drawText(text_01, 630, 640 - 60, ResourceManager.IntroString01);
		tmp_y = 640 + 5;		
		if(text_02 != null) {
			StringTokenizer st = new StringTokenizer(text_02, "|");
			while(st.hasMoreTokens()) {
				String tmpLabel_01 = "" + st.nextToken();
				c.drawText(tmpLabel_01, 260, tmp_y, ResourceManager.IntroString02);
				tmp_y += 32;
			}
		}

		// The three version labels share x 1160 and are stacked 30 px apart.
		c.drawText(Str_SW_Ver, 1280-120, 40, ResourceManager.IntroString03);
		c.drawText(Str_DB_Ver, 1280-120, 70, ResourceManager.IntroString03);
		c.drawText(Str_Lang_Ver, 1280-120, 100, ResourceManager.IntroString03);

		for(SkillEffect se:IntroData.Skill_List) {
			se.Draw(c);
		}
		for(CommonPopup cp:IntroData.Popup_List) {
			cp.Draw(c);
		}
	}

	@Override
	public void Update() {
		if(!mDrawCls) return ;
		_GameTimeUpdate = System.currentTimeMillis();
		if( start_exec ) {
			mGauge001.update(_GameTimeUpdate);
			// Poll for the gauge reaching its target; the task is delayed 500 ms and then replaces
			// this state.
			if(mGauge001.mIsComplete) {
				if(!first_exec) {
					first_exec = true;
					tmpTimer.schedule(new TimerTask(){
						public void run() { 
							StartData.init();
							AppManager.getInstance().getGameView().ChangeGameState( new StartState() );
						}
					},500L);
				}
			}
		}
		// Walks backwards so removing an entry does not shift the indexes still to be visited.
		for(int i=IntroData.Skill_List.size()-1;i>=0;i--) {
			IntroData.Skill_List.get(i).Update(_GameTimeUpdate);
			// An effect is removed only when isLooped is false and m_isLooped is true.
			if(IntroData.Skill_List.get(i).isLooped == false) {
				if(IntroData.Skill_List.get(i).isLooped == true || IntroData.Skill_List.get(i).m_isLooped == true) {
					IntroData.Skill_List.remove(i);
				}
			}
		}
		for(int i=IntroData.Popup_List.size()-1;i>=0;i--) {
			IntroData.Popup_List.get(i).Update(_GameTimeUpdate);
		}
	}

	@Override
	public void UpdateAsync() {
		_GameTimeUpdateAsync = System.currentTimeMillis();
	}

	@Override
	public void Destory() {
		
	}

	/**
	 * Returns true for every key without acting on it, so input is consumed during loading.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed the same way and ignored.
		return true;
	}

	@Override
	public void returnMessage(int nxtPosition, int mSN) {
	}

}
