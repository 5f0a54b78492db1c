/*
 * Shows a modal city picker that fills a scrollable list from the city database and lets the
 * player check one or more rows, then returns the result to the window that opened it. The
 * constructor picks one of seven SQL filters from the gubun argument, builds one ListButton01 per
 * result row and sizes the scroll thumb. Touches flow through onTouchEvent: DOWN marks the pressed
 * control, MOVE drives the drag through startControl, moveControl and stopControl, and UP toggles
 * rows or fires the confirm, cancel and header handlers. Confirm writes the checked city into
 * MainData and calls the parent's returnMessage with code 1, and cancel calls it with code 2. Draw
 * and onTouchEvent share a frame counter, so nothing is drawn and no touch is handled until five
 * frames have gone by.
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class CityList01Popup implements CommonPopup, ReturnWindow {
	/**
	 * One Timer shared by every instance and every button handler; each handler schedules a task
	 * on it that clears mButton_limit once the debounce delay has passed.
	 */
	public static Timer tmpTimer = new Timer();
	private boolean mIsDraw;
	Bitmap mBitmap3;

	/**
	 * One row per query result, in SN ascending order, so list index i matches the i-th returned
	 * row and its starting slot i.
	 */
	public ArrayList<ListButton01> Button_List = new ArrayList();

	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;

	/**
	 * Echoed back as the first argument of the parent's returnMessage, so the parent can tell
	 * which request this popup answers.
	 */
	int mProc_code = 0;

	DBRsBuffer rs;

	/**
	 * Picks the SQL filter in the constructor; values 1 to 6 select a filter and any other value
	 * lists every city.
	 */
	public int mGubun = 1;

	/**
	 * Builds all state up front: layout defaults, then the caller's values, then the controls, the
	 * query and the rows. mIsDraw stays false until the rows and the thumb size exist.
	 */
	public CityList01Popup(ReturnWindow parent_window, int proc_code, int x, int y, int w, int h, int min_cnt, int max_cnt, int gubun, String str_message) {
		rs = new DBRsBuffer();

		mIsDraw = false;
		mBitmap3 = ImageManager.getBG();

		ScrollBarColor = false;
		scrollHeight = 313;
		scrollSize = 0;
		scrollPos = 0;
		rowTop = 75;
		rowLeft = 20;
		rowHeight = 60;
		rowWidth = 900;
		rowSize = 6;
		// mMinCnt, mMaxCnt and Str_Message are given defaults here and overwritten by the
		// constructor arguments further down.
		mMinCnt = 1;
		mMaxCnt = 5;
		mCurrentCnt = 0;
		Str_Message = "선택 하세요.";
		Str_Message_NA = "선택 가능한 데이터가 없습니다.";
		tmp_delay_inc = 0;
		tmp_delay_Limit = 5;

		mPointerId = -1;
		mButton_limit = false;
		mButton_limit_time = 50;

		first_x = -1;
		first_y = -1;
		isListDrag = false;
		move_degree = 30;

		mProc_code = proc_code;
		mParentWindow = parent_window;
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;

		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		
		mGubun = gubun;
		mMinCnt = min_cnt;
		mMaxCnt = max_cnt;
		Str_Message = str_message;
		Str_Message_NA = LanguageManager.getInstance().get("89944");

		mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89901"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89902"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

		// mButton03 carries no image and covers the six visible row slots (900 by 360); it only
		// serves as the hit area that starts and ends a list drag.
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);

		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// Scrollbar track just right of the rows; Draw paints the thumb over it at rowWidth + 27
		// to rowWidth + 46.
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);

		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89931"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		// Header buttons 11 to 18 are placed left to right, with 18 between 12 and 13 on screen.
		// Only 12 has a label, and the UP handlers for 11 to 17 just play a sound.
		mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);

		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		// Sprite sheet of 40 by 40 frames, placed just left of the (current/max) count text that
		// Draw writes at mY + 565.
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
		prompt_SkillEffect.isLooped = true;

		Button_List.clear();

		m_helper = new DBHelper();

		// Each branch filters V1_CITY by comparing its RULER with the RULER of the city whose SN
		// is MainData.Sel_Region. Branches 1 and 3 also keep only the SNs that T1_CITY_ADJACENCY
		// lists as CITY_SN_02 for that city. A RULER of 0 is either allowed (1), excluded (3, 4,
		// 6) or not tested.
		if (mGubun == 1) {  //인접 도시 (같은 영지 또는 공백지)
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = " + MainData.Sel_Region + ") " +
					"AND (RULER IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") " +
					"OR RULER = 0) ORDER BY SN ASC");
		} else if (mGubun == 2) {   //같은 영지
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE RULER IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") " +
					"AND SN <> " + MainData.Sel_Region + " ORDER BY SN ASC");
		} else if (mGubun == 3) {   //인접 도시 (타 영지)
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = " + MainData.Sel_Region + ") " +
					"AND (RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") " +
					"AND RULER <> 0) ORDER BY SN ASC");
		} else if (mGubun == 4) {   //주인 있는 모든 도시 != 자신
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE RULER <> 0 AND SN <> " + MainData.Sel_Region + " ORDER BY SN ASC");
		} else if (mGubun == 5) {   //모든 != 자신
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE SN <> " + MainData.Sel_Region + " ORDER BY SN ASC");
		} else if (mGubun == 6) {   //모든 타 영지
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB +
					" WHERE RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") " +
					"AND SN <> " + MainData.Sel_Region + " AND RULER <> 0 ORDER BY SN ASC");
		} else {		//모든 도시
			rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " ORDER BY SN ASC");
		}

		// The rs null check ends the loop at once when the query gives nothing, which leaves an
		// empty list. Row i starts at mY + rowTop + 60 * i, so rows 6 and up begin below the
		// visible area until dragged. The two y arguments pass the band from one row above the
		// list top to the list bottom.
		for(int i=0;rs != null && rs.next();i++) {
			Button_List.add(
					new ListButton01(i, mX + rowLeft, mY + rowTop + (rowHeight*i), rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + (rowHeight*rowSize),
							rs.getString("sn")+"."+rs.getString("NAME"), "0", "0", "0", "0", "0", "0", "0",
							""+rs.getString("SN"),
							"0"
					)
			);
		}

		// Thumb height is the visible share of the track. With 10 rows it is 6 / 10 * 313 = 187.8.
		// With 4 rows the share 469.5 is at least 313, so the thumb is hidden (0). With no rows
		// the float division gives Infinity, which also lands here and yields 0.
		if (((float)rowSize/Button_List.size()*scrollHeight) >= scrollHeight) {
			scrollSize = 0;
		} else {
			scrollSize = (float)rowSize/Button_List.size()*scrollHeight;
		}

		mIsDraw = true;
	}

	/**
	 * Target of returnMessage for the confirm and cancel buttons.
	 */
	ReturnWindow mParentWindow;
	public int mWidth;
	public int mHeight;

	public int mX, mY;   // 캔버스 좌표

	CommonButton mButton01; 
	CommonButton mButton02; 
	MenuButton mButton03;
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
	 * Changes only the origin. The child buttons and rows keep the coordinates they got in the
	 * constructor, while Draw's background, scrollbar and text use the new origin.
	 */
	public void Move(int x, int y){
		mX = x;
		mY = y;
	}

	/**
	 * True while a drag has pushed the list against its top or bottom limit; together with
	 * isListDrag it picks the thumb paints in Draw.
	 */
	boolean ScrollBarColor;
	float scrollHeight;
	float scrollSize;  // 높이
	/**
	 * Thumb offset from the track top, kept by moveControl and stopControl within 0 to
	 * scrollHeight - scrollSize.
	 */
	float scrollPos;   // 현재위치

	int rowTop;
	int rowLeft;
	int rowHeight;
	int rowWidth;
	int rowSize;
	int mMinCnt;
	int mMaxCnt;
	/**
	 * Number of checked rows, recounted after every row tap and shown as (mCurrentCnt/mMaxCnt).
	 */
	int mCurrentCnt;
	String Str_Message;
	String Str_Message_NA;
	/**
	 * tmp_delay_inc counts Draw calls up to tmp_delay_Limit. Until it gets there, Draw renders
	 * nothing and onTouchEvent consumes touches without acting.
	 */
	int tmp_delay_inc;
	int tmp_delay_Limit;
	SkillEffect prompt_SkillEffect;


	/**
	 * Order matters: dim the whole screen, then draw the panel and the blank strip one row above
	 * the list, then the rows. The top and bottom frame images go over the rows, so rows scrolled
	 * past the list edges are covered, and the thumb and headers come after that.
	 */
	@Override
	public void Draw(Canvas canvas) {
		if (mIsDraw == false) {
			return;
		}

		if (tmp_delay_inc < tmp_delay_Limit) {
			tmp_delay_inc++;
			return;
		}

		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

		canvas.drawBitmap(mBitmap, mX, mY, null);
		canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
		for (Iterator it = Button_List.iterator() ; it.hasNext(); ) {
			ListButton01 mtemp = (ListButton01)it.next();

			mtemp.draw(canvas);
		}

		mButton04.draw(canvas);
		mButton05.draw(canvas);

		mButton01.draw(canvas);
		mButton02.draw(canvas);
		mButton06.draw(canvas);

		// The thumb rectangle starts at rowTop + 26 + scrollPos and is scrollSize tall. Each paint
		// pair draws over the same rectangle, and the 04/06 pair is used only during a drag that
		// has hit a limit.
		if (ScrollBarColor == true && isListDrag == true)
		{
			canvas.drawRect(rowWidth+27 + mX, rowTop+26+ (int)scrollPos + mY, rowWidth+46 + mX, rowTop+26+(int)scrollSize+ (int)scrollPos + mY, ResourceManager.ScrollBar04);
			canvas.drawRect(rowWidth+27 + mX, rowTop+26+ (int)scrollPos + mY, rowWidth+46 + mX, rowTop+26+(int)scrollSize+ (int)scrollPos + mY, ResourceManager.ScrollBar06);
		}
		else
		{
			canvas.drawRect(rowWidth+27 + mX, rowTop+26+ (int)scrollPos + mY, rowWidth+46 + mX, rowTop+26+(int)scrollSize+ (int)scrollPos + mY, ResourceManager.ScrollBar03);
			canvas.drawRect(rowWidth+27 + mX, rowTop+26+ (int)scrollPos + mY, rowWidth+46 + mX, rowTop+26+(int)scrollSize+ (int)scrollPos + mY, ResourceManager.ScrollBar05);
		}

		mButton11.draw(canvas);
		mButton12.draw(canvas);
		mButton18.draw(canvas);
		mButton13.draw(canvas);
		mButton14.draw(canvas);
		mButton15.draw(canvas);
		mButton16.draw(canvas);
		mButton17.draw(canvas);

		canvas.drawText(""+Str_Message, mX+mWidth/2-20, mY+565, ResourceManager.MenuString11);
		canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX+50, mY+565, ResourceManager.MenuString15);

		// An empty list shows the no-data text in the first row's area instead of rows.
		if (Button_List.size() == 0) {
			canvas.drawText(""+Str_Message_NA, mX+mWidth/2-20, mY+125, ResourceManager.MenuString11);
		}

		prompt_SkillEffect.Draw(canvas);  

	}
	
	/**
	 * Only advances the prompt sprite's animation; touch and drag state change in onTouchEvent,
	 * not here.
	 */
	@Override
	public void Update(long delta_time) {
		if (mIsDraw == false) {
			return;
		}
		
		prompt_SkillEffect.Update(delta_time);
	}
	
    int mPointerId;
    /**
     * Debounce flag set by every handler and cleared by a Timer task on the timer thread; volatile
     * lets the UI thread see that clear.
     */
    volatile boolean mButton_limit;
    int mButton_limit_time;
    
    /**
     * Always returns true, so the event counts as consumed even while the start delay is running.
     * Controls remember the pointer id that pressed them, and later MOVE or UP events act only on
     * controls holding the same id.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
		if (tmp_delay_inc < tmp_delay_Limit) {
			return true;
		}
        
    	// 양식 좌표값을 보정한다.
        int pointerIdx; // 임시 공용
        int buttonIdx; // 임시 공용
        
        int ACTION = event.getAction() & MotionEvent.ACTION_MASK;
        int POINT_ID = 0;
        float fixed_x = 0;
        float fixed_y = 0;
        boolean isRowSelected;
        int checked_cnt;
        
        switch (ACTION) {
        // FIRST DOWN
        case MotionEvent.ACTION_DOWN: //000
        	// 1. 선택된 터치로직
        	// 2. 터치 정보 머지
        	// 3. 터치 정보 기억
        	POINT_ID = 0;
        	// The primary pointer's id becomes the owner of every control under the finger. Only
        	// controls that are hit get an id, so later events leave the rest alone.
        	mPointerId = event.getPointerId(POINT_ID);
        	// 기준위치 비교를 UI 좌표로 함
        	fixed_x = Utils.toFixedX((int) event.getX());
        	fixed_y = Utils.toFixedY((int) event.getY());

        	if (mButton01.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton01.mPointerId = mPointerId;
        		mButton01.setIsSelect(true);
        	}
        	if (mButton02.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton02.mPointerId = mPointerId;
        		mButton02.setIsSelect(true);
        	}
        	if (mButton03.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton03.mPointerId = mPointerId;

        		// Touching the list area records the drag origin, and then whichever rows lie
        		// under the finger are pressed as well.
        		startControl((int) fixed_x, (int) fixed_y);

        		for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
                	if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
                		Button_List.get(buttonIdx).mPointerId = mPointerId;
                		Button_List.get(buttonIdx).setIsSelect(true);
                	}
        		}
        	}
        	if (mButton11.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton11.mPointerId = mPointerId;
        		mButton11.setIsSelect(true);
        	}
        	if (mButton12.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton12.mPointerId = mPointerId;
        		mButton12.setIsSelect(true);
        	}
        	if (mButton13.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton13.mPointerId = mPointerId;
        		mButton13.setIsSelect(true);
        	}
        	if (mButton14.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton14.mPointerId = mPointerId;
        		mButton14.setIsSelect(true);
        	}
        	if (mButton15.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton15.mPointerId = mPointerId;
        		mButton15.setIsSelect(true);
        	}
        	if (mButton16.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton16.mPointerId = mPointerId;
        		mButton16.setIsSelect(true);
        	}
        	if (mButton17.isSelected((int) fixed_x, (int) fixed_y)) {
        		mButton17.mPointerId = mPointerId;
        		mButton17.setIsSelect(true);
        	}
	        
	        break;
	    // FIRST UP
        case MotionEvent.ACTION_UP: //001
           	POINT_ID = 0;
        	mPointerId = event.getPointerId(POINT_ID);
        	// 기준위치 비교를 UI 좌표로 함
        	fixed_x = Utils.toFixedX((int) event.getX());
        	fixed_y = Utils.toFixedY((int) event.getY());

        	// Each action fires only if the finger is released over the same control it pressed;
        	// in every case the highlight and the pointer ownership are cleared afterwards.
        	if (mButton01.mPointerId == mPointerId) {
        		if (mButton01.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton01_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton01.setIsSelect(false);
        		mButton01.mPointerId = -1;
        	}

        	if (mButton02.mPointerId == mPointerId) {
        		if (mButton02.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton02_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton02.setIsSelect(false);
        		mButton02.mPointerId = -1;
        	}

        	if (mButton03.mPointerId == mPointerId) {
            	// Drag end is handled before the row pass below, so isListDrag still holds this
            	// gesture's value when rows decide between a tap and a drag.
            	stopControl((int) fixed_x, (int) fixed_y);

        		mButton03.mPointerId = -1;
        	}

        	// First pass: find whether this release is a real tap on a row. A drag sets isListDrag
        	// in moveControl, which turns the release into a scroll with no selection change.
        	isRowSelected = false;
        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
	        	if (Button_List.get(buttonIdx).mPointerId == mPointerId) {
	        		if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
	        			if (isListDrag == false) {
	        				isRowSelected = true; //아이템 리스트 드래그 이벤트가 아닌 경우 아이템 선택
	        			}
	            	}
	        	}
        	}   


        	checked_cnt = 0;
        	
        	// Single-select mode (mMaxCnt of 1) unchecks every row when a tap lands, and it does
        	// so at the start of each iteration, before the tapped row's own toggle. In
        	// multi-select at the limit, only rows that are already checked may toggle; an
        	// unchecked row gets sound 2 instead.
        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
        		if (isListDrag == false && mMaxCnt == 1 && isRowSelected == true) {
        			Button_List.get(buttonIdx).setIsChecked(false);
        		}
	        	if (Button_List.get(buttonIdx).mPointerId == mPointerId) {
	        		if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
	        			if (isListDrag == false) {
	        				if (mMaxCnt == 1) {
	        					SoundManager.getInstance().play(1101);
	        					Button_List.get(buttonIdx).setToggle();
	        				} else {
		        				if (mCurrentCnt >=  mMaxCnt) {
		        					if (Button_List.get(buttonIdx).getIsChecked()) {
		        						SoundManager.getInstance().play(1101);
		        						Button_List.get(buttonIdx).setToggle();
		        					} else {
		        						SoundManager.getInstance().play(2);
		        					}
		        				} else {
		        					SoundManager.getInstance().play(1101);;
		        					Button_List.get(buttonIdx).setToggle();
		        				}
	        				}
	        			}
	            	}
	        		Button_List.get(buttonIdx).setIsSelect(false);
	        		Button_List.get(buttonIdx).mPointerId = -1;
	        	}
	        	// Counting inside the same loop, after any toggle, keeps mCurrentCnt equal to the
	        	// rows that are checked right now.
	        	if (Button_List.get(buttonIdx).getIsChecked()) {
	        		checked_cnt++;
	        	}
        	}
        	
        	mCurrentCnt = checked_cnt;

        	if (mButton11.mPointerId == mPointerId) {
        		if (mButton11.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton11_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton11.setIsSelect(false);
        		mButton11.mPointerId = -1;
        	}
        	if (mButton12.mPointerId == mPointerId) {
        		if (mButton12.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton12_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton12.setIsSelect(false);
        		mButton12.mPointerId = -1;
        	}
        	if (mButton13.mPointerId == mPointerId) {
        		if (mButton13.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton13_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton13.setIsSelect(false);
        		mButton13.mPointerId = -1;
        	}
        	if (mButton14.mPointerId == mPointerId) {
        		if (mButton14.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton14_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton14.setIsSelect(false);
        		mButton14.mPointerId = -1;
        	}
        	if (mButton15.mPointerId == mPointerId) {
        		if (mButton15.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton15_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton15.setIsSelect(false);
        		mButton15.mPointerId = -1;
        	}
        	if (mButton16.mPointerId == mPointerId) {
        		if (mButton16.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton16_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton16.setIsSelect(false);
        		mButton16.mPointerId = -1;
        	}
        	if (mButton17.mPointerId == mPointerId) {
        		if (mButton17.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton17_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton17.setIsSelect(false);
        		mButton17.mPointerId = -1;
        	}
        	
        	break;
        // NON-FIRST DOWN
        case MotionEvent.ACTION_POINTER_DOWN: //005
        	// 포인터 정보와 좌표만 갱신하고 별도 처리는 하지 않는다.
        	pointerIdx = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
        	POINT_ID = event.getPointerId(pointerIdx);
        	mPointerId = POINT_ID;
        	// 기준위치 비교를 UI 좌표로 함
        	fixed_x = Utils.toFixedX((int) event.getX(pointerIdx));
        	fixed_y = Utils.toFixedY((int) event.getY(pointerIdx));

        	
        	break;
        // NON-FIRST UP
        case MotionEvent.ACTION_POINTER_UP: //006
        	// Same release logic as ACTION_UP, applied to the pointer that is lifting while others
        	// stay down.
        	pointerIdx = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
        	POINT_ID = event.getPointerId(pointerIdx);
        	mPointerId = POINT_ID;
        	// 기준위치 비교를 UI 좌표로 함
        	fixed_x = Utils.toFixedX((int) event.getX(pointerIdx));
        	fixed_y = Utils.toFixedY((int) event.getY(pointerIdx));

        	if (mButton01.mPointerId == mPointerId) {
        		if (mButton01.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton01_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton01.setIsSelect(false);
        		mButton01.mPointerId = -1;
        	}

        	if (mButton02.mPointerId == mPointerId) {
        		if (mButton02.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton02_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton02.setIsSelect(false);
        		mButton02.mPointerId = -1;
        	}

        	if (mButton03.mPointerId == mPointerId) {
            	stopControl((int) fixed_x, (int) fixed_y);

        		mButton03.mPointerId = -1;
        	}

        	isRowSelected = false;
        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
	        	if (Button_List.get(buttonIdx).mPointerId == mPointerId) {
	        		if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
	        			if (isListDrag == false) {
	        				isRowSelected = true; //아이템 리스트 드래그 이벤트가 아닌 경우 아이템 선택
	        			}
	            	}
	        	}
        	}

        	checked_cnt = 0;

        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
        		if (isListDrag == false && mMaxCnt == 1 && isRowSelected == true) {
        			Button_List.get(buttonIdx).setIsChecked(false);
        		}
	        	if (Button_List.get(buttonIdx).mPointerId == mPointerId) {
	        		if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
	        			if (isListDrag == false) {
	        				if (mMaxCnt == 1) {
	        					SoundManager.getInstance().play(1101);
	        					Button_List.get(buttonIdx).setToggle();
	        				} else {
		        				if (mCurrentCnt >=  mMaxCnt) {
		        					if (Button_List.get(buttonIdx).getIsChecked()) {
		        						SoundManager.getInstance().play(1101);
		        						Button_List.get(buttonIdx).setToggle();
		        					} else {
		        						SoundManager.getInstance().play(2);
		        					}
		        				} else {
		        					SoundManager.getInstance().play(1101);
		        					Button_List.get(buttonIdx).setToggle();
		        				}
	        				}
	        			}
	            	}
	        		Button_List.get(buttonIdx).setIsSelect(false);
	        		Button_List.get(buttonIdx).mPointerId = -1;
	        	}
	        	if (Button_List.get(buttonIdx).getIsChecked()) {
	        		checked_cnt++;
	        	}
        	}

        	mCurrentCnt = checked_cnt;

        	if (mButton11.mPointerId == mPointerId) {
        		if (mButton11.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton11_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton11.setIsSelect(false);
        		mButton11.mPointerId = -1;
        	}
        	if (mButton12.mPointerId == mPointerId) {
        		if (mButton12.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton12_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton12.setIsSelect(false);
        		mButton12.mPointerId = -1;
        	}
        	if (mButton13.mPointerId == mPointerId) {
        		if (mButton13.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton13_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton13.setIsSelect(false);
        		mButton13.mPointerId = -1;
        	}
        	if (mButton14.mPointerId == mPointerId) {
        		if (mButton14.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton14_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton14.setIsSelect(false);
        		mButton14.mPointerId = -1;
        	}
        	if (mButton15.mPointerId == mPointerId) {
        		if (mButton15.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton15_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton15.setIsSelect(false);
        		mButton15.mPointerId = -1;
        	}
        	if (mButton16.mPointerId == mPointerId) {
        		if (mButton16.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton16_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton16.setIsSelect(false);
        		mButton16.mPointerId = -1;
        	}
        	if (mButton17.mPointerId == mPointerId) {
        		if (mButton17.isSelected((int) fixed_x, (int) fixed_y)) {
                	mButton17_DOWN((int) fixed_x, (int) fixed_y);
        		}
        		mButton17.setIsSelect(false);
        		mButton17.mPointerId = -1;
        	}

        	break;
        // MOVE
        case MotionEvent.ACTION_MOVE:
        	// *** 주의 ***
        	// 멀티 무브 이벤트는 전체 작업 케이스에 한개밖에 존재하지 않는다.
        	// 다로 말하면 해당 조건일때에 모든 이벤트가 일어난다.
        	// 버튼작업은 무브 이벤트마다 처리가 필요하기에 포인터별로 구분하여야 한다.

        	for (pointerIdx=0; pointerIdx < event.getPointerCount(); pointerIdx++) {
            	POINT_ID = event.getPointerId(pointerIdx);
            	mPointerId = POINT_ID;
            	// 기준위치 비교를 UI 좌표로 함
            	fixed_x = Utils.toFixedX((int) event.getX(pointerIdx));
            	fixed_y = Utils.toFixedY((int) event.getY(pointerIdx));
	        	if (mButton01.mPointerId == POINT_ID) {
	        		if (mButton01.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton01.setIsSelect(true);
	        		} else {
	        			mButton01.setIsSelect(false);
	        		}
	        	}
        		if (mButton02.mPointerId == POINT_ID) {
	        		if (mButton02.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton02.setIsSelect(true);
	        		} else {
	        			mButton02.setIsSelect(false);
	        		}
        		}
	        	if (mButton03.mPointerId == POINT_ID) {
	        		
	        		// Moves drive the list offset and the thumb. Once moveControl marks a drag,
	        		// rows under the finger lose their pressed look.
	        		moveControl((int) fixed_x, (int) fixed_y);
	        	}
	        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
		        	if (Button_List.get(buttonIdx).mPointerId == POINT_ID) {
		        		if (Button_List.get(buttonIdx).isSelected((int) fixed_x, (int) fixed_y)) {
		        			if (isListDrag == false) { //아이템 리스트 드래그 이벤트가 아닌 경우 아이템 선택
		        				Button_List.get(buttonIdx).setIsSelect(true);
		        			} else {
		        				Button_List.get(buttonIdx).setIsSelect(false);
		        			}
		            	} else {
		        			Button_List.get(buttonIdx).setIsSelect(false);
		            	}
		        	}
	        	}
	        	if (mButton11.mPointerId == POINT_ID) {
	        		if (mButton11.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton11.setIsSelect(true);
	        		} else {
	        			mButton11.setIsSelect(false);
	        		}
	        	}
	        	if (mButton12.mPointerId == POINT_ID) {
	        		if (mButton12.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton12.setIsSelect(true);
	        		} else {
	        			mButton12.setIsSelect(false);
	        		}
	        	}
	        	if (mButton13.mPointerId == POINT_ID) {
	        		if (mButton13.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton13.setIsSelect(true);
	        		} else {
	        			mButton13.setIsSelect(false);
	        		}
	        	}
	        	if (mButton14.mPointerId == POINT_ID) {
	        		if (mButton14.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton14.setIsSelect(true);
	        		} else {
	        			mButton14.setIsSelect(false);
	        		}
	        	}
	        	if (mButton15.mPointerId == POINT_ID) {
	        		if (mButton15.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton15.setIsSelect(true);
	        		} else {
	        			mButton15.setIsSelect(false);
	        		}
	        	}
	        	if (mButton16.mPointerId == POINT_ID) {
	        		if (mButton16.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton16.setIsSelect(true);
	        		} else {
	        			mButton16.setIsSelect(false);
	        		}
	        	}
	        	if (mButton17.mPointerId == POINT_ID) {
	        		if (mButton17.isSelected((int) fixed_x, (int) fixed_y)) {
	        			mButton17.setIsSelect(true);
	        		} else {
	        			mButton17.setIsSelect(false);
	        		}
	        	}
        	}
        	
	        break;
        // UNKNOWN
        case MotionEvent.ACTION_CANCEL: //003
        	POINT_ID = 0;
        	// A cancelled gesture clears every pressed state without calling any handler.
        	// stopControl still runs, so a list drag that had begun is committed or snapped as
        	// usual.
        	mPointerId = event.getPointerId(POINT_ID);
        	// 기준위치 비교를 UI 좌표로 함
        	fixed_x = Utils.toFixedX((int) event.getX());
        	fixed_y = Utils.toFixedY((int) event.getY());

        	if (mButton01.mPointerId == mPointerId) {
        		mButton01.setIsSelect(false);
        		mButton01.mPointerId = -1;
        	}
        	if (mButton02.mPointerId == mPointerId) {
        		mButton02.setIsSelect(false);
        		mButton02.mPointerId = -1;
        	}
        	if (mButton03.mPointerId == mPointerId) {
            	stopControl((int) fixed_x, (int) fixed_y);

        		mButton03.mPointerId = -1;
        	}
        	for(buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {
	        	if (Button_List.get(buttonIdx).mPointerId == mPointerId) {
	        		Button_List.get(buttonIdx).setIsSelect(false);
	        		Button_List.get(buttonIdx).mPointerId = -1;
	        	}
        	}
        	if (mButton11.mPointerId == mPointerId) {
        		mButton11.setIsSelect(false);
        		mButton11.mPointerId = -1;
        	}
        	if (mButton12.mPointerId == mPointerId) {
        		mButton12.setIsSelect(false);
        		mButton12.mPointerId = -1;
        	}
        	if (mButton13.mPointerId == mPointerId) {
        		mButton13.setIsSelect(false);
        		mButton13.mPointerId = -1;
        	}
        	if (mButton14.mPointerId == mPointerId) {
        		mButton14.setIsSelect(false);
        		mButton14.mPointerId = -1;
        	}
        	if (mButton15.mPointerId == mPointerId) {
        		mButton15.setIsSelect(false);
        		mButton15.mPointerId = -1;
        	}
        	if (mButton16.mPointerId == mPointerId) {
        		mButton16.setIsSelect(false);
        		mButton16.mPointerId = -1;
        	}
        	if (mButton17.mPointerId == mPointerId) {
        		mButton17.setIsSelect(false);
        		mButton17.mPointerId = -1;
        	}
	        
	        break;
        case MotionEvent.ACTION_OUTSIDE: //004
	        
	        break;
        }
        
     	return true;
    }

    /**
     * Set by moveControl once the finger passes the move_degree dead zone; reset only by the next
     * startControl.
     */
    boolean isListDrag;
    int first_x = -1; // 오브젝트 이동을 위한 위치 보정용 클릭 좌표
    int first_y = -1; // 오브젝트 이동을 위한 위치 보정용 클릭 좌표
	/**
	 * Vertical dead zone in pixels: motion of up to 30 is treated as a tap, and only the distance
	 * beyond it scrolls the list.
	 */
	int move_degree = 30;

	/**
	 * Records the touch point that moveControl and stopControl measure from; it must run before
	 * them, since both compare against first_y.
	 */
	public void startControl(int x, int y){
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
	/**
	 * Sets a temporary mY2 offset on every row instead of moving them. Example: first_y 200 and
	 * finger at 260 gives -60, below -30, so mY2 = 30; a finger at 140 gives 60, so mY2 = -30.
	 */
	public void moveControl(int x, int y){
		if ((first_y - y) < (-1 * move_degree)) {
			isListDrag = true;
			for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
				Button_List.get(rowIdx).mY2 = -(first_y - y + move_degree);
			}
		} else if ((first_y - y) >= move_degree) {
			isListDrag = true;
			for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
				Button_List.get(rowIdx).mY2 = -(first_y - y - move_degree);
			}
		}
		
		if (Button_List.size() > 0) {
			// Maps how far row 0 sits above the list top onto the thumb's travel. With 10 rows,
			// 120 pixels of scroll gives 120 * (313 - 187.8) / (4 * 60) = 62.6. Results outside 0
			// to 125.2 are clamped and set ScrollBarColor.
			float tmp_dist = (mY+rowTop-(Button_List.get(0).mY + Button_List.get(0).mY2)) * (float)((scrollHeight-scrollSize)/((Button_List.size() - rowSize) * rowHeight));
				
			if (tmp_dist <= 0) {
				scrollPos = 0;
				ScrollBarColor = true;
			} else if (tmp_dist >= (scrollHeight-scrollSize)) {
				scrollPos = (scrollHeight-scrollSize);
				ScrollBarColor = true;
			} else {
				scrollPos = tmp_dist;
				ScrollBarColor = false;
			}
		}
	}
	/**
	 * Turns the drag's mY2 offset into real row positions with the same dead-zone arithmetic, then
	 * snaps back when the list was pulled past an end. A drag inside the dead zone just clears
	 * mY2. first_x and first_y are reset to -1 afterwards.
	 */
	public void stopControl(int x, int y){
		if ((first_y - y) < (-1 * move_degree)) {
			int last_row = 0;
			for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
				Button_List.get(rowIdx).mY2 = 0;
				Button_List.get(rowIdx).Move(Button_List.get(rowIdx).mX, Button_List.get(rowIdx).mY - (first_y - y + move_degree));
				
				if (rowIdx == 0) {
					// Row 0's mY, read right after its Move, is checked against the list top; if
					// it sits below it, every row goes back to slot i.
					last_row = Button_List.get(rowIdx).mY;
				}
			}
			
			if (last_row > (mY+rowTop)) {
				for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
					Button_List.get(rowIdx).Move(Button_List.get(rowIdx).mX, mY+rowTop + (rowHeight * rowIdx));
				}
			}
		} else if ((first_y - y) >= move_degree) {
			int last_row = 0;
			for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
				Button_List.get(rowIdx).mY2 = 0;
				Button_List.get(rowIdx).Move(Button_List.get(rowIdx).mX, Button_List.get(rowIdx).mY - (first_y - y - move_degree));
				
				// The last row's mY, read right after its Move, must not go above the sixth slot.
				// With 10 rows the snap puts row i at slot i - 4, so row 9 rests in the bottom
				// slot; with fewer than six rows the list snaps to the top.
				if (rowIdx == (Button_List.size()-1)) {
					last_row = Button_List.get(rowIdx).mY;
				}
			}

			if (last_row < (mY+rowTop + (rowHeight * (rowSize-1)))) {
				if (Button_List.size() < rowSize) {
					for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
						Button_List.get(rowIdx).Move(Button_List.get(rowIdx).mX, mY+rowTop + (rowHeight * rowIdx));
					}
				} else {
					for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
						Button_List.get(rowIdx).Move(Button_List.get(rowIdx).mX, mY+rowTop + (rowHeight * (rowIdx - (Button_List.size()-rowSize))));
					}
				}
			}
		} else {
			for (int rowIdx = Button_List.size()-1; rowIdx >= 0; rowIdx--) {
				Button_List.get(rowIdx).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;
		
		if (Button_List.size() > 0) {
			// Recomputes the thumb from row 0's final position, using the same ratio as
			// moveControl but without clamping.
			scrollPos = (mY+rowTop-(Button_List.get(0).mY + Button_List.get(0).mY2)) * (float)((scrollHeight-scrollSize)/((Button_List.size() - rowSize) * rowHeight));
		}
		ScrollBarColor = false;
	}

	/**
	 * Confirm. Each checked row's getkey01 value is parsed as an int into MainData.City_Input01
	 * and City_Input02. The loop runs from the last row down, so with several rows checked the
	 * value from the lowest index stays. The parent gets code 1 only when the checked count lies
	 * within mMinCnt to mMaxCnt.
	 */
	public void mButton01_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;

			int checked_cnt = 0;

			for(int buttonIdx = Button_List.size()-1; buttonIdx >= 0; buttonIdx--) {

				if (Button_List.get(buttonIdx).getIsChecked()) {
					MainData.City_Input01 = Integer.parseInt(Button_List.get(buttonIdx).getkey01());
					MainData.City_Input02 = Integer.parseInt(Button_List.get(buttonIdx).getkey01());

					Log.e("Error", Button_List.get(buttonIdx).getkey01());
					checked_cnt++;
				}
			}
			
			if (checked_cnt >= mMinCnt && checked_cnt <= mMaxCnt) {
				SoundManager.getInstance().play(1101);
				
				mParentWindow.returnMessage(mProc_code, 1);
			} else {
				SoundManager.getInstance().play(2);
			}
			
			// Re-enables the buttons after mButton_limit_time ms (50); until then, every handler
			// in this popup ignores presses.
			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	/**
	 * Cancel. Always reports code 2 to the parent, whatever rows are checked, and changes no
	 * MainData field.
	 */
	public void mButton02_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;

			SoundManager.getInstance().play(1101);
			
			mParentWindow.returnMessage(mProc_code, 2);
			
			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	/**
	 * Header handlers 11 to 17 only play a click and start the shared debounce; they do not change
	 * the list.
	 */
	public void mButton11_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton12_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton13_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton14_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton15_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton16_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	public void mButton17_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;

			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			    	mButton_limit = false;
			    }
			}, mButton_limit_time);
		}
	}
	
	
	
	
	
	// 이벤트 메시지
	// message1 = 버튼 클릭시 프로세스 코드, message2 = 버튼 코드
	@Override
	public void returnMessage(int message1, int message2) {
		// As a ReturnWindow, this popup closes the top entry of MainData.Popup_List for both
		// process codes 1 and 2 and both button codes 1 and 2; other codes do nothing. The size
		// check keeps remove from running on an empty list.
		if (message1 == 1) {
			if (message2 == 1) {
				
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);    //현재 팝업창 종료
				}
			} else if (message2 == 2) {
				
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);    //현재 팝업창 종료
				}
			}
		} else if (message1 == 2) {
			if (message2 == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			} else if (message2 == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		} 
	}

	public void Destory() {

	}


	/**
	 * Created in the constructor and used only for the one city query made there.
	 */
	DBHelper m_helper;
	@Override
	public void Init() {

	}
}
