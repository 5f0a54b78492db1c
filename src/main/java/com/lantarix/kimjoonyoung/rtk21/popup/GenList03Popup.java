/*
 * Shows a modal list of up to 50 generals from one city, read from the database, and lets the
 * player check rows, sort by column, scroll by dragging, and confirm or cancel. The constructor
 * runs the query and builds one ListButton01 per result into two lists that hold the same objects.
 * Button_List keeps query order for drawing, hit tests and saving, while Button_List_Sort is
 * reordered by Data_Sort and decides where each row sits. onTouchEvent sends presses to the
 * buttons, the rows and the drag helpers startControl, moveControl and stopControl, which share
 * first_y, isListDrag and the scrollbar fields. Child popups pushed onto MainData.Popup_List
 * answer through returnMessage, which updates the soldier total, or saves every row's soldier
 * count and notifies the parent window.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import java.util.TimerTask;

/**
 * Acts both as a child of mParentWindow, which it answers with mProc_code, and as the parent of
 * the Number02Popup and MessagePopup windows it opens.
 */
public class GenList03Popup implements CommonPopup , ReturnWindow{


	/**
	 * Set true only at the end of the constructor; Draw and Update do nothing until then.
	 */
	private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();
	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;
	/**
	 * Rows in query order; Draw, touch handling and the save in returnMessage walk this list.
	 */
	public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
	/**
	 * Holds the same ListButton01 objects as Button_List, reordered by Data_Sort. The drag code
	 * treats its first and last entries as the top and bottom rows, so it must stay in on-screen
	 * order.
	 */
	public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
	
	/**
	 * Passed back as the flag to mParentWindow.returnMessage so the parent can tell which popup
	 * answered.
	 */
	int mProc_code = 0;
	ReturnWindow mParentWindow;
	DBRsBuffer rs = new DBRsBuffer();
	/**
	 * Chooses the city in the constructor's query: 2 uses MainData.City_Input01, any other value
	 * MainData.Sel_Region.
	 */
	public int mGubun = 1;
	/**
	 * True while a drag has pushed the list to or past either end; Draw then switches to the
	 * ScrollBar04/06 paints, but only while isListDrag is also true.
	 */
	boolean ScrollBarColor = false;
	/**
	 * Track length in pixels; scrollSize is the thumb length and scrollPos its offset inside this
	 * track.
	 */
	float scrollHeight = 313;
	float scrollSize  = 0;
	float scrollPos  = 0;
	
	/**
	 * Row geometry: the visible window starts rowTop below mY and shows rowSize rows of rowHeight
	 * pixels each, so rows fill rowTop to rowTop+360.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;
	/**
	 * mMaxCnt bounds how many rows may be checked, and a value of 1 switches touch handling to
	 * single-select with a soldier-number popup; mCurrentCnt is recounted after every release.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	/**
	 * Upper limit handed to Number02Popup: the current soldier total plus the tapped row's
	 * soldiers, capped at 10000.
	 */
	int mMenAmount_Max = 0;
	/**
	 * Soldier total shown in the footer; mMenAmount_View is the same number comma-formatted and
	 * must be refreshed whenever mMenAmount changes.
	 */
	public int mMenAmount = 0;
	public String mMenAmount_View = "0";
	
	public int mX, mY, mWidth, mHeight;
	
	/**
	 * Looping sprite drawn in the footer; Update advances its frames.
	 */
	SkillEffect prompt_SkillEffect;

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
	
	
	String Str_Message = "장수를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
	String Str_Message2 = "병사";

	/**
	 * Frame counter: Draw skips its first tmp_delay_Limit calls, and onTouchEvent ignores input
	 * until the count reaches the limit.
	 */
	int tmp_delay_inc = 0; 
	int tmp_delay_Limit = 5; 
	/**
	 * Id of the pointer handled by the current event. Each widget keeps its own mPointerId for the
	 * finger that pressed it, so a release only fires widgets pressed by that same finger.
	 */
	int mPointerId = -1;

	/**
	 * Debounce flag for every *_DOWN handler: set on a press and cleared by tmpTimer after
	 * mButton_limit_time milliseconds; volatile because the timer thread writes it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;
	
	/**
	 * Drag state: first_y is where the press in the list began (-1 when idle). isListDrag turns
	 * true once the finger moves more than move_degree pixels vertically, and a release while it
	 * is true toggles no row.
	 */
	int first_x = -1;
	int first_y = -1;
	boolean isListDrag = false;
	int move_degree = 30;

	/**
	 * Last sort key used, or 0 right after a reverse; pressing the same column twice in a row
	 * reverses the order.
	 */
	int pre_sort_gubun = 0;
	
	
	/**
	 * Static, so one timer thread serves every instance; here it only runs the debounce resets.
	 */
	public static java.util.Timer tmpTimer = new java.util.Timer();
	DBHelper m_helper;
	
	/**
	 * Loads the bitmaps and places every widget at offsets from (sx, sy), then queries the city's
	 * generals and lays out one row per result. min_cnt and max_cnt set the selection limits,
	 * menAmount the starting soldier total and sMessage the footer prompt.
	 */
	public GenList03Popup(ReturnWindow parentWindow, int proc_code, int sx, int sy, int swidth, int sheight, int min_cnt, int max_cnt, int gubun, int menAmount, String sMessage ){
		
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		this.mX = sx;
		this.mY = sy;
		this.mWidth = swidth;
		this.mHeight = sheight;
		this.mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		this.mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		mGubun = gubun;
		
		mMinCnt = min_cnt;
		mMaxCnt = max_cnt;
		mMenAmount = menAmount;
		mMenAmount_View = StringLibrary.N_NumberComma(menAmount);
		Str_Message = sMessage;
		
		
		Str_Message_NA = LanguageManager.getInstance().get("89944");
		Str_Message2 = LanguageManager.getInstance().get("89967");
		
		// Confirm and cancel buttons at the bottom; their releases call mButton01_DOWN and
		// mButton02_DOWN.
		mButton01 = new CommonButton(1, this.mX+265,this.mY+437,180,80,90,50,ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,  LanguageManager.getInstance().get("89901"), 0, 0, 
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"), 
				ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		mButton02 = new CommonButton(2, this.mX+475,this.mY+437,180,80,90,50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,  LanguageManager.getInstance().get("89902"),0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"), 
				ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		// Invisible hit area over the six visible rows; a press on it starts drag tracking.
		mButton03 = new MenuButton(3,this.mX+rowLeft, this.mY+rowTop,rowWidth,rowHeight*rowSize,null, null,null);
		// Top and bottom frame images, drawn after the rows so they sit over anything that slid
		// outside the window.
		mButton04 = new MenuButton(4,this.mX+0, this.mY+0,970,77,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null,null);
		mButton05 = new MenuButton(5,this.mX+0, this.mY+435,970,168,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null,null);
		// Scrollbar track image, just right of the rows; Draw paints the thumb over it.
		mButton06 = new MenuButton(6,this.mX+rowLeft+rowWidth+4, this.mY+rowTop + 1,25,375,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null,null);
		// Header buttons 11 to 18; the *_DOWN handlers map 12 to 18 to sort keys, while 11 only
		// plays a sound.
		mButton11 = new CommonButton(11, this.mX+28,this.mY+23,54,49,0,0,null,null,null,null,0,0,
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), 
				null);
		
		mButton12 = new CommonButton(12, this.mX+86,this.mY+23,251,49,125,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,  LanguageManager.getInstance().get("89905"),0,0,
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"),
				null);
		
		mButton18 = new CommonButton(18, this.mX+335,this.mY+23,90,49,45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null,  LanguageManager.getInstance().get("89906"),0,0, 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), 
				null);
		
		mButton13 = new CommonButton(13, this.mX+427,this.mY+23,90,49,45,38,ResourceManager.ListColumn01, ResourceManager.ListColumn02,   null,   LanguageManager.getInstance().get("89907"),0,0, 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),
				null);
		
		mButton14 = new CommonButton(14, this.mX+519,this.mY+23,90,49,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,    null,   LanguageManager.getInstance().get("89908"),0,0,
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),
				null);
		
		mButton15 = new CommonButton(15, this.mX+611,this.mY+23,90,49,45,38, ResourceManager.ListColumn01,ResourceManager.ListColumn02,     null,   LanguageManager.getInstance().get("89909"),0,0,
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),
				null);
		
		mButton16 = new CommonButton(16, this.mX+703,this.mY+23,90,49,45,38, ResourceManager.ListColumn01, ResourceManager.ListColumn02,    null,   LanguageManager.getInstance().get("89910"),0,0, 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"),
				null);
		
		mButton17 = new CommonButton(17, this.mX+795,this.mY+23,117,49,58,38, ResourceManager.ListColumn01,ResourceManager.ListColumn02,    null,   LanguageManager.getInstance().get("89911"),0,0,
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"),
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"),
				null);
		
		// Looping prompt sprite placed beside the footer text drawn at mY+565.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40,40,3,2);
		prompt_SkillEffect.SetPosition(this.mX+50-7, this.mY+565-19);
		prompt_SkillEffect.isLooped = true;
		
		
		Button_List.clear();
		m_helper = new DBHelper();
		
		
			// Branch 1 and the default branch run the same query on MainData.Sel_Region; only 2
			// reads MainData.City_Input01. Each returns at most 50 generals with STATUS=1, ordered
			// by job and then war, both descending.
			if( mGubun == 1){
				
				rs = m_helper.query("select sn, name, "
						+ "INTELLIGENT, war, chr, men"
						+ ", RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB +  " where city_sn = "+MainData.Sel_Region+" AND STATUS=1 order by job desc, war desc limit 50");
				
			}else if(mGubun == 2){
				
				
				rs = m_helper.query("select sn, name, "
						+ "INTELLIGENT, war, chr, men"
						+ ", RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB  +" where city_sn = "+MainData.City_Input01+" AND STATUS=1 order by job desc, war desc limit 50");
				
			}else{
				
				rs = m_helper.query("select sn, name, "
						+ "INTELLIGENT, war, chr, men"
						+ ", RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB  +" where city_sn = "+MainData.Sel_Region+" AND STATUS=1 order by job desc, war desc limit 50");
			}
			
			
		// The null check leaves the list empty if the query gives no buffer; with no rows Draw
		// shows Str_Message_NA.
		while(rs!=null && rs.next()){
			// MEN is comma-formatted here, so every later reader of value06 strips commas before
			// parsing.
			String tmp = StringLibrary.N_NumberComma(rs.getInt("MEN"));
			
			// Button_List.size() before the add is the new row's index, so row n sits at
			// mY+rowTop+n*60. The two extra y values span from one row above the window to its
			// bottom edge.
			Button_List.add(new ListButton01(Button_List.size(), mX+rowLeft,this.mY + rowTop +(Button_List.size() * rowHeight), rowWidth,  rowHeight, mY + rowTop-rowHeight, mY + rowTop+rowHeight*rowSize,  rs.getString("NAME") + "", rs.getString("RULER_LOYALTY") +  "", rs.getString("INTELLIGENT") + "", rs.getString("WAR") + "",rs.getString("CHR") +  "", tmp, "Lv." + rs.getString("LV"), rs.getString("EXP") +"",  rs.getString("SN")+"", "0"));
		}
			
			// The sort list shares the row objects, so moving a row through either list moves the
			// same widget.
			Button_List_Sort.addAll(Button_List);
			
			// Thumb length is the visible share of rows times the track: 12 rows give 6/12*313 =
			// 156.5. With six or fewer rows the ratio is at least 1, and with none it is infinite,
			// so the thumb length is set to 0.
			if ((((float)rowSize / Button_List.size())  * scrollHeight) >= scrollHeight ){
				scrollSize = 0;
			}else{
				scrollSize = (((float)rowSize / Button_List.size())  * scrollHeight);
			}
		
			ScrollBarColor=false;
		
		mIsDraw = true;
		
		
		
	}
	
	
	
	public void Destory(){
		
	}
	
	public void Init() {
		
	}
	
	/**
	 * Only the stored origin changes; buttons, rows and the sprite keep the positions computed in
	 * the constructor.
	 */
	public void Move(int x, int y){
		this.mX = x;
		this.mY = y;
	
	}
	
	/**
	 * Paints back to front: dimmed screen, base panel, rows, top and bottom frames, buttons,
	 * scrollbar, headers, then the footer texts and the sprite.
	 */
	public void Draw(Canvas canvas) {
		
		if(!mIsDraw){
			return;
		}
		
		// The first five calls only count up and the sixth draws; onTouchEvent reads the same
		// counter, so input waits for the first drawn frame.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
			return;
		}
		
		
		
		// Dims the whole fixed-size screen behind the popup.
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		canvas.drawBitmap(mBitmap, this.mX,this.mY, null);
		// Blank strip one row above rowTop, behind the header buttons.
		canvas.drawBitmap(mBitmap_blank, this.mX+rowLeft,this.mY + rowTop - rowHeight, null);
		
		
		for( int i = 0; i < Button_List.size() ; i++){
			Button_List.get(i).draw(canvas);
		}
		
		mButton04.draw(canvas);
		mButton05.draw(canvas);
		mButton01.draw(canvas);
		mButton02.draw(canvas);
		
		mButton06.draw(canvas);
		// The thumb is two rectangles from scrollPos to scrollPos+scrollSize, offset 26 pixels
		// below rowTop; the alternate paints appear only while a drag holds the list at an end.
		if( ScrollBarColor && isListDrag){
			canvas.drawRect(mX+rowWidth+11 + 16,mY + rowTop + 25 + 1 + (int)scrollPos, mX+rowWidth+31 + 15, mY + rowTop + 25 + 1 + (int)scrollSize + (int)scrollPos,    ResourceManager.ScrollBar04);
			canvas.drawRect(mX+rowWidth+12 + 15,mY + rowTop + 25 + 1 + (int)scrollPos, mX+rowWidth+31 + 15, mY + rowTop + 25 + 1 + (int)scrollSize + (int)scrollPos,    ResourceManager.ScrollBar06);
		}else{
			canvas.drawRect(mX+rowWidth+11 + 16,mY + rowTop + 25 + 1 + (int)scrollPos, mX+rowWidth+31 + 15, mY +rowTop + 25 + 1 + (int)scrollSize + (int)scrollPos,    ResourceManager.ScrollBar03);
			canvas.drawRect(mX+rowWidth+12 + 15,mY + rowTop + 25 + 1 + (int)scrollPos, mX+rowWidth+31 + 15, mY + rowTop + 25 + 1 + (int)scrollSize + (int)scrollPos,    ResourceManager.ScrollBar05);
		}
		
		
		mButton11.draw(canvas);
		mButton12.draw(canvas);
		mButton18.draw(canvas);
		mButton13.draw(canvas);
		mButton14.draw(canvas);
		mButton15.draw(canvas);
		mButton16.draw(canvas);
		mButton17.draw(canvas);	
		
		
		
		
		canvas.drawText(""+Str_Message , mX + mWidth / 2 - 20, mY+565, ResourceManager.MenuString11);
		
		// Soldier total in parentheses at the left of the footer, on the same baseline as the
		// centered prompt.
		canvas.drawText("("+Str_Message2+":" + mMenAmount_View + ")" , mX + 50 , mY+565, ResourceManager.MenuString15);
		
		// Message for an empty query, drawn in the first row's area.
		if(Button_List.size() == 0){
			canvas.drawText(""+Str_Message_NA , mX + mWidth / 2 - 20, mY+125, ResourceManager.MenuString11);
		}
		
		prompt_SkillEffect.Draw(canvas);
		
	}
	/**
	 * Only the prompt sprite animates; rows and buttons change only through touch.
	 */
	public void Update(long delay) {
		if(!mIsDraw){
			return;
		}
		
		prompt_SkillEffect.Update(delay);
		
	}
	
	/**
	 * Returns true at both exits, so every event is consumed. Screen coordinates go through
	 * Utils.toFixedX/Y into the fixed layout space before any hit test.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// A press only records the pointer on each widget under it; nothing fires until the
		// release.
		case MotionEvent.ACTION_DOWN:
			mPointerId = event.getPointerId(0);
			float x = Utils.toFixedX((int) event.getX());
			float y = Utils.toFixedY((int) event.getY());
			
			
			if(mButton01.isSelected((int)x, (int)y)){
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			} 
			
			if(mButton02.isSelected((int)x, (int)y)){
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			} 
			
			// Press inside the list area: start tracking a possible drag and mark the row under
			// the finger as pressed.
			if(mButton03.isSelected((int)x, (int)y)){
				mButton03.mPointerId = mPointerId;
				startControl((int)x, (int)y);
				 for( int i = Button_List.size()-1; i >= 0 ; i--){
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
		// Release: each widget pressed by this pointer fires only if the finger is still over it,
		// and its press state is then cleared.
		case MotionEvent.ACTION_UP:
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());
			
			if (mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected((int)x, (int)y))
					mButton01_DOWN((int)x, (int)y);
				mButton01.setIsSelect(false); 
				mButton01.mPointerId = -1; 
			}
			if (mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected((int)x, (int)y))
					mButton02_DOWN((int)x, (int)y);
				mButton02.setIsSelect(false); 
				mButton02.mPointerId = -1; 
			}
			
			// Turns the drag offset into row positions and snaps the list back inside its bounds.
			if (mButton03.mPointerId == mPointerId){
				stopControl((int)x, (int)y);
				mButton03.mPointerId = -1; 
			}
			
			
			// First pass: resetButton_ok becomes true only for a tap, not a drag, that ends on the
			// row this pointer pressed.
			int cnt_tmp = 0;
			boolean resetButton_ok = false;
			 for( int i = Button_List.size()-1; i >= 0 ; i--){
			 	if (Button_List.get(i).mPointerId == mPointerId){
			 		if(Button_List.get(i).isSelected((int)x, (int)y) && !isListDrag){
			 			resetButton_ok=true;
			 		}
			 	}
			 }
			
			 for( int i = Button_List.size()-1; i >= 0 ; i--){
			 	// In single-select mode a valid tap unchecks every row as the loop reaches it; the
			 	// tapped row is unchecked and then toggled, so it ends up the only checked one.
			 	if(!isListDrag && mMaxCnt == 1 && resetButton_ok){
			 		Button_List.get(i).setIsChecked(false);
			 	}
			 	
			 	if (Button_List.get(i).mPointerId == mPointerId){
			 		if(Button_List.get(i).isSelected((int)x, (int)y) && !isListDrag){
			 			if(mMaxCnt == 1 ){ // 단일 선택
			 				
			 				SoundManager.getInstance().play(1101);
			 				Button_List.get(i).setToggle(); 
			 				// value06 holds the comma-formatted soldier count; commas and dots are
			 				// removed so parseInt gets digits only.
			 				int tmp_int = Integer.parseInt(Button_List.get(i).value06.replaceAll(",", "").replaceAll("\\.", ""));
			 				// Cap example: a total of 3,000 plus a row of 8,000 gives 11,000, so
			 				// the limit becomes 10,000; 3,000 plus 2,000 keeps 5,000.
			 				if(mMenAmount + tmp_int < 10000){
			 					mMenAmount_Max  = mMenAmount + tmp_int;
			 				}else{
			 					mMenAmount_Max  = 10000;
			 				}
			 				
			 				
							// The number popup gets this popup as parent with proc code 2, the
							// range 0 to mMenAmount_Max, the row's soldier count and the row
							// itself; its answer comes back through returnMessage.
							MainData.Popup_List.add(new Number02Popup(this, 2, 390, 80, 500,  500, 0,     mMenAmount_Max,    tmp_int , 3 , Button_List.get(i),          LanguageManager.getInstance().get("89947")));
							 
			 			}else{ // 다중 선택
			 				// Multi-select: once mCurrentCnt reaches mMaxCnt, only a checked row
			 				// can be toggled off; tapping an unchecked row plays sound 2 and
			 				// changes nothing.
			 				if(mCurrentCnt >= mMaxCnt){
			 					if(Button_List.get(i).getIsChecked()){
			 						SoundManager.getInstance().play(1101);
			 						Button_List.get(i).setToggle(); 
			 					}else{
			 						
			 						SoundManager.getInstance().play(2);
			 					}
			 					
			 				}else{
			 					SoundManager.getInstance().play(1101);
			 					Button_List.get(i).setToggle(); 
			 				} 
			 				
			 			}
			 			
			 			
			 		}
			 		Button_List.get(i).setIsSelect(false); 
			 		Button_List.get(i).mPointerId = -1; 
			 	}
			 	
			 	// Counts checked rows over the whole list so mCurrentCnt is exact after every
			 	// release.
			 	if (Button_List.get(i).getIsChecked()){
			 		cnt_tmp++;
			 	}
			 }
			 mCurrentCnt = cnt_tmp;
			
			
			if (mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected((int)x, (int)y))
					mButton11_DOWN((int)x, (int)y);
					mButton11.setIsSelect(false); 
					mButton11.mPointerId = -1; 
			}
			
			if (mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected((int)x, (int)y))
					mButton12_DOWN((int)x, (int)y);
				mButton12.setIsSelect(false); 
				mButton12.mPointerId = -1; 
			}
			
			if (mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected((int)x, (int)y))
					mButton13_DOWN((int)x, (int)y);
				mButton13.setIsSelect(false); 
				mButton13.mPointerId = -1; 
			}
			
			if (mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected((int)x, (int)y))
					mButton14_DOWN((int)x, (int)y);
				mButton14.setIsSelect(false); 
				mButton14.mPointerId = -1; 
			}
			
			if (mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected((int)x, (int)y))
					mButton15_DOWN((int)x, (int)y);
				mButton15.setIsSelect(false); 
				mButton15.mPointerId = -1; 
			}
			
			if (mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected((int)x, (int)y))
					mButton16_DOWN((int)x, (int)y);
				mButton16.setIsSelect(false); 
				mButton16.mPointerId = -1; 
			}
			
			if (mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected((int)x, (int)y))
					mButton17_DOWN((int)x, (int)y);
				mButton17.setIsSelect(false); 
				mButton17.mPointerId = -1; 
			}
			
			if (mButton18.mPointerId == mPointerId){
				if(mButton18.isSelected((int)x, (int)y))
					mButton18_DOWN((int)x, (int)y);
				mButton18.setIsSelect(false); 
				mButton18.mPointerId = -1; 
			}
			
			
			break;
		// Move: for each active pointer, pressed widgets stay highlighted only while that finger
		// is over them, and a pointer that pressed the list area scrolls it.
		case MotionEvent.ACTION_MOVE:
			for (int it = 0; it < event.getPointerCount(); it++) {
				mPointerId = event.getPointerId(it);
				x =  Utils.toFixedX((int) event.getX(it));
				y = Utils.toFixedY((int) event.getY(it));

				if (mButton01.mPointerId == mPointerId) {
					if(mButton01.isSelected((int)x, (int)y)){
						mButton01.setIsSelect(true); 
					}else{
						mButton01.setIsSelect(false); 
					}
				}
			
				if (mButton02.mPointerId == mPointerId) {
					if(mButton02.isSelected((int)x, (int)y)){
						mButton02.setIsSelect(true); 
					}else{
						mButton02.setIsSelect(false); 
					}
				}
			
				 
				if(mButton03.mPointerId == mPointerId){
					moveControl((int)x, (int)y);
				}
			
				for( int i = Button_List.size()-1; i >= 0 ; i--){
				 	if (Button_List.get(i).mPointerId == mPointerId){
				 		if(Button_List.get(i).isSelected((int)x, (int)y)){
				 			// Once the gesture counts as a drag, the row under the finger stops
				 			// showing as pressed.
				 			if(!isListDrag)
				 				Button_List.get(i).setIsSelect(true);
				 			else
				 				Button_List.get(i).setIsSelect(false);
				 		}else{
				 			Button_List.get(i).setIsSelect(false);
				 		}	
				 	}
				}
				 
				 
				
				if (mButton11.mPointerId == mPointerId) {
					if(mButton11.isSelected((int)x, (int)y)){
						mButton11.setIsSelect(true); 
					}else{
						mButton11.setIsSelect(false); 
					}
				}
				
				if (mButton12.mPointerId == mPointerId) {
					if(mButton12.isSelected((int)x, (int)y)){
						mButton12.setIsSelect(true); 
					}else{
						mButton12.setIsSelect(false); 
					}
				}
				
				if (mButton13.mPointerId == mPointerId) {
					if(mButton13.isSelected((int)x, (int)y)){
						mButton13.setIsSelect(true); 
					}else{
						mButton13.setIsSelect(false); 
					}
				}
				
				if (mButton14.mPointerId == mPointerId) {
					if(mButton14.isSelected((int)x, (int)y)){
						mButton14.setIsSelect(true); 
					}else{
						mButton14.setIsSelect(false); 
					}
				}
				
				if (mButton15.mPointerId == mPointerId) {
					if(mButton15.isSelected((int)x, (int)y)){
						mButton15.setIsSelect(true); 
					}else{
						mButton15.setIsSelect(false); 
					}
				}
				
				if (mButton16.mPointerId == mPointerId) {
					if(mButton16.isSelected((int)x, (int)y)){
						mButton16.setIsSelect(true); 
					}else{
						mButton16.setIsSelect(false); 
					}
				}
				
				if (mButton17.mPointerId == mPointerId) {
					if(mButton17.isSelected((int)x, (int)y)){
						mButton17.setIsSelect(true); 
					}else{
						mButton17.setIsSelect(false); 
					}
				}
				
				if (mButton18.mPointerId == mPointerId) {
					if(mButton18.isSelected((int)x, (int)y)){
						mButton18.setIsSelect(true); 
					}else{
						mButton18.setIsSelect(false); 
					}
				}
				
				
			}
			break;
			
		// Cancel releases everything this pointer held without firing any action, though a list
		// drag is still committed by stopControl.
		case MotionEvent.ACTION_CANCEL:
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());
			
			if (mButton01.mPointerId == mPointerId){
				mButton01.setIsSelect(false); 
				mButton01.mPointerId = -1; 
			}
			if (mButton02.mPointerId == mPointerId){
				mButton02.setIsSelect(false); 
				mButton02.mPointerId = -1; 
			}
			
			if (mButton03.mPointerId == mPointerId){
				stopControl((int)x, (int)y);
				mButton03.mPointerId = -1; 
			}
			
			for( int i = Button_List.size()-1; i >= 0 ; i--){
				if (Button_List.get(i).mPointerId == mPointerId){
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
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
			
		// A second finger going down only updates mPointerId; it presses no widget.
		case MotionEvent.ACTION_POINTER_DOWN:
            final int pointerIndex = (event.getAction()
                    & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

            // 포인터 아이디와 x, y 좌표를 기록한다.
            // 포인터 아이디는 멀티 터치를 추적하는데 사용된다.
            mPointerId = event.getPointerId(pointerIndex);
            x = Utils.toFixedX((int) event.getX(pointerIndex));
            y = Utils.toFixedY((int) event.getY(pointerIndex));
			break;
		// Lifting a non-primary finger is handled like ACTION_UP, using that finger's pointer id
		// and coordinates.
		case MotionEvent.ACTION_POINTER_UP:
			final int pointerIndex2 = (event.getAction()
                        & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

            // 떼어진 손가락의 포인터 아이디와 좌표
            mPointerId= event.getPointerId(pointerIndex2);
            x = Utils.toFixedX((int) event.getX(pointerIndex2));
            y = Utils.toFixedY((int) event.getY(pointerIndex2));
           
			if (mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected((int)x, (int)y))
					mButton01_DOWN((int)x, (int)y);
				mButton01.setIsSelect(false); 
				mButton01.mPointerId = -1; 
			}
			if (mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected((int)x, (int)y))
					mButton02_DOWN((int)x, (int)y);
				mButton02.setIsSelect(false); 
				mButton02.mPointerId = -1; 
			}
			
			if (mButton03.mPointerId == mPointerId){
				stopControl((int)x, (int)y);
				mButton03.mPointerId = -1; 
			}
			
			
			cnt_tmp = 0;
			resetButton_ok = false;
			 for( int i = Button_List.size()-1; i >= 0 ; i--){
			 	if (Button_List.get(i).mPointerId == mPointerId){
			 		if(Button_List.get(i).isSelected((int)x, (int)y) && !isListDrag){
			 			resetButton_ok=true;
			 		}
			 	}
			 }
			
			 for( int i = Button_List.size()-1; i >= 0 ; i--){
			 	if(!isListDrag && mMaxCnt == 1 && resetButton_ok){
			 		Button_List.get(i).setIsChecked(false);
			 	}
			 	
			 	if (Button_List.get(i).mPointerId == mPointerId){
			 		if(Button_List.get(i).isSelected((int)x, (int)y) && !isListDrag){
			 			if(mMaxCnt == 1 ){ // 단일 선택
			 				
			 				SoundManager.getInstance().play(1101);
			 				Button_List.get(i).setToggle(); 
			 				int tmp_int = Integer.parseInt(Button_List.get(i).value06.replaceAll(",", ""));
			 				if(mMenAmount + tmp_int < 10000){
			 					mMenAmount_Max  = mMenAmount + tmp_int;
			 				}else{
			 					mMenAmount_Max  = 10000;
			 				}
			 				
			 				
							MainData.Popup_List.add(new Number02Popup(this, 2, 390, 80, 500,  500, 0,     mMenAmount_Max,    tmp_int , 3 , Button_List.get(i),          LanguageManager.getInstance().get("89947")));
							 
			 			}else{ // 다중 선택
			 				if(mCurrentCnt >= mMaxCnt){
			 					if(Button_List.get(i).getIsChecked()){
			 						SoundManager.getInstance().play(1101);
			 						Button_List.get(i).setToggle(); 
			 					}else{
			 						
			 						SoundManager.getInstance().play(2);
			 					}
			 					
			 				}else{
			 					SoundManager.getInstance().play(1101);
			 					Button_List.get(i).setToggle(); 
			 				} 
			 				
			 			}
			 			
			 			
			 		}
			 		Button_List.get(i).setIsSelect(false); 
			 		Button_List.get(i).mPointerId = -1; 
			 	}
			 	
			 	if (Button_List.get(i).getIsChecked()){
			 		cnt_tmp++;
			 	}
			 }
			 mCurrentCnt = cnt_tmp;
			
			
			if (mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected((int)x, (int)y))
					mButton11_DOWN((int)x, (int)y);
				mButton11.setIsSelect(false); 
				mButton11.mPointerId = -1; 
			}
			
			if (mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected((int)x, (int)y))
					mButton12_DOWN((int)x, (int)y);
				mButton12.setIsSelect(false); 
				mButton12.mPointerId = -1; 
			}
			
			if (mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected((int)x, (int)y))
					mButton13_DOWN((int)x, (int)y);
				mButton13.setIsSelect(false); 
				mButton13.mPointerId = -1; 
			}
			
			if (mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected((int)x, (int)y))
					mButton14_DOWN((int)x, (int)y);
				mButton14.setIsSelect(false); 
				mButton14.mPointerId = -1; 
			}
			
			if (mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected((int)x, (int)y))
					mButton15_DOWN((int)x, (int)y);
				mButton15.setIsSelect(false); 
				mButton15.mPointerId = -1; 
			}
			
			if (mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected((int)x, (int)y))
					mButton16_DOWN((int)x, (int)y);
				mButton16.setIsSelect(false); 
				mButton16.mPointerId = -1; 
			}
			
			if (mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected((int)x, (int)y))
					mButton17_DOWN((int)x, (int)y);
				mButton17.setIsSelect(false); 
				mButton17.mPointerId = -1; 
			}
			
			if (mButton18.mPointerId == mPointerId){
				if(mButton18.isSelected((int)x, (int)y))
					mButton18_DOWN((int)x, (int)y);
				mButton18.setIsSelect(false); 
				mButton18.mPointerId = -1; 
			}

			break;
		}
		return true;
	}

	/**
	 * Called on a press in the list, and by Data_Sort with (0, 0); records the start y and clears
	 * the drag flag.
	 */
	public void startControl(int x, int y){
		isListDrag = false;
		
		first_x = x;
        first_y = y;
        
	}
	
	
	/**
	 * Scrolls by setting each row's mY2 offset without moving the row, after a 30-pixel dead zone.
	 * From first_y 300, a finger at 360 gives mY2 = -(-60+30) = 30 (rows move down), and at 250
	 * gives -(50-30) = -20. Inside the dead zone no offset is set and isListDrag keeps its value.
	 */
	public void moveControl(int x, int y){
		// x 축은 의미가 없다.. 
		
		if(first_y  - y < (move_degree * -1)){
			isListDrag = true;
			for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
				Button_List_Sort.get(i).mY2 = -(first_y  - y + move_degree);
			}
		}else if (first_y  - y >= (move_degree)){
			isListDrag = true;
			for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
				Button_List_Sort.get(i).mY2 = -(first_y  - y - move_degree);
			}
		}

		// Maps how far the first row sits above rowTop onto the thumb's travel. With 12 rows the
		// list travels (12-6)*60 = 360 pixels and the thumb 313-156.5 = 156.5, so a first row 120
		// above rowTop puts the thumb at 120*156.5/360 ≈ 52.2. Values at or beyond either end are
		// clamped and set ScrollBarColor.
		if(Button_List_Sort.size() > 0){
			float scrollpos_tmp = (float) (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * 
						(float) ((scrollHeight - scrollSize) /  (float)(((float) Button_List_Sort.size()  -  (float) rowSize) * (float) rowHeight));
			
				if( scrollpos_tmp <= 0){
					scrollPos = 0;
					ScrollBarColor=true;
				}else if (scrollpos_tmp >= (scrollHeight - scrollSize)){
					scrollPos = (scrollHeight - scrollSize);
					ScrollBarColor=true;
				}else{
					scrollPos = scrollpos_tmp;
					ScrollBarColor=false;
				}
			
			
			
		}
		

	}
	
	/**
	 * Makes the drag offset permanent with Move, using the same dead-zone arithmetic as
	 * moveControl. It then snaps the list back if it overshot, clears first_y and recomputes
	 * scrollPos from the settled rows.
	 */
	public void stopControl(int x, int y){
		int top_tmp = 0;
		int bottom_tmp = 0;
		
		
		if(first_y - y < (move_degree * -1)){
			for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY  -  (first_y  - y + move_degree));
				// The loop runs from the last row down, so index 0's y is read after it has moved.
				if(i == 0){
					top_tmp = Button_List_Sort.get(i).mY;
				}
			}
			
			
			// Dragged down past the top: every row returns to its resting slot mY+rowTop+i*60.
			if(top_tmp > mY + rowTop){
				for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
					Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight*i));
				}
			}
			
		}else if (first_y - y >= move_degree){
			for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY  -  (first_y  - y - move_degree));
				if(i == Button_List_Sort.size()-1){
					bottom_tmp = Button_List_Sort.get(i).mY;
				}
			}
			
			// Dragged up so the last row is above the sixth slot (rowTop+300). With fewer than six
			// rows the list snaps to the top. Otherwise row i goes to slot i-(size-6), so with 10
			// rows row 4 lands at rowTop and row 9 in the sixth slot.
			if(bottom_tmp < mY + rowTop + (rowHeight*(rowSize-1))){
				if(Button_List_Sort.size() < rowSize){
					for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight*i));
					}
				}else{
					for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY + rowTop + (rowHeight*(i-(Button_List_Sort.size() - rowSize))));
					}
				}
				
			}
		}else{
			// Movement inside the dead zone: drop any offset and leave positions unchanged.
			for(int i = Button_List_Sort.size()-1; i >= 0 ;i--){
				Button_List_Sort.get(i).mY2 = 0;
			}
		}
		
		
		
		first_x = -1;
        first_y = -1;
        
        
        // Same mapping as in moveControl but without clamping, taken after the rows have settled.
        if(Button_List_Sort.size() > 0){
        	scrollPos = (float) (mY + rowTop - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2)) * (float) ((scrollHeight - scrollSize) / (float)(((float)Button_List_Sort.size() - (float)rowSize) * (float)rowHeight));
        }
        ScrollBarColor=false;
	}
	
	
	/**
	 * Confirm button: opens a MessagePopup with proc code 3, whose answer arrives in returnMessage
	 * under flag 3; the message text depends on whether mMenAmount is above zero.
	 */
	public void mButton01_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			if(mMenAmount > 0){
				
				MainData.Popup_List.add(new MessagePopup(this, 3, 240,  125,  800,  430,  ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),        ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("89948") , LanguageManager.getInstance().get("89949")));
			}else{
				MainData.Popup_List.add(new MessagePopup(this, 3, 240,  125,  800,  430,  ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),        ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),               LanguageManager.getInstance().get("89950") , LanguageManager.getInstance().get("89951") ));
			}
			
			
			// Clears the debounce flag after 50 ms on the shared timer thread, so repeated
			// releases inside that window are ignored.
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
		
		
		
	}
	
	/**
	 * Cancel button: reports result 2 to the parent under this popup's proc code.
	 */
	public void mButton02_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			mParentWindow.returnMessage(mProc_code, 2);
			
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	
	
	/**
	 * Header 11 has no sort key; its handler only debounces and plays the sound.
	 */
	public void mButton11_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
		
		
		
	}
	
	/**
	 * The header handlers map to Data_Sort keys: 12 name (1), 13 loyalty (2), 14 intelligence (3),
	 * 15 war (4), 16 charisma (5), 17 soldiers (6), 18 level (7).
	 */
	public void mButton12_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(1);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
		
	}
	public void mButton13_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(2);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	public void mButton14_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(3);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	public void mButton15_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(4);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	public void mButton16_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(5);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	public void mButton17_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(6);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	public void mButton18_DOWN(int x, int y){
		if(!mButton_limit){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			Data_Sort(7);
			tmpTimer.schedule(new TimerTask(){  
				public void run(){
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
		
	}
	
	
	/**
	 * Keys: 1 name, 2 loyalty, 3 intelligence, 4 war, 5 charisma, 6 soldiers, 7 level, 8
	 * experience. Name and level ascend; the rest descend.
	 */
	public void Data_Sort(int sort_gubun){
		// Builds the comparator for the key, sorts Button_List_Sort, reverses it if the same key
		// was used last, then restacks the rows from rowTop and rebuilds the scroll state. Any
		// exception, such as parseInt failing on a non-numeric value, ends the method quietly and
		// skips the restack.
		try{
			// Default comparator by name, used when the key matches no branch.
			Comparator<ListButton01> comp = new Comparator<ListButton01>() {
				 @Override
			     public int compare(ListButton01 lhs, ListButton01 rhs) {
					return lhs.value01.compareTo(rhs.value01);
			     }
			 };
			 
			 if(sort_gubun == 1){	// 이름.
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						return lhs.value01.compareTo(rhs.value01);	// ASC
				     }
				 };
				 
				 
			 }else if(sort_gubun == 2){	// 충성도
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						// A dash is replaced by 0 before parsing, so a "-" entry parses as 0 and
						// falls to the end of this descending order.
						if(Integer.parseInt(lhs.value02.replaceAll("-", "0")) < Integer.parseInt(rhs.value02.replaceAll("-", "0"))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value02.replaceAll("-", "0")) >  Integer.parseInt(rhs.value02.replaceAll("-", "0"))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }else if(sort_gubun == 3){	// 지력
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						if(Integer.parseInt(lhs.value03.replaceAll(",","")) < Integer.parseInt(rhs.value03.replaceAll(",",""))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value03.replaceAll(",","")) >  Integer.parseInt(rhs.value03.replaceAll(",",""))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }else if(sort_gubun == 4){	// 무력
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						if(Integer.parseInt(lhs.value04.replaceAll(",","")) < Integer.parseInt(rhs.value04.replaceAll(",",""))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value04.replaceAll(",","")) >  Integer.parseInt(rhs.value04.replaceAll(",",""))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }else if(sort_gubun == 5){	// 매력
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						if(Integer.parseInt(lhs.value05.replaceAll(",","")) < Integer.parseInt(rhs.value05.replaceAll(",",""))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value05.replaceAll(",","")) >  Integer.parseInt(rhs.value05.replaceAll(",",""))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }else if(sort_gubun == 6){	// 병사
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						if(Integer.parseInt(lhs.value06.replaceAll(",","").replaceAll("-", "0")) < Integer.parseInt(rhs.value06.replaceAll(",","").replaceAll("-", "0"))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value06.replaceAll(",","").replaceAll("-", "0")) >  Integer.parseInt(rhs.value06.replaceAll(",","").replaceAll("-", "0"))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }else if(sort_gubun == 7){	// 레벨
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						// \\D removes every non-digit, so "Lv.12" parses as 12.
						return Integer.compare(Integer.parseInt(lhs.value07.replaceAll("\\D", "")), Integer.parseInt(rhs.value07.replaceAll("\\D", "")));	// ASC
				     }
				 };
				 
			 }else if(sort_gubun == 8){	// 경험치
				 comp = new Comparator<ListButton01>() {
					 @Override
				     public int compare(ListButton01 lhs, ListButton01 rhs) {
						if(Integer.parseInt(lhs.value08.replaceAll(",","")) < Integer.parseInt(rhs.value08.replaceAll(",",""))){ // DESC
							return 1;
						}else if (  Integer.parseInt(lhs.value08.replaceAll(",","")) >  Integer.parseInt(rhs.value08.replaceAll(",",""))){
							return -1;
						}else{
							return 0;
						}
				     }
				 };
				 
			 }
			 
			 
			 
			 
			// Collections.sort is stable, so rows with equal keys keep their previous relative
			// order.
			Collections.sort(Button_List_Sort,  comp);
			// Toggle example: the first name press sorts ascending and records 1. A second press
			// sorts ascending, reverses to descending and records 0. A third press sorts ascending
			// again.
			if(pre_sort_gubun == sort_gubun){
				Collections.reverse(Button_List_Sort);
			}
			
			
			int tmp_cnt = 0;
			
			// Rows are restacked in sorted order from the top of the window, discarding any scroll
			// offset.
			for( ListButton01 titem: Button_List_Sort){
				titem.Move(titem.mX, mY + rowTop + (tmp_cnt * rowHeight));
				titem.mY2 = 0;
				tmp_cnt++;
			}
			// With start and end both 0 neither drag branch runs, so this only resets isListDrag,
			// recomputes scrollPos and clears ScrollBarColor.
			startControl(0, 0);
			moveControl(0, 0);
			stopControl(0, 0);
			
			if(pre_sort_gubun == sort_gubun){
				pre_sort_gubun = 0;
			}else{
				pre_sort_gubun = sort_gubun;
			}
		}catch(Exception e){
			
		}
	}
	
	
	/**
	 * Receives answers from child popups, with the flag being the proc code this popup gave them.
	 * Every case that acts closes the topmost popup in MainData.Popup_List.
	 */
	@Override
	public void returnMessage(int flag, int index) {
		if(flag == 1){
			// index is added to the soldier total, for example 2,000 plus 500 gives 2,500; the
			// view string is re-formatted and every row unchecked.
			mMenAmount = mMenAmount + index;
			mMenAmount_View = StringLibrary.N_NumberComma(mMenAmount);
			
			if(MainData.Popup_List.size() > 0){
				MainData.Popup_List.remove(MainData.Popup_List.size()-1);
			}
			
			for( int i = Button_List.size()-1; i >= 0 ; i--){
				Button_List.get(i).setIsChecked(false);
			}
			
		}else if(flag == 2){
			// Flag 2 is the proc code given to Number02Popup: answer 1 only closes it, and answer
			// 2 also unchecks every row.
			if(index == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}else if(index == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
				
				for( int i = Button_List.size()-1; i >= 0 ; i--){
					Button_List.get(i).setIsChecked(false);
				}
			}
		}else if (flag == 3){	// 저장
			if(index == 1){	// 예
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
				
				// Replaces the shared map with one entry per row, general sn to its current
				// soldier count, for every row whether checked or not.
				MainData.General_List_Hash01.clear();
				
				for( int i = Button_List.size()-1; i >= 0 ; i--){
					MainData.General_List_Hash01.put(Integer.parseInt(Button_List.get(i).getkey01()), Integer.parseInt(Button_List.get(i).value06.replaceAll(",", "").replaceAll("\\.", "")));
				}
				
				
				// Result 1 to the parent; the cancel button sends 2 under the same proc code.
				mParentWindow.returnMessage(mProc_code, 1);
				
				
				
			}else if(index == 2){	// 아니오
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}else if(flag == -1){
			// Flag -1 closes the top popup for answer 1 or 2 and changes nothing else.
			if(index == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}else if(index == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				}
			}
		}
		
		
	}
	
}
