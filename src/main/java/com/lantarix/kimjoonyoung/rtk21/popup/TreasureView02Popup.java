/*
 * Shows a modal popup with the details of one item held by a general. The constructor looks up the
 * item by mGen_sn and fills the name, caption, picture, five improvement gauges and a star image
 * from the first matching database row, then enables drawing. Draw skips a few frames, then paints
 * the layers. Update advances the gauges each tick. onTouchEvent tracks which pointer pressed each
 * button or panel and fires a handler on release. A release outside the popup region sends
 * (mProc_code, 1) to the parent window. All handlers share one debounce flag, which a static Timer
 * clears after mButton_limit_time milliseconds.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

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
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class TreasureView02Popup implements CommonPopup{
	
	/**
	 * Shared by every instance of the class; each accepted press schedules a one-shot task on it
	 * that clears mButton_limit, and that task runs on the timer's own thread.
	 */
	public static Timer tmpTimer 				= new Timer();
	
	/**
	 * Set true only as the last constructor step, so Draw and Update do nothing until every
	 * bitmap, gauge and string has been built.
	 */
	private boolean 						mIsDraw						= false;
	
	/**
	 * Handed back unchanged in mParentWindow.returnMessage so the parent can tell which popup
	 * produced the message.
	 */
	int mProc_code							= 0;
	/**
	 * Parsed from the constructor's string argument and used to select the T1_GENERAL_ITEM row by
	 * its SN column.
	 */
	public int mGen_sn						= 0;
	
	/**
	 * The item fields keep these empty defaults when the query returns no row.
	 */
	String str_Name							= "";
	String str_Lv							= "";
	String str_Picture						= "";
	/**
	 * Draw splits this on '|' and draws one line per token.
	 */
	String str_Caption						= "";
	
	/**
	 * Labels for the left gauge column (01–03), drawn at mX+242 beside gauges 001–003.
	 */
	String str_Txt_01						= "";
	String str_Txt_02						= "";
	String str_Txt_03						= "";
	/**
	 * Labels for the right gauge column (04–06), drawn at mX+493 beside gauges 007–009.
	 */
	String str_Txt_04						= "";
	String str_Txt_05						= "";
	String str_Txt_06						= "";
	
	DBHelper m_helper						= new DBHelper();
	/**
	 * Replaced by the result of m_helper.query in the constructor; only the first row that next()
	 * yields is read.
	 */
	DBRsBuffer rs							= new DBRsBuffer();
	
	boolean is_battle						= false;
	
	/**
	 * Draw counts frames here until the count reaches tmp_delay_Limit. With the limit of 2, the
	 * first two Draw calls paint nothing, and onTouchEvent swallows every event until then.
	 */
	int tmp_delay_inc						= 0;
	int tmp_delay_Limit						= 2;
	
	/**
	 * Caption baseline relative to mY. Draw resets it to 210 each frame and adds 32 per token, so
	 * three tokens land at 210, 242 and 274.
	 */
	int tmp_y								= 210;
	/*************************************************************************************************
	 ** 터치 관련
	 **
	 *************************************************************************************************/
	int mPointerId = -1;
	/*************************************************************************************************
	 ** 아이템 관련
	 **
	 *************************************************************************************************/
	boolean NonFull = false; // 팝업 영역 안을 터치했는지 여부
	
	/*************************************************************************************************
	 ** 버튼 전환 변수
	 **
	 *************************************************************************************************/
	volatile boolean mButton_limit = false;
	/**
	 * Milliseconds after an accepted press before any handler accepts another.
	 */
	int mButton_limit_time = 100;
			
	int mSel_Item = 0;
	int mSel_Item_Num = 0;
	
	int gen_get_inc = 0;

	// Logic
	ReturnWindow 	mParentWindow				= null;
	
	/**
	 * Popup origin in the same fixed coordinate space that onTouchEvent produces with
	 * Utils.toFixedX/Y, so touch points and button rectangles can be compared directly.
	 */
	public int 				mX; // left
	public int 				mY; // top
	/**
	 * mButton01 covers exactly this rectangle; a release inside it counts as inside the popup and
	 * blocks the close action.
	 */
	public int 				mWidth;
	public int 				mHeight;
	/*************************************************************************************************
	 ** << 팝업 윈도우 >>
	 *************************************************************************************************/
	private Bitmap 			mBitmap;
	private Bitmap 			mBitmap_bg;
	/**
	 * Drawn at the popup origin after the item picture, so it lies over the picture.
	 */
	private Bitmap 			mBitmap_Icon;
	
	MenuButton mButton00;		//전체 화면 버튼 (팝업 바깥 터치 시 닫기)
	MenuButton mButton01;		//팝업 영역
	
	//목록
	MenuButton mPanel0006;
	/**
	 * mPanel0006 sits at the same origin as the item picture (mX+33, mY+33). mPanel0007 covers
	 * 492x190 at (mX+231, mY+176) and is drawn after the caption text.
	 */
	MenuButton mPanel0007;
	
	/**
	 * Left column at mX+332, on rows mY+38, 83 and 128. Gauges 007–009 form the right column at
	 * mX+583 on the same rows.
	 */
	GaugeBar01 mGaugeBar01001;
	GaugeBar01 mGaugeBar01002;
	GaugeBar01 mGaugeBar01003;
	GaugeBar01 mGaugeBar01007;
	GaugeBar01 mGaugeBar01008;
	GaugeBar01 mGaugeBar01009;
	
	/*************************************************************************************************
	 ** << 아이템 이미지 >>
	 *************************************************************************************************/
	GraphicObject character01;
	
	/*************************************************************************************************
	 ** << 등급 변수 >>
	 *************************************************************************************************/
	private Bitmap mBitmap_Star;
	
	/**
	 * Constructor
	 */
	public TreasureView02Popup(ReturnWindow mParentWindow, int mProc_code, int mX, int mY, int mWidth, int mHeight, Bitmap mBitmap, String mString)
	{
		/*************************************************************************************************
		 ** 기본 변수 초기화
		 *************************************************************************************************/
		this.mParentWindow	= mParentWindow;
		this.mProc_code		= mProc_code;
		this.mX				= mX;
		this.mY				= mY;
		this.mWidth			= mWidth;
		this.mHeight		= mHeight;
		this.mBitmap		= mBitmap;
		// Integer.parseInt throws NumberFormatException unless mString holds a decimal integer, so
		// the caller must pass the serial number as text.
		this.mGen_sn		= Integer.parseInt(mString);
		
		/*************************************************************************************************
		 ** 리소스 이미지 초기화
		 *************************************************************************************************/
		mBitmap_bg		= ImageManager.getBG();
		
		mBitmap_Icon 	= ImageManager.loadBitmap("N_Popup/Treasure_View_01/View_Icon.png");
		
		/*************************************************************************************************
		 ** 이름 맻 스트링 관련
		 *************************************************************************************************/
		str_Txt_01		= LanguageManager.getInstance().get("89938");
		str_Txt_02		= LanguageManager.getInstance().get("89940");
		str_Txt_03		= LanguageManager.getInstance().get("89942");
		
		str_Txt_04		= LanguageManager.getInstance().get("89939");
		str_Txt_05		= LanguageManager.getInstance().get("89941");
		str_Txt_06		= LanguageManager.getInstance().get("89966");
		
		/*************************************************************************************************
		 ** 전체 화면 / 팝업 영역 버튼
		 *************************************************************************************************/
		mButton00 = new MenuButton(1
				, 	0
				, 	0
				, 	1280
				, 	720
				, 	null
				, 	null
				, 	null);
		
		// Same rectangle as the popup. On ACTION_DOWN it is tested after the full-screen
		// mButton00, so its NonFull = true wins for a touch inside the popup.
		mButton01 = new MenuButton(2
				, 	this.mX
				, 	this.mY
				, 	this.mWidth
				, 	this.mHeight
				, 	null
				, 	null
				, 	null);
		
		/*************************************************************************************************
		 ** 필요한 패널들 등록
		 *************************************************************************************************/
		mPanel0006	= new MenuButton(6
				,	this.mX + 30 + 3
				, 	this.mY + 30 + 3
				, 	180
				, 	180
				,	ImageManager.loadBitmap("N_Common/blank.png")
				,	ImageManager.loadBitmap("N_Main/Frame/date03.png")
				, 	ImageManager.loadBitmap("N_Common/blank.png"));
		
		mPanel0007	= new MenuButton(7
				,	this.mX + 231
				, 	this.mY + 176
				, 	492
				, 	190
				,	ImageManager.loadBitmap("N_Common/blank.png")
				,	ImageManager.loadBitmap("N_Popup/Treasure_View_01/Item_04.png")
				, 	ImageManager.loadBitmap("N_Common/blank.png"));
		
		/*************************************************************************************************
		 ** 필요한 게이지들 등록
		 *************************************************************************************************/
		mGaugeBar01001 = new GaugeBar01(1
				, 	this.mX + 332
				, 	this.mY + 38
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar01002 = new GaugeBar01(2
				, 	this.mX + 332
				, 	this.mY + 83
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar01003 = new GaugeBar01(3
				, 	this.mX + 332
				, 	this.mY + 128
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		
		mGaugeBar01007 = new GaugeBar01(7
				, 	this.mX + 583
				, 	this.mY + 38
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar01008 = new GaugeBar01(8
				, 	this.mX + 583
				, 	this.mY + 83
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		mGaugeBar01009 = new GaugeBar01(9
				, 	this.mX + 583
				, 	this.mY + 128
				, 	135
				, 	30
				, 	10
				, 	true
				, 	5.0f
				, 	false
				, 	ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, 	ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,	ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		
		/*************************************************************************************************
		 ** 가진 아이템에 한해서만 넣기
		 *************************************************************************************************/
		rs = m_helper.query("SELECT A.*, B.LV AS LV"
				+ " FROM V1_ITEM_"+GameControl.LANGUAGE_DB+" A, T1_GENERAL_ITEM B"
				+ " WHERE A.SN = B.ITEM_SN AND B.SN="+this.mGen_sn+" AND B.STATUS=1 AND A.CATEGORY=1 ORDER BY B.SN ASC");
		// Stays 0 when no row is found, so the star image is then built from 0.
		int improve_sum = 0;
		if(rs != null)
			rs.first();
		
		// Only one row is consumed; if the general holds several matching items, the rest are
		// ignored.
		if(rs != null && rs.next())
		{
			str_Name			= StringLibrary.cut_string(rs.getString("NAME"), 10);
			str_Lv				= rs.getString("LV");
			str_Picture			= rs.getString("PICTURE");
			str_Caption			= rs.getString("CAPTION");
			
			// IMPROVE01, 03 and 05 fill the left column top to bottom; IMPROVE02 and 04 fill the
			// first two right gauges.
			mGaugeBar01001.change(rs.getInt("IMPROVE01"));
			mGaugeBar01002.change(rs.getInt("IMPROVE03"));
			mGaugeBar01003.change(rs.getInt("IMPROVE05"));
			mGaugeBar01007.change(rs.getInt("IMPROVE02"));
			mGaugeBar01008.change(rs.getInt("IMPROVE04"));
			// The third right gauge always shows 0.
			mGaugeBar01009.change(0);
			// Sum of all five values, for example 3+1+0+2+4 = 10. It is passed to
			// getItemImage180_3_star to pick the star bitmap.
			improve_sum			= rs.getInt("IMPROVE01")+rs.getInt("IMPROVE02")+rs.getInt("IMPROVE03")+rs.getInt("IMPROVE04")+rs.getInt("IMPROVE05");
		}
		
		/*************************************************************************************************
		 ** 아이템 이미지 생성 및 위치 지정
		 *************************************************************************************************/
		character01 = new GraphicObject(BattleUtils.getItemImage180_2(str_Picture+".jpg"));
		// Placed at the same point as mPanel0006, so the panel's frame bitmap is drawn over the
		// picture.
		character01.SetPosition(this.mX + 30 + 3, this.mY + 30 + 3);
		
		/*************************************************************************************************
		 ** 스타 이미지 생성
		 *************************************************************************************************/
		mBitmap_Star = BattleUtils.getItemImage180_3_star(improve_sum, true);
		
		mIsDraw = true;
	}

	/**
	 * Only mX and mY change. What Draw positions from them (popup bitmap, icon, stars, text)
	 * follows the new origin. The buttons, panels, gauges and character01 keep their constructor
	 * positions.
	 */
	public void Move(int mX, int mY)
	{
		this.mX = mX;
		this.mY = mY;
	}
	
	/**
	 * After the delay frames, paints back to front: popup bitmap, item picture, icon, stars, six
	 * gauges, labels, name, caption lines, then the two panels. Each later layer can cover earlier
	 * ones.
	 */
	@Override
	public void Draw(Canvas canvas) {
		if(mIsDraw == false) return;
		
		/*************************************************************************************************
		 ** 처음 몇 프레임은 그리지 않음
		 **
		 *************************************************************************************************/
		if(tmp_delay_inc < tmp_delay_Limit)
			tmp_delay_inc++;
		else
		{
			/*************************************************************************************************
			 ** 팝업창
			 **
			 *************************************************************************************************/
			canvas.drawBitmap(mBitmap, this.mX, this.mY, null);
			
			/*************************************************************************************************
			 ** 아이템 이미지
			 *************************************************************************************************/
			character01.Draw(canvas);
			
			/*************************************************************************************************
			 ** 아이콘
			 *************************************************************************************************/
			canvas.drawBitmap(mBitmap_Icon, this.mX, this.mY, null);
			
			/*************************************************************************************************
			 ** 등급 별
			 *************************************************************************************************/
			canvas.drawBitmap(mBitmap_Star, this.mX + 43, this.mY + 322, null);
			
			/*************************************************************************************************
			 ** 게이지 바
			 *************************************************************************************************/
			mGaugeBar01001.draw(canvas);
			mGaugeBar01002.draw(canvas);
			mGaugeBar01003.draw(canvas);
			
			mGaugeBar01007.draw(canvas);
			mGaugeBar01008.draw(canvas);
			mGaugeBar01009.draw(canvas);					
			
			/*************************************************************************************************
			 ** 스트링 사항
			 *************************************************************************************************/
			canvas.drawText(str_Txt_01, this.mX + 242, this.mY + 62, ResourceManager.MainString04);
			canvas.drawText(str_Txt_02, this.mX + 242, this.mY + 107, ResourceManager.MainString04);
			canvas.drawText(str_Txt_03, this.mX + 242, this.mY + 152, ResourceManager.MainString04);
			
			canvas.drawText(str_Txt_04, this.mX + 493, this.mY + 62, ResourceManager.MainString04);
			canvas.drawText(str_Txt_05, this.mX + 493, this.mY + 107, ResourceManager.MainString04);
			canvas.drawText(str_Txt_06, this.mX + 493, this.mY + 152, ResourceManager.MainString04);	
			
			canvas.drawText(""+this.str_Name, this.mX + 124, this.mY + 254, ResourceManager.MainString05_3);
			canvas.drawText("-", this.mX + 124, this.mY + 254 + 46, ResourceManager.MainString05_3);
			
			// Reset every frame; otherwise each frame would draw the caption 32 px lower per line
			// than the last.
			tmp_y = 210;
			// A null CAPTION column skips the caption. StringTokenizer also skips empty tokens, so
			// "a||b" draws two lines, not three.
			if(str_Caption != null)
			{
				StringTokenizer st = new StringTokenizer(str_Caption, "|");
				
				while(st.hasMoreTokens())
				{
					canvas.drawText(""+st.nextToken(), this.mX + 245, this.mY + tmp_y, ResourceManager.MainString03_2);
					
					tmp_y = tmp_y + 32;
				}
			}
			
			/*************************************************************************************************
			 ** 패널류
			 **
			 *************************************************************************************************/
			mPanel0006.draw(canvas);
			// Drawn last, after the caption text it overlaps.
			mPanel0007.draw(canvas);
		}
	}

	/**
	 * Advances the six gauges every tick, including during the delay frames, because only Draw
	 * counts frames.
	 */
	@Override
	public void Update(long elapsedTime) {
		if(mIsDraw == false) return;
		
		/*************************************************************************************************
		 ** 작용중인 게이지들 갱신
		 **
		 *************************************************************************************************/
		mGaugeBar01001.update(elapsedTime);
		mGaugeBar01002.update(elapsedTime);
		mGaugeBar01003.update(elapsedTime);
		
		mGaugeBar01007.update(elapsedTime);
		mGaugeBar01008.update(elapsedTime);
		mGaugeBar01009.update(elapsedTime);
	}

	@Override
	public void Init() {
	}

	public void Destory() {
	}
	
	/**
	 * Always returns true, so no touch reaches anything beneath the popup. Each control remembers
	 * the pointer id that pressed it in its mPointerId (-1 when free), and only that pointer's
	 * release can trigger it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int multi_x 						= 0;
		int multi_y 						= 0;
		
		// Until Draw has passed the delay frames, touches are consumed without effect.
		if(tmp_delay_inc < tmp_delay_Limit)
			return true;
		
		final int action = event.getAction();
		
		// The mask strips the pointer index bits, so a POINTER_DOWN or POINTER_UP for any finger
		// reaches the same case.
		switch(action & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
		{
			// A fresh gesture always starts at pointer index 0.
			mPointerId = event.getPointerId(0);
			// Converts raw screen pixels into the fixed layout space that the button rectangles
			// use.
			multi_x = (int) Utils.toFixedX((int) event.getX());
			multi_y = (int) Utils.toFixedY((int) event.getY());
			/************************************************************************************************
			 ** 버튼 1
			 ************************************************************************************************/
			if ( mButton00.isSelected( multi_x, multi_y ) ) {
				mButton00.mPointerId = mPointerId;
				NonFull = false;
			}
			// Because mButton00 spans the whole 1280x720 area, both tests pass for a touch inside
			// the popup, and this later assignment leaves NonFull true.
			if ( mButton01.isSelected( multi_x, multi_y ) ) {
				mButton01.mPointerId = mPointerId;
				NonFull = true;
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0006.isSelected( multi_x, multi_y ) ) {
				mPanel0006.mPointerId = mPointerId;
				mPanel0006.setIsSelect(true);
			}
			if ( mPanel0007.isSelected( multi_x, multi_y ) ) {
				mPanel0007.mPointerId = mPointerId;
				mPanel0007.setIsSelect(true);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			// A panel's highlight follows only the pointer that pressed it: sliding off clears it
			// and sliding back restores it, without firing anything.
			for ( int i = 0; i < event.getPointerCount(); i ++ ) {
				mPointerId = event.getPointerId( i );
				multi_x = (int) Utils.toFixedX((int) event.getX(i));
				multi_y = (int) Utils.toFixedY((int) event.getY(i));
				
				/************************************************************************************************
				 ** 패널
				 ************************************************************************************************/
				if ( mPanel0006.mPointerId == mPointerId ) {
					if ( mPanel0006.isSelected( multi_x, multi_y ) ) {
						mPanel0006.setIsSelect(true);
					}
					else {
						mPanel0006.setIsSelect(false);
					}
				}
				/************************************************************************************************
				 ** 패널
				 ************************************************************************************************/
				
				if ( mPanel0007.mPointerId == mPointerId ) {
					if ( mPanel0007.isSelected( multi_x, multi_y ) ) {
						mPanel0007.setIsSelect(true);
					}
					else {
						mPanel0007.setIsSelect(false);
					}
				}
			}
		
			break;
		}
		// The close action needs a release outside the popup after a press outside it. A press at
		// (10,10) released there closes the popup; a press inside sets NonFull true and never
		// closes.
		case MotionEvent.ACTION_UP: {
			mPointerId = event.getPointerId( 0 );
			multi_x = (int) Utils.toFixedX((int) event.getX());
			multi_y = (int) Utils.toFixedY((int) event.getY());
			/************************************************************************************************
			 ** 버튼 1
			 ************************************************************************************************/
			if ( mButton01.isSelected( multi_x, multi_y ) ) {
				// A press outside that is dragged into the popup before release sets NonFull here,
				// which cancels the close.
				NonFull = true;
			}
			// Ownership is cleared before the test, so a later release cannot fire the same press
			// twice.
			if ( mButton00.mPointerId == mPointerId ) {
				mButton00.mPointerId = -1;
				if ( mButton00.isSelected( multi_x, multi_y ) && NonFull == false ) {
					mButton01_DOWN(multi_x, multi_y);
				}
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0006.mPointerId == mPointerId ) {
				mPanel0006.setIsSelect(false);
				mPanel0006.mPointerId = -1;
				// The handler fires only if the finger lifts inside the panel it pressed.
				if ( mPanel0006.isSelected( multi_x, multi_y ) ) {
					mButton03_DOWN(multi_x, multi_y);
				}
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0007.mPointerId == mPointerId ) {
				mPanel0007.setIsSelect(false);
				mPanel0007.mPointerId = -1;
				if ( mPanel0007.isSelected( multi_x, multi_y ) ) {
					mButton04_DOWN(multi_x, multi_y);
				}
			}
			
			break;
		}
		// Same handling as ACTION_UP, but for a secondary finger lifting while others stay down.
		case MotionEvent.ACTION_POINTER_UP:{
			// Extracts the lifting finger's index from the action bits; for example, action 0x0106
			// gives index 1.
			int pointerIndex = ( action & MotionEvent.ACTION_POINTER_INDEX_MASK ) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId( pointerIndex );
			multi_x = (int) Utils.toFixedX((int) event.getX(pointerIndex));
			multi_y = (int) Utils.toFixedY((int) event.getY(pointerIndex));
			/************************************************************************************************
			 ** 버튼 1
			 ************************************************************************************************/
			if ( mButton01.isSelected( multi_x, multi_y ) ) {
				NonFull = true;
			}
			if ( mButton00.mPointerId == mPointerId ) {
				mButton00.mPointerId = -1;
				if ( mButton00.isSelected( multi_x, multi_y ) && NonFull == false ) {
					mButton01_DOWN(multi_x, multi_y);
				}
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0006.mPointerId == mPointerId ) {
				mPanel0006.setIsSelect(false);
				mPanel0006.mPointerId = -1;
				if ( mPanel0006.isSelected( multi_x, multi_y ) ) {
					mButton03_DOWN(multi_x, multi_y);
				}
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0007.mPointerId == mPointerId ) {
				mPanel0007.setIsSelect(false);
				mPanel0007.mPointerId = -1;
				if ( mPanel0007.isSelected( multi_x, multi_y ) ) {
					mButton04_DOWN(multi_x, multi_y);
				}
			}
			
			break;
		}
		// Releases every control owned by the pointer and clears highlights without firing any
		// handler.
		case MotionEvent.ACTION_CANCEL: {
			mPointerId = event.getPointerId( 0 );
			multi_x = (int) Utils.toFixedX((int) event.getX());
			multi_y = (int) Utils.toFixedY((int) event.getY());
			/************************************************************************************************
			 ** 버튼 1
			 ************************************************************************************************/
			if ( mButton00.mPointerId == mPointerId ) {
				mButton00.mPointerId = -1;
			}
			if ( mButton01.mPointerId == mPointerId ) {
				mButton01.mPointerId = -1;
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0006.mPointerId == mPointerId ) {
				mPanel0006.setIsSelect(false);
				mPanel0006.mPointerId = -1;
			}
			/************************************************************************************************
			 ** 패널
			 ************************************************************************************************/
			
			if ( mPanel0007.mPointerId == mPointerId ) {
				mPanel0007.setIsSelect(false);
				mPanel0007.mPointerId = -1;
			}
			
			break;
		}
		// Only records the new finger's id and position; no button or panel takes ownership of it
		// here.
		case MotionEvent.ACTION_POINTER_DOWN:{
			int pointerIndex = ( action & MotionEvent.ACTION_POINTER_INDEX_MASK ) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId( pointerIndex );
			multi_x = (int) Utils.toFixedX((int) event.getX(pointerIndex));
			multi_y = (int) Utils.toFixedY((int) event.getY(pointerIndex));
			
			break;
		}
		}
		return true;
	}

	/**
	 * Debounced close. The first call in a window plays the sound and reports (mProc_code, 1) to
	 * the parent; further calls within mButton_limit_time ms are ignored.
	 */
	public void mButton01_DOWN(int multi_x, int multi_y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			// The parent is notified synchronously, before the timer that ends the debounce window
			// is scheduled.
			mParentWindow.returnMessage(mProc_code, 1);
			
			//버튼 딜레이
			tmpTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					// Runs on the Timer's thread; mButton_limit is volatile so the touch thread
					// sees the cleared flag.
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Same sound and debounce window as the other handlers, but it sends nothing to the parent.
	 */
	public void mButton02_DOWN(int count, int pointerIndex, int multi_x, int multi_y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			//버튼 딜레이
			tmpTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Reached by releasing on mPanel0006. It plays the sound and starts the shared debounce
	 * window, which also blocks the close handler for that time.
	 */
	public void mButton03_DOWN(int multi_x, int multi_y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			//버튼 딜레이
			tmpTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Reached by releasing on mPanel0007, with the same sound and shared debounce window as
	 * mButton03_DOWN.
	 */
	public void mButton04_DOWN(int multi_x, int multi_y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			//버튼 딜레이
			tmpTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
}
