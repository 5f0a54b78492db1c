/*
 * Shows a diplomacy popup: a letter between two rulers, a general's portrait and name read from
 * the database, and three answer buttons. The constructor loads the images, builds the buttons and
 * looks up the general by serial number. Draw also acts as the clock: it counts frames before
 * showing anything, and it runs two delays started by a button press. A release on a button
 * records the choice and disables all three buttons. Ten frames later mButton04_DOWN shows a
 * result message, and only choice 1 writes to T1_ALLY. Thirty frames after that, mButton05_DOWN
 * reports mProc_code back to the caller.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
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
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.Timer;
import java.util.TimerTask;

public class Diplomacy01Popup implements CommonPopup
{
	/**
	 * Shared by every instance; its only use here is clearing mButton_limit after
	 * mButton_limit_time milliseconds, on the Timer's own thread.
	 */
	public static Timer tmpTimer = new Timer();

	private boolean mIsDraw = false;
	/**
	 * Sent back unchanged through returnMessage when the popup finishes.
	 */
	int mProc_code = 0;
	String str_Name = "";
	String str_Picture = "";
	String str_title = "";

	DBHelper m_helper = new DBHelper();
	DBRsBuffer rs = new DBRsBuffer();

	/**
	 * Counts Draw calls up to tmp_delay_Limit; until it gets there nothing is drawn and
	 * onTouchEvent swallows every event.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 15;

	/**
	 * Delay started by a button handler; after tmp_delay_Limit_02 frames it calls mButton04_DOWN.
	 * tmp_delay_number_02 holds the pressed button (1 to 3), and tmp_delay_str is the message that
	 * follows.
	 */
	boolean tmp_delay_flag_02 = false;
	int tmp_delay_inc_02 = 0;
	int tmp_delay_number_02 = 0;
	String tmp_delay_str = "";
	int tmp_delay_Limit_02 = 10;

	/**
	 * Second delay, started by mButton04_DOWN; after tmp_delay_Limit_03 frames it calls
	 * mButton05_DOWN.
	 */
	boolean tmp_delay_flag_03 = false;
	int tmp_delay_inc_03 = 0;
	int tmp_delay_Limit_03 = 30;

	/**
	 * Chooses the message paint in Draw: 2 uses MainString08, 3 uses MainString09, and 1 or any
	 * other value uses MainString07.
	 */
	int mShowMessageCmd01Color = 0;
	
	/**
	 * Id of the pointer from the latest event, or -1 before any touch.
	 */
	int mPointerId = -1; //0~9, -1

	ReturnWindow mParentWindow;
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	SkillEffect temp_SkillEffect;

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

	GraphicObject character01;

	public Diplomacy01Popup(ReturnWindow parentWindow, int proc_code, int x, int y, int WIDTH, int HEIGHT, int generalSn, String titleString)
	{
		mParentWindow = (ReturnWindow) parentWindow;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = WIDTH;
		mHeight = HEIGHT;
		str_title = titleString;

		// A looped 40x40 sprite placed near the bottom-left of the popup and drawn last, above
		// everything else.
		temp_SkillEffect  = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		temp_SkillEffect.InitSpriteData(40, 40, 3, 2);
		temp_SkillEffect.SetPosition(mX + 10, mY + 646);
		temp_SkillEffect.isLooped = true;

		mBitmap_bg = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_1.png");
		mBitmap = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_5.png");
		mBitmap_frame = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_5_2.png");
		mBitmap_frame2 = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7_3.png");
		mBitmap_frame3 = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_2.png");

		mBitmap_letter = ImageManager.loadBitmap("N_Popup/Diplomacy/Paper_01.png");
		mBitmap_seal = ImageManager.loadBitmap("N_Popup/Diplomacy/Stamp_01.png");

		// The three buttons share a row at mY + 555, each 180 wide. Their x positions are mX +
		// mWidth/2 - 290, -100 and +90, so their left edges sit 190 apart and leave a 10 pixel
		// gap. With mWidth 1000 the buttons start at mX + 210, 400 and 590.
		mButton01 =  new CommonButton(1	,  //button index
				mX + mWidth/2 - 190 - 100,
				mY + 210 + 400 - 55,
				180, 80,
				90, 50,  ///buttonImageX,buttonImageY
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
				LanguageManager.getInstance().get("80118"), 
				0, 0,	///offsetX,offsetY,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));

		mButton02 =  new CommonButton(2	,  //button index
				mX + mWidth/2 - 0 - 100,
				mY + 210 + 400 - 55,
				180, 80,
				90, 50,  ///buttonImageX,buttonImageY
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
				LanguageManager.getInstance().get("80119"), 
				0, 0,	///offsetX,offsetY,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));

		mButton03 =  new CommonButton(3	,  //button index
				mX + mWidth/2 + 190 - 100,
				mY + 210 + 400 - 55,
				180, 80,
				90, 50,  ///buttonImageX,buttonImageY
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
				LanguageManager.getInstance().get("80120"), 
				0, 0,	///offsetX,offsetY,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));

		///DB Load
		rs = m_helper.query("SELECT * FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = " + generalSn + " order by sn asc");
		// first() followed by next() reads one row. With no row or a null result, str_Name and
		// str_Picture keep their empty defaults.
		if (rs != null) rs.first(); 
		if (rs != null && rs.next())
		{
			str_Name = StringLibrary.cut_string(rs.getString("NAME"), 8); //이름 길이를 제한한다.
			str_Picture = rs.getString("PICTURE");
		}

		// The file name is "20" plus the picture number padded to 4 digits, so picture 37 gives
		// "200037.jpg". If no row was found, str_Picture is empty and Integer.parseInt throws
		// NumberFormatException.
		character01 = new GraphicObject(BattleUtils.getGenernalImage100("20" + Utils.genFormatNumber(Integer.parseInt(str_Picture), 4) + ".jpg"));
		character01.SetPosition((mX) + 70 - 5,(mY) + 210 + 70 + 25);

		VibratorManager.getInstance().vibrate(100);

		// Set last, so Draw and Update do nothing while construction is still under way.
		mIsDraw = true;
	}

	/**
	 * Changes only mX and mY. The buttons, sprite and portrait keep the positions computed in the
	 * constructor.
	 */
	public void Move(int x, int y)
	{
		mX = x;
		mY = y;
	}

	@Override
	public void Draw(Canvas canvas)
	{
		if(!mIsDraw) return;

		// Both delays advance on every Draw call, before the start-up check. Their timing is
		// therefore measured in frames, not milliseconds.
		if(tmp_delay_flag_02)
		{
			tmp_delay_inc_02++;
			if(tmp_delay_inc_02 >= tmp_delay_Limit_02)
			{
				tmp_delay_flag_02 = false;
				tmp_delay_inc_02 = 0;

				mButton04_DOWN();
			}	
		}
		if(tmp_delay_flag_03)
		{
			tmp_delay_inc_03++;
			if(tmp_delay_inc_03 >= tmp_delay_Limit_03)
			{
				tmp_delay_flag_03 = false;
				tmp_delay_inc_03 = 0;
				mButton05_DOWN();
			}	
		}
		// The first tmp_delay_Limit calls only count. Drawing starts on the call after that.
		if( tmp_delay_inc < tmp_delay_Limit )
		{
			tmp_delay_inc++;
		}
		else
		{
			// The order of drawing sets the layering: the background and panels come first, then
			// the letter and its text, the portrait, mBitmap_frame2 over the portrait, the name,
			// the buttons, mBitmap_frame3, the message and finally the sprite.
			canvas.drawBitmap(mBitmap_bg, mX, mY, null);
			canvas.drawBitmap(mBitmap, mX, mY+210, null);
			canvas.drawBitmap(mBitmap_frame, mX, mY+210, null);

			//logo 첫번째줄
			canvas.drawBitmap(mBitmap_letter,mX+55-15,mY+340-70,null);
			// The top line of the letter names RULER_02; the bottom line beside the seal names
			// RULER_01.
			canvas.drawText(""+ Cmd01.RULER_02_NAME,mX + 75+160-15, mY + 340 + 60-70, ResourceManager.AllianceString01);
			
			//logo 두번째줄
			canvas.drawText(LanguageManager.getInstance().get("80121"),mX + 75+170-15, mY + 340 + 99-70, ResourceManager.AllianceString02);
			canvas.drawText(LanguageManager.getInstance().get("80122"),mX + 75+170-15, mY + 340 + 131-70, ResourceManager.AllianceString02);
			
			//logo 하단
			canvas.drawText(""+ Cmd01.RULER_01_NAME,mX + 460+65-15, mY + 340 + 170-70, ResourceManager.AllianceString03);
			canvas.drawBitmap(mBitmap_seal,mX + 470+60-15,mY + 340 + 145-70,null);
			character01.Draw(canvas);

			canvas.drawBitmap(mBitmap_frame2, mX, mY+210, null);

			canvas.drawText(str_Name, mX + 120 - 5,mY + 210 + 203 + 25, ResourceManager.MainString05_2_2);

			mButton01.draw(canvas);
			mButton02.draw(canvas);
			mButton03.draw(canvas);

			canvas.drawBitmap(mBitmap_frame3, mX, mY, null);
			
			// The message is drawn at fixed coordinates, not offset by mX or mY, so it stays put
			// when Move is called.
			if (mShowMessageCmd01Color == 1 ) 		     canvas.drawText(tmp_delay_str, 660,665, ResourceManager.MainString07);
			else if (mShowMessageCmd01Color == 2) 	     canvas.drawText(tmp_delay_str, 660,665, ResourceManager.MainString08);  
			else if (mShowMessageCmd01Color == 3) 	     canvas.drawText(tmp_delay_str, 660,665, ResourceManager.MainString09);
			else 				                         canvas.drawText(tmp_delay_str, 660,665, ResourceManager.MainString07);
			
			temp_SkillEffect.Draw(canvas);
		}
	}

	@Override
	public void Update(long elapsedTime)
	{			
		// The sprite animates only after construction has set mIsDraw.
		if(!mIsDraw) return;

		temp_SkillEffect.Update(elapsedTime);
	}

	float _x;
	float _y;

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returns true so that touches made during the start-up delay are consumed, not passed on.
		if( tmp_delay_inc < tmp_delay_Limit )
		{
			return true;
		}
		int action = event.getAction();
		int pointerIndex;

		// Masking strips the pointer index bits, so the secondary-pointer actions below can be
		// matched.
		switch(action & MotionEvent.ACTION_MASK)
		{
		// A button hit claims the button for this pointer id. Later MOVE and UP events change a
		// button only when their pointer id matches its owner.
		case MotionEvent.ACTION_DOWN:
			 mPointerId = event.getPointerId(0);
			 _x =   (int)Utils.toFixedX((int)event.getX());
			 _y =  (int)Utils.toFixedY((int)event.getY());

			if(mButton01.isSelected((int)_x, (int)_y) == true)
			{
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
			if(mButton02.isSelected((int)_x, (int)_y) == true)
			{
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}
			if(mButton03.isSelected((int)_x, (int)_y) == true)
			{
				mButton03.mPointerId = mPointerId;
				mButton03.setIsSelect(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// For each pointer that owns a button, the highlight follows whether that pointer is
			// still inside the button.
			for(int i = 0; i < event.getPointerCount(); i++)
			{
				mPointerId = event.getPointerId(i);
				_x =  (int)Utils.toFixedX((int)event.getX(i));
				_y =  (int)Utils.toFixedY((int)event.getY(i));
				
				if(mButton01.mPointerId == mPointerId)
				{
					if(mButton01.isSelected((int)_x, (int)_y) == true)
					{
						mButton01.setIsSelect(true);
					}
					else
					{
						mButton01.setIsSelect(false);
					}
				}
				
				if(mButton02.mPointerId == mPointerId)
				{
					if(mButton02.isSelected((int)_x, (int)_y) == true)
					{
						mButton02.setIsSelect(true);
					}
					else
					{
						mButton02.setIsSelect(false);
					}
				}
				
				if(mButton03.mPointerId == mPointerId)
				{
					if(mButton03.isSelected((int)_x, (int)_y) == true)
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

		// A release inside the owning button fires its handler. The highlight and ownership are
		// cleared whether or not the handler fired.
		case MotionEvent.ACTION_UP:
			mPointerId = event.getPointerId(0);
			_x =  (int)Utils.toFixedX((int)event.getX());
			_y =  (int)Utils.toFixedY((int)event.getY());

			if(mButton01.mPointerId == mPointerId)
			{
				if(mButton01.isSelected((int)_x, (int)_y) == true)
				{
					mButton01_DOWN((int)_x, (int)_y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId)
			{
				if(mButton02.isSelected((int)_x, (int)_y) == true)
				{
					mButton02_DOWN((int)_x, (int)_y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId)
			{
				if(mButton03.isSelected((int)_x, (int)_y) == true)
				{
					mButton03_DOWN((int)_x, (int)_y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			break;

		// A cancel clears highlight and ownership without firing any handler.
		case MotionEvent.ACTION_CANCEL:
			mPointerId = event.getPointerId(0);
			_x =  (int)Utils.toFixedX((int)event.getX());
			_y =  (int)Utils.toFixedY((int)event.getY());
			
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
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			break;

			//Multiple DOWN
		case MotionEvent.ACTION_POINTER_DOWN:
			// The pointer index comes from the action bits. A secondary pointer going down only
			// records its coordinates and never claims a button.
			pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId(pointerIndex);
			_x =  (int)Utils.toFixedX((int)event.getX(pointerIndex));
			_y =  (int)Utils.toFixedY((int)event.getY(pointerIndex));
			break;

			//Multiple UP
		case MotionEvent.ACTION_POINTER_UP:
			// Uses the same release logic as ACTION_UP, so a button can still fire if its owning
			// pointer is lifted while another finger stays down.
			pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId(pointerIndex);
			_x =  (int)Utils.toFixedX((int)event.getX(pointerIndex));
			_y =  (int)Utils.toFixedY((int)event.getY(pointerIndex));

			//Button Check
			if(mButton01.mPointerId == mPointerId)
			{
				if(mButton01.isSelected((int)_x, (int)_y) == true)
				{
					mButton01_DOWN((int)_x, (int)_y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId)
			{
				if(mButton02.isSelected((int)_x, (int)_y) == true)
				{
					mButton02_DOWN((int)_x, (int)_y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId)
			{
				if(mButton03.isSelected((int)_x, (int)_y) == true)
				{
					mButton03_DOWN((int)_x, (int)_y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			break;
		}

		return true;
	}


	/**
	 * Stops a second press from registering during mButton_limit_time milliseconds. It is volatile
	 * because a Timer thread clears it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;

	/**
	 * Records choice 1 and starts the first delay. All three buttons are disabled, so after this
	 * no other choice can be made.
	 */
	public void mButton01_DOWN(int _x, int _y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;

			SoundManager.getInstance().play(1101);

			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);

			tmp_delay_flag_02 = true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 1;

			// Clears the guard 100 milliseconds later on the shared Timer thread.
			tmpTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Same as mButton01_DOWN, but records choice 2.
	 */
	public void mButton02_DOWN(int _x, int _y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);

			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);

			tmp_delay_flag_02 = true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 2;

			tmpTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					mButton_limit = false;
				}
			}, mButton_limit_time);


		}
	}

	/**
	 * Same as mButton01_DOWN, but records choice 3.
	 */
	public void mButton03_DOWN(int _x, int _y)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;

			SoundManager.getInstance().play(1101);

			mButton01.setIsDisable(true);
			mButton02.setIsDisable(true);
			mButton03.setIsDisable(true);

			tmp_delay_flag_02 = true;
			tmp_delay_inc_02 = 0;
			tmp_delay_number_02 = 3;

			tmpTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					mButton_limit = false;
				}
			}, mButton_limit_time);


		}
	}

	/**
	 * Called from Draw once the first delay ends, and acts on the choice stored in
	 * tmp_delay_number_02.
	 */
	public void mButton04_DOWN()
	{
		if(tmp_delay_number_02 == 1)
		{
			mShowMessageCmd01Color = 2;
			tmp_delay_str = LanguageManager.getInstance().get("80125");

			SoundManager.getInstance().play(3);
			
			// The locals deliberately swap the Cmd01 serials, so the T1_ALLY row is keyed with
			// Cmd01.RULER_02_SN first.
			int RULER_01_SN = Cmd01.RULER_02_SN;
			int RULER_02_SN = Cmd01.RULER_01_SN;

			
			DBHelper temp_helper = new DBHelper();
			DBRsBuffer temp_rs = new DBRsBuffer();
			
			// Only a row with the pair in this exact order is matched. If one exists its STATUS
			// becomes 1; if not, a row is inserted with 0, 0 and STATUS 1.
			temp_rs = temp_helper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + RULER_01_SN + " AND RULER_SN_02 = " + RULER_02_SN);
			if (temp_rs != null && temp_rs.next())
			{
				temp_helper.execSQL("UPDATE T1_ALLY SET STATUS = 1 WHERE RULER_SN_01 = " + RULER_01_SN + " AND RULER_SN_02 = " + RULER_02_SN);
			}
			else
			{
				temp_helper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + RULER_01_SN + ", " + RULER_02_SN + ", 0, 0, 1);");
			}	
			
			// Runs after either branch. A freshly inserted row therefore ends with GOOD_VALUE 10
			// and BAD_VALUE -5, and an existing row moves by +10 and -5.
			temp_helper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE + 10, BAD_VALUE = BAD_VALUE - 5 WHERE RULER_SN_01 = " + RULER_01_SN + " AND RULER_SN_02 = " + RULER_02_SN);
			Log.e("Error","Diplomacy : RULER_01_SN : " + RULER_01_SN + "/RULER_02_SN : " + RULER_02_SN);	
		}
		else if(tmp_delay_number_02 == 2)
		{
			mShowMessageCmd01Color = 3;
			tmp_delay_str = LanguageManager.getInstance().get("80126");
			
			SoundManager.getInstance().play(2);
		}
		else if(tmp_delay_number_02 == 3)
		{
			mShowMessageCmd01Color = 3;
			tmp_delay_str = LanguageManager.getInstance().get("80127");
			
			SoundManager.getInstance().play(2);
		}

		// Starts the closing delay for every stored value, including any value outside 1 to 3.
		tmp_delay_flag_03 = true;
		tmp_delay_inc_03 = 0;
	}

	/**
	 * Clears the message and reports result 1 for every choice. If there is no parent window, the
	 * report goes to MainData.MainState_Inst.
	 */
	public void mButton05_DOWN()
	{
		tmp_delay_str = "";

		if(mParentWindow != null)
		{
			mParentWindow.returnMessage(mProc_code, 1);
		}
		else
		{
			MainData.MainState_Inst.returnMessage(mProc_code, 1);
		}
	}

	/**
	 * Nothing to do here; all setup happens in the constructor.
	 */
	@Override
	public void Init()
	{

	}

	/**
	 * Empty; none of the bitmaps or timers are released here.
	 */
	public void Destory()
	{

	}
}
