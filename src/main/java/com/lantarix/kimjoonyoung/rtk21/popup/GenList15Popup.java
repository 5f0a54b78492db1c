/*
 * Shows a modal, scrollable list of up to 50 general records read from the v1_general view for one
 * city, lets the player check rows within a minimum and maximum count, and hands the chosen SN
 * keys back through MainData. The constructor runs the query and builds one ListButton01 per
 * result row; the game loop then calls Update and Draw, and onTouchEvent routes each touch to the
 * header, list, OK and Cancel buttons by the pointer id that pressed them. Row layout lives in two
 * lists that share the same row objects: Button_List keeps query order for drawing, hit tests and
 * collection, while Button_List_Sort is reordered by Data_Sort and drives dragging through
 * startControl, moveControl and stopControl, which run in that order within one gesture. Button
 * handlers share one throttle flag that a static Timer resets, and results reach the parent
 * through returnMessage together with mProc_code.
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
 * Acts as a popup itself and, as a ReturnWindow, also accepts returnMessage calls, which pop the
 * last entry from MainData.Popup_List.
 */
public class GenList15Popup implements CommonPopup, ReturnWindow{
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Static
	//Timer public static class(button limit)
	public static  Timer tmpTimer = new Timer();
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Member
	private boolean mIsDraw = false;
	
    Bitmap mBitmap3 = ImageManager.getBG(); //background
    
    /**
     * Rows in query order; Draw, the touch handlers, the check count and the OK collector all walk
     * this list, so sorting never changes which index a row has here.
     */
    public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();   //리스트 버튼 객체 Active
    /**
     * Holds the same ListButton01 objects as Button_List, so a Move on an element here moves the
     * drawn row; Data_Sort reorders only this list, and the drag code treats index 0 as the top
     * row and the last index as the bottom row.
     */
    public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();   //리스트 버튼 객체 Active
    
    /**
     * Echoed to the parent as the first argument of returnMessage so the parent can tell which
     * request this popup answers.
     */
    int mProc_code = 0;   //프로세스 코드 값
    DBRsBuffer rs = new DBRsBuffer();
    
    /**
     * Picks the query in the constructor and how OK stores the result: 2 and 3 write a single SN
     * into MainData.General_Input01, while 1 and any other value append every checked SN to
     * MainData.General_List_Input01.
     */
    public int mGubun = 1;
	
	/**
	 * Set when dragging pushes the thumb against either end of its track; Draw then uses the
	 * ScrollBar04/06 paints instead of ScrollBar03/05, but only while isListDrag is also true.
	 */
	boolean ScrollBarColor = false;      //ScrollBar color
	/**
	 * Track length in pixels: the thumb's top travels from 0 to scrollHeight - scrollSize.
	 */
	float scrollHeight = 313;           //ScrollBar height
	/**
	 * Thumb length, set once in the constructor; 0 when every row fits in the visible rows.
	 */
	float scrollSize = 0;               //ScrollBar size
	/**
	 * Thumb offset from the track top, derived from the top row's position each time moveControl
	 * or stopControl runs.
	 */
	float scrollPos = 0;                //ScrollBar position

	/**
	 * Row i starts at mY + rowTop + rowHeight * i, so six 60-pixel rows fill y 75 to 435 relative
	 * to the popup, the same rectangle as the invisible mButton03 and the point where the bottom
	 * frame starts.
	 */
	int rowTop = 75;                    //list sector Top position
	int rowLeft = 20;                   //list sector Left position
	int rowHeight = 60;                 //list row height
	int rowWidth = 900;                 //list sector width
	int rowSize = 6;                    //list row vertical count
	/**
	 * The constructor replaces these defaults; OK succeeds only when the checked count lies in
	 * [mMinCnt, mMaxCnt].
	 */
	int mMinCnt = 1;                    //최소 선택 갯수
	int mMaxCnt = 5;                    //최대 선택 갯수
	/**
	 * Recomputed from the rows' checked flags after every release, and read before the next toggle
	 * to block checking beyond mMaxCnt.
	 */
	int mCurrentCnt = 0;                //현재 선택 갯수

	String Str_Message = "장수를 선택 하세요.";   //리스트 메세지 - (개수) 장수를 선택 하세요.
	
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";   //리스트 메세지 - 선택 가능한 데이터가 없습니다.
	
	/**
	 * Counts Draw calls: until it reaches tmp_delay_Limit, Draw paints nothing and onTouchEvent
	 * returns true without acting, so with a limit of 5 the first five frames show nothing and
	 * accept no input.
	 */
	int tmp_delay_inc = 0;               //delay increase
	int tmp_delay_Limit = 5;             //delay limit    (지연 창이 열릴때, 이전화면에서 발생된 동작이 버튼에서 발생되지 않도록)
	
	/**
	 * Pointer id of the event being handled; each button stores the id that pressed it, and move,
	 * up and cancel act only on buttons whose stored id matches.
	 */
	int mPointerId = -1;                //pointer id
	
	/**
	 * Set on entry to a button handler and cleared 50 ms later by a task on tmpTimer's thread,
	 * hence volatile so the thread handling touches sees the reset; while set, every handler
	 * returns without acting.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;    //버튼 쓰로틀링 시간 설정(milisec)
	

	/**
	 * Start of the current drag, -1 between gestures; only first_y feeds the offset math.
	 */
	int first_x = -1;
	int first_y = -1;
	
	/**
	 * Raised by moveControl once the finger leaves the dead zone and cleared only by startControl,
	 * so it still holds during the release logic that runs after stopControl.
	 */
	boolean isListDrag = false;        //리스트가 드래그 중인지
	
	/**
	 * Dead zone in pixels: vertical travel up to this much is treated as a tap, and beyond it the
	 * rows follow the finger minus these 30 pixels.
	 */
	int move_degree = 30;              //리스트 이동정도 (픽셀)
	/**
	 * Sort key of the last header press, or 0; pressing the same header twice in a row reverses
	 * the order, and a third press starts over.
	 */
	int pre_sort_gubun = 0;
	
	//부모 객체
    ReturnWindow mParentWindow;

	//Button Instance
    CommonButton mButton01, mButton02;                       // 확 인, 취 소
    /**
     * mButton03 has no images and serves only as the hit area for the list rectangle; mButton04
     * and mButton05 are the frame pieces that Draw paints after the rows.
     */
    MenuButton mButton03, mButton04, mButton05, mButton06;   // list input button, input box top, input box bottom, scroll bar
    CommonButton mButton11, mButton12, mButton18, mButton13, mButton14 ,mButton15, mButton16, mButton17;   // list columns button
    
    SkillEffect prompt_SkillEffect;   //프롬프트 이펙트

    DBHelper m_helper;
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Property
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	
	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;
	
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//construct method
	public GenList15Popup(ReturnWindow parentWindow,int proc_code, int x, int y, int width, int height, int MinCnt, int MaxCnt, int gubun, String mes){
		
		//부모 객체 클래스 할당
		mParentWindow = parentWindow;		
		mProc_code = proc_code;
		
		//기본 값 할당
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		
		//리스트 팝업 배경 이미지
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		mGubun = gubun; 
		
		mMinCnt = MinCnt;			//최소 갯수
		mMaxCnt = MaxCnt;			//최대 갯수
		Str_Message = mes;			//리스트 메세지
		
		// Replaces the Korean default with the text for the current language.
		Str_Message_NA = LanguageManager.getInstance().get("89944");			//	"선택 가능한 데이터가 없습니다."
		
		//확 인 button
		mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89901"), 0, 0
				, ImageManager.loadBitmap("N_Common/menu09_01.png")
				, ImageManager.loadBitmap("N_Common/menu09_02.png")
				, ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		//취 소 button
		mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("89902"), 0, 0
				, ImageManager.loadBitmap("N_Common/menu09_01.png")
				, ImageManager.loadBitmap("N_Common/menu09_02.png")
				, ImageManager.loadBitmap("N_Common/menu09_03.png"));
			
		//List input button
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
		// Top frame covering y 0 to 77 relative to the popup, which reaches two pixels past the
		// list's top edge at 75.
		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		// Bottom frame starting at y 435, exactly where the sixth row ends (75 + 6 * 60).
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// Scrollbar track image placed 4 pixels right of the list; the thumb rectangle is drawn
		// over it in Draw.
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		
		//List input popup header button
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null , 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png")
				, null);
		// Header buttons: mButton12 through mButton18 call Data_Sort with keys 1 to 7 on release,
		// while mButton11 only plays a sound.
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89905"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png")
				, null);
		// Drawn as the second data column at x 335, yet its release sorts with key 7 (value07,
		// text order), not key 2.
		mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89906"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png")
				, null);
		mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89907"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png")
				, null);
		mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89908"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png")
				, null);
		mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89909"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png")
				, null);
		mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89910"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png")
				, null);
		mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89911"), 0, 0
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png")
				, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png")
				, null);
			
		//SkillEffect + init sprite
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		// Placed just left of and above the counter text that Draw prints at (mX + 50, mY + 565),
		// offset by -7 and -19.
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);

		//부가 정보 추가
		prompt_SkillEffect.isLooped = true;
			
		//데이터 초기화
		int tmp_i = 0;
		
		//초기화
		Button_List.clear();
		
		//DB 조회
		m_helper = new DBHelper();
		// mGubun 1 and unlisted values read the region in MainData.Sel_Region, 2 reads
		// MainData.City_Input01, both with STATUS=1; 3 reads City_Input01 with STATUS=2. Each
		// query caps at 50 rows ordered by job then war, both descending, and the view name takes
		// the GameControl.LANGUAGE_DB suffix.
		if(mGubun == 1) 
		{ 
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");
		}
		else if(mGubun == 2)
		{
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = " + MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50");	
		}
		else if(mGubun == 3)
		{
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = " + MainData.City_Input01 + " AND STATUS=2 order by job desc, war desc limit 50");
		}
		else
		{
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_"+GameControl.LANGUAGE_DB+" where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");	
		}
		// Stops at the end of the result or when the query returned null, the latter leaving an
		// empty list and the no-data message.
		while(rs != null && rs.next())
		{
			String int_color2 = "";
			
			String int_color = "";
			
			if (rs.getInt("JOB") == 9) {    
				int_color2 = rs.getString("LV");
				int_color = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			} else if (rs.getInt("STATUS") == 1) {
				int_color = rs.getString("RULER_LOYALTY");
				int_color2 = rs.getString("LV");
				int_color = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			} 
			
			// Rows whose JOB is 8 or 9 pass "1" as the last constructor argument, every other row
			// "0".
			String connect_status = "0";
			if(rs.getInt("JOB") == 9 || rs.getInt("JOB") == 8) connect_status = "1";
			
			// tmp_i gives both the row index and its starting slot, e.g. the eighth row (tmp_i 7)
			// starts at mY + 75 + 420 = mY + 495, below the visible area until scrolled; the two
			// extra y values are one row above the list top and the list bottom. After them come
			// the NAME text, seven "-" strings, the SN string and the status flag.
			Button_List.add(new ListButton01(tmp_i, mX + rowLeft, mY + rowTop + (rowHeight * tmp_i), rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + (rowHeight * rowSize)
				, "" + rs.getString("NAME")
				, "-"
				, "-"
				, "-"
				, "-"
				, "-"
				, "-"
				, "-"
				, "" + rs.getString("SN")
				, connect_status));
			tmp_i++;                         
		}
		
		//리스트 버튼 데이터 복사
		Button_List_Sort.addAll(Button_List);   //이후 동적정렬을 위해 복사
		
		//ScrollBar 길이 
		if( ((float)rowSize / (float)Button_List.size() * scrollHeight) >= scrollHeight) scrollSize = 0;
		else scrollSize = ((float)rowSize / (float)Button_List.size() * scrollHeight);
		
		
		ScrollBarColor = false;
	
		//화면 그리기 flag
		mIsDraw = true;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//사용자 정의 method 
	//이동
	public void Move(int x, int y){
		//기본 값 할당
		mX = x;
		mY = y;
		
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Process logic - Draw, Update
	//Draw
	@Override
	public void Draw(Canvas canvas){
		//화면 표시 flag - false 일 경우 표시 종료
		if (!mIsDraw) return;
		
        //---- 지연 루프 for loads image and draw
        if(tmp_delay_inc < tmp_delay_Limit)
        {
            // Delay frames: nothing is drawn until this counter reaches tmp_delay_Limit, and
            // onTouchEvent checks the same counter.
            tmp_delay_inc++;
        }
        else
        {
		    //전체 disable 표시
		    canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		    
		    //배경 그림
		    canvas.drawBitmap(mBitmap, mX, mY, null);
		    // Blank strip drawn one row above the list top (y = rowTop - rowHeight = 15) behind
		    // the rows.
		    canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY  + rowTop - rowHeight, null);
		  
		           
		    //리스트 버튼 그림
		    for (ListButton01 button : Button_List) {
			    // Every row is drawn at its current position, including rows scrolled out of the
			    // list area; the frame pieces drawn next paint over the rows in their area.
			    button.draw(canvas);
		    }
	
		    //리스트 테두리 그림
		    mButton04.draw(canvas);
		    mButton05.draw(canvas);
		    
		    //확 인
		    mButton01.draw(canvas);
		    //취 소
		    mButton02.draw(canvas);
		    //Scroll Bar 
		    mButton06.draw(canvas);
	
		    //ScrollBar render
		    if(ScrollBarColor && isListDrag)
		    {
			    // Thumb spans x from rowWidth + 27 to rowWidth + 46 and y from rowTop + 26 +
			    // scrollPos for scrollSize pixels; each state draws the same rectangle with two
			    // paints, the highlight pair used only while a drag holds the thumb at an end.
			    canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar04);
			    canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar06);
		    }
		    else 
		    {
			    canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar03);
			    canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int) scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar05);
		    }
		    
		    //list columns
		    mButton11.draw(canvas);
		    mButton12.draw(canvas);
		    mButton18.draw(canvas);
		    mButton13.draw(canvas);
		    mButton14.draw(canvas);
		    mButton15.draw(canvas);
		    mButton16.draw(canvas);
		    mButton17.draw(canvas);
		    
		    //메세지 출력
		    canvas.drawText("" + Str_Message, mX + mWidth/2 - 20, mY + 565, ResourceManager.MenuString11);
		    // Selection counter, e.g. "(2/5)" when two rows are checked and mMaxCnt is 5.
		    canvas.drawText("(" + mCurrentCnt + "/" + mMaxCnt + ")", mX + 50, mY + 565, ResourceManager.MenuString15);
	
		    //선택할 수 있는 장수가 없을 경우 메세지 출력
		    if(Button_List.size() == 0)
		    {
			    // Shown when the query produced no rows, over the first row slot at y 125.
			    canvas.drawText("" + Str_Message_NA, mX + mWidth/2 - 20, mY + 125, ResourceManager.MenuString11);
		    }
		    prompt_SkillEffect.Draw(canvas);
        }
		
	}
	
	//Update 
	@Override
	public void Update(long elapsedTime){
		//화면 표시 flag - false 일 경우 표시 종료
		if (!mIsDraw) return;
		
		// Advances the looping prompt animation; skipped when mIsDraw is false.
		prompt_SkillEffect.Update(elapsedTime);

	}

	//touch event
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//---- 지연 루프 for touch event
        if(tmp_delay_inc < tmp_delay_Limit)
        {
            // Swallows touches during the delay frames so nothing is pressed before the popup has
            // been drawn.
            return true;
        }
        
	    //Touch Event 코드
	    int pointerIndex;
	    // Strips the pointer index bits so multi-touch actions compare as their base action.
	    int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
	    float px = 0, py = 0;
	    switch (maskedAction) {
	        case MotionEvent.ACTION_DOWN:{
	            mPointerId = event.getPointerId(0);
	            // Converts to the fixed layout space that all button rectangles use.
	            px = Utils.toFixedX((int) event.getX());
	            py = Utils.toFixedY((int) event.getY());
				// ---------------------------------------
				// 여기에 Touch 처리를 한다.
				// ---------------------------------------
				if(mButton01.isSelected((int) px, (int) py)) //확 인
				{
					// A press only marks the button with this pointer id and highlights it; the
					// action runs on release.
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
			    if(mButton02.isSelected((int) px, (int) py)) //취 소
			    {
				    mButton02.mPointerId = mPointerId;
				    mButton02.setIsSelect(true);
			    }
			    if(mButton03.isSelected((int) px, (int) py)) //list
			    {
				    mButton03.mPointerId = mPointerId;
				    // A press inside the list starts a possible drag and also highlights every row
				    // under the finger; moveControl later decides whether it was a drag.
				    startControl((int) px, (int) py); //drag start 
				    for(int i = Button_List.size() - 1; i >= 0; i--)    // ListButton
				    {
					    if(Button_List.get(i).isSelected((int) px, (int) py)) 
					    {
						    Button_List.get(i).mPointerId = mPointerId;
						    Button_List.get(i).setIsSelect(true);
					    }
				    }
			    }
			    if(mButton11.isSelected((int) px, (int) py))   //col01
			    {
				    mButton11.mPointerId = mPointerId;
				    mButton11.setIsSelect(true);
			    }
			    if(mButton12.isSelected((int) px, (int) py))   //col02
			    {
				    mButton12.mPointerId = mPointerId;
				    mButton12.setIsSelect(true);
			    }
			    if(mButton13.isSelected((int) px, (int) py))   //col03
			    {
				    mButton13.mPointerId = mPointerId;
				    mButton13.setIsSelect(true);
			    }
			    if(mButton14.isSelected((int) px, (int) py))   //col04
			    {
				    mButton14.mPointerId = mPointerId;
				    mButton14.setIsSelect(true);
			    }
			    if(mButton15.isSelected((int) px, (int) py))   //col05
			    {
				    mButton15.mPointerId = mPointerId;
				    mButton15.setIsSelect(true);
			    }
			    if(mButton16.isSelected((int) px, (int) py))   //col06
			    {
				    mButton16.mPointerId = mPointerId;
				    mButton16.setIsSelect(true);
			    }
			    if(mButton17.isSelected((int) px, (int) py))   //col07
			    {
				    mButton17.mPointerId = mPointerId;
				    mButton17.setIsSelect(true);
			    }
			    if(mButton18.isSelected((int) px, (int) py))   //col08
			    {
				    mButton18.mPointerId = mPointerId;
				    mButton18.setIsSelect(true);
			    }
	            break;
	        }
	        case MotionEvent.ACTION_POINTER_DOWN:{
	            // A second finger only updates mPointerId and the coordinates; no button takes its
	            // id, so only the gesture's first finger can press anything.
	            pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	            mPointerId = event.getPointerId(pointerIndex);
	            px = Utils.toFixedX((int) event.getX(pointerIndex) );
	            py = Utils.toFixedY((int) event.getY(pointerIndex) );
	            break;
	        }
	        case MotionEvent.ACTION_MOVE:{		
	            for (int i = 0; i < event.getPointerCount(); i++)
	            {
		            // Each pointer in the event is matched against the buttons it pressed, so a
		            // button's highlight follows its finger in or out of the rectangle.
		            mPointerId = event.getPointerId(i);
		            px = Utils.toFixedX((int) event.getX(i) );
		            py = Utils.toFixedY((int) event.getY(i) );
			
		            if(mButton01.mPointerId == mPointerId) //확 인
		            {
			            if(mButton01.isSelected((int) px, (int) py)) 
			            {
				            mButton01.setIsSelect(true);
			            }
			            else
			            {
				            mButton01.setIsSelect(false);
			            }
		            }
			        if(mButton02.mPointerId == mPointerId) //취 소
			        {
				        if(mButton02.isSelected((int) px, (int) py)) 
				        {
					        mButton02.setIsSelect(true);
				        }
				        else
				        {
					        mButton02.setIsSelect(false);
				        }
			        }
			        if(mButton03.mPointerId == mPointerId) //list
			        {
				        // Runs before the row loop below, so a move that crosses the dead zone
				        // sets isListDrag in time to clear the row highlight in the same event.
				        moveControl((int) px, (int) py); // drag control 
			        }
			        for(int j = Button_List.size() - 1; j >= 0; j--)    // ListButton
			        {
				        if(Button_List.get(j).mPointerId == mPointerId) 
				        {
					        if(Button_List.get(j).isSelected((int) px, (int) py)) 
					        { 
						        // Once dragging, a pressed row loses its highlight even with the
						        // finger over it.
						        if(!isListDrag) Button_List.get(j).setIsSelect(true);
						        else  Button_List.get(j).setIsSelect(false);
					        }
					        else
					        {
						        Button_List.get(j).setIsSelect(false);
					        }
				        }
			        }
			        if(mButton11.mPointerId == mPointerId) //col01
			        {
				        if(mButton11.isSelected((int) px, (int) py)) 
				        {
					        mButton11.setIsSelect(true);
				        }
				        else
				        {
					        mButton11.setIsSelect(false);
				        }
			        }
			        if(mButton12.mPointerId == mPointerId) //col02
			        {
				        if(mButton12.isSelected((int) px, (int) py)) 
				        {
					        mButton12.setIsSelect(true);
				        }
				        else
				        {
					        mButton12.setIsSelect(false);
				        }
			        }
			        if(mButton13.mPointerId == mPointerId) //col03
			        {
				        if(mButton13.isSelected((int) px, (int) py)) 
				        {
					        mButton13.setIsSelect(true);
				        }
				        else
				        {
					        mButton13.setIsSelect(false);
				        }
			        }
			        if(mButton14.mPointerId == mPointerId) //col04
			        {
				        if(mButton14.isSelected((int) px, (int) py)) 
				        {
					        mButton14.setIsSelect(true);
				        }
				        else
				        {
					        mButton14.setIsSelect(false);
				        }
			        }
			        if(mButton15.mPointerId == mPointerId) //col05
			        {
				        if(mButton15.isSelected((int) px, (int) py)) 
				        {
					        mButton15.setIsSelect(true);
				        }
				        else
				        {
					        mButton15.setIsSelect(false);
				        }
			        }
			        if(mButton16.mPointerId == mPointerId) //col06
			        {
				        if(mButton16.isSelected((int) px, (int) py)) 
				        {
					        mButton16.setIsSelect(true);
				        }
				        else
				        {
					        mButton16.setIsSelect(false);
				        }
			        }
			        if(mButton17.mPointerId == mPointerId) //col07
			        {
				        if(mButton17.isSelected((int) px, (int) py)) 
				        {
					        mButton17.setIsSelect(true);
				        }
				        else
				        {
					        mButton17.setIsSelect(false);
				        }
			        }
			        if(mButton18.mPointerId == mPointerId) //col08
			        {
				        if(mButton18.isSelected((int) px, (int) py)) 
				        {
					        mButton18.setIsSelect(true);
				        }
				        else
				        {
					        mButton18.setIsSelect(false);
				        }
			        }
	            }
	            break;		
	        }
	        case MotionEvent.ACTION_UP:{
	            mPointerId = event.getPointerId(0);
	            px = Utils.toFixedX((int) event.getX());
	            py = Utils.toFixedY((int) event.getY());	           
				
	            // ---------------------------------------
				// 여기에 button-Pad 처리를 한다.
				// ---------------------------------------
				if(mButton01.mPointerId == mPointerId) //확 인
				{
					// The action fires only if the finger is still inside the button; either way
					// the button is released and its pointer id cleared.
					if(mButton01.isSelected((int) px, (int) py)) mButton01_DOWN((int) px, (int) py);
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
			    if(mButton02.mPointerId == mPointerId) //취 소
			    {
				    if(mButton02.isSelected((int) px, (int) py)) mButton02_DOWN((int) px, (int) py);
				    mButton02.setIsSelect(false);
				    mButton02.mPointerId = -1;
			    }
			    if(mButton03.mPointerId == mPointerId) //list
			    {
				    // Commits the drag offset into row positions; isListDrag is left as it was,
				    // which the two loops below use to ignore releases that ended a drag.
				    stopControl((int) px, (int) py);                     // drag stop
				    mButton03.mPointerId = -1;
			    }
			    // True when the releasing finger is over a row it pressed and no drag happened,
			    // i.e. the release is a real row tap.
			    boolean pre_select = false;
			    for(int i = Button_List.size() - 1; i >= 0; i--)    
				{
					if(Button_List.get(i).mPointerId == mPointerId) 
					{
						if(Button_List.get(i).isSelected((int) px, (int) py))
						{
							if(!isListDrag)
							{
								pre_select = true;
							}
						}
					}
				}
				
				//데이터 버튼 클릭 시 
			    int set_CheckedCnt = 0;
			    for(int i = Button_List.size() - 1; i >= 0; i--)    // ListButton
			    {
				    // In single-select mode a real tap first unchecks every row, the tapped one
				    // included just before its setToggle call, so the tap clears any other
				    // selection.
				    if(!isListDrag && mMaxCnt == 1)
				    {
						if(pre_select) 
						{
							Button_List.get(i).setIsChecked(false);						
						}
				    }
				    
				    if(Button_List.get(i).mPointerId == mPointerId) 
				    {
					    if(Button_List.get(i).isSelected((int) px, (int) py))
					    {
						    if (!isListDrag)
						    {
							    if (mMaxCnt == 1)
							    {
								    SoundManager.getInstance().play(1101);
								    Button_List.get(i).setToggle();
							    }
							    else if (mCurrentCnt >= mMaxCnt)
							    {
								    if (Button_List.get(i).getIsChecked())
								    {
									    SoundManager.getInstance().play(1101);
									    Button_List.get(i).setToggle();
								    }
								    else
								    {
									    SoundManager.getInstance().play(2);
								    }
							    }
							    else
							    {
								    SoundManager.getInstance().play(1101);
								    Button_List.get(i).setToggle();
							    }
						    }
					    }
					    Button_List.get(i).setIsSelect(false);
					    Button_List.get(i).mPointerId = -1;
				    }
				    // The count covers every row, not only the tapped one, so mCurrentCnt matches
				    // the checked flags after each release.
				    if(Button_List.get(i).getIsChecked()) set_CheckedCnt++;
			    }
			    mCurrentCnt = set_CheckedCnt;
			    if(mButton11.mPointerId == mPointerId) //col01
			    {
				    if(mButton11.isSelected((int) px, (int) py)) mButton11_DOWN((int) px, (int) py);
				    mButton11.setIsSelect(false);
				    mButton11.mPointerId = -1;
			    }
			    if(mButton12.mPointerId == mPointerId) //col02
			    {
				    if(mButton12.isSelected((int) px, (int) py)) mButton12_DOWN((int) px, (int) py);
				    mButton12.setIsSelect(false);
				    mButton12.mPointerId = -1;
			    }
			    if(mButton13.mPointerId == mPointerId) //col03
			    {
				    if(mButton13.isSelected((int) px, (int) py)) mButton13_DOWN((int) px, (int) py);
				    mButton13.setIsSelect(false);
				    mButton13.mPointerId = -1;
			    }
			    if(mButton14.mPointerId == mPointerId) //col04
			    {
				    if(mButton14.isSelected((int) px, (int) py)) mButton14_DOWN((int) px, (int) py);
				    mButton14.setIsSelect(false);
				    mButton14.mPointerId = -1;
			    }
			    if(mButton15.mPointerId == mPointerId) //col05
			    {
				    if(mButton15.isSelected((int) px, (int) py)) mButton15_DOWN((int) px, (int) py);
				    mButton15.setIsSelect(false);
				    mButton15.mPointerId = -1;
			    }
			    if(mButton16.mPointerId == mPointerId) //col06
			    {
				    if(mButton16.isSelected((int) px, (int) py)) mButton16_DOWN((int) px, (int) py);
				    mButton16.setIsSelect(false);
				    mButton16.mPointerId = -1;
			    }
			    if(mButton17.mPointerId == mPointerId) //col07
			    {
				    if(mButton17.isSelected((int) px, (int) py)) mButton17_DOWN((int) px, (int) py);
				    mButton17.setIsSelect(false);
				    mButton17.mPointerId = -1;
			    }
			    if(mButton18.mPointerId == mPointerId) //col08
			    {
				    if(mButton18.isSelected((int) px, (int) py)) mButton18_DOWN((int) px, (int) py);
				    mButton18.setIsSelect(false);
				    mButton18.mPointerId = -1;
			    }
	            
	            break;
	        }
	        case MotionEvent.ACTION_POINTER_UP:{
	            // Same release logic as ACTION_UP for a finger lifted while another stays down,
	            // e.g. when the finger that pressed a button lifts before a second finger.
	            pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	            mPointerId = event.getPointerId(pointerIndex);
	            px = Utils.toFixedX((int) event.getX(pointerIndex) );
	            py = Utils.toFixedY((int) event.getY(pointerIndex) );
	            
				if(mButton01.mPointerId == mPointerId) //확 인
				{
					if(mButton01.isSelected((int) px, (int) py)) mButton01_DOWN((int) px, (int) py);
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
			    if(mButton02.mPointerId == mPointerId) //취 소
			    {
				    if(mButton02.isSelected((int) px, (int) py)) mButton02_DOWN((int) px, (int) py);
				    mButton02.setIsSelect(false);
				    mButton02.mPointerId = -1;
			    }
			    if(mButton03.mPointerId == mPointerId) //list
			    {
				    stopControl((int) px, (int) py);                     // drag stop
				    mButton03.mPointerId = -1;
			    }
			    boolean pre_select = false;
			    for(int i = Button_List.size() - 1; i >= 0; i--)    
				{
					if(Button_List.get(i).mPointerId == mPointerId) 
					{
						if(Button_List.get(i).isSelected((int) px, (int) py))
						{
							if(!isListDrag)
							{
								pre_select = true;
							}
						}
					}
				}
				
				//데이터 버튼 클릭 시 
			    int set_CheckedCnt = 0;
			    for(int i = Button_List.size() - 1; i >= 0; i--)    // ListButton
			    {
				    if(!isListDrag && mMaxCnt == 1)
				    {
						if(pre_select) 
						{
							Button_List.get(i).setIsChecked(false);						
						}
				    }
				    
				    if(Button_List.get(i).mPointerId == mPointerId) 
				    {
					    if(Button_List.get(i).isSelected((int) px, (int) py))
					    {
						    if (!isListDrag)
						    {
							    if (mMaxCnt == 1)
							    {
								    SoundManager.getInstance().play(1101);
								    Button_List.get(i).setToggle();
							    }
							    else if (mCurrentCnt >= mMaxCnt)
							    {
								    if (Button_List.get(i).getIsChecked())
								    {
									    SoundManager.getInstance().play(1101);
									    Button_List.get(i).setToggle();
								    }
								    else
								    {
									    SoundManager.getInstance().play(2);
								    }
							    }
							    else
							    {
								    SoundManager.getInstance().play(1101);
								    Button_List.get(i).setToggle();
							    }
						    }
					    }
					    Button_List.get(i).setIsSelect(false);
					    Button_List.get(i).mPointerId = -1;
				    }
				    if(Button_List.get(i).getIsChecked()) set_CheckedCnt++;
			    }
			    mCurrentCnt = set_CheckedCnt;
			    if(mButton11.mPointerId == mPointerId) //col01
			    {
				    if(mButton11.isSelected((int) px, (int) py)) mButton11_DOWN((int) px, (int) py);
				    mButton11.setIsSelect(false);
				    mButton11.mPointerId = -1;
			    }
			    if(mButton12.mPointerId == mPointerId) //col02
			    {
				    if(mButton12.isSelected((int) px, (int) py)) mButton12_DOWN((int) px, (int) py);
				    mButton12.setIsSelect(false);
				    mButton12.mPointerId = -1;
			    }
			    if(mButton13.mPointerId == mPointerId) //col03
			    {
				    if(mButton13.isSelected((int) px, (int) py)) mButton13_DOWN((int) px, (int) py);
				    mButton13.setIsSelect(false);
				    mButton13.mPointerId = -1;
			    }
			    if(mButton14.mPointerId == mPointerId) //col04
			    {
				    if(mButton14.isSelected((int) px, (int) py)) mButton14_DOWN((int) px, (int) py);
				    mButton14.setIsSelect(false);
				    mButton14.mPointerId = -1;
			    }
			    if(mButton15.mPointerId == mPointerId) //col05
			    {
				    if(mButton15.isSelected((int) px, (int) py)) mButton15_DOWN((int) px, (int) py);
				    mButton15.setIsSelect(false);
				    mButton15.mPointerId = -1;
			    }
			    if(mButton16.mPointerId == mPointerId) //col06
			    {
				    if(mButton16.isSelected((int) px, (int) py)) mButton16_DOWN((int) px, (int) py);
				    mButton16.setIsSelect(false);
				    mButton16.mPointerId = -1;
			    }
			    if(mButton17.mPointerId == mPointerId) //col07
			    {
				    if(mButton17.isSelected((int) px, (int) py)) mButton17_DOWN((int) px, (int) py);
				    mButton17.setIsSelect(false);
				    mButton17.mPointerId = -1;
			    }
			    if(mButton18.mPointerId == mPointerId) //col08
			    {
				    if(mButton18.isSelected((int) px, (int) py)) mButton18_DOWN((int) px, (int) py);
				    mButton18.setIsSelect(false);
				    mButton18.mPointerId = -1;
			    }
	            break;
	        }
	        case MotionEvent.ACTION_CANCEL:
	        {
	            // Cancel releases everything the pointer held without firing any action;
	            // stopControl still settles the list.
	            mPointerId = event.getPointerId(0);
	            px = Utils.toFixedX((int) event.getX());
	            py = Utils.toFixedY((int) event.getY());
	            
				if(mButton01.mPointerId == mPointerId)
				{
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
			    if(mButton02.mPointerId == mPointerId)
			    {
				    mButton02.setIsSelect(false);
				    mButton02.mPointerId = -1;
			    }
			    if(mButton03.mPointerId == mPointerId)
			    {
				    stopControl((int) px, (int) py);
				    mButton03.mPointerId = -1;
			    }
			    for(int i = Button_List.size() - 1; i >= 0; i--)    // ListButton
			    {
				    if(Button_List.get(i).mPointerId == mPointerId)
				    {
					    Button_List.get(i).setIsSelect(false);
					    Button_List.get(i).mPointerId = -1;
				    }
			    }
			    if(mButton11.mPointerId == mPointerId)   //col01
			    {
				    mButton11.setIsSelect(false);
				    mButton11.mPointerId = -1;
			    }
			    if(mButton12.mPointerId == mPointerId)   //col02
			    {
				    mButton12.setIsSelect(false);
				    mButton12.mPointerId = -1;
			    }
			    if(mButton13.mPointerId == mPointerId)   //col03
			    {
				    mButton13.setIsSelect(false);
				    mButton13.mPointerId = -1;
			    }
			    if(mButton14.mPointerId == mPointerId)   //col04
			    {
				    mButton14.setIsSelect(false);
				    mButton14.mPointerId = -1;
			    }
			    if(mButton15.mPointerId == mPointerId)   //col05
			    {
				    mButton15.setIsSelect(false);
				    mButton15.mPointerId = -1;
			    }
			    if(mButton16.mPointerId == mPointerId)   //col06
			    {
				    mButton16.setIsSelect(false);
				    mButton16.mPointerId = -1;
			    }
			    if(mButton17.mPointerId == mPointerId)   //col07
			    {
				    mButton17.setIsSelect(false);
				    mButton17.mPointerId = -1;
			    }
			    if(mButton18.mPointerId == mPointerId)   //col08
			    {
				    mButton18.setIsSelect(false);
				    mButton18.mPointerId = -1;
			    }
	            break;
	        }            
	    }
	    
	    return true;
	}
	
	//drag event function
	public void startControl(int touchX, int touchY)
	{
		// Clears the drag flag and records where the gesture began; moveControl and stopControl
		// measure from first_y.
		isListDrag = false;
		
		first_x = touchX;
		first_y = touchY;
	}

	public void moveControl(int touchX, int touchY)
	{
		// d = first_y - touchY is positive when the finger moves up. Beyond the 30-pixel dead zone
		// the rows get a temporary offset mY2 of the travel minus 30: a press at 200 dragged down
		// to 260 gives d = -60 and mY2 = 30; dragged up to 150 gives d = 50 and mY2 = -20. Inside
		// the dead zone mY2 keeps its last value.
		if( (first_y - touchY) < (move_degree*-1))
		{
			isListDrag = true;
			//움직이기
			for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
			{	
				Button_List_Sort.get(i).mY2 = -(first_y - touchY + move_degree);
			}
		}
		else if( (first_y - touchY) >= move_degree )
		{
			isListDrag = true;
			//움직이기
			for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
			{	
				Button_List_Sort.get(i).mY2 = -(first_y - touchY - move_degree);
			}
		}

		//ScrollBar 이동
		if(Button_List_Sort.size() > 0) 
		{
			// Thumb position is the top row's scroll distance scaled to the free track: 20 rows
			// scrolled 300 pixels up give 300 * (313 - 93.9) / ((20 - 6) * 60) = 300 * 219.1 /
			// 840, about 78.3.
			float tmp_scroll_pos = (((float)mY + (float)rowTop - ((float)(Button_List_Sort.get(0).mY) + (float)(Button_List_Sort.get(0).mY2))) * ((scrollHeight - scrollSize)/((float)(Button_List_Sort.size() - rowSize) * (float)rowHeight)));
			// Results outside 0 to scrollHeight - scrollSize are clamped and mark the thumb for
			// the end-of-list highlight.
			if(tmp_scroll_pos <= 0) 
			{
				scrollPos = 0;
				ScrollBarColor = true;
			}
			else if(tmp_scroll_pos >= (scrollHeight - scrollSize)) 
			{
				scrollPos = scrollHeight - scrollSize ;
				ScrollBarColor = true;
			}
			else 
			{
				scrollPos = tmp_scroll_pos;
				ScrollBarColor = false;
			}
		}	
	}
	
	public void stopControl(int touchX, int touchY)
	{
		// Turns the temporary offset into real positions with the same 30-pixel deduction as
		// moveControl, then snaps back if the list was pulled past either end.
		if( (first_y - touchY) < (move_degree*-1))
		{
			// Receives the y of index 0, the top row; if it ends below the list top, the list was
			// pulled down past its start and every row goes back to its home slot. Example:
			// dragging the unscrolled list down 100 pixels moves the top row to +70, so it snaps
			// back.
			int bottom_y_pos = 0;
			//움직이기
			for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - touchY + move_degree));
				
				if(i == 0)
				{
					bottom_y_pos = Button_List_Sort.get(i).mY;
				}
			}
			//빈 공간 제거
			if(bottom_y_pos > mY + rowTop)
			  for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
				 Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight * i)); 
			
		}
		else if( (first_y - touchY) >= move_degree )
		{
			// Receives the y of the last row; if it ends above the sixth slot (rowTop + 300), the
			// list was pushed past its end.
			int top_y_pos = 0;
			//움직이기
			for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y - touchY - move_degree));
				
				if(i == Button_List_Sort.size() - 1)
				{
					top_y_pos = Button_List_Sort.get(i).mY;
				}
			}
			//빈 공간 제거
			if(top_y_pos < mY + rowTop + (rowHeight * (rowSize - 1))) 
			{
				// With fewer rows than slots the list returns to its home slots, so a short list
				// does not stay scrolled.
				if(Button_List_Sort.size() < rowSize)
				{
					for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
						 Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight * i)); 
				}
				else 
				{
					// Otherwise the last row is pinned to the sixth slot: with 20 rows, row 19
					// goes to (19 - 14) * 60 = 300 and row 0 to -840.
					for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
					 Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight * (i - (Button_List_Sort.size() - rowSize)))); 
				}
			}
		}		
		else
		{
			// Travel within the dead zone is a tap: only the temporary offset is dropped and no
			// row moves.
			for(int i = Button_List_Sort.size() - 1; i >= 0; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
			}
		}
		
		// Marks that no gesture is in progress.
		first_x = -1;
		first_y = -1;
		
		if(Button_List_Sort.size() > 0) 
		{
			// Same formula as moveControl, recomputed from the settled top row without clamping.
			scrollPos = (((float)mY + (float)rowTop - ((float)(Button_List_Sort.get(0).mY) + (float)(Button_List_Sort.get(0).mY2))) * ((scrollHeight - scrollSize)/((float)(Button_List_Sort.size() - rowSize) * (float)rowHeight)));
		}	
		
		// Drops the end highlight once the finger is up.
		ScrollBarColor = false;
		
	}
	
	//===========================================================================================================//
	////////////////////////////////////////////// Button Event ///////////////////////////////////////////////////
	//===========================================================================================================//
	
	//Event - id:1, 확  인
	public void mButton01_DOWN(int x, int y)
	{
		//Sound Effect, Animation, Affirmative feedback
		if(!mButton_limit)
		{
			// Throttle: the flag stays set for mButton_limit_time ms, so repeated presses within
			// 50 ms are ignored by this and every other handler.
			mButton_limit = true;
			//데이터 수집 add
		    MainData.General_List_Input01.clear();
		    // Counts checked rows as they are collected; the list above is cleared first so an
		    // earlier failed attempt leaves nothing behind.
		    int currentCnt = 0;
		    
		    for(int i = Button_List.size() - 1; i >= 0; i--) 
		    {
		    	if(Button_List.get(i).getIsChecked()) 
			    {
				    if(mGubun == 1)
			        {
			        	 // Each key is the row's SN string; Integer.parseInt throws if it is not a
			        	 // whole number. The Log.e call writes each collected SN to the log under
			        	 // the tag "Error".
			        	 MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
			        	 Log.e("Error",Button_List.get(i).getkey01());
			        } else if (mGubun == 2) {
			            // Single-value modes keep one SN: with several rows checked the lowest
			            // index wins, because the loop runs backward and each assignment
			            // overwrites the previous one.
			            MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
			        } else if(mGubun == 3) {
			        	MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
			        }
		        	else //공통 다중선택
			        {
			        	MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
			        }  
			        currentCnt++;
			    }
			}
	
			//선택 값 개수 판별
			if(currentCnt >= mMinCnt && currentCnt <= mMaxCnt)
			{
				// Reached only when the count lies in [mMinCnt, mMaxCnt], e.g. 0 rows with mMinCnt
				// 1 fails; on success the parent gets returnMessage(mProc_code, 1).
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
		  
			} else
			  {
				// On a count outside the range only the list is cleared and sound 2 plays;
				// General_Input01 keeps any value set above and the parent is not notified.
				MainData.General_List_Input01.clear();
				SoundManager.getInstance().play(2);
			}
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer thread after mButton_limit_time ms and re-enables all
					// handlers.
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	//Event - id:2, 취  소
	public void mButton02_DOWN(int x, int y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);	
			// Cancel reports 2 with no data written to MainData.
			mParentWindow.returnMessage(mProc_code, 2);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	//Event - id:11 ~ 18, list columns 
	public void mButton11_DOWN(int x, int y) //list col01
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			// The first header only gives audio feedback; it starts no sort.
			SoundManager.getInstance().play(1101);
			
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton12_DOWN(int x, int y) //list col02
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			// Header keys: mButton12 gives 1, 13 gives 2, 14 gives 3, 15 gives 4, 16 gives 5, 17
			// gives 6 and 18 gives 7.
			Data_Sort(1);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton13_DOWN(int x, int y) //list col03
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(2);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton14_DOWN(int x, int y) //list col04
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(3);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton15_DOWN(int x, int y) //list col05
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(4);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton16_DOWN(int x, int y) //list col06
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(5);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton17_DOWN(int x, int y) //list col07
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(6);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton18_DOWN(int x, int y) //list col08
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(7);
			
			//버튼 쓰로틀링 - Timer 사용
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	public void Data_Sort(int gubun)
	{
		// Any exception thrown while sorting, such as parseInt on text that is not a number, is
		// caught and skips the repositioning and the pre_sort_gubun update.
		try{
			//기본: value01
			Comparator<ListButton01> mComparator = new Comparator<ListButton01>() 
			{
				@Override
				public int compare(ListButton01 obj1, ListButton01 obj2) {
					// Fallback comparator, replaced by one of the branches below for keys 1 to 8;
					// keys 1 and 7 order text ascending.
					return obj1.value01.compareTo(obj2.value01);
				}
			};
			if(gubun == 1)				//value01
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						ret = obj1.value01.compareTo(obj2.value01);
		
						return ret;
					}
				};
			}
			else if(gubun == 2)          //value02, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						// Numeric keys sort descending by default; "-" is read as 0, and keys 3 to
						// 6 also drop thousands commas, e.g. "1,200" before "950" before "-".
						if(Integer.parseInt(obj1.value02.replaceAll("-","0")) < Integer.parseInt(obj2.value02.replaceAll("-","0"))) //내림 차순이 기본
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value02.replaceAll("-","0")) > Integer.parseInt(obj2.value02.replaceAll("-","0")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
			else if(gubun == 3)          //value03, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						if(Integer.parseInt(obj1.value03.replaceAll(",","").replaceAll("-","0")) < Integer.parseInt(obj2.value03.replaceAll(",","").replaceAll("-","0")))
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value03.replaceAll(",","").replaceAll("-","0")) > Integer.parseInt(obj2.value03.replaceAll(",","").replaceAll("-","0")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
			else if(gubun == 4)          //value04, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						if(Integer.parseInt(obj1.value04.replaceAll(",","").replaceAll("-","0")) < Integer.parseInt(obj2.value04.replaceAll(",","").replaceAll("-","0")))
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value04.replaceAll(",","").replaceAll("-","0")) > Integer.parseInt(obj2.value04.replaceAll(",","").replaceAll("-","0")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
			else if(gubun == 5)          //value05, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						if(Integer.parseInt(obj1.value05.replaceAll(",","").replaceAll("-","0")) < Integer.parseInt(obj2.value05.replaceAll(",","").replaceAll("-","0")))
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value05.replaceAll(",","").replaceAll("-","0")) > Integer.parseInt(obj2.value05.replaceAll(",","").replaceAll("-","0")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
			else if(gubun == 6)          //value06, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						if(Integer.parseInt(obj1.value06.replaceAll(",","").replaceAll("-","0")) < Integer.parseInt(obj2.value06.replaceAll(",","").replaceAll("-","0")))
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value06.replaceAll(",","").replaceAll("-","0")) > Integer.parseInt(obj2.value06.replaceAll(",","").replaceAll("-","0")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
			else if(gubun == 7)          //value07, string
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						ret = obj1.value07.compareTo(obj2.value07);
		
						return ret;
					}
				};
			}
			else if(gubun == 8)          //value08, number
			{
				mComparator = new Comparator<ListButton01>() 
				{
					@Override
					public int compare(ListButton01 obj1, ListButton01 obj2) {
						int ret = 0;
		
						// Key 8 strips commas only and sorts descending.
						if(Integer.parseInt(obj1.value08.replaceAll(",","")) < Integer.parseInt(obj2.value08.replaceAll(",","")))
						{
							ret = 1;
						}
						else if(Integer.parseInt(obj1.value08.replaceAll(",","")) > Integer.parseInt(obj2.value08.replaceAll(",","")))
						{
							ret = -1;
						}
		
						return ret;
					}
				};
			}
	  
			// Only Button_List_Sort is reordered; Button_List keeps query order. Collections.sort
			// is stable, so rows with equal values keep their present order.
			Collections.sort(Button_List_Sort, mComparator);
			// A second press of the same header reverses the sorted list, e.g. key 2 descending
			// then ascending; pre_sort_gubun then resets to 0, so a third press sorts descending
			// again.
			if(pre_sort_gubun == gubun) Collections.reverse(Button_List_Sort);
			
			//이동 위치 조정
			int i = 0;
			for(ListButton01 button : Button_List_Sort)
			{
				// Lays the rows out top-down in sorted order from the first slot, which scrolls
				// the list back to its start.
				button.Move(button.mX, mY + rowTop + (rowHeight * i));
				button.mY2 = 0;
				
				i++;
			}
			
			// A zero-length gesture: moveControl stays in the dead zone and only recomputes the
			// thumb, and stopControl clears mY2 and sets scrollPos from the top row sitting at the
			// list top, i.e. 0.
			startControl(0,0);
			moveControl(0,0);
			stopControl(0,0);
			
			//이전 gubun과 같으면 0으로 초기화 다르면 현재 소팅 값 대입
			if(pre_sort_gubun == gubun) pre_sort_gubun = 0;
			else pre_sort_gubun = gubun;
			
		}catch(Exception e){
		}
	
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Memory method - Create, Destory, Init
	//Init
	@Override
	public void Init(){
	}
	
	//Destory
	public void Destory(){
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////
	//Interface method - Message

	@Override
	public void returnMessage(int proc_num, int mValue){   //event 응답
		// For proc_num 1 or 2, either result removes the last entry of MainData.Popup_List when
		// the list is not empty; other codes are ignored.
		if(proc_num == 1)
		{
			if(mValue == 1) //확  인
			{
				if(MainData.Popup_List.size() > 0) 
				{ 
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			else if(mValue == 2) //취  소
			{
				if(MainData.Popup_List.size() > 0) 
				{ 
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}
		else if(proc_num == 2)
		{
			if(mValue == 1) //확  인
			{
				if(MainData.Popup_List.size() > 0) 
				{ 
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			else if(mValue == 2) //취  소
			{
				if(MainData.Popup_List.size() > 0) 
				{ 
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		} 
		
	}

}
