/*
 * Shows an event popup for a general whose SN the caller passes in, along with a message the
 * caller supplies. The popup draws the general's portrait, name and message lines, and reports a
 * tap anywhere on screen. The constructor looks up NAME and PICTURE in the database and builds the
 * portrait and a looping prompt sprite. Draw and Update run each frame. onTouchEvent calls
 * mButton01_DOWN only when the same pointer presses and releases on the full-screen button. That
 * call sends result 1 to the parent, or to BattleData.m_BattleState when there is no parent, and
 * then ignores repeat taps for a short time.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleData;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class Event11Popup implements CommonPopup 
{
	/**
	 * One static timer shared by every instance. It runs the tasks that unlock the button again.
	 */
	public static Timer tmpTimer = new Timer();	
	
	//*******************************************
	//관련 객체
	//*******************************************	
	ReturnWindow mParentWindow;
	public int mX,mY;
	public int mWidth, mHeight;
	
	private Bitmap mBitmap2;	
	private Bitmap mBitmap3;	
	private Bitmap mBitmap4;
	private Bitmap mBitmap_frame2;
	int mProc_code = 0;
	private	boolean mIsDraw = false;
	
	//*******************************************
	//관련 객체
	//*******************************************
	String str_Name = "?";
	String str_Picture = "0";
	
	String mShowMessage = "";
	String mShowTitle = "";
	DBHelper m_helper = new DBHelper();
	DBRsBuffer	rs = new DBRsBuffer();	
	
	int tmp_y = 105;
	int tmp_delay_inc = 0;
	/**
	 * A limit of 0 means there is no startup delay: the first Draw renders and touches are handled
	 * right away.
	 */
	int tmp_delay_Limit = 0;
	
	int mPointerId = -1;
	
	/**
	 * Volatile because the timer thread clears it while the touch path reads it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;	//버튼 작동 제한 시간 
	
	//*******************************************
	//관련 객채
	//*******************************************
	MenuButton mButton01;	
	
	//*******************************************
	//관련 객채
	//*******************************************
	SkillEffect temp_SkillEffect;
	GraphicObject character01;


	//*******************************************
	//초기화..
	//*******************************************
	public Event11Popup(ReturnWindow parent, int proc_code, int temp_sn, String title, String value)
	{			
		//*******************************************
		//관련 객체
		//*******************************************	
		mParentWindow = parent;
		mProc_code = proc_code;			
		mX = 1280/2-512/2; mY = 88;
		mWidth = 512; mHeight = 384;
		mShowTitle = title;
		// The message is split on '|' in Draw, with one drawn line per piece.
		mShowMessage = value;
		mBitmap2 = ImageManager.loadBitmap("N_Content_Event/frame01.png");			
		mBitmap3 = ImageManager.loadBitmap("N_Common/popup_bg.png");
		mBitmap4 = ImageManager.loadBitmap("N_Popup/Event_11/popup15.png");
		
		// The button covers the full 1280x720 screen, so it accepts a tap anywhere.
		mButton01 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);		
		mBitmap_frame2 = ImageManager.loadBitmap("N_Popup/Event_11/popup16.png");
		
		//*******************************************
		//관련 객체
		//*******************************************
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_black02.png"));		
		temp_SkillEffect.InitSpriteData(40, 40, 3, 2);
		// With mX=384 and mY=88, this puts the prompt sprite at (172, 593), left of the centred
		// panel.
		temp_SkillEffect.SetPosition(mX+3-215, mY+425+93-13);
		temp_SkillEffect.isLooped = true;		
		
		// temp_sn is joined directly into the SQL text. If no row matches, the "?" and "0"
		// defaults stay.
		rs = m_helper.query("SELECT * FROM V1_GENERAL_"+GameControl.LANGUAGE_DB+" WHERE SN = " + temp_sn+" order by sn asc");
		
		if(rs!=null)
		{
			rs.first();//로드 시작 		
		}
		
		if(rs!=null)
		{
			if(rs.next())
			{
				str_Name = rs.getString("NAME");
				str_Picture = rs.getString("PICTURE");
			}
		}

		// PICTURE must be an integer string, or Integer.parseInt throws NumberFormatException
		// before the popup can be shown.
		character01 = new GraphicObject(BattleUtils.getGenernalImage120_2("20"+Utils.genFormatNumber(Integer.parseInt(str_Picture), 4)+".jpg"));		
		// With mX=384 and mY=88, the portrait is placed at (28, 496).
		character01.SetPosition(mX-112+7-6-245, mY+402-4+10);
		
		mIsDraw = true;
	}

	public void Init()
	{
		
	}
	
	public void Move(int x, int y)
	{
		mX = x; mY = y;
	}

	//*******************************************
	//그려주기.
	//*******************************************
	public void Draw(Canvas canvas) 
	{
		if(mIsDraw==false)
		{
			return;
		}
		
		// Frames are counted here until tmp_delay_Limit is reached, and only then does drawing
		// begin.
		if(tmp_delay_inc<tmp_delay_Limit)
		{
			tmp_delay_inc++;
		}
		else
		{			
			
			// The panel and frame are drawn at fixed screen positions and do not follow Move.
			// Drawing the frame after the portrait layers it on top.
			canvas.drawBitmap(mBitmap4, 10, 465+10, null);
			
			character01.Draw(canvas);
			
			canvas.drawBitmap(mBitmap_frame2, 10, 465+10, null);				
				
			// With mX=384 and mY=88, the name lands at (173, 491).
			canvas.drawText(str_Name, mX+115-170-4-152, mY+402+16+117-132, ResourceManager.ReturnMessageStr12);
			
			tmp_y = 445;
			
			if(mShowMessage!=null && !"".equals(mShowMessage))
			{
				StringTokenizer st = new StringTokenizer(mShowMessage, "|");					
				while(st.hasMoreTokens())
				{
					// Lines start at x=184 and y=mY+445 (533 when mY=88), and each following line
					// is 28 px lower.
					canvas.drawText(""+st.nextToken(), mX+45-245, mY+tmp_y, ResourceManager.ReturnMessageStr11);
					tmp_y+=28;
				}
			}

			temp_SkillEffect.Draw(canvas);
		}
	}

	//*******************************************
	//업데이트..
	//*******************************************
	public void Update(long gameTime) 
	{
		if(mIsDraw==false)
		{
			return;
		}
		
		temp_SkillEffect.Update(gameTime);
	}

	//*******************************************
	//터치 이벤트..
	//*******************************************
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touches that arrive during the startup delay are used up without any effect.
		if(tmp_delay_inc<tmp_delay_Limit)
		{
			return true;
		}
		
		int action = event.getAction();			
		int actionCode = action & MotionEvent.ACTION_MASK;
		
		switch( actionCode ) 
		{
			case MotionEvent.ACTION_DOWN:
				mPointerId = event.getPointerId(0);
			
				float temp_x = Utils.toFixedX((int)event.getX());
				float temp_y = Utils.toFixedY((int)event.getY());
				
				// A press inside the button records which pointer made it, so a release can be
				// matched to it later.
				if(mButton01.isSelected((int)temp_x, (int)temp_y)==true)
				{
					mButton01.mPointerId  = mPointerId;	
				}
				
			break;
				
			case MotionEvent.ACTION_POINTER_DOWN :
				int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	
				mPointerId  = event.getPointerId(pointerIndex);
				
				// These coordinate conversions are computed and then dropped. Only the tracked
				// pointer id is updated.
				Utils.toFixedX((int)event.getX(pointerIndex));
				Utils.toFixedY((int)event.getY(pointerIndex));
				
			break;

			case MotionEvent.ACTION_UP:
				mPointerId = event.getPointerId(0);
			
				float xPos2 = Utils.toFixedX((int)event.getX());
				float yPos2 = Utils.toFixedY((int)event.getY());
	
				// The release fires the button only if it comes from the claiming pointer and
				// lands inside the button. The claim is cleared in either case.
				if(mButton01.mPointerId==mPointerId)
				{
					mButton01.mPointerId = -1;
					if(mButton01.isSelected((int)xPos2, (int)yPos2)==true)
					{
						mButton01_DOWN((int)xPos2, (int)yPos2);	
					}	
				}
							
			break;

			case MotionEvent.ACTION_POINTER_UP:
				pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	
				mPointerId  = event.getPointerId(pointerIndex);
	
				float x = Utils.toFixedX((int)event.getX(pointerIndex));
				float y = Utils.toFixedY((int)event.getY(pointerIndex));
	
				if(mButton01.mPointerId==mPointerId)
				{
					mButton01.mPointerId = -1;
					if(mButton01.isSelected((int)x, (int)y)==true)
					{
						mButton01_DOWN((int)x, (int)y);	
					}	
				}
			
			break;
			
			case MotionEvent.ACTION_CANCEL:	
			{
				
				mPointerId = event.getPointerId(0);
				Utils.toFixedX((int)event.getX());
				Utils.toFixedY((int)event.getY());
				
				// On cancel, the claim is released and the button does not fire.
				if(mButton01.mPointerId==mPointerId)
				{
					mButton01.mPointerId = -1;
				}
				
				break;
			}
			
			case MotionEvent.ACTION_MOVE : 
				for(int i=0; i<event.getPointerCount(); i++) 
				{
					mPointerId  = event.getPointerId(i);
				
					Utils.toFixedX((int)event.getX(i));
					Utils.toFixedY((int)event.getY(i));
				}
				break;

		}

		// Always returns true, so no touch passes through to views beneath.
		return true;
	}
	
	//*******************************************
	//버튼 선택 밎 취소..
	//*******************************************	
	public void mButton01_DOWN(int x, int y) 
	{
		// Drops taps that arrive while an earlier tap's lockout is still active.
		if(mButton_limit==false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			if(mParentWindow!=null)
			{	//실제 팝업을 호출한 parent에게 결과를 알린다.
				mParentWindow.returnMessage(mProc_code, 1);	
			}
			else
			{
				// With no parent window, the result goes to the battle state instead.
				BattleData.m_BattleState.returnMessage(mProc_code, 1);
			}
			
			// The lock clears after 100 ms on the shared timer thread.
			tmpTimer.schedule(new TimerTask() 
			{
				public void run() 
				{	
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}		
	}

	public void Destory() 
	{
		
	}	
}
