/*
 * Shows a modal list of the ally rows whose RULER_SN_01 is MainData.Ruler, lets the user check
 * between mMinCnt and mMaxCnt of them, and reports Confirm or Cancel to the parent window through
 * returnMessage. The constructor runs the query and builds the row buttons and the scroll-thumb
 * size once; after that the game loop calls Draw, Update and onTouchEvent. Each touch is routed by
 * storing its pointer id in the button it went down on, so later move and up events only affect
 * that button. A drag inside the list area gives every row a temporary offset during moveControl,
 * and stopControl writes that offset into the row positions and snaps the list back inside its
 * bounds. Confirm writes the chosen keys into MainData.Ruler_Input01/02, and every button handler
 * shares one static Timer that re-enables input 50 ms later.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton10;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RulerList04Popup implements CommonPopup, ReturnWindow {
	
	/**
	 * Static, so every instance of this popup shares one timer thread for the button re-enable
	 * tasks.
	 */
	static public Timer tmpTimer = new Timer();
	
	/**
	 * Stays false until the constructor has built everything, and Draw and Update do nothing until
	 * then.
	 */
	private boolean mIsDraw=false;


	Bitmap mBitmap3 = ImageManager.getBG();
	
	public ArrayList<ListButton10> Button_List = new ArrayList<ListButton10>();
	
	int mProc_code = 0;
	
	/**
	 * Replaced by the result of the query in the constructor, so the buffer created here is not
	 * the one that gets read.
	 */
	DBRsBuffer rs = new DBRsBuffer();
	
	public int mGubun = 1; // 1: 기본
	
	boolean ScrollBarColor = false; // 스크롤바 색 체크
	/**
	 * Track length in pixels that the thumb moves along; scrollSize and scrollPos are measured in
	 * the same units.
	 */
	float scrollHeight = 313; //스크롤바 총 길이
	float scrollSize = 0; //스크롤바 크기
	float scrollPos = 0; //스크롤 위치
	
	/**
	 * List geometry relative to mX/mY: rows start 75 px down, are 60 px tall and 900 px wide, and
	 * 6 of them fit in the visible area.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;

	
	/**
	 * Inclusive bounds on how many rows must be checked for Confirm to be accepted; mMaxCnt of 1
	 * also switches tapping to single-choice behaviour.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	/**
	 * Recomputed from every row's checked state after each release, never incremented on its own.
	 */
	int mCurrentCnt = 0; //선택한 리스트 갯수
	
	String Str_Message = "군주를 선택 하세요."; //기본메시지
	String Str_Message_NA = "선택 가능한 데이터가 없습니다."; //리스트 없을시 메시지
	
	/**
	 * Counts frames; Draw and onTouchEvent both wait until it reaches tmp_delay_Limit, so the
	 * popup shows nothing and takes no touches for its first 5 frames.
	 */
	int tmp_delay_inc = 0; //터치 딜레이
	int tmp_delay_Limit = 5;
	
	/**
	 * Scratch id of the pointer currently being handled, rewritten at the start of each event
	 * case.
	 */
	int mPointerId = -1;
	
	/**
	 * Volatile because the Timer thread clears it while the UI thread reads it; while true, every
	 * button handler ignores presses.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;
	
	/**
	 * Stay -1 when no drag is in progress; startControl sets them and stopControl resets them.
	 */
	int first_x = -1; //핑거값 x
	int first_y = -1; //핑거값 y
	boolean isListDrag = false; //리스트 드래그 체크
	/**
	 * Dead zone in pixels: the finger must move this far vertically before the list scrolls, and
	 * the scroll offset is then reduced by the same amount.
	 */
	int move_degree = 30; //리스트 드래그 시작 거리
	
	/**
	 * Receives (mProc_code, 1) on an accepted Confirm and (mProc_code, 2) on Cancel.
	 */
	ReturnWindow mParentWindow;
	
	public int mX, mY;
	public int mWidth, mHeight;
	
	private Bitmap mBitmap, mBitmap_blank;
	
	/*--------------- Button ---------------*/
	CommonButton mButton01;
	/**
	 * Buttons are positioned once, from the mX/mY passed to the constructor.
	 */
	CommonButton mButton02;
	MenuButton mButton03;
	MenuButton mButton04;
	MenuButton mButton05;
	MenuButton mButton06;
	
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	
	/**
	 * Looping sprite drawn beside the count text at the bottom of the popup.
	 */
	SkillEffect prompt_SkillEffect;
	
	DBHelper m_helper;

	
	/**
	 * proc_code is only passed back to the parent; Gubun controls how Confirm fills
	 * MainData.Ruler_Input01/02, and msg replaces the default prompt text.
	 */
	public RulerList04Popup(ReturnWindow windows, int proc_code, int x, int y, int width, int height, int MinCnt, int MaxCnt, int Gubun, String msg){
		mParentWindow = windows;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		
		mGubun = Gubun;
		mMinCnt = MinCnt;
		mMaxCnt = MaxCnt;
		Str_Message = msg;
		Str_Message_NA = LanguageManager.getInstance().get("89944");
		
		// Confirm and Cancel buttons at the bottom; their releases go to mButton01_DOWN and
		// mButton02_DOWN.
		mButton01 = new CommonButton(1, mX+265, mY+437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9001"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX+475, mY+437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9002"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		// Invisible hit box covering the six visible row slots; a touch that starts here owns the
		// drag, and only touches inside it can select rows.
		mButton03 = new MenuButton(3, mX+rowLeft, mY+rowTop, rowWidth, rowHeight*rowSize, null, null, null);
		// Top and bottom frame pieces, 77 px and 168 px tall, drawn over the rows in Draw.
		mButton04 = new MenuButton(4, mX+0, mY+0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX+0, mY+435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// Scroll track image just right of the rows; the thumb itself is drawn as rectangles in
		// Draw.
		mButton06 = new MenuButton(6, mX+rowLeft+rowWidth+4, mY+rowTop+1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		
		// Column headers; each x offset is the previous header's x plus its width plus a 1–2 px
		// gap, for example 86+2+341+2 = 431 for the third.
		mButton11 = new CommonButton(11, mX+28, mY+23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX+86, mY+23, 341, 49, 165, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89927"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_02.png"), null);
		mButton13 = new CommonButton(13, mX+86+2+341+2, mY+23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89928"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		mButton14 = new CommonButton(14, mX+86+2+341+2+160+1, mY+23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89929"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		mButton15 = new CommonButton(15, mX+86+2+341+2+160+2+160, mY+23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89930"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		// Sprite frames are 40×40; the two counts 3 and 2 are passed to SkillEffect unchanged.
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX+50-7, mY+565-19);
		prompt_SkillEffect.isLooped = true;	
		

		
		//리스트 입력
		
		Button_List.clear();
		
		m_helper = new DBHelper();
		// Joins the ruler table for the current language with the ally table, keeping rows where
		// MainData.Ruler is RULER_SN_01 and excluding the ruler itself, ordered by ruler SN;
		// MainData.Ruler is concatenated straight into the SQL text.
		rs = m_helper.query("SELECT A.NAME AS NAME, A.COLOR AS COLOR, B.SN AS SN, B.RULER_SN_01 AS RULER_SN_01, B.RULER_SN_02 AS RULER_SN_02, B.GOOD_VALUE AS GOOD_VALUE, B.BAD_VALUE AS BAD_VALUE, B.STATUS AS STATUS FROM V1_RULER_"+GameControl.LANGUAGE_DB+" A, V1_ALLY B WHERE A.SN=B.RULER_SN_02 AND A.SN NOT IN ("+MainData.Ruler+") AND B.RULER_SN_01 = "+(MainData.Ruler)+" ORDER BY A.SN ASC");
		
		int tmp_list_cnt = 0;
		// A null result set leaves the list empty, which Draw then reports with Str_Message_NA.
		while (rs != null && rs.next()){
			
			// The fourth text column shows the same localized string as header 15 when STATUS is
			// 1, and "-" for any other status.
			if(rs.getInt("STATUS") == 1){
				// Row i starts at slot i, so rows past the sixth start below the visible area; the
				// two bounds passed are one row above the list top and the bottom of the sixth
				// slot, and RULER_SN_02 goes in as the key that Confirm later parses.
				Button_List.add(new ListButton10(tmp_list_cnt, mX+rowLeft, mY+rowTop+rowHeight*tmp_list_cnt, rowWidth, rowHeight, (mY+rowTop-rowHeight), (mY+rowTop+rowHeight*rowSize), ""+rs.getString("NAME"), ""+rs.getString("GOOD_VALUE"), ""+rs.getString("BAD_VALUE"), ""+LanguageManager.getInstance().get("89930"), "0", "0", ""+rs.getString("RULER_SN_02"), ""+rs.getString("COLOR"), "0")); //리스트 버튼 생성
			
			}else{
				Button_List.add(new ListButton10(tmp_list_cnt, mX+rowLeft, mY+rowTop+rowHeight*tmp_list_cnt, rowWidth, rowHeight, (mY+rowTop-rowHeight), (mY+rowTop+rowHeight*rowSize), ""+rs.getString("NAME"), ""+rs.getString("GOOD_VALUE"), ""+rs.getString("BAD_VALUE"), "-", "0", "0", ""+rs.getString("RULER_SN_02"), ""+rs.getString("COLOR"), "0")); //리스트 버튼 생성
			}
			
			tmp_list_cnt++;
		}
		
		//스크롤 바 길이 셋팅
		if((((float)rowSize/(float)Button_List.size())*scrollHeight) >= scrollHeight){
			// With 6 rows or fewer the ratio is at least 1, and with no rows the float division
			// gives Infinity, so both cases get a zero-length thumb.
			scrollSize = 0;
		}else{
			// Thumb length is the visible fraction of the list times the track, for example 12
			// rows gives 6/12 × 313 = 156.5 px.
			scrollSize = ((float)rowSize/(float)Button_List.size())*scrollHeight;
		}


		ScrollBarColor = false;
		
		mIsDraw = true;
	}
	
	/**
	 * Changes only mX and mY; the buttons and rows keep the positions computed in the constructor.
	 */
	public void Move(int x, int y){
		mX = x;
		mY = y;
	}
	
	@Override
	public void Init(){}
	
	/**
	 * Layers from back to front: screen dimming, base image, blank row, list rows, frame pieces
	 * over the rows, buttons, scroll thumb, headers, texts, then the animated prompt.
	 */
	@Override
	public void Draw(Canvas canvas) {
		if(!mIsDraw) return;

		// Each call spends one frame of the start-up delay and draws nothing.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
			return;
		}
		
		// Covers the whole fixed-size screen so the game underneath appears dimmed behind the
		// popup.
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		
		canvas.drawBitmap(mBitmap, mX, mY, null);
		// Drawn one row height above the first slot, the same y used as the upper bound passed to
		// each row.
		canvas.drawBitmap(mBitmap_blank, mX+rowLeft, mY+rowTop-rowHeight, null);
		
		// 리스트 버튼 그리기
		for(ListButton10 sb:Button_List){
			sb.draw(canvas);
        }
		
		// Frame pieces are painted after the rows so they cover any row that has scrolled outside
		// the list area.
		mButton04.draw(canvas);
		mButton05.draw(canvas);
		mButton01.draw(canvas);
		mButton02.draw(canvas);
		
		
		/*--------* 세로 스크롤 바 *--------*/
		mButton06.draw(canvas);
		
		// The highlighted paints are used only while a drag is active and moveControl has pinned
		// the thumb at either end of the track.
		if( ScrollBarColor && isListDrag ){
			// Thumb spans x from rowWidth+27 to rowWidth+46 and starts 26 px below the list top
			// plus scrollPos; each state paints the same rectangle twice, with two different
			// paints.
			canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+((int)scrollPos), mX+rowWidth+46, mY+rowTop+26+((int)scrollSize+(int)scrollPos), ResourceManager.ScrollBar04);
			canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+((int)scrollPos), mX+rowWidth+46, mY+rowTop+26+((int)scrollSize+(int)scrollPos), ResourceManager.ScrollBar06);
		}else{
			canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+((int)scrollPos), mX+rowWidth+46, mY+rowTop+26+((int)scrollSize+(int)scrollPos), ResourceManager.ScrollBar03);
			canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+((int)scrollPos), mX+rowWidth+46, mY+rowTop+26+((int)scrollSize+(int)scrollPos), ResourceManager.ScrollBar05);
		}
		
		
		// 테이블 컬럼 그리기
		mButton11.draw(canvas);
		mButton12.draw(canvas);
		mButton13.draw(canvas);
		mButton14.draw(canvas);
		mButton15.draw(canvas);
		
		// 메시지 그리기
		canvas.drawText(""+Str_Message, mX+(mWidth/2)-20, mY+565, ResourceManager.MenuString11);
		
		//현재 선택 개수 표시
		canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX+50, mY+565, ResourceManager.MenuString15);
		
		
		
		//리스트 없을때 문구 표시
		if(Button_List.size() == 0){
			// Drawn inside the list area, 50 px below its top, only when the query gave no rows.
			canvas.drawText(""+Str_Message_NA, mX+(mWidth/2)-20, mY+125, ResourceManager.MenuString11);
		}
		
		//이펙트
		prompt_SkillEffect.Draw(canvas);
		
	}
	
	@Override
	public void Update(long GameTime) {
		if(!mIsDraw) return;

		// Advances the looping prompt sprite; it is drawn in Draw only after the start-up delay.
		prompt_SkillEffect.Update(GameTime);
	}

	/**
	 * Returns true for every event so touches never pass through the popup; coordinates are
	 * converted to the fixed design resolution before any hit test.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = 0;
		float y = 0;

		// Touches during the first frames are consumed without any effect.
		if(tmp_delay_inc < tmp_delay_Limit) return true;
		

		switch(event.getAction() & MotionEvent.ACTION_MASK){
			case MotionEvent.ACTION_DOWN:
				mPointerId = event.getPointerId(0);
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
				
				if(mButton01.isSelected((int)x, (int)y)){
					// Storing the pointer id makes this button owner of the touch; move, up and
					// cancel events only act on buttons whose id matches.
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				
				if(mButton02.isSelected((int)x, (int)y)){
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}
				
				if(mButton03.isSelected((int)x, (int)y)){
					mButton03.mPointerId = mPointerId;
			    	// Records the start point and clears isListDrag, so every new touch in the
			    	// list begins as a possible tap.
			    	startControl((int)x, (int)y);
			    	
			    	// Rows are hit-tested only inside the list hit box, so a row scrolled under
			    	// the frame pieces cannot be selected.
			    	for (int i = Button_List.size() - 1; i >= 0; i--) {
			    		 if(Button_List.get(i).isSelected((int)x, (int)y)){
			    			Button_List.get(i).mPointerId = mPointerId;
			    			Button_List.get(i).setIsSelect(true);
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
				
				break;
				
			case MotionEvent.ACTION_MOVE:
				// Every active pointer is checked, so a second finger can drag the list while the
				// first still holds a button.
				for(int i=0; i<event.getPointerCount(); i++){
					mPointerId = event.getPointerId(i);
					x = Utils.toFixedX((int)event.getX(i));
					y = Utils.toFixedY((int)event.getY(i));
					
					if(mButton01.mPointerId == mPointerId){
						if(mButton01.isSelected((int)x, (int)y)){
							mButton01.setIsSelect(true);
						}else{
							mButton01.setIsSelect(false);
						}
					}
					
					if(mButton02.mPointerId == mPointerId){
						if(mButton02.isSelected((int)x, (int)y)){
							mButton02.setIsSelect(true);
						}else{
							mButton02.setIsSelect(false);
						}
					}
					
					if(mButton03.mPointerId == mPointerId){
						// Only the pointer that went down in the list area scrolls it.
						moveControl((int)x, (int)y);
					}
					
					for (int j = Button_List.size() - 1; j >= 0; j--) {
			    		 if(Button_List.get(j).mPointerId == mPointerId){
							if(Button_List.get(j).isSelected((int)x, (int)y)){
								// Once the movement passes the dead zone the row's pressed look is
								// dropped, so a scroll is never shown as a press.
								if(!isListDrag){ Button_List.get(j).setIsSelect(true); }
								else{ Button_List.get(j).setIsSelect(false); }
							}else{
								Button_List.get(j).setIsSelect(false);
							}
						}
			    	}
					
					if(mButton11.mPointerId == mPointerId){
						if(mButton11.isSelected((int)x, (int)y)){
							mButton11.setIsSelect(true);
						}else{
							mButton11.setIsSelect(false);
						}
					}
					
					if(mButton12.mPointerId == mPointerId){
						if(mButton12.isSelected((int)x, (int)y)){
							mButton12.setIsSelect(true);
						}else{
							mButton12.setIsSelect(false);
						}
					}
					if(mButton13.mPointerId == mPointerId){
						if(mButton13.isSelected((int)x, (int)y)){
							mButton13.setIsSelect(true);
						}else{
							mButton13.setIsSelect(false);
						}
					}
					if(mButton14.mPointerId == mPointerId){
						if(mButton14.isSelected((int)x, (int)y)){
							mButton14.setIsSelect(true);
						}else{
							mButton14.setIsSelect(false);
						}
					}
					if(mButton15.mPointerId == mPointerId){
						if(mButton15.isSelected((int)x, (int)y)){
							mButton15.setIsSelect(true);
						}else{
							mButton15.setIsSelect(false);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// ACTION_UP carries the last remaining pointer, read at index 0.
				mPointerId = event.getPointerId(0);
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());

				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)x, (int)y)){
						// The action fires only if the finger is released still inside the button
						// it went down on.
						mButton01_DOWN((int)x, (int)y);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)x, (int)y)){
						mButton02_DOWN((int)x, (int)y);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				
				// First pass: isDownClip becomes true only when the owning pointer is released on
				// its own row without having dragged.
				int k=0;
				boolean isDownClip = false;
				for (k = Button_List.size() - 1; k >= 0; k--) {
		    		if(Button_List.get(k).mPointerId == mPointerId){
			    		if(Button_List.get(k).isSelected((int)x, (int)y)){
			    			if(!isListDrag){ isDownClip = true; }
						 }
					}
		    	}
				
				int cnt = 0;
				for (k = Button_List.size() - 1; k >= 0; k--) {
					// In single-choice mode a tap clears each row just before that row is handled,
					// so only the tapped row can end up checked; tapping the row that is already
					// checked clears it and then toggles it back on, so one row stays selected.
					if(!isListDrag&&mMaxCnt==1&&isDownClip){Button_List.get(k).setIsChecked(false);}
					if(Button_List.get(k).mPointerId == mPointerId){
						if(Button_List.get(k).isSelected((int)x, (int)y)){
							if(!isListDrag){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(k).setToggle();
								}else{
									// Multi-choice limit, for example with mMaxCnt 3 and three
									// rows checked: tapping a checked row unchecks it and plays
									// sound 1101, tapping an unchecked row changes nothing and
									// plays sound 2.
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(k).getIsChecked()){
											SoundManager.getInstance().play(1101);
											Button_List.get(k).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(k).setToggle();
									}
								}
							}
						 }
						Button_List.get(k).setIsSelect(false);
						Button_List.get(k).mPointerId = -1;
					}
					
					// Counting after each row's toggle makes the total include this release's
					// change.
					if(Button_List.get(k).getIsChecked()){
						cnt++;
					}
		    	}
				
				// This updated count is what the next release compares against mMaxCnt and what
				// Draw shows as (count/max).
				mCurrentCnt = cnt;
				
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)x, (int)y)){
						mButton11_DOWN((int)x, (int)y);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)x, (int)y)){
						mButton12_DOWN((int)x, (int)y);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)x, (int)y)){
						mButton13_DOWN((int)x, (int)y);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)x, (int)y)){
						mButton14_DOWN((int)x, (int)y);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)x, (int)y)){
						mButton15_DOWN((int)x, (int)y);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				break;
				
			case MotionEvent.ACTION_CANCEL:
				// Cancel clears every press owned by the pointer without firing any action, but
				// still ends a list drag so the rows are committed and snapped.
				mPointerId = event.getPointerId(0);
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());

				if(mButton01.mPointerId == mPointerId){
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				
				if(mButton02.mPointerId == mPointerId){
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				
				for (int i = Button_List.size() - 1; i >= 0; i--) {
					if(Button_List.get(i).mPointerId == mPointerId){
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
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
				
				break;
				
			case MotionEvent.ACTION_POINTER_DOWN:
				// The pointer index comes from the action's index bits; this case only records the
				// new pointer's id, and buttons are claimed only on ACTION_DOWN.
				mPointerId = event.getPointerId((event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
				x = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
				y = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));

				break;
				
			case MotionEvent.ACTION_POINTER_UP:
				// Same release handling as ACTION_UP, but for a secondary finger lifted while
				// others stay down, so the index comes from the action bits instead of 0.
				mPointerId = event.getPointerId((event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
				x = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
				y = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)x, (int)y)){
						mButton01_DOWN((int)x, (int)y);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)x, (int)y)){
						mButton02_DOWN((int)x, (int)y);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				
				int p=0;
				boolean isDownClip2 = false;
				for (p = Button_List.size() - 1; p >= 0; p--) {
		    		if(Button_List.get(p).mPointerId == mPointerId){
		    			if(Button_List.get(p).isSelected((int)x, (int)y)){
		    				if(!isListDrag){ isDownClip2 = true; }
						}
					}
		    	}
				
				int cnt2 = 0;
				for (p = Button_List.size() - 1; p >= 0; p--) {
					// Same single-choice clearing as the ACTION_UP case.
					if(!isListDrag&&mMaxCnt==1&&isDownClip2){Button_List.get(p).setIsChecked(false);}
					if(Button_List.get(p).mPointerId == mPointerId){
						if(Button_List.get(p).isSelected((int)x, (int)y)){
							if(!isListDrag){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(p).setToggle();
								}else{
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(p).getIsChecked()){
											SoundManager.getInstance().play(1101);
											Button_List.get(p).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(p).setToggle();
									}
								}
							}
						 }
						Button_List.get(p).setIsSelect(false);
						Button_List.get(p).mPointerId = -1;
					}
					
					if(Button_List.get(p).getIsChecked()){
						cnt2++;
					}
		    	}
				
				mCurrentCnt = cnt2;
				
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)x, (int)y)){
						mButton11_DOWN((int)x, (int)y);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)x, (int)y)){
						mButton12_DOWN((int)x, (int)y);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)x, (int)y)){
						mButton13_DOWN((int)x, (int)y);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)x, (int)y)){
						mButton14_DOWN((int)x, (int)y);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)x, (int)y)){
						mButton15_DOWN((int)x, (int)y);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				break;
		}
		
		return true;
	}
	
	/**
	 * Must run before moveControl and stopControl, which measure movement from first_y.
	 */
	public void startControl(int x, int y){
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
		
	/**
	 * Computes a temporary offset mY2 for every row from the vertical distance to first_y and
	 * moves the scroll thumb to match; mY itself stays unchanged until stopControl.
	 */
	public void moveControl(int x, int y){

		if((first_y-y) < (move_degree*-1)){ //드래그 시작
			isListDrag = true;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				// Finger moved down: first_y 200 and y 260 give 200-260 = -60, so mY2 = -(-60+30)
				// = 30 and the rows are drawn 30 px lower.
				Button_List.get(i).mY2 = -((first_y-y)+move_degree);
	    	}
		}else if((first_y-y) >= (move_degree)){ //드래그 시작
			isListDrag = true;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				// Finger moved up: first_y 200 and y 120 give 80, so mY2 = -(80-30) = -50 and the
				// rows are drawn 50 px higher; within ±30 px no offset is set and isListDrag stays
				// false.
				Button_List.get(i).mY2 = -((first_y-y)-move_degree);
	    	}
		}
		
		if(Button_List.size() > 0){
			// Thumb pixels per pixel of list scroll, for example 12 rows: (313-156.5) /
			// ((12-6)×60) = 156.5/360 ≈ 0.435.
			float tmpScrollVal = ( (scrollHeight-scrollSize) / ((Button_List.size() - rowSize)*rowHeight) );
			// How far the first row sits above the list top, times that ratio; with the first row
			// 180 px up, the thumb is at 180 × 0.435 ≈ 78 px.
			float tmpScrollPos = ( (mY+rowTop) - (Button_List.get(0).mY+Button_List.get(0).mY2) ) * tmpScrollVal;
			
			// The thumb is clamped to the track, and ScrollBarColor marks that an end was reached,
			// which switches Draw to the highlighted paints.
			if( tmpScrollPos <= 0 ){
				scrollPos = 0;
				ScrollBarColor = true;
			}else if( tmpScrollPos >= (scrollHeight-scrollSize) ){
				scrollPos = (scrollHeight-scrollSize);
				ScrollBarColor = true;
			}else{
				scrollPos = tmpScrollPos;
				ScrollBarColor = false;
			}
		}
		
	}
	
	/**
	 * Commits the drag: moves each row by the same dead-zone-adjusted distance moveControl used,
	 * clears mY2, snaps the list back inside the visible area, then resets the drag start and
	 * recalculates the thumb.
	 */
	public void stopControl(int x, int y){
		if((first_y-y) < (move_degree*-1)){ //드래그 시작
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY-((first_y-y)+move_degree));
				
				// The loop runs from the last row down, so at i == 0 every row has already moved;
				// if the first row is now below the list top, all rows return to their starting
				// slots.
				if(i == 0){
					if(Button_List.get(i).mY > (mY+rowTop)){
						for (int j = Button_List.size() - 1; j >= 0; j--) {
							Button_List.get(j).Move(Button_List.get(j).mX, (mY+rowTop+rowHeight*j));
						}
					}
				}
				
	    	}
		}else if((first_y-y) >= (move_degree)){ //드래그 시작
			// Captured at the first pass of the descending loop, which handles the last row after
			// it has moved.
			int lastY = 0;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY-((first_y-y)-move_degree));
				
				if(i == Button_List.size()-1){
					lastY = Button_List.get(i).mY;
				}
				
	    	}
			
			// 마지막 줄이 화면 아래쪽을 벗어나면 위치 보정
			if(lastY < (mY+rowTop+rowHeight*(rowSize-1))){
				// If the last row has moved above the sixth slot, a list of fewer than 6 rows
				// returns to its start, while a longer list is aligned so its last row fills the
				// sixth slot.
				if(Button_List.size() < rowSize){
					for (int j = Button_List.size() - 1; j >= 0; j--) {
						Button_List.get(j).Move(Button_List.get(j).mX, (mY+rowTop+rowHeight*j));
					}
				}else{
					for (int j = Button_List.size() - 1; j >= 0; j--) {
						// For 10 rows, row j goes to slot j-4, so row 9 sits in slot 5 and row 4
						// in slot 0.
						Button_List.get(j).Move(Button_List.get(j).mX, (mY+rowTop+rowHeight*(j-(Button_List.size()-rowSize))));
					}
				}
			}
			
		}else{
			// Movement within the dead zone was not a drag, so only the temporary offsets are
			// cleared.
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;
		
		if(Button_List.size() > 0){
			// Same ratio as in moveControl, but the result is not clamped and ScrollBarColor is
			// always cleared afterwards.
			float tmpScrollVal = ( (scrollHeight-scrollSize) / ((Button_List.size() - rowSize)*rowHeight) );
			float tmpScrollPos = ( (mY+rowTop) - (Button_List.get(0).mY+Button_List.get(0).mY2) ) * tmpScrollVal;
			scrollPos = tmpScrollPos;
		}
		
		ScrollBarColor = false;
	}
	
	/**
	 * Confirm: walks the rows from last to first and writes each checked row's key into MainData
	 * before checking the count, so those values are written even when the count is out of range.
	 */
	public void mButton01_DOWN(int x, int y){
		// 확인
		if(!mButton_limit){
			mButton_limit = true;
			
			int cnt=0;
	    	for (int i = Button_List.size() - 1; i >= 0; i--) {
				if(Button_List.get(i).getIsChecked()){
					
					// Both fields take the key of every checked row in turn, so after the
					// descending loop they hold the lowest-index checked row's key; any mGubun
					// other than 2 behaves the same way.
					if(mGubun == 1){ //기본
						MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
						MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
					}else if(mGubun == 2){
						// The first two checked rows met from the end fill the two fields, for
						// example with rows 1 and 4 checked, Ruler_Input01 gets row 4's key and
						// Ruler_Input02 gets row 1's.
						if(cnt==0){ MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01()); }
						else if(cnt==1){ MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01()); }
					}else{
						MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
						MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
					}
					
					Log.e("Error", Button_List.get(i).getkey01());
					cnt++;
				 }
			}
	    	
	    	// Only a count between mMinCnt and mMaxCnt inclusive notifies the parent; otherwise
	    	// only sound 2 plays.
	    	if((cnt >= mMinCnt) && (cnt <= mMaxCnt)){
	    		SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			}else{
				SoundManager.getInstance().play(2);
			}
			
			// Clears the throttle 50 ms later on the shared Timer thread, whether or not Confirm
			// was accepted.
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	/**
	 * Cancel: always notifies the parent with message 2, with no check on the checked rows.
	 */
	public void mButton02_DOWN(int x, int y){
		// 취소
		if(!mButton_limit){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2);
			
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	/**
	 * Column headers only play a sound; they change no sort or state, but they still take the
	 * shared throttle.
	 */
	public void mButton11_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	public void mButton12_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	public void mButton13_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	public void mButton14_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	public void mButton15_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(new TimerTask(){ public void run(){ mButton_limit = false; } }, mButton_limit_time);
		}
	}
	
	/**
	 * Called back by a child window: for proc codes 1 and 2 with message 1 or 2, it removes the
	 * top entry of MainData.Popup_List if there is one, and any other combination is ignored.
	 */
	@Override
	public void returnMessage(int proc_code, int msg) {
		if(proc_code == 1){
			if(msg == 1){
				if(MainData.Popup_List.size() > 0){ MainData.Popup_List.remove((MainData.Popup_List.size()-1)); }
			}else if(msg == 2){
				if(MainData.Popup_List.size() > 0){ MainData.Popup_List.remove((MainData.Popup_List.size()-1)); }
			} 
		}else if(proc_code == 2){
			if(msg == 1){
				if(MainData.Popup_List.size() > 0){ MainData.Popup_List.remove((MainData.Popup_List.size()-1)); }
			}else if(msg == 2){
				if(MainData.Popup_List.size() > 0){ MainData.Popup_List.remove((MainData.Popup_List.size()-1)); }
			} 
		}
	}

	public void Destory() {

	}


}
