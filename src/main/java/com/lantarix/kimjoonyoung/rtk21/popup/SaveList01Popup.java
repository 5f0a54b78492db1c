/*
 * Shows a modal list of up to 50 save rows read from T1_FLOW and lets the user check rows, scroll
 * them by vertical drag, and confirm or cancel. Each widget stores the id of the pointer that
 * pressed it: a down event claims widgets under the finger, move events update their pressed look
 * and the drag, and an up event fires a widget's action only if the finger is still over it. A
 * drag is kept as a temporary offset in each row's mY2 by moveControl, and stopControl writes it
 * into the row positions and snaps rows back if they were pulled too far. Confirming reads the
 * checked row's SN into MainData.Temp_Input01 and pushes a dialog onto MainData.Popup_List with
 * this popup as its ReturnWindow. returnMessage then pops that dialog and, on acceptance, reports
 * code 1 to the parent; cancelling reports code 2 straight away.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton05;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SaveList01Popup implements CommonPopup, ReturnWindow {
	
	DBHelper m_helper;
    /**
     * Shared by every instance; its tasks run on the Timer's own background thread and only clear
     * mButton_limit after mButton_limit_time milliseconds.
     */
    public static Timer tmpTimer = new Timer();
    public static DecimalFormat numberFormat01 = new DecimalFormat("###,###,###,###,###");
	/**
	 * Set true only at the end of the constructor; Update and Draw return early until then.
	 */
	private boolean mIsDraw = false;	
    String text_01	=	""+LanguageManager.getInstance().get("50061");
	
	//bitmap 객체
	Bitmap mBitmap3 = ImageManager.getBG();	
	
	//Common Widget
	public ArrayList<ListButton05> Button_List = new ArrayList<ListButton05>();	
	
	/**
	 * Sent back as the caller argument of mParentWindow.returnMessage, so the parent can tell
	 * which popup answered.
	 */
	int mProc_code = 0;	
	
	DBRsBuffer rs = new DBRsBuffer();
	
	/**
	 * Value 1 or 2 selects which confirmation dialog opens and how each row's last constructor
	 * argument is set; any other value runs no query.
	 */
	public int mGubun	=	1;
	
	//Scrollbar
	boolean ScrollBarColor = false;	
	/**
	 * Pixels the scrollbar thumb can travel in; scrollSize is the thumb length and scrollPos its
	 * offset from the top, normally between 0 and scrollHeight - scrollSize.
	 */
	float scrollHeight = 313;
	float scrollSize =	0;
	float scrollPos =	0;
	
	//Rows
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	
	/**
	 * Number of rows visible at once, so the viewport spans rowSize * rowHeight = 360 px starting
	 * at mY + rowTop.
	 */
	int rowSize	=	6; 
	
	/**
	 * Inclusive range of checked rows that confirm accepts; mMaxCnt == 1 switches the list to
	 * single-choice behaviour. mCurrentCnt is recounted after every release.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	
	/**
	 * Counts Draw calls; until it reaches tmp_delay_Limit nothing is drawn and onTouchEvent
	 * swallows every event without acting.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	/**
	 * Id of the pointer in the event being handled; each widget keeps its own mPointerId, where -1
	 * means no finger holds it.
	 */
	int mPointerId = -1;
	
	/**
	 * Debounce flag written by the touch path and cleared from the timer thread, hence volatile;
	 * while true every button handler returns without acting.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;
	
	//Touch Event
	int first_x = -1;
	/**
	 * Where the current drag began; stopControl resets both to -1.
	 */
	int first_y = -1;
	
	/**
	 * Becomes true once the finger has moved more than move_degree px vertically; while true,
	 * releasing over a row does not toggle it.
	 */
	boolean isListDrag = false;
	int move_degree = 30;
	
	/**
	 * Receives returnMessage(mProc_code, 1) after the confirmation dialog is accepted and
	 * returnMessage(mProc_code, 2) on cancel.
	 */
	ReturnWindow mParentWindow;
	
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;
	
	//Button
	CommonButton mButton01, mButton02, mButton11, mButton12, mButton13;
	MenuButton mButton03, mButton04, mButton05, mButton06;
	
	/**
	 * Drawn only while this popup is the sole entry in MainData.Popup_List, so it is hidden while
	 * a confirmation dialog is on top.
	 */
	SkillEffect prompt_SkillEffect;	
	
	public SaveList01Popup(ReturnWindow parent, int proc_code, int sx, int sy, int sw, int sh, int min_cnt, int max_cnt, int data_gubun) {
		//부모윈도우		
		mParentWindow = parent;
		mProc_code = proc_code;
		mX = sx;
		mY = sy;
		mWidth = sw;
		mHeight = sh;
		// All layout below uses offsets from the constructor's sx and sy; Move changes mX and mY
		// later but does not relocate these widgets.
		mBitmap	= ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");	
		mBitmap_blank	= ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		
		mGubun	=	data_gubun;		
		mMinCnt	=	min_cnt;
		mMaxCnt	=	max_cnt;	
		
		mButton01 = new CommonButton(1, mX + 265, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, ""+LanguageManager.getInstance().get("9001"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX + 475, mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, ""+LanguageManager.getInstance().get("9002"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		// Has no images; it is the hit area over the visible rows (900 by 360 px) that starts and
		// ends list drags.
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// Scrollbar track placed just right of the rows; the thumb itself is drawn as rectangles
		// in Draw.
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 482, 49, 230, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, ""+LanguageManager.getInstance().get("50071"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_K_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_K_02.png"), null);
		mButton13 = new CommonButton(13, mX + 86 + 2 + 482, mY + 23, 342, 49, 160, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, ""+LanguageManager.getInstance().get("50072"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_L_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_L_02.png"), null);		
		
		text_01	=	""+LanguageManager.getInstance().get("50061");
		
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
		prompt_SkillEffect.isLooped = true;
		
		Button_List.clear();		
		m_helper = new DBHelper();
		
		// Only the NAME, SAVE_DATE and SN columns of the result are used when building rows.
		if(mGubun == 1) {
			rs = m_helper.query("select SN,NAME,CAPTION,SAVE_DATE,ACTIVE_FLAG,SCENARIO_SN,RULER_SN,FLOW_SN,DIFFICULT,AUTO_WAR,JOUST,EVENT,AUTO_SIM,HISTORY,SAVE_YEAR,SAVE_MONTH,SAVE_TURN,SAVE_CITY_SN,SAVE_RULER_SN,TURN from T1_FLOW order by SN ASC limit 50");			
		} else if(mGubun == 2) {
			rs = m_helper.query("select SN,NAME,CAPTION,SAVE_DATE,ACTIVE_FLAG,SCENARIO_SN,RULER_SN,FLOW_SN,DIFFICULT,AUTO_WAR,JOUST,EVENT,AUTO_SIM,HISTORY,SAVE_YEAR,SAVE_MONTH,SAVE_TURN,SAVE_CITY_SN,SAVE_RULER_SN,TURN from T1_FLOW order by SN ASC limit 50");
		}
		
		
		int k = 0;
		// Row k is placed at mY + rowTop + rowHeight * k, e.g. k = 2 gives mY + 195; each row also
		// gets the fixed bounds mY + 15 and mY + 435 and keeps SN as its key string.
		while (rs != null && rs.next()) {			
			if(mGubun == 1) {
				Button_List.add(new ListButton05(k, mX + rowLeft, mY + rowTop + (rowHeight * k), rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + (rowHeight * rowSize), 
				"" + rs.getString("NAME"), "" + rs.getString("SAVE_DATE"), "", "", "", "", "" + rs.getString("SN"), "0"));
			} else if(mGubun == 2) {				
				// In mode 2 a row whose NAME is exactly "-" gets "1" as its last argument instead
				// of "0".
				String checkString = "0";
				if("-".equals(rs.getString("NAME"))) {
					checkString = "1";
				}
				
				Button_List.add(new ListButton05(k, mX + rowLeft, mY + rowTop + (rowHeight * k), rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + (rowHeight * rowSize), 
				"" + rs.getString("NAME"), "" + rs.getString("SAVE_DATE"), "", "", "", "", "" + rs.getString("SN"), checkString));
			}
			k++;
		}
		
		// Thumb length is the visible fraction of the list times the track: 12 rows give 6 / 12 *
		// 313 = 156.5. With 6 rows or fewer the ratio is at least 1 and no thumb is shown; with 0
		// rows the float division yields Infinity, which also takes the first branch.
		if(((float) rowSize / (float) Button_List.size()) * scrollHeight >= scrollHeight) 
			scrollSize = 0;
		else 
			scrollSize = ((float) rowSize / (float) Button_List.size()) * scrollHeight;
		
		ScrollBarColor = false;
		
		mIsDraw	=	true;
	}
	
	/**
	 * Empty; all setup happens in the constructor.
	 */
	@Override
	public void Init() {
	}	
	
	/**
	 * Only the stored origin changes; buttons, rows and the sprite keep the coordinates they were
	 * built with.
	 */
	public void Move(int x, int y) {
		mX = x;
		mY = y;		
	}	
	
	@Override
	public void Update(long elapsedTime) {
		
		if(!mIsDraw)
			return;
		
		prompt_SkillEffect.Update(elapsedTime);
			
	}
	
	@Override
	public void Draw(Canvas canvas) {		
		
		if(!mIsDraw)
			return;
	
		// Skips the first tmp_delay_Limit frames entirely, matching the touch lock in
		// onTouchEvent.
		if(tmp_delay_inc < tmp_delay_Limit) {
			tmp_delay_inc++;
		} else {
		
			// Dims the whole screen behind the popup.
			canvas.drawRect(0,0,GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
        
			canvas.drawBitmap(mBitmap, mX, mY, null);
			canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
			
			// Rows are drawn before the top and bottom frames, which cover mY to mY + 77 and mY +
			// 435 downwards, so frames overlap rows scrolled beyond the viewport.
			for(ListButton05 evn : Button_List) {	
				evn.draw(canvas);
			}
			
			mButton04.draw(canvas);
			mButton05.draw(canvas);
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			
			mButton06.draw(canvas);
			// The thumb runs from mY + rowTop + 26 + scrollPos for scrollSize px; the alternate
			// paint pair is used only while dragging with the thumb clamped at an end.
			if(ScrollBarColor && isListDrag) {
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar04);	
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar06);	
			} else {
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar03);
				canvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar05);
			}			
			
			mButton11.draw(canvas);
			mButton12.draw(canvas);
			mButton13.draw(canvas);			
			
			canvas.drawText(text_01, mX + (mWidth / 2) - 20, mY + 565, ResourceManager.MenuString11);	
			
			// The prompt sprite is hidden whenever another popup, such as the confirmation dialog,
			// is stacked above.
			if(MainData.Popup_List.size() < 2) 
				prompt_SkillEffect.Draw(canvas);	
			
		}
		
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if(tmp_delay_inc < tmp_delay_Limit)
			return true;
		
		// A first finger claims every widget under it; the list area also records the drag start
		// and marks the row under the finger as pressed.
		if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
			mPointerId = event.getPointerId(0);
			float screen_x = Utils.toFixedX((int)event.getX());
			float screen_y = Utils.toFixedY((int)event.getY());		
			
			if(mButton01.isSelected((int)screen_x, (int)screen_y)) {
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
			
			if(mButton02.isSelected((int)screen_x, (int)screen_y)) {
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);				
			}
			
			if(mButton03.isSelected((int)screen_x, (int)screen_y)) {
				mButton03.mPointerId = mPointerId;
				startControl((int)screen_x, (int)screen_y);
				
				for(int i = (Button_List.size() - 1); i >= 0; i--) {
					if(Button_List.get(i).isSelected((int)screen_x, (int)screen_y)) {
						Button_List.get(i).mPointerId = mPointerId;
						Button_List.get(i).setIsSelect(true);	
					}		
				}								
			}
			
			if(mButton11.isSelected((int)screen_x, (int)screen_y)) {
				mButton11.mPointerId = mPointerId;
				mButton11.setIsSelect(true);
			}
			
			if(mButton12.isSelected((int)screen_x, (int)screen_y)) {
				mButton12.mPointerId = mPointerId;
				mButton12.setIsSelect(true);
			}
			
			if(mButton13.isSelected((int)screen_x, (int)screen_y)) {
				mButton13.mPointerId = mPointerId;
				mButton13.setIsSelect(true);				
			}
			
		} 
		else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {	
			
			// The lifted pointer's index is taken from the action bits; this branch then mirrors
			// the ACTION_UP handling for that pointer.
			int tmp_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId(tmp_index);
			float screen_x = Utils.toFixedX((int)event.getX(tmp_index));
			float screen_y = Utils.toFixedY((int)event.getY(tmp_index));	
			
			// The action fires only when released inside the button; its pressed state and pointer
			// claim are cleared either way.
			if(mButton01.mPointerId == mPointerId) {
				if(mButton01.isSelected((int)screen_x, (int)screen_y)) {
					mButton01_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId) {
				if(mButton02.isSelected((int)screen_x, (int)screen_y)) {
					mButton02_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;				
			}
			
			// Commits or discards the drag offset started by this pointer on the list area.
			if(mButton03.mPointerId == mPointerId) {
				stopControl((int)screen_x, (int)screen_y);
				
				mButton03.mPointerId = -1;
			}
			
			// True when this release is a tap, not a drag, ending on a row this pointer pressed;
			// it enables the single-choice clearing below.
			boolean tmp_nodrag = false;
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				if(Button_List.get(i).mPointerId == mPointerId) {
					if(Button_List.get(i).isSelected((int)screen_x, (int)screen_y)) {
						if(!isListDrag)
							tmp_nodrag = true;
					}
				}
			}
			
			// the limit check below uses the count from before this release
			int tmp_count = 0;
			
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				// In single-choice mode every row is unchecked, and the tapped row is then toggled
				// in the same iteration, so it ends up checked even if it was checked before.
				if(!isListDrag && mMaxCnt == 1 && tmp_nodrag) {
					Button_List.get(i).setIsChecked(false);
				}
				
				if(Button_List.get(i).mPointerId == mPointerId) {
					if(Button_List.get(i).isSelected((int)screen_x, (int)screen_y)) {
						
						if(!isListDrag) {
							if(mMaxCnt == 1) {
								SoundManager.getInstance().play(1101);
								Button_List.get(i).setToggle();
							} else {
								// At the limit only already checked rows may toggle; e.g. with
								// mMaxCnt 3 and 3 rows checked, tapping an unchecked row plays
								// sound 2 and changes nothing.
								if(mCurrentCnt >= mMaxCnt) {
									if(Button_List.get(i).getIsChecked()) {
										SoundManager.getInstance().play(1101);
										Button_List.get(i).setToggle();
									} else {
										SoundManager.getInstance().play(2);
									}
								} else {
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}
							}
						}
						
					}
					
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}
				
				// Counts checks after this row's toggle, so the new total reflects the tap.
				if(Button_List.get(i).getIsChecked()) {
					tmp_count++;
				}
			}
			
			mCurrentCnt = tmp_count;
			
			if(mButton11.mPointerId == mPointerId) {
				if(mButton11.isSelected((int)screen_x, (int)screen_y)) {
					mButton11_DOWN((int)screen_x, (int)screen_y);	
				}
				
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId) {
				if(mButton12.isSelected((int)screen_x, (int)screen_y)) {
					mButton12_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId) {
				if(mButton13.isSelected((int)screen_x, (int)screen_y)) {
					mButton13_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;				
			}
			
		}
		else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {	
			
			// An extra finger only updates mPointerId; the converted coordinates are discarded, so
			// it claims no widget.
			int tmp_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId(tmp_index);
			Utils.toFixedX((int)event.getX(tmp_index));
			Utils.toFixedY((int)event.getY(tmp_index));
			
		}
		else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {	
			// The last finger lifting; handled the same way as ACTION_POINTER_UP for pointer index
			// 0.
			mPointerId = event.getPointerId(0);
			float screen_x = Utils.toFixedX((int)event.getX());
			float screen_y = Utils.toFixedY((int)event.getY());
			
			if(mButton01.mPointerId == mPointerId) {
				if(mButton01.isSelected((int)screen_x, (int)screen_y)) {
					mButton01_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId) {
				if(mButton02.isSelected((int)screen_x, (int)screen_y)) {
					mButton02_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;				
			}
			
			if(mButton03.mPointerId == mPointerId) {
				stopControl((int)screen_x, (int)screen_y);
				
				mButton03.mPointerId = -1;
			}
			
			boolean tmp_nodrag = false;
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				if(Button_List.get(i).mPointerId == mPointerId) {
					if(Button_List.get(i).isSelected((int)screen_x, (int)screen_y)) {
						if(!isListDrag)
							tmp_nodrag = true;
					}
				}
			}
			
			// the limit check below uses the count from before this release
			int tmp_count = 0;
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				if(!isListDrag && mMaxCnt == 1 && tmp_nodrag) {					
					Button_List.get(i).setIsChecked(false);
				}				
				
				if(Button_List.get(i).mPointerId == mPointerId) {
					if(Button_List.get(i).isSelected((int)screen_x, (int)screen_y)) {						
						if(!isListDrag) {
							if(mMaxCnt == 1) {								
								SoundManager.getInstance().play(1101);
								Button_List.get(i).setToggle();
							} else {
								if(mCurrentCnt >= mMaxCnt) {
									if(Button_List.get(i).getIsChecked()) {
										SoundManager.getInstance().play(1101);
										Button_List.get(i).setToggle();
									} else {
										SoundManager.getInstance().play(2);
									}
								} else {
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}
							}
						}
						
					}
					
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}
				
				if(Button_List.get(i).getIsChecked()) {
					tmp_count++;
				}
			}
			
			mCurrentCnt = tmp_count;
			
			if(mButton11.mPointerId == mPointerId) {
				if(mButton11.isSelected((int)screen_x, (int)screen_y)) {
					mButton11_DOWN((int)screen_x, (int)screen_y);	
				}
				
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId) {
				if(mButton12.isSelected((int)screen_x, (int)screen_y)) {
					mButton12_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId) {
				if(mButton13.isSelected((int)screen_x, (int)screen_y)) {
					mButton13_DOWN((int)screen_x, (int)screen_y);
				}
				
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;				
			}						
			
		}
		else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {							
			// Every active pointer is processed, since each widget reacts only to the pointer id
			// it stored on press.
			for(int i = 0; i < event.getPointerCount(); i++) {
				mPointerId = event.getPointerId(i);
				float screen_x = Utils.toFixedX((int)event.getX(i));
				float screen_y = Utils.toFixedY((int)event.getY(i));				
				
				if(mButton01.mPointerId == mPointerId) {
					if(mButton01.isSelected((int)screen_x, (int)screen_y)) {
						mButton01.setIsSelect(true);
					} else {						
						mButton01.setIsSelect(false);
					}				
				}
				
				if(mButton02.mPointerId == mPointerId) {
					if(mButton02.isSelected((int)screen_x, (int)screen_y)) { 
						mButton02.setIsSelect(true);
					} else { 
						mButton02.setIsSelect(false);
					}				
				}
				
				if(mButton03.mPointerId == mPointerId) {					
					moveControl((int)screen_x, (int)screen_y);				
				}
				
				for(int j = (Button_List.size() - 1); j >= 0; j--) {
					if(Button_List.get(j).mPointerId == mPointerId) {
						if(Button_List.get(j).isSelected((int)screen_x, (int)screen_y)) {
							// Once a drag has begun the held row loses its pressed look even while
							// under the finger.
							if(!isListDrag)
								Button_List.get(j).setIsSelect(true);
							else
								Button_List.get(j).setIsSelect(false);
						} else {
							Button_List.get(j).setIsSelect(false);
						}
					}					
				}
				
				if(mButton11.mPointerId == mPointerId) {
					if(mButton11.isSelected((int)screen_x, (int)screen_y)) { 
						mButton11.setIsSelect(true);
					} else { 
						mButton11.setIsSelect(false);
					}				
				}
				
				if(mButton12.mPointerId == mPointerId) {
					if(mButton12.isSelected((int)screen_x, (int)screen_y)) { 
						mButton12.setIsSelect(true);
					} else { 
						mButton12.setIsSelect(false);
					}				
				}
				
				if(mButton13.mPointerId == mPointerId) {
					if(mButton13.isSelected((int)screen_x, (int)screen_y)) { 
						mButton13.setIsSelect(true);
					} else { 
						mButton13.setIsSelect(false);
					}				
				}
				
			}
		}	
		else if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
			// Releases every claim held by this pointer without firing any action; the list drag
			// is still committed by stopControl.
			mPointerId = event.getPointerId(0);
			float screen_x = Utils.toFixedX((int)event.getX());
			float screen_y = Utils.toFixedY((int)event.getY());
			
			if(mButton01.mPointerId == mPointerId) {
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId) {
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId) {
				stopControl((int)screen_x, (int)screen_y);
				
				mButton03.mPointerId = -1;
			}
			
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				if(Button_List.get(i).mPointerId == mPointerId) {
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}
			}
			
			if(mButton11.mPointerId == mPointerId) {
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId) {
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId) {
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
		}
		return true;
		
	}	
	
	/**
	 * Clears the drag flag so that a new press starts as a tap until it moves past move_degree.
	 */
	public void startControl(int x, int y) {
		isListDrag = false;
		
		first_x = x;
		first_y = y;		
	}	
	
	/**
	 * dy = first_y - y is positive when the finger moves up. Past the 30 px dead zone the excess
	 * becomes each row's mY2: moving down 50 px gives mY2 = -(-50 + 30) = 20, moving up 50 px
	 * gives mY2 = -20.
	 */
	public void moveControl(int x, int y) {
		
		if(first_y - y < (move_degree * -1)) {
			isListDrag = true;
			
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				Button_List.get(i).mY2 = -(first_y - y + move_degree);				
			}
		} else if(first_y - y >= (move_degree)) {
			isListDrag = true;
			
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				Button_List.get(i).mY2 = -(first_y - y - move_degree);				
			}
		}
		
		if(Button_List.size() > 0) {
			// Thumb position is how far row 0 sits above the viewport top, scaled by thumb travel
			// over overflow height; with 12 rows, 180 px scrolled gives 180 * 156.5 / 360 = 78.25.
			float tmp_value = ((float)(mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2)));
			tmp_value = tmp_value * ((scrollHeight - scrollSize) / (float)((Button_List.size() - rowSize) * rowHeight));
			
			// Clamps to the ends of the track and flags the clamp so Draw uses the alternate thumb
			// colours.
			if(tmp_value <= 0) {
				scrollPos = 0;
				
				ScrollBarColor	=	true;
			} else if(tmp_value >= scrollHeight - scrollSize) {
				scrollPos = scrollHeight - scrollSize;
				
				ScrollBarColor	=	true;
			} else {
				scrollPos = tmp_value;
				
				ScrollBarColor	=	false;
			}
		}
	}	
	
	/**
	 * Writes the dead-zone-adjusted drag into each row's mY via Move and resets mY2, then snaps
	 * rows back into range. The same 30 px subtraction as moveControl keeps the final position
	 * equal to the one last drawn.
	 */
	public void stopControl(int x, int y) {		
		
		if(first_y - y < (move_degree * -1)) {
			int st_y = 0;
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y + move_degree));
				
				if(i == 0) {
					st_y = Button_List.get(i).mY;	
				}
			}
			
			// Pulled down past the top: rows return to their initial slots, row i at mY + rowTop +
			// rowHeight * i.
			if(st_y > mY + rowTop) {				
				for(int i = (Button_List.size() - 1); i >= 0; i--) {
					Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
				}
			}			
		} else if(first_y - y >= (move_degree)) {
			int end_y = 0;
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y - move_degree));
				
				if(i == Button_List.size() - 1) {
					end_y = Button_List.get(i).mY;
				}
			}	
			
			// Pushed up so the last row sits above the bottom slot (mY + 375): a short list
			// returns to the top, a longer one is aligned so its last row fills the bottom slot;
			// with 10 rows, row i goes to mY + 75 + 60 * (i - 4).
			if(end_y < mY + rowTop + (rowHeight * (rowSize - 1))) {
				if(Button_List.size() < rowSize) {
					for(int i = (Button_List.size() - 1); i >= 0; i--) {
						Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop + (rowHeight * i));
					}			
				} else {
					for(int i = (Button_List.size() - 1); i >= 0; i--) {				
						Button_List.get(i).Move(Button_List.get(i).mX, mY + rowTop +  (rowHeight * (i - (Button_List.size() - rowSize))));
					}
				}
			}
		} else {
			// A move within the dead zone is treated as a tap and any leftover offset is dropped.
			for(int i = (Button_List.size() - 1); i >= 0; i--) {
				Button_List.get(i).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;	

		if(Button_List.size() > 0) {
			// Recomputes the thumb from the committed positions with the same formula as
			// moveControl, here without clamping.
			scrollPos = ((float)(mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2)));
			scrollPos = scrollPos * ((scrollHeight - scrollSize) / (float)((Button_List.size() - rowSize) * rowHeight));
		}
		
		ScrollBarColor = false;
	}
	
	/**
	 * Writes each checked row's key into MainData.Temp_Input01; the loop runs from the last row
	 * down, so with several checked rows the lowest-index one is kept. Every mGubun branch parses
	 * the same key.
	 */
	public void mButton01_DOWN(int x, int y) {		
		
		if(!mButton_limit) {
			mButton_limit = true;					
				
				int tmp_count = 0;
				for(int i = (Button_List.size() - 1); i >= 0; i--) {
					if(Button_List.get(i).getIsChecked()) {
						
						if(mGubun == 1) {
							MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
						} else if(mGubun == 2) {
							MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
						} else {
							MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
						}					
						
						tmp_count++;
					}
				}
				
				// A count outside mMinCnt..mMaxCnt only plays sound 2; otherwise a dialog is
				// pushed whose answer comes back through returnMessage under caller id 1 or -1.
				if(tmp_count < mMinCnt || tmp_count > mMaxCnt) {
					SoundManager.getInstance().play(2);				
				} else {
					SoundManager.getInstance().play(1101);
					
					if(mGubun == 1) {
						// With this GameControl flag set, mode 1 opens the dialog that can confirm
						// (caller 1); otherwise it opens the dialog with caller -1, which
						// returnMessage only closes.
						if(GameControl.IS_PAY_SERVICE_03) {
							MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50081"), ""+LanguageManager.getInstance().get("50082")));	
						} else {
							MainData.Popup_List.add(new Message02Popup(this, -1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50091"), ""+LanguageManager.getInstance().get("50092")));	
						}
					} else if(mGubun == 2) {
						MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), ""+LanguageManager.getInstance().get("50101"), ""+LanguageManager.getInstance().get("50102")));	
					}					
				}
				
			// Re-enables the buttons after mButton_limit_time (50 ms); taps in that window are
			// ignored.
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	/**
	 * Cancel reports code 2 to the parent immediately, without a dialog or a check of the
	 * selection.
	 */
	public void mButton02_DOWN(int x, int y) {		
		
		if(!mButton_limit) {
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
	 * The column header buttons only play a sound and share the same debounce.
	 */
	public void mButton11_DOWN(int x, int y) {		
		
		if(!mButton_limit) {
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
	
	public void mButton12_DOWN(int x, int y) {		
		
		if(!mButton_limit) {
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
	
	public void mButton13_DOWN(int x, int y) {		
		
		if(!mButton_limit) {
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
	 * caller is the id given to the dialog created in mButton01_DOWN. Every handled case pops the
	 * top of MainData.Popup_List, which is that dialog; only caller 1 with code 1 also reports
	 * acceptance to the parent. Other caller or code values do nothing.
	 */
	@Override
	public void returnMessage(int caller, int code) {
		if(caller == 1) {
			 if(code == 1) {
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				
				mParentWindow.returnMessage(mProc_code, 1);
			} else if(code == 2) {			
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		} else if(caller == 2) {
			 if(code == 1) {
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			} else if(code == 2) {			
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		} else if(caller == -1) {
			if(code == 1) {
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			} else if(code == 2) {
				if(MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}
		
	}
	
	public void Destory() {
	}
}
