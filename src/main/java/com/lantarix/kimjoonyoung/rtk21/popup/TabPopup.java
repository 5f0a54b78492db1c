/*
 * Settings popup drawn as a dimmed full-screen overlay holding a panel of on/off switches, a close
 * button, version text and a drop-down list of five languages. The constructor copies the current
 * GameControl flags into the switches. Pressing a switch flips it at once, updates the matching
 * GameControl flag and writes it to the P1_SETTING row with SN 1. The close button acts on release
 * and reports to the parent ReturnWindow. Picking a language pushes a confirmation MessagePopup
 * onto the current step's popup list, and its answer comes back through returnMessage, which
 * reloads the language and restarts at IntroState.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleData;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.intro.IntroState;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.scenario.ScenarioData;
import com.lantarix.kimjoonyoung.rtk21.start.StartData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonToggleButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves both as the popup and as the ReturnWindow of the confirmation MessagePopup it creates, so
 * the answer to that confirmation arrives in returnMessage with proc code 1.
 */
public class TabPopup implements CommonPopup, ReturnWindow {
	/**
	 * Static, so every TabPopup schedules its debounce resets on the same timer thread; those
	 * tasks run off the touch thread, which is why mButton_limit is volatile.
	 */
	public static Timer tmpTimer = new Timer();
	private boolean mIsDraw = false; // 그림 그리기

	/**
	 * Passed back unchanged to the parent in mButton03_DOWN, so the parent can tell which of its
	 * popups was closed.
	 */
	int mProc_code = 0; // 메세지 처리

	// 버전정보 표시용 스트링
	String Str_SW_Ver = GameControl.VERSION;
	/**
	 * A fixed literal; unlike Str_Lang_Ver it is not recomputed in the constructor.
	 */
	String Str_DB_Ver = "DB Ver. 347";
	String Str_Lang_Ver = "Language Ver. -1";

	/**
	 * Labels are looked up once, when the object is created, so they keep the language that was
	 * active then; after a reload, only a newly created popup shows the new text.
	 */
	String text_01 = LanguageManager.getInstance().get("3001");
	String text_02 = LanguageManager.getInstance().get("3002");
	String text_03 = LanguageManager.getInstance().get("3003");
	String text_04 = LanguageManager.getInstance().get("3004");
	String text_05 = LanguageManager.getInstance().get("3005");
	String text_06 = LanguageManager.getInstance().get("3006");
	String text_07 = LanguageManager.getInstance().get("3007");

	/**
	 * Draw returns without painting until it has been called tmp_delay_Limit times, and
	 * onTouchEvent ignores every event until then; with a limit of 5 the sixth Draw call is the
	 * first to paint.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;

	/**
	 * Pointer id of the event being handled; a button records it on press so the matching move or
	 * release is applied only to the button that pointer pressed.
	 */
	int mPointerId = -1;
	/**
	 * isClearTemp is true when the current touch landed on the language selector or one of its
	 * options; isClearTemp2 is true while the option list is expanded. While the list is open,
	 * presses never reach the switches or the close button.
	 */
	boolean isClearTemp = false;
	boolean isClearTemp2 = false;
	
	/**
	 * Debounce flag shared by every button handler. It is set when a handler runs and cleared by a
	 * tmpTimer task mButton_limit_time milliseconds later, so if BGM is toggled and a language is
	 * picked 50 ms later, the language pick is ignored.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;
	
	/**
	 * Language index waiting for confirmation, set in mButton10_DOWN and applied in returnMessage:
	 * 1 ko, 2 en, 3 cn, 4 tw, 5 ja.
	 */
	int _tmp_lang = 1;
	
	/**
	 * Receives returnMessage(mProc_code, 1) when the close button is released.
	 */
	ReturnWindow mParentWindow;

	// 설정 팝업 생성
	public TabPopup(ReturnWindow parent, int intProc) {
		// 기본 값 정하기
		mParentWindow = parent;

		mProc_code = intProc;

		// 기본 팝업 설정 변수
		this.mX = 0;
		// mX and mY are zero while the buttons below are built, so their coordinates are
		// effectively absolute; the panel is 487x720.
		this.mY = 0;
		this.mWidth = 487;
		this.mHeight = 720;

		this.mBitmap = ImageManager
				.loadBitmap("N_Common/tab01_04.png");
		this.mBitmap_Disable = ImageManager
				.loadBitmap("N_Common/popup_bg.png");

		// Close button. Unlike the switches, it only fires when released inside its bounds,
		// through the ACTION_UP and ACTION_POINTER_UP paths.
		mButton03 = new CommonButton(	3, 
				this.mX+468, this.mY+270, 
				90, 160, 
				90, 50, 
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0, 
				ImageManager.loadBitmap("N_Common/menu12_01.png"), ImageManager.loadBitmap("N_Common/menu12_02.png"), ImageManager.loadBitmap("N_Common/menu12_03.png"));

		// 스위치 버튼
		mButton01 = new CommonToggleButton(
				1,
				this.mX + 25, this.mY + 150, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		// Like mButton01, each switch sits in a two-column grid at x 25 or 230 and rows y 150,
		// 300, 450 and 610; its id matches the mButtonNN_DOWN handler it triggers.
		mButton02 = new CommonToggleButton(
				2,
				this.mX + 230, this.mY + 150, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton04 = new CommonToggleButton(
				4,
				this.mX + 25, this.mY + 300, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton05 = new CommonToggleButton(
				5,
				this.mX + 230, this.mY + 300, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton06 = new CommonToggleButton(
				6,
				this.mX + 25, this.mY + 450, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton07 = new CommonToggleButton(
				7,
				this.mX + 230, this.mY + 450, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton08 = new CommonToggleButton(
				8,
				this.mX + 25, this.mY + 610, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		mButton09 = new CommonToggleButton(
				9,
				this.mX + 230, this.mY + 610, 180, 80, 0, 0,
				ImageManager
						.loadBitmap("N_Common/menu20_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu20_03.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_01.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_02.png"),
				ImageManager
						.loadBitmap("N_Common/menu21_03.png"));

		//선택옵션
		mButton0900 = new CommandButton04(
				38, 
				250, 308, 200, 60, "한국어", 
				ImageManager.loadBitmap("N_Common/menu34_01.png"), 
				ImageManager.loadBitmap("N_Common/menu34_02.png"), 
				ImageManager.loadBitmap("N_Common/menu34_03.png"));
		
		// Options stack below the selector at y 366, 420, 474, 528 and 582, each 54 px tall, so
		// each one starts where the previous one ends (366 + 54 = 420).
		mButton0901 = new CommandButton04(
				39, 
				250, 366, 200, 54, "한국어", 
				ImageManager.loadBitmap("N_Common/menu35_01.png"), 
				ImageManager.loadBitmap("N_Common/menu35_02.png"), 
				ImageManager.loadBitmap("N_Common/menu35_03.png"));
		mButton0902 = new CommandButton04(
				40, 
				250, 420, 200, 54, "English", 
				ImageManager.loadBitmap("N_Common/menu35_01.png"), 
				ImageManager.loadBitmap("N_Common/menu35_02.png"), 
				ImageManager.loadBitmap("N_Common/menu35_03.png"));
		
		mButton0903 = new CommandButton04(
				41, 
				250, 474, 200, 54, "简体中文", 
				ImageManager.loadBitmap("N_Common/menu35_01.png"), 
				ImageManager.loadBitmap("N_Common/menu35_02.png"), 
				ImageManager.loadBitmap("N_Common/menu35_03.png"));
		
		mButton0904 = new CommandButton04(
				42, 
				250, 528, 200, 54, "繁體中文", 
				ImageManager.loadBitmap("N_Common/menu35_01.png"), 
				ImageManager.loadBitmap("N_Common/menu35_02.png"), 
				ImageManager.loadBitmap("N_Common/menu35_03.png"));
		
		mButton0905 = new CommandButton04(
				43, 
				250, 582, 200, 54, "日本語", 
				ImageManager.loadBitmap("N_Common/menu35_01.png"), 
				ImageManager.loadBitmap("N_Common/menu35_02.png"), 
				ImageManager.loadBitmap("N_Common/menu35_03.png"));
		
		// Uses the same rectangle as mButton0901; it is cleared and reinitialised together with
		// the options.
		mButton0909 = new CommandButton04(
				49, 
				250, 366, 200, 54, "", 
				ImageManager.loadBitmap("N_Common/menu34_Scrollbar.png"), 
				ImageManager.loadBitmap("N_Common/menu34_Scrollbar.png"), 
				ImageManager.loadBitmap("N_Common/menu34_Scrollbar.png"));
		//초기화
		mButton0900.setIsClear();
		mButton0901.setIsClear();
		mButton0902.setIsClear();
		mButton0903.setIsClear();
		mButton0904.setIsClear();
		mButton0905.setIsClear();
		
		mButton0909.setIsClear();
		
		// Same sequence as initMenu: every language button is cleared, then only the selector is
		// reinitialised.
		mButton0900.setIsInit();
		
		//언어 버전 정보 처리
		Str_Lang_Ver = "Language Ver. " + LanguageManager.getInstance().getCount();
		//현재 언어 표시
		if("ko".equals(LanguageManager.getInstance().Lang)){//한국어
			// The selector caption follows LanguageManager.Lang; any code other than ko, en, cn,
			// tw or ja shows English, the same fallback used by the reloads in mButton05_DOWN and
			// returnMessage.
			mButton0900.mViewValue = "한국어";
		}else if("en".equals(LanguageManager.getInstance().Lang)){//영어
			mButton0900.mViewValue = "English";
		}else if("cn".equals(LanguageManager.getInstance().Lang)){//중국어간체
			mButton0900.mViewValue = "简体中文";
		}else if("tw".equals(LanguageManager.getInstance().Lang)){//중국어번체
			mButton0900.mViewValue = "繁體中文";
		}else if("ja".equals(LanguageManager.getInstance().Lang)){//일본어
			mButton0900.mViewValue = "日本語";
		}else{
			mButton0900.mViewValue = "English";
		}
		//미지원 항목 비활성화
		mButton05.setIsDisable(true);
		mButton07.setIsDisable(true);
		
		
		icon01 = new GraphicObject(ImageManager.loadBitmap("N_Common/menu34_04.png"));
		icon01.SetPosition(250, 308);
		
		// -- 여기서부터 세팅값 받아옴
		// BGM
		if (GameControl.BACKGROUND_MUSIC) {
			// The switches mirror the GameControl flags only at creation; the popup never re-reads
			// them, so a change made elsewhere while it is open is not shown.
			mButton01.mIsSwitch = true;
		} else {
			mButton01.mIsSwitch = false;
		}
		// Sound EFfect
		if (GameControl.SOUND_EFFECT) {
			mButton02.mIsSwitch = true;
		} else {
			mButton02.mIsSwitch = false;
		}
		// 진동
		if (GameControl.VIBRATOR_EFFECT) {
			mButton04.mIsSwitch = true;
		} else {
			mButton04.mIsSwitch = false;
		}
		// 언어별
		if (GameControl.LANGUAGE == 1) {
			// The language switch is on only when GameControl.LANGUAGE is 1; any other index, such
			// as 2, shows it off.
			mButton05.mIsSwitch = true;
		} else {
			mButton05.mIsSwitch = false;
		}
		// 퀄리티별
		if (GameControl.QUALTY) {
			mButton06.mIsSwitch = true;
		} else {
			mButton06.mIsSwitch = false;
		}
		//계정 탈퇴
		mButton08.setIsDisable(true);
		
		//언어별 Lv 유지 설정
		mButton09.mIsSwitch = false;
		// Switch 9 is forced off and disabled whatever the stored settings say.
		mButton09.setIsDisable(true);

		// Set last, so Draw returns immediately until every button and bitmap exists.
		mIsDraw = true;
	}

	// 이동 핸들러
	public void Move(int x, int y) {
		// Only the panel bitmap and the text Draw places relative to mX/mY move; the buttons keep
		// the positions given in the constructor.
		this.mX = x;
		this.mY = y;
	}

	/**
	 * Init and Update do nothing; state is built in the constructor and changes only through the
	 * touch handlers.
	 */
	@Override
	public void Init() {}

	@Override
	public void Update(long timer) {}

	@Override
	public void Draw(Canvas canvas) {
		if (mIsDraw == false) {
			return;
		}
		// The delay counter advances only here, so touches stay blocked until enough frames have
		// been drawn.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
			return;
		}
		// 채우기 (N회)
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight,
				ResourceManager.paint_messagebox_disable);
		// 팝업창 그리기
		canvas.drawBitmap(this.mBitmap, this.mX, this.mY, null);
		canvas.drawText(text_01, this.mX + 15, this.mY + 20 + 35,
				ResourceManager.MenuString10);
		
		// 배경음
		canvas.drawText(text_02, this.mX + 40 + 75, this.mY + 130 + 10,
				ResourceManager.MainString03);
		// 효과음
		canvas.drawText(text_03, this.mX + 35 + 285, this.mY + 130 + 10,
				ResourceManager.MainString03);
		// 진동
		canvas.drawText(text_04, this.mX + 40 + 75, this.mY + 280 + 10,
				ResourceManager.MainString03);
		// 언어별
		canvas.drawText(text_05, this.mX + 20 + 300, this.mY + 280 + 10,
				ResourceManager.MainString03);
		// 화질
		canvas.drawText(text_06, this.mX + 40 + 75, this.mY + 430 + 10,
				ResourceManager.MainString03);
		// 계정탈퇴
		canvas.drawText(text_07, this.mX + 40 + 280, this.mY + 430 + 10,
				ResourceManager.MainString03);

		// 버전 정보
		canvas.drawText(Str_SW_Ver, 	this.mX + 460, 		this.mY + 610 + 32, ResourceManager.IntroString03);
		// The version lines sit 30 px apart, at 642, 672 and 702 below mY.
		canvas.drawText(Str_DB_Ver, 	this.mX + 460, 		this.mY + 610 + 32 + 30, 	ResourceManager.IntroString03);
		canvas.drawText(Str_Lang_Ver, 	this.mX + 460, 	this.mY + 610 + 32 + 30 + 30, ResourceManager.IntroString03);

		// 버튼 그리기
		mButton01.draw(canvas);
		mButton02.draw(canvas);
		mButton03.draw(canvas);
		mButton04.draw(canvas);
		mButton06.draw(canvas);
		mButton07.draw(canvas);
		
		// 언어값 선택옵션
		mButton0905.draw(canvas);
		// Options are painted bottom-up and the selector after them, so the selector (308 + 60 =
		// 368) stays on top where it overlaps the first option starting at 366.
		mButton0904.draw(canvas);
		mButton0903.draw(canvas);
		mButton0902.draw(canvas);
		mButton0901.draw(canvas);
		//위치 및 펼쳤는지 여부만 변경
		mButton0900.draw(canvas);
		
		// Painted last, over the selector and the options.
		mButton0909.draw(canvas);
	}
	// 이미지
	private Bitmap mBitmap;
	private Bitmap mBitmap_Disable;

	// 공통 좌표
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	// ///////////////////////////버튼들
	// 종료 버튼
	CommonButton mButton03;

	// 스위치 버튼
	CommonToggleButton mButton01;
	CommonToggleButton mButton02;
	CommonToggleButton mButton04;
	CommonToggleButton mButton05;
	CommonToggleButton mButton06;
	CommonToggleButton mButton07;

	// 언어 선택 옵션 
	CommandButton04	mButton0900;
	CommandButton04	mButton0901;
	CommandButton04	mButton0902;
	CommandButton04	mButton0903;
	CommandButton04	mButton0904;
	CommandButton04	mButton0905;
	CommandButton04	mButton0909;
	
	// 계정 탈퇴
	CommonToggleButton mButton08;
	CommonToggleButton mButton09;

	GraphicObject		 icon01;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// During the opening delay every event is consumed and ignored; returning true still
		// claims the gesture.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		int action = event.getAction();
		// Masking strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
		// match whichever finger changed.
		int actionCode = action & MotionEvent.ACTION_MASK;

		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			// First pointer of a new gesture; its id becomes the owner recorded in every button it
			// hits.
			mPointerId = event.getPointerId(0);

			float x = Utils.toFixedX((int) event.getX());
			float y = Utils.toFixedY((int) event.getY());

			// Reset on each press and set below if the press lands on the selector or an option.
			isClearTemp = false;
			
			//언어값 클릭
			if(mButton0900.isSelected((int)x, (int)y)){
				mButton0900.mPointerId = mPointerId;
				isClearTemp = true;
			}//옵션선택
			// Options are shown as pressed right away; the selector is only marked as owner here,
			// and its pressed look comes from ACTION_MOVE.
			if(mButton0901.isSelected((int)x, (int)y)){
				mButton0901.mPointerId = mPointerId;
				mButton0901.setIsSelect(true);
				isClearTemp = true;
			}
			if(mButton0902.isSelected((int)x, (int)y)){
				mButton0902.mPointerId = mPointerId;
				mButton0902.setIsSelect(true);
				isClearTemp = true;
			}
			if(mButton0903.isSelected((int)x, (int)y)){
				mButton0903.mPointerId = mPointerId;
				mButton0903.setIsSelect(true);
				isClearTemp = true;
			}
			if(mButton0904.isSelected((int)x, (int)y)){
				mButton0904.mPointerId = mPointerId;
				mButton0904.setIsSelect(true);
				isClearTemp = true;
			}
			if(mButton0905.isSelected((int)x, (int)y)){
				mButton0905.mPointerId = mPointerId;
				mButton0905.setIsSelect(true);
				isClearTemp = true;
			}
			
			//언어값 클릭이었을 경우 다른메뉴 눌림 방지
			if(isClearTemp == false && isClearTemp2 == false){
				// 닫기 버튼
				if (this.mButton03.isSelected((int) x, (int) y)) {
					// The close button only records its owner and pressed look here; its action
					// waits for the release.
					this.mButton03.mPointerId = mPointerId;
					this.mButton03.setIsSelect(true);
				}
				// 스위치 버튼들	
				if (mButton01.isSelected((int) x, (int) y)) {
					// Switches act at press time: each handler toggles and saves immediately.
					// Because they share the debounce flag, only the first handler to run within
					// 100 ms has any effect.
					mButton01.mPointerId = mPointerId;
					mButton01_DOWN((int) x, (int) y);
				}
				if (mButton02.isSelected((int) x, (int) y)) {
					mButton02.mPointerId = mPointerId;
					mButton02_DOWN((int) x, (int) y);
				}
				if (mButton04.isSelected((int) x, (int) y)) {
					mButton04.mPointerId = mPointerId;
					mButton04_DOWN((int) x, (int) y);
				}
				if (mButton05.isSelected((int) x, (int) y)) {
					mButton05.mPointerId = mPointerId;
					mButton05_DOWN((int) x, (int) y);
				}
				if (mButton06.isSelected((int) x, (int) y)) {
					mButton06.mPointerId = mPointerId;
					mButton06_DOWN((int) x, (int) y);
				}
				if (mButton07.isSelected((int) x, (int) y)) {
					mButton07.mPointerId = mPointerId;
					mButton07_DOWN((int) x, (int) y);
				}

				// 계정탈퇴 버튼들(DISABLE)
				if (mButton08.isSelected((int) x, (int) y)) {
					// Switches 8 and 9 are disabled in the constructor but are still hit-tested
					// and dispatched here like the others.
					mButton08.mPointerId = mPointerId;
					mButton08_DOWN((int) x, (int) y);
				}
				if (mButton09.isSelected((int) x, (int) y)) {
					mButton09.mPointerId = mPointerId;
					mButton09_DOWN((int) x, (int) y);
				}
			}
			//펼쳐진 목록 밖을 누르면 목록을 닫음
			if(isClearTemp2 == true && isClearTemp == false){
				// A press outside the selector and options while the list is open plays the click
				// and collapses the list; menuReset acts because isClearTemp is false.
				SoundManager.getInstance().play(1101);
				menuReset();
			}

			break;
		case MotionEvent.ACTION_UP:
			// Pointer index 0 is used for the id; for ACTION_UP it is the only pointer left.
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());

			// 닫기 버튼
			if (this.mButton03.mPointerId == mPointerId) {
				// Fires only if this gesture pressed the close button and is still inside it on
				// release; ownership and the pressed look are cleared either way.
				if (this.mButton03.isSelected((int) x, (int) y)) {
					this.mButton03_DOWN((int) x, (int) y);
				}
				// 초기화
				this.mButton03.setIsSelect(false);
				this.mButton03.mPointerId = -1;
			}

			//언어값 클릭
			if(mButton0900.mPointerId == mPointerId){
				// Releasing on the selector opens the list: isClearTemp2 marks it open before
				// mButton10_DOWN(0) lays out the options.
				mButton0900.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0900.isSelected((int)x, (int)y)){
					isClearTemp = true;
					isClearTemp2 = true;

					//확장선 출력시
					mButton10_DOWN(0);
				}
			}//옵션선택
			// These unconditional checks set isClearTemp whenever the release point is over the
			// selector or an option, whichever pointer pressed it.
			if(mButton0900.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			// Releasing on option n calls mButton10_DOWN(n), which sets the caption, collapses the
			// list and asks for confirmation; n runs from 1 to 5 in the order ko, en, cn, tw, ja.
			if(mButton0901.mPointerId == mPointerId){
				mButton0901.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0901.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(1);
				}
			}
			if(mButton0901.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0902.mPointerId == mPointerId){
				mButton0902.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0902.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(2);
				}
			}
			if(mButton0902.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0903.mPointerId == mPointerId){
				mButton0903.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0903.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(3);
				}
			}
			if(mButton0903.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0904.mPointerId == mPointerId){
				mButton0904.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0904.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(4);
				}
			}
			if(mButton0904.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0905.mPointerId == mPointerId){
				mButton0905.mPointerId = -1;
				//마지막 작업 확인용
				if(mButton0905.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(5);
				}
			}
			if(mButton0905.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// The index of the pointer that went down is turned into an id, and findPointerIndex
			// maps it back for getX/getY; a second finger going down selects nothing.
			mPointerId = event
					.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);

			x = Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
			y = Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));

			break;

		case MotionEvent.ACTION_MOVE:
			// Every active pointer is checked, so a button's pressed look follows only the pointer
			// that owns it: off when it slides out, back on when it returns.
			for (int i = 0; i < event.getPointerCount(); i++) {
				mPointerId = event.getPointerId(i);
				x = Utils.toFixedX((int) event.getX(i));
				y = Utils.toFixedY((int) event.getY(i));

				// 닫기 버튼
				if (this.mButton03.mPointerId == mPointerId) {
					if (this.mButton03
							.isSelected((int) x, (int) y)) {
						this.mButton03.setIsSelect(true);
					} else {
						this.mButton03.setIsSelect(false);
					}
				}
				
				//선택 메뉴 이동 처리
				if(mButton0900.mPointerId == mPointerId){
					if(mButton0900.isSelected((int)x, (int)y)){
						mButton0900.setIsSelect(true);
					}else{
						mButton0900.setIsSelect(false);
					}
				}
				if(mButton0901.mPointerId == mPointerId){
					if(mButton0901.isSelected((int)x, (int)y)){
						mButton0901.setIsSelect(true);
					}else{
						mButton0901.setIsSelect(false);
					}
				}
				mButton0901.isSelected((int)x, (int)y);
				if(mButton0902.mPointerId == mPointerId){
					if(mButton0902.isSelected((int)x, (int)y)){
						mButton0902.setIsSelect(true);
					}else{
						mButton0902.setIsSelect(false);
					}
				}
				mButton0902.isSelected((int)x, (int)y);
				if(mButton0903.mPointerId == mPointerId){
					if(mButton0903.isSelected((int)x, (int)y)){
						mButton0903.setIsSelect(true);
					}else{
						mButton0903.setIsSelect(false);
					}
				}
				mButton0903.isSelected((int)x, (int)y);
				if(mButton0904.mPointerId == mPointerId){
					if(mButton0904.isSelected((int)x, (int)y)){
						mButton0904.setIsSelect(true);
					}else{
						mButton0904.setIsSelect(false);
					}
				}
				mButton0904.isSelected((int)x, (int)y);
				if(mButton0905.mPointerId == mPointerId){
					if(mButton0905.isSelected((int)x, (int)y)){
						mButton0905.setIsSelect(true);
					}else{
						mButton0905.setIsSelect(false);
					}
				}
				mButton0905.isSelected((int)x, (int)y);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel releases every button owned by the first pointer and clears the pressed look
			// of the close and language buttons; no handler runs.
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());
			if (this.mButton03.mPointerId == mPointerId) {
				this.mButton03.setIsSelect(false);
				this.mButton03.mPointerId = -1;
			}
			if (mButton01.mPointerId == mPointerId) {
				mButton01.mPointerId = -1;
			}
			if (mButton02.mPointerId == mPointerId) {
				mButton02.mPointerId = -1;
			}
			if (mButton04.mPointerId == mPointerId) {
				mButton04.mPointerId = -1;
			}
			if (mButton05.mPointerId == mPointerId) {
				mButton05.mPointerId = -1;
			}
			if (mButton06.mPointerId == mPointerId) {
				mButton06.mPointerId = -1;
			}
			if (mButton07.mPointerId == mPointerId) {
				mButton07.mPointerId = -1;
			}
			if (mButton08.mPointerId == mPointerId) {
				mButton08.mPointerId = -1;
			}
			if (mButton09.mPointerId == mPointerId) {
				mButton09.mPointerId = -1;
			}
			if (mButton0900.mPointerId == mPointerId) {
				mButton0900.setIsSelect(false);
				mButton0900.mPointerId = -1;
			}
			if (mButton0901.mPointerId == mPointerId) {
				mButton0901.setIsSelect(false);
				mButton0901.mPointerId = -1;
			}
			if (mButton0902.mPointerId == mPointerId) {
				mButton0902.setIsSelect(false);
				mButton0902.mPointerId = -1;
			}
			if (mButton0903.mPointerId == mPointerId) {
				mButton0903.setIsSelect(false);
				mButton0903.mPointerId = -1;
			}
			if (mButton0904.mPointerId == mPointerId) {
				mButton0904.setIsSelect(false);
				mButton0904.mPointerId = -1;
			}
			if (mButton0905.mPointerId == mPointerId) {
				mButton0905.setIsSelect(false);
				mButton0905.mPointerId = -1;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Same as ACTION_UP, but for a finger lifted while others stay down, using the id of
			// the pointer that lifted.
			mPointerId = event
					.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);

			x = Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
			y = Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));

			// 닫기 버튼
			if (this.mButton03.mPointerId == mPointerId) {
				if (this.mButton03.isSelected((int) x, (int) y)) {
					this.mButton03_DOWN((int) x, (int) y);
				}
				// 초기화
				this.mButton03.setIsSelect(false);
				this.mButton03.mPointerId = -1;
			}

			//언어값 클릭
			if(mButton0900.mPointerId == mPointerId){
				mButton0900.mPointerId = -1;
				if(mButton0900.isSelected((int)x, (int)y)){
					isClearTemp = true;
					isClearTemp2 = true;

					mButton10_DOWN(0);
				}
			}//옵션선택
			if(mButton0900.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0901.mPointerId == mPointerId){
				mButton0901.mPointerId = -1;
				if(mButton0901.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(1);
				}
			}
			if(mButton0901.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0902.mPointerId == mPointerId){
				mButton0902.mPointerId = -1;
				if(mButton0902.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(2);
				}
			}
			if(mButton0902.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0903.mPointerId == mPointerId){
				mButton0903.mPointerId = -1;
				if(mButton0903.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(3);
				}
			}
			if(mButton0903.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0904.mPointerId == mPointerId){
				mButton0904.mPointerId = -1;
				if(mButton0904.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(4);
				}
			}
			if(mButton0904.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			if(mButton0905.mPointerId == mPointerId){
				mButton0905.mPointerId = -1;
				if(mButton0905.isSelected((int)x, (int)y)){
					isClearTemp = true;

					mButton10_DOWN(5);
				}
			}
			if(mButton0905.isSelected((int)x, (int)y)){
				isClearTemp = true;
			}
			break;
		}
		return true;
	}

	public void menuReset() {
		// Collapses the list and marks it closed only when the current touch is not on the
		// selector or an option; otherwise it does nothing.
		if(isClearTemp == false){
			//메뉴리셋
			isClearTemp2 = false;
			initMenu();
		}
	}
	/**
	 * Clears every language button, then reinitialises only the selector and leaves the options
	 * cleared.
	 */
	public void initMenu(){
		clearMenu();
		//위치 및 펼쳤는지 여부만 변경
		mButton0900.setIsInit();
	}
	
	/**
	 * Calls setIsClear on the selector, all five options and mButton0909.
	 */
	public void clearMenu(){
		mButton0900.setIsClear();
		
		mButton0901.setIsClear();
		mButton0902.setIsClear();
		mButton0903.setIsClear();
		mButton0904.setIsClear();
		mButton0905.setIsClear();
		
		mButton0909.setIsClear();
	}
	
	// 배경음 설정 / 버튼1
	public void mButton01_DOWN(int x, int y) {
		// Flips the switch first, then reads its new state. On sets BACKGROUND_MUSIC, restores the
		// BGM volume and stores BGM = 1; off does the reverse and stores 0. A new DBHelper is
		// created for each write.
		if(mButton_limit == false){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			mButton01.setToggle();
	
			if(mButton01.mIsSwitch){
				GameControl.BACKGROUND_MUSIC = true;
				//사운드 실시간 변경
				BGMManager.getInstance().onVolume();
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET BGM = 1 WHERE SN = 1;");
			}else{
				GameControl.BACKGROUND_MUSIC = false;
				//사운드 실시간 변경
				BGMManager.getInstance().offVolume();
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET BGM = 0 WHERE SN = 1;");
			}
			
			// Clears the debounce flag on the timer thread 100 ms later; until then every button
			// handler in this popup returns without doing anything.
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 효과음 설정 / 버튼2
	public void mButton02_DOWN(int x, int y) {
		// Same pattern as mButton01_DOWN for sound effects: the SOUND_EFFECT flag, the
		// SoundManager volume and the SOUND column.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mButton02.setToggle();
	
			if(mButton02.mIsSwitch){
				GameControl.SOUND_EFFECT = true;
				//사운드 실시간 변경
				SoundManager.getInstance().onVolume();
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET SOUND = 1 WHERE SN = 1;");
			}else{
				GameControl.SOUND_EFFECT = false;
				//사운드 실시간 변경
				SoundManager.getInstance().offVolume();
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET SOUND = 0 WHERE SN = 1;");
			}
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 닫기 버튼 / 버튼3
	public void mButton03_DOWN(int x, int y) {
		// Plays click 1102 and reports click code 1 to the parent; removing the popup is left to
		// the parent's returnMessage.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1102);
			
			mParentWindow.returnMessage(mProc_code, 1);

			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 진동 설정 / 버튼4
	public void mButton04_DOWN(int x, int y) {
		// Turning vibration on also calls vibratePattern(1L) once; turning it off only clears the
		// flag and stores VIBRATION = 0.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mButton04.setToggle();
	
			if(mButton04.mIsSwitch){
				GameControl.VIBRATOR_EFFECT = true;
				VibratorManager.getInstance().vibratePattern(1L);
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET VIBRATION = 1 WHERE SN = 1;");
			}else{
				GameControl.VIBRATOR_EFFECT = false;
				
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET VIBRATION = 0 WHERE SN = 1;");
			}
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 언어 설정 / 버튼5
	public void mButton05_DOWN(int x, int y) {
		// Toggles GameControl.LANGUAGE between 1 (on) and 2 (off) and stores it. It then reloads
		// LanguageManager with its current Lang code, not a code derived from the new index, and
		// switches the game view to a new IntroState.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mButton05.setToggle();
	
			if(mButton05.mIsSwitch){
				GameControl.LANGUAGE = 1;
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET LANG = 1 WHERE SN = 1;");
			}else{
				GameControl.LANGUAGE = 2;
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET LANG = 2 WHERE SN = 1;");
			}
			if("ko".equals(LanguageManager.getInstance().Lang)){//한국어
				LanguageManager.getInstance().reload("ko");
			}else if("en".equals(LanguageManager.getInstance().Lang)){//영어
				LanguageManager.getInstance().reload("en");
			}else if("cn".equals(LanguageManager.getInstance().Lang)){//중국어간체
				LanguageManager.getInstance().reload("cn");
			}else if("tw".equals(LanguageManager.getInstance().Lang)){//중국어번체
				LanguageManager.getInstance().reload("tw");
			}else if("ja".equals(LanguageManager.getInstance().Lang)){//일본어
				LanguageManager.getInstance().reload("ja");
			}else{
				LanguageManager.getInstance().reload("en");
			}
			
			AppManager.getInstance().getGameView().ChangeGameState(new IntroState());
			
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 화질 설정 / 버튼6
	public void mButton06_DOWN(int x, int y) {
		// Quality switch: sets GameControl.QUALTY and stores QUALTY as 1 or 0.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			mButton06.setToggle();
	
			
			if(mButton06.mIsSwitch){
				GameControl.QUALTY = true;
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET QUALTY = 1 WHERE SN = 1;");
			}else{
				GameControl.QUALTY = false;
				DBHelper db = new DBHelper();
				db.execSQL("UPDATE P1_SETTING SET QUALTY = 0 WHERE SN = 1;");
			}
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 버튼7
	public void mButton07_DOWN(int x, int y) {
		// Switches 7, 8 and 9 only flip their own state and play the click; nothing is saved or
		// applied.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			mButton07.setToggle();
			
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 버튼8
	public void mButton08_DOWN(int x, int y) {
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mButton08.setToggle();
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// 버튼9
	public void mButton09_DOWN(int x, int y) {
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mButton09.setToggle();
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	// 선택 언어 버튼
	public void mButton10_DOWN(int index) {
		// Index 0 expands the list and 1 to 5 pick a language; the whole call is skipped while the
		// debounce flag is set.
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			// Resets every language button and disables the option matching the current Lang; with
			// Lang en, for example, mButton0902 cannot be picked.
			if(index == 0){//선택하기
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				//현재 언어는 선택 불가
				if("ko".equals(LanguageManager.getInstance().Lang)){//한국어
					mButton0901.setIsDisable(true);
				}else if("en".equals(LanguageManager.getInstance().Lang)){//영어
					mButton0902.setIsDisable(true);
				}else if("cn".equals(LanguageManager.getInstance().Lang)){//중국어간체
					mButton0903.setIsDisable(true);
				}else if("tw".equals(LanguageManager.getInstance().Lang)){//중국어번체
					mButton0904.setIsDisable(true);
				}else if("ja".equals(LanguageManager.getInstance().Lang)){//일본어
					mButton0905.setIsDisable(true);
				}
			}else if(index == 1){//한국어
				// Each pick clears the buttons, focuses the selector and the chosen option, sets
				// the caption, then clears isClearTemp so that menuReset collapses the list.
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				//확장선 출력시 일수도있음
				mButton0901.setIsInit();//클릭삭제
				mButton0901.setIsFocus();//색삭제
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "한국어";
				// menuReset acts only when isClearTemp is false, and the release path had just set
				// it to true.
				isClearTemp = false;
				menuReset();
			}else if(index == 2){//영어
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				//확장선 출력시 일수도있음
				mButton0902.setIsInit();
				mButton0902.setIsFocus();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "English";
				isClearTemp = false;
				menuReset();
			}else if(index == 3){//중국어간체
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				//확장선 출력시 일수도있음
				mButton0903.setIsInit();
				mButton0903.setIsFocus();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "简体中文";
				isClearTemp = false;
				menuReset();
			}else if(index == 4){//중국어번체
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				//확장선 출력시 일수도있음
				mButton0904.setIsInit();
				mButton0904.setIsFocus();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "繁體中文";
				isClearTemp = false;
				menuReset();
			}else if(index == 5){//일본어
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				//확장선 출력시 일수도있음
				mButton0905.setIsInit();
				mButton0905.setIsFocus();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "日本語";
				isClearTemp = false;
				menuReset();
			}else{
				// Any unknown index is handled like option 2, English.
				clearMenu();
				//위치 및 펼쳤는지 여부만 변경
				mButton0900.setIsInit();
				mButton0900.setIsFocus();
				mButton0901.setIsInit();
				//확장선 출력시 일수도있음
				mButton0902.setIsInit();
				mButton0902.setIsFocus();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0909.setIsInit();
				
				mButton0900.mViewValue = "English";
				isClearTemp = false;
				menuReset();
			}
			
			if(index != 0){
				// Only the index is remembered here; nothing is reloaded or saved until the user
				// confirms.
				_tmp_lang = index;
				//현재 게임 단계의 팝업 목록에 확인 팝업 추가
				if(GameControl.Game_Step == 201){
					StartData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
							ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50241"), (""+LanguageManager.getInstance().get("50242")).replaceAll("#1", mButton0900.mViewValue)));
				}else if(GameControl.Game_Step == 301){
					MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
							ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50241"), (""+LanguageManager.getInstance().get("50242")).replaceAll("#1", mButton0900.mViewValue)));
				}else if(GameControl.Game_Step == 401){
					BattleData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
							ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50241"), (""+LanguageManager.getInstance().get("50242")).replaceAll("#1", mButton0900.mViewValue)));
				}else{
					MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
							ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50241"), (""+LanguageManager.getInstance().get("50242")).replaceAll("#1", mButton0900.mViewValue)));
				}
			}
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	@Override
	public void returnMessage(int proc_code, int click_code) {
		// Proc code 1 is the language confirmation created in mButton10_DOWN; -1 only pops the top
		// popup of the current step, for either answer.
		if(proc_code == 1){
			if(click_code == 1){//예 클릭
				//팝업 닫기
				if(StartData.Popup_List.size() > 0){
					// The top of StartData's list is dropped first whatever the step, then the top
					// of the current step's list; at step 201 both removals hit StartData, so a
					// list of 3 ends with 1.
					StartData.Popup_List.remove(StartData.Popup_List.size() - 1);
				}
				if(GameControl.Game_Step == 201){
					if(StartData.Popup_List.size() > 0){
						StartData.Popup_List.remove(StartData.Popup_List.size() - 1);
					}		
				}else if(GameControl.Game_Step == 301){
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}else if(GameControl.Game_Step == 401){
					if(BattleData.Popup_List.size() > 0){
						BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
					}
				}else{
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}
				//선택한 언어 별로 언어 매니저 리로드 해줌
				if(_tmp_lang == 1){
					// Index to code: 1 ko, 2 en, 3 cn, 4 tw, 5 ja; anything else loads en.
					LanguageManager.getInstance().reload("ko");
				}else if(_tmp_lang == 2){
					LanguageManager.getInstance().reload("en");
				}else if(_tmp_lang == 3){
					LanguageManager.getInstance().reload("cn");
				}else if(_tmp_lang == 4){
					LanguageManager.getInstance().reload("tw");
				}else if(_tmp_lang == 5){
					LanguageManager.getInstance().reload("ja");
				}else{
					LanguageManager.getInstance().reload("en");
				}
				
				//선택한 언어 기록
				GameControl.LANGUAGE = _tmp_lang;
				//데이터베이스 저장
				DBHelper db = new DBHelper();
				// Saves the chosen index to the LANG column of row SN 1, the same column
				// mButton05_DOWN writes.
				db.execSQL("UPDATE P1_SETTING SET LANG = " + _tmp_lang + " WHERE SN = 1;");
				//인트로부터 다시 시작
				AppManager.getInstance().getGameView().ChangeGameState(new IntroState());
				
				// The MainData and ScenarioData lists are emptied after the switch to IntroState;
				// the StartData and BattleData lists were only popped above.
				MainData.Popup_List.clear();
				ScenarioData.Popup_List.clear();
			}else if(click_code == 2){//아니오
				//팝업 닫기
				if(GameControl.Game_Step == 201){
					if(StartData.Popup_List.size() > 0){
						StartData.Popup_List.remove(StartData.Popup_List.size() - 1);
					}		
				}else if(GameControl.Game_Step == 301){
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}else if(GameControl.Game_Step == 401){
					if(BattleData.Popup_List.size() > 0){
						BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
					}
				}else{
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}
				//언어값 갱신(최신)
				if("ko".equals(LanguageManager.getInstance().Lang)){//한국어
					// On No, the caption, which still shows the rejected choice, is reset to the
					// active language; _tmp_lang keeps the rejected index until the next pick
					// overwrites it.
					mButton0900.mViewValue = "한국어";
				}else if("en".equals(LanguageManager.getInstance().Lang)){//영어
					mButton0900.mViewValue = "English";
				}else if("cn".equals(LanguageManager.getInstance().Lang)){//중국어간체
					mButton0900.mViewValue = "简体中文";
				}else if("tw".equals(LanguageManager.getInstance().Lang)){//중국어번체
					mButton0900.mViewValue = "繁體中文";
				}else if("ja".equals(LanguageManager.getInstance().Lang)){//일본어
					mButton0900.mViewValue = "日本語";
				}else{
					mButton0900.mViewValue = "English";
				}
			}
		}else if(proc_code == -1){
			// Yes and No behave alike here: each removes only the top popup of the current step's
			// list, if there is one.
			if(click_code == 1){//예 클릭
				//팝업 닫기
				if(GameControl.Game_Step == 201){
					if(StartData.Popup_List.size() > 0){
						StartData.Popup_List.remove(StartData.Popup_List.size() - 1);
					}		
				}else if(GameControl.Game_Step == 301){
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}else if(GameControl.Game_Step == 401){
					if(BattleData.Popup_List.size() > 0){
						BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
					}
				}else{
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}
			}else if(click_code == 2){//아니오
				//팝업 닫기
				if(GameControl.Game_Step == 201){
					if(StartData.Popup_List.size() > 0){
						StartData.Popup_List.remove(StartData.Popup_List.size() - 1);
					}		
				}else if(GameControl.Game_Step == 301){
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}else if(GameControl.Game_Step == 401){
					if(BattleData.Popup_List.size() > 0){
						BattleData.Popup_List.remove(BattleData.Popup_List.size() - 1);
					}
				}else{
					if(MainData.Popup_List.size() > 0){
						MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
					}
				}
			}
		}
		
	}

	public void Destory() {
	}
}
