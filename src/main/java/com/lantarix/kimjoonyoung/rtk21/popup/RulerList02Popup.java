/*
 * Shows a modal list of the rulers stored for the current scenario, lets the player check rows
 * within a minimum and maximum count, and reports confirm or cancel to the parent window. The
 * constructor reads the rows from S1_RULER into ListButton02 widgets, and Draw paints them under
 * fixed top and bottom frames after a short frame delay. onTouchEvent gives each pointer id to the
 * widget it pressed. startControl, moveControl and stopControl turn vertical drags on the list
 * area into row offsets and a scrollbar thumb position. The confirm handler copies the checked
 * row's key into ScenarioData.Temp_Input02 and calls the parent's returnMessage with 1, while
 * cancel sends 2. A static Timer clears a shared flag 50 ms after any handler runs.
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
import com.lantarix.kimjoonyoung.rtk21.scenario.ScenarioData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CommonPopup for drawing, updating and input, and ReturnWindow so that popups opened
 * from this one can report back through returnMessage.
 */
public class RulerList02Popup implements CommonPopup, ReturnWindow{

	/**
	 * Stays false until the constructor has built every row, so Draw and Update do nothing while
	 * it is false.
	 */
	private boolean mIsDraw = false;
	public int mX, mY, mWidth, mHeight;
	
	/**
	 * mBitmap is the popup base; mBitmap_blank is drawn as a strip one row height above the list
	 * top.
	 */
	private Bitmap mBitmap, mBitmap_blank;
	Bitmap mBitmap3 = ImageManager.getBG();
	
	CommonButton mButton01, mButton02;		//메뉴 버튼
	MenuButton mButton03, mButton04, mButton05 ,mButton06;
	CommonButton mButton11, mButton12, mButton13, mButton14, mButton15, mButton16;		//컬럼 버튼
	CommonButton mButton17, mButton18;
	
	/**
	 * One widget per database row, in query order (ascending sn), so a row's index matches its
	 * starting slot.
	 */
	public ArrayList<ListButton02> Button_List = new ArrayList<ListButton02>();

	ReturnWindow mParentWindow;
	/**
	 * Echoed back as the first argument of the parent's returnMessage, which lets the parent tell
	 * this popup's result apart from other popups.
	 */
	int mProc_code = 0;

	DBRsBuffer rs = new DBRsBuffer();
	DBHelper m_helper;
	
	public int mGubun = 1;
	
	/**
	 * Set to true by moveControl when the thumb is clamped at either end of the track. Draw uses
	 * the alternate paints only while a drag is also in progress.
	 */
	boolean ScrollBarColor = false;
	
	/**
	 * scrollHeight is the track length in pixels. scrollSize is the thumb length, which is 0 when
	 * every row fits. scrollPos is the thumb's offset from the top of the track.
	 */
	float scrollHeight = 313;
	float scrollSize = 0;
	float scrollPos = 0;
	
	/**
	 * List geometry relative to the popup origin: six slots of 60 px give a visible band 360 px
	 * tall starting 75 px below the top.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;
	/**
	 * Confirm accepts only when the number of checked rows lies in mMinCnt..mMaxCnt. mCurrentCnt
	 * is recounted after every release on the list and shown as (current/max).
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	String Str_Message = "군주를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";

	SkillEffect prompt_SkillEffect;
	
	/**
	 * Static, so every instance schedules its debounce tasks on the same timer thread.
	 */
	public static Timer tmpTimer = new Timer();
	/**
	 * Draw counts its first five calls without painting anything, and onTouchEvent consumes every
	 * event until that count is reached.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	
	/**
	 * Id of the pointer being handled at the moment. Each widget keeps its own mPointerId to
	 * record which finger pressed it, with -1 meaning it is free.
	 */
	int mPointerId = -1;
	
	/**
	 * Volatile because the TimerTask clears it on the timer thread. One flag guards every handler,
	 * so any button press blocks all the others for mButton_limit_time ms.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;

	/**
	 * Y position where the current list drag started; both fields go back to -1 when the drag
	 * ends.
	 */
	int first_x = -1;
	int first_y = -1;
	
	/**
	 * Becomes true once the finger has moved more than move_degree pixels vertically. While it is
	 * true, releasing the finger over a row does not toggle that row.
	 */
	boolean isListDrag = false;
	int move_degree = 30;

	public RulerList02Popup(ReturnWindow pParentWindow, int pProc_code, int pX, int pY, int pWidth, int pHeight, int p_min, int p_max, int gubun, String message) {
	
		//초기화
		mParentWindow = pParentWindow;
		mProc_code = pProc_code;
		this.mX =  pX;
		this.mY =  pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		
		mGubun = gubun;
		mMinCnt = p_min;
		mMaxCnt = p_max;
		
		Str_Message = message;
	
		// The message shown when the list is empty is replaced by localized text, so the literal
		// in the field declaration is never displayed.
		Str_Message_NA = LanguageManager.getInstance().get("89944");

		
		
		//선택, 취소 버튼
		mButton01 = new CommonButton(1, this.mX + 265, this.mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9001"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, this.mX + 475, this.mY + 437, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9002"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		//각종 노드
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX + 0, mY + 435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// The scrollbar track sits just right of the rows. Draw places the thumb at a fixed inset
		// inside it (x +27..+46, y +26).
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		
		//타이틀 버튼
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54, 49, 0, 0, null, null, null, null, 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 251, 49, 125, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89927"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		mButton18 = new CommonButton(18, mX + 335, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89929"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton13 = new CommonButton(13, mX + 427, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89928"), 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton14 = new CommonButton(14, mX + 519, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton15 = new CommonButton(15, mX + 611, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton16 = new CommonButton(16, mX + 703, mY + 23, 90, 49, 45, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton17 = new CommonButton(17, mX + 795, mY + 23, 117, 49, 58, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, "", 0, 0, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);


		// Looping sprite positioned near the selection counter text. Update advances it and Draw
		// paints it last, above everything else.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565 - 19);
		prompt_SkillEffect.isLooped = true;
			

		String strQuery_key01 = "sn";
		
		
		Button_List.clear();
		m_helper = new DBHelper();
		
		
		
		// GameControl.LANGUAGE_DB selects which name column to read. Any code other than the five
		// listed keeps NAME.
		String tmp_NAME = "NAME";
		if("01".equals(GameControl.LANGUAGE_DB)){
			tmp_NAME = "NAME";
		}else if("02".equals(GameControl.LANGUAGE_DB)){
			tmp_NAME = "NAME_EN";
		}else if("03".equals( GameControl.LANGUAGE_DB)){
			tmp_NAME = "NAME_CN";
		}else if("04".equals( GameControl.LANGUAGE_DB)){
			tmp_NAME = "NAME_TW";
		}else if("05".equals( GameControl.LANGUAGE_DB)){
			tmp_NAME = "NAME_JP";
		}
		
		
		
		
		
		// Selects the key, the localized name as "name", three constant zero columns and COLOR for
		// the scenario in ScenarioData.Temp_Input01. That value is joined into the SQL text
		// directly.
		rs = m_helper.query("select "+strQuery_key01+" as sn, "+tmp_NAME+" as name, 0 as int, 0 as war, 0 as chr, COLOR from S1_RULER WHERE SCENARIO_SN = "+ScenarioData.Temp_Input01+" order by sn asc" );
		
		
		int man_cnt = 0;
		// A null result set skips the loop, which leaves the list empty so that Draw shows the
		// no-data message.
		while (rs != null && rs.next()) {
			
			// Rows are stacked one slot apart from the list top. For example, index 6 starts at
			// mY+75+360, just below the visible band. The two bounds passed in run from one row
			// above the list top to the list bottom. Concatenating with "" turns a null column
			// into the text "null".
			ListButton02 result = new ListButton02(man_cnt, mX + rowLeft, mY + rowTop + man_cnt * rowHeight, rowWidth, rowHeight, 
					(mY + rowTop) - rowHeight, (mY + rowTop) + rowHeight * rowSize, 
					rs.getString("NAME")+"", "0", "0", "0", "0", "0", rs.getString("SN")+"", rs.getString("COLOR")+"", "0");
			
			
			Button_List.add(result);
			man_cnt += 1;
		}
		
		
		// The thumb length is the visible fraction of the rows times the track. With 12 rows it is
		// 6/12 × 313 = 156.5. With 6 or fewer rows the fraction is at least 1 and the length is 0.
		// With no rows the float division gives Infinity, which also leads to 0.
		if(((float)rowSize / (float)Button_List.size()) * scrollHeight >= scrollHeight){
			scrollSize = 0;
		}else{
			scrollSize = ((float)rowSize / (float)Button_List.size()) * scrollHeight;
		}
		ScrollBarColor = false;
		mIsDraw = true;
	}

	/**
	 * Only the popup origin changes; the buttons and rows keep the coordinates computed in the
	 * constructor.
	 */
	public void Move(int pX, int pY) {
		mX = pX;
		mY = pY;
	}
	
	@Override
	public void Init() {
	}

	@Override
	public void Draw(Canvas pCanvas) {

		if(!mIsDraw) return;
		
		// Skips painting for the first tmp_delay_Limit frames; the counter stops growing once it
		// reaches the limit.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc += 1;
			return;
		}
		
		// Dims the whole fixed-size screen behind the popup.
		pCanvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);	//100% 스크린 가리기
		
		pCanvas.drawBitmap(mBitmap, mX, mY, null);		//팝업 베이스
		pCanvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);		//주장 블랭크
		
		// Rows are drawn before the top and bottom frames, so the frames cover any row that has
		// scrolled outside the visible band.
		for(ListButton02 result : Button_List){
			result.draw(pCanvas);
		}
		
		
		mButton04.draw(pCanvas);
		mButton05.draw(pCanvas);
		
		mButton01.draw(pCanvas);
		mButton02.draw(pCanvas);
		
	
		mButton06.draw(pCanvas);		//스크롤 달린 바
		
		//스크롤 바
		if(ScrollBarColor && isListDrag){
			pCanvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar04);
			pCanvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar06);
		}else{
			pCanvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar03);
			pCanvas.drawRect(mX + rowWidth + 27, mY + rowTop + 26 + (int)scrollPos, mX + rowWidth + 46, mY + rowTop + 26 + (int)scrollSize + (int)scrollPos, ResourceManager.ScrollBar05);
		}
		
		mButton11.draw(pCanvas);
		mButton12.draw(pCanvas);
		mButton18.draw(pCanvas);
		mButton13.draw(pCanvas);
		mButton14.draw(pCanvas);
		mButton15.draw(pCanvas);
		mButton16.draw(pCanvas);
		mButton17.draw(pCanvas);
		
		
		pCanvas.drawText(Str_Message + "", mX + (int)(mWidth / 2) - 20, mY + 565, ResourceManager.MenuString11);
		// Shows how many rows are checked out of the maximum; mCurrentCnt only changes when a
		// finger is released on the list.
		pCanvas.drawText("(" + mCurrentCnt +"/" + mMaxCnt + ")", mX + 50, mY + 565, ResourceManager.MenuString15);
		
		
		if(Button_List.size() == 0){
			pCanvas.drawText(Str_Message_NA + "", mX + (int)(mWidth / 2) - 20, mY + 125, ResourceManager.MenuString11);
		}
		
		prompt_SkillEffect.Draw(pCanvas);
		
	}
	
	@Override
	public void Update(long pDeltaTime) {
		// Advances only the prompt animation. Scrolling and selection change in the touch
		// handlers, not here.
		if(!mIsDraw) return;
		
		prompt_SkillEffect.Update(pDeltaTime);
		
		
	}
	
	
	

	@Override
	public boolean onTouchEvent(MotionEvent event){

		if (tmp_delay_inc < tmp_delay_Limit) return true;
		
		float fX = 0;
		float fY = 0;
		// Masking removes the pointer index bits, so the switch compares plain action codes.
		int action_mask = event.getAction() & MotionEvent.ACTION_MASK;
		
		switch(action_mask){
		
			case MotionEvent.ACTION_DOWN:			//멀티터치의 첫번째 터치가 눌린경우
			{
				// The first finger claims every widget it lands on by writing its id into that
				// widget, and later events only affect widgets holding a matching id.
				mPointerId = event.getPointerId(0);
				fX = Utils.toFixedX((int)event.getX(0));
				fY = Utils.toFixedY((int)event.getY(0));
				
				if(mButton01.isSelected((int)fX, (int)fY) == true){
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				if(mButton02.isSelected((int)fX, (int)fY) == true){
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}
				// A press inside the list area resets drag state through startControl and
				// highlights the row under the finger so that a tap can be recognized on release.
				if(mButton03.isSelected((int)fX, (int)fY) == true){
					mButton03.mPointerId = mPointerId;
					startControl((int)fX, (int)fY);
					//만약에 list를 클릭했을 시 list 셀렉 값 고정
					for(int m =  0; m < Button_List.size(); m++){	//listbutton 
					
						if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
							Button_List.get(m).mPointerId = mPointerId;
							Button_List.get(m).setIsSelect(true);
						}
					}
					
				}
				
				if(mButton11.isSelected((int)fX, (int)fY) == true){
					mButton11.mPointerId = mPointerId;
					mButton11.setIsSelect(true);
				}
				if(mButton12.isSelected((int)fX, (int)fY) == true){
					mButton12.mPointerId = mPointerId;
					mButton12.setIsSelect(true);
				}
				
				if(mButton13.isSelected((int)fX, (int)fY) == true){
					mButton13.mPointerId = mPointerId;
					mButton13.setIsSelect(true);
				}
				
				if(mButton14.isSelected((int)fX, (int)fY) == true){
					mButton14.mPointerId = mPointerId;
					mButton14.setIsSelect(true);
				}
				
				if(mButton15.isSelected((int)fX, (int)fY) == true){
					mButton15.mPointerId = mPointerId;
					mButton15.setIsSelect(true);
				}
				
				if(mButton16.isSelected((int)fX, (int)fY) == true){
					mButton16.mPointerId = mPointerId;
					mButton16.setIsSelect(true);
				}
				
				if(mButton17.isSelected((int)fX, (int)fY) == true){
					mButton17.mPointerId = mPointerId;
					mButton17.setIsSelect(true);
				}
				
			}
			break;
	
			//터치가 안된 멀티터치를 누르는 포인트가 생긴 경우
			case MotionEvent.ACTION_POINTER_DOWN:	
			{
				// A second finger only records its id and position and claims no widget, so the
				// buttons react only to the finger that pressed them.
				int pointer_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = event.getPointerId(pointer_index);
				fX = Utils.toFixedX((int)event.getX(pointer_index));
				fY = Utils.toFixedY((int)event.getY(pointer_index));
			}
			break;
			
			//이동한 경우
			case MotionEvent.ACTION_MOVE:
			{
				MotionEvent MEvent = event;
			 	int ptCount = MEvent.getPointerCount();
				// Handles every active pointer. Each widget owned by a pointer keeps its highlight
				// only while that pointer stays inside it.
				for(int i=0; i < ptCount; i++){
					mPointerId = MEvent.getPointerId(i);
					fX = Utils.toFixedX((int)MEvent.getX(i));
					fY = Utils.toFixedY((int)MEvent.getY(i));
					
					
					if(mButton01.mPointerId == mPointerId){
						if(mButton01.isSelected((int)fX, (int)fY) == true){
							mButton01.setIsSelect(true);
						}else{
							mButton01.setIsSelect(false);
						}
					}
					
					if(mButton02.mPointerId == mPointerId){
						if(mButton02.isSelected((int)fX, (int)fY) == true){
							mButton02.setIsSelect(true);
						}else{
							mButton02.setIsSelect(false);
						}
					}
					// Only the finger that pressed the list area drives scrolling.
					if(mButton03.mPointerId == mPointerId){
						moveControl((int)fX, (int)fY);
					}
					
					// Once a drag has started, owned rows lose their highlight even under the
					// finger, so a drag never looks like a tap.
					for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
						if(Button_List.get(m).mPointerId == mPointerId){
							if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
								if(isListDrag == false){
									Button_List.get(m).setIsSelect(true);
								}else{
									Button_List.get(m).setIsSelect(false);
								}
							}else{
								Button_List.get(m).setIsSelect(false);
							}
						}
					}
					
					if(mButton11.mPointerId == mPointerId){
						if(mButton11.isSelected((int)fX, (int)fY) == true){
							mButton11.setIsSelect(true);
						}else{
							mButton11.setIsSelect(false);
						}
					}
					if(mButton12.mPointerId == mPointerId){
						if(mButton12.isSelected((int)fX, (int)fY) == true){
							mButton12.setIsSelect(true);
						}else{
							mButton12.setIsSelect(false);
						}
					}
					
					if(mButton13.mPointerId == mPointerId){
						if(mButton13.isSelected((int)fX, (int)fY) == true){
							mButton13.setIsSelect(true);
						}else{
							mButton13.setIsSelect(false);
						}
					}
					
					if(mButton14.mPointerId == mPointerId){
						if(mButton14.isSelected((int)fX, (int)fY) == true){
							mButton14.setIsSelect(true);
						}else{
							mButton14.setIsSelect(false);
						}
					}
					
					if(mButton15.mPointerId == mPointerId){
						if(mButton15.isSelected((int)fX, (int)fY) == true){
							mButton15.setIsSelect(true);
						}else{
							mButton15.setIsSelect(false);
						}
					}
					
					if(mButton16.mPointerId == mPointerId){
						if(mButton16.isSelected((int)fX, (int)fY) == true){
							mButton16.setIsSelect(true);
						}else{
							mButton16.setIsSelect(false);
						}
					}
					
					if(mButton17.mPointerId == mPointerId){
						if(mButton17.isSelected((int)fX, (int)fY) == true){
							mButton17.setIsSelect(true);
						}else{
							mButton17.setIsSelect(false);
						}
					}
					
					
					
				}
			}
			break;

			case MotionEvent.ACTION_UP:			//멀티터치의 마지막 터치가 떨어진 경우
			{
				// The last finger lifted. Each owned button fires its handler only if the finger
				// is still inside it, and then every owned widget is released.
				mPointerId = event.getPointerId(0);
				fX = Utils.toFixedX((int)event.getX());
				fY = Utils.toFixedY((int)event.getY());
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)fX, (int)fY) == true){
						mButton01_DOWN((int)fX, (int)fY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)fX, (int)fY) == true){
						mButton02_DOWN((int)fX, (int)fY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)fX, (int)fY);
					mButton03.mPointerId = -1;
				}
				
				// First pass: checks whether this finger ended a tap, not a drag, on one of the
				// rows it owns. Single-select mode needs this before it clears the other rows.
				boolean list_selected = false;
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					if(Button_List.get(m).mPointerId == mPointerId){
						if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
							if(isListDrag == false){
								list_selected = true;
							}
						}
					}
				}
				
				// Walks the rows from last to first. In single-select mode, after a tap each row
				// is cleared in its own pass, and the tapped row is cleared before setToggle is
				// called on it.
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					
					//단일 선택일 때 셀 초기화
					if(isListDrag == false && mMaxCnt == 1 && list_selected){
						Button_List.get(m).setIsChecked(false);
					}
				
					if(Button_List.get(m).mPointerId == mPointerId){
						if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
							if(isListDrag == false){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(m).setToggle();
								}else{
									// With the cap already reached, a tap on an unchecked row
									// plays sound 2 and changes nothing, while a tap on a checked
									// row still toggles. mCurrentCnt here is still the count from
									// the previous release. For example, with a maximum of 3 and
									// three rows checked, a fourth row is refused.
									if(mCurrentCnt >= mMaxCnt){
										if(!Button_List.get(m).getIsChecked()){
											SoundManager.getInstance().play(2);
										}else{
											SoundManager.getInstance().play(1101);
											Button_List.get(m).setToggle();											
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(m).setToggle();
									}
								}
							}
						}
						Button_List.get(m).setIsSelect(false);
						Button_List.get(m).mPointerId = -1;
					}
					
				}
				// Recounts the checked rows instead of adjusting the count in the branches above,
				// so the counter always matches the rows' own state.
				mCurrentCnt = 0;
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					if(Button_List.get(m).getIsChecked()){
						mCurrentCnt+=1;
					}
				}
				
				
				
				
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)fX, (int)fY) == true){
						mButton11_DOWN((int)fX, (int)fY);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)fX, (int)fY) == true){
						mButton12_DOWN((int)fX, (int)fY);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)fX, (int)fY) == true){
						mButton13_DOWN((int)fX, (int)fY);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)fX, (int)fY) == true){
						mButton14_DOWN((int)fX, (int)fY);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)fX, (int)fY) == true){
						mButton15_DOWN((int)fX, (int)fY);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				if(mButton16.mPointerId == mPointerId){
					if(mButton16.isSelected((int)fX, (int)fY) == true){
						mButton16_DOWN((int)fX, (int)fY);
					}
					mButton16.setIsSelect(false);
					mButton16.mPointerId = -1;
				}
				
				if(mButton17.mPointerId == mPointerId){
					if(mButton17.isSelected((int)fX, (int)fY) == true){
						mButton17_DOWN((int)fX, (int)fY);
					}
					mButton17.setIsSelect(false);
					mButton17.mPointerId = -1;
				}
				
				
				
			}
			break;

			//멀티터치 중 하나의 터치가 떨어진 경우
			case MotionEvent.ACTION_POINTER_UP:
			{
				// The same release handling as ACTION_UP for a finger lifted while others stay
				// down; the index comes from the action's pointer index bits.
				int pointer_index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = event.getPointerId(pointer_index);
				fX = Utils.toFixedX((int)event.getX(pointer_index));
				fY = Utils.toFixedY((int)event.getY(pointer_index));
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)fX, (int)fY) == true){
						mButton01_DOWN((int)fX, (int)fY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)fX, (int)fY) == true){
						mButton02_DOWN((int)fX, (int)fY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)fX, (int)fY);
					mButton03.mPointerId = -1;
				}
				
				boolean list_selected = false;
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					if(Button_List.get(m).mPointerId == mPointerId){
						if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
							if(isListDrag == false){
								list_selected = true;
							}
						}
					}
				}
				
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					
					//단일 선택일 때 셀 초기화
					if(isListDrag == false && mMaxCnt == 1 && list_selected){
						Button_List.get(m).setIsChecked(false);
					}
				
					if(Button_List.get(m).mPointerId == mPointerId){
						if(Button_List.get(m).isSelected((int)fX, (int)fY) == true){
							if(isListDrag == false){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(m).setToggle();
								}else{
									if(mCurrentCnt >= mMaxCnt){
										if(!Button_List.get(m).getIsChecked()){
											SoundManager.getInstance().play(2);
										}else{
											SoundManager.getInstance().play(1101);
											Button_List.get(m).setToggle();
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(m).setToggle();
									}
								}
							}
						}
						Button_List.get(m).setIsSelect(false);
						Button_List.get(m).mPointerId = -1;
					}
					
				}
				mCurrentCnt = 0;
				for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
					if(Button_List.get(m).getIsChecked()){
						mCurrentCnt+=1;
					}
				}
				
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected((int)fX, (int)fY) == true){
						mButton11_DOWN((int)fX, (int)fY);
					}
					mButton11.setIsSelect(false);
					mButton11.mPointerId = -1;
				}
				
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected((int)fX, (int)fY) == true){
						mButton12_DOWN((int)fX, (int)fY);
					}
					mButton12.setIsSelect(false);
					mButton12.mPointerId = -1;
				}
				
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected((int)fX, (int)fY) == true){
						mButton13_DOWN((int)fX, (int)fY);
					}
					mButton13.setIsSelect(false);
					mButton13.mPointerId = -1;
				}
				
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected((int)fX, (int)fY) == true){
						mButton14_DOWN((int)fX, (int)fY);
					}
					mButton14.setIsSelect(false);
					mButton14.mPointerId = -1;
				}
				
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected((int)fX, (int)fY) == true){
						mButton15_DOWN((int)fX, (int)fY);
					}
					mButton15.setIsSelect(false);
					mButton15.mPointerId = -1;
				}
				
				if(mButton16.mPointerId == mPointerId){
					if(mButton16.isSelected((int)fX, (int)fY) == true){
						mButton16_DOWN((int)fX, (int)fY);
					}
					mButton16.setIsSelect(false);
					mButton16.mPointerId = -1;
				}
				
				if(mButton17.mPointerId == mPointerId){
					if(mButton17.isSelected((int)fX, (int)fY) == true){
						mButton17_DOWN((int)fX, (int)fY);
					}
					mButton17.setIsSelect(false);
					mButton17.mPointerId = -1;
				}
			}
			break;

			//터치가 취소된 경우
			case MotionEvent.ACTION_CANCEL:		
			{
				
				// Cancellation releases owned widgets and ends the drag without firing any handler
				// or toggling any row.
				mPointerId = event.getPointerId(0);
				fX = Utils.toFixedX((int)event.getX());
				fY = Utils.toFixedY((int)event.getY());
				
				if(mButton01.mPointerId == mPointerId){
					
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)fX, (int)fY);
					mButton03.mPointerId = -1;
				}
				for(int m =  0; m < Button_List.size(); m++){
					if(Button_List.get(m).mPointerId == mPointerId){
						Button_List.get(m).setIsSelect(false);
						Button_List.get(m).mPointerId = -1;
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
				
				
				
			}
			break;
		}
		return true;
	}
	
	

	/**
	 * Begins a possible drag at the press point. isListDrag stays false until moveControl sees
	 * movement past the dead zone.
	 */
	public void startControl(int x, int y){
		isListDrag = false;
		first_x = x;
		first_y = y;
	}
	
	/**
	 * Previews a drag by setting every row's mY2 offset, without changing mY, and moves the thumb
	 * to match. stopControl commits the offset later.
	 */
	public void moveControl(int x, int y){
		
		// A dead zone of move_degree px is subtracted from the drag distance. Pressing at y=200
		// and moving to 260 gives mY2 = -(-60+30) = 30, so the rows move down 30. Moving up to 150
		// gives mY2 = -(50-30) = -20. Inside the dead zone, mY2 keeps its previous value.
		if(first_y - y < move_degree * -1){
			isListDrag = true;
			for(int n =  Button_List.size()-1; n >= 0; n--){
				Button_List.get(n).mY2 = -1 * (first_y - y + move_degree);
			}
		}else if(first_y - y >= move_degree){
			isListDrag = true;
			for(int n =  Button_List.size()-1; n >= 0; n--){
				Button_List.get(n).mY2 = -1 * (first_y - y - move_degree);
			}
		}
		
		if(Button_List.size() > 0){
			// Maps how far the first row's top sits above the list top onto the free track length.
			// With 12 rows the track left is 156.5 and the hidden height is 360, so a first row
			// 120 px above the top gives 120 × 156.5/360 ≈ 52.2.
			float scrollMove = ((scrollHeight - scrollSize) / (rowHeight * (Button_List.size() - rowSize))) * (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2));
			
			// Clamps the thumb to 0..scrollHeight-scrollSize and flags the clamped state so Draw
			// can use the alternate paints.
			if(scrollMove <= 0){
				scrollPos = 0;
				ScrollBarColor = true;
			}else if(scrollMove >= scrollHeight - scrollSize){
				scrollPos = scrollHeight - scrollSize;
				ScrollBarColor = true;
			}else{
				scrollPos = scrollMove;
				ScrollBarColor = false;
			}
		}
	}
	
	/**
	 * Ends a drag by moving every row by the drag distance minus the dead zone, clearing the
	 * preview offsets, and snapping back when the list has been pulled past either end.
	 */
	public void stopControl(int x, int y){
		if(first_y - y < move_degree * -1){
			int tmp_y = 0;
			
			for(int n =  Button_List.size()-1; n >= 0; n--){
				Button_List.get(n).mY2 = 0;
				Button_List.get(n).Move(Button_List.get(n).mX, Button_List.get(n).mY - (first_y - y + move_degree));
				if(n == 0)	tmp_y = Button_List.get(n).mY;
			}
			// After a downward drag, if the first row has come below the list top, every row is
			// restacked from the top slot.
			if(tmp_y > mY + rowTop){
				for(int n =  Button_List.size()-1; n >= 0; n--){
					Button_List.get(n).Move(Button_List.get(n).mX, mY + rowTop + rowHeight * n);
				}
			}
		}else if(first_y - y >= move_degree){
			int tmp_y = 0;
			
			for(int n =  Button_List.size()-1; n >= 0; n--){
				Button_List.get(n).mY2 = 0;
				Button_List.get(n).Move(Button_List.get(n).mX, Button_List.get(n).mY - (first_y - y - move_degree));
				if(n == Button_List.size() - 1 ) tmp_y = Button_List.get(n).mY;
			}
			// After an upward drag, if the last row has risen above the bottom slot, rows are
			// restacked so the last row sits in that slot. With 12 rows, index 6 goes to the top
			// slot and index 11 to the sixth. With fewer than six rows they are stacked from the
			// top instead.
			if(tmp_y < +mY + rowTop + rowHeight * (rowSize - 1)){
				if(Button_List.size() < rowSize){
					for(int n =  Button_List.size()-1; n >= 0; n--){
						Button_List.get(n).Move(Button_List.get(n).mX, mY + rowTop + rowHeight * n);
					}
				}else{
					for(int n =  Button_List.size()-1; n >= 0; n--){
						Button_List.get(n).Move(Button_List.get(n).mX, mY + rowTop + rowHeight * (n - (Button_List.size() - rowSize)));
					}
				}
			}
			
			

		}else{
			// Within the dead zone the rows do not move, and any preview offset is discarded.
			for(int n =  Button_List.size()-1; n >= 0; n--){
				Button_List.get(n).mY2 = 0;
			}
		}
		
		
		first_x = -1;
		first_y = -1;
		
		if(Button_List.size() > 0){
			// Recomputes the thumb position with the same mapping as moveControl, but without
			// clamping, from the rows' final positions.
			scrollPos = ((scrollHeight - scrollSize) / (rowHeight * (Button_List.size() - rowSize))) * (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2));
			
		}
		
		
		ScrollBarColor = false;
		
	}
	
	
	/**
	 * The confirm handler. It counts the checked rows and passes the result to the parent only
	 * when the count is within range.
	 */
	public void mButton01_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			
		
			int cnt = 0;
			
			// Walks from last to first, so with several rows checked Temp_Input02 ends up holding
			// the key of the lowest-index checked row. It is written even when the count turns out
			// to be out of range.
			for(int m =  Button_List.size()-1; m >= 0; m--){	//listbutton 
				if(Button_List.get(m).getIsChecked()){
					
					// Integer.parseInt throws NumberFormatException for a key that is not numeric,
					// including the text "null" stored for a null SN.
					ScenarioData.Temp_Input02 =Integer.parseInt( Button_List.get(m).getkey01());
					Log.e("Error",Button_List.get(m).getkey01());
					
					cnt += 1;
				}
			}
			
			
			// With mMinCnt=1 and mMaxCnt=5, confirming with no rows checked plays sound 2 and
			// leaves the popup open.
			if(cnt >= mMinCnt && cnt <= mMaxCnt){
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			}else{
				SoundManager.getInstance().play(2);
			}
			
			
			
			
			// Clears the shared guard 50 ms later on the timer thread; taps arriving before then
			// are ignored.
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	

	/**
	 * The cancel handler reports 2 to the parent without checking the selection, and the checked
	 * rows keep their state.
	 */
	public void mButton02_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2);
			
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	
	/**
	 * Column header handler. It plays sound 1101 under the shared 50 ms guard and does not change
	 * the list.
	 */
	public void mButton11_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton12_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton13_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton14_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton15_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton16_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}
	public void mButton17_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
	
			tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	mButton_limit = false;
                }
            },mButton_limit_time);
		}
	}

	
	@Override
	public void returnMessage(int proc_code, int check) {
		// For proc codes 1 and 2 with result 1 or 2, this removes the topmost entry from
		// ScenarioData.Popup_List, and it ignores an empty list. Any other pair of values does
		// nothing.
		if(proc_code == 1){
			if(check == 1){
				if(ScenarioData.Popup_List.size() > 0)	ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
			}else if(check == 2){
				if(ScenarioData.Popup_List.size() > 0)	ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
			}
			
		}else if(proc_code == 2){
			if(check == 1){
				if(ScenarioData.Popup_List.size() > 0)	ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
			}else if(check == 2){
				if(ScenarioData.Popup_List.size() > 0)	ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
			}
		}
	}

	/**
	 * Empty; the popup releases nothing when it is destroyed.
	 */
	public void Destory() {
	}

}
