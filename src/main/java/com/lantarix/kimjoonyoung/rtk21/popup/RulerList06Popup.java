/*
 * Shows a modal, scrollable list of rows joined from the V1_RULER_ and V1_ALLY tables for the
 * current MainData.Ruler, and lets the user check between mMinCnt and mMaxCnt rows before
 * confirming or cancelling. Draw and onTouchEvent both wait until Draw has run tmp_delay_Limit
 * times, so the popup paints nothing and ignores touches for its first frames. Touches are routed
 * by pointer id: ACTION_DOWN tags the widgets under the finger, ACTION_MOVE tracks them, and
 * ACTION_UP or ACTION_POINTER_UP fires the matching handler. Vertical drags in the list area go
 * through startControl, moveControl and stopControl, which shift the rows and keep the scroll
 * thumb in step. Confirm copies the checked row's key into MainData and reports to mParentWindow
 * with mProc_code.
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

/**
 * Also implements ReturnWindow, so it can serve as the parent of another popup; see returnMessage
 * at the end.
 */
public class RulerList06Popup implements CommonPopup, ReturnWindow{
	
	/**
	 * Set true only as the last step of the constructor; Draw and Update return at once while it
	 * is false.
	 */
	private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();
	ReturnWindow mParentWindow;
	
	/**
	 * Holds one ListButton10 per query row, in query order. Index 0 is the topmost row, and its mY
	 * plus mY2 drives the scrollbar arithmetic.
	 */
	public ArrayList<ListButton10> Button_List 	= new ArrayList<ListButton10>();
	
	/**
	 * Passed back unchanged to mParentWindow.returnMessage, so the parent can tell which popup
	 * answered.
	 */
	int mProc_code = 0;
	DBHelper m_helper;
	DBRsBuffer rs = new DBRsBuffer();
	
	public int mGubun = 1; 
	
	CommonButton mButton01; 		// confirm
	CommonButton mButton02; 		// cancel
	MenuButton mButton03;		// list area (drag / select)
	MenuButton mButton04;		// top frame
	MenuButton mButton05;		// bottom frame
	MenuButton mButton06;		// scroll bar
	
	CommonButton mButton11; 		// column headers
	CommonButton mButton12;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	
	/**
	 * True while a drag has pushed the list past either end. Draw then uses the ScrollBar04 and
	 * ScrollBar06 paints instead of ScrollBar03 and ScrollBar05.
	 */
	boolean ScrollBarColor = false;
	/**
	 * Track length in pixels over which the thumb travels. scrollSize is the thumb length and
	 * scrollPos its offset from the top of the track, in the same units.
	 */
	float scrollHeight = 313;
	float scrollSize = 0;
	float scrollPos = 0;
	/**
	 * The visible window starts rowTop below mY and rowLeft right of mX, and shows rowSize rows of
	 * rowHeight each, so it is 6 * 60 = 360 pixels tall.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;

	public int mX, mY, mWidth, mHeight;
	/**
	 * Confirm succeeds only when the checked count lies in [mMinCnt, mMaxCnt]. mCurrentCnt is
	 * recounted after each release and drawn as (current/max). An mMaxCnt of 1 switches taps to
	 * single-choice behaviour.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	/**
	 * Both default texts are replaced in the constructor, by aString and by a LanguageManager
	 * entry.
	 */
	String Str_Message = "\uad70\uc8fc\ub97c \uc120\ud0dd \ud558\uc138\uc694.";
	String Str_Message_NA = "\uc120\ud0dd \uac00\ub2a5\ud55c \ub370\uc774\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
	
	/**
	 * Frame counter that Draw increments until it reaches tmp_delay_Limit. With a limit of 5, the
	 * first five Draw calls paint nothing, and touches arriving during them are dropped.
	 */
	int tmp_delay_inc = 0 ;
	int tmp_delay_Limit = 5;
	
	/**
	 * Id of the pointer the current event is about. Widgets store the id they were pressed with
	 * and react only to later events that carry the same id.
	 */
	int mPointerId = -1;
	
	/**
	 * Debounce flag shared by every button handler. It is set on entry and cleared by tmpTimer
	 * after mButton_limit_time. It is volatile because the clearing runs on the Timer thread.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50; // milliseconds
	
	/* Drag Area */
	int first_x = -1;
	/**
	 * Touch-down position, recorded by startControl and reset to -1 by stopControl. Only first_y
	 * is used to measure a drag.
	 */
	int first_y = -1;
	boolean isListDrag = false;
	/**
	 * Dead zone in pixels. Vertical movement under 30 leaves the list still and counts as a tap.
	 * Beyond it, the list moves by the distance minus 30.
	 */
	int move_degree = 30;
	
	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;

	/**
	 * Looping animation drawn just left of and above the (current/max) counter at the popup's
	 * bottom left.
	 */
	SkillEffect prompt_SkillEffect;
	
    /**
     * Loads the bitmaps and builds every widget at fixed offsets from (aX, aY), then fills
     * Button_List from the database. aWidth only affects where the centred text lines are drawn.
     */
    public RulerList06Popup(ReturnWindow aWindow, int aProc_code, int aX, int aY, int aWidth, int aHeight, int aMinCnt, int aMaxCnt, int aGubun ,String aString){ 
    	mParentWindow = aWindow;
    	mProc_code = aProc_code;
    	mX = aX;
    	mY = aY;
    	mWidth = aWidth;
    	mHeight = aHeight;
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
    	mGubun = aGubun;
    	mMinCnt = aMinCnt;
    	mMaxCnt = aMaxCnt;
    	Str_Message = aString;
    	Str_Message_NA = LanguageManager.getInstance().get("89944");
    	
		mButton01 = new CommonButton(1, mX+265, mY+437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9001"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		mButton02 = new CommonButton(2, mX+475, mY+437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9002"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		mButton03 = new MenuButton(3, mX+rowLeft, mY+rowTop, rowWidth, rowHeight*rowSize, null, null, null);

		mButton04 = new MenuButton(4, mX+0, mY+0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX+0, mY+435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		mButton06 = new MenuButton(6, mX+rowLeft+rowWidth+4, mY+rowTop+1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		
		mButton11 = new CommonButton(11, mX + 28,  mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX + 86,  mY + 23, 341, 49, 165, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89927"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_02.png"), null);
		
		// The column headers sit side by side. Each x is the previous header's x plus its width
		// plus a 1 or 2 pixel gap, e.g. 86 + 2 + 341 + 2 = 431 for this one.
		mButton13 = new CommonButton(13, mX + 86 + 2 + 341 + 2,  mY + 23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89928"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		mButton14 = new CommonButton(14, mX + 86 + 2 + 341 + 2 + 160 + 1,  mY + 23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89929"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		mButton15 = new CommonButton(15, mX + 86 + 2 + 341 + 2 + 160 + 2 + 160,  mY + 23, 160, 49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89930"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"), null);
		
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX+50-7, mY+565-19);
		prompt_SkillEffect.isLooped = true;

		Button_List.clear();
		
		m_helper = new DBHelper();

		// Joins the two tables on A.SN = B.RULER_SN_02, keeps rows whose RULER_SN_01 equals
		// MainData.Ruler and whose A.SN differs from it, and sorts them by A.SN.
		rs = m_helper.query("SELECT A.NAME AS NAME, A.COLOR AS COLOR, B.SN AS SN, B.RULER_SN_01 AS RULER_SN_01, B.RULER_SN_02 AS RULER_SN_02, B.GOOD_VALUE AS GOOD_VALUE, B.BAD_VALUE AS BAD_VALUE, B.STATUS AS STATUS FROM V1_RULER_"+GameControl.LANGUAGE_DB+" A, V1_ALLY B WHERE A.SN=B.RULER_SN_02 AND A.SN NOT IN ("+MainData.Ruler+") AND B.RULER_SN_01 = " + MainData.Ruler + " ORDER BY A.SN ASC");
		// i counts every returned row, so row i is placed rowHeight * i below rowTop. Rows past
		// the sixth therefore start below the visible window.
		int i = 0;
		// rs is checked for null on every pass, so a null result just leaves the list empty.
		while(rs!=null && rs.next()) {

			// A STATUS 1 row gets the LanguageManager entry 89930 as its fourth text and "0" as
			// its last argument. Any other STATUS gets "-" and "1". Each row is also given
			// vertical bounds running from one row above the window top to the window bottom.
			if(rs.getInt("STATUS") == 1)
			{
				Button_List.add(new ListButton10(i, mX+rowLeft, mY+rowTop + (rowHeight*i), rowWidth, rowHeight, mY+rowTop-rowHeight, mY+rowTop+(rowHeight*rowSize), ""+rs.getString("NAME"), ""+rs.getString("GOOD_VALUE"), ""+rs.getString("BAD_VALUE"), ""+LanguageManager.getInstance().get("89930"), "0", "0", ""+rs.getString("RULER_SN_02"), ""+rs.getString("COLOR"), "0"));
			}
			else
			{
				Button_List.add(new ListButton10(i, mX+rowLeft, mY+rowTop + (rowHeight*i), rowWidth, rowHeight, mY+rowTop-rowHeight, mY+rowTop+(rowHeight*rowSize), ""+rs.getString("NAME"), ""+rs.getString("GOOD_VALUE"), ""+rs.getString("BAD_VALUE"), "-", "0", "0", ""+rs.getString("RULER_SN_02"), ""+rs.getString("COLOR"), "1"));
			}
			i++;
		}
		// Thumb length is the visible fraction of the list times the track, e.g. 12 rows give 6/12
		// * 313 = 156.5. With 6 or fewer rows the ratio is at least 1, so size 0 hides the thumb.
		// With no rows, 6/0f is Infinity, which takes the same branch.
		scrollSize = (rowSize/(float)Button_List.size())*scrollHeight;
		if (scrollSize >= scrollHeight)
		{
			scrollSize = 0;
		}
		ScrollBarColor = false;
		
		// Enabled last, so Draw and Update stay idle until every field above has been set.
		mIsDraw = true;
    }
    public void Move(int aX, int aY) {
		mX = aX;
		mY = aY;
    }
	@Override
	public void Init() {
		

	}

	/**
	 * Painting order sets the layering. The top and bottom frames are drawn after the rows, so
	 * they cover rows that have scrolled outside the window. Buttons, the scrollbar, headers and
	 * text go on top.
	 */
	@Override
	public void Draw(Canvas canvas) {

		if(!mIsDraw) {
			return;
		}
	
		// The counter advances only here, so touch handling also stays blocked until Draw has been
		// called enough times.
		if(tmp_delay_inc< tmp_delay_Limit)
		{
			tmp_delay_inc++;
		}
		else
		{
			
			// Dims the whole fixed-size screen behind the popup.
			canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
			
			canvas.drawBitmap(mBitmap, mX, mY, null);
			// The blank strip starts one row above the list top, rowTop - rowHeight = 15 pixels
			// below mY.
			canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
			
			for(ListButton10 list: Button_List) {
				list.draw(canvas);
			}
			
			mButton04.draw(canvas);
			mButton05.draw(canvas);
			
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			
			mButton06.draw(canvas);
			
			// The thumb rectangle starts 26 pixels below the list top plus scrollPos and is
			// scrollSize long, so it has no height when scrollSize is 0. The two branches differ
			// only in paint, chosen while an overscrolling drag is in progress.
			if (ScrollBarColor == true && isListDrag == true)
			{
				canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos, mX+rowWidth+27+19, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar04);
				canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos, mX+rowWidth+27+19, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar06);
			}
			else
			{
				canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos, mX+rowWidth+27+19, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar03);
				canvas.drawRect(mX+rowWidth+27, mY+rowTop+26+(int)scrollPos, mX+rowWidth+27+19, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar05);
			}
			

			
			
			
			mButton11.draw(canvas);
			mButton12.draw(canvas);
			mButton13.draw(canvas);
			mButton14.draw(canvas);
			mButton15.draw(canvas);
			
			canvas.drawText(""+Str_Message, mX + mWidth/2 -20, mY+565 ,	ResourceManager.MenuString11);
			canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")", mX + 50, mY+565 ,	ResourceManager.MenuString15);
			
			// With no rows, the empty-list text is drawn near the top of the list area.
			if( Button_List.size() == 0) {
				canvas.drawText(""+ Str_Message_NA, mX+mWidth/2-20, mY+125,	ResourceManager.MenuString11);
			}

			prompt_SkillEffect.Draw(canvas);

		}
	}

	@Override
	public void Update(long elapsedTime) {
		if(!mIsDraw) {
			return;
		}
		
		prompt_SkillEffect.Update(elapsedTime);

	}

	/**
	 * Always returns true, so the popup consumes every event, including those dropped during the
	 * start-up delay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float x;
		float y;
		
		// Events are ignored until Draw has run tmp_delay_Limit times.
		if(tmp_delay_inc< tmp_delay_Limit)
		{
		}
		else
		{
			int action = event.getAction();
			int pointerIndex;
			// Masking strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
			// match whichever finger changed.
			switch(action & MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				// First finger down: every widget under it is tagged with its id and shown
				// pressed. Nothing fires until release.
				mPointerId = event.getPointerId(0);
				
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
				
				
				if(mButton01.isSelected((int)x, (int)y)){
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				if(mButton02.isSelected((int)x, (int)y)){
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}
				// A press in the list area records the drag start and also presses every row whose
				// bounds contain the point.
				if(mButton03.isSelected((int)x, (int)y)){
					mButton03.mPointerId = mPointerId;
					startControl((int)x, (int)y);
					
					for(int i = Button_List.size() - 1; i >= 0; i--)
					{
						if(Button_List.get(i).isSelected((int)x, (int)y)) {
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
			// A second finger only updates mPointerId and its coordinates. It presses nothing, so
			// later events for it find no owned widgets.
			case MotionEvent.ACTION_POINTER_DOWN:
				pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				mPointerId = event.getPointerId(pointerIndex);

				x = Utils.toFixedX((int)event.getX(pointerIndex));
				y = Utils.toFixedY((int)event.getY(pointerIndex));	
				
				break;
			case MotionEvent.ACTION_MOVE:
				
				// Each active pointer is handled. A widget follows only the pointer whose id it
				// stored, showing pressed while the pointer is over it and released when it
				// leaves.
				for (int i = 0; i < event.getPointerCount(); i++) {
					mPointerId = event.getPointerId(i);
					x = Utils.toFixedX((int)event.getX(i));
					y = Utils.toFixedY((int)event.getY(i));
					
					
					if(mButton01.mPointerId == mPointerId)
					{
						if(mButton01.isSelected((int)x, (int)y)){
							mButton01.setIsSelect(true);
						}
						else
						{
							mButton01.setIsSelect(false);
						}
					}
					if(mButton02.mPointerId == mPointerId)
					{
						if(mButton02.isSelected((int)x, (int)y)){
							mButton02.setIsSelect(true);
						}
						else
						{
							mButton02.setIsSelect(false);
						}
					}
					// Only the pointer that pressed the list area scrolls the rows.
					if(mButton03.mPointerId == mPointerId)
					{
						moveControl((int)x, (int)y);
					}
	

					for(int ii = Button_List.size() - 1; ii >= 0; ii--)
					{
						if(Button_List.get(ii).mPointerId == mPointerId) {
							if(Button_List.get(ii).isSelected((int)x, (int)y)) {
								// Once moveControl has marked a drag, the row under the finger
								// drops its pressed look, so a drag is never shown as a tap.
								if(isListDrag == false)
								{
									Button_List.get(ii).setIsSelect(true);
								}
								else
								{
									Button_List.get(ii).setIsSelect(false);
								}
							}
							else
							{
								Button_List.get(ii).setIsSelect(false);
							}
						}
					}
					
					if(mButton11.mPointerId == mPointerId)
					{
						if(mButton11.isSelected((int)x, (int)y)){
							mButton11.setIsSelect(true);
						}
						else
						{
							mButton11.setIsSelect(false);
						}
					}
					if(mButton12.mPointerId == mPointerId)
					{
						if(mButton12.isSelected((int)x, (int)y)){
							mButton12.setIsSelect(true);
						}
						else
						{
							mButton12.setIsSelect(false);
						}
					}
					if(mButton13.mPointerId == mPointerId)
					{
						if(mButton13.isSelected((int)x, (int)y)){
							mButton13.setIsSelect(true);
						}
						else
						{
							mButton13.setIsSelect(false);
						}
					}
					if(mButton14.mPointerId == mPointerId)
					{
						if(mButton14.isSelected((int)x, (int)y)){
							mButton14.setIsSelect(true);
						}
						else
						{
							mButton14.setIsSelect(false);
						}
					}
					if(mButton15.mPointerId == mPointerId)
					{
						if(mButton15.isSelected((int)x, (int)y)){
							mButton15.setIsSelect(true);
						}
						else
						{
							mButton15.setIsSelect(false);
						}
					}
					
				
				}
				break;
			// Cancel releases every widget owned by the pointer without firing any handler. The
			// list still settles through stopControl.
			case MotionEvent.ACTION_CANCEL:
				mPointerId = event.getPointerId(0);
				
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
				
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
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				for(int i = Button_List.size() - 1; i >= 0; i--)
				{
					if(Button_List.get(i).mPointerId == mPointerId) {
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
				}
				if(mButton11.mPointerId == mPointerId)
				{
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				if(mButton12.mPointerId == mPointerId)
				{
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId)
				{
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId)
				{
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId)
				{
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				break;
			case MotionEvent.ACTION_POINTER_UP:
			{
				// This case and ACTION_UP share the same body. They differ only in how the pointer
				// id and coordinates are read.
				pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
				mPointerId = event.getPointerId(pointerIndex);

				x = Utils.toFixedX((int)event.getX(pointerIndex));
				y = Utils.toFixedY((int)event.getY(pointerIndex));				
				
				if(mButton01.mPointerId == mPointerId)
				{
					// A handler fires only if the finger is still over the button it pressed.
					if(mButton01.isSelected((int)x, (int)y)){ mButton01_DOWN((int)x, (int)y); }
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId)
				{
					if(mButton02.isSelected((int)x, (int)y)){ mButton02_DOWN((int)x, (int)y); }
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId)
				{
					// stopControl runs before the rows are examined, but it leaves isListDrag
					// untouched, so the checks below still see whether this gesture was a drag.
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				
				// Set only when this release completes a tap on a row pressed by the same pointer.
				// It gates the single-choice clearing below.
				boolean isInnerList = false;
				// a tap on a row (not a drag) inside the list
				for(int i = Button_List.size() - 1; i >= 0; i--) {
					if(Button_List.get(i).mPointerId == mPointerId) {
						if(Button_List.get(i).isSelected((int)x, (int)y)) {
							if(isListDrag == false)
							{
								isInnerList = true;
							}
						}
					}
				}

				int count = 0;
				
				for(int i = Button_List.size() - 1; i >= 0; i--)
				{

					if(isListDrag == false)
					{
						// In single-choice mode, a tap clears each row's check as the loop reaches
						// it. The tapped row is cleared first and then passed to setToggle in the
						// same iteration.
						if(mMaxCnt ==1 && isInnerList ==true)
						{
							Button_List.get(i).setIsChecked(false);
						}
					}
					
					
					if(Button_List.get(i).mPointerId == mPointerId) {
						if(Button_List.get(i).isSelected((int)x, (int)y)) {
							if(isListDrag == false)
							{
								if(mMaxCnt ==1)
								{
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}
								else
								{
									// In multi-choice mode, once the limit is reached only a row
									// whose getIsChecked is true is toggled. A tap on an unchecked
									// row plays sound 2 and changes nothing. For example, with
									// mMaxCnt 3 and 3 rows checked, a tap on a fourth row is
									// refused.
									if(mCurrentCnt >= mMaxCnt)
									{
										if(Button_List.get(i).getIsChecked() == true)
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
						}
						// Every row owned by this pointer is released, whether or not it is still
						// under the finger.
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
					
					if( Button_List.get(i).getIsChecked() == true) {
						count++;
					}
				}
				
				// The count is rebuilt from the rows' checked flags on each release, not adjusted,
				// so after a release it matches them.
				mCurrentCnt = count;
				
				if(mButton11.mPointerId == mPointerId)
				{
					if(mButton11.isSelected((int)x, (int)y)){ mButton11_DOWN((int)x, (int)y); }
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				if(mButton12.mPointerId == mPointerId)
				{
					if(mButton12.isSelected((int)x, (int)y)){ mButton12_DOWN ((int)x, (int)y); }
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId)
				{
					if(mButton13.isSelected((int)x, (int)y)){ mButton13_DOWN ((int)x, (int)y); }
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId)
				{
					if(mButton14.isSelected((int)x, (int)y)){ mButton14_DOWN ((int)x, (int)y); }
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId)
				{
					if(mButton15.isSelected((int)x, (int)y)){ mButton15_DOWN ((int)x, (int)y); }
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				break;
			}
			case MotionEvent.ACTION_UP:
				// Same steps as ACTION_POINTER_UP, but the pointer comes from index 0 and the
				// coordinates from getX() and getY().
				mPointerId = event.getPointerId(0);
				
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
				
				if(mButton01.mPointerId == mPointerId)
				{
					if(mButton01.isSelected((int)x, (int)y)){ mButton01_DOWN((int)x, (int)y); }
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId)
				{
					if(mButton02.isSelected((int)x, (int)y)){ mButton02_DOWN((int)x, (int)y); }
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId)
				{
					stopControl((int)x, (int)y);
					mButton03.mPointerId = -1;
				}
				
			
				
				boolean isInnerList = false;
				// a tap on a row (not a drag) inside the list
				for(int i = Button_List.size() - 1; i >= 0; i--) {
					if(Button_List.get(i).mPointerId == mPointerId) {
						if(Button_List.get(i).isSelected((int)x, (int)y)) {
							if(isListDrag == false)
							{
								isInnerList = true;
							}
						}
					}
					
					
				}

				int count = 0;
				
				for(int i = Button_List.size() - 1; i >= 0; i--)
				{

					if(isListDrag == false)
					{
						if(mMaxCnt ==1 && isInnerList ==true)
						{
							Button_List.get(i).setIsChecked(false);
						}
					}
					
					
					if(Button_List.get(i).mPointerId == mPointerId) {
						if(Button_List.get(i).isSelected((int)x, (int)y)) {
							if(isListDrag == false)
							{
								if(mMaxCnt ==1)
								{
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}
								else
								{
									if(mCurrentCnt >= mMaxCnt)
									{
										if(Button_List.get(i).getIsChecked() == true)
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
						}
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
					
					if( Button_List.get(i).getIsChecked() == true) {
						count++;
					}
				}
				
				mCurrentCnt = count;
				
				
				if(mButton11.mPointerId == mPointerId)
				{
					if(mButton11.isSelected((int)x, (int)y)){ mButton11_DOWN((int)x, (int)y); }
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				if(mButton12.mPointerId == mPointerId)
				{
					if(mButton12.isSelected((int)x, (int)y)){ mButton12_DOWN ((int)x, (int)y); }
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				if(mButton13.mPointerId == mPointerId)
				{
					if(mButton13.isSelected((int)x, (int)y)){ mButton13_DOWN ((int)x, (int)y); }
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				if(mButton14.mPointerId == mPointerId)
				{
					if(mButton14.isSelected((int)x, (int)y)){ mButton14_DOWN ((int)x, (int)y); }
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				if(mButton15.mPointerId == mPointerId)
				{
					if(mButton15.isSelected((int)x, (int)y)){ mButton15_DOWN ((int)x, (int)y); }
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}

				break;
			}
		}
		
		return true;
	}

	/**
	 * Begins a possible drag by clearing isListDrag and recording the down point that moveControl
	 * and stopControl measure against.
	 */
	public void startControl(int x, int y) {
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
	
	/**
	 * Shifts rows only visually, through mY2. For example, down at y 200 and finger at 260:
	 * first_y - y = -60, which is below -30, so mY2 = -(-60 + 30) = 30 and every row is offset 30
	 * down. Movement within 30 either way leaves mY2 as it was.
	 */
	public void moveControl(int x, int y) {


		if(first_y - y < move_degree *-1)
		{
			isListDrag = true;
			for(int i = Button_List.size() - 1; i >= 0; i--)
			{

				Button_List.get(i).mY2 = -(first_y - y + move_degree);
			}

		}
		else if (first_y - y >= move_degree)
		{
			isListDrag = true;
			for(int i = Button_List.size() - 1; i >= 0; i--)
			{

				Button_List.get(i).mY2 = -(first_y - y - move_degree);

			}
		}

		/* Move Scrollbar */
		float aScrollHeight;
		// Maps how far row 0's drawn top lies above the window top onto the free track, scaled by
		// (scrollHeight - scrollSize) / (rowHeight * (rows - rowSize)). For example, with 12 rows,
		// a 156.5 thumb and row 0 drawn 180 above the top: 180 * 156.5 / 360 = 78.25. Values at or
		// past either end pin the thumb and set ScrollBarColor.
		if (Button_List.size() > 0)
		{
			aScrollHeight = (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize)/(rowHeight*(Button_List.size() - rowSize)));
			if (aScrollHeight <= 0)
			{
				scrollPos = 0;
				ScrollBarColor = true;
			}
			else if (aScrollHeight >= (scrollHeight - scrollSize))
			{
				scrollPos = (scrollHeight - scrollSize);
				ScrollBarColor = true;
			}
			else
			{
				scrollPos = aScrollHeight;
				ScrollBarColor = false;
			}
		}
	
	}
	
	/**
	 * Commits a drag. The dead-zone-adjusted offset is added to each row's mY through Move, mY2 is
	 * zeroed, and the list snaps back if it was pulled past an end. Movement within the dead zone
	 * only clears mY2.
	 */
	public void stopControl(int x, int y) {

		
		if(first_y - y < move_degree *-1)
		{
			float tmpY = 0;
			for(int i = Button_List.size() - 1; i >= 0; i--)
			{
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y + move_degree));
				if(i ==0)
				{
					tmpY = Button_List.get(i).mY;
				}
			}
			
			// Pulled down past the top: row 0 now lies below the window top, so every row returns
			// to its starting slot, rowTop + rowHeight * i.
			if(tmpY > mY+rowTop)
			{
				for(int i = Button_List.size() - 1; i >= 0; i--)
				{
					Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight*(i)));
				}
			}
			
		}
		else if (first_y - y >= move_degree)
		{
			float tmpY = 0;
			for(int i = Button_List.size() - 1; i >= 0; i--)
			{
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y - move_degree));

				if(i == Button_List.size()-1)
				{
					tmpY = Button_List.get(i).mY;
				}
			}
			
			// Pushed up past the end: the last row is above the bottom slot, rowTop + rowHeight *
			// 5 = 375 below mY. With fewer than six rows the list resets to the top. Otherwise the
			// last row aligns with that slot; for example, 10 rows put row i at rowTop + 60 * (i -
			// 4), so row 9 lands at 75 + 300 = 375.
			if(tmpY < mY+rowTop + (rowHeight*(rowSize-1)))
			{
				if(Button_List.size() < rowSize)
				{
					for(int i = Button_List.size() - 1; i >= 0; i--)
					{
						Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight*(i)));
					}
				}
				else
				{
					for(int i = Button_List.size() - 1; i >= 0; i--)
					{
						Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight*(i-(Button_List.size() - rowSize))));
					}
				}
			}
			

		}
		else
		{
			for(int i = Button_List.size() - 1; i >= 0; i--)
			{
				Button_List.get(i).mY2 = 0;
			}
		}
		// Clears the drag origin so the next gesture must start through startControl.
		first_x = -1;
		first_y = -1;

		/* Move Scrollbar */
		if (Button_List.size() > 0)
		{
			// Recomputed from the committed positions without clamping. mY2 is 0 by now, so only
			// mY counts.
			scrollPos = (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize)/(rowHeight*(Button_List.size() - rowSize)));
		}
		ScrollBarColor = false;
		
		/* Move Scrollbar End*/	
		
	}
	
	/**
	 * Static Timer shared by every instance. Its thread runs the tasks that clear mButton_limit.
	 */
	static public Timer tmpTimer = new Timer();
	
	/**
	 * Scans rows from the highest index down and writes each checked row's getkey01 into both
	 * MainData.Ruler_Input01 and Ruler_Input02. With several rows checked, the lowest-index one is
	 * left in place. Result 1 is reported only when the count is in range; otherwise sound 2 plays
	 * and nothing is reported.
	 */
	public void mButton01_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			
			int count = 0; 
			
			for(int i = Button_List.size() - 1; i >= 0; i--) {
				if(Button_List.get(i).getIsChecked() == true) {		
					MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
					MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
					Log.e("Error", Button_List.get(i).getkey01());
					count++;
				}
			}
			
			if(count >= mMinCnt && count <= mMaxCnt) // selection accepted
			{
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			}
			else
			{
				SoundManager.getInstance().play(2);
			}

			// Re-enables every handler after mButton_limit_time, even when the selection was
			// refused.
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	/**
	 * Reports result 2 without reading or clearing the checked rows, and leaves MainData
	 * untouched.
	 */
	public void mButton02_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2); // cancel
			
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	/**
	 * The header handlers only play a sound and take the debounce lock; they change no other
	 * state.
	 */
	public void mButton11_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	public void mButton12_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	public void mButton13_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	public void mButton14_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	public void mButton15_DOWN(int x, int y){
		
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			tmpTimer.schedule(
					new TimerTask() {
						@Override
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time);
		}
	}
	
	/**
	 * Called when this popup is another popup's parent. For proc code 1 or 2 with result 1 or 2,
	 * it removes the last entry of MainData.Popup_List if the list is not empty. Any other
	 * combination is ignored.
	 */
	@Override
	public void returnMessage(int aProc_code, int aResult) {
		if(aProc_code == 1)
		{
			if(aResult == 1)
			{
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			else if(aResult == 2)
			{
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			
		}
		else if(aProc_code == 2)
		{
			if(aResult == 1)
			{
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			else if(aResult == 2)
			{
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
			
		}
	}

	public void Destory() {
		
	}

	

}
