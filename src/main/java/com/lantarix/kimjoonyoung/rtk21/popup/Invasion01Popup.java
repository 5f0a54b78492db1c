/*
 * Shows a popup letter about an attack from one city on another, lets the player pick one of three
 * buttons, shows a result message, then reports back to the caller. The constructor loads bitmaps
 * and reads a general and two cities from the database. Draw also drives all timing by counting
 * its own calls: first a 15-call blank lead-in, then 10 calls between a press and the message,
 * then 30 more before closing. onTouchEvent binds a pointer to a button and fires
 * mButton01_DOWN..03_DOWN on release. These start the mButton04_DOWN then mButton05_DOWN chain
 * through those counters.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Instances are built with a return target and proc_code, then driven by the owner's Draw, Update
 * and onTouchEvent calls.
 */
public class Invasion01Popup implements CommonPopup{
	/**
	 * Static, so one timer thread is shared by every instance and outlives any single popup; it
	 * only clears the press debounce flag.
	 */
	public static Timer tmpTimer = new Timer();

	/**
	 * Draw and Update do nothing until the constructor has finished and set this to true.
	 */
	private boolean mIsDraw = false;

	/**
	 * Passed back unchanged in the returnMessage call that closes the popup.
	 */
	int mProc_code =0;
	String str_Name = "";
	String str_Picture = "";
	String str_title ="";

	DBHelper m_helper = new DBHelper();	
	DBRsBuffer rs = new DBRsBuffer();

	int Offense_SN =0;
	String Offense_NAME ="";
	String Offense_RULER_NAME ="";
	
	int Defense_SN =0;
	String Defense_NAME ="";
	String Defense_RULER_NAME ="";

	ReturnWindow mParentWindow;
	
	public int mX, mY, mWidth, mHeight;

	SkillEffect temp_SkillEffect;
	
	/**
	 * Counts Draw calls up to tmp_delay_Limit; until it reaches 15, nothing is drawn and every
	 * touch is swallowed.
	 */
	int tmp_delay_inc=0;
	int tmp_delay_Limit=15;	
	
	boolean tmp_delay_flag_02=false;	// 결과 메시지를 띄우기 전 딜레이
	int tmp_delay_inc_02=0;
	/**
	 * Which button was pressed (1, 2 or 3), read by mButton04_DOWN to choose the message text,
	 * colour and sound.
	 */
	int tmp_delay_number_02=0;	
	/**
	 * Result message text, empty until mButton04_DOWN sets it and cleared again by mButton05_DOWN.
	 */
	String tmp_delay_str = "";
	int tmp_delay_Limit_02=10;

	boolean tmp_delay_flag_03=false;	// 팝업을 닫기 전 딜레이
	int tmp_delay_inc_03=0;
	int tmp_delay_Limit_03=30;
	
	private Bitmap mBitmap_bg;
	private Bitmap mBitmap;
	private Bitmap mBitmap_frame;
	private Bitmap mBitmap_frame2;
	private Bitmap mBitmap_frame3;
	
	private Bitmap mBitmap_letter;
	private Bitmap mBitmap_seal;
	
	CommonButton mButton01;	
	CommonButton mButton02;
	CommonButton mButton03;
	
	/**
	 * Selects the paint for the result text: 2 and 3 pick their own paints, and 1 or any other
	 * value falls back to MainString07.
	 */
	int mShowMessageCmd01Color = 0;
	
	/**
	 * Id of the pointer in the event being handled; each button keeps its own mPointerId as the
	 * pointer bound to it, -1 when none.
	 */
	int mPointerId = -1;
	
	/**
	 * Debounce flag, volatile because the timer thread clears it while the UI thread reads it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;
	
	GraphicObject character01;

	public Invasion01Popup(ReturnWindow parentwindow, int proc_code, int x, int y, int width, int height, int sn, String str) {
		mParentWindow = parentwindow;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;			
		str_title = str;		

		// Looped prompt sprite at a fixed offset from the popup's origin; it is animated in Update
		// and drawn last in Draw.
		temp_SkillEffect = new SkillEffect( ImageManager.loadBitmap("N_Common/prompt_white02.png") );
		temp_SkillEffect.InitSpriteData(40, 40, 3, 2);
		temp_SkillEffect.SetPosition(mX + 10, mY + 646);
		temp_SkillEffect.isLooped = true;	

		mBitmap_bg = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_1.png");
		mBitmap = ImageManager.loadBitmap("N_Popup/Diplomacy/main103_5.png");
		mBitmap_frame = ImageManager.loadBitmap("N_Popup/Diplomacy/main103_5_2.png");
		mBitmap_frame2 = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7_3.png");
		mBitmap_frame3 = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_2.png");			
		
		mBitmap_letter = ImageManager.loadBitmap("N_Popup/Diplomacy/Paper_02.png");
		mBitmap_seal = ImageManager.loadBitmap("N_Popup/Diplomacy/Stamp_01.png");

		// Three 180-wide buttons spaced 190 apart around the centre, each shifted left by 100;
		// with mX 0 and mWidth 1280 their x values are 350, 540 and 730, all at y mY+555.
		mButton01 = new CommonButton(1, mX + mWidth/2 - 190 - 100, mY + 210 + 400 - 55, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("80108"),
				0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX + mWidth/2 - 0 - 100, mY + 210 + 400 - 55, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("80109"),
				0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton03 = new CommonButton(3, mX + mWidth/2 + 190 - 100, mY + 210 + 400 - 55, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("80110"),
				0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		// Buttons 2 and 3 start disabled; all three are disabled as soon as any press is handled.
		mButton02.setIsDisable(true);
		mButton03.setIsDisable(true);
		
		// Looks up the general by sn for the name and picture used for the portrait;
		// Integer.parseInt below throws if no row matched and str_Picture is still empty.
		rs = m_helper.query("SELECT * FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = " + sn + " order by sn asc");
		if(rs!=null) 	rs.first();
		if(rs!=null && rs.next()){
			str_Name = rs.getString("NAME");
			str_Picture = rs.getString("PICTURE");
		}
		
		/** GraphicObject **/
		character01 = new GraphicObject( BattleUtils.getGenernalImage100("20"+Utils.genFormatNumber(Integer.parseInt(str_Picture),4)+".jpg") );
		character01.SetPosition( mX + 70, mY + 210 + 70);	
		
		// 출발
		rs = m_helper.query("SELECT SN, NAME, RULER_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + Cmd01.CITY_01_SN);				
		// If a city row is missing, its SN stays 0 and its name stays empty, and the route line is
		// still drawn with those values.
		if(rs!=null && rs.next()){	
			Offense_SN = rs.getInt("SN");
			Offense_NAME = rs.getString("NAME");
		}	
				
		// 목적지
		rs = m_helper.query("SELECT SN, NAME, RULER_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + Cmd01.CITY_02_SN);				
		if(rs!=null && rs.next()){	
			Defense_SN = rs.getInt("SN");
			Defense_NAME = rs.getString("NAME");
		}		
		
		VibratorManager.getInstance().vibrate(100);		//진동

		// Set last, so a half-built popup is never drawn or updated.
		mIsDraw = true;
	}
	
	/**
	 * Only what Draw places relative to mX and mY follows; the buttons and the prompt sprite keep
	 * the positions set in the constructor.
	 */
	public void Move(int x, int y)
	{
		mX = x;
		mY = y;
	}

	@Override
	public void Init() {

	}

	public void Destory() {

	}

	@Override
	public void Draw(Canvas canvas) {
		if (!mIsDraw)
			return;		
		
		// Counts Draw calls after a press; on the 10th it shows the result message through
		// mButton04_DOWN. This runs even during the initial blank delay.
		if(tmp_delay_flag_02==true){
			tmp_delay_inc_02++;	

			if(tmp_delay_inc_02 >= tmp_delay_Limit_02){
				tmp_delay_flag_02 = false;	
				tmp_delay_inc_02 = 0;			

				mButton04_DOWN();	
				
			}
		}		

		// Runs after the block above in the same call. When mButton04_DOWN starts this counter, it
		// already goes to 1 in that call, so the popup closes 29 Draw calls after the message
		// appears.
		if(tmp_delay_flag_03==true){
			tmp_delay_inc_03++;	

			if(tmp_delay_inc_03 >= tmp_delay_Limit_03){
				tmp_delay_flag_03 = false;	
				tmp_delay_inc_03 = 0;			

				mButton05_DOWN();	
				
			}
		}		

		// Nothing is drawn until this counter reaches tmp_delay_Limit; onTouchEvent checks the
		// same counter.
		if(tmp_delay_inc < tmp_delay_Limit)
		{
			tmp_delay_inc++;

		}else{	

	
			// Layers from back to front: background, panel, frame, letter paper, the letter text,
			// seal, buttons and overlay frame, then the result message and prompt sprite on top.
			canvas.drawBitmap(mBitmap_bg, mX, mY, null);			
			canvas.drawBitmap(mBitmap, mX, mY + 210, null);
			canvas.drawBitmap(mBitmap_frame, mX, mY + 210, null);
			
			canvas.drawBitmap(mBitmap_letter, mX + 55, mY + 340 -70, null);
			
			
			canvas.drawText("" + Cmd01.RULER_02_NAME, mX + 75 + 180 - 130, mY+ 340 + 55 - 70, ResourceManager.AllianceString01);			
			// Route line in the form "SN.NAME → SN.NAME", from the departure city to the
			// destination city.
			canvas.drawText(Offense_SN + "." + Offense_NAME + " \u2192  " + Defense_SN + "." + Defense_NAME, mX + 75 + 180 - 120 + 155, mY + 340 + 90 - 76, ResourceManager.AllianceString04);
			canvas.drawText(LanguageManager.getInstance().get("80111"), mX + 75 + 180 - 120, mY + 340 + 120 - 76, ResourceManager.AllianceString02);
			canvas.drawText(LanguageManager.getInstance().get("80112"), mX + 75 + 180 - 120, mY + 340 + 150 - 76, ResourceManager.AllianceString02);						

			canvas.drawText("" + Cmd01.RULER_01_NAME, mX + 460 + 75 - 80, mY+ 340 + 170 - 70, ResourceManager.AllianceString03);
		
			canvas.drawBitmap(mBitmap_seal, mX + 470 + 70 - 80, mY + 340 + 145 - 70, null);	
		
			/** 버튼 그리기 **/
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			mButton03.draw(canvas);

			// Drawn over the buttons, so it must stay after them in this order.
			canvas.drawBitmap(mBitmap_frame3, mX, mY, null);				
			
			// The message is drawn at fixed screen coordinates, not relative to mX and mY, so Move
			// does not shift it.
			if(mShowMessageCmd01Color==1)
				canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString07);		
			else if(mShowMessageCmd01Color==2)
				canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString08);						
			else if(mShowMessageCmd01Color==3)
				canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString09);				
			else
				canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString07);
												
			temp_SkillEffect.Draw(canvas);

		} 		
		
	}	

	@Override
	public void Update(long elapsedTime) {
		if (!mIsDraw)
			return;		

		// Only the prompt sprite animates here; the delay counters advance in Draw, not from
		// elapsedTime.
		temp_SkillEffect.Update(elapsedTime);

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {		
		// Touches are consumed but ignored while the initial delay is still running.
		if(tmp_delay_inc < tmp_delay_Limit)
		{
			return true;
		}
		
		float x, y;
		
		final int action = event.getAction();
		
		switch(action & MotionEvent.ACTION_MASK){
			// Binds the first pointer to whichever buttons it lands on and highlights them.
			case MotionEvent.ACTION_DOWN:
				mPointerId = event.getPointerId(0);
			
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
				

				if(mButton01.isSelected((int)x, (int)y)) {
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				if(mButton02.isSelected((int)x, (int)y)) {			
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}			
				if(mButton03.isSelected((int)x, (int)y)) {					
					mButton03.mPointerId = mPointerId;
					mButton03.setIsSelect(true);
				}				
				
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			
				x = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
				y = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));					
				break;				
			// Each bound button stays highlighted only while its own pointer is still inside it,
			// so sliding off cancels the highlight.
			case MotionEvent.ACTION_MOVE:
				for(int index = 0; index < event.getPointerCount(); index++)
				{
					mPointerId = event.getPointerId(index);
					
					x = Utils.toFixedX((int)event.getX(index));
					y = Utils.toFixedY((int)event.getY(index));
					
					if(mButton01.mPointerId == mPointerId) {
						if(mButton01.isSelected((int)x, (int)y))
						{
							mButton01.setIsSelect(true);
						}
						else
						{
							mButton01.setIsSelect(false);
						}
					}						
					if(mButton02.mPointerId == mPointerId) {						
						if(mButton02.isSelected((int)x, (int)y))
						{
							mButton02.setIsSelect(true);
						}
						else
						{
							mButton02.setIsSelect(false);
						}
					}					
					if(mButton03.mPointerId == mPointerId) {						
						if(mButton03.isSelected((int)x, (int)y))
						{
							mButton03.setIsSelect(true);
						}
						else
						{
							mButton03.setIsSelect(false);
						}
					}
				}
				break;
				
			// A press fires only if the released pointer is the one bound to the button and it is
			// still inside that button; the button is unbound either way.
			case MotionEvent.ACTION_POINTER_UP:
				mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			
				x = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
				y = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));
					
				if(mButton01.mPointerId == mPointerId) {					
					if(mButton01.isSelected((int)x, (int)y))
						mButton01_DOWN((int)x, (int)y);
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}						
				if(mButton02.mPointerId == mPointerId) {						
					if(mButton02.isSelected((int)x, (int)y))
						mButton02_DOWN((int)x, (int)y);
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}			
				if(mButton03.mPointerId == mPointerId) {						
					if(mButton03.isSelected((int)x, (int)y))
						mButton03_DOWN((int)x, (int)y);
					mButton03.setIsSelect(false);
					mButton03.mPointerId = -1;
				}				
				break;					
			// Same release logic as a secondary pointer going up, using pointer index 0.
			case MotionEvent.ACTION_UP:
				mPointerId = event.getPointerId(0);
			
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
						
				if(mButton01.mPointerId == mPointerId) {					
					if(mButton01.isSelected((int)x, (int)y))
						mButton01_DOWN((int)x, (int)y);
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}						
				if(mButton02.mPointerId == mPointerId) {						
					if(mButton02.isSelected((int)x, (int)y))
						mButton02_DOWN((int)x, (int)y);
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}			
				if(mButton03.mPointerId == mPointerId) {						
					if(mButton03.isSelected((int)x, (int)y))
						mButton03_DOWN((int)x, (int)y);
					mButton03.setIsSelect(false);
					mButton03.mPointerId = -1;
				}				
				
				break;				
			// Unbinds and unhighlights the buttons without firing any handler.
			case MotionEvent.ACTION_CANCEL:
				mPointerId = event.getPointerId(0);
			
				x = Utils.toFixedX((int)event.getX());
				y = Utils.toFixedY((int)event.getY());
						
				if(mButton01.mPointerId == mPointerId) {
					mButton01.setIsSelect(false);	
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId) {				
					mButton02.setIsSelect(false);	
					mButton02.mPointerId = -1;
				}
				if(mButton03.mPointerId == mPointerId) {				
					mButton03.setIsSelect(false);	
					mButton03.mPointerId = -1;
				}				
				break;				
		}			

		// The popup consumes every event, even ones that hit no button.
		return true;
	}
	
	/**
	 * Accepted only when the debounce flag is clear; records choice 1 and starts the 10-call delay
	 * before the result message.
	 */
	public void mButton01_DOWN(int x, int y)
	{	
		if(!mButton_limit)
		{
			mButton_limit = true;			
					
			SoundManager.getInstance().play(1101);				
			
			mButton01.setIsDisable(true);		
			mButton02.setIsDisable(true);			
			mButton03.setIsDisable(true);
			
			tmp_delay_flag_02 = true;	// 결과 메시지를 띄우기 전 딜레이
			tmp_delay_inc_02 = 0;
			// Button 1 later shows message 80113 with colour 2 and sound 3.
			tmp_delay_number_02 =1;				
			
			// Clears the debounce flag 100 ms later on the shared timer thread.
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);							
		}
	}
	
	public void mButton02_DOWN(int x, int y)
	{	
		if(!mButton_limit)
		{
			mButton_limit = true;			
					
			SoundManager.getInstance().play(1101);				
			
			mButton01.setIsDisable(true);		
			mButton02.setIsDisable(true);			
			mButton03.setIsDisable(true);
			
			tmp_delay_flag_02 = true;	// 결과 메시지를 띄우기 전 딜레이
			tmp_delay_inc_02 = 0;
			// Button 2 later shows message 80114 with colour 3 and sound 2.
			tmp_delay_number_02 =2;				
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);							
		}
	}
	
	public void mButton03_DOWN(int x, int y)
	{	
		if(!mButton_limit)
		{
			mButton_limit = true;			
					
			SoundManager.getInstance().play(1101);				
			
			mButton01.setIsDisable(true);		
			mButton02.setIsDisable(true);	
			mButton03.setIsDisable(true);				
			
			tmp_delay_flag_02 = true;	// 결과 메시지를 띄우기 전 딜레이
			tmp_delay_inc_02 = 0;
			// Button 3 later shows message 80115 with colour 3 and sound 2, the same as button 2
			// apart from the text.
			tmp_delay_number_02 =3;				
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);							
		}
	}	
		
	public void mButton04_DOWN()
	{	

		// Called from Draw when the post-press delay ends; a choice outside 1 to 3 leaves the
		// message and colour unchanged but still starts the close delay.
		if(tmp_delay_number_02 ==1){
			mShowMessageCmd01Color = 2;			
			tmp_delay_str = LanguageManager.getInstance().get("80113");			
																			
			SoundManager.getInstance().play(3);			
			
		}else if(tmp_delay_number_02 ==2){
			mShowMessageCmd01Color = 3;			
			tmp_delay_str = LanguageManager.getInstance().get("80114");			
																
			SoundManager.getInstance().play(2);				
			
		}else if(tmp_delay_number_02 ==3){
			mShowMessageCmd01Color = 3;			
			tmp_delay_str = LanguageManager.getInstance().get("80115");			
																
			SoundManager.getInstance().play(2);				
			
		}

		// Starts the 30-call countdown, which ends in mButton05_DOWN.
		tmp_delay_flag_03 = true;	// 팝업을 닫기 전 딜레이
		tmp_delay_inc_03 = 0;					
	}		
	
	public void mButton05_DOWN()
	{	
		// Clears the message, then reports result 1 with mProc_code whichever button was chosen.
		tmp_delay_str = "";

		// Without a parent window, the result goes to the main state instance instead.
		if(mParentWindow != null)
			mParentWindow.returnMessage(mProc_code, 1);
		else
			MainData.MainState_Inst.returnMessage(mProc_code, 1);
	}		
}
