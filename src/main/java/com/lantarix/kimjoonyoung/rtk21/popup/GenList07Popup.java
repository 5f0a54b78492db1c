/*
 * Shows one city in a tabbed popup. Tab 1 draws city gauges, names and a governor portrait. Tab 2
 * is a scrollable, sortable, checkable list of up to 50 generals, and tab 3 a minimap with text;
 * the fourth tab button is never entered. The constructor loads everything, placing widgets from x
 * and y, querying generals and the city, and only then setting mIsDraw so Draw and Update start
 * working. onTouchEvent routes each pointer to the widgets it pressed, and releases call the
 * *_DOWN handlers, which sort, switch tabs or report 1 (confirm) or 2 (cancel) to the parent.
 * Pro_ViewContent selects the branch in Draw, Update and onTouchEvent alike.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleControl;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainControl;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class GenList07Popup implements CommonPopup, ReturnWindow {
	/**
	 * Shared by every instance. Each handler schedules a task on it that clears mButton_limit
	 * after mButton_limit_time ms, and that task runs on the timer's own thread, not on the one
	 * calling onTouchEvent.
	 */
	public static Timer tmpTimer = new Timer();
	
	/**
	 * Loaded once when the class is first used and shared by all instances. bitmap_tab_line is
	 * drawn on every tab, mBitmap5 over tab 1's gauges, mBitmap6 over tab 3's map, and
	 * mBitmap_parent at x 640 behind the dimmed screen.
	 */
	public static Bitmap bitmap_tab_line = ImageManager.loadBitmap("N_Popup/List_01/main108.png");
	public static Bitmap mBitmap5 = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base2.png");
	public static Bitmap mBitmap6 = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base3.png");
	public static Bitmap mBitmap_parent = ImageManager.loadBitmap("N_Popup/List_01/main103.png");
	
	/**
	 * Stays false until the constructor's last step, so Draw and Update do nothing while widgets
	 * and query results are still being built.
	 */
	private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();
	
	/**
	 * Button_List keeps rows in query order, and it is what Draw paints and touch handling
	 * hit-tests. Button_List_Sort holds the same row objects, reordered by Data_Sort and used for
	 * scrolling. Because the objects are shared, moving a row through one list moves it in the
	 * other; a sort changes only positions, never the draw order.
	 */
	public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
	public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
	
	/**
	 * Echoed back as the first argument of mParentWindow.returnMessage when confirm or cancel
	 * fires.
	 */
	int mProc_code = 0;
	 /**
	  * rs receives the general rows and rs2 the city row; both are replaced by query results in
	  * the constructor.
	  */
	 DBRsBuffer rs = new DBRsBuffer();
	 DBRsBuffer rs2  = new DBRsBuffer();
	
	/**
	 * Selects the general query in the constructor. A value of 2 lists STATUS 1 in
	 * MainData.City_Input01, and any other value lists STATUS 1 and 2 in MainData.Sel_Region.
	 */
	public int mGubun = 1;
	
	/**
	 * ScrollBarColor turns true while a drag pushes the thumb against either end, which switches
	 * Draw to the ScrollBar04/06 paints. scrollHeight is the thumb's track in px, scrollSize the
	 * thumb length (0 when all rows fit) and scrollPos its offset from the track top.
	 */
	boolean ScrollBarColor = false;
	float scrollHeight = (float) 313;
	float scrollSize = 0;
	float scrollPos = 0;
	
	/**
	 * List viewport relative to mX, mY. Rows start 75 px down and 20 px in, each 60 px high and
	 * 900 px wide, with 6 visible, so the viewport spans mY+75 to mY+435.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;
	
	/**
	 * mMinCnt and mMaxCnt bound how many checked rows confirm accepts, and an mMaxCnt of 1
	 * switches the list to single selection. mCurrentCnt is recounted from all rows after every
	 * release.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	
	/**
	 * Defaults only; the constructor overwrites all five from its arguments and from
	 * LanguageManager.
	 */
	String Str_Message = "장수를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
	String mTitle_Name01 = "지역"; 
	String mTitle_Name02 = "군주"; 
	String mTitle_Name03 = "태수"; 
	
	/**
	 * Filled from the city row and cut by cut_string to 12. They stay empty if the city query
	 * returns no row.
	 */
	String City_Name = "";  
	String Ruler_Name = ""; 
	String Governor_Name = ""; 
	
	/**
	 * Counts Draw calls, and only Draw increments it. Draw and onTouchEvent both bail out until it
	 * reaches 5, so the popup is invisible and ignores touches for its first five frames. Example:
	 * calls 1 to 5 raise it from 0 to 5, and call 6 draws.
	 */
	int tmp_delay_inc = 0;  
	int tmp_delay_Limit = 5;
	
	/**
	 * Baseline for multi-line text, reset each frame before a message is split on "|" and drawn 25
	 * px per line.
	 */
	int tmp_y = 125;
	String mShowMessage_01 = "";
	String mShowMessage_02 = "";
	String mShowMessage_03 = "";
	/**
	 * True when the current press or release lies inside mPanel0001, the popup plus its tab strip.
	 * A release on the full-screen mPanel0000 cancels only while this is false, so only a tap that
	 * both starts and ends outside the popup closes it.
	 */
	boolean NonFull = false;
	
	/**
	 * Current tab, starting at 1; the handlers only ever set it to 1, 2 or 3.
	 */
	int Pro_ViewContent = 1;
	
	/**
	 * Popup origin and size; mWidth also centres the tab-2 messages.
	 */
	public int mX, mY, mWidth, mHeight;
	
	/**
	 * Renders a 120x95 two-digit badge: a base image, a digit box at x 10 and x 63, then the tens
	 * and units digit images drawn through the shared paint_region_img. A state from 1 to 15 picks
	 * the matching LightingColorFilter, and anything else picks filter 00. The filter stays set on
	 * that shared Paint after return.
	 */
	public static Bitmap createNumberColor(int num, int state){
		Bitmap mInbattle = Bitmap.createBitmap(120,  95, Bitmap.Config.ARGB_8888);
		Canvas canvas_inbattle = new Canvas(mInbattle);
		
		Bitmap mNumber_Base = ImageManager.loadBitmap("N_Number/P_000.png");
		canvas_inbattle.drawBitmap(mNumber_Base, 0, 0, null);
		
		switch(state){
		case 1:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		
		// The box image goes under both digit slots before the tinted digits are drawn over them.
		Bitmap mBoxing = ImageManager.loadBitmap("N_Number/P_00.png");
		canvas_inbattle.drawBitmap(mBoxing, 10, 10, null);
		canvas_inbattle.drawBitmap(mBoxing, 63, 10, null);
		
		// A zero tens digit draws blank.png, so single-digit numbers get no leading zero. Example:
		// num 7 gives blank plus P_7.png, and num 27 gives P_2.png plus P_7.png.
		int inbattle_20 = (int)(num / 10);
		if(inbattle_20 == 0){
			canvas_inbattle.drawBitmap(ImageManager.loadBitmap("N_Common/blank.png"), 10, 10, ResourceManager.paint_region_img);
		}else{
			canvas_inbattle.drawBitmap(ImageManager.loadBitmap("N_Number/P_" + inbattle_20 + ".png"), 10, 10, ResourceManager.paint_region_img);
		}
		
		// The units slot is always drawn, so num 0 shows as P_0.png with an empty tens slot.
		int inbattle_1 = (int)(num % 10);
		canvas_inbattle.drawBitmap(ImageManager.loadBitmap("N_Number/P_" + inbattle_1 + ".png"), 63, 10, ResourceManager.paint_region_img);
		
		return mInbattle;
	}

	/**
	 * Only the stored origin changes; every widget, gauge and row built in the constructor keeps
	 * the position it was given there.
	 */
	public void Move(int x, int y){
		mX = x;
		mY = y;
	}
	
	//공통 UI
	private Bitmap mBitmap, mBitmap_blank;
	
	private Bitmap mBitmap_Number01,mBitmap_Number02,mBitmap_Number03,mBitmap11,mBitmap11_2,mBitmap13,mBitmap_Number_Color;
	
	private Bitmap mBitmap_Map;
	
	MenuButton mPanel0000;	//전체 화면 (팝업 밖 터치 감지)
	MenuButton mPanel0001;	//팝업 영역
	
	/**
	 * Bottom strip that takes horizontal swipes of at least 80 px to step between tabs; see
	 * mPanel0005_stopControl.
	 */
	MenuButton mPanel0005;
	
	CommonButton mButton01;	//Confirm button
	CommonButton mButton02;	//Cancel button
	
	CommonButton mButton21;	//정보 버튼
	CommonButton mButton22; //수색
	
	MenuButton mButton03;

	MenuButton mButton04;
	MenuButton mButton05;
	MenuButton mButton06;	//Scroll Bar button
	
	CommonButton mButton11;
	
	CommonButton mButton12;
	CommonButton mButton18;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	CommonButton mButton16;
	CommonButton mButton17;
	CommonButton04 mButton4001;
	CommonButton04 mButton4002;
	CommonButton04 mButton4003;
	CommonButton04 mButton4004;
	SkillEffect prompt_SkillEffect;
	
	GaugeBar01 mGaugeBar001;	//인구
	GaugeBar01 mGaugeBar002;	//장정
	GaugeBar01 mGaugeBar003;	//무장
	GaugeBar01 mGaugeBar004;	//미발견 무장
	
	GaugeBar01 mGaugeBar005;	//자금
	GaugeBar01 mGaugeBar006;	//군량
	GaugeBar01 mGaugeBar007;	//최대구입량
	GaugeBar01 mGaugeBar008;	//말
	
	GaugeBar01 mGaugeBar009;	//민심
	GaugeBar01 mGaugeBar010;	//토지
	GaugeBar01 mGaugeBar011;	//치수
	GaugeBar01 mGaugeBar012;	//성채
	
	GaugeBar01 mGaugeBar013;	//태수신뢰
	
	GraphicObject character01;
	GraphicObject character02;
	
	DBHelper m_helper;
	/**
	 * Order matters. Images and strings come first, then widgets placed from x and y, then the
	 * general query and rows. The scrollbar thumb follows from the row count, then the minimap,
	 * then the city query that fills gauges, names and portraits. mIsDraw is set last. Query
	 * values are joined into the SQL text as they are.
	 */
	public GenList07Popup(ReturnWindow parentWindow, int procCode, int x, int y, int w, int h, int minCnt, int maxCnt, int gubun, String Msg_Str){
		mParentWindow = parentWindow;
		mProc_code = procCode;
		
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
		
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		mBitmap11_2 = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base6.png");
		mBitmap13 = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base5.png");
		mBitmap_Number_Color = ImageManager.loadBitmap("N_Common/blank.png");
		
		mGubun = gubun;
		mMinCnt = minCnt;
		mMaxCnt = maxCnt;
		Str_Message = Msg_Str;
		Str_Message_NA = LanguageManager.getInstance().get("89944");

		mTitle_Name01 = LanguageManager.getInstance().get("1010");
		mTitle_Name02 = LanguageManager.getInstance().get("1011");
		mTitle_Name03 = LanguageManager.getInstance().get("1012");
		
		mShowMessage_01 = LanguageManager.getInstance().get("809010301");
		mShowMessage_02 = LanguageManager.getInstance().get("809010201");
		mShowMessage_03 = LanguageManager.getInstance().get("8160201");

		//Panel
		mPanel0000 = new MenuButton(1, 0 , 0, 1280, 720, null, null, null);
		// The hit area starts 55 px above y, so the tab buttons, placed at y-49 and 50 px tall,
		// count as inside the popup for the outside-tap cancel.
		mPanel0001 = new MenuButton(2, x, y - 55, w, h + 55, null, null, null);

		mPanel0005 = new MenuButton(5, mX + 0, mY + 438, 970, 165,	ImageManager.loadBitmap("N_Common/blank.png"),ImageManager.loadBitmap("N_Popup/List_01/date04.png"),ImageManager.loadBitmap("N_Common/blank.png"));
		
		//============= Controller ============ Start
		mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50,ResourceManager.MenuString01,ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89901"),0,0, ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50,ResourceManager.MenuString01,ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89902"),0,0, ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		mButton01.setIsDisable(true);
		mButton02.setIsDisable(false);
		
		mButton21 = new CommonButton(21, mX + 490, mY + 26, 
				180, 60, 
				90, 50,ResourceManager.MenuString01,ResourceManager.MenuString02, ResourceManager.MenuString03,"정보",0,0, 
				ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton22 = new CommonButton(22, mX + 490, mY + 26 + 63, 
				180, 60, 
				90, 50,ResourceManager.MenuString01,ResourceManager.MenuString02, ResourceManager.MenuString03,"수색",0,0, 
				ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		//리스트 패널
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
		
		//스크롤 바
		mButton04 = new MenuButton(4, mX, mY, 970, 77,		ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		// mButton04 and mButton05 are the top and bottom frame images. Draw paints them after the
		// rows, covering any row outside mY+75 to mY+435; mButton06 is the scrollbar track just
		// right of the list.
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168,	ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375,	ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		
		//헤더 버튼 START
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49,0,0,null,null, null,null,0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		
		mButton12 = new CommonButton(12, mX + 86, mY + 23,251, 49,125,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89905"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		// Sorted by x, the header cells run 11, 12, 18, 13, 14, 15, 16, 17. Each cell's handler
		// picks its sort column, not its place.
		mButton18 = new CommonButton(18, mX + 335, mY + 23,90, 49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89906"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton13 = new CommonButton(13, mX + 427, mY + 23,90, 49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89907"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton14 = new CommonButton(14, mX + 519, mY + 23,90, 49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89908"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton15 = new CommonButton(15, mX + 611, mY + 23,90, 49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89909"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton16 = new CommonButton(16, mX + 703, mY + 23,90, 49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89910"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton17 = new CommonButton(17, mX + 795, mY + 23,117, 49,58,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02, null,LanguageManager.getInstance().get("89911"),0,0,  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);
		//헤더 버튼 END
		
		//탭 시작
		mButton4001 = new CommonButton04(1, x + 1 + 19, y - 50 + 1, 150, 50, 75,39, ResourceManager.TabText02,ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2301"),0,0,
				ImageManager.loadBitmap("N_Common/menu52_01.png"), ImageManager.loadBitmap("N_Common/menu52_02.png"), ImageManager.loadBitmap("N_Common/menu52_03.png"));
		mButton4002 = new CommonButton04(2, x + 1 + 150 + 19, y - 50 + 1, 150, 50, 75,39, ResourceManager.TabText02,ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2302"),0,0,
				ImageManager.loadBitmap("N_Common/menu53_01.png"), ImageManager.loadBitmap("N_Common/menu53_02.png"), ImageManager.loadBitmap("N_Common/menu53_03.png"));
		mButton4003 = new CommonButton04(3, x + 1 + 300 + 19, y - 50 + 1, 150, 50, 75,39, ResourceManager.TabText02,ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2303"),0,0,
				ImageManager.loadBitmap("N_Common/menu53_01.png"), ImageManager.loadBitmap("N_Common/menu53_02.png"), ImageManager.loadBitmap("N_Common/menu53_03.png"));
		mButton4004 = new CommonButton04(4, x + 1 + 450 + 19, y - 50 + 1, 150, 50, 75,39, ResourceManager.TabText02,ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2304"),0,0,
				ImageManager.loadBitmap("N_Common/menu54_01.png"), ImageManager.loadBitmap("N_Common/menu54_02.png"), ImageManager.loadBitmap("N_Common/menu54_03.png"));
		
		// Matches the initial Pro_ViewContent of 1.
		mButton4001.setIsSelect(true);
		
		// Looping prompt sprite that is drawn and updated only on tab 2.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
		prompt_SkillEffect.isLooped = true;
		
		//인구 장정 무장 미발견장수
		mGaugeBar001 = new GaugeBar01(1, mX + 115 - 4, mY + 247 - 43, 135, 30,1000000,true , 3f, false, ImageManager.loadBitmap("N_Common/gauge03_01.png")
						,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar002 = new GaugeBar01(2, mX + 115 - 4, mY + 313 - 43, 135, 30,100000,true  , 3f, false, ImageManager.loadBitmap("N_Common/gauge03_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar003 = new GaugeBar01(3, mX + 115 - 4, mY + 379 - 43, 135, 30,100	  ,true  , 3f, false, ImageManager.loadBitmap("N_Common/gauge03_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar004 = new GaugeBar01(4, mX + 115 - 4, mY + 445 - 43, 135, 30,10	  ,true  , 3f, false, ImageManager.loadBitmap("N_Common/gauge03_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		
		//자금 군량 최대구입량 마필
		mGaugeBar005 = new GaugeBar01(5, mX + 315 - 4, mY + 247 - 43, 135, 30,10000	,true  , 3f, false, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar006 = new GaugeBar01(6, mX + 315 - 4, mY + 313 - 43, 135, 30,1000000, true  , 3f, false, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar007 = new GaugeBar01(7, mX + 315 - 4, mY + 379 - 43, 135, 30,100   ,true , 3f, false,       ImageManager.loadBitmap("N_Common/gauge01_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar008 = new GaugeBar01(8, mX + 315 - 4, mY + 445 - 43, 135, 30,100   ,true , 3f, false,       ImageManager.loadBitmap("N_Common/gauge01_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
				
		//민심 토지 치수 성채
		mGaugeBar009 = new GaugeBar01(9, mX + 515 - 4, mY + 247 - 43, 135, 30,100 ,true , 3f , true, ImageManager.loadBitmap("N_Common/gauge02_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar010 = new GaugeBar01(10, mX + 515 - 4, mY + 313 - 43, 135, 30,100,true ,  3f, true, ImageManager.loadBitmap("N_Common/gauge02_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar011 = new GaugeBar01(11, mX + 515 - 4, mY + 379 - 43, 135, 30,100,true ,  3f, true, ImageManager.loadBitmap("N_Common/gauge02_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar012 = new GaugeBar01(12, mX + 515 - 4, mY + 445 - 43, 135, 30,10,true ,   3f, false, ImageManager.loadBitmap("N_Common/gauge02_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		
		//태수신뢰도
		mGaugeBar013 = new GaugeBar01(13, mX + 280 + 140, mY + 139, 135, 30,100,true ,  3f, true, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		
		// Both start as blank.png and are swapped for portraits once the city row is read.
		character01 = new GraphicObject(ImageManager.loadBitmap("N_Common/blank.png"));
		character01.SetPosition(mX + 386 , mY + 33);
		
		character02 = new GraphicObject(ImageManager.loadBitmap("N_Common/blank.png"));
		character02.SetPosition(mX + 495 , mY + 38);
		
		Button_List.clear();

		m_helper = new DBHelper();
		
		// Every branch requests at most 50 generals of one city, ordered by status ascending, job
		// descending and war descending, from the view whose name ends in GameControl.LANGUAGE_DB.
		if(mGubun == 1){
			rs =  m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB +
					" where city_sn = " + MainData.Sel_Region + " AND STATUS IN (1,2) order by status asc, job desc, war desc limit 50");
		}else if(mGubun == 2){
			rs =  m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB +
					" where city_sn = " + MainData.City_Input01 + " AND STATUS IN (1) order by status asc, job desc, war desc limit 50");
		}else{//기본값
			rs =  m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB +
					" where city_sn = " + MainData.Sel_Region + " AND STATUS IN (1,2) order by status asc, job desc, war desc limit 50");
		}
		
		// Row index. Row i is placed at mY + rowTop + 60*i, so the seventh row (i = 6) starts at
		// mY+435, just below the viewport. Every row also receives mY+15 and mY+435, one row above
		// the viewport top and the viewport bottom.
		int tmpButtonPos = 0;
		
		// Runs once per returned row. A null result set leaves the list empty, which tab 2 reports
		// with Str_Message_NA.
		while(rs != null && rs.next()){
			String mValue01 = "";
			String mValue06 = "";
			String mValue07 = "";
			
			// Picks which of loyalty, men and level to show. JOB 9 hides only loyalty with "-".
			// Otherwise STATUS 1 shows all three, and any other status (2 here) hides all three.
			// Example: JOB 3 with STATUS 2 gives "-", "-" and "Lv.-".
			if(rs.getInt("JOB") == 9){//미 발견 장수
				mValue01 = "-";
				mValue06 = StringLibrary.N_NumberComma(rs.getInt("MEN"));
				mValue07 = rs.getString("LV");
			}else{
				if(rs.getInt("STATUS") == 1){
					mValue01 = rs.getString("RULER_LOYALTY");
					
					mValue06 = StringLibrary.N_NumberComma(rs.getInt("MEN"));
					
					mValue07 = rs.getString("LV");
				}else{
					mValue01 = "-";//충성도
					mValue06 = "-";//병사
					mValue07 = "-";//레벨
				}
			}
			
			
			// The eight text arguments line up with what Data_Sort compares as value01 to value08:
			// name, loyalty, intelligence, war, charm, comma-grouped men, "Lv." plus level, and
			// exp. The SN string follows them.
			Button_List.add(new ListButton01(tmpButtonPos,mX + rowLeft, mY + rowTop + (rowHeight * tmpButtonPos),rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + (rowHeight * rowSize),
					"" + rs.getString("NAME"),"" + mValue01,"" + rs.getString("INTELLIGENT"),"" + rs.getString("WAR"),"" + rs.getString("CHR"),"" + mValue06,"Lv." + mValue07,"" + rs.getString("EXP"),"" + rs.getString("SN"),"0")
					);
			
			tmpButtonPos = tmpButtonPos + 1;
		}
		
		// Copies references, not rows, so both lists start in query order over the same objects.
		Button_List_Sort.addAll(Button_List);
		
		// Thumb length is the visible fraction of the track: 12 rows give 6/12*313 = 156.5 px.
		// With 6 or fewer rows the product is at least 313, so the thumb is 0 and draws as an
		// empty rect. With no rows, 6/0f is Infinity and lands in the same branch.
		if(((float)rowSize / Button_List.size() * scrollHeight) >= scrollHeight){
			scrollSize = 0;
		}else{
			scrollSize = ((float)rowSize / Button_List.size() * scrollHeight);
		}
		ScrollBarColor = false;
		
		//화면에 지도를 가져 오는 부분
		MainControl.CITY_02_SN = MainData.City_Input01;
		BattleControl.init();
		mBitmap_Map = BattleUtils.getMiniMapImage2();
		
		// The city row always comes from MainData.City_Input01, while any gubun other than 2 lists
		// generals of MainData.Sel_Region.
		rs2 = m_helper.query("SELECT * FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.City_Input01 + " ORDER BY SN ASC");
		
		// With no city row, gauges, names, portraits and the badge keep their initial values.
		if(rs2 != null && rs2.next()){
			
			mGaugeBar001.change(rs2.getInt("POPULATION"));
			mGaugeBar002.change(rs2.getInt("GEN_MEN"));
			mGaugeBar003.change(rs2.getInt("GEN_CNT"));
			mGaugeBar004.change(rs2.getInt("UGEN_CNT"));
			
			mGaugeBar005.change(rs2.getInt("GOLD"));
			mGaugeBar006.change(rs2.getInt("FOOD"));
			mGaugeBar007.change(rs2.getInt("FOOD_BUY"));
			mGaugeBar008.change(rs2.getInt("HORSES"));
			
			mGaugeBar009.change(rs2.getInt("LOY"));
			mGaugeBar010.change(rs2.getInt("LAND"));
			mGaugeBar011.change(rs2.getInt("FLOOD"));
			mGaugeBar012.change(rs2.getInt("FORTRESS"));
			
			mGaugeBar013.change(rs2.getInt("RULER_TRUST"));
			
			// Shown as "SN.NAME"; city 12 becomes "12." followed by its name, then cut to 12 by
			// cut_string.
			City_Name = StringLibrary.cut_string(rs2.getString("SN") + "." + rs2.getString("NAME"), 12);
			Ruler_Name = StringLibrary.cut_string(rs2.getString("RULER_NAME"), 12);
			Governor_Name = StringLibrary.cut_string(rs2.getString("GOVERNOR_NAME"), 12);
			// An empty GOVERNOR_PICTURE falls back to picture number 0. Otherwise the column is
			// read as an int and formatted to 4 places by genFormatNumber behind the "20" prefix.
			if(!"".equals(rs2.getString("GOVERNOR_PICTURE"))){
				character01.GraphicObjectChange(BattleUtils.getGenernalImage100_cmd0901_2("20"  + Utils.genFormatNumber(rs2.getInt("GOVERNOR_PICTURE"), 4) + ".jpg"));
			}else{
				character01.GraphicObjectChange(BattleUtils.getGenernalImage100_cmd0901_2("20"  + Utils.genFormatNumber(0, 4) + ".jpg"));
			}
			
			//character02 장수로 바꾸는 부분
			character02.GraphicObjectChange(BattleUtils.getGenernalImage100_cmd0901_2("20"  + Utils.genFormatNumber(0, 4) + ".jpg"));

			// The badge shows the city SN, tinted by RULER_COLOR through createNumberColor.
			mBitmap_Number_Color = createNumberColor(rs2.getInt("SN"), rs2.getInt("RULER_COLOR"));
		}
		
		SoundManager.getInstance().play(1102);
		
		mIsDraw = true;
	}
	
	ReturnWindow mParentWindow;
	@Override
	public void Draw(Canvas canvas) {
		// Paints in a fixed order: parent image and dimming rect, popup base, the tab's own
		// content, then tab line, tabs, bottom strip and number badge. Later items overlap earlier
		// ones.
		if(mIsDraw == false) return;
		
		// The first five calls only count; see tmp_delay_inc.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc = tmp_delay_inc + 1;
			return;
		}
		
		// mBitmap_parent goes at x 640, then the whole fixed-size screen is covered with
		// paint_messagebox_disable before the popup base is drawn.
		canvas.drawBitmap(mBitmap_parent, 640, 0, null);
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		canvas.drawBitmap(mBitmap, mX, mY, null);
		
		switch(Pro_ViewContent){
		case 1:
			//지역 정보
			canvas.drawBitmap(mBitmap11_2, mX, mY, null);
			
			mGaugeBar001.draw(canvas);	//인구
			mGaugeBar002.draw(canvas);	//장정
			mGaugeBar003.draw(canvas);	//무장
			mGaugeBar004.draw(canvas);	//미발견 장수
			
			mGaugeBar005.draw(canvas);	//자금
			mGaugeBar006.draw(canvas);	//군량
			mGaugeBar007.draw(canvas);	//최대 구입
			mGaugeBar008.draw(canvas);	//마필
			
			mGaugeBar009.draw(canvas);	//민심
			mGaugeBar010.draw(canvas);	//토지
			mGaugeBar011.draw(canvas);	//치수
			mGaugeBar012.draw(canvas);	//성채
			
			canvas.drawBitmap(mBitmap5, mX, mY, null);
			
			canvas.drawText(mTitle_Name01, mX + 155 - 91 ,  mY + 54 + 8, ResourceManager.MainString04);
			canvas.drawText(mTitle_Name02, mX + 155 - 91 ,  mY + 97 + 8, ResourceManager.MainString04);
			canvas.drawText(mTitle_Name03, mX + 155 - 91 ,  mY + 140 + 8, ResourceManager.MainString04);
			
			canvas.drawText(City_Name, mX + 245 - 80  ,  mY + 54 + 8, ResourceManager.MainString05);
			canvas.drawText(Ruler_Name, mX + 245 - 80 ,  mY + 97 + 8, ResourceManager.MainString05);
			canvas.drawText(Governor_Name, mX + 245 - 80 ,  mY + 140 + 8, ResourceManager.MainString05);
			
			character01.Draw(canvas);
			
			// Example: "a|b|c" draws three lines at x mX+706 and y mY+54, 79 and 104. A null
			// message draws nothing.
			tmp_y = 54;
			if(mShowMessage_01 != null){
				StringTokenizer st01 = new StringTokenizer(mShowMessage_01, "|");
				
				while (st01.hasMoreTokens()) {
					canvas.drawText("" + st01.nextToken(), mX + 718 - 12, mY + tmp_y, ResourceManager.MessageText_02);
					tmp_y += 25;
				}
			}
			
			canvas.drawText("" + mShowMessage_02, mX + 48, mY + 502, ResourceManager.MainString05);
			
			break;
		case 2:
			//장수
			canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
			
			// Rows paint before mButton04 and mButton05, so the frames hide rows scrolled outside
			// the viewport.
			for(int a = 0; a < Button_List.size(); a++){
				Button_List.get(a).draw(canvas);
			}
			
			mButton04.draw(canvas);
			mButton05.draw(canvas);
			mButton06.draw(canvas);
			
			// The thumb spans x mX+927 to mX+946 and y from mY+101+scrollPos down scrollSize px,
			// drawn twice with two layered paints. The 04/06 pair is used only while a drag has
			// pinned it at an end.
			if(ScrollBarColor && isListDrag){
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar04);
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar06);
			}else{
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar03);
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar05);
			}
			
			mButton11.draw(canvas);
			mButton12.draw(canvas);
			mButton18.draw(canvas);
			mButton13.draw(canvas);
			mButton14.draw(canvas);
			mButton15.draw(canvas);
			mButton16.draw(canvas);
			mButton17.draw(canvas);
			
			// The prompt text and the empty-list notice are both centred on mX + mWidth/2 - 20.
			canvas.drawText("" + Str_Message, mX + mWidth / 2 - 20, mY + 565, ResourceManager.MenuString11);
			if(Button_List.size() == 0){
				canvas.drawText("" + Str_Message_NA, mX + mWidth / 2 - 20, mY + 125, ResourceManager.MenuString11);
			}
			
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			
			//조작가이드
			if(MainData.Popup_List.size() < 3){
				prompt_SkillEffect.Draw(canvas);
			}
			
			break;
		case 3:
			//특징
			canvas.drawBitmap(mBitmap13, mX, mY, null);
			
			//땅
			canvas.drawBitmap(mBitmap_Map, mX + 50 - 2 - 6, mY + 38, null);
			
			canvas.drawBitmap(mBitmap6, mX, mY, null);
			
			tmp_y = 54; 
			
			if(mShowMessage_03 != null){
				StringTokenizer st02 = new StringTokenizer(mShowMessage_03, "|");
				
				while (st02.hasMoreTokens()) {
					canvas.drawText("" + st02.nextToken(), mX + 718 - 12, mY + tmp_y, ResourceManager.MessageText_02);
					tmp_y += 25;
				}
			}
			break;
		case 4:
			break;
		}
		
		// Common to every tab; the badge at mX-130 is drawn last and sits left of the popup.
		canvas.drawBitmap(bitmap_tab_line, mX, mY - 3, null);
		
		mButton4001.draw(canvas);
		mButton4002.draw(canvas);
		mButton4003.draw(canvas);
		mButton4004.draw(canvas);
		
		mPanel0005.draw(canvas);
		
		canvas.drawBitmap(mBitmap_Number_Color, mX - 130, mY + 1, null);
	}
	
	@Override
	public void Init() {
		
		
	}

	/**
	 * Empty; releases nothing.
	 */
	public void Destory() {
		
		
	}

	@Override
	public void Update(long gameTime) {
		if(mIsDraw == false) return;
		
		switch(Pro_ViewContent){
		case 1:
			mGaugeBar001.update(gameTime);//인구
			mGaugeBar002.update(gameTime);//장정
			mGaugeBar003.update(gameTime);//무장
			mGaugeBar004.update(gameTime);//미발견 장수
			
			mGaugeBar005.update(gameTime);//자금
			mGaugeBar006.update(gameTime);//군량
			mGaugeBar007.update(gameTime);//최대구입량
			mGaugeBar008.update(gameTime);//마필
			
			mGaugeBar009.update(gameTime);//민심
			mGaugeBar010.update(gameTime);//토지
			mGaugeBar011.update(gameTime);//치수
			mGaugeBar012.update(gameTime);//성채
			
			mGaugeBar013.update(gameTime);//태수신뢰
			break;
		case 2:
			prompt_SkillEffect.Update(gameTime);
			break;
		case 3:
			break;
		case 4:
			break;
		}
	}

	//Scroll 부분
	int mPointerId = -1; 
	
	/**
	 * Shared click guard for every *_DOWN handler: set on entry and cleared by a tmpTimer task 50
	 * ms later. It is volatile because the clearing task runs on the timer thread. A second
	 * guarded handler reached within those 50 ms returns at once.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;  
	
	/**
	 * Drag start for the list panel, -1 when idle. isListDrag becomes true once the finger moves
	 * 30 px vertically from first_y, and from then on it cancels row taps and row highlights.
	 */
	int first_x = -1;
	int first_y = -1;
	boolean isListDrag = false;
	int move_degree = 30;
	
	/**
	 * Same tracking for the bottom swipe strip, with an 80 px threshold in either axis.
	 */
	int mPanel0005_first_x = -1;
	int mPanel0005_first_y = -1;
	boolean mPanel0005_isListDrag = false;
	int mPanel0005_move_degree = 80;
	
	/**
	 * Column of the last forward sort, 0 when there is none or right after a reverse. Data_Sort
	 * uses it to alternate the order on repeated presses.
	 */
	int pre_sort_gubun = 0;
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches are swallowed until Draw has run five times.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		final int action = e.getAction();
		switch(action & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
			mPointerId = e.getPointerId(0);
			
			float pointerDown_fixedX = Utils.toFixedX((int)e.getX());
			float pointerDown_fixedY = Utils.toFixedY((int)e.getY());

			// mPanel0000 covers the whole 1280x720 screen, so it always hits and resets NonFull;
			// the mPanel0001 test after it turns NonFull back on for presses inside the popup.
			if(mPanel0000.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				mPanel0000.mPointerId = mPointerId;
				NonFull = false;
			}
			
			if(mPanel0001.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				mPanel0001.mPointerId = mPointerId;
				NonFull = true;
			}
			
			switch(Pro_ViewContent){
			case 1:
				break;
			case 2:
				// Starting a drag and arming rows happen only inside the list viewport.
				if(mButton03.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton03.mPointerId = mPointerId;
					
					startControl((int)pointerDown_fixedX, (int)pointerDown_fixedY);
					
					// Arms the row under the finger with this pointer id, so the release can check
					// that it ends the same touch.
					for(int a = Button_List.size() - 1; a >= 0; a--){
						if(Button_List.get(a).isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
							Button_List.get(a).mPointerId = mPointerId;
							Button_List.get(a).setIsSelect(true);
						}
					}
				}
				
				if(mButton11.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton11.mPointerId = mPointerId;
					mButton11.setIsSelect(true);
				}
				
				if(mButton12.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton12.mPointerId = mPointerId;
					mButton12.setIsSelect(true);
				}
				if(mButton13.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton13.mPointerId = mPointerId;
					mButton13.setIsSelect(true);
				}
				if(mButton14.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton14.mPointerId = mPointerId;
					mButton14.setIsSelect(true);
				}
				if(mButton15.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton15.mPointerId = mPointerId;
					mButton15.setIsSelect(true);
				}
				if(mButton16.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton16.mPointerId = mPointerId;
					mButton16.setIsSelect(true);
				}
				if(mButton17.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton17.mPointerId = mPointerId;
					mButton17.setIsSelect(true);
				}
				if(mButton18.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton18.mPointerId = mPointerId;
					mButton18.setIsSelect(true);
				}
				
				if(mButton01.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				if(mButton02.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}
				break;
			}
			
			// A tab that is already showing is not armed, so tapping it does nothing on release.
			if(mButton4001.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				if(Pro_ViewContent != 1){
					mButton4001.mPointerId = mPointerId;
					mButton4001.setIsSelect(true);
				}
			}
			if(mButton4002.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				if(Pro_ViewContent != 2){
					mButton4002.mPointerId = mPointerId;
					mButton4002.setIsSelect(true);
				}
			}
			if(mButton4003.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				if(Pro_ViewContent != 3){
					mButton4003.mPointerId = mPointerId;
					mButton4003.setIsSelect(true);
				}
			}
			if(mButton4004.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				if(Pro_ViewContent != 4){
					mButton4004.mPointerId = mPointerId;
					mButton4004.setIsSelect(true);
				}
			}
			
			// Records the swipe start; whether it changes tabs is decided on release in
			// mPanel0005_stopControl.
			if(mPanel0005.isSelected((int)pointerDown_fixedX, (int)pointerDown_fixedY)){
				mPanel0005.mPointerId = mPointerId;
				mPanel0005.setIsSelect(true);
				
				mPanel0005_startControl((int)pointerDown_fixedX, (int)pointerDown_fixedY);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The masked index bits, shifted down, give the index of the finger that left, e.g. 1
			// for a second finger.
			final int pointerIndexUp = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = e.getPointerId(pointerIndexUp);
			
			float pointerPointerUp_fixedX = Utils.toFixedX((int)e.getX(pointerIndexUp));
			float pointerPointerUp_fixedY = Utils.toFixedY((int)e.getY(pointerIndexUp));
			
			if(mPanel0001.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
				NonFull = true;
			}
			
			// Outside-tap cancel; see NonFull.
			if(mPanel0000.mPointerId == mPointerId){
				mPanel0000.mPointerId = -1;
				
				if(mPanel0000.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY) && NonFull == false){
					mButton02_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
				}
			}
			
			switch(Pro_ViewContent){
			case 1:
				break;
			case 2:
				// Commits the drag at the release point.
				if(mButton03.mPointerId == mPointerId){//스크롤
					stopControl((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					mButton03.mPointerId = -1;
				}
				
				// First pass, which learns whether this release is a real tap on an armed row. It
				// must run before the second pass so that single selection can clear every other
				// row, including rows visited before the tapped one.
				boolean tmpButtonSelected = false;
				
				for(int a = Button_List.size() - 1; a >= 0; a--){
					if(Button_List.get(a).mPointerId == mPointerId){
						if(Button_List.get(a).isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
							if(isListDrag == false){
								tmpButtonSelected = true;
							}
						}
					}
				}
				
				// Second pass, from the last row down. In single selection each row is unchecked
				// and the tapped one is then toggled, so it ends as the only checked row and its
				// detail popup opens. In multi selection a tap toggles freely below mMaxCnt; at
				// the limit it may only uncheck, and otherwise plays sound 2. Example: with
				// mMaxCnt 5 and 5 checked, tapping an unchecked row changes nothing.
				int Set_Select = 0;
				for(int a = Button_List.size() - 1; a >= 0; a--){
					
					if(isListDrag == false && mMaxCnt == 1 && tmpButtonSelected){
						Button_List.get(a).setIsChecked(false);
					}
					
					if(Button_List.get(a).mPointerId == mPointerId){//자신이 선택한 버튼
						if(Button_List.get(a).isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){//선택된 버튼
							if(isListDrag == false){
								if(mMaxCnt == 1){//싱글 선택
									SoundManager.getInstance().play(1101);
									Button_List.get(a).setToggle();
									
									// The detail popup gets this popup as parent with procCode -1,
									// so its closing comes back through returnMessage.
									MainData.Popup_List.add(new GenView01Popup(this, -1, 358, 75, 750, 500, ImageManager.loadBitmap("N_Popup/View_01/Dialog_Base_750x500.png"), Button_List.get(a).getkey01(), "0", false, true));
								}else{//멀티 선택
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(a).getIsChecked() == true){
											SoundManager.getInstance().play(1101);
											Button_List.get(a).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(a).setToggle();
									}
								}
							}
						}
						// The armed row is disarmed and unhighlighted whether or not the release
						// counted.
						Button_List.get(a).setIsSelect(false);
						Button_List.get(a).mPointerId = -1;
					}
					
					if(Button_List.get(a).getIsChecked() == true){
						Set_Select = Set_Select + 1;
					}
				}
				
				// Recounted from every row rather than adjusted, so it matches the checks after
				// single selection clears them.
				mCurrentCnt = Set_Select;
				
				// Header cells: a release inside fires the matching handler, and mButton12 to
				// mButton18 sort the list.
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton11_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton12_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton13_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton14_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton15_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				if(mButton16.mPointerId == mPointerId){
					if(mButton16.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton16_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton16.setIsSelect(false);
					mButton16.mPointerId = -1;
				}
				if(mButton17.mPointerId == mPointerId){
					if(mButton17.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton17_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton17.setIsSelect(false);
					mButton17.mPointerId = -1;
				}
				if(mButton18.mPointerId == mPointerId){
					if(mButton18.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton18_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton18.setIsSelect(false);
					mButton18.mPointerId = -1;
				}
				
				// Confirm and cancel follow the same protocol.
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton01_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
						mButton02_DOWN((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				break;
			}
			
			// A tab released inside switches the view through mController000_DOWN_V, which sets
			// every tab highlight. A tab released outside only loses its highlight.
			if(mButton4001.mPointerId == mPointerId){
				mButton4001.mPointerId = -1;
				
				if(mButton4001.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
					mController000_DOWN_V(1);
				}else{
					mButton4001.setIsSelect(false);
				}
			}
			if(mButton4002.mPointerId == mPointerId){
				mButton4002.mPointerId = -1;
				
				if(mButton4002.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
					mController000_DOWN_V(2);
				}else{
					mButton4002.setIsSelect(false);
				}
			}
			if(mButton4003.mPointerId == mPointerId){
				mButton4003.mPointerId = -1;
				
				if(mButton4003.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
					mController000_DOWN_V(3);
				}else{
					mButton4003.setIsSelect(false);
				}
			}
			if(mButton4004.mPointerId == mPointerId){
				mButton4004.mPointerId = -1;
				
				if(mButton4004.isSelected((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY)){
					mController000_DOWN_V(4);
				}else{
					mButton4004.setIsSelect(false);
				}
			}
			
			// On a bottom strip release, decides whether the swipe changes tabs.
			if(mPanel0005.mPointerId == mPointerId){
				mPanel0005.setIsSelect(false);
				mPanel0005.mPointerId = -1;
				
				mPanel0005_stopControl((int)pointerPointerUp_fixedX, (int)pointerPointerUp_fixedY);
			}
			break;
		// Only reads the new pointer. A second finger arms no widget, so its moves and release
		// never match a widget armed by another finger.
		case MotionEvent.ACTION_POINTER_DOWN:
			final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = e.getPointerId(pointerIndex);
			
			float pointerPointerDown_fixedX = Utils.toFixedX((int)e.getX(pointerIndex));
			float pointerPointerDown_fixedY = Utils.toFixedY((int)e.getY(pointerIndex));
			break;
		case MotionEvent.ACTION_MOVE:
			// ACTION_MOVE batches all active pointers, so each one is matched against the widgets
			// it armed.
			for(int pointerCount = 0; pointerCount < e.getPointerCount(); pointerCount++){
				mPointerId = e.getPointerId(pointerCount);
				
				float pointerMove_fixedX = Utils.toFixedX((int)e.getX(pointerCount));
				float pointerMove_fixedY = Utils.toFixedY((int)e.getY(pointerCount));
				
				switch(Pro_ViewContent){
				case 1:
					break;
				case 2:
					if(mButton03.mPointerId == mPointerId){
						// Scrolls rows while the finger that pressed the list is moving.
						moveControl((int)pointerMove_fixedX, (int)pointerMove_fixedY);
					}
					
					// A row's highlight follows the finger only until a drag starts, so scrolling
					// doesn't leave a row looking pressed.
					for(int a = Button_List.size() - 1; a >= 0; a--){
						if(Button_List.get(a).mPointerId == mPointerId){
							if(Button_List.get(a).isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
								if(isListDrag == false){
									Button_List.get(a).setIsSelect(true);
								}else{
									Button_List.get(a).setIsSelect(false);
								}
							}else{
								Button_List.get(a).setIsSelect(false);
							}
						}
					}
					
					if(mButton11.mPointerId == mPointerId){
						if(mButton11.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton11.setIsSelect(true);
						}else{
							mButton11.setIsSelect(false);
						}
					}
					if(mButton12.mPointerId == mPointerId){
						if(mButton12.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton12.setIsSelect(true);
						}else{
							mButton12.setIsSelect(false);
						}
					}
					if(mButton13.mPointerId == mPointerId){
						if(mButton13.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton13.setIsSelect(true);
						}else{
							mButton13.setIsSelect(false);
						}
					}
					if(mButton14.mPointerId == mPointerId){
						if(mButton14.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton14.setIsSelect(true);
						}else{
							mButton14.setIsSelect(false);
						}
					}
					if(mButton15.mPointerId == mPointerId){
						if(mButton15.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton15.setIsSelect(true);
						}else{
							mButton15.setIsSelect(false);
						}
					}
					if(mButton16.mPointerId == mPointerId){
						if(mButton16.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton16.setIsSelect(true);
						}else{
							mButton16.setIsSelect(false);
						}
					}
					if(mButton17.mPointerId == mPointerId){
						if(mButton17.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton17.setIsSelect(true);
						}else{
							mButton17.setIsSelect(false);
						}
					}
					if(mButton18.mPointerId == mPointerId){
						if(mButton18.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton18.setIsSelect(true);
						}else{
							mButton18.setIsSelect(false);
						}
					}
					
					if(mButton01.mPointerId == mPointerId){
						if(mButton01.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton01.setIsSelect(true);
						}else{
							mButton01.setIsSelect(false);
						}
					}
					if(mButton02.mPointerId == mPointerId){
						if(mButton02.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
							mButton02.setIsSelect(true);
						}else{
							mButton02.setIsSelect(false);
						}
					}
					break;
				}
				
				if(mButton4001.mPointerId == mPointerId){
					if(mButton4001.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
						mButton4001.setIsSelect(true);
					}else{
						mButton4001.setIsSelect(false);
					}
				}
				if(mButton4002.mPointerId == mPointerId){
					if(mButton4002.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
						mButton4002.setIsSelect(true);
					}else{
						mButton4002.setIsSelect(false);
					}
				}
				if(mButton4003.mPointerId == mPointerId){
					if(mButton4003.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
						mButton4003.setIsSelect(true);
					}else{
						mButton4003.setIsSelect(false);
					}
				}
				if(mButton4004.mPointerId == mPointerId){
					if(mButton4004.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
						mButton4004.setIsSelect(true);
					}else{
						mButton4004.setIsSelect(false);
					}
				}
				
				// The highlight follows the finger, and the move is checked against the 80 px
				// threshold.
				if(mPanel0005.mPointerId == mPointerId){
					if(mPanel0005.isSelected((int)pointerMove_fixedX, (int)pointerMove_fixedY)){
						mPanel0005.setIsSelect(true);
					}else{
						mPanel0005.setIsSelect(false);
					}
					
					mPanel0005_moveControl((int)pointerMove_fixedX, (int)pointerMove_fixedY);
				}
			}
			break;
		// Last finger up. This branch repeats POINTER_UP's handling, but for pointer index 0.
		case MotionEvent.ACTION_UP:
			mPointerId = e.getPointerId(0);
			
			float pointerUpdown_fixedX = Utils.toFixedX((int)e.getX());
			float pointerUpdown_fixedY = Utils.toFixedY((int)e.getY());
			
			if(mPanel0001.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
				NonFull = true;
			}
			
			if(mPanel0000.mPointerId == mPointerId){
				mPanel0000.mPointerId = -1;
				
				if(mPanel0000.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY) && NonFull == false){
					mButton02_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
				}
			}
			
			switch(Pro_ViewContent){
			case 1:
				break;
			case 2:
				if(mButton03.mPointerId == mPointerId){//스크롤
					stopControl((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					mButton03.mPointerId = -1;
				}
				
				boolean tmpButtonSelected = false;
				
				for(int a = Button_List.size() - 1; a >= 0; a--){
					if(Button_List.get(a).mPointerId == mPointerId){
						if(Button_List.get(a).isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
							if(isListDrag == false){
								tmpButtonSelected = true;
							}
						}
					}
				}
				
				int Set_Select = 0;
				for(int a = Button_List.size() - 1; a >= 0; a--){
					
					if(isListDrag == false && mMaxCnt == 1 && tmpButtonSelected){
						Button_List.get(a).setIsChecked(false);
					}
					
					if(Button_List.get(a).mPointerId == mPointerId){//자신이 선택한 버튼
						if(Button_List.get(a).isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){//선택된 버튼
							if(isListDrag == false){
								if(mMaxCnt == 1){//싱글 선택
									SoundManager.getInstance().play(1101);
									Button_List.get(a).setToggle();
									
									// Opens the same detail popup as in POINTER_UP, placed at
									// 385,50.
									MainData.Popup_List.add(new GenView01Popup(this, -1, 385, 50, 750, 500, ImageManager.loadBitmap("N_Popup/View_01/Dialog_Base_750x500.png"), Button_List.get(a).getkey01(), "0", false, true));
								}else{//멀티 선택
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(a).getIsChecked() == true){
											SoundManager.getInstance().play(1101);
											Button_List.get(a).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(a).setToggle();
									}
								}
							}
						}
						Button_List.get(a).setIsSelect(false);
						Button_List.get(a).mPointerId = -1;
					}
					
					if(Button_List.get(a).getIsChecked() == true){
						Set_Select = Set_Select + 1;
					}
				}
				
				mCurrentCnt = Set_Select;
				
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton11_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton12_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton13_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton14_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton15_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				if(mButton16.mPointerId == mPointerId){
					if(mButton16.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton16_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton16.setIsSelect(false);
					mButton16.mPointerId = -1;
				}
				if(mButton17.mPointerId == mPointerId){
					if(mButton17.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton17_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton17.setIsSelect(false);
					mButton17.mPointerId = -1;
				}
				if(mButton18.mPointerId == mPointerId){
					if(mButton18.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton18_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton18.setIsSelect(false);
					mButton18.mPointerId = -1;
				}
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton01_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
						mButton02_DOWN((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				break;
			}
			
			if(mButton4001.mPointerId == mPointerId){
				mButton4001.mPointerId = -1;
				
				if(mButton4001.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
					mController000_DOWN_V(1);
				}else{
					mButton4001.setIsSelect(false);
				}
			}
			if(mButton4002.mPointerId == mPointerId){
				mButton4002.mPointerId = -1;
				
				if(mButton4002.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
					mController000_DOWN_V(2);
				}else{
					mButton4002.setIsSelect(false);
				}
			}
			if(mButton4003.mPointerId == mPointerId){
				mButton4003.mPointerId = -1;
				
				if(mButton4003.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
					mController000_DOWN_V(3);
				}else{
					mButton4003.setIsSelect(false);
				}
			}
			if(mButton4004.mPointerId == mPointerId){
				mButton4004.mPointerId = -1;
				
				if(mButton4004.isSelected((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY)){
					mController000_DOWN_V(4);
				}else{
					mButton4004.setIsSelect(false);
				}
			}
			
			if(mPanel0005.mPointerId == mPointerId){
				mPanel0005.setIsSelect(false);
				mPanel0005.mPointerId = -1;
				
				mPanel0005_stopControl((int)pointerUpdown_fixedX, (int)pointerUpdown_fixedY);
			}
			break;
		// Drops every arming for the pointer without firing handlers; an active list drag is still
		// committed through stopControl.
		case MotionEvent.ACTION_CANCEL:
			mPointerId = e.getPointerId(0);
			
			float pointerCancel_fixedX = Utils.toFixedX((int)e.getX());
			float pointerCancel_fixedY = Utils.toFixedY((int)e.getY());
			
			if(mPanel0000.mPointerId == mPointerId){
				mPanel0000.setIsSelect(false);
				mPanel0000.mPointerId = -1;
			}
			
			if(mPanel0001.mPointerId == mPointerId){
				mPanel0001.setIsSelect(false);
				mPanel0001.mPointerId = -1;
			}
			
			switch(Pro_ViewContent){
			case 1:
				break;
			case 2:
				if(mButton03.mPointerId == mPointerId){//스크롤
					stopControl((int)pointerCancel_fixedX, (int)pointerCancel_fixedY);
					mButton03.mPointerId = -1;
				}
				
				for(int a = Button_List.size() - 1; a >= 0; a--){
					if(Button_List.get(a).mPointerId == mPointerId){
						Button_List.get(a).setIsSelect(false);
						Button_List.get(a).mPointerId = -1;
					}
				}
				
				if(mButton11.mPointerId == mPointerId){
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				if(mButton12.mPointerId == mPointerId){
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId){
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId){
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId){
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				if(mButton16.mPointerId == mPointerId){
					mButton16.setIsSelect(false);
					mButton16.mPointerId = -1;
				}
				if(mButton17.mPointerId == mPointerId){
					mButton17.setIsSelect(false);
					mButton17.mPointerId = -1;
				}
				if(mButton18.mPointerId == mPointerId){
					mButton18.setIsSelect(false);
					mButton18.mPointerId = -1;
				}
				
				if(mButton01.mPointerId == mPointerId){
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				break;
			}
			
			if(mButton4001.mPointerId == mPointerId){
				mButton4001.setIsSelect(false);
				mButton4001.mPointerId = -1;
			}
			if(mButton4002.mPointerId == mPointerId){
				mButton4002.setIsSelect(false);
				mButton4002.mPointerId = -1;
			}
			if(mButton4003.mPointerId == mPointerId){
				mButton4003.setIsSelect(false);
				mButton4003.mPointerId = -1;
			}
			if(mButton4004.mPointerId == mPointerId){
				mButton4004.setIsSelect(false);
				mButton4004.mPointerId = -1;
			}
			
			if(mPanel0005.mPointerId == mPointerId){
				mPanel0005.setIsSelect(false);
				mPanel0005.mPointerId = -1;
			}
			break;
		}
		
		return true;
	}

	/**
	 * Arms a list drag at the press point and clears the drag flag; moveControl and stopControl
	 * measure from first_y.
	 */
	public void startControl(int x, int y){
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
	
	/**
	 * Shows the drag without moving rows. Every row gets the same mY2 offset, which trails the
	 * finger by the 30 px dead zone; real positions change only in stopControl. Example: a press
	 * at y 300 with the finger at 380 gives d = -80 and mY2 = 50, so rows render 50 px lower, and
	 * a finger at 220 gives mY2 = -50. Inside ±30 the offset is left as it was.
	 */
	public void moveControl(int x, int y){
		if(first_y - y < (move_degree * -1)){
			isListDrag = true;
			
			
			for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
				Button_List_Sort.get(a).mY2 = -(first_y - y + (move_degree));
			}
		}else if(first_y - y >= (move_degree)){
			isListDrag = true;
			
			for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
				Button_List_Sort.get(a).mY2 = -(first_y - y - (move_degree));
			}
		}
		
		// Maps how far the first sorted row sits above the viewport top onto the thumb track.
		// Example: with 12 rows and a 156.5 px thumb, 156.5 px of travel covers 360 px of content,
		// so a first row 120 px above the top gives 120*156.5/360 ≈ 52.2. Results at or past
		// either end clamp and set ScrollBarColor.
		if(Button_List_Sort.size() > 0){
			float sb_pos = (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (float)((float)(Button_List_Sort.size() - rowSize) * rowHeight));
			
			if(sb_pos <= 0){
				scrollPos = 0;
				ScrollBarColor = true;
			}else if(sb_pos >= (scrollHeight - scrollSize)){
				scrollPos = scrollHeight - scrollSize;
				ScrollBarColor = true;
			}else{
				scrollPos = sb_pos;
				ScrollBarColor = false;
			}
		}
	}
	
	public void stopControl(int x, int y){
		// Commits the drag by folding the 30 px trimmed offset into each row's real position and
		// clearing mY2. The direction test matches moveControl, so a release inside the dead zone
		// moves nothing and only clears mY2.
		if(first_y - y < (move_degree * -1)){//손가락 move
			int tmp_pos = 0;
			
			for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
				Button_List_Sort.get(a).mY2 = 0;
				Button_List_Sort.get(a).Move(Button_List_Sort.get(a).mX, Button_List_Sort.get(a).mY - (first_y - y + (move_degree)));
				
				// Sorted index 0 is the current first row, and its new top decides the snap below.
				if(a == 0){//첫번째 button 
					tmp_pos = Button_List_Sort.get(a).mY;
				}
			}
			
			// Dragged down past the top: if the first row now sits below the viewport top, every
			// row snaps back to top + 60*index.
			if(tmp_pos > (mY + rowTop)){
				for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
					Button_List_Sort.get(a).Move(Button_List_Sort.get(a).mX, (mY + rowTop) + (rowHeight * a));
				}
			}
		}else if(first_y - y >= (move_degree)){
			int tmp_pos = 0;
			
			for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
				Button_List_Sort.get(a).mY2 = 0;
				Button_List_Sort.get(a).Move(Button_List_Sort.get(a).mX, Button_List_Sort.get(a).mY - (first_y - y - (move_degree)));
				
				// For an upward drag, the last sorted row decides the snap.
				if(a == Button_List_Sort.size() - 1){
					tmp_pos = Button_List_Sort.get(a).mY;
				}
			}
			
			// Dragged up past the end: if the last row sits above the sixth slot (top+300), the
			// rows realign. Fewer than 6 rows stack from the top; otherwise the last row lands in
			// the sixth slot. Example: 10 rows put row a at top + 60*(a-4), so row 9 sits at
			// top+300 and row 4 at the top.
			if(tmp_pos < ((mY + rowTop) + (rowHeight * (rowSize-1)))){
				if(Button_List_Sort.size() < rowSize){
					for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
						Button_List_Sort.get(a).Move(Button_List_Sort.get(a).mX, (mY + rowTop) + (rowHeight * a));
					}
				}else{
					for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
						Button_List_Sort.get(a).Move(Button_List_Sort.get(a).mX, (mY + rowTop) + (rowHeight * (a - (Button_List_Sort.size() - rowSize))));
					}
				}
			}
		}else{
			for(int a = Button_List_Sort.size() - 1; a >= 0; a--){
				Button_List_Sort.get(a).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;
		
		// Recomputes the thumb from the settled first row with the same formula as moveControl,
		// but without clamping.
		if(Button_List_Sort.size() > 0){
			scrollPos = (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (float)((float)(Button_List_Sort.size() - rowSize) * rowHeight));
		}
		ScrollBarColor = false;
	}
	
	/**
	 * Records the swipe start on the bottom strip and clears its drag flag.
	 */
	public void mPanel0005_startControl(int x, int y){
		mPanel0005_isListDrag = false;
		
		mPanel0005_first_x = x;
		mPanel0005_first_y = y;
	}
	
	/**
	 * Only flags that the finger left the 80 px box around the start in either axis; tab changes
	 * wait for the release.
	 */
	public void mPanel0005_moveControl(int x, int y){
		if(mPanel0005_first_y - y < (mPanel0005_move_degree * -1)){//손가락 move
			mPanel0005_isListDrag = true;
		}else if(mPanel0005_first_y - y >= (mPanel0005_move_degree)){
			mPanel0005_isListDrag = true;
		}else if(mPanel0005_first_x - x < (mPanel0005_move_degree * -1)){//손가락 move
			mPanel0005_isListDrag = true;
		}else if(mPanel0005_first_x - x >= (mPanel0005_move_degree)){
			mPanel0005_isListDrag = true;
		}
	}
	
	/**
	 * Horizontal distance decides. A finger moved right by more than 80 px steps back a tab (-1),
	 * and one moved left by 80 or more steps forward (+1). Otherwise a release within 80 px
	 * vertically plays sound 1101. Example: a start at x 500 and release at 380 gives 120, so the
	 * next tab.
	 */
	public void mPanel0005_stopControl(int x, int y){
		if(mPanel0005_first_x - x < (mPanel0005_move_degree * -1)){//손가락 move
			mController000_DOWN(x, y, -1);
		}else if(mPanel0005_first_x - x >= (mPanel0005_move_degree)){
			mController000_DOWN(x, y, 1);
		}else if(mPanel0005_first_y - y >= (mPanel0005_move_degree * -1) && mPanel0005_first_y - y < (mPanel0005_move_degree)){
			SoundManager.getInstance().play(1101);
		}
		
		mPanel0005_first_x = -1;
		mPanel0005_first_y = -1;
	}
	//Scroll 부분
	
	@Override
	public void returnMessage(int procCode, int result) {
		// Called by child popups opened from here, such as the detail popup with procCode -1. For
		// procCode 1, 2 or -1 with result 1 or 2, it removes the top entry of MainData.Popup_List;
		// procCode -1 with result 1 also unchecks every row. Other codes or results do nothing.
		if(procCode == 1){
			if(result == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}else if(result == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}else if(procCode == 2){
			if(result == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}else if(result == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}else if(procCode == -1){//강제로 닫힘
			if(result == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				
				for(int a = Button_List.size() - 1; a >= 0; a--){
					Button_List.get(a).setIsChecked(false);
				}
			}else if(result == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}
	}

	public void mButton01_DOWN(int x, int y){
		// Confirm. Collects the keys of checked rows, parsed as int, into
		// MainData.General_List_Input01, walking from the last row back so they land in reverse
		// list order. Result 1 goes to the parent only if the count is within mMinCnt to mMaxCnt;
		// otherwise the list is emptied again and sound 2 plays. Example: min 1, max 5 with no row
		// checked is refused.
		if(!mButton_limit){
			mButton_limit = true;
			
			MainData.General_List_Input01.clear();
			
			int count_general = 0;
			for(int a = Button_List.size() - 1; a >= 0; a--){
				if(Button_List.get(a).getIsChecked()){
					MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(a).getkey01()));
					Log.e("Error", Button_List.get(a).getkey01());
					count_general = count_general + 1;
				}
			}
			
			if(count_general >= mMinCnt && count_general <= mMaxCnt){
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			}else{
				MainData.General_List_Input01.clear();
				SoundManager.getInstance().play(2);
			}
			
			// Lifts the shared click guard 50 ms later, from the timer thread.
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	public void mButton02_DOWN(int x, int y){
		// Cancel: reports result 2 to the parent. It is also reached by a tap outside the popup.
		if(!mButton_limit){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2);
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	public void mButton11_DOWN(int x, int y){
		// The first header cell only plays a sound; it sorts nothing.
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//이름
	public void mButton12_DOWN(int x, int y){
		// Sorts by column 1 (name); mButton13 to mButton18 pass columns 2 to 7 in the same way.
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(1);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//충성
	public void mButton13_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(2);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//지력
	public void mButton14_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(3);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//무력
	public void mButton15_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(4);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//매력
	public void mButton16_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(5);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//병사
	public void mButton17_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(6);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	//레벨
	public void mButton18_DOWN(int x, int y){
		// Column 7 sorts by level, even though this cell sits second in the header row.
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(7);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	public void Data_Sort(int gubun){
		// Any exception inside, such as parseInt on a non-numeric cell, is swallowed by the empty
		// catch and skips the remaining steps, including the pre_sort_gubun update.
		try{
			// Fallback for a gubun outside 1 to 8; it orders by name, just like column 1.
			Comparator<ListButton01> mCompare01 = new Comparator<ListButton01>() { 
				@Override 
				public int compare(ListButton01 arg0, ListButton01 arg1)
				{ 
					return (arg0.value01.compareTo(arg1.value01)); 
				} 
			};
			
			// Name (1) compares strings ascending with String.compareTo. Columns 2 to 6 and 8
			// parse the text as int and sort descending, stripping commas and reading "-" as 0
			// where the column can hold them.
			Comparator<ListButton01> mCompare = mCompare01;	//정렬 bit
			if(gubun == 1){//이름
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1)
					{ 
						return (arg0.value01.compareTo(arg1.value01)); 
					} 
				};
			}else if(gubun == 2){//충성
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1) { 
						// Example: loyalty "80" against "-" compares 80 with 0 and returns -1, so
						// the row with 80 comes first.
						if(Integer.parseInt(arg0.value02.replaceAll("-", "0")) < Integer.parseInt(arg1.value02.replaceAll("-", "0")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value02.replaceAll("-", "0")) > Integer.parseInt(arg1.value02.replaceAll("-", "0")) ){
							return -1;
						}else{
							return 0;
						}
					}
				};
			}else if(gubun == 3){//지력
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1) { 
						if(Integer.parseInt(arg0.value03.replaceAll(",", "")) < Integer.parseInt(arg1.value03.replaceAll(",", "")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value03.replaceAll(",", "")) > Integer.parseInt(arg1.value03.replaceAll(",", "")) ){
							return -1;
						}else{
							return 0;
						}
					}
				};
			}else if(gubun == 4){//무력
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1) { 
						if(Integer.parseInt(arg0.value04.replaceAll(",", "")) < Integer.parseInt(arg1.value04.replaceAll(",", "")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value04.replaceAll(",", "")) > Integer.parseInt(arg1.value04.replaceAll(",", "")) ){
							return -1;
						}else{
							return 0;
						}
					}
				};
			}else if(gubun == 5){//매력
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1) { 
						if(Integer.parseInt(arg0.value05.replaceAll(",", "")) < Integer.parseInt(arg1.value05.replaceAll(",", "")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value05.replaceAll(",", "")) > Integer.parseInt(arg1.value05.replaceAll(",", "")) ){
							return -1;
						}else{
							return 0;
						}
					}
				};
			}else if(gubun == 6){//병사
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1) { 
						// Example: "1,200" against "-" compares 1200 with 0, so the row with men
						// comes first.
						if(Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")) ){
							return -1;
						}else{
							return 0;
						}
					}
				};
			}else if(gubun == 7){//레벨
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1)
					{ 
						// Compares the level number after "Lv." in ascending order, with a
						// hidden "-" read as 0.
						return Integer.compare(Integer.parseInt(arg0.value07.replace("Lv.", "").replace("-", "0")), Integer.parseInt(arg1.value07.replace("Lv.", "").replace("-", "0"))); 
					} 
				};
			}else if(gubun == 8){//경험치
				mCompare = new Comparator<ListButton01>() { 
					@Override 
					public int compare(ListButton01 arg0, ListButton01 arg1)
					{ 
						if(Integer.parseInt(arg0.value08.replaceAll(",", "")) < Integer.parseInt(arg1.value08.replaceAll(",", "")) ){
							return 1;
						}else if( Integer.parseInt(arg0.value08.replaceAll(",", "")) > Integer.parseInt(arg1.value08.replaceAll(",", "")) ){
							return -1;
						}else{
							return 0;
						}
					} 
				};
			}
			
			// Sorts only the position list; Button_List keeps query order, so draw order and
			// hit-test order never change.
			Collections.sort(Button_List_Sort, mCompare);
			
			//같은 항목을 다시 누르면 역순 정렬
			if(pre_sort_gubun == gubun){
				// Example: pressing loyalty gives 90, 80, 70; pressing it again sorts the same
				// way, then reverses to 70, 80, 90.
				Collections.reverse(Button_List_Sort);
			}
			
			// Row n in sorted order moves to mY + 75 + 60*n with its drag offset cleared, so the
			// list shows from the top.
			int count_sort = 0;
			for(Iterator<ListButton01> iter = Button_List_Sort.iterator(); iter.hasNext();) {
				final ListButton01 selected = iter.next();
				selected.Move(selected.mX, mY + rowTop + (rowHeight * (count_sort)));
				selected.mY2 = 0;
				count_sort = count_sort + 1;
			}
			
			// With every coordinate at 0 the distance is 0, inside the dead zone, so no row moves.
			// The sequence only clears mY2, recomputes scrollPos from the new first row (0 at the
			// top) and resets the thumb colour.
			startControl(0, 0);
			moveControl(0, 0);
			stopControl(0, 0);
			
			// Example: the first loyalty press moves it from 0 to 2, and the second from 2 back to
			// 0.
			if(pre_sort_gubun == gubun){
				pre_sort_gubun = 0;
			}else{
				pre_sort_gubun = gubun;
			}
		}catch(Exception e){
			
		}
	}
	
	
	public void mController000_DOWN(int x, int y, int gubun){
		// Steps the tab by gubun and wraps within 1 to 3: from 3, +1 goes to 1, and from 1, -1
		// goes to 3. It is guarded like the buttons, and mController000_DOWN_V then syncs
		// highlights and plays the sound.
		if(!mButton_limit){
			mButton_limit = true;
			
			if((Pro_ViewContent + gubun) > 3){
				Pro_ViewContent = 1;
			}else if((Pro_ViewContent + gubun) < 1){
				Pro_ViewContent = 3;
			}else{
				Pro_ViewContent = Pro_ViewContent + gubun;
			}
			
			mController000_DOWN_V(Pro_ViewContent);
			
			tmpTimer.schedule(new TimerTask(){
				public void run(){
					mButton_limit = false;
				}
			},mButton_limit_time);
		}
	}
	
	public void mController000_DOWN_V(int gubun){
		// Switches to tab 1, 2 or 3 and highlights only that tab button. Any other value, in
		// practice the fourth tab, keeps the current view, plays sound 2 and clears the highlights
		// of tabs 1 and 4. This method is not guarded by mButton_limit.
		if(gubun == 1 || gubun == 2 || gubun == 3){
			SoundManager.getInstance().play(1102);
			Pro_ViewContent = gubun;
			if(Pro_ViewContent == 1){
				mButton4001.setIsSelect(true);
				mButton4002.setIsSelect(false);
				mButton4003.setIsSelect(false);
				mButton4004.setIsSelect(false);
			}else if(Pro_ViewContent == 2){
				mButton4001.setIsSelect(false);
				mButton4002.setIsSelect(true);
				mButton4003.setIsSelect(false);
				mButton4004.setIsSelect(false);
			}else if(Pro_ViewContent == 3){
				mButton4001.setIsSelect(false);
				mButton4002.setIsSelect(false);
				mButton4003.setIsSelect(true);
				mButton4004.setIsSelect(false);
			}else if(Pro_ViewContent == 4){
				mButton4001.setIsSelect(false);
				mButton4002.setIsSelect(false);
				mButton4003.setIsSelect(false);
				mButton4004.setIsSelect(true);
			}
		}else{
			SoundManager.getInstance().play(2);
			
			mButton4001.setIsSelect(false);
			mButton4004.setIsSelect(false);
		}
	}
}
