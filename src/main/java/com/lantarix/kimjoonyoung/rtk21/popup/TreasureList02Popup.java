/*
 * Shows a modal, scrollable selection list built from one database query chosen by mGubun, and
 * hands the checked rows back through MainData. The query can return items, generals in
 * MainData.City_Input01, items joined to generals in MainData.Sel_Region, or generals in
 * MainData.Sel_Region. The constructor turns the result into ListButton13 rows once: Button_List
 * keeps them in query order, and Button_List_Sort holds the same objects in display order.
 * onTouchEvent routes presses by pointer id and drives startControl, moveControl and stopControl,
 * which drag the rows and keep the scroll thumb in step; column headers re-sort through Data_Sort.
 * Confirm writes the checked keys into MainData and calls returnMessage on the parent with result
 * 1, cancel calls it with result 2, and a shared timer debounces every button handler.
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton13;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

public class TreasureList02Popup implements  CommonPopup, ReturnWindow{
	/**
	 * Static, so one timer thread is shared by every instance of this popup; each handler
	 * schedules a task on it that clears mButton_limit after mButton_limit_time milliseconds.
	 */
	public static Timer tmpTimer = new Timer(); 
	
	/**
	 * Set only at the end of the constructor; Draw and Update return at once until then.
	 */
	private boolean mIsDraw 		= false;
	Bitmap mBitmap3					= ImageManager.getBG();
	/**
	 * Rows in the order the query returned them; Draw, hit testing and selection counting all walk
	 * this list. The same ListButton13 objects are also in Button_List_Sort, so moving a row
	 * through either list changes what both see.
	 */
	public ArrayList<ListButton13> Button_List 		= new ArrayList<ListButton13>();
	/**
	 * Display order of the same rows: index 0 is the topmost row and the last index the bottom
	 * one, and the drag, snap and thumb math in moveControl and stopControl rely on that.
	 * Data_Sort reorders only this list.
	 */
	public ArrayList<ListButton13> Button_List_Sort	= new ArrayList<ListButton13>();    
	int mProc_code					= 0;
	/**
	 * Replaced in the constructor by the result of the query chosen from mGubun.
	 */
	DBRsBuffer rs 		 = new DBRsBuffer();
	
	public int mGubun				= 1; // 1 : 아이템 리스트
	
	boolean ScrollBarColor			= false;
	/**
	 * Length in pixels of the track the thumb moves along; scrollSize is the thumb's length and
	 * scrollPos its offset from the top of the track.
	 */
	float scrollHeight				= 313;
	float scrollSize				= 0.0f;
	float scrollPos					= 0.0f;
    
    /**
     * The visible list is rowSize rows of rowHeight pixels, starting rowTop below mY and rowLeft
     * right of mX, so 6 × 60 = 360 pixels tall; mButton03 covers exactly this area for touch
     * capture.
     */
    int rowTop                      = 75;
    int rowLeft                     = 20;
    int rowHeight                   = 60;
    int rowWidth                    = 900;
    int rowSize                     = 6;
    
    /**
     * Bounds on how many rows may be checked: confirm accepts only counts from mMinCnt to mMaxCnt,
     * an mMaxCnt of 1 switches the list to single choice, and mCurrentCnt is recounted from the
     * rows after each release.
     */
    int mMinCnt                     = 1;
    int mMaxCnt                     = 5;                                    
    int mCurrentCnt					= 0;
    
    String Str_Message    			="아이템을 선택 하세요.";
    String Str_Message_NA 			="선택 가능한 데이터가 없습니다.";
    
    /**
     * Draw counts tmp_delay_inc up to tmp_delay_Limit before painting anything, and onTouchEvent
     * swallows touches until it gets there, so the popup stays hidden and inert for its first five
     * Draw calls.
     */
    int tmp_delay_inc           	= 0, tmp_delay_Limit=5;
    
    /**
     * Pointer id of the event being handled; each widget keeps the id that pressed it in its own
     * mPointerId and compares it with this on move and release, with -1 meaning no pointer owns
     * it.
     */
    int mPointerId               = -1;
    
    /**
     * Debounce flag set by each button handler and cleared from the timer thread, hence volatile;
     * while it is true every handler ignores the press.
     */
    volatile boolean mButton_limit       	= false;
    int mButton_limit_time      	= 50;

    /**
     * Where the list drag began. move_degree is a dead zone in pixels the finger must pass
     * vertically before the rows move and the gesture counts as a drag (isListDrag), and a drag
     * blocks row toggling on release.
     */
    int first_x=-1,first_y=-1;
    boolean isListDrag=false;
    int move_degree=30;
    
    /**
     * Column of the last Data_Sort, or 0 after a repeated press; a match with the requested column
     * makes the next sort reverse.
     */
    int pre_sort_gubun=0;

	
	/**
	 * Top-left corner and size of the popup in fixed-screen coordinates; widgets take offsets from
	 * mX and mY once, in the constructor.
	 */
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;
	
	/**
	 * Receives returnMessage(mProc_code, 1) after a confirm with a valid count and
	 * returnMessage(mProc_code, 2) after cancel.
	 */
	ReturnWindow mParentWindow;
	
	CommonButton mButton01;
	CommonButton mButton02;
	
	MenuButton mButton03; // List_Button
	MenuButton mButton04; // 상단
	MenuButton mButton05; // 하단
	MenuButton mButton06; // 스크롤바
	
	/**
	 * Column headers: mButton12 to mButton18 sort columns 1 to 7 through Data_Sort, while
	 * mButton11 only plays a sound.
	 */
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton18;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	CommonButton mButton16;
	CommonButton mButton17;


	SkillEffect prompt_SkillEffect;
	DBHelper m_helper;
	
	/**
	 * Places the widgets, runs one query chosen by gubun, turns each result row into a
	 * ListButton13 and sizes the scroll thumb. minCnt and maxCnt bound the selection, and message
	 * is drawn under the list.
	 */
	public TreasureList02Popup(ReturnWindow rw, int proc_code, int x, int y, int width, int height, int minCnt, int maxCnt, int gubun, String message) {
		mParentWindow	= rw;
		mProc_code		= proc_code;
        mX                      = x;
        mY                      = y;
        mWidth                  = width;
        mHeight                 = height;
        
        mBitmap                 = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank           = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
        
        mGubun	= gubun;
        
        mMinCnt                 = minCnt;
        mMaxCnt                 = maxCnt;
   
        
        Str_Message         	= message;
        // The field's initial text is replaced by a localized string, shown in place of rows when
        // the query returns none.
        Str_Message_NA         	= LanguageManager.getInstance().get("89944");
        
        // Confirm and cancel buttons on the bottom frame; a release inside them reaches
        // mButton01_DOWN or mButton02_DOWN.
        mButton01 = new CommonButton(1,mX+265,mY+437,180,80,90,50,ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("89901"),0,0,ImageManager.loadBitmap("N_Common/menu09_01.png") ,ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton02 = new CommonButton(2,mX+475,mY+437,180,80,90,50,ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("89902"),0,0,ImageManager.loadBitmap("N_Common/menu09_01.png") ,ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));
        
        // Image-less touch area over the visible rows; a press inside it starts a possible drag
        // through startControl.
        mButton03 = new MenuButton(3,mX+rowLeft,mY+rowTop,rowWidth,rowHeight * rowSize,null,null,null);
        
        mButton04 = new MenuButton(4,mX+0,mY+0,970,77,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"),null,null);
        mButton05 = new MenuButton(5,mX+0,mY+435,970,168,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"),null,null);
        // Track image just right of the rows; the thumb itself is drawn as rectangles in Draw.
        mButton06 = new MenuButton(6,mX+rowLeft+rowWidth+4,mY+rowTop+1,25,375,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"),null,null);
        
        mButton11 = new CommonButton(11,mX+28,mY+23,54,49,0,0,null,null,null,null,0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"),null);
        mButton12 = new CommonButton(12,mX+86,mY+23,251,49,125,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89937"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"),null);
        mButton18 = new CommonButton(18,mX+335,mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89938"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton13 = new CommonButton(13,mX+427,mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89939"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton14 = new CommonButton(14,mX+519,mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89940"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton15 = new CommonButton(15,mX+611,mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89941"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton16 = new CommonButton(16,mX+703,mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89942"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),null);
        mButton17 = new CommonButton(17,mX+795,mY+23,117,49,58,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89943"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"),null);
   
        // Looping sprite beside the message at the bottom of the popup; Update advances it and
        // Draw paints it.
        Bitmap bmpScr      			= ImageManager.loadBitmap("N_Common/prompt_white02.png");
        prompt_SkillEffect  		= new SkillEffect(bmpScr);
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        prompt_SkillEffect.SetPosition(mX+50 -7, mY+565-19);
        prompt_SkillEffect.isLooped		= true;
        
        Button_List.clear();
        
    	m_helper = new DBHelper();
    	// Each query is built by concatenating GameControl.LANGUAGE_DB and, for modes 2 to 4, a
    	// MainData value into the SQL text. Item queries are capped at 200 rows and general
    	// queries at 50, so the list never holds more.
    	if(this.mGubun == 1){ // 아이템
    		rs = m_helper.query("select SN, CATEGORY, NAME, CAPTION, PICTURE, IMPROVE01, IMPROVE02, IMPROVE03, IMPROVE04, IMPROVE05 from V1_ITEM_"+GameControl.LANGUAGE_DB+" order by SN asc limit 200");
    	}else if(this.mGubun == 2){ // 인재
    		rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = "+MainData.City_Input01+" AND STATUS=1 order by job desc, war desc limit 50");
    	}else if(this.mGubun == 3){ // 아이템_장수
    		// Joins items to the general-item table for generals with job 8 or 9 in the selected
    		// region, scales the first three improve values by that table's LV, and keeps only
    		// rows with status 1 and category 1.
    		rs = m_helper.query("SELECT A.SN AS SN, A.CATEGORY AS CATEGORY, A.NAME AS NAME, A.CAPTION AS CAPTION, A.PICTURE AS PICTURE, A.IMPROVE01*B.LV AS IMPROVE01, A.IMPROVE02*B.LV AS IMPROVE02, A.IMPROVE03*B.LV AS IMPROVE03, A.IMPROVE04 AS IMPROVE04, A.IMPROVE05 AS IMPROVE05, B.SN AS B_SN, B.LV AS LV FROM V1_ITEM_"+GameControl.LANGUAGE_DB+" A, T1_GENERAL_ITEM B WHERE A.SN = B.ITEM_SN AND B.GENERAL_SN IN (SELECT SN FROM V1_GENERAL_01 WHERE JOB IN (8, 9) AND CITY_SN = "+MainData.Sel_Region+") AND B.STATUS=1 AND A.CATEGORY=1 ORDER BY A.SN ASC limit 200");
    	}else{ // 장수
    		rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = "+MainData.Sel_Region+" AND STATUS=1 order by job desc, war desc limit 50");
    	}
    	
    	
    	
        // Row index: each row starts at y = mY + rowTop + rowHeight × i, so row 0 sits at the list
        // top and row 6 is the first laid out below the visible area.
        int i=0;
        
		//rs 에서 데이터를 가져와서  리스트에 추가
		while(rs!=null && rs.next())
		{
			
			// CATEGORY 1, 2 and 3 map to localized labels passed through cut_string with 5; any
			// other value shows as a dash.
			String tmp_Category ="-";
			if(rs.getInt("CATEGORY") == 1){
				rs.getString("LV");
				tmp_Category = StringLibrary.cut_string(LanguageManager.getInstance().get("89963"),5);
			}else if(rs.getInt("CATEGORY") == 2){
				rs.getString("LV");
				tmp_Category = StringLibrary.cut_string(LanguageManager.getInstance().get("89964"),5);
			}else if(rs.getInt("CATEGORY") == 3){
				rs.getString("LV");
				tmp_Category = StringLibrary.cut_string(LanguageManager.getInstance().get("89965"),5);
			}
			
			//리스트에 추가
			Button_List.add(new ListButton13(i, mX+rowLeft, mY+rowTop+rowHeight*i, rowWidth, rowHeight,mY+rowTop-rowHeight,mY+rowTop+rowHeight * rowSize,
				""+StringLibrary.cut_string(rs.getString("NAME"),12), 											
				""+rs.getString("IMPROVE02"), 
				""+rs.getString("IMPROVE03"), 
				""+rs.getString("IMPROVE04"),
				""+rs.getString("LV"),
				""+tmp_Category, 
				""+rs.getString("IMPROVE01"), 
				""+rs.getString("EXP"),   
				// The key: the general's item row (B_SN) for gubun 3; the row's own SN otherwise.
				""+rs.getString(mGubun == 3 ? "B_SN" : "SN"), 
				"0"));
		
			i++;// 리스트 버튼 카운트 증가
		}
		
		// Copies references, not rows, so from here on both lists share the same ListButton13
		// objects.
		Button_List_Sort.addAll(Button_List);
		
		
		
	    // Thumb length is the visible fraction of the rows times the track: 20 rows give 6 / 20 ×
	    // 313 ≈ 93.9 pixels. With 6 rows or fewer the ratio reaches the whole track, and with no
	    // rows the float division gives infinity, so both cases set the length to 0.
	    if((float)rowSize / Button_List.size() * scrollHeight >= scrollHeight ){ // 버튼보다 스크롤의 크기가 큰 경우
	    	scrollSize=0;
	    }else{
	    	scrollSize  =   (float)rowSize / Button_List.size() * scrollHeight;
	    }
    	
	    ScrollBarColor=false;
		
		// Enables Draw and Update only once the rows and the thumb are ready.
		mIsDraw = true;
	}

	@Override
	public void Init(){
	
	}
	
	public void Destory(){
	
	}
	
	/**
	 * Only mX and mY change: the background, thumb and message text in Draw follow them, while
	 * buttons, rows and the prompt sprite keep the absolute positions set in the constructor.
	 */
	public void Move(int x, int y){

		mX = x;
		mY = y;
	}
	
	/**
	 * Paints back to front: a dimming rectangle over the whole fixed screen, the base and blank
	 * strip, the rows, then the frames and buttons, the thumb, the column headers, the message and
	 * the prompt. Because the top and bottom frames are painted after the rows, they cover rows
	 * that have scrolled outside the list area.
	 */
	@Override
	public void Draw(Canvas g) {
		if(!mIsDraw) return;

		// Skips the first tmp_delay_Limit calls; onTouchEvent reads the same counter, so touches
		// are accepted only once drawing has begun.
		if(tmp_delay_inc<tmp_delay_Limit){
			tmp_delay_inc++;
			return;
		}
 
		g.drawRect(0, 0,	GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		
		
		
		g.drawBitmap(mBitmap, mX, mY, null);
		g.drawBitmap(mBitmap_blank, mX+rowLeft , mY+rowTop-rowHeight, null);
        
        // Draw order follows query order, but where each row lands comes from its own coordinates,
        // which sorting and dragging change.
        for (ListButton13  menu : Button_List) {
        	menu.draw(g);
        }
        
       
        
        mButton04.draw(g);
        mButton05.draw(g);
        
        mButton01.draw(g);
        mButton02.draw(g);
        mButton06.draw(g);
        
        // The thumb starts 26 pixels below the list top plus scrollPos and is scrollSize tall. It
        // takes the highlighted paints only while a drag is pinned at either end of the track, as
        // moveControl flags it, and otherwise the normal pair; each case draws the same rectangle
        // with two paints.
        if(ScrollBarColor && isListDrag){
        	g.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos,  mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar04);
        	g.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos,  mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar06);
        }else{
        	g.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos,  mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar03);
        	g.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos,  mX+rowWidth+46,mY+rowTop+26+(int)scrollSize+(int)scrollPos,ResourceManager.ScrollBar05);
        }
        
        
        mButton11.draw(g);
        mButton12.draw(g);
        mButton18.draw(g);
        mButton13.draw(g);
        mButton14.draw(g);
        mButton15.draw(g);
        mButton16.draw(g);
        mButton17.draw(g);
    
        // The message sits 20 pixels left of the popup's horizontal centre, 565 pixels below its
        // top, beside the prompt sprite.
        g.drawText(""+Str_Message, mX+mWidth/2-20 ,mY+565, ResourceManager.MenuString11);
        
        // With an empty result only this notice appears; there are no rows to draw or select.
        if(Button_List.size() == 0){
            g.drawText(""+Str_Message_NA, mX+mWidth/2-20 ,mY+125, ResourceManager.MenuString11);
        }
        
        prompt_SkillEffect.Draw(g);
	}

	/**
	 * Advances only the prompt animation; rows and scrolling change only through touch events.
	 */
	@Override
	public void Update(long elapsedTime) {
		if(!mIsDraw) return;
		
		prompt_SkillEffect.Update(elapsedTime);
	}

	/**
	 * Converts raw coordinates to fixed-screen ones with Utils and routes each event by pointer
	 * id. A press stores the id on every widget under it, a move updates highlights or drags the
	 * list, and a release fires a widget only if the same pointer lifts inside it. Always returns
	 * true, so the event counts as consumed, even during the start delay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event_ori) {
        if(tmp_delay_inc<tmp_delay_Limit) return true;
        
        int action = event_ori.getAction();
        
        // ACTION_MASK strips the pointer index bits, so events from extra fingers match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (action & MotionEvent.ACTION_MASK) 
        {
 
        // Only the first finger can press widgets here; each widget hit stores its id, so
        // overlapping widgets are all armed by one press.
        case MotionEvent.ACTION_DOWN:
        	mPointerId     = event_ori.getPointerId(0);
        	float fx    = Utils.toFixedX((int) event_ori.getX());
        	float fy    = Utils.toFixedY((int) event_ori.getY());
            
            if(this.mButton01.isSelected((int)fx, (int)fy)){
            	mButton01.mPointerId=mPointerId;
            	mButton01.setIsSelect(true);
            }
            if(this.mButton02.isSelected((int)fx, (int)fy)){
            	mButton02.mPointerId=mPointerId;
            	mButton02.setIsSelect(true);
            }
            // A press in the list area both starts a possible drag and arms the row under the
            // finger; whether that row toggles is decided on release, once it is known whether a
            // drag happened.
            if(this.mButton03.isSelected((int)fx, (int)fy)){
            	this.mButton03.mPointerId=mPointerId;
            	startControl((int)fx, (int)fy);
                
                // Walks every row rather than stopping at the first hit, so each row under the
                // point is armed.
                for (int j = Button_List.size()-1;j>=0;j--) {
                    if (Button_List.get(j).isSelected((int)fx, (int)fy)){
                    	Button_List.get(j).mPointerId=mPointerId;
                    	Button_List.get(j).setIsSelect(true);
                    }
                }
            }
            
            
            if(this.mButton11.isSelected((int)fx, (int)fy)){
            	mButton11.mPointerId=mPointerId;
            	mButton11.setIsSelect(true);
            }
            if(this.mButton12.isSelected((int)fx, (int)fy)){
            	mButton12.mPointerId=mPointerId;
            	mButton12.setIsSelect(true);
            }
            if(this.mButton13.isSelected((int)fx, (int)fy)){
            	mButton13.mPointerId=mPointerId;
            	mButton13.setIsSelect(true);
            }
            if(this.mButton14.isSelected((int)fx, (int)fy)){
            	mButton14.mPointerId=mPointerId;
            	mButton14.setIsSelect(true);
            }
            if(this.mButton15.isSelected((int)fx, (int)fy)){
            	mButton15.mPointerId=mPointerId;
            	mButton15.setIsSelect(true);
            }
            if(this.mButton16.isSelected((int)fx, (int)fy)){
            	mButton16.mPointerId=mPointerId;
            	mButton16.setIsSelect(true);
            }
            if(this.mButton17.isSelected((int)fx, (int)fy)){
            	mButton17.mPointerId=mPointerId;
            	mButton17.setIsSelect(true);
            }
            if(this.mButton18.isSelected((int)fx, (int)fy)){
            	mButton18.mPointerId=mPointerId;
            	mButton18.setIsSelect(true);
            }
          
            
            break;
 
        // Release: confirm, cancel and header buttons fire only if the finger is still inside
        // them. The list area ends its drag before the row loops, so isListDrag already describes
        // the whole gesture when rows decide whether to toggle.
        case MotionEvent.ACTION_UP:
        	mPointerId     = event_ori.getPointerId(0);
            fx    = Utils.toFixedX((int) event_ori.getX());
        	fy    = Utils.toFixedY((int) event_ori.getY());
        	
        	if(this.mButton01.mPointerId==mPointerId){
        		if(this.mButton01.isSelected((int)fx, (int)fy)){
        			mButton01_DOWN((int)fx,(int)fy);
                }
        		this.mButton01.setIsSelect(false);
                this.mButton01.mPointerId=-1;
        	}
        	if(this.mButton02.mPointerId==mPointerId){
        		if(this.mButton02.isSelected((int)fx, (int)fy)){
        			mButton02_DOWN((int)fx,(int)fy);
                }
        		this.mButton02.setIsSelect(false);
                this.mButton02.mPointerId=-1;
        	}
        	if(this.mButton03.mPointerId==mPointerId){
        		stopControl((int)fx, (int)fy);
        		this.mButton03.mPointerId=-1;
        	}
        	
        	// True when an armed row is released inside itself without a drag; in single-choice
        	// mode this clears every row in the next loop.
        	boolean MOVE_LIST=false;
        	
        	for (int j = Button_List.size() - 1; j >= 0; j--) {
        		if(Button_List.get(j).mPointerId==mPointerId){
        			if(Button_List.get(j).isSelected((int)fx, (int)fy) && isListDrag == false){
        				MOVE_LIST=true;
        			}
        			
        		}
        	}
        	
        	int tmp_select_cnt = 0;
        	
        	for (int j = Button_List.size() - 1; j >= 0; j--) {
        		
        		// Each row is unchecked here before the toggle below runs on it, so in
        		// single-choice mode the tapped row's toggle always starts from the unchecked
        		// state and every other row ends unchecked.
        		if(isListDrag == false && mMaxCnt==1){
        			if(MOVE_LIST){
        				Button_List.get(j).setIsChecked(false);
        			}
        		}
        		
        		if(Button_List.get(j).mPointerId==mPointerId){
        			if(Button_List.get(j).isSelected((int)fx, (int)fy) && isListDrag == false){
        				if(mMaxCnt ==1){
        					SoundManager.getInstance().play(1101);
                			Button_List.get(j).setToggle();
        				}else{
        					// At the limit only a row that is already checked may toggle; an
        					// unchecked row plays sound 2 and stays as it is. With mMaxCnt 5 and
        					// five rows checked, tapping a sixth row changes nothing.
        					if(mCurrentCnt >= mMaxCnt){
                    			if(Button_List.get(j).getIsChecked()){
                    				SoundManager.getInstance().play(1101);
                        			Button_List.get(j).setToggle();
                    			}else{
                    				SoundManager.getInstance().play(2);
                    			}
                    		}else{
                    			SoundManager.getInstance().play(1101);
                        		Button_List.get(j).setToggle();
                    		}
        				}
            		}
        				
        			// Disarms the row whether or not it toggled, so a later release by another
        			// pointer cannot reach it.
        			Button_List.get(j).setIsSelect(false);
        			Button_List.get(j).mPointerId=-1;
        		}
        		
        		if(Button_List.get(j).getIsChecked()){
        			tmp_select_cnt++;
        		}
           
            }
        	
        	// Recounted from the rows' checked flags instead of adjusted by one, so it stays right
        	// however many rows changed in this pass.
        	mCurrentCnt = tmp_select_cnt;
        	
            if(this.mButton11.mPointerId==mPointerId){
        		if(this.mButton11.isSelected((int)fx, (int)fy)){
        			mButton11_DOWN((int)fx,(int)fy);
                }
        		this.mButton11.setIsSelect(false);
                this.mButton11.mPointerId=-1;
        	}
        	if(this.mButton12.mPointerId==mPointerId){
        		if(this.mButton12.isSelected((int)fx, (int)fy)){
        			mButton12_DOWN((int)fx,(int)fy);
                }
        		this.mButton12.setIsSelect(false);
                this.mButton12.mPointerId=-1;
        	}
        	if(this.mButton13.mPointerId==mPointerId){
        		if(this.mButton13.isSelected((int)fx, (int)fy)){
        			mButton13_DOWN((int)fx,(int)fy);
                }
        		this.mButton13.setIsSelect(false);
                this.mButton13.mPointerId=-1;
        	}
        	if(this.mButton14.mPointerId==mPointerId){
        		if(this.mButton14.isSelected((int)fx, (int)fy)){
        			mButton14_DOWN((int)fx,(int)fy);
                }
        		this.mButton14.setIsSelect(false);
                this.mButton14.mPointerId=-1;
        	}
        	if(this.mButton15.mPointerId==mPointerId){
        		if(this.mButton15.isSelected((int)fx, (int)fy)){
        			mButton15_DOWN((int)fx,(int)fy);
                }
        		this.mButton15.setIsSelect(false);
                this.mButton15.mPointerId=-1;
        	}
        	if(this.mButton16.mPointerId==mPointerId){
        		if(this.mButton16.isSelected((int)fx, (int)fy)){
        			mButton16_DOWN((int)fx,(int)fy);
                }
        		this.mButton16.setIsSelect(false);
                this.mButton16.mPointerId=-1;
        	}
        	if(this.mButton17.mPointerId==mPointerId){
        		if(this.mButton17.isSelected((int)fx, (int)fy)){
        			mButton17_DOWN((int)fx,(int)fy);
                }
        		this.mButton17.setIsSelect(false);
                this.mButton17.mPointerId=-1;
        	}
        	if(this.mButton18.mPointerId==mPointerId){
        		if(this.mButton18.isSelected((int)fx, (int)fy)){
        			mButton18_DOWN((int)fx,(int)fy);
                }
        		this.mButton18.setIsSelect(false);
                this.mButton18.mPointerId=-1;
        	}

            break;
 
        // Cancel disarms everything this pointer holds without firing a handler or toggling a row,
        // but still finishes the list drag through stopControl so the rows land in their final
        // places.
        case MotionEvent.ACTION_CANCEL:
        	mPointerId     = event_ori.getPointerId(0);
            fx    = Utils.toFixedX((int) event_ori.getX());
        	fy    = Utils.toFixedY((int) event_ori.getY());
        	
        	if(this.mButton01.mPointerId==mPointerId){
        		this.mButton01.setIsSelect(false);
                this.mButton01.mPointerId=-1;
        	}
        	if(this.mButton02.mPointerId==mPointerId){
        		this.mButton02.setIsSelect(false);
                this.mButton02.mPointerId=-1;
        	}
        	if(this.mButton03.mPointerId==mPointerId){
        		stopControl((int)fx, (int)fy);
        		this.mButton03.mPointerId=-1;
        	}
        	for (int j = Button_List.size()-1;j>=0;j--) {
        		if(Button_List.get(j).mPointerId==mPointerId){
        			Button_List.get(j).setIsSelect(false);
        			Button_List.get(j).mPointerId=-1;
        		}
        	}
            if(this.mButton11.mPointerId==mPointerId){
        		this.mButton11.setIsSelect(false);
                this.mButton11.mPointerId=-1;
        	}
        	if(this.mButton12.mPointerId==mPointerId){
        		this.mButton12.setIsSelect(false);
                this.mButton12.mPointerId=-1;
        	}
        	if(this.mButton13.mPointerId==mPointerId){
        		this.mButton13.setIsSelect(false);
                this.mButton13.mPointerId=-1;
        	}
        	if(this.mButton14.mPointerId==mPointerId){
        		this.mButton14.setIsSelect(false);
                this.mButton14.mPointerId=-1;
        	}
        	if(this.mButton15.mPointerId==mPointerId){
        		this.mButton15.setIsSelect(false);
                this.mButton15.mPointerId=-1;
        	}
        	if(this.mButton16.mPointerId==mPointerId){
        		this.mButton16.setIsSelect(false);
                this.mButton16.mPointerId=-1;
        	}
        	if(this.mButton17.mPointerId==mPointerId){
        		this.mButton17.setIsSelect(false);
                this.mButton17.mPointerId=-1;
        	}
        	if(this.mButton18.mPointerId==mPointerId){
        		this.mButton18.setIsSelect(false);
                this.mButton18.mPointerId=-1;
        	}

            break;
 
        // Takes the pointer index from the action bits; an extra finger only becomes mPointerId
        // here and arms no widget.
        case MotionEvent.ACTION_POINTER_DOWN:
        	int pointerIndex_1     = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            

            mPointerId  = event_ori.getPointerId(pointerIndex_1);
            fx    = Utils.toFixedX((int) event_ori.getX(pointerIndex_1));
        	fy    = Utils.toFixedY((int) event_ori.getY(pointerIndex_1));

            break;
 
        // Same release logic as ACTION_UP, run when one of several pointers lifts, which includes
        // the first finger lifting while another stays down.
        case MotionEvent.ACTION_POINTER_UP:
        	int pointerIndex_2     = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            
            mPointerId     = event_ori.getPointerId(pointerIndex_2);
            fx = Utils.toFixedX((int) event_ori.getX(pointerIndex_2));
            fy = Utils.toFixedY((int) event_ori.getY(pointerIndex_2));
            
            if(this.mButton01.mPointerId==mPointerId){
        		if(this.mButton01.isSelected((int)fx, (int)fy)){
        			mButton01_DOWN((int)fx,(int)fy);
                }
        		this.mButton01.setIsSelect(false);
                this.mButton01.mPointerId=-1;
        	}
        	if(this.mButton02.mPointerId==mPointerId){
        		if(this.mButton02.isSelected((int)fx, (int)fy)){
        			mButton02_DOWN((int)fx,(int)fy);
                }
        		this.mButton02.setIsSelect(false);
                this.mButton02.mPointerId=-1;
        	}
        	if(this.mButton03.mPointerId==mPointerId){
        		stopControl((int)fx, (int)fy);
        		this.mButton03.mPointerId=-1;
        	}
        	
        	boolean MOVE_LIST2=false;
        	
        	for (int j = Button_List.size() - 1; j >= 0; j--) {
        		if(Button_List.get(j).mPointerId==mPointerId){
        			if(Button_List.get(j).isSelected((int)fx, (int)fy) && isListDrag == false){
        				MOVE_LIST2=true;
        			}
        			
        		}
        	}
        	
        	int tmp_select_cnt2 = 0;
        	
        	for (int j = Button_List.size() - 1; j >= 0; j--) {
        		
        		if(isListDrag == false && mMaxCnt==1){
        			if(MOVE_LIST2){
        				Button_List.get(j).setIsChecked(false);
        			}
        		}
        		
        		if(Button_List.get(j).mPointerId==mPointerId){
        			if(Button_List.get(j).isSelected((int)fx, (int)fy) && isListDrag == false){
        				if(mMaxCnt ==1){
        					SoundManager.getInstance().play(1101);
                			Button_List.get(j).setToggle();
        				}else{
        					if(mCurrentCnt >= mMaxCnt){
                    			if(Button_List.get(j).getIsChecked()){
                    				SoundManager.getInstance().play(1101);
                        			Button_List.get(j).setToggle();
                    			}else{
                    				SoundManager.getInstance().play(2);
                    			}
                    		}else{
                    			SoundManager.getInstance().play(1101);
                        		Button_List.get(j).setToggle();
                    		}
        				}
            		}
        				
        			Button_List.get(j).setIsSelect(false);
        			Button_List.get(j).mPointerId=-1;
        		}
        		
        		if(Button_List.get(j).getIsChecked()){
        			tmp_select_cnt2++;
        		}
           
            }
        	
        	mCurrentCnt = tmp_select_cnt2;
        	
            if(this.mButton11.mPointerId==mPointerId){
        		if(this.mButton11.isSelected((int)fx, (int)fy)){
        			mButton11_DOWN((int)fx,(int)fy);
                }
        		this.mButton11.setIsSelect(false);
                this.mButton11.mPointerId=-1;
        	}
        	if(this.mButton12.mPointerId==mPointerId){
        		if(this.mButton12.isSelected((int)fx, (int)fy)){
        			mButton12_DOWN((int)fx,(int)fy);
                }
        		this.mButton12.setIsSelect(false);
                this.mButton12.mPointerId=-1;
        	}
        	if(this.mButton13.mPointerId==mPointerId){
        		if(this.mButton13.isSelected((int)fx, (int)fy)){
        			mButton13_DOWN((int)fx,(int)fy);
                }
        		this.mButton13.setIsSelect(false);
                this.mButton13.mPointerId=-1;
        	}
        	if(this.mButton14.mPointerId==mPointerId){
        		if(this.mButton14.isSelected((int)fx, (int)fy)){
        			mButton14_DOWN((int)fx,(int)fy);
                }
        		this.mButton14.setIsSelect(false);
                this.mButton14.mPointerId=-1;
        	}
        	if(this.mButton15.mPointerId==mPointerId){
        		if(this.mButton15.isSelected((int)fx, (int)fy)){
        			mButton15_DOWN((int)fx,(int)fy);
                }
        		this.mButton15.setIsSelect(false);
                this.mButton15.mPointerId=-1;
        	}
        	if(this.mButton16.mPointerId==mPointerId){
        		if(this.mButton16.isSelected((int)fx, (int)fy)){
        			mButton16_DOWN((int)fx,(int)fy);
                }
        		this.mButton16.setIsSelect(false);
                this.mButton16.mPointerId=-1;
        	}
        	if(this.mButton17.mPointerId==mPointerId){
        		if(this.mButton17.isSelected((int)fx, (int)fy)){
        			mButton17_DOWN((int)fx,(int)fy);
                }
        		this.mButton17.setIsSelect(false);
                this.mButton17.mPointerId=-1;
        	}
        	if(this.mButton18.mPointerId==mPointerId){
        		if(this.mButton18.isSelected((int)fx, (int)fy)){
        			mButton18_DOWN((int)fx,(int)fy);
                }
        		this.mButton18.setIsSelect(false);
                this.mButton18.mPointerId=-1;
        	}

            break;
 
        // Walks every active pointer: armed buttons highlight only while their pointer is inside
        // them, and the pointer that pressed the list area drags it.
        case MotionEvent.ACTION_MOVE:

            for (int p = 0; p < event_ori.getPointerCount(); p++) {
                mPointerId  = event_ori.getPointerId(p);
                fx         	= Utils.toFixedX((int) event_ori.getX(p));
                fy        	= Utils.toFixedY((int) event_ori.getY(p));
                
                if(this.mButton01.mPointerId==mPointerId){
                	if(this.mButton01.isSelected((int)fx, (int)fy)){
                		this.mButton01.setIsSelect(true);
                	}else{
                		this.mButton01.setIsSelect(false);
                	}
                	
                }
                if(this.mButton02.mPointerId==mPointerId){
                	if(this.mButton02.isSelected((int)fx, (int)fy)){
                		this.mButton02.setIsSelect(true);
            		}else{
            			this.mButton02.setIsSelect(false);
            		}
                }
                
                // Only the pointer whose id the list area stored can scroll it; other fingers are
                // ignored here.
                if(this.mButton03.mPointerId==mPointerId){
                    moveControl((int)fx, (int)fy);
                }
                
                // Once a drag has begun, the armed row loses its highlight but stays armed, and
                // the release then sees isListDrag and skips the toggle.
                for (int j = Button_List.size()-1;j>=0;j--) {
                	if(Button_List.get(j).mPointerId==mPointerId){
                		if(Button_List.get(j).isSelected((int)fx, (int)fy)){
                			if(isListDrag == false){
                				Button_List.get(j).setIsSelect(true);
                    		}else{
                    			Button_List.get(j).setIsSelect(false);
                    		}
                		}else{
                			Button_List.get(j).setIsSelect(false);
                		}
                		
                	}
                }
                
                
                
                if(this.mButton11.mPointerId==mPointerId){
                	if(this.mButton11.isSelected((int)fx, (int)fy)){
                		this.mButton11.setIsSelect(true);
                	}else{
                		this.mButton11.setIsSelect(false);
                	}
                	
                }
                if(this.mButton12.mPointerId==mPointerId){
                	if(this.mButton12.isSelected((int)fx, (int)fy)){
                		this.mButton12.setIsSelect(true);
            		}else{
            			this.mButton12.setIsSelect(false);
            		}
                }
                if(this.mButton13.mPointerId==mPointerId){
                	if(this.mButton13.isSelected((int)fx, (int)fy)){
                		this.mButton13.setIsSelect(true);
            		}else{
            			this.mButton13.setIsSelect(false);
            		}
                }
                if(this.mButton14.mPointerId==mPointerId){
                	if(this.mButton14.isSelected((int)fx, (int)fy)){
                		this.mButton14.setIsSelect(true);
            		}else{
            			this.mButton14.setIsSelect(false);
            		}
                }
                if(this.mButton15.mPointerId==mPointerId){
                	if(this.mButton15.isSelected((int)fx, (int)fy)){
                		this.mButton15.setIsSelect(true);
            		}else{
            			this.mButton15.setIsSelect(false);
            		}
                }
                if(this.mButton16.mPointerId==mPointerId){
                	if(this.mButton16.isSelected((int)fx, (int)fy)){
                		this.mButton16.setIsSelect(true);
            		}else{
            			this.mButton16.setIsSelect(false);
            		}
                }
                if(this.mButton17.mPointerId==mPointerId){
                	if(this.mButton17.isSelected((int)fx, (int)fy)){
                		this.mButton17.setIsSelect(true);
            		}else{
            			this.mButton17.setIsSelect(false);
            		}
                }
                if(this.mButton18.mPointerId==mPointerId){
                	if(this.mButton18.isSelected((int)fx, (int)fy)){
                		this.mButton18.setIsSelect(true);
            		}else{
            			this.mButton18.setIsSelect(false);
            		}
                }
                
            }
 
            break;
        }
        return true;
	}
	
	/**
	 * Begins a possible drag at (x, y) and clears isListDrag; moveControl and stopControl measure
	 * the vertical travel from first_y.
	 */
	public void startControl(int x,int y) {
		isListDrag=false;
		first_x=x;
        first_y=y;
    }
	
	/**
	 * Shows the drag as a temporary offset mY2 on every row, leaving mY unchanged until
	 * stopControl, then recomputes the thumb. The dead zone is taken off the travel: from first_y
	 * 200 to y 260 the offset is 30, from 200 to 150 it is -20, and inside ±30 each row keeps its
	 * previous offset.
	 */
	public void moveControl(int x,int y) {
        if(first_y-y<(-1)*move_degree){
        	isListDrag=true;
            for (int j = Button_List_Sort.size()-1 ; j>=0 ;j--) {
            	Button_List_Sort.get(j).mY2= -1 * (first_y-y+move_degree);
            }
        }else if(first_y-y>=move_degree){
            isListDrag=true;
            for (int j = Button_List_Sort.size()-1 ; j>=0 ;j--) {
            	Button_List_Sort.get(j).mY2= -1 *(first_y-y-move_degree);
            }
        }
        
        if(Button_List_Sort.size() >0){
            // Scales how far the top row sits above the list top by free track over scrollable
            // pixels. With 20 rows and a 93.9 thumb, a top row 420 pixels up gives 420 × 219.1 /
            // 840 ≈ 109.6. Results past either end are clamped to it and set ScrollBarColor for
            // the highlighted thumb.
            float tmp_scrollPos = ((mY + rowTop) -(Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight-scrollSize)/((Button_List_Sort.size()-rowSize)*rowHeight));
            if(tmp_scrollPos <=0){
                scrollPos=0;
                ScrollBarColor=true;
            }else if(tmp_scrollPos >= (scrollHeight-scrollSize)){
                scrollPos=(scrollHeight-scrollSize);
                ScrollBarColor=true;
            }else{
                scrollPos=tmp_scrollPos;
                ScrollBarColor=false;
            }
            
        }
        
    }
	
	/**
	 * Commits the drag: moves each row's mY by the same dead-zone-adjusted travel, clears mY2 and
	 * snaps the list back if it went past either end. Afterwards first_x and first_y go back to -1
	 * and the thumb offset is recomputed from the top row.
	 */
	public void stopControl(int x,int y) {
        // Dragged down: if the top row ends below the list top, the rows are laid out again from
        // the top, row j at mY + rowTop + 60 × j.
        if(first_y-y<(-1)*move_degree){
            int top_y=0;
            for (int j = Button_List_Sort.size()-1; j>=0;j--) {
            	Button_List_Sort.get(j).mY2=0;
            	Button_List_Sort.get(j).Move(Button_List_Sort.get(j).mX, Button_List_Sort.get(j).mY-(first_y-y+move_degree));
                
                if(j==0){
                    top_y=Button_List_Sort.get(j).mY;
                }
            }
            if( top_y > mY+rowTop ){
                for (int j = Button_List_Sort.size()-1 ; j>=0 ;j--) {
                    Button_List_Sort.get(j).Move(Button_List_Sort.get(j).mX, mY+rowTop+rowHeight*j);
                }
            }
        }else if(first_y-y>=move_degree){
            // Dragged up: top_y holds the last row's y here. If that row ends above the last
            // visible slot (rowTop + 300), lists under 6 rows are laid out from the top and longer
            // ones so the last row fills that slot; with 20 rows, row 19 lands at rowTop + 300 and
            // row 14 at rowTop.
            int top_y=0;
            for (int j = Button_List_Sort.size()-1; j>=0;j--) {
            	Button_List_Sort.get(j).mY2=0;
            	Button_List_Sort.get(j).Move(Button_List_Sort.get(j).mX, Button_List_Sort.get(j).mY-(first_y-y-move_degree));
                
                if(j==Button_List_Sort.size()-1){
                    top_y=Button_List_Sort.get(j).mY;
                }
            }
            if( top_y < mY+rowTop+(rowHeight*(rowSize-1))){
                if(Button_List_Sort.size() < rowSize){
                    for (int j = Button_List_Sort.size()-1 ; j>=0 ;j--) {
                        Button_List_Sort.get(j).Move(Button_List_Sort.get(j).mX, mY+rowTop+rowHeight*j);
                    }
                }else{
                    for (int j = Button_List_Sort.size()-1 ; j>=0 ;j--) {
                        Button_List_Sort.get(j).Move(Button_List_Sort.get(j).mX, mY+rowTop+rowHeight*(j-(Button_List_Sort.size()-rowSize)));
                    }
                }
            }
        }else{
            // Inside the dead zone no row moved, so only the temporary offsets are cleared.
            for (int j = Button_List_Sort.size()-1; j>=0;j--) {
            	Button_List_Sort.get(j).mY2=0;
            }
        }
        
        first_x=-1;
        first_y=-1;

        // Unlike in moveControl the result is not clamped, and the highlighted thumb is always
        // turned off.
        if(Button_List_Sort.size() >0){
            scrollPos = ((mY + rowTop) -(Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * ((scrollHeight-scrollSize)/((Button_List_Sort.size()-rowSize)*rowHeight));
        }
        
        ScrollBarColor=false;
        
    }
	
    /**
     * Confirm: writes each checked row's getkey01() value, parsed as an int, into MainData, then
     * returns result 1 to the parent if the checked count lies from mMinCnt to mMaxCnt. Modes 2
     * and 3 overwrite the single field General_Input01, so it ends with the checked row nearest
     * the front of Button_List; modes 1 and 4 append every key to General_List_Input01.
     */
    public void mButton01_DOWN(int x, int y) {
    	    if (!mButton_limit) {
    	    	
    	    	   mButton_limit = true;
    	    	
    	    	int tmp_cnt=0;
    	    	
    	    	// Walks Button_List, which stays in query order, so the order keys are written
    	    	// does not depend on the current sort.
    	    	for (int k = Button_List.size() - 1; k >= 0; k--) {
                    if (Button_List.get(k).getIsChecked()) {
                    	if(this.mGubun == 1){ // 아이템
                    		MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(k).getkey01()));
                    		Log.e("Error", Button_List.get(k).getkey01());
                    	}else if(this.mGubun == 2){ // 인재
                    		MainData.General_Input01 =Integer.parseInt(Button_List.get(k).getkey01());
                    	}else if(this.mGubun == 3){ // 아이템_장수
                    		MainData.General_Input01 =Integer.parseInt(Button_List.get(k).getkey01());
                    	}else{ // 장수
                    		MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(k).getkey01()));
                    	}
                    	
                    	tmp_cnt++;
                    }
                    
                }
    	    	
    	    	// Outside the range the list of keys is cleared and sound 2 plays, and the parent
    	    	// is not told; with mMinCnt 1 and nothing checked, the count 0 fails.
    	    	if(tmp_cnt >= mMinCnt && tmp_cnt <= mMaxCnt){
    	    		SoundManager.getInstance().play(1101);
    	    		mParentWindow.returnMessage(mProc_code, 1);
        		}else{
                	MainData.General_List_Input01.clear();
                	SoundManager.getInstance().play(2);
        		}
    	    	
    	    	 // Re-enables every button handler after mButton_limit_time (50 ms) on the shared
    	    	 // timer thread.
    	    	 TimerTask tmpTask = new TimerTask() {
                     public void run() {
                        mButton_limit=false;
                     }
                 };
                 tmpTimer.schedule(tmpTask, mButton_limit_time);
    	    }
    }

    
    /**
     * Cancel: returns result 2 to the parent without writing anything to MainData.
     */
    public void mButton02_DOWN(int x, int y) {
        if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            mParentWindow.returnMessage(mProc_code, 2);
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }

    /**
     * Only plays the click sound and runs the debounce; this header does not sort.
     */
    public void mButton11_DOWN(int x, int y) {
        if(!mButton_limit){
            mButton_limit=true;
            
            SoundManager.getInstance().play(1101);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    /**
     * Requests column 1, text order on value01; Data_Sort picks the direction and reverses it on a
     * repeated press.
     */
    public void mButton12_DOWN(int x, int y) {
    	// 이름순 정렬
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(1);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    /**
     * Headers 13 to 18 request Data_Sort columns 2 to 7 in that order, each behind the same
     * debounce.
     */
    public void mButton13_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(2);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    public void mButton14_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(3);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    public void mButton15_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(4);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    public void mButton16_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(5);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    public void mButton17_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(6);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
    public void mButton18_DOWN(int x, int y) {
    	if(!mButton_limit){
            mButton_limit=true;
            SoundManager.getInstance().play(1101);
            Data_Sort(7);
            
            TimerTask tmpTask = new TimerTask() {
                public void run() {
                   mButton_limit=false;
                }
            };
            tmpTimer.schedule(tmpTask, mButton_limit_time);
        }
    }
    
	/**
	 * Sorts Button_List_Sort by one column and lays the rows out again from the top. Column 1
	 * compares value01 as text, ascending. Column 6 compares value06 as text, descending. The
	 * other columns 2 to 8 strip commas, parse as int and sort descending.
	 */
	public void Data_Sort(int _gubun) {
	
	      try{
	            // Default comparator; an _gubun outside 1 to 8 keeps this ascending text order of
	            // value01.
	            Comparator<ListButton13> comp = new Comparator<ListButton13>() {
	                @Override
	                public int compare(ListButton13 left, ListButton13 right) {
	                    return left.value01.compareTo(right.value01);    //오름차순
	                } 
	            };
	            if(_gubun == 1){ // 이름순
	            	comp = new Comparator<ListButton13>() {
		                @Override
		                public int compare(ListButton13 left, ListButton13 right) {
		                    return left.value01.compareTo(right.value01);    //오름차순
		                } 
		            };
    		   }else if(_gubun == 2){
    			     // Numeric columns drop commas before Integer.parseInt and return 1 when left
    			     // is smaller, giving descending order. A value that does not parse throws
    			     // NumberFormatException, which the catch below absorbs, so neither the layout
    			     // nor pre_sort_gubun is updated.
    			     comp = new Comparator<ListButton13>() {
		               @Override
		               public int compare(ListButton13 left, ListButton13 right) {
		                  if( Integer.parseInt(left.value02.replaceAll(",", "")) < Integer.parseInt(right.value02.replaceAll(",", ""))){
	                         return 1;
	                      }else if ( Integer.parseInt(left.value02.replaceAll(",", "")) > Integer.parseInt(right.value02.replaceAll(",", "")) ){
	                          return -1;
	                      }else{
	                    	return 0;
	                      }
		               } 
		            };
    		   }else if(_gubun == 3){
      			    comp = new Comparator<ListButton13>() {
					   @Override
					   public int compare(ListButton13 left, ListButton13 right) {
						  if( Integer.parseInt(left.value03.replaceAll(",", "")) < Integer.parseInt(right.value03.replaceAll(",", ""))){
						     return 1;
						  }else if ( Integer.parseInt(left.value03.replaceAll(",", "")) > Integer.parseInt(right.value03.replaceAll(",", "")) ){
						     return -1;
						  }else{
				            return 0;
						  }
	 				   } 
	 				};
	 		   }else if(_gubun == 4){
	 			    comp = new Comparator<ListButton13>() {
                      @Override
                      public int compare(ListButton13 left, ListButton13 right) {
                    	  if( Integer.parseInt(left.value04.replaceAll(",", "")) < Integer.parseInt(right.value04.replaceAll(",", ""))){
 						     return 1;
 						  }else if ( Integer.parseInt(left.value04.replaceAll(",", "")) > Integer.parseInt(right.value04.replaceAll(",", "")) ){
 						     return -1;
 						  }else{
 				            return 0;
 						  }
                      } 
                  };
   		   }else if(_gubun == 5){
	 				comp = new Comparator<ListButton13>() {
	                    @Override
	                    public int compare(ListButton13 left, ListButton13 right) {
	                    	if( Integer.parseInt(left.value05.replaceAll(",", "")) < Integer.parseInt(right.value05.replaceAll(",", ""))){
 						     return 1;
 						  }else if ( Integer.parseInt(left.value05.replaceAll(",", "")) > Integer.parseInt(right.value05.replaceAll(",", "")) ){
 						     return -1;
 						  }else{
 				            return 0;
 						  }
	                    } 
	                };
   		     }else if(_gubun == 6){
	 				// Column 6 inverts String.compareTo, so it is text order descending: "9" comes
	 				// before "10" because the comparison goes character by character.
	 				comp = new Comparator<ListButton13>() {
	                    @Override
	                    public int compare(ListButton13 left, ListButton13 right) {
	                    	if( left.value06.compareTo(right.value06) < 0){
 						     return 1;
 						  }else if ( left.value06.compareTo(right.value06) > 0 ){
 						     return -1;
 						  }else{
 				            return 0;
 						  }
	                    } 
	                };
	 			}else if(_gubun == 7){
	 				comp = new Comparator<ListButton13>() {
	                    @Override
	                    public int compare(ListButton13 left, ListButton13 right) {
	                    	if( Integer.parseInt(left.value07.replaceAll(",", "")) < Integer.parseInt(right.value07.replaceAll(",", ""))){
 						     return 1;
 						  }else if ( Integer.parseInt(left.value07.replaceAll(",", "")) > Integer.parseInt(right.value07.replaceAll(",", "")) ){
 						     return -1;
 						  }else{
 				            return 0;
 						  }
	                    } 
	                };
	    	   }else if(_gubun == 8){
    			   comp = new Comparator<ListButton13>() {
	                   @Override
	                   public int compare(ListButton13 left, ListButton13 right) {
	                	   if( Integer.parseInt(left.value08.replaceAll(",", "")) < Integer.parseInt(right.value08.replaceAll(",", ""))){
							     return 1;
	                	   }else if ( Integer.parseInt(left.value08.replaceAll(",", "")) > Integer.parseInt(right.value08.replaceAll(",", "")) ){
							     return -1;
						  }else{
				              return 0;
						  }
	                   } 
	              };
	    	   }
	
	            // Collections.sort is stable, so rows with equal keys keep their previous relative
	            // order; the reverse that may follow flips those ties as well.
	            Collections.sort(Button_List_Sort, comp);
	 
	            
	            // Same column as last time: the order is reversed, so columns 2 to 8 become
	            // ascending and column 1 descending.
	            if(pre_sort_gubun == _gubun){
	            	Collections.reverse(Button_List_Sort);
	            }
	            
	            // Places the rows in slots by their new order from the list top, which also brings
	            // a scrolled list back to its first page, and drops any drag offset.
	            int tmpIndex=0;
	            
	            for(ListButton13 tempMenu : Button_List_Sort){ // 리스트 정렬 
	            	tempMenu.Move(tempMenu.mX, mY+rowTop + (rowHeight * tmpIndex) );
	            	tempMenu.mY2=0;
	            	
	                tmpIndex++;
	            
	            }
	            // 기타 초기화 
	            startControl(0, 0);
	            // With start and end both at 0 the travel is inside the dead zone, so these calls,
	            // with startControl(0, 0) before them, move no row. They only reset isListDrag,
	            // first_x and first_y, the offsets and ScrollBarColor, and they recompute
	            // scrollPos as 0 now that the top row is at the list top.
	            moveControl(0, 0);
	            stopControl(0, 0);
	            
	            // Resetting to 0 after a repeat makes a third press sort forward again: column 2
	            // goes descending, ascending, then descending.
	            if(pre_sort_gubun == _gubun){
	            	pre_sort_gubun=0;
	            }else{
	            	pre_sort_gubun=_gubun;
	            }
	            
	        }catch(Exception e){
	            
	        }
		
	}
	
	
    
	/**
	 * ReturnWindow callback: for pcode 1 or 2 with result 1 or 2 it removes the last entry of
	 * MainData.Popup_List if the list is not empty; other codes and results do nothing.
	 */
	@Override
	public void returnMessage(int pcode, int result) {
		if(pcode==1){
			if(result == 1){
				if(MainData.Popup_List.size() >0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}else if(result ==2){
				if(MainData.Popup_List.size() >0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}else if(pcode==2){
			if(result == 1){
				if(MainData.Popup_List.size() >0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}else if(result ==2){
				if(MainData.Popup_List.size() >0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}
	}
	
}
