/*
 * Shows a popup for a captured general (the general whose SN is m_sn) and applies the player's
 * choice of what to do with him to the game database. The constructor loads the general's name and
 * portrait and sets up three buttons. Draw is the frame clock: it holds back rendering for a short
 * start-up delay, then runs two chained countdowns. A button release starts the first countdown,
 * which calls mButton04_DOWN to write the outcome. That call starts the second countdown, which
 * calls mButton05_DOWN to hand mProc_code back to the parent window.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleData;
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
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.Timer;
import java.util.TimerTask;

public class Captive01Popup implements CommonPopup  {
	/**
	 * Static, so every instance shares this one Timer; its tasks run on the timer's own background
	 * thread, not the drawing thread.
	 */
	public static Timer tmpTimer = new Timer();
	/**
	 * Stays false until the constructor finishes, so Draw and Update do nothing before every
	 * bitmap and button exists.
	 */
	private boolean mIsDraw = false;
	/**
	 * Passed back unchanged to returnMessage in mButton05_DOWN so the caller can tell which popup
	 * closed.
	 */
	int mProc_code = 0;
	
	String str_Name="";
	String str_Name2="";
	String str_Picture="";
	String str_title="";
	/**
	 * Key into the general and ruler tables; every query and update in this class filters on it.
	 */
	int m_sn = 0;

	  // DB헬퍼 객체 선언
	 DBHelper m_helper = new DBHelper();
    
    //DB Recordset 객체 선언
	 DBRsBuffer rs = new DBRsBuffer();


	 /* Load *.png Files */
	private Bitmap mBitmap_bg;
	private Bitmap mBitmap;
	private Bitmap mBitmap_frame;
	private Bitmap mBitmap_frame2;
	private Bitmap mBitmap_frame3;
	private Bitmap mBitmap_letter;
	private Bitmap mBitmap_seal;

	GraphicObject character01;

	SkillEffect temp_SkillEffect;
	
	//생력버튼남은 시간.
	 int tmp_delay_inc = 0;
	 /**
	  * Counted in Draw calls, not milliseconds: nothing is drawn and touches are swallowed for the
	  * first 15 frames.
	  */
	 int tmp_delay_Limit = 15;

	 //버튼 눌림 딜레이
	 boolean tmp_delay_flag_02 = false;
	 int tmp_delay_inc_02 = 0;
	 /**
	  * Which button was released (1, 2 or 3); mButton04_DOWN branches on it, and any other value
	  * writes nothing.
	  */
	 int tmp_delay_number_02 = 0;
	 /**
	  * Outcome message drawn near the bottom of the popup; mButton05_DOWN clears it.
	  */
	 String tmp_delay_str = "";
	 /**
	  * Frames between a button release and mButton04_DOWN applying the outcome.
	  */
	 int tmp_delay_Limit_02 = 10;
	 
	//버튼 눌림 딜레이
	 boolean tmp_delay_flag_03 = false;
	 int tmp_delay_inc_03 = 0;
	 /**
	  * Frames the outcome message stays on screen before mButton05_DOWN closes the popup.
	  */
	 int tmp_delay_Limit_03 = 30;


	/* Global variables */
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	
	/**
	 * Picks the paint for tmp_delay_str in Draw: 2 selects MainString08, 3 selects MainString09,
	 * and 1 or any other value selects MainString07.
	 */
	int mShowMessageCmd01Color = 0;
	

	int mPointerId = -1;
	/**
	 * Only mX and mY change; the buttons, portrait and effect keep the positions the constructor
	 * gave them.
	 */
	public void Move( int x, int y )
	{
		mX = x;
		mY = y;
	}
		
	CommonButton mButton01;
	CommonButton mButton02;
	CommonButton mButton03;
	
	
	
	/**
	 * Written by TimerTask threads and read by touch handling, hence volatile; while true, further
	 * button presses are ignored.
	 */
	volatile boolean mButton_limit = false;
	/**
	 * Delay in milliseconds before a scheduled TimerTask clears mButton_limit again.
	 */
	int mButton_limit_time = 100;
	ReturnWindow mParentWindow;
	
	/**
	 * The sn must match a row in the general view whose PICTURE is numeric; otherwise str_Picture
	 * stays empty and Integer.parseInt below throws NumberFormatException.
	 */
	public Captive01Popup( ReturnWindow parentWindow, int proc_code, int x, int y, int width, int height, int sn, String title ) {
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		str_title = title;
		m_sn = sn;
		
		
		// 맨처음에 Object에 대한 정보를 초기화(프레임넓이, 프레임높이, 한열에 몇개의Frame이 있는가, Frame이 몇개있는가)
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		temp_SkillEffect.InitSpriteData(40, 40, 3, 2);
		// The prompt animation sits at a fixed offset from the popup origin, 646 pixels below mY.
		temp_SkillEffect.SetPosition(mX + 10, mY + 646);
		temp_SkillEffect.isLooped = true;
				
		
		// All Setting
		mBitmap_bg = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_1.png");
		mBitmap = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7.png");
		mBitmap_frame = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7_2.png");
		mBitmap_frame2 = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7_3.png");
		mBitmap_frame3 = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_2.png");
		mBitmap_letter = ImageManager.loadBitmap("N_Popup/Diplomacy/Paper_01.png");
		mBitmap_seal = ImageManager.loadBitmap("N_Popup/Diplomacy/Stamp_01.png");
		
		// The three x positions are mX+mWidth/2 minus 290, minus 100 and plus 90, which spaces the
		// buttons 190 pixels apart around the popup's middle.
		mButton01 = new CommonButton(1,mX+mWidth/2-190-100,mY+210+400-55,180,80,90,50,
				ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("80143"),0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2,mX+mWidth/2-0-100,mY+210+400-55,180,80,90,50,
				ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("80144"),0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton03 = new CommonButton(3,mX+mWidth/2+190-100,mY+210+400-55,180,80,90,50,
				ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("80145"),0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),ImageManager.loadBitmap("N_Common/menu09_02.png"),ImageManager.loadBitmap("N_Common/menu09_03.png"));


		// 장수 정보 조회
		rs = m_helper.query("SELECT * FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = "+m_sn+" order by sn asc");
		// Only the first row reached by next() is used; the loop breaks after copying it. str_Name
		// is the name cut to 8 by StringLibrary.cut_string for the small label, and str_Name2 is
		// the full name shown on the letter.
		if( rs != null ) rs.first();
		if( rs != null ) { 
			while( rs.next() ) {
				str_Name =  StringLibrary.cut_string(rs.getString("NAME"),8);		
				str_Name2 = rs.getString("NAME");
				str_Picture = rs.getString("PICTURE");
				break;
			}
		}


		// The portrait file name is the prefix 20, then the picture number formatted by
		// Utils.genFormatNumber with 4 as its second argument, then .jpg.
		character01 = new GraphicObject(BattleUtils.getGenernalImage100("20"+Utils.genFormatNumber(Integer.parseInt(str_Picture),4)+".jpg"));
		character01.SetPosition(mX+70-5, mY+210+70+25+0);

		//버튼  비활성 활성화.
		rs = m_helper.query("SELECT * FROM T1_RULER WHERE GENERAL_SN = "+m_sn+" AND STATUS = 0 order by sn asc");
		// A row here means the captive is an active ruler (STATUS 0), and button 2 is disabled in
		// that case; with no row all three buttons are enabled.
		if( rs != null && rs.next() ){
			  mButton01.setIsDisable(false);
			  mButton02.setIsDisable(true);
			  mButton03.setIsDisable(false);
		} else {
			  mButton01.setIsDisable(false);
			  mButton02.setIsDisable(false);
			  mButton03.setIsDisable(false);
		}
		
		// Set last, after every resource is loaded.
		mIsDraw = true;
	}

	@Override
	public void Init() {
		
	}

	@Override
	public void Draw(Canvas canvas) {
		
		if( mIsDraw == false)
			return;
		
		// First countdown: started by a button release and counted once per frame. Example: the
		// release sets the counter to 0, and on the 10th Draw call it reaches 10, so
		// mButton04_DOWN runs.
		if( tmp_delay_flag_02 ){
			tmp_delay_inc_02++;
			
			if( tmp_delay_inc_02 >= tmp_delay_Limit_02 ){
				tmp_delay_flag_02 =false;
				tmp_delay_inc_02 = 0;
				
				mButton04_DOWN();
			}
		}
		
		// Second countdown, started at the end of mButton04_DOWN; after 30 more frames it closes
		// the popup.
		if( tmp_delay_flag_03 ){
			tmp_delay_inc_03++;
			
			if( tmp_delay_inc_03 >= tmp_delay_Limit_03 ){
				tmp_delay_flag_03 =false;
				tmp_delay_inc_03 = 0;
				
				mButton05_DOWN();
			}
		}

		
		// These countdowns keep running during the start-up delay, but nothing is drawn until
		// tmp_delay_inc reaches 15.
		if( tmp_delay_inc < tmp_delay_Limit ){
			tmp_delay_inc++;
			
		}else{
				
			/* Draw Window */
			canvas.drawBitmap(mBitmap_bg, mX, mY, null);
			canvas.drawBitmap(mBitmap, mX, mY+210, null);
			canvas.drawBitmap(mBitmap_frame, mX, mY+210, null);
		
			canvas.drawBitmap(mBitmap_letter, mX+55-15, mY+340-70, null);
			
			// Paint draw
			canvas.drawText( ""+str_Name2, mX+75+160-15,  mY+340+60-70, ResourceManager.AllianceString01);
			canvas.drawText( LanguageManager.getInstance().get("80146"), mX+75+170-15,  mY+340+99-70, ResourceManager.AllianceString02);
			canvas.drawText( LanguageManager.getInstance().get("80147"), mX+75+170-15,  mY+340+131-70, ResourceManager.AllianceString02);

			canvas.drawText( ""+MainData.Ruler_Name, mX+460+65-15,  mY+340+170-70, ResourceManager.AllianceString03);
			
			canvas.drawBitmap(mBitmap_seal, mX+470+60-15, mY+340+145-70, null);
	
			character01.Draw(canvas);
			
			// Drawn after character01, so this frame covers the portrait's edges.
			canvas.drawBitmap(mBitmap_frame2, mX, mY+210, null);
			
			canvas.drawText( str_Name, mX+120-5,  mY+210+203+25, ResourceManager.MainString05_2_2);
	
	
			// 버튼
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			mButton03.draw(canvas);
	
			canvas.drawBitmap(mBitmap_frame3, mX, mY, null);


			// The message is drawn at the fixed screen point 660,665 and does not follow mX or mY.
			if( mShowMessageCmd01Color == 1){
				canvas.drawText( tmp_delay_str, 660, 665, ResourceManager.MainString07);
			}else if( mShowMessageCmd01Color == 2){
				canvas.drawText( tmp_delay_str, 660, 665, ResourceManager.MainString08);
			}else if( mShowMessageCmd01Color == 3){
				canvas.drawText( tmp_delay_str, 660, 665, ResourceManager.MainString09);
			}else {
				canvas.drawText( tmp_delay_str, 660, 665, ResourceManager.MainString07);
			}
	
			/* All Draw object */
			temp_SkillEffect.Draw(canvas);
		}
	}
	
	/**
	 * Empty; the bitmaps loaded in the constructor are not released here.
	 */
	public void Destory() {
		
	}
	
	@Override
	public void Update( long delta ) {
		if( mIsDraw == false)
			return;
		
		// The prompt animation advances on elapsed time, while the popup's delays advance per Draw
		// call.
		temp_SkillEffect.Update(delta);
	}

	/* --- OnTouchEvnet-------------------------------------- */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touches during the start-up delay are consumed, so input does not pass to views
		// underneath.
		if( tmp_delay_inc < tmp_delay_Limit ){
			return true;
		}
		
		int xx = 0;
		int yy = 0;
		// 포인터 인덱스
		int pointerIndex = ( event.getAction() & (MotionEvent.ACTION_POINTER_ID_MASK ) ) >> (MotionEvent.ACTION_POINTER_ID_SHIFT);
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		
		// A button records the pointer id that pressed it, and later events act on that button
		// only if their pointer matches the record.
		if( action == MotionEvent.ACTION_DOWN ){
			mPointerId = event.getPointerId(0);
			xx = (int) Utils.toFixedX((int)(event.getX()));
			yy = (int) Utils.toFixedY((int)(event.getY()));
			
			if ( mButton01.isSelected(xx, yy) ) {
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
			if ( mButton02.isSelected(xx, yy) ) {
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}
			if ( mButton03.isSelected(xx, yy) ) {
				mButton03.mPointerId = mPointerId;
				mButton03.setIsSelect(true);
			}
			
			
		}else if( action ==  MotionEvent.ACTION_MOVE ){
			
			// Every active pointer is checked; a tracked finger that slides off its button
			// unhighlights it, and sliding back on highlights it again.
			for( int k=0; k < event.getPointerCount() ; k++ ){ //touch info
				mPointerId = event.getPointerId(k);
				xx = (int) Utils.toFixedX((int)(event.getX(k)));
				yy = (int) Utils.toFixedY((int)(event.getY(k)));
				
				if ( mButton01.mPointerId == mPointerId ) {
					if ( mButton01.isSelected(xx, yy) ) {
						mButton01.setIsSelect(true);
					}else{
						mButton01.setIsSelect(false);
					}
				}
				if ( mButton02.mPointerId == mPointerId ) {
					if ( mButton02.isSelected(xx, yy) ) {
						mButton02.setIsSelect(true);
					}else{
						mButton02.setIsSelect(false);
					}
				}
				if ( mButton03.mPointerId == mPointerId ) {
					if ( mButton03.isSelected(xx, yy) ) {
						mButton03.setIsSelect(true);
					}else{
						mButton03.setIsSelect(false);
					}
				}
			}
			
		}else if( action == MotionEvent.ACTION_UP ){
			// An action fires only if the finger is released still inside the button. The button's
			// pointer id is reset to -1 either way, so a stale id cannot trigger it later.
			mPointerId = event.getPointerId(0);
			xx = (int) Utils.toFixedX((int)(event.getX()));
			yy = (int) Utils.toFixedY((int)(event.getY()));
			
			if ( mButton01.mPointerId == mPointerId ) {
				if(mButton01.isSelected(xx, yy)){
					mButton01_DOWN(xx, yy);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if ( mButton02.mPointerId == mPointerId ) {
				if(mButton02.isSelected(xx, yy)){
					mButton02_DOWN(xx, yy);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if ( mButton03.mPointerId == mPointerId ) {
				if(mButton03.isSelected(xx, yy)){
					mButton03_DOWN(xx, yy);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			
		}else if( action == MotionEvent.ACTION_POINTER_UP ){
			// Same release logic as ACTION_UP, for a secondary finger lifting, using that finger's
			// index.
			mPointerId = event.getPointerId(pointerIndex);
			xx = (int) Utils.toFixedX((int)(event.getX(pointerIndex)));
			yy = (int) Utils.toFixedY((int)(event.getY(pointerIndex)));
			
			if ( mButton01.mPointerId == mPointerId ) {
				if(mButton01.isSelected(xx, yy)){
					mButton01_DOWN(xx, yy);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if ( mButton02.mPointerId == mPointerId ) {
				if(mButton02.isSelected(xx, yy)){
					mButton02_DOWN(xx, yy);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if ( mButton03.mPointerId == mPointerId ) {
				if(mButton03.isSelected(xx, yy)){
					mButton03_DOWN(xx, yy);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			
		}else if( action == MotionEvent.ACTION_POINTER_DOWN ){
			// Only coordinates are read here; a second finger landing does not select any button.
			mPointerId = event.getPointerId(pointerIndex);
			xx = (int) Utils.toFixedX((int)(event.getX(pointerIndex)));
			yy = (int) Utils.toFixedY((int)(event.getY(pointerIndex)));
			
		}else if( action ==  MotionEvent.ACTION_CANCEL ){
			// A cancelled gesture clears the selection without firing any action.
			mPointerId = event.getPointerId(0);
			xx = (int) Utils.toFixedX((int)(event.getX()));
			yy = (int) Utils.toFixedY((int)(event.getY()));
			
			if ( mButton01.mPointerId == mPointerId ) {
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if ( mButton02.mPointerId == mPointerId ) {
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if ( mButton03.mPointerId == mPointerId ) {
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			
		}

		return true;
	}

	/**
	 * Plays the click sound and disables all three buttons so only one outcome is chosen. It then
	 * starts the first countdown with choice 1, and the timer clears mButton_limit after 100 ms.
	 */
	public void mButton01_DOWN(int x, int y) {
		if( mButton_limit == false ){
			mButton_limit = true;

			SoundManager.getInstance().play( 1101 );
			
			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);

			tmp_delay_flag_02 =true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 1;

			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Same flow as mButton01_DOWN, recording choice 2.
	 */
	public void mButton02_DOWN(int x, int y) {
		
		if( mButton_limit == false ){
			mButton_limit = true;

			SoundManager.getInstance().play( 1101 );
			
			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);
			
			tmp_delay_flag_02 =true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 2;
						
			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Same flow as mButton01_DOWN, recording choice 3.
	 */
	public void mButton03_DOWN(int x, int y) {
		
		if( mButton_limit == false ){
			mButton_limit = true;

			SoundManager.getInstance().play( 1101 );
			
			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);

			tmp_delay_flag_02 =true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 3;

			tmpTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	// SQL 문자열 리터럴용 작은따옴표 이스케이프
	private static String sqlQuote( String s ) {
		// Doubles single quotes so names can sit inside SQL string literals. A null input returns
		// null, which string concatenation turns into the text null.
		return s == null ? null : s.replace("'", "''");
	}
	
	/**
	 * Applies the outcome chosen by tmp_delay_number_02, sets the message and its colour, then
	 * always starts the close countdown.
	 */
	public void mButton04_DOWN() {
		
		// Choice 1 handles succession if the captive was an active ruler, marks the captive with
		// STATUS 3, and moves his items.
		if( tmp_delay_number_02 == 1 ){
			
			mShowMessageCmd01Color = 3;
			tmp_delay_str = str_Name+" "+LanguageManager.getInstance().get("80150");
			
			SoundManager.getInstance().play( 5 );
			
			// 군주 정보 구하기
			int Ruler_SN = 0;

			  boolean ExistYN = false;

			  // Only the first row is used; Ruler_SN stays 0 when the captive is not an active
			  // ruler.
			  rs = m_helper.query("SELECT * FROM V1_RULER_" + GameControl.LANGUAGE_DB + " WHERE GENERAL_SN = "+m_sn+" AND STATUS = 0 order by sn asc");

			 
			  if( rs != null ){

			  if( rs.next() ){
			  ExistYN = true;
			  Ruler_SN = rs.getInt("SN");
			 
			 

			  }
			  }

			 
			 
			  // Only for a captive ruler. If his top city or a successor is missing, ExistYN ends
			  // false and the ruler row is set to STATUS 3 instead of being renamed.
			  if( ExistYN == true ){

			  int City_Sn = 0;

			  ExistYN = false;

			  // 가장 규모가 큰 도시 하나 찾기(SN만)
			  rs = m_helper.query("SELECT * FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER = "+Ruler_SN+" order by GEN_MEN desc, GEN_CNT desc");

			 
			  if( rs != null ){

			  if( rs.next() ){
			  ExistYN = true;
			  City_Sn = rs.getInt("SN");

			  }
			  }

			  // The top city is the ruler's city with the highest GEN_MEN, with GEN_CNT breaking
			  // ties; it becomes the successor's seat.
			  if( ExistYN == true ){
				  int GENERAL_SN = 0;

				  ExistYN = false;

				  // 유능한 장수 한 명 찾기
				  rs = m_helper.query("select * from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = "+City_Sn+" AND STATUS=1 AND SN NOT IN ("+m_sn+") order by job desc, war desc limit 50" );

				 
				  if( rs != null ){

				  if( rs.next() ){
					  ExistYN = true;
					  GENERAL_SN = rs.getInt("SN");
					  rs.getString("NAME");
				  }
				  }

				  // The successor is the city's STATUS 1 general with the highest job, then
				  // highest war, excluding the captive himself.
				  if( ExistYN == true ){

					  // The defaults stay "-" if the T1_GENERAL lookup returns no row.
					  String Name = "-";
					  String Name_EN = "-";
					  String Name_CN = "-";
					  String Name_TW = "-";
					  String Name_JP = "-";

					  // 새 군주 이름 구하기
							  rs = m_helper.query("select * from T1_GENERAL where SN = "+GENERAL_SN+" limit 1" );

							  if( rs != null ){

									  if( rs.next() ){
										  
										  Name = rs.getString("NAME");

										  //다국어 대응
										  Name_EN = rs.getString("NAME_EN");
										  Name_CN = rs.getString("NAME_CN");
										  Name_TW = rs.getString("NAME_TW");
										  Name_JP = rs.getString("NAME_JP");
											

									  }

							  }


					  // 군주 갱신
					  m_helper.execSQL("UPDATE T1_RULER SET "+
							  "NAME = '"+sqlQuote(Name)+"', NAME_EN = '"+sqlQuote(Name_EN)+"', NAME_CN = '"+sqlQuote(Name_CN)+"', NAME_TW = '"+sqlQuote(Name_TW)+"', NAME_JP = '"+sqlQuote(Name_JP)+"', "+
							  "GENERAL_SN = "+GENERAL_SN+" WHERE SN = "+Ruler_SN);


					  // 도시 장수정보 갱신
					  m_helper.execSQL("UPDATE T1_CITY_VAR SET "+
							  "GOVERNOR_SN="+GENERAL_SN+" WHERE SN="+City_Sn);

					  
					  // 장수 갱신(NPC 장수는 처리 안함)
					  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
							  "JOB=0 WHERE CITY_SN="+City_Sn+" AND STATUS=1");

					  
					  // Runs after the city-wide JOB=0 reset; in the other order the reset would
					  // overwrite the successor's JOB=9.
					  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
							  "JOB=9 WHERE SN="+GENERAL_SN+" AND STATUS=1");

				  }

			  }

			  // 갱신안된 군주
			  if( ExistYN == false ){

				  // 갱신
				  m_helper.execSQL("UPDATE T1_RULER SET "+
						  "STATUS = 3 "+
						  "WHERE SN = "+Ruler_SN);

			  }

			  }
			  
			 // 장수 갱신
			  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
					  "RULER_SN = 0, CITY_SN = 0, STATUS = 3 WHERE SN = "+m_sn);
			  // The captive's own update above runs for every choice-1 path, whether or not he was
			  // a ruler.
			  Log.e("Error", "CITY_SN:/SN:" + m_sn +"/Name:"+ str_Name + "/STATUS:3");
			  
			  //방어전이라 일단 수비자 Sn으로 넣음. 추후 공간 만들어서 넣어야 함.
			  int City_Sn = 0;
			  // Despite its name, City_Sn here holds the defending city's GOVERNOR_SN (a general
			  // SN); it stays 0 if BattleData.Defense_Region matches no city.
			  rs = m_helper.query("select * from V1_CITY_" + GameControl.LANGUAGE_DB + " where SN = "+BattleData.Defense_Region+" ORDER BY SN asc limit 1" );

			  if( rs != null ){
				  if( rs.next() ){
					  City_Sn = rs.getInt("GOVERNOR_SN");
				  }
			  }
			  
			//군장수전 아이템을 수비 측 태수에게 인계 하기.
			  int m_Count = 0;
			  // m_Count stays 0 when the query returns null or no row, and then no items are
			  // moved.
			  rs = m_helper.query("SELECT COUNT(*) AS CNT FROM T1_GENERAL_ITEM WHERE GENERAL_SN = "+m_sn);

			  if( rs != null )
			  {
				  if( rs.next() )
					  m_Count = rs.getInt("CNT");
				  else
					  m_Count = 0;
			  }
			  
			  // Reassigns every item owned by the captive to the general SN read above.
			  if( m_Count > 0 ){ //인벤 아이템 달기.
				  m_helper.execSQL("UPDATE T1_GENERAL_ITEM SET "+
						  "GENERAL_SN = "+City_Sn+" WHERE GENERAL_SN = "+m_sn);
			  }
			  
			  
		} else if( tmp_delay_number_02 == 2 ){
			
			// Choice 2 only shows the message, plays a sound and logs; it makes no database
			// change.
			mShowMessageCmd01Color = 2;
			tmp_delay_str = str_Name+" "+LanguageManager.getInstance().get("80151");

			SoundManager.getInstance().play( 3 );
			
			Log.e("Error", "CITY_SN:/SN:" + m_sn +"/Name:"+ str_Name + "/STATUS:1");
			
			
		} else if( tmp_delay_number_02 == 3 ){
			
			// Choice 3 keeps the captive in play: as governor of his own top city if he rules,
			// otherwise moved under the defending ruler.
			mShowMessageCmd01Color = 2;
			tmp_delay_str = str_Name+" "+LanguageManager.getInstance().get("80152");

			SoundManager.getInstance().play( 3 );
			
			// random value
			int random_int = (int) ( Integer.parseInt(Utils.genRandomNumber( 41, 2)) );
			
			// 군주 정보 구하기
			int Ruler_SN = 0;

			  boolean ExistYN = false;

			  // Same active-ruler lookup as choice 1; Ruler_SN stays 0 when there is no row.
			  rs = m_helper.query("SELECT * FROM V1_RULER_" + GameControl.LANGUAGE_DB + " WHERE GENERAL_SN = "+m_sn+" AND STATUS = 0 order by sn asc");

			 
			  if( rs != null ){

			  if( rs.next() ){
			  ExistYN = true;
			  Ruler_SN = rs.getInt("SN");

			  }
			  }

			 
			  if( ExistYN == true ){

			  int City_Sn = 0;

			  ExistYN = false;

			  // 가장 규모가 큰 도시 하나 찾기(SN만)
			  rs = m_helper.query("SELECT * FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER = "+Ruler_SN+" order by GEN_MEN desc, GEN_CNT desc");

			 
			  if( rs != null ){

			  if( rs.next() ){
			  ExistYN = true;
			  City_Sn = rs.getInt("SN");

			  }
			  }

			  // If the ruler has no city, the else branch marks both the ruler row and the captive
			  // with STATUS 4 and clears the captive's ruler and city.
			  if( ExistYN == true ){
				  int GENERAL_SN = 0;

				  ExistYN = false;

				  // 유능한 장수 한 명 찾기
				  rs = m_helper.query("select * from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = "+City_Sn+" AND STATUS=1 AND SN NOT IN ("+m_sn+") order by job desc, war desc limit 50" );

				  if( rs != null ){
					  if( rs.next() ){
						  ExistYN = true;
						  GENERAL_SN = rs.getInt("SN");
						  rs.getString("NAME");
					  }
				  }

				  // A STATUS 1 general other than the captive must exist in that city; if none
				  // does, nothing is written on this path.
				  if( ExistYN == true ){

					 
					  // 도시 장수정보 갱신
					  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
							  "JOB=0 WHERE CITY_SN="+City_Sn+" AND STATUS=1");

					  
					  // Runs after the city-wide JOB=0 reset, so the captive keeps JOB=9. The
					  // STATUS=1 filter means the update only applies if the captive's own status
					  // is 1.
					  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
							  "JOB=9, CITY_SN="+City_Sn+" WHERE SN="+m_sn+" AND STATUS=1");

					  
					  
					  // Makes the captive governor of the city whose jobs were just reset.
					  m_helper.execSQL("UPDATE T1_CITY_VAR SET "+
							  "GOVERNOR_SN="+m_sn+" WHERE SN="+City_Sn);
				  }

			  } else {
				  // 갱신안된 군주

				  // 갱신
				  m_helper.execSQL("UPDATE T1_RULER SET "+
						  "STATUS = 4 "+
						  "WHERE SN = "+Ruler_SN);

					  // 장수 갱신
				  
				  
				  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
						  "RULER_SN = 0, CITY_SN = 0, STATUS = 4 WHERE SN = "+m_sn);

				  
			  }

		             
			  
		     } else { // 적 랜덤하게 배치
		    	  // Non-ruler captive: he joins the defending ruler (BattleData.Defense_Ruler) in
		    	  // that ruler's top city, ranked the same way as above.
		    	  int City_Sn = 0;

		    	  ExistYN = false;

		    	  // 가장 규모가 큰 도시 하나 찾기(SN만)
		    	  rs = m_helper.query("SELECT * FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER = "+BattleData.Defense_Ruler+" order by GEN_MEN desc, GEN_CNT desc");

		    	 
		    	  if( rs != null ){

		    	  if( rs.next() ){
		    	  ExistYN = true;
		    	  City_Sn = rs.getInt("SN");

		    	  }
		    	  }

		    	  // Placed with JOB 0 and STATUS 1 under the defending ruler.
		    	  if( ExistYN == true ){
		    		  //수비 군주의 빈 지역. 중심지 배치
		    		  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
		    				  "JOB=0, CITY_SN="+City_Sn+", RULER_SN="+BattleData.Defense_Ruler+", STATUS=1 WHERE SN="+m_sn);

		    		  Log.e("Error", "CITY_SN:"+City_Sn+"/SN:" + m_sn +"/Name:"+ str_Name + "/STATUS:1");
		    	  } else {
		    		  
		    		  // When the defending ruler has no city, the captive gets STATUS 2, no ruler,
		    		  // and CITY_SN set to random_int from Utils.genRandomNumber(41, 2).
		    		  m_helper.execSQL("UPDATE T1_GENERAL_VAR SET "+
		    				  "JOB=0, CITY_SN="+random_int+", RULER_SN=0, STATUS=2 WHERE SN="+m_sn);
		    		  
		    		  Log.e("Error", "CITY_SN:"+random_int+"/SN:" + m_sn +"/Name:"+ str_Name + "/STATUS:2");
		    	  }
		         
		     }
					
		}
		
		// Reached for every value of tmp_delay_number_02; starts the 30-frame countdown that calls
		// mButton05_DOWN.
		tmp_delay_flag_03 =true;
		tmp_delay_inc_03 = 0;
	}
	
	
	/**
	 * Clears the message and reports mProc_code with result 1. Once this is called, Draw no longer
	 * calls it, because both countdown flags are already false.
	 */
	public void mButton05_DOWN() {
		tmp_delay_str = "";
		
		// With no parent window, the result goes to the main state instance instead.
		if( mParentWindow != null ){
			mParentWindow.returnMessage( mProc_code, 1 );
		}else{
			MainData.MainState_Inst.returnMessage( mProc_code, 1 );
		}
	}
}
