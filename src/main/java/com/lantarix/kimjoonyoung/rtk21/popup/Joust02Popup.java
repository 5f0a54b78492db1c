/*
 * A popup that, after a 60-frame delay, draws two text lines and a looping prompt sprite, and
 * reports a tap anywhere in its area as returnMessage(mProc_code, 1). Update advances the sprite
 * animation, and Draw both counts the delay frames and paints. Touch events are swallowed until
 * that delay is over. A single MenuButton covering the popup rectangle is armed by the pointer
 * that goes down and fires when that pointer lifts inside it. A shared static Timer clears
 * mButton_limit 100 ms after each firing, so that one tap cannot report twice.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Timer;
import java.util.TimerTask;

public class Joust02Popup implements CommonPopup {
	private boolean mIsDraw = false;
	
	int mProc_code = 0;
	
	int tmp_delay_inc = 0;
	/**
	 * Draw must run this many times before anything is painted or any touch is handled.
	 */
	int tmp_delay_Limit = 60;
	
	int mPointerId = -1;
	/**
	 * Volatile because the reset happens on the Timer thread.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;		//button delay millisecond
	/**
	 * One timer thread per class, shared by all instances.
	 */
	public static Timer tmpTimer = new Timer();		//for button limit
	
	ReturnWindow mParentWindow;
	public int mX,mY;
	public int mWidth,mHeight;
	public String mStr;
	public String mStr2;
	
	
	private Bitmap mBitmap;
	private Bitmap mBitmap_bg;
	
	MenuButton mButton01;
	
	SkillEffect prompt_SkillEffect;
	
	
	public Joust02Popup(ReturnWindow mParentWindow, int proc_code, 
			int x, int y, int width, int height, 
			String str, String str2,
			Bitmap bitmap_bg){
		super();
		this.mParentWindow = mParentWindow;
		this.mProc_code = proc_code;
		this.mX = x;
		this.mY = y;
		this.mWidth = width;
		this.mHeight = height;
		this.mStr = str;
		this.mStr2 = str2;
		
		this.mBitmap = bitmap_bg;
		
		mBitmap_bg = ImageManager.loadBitmap("N_Common/popup_bg.png");

		// Passing no images makes the button an invisible hit area over the whole popup.
		mButton01 = new MenuButton(1,mX,mY,mWidth,mHeight,null,null,null);
		
		// The prompt sprite's position is fixed here from the constructor's origin.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX+907, mY+326);
		prompt_SkillEffect.isLooped = true;
		
		
		
		mIsDraw = true;
	}
	
	/**
	 * Only the stored origin changes, and Draw reads it for the text position.
	 */
	public void Move(int x, int y){
		this.mX = x; 
		this.mY = y;
	}
	
	public void Init(){
		
	}
	
	public void Destory(){
		
	}
	
	public void Draw(Canvas gl) {
		if(!mIsDraw) return;		//if this is not toggle on, no need to draw
		// Update is gated only on mIsDraw, so the sprite keeps animating while this delay is still
		// running.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc ++;
		}
		else{
			
			// The first line sits 40 px above the second, both at x = mX + 625; prefixing "" makes
			// a null string draw as the text null.
			gl.drawText(""+ mStr, mX+625, mY+350 - 40, ResourceManager.JoustString04);
			gl.drawText(""+ mStr2, mX+625, mY+350, ResourceManager.JoustString04);
			
			prompt_SkillEffect.Draw(gl);
			
			
		}
	}
	
	public void Update(long gameTime){
		if(!mIsDraw) return;
		
		prompt_SkillEffect.Update(gameTime);
		
		
	}

	
	
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		
		// Touches during the delay are consumed so that they cannot fire the popup.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		
		int action = me.getAction();
		int maskedAction = action & MotionEvent.ACTION_MASK;
		switch (maskedAction) {
		
		case MotionEvent.ACTION_POINTER_DOWN: {
				// The changed pointer's index comes from the masked and shifted action bits.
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
				
				// Fires only for the pointer that armed the button, which is disarmed before the
				// hit test.
				if (mButton01.mPointerId == mPointerId){
					mButton01.mPointerId = -1;
					if(mButton01.isSelected(x, y))
						mButton01_DOWN(x, y);
				}
				
				
				
			}
			break;
		case MotionEvent.ACTION_POINTER_UP: {
				// A secondary finger lifting follows the same arm-then-fire rule as ACTION_UP.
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
		case MotionEvent.ACTION_CANCEL: {
				mPointerId = me.getPointerId(0);
				int x = (int)Utils.toFixedX((int)me.getX());
				int y = (int)Utils.toFixedY((int)me.getY());
				
				// Cancel disarms without reporting.
				if (mButton01.mPointerId == mPointerId){
					mButton01.mPointerId = -1;
				}
				
			}
			break;
		}
		return true;	//popup이기 때문에 무조건 true를 리턴한다
		
	}
	
	/**
	 * The flag gates re-entry, so the sound and the parent message happen once per 100 ms window,
	 * however many release events arrive.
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
