/*
 * Shows a popup box listing the rows of P1_SECRET_CODE over a darkened screen. The result set is
 * queried once in the constructor and walked again on every Draw, printing CODE and PASS only for
 * rows whose ACTIVE_FLAG is 1 and a masked line for all others. Draw shows nothing for its first
 * five calls, and onTouchEvent ignores input until then. A tap that starts and ends outside the
 * box, or a press released on the close button, calls mButton01_DOWN. That method plays a sound,
 * sends returnMessage(mProc_code, 2) to the parent and blocks repeat calls for a short time.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Popup that lists the rows of P1_SECRET_CODE. Tapping outside the popup box, or its close
 * button, sends returnMessage(mProc_code, 2) to the parent window.
 */
public class SecretPopup implements CommonPopup,ReturnWindow
{ 
	 /**
	  * Static, so every popup instance shares this one timer thread for its re-enable tasks.
	  */
	 public static Timer tmpTimer = new Timer();
	
	 private boolean mIsDraw = false;
	
	//처리할 메시지와 타이틀
	 String mShowMessage = "";
	 String mShowTitle   = "";
	
	//<!-- 변수-->
	 int mProc_code = 0;
	 DBHelper m_helper =new DBHelper();
	 DBRsBuffer rs = new DBRsBuffer();
	
	 /**
	  * Draw increments this until it reaches tmp_delay_Limit; the same check in onTouchEvent
	  * swallows touches during those frames.
	  */
	 int tmp_delay_inc	 = 0;
	 int tmp_delay_Limit = 5;
	
	 /**
	  * Set true when the current gesture lands inside the box (mPanel0001); while true, a release
	  * on the full-screen panel does not close the popup.
	  */
	 boolean NonFull = false;
	
	int mPointerId = -1;
	 
	 //버튼 이벤트 
	 volatile boolean mButton_limit = false;
	 int mButton_limit_time = 50;
	
	 ReturnWindow mParentWindow = null;
	
	 public int mX,mY,mWidth,mHeight;
	 //<!-- 컨트롤-->
	 private Bitmap mBitmap_bg;

	//프람웍
	 CommonButton mButton01;
	 MenuButton mPanel0000;
	 MenuButton mPanel0001;
	
	
	 SkillEffect prompt_SkillEffect;
	
	public SecretPopup(ReturnWindow parentWindow , int pProc_code,int pX, int pY, int pWidth, int pHeight, String pMessage_title,String pMessage,int pSetable){		
		mParentWindow = parentWindow;		
		
		mProc_code = pProc_code;
		mX =pX;
		mY =pY;
		mWidth =pWidth ;
		mHeight=pHeight;
		
		mBitmap_bg = ImageManager.loadBitmap2("N_Popup/Secret/Secret_Base.png");
				
		//View 컨트롤
		//창 설정
		mShowMessage =pMessage;
		mShowTitle   =pMessage_title;
		
		
		// Places the close button at the box's top-right corner: with mX=100 and mWidth=800 it
		// sits at x=810, 10 px above the box.
		mButton01 = new CommonButton(1, (mX+ mWidth)-90 , mY- 10, 80, 80, 90, 50,
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
				"", 0, 0,
				ImageManager.loadBitmap("N_Etc/item_close_4.png"),
				ImageManager.loadBitmap("N_Etc/item_close_5.png"),
				ImageManager.loadBitmap("N_Etc/item_close_6.png"));
				
		// The full-screen panel catches taps anywhere, and mPanel0001 marks the box itself, so the
		// two together tell outside taps from inside taps.
		mPanel0000 =new MenuButton(1,0				, 0,1280,720,null,null,null);
		mPanel0001 =new MenuButton(2,mX	, mY,mWidth,mHeight,null,null,null);		
		
		// The query runs once; the buffer is reused on each frame instead of being queried again.
		rs=m_helper.query("SELECT * FROM P1_SECRET_CODE ORDER BY SN ASC");
		if(rs!=null){
			rs.first();
		}
		
		prompt_SkillEffect= new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3,2);
		// Fixed offset from the box's corner, for example mY=100 puts the prompt at y=570.
		prompt_SkillEffect.SetPosition(mX+25,mY+470);	
		prompt_SkillEffect.isLooped = true;
		
		mIsDraw= true;				
	}
	
	/**
	 * Only mX and mY change; the button, panels and prompt keep the positions set in the
	 * constructor.
	 */
	public void Move(int pX,int pY){	
		mX = pX;
		mY = pY;
    }
	
	@Override
	public void Draw(Canvas canvas) {
		if(mIsDraw ==false){return;}
		if(tmp_delay_inc >= tmp_delay_Limit){
			//화면 전서를 어둡게 하기 
			canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight,ResourceManager.paint_messagebox_disable);

			canvas.drawBitmap(mBitmap_bg,mX, mY, null);

			canvas.drawText("PIN :", mX+40, mY+88, ResourceManager.ConfigString01);

			canvas.drawText("----------------------------------------------------"
					, mX+20, mY + 140 - 25, ResourceManager.ConfigString01);
			int row_count = 0;

			if(rs != null){
				// Rewinds the cursor on every frame so the loop below walks the same rows again.
				rs.first();
			}

			while(rs !=null && rs.next() ){

				if(rs.getInt("ACTIVE_FLAG") ==1){
					// Rows start at mY+140 and are 38 px apart, so the third row (row_count 2) is
					// drawn at mY+216.
					canvas.drawText("#CODE : " + rs.getInt("CODE") + "   |   #PASS : " +rs.getInt("PASS") + "   |   #ACTIVE : " +rs.getInt("ACTIVE_FLAG")
							, mX+40, mY+ 140+(row_count*38), ResourceManager.ConfigString01);
				}
				else{
					canvas.drawText("#CODE : *   |   #PASS : ****   |   #ACTIVE : *"
							, mX+40, mY+ 140+(row_count*38), ResourceManager.ConfigString01);
				}



				row_count++;
			}
			// Closing divider goes 10 px above the next free row: with 3 rows it lands at mY+244.
			canvas.drawText("----------------------------------------------------"
					, mX+20, mY + 140 +(row_count*38)-10, ResourceManager.ConfigString01);

			prompt_SkillEffect.Draw(canvas);
			mButton01.draw(canvas);
		}else{
			tmp_delay_inc ++;
		}
    }
	
	public void Destory(){
		
	}

	@Override
    public void Update(long GameTime) {
		if(mIsDraw ==false){return;}
		
		prompt_SkillEffect.Update(GameTime);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent me) {
		// Returning true consumes the event, so nothing beneath the popup reacts during the delay.
		if(tmp_delay_inc < tmp_delay_Limit){return true;}
		
		float x = 0;
		float y = 0;
		int AcPoint =0;	
		AcPoint = me.getAction() & MotionEvent.ACTION_MASK;		
		
		
		switch(AcPoint){
		case MotionEvent.ACTION_DOWN:	
			mPointerId = me.getPointerId(0);
			
			x = (int)Utils.toFixedX((int) me.getX());
			y = (int)Utils.toFixedY((int) me.getY());		
			
			// Order matters: the full-screen panel always matches first and clears NonFull, then a
			// hit inside the box sets it back to true.
			if(mPanel0000.isSelected((int) x,(int) y) ==true){				
				mPanel0000.mPointerId = mPointerId;
				NonFull =false;
			}
			if(mPanel0001.isSelected((int) x,(int) y) ==  true)
			{			
				mPanel0001.mPointerId = mPointerId;
				NonFull =true;
				
			}
			
			if(mButton01.isSelected((int) x,(int) y) ==true){
				mButton01.mPointerId = mPointerId;	
				mButton01.setIsSelect(true);
			}	
		break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Takes the pointer index from the action bits and stores that pointer's id in
			// mPointerId.
			x = Utils.toFixedX((int) me.getX(me.findPointerIndex(mPointerId = me.getPointerId((me.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT))));
			y = Utils.toFixedY((int) me.getY(me.findPointerIndex(mPointerId)));
			break;
		case MotionEvent.ACTION_UP:
			mPointerId = me.getPointerId(0);			
			x = (int)Utils.toFixedX((int) me.getX());
			y = (int)Utils.toFixedY((int) me.getY());	
			
			if(mPanel0001.isSelected((int) x,(int) y) ==  true){	
			    NonFull =true;
			}								
			
			// Closes only if the lifting pointer started on the full-screen panel and neither its
			// press nor its release was inside the box.
			if(mPanel0000.mPointerId==mPointerId){
				mPanel0000.mPointerId = -1;
				if(mPanel0000.isSelected((int) x,(int) y) ==  true && NonFull ==false){	
					mButton01_DOWN((int) x,(int) y);
				}			
			}
			
			// Fires only when the same pointer that pressed the button lifts inside it; the
			// highlight is cleared either way.
			if(mButton01.mPointerId==mPointerId){
				if(mButton01.isSelected((int) x,(int) y) ==  true){
					mButton01_DOWN((int) x,(int) y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Same handling as ACTION_UP, for a secondary finger lifting.
			x = (int)Utils.toFixedX((int) me.getX(me.findPointerIndex(mPointerId = me.getPointerId((me.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT))));
			y = (int)Utils.toFixedY((int) me.getY(me.findPointerIndex(mPointerId)));

			if(mPanel0001.isSelected((int) x,(int) y) ==  true){	
			    NonFull =true;
			}								
			
			if(mPanel0000.mPointerId==mPointerId){
				mPanel0000.mPointerId = -1;
				if(mPanel0000.isSelected((int) x,(int) y) ==  true && NonFull ==false){	
					mButton01_DOWN((int) x,(int) y);
				}			
			}
			
			if(mButton01.mPointerId==mPointerId){
				if(mButton01.isSelected((int) x,(int) y) ==  true){
					mButton01_DOWN((int) x,(int) y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			break;
		// A cancelled gesture clears every tracked pointer and highlight without firing any
		// action.
		case MotionEvent.ACTION_CANCEL:
			mPointerId = me.getPointerId(0);
			x = Utils.toFixedX((int) me.getX());
			y = Utils.toFixedY((int) me.getY());

			if(mPanel0000.mPointerId==mPointerId){
				mPanel0000.setIsSelect(false);
				mPanel0000.mPointerId = -1;
			}
			if(mPanel0001.mPointerId==mPointerId){
				mPanel0001.setIsSelect(false);
				mPanel0001.mPointerId = -1;
			}
			if(mButton01.mPointerId==mPointerId){
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < me.getPointerCount(); i++) {
				 mPointerId = me.getPointerId(i);

				 x = Utils.toFixedX((int) me.getX(i));
				 y = Utils.toFixedY((int) me.getY(i));
				
				// Keeps the close button highlighted only while its own pointer stays within its
				// bounds.
				if(mButton01.mPointerId==mPointerId){
					if(mButton01.isSelected((int) x,(int) y) ==  true){							
						mButton01.setIsSelect(true);
					}else{
						mButton01.setIsSelect(false);
					}
				}
			}	
			break;
		
		}		
		return true;
	}

	@Override
	public void Init() {
		
	}

    //버튼 이벤트 
	public void mButton01_DOWN(int thisX, int thisY)
	{
		// Debounce: with both outside and button paths able to call this, the flag ensures one
		// returnMessage until the timer clears it after mButton_limit_time (50 ms).
		if (mButton_limit == false)
		{
			mButton_limit = true;

			SoundManager.getInstance().play(1101);

			//<!--팝업 창 이벤트 -->
			mParentWindow.returnMessage(mProc_code, 2);


            tmpTimer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					mButton_limit = false;
				}
			},
			mButton_limit_time);
		}
	}

	//팝업 메시지 받아 오기
	@Override
	public void returnMessage(int pProc_code,int pProc_intvalue) {
	}
	
}
