/*
 * Shows a scrollable list of up to 50 database rows over a dimmed screen, where the player checks
 * rows, sorts them by column headers, and then confirms or cancels. The constructor runs one
 * query, chosen by mGubun, and builds one ListButton01 per row. The same row objects are held in
 * two lists: Button_List keeps query order for drawing, hit-testing and selection, and
 * Button_List_Sort is reordered to lay rows out after a sort. onTouchEvent routes drags through
 * startControl, moveControl and stopControl, and routes taps to the mButtonNN_DOWN handlers.
 * Confirm writes the chosen keys into MainData and calls mParentWindow.returnMessage with value 1;
 * cancel calls it with 2.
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

/**
 * Acts as the popup that Draw, Update and onTouchEvent are called on, and as a ReturnWindow, so
 * that a child window can report back through returnMessage.
 */
public class GenList01Popup implements CommonPopup, ReturnWindow {

	/**
	 * Static, so every instance shares one timer thread; each button handler schedules a one-shot
	 * task on it to clear mButton_limit.
	 */
	public static Timer tmpTimer = new Timer();

    /**
     * Stays false until the constructor has built every button and row; Draw and Update return
     * early while it is false.
     */
    private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();

    /**
     * Holds the rows in query order; its index is the rs_index given to each row and is never
     * reordered.
     */
    public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
    /**
     * Holds the same ListButton01 objects as Button_List, since addAll copies references. Sorting
     * and scrolling reorder and move rows through this list, so Draw, which walks Button_List,
     * still sees the new positions.
     */
    public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
    
    /**
     * Receives returnMessage(mProc_code, 1) on a valid confirm and returnMessage(mProc_code, 2) on
     * cancel.
     */
    ReturnWindow mParentWindow;
    int mProc_code = 0;

    DBHelper m_helper;
    DBRsBuffer rs = new DBRsBuffer();

	/**
	 * Selects which query the constructor runs and, on confirm, whether checked keys are appended
	 * to General_List_Input01 (1 and any other value) or written to the single General_Input01 (2
	 * and 3).
	 */
	public int mGubun = 1; 
    /**
     * Popup origin and size; every button and row position is an offset from mX and mY computed
     * once in the constructor.
     */
    public int mX, mY, mWidth, mHeight;

    private Bitmap mBitmap, mBitmap_blank;
    
    CommonButton mButton01;
    CommonButton mButton02;

    /**
     * Menu buttons used as image panels and hit areas; mButton03 has no bitmaps and only marks the
     * six-row list area for drag detection.
     */
    MenuButton mButton03;
    MenuButton mButton04;
    MenuButton mButton05;
    MenuButton mButton06;
    
    /**
     * Column-header buttons; all but mButton11 re-sort the list through Data_Sort when tapped.
     */
    CommonButton mButton11;
    CommonButton mButton12;
    CommonButton mButton18;
    CommonButton mButton13;
    CommonButton mButton14;
    CommonButton mButton15;
    CommonButton mButton16;
    CommonButton mButton17;
    
    // List관련 변수들 
    boolean ScrollBarColor = false; //false : 일반색상, true : 누른 상태
	
	/**
	 * Track length of the scrollbar in pixels; the thumb travels between 0 and scrollHeight minus
	 * scrollSize.
	 */
	float scrollHeight = 313f;//스크롤바 영역
	/**
	 * Thumb length, set once in the constructor; 0 means the list fits and no thumb is drawn.
	 */
	float scrollSize = (0);	//스크롤바 실제 크기 px
	/**
	 * Thumb offset from the top of the track, recomputed from the first sorted row's position in
	 * moveControl and stopControl.
	 */
	float scrollPos = (0);	//스크롤 바 위치 px
	
	/**
	 * List geometry: the first visible row starts rowTop pixels below mY, rows are rowHeight tall,
	 * and rowSize rows are visible at once.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;  
	
	
    /**
     * Inclusive bounds on how many rows may be checked; mCurrentCnt is recounted from the rows on
     * every release.
     */
    int mMinCnt = 1;
    int mMaxCnt = 5;
    int mCurrentCnt = 0;

    
    String Str_Message = "장수를 선택 하세요.";
    String Str_Message_NA = "선택 가능한 데이터가 없습니다.";


   	/**
   	 * Counts Draw calls before the popup first renders; onTouchEvent ignores all input until the
   	 * count reaches tmp_delay_Limit.
   	 */
   	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;

    /**
     * Pointer id of the event being handled. Each button stores the id that pressed it, so later
     * move and up events act only on the button that the same finger pressed.
     */
    int mPointerId = -1;

    /**
     * Volatile because it is set on the UI path and cleared from the Timer thread; while true,
     * every button handler ignores further taps.
     */
    volatile boolean mButton_limit = false;
    int mButton_limit_time = 50;
    
	/**
	 * Where the current drag began; -1 means no gesture is in progress.
	 */
	int first_x = -1;
	int first_y = -1;

	/**
	 * Becomes true once the finger has moved more than move_degree vertically. It stops row taps
	 * from toggling and stays set until the next startControl.
	 */
	boolean isListDrag = false;
	/**
	 * Vertical dead zone in pixels; the list only moves by the distance beyond these 30 pixels.
	 */
	int move_degree = 30;
    
    /**
     * Sort key applied last, or 0 after a repeat tap reversed it; Data_Sort compares its argument
     * with this field to toggle direction.
     */
    int pre_sort_gubun = 0;

    SkillEffect prompt_SkillEffect;

	
    /**
     * Builds the whole popup eagerly: bitmaps, buttons, the prompt animation, then a database
     * query whose rows become ListButton01 objects. Min and max selection counts and the message
     * text come from the caller.
     */
    public GenList01Popup(ReturnWindow ReturnWindow, int proc_code, int x, int y, int width, int height, int mMinCnt, int mMaxCnt, int mGubun, String Message) {

    	mParentWindow = ReturnWindow;
    	mProc_code = proc_code;

        this.mX = x;
        this.mY = y;
        this.mWidth = width;
        this.mHeight = height;
        mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
        mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
    	
    	this.mGubun = mGubun;
    	
        this.mMinCnt = mMinCnt;
        this.mMaxCnt = mMaxCnt;
        this.Str_Message = Message;

        // The "no data" text is looked up from the language table; only the main message comes
        // from the caller.
        this.Str_Message_NA = LanguageManager.getInstance().get("89944");

        mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89901"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
        mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89902"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // Invisible hit area exactly covering the six visible rows (900 by 360 pixels); a touch
        // must start inside it to begin a drag.
        mButton03 = new MenuButton(3, (mX + rowLeft), (mY + rowTop), (rowWidth), (rowHeight*rowSize), null, null, null);
        
        mButton04 = new MenuButton(4, (mX + 0), (mY + 0), 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
        mButton05 = new MenuButton(5, (mX + 0), (mY + 435), 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
        // Scrollbar track image, placed 4 pixels to the right of the row area.
        mButton06 = new MenuButton(6, (mX + rowLeft+rowWidth+4), (mY + rowTop+1), 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
        
        mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
        mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89905"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
        mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49,  45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89906"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49,  45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89907"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49,  45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89908"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49,  45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89909"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49,  45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89910"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
        mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49,  58,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89911"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);
        
		// Animated prompt sprite near the bottom-left counter; it is looped, advanced in Update
		// and drawn last in Draw.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40,40,3,2);
		prompt_SkillEffect.SetPosition(mX +50-7, mY + 565-19);
		prompt_SkillEffect.isLooped = true;

        Button_List.clear();

        m_helper = new DBHelper();
        
		// All branches read the same columns from the language-specific view, capped at 50 rows
		// and ordered by job then war, both descending. They differ only in the city value read
		// from MainData and in the status filter; any mGubun other than 2 or 3 uses the same query
		// as 1.
		if (mGubun == 1) {
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
		}
		else if (mGubun == 2) {
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50");
		}
		else if (mGubun == 3) {
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.City_Input01 + " AND STATUS=2 order by job desc, war desc limit 50");
		}
		else {
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
		}
		
		int rs_index = 0;

		// The null check lets the popup open with an empty list if the query returns nothing.
		while (rs != null && rs.next())
		{
		    // Cells start as "-"; JOB 9 rows fill in level and men but keep loyalty as "-", STATUS
		    // 1 rows fill in all three, and any other row keeps all three as "-".
		    String str_ruler_loyalty = "-";
		    String str_lv = "-";
		    String str_men = "-";
		    
			if (rs.getInt("JOB") == 9) {
			    str_lv = "Lv." + rs.getString("LV");
			    // Men is shown with digit grouping, so the comparators that sort on such cells
			    // strip commas before parsing.
			    str_men = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			} 
			else if (rs.getInt("STATUS") == 1) {
			    str_ruler_loyalty = rs.getString("RULER_LOYALTY");
			    str_lv = "Lv." + rs.getString("LV");
			    str_men = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			}
		    
		    // Row i is placed at mY + 75 + 60*i, so rows beyond the sixth start below the visible
		    // area. The two y values that follow are one row above the list top and the bottom
		    // edge of the sixth row. Appending "" makes a null column arrive as the text "null".
		    Button_List.add(new ListButton01(
		    		rs_index, 
		    		mX + rowLeft, 
		    		mY + rowTop+(rs_index*rowHeight), 
		    		rowWidth, 
		    		rowHeight, 
		    		mY + rowTop-rowHeight,
		    		mY + rowTop+(rowSize*rowHeight),
		    		rs.getString("NAME")+"", 
		    		str_ruler_loyalty+"",
		    		rs.getString("INTELLIGENT")+"",
		    		rs.getString("WAR")+"",
		    		rs.getString("CHR")+"",
		    		str_men, 
		    		str_lv, 
		    		rs.getString("EXP")+"",
			    	rs.getString("SN")+"",
			    	rs.getString("ISACTIVE")+""));
		    
		    rs_index++;
		}

        // Starts the sort list in query order, sharing the same row objects.
        Button_List_Sort.addAll(Button_List);
		
		// With 12 rows the ratio is 6/12, so the thumb is 0.5*313 = 156.5 px. With 6 or fewer rows
		// the ratio is at least 1, so there is no thumb. With 0 rows, 6/0f is Infinity, which also
		// gives 0.
		if (((float)rowSize/Button_List.size())*scrollHeight >= scrollHeight) {
			scrollSize = 0f;
		}
		else {
			scrollSize = ((rowSize/(float)Button_List.size())*scrollHeight);	//스크롤 바 실제 길이
		}
		ScrollBarColor = false;
		
        mIsDraw = true;
    }

    /**
     * Only the stored origin changes; buttons and rows built in the constructor keep their
     * positions.
     */
    public void Move(int x, int y) {
        this.mX = x;
        this.mY = y;
    }

    public void Init() {
    	
    }

    /**
     * Renders in layers. The dimmed backdrop and base image go first, then the rows, then the top
     * and bottom frame images, so the frames sit over any row scrolled past the list edges.
     * Buttons, the thumb and text come last.
     */
    public void Draw(Canvas canvas) {

        if (mIsDraw == false) return;

        // The first tmp_delay_Limit calls only count up and draw nothing.
        if (tmp_delay_inc < tmp_delay_Limit) {
        	tmp_delay_inc++;
        }
        else {
	        canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
	
	        canvas.drawBitmap(mBitmap, mX, mY, null);
			// Fills the strip one row above the list top, before the rows are drawn over it.
			canvas.drawBitmap(mBitmap_blank, (mX+rowLeft), (mY+rowTop-rowHeight), null);
	
	        // list 정보 버튼 1그리기
	        for (ListButton01 listButton : Button_List) {
	        	listButton.draw(canvas);
	        }
	
	        // Drawn after the rows so the top and bottom frames cover rows outside the six visible
	        // slots.
	        mButton04.draw(canvas);
	        mButton05.draw(canvas);
	
	        mButton01.draw(canvas);
	        mButton02.draw(canvas);
	
	        mButton06.draw(canvas);
	        
	//스크롤바 실제로. 0~max
			if (ScrollBarColor && isListDrag)
			{
				// The thumb spans x from mX+927 to mX+946 and y from mY+101+scrollPos, with length
				// scrollSize; two paints are drawn over the same rectangle.
				canvas.drawRect((int)(mX + rowWidth+27), (int)(mY+rowTop+26+ (int)(scrollPos)),  (int)(mX + rowWidth+25+21), (int)(mY+rowTop+26 + (int)(scrollSize)+ (int)(scrollPos) ), ResourceManager.ScrollBar04);
				canvas.drawRect((int)(mX + rowWidth+27), (int)(mY+rowTop+26+ (int)(scrollPos)),  (int)(mX + rowWidth+25+21), (int)(mY+rowTop+26 + (int)(scrollSize)+ (int)(scrollPos) ), ResourceManager.ScrollBar06);
			}
			else
			{
				canvas.drawRect((int)(mX + rowWidth+27), (int)(mY+rowTop+26+ (int)(scrollPos)),  (int)(mX + rowWidth+25+21), (int)(mY+rowTop+26 + (int)(scrollSize)+ (int)(scrollPos) ), ResourceManager.ScrollBar03);
				canvas.drawRect((int)(mX + rowWidth+27), (int)(mY+rowTop+26+ (int)(scrollPos)),  (int)(mX + rowWidth+25+21), (int)(mY+rowTop+26 + (int)(scrollSize)+ (int)(scrollPos) ), ResourceManager.ScrollBar05);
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
	        // Shows how many rows are checked against the maximum allowed, e.g. "(2/5)".
	        canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX+50, mY+565, ResourceManager.MenuString15);
	        
	        if (Button_List.size() == 0) {
	            canvas.drawText(""+Str_Message_NA, mX+mWidth/2-20, mY+125, ResourceManager.MenuString11);
	        }
	
			prompt_SkillEffect.Draw(canvas);
        }
        
    }
    
    /**
     * Advances only the prompt animation; list and scroll state change only through touch
     * handling.
     */
    public void Update(long GameTime) {
        if (mIsDraw == false) return;
        
        prompt_SkillEffect.Update(GameTime);
    }
	
	/**
	 * Begins a drag gesture by recording its start point and clearing the drag flag. A plain tap
	 * with no move never sets isListDrag.
	 */
	public void startControl(int x, int y) {
		isListDrag = false;
		first_x = x;
		first_y = y;
	}

	/**
	 * Previews a drag without moving rows: it sets each row's temporary offset mY2 and recomputes
	 * the thumb. stopControl later commits the same offset into mY.
	 */
	public void moveControl(int x, int y) {
    	// Finger moved down more than 30 px. For first_y=100 and y=150, first_y - y is -50, so mY2
    	// = -(-50+30) = 20 and rows shift down 20 px.
    	if (first_y - y < -1*move_degree) {
    		// 위
    		isListDrag = true;
    		for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
    			Button_List_Sort.get(i).mY2 = -1*((first_y - y) + move_degree);
    		}
    	}
    	else if (first_y - y >= move_degree) {
    		// 아래
    		isListDrag = true;
    		for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
    			Button_List_Sort.get(i).mY2 = -1*((first_y - y) -  + move_degree);
    		}
    	}
    	
    	if (Button_List_Sort.size() > 0) {
    		// Maps how far the first row sits above the list top onto the thumb track. With 12
    		// rows the track is 313-156.5 = 156.5 and the overflow is (12-6)*60 = 360, so a first
    		// row 180 px above the top gives 180*156.5/360 = 78.25.
    		float iPos = (((mY+rowTop)-(Button_List_Sort.get(0).mY+Button_List_Sort.get(0).mY2)) * (((scrollHeight-scrollSize)/((Button_List_Sort.size()-rowSize)*rowHeight))));
    		
    		// Clamps the thumb to the track. Hitting either end sets ScrollBarColor so Draw
    		// switches to the pressed paints.
    		if (iPos <= 0) {
    			scrollPos = 0f;
    			ScrollBarColor = true;
    		}
    		else if (iPos >= scrollHeight-scrollSize) {
    			scrollPos = (scrollHeight-scrollSize);	//스크롤 바 위치
    			ScrollBarColor = true;
    		}
    		else {
    			scrollPos = iPos;	//스크롤 바 위치
    			ScrollBarColor = false;
    		}
    	}
	}

	/**
	 * Ends a drag by folding the previewed offset into each row's real position and clearing mY2.
	 * It then snaps the list back if it was pulled past either end, and recomputes the thumb.
	 */
	public void stopControl(int x, int y) {
    	// Downward drag: row 0's new y is captured while moving, so the list can be checked for
    	// being pulled below its top.
    	if (first_y - y < -1*move_degree) {
    		// 위
    		int last_y = 0;
        	for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
    			Button_List_Sort.get(i).mY2 = 0;
    			Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, (Button_List_Sort.get(i).mY - ((first_y - y) + move_degree)));
    			
    			if (i == 0)
    				last_y = Button_List_Sort.get(i).mY;
    		}

    		// 첫 번째 항목이 목록 맨 위보다 내려갔는지 확인
    		if (last_y > mY+rowTop) {
    			// 마지막으로 재 세팅
            	for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
            		Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, (mY+rowTop+(rowHeight*i)));
        		}
    		}
    	}
    	else if (first_y - y >= move_degree) {
    		// 아래
    		int last_y = 0;
        	for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
    			Button_List_Sort.get(i).mY2 = 0;
    			Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, (Button_List_Sort.get(i).mY - ((first_y - y) - move_degree)));
    			
    			if (i == Button_List_Sort.size()-1)
    				last_y = Button_List_Sort.get(i).mY;
    		}

    		// 마지막 항목이 목록 마지막 줄보다 위로 올라갔는지 확인
			if (last_y < mY+rowTop + rowHeight*(rowSize-1)) {
				// With fewer than six rows the list cannot scroll, so it is simply re-aligned to
				// the top.
				if (Button_List_Sort.size() < rowSize) {
					// 마지막으로 재 세팅
					for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, (mY + rowTop + (rowHeight * (i))));
					}
				} else {
					// 마지막으로 재 세팅
					for (int i = Button_List_Sort.size() - 1; i >= 0; i--) {
						// Bottom-aligns the list so the last row fills the sixth slot. With 10
						// rows, row 9 lands at top+300 and row 0 at top-240.
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX,(mY + rowTop + (rowHeight * (i - (Button_List_Sort.size() - rowSize)))));
					}
				}
    		}
    	}
    	else {
    		// Movement within the dead zone only discards the preview offset, leaving rows where
    		// they were.
    		for (int i = Button_List_Sort.size()-1; i >= 0; i--) {
    			Button_List_Sort.get(i).mY2 = 0;
    		}
    	}

		// Marks the gesture finished so no stale start point is reused.
		first_x = -1;
		first_y = -1;

		if (Button_List_Sort.size() > 0) {
			// Recomputed with the same mapping as moveControl, without clamping, after the rows
			// reach their final positions.
			scrollPos = ((mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * (((scrollHeight - scrollSize) / ((Button_List_Sort.size() - rowSize) * rowHeight)))); // 스크롤 바 위치
		}
		ScrollBarColor = false;
	}

    /**
     * Confirm handler. It gathers the key of every checked row, checks the count against mMinCnt
     * and mMaxCnt, and notifies the parent only when the count is in range.
     */
    public void mButton01_DOWN(int x, int y) {
  		// Debounce: later taps are ignored until the timer task scheduled below clears the flag 50
  		// ms later.
  		if (mButton_limit == false) {
  			mButton_limit = true;

  			// Cleared first so results from an earlier confirm do not mix with this one.
  			MainData.General_List_Input01.clear();
  			
  			int selCnt = 0;
  			// The scan runs from the last index down, so in modes 2 and 3 General_Input01 ends up
  			// holding the checked row with the lowest query index.
  			for (int i = Button_List.size()-1; i >= 0; i--) {
  	        	if (Button_List.get(i).getIsChecked() == true) {
  	        		if (mGubun == 1) {
  	        			MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
	                     Log.e("Error", Button_List.get(i).getkey01());
  	        		}
  	        		else if (mGubun == 2) {
  	        			MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
  	        		}
  	        		else if (mGubun == 3) {
  	        			MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
  	        		}
  	        		else {
  	        			MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
  	        		}
  	        		selCnt++;
  	        	}
  	        }
              
  			// Out-of-range selections clear the collected list and play sound 2 instead of
  			// closing; General_Input01 is not reset here.
  			if (selCnt < mMinCnt || selCnt > mMaxCnt) {
  				MainData.General_List_Input01.clear();
  				
  				SoundManager.getInstance().play(2);
  			}
  			else {
  	  			SoundManager.getInstance().play(1101);
  				// Value 1 tells the parent that the selection was accepted.
  				mParentWindow.returnMessage(mProc_code, 1);
  			}
  
  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}

    /**
     * Cancel handler: it reports value 2 to the parent and leaves the MainData selection fields
     * unchanged.
     */
    public void mButton02_DOWN(int x, int y) {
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
     * This header only gives audio feedback and does not sort.
     */
    public void mButton11_DOWN(int x, int y) {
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
    
    /**
     * Each of the header handlers below passes a fixed sort key to Data_Sort: 12 passes 1, 13
     * passes 2, 14 passes 3, 15 passes 4, 16 passes 5, 17 passes 6 and 18 passes 7.
     */
    public void mButton12_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(1);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}

    public void mButton13_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(2);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}

    public void mButton14_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(3);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}

    public void mButton15_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(4);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}
    
    public void mButton16_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(5);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}
    
    public void mButton17_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(6);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}
    
    public void mButton18_DOWN(int x, int y) {
  		if (mButton_limit == false) {
  			mButton_limit = true;
			SoundManager.getInstance().play(1101);

  			Data_Sort(7);

  			tmpTimer.schedule(new TimerTask() {
	            @Override
	            public void run() {
	            	mButton_limit = false;      
				}
	        }, mButton_limit_time);
  		}
	}

    /**
     * Reorders Button_List_Sort by the chosen key, lays rows out again from the top, and resets
     * the scrollbar. Tapping the same key twice in a row reverses the order, and the key then
     * resets, so a third tap sorts the first way again.
     */
    public void Data_Sort(final int pre_sort_gubun) {
    	try {
    		// The default comparator orders by value01 as text, ascending; any key without its own
    		// branch keeps it.
    		Comparator compareValue = new Comparator<ListButton01>() {
    			public int compare(ListButton01 obj1, ListButton01 obj2) {
    				return obj1.value01.compareTo(obj2.value01);
    			}
	        };

    		if (pre_sort_gubun == 1) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			return obj1.value01.compareTo(obj2.value01);
			         }
			     };
    		}
    		else if (pre_sort_gubun == 2) {
			    // Keys 2 to 6 and 8 return 1 when the first value is smaller, so they sort
			    // descending. Key 2 reads "-" as 0; keys 3 to 5 and 8 strip commas; key 6 does
			    // both.
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value02.replaceAll("-", "0")) < Integer.parseInt(obj2.value02.replaceAll("-", "0"))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value02.replaceAll("-", "0")) > Integer.parseInt(obj2.value02.replaceAll("-", "0"))) {
			        		return -1;
			        	}
			        	return 0;
			         }
			     };
    		}
    		else if (pre_sort_gubun == 3) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value03.replaceAll(",", "")) < Integer.parseInt(obj2.value03.replaceAll(",", ""))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value03.replaceAll(",", "")) > Integer.parseInt(obj2.value03.replaceAll(",", ""))) {
			        		return -1;
			        	}
			        	return 0;
			         }
			     };
    		}
    		else if (pre_sort_gubun == 4) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value04.replaceAll(",", "")) < Integer.parseInt(obj2.value04.replaceAll(",", ""))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value04.replaceAll(",", "")) > Integer.parseInt(obj2.value04.replaceAll(",", ""))) {
			        		return -1;
			        	}
			        	return 0;
			         }
			     };
    		}
    		else if (pre_sort_gubun == 5) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value05.replaceAll(",", "")) < Integer.parseInt(obj2.value05.replaceAll(",", ""))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value05.replaceAll(",", "")) > Integer.parseInt(obj2.value05.replaceAll(",", ""))) {
			        		return -1;
			        	}
			        	return 0;
			         }
			     };
    		}
    		else if (pre_sort_gubun == 6) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(obj2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(obj2.value06.replaceAll(",", "").replaceAll("-", "0"))) {
			        		return -1;
			        	}
			        	return 0;
		         }
		     };
    		}
    		else if (pre_sort_gubun == 7) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
			        	// Compares the level number after "Lv." ascending; a "-" cell is read as 0.
			        	return Integer.compare(Integer.parseInt(obj1.value07.replace("Lv.", "").replace("-", "0")), Integer.parseInt(obj2.value07.replace("Lv.", "").replace("-", "0")));
			         }
			     };
    		}
    		else if (pre_sort_gubun == 8) {
			    compareValue = new Comparator<ListButton01>() {
			         @Override
			         public int compare(ListButton01 obj1, ListButton01 obj2) {
	        			if (Integer.parseInt(obj1.value08.replaceAll(",", "")) < Integer.parseInt(obj2.value08.replaceAll(",", ""))) {
			        		return 1;
			        	}
			        	else if (Integer.parseInt(obj1.value08.replaceAll(",", "")) > Integer.parseInt(obj2.value08.replaceAll(",", ""))) {
			        		return -1;
			        	}
			        	return 0;
			         }
			     };
    		}

	        // A cell that does not parse as an int throws NumberFormatException here, which the
	        // catch below swallows, so re-layout and the toggle update are skipped.
	        Collections.sort(Button_List_Sort, compareValue);

		    // Same key as last time: the freshly sorted list is reversed, so the second tap gives
		    // the opposite order.
		    if (this.pre_sort_gubun == pre_sort_gubun) {
		    	Collections.reverse(Button_List_Sort);
		    }

	    	// 데이터 재 배열
	        int rs_idx = 0;
	        // Re-lays out rows by their new order starting at the list top, which also scrolls
	        // back to the top and discards any drag offset.
	        for (ListButton01 get : Button_List_Sort) {
	        	get.Move(get.mX, (mY + rowTop + (rowHeight * rs_idx)));
	        	get.mY2 = 0;
		
	        	rs_idx++;
	        }
		
			// A zero-length gesture, so no drag branch runs; the calls only refresh scrollPos from
			// the new first row, which is 0 after the re-layout, and reset ScrollBarColor.
			startControl(0, 0);
			moveControl(0, 0);
			stopControl(0, 0);
	
	        // Resetting to 0 after a reversal means the next tap on this key sorts in the default
	        // direction again.
	        if (this.pre_sort_gubun == pre_sort_gubun) {
	        	this.pre_sort_gubun = 0;
	        }
	        else {
	        	this.pre_sort_gubun = pre_sort_gubun;
	        }
	    }
	    catch (Exception e) {
	
	    }
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
       
        if (tmp_delay_inc < tmp_delay_Limit) {
        }
        else {
	        // Masking out the pointer index leaves only the action kind, so primary and secondary
	        // finger events fall into the right cases below.
	        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
	
	        switch (actionCode) {
	        case MotionEvent.ACTION_DOWN: {
	
	            int index = 0;
	            // Only the first pointer starts presses; secondary fingers do nothing (see
	            // ACTION_POINTER_DOWN).
	            mPointerId = event.getPointerId(index);
	            float x = Utils.toFixedX((int) event.getX());
	            float y = Utils.toFixedY((int) event.getY());
	
	            if (mButton01.isSelected((int) x, (int) y)) {
	            	mButton01.mPointerId = mPointerId;
	            	mButton01.setIsSelect(true);
	            }
	
	            if (mButton02.isSelected((int) x, (int) y)) {
	            	mButton02.mPointerId = mPointerId;
	            	mButton02.setIsSelect(true);
	            }
	            
				// A press inside the list area starts a drag and marks the rows under the finger
				// as pressed. No row is toggled until release.
				if(mButton03.isSelected( (int)x, (int)y))
				{
					mButton03.mPointerId = mPointerId;
					startControl((int)x, (int)y);
					
		            for (int i = Button_List.size()-1; i >= 0; i--){
			        	if (Button_List.get(i).isSelected((int)x, (int)y)) {
			        		Button_List.get(i).mPointerId = mPointerId;
			        		Button_List.get(i).setIsSelect(true);
			        	}
		            }
				}

	            if (mButton11.isSelected((int) x, (int) y)) {
	            	mButton11.mPointerId = mPointerId;
	            	mButton11.setIsSelect(true);
	            }
	            
	            if (mButton12.isSelected((int) x, (int) y)) {
	            	mButton12.mPointerId = mPointerId;
	            	mButton12.setIsSelect(true);
	            }

	            if (mButton13.isSelected((int) x, (int) y)) {
	            	mButton13.mPointerId = mPointerId;
	            	mButton13.setIsSelect(true);
	            }
	            if (mButton14.isSelected((int) x, (int) y)) {
	            	mButton14.mPointerId = mPointerId;
	            	mButton14.setIsSelect(true);
	            }

	            if (mButton15.isSelected((int) x, (int) y)) {
	            	mButton15.mPointerId = mPointerId;
	            	mButton15.setIsSelect(true);
	            }
	            if (mButton16.isSelected((int) x, (int) y)) {
	            	mButton16.mPointerId = mPointerId;
	            	mButton16.setIsSelect(true);
	            }

	            if (mButton17.isSelected((int) x, (int) y)) {
	            	mButton17.mPointerId = mPointerId;
	            	mButton17.setIsSelect(true);
	            }

	            if (mButton18.isSelected((int) x, (int) y)) {
	            	mButton18.mPointerId = mPointerId;
	            	mButton18.setIsSelect(true);
	            }
	            
	            break;
	        }
	        case MotionEvent.ACTION_MOVE: {
	
	            // Every active pointer is checked, but each button reacts only to the pointer id
	            // it stored on press.
	            for (int i = 0; i < event.getPointerCount(); i++) {
	
	                mPointerId = event.getPointerId(i);
	                float x = Utils.toFixedX((int) event.getX(i));
	                float y = Utils.toFixedY((int) event.getY(i));
	
	                if (mButton01.mPointerId == mPointerId) {
                        if (mButton01.isSelected((int) x, (int) y)) {
                        	mButton01.setIsSelect(true);
                        } else {
                        	mButton01.setIsSelect(false);
                        }
                    }

	                if (mButton02.mPointerId == mPointerId) {
                        if (mButton02.isSelected((int) x, (int) y)) {
                        	mButton02.setIsSelect(true);
                        } else {
                        	mButton02.setIsSelect(false);
                        }
                    }
	                
	
					// Only the finger that started inside the list area drags it.
					if(mButton03.mPointerId == mPointerId)
					{
						moveControl((int)x, (int)y);
					}

					for (int j = Button_List.size()-1; j >= 0; j--) {
						if (Button_List.get(j).mPointerId == mPointerId) {
							if (Button_List.get(j).isSelected((int)x, (int)y)) {
								// Once the gesture counts as a drag, the row under the finger
								// loses its pressed look, so releasing there will not toggle it.
								if (isListDrag == false) {
	                        		Button_List.get(j).setIsSelect(true);
								}
								else {
	                        		Button_List.get(j).setIsSelect(false);
								}
	                        } 
							else {
				        		Button_List.get(j).setIsSelect(false);
	                        }
						}
	                }

	                if (mButton11.mPointerId == mPointerId) {
	                	if (mButton11.isSelected((int) x, (int) y)) {
	                		mButton11.setIsSelect(true);
	                    } else {
	                    	mButton11.setIsSelect(false);
	                    }
	                }

	                if (mButton12.mPointerId == mPointerId) {
	                	if (mButton12.isSelected((int) x, (int) y)) {
	                		mButton12.setIsSelect(true);
	                    } else {
	                    	mButton12.setIsSelect(false);
	                    }
	                }

	                if (mButton13.mPointerId == mPointerId) {
	                	if (mButton13.isSelected((int) x, (int) y)) {
	                		mButton13.setIsSelect(true);
	                    } else {
	                    	mButton13.setIsSelect(false);
	                    }
	                }

	                if (mButton14.mPointerId == mPointerId) {
	                	if (mButton14.isSelected((int) x, (int) y)) {
	                		mButton14.setIsSelect(true);
	                    } else {
	                    	mButton14.setIsSelect(false);
	                    }
	                }

	                if (mButton15.mPointerId == mPointerId) {
	                	if (mButton15.isSelected((int) x, (int) y)) {
	                		mButton15.setIsSelect(true);
	                    } else {
	                    	mButton15.setIsSelect(false);
	                    }
	                }

	                if (mButton16.mPointerId == mPointerId) {
	                	if (mButton16.isSelected((int) x, (int) y)) {
	                		mButton16.setIsSelect(true);
	                    } else {
	                    	mButton16.setIsSelect(false);
	                    }
	                }

	                if (mButton17.mPointerId == mPointerId) {
	                	if (mButton17.isSelected((int) x, (int) y)) {
	                		mButton17.setIsSelect(true);
	                    } else {
	                    	mButton17.setIsSelect(false);
	                    }
	                }

	                if (mButton18.mPointerId == mPointerId) {
	                	if (mButton18.isSelected((int) x, (int) y)) {
	                		mButton18.setIsSelect(true);
	                    } else {
	                    	mButton18.setIsSelect(false);
	                    }
	                }


	            }
	
	            break;
	        }
	        // The primary finger lifted: buttons it pressed fire if the finger is still over them,
	        // then they are cleared, and the list gesture is finished.
	        case MotionEvent.ACTION_UP: {
	
	            int index = 0;
	            mPointerId = event.getPointerId(index);

	            float x = Utils.toFixedX((int) event.getX(index));
	            float y = Utils.toFixedY((int) event.getY(index));
	
	            if (mButton01.mPointerId == mPointerId){
	            	if (mButton01.isSelected((int) x, (int) y)) {
	            		mButton01_DOWN((int) x, (int) y);
	                }
	            	mButton01.setIsSelect(false);
	            	mButton01.mPointerId = -1;
	            }

	            if (mButton02.mPointerId == mPointerId){
	            	if (mButton02.isSelected((int) x, (int) y)) {
	            		mButton02_DOWN((int) x, (int) y);
	                }
	            	mButton02.setIsSelect(false);
	            	mButton02.mPointerId = -1;
	            }
	            
	            if(mButton03.mPointerId == mPointerId)
	            {
	            	// Commits the drag before row selection is processed below; isListDrag keeps
	            	// its value until the next press.
	            	stopControl((int) x, (int) y);
	            	mButton03.mPointerId = -1;
	            }
	            
	            // First pass: find out whether this release is a real tap on a row, meaning it
	            // ended inside the pressed row and was not a drag.
	            boolean is_reset = false;
	            for (int j = Button_List.size()-1; j >= 0; j--) {
	            	if (Button_List.get(j).mPointerId == mPointerId) {
	                	if (Button_List.get(j).isSelected((int) x, (int) y)
	                			&& isListDrag == false) {
	                		is_reset = true;
	                	}
	                }
	            }
	            
	            int selCnt = 0;
	            for (int j = Button_List.size()-1; j >= 0; j--) {
	            	// In single-select mode a real tap clears every row's check before the tapped
	            	// row toggles, so earlier checks do not survive a new tap.
	            	if (isListDrag == false && mMaxCnt == 1) {
	            		if (is_reset == true) {
	            			Button_List.get(j).setIsChecked(false);
	            		}
	            	}
	            	
	            	if (Button_List.get(j).mPointerId == mPointerId) {
	                	if (Button_List.get(j).isSelected((int) x, (int) y)
	                			&& isListDrag == false) {
	                		if (mMaxCnt == 1) {
				        		SoundManager.getInstance().play(1101);
	    						Button_List.get(j).setToggle();
	                		}
	                		else {
	            				// In multi-select mode at the limit, a checked row may still be
	            				// toggled off, but tapping an unchecked row only plays sound 2.
	            				if (mCurrentCnt >= mMaxCnt) {
	            					if (Button_List.get(j).getIsChecked() == true) {
						        		SoundManager.getInstance().play(1101);
			    						Button_List.get(j).setToggle();
	            					}
	            					else {
					    				SoundManager.getInstance().play(2);
	            					}
	            				}
	            				else {
					        		SoundManager.getInstance().play(1101);
		    						Button_List.get(j).setToggle();
	            				}
	                		}
	                	}
	            		Button_List.get(j).setIsSelect(false);
	            		Button_List.get(j).mPointerId = -1;
	            	}
	            	// Counts checks in the same pass, so mCurrentCnt reflects this release's
	            	// toggle.
	            	if (Button_List.get(j).getIsChecked()) {
	            		selCnt++;
	            	}
	        	}
	            mCurrentCnt = selCnt;
	
	            if (mButton11.mPointerId == mPointerId){
	            	if (mButton11.isSelected((int) x, (int) y)) {
	            		mButton11_DOWN((int) x, (int) y);
	                }
	            	mButton11.setIsSelect(false);
	            	mButton11.mPointerId = -1;
	            }

	            if (mButton12.mPointerId == mPointerId){
	            	if (mButton12.isSelected((int) x, (int) y)) {
	            		mButton12_DOWN((int) x, (int) y);
	                }
	            	mButton12.setIsSelect(false);
	            	mButton12.mPointerId = -1;
	            }

	            if (mButton13.mPointerId == mPointerId){
	            	if (mButton13.isSelected((int) x, (int) y)) {
	            		mButton13_DOWN((int) x, (int) y);
	                }
	            	mButton13.setIsSelect(false);
	            	mButton13.mPointerId = -1;
	            }

	            if (mButton14.mPointerId == mPointerId){
	            	if (mButton14.isSelected((int) x, (int) y)) {
	            		mButton14_DOWN((int) x, (int) y);
	                }
	            	mButton14.setIsSelect(false);
	            	mButton14.mPointerId = -1;
	            }

	            if (mButton15.mPointerId == mPointerId){
	            	if (mButton15.isSelected((int) x, (int) y)) {
	            		mButton15_DOWN((int) x, (int) y);
	                }
	            	mButton15.setIsSelect(false);
	            	mButton15.mPointerId = -1;
	            }
	            
	            if (mButton16.mPointerId == mPointerId){
	            	if (mButton16.isSelected((int) x, (int) y)) {
	            		mButton16_DOWN((int) x, (int) y);
	                }
	            	mButton16.setIsSelect(false);
	            	mButton16.mPointerId = -1;
	            }

	            if (mButton17.mPointerId == mPointerId){
	            	if (mButton17.isSelected((int) x, (int) y)) {
	            		mButton17_DOWN((int) x, (int) y);
	                }
	            	mButton17.setIsSelect(false);
	            	mButton17.mPointerId = -1;
	            }

	            if (mButton18.mPointerId == mPointerId){
	            	if (mButton18.isSelected((int) x, (int) y)) {
	            		mButton18_DOWN((int) x, (int) y);
	                }
	            	mButton18.setIsSelect(false);
	            	mButton18.mPointerId = -1;
	            }
	
	            break;
	        }
	        // A cancelled gesture releases every button held by the primary pointer without firing
	        // any action. An active list drag is still committed through stopControl.
	        case MotionEvent.ACTION_CANCEL: {

	            int index = 0;
	            mPointerId = event.getPointerId(index);
	            float x = Utils.toFixedX((int) event.getX());
	            float y = Utils.toFixedY((int) event.getY());

	            if (mButton01.mPointerId == mPointerId){
	            	mButton01.setIsSelect(false);
	            	mButton01.mPointerId = -1;
	            }

	            if (mButton02.mPointerId == mPointerId){
	            	mButton02.setIsSelect(false);
	            	mButton02.mPointerId = -1;
	            }

	            if(mButton03.mPointerId == mPointerId)
	            {
	            	stopControl((int) x, (int) y);
	            	mButton03.mPointerId = -1;
	            }

	            for (int j = Button_List.size()-1; j >= 0; j--) {
	            	if (Button_List.get(j).mPointerId == mPointerId) {
	            		Button_List.get(j).setIsSelect(false);
	            		Button_List.get(j).mPointerId = -1;
	            	}
	            }

	            if (mButton11.mPointerId == mPointerId){
	            	mButton11.setIsSelect(false);
	            	mButton11.mPointerId = -1;
	            }

	            if (mButton12.mPointerId == mPointerId){
	            	mButton12.setIsSelect(false);
	            	mButton12.mPointerId = -1;
	            }

	            if (mButton13.mPointerId == mPointerId){
	            	mButton13.setIsSelect(false);
	            	mButton13.mPointerId = -1;
	            }

	            if (mButton14.mPointerId == mPointerId){
	            	mButton14.setIsSelect(false);
	            	mButton14.mPointerId = -1;
	            }

	            if (mButton15.mPointerId == mPointerId){
	            	mButton15.setIsSelect(false);
	            	mButton15.mPointerId = -1;
	            }

	            if (mButton16.mPointerId == mPointerId){
	            	mButton16.setIsSelect(false);
	            	mButton16.mPointerId = -1;
	            }

	            if (mButton17.mPointerId == mPointerId){
	            	mButton17.setIsSelect(false);
	            	mButton17.mPointerId = -1;
	            }

	            if (mButton18.mPointerId == mPointerId){
	            	mButton18.setIsSelect(false);
	            	mButton18.mPointerId = -1;
	            }

	            break;
	        }
	        // A secondary finger lifted: the pointer index is decoded from the action bits, then
	        // the same release logic as ACTION_UP runs for that finger's id.
	        case MotionEvent.ACTION_POINTER_UP: {
	
	            int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
	                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	            mPointerId = event.getPointerId(index);
	            float x = Utils.toFixedX((int) event.getX(index));
	            float y = Utils.toFixedY((int) event.getY(index));
	
	            if (mButton01.mPointerId == mPointerId){
	            	if (mButton01.isSelected((int) x, (int) y)) {
	            		mButton01_DOWN((int) x, (int) y);
	                }
	            	mButton01.setIsSelect(false);
	            	mButton01.mPointerId = -1;
	            }

	            if (mButton02.mPointerId == mPointerId){
	            	if (mButton02.isSelected((int) x, (int) y)) {
	            		mButton02_DOWN((int) x, (int) y);
	                }
	            	mButton02.setIsSelect(false);
	            	mButton02.mPointerId = -1;
	            }

	            if(mButton03.mPointerId == mPointerId)
	            {
	            	stopControl((int) x, (int) y);
	            	mButton03.mPointerId = -1;
	            }

	            boolean is_reset = false;
	            for (int j = Button_List.size()-1; j >= 0; j--) {
	            	if (Button_List.get(j).mPointerId == mPointerId) {
	                	if (Button_List.get(j).isSelected((int) x, (int) y)
	                			&& isListDrag == false) {
	                		is_reset = true;
	                	}
	                }
	            }

	            int selCnt = 0;
	            for (int j = Button_List.size()-1; j >= 0; j--) {
	            	if (isListDrag == false && mMaxCnt == 1) {
	            		if (is_reset == true) {
	            			Button_List.get(j).setIsChecked(false);
	            		}
	            	}

	            	if (Button_List.get(j).mPointerId == mPointerId) {
	                	if (Button_List.get(j).isSelected((int) x, (int) y)
	                			&& isListDrag == false) {
	                		if (mMaxCnt == 1) {
				        		SoundManager.getInstance().play(1101);
	    						Button_List.get(j).setToggle();
	                		}
	                		else {
	            				if (mCurrentCnt >= mMaxCnt) {
	            					if (Button_List.get(j).getIsChecked() == true) {
						        		SoundManager.getInstance().play(1101);
			    						Button_List.get(j).setToggle();
	            					}
	            					else {
					    				SoundManager.getInstance().play(2);
	            					}
	            				}
	            				else {
					        		SoundManager.getInstance().play(1101);
		    						Button_List.get(j).setToggle();
	            				}
	                		}
	                	}
	            		Button_List.get(j).setIsSelect(false);
	            		Button_List.get(j).mPointerId = -1;
	            	}
	            	if (Button_List.get(j).getIsChecked()) {
	            		selCnt++;
	            	}
	        	}
	            mCurrentCnt = selCnt;

	            if (mButton11.mPointerId == mPointerId){
	            	if (mButton11.isSelected((int) x, (int) y)) {
	            		mButton11_DOWN((int) x, (int) y);
	                }
	            	mButton11.setIsSelect(false);
	            	mButton11.mPointerId = -1;
	            }
	            
	            if (mButton12.mPointerId == mPointerId){
	            	if (mButton12.isSelected((int) x, (int) y)) {
	            		mButton12_DOWN((int) x, (int) y);
	                }
	            	mButton12.setIsSelect(false);
	            	mButton12.mPointerId = -1;
	            }

	            if (mButton13.mPointerId == mPointerId){
	            	if (mButton13.isSelected((int) x, (int) y)) {
	            		mButton13_DOWN((int) x, (int) y);
	                }
	            	mButton13.setIsSelect(false);
	            	mButton13.mPointerId = -1;
	            }

	            if (mButton14.mPointerId == mPointerId){
	            	if (mButton14.isSelected((int) x, (int) y)) {
	            		mButton14_DOWN((int) x, (int) y);
	                }
	            	mButton14.setIsSelect(false);
	            	mButton14.mPointerId = -1;
	            }

	            if (mButton15.mPointerId == mPointerId){
	            	if (mButton15.isSelected((int) x, (int) y)) {
	            		mButton15_DOWN((int) x, (int) y);
	                }
	            	mButton15.setIsSelect(false);
	            	mButton15.mPointerId = -1;
	            }
	            
	            if (mButton16.mPointerId == mPointerId){
	            	if (mButton16.isSelected((int) x, (int) y)) {
	            		mButton16_DOWN((int) x, (int) y);
	                }
	            	mButton16.setIsSelect(false);
	            	mButton16.mPointerId = -1;
	            }

	            if (mButton17.mPointerId == mPointerId){
	            	if (mButton17.isSelected((int) x, (int) y)) {
	            		mButton17_DOWN((int) x, (int) y);
	                }
	            	mButton17.setIsSelect(false);
	            	mButton17.mPointerId = -1;
	            }

	            if (mButton18.mPointerId == mPointerId){
	            	if (mButton18.isSelected((int) x, (int) y)) {
	            		mButton18_DOWN((int) x, (int) y);
	                }
	            	mButton18.setIsSelect(false);
	            	mButton18.mPointerId = -1;
	            }
	
	            break;
	        }
	        // Decodes the secondary finger's position, but no button is marked pressed, so taps
	        // with a second finger never fire.
	        case MotionEvent.ACTION_POINTER_DOWN: {
	
	            int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
	                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	            mPointerId = event.getPointerId(index);
	            float x = Utils.toFixedX((int) event.getX(index));
	            float y = Utils.toFixedY((int) event.getY(index));
	
	            break;
	        }
	        }
        }
  	       	
  	    return true;
	}
	
    
    /**
     * Callback for child windows. For proc codes 1 and 2 with value 1 or 2, it removes the topmost
     * entry of MainData.Popup_List if the list is not empty; any other combination does nothing.
     */
    public void returnMessage(int proc_code, int value) {

		if (proc_code == 1) {
			if (value == 1) {
				if (MainData.Popup_List.size() > 0){
				MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
			else if (value == 2) {
				if (MainData.Popup_List.size() > 0){
				MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}
		else if (proc_code == 2) {
			if (value == 1) {
				if (MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			} else if (value == 2) {
				if (MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}
	}
    
    public void Destory() {
    }

}
