/*
 * A popup that draws one supplied bitmap at (mX, mY) and reports a tap on it to the parent window
 * as returnMessage(mProc_code, 1). A single MenuButton with no images spans the popup rectangle
 * and serves only as a hit area. Draw counts frames, and onTouchEvent swallows every event until
 * that count reaches tmp_delay_Limit. A press arms the button with the pointer id that went down,
 * and the lift of that same pointer inside the area fires it. mButton_limit, reset by the static
 * timer, then blocks a second firing for mButton_limit_time milliseconds.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Timer;
import java.util.TimerTask;

public class Joust01Popup implements CommonPopup {
	private boolean mIsDraw = false;
	
	int mProc_code = 0;
	
	/**
	 * Frame counter advanced only by Draw; both drawing and touch handling wait until it reaches
	 * tmp_delay_Limit.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 10;
	
	int mPointerId = -1;
	/**
	 * Volatile because the TimerTask clears it on the Timer's own thread while touch handling
	 * reads it on another.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;		//button delay millisecond
	/**
	 * Static, so one timer thread serves every instance of this class; each press schedules its
	 * own reset task for the instance that fired.
	 */
	public static Timer tmpTimer = new Timer();		//for button limit
	
	ReturnWindow mParentWindow;
	public int mX,mY;
	public int mWidth,mHeight;
	
	private Bitmap mBitmap;
	private Bitmap mBitmap_bg;
	
	MenuButton mButton01;
	
	
	public Joust01Popup(ReturnWindow mParentWindow, int proc_code, 
			int x, int y, int width, int height, 
			Bitmap bitmap_bg){
		super();
		this.mParentWindow = mParentWindow;
		this.mProc_code = proc_code;
		this.mX = x;
		this.mY = y;
		this.mWidth = width;
		this.mHeight = height;
		this.mBitmap = bitmap_bg;
		
		mBitmap_bg = ImageManager.loadBitmap("N_Common/popup_bg.png");

		mButton01 = new MenuButton(1,mX,mY,mWidth,mHeight,null,null,null);
		
		
		mIsDraw = true;
	}
	
	/**
	 * The button is rebuilt at the new origin, and its stored pointer id is copied over so a press
	 * already in progress can still fire after the move.
	 */
	public void Move(int x, int y){
		this.mX = x; 
		this.mY = y;
		int pointerId = mButton01.mPointerId;
		mButton01 = new MenuButton(1,mX,mY,mWidth,mHeight,null,null,null);
		mButton01.mPointerId = pointerId;
	}
	
	public void Init(){
		
	}
	
	public void Destory(){
		
	}
	
	public void Draw(Canvas gl) {
		if(!mIsDraw) return;		//if this is not toggle on, no need to draw
		// With a limit of 10, the first ten Draw calls only count and the eleventh is the first to
		// paint.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc ++;
		}
		else{
			gl.drawBitmap(mBitmap, mX, mY, null);
		}
		
		
	}
	
	public void Update(long gameTime){
		if(!mIsDraw) return;
	}

	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		
		// Events in the delay window are consumed with no effect, so a touch that began before the
		// popup appeared cannot fire it.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		
		int action = me.getAction();
		int maskedAction = action & MotionEvent.ACTION_MASK;
		switch (maskedAction) {
		
		case MotionEvent.ACTION_POINTER_DOWN: {
				// The index of the pointer that changed sits in the action's index bits, so it is
				// masked and shifted out before asking for its id.
				int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = me.getPointerId(pointerIndex);
				int x = (int)Utils.toFixedX((int)me.getX(pointerIndex));
				int y = (int)Utils.toFixedY((int)me.getY(pointerIndex));
			}
			break;
			
		case MotionEvent.ACTION_DOWN: {
				mPointerId = me.getPointerId(0);
				int x = (int)Utils.toFixedX((int)me.getX());
				int y = (int)Utils.toFixedY((int)me.getY());
					
				if (mButton01.isSelected(x, y)){
					mButton01.mPointerId = mPointerId;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE: {
				for (int size = me.getPointerCount(), i = 0; i < size; i++) {
					mPointerId = me.getPointerId(i);
					int x = (int)Utils.toFixedX((int)me.getX(i));
					int y = (int)Utils.toFixedY((int)me.getY(i));
						
					
				}
			}
			break;
		case MotionEvent.ACTION_UP: {
				mPointerId = me.getPointerId(0);
				int x = (int)Utils.toFixedX((int)me.getX());
				int y = (int)Utils.toFixedY((int)me.getY());
				
				// Only the pointer that armed the button can fire it, and resetting the id to -1
				// first keeps a later lift from firing it again.
				if (mButton01.mPointerId == mPointerId){
					mButton01.mPointerId = -1;
					if(mButton01.isSelected(x, y))
						mButton01_DOWN(x, y);
				}
				
				
				
			}
			break;
		// A secondary finger lifting is handled like ACTION_UP, using the index of the pointer
		// that actually went up.
		case MotionEvent.ACTION_POINTER_UP: {
				int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = me.getPointerId(pointerIndex);
				int x = (int)Utils.toFixedX((int)me.getX(pointerIndex));
				int y = (int)Utils.toFixedY((int)me.getY(pointerIndex));
				
				if (mButton01.mPointerId == mPointerId){
					mButton01.mPointerId = -1;
					
					if(mButton01.isSelected(x, y))
						mButton01_DOWN(x, y);
					
				}
				
				
				
			}
			break;
		// A cancelled gesture disarms the button without firing.
		case MotionEvent.ACTION_CANCEL: {
				mPointerId = me.getPointerId(0);
				int x = (int)Utils.toFixedX((int)me.getX());
				int y = (int)Utils.toFixedY((int)me.getY());
				
				if (mButton01.mPointerId == mPointerId){
					mButton01.mPointerId = -1;
				}
				
			}
			break;
		}
		return true;	//popup이기 때문에 무조건 true를 리턴한다
		
	}
	
	/**
	 * Fires once per press: sound 1101, then the parent gets (mProc_code, 1), and further presses
	 * are ignored until the timer clears the flag 100 ms later.
	 */
	public void mButton01_DOWN(int mX, int mY){
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 1);
			
			tmpTimer.schedule(new TimerTask() {
		        @Override
		        public void run() {
		        	mButton_limit = false;
		        }
		    }, mButton_limit_time);
		}
	}
	
	
	
}
