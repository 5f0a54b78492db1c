/*
 * Shows a scrollable list of up to 50 generals from one city over a dimmed screen, read from the
 * database in the constructor, and lets the user check rows and then confirm or cancel. The
 * constructor builds every row and button once. Draw paints them after a short frame delay, and
 * onTouchEvent routes each pointer to the widgets it first pressed, tracking ownership through
 * each widget's mPointerId. A drag in the list area flows through startControl, moveControl and
 * stopControl, which shift the rows in Button_List_Sort and keep the scroll thumb in step. Header
 * buttons call Data_Sort to reorder rows, and the confirm button writes the checked rows' keys
 * into MainData and reports to the parent through returnMessage.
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
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

public class GenList16Popup implements CommonPopup, ReturnWindow {
        
        /**
         * Shared by every instance; it runs the delayed tasks that clear mButton_limit, so those
         * resets happen on the timer's own thread and not on the caller's.
         */
        public static Timer tmpTimer = new Timer();
        
	public int mX; //위치 x
	public int mY; //위치 y 
	public int mWidth; //이미지 가로
	public int mHeight; //이미지 세로
	private Bitmap mBitmap; //팝업 베이스 그림
	private Bitmap mBitmap_blank; //팝업 베이스 그림

	/**
	 * Set to true only at the end of the constructor; Draw and Update do nothing until then.
	 */
	private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();
	
	/**
	 * Receives returnMessage(mProc_code, 1) after a confirm with a valid count and (mProc_code, 2)
	 * after cancel.
	 */
	ReturnWindow mParentWindow;
	
	
	/**
	 * Rows in query order; Draw paints this list, and checked state is read and counted from it.
	 */
	public ArrayList<ListButton01> Button_List  = new ArrayList<ListButton01>();//리스트 버튼
	/**
	 * Holds the same row objects as Button_List, filled by addAll. Its order is what Data_Sort
	 * changes and what the scroll code treats as top to bottom, so moving a row through this list
	 * also moves it on screen.
	 */
	public ArrayList<ListButton01> Button_List_Sort  = new ArrayList<ListButton01>();//리스트 버튼
	
	CommonButton mButton01;
	CommonButton mButton02;
	MenuButton mButton04;
	MenuButton mButton05;
	MenuButton mButton06;
	
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton18;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	CommonButton mButton16;
	CommonButton mButton17;
	
	
	/**
	 * Handed back unchanged to the parent in returnMessage so it can tell which request this popup
	 * answers.
	 */
	int  mProc_code = 0;
	DBRsBuffer rs = new DBRsBuffer();
	
	/**
	 * Chooses the query in the constructor and how mButton01_DOWN stores the checked keys: 2 and 3
	 * write the single MainData.General_Input01, and any other value adds to
	 * MainData.General_List_Input01.
	 */
	public int mGubun = 1; // 1 : 장수목록(지역)
	
	/**
	 * True while moveControl has clamped the thumb at either end of the track; together with
	 * isListDrag it selects the alternate thumb paints in Draw.
	 */
	boolean ScrollBarColor = false;
	
	float scrollHeight = 313; // 스크롤 바의 총 길이
	float scrollSize = 0; // 스크롤 바가 보여주는 데이터 수 - 전체 데이터수 에 따른 스크롤 바의 길이 비율
	float scrollPos = 0; // 스크롤바 위치
	
	MenuButton mButton03;
	
	/**
	 * List geometry relative to mX/mY: six 60-px rows starting 75 px down, so the visible band
	 * runs from 75 to 435, where the bottom frame image begins.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;
	/**
	 * Confirm accepts only when the number of checked rows lies within mMinCnt..mMaxCnt; an
	 * mMaxCnt of 1 also switches row taps to single-select.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	/**
	 * Checked-row count, rebuilt from Button_List on every release and shown as
	 * (mCurrentCnt/mMaxCnt).
	 */
	int mCurrentCnt = 0;
	String Str_Message = "장수를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
	
	/**
	 * Draw counts up to tmp_delay_Limit before it paints anything, and onTouchEvent ignores input
	 * until then, so the first five Draw calls show nothing.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	/**
	 * Pointer id of the event being handled. It is overwritten on every action and compared with
	 * each widget's own mPointerId to find what that pointer pressed.
	 */
	int mPointerId = -1;
	
	DBHelper m_helper;
	
	/**
	 * Cleared by the timer thread and read on the touch path, hence volatile.
	 */
	volatile boolean mButton_limit = false; // 버튼 연사 방지 램프
	int mButton_limit_time = 50; // 버튼 연사 방지 시간
	
	SkillEffect prompt_SkillEffect; // 줄 눌러주세요 표시
	
	/**
	 * Start point of the current list gesture, set by startControl; stopControl puts both back to
	 * -1.
	 */
	int first_x = -1;
	int first_y = -1;
	
	/**
	 * Set by moveControl once the finger passes move_degree and cleared only by startControl. It
	 * therefore stays true through the release that ends a drag, which stops that release from
	 * toggling a row.
	 */
	boolean isListDrag = false;
	/**
	 * Dead zone in pixels: vertical movement below it counts as a tap, and beyond it the rows
	 * follow the finger less these 30 px.
	 */
	int move_degree = 30;
	
	/**
	 * Last sort key applied without reversing, or 0; a second tap on the same header reverses that
	 * order and resets this to 0.
	 */
	int pre_sort_gubun = 0;
	
	/**
	 * Places every widget at offsets from x and y, loads the rows from the database and sizes the
	 * scroll thumb. Message is shown at the bottom, and the empty-list text comes from
	 * LanguageManager.
	 */
	public GenList16Popup(ReturnWindow parentWindow, int procCode, int x, int y, int width, int height, int minCnt, int maxCnt, int Gubun, String Message){

		mParentWindow = parentWindow;
		mProc_code = procCode;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		
		mGubun = Gubun;
		
		mMinCnt = minCnt;
		mMaxCnt = maxCnt;
		
		Str_Message = Message;
		Str_Message_NA = LanguageManager.getInstance().get("89944"); 
		
		// Confirm button, handled by mButton01_DOWN on release; mButton02 below is cancel.
		mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50,
				 ResourceManager.MenuString01, 
				 ResourceManager.MenuString02, 
				 ResourceManager.MenuString03, LanguageManager.getInstance().get("89901") ,0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"),
				 ImageManager.loadBitmap("N_Common/menu09_02.png"),
				 ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50,
						 ResourceManager.MenuString01, 
						 ResourceManager.MenuString02, 
						 ResourceManager.MenuString03, LanguageManager.getInstance().get("89902") ,0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"),
								 ImageManager.loadBitmap("N_Common/menu09_02.png"),
								 ImageManager.loadBitmap("N_Common/menu09_03.png"));

		// Invisible hit area over the six visible rows. A press inside it starts a list gesture
		// and is the only way rows can claim a pointer.
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);		
		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null); 
		
		// Scroll track image; the thumb itself is drawn as rectangles in Draw.
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null); 
		
		// Header row across the top frame, left to right: mButton11, 12, 18, 13, 14, 15, 16, 17.
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0,
				 null, 
				 null, 
				 null, null ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89905") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		
		mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49, 45, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89906") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		
		mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49, 45, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89907") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		
		mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49, 45, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89908") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		
		mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49, 45, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89909") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		
		mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49, 45, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89910") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		
		mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49, 58, 38,
				 ResourceManager.ListColumn01, 
				 ResourceManager.ListColumn02, 
				 null, LanguageManager.getInstance().get("89911") ,0, 0,
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), 
				 ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);
		
		// Looping animation placed beside the count text near the bottom left; Update keeps it
		// cycling.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
		prompt_SkillEffect.isLooped = true;
		
		Button_List.clear();
		
		
		m_helper = new DBHelper();
		
		// Gubun 1 and any unlisted value read STATUS=1 generals of MainData.Sel_Region; 2 reads
		// STATUS=1 and 3 reads STATUS=2 generals of MainData.City_Input01. Each query orders by
		// job and then war, highest first, and is capped at 50 rows.
		if(mGubun == 1){

			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = " + MainData.Sel_Region +" AND STATUS=1 order by job desc, war desc limit 50");
		} else if(mGubun == 2){

			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = " + MainData.City_Input01 +" AND STATUS=1 order by job desc, war desc limit 50");
		} else if(mGubun == 3){
			
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = " + MainData.City_Input01 +" AND STATUS=2 order by job desc, war desc limit 50");
		} else {
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+ GameControl.LANGUAGE_DB +" where city_sn = " + MainData.Sel_Region +" AND STATUS=1 order by job desc, war desc limit 50");
		}
		// Row index in query order, which sets each row's starting slot: row n begins at rowTop +
		// 60 * n.
		int tmp_cnt = 0;
		
		while(rs != null && rs.next()){
			
			// The RULER_LOYALTY, LV and MEN texts default to '-'. JOB 9 rows fill LV and MEN but
			// keep '-' for RULER_LOYALTY. Other rows fill all three only when STATUS is 1, so a
			// non-JOB-9 STATUS=2 row from Gubun 3 shows three dashes.
			String tmp_str_exp = "-";
			String tmp_str_lv = "-";
			String tmp_str_men = "-";
			
			if(rs.getInt("JOB") == 9){
				tmp_str_lv = "Lv." + rs.getString("LV");
				tmp_str_men = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			} else {
				if(rs.getInt("STATUS") == 1){
					tmp_str_exp = rs.getString("RULER_LOYALTY");
					tmp_str_lv = "Lv." + rs.getString("LV");
					tmp_str_men = StringLibrary.N_NumberComma(rs.getInt("MEN"));
				}
			}
			
			// The two y values after the size are the top of the strip one row above the list and
			// the bottom of the visible band. The strings follow as NAME, the RULER_LOYALTY text,
			// INTELLIGENT, WAR, CHR, MEN, LV, EXP, SN and ISACTIVE.
			ListButton01 listInput_T1 = new ListButton01(tmp_cnt, mX + rowLeft, mY + rowTop + (rowHeight * tmp_cnt), rowWidth, rowHeight,
					mY + rowTop - rowHeight, mY + rowTop + (rowHeight * rowSize), ""+rs.getString("NAME"),
					""+tmp_str_exp, ""+rs.getString("INTELLIGENT"), ""+rs.getString("WAR"), ""+rs.getString("CHR"), tmp_str_men, tmp_str_lv, ""+rs.getString("EXP"),""+rs.getString("SN"), ""+ rs.getString("ISACTIVE"));
			Button_List.add(listInput_T1);
			
			tmp_cnt++;
		}
		
		// Copies references, not rows, so sorting and scrolling through Button_List_Sort move the
		// same objects that Draw walks in Button_List.
		Button_List_Sort.addAll(Button_List);
		
		// Thumb length is the visible share of the track; 10 rows give 6 / 10 * 313 = 187.8 px.
		// With six or fewer rows the share reaches the full track, and an empty list divides by
		// zero to float infinity. Both cases land here and set size 0, which hides the thumb.
		if((((float)rowSize / (float)Button_List.size()) * scrollHeight >= scrollHeight)){
			scrollSize = 0;
		} else {
			scrollSize = ((float)rowSize / (float)Button_List.size()) * scrollHeight; 
		}
		
		ScrollBarColor = false;
		
		mIsDraw = true;
	}

	
	/**
	 * Updates only mX and mY; the widgets and rows placed in the constructor keep their
	 * coordinates.
	 */
	public void Move(int x, int y){
		mX = x;
		mY = y;
	}
	
	public void Draw(Canvas canvas) {
		if(!mIsDraw) {
			return;
		}		
		
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
		} else {
		// Dims the whole screen behind the popup before the base image is painted.
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		canvas.drawBitmap(mBitmap, mX, mY, null);
		
		// Fills the row-high band just above the first row slot.
		canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
		
		
		for(ListButton01 listButton : Button_List){
			listButton.draw(canvas);
		}
		
		// The top and bottom frames are drawn after the rows so they paint over any row scrolled
		// above y 75 or below y 435 of the popup.
		mButton04.draw(canvas);
		mButton05.draw(canvas);
		mButton01.draw(canvas);
		mButton02.draw(canvas);
		mButton06.draw(canvas);
		
		// The thumb spans scrollSize pixels, starting scrollPos below the track top. While a drag
		// holds it against either end, it uses the ScrollBar04/06 pair in place of 03/05.
		if(ScrollBarColor && isListDrag) {
			canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos,
					mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,
					ResourceManager.ScrollBar04);
			
			canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos,
					mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar06);
			
		} else {
			canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos,
					mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,
					ResourceManager.ScrollBar03);
			
			canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos,
					mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar05);	
		}
		
		
		// Headers are drawn after the frames so they sit on top of the top frame image.
		mButton11.draw(canvas);
		mButton12.draw(canvas);
		mButton18.draw(canvas);
		mButton13.draw(canvas);
		mButton14.draw(canvas);
		mButton15.draw(canvas);
		mButton16.draw(canvas);
		mButton17.draw(canvas);
		
		
		canvas.drawText("" + Str_Message, (mX + (int)(mWidth / 2) - 20), mY + 565, ResourceManager.MenuString11);
		canvas.drawText("(" + mCurrentCnt + "/" + mMaxCnt + ")", (mX + 50), mY + 565, ResourceManager.MenuString15);
		
		// An empty list adds only Str_Message_NA; the frame, headers and buttons still draw.
		if(Button_List.size() == 0){
			canvas.drawText("" + Str_Message_NA, (mX + (int)(mWidth / 2) - 20), mY + 125, ResourceManager.MenuString11);
		}
		
		prompt_SkillEffect.Draw(canvas);
		
		}
	}

	/**
	 * Advances only the prompt animation; rows and scroll state change only through touch
	 * handling.
	 */
	public void Update(long GameTime) {
		if(!mIsDraw) {
			return;
		}
		
		prompt_SkillEffect.Update(GameTime);
		
	}
	
	public void Init() {
			
	}
	
	public void Destory() {
		
	}

	
	/**
	 * Called by any window reporting back to this one. For proc code 1 or 2 with message 1 or 2,
	 * it removes the last entry of MainData.Popup_List if there is one; every other pair is
	 * ignored.
	 */
	public void returnMessage(int procCode, int message) {
		if(procCode == 1){
			if(message == 1) { // 확인
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);						
				}
			}	
			else if(message == 2) { // 아니요
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);						
				}
			}
		} else  if(procCode == 2){
			if(message == 1) { // 확인
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);						
				}
			}	
			else if(message == 2) { // 아니요
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);						
				}
			}
		}
	}
	
	
	/**
	 * Every path returns true, so the popup consumes all touches, including those during the entry
	 * delay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		// The mask keeps only the action type, so secondary-pointer actions reach the POINTER
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		 // 포인터가 눌러졌을 때
	     case MotionEvent.ACTION_POINTER_DOWN:
	    	 // The pointer index is packed into the action bits. A secondary press only records
	    	 // its id and claims no widget, so only ACTION_DOWN can start a press.
	    	 final int pointerIndex1 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT; 
    		// 그래서 index 2를 받으면 다른 포인터들도 더 들어왔다는 뜻
    		mPointerId = event.getPointerId(pointerIndex1);
    		
    		float x3 = Utils.toFixedX((int)event.getX(pointerIndex1));
    		float y3 = Utils.toFixedY((int)event.getY(pointerIndex1));
	    
    			break;
	    		
	     case MotionEvent.ACTION_POINTER_UP:
	    	 // Secondary release: same handling as ACTION_UP, but for the lifted pointer's id,
	    	 // which finds widgets only if that id claimed them on ACTION_DOWN.
	    	 final int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
 			// 포인터가 떼졌을 때 
 			mPointerId = event.getPointerId(pointerIndex2);
 			
 			float x4 = Utils.toFixedX((int)event.getX(pointerIndex2));
 			float y4 = Utils.toFixedY((int)event.getY(pointerIndex2));
 			
 			if(mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected((int)x4, (int)y4)){
					mButton01_DOWN((int)x4, (int)y4);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
		
			if(mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected((int)x4, (int)y4)){
					mButton02_DOWN((int)x4, (int)y4);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}	
			
			// stopControl runs before the rows are examined. It leaves isListDrag as moveControl
			// set it, so a release that ends a drag toggles no row.
			if(mButton03.mPointerId == mPointerId){
				stopControl((int)x4, (int)y4);
				mButton03.mPointerId = -1;
			}
			
			// First pass only learns whether this release is a tap on a row this pointer pressed,
			// which the single-select clearing below must know before any row is visited.
			boolean CheckTemp = false;
			
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(Button_List.get(tmp_inc).mPointerId == mPointerId){
					if(Button_List.get(tmp_inc).isSelected((int)x4, (int)y4) && isListDrag == false){
						CheckTemp = true;
					}
				}
			}
			
			
			int tmp_mCurrentCnt = 0;
			
			// Single-select (mMaxCnt 1): a tap clears every row with setIsChecked(false), each
			// just before it is examined, and the tapped row then gets setToggle. Multi-select:
			// once mCurrentCnt, the count before this release, has reached mMaxCnt, only
			// already-checked rows toggle and an unchecked row plays sound 2. For example, with
			// mMaxCnt 5 and five rows checked, tapping a sixth leaves the count at 5.
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(isListDrag == false){
				if(this.mMaxCnt == 1 && CheckTemp){
					Button_List.get(tmp_inc).setIsChecked(false);
				}
				}
				
				if(Button_List.get(tmp_inc).mPointerId == mPointerId){
					if(Button_List.get(tmp_inc).isSelected((int)x4, (int)y4) && isListDrag == false){
						
						if(this.mMaxCnt == 1){
							SoundManager.getInstance().play(1101);
							Button_List.get(tmp_inc).setToggle();
							
							
						} else {
							if(mCurrentCnt >= this.mMaxCnt){
								if(Button_List.get(tmp_inc).getIsChecked()){
									SoundManager.getInstance().play(1101);
									Button_List.get(tmp_inc).setToggle();
								} else {
									SoundManager.getInstance().play(2);
								}
							} else {
								SoundManager.getInstance().play(1101);
								Button_List.get(tmp_inc).setToggle();
							}
						}
					}
					Button_List.get(tmp_inc).setIsSelect(false);
					Button_List.get(tmp_inc).mPointerId = -1;
				}
				if(Button_List.get(tmp_inc).getIsChecked()){
					tmp_mCurrentCnt++;
				}
			}
			// The count is rebuilt from the checked flags, not adjusted, so it stays correct
			// whichever branch ran.
			mCurrentCnt = tmp_mCurrentCnt;
 			
 			// Header releases run after the row pass; each fires its handler only if the finger is
 			// still inside, then drops its selection.
 			if(mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected((int)x4, (int)y4)){
					mButton11_DOWN((int)x4, (int)y4);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
 			
 			if(mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected((int)x4, (int)y4)){
					mButton12_DOWN((int)x4, (int)y4);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
 			
 			if(mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected((int)x4, (int)y4)){
					mButton13_DOWN((int)x4, (int)y4);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
 			
 			if(mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected((int)x4, (int)y4)){
					mButton14_DOWN((int)x4, (int)y4);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
 			
 			if(mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected((int)x4, (int)y4)){
					mButton15_DOWN((int)x4, (int)y4);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
 			
 			if(mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected((int)x4, (int)y4)){
					mButton16_DOWN((int)x4, (int)y4);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
 			
 			if(mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected((int)x4, (int)y4)){
					mButton17_DOWN((int)x4, (int)y4);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
 			
 			if(mButton18.mPointerId == mPointerId){
				if(mButton18.isSelected((int)x4, (int)y4)){
					mButton18_DOWN((int)x4, (int)y4);
				}
				mButton18.setIsSelect(false);
				mButton18.mPointerId = -1;
			}
	    		break;
	     
         // 멀티터치시 포인터가 이동했을 때
         case MotionEvent.ACTION_MOVE: 
        	// MOVE events carry every active pointer, so each is checked. A widget follows only
        	// the pointer that claimed it and lights while that pointer is inside.
        	for(int tmpCount = 0; tmpCount < event.getPointerCount(); tmpCount++){
        		mPointerId = event.getPointerId(tmpCount);
        		float tmpX = Utils.toFixedX((int)event.getX(tmpCount));
        		float tmpY = Utils.toFixedY((int)event.getY(tmpCount));
        		
        		if(mButton01.mPointerId == mPointerId){
        			if(mButton01.isSelected((int)tmpX, (int)tmpY)){
        				mButton01.setIsSelect(true);
        			} else{
        				mButton01.setIsSelect(false);
        			}
        		}
        		
        		if(mButton02.mPointerId == mPointerId){
        			if(mButton02.isSelected((int)tmpX, (int)tmpY)){
        				mButton02.setIsSelect(true);
        			} else{
        				mButton02.setIsSelect(false);
        			}	
        		}
        		
        		// The list-area owner drives the drag; rows stay unlit once isListDrag is set, so
        		// a drag does not look like a press.
        		if(mButton03.mPointerId == mPointerId){
        			moveControl((int)tmpX, (int)tmpY);
        		}
        		
        		for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
        			if(Button_List.get(tmp_inc).mPointerId == mPointerId){
        				if(Button_List.get(tmp_inc).isSelected((int)tmpX, (int)tmpY)){
        					if(isListDrag == false){
        						Button_List.get(tmp_inc).setIsSelect(true);
        					} else {
        						Button_List.get(tmp_inc).setIsSelect(false);
        					}
        				} else{
        					Button_List.get(tmp_inc).setIsSelect(false);
        				}
        			}
        		}
        		
        		if(mButton11.mPointerId == mPointerId){
        			if(mButton11.isSelected((int)tmpX, (int)tmpY)){
        				mButton11.setIsSelect(true);
        			} else{
        				mButton11.setIsSelect(false);
        			}
        		}
        		
        		if(mButton12.mPointerId == mPointerId){
        			if(mButton12.isSelected((int)tmpX, (int)tmpY)){
        				mButton12.setIsSelect(true);
        			} else{
        				mButton12.setIsSelect(false);
        			}
        		}
        		
        		if(mButton13.mPointerId == mPointerId){
        			if(mButton13.isSelected((int)tmpX, (int)tmpY)){
        				mButton13.setIsSelect(true);
        			} else{
        				mButton13.setIsSelect(false);
        			}
        		}
        		
        		if(mButton14.mPointerId == mPointerId){
        			if(mButton14.isSelected((int)tmpX, (int)tmpY)){
        				mButton14.setIsSelect(true);
        			} else{
        				mButton14.setIsSelect(false);
        			}
        		}
        		
        		if(mButton15.mPointerId == mPointerId){
        			if(mButton15.isSelected((int)tmpX, (int)tmpY)){
        				mButton15.setIsSelect(true);
        			} else{
        				mButton15.setIsSelect(false);
        			}
        		}
        		
        		if(mButton16.mPointerId == mPointerId){
        			if(mButton16.isSelected((int)tmpX, (int)tmpY)){
        				mButton16.setIsSelect(true);
        			} else{
        				mButton16.setIsSelect(false);
        			}
        		}
        		
        		if(mButton17.mPointerId == mPointerId){
        			if(mButton17.isSelected((int)tmpX, (int)tmpY)){
        				mButton17.setIsSelect(true);
        			} else{
        				mButton17.setIsSelect(false);
        			}
        		}
        		
        		if(mButton18.mPointerId == mPointerId){
        			if(mButton18.isSelected((int)tmpX, (int)tmpY)){
        				mButton18.setIsSelect(true);
        			} else{
        				mButton18.setIsSelect(false);
        			}
        		}			
        	}
        	break;
        	
         // 터치가 취소되었을 때
         case MotionEvent.ACTION_CANCEL:
        	// Cancel releases every widget held by the pointer at index 0 without firing a
        	// handler; stopControl still commits or drops the list offset.
        	mPointerId = event.getPointerId(0);
        	float x2 = Utils.toFixedX((int)event.getX());
			float y2 = Utils.toFixedY((int)event.getY());
			
			if(mButton01.mPointerId == mPointerId){
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId){
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId){
				stopControl((int)x2, (int)y2);
				mButton03.mPointerId = -1;
			}
			
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(Button_List.get(tmp_inc).mPointerId == mPointerId){
					Button_List.get(tmp_inc).setIsSelect(false);
					Button_List.get(tmp_inc).mPointerId = -1;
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
			
			break;
        	
	     // 포인터가 모두 떼졌을 때
         case MotionEvent.ACTION_UP:
        	// Last finger up: the same release logic as ACTION_POINTER_UP, using the pointer at
        	// index 0.
        	mPointerId = event.getPointerId(0);
        	float x1 = Utils.toFixedX((int)event.getX());
			float y1 = Utils.toFixedY((int)event.getY());
			
			if(mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected((int)x1, (int)y1)){
					mButton01_DOWN((int)x1, (int)y1);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
		
			if(mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected((int)x1, (int)y1)){
					mButton02_DOWN((int)x1, (int)y1);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}	
			
			if(mButton03.mPointerId == mPointerId){
				stopControl((int)x1, (int)y1);
				mButton03.mPointerId = -1;
			}
			
			boolean CheckTemp2 = false;
			
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(Button_List.get(tmp_inc).mPointerId == mPointerId){
					if(Button_List.get(tmp_inc).isSelected((int)x1, (int)y1) && isListDrag == false){
						CheckTemp2 = true;
					}
				}
			}
			
			int tmp_mCurrentCnt2 = 0;
			
			// Same single- and multi-select rules as in the ACTION_POINTER_UP branch.
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(isListDrag == false){
				if(this.mMaxCnt == 1 && CheckTemp2){
					Button_List.get(tmp_inc).setIsChecked(false);
				}
				}
				
				if(Button_List.get(tmp_inc).mPointerId == mPointerId){
					if(Button_List.get(tmp_inc).isSelected((int)x1, (int)y1) && isListDrag == false){
						
						if(this.mMaxCnt == 1){
							SoundManager.getInstance().play(1101);
							Button_List.get(tmp_inc).setToggle();
							
							
						} else {
							if(mCurrentCnt >= this.mMaxCnt){
								if(Button_List.get(tmp_inc).getIsChecked()){
									SoundManager.getInstance().play(1101);
									Button_List.get(tmp_inc).setToggle();
								} else {
									SoundManager.getInstance().play(2);
								}
							} else {
								SoundManager.getInstance().play(1101);
								Button_List.get(tmp_inc).setToggle();
							}
						}
					}
					Button_List.get(tmp_inc).setIsSelect(false);
					Button_List.get(tmp_inc).mPointerId = -1;
				}
				if(Button_List.get(tmp_inc).getIsChecked()){
					tmp_mCurrentCnt2++;
				}
			}
			mCurrentCnt = tmp_mCurrentCnt2;
			
			if(mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected((int)x1, (int)y1)){
					mButton11_DOWN((int)x1, (int)y1);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected((int)x1, (int)y1)){
					mButton12_DOWN((int)x1, (int)y1);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected((int)x1, (int)y1)){
					mButton13_DOWN((int)x1, (int)y1);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			
			if(mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected((int)x1, (int)y1)){
					mButton14_DOWN((int)x1, (int)y1);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			
			if(mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected((int)x1, (int)y1)){
					mButton15_DOWN((int)x1, (int)y1);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			
			if(mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected((int)x1, (int)y1)){
					mButton16_DOWN((int)x1, (int)y1);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			
			if(mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected((int)x1, (int)y1)){
					mButton17_DOWN((int)x1, (int)y1);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
			
			if(mButton18.mPointerId == mPointerId){
				if(mButton18.isSelected((int)x1, (int)y1)){
					mButton18_DOWN((int)x1, (int)y1);
				}
				mButton18.setIsSelect(false);
				mButton18.mPointerId = -1;
			}
			
			break;

  		// 첫번째 포인터가 눌렸을 때
         case MotionEvent.ACTION_DOWN:
        	// A new gesture: every widget under the point records this pointer id and lights up.
        	mPointerId = event.getPointerId(0);
        	float x = Utils.toFixedX((int)event.getX());
     		float y = Utils.toFixedY((int)event.getY());

     		if(mButton01.isSelected((int)x, (int)y)){
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
				
			if(mButton02.isSelected((int)x, (int)y)){
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}	
			
			// Rows are checked only inside the list area, so a press outside it never selects a
			// row.
			if(mButton03.isSelected((int)x, (int)y)){
				mButton03.mPointerId = mPointerId;
				startControl((int)x, (int)y);
				
				for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
					if(Button_List.get(tmp_inc).isSelected((int)x, (int)y)){
						Button_List.get(tmp_inc).mPointerId = mPointerId;
						Button_List.get(tmp_inc).setIsSelect(true);
					}
				}
				
			}
			
			if(mButton11.isSelected((int)x, (int)y)){
				mButton11.mPointerId = mPointerId;
				mButton11.setIsSelect(true);
				
			}
			
			if(mButton12.isSelected((int)x, (int)y)){
				mButton12.mPointerId = mPointerId;
				mButton12.setIsSelect(true);
				
			}
			
			if(mButton13.isSelected((int)x, (int)y)){
				mButton13.mPointerId = mPointerId;
				mButton13.setIsSelect(true);
				
			}
			
			if(mButton14.isSelected((int)x, (int)y)){
				mButton14.mPointerId = mPointerId;
				mButton14.setIsSelect(true);
				
			}
			
			if(mButton15.isSelected((int)x, (int)y)){
				mButton15.mPointerId = mPointerId;
				mButton15.setIsSelect(true);
				
			}
			
			if(mButton16.isSelected((int)x, (int)y)){
				mButton16.mPointerId = mPointerId;
				mButton16.setIsSelect(true);
				
			}
			
			if(mButton17.isSelected((int)x, (int)y)){
				mButton17.mPointerId = mPointerId;
				mButton17.setIsSelect(true);
				
			}
			
			if(mButton18.isSelected((int)x, (int)y)){
				mButton18.mPointerId = mPointerId;
				mButton18.setIsSelect(true);
				
			}	
				
 		   break;
         default:
        	 break;
		}
		
		return true;
	}

	/**
	 * Begins a list gesture by recording the press point and clearing isListDrag, the only place
	 * that flag is cleared.
	 */
	public void startControl(int x, int y) {
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
	
	/**
	 * Once the finger is more than move_degree from first_y, every row gets the same mY2 offset
	 * while mY stays put. A drag down from y 200 to 260 gives mY2 = -(200 - 260 + 30) = 30, and a
	 * drag up to 140 gives -(60 - 30) = -30. Inside the dead zone, mY2 and isListDrag keep their
	 * values.
	 */
	public void moveControl(int x, int y) {		
		if(first_y - y < -1 * move_degree){
			isListDrag = true;
			for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
				Button_List_Sort.get(tmp_inc).mY2 = -1 * (first_y - y + move_degree);
			}
		} else if(first_y - y >= move_degree){
			isListDrag = true;
			for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
				Button_List_Sort.get(tmp_inc).mY2 = -1 * (first_y - y - move_degree);
			}
		}
		
		
		// Maps how far the first sorted row sits above the first slot onto the track. With 10
		// rows, 313 - 187.8 = 125.2 px of track covers (10 - 6) * 60 = 240 list px, so a row 120
		// px above the top puts the thumb 120 * 125.2 / 240 = 62.6 px down. Results beyond either
		// end are clamped and set ScrollBarColor.
		if(Button_List_Sort.size() > 0){
			float tmpPos = (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (float)((Button_List_Sort.size() - rowSize) * rowHeight));
			
			if(tmpPos <= 0){
				scrollPos = 0;
				ScrollBarColor = true;
			} else if(tmpPos >= (scrollHeight - scrollSize)){
				scrollPos = (scrollHeight - scrollSize);
				ScrollBarColor = true;
			} else {
				scrollPos = tmpPos;
				ScrollBarColor = false;		
			}
		}
	}
	
	/**
	 * Ends a list gesture by folding mY2 into each row's mY through Move, then snaps the rows back
	 * if the list was pulled past an end.
	 */
	public void stopControl(int x, int y) {
		int tmpY = 0;
		
		// Downward drag: after the shift, if the first sorted row now sits below the first slot,
		// every row returns to the slot matching its index, showing the top of the list.
		if(first_y - y < -1 * move_degree){
			for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
				Button_List_Sort.get(tmp_inc).mY2 = 0;
				
				Button_List_Sort.get(tmp_inc).Move(Button_List_Sort.get(tmp_inc).mX,
						Button_List_Sort.get(tmp_inc).mY - (first_y - y + move_degree));
				
				if(tmp_inc == 0){
					tmpY = Button_List_Sort.get(tmp_inc).mY;
				}
			}
			
			if(tmpY > (mY + rowTop)){
				for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
					
					Button_List_Sort.get(tmp_inc).Move(Button_List_Sort.get(tmp_inc).mX,
							mY + rowTop + (rowHeight * tmp_inc));
				}
			}
		} else if(first_y - y >= move_degree){
			// Upward drag: if the last sorted row ends above the sixth slot, the list is pinned to
			// its bottom, so row i goes to slot i - (size - 6). With 10 rows the last row lands in
			// slot 5 and the first in slot -4, 240 px above the top; lists shorter than six rows
			// return to the top instead.
			for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
				Button_List_Sort.get(tmp_inc).mY2 = 0;
				
				Button_List_Sort.get(tmp_inc).Move(Button_List_Sort.get(tmp_inc).mX,
						Button_List_Sort.get(tmp_inc).mY - (first_y - y - move_degree));
				
				if(tmp_inc == Button_List_Sort.size() - 1){
					tmpY = Button_List_Sort.get(tmp_inc).mY;
				}
			}
			
			if(tmpY < (mY + rowTop + (rowHeight * (rowSize - 1)))){
				if(Button_List_Sort.size() < rowSize){
					for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
						
						Button_List_Sort.get(tmp_inc).Move(Button_List_Sort.get(tmp_inc).mX,
								mY + rowTop + (rowHeight * tmp_inc));
					}
				} else {
					for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
						
						Button_List_Sort.get(tmp_inc).Move(Button_List_Sort.get(tmp_inc).mX,
								mY + rowTop + (rowHeight * (tmp_inc - (Button_List_Sort.size() - rowSize))));
					}
				}
			}
		} else {
			// Movement inside the dead zone was a tap, so only the pending offset is dropped.
			for(int tmp_inc = Button_List_Sort.size() - 1; tmp_inc >= 0; tmp_inc--){
				Button_List_Sort.get(tmp_inc).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;
		
		// The thumb position is recomputed from the committed rows without clamping, and the
		// end-of-track color is turned off.
		if(Button_List_Sort.size() > 0){
			scrollPos = (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight - scrollSize) / (float)((Button_List_Sort.size() - rowSize) * rowHeight));
		}
		
		ScrollBarColor = false;
	}
	
	/**
	 * Confirm. mButton_limit stays set for 50 ms through tmpTimer, so a repeat tap in that window
	 * does nothing.
	 */
	public void mButton01_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			
			// Cleared on every confirm so earlier results never mix with this selection.
			MainData.General_List_Input01.clear();
			
			int tmp_cnt = 0;
			
			// Rows are walked from last to first. For Gubun 2 and 3, each checked key overwrites
			// MainData.General_Input01, so the checked row with the lowest index in Button_List is
			// the one kept.
			for(int tmp_inc = Button_List.size() - 1; tmp_inc >= 0; tmp_inc--){
				if(Button_List.get(tmp_inc).getIsChecked()){
					
					if(mGubun == 1){
					MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(tmp_inc).getkey01()));
					Log.e("Error", Button_List.get(tmp_inc).getkey01());
					}else if(mGubun == 2){
						MainData.General_Input01 = Integer.parseInt(Button_List.get(tmp_inc).getkey01());
					}else if(mGubun == 3){
						MainData.General_Input01 = Integer.parseInt(Button_List.get(tmp_inc).getkey01());
					}
					else {
						MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(tmp_inc).getkey01()));
					}
					
					tmp_cnt++;
				}
			}
			
			// With a count out of range, the list is emptied and sound 2 plays, and the parent
			// gets no message; General_Input01 keeps whatever this pass wrote.
			if(tmp_cnt >= mMinCnt && tmp_cnt <= mMaxCnt){
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			} else {
				MainData.General_List_Input01.clear();
				SoundManager.getInstance().play(2);
			}
			
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	/**
	 * Cancel reports message 2 to the parent under the same 50 ms lock and leaves the checked rows
	 * as they are.
	 */
	public void mButton02_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	/**
	 * The first header only plays sound 1101 and takes the lock; it starts no sort.
	 */
	public void mButton11_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	/**
	 * Header sort handlers share the lock. In screen order from the left, mButton12, 18, 13, 14,
	 * 15, 16 and 17 sort by keys 1, 7, 2, 3, 4, 5 and 6.
	 */
	public void mButton12_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(1);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton13_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(2);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton14_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(3);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton15_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(4);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton16_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(5);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton17_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(6);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}	
	
	public void mButton18_DOWN(int x, int y){
		if(!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(7);
			tmpTimer.schedule(new TimerTask(){@Override public void run(){mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	/**
	 * Reorders Button_List_Sort by one field, lays the rows out from the first slot and resets the
	 * scroll state. An exception thrown while comparing ends the method at once, which skips the
	 * layout and the pre_sort_gubun update.
	 */
	public void Data_Sort(int Gubun){
		try{
			// This is the default comparator, so any Gubun outside 1 to 8 sorts by value01
			// ascending as text. Gubun 2 to 6 and 8 sort highest first; 1 compares as text and 7
			// as the level number, both ascending.
			Comparator<ListButton01> NS =
					(ListButton01 arg0, ListButton01 arg1) ->
					(arg0.value01.compareTo(arg1.value01));
			if(Gubun ==1) {
				NS =
						(ListButton01 arg0, ListButton01 arg1) ->
						(arg0.value01.compareTo(arg1.value01));
			} else if(Gubun == 2) {
				// Sorts value02 highest first, reading '-' as 0. The numeric comparators throw
				// NumberFormatException on any other text that is not a number, and the catch
				// below absorbs it.
				NS =
					(ListButton01 arg0, ListButton01 arg1) ->
					(Integer.parseInt(arg1.value02.replaceAll("-", "0")) > Integer.parseInt(arg0.value02.replaceAll("-", "0"))) ? 1 :
		            (Integer.parseInt(arg1.value02.replaceAll("-", "0")) < Integer.parseInt(arg0.value02.replaceAll("-", "0"))) ? -1 : 0;
		    } else if(Gubun == 3) {
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	(Integer.parseInt(arg1.value03.replaceAll(",", "")) > Integer.parseInt(arg0.value03.replaceAll(",", ""))) ? 1 :
		            (Integer.parseInt(arg1.value03.replaceAll(",", "")) < Integer.parseInt(arg0.value03.replaceAll(",", ""))) ? -1 : 0;
		    } else if(Gubun == 4) {
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	(Integer.parseInt(arg1.value04.replaceAll(",", "")) > Integer.parseInt(arg0.value04.replaceAll(",", ""))) ? 1 :
		            (Integer.parseInt(arg1.value04.replaceAll(",", "")) < Integer.parseInt(arg0.value04.replaceAll(",", ""))) ? -1 : 0;
		    } else if(Gubun == 5) {
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	(Integer.parseInt(arg1.value05.replaceAll(",", "")) > Integer.parseInt(arg0.value05.replaceAll(",", ""))) ? 1 :
		            (Integer.parseInt(arg1.value05.replaceAll(",", "")) < Integer.parseInt(arg0.value05.replaceAll(",", ""))) ? -1 : 0;
		    } else if(Gubun == 6) {
		        // value06 may contain commas and '-', so commas are stripped and '-' becomes 0
		        // before parsing; '1,200' therefore sorts above '-'.
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	(Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0"))) ? 1 :
		            (Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0"))) ? -1 : 0;
		    } else if(Gubun == 7) {
		        // 'Lv.12' compares as 12, and '-' as 0.
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	Integer.compare(Integer.parseInt(arg0.value07.replace("Lv.", "").replaceAll("-", "0")), Integer.parseInt(arg1.value07.replace("Lv.", "").replaceAll("-", "0")));
		    } else if(Gubun == 8) {
		        NS =
		        	(ListButton01 arg0, ListButton01 arg1) ->
		        	(Integer.parseInt(arg1.value08.replaceAll(",", "")) > Integer.parseInt(arg0.value08.replaceAll(",", ""))) ? 1 :
		            (Integer.parseInt(arg1.value08.replaceAll(",", "")) < Integer.parseInt(arg0.value08.replaceAll(",", ""))) ? -1 : 0;
		    }
			
			Collections.sort(Button_List_Sort, NS);
			
			
			
			// Same key as last time, so the fresh sort is reversed. Three taps on one header give
			// the comparator's order, then its reverse, then the comparator's order again, because
			// the second tap resets pre_sort_gubun to 0.
			if(pre_sort_gubun == Gubun){
				Collections.reverse(Button_List_Sort);
			}
			
			int j = 0;
			
			// Sorted order becomes slot order from the top, discarding any scroll offset.
			for(ListButton01 tempButton : Button_List_Sort){
				tempButton.Move(tempButton.mX, mY + rowTop + (rowHeight * j));
				tempButton.mY2 = 0;
				
				j++;
			}

			// Replays a zero-length gesture at y 0. startControl clears isListDrag, moveControl
			// sees no drag and sets scrollPos to 0 with the first row at the top, and stopControl
			// clears mY2, first_x/first_y and ScrollBarColor.
			this.startControl(0, 0);
			this.moveControl(0, 0);
			this.stopControl(0, 0);			
			
			if(pre_sort_gubun == Gubun){
				pre_sort_gubun = 0;	
			} else {
				pre_sort_gubun = Gubun;
			}
		}
		catch(Exception e){
			
		}
	}
	
}
