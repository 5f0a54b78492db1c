/*
 * Shows a caller-supplied bitmap over a dimmed screen and reports a tap on it back to the opener.
 * The bitmap is drawn at mX, mY, and a button with the same rectangle handles hits; Move keeps the
 * two aligned. Draw and onTouchEvent both wait five Draw calls before acting. A release inside the
 * rectangle goes through mButton01_DOWN, which sends the proc code and 1 to the parent window, or
 * to MainData.MainState_Inst when there is none.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Timer;
import java.util.TimerTask;

/***************************/
/**      Public Class          **/
/***************************/
public class ImagePopup implements CommonPopup {

	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	int mProc_code = 0;
	private boolean mIsDraw = false;
	private Bitmap 	mBitmap;
	private Bitmap 	mBitmap_bg;
	/**
	 * Static, so all ImagePopup instances share one Timer thread for the lock-release tasks.
	 */
	public static Timer tmpTimer = new Timer();

	/**
	 * Draw-call counter; until it reaches 5, nothing is drawn and touches are consumed without
	 * being handled.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;

	ReturnWindow mParentWindow;

	  public ImagePopup(ReturnWindow pwindow, int proc_code, int x, int y, int width, int height, Bitmap bitmap){
			/***************************/
			/**  Code					  **/
			/***************************/
		  	mParentWindow = pwindow;
		  	mProc_code = proc_code;
			mX = x;
			mY = y;
			mWidth = width;
			mHeight = height;

			// The bitmap is stored as given; the hit area uses width and height, not the bitmap's
			// own size.
			mBitmap = bitmap;
			
			mBitmap_bg = ImageManager.loadBitmap("N_Common/popup_bg.png");

			// The hit area starts at the constructor's rectangle. Move shifts it with the bitmap.
			mButton01 = new MenuButton(1, mX, mY, mWidth, mHeight, null, null, null);

			mIsDraw = true;
	  }

	  @Override
	  public void Init(){
	}

	public void Move(int x, int y){
			/***************************/
			/**  Code					  **/
			/***************************/
			mX = x;
			mY = y;
			// The button is rebuilt at the new position, and the armed pointer id is carried over
			// so that a touch started before the move can still fire on release.
			int tmpPointerId = mButton01.mPointerId;
			mButton01 = new MenuButton(1, mX, mY, mWidth, mHeight, null, null, null);
			mButton01.mPointerId = tmpPointerId;
	}

	int mPointerId = -1;
	MenuButton mButton01;

	@Override
	public void Update(long dt){
	}

	@Override
	public void Draw(Canvas canvas) {

		if(mIsDraw == false) return;

		// Wait a few frames before showing the popup
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
		}
		else{
		  // Dims the whole fixed-size screen before drawing the bitmap on top of it.
		  canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
		  canvas.drawBitmap(mBitmap, mX, mY, null);
		}
	}

	public void Destory() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		  /***************************/
			/**  Local Var			  **/
			/***************************/
			int i;
			float tmpX;
			float tmpY;
			/***************************/
			/**  Code					  **/
			/***************************/

		  if(tmp_delay_inc < tmp_delay_Limit) return true;
		  
			int action = event.getAction();
			switch (action & MotionEvent.ACTION_MASK)
			{
				// A press arms the button only when it lands inside the current rectangle.
				case MotionEvent.ACTION_DOWN:
					mPointerId=event.getPointerId(0);
					tmpX = Utils.toFixedX((int)event.getX());
					tmpY = Utils.toFixedY((int)event.getY());
					if(mButton01.isSelected((int)tmpX, (int)tmpY) == true){
						mButton01.mPointerId = mPointerId;
					}
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					mPointerId=event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
					tmpX = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
					tmpY = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));
					break;

				case MotionEvent.ACTION_MOVE:
					for (i = 0; i < event.getPointerCount(); i++){
						mPointerId=event.getPointerId(i);
						tmpX = Utils.toFixedX((int)event.getX(i));
						tmpY = Utils.toFixedY((int)event.getY(i));
					}
					break;

				// Fires only if the lifted pointer armed the button and is still inside its
				// rectangle, so dragging off before release drops the tap.
				case MotionEvent.ACTION_UP:
					mPointerId=event.getPointerId(0);
					tmpX = Utils.toFixedX((int)event.getX());
					tmpY = Utils.toFixedY((int)event.getY());
					if(mButton01.mPointerId == mPointerId){
						mButton01.mPointerId = -1;
						if(mButton01.isSelected((int)tmpX, (int)tmpY) == true){
							mButton01_DOWN((int)tmpX, (int)tmpY);
						}
					}
					break;

				// Cancel clears the arm without firing.
				case MotionEvent.ACTION_CANCEL:
					mPointerId=event.getPointerId(0);
					tmpX = Utils.toFixedX((int)event.getX());
					tmpY = Utils.toFixedY((int)event.getY());
					if(mButton01.mPointerId == mPointerId){
						mButton01.mPointerId = -1;
					}
					break;

				case MotionEvent.ACTION_POINTER_UP:
					mPointerId=event.getPointerId( (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
					tmpX = Utils.toFixedX((int)event.getX(event.findPointerIndex(mPointerId)));
					tmpY = Utils.toFixedY((int)event.getY(event.findPointerIndex(mPointerId)));
					if(mButton01.mPointerId == mPointerId){
						mButton01.mPointerId = -1;
						if(mButton01.isSelected((int)tmpX, (int)tmpY) == true){
							mButton01_DOWN((int)tmpX, (int)tmpY);
						}
					}
					break;

			}
			return true;
	}
	

	/**
	 * Set on a press and cleared by the shared Timer after mButton_limit_time (100 ms), so a
	 * second press within that window is ignored; volatile because the timer thread writes it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;
	public void mButton01_DOWN(int x, int y){
			/***************************/
			/**  Code					  **/
			/***************************/
		  if(mButton_limit == false){
		  	mButton_limit = true;

		  	SoundManager.getInstance().play(1101);

		  	// Code 1 goes to the opener, or to the main state when no parent window was given.
		  	if(mParentWindow != null)
				mParentWindow.returnMessage(mProc_code, 1);
		  	else
		  		MainData.MainState_Inst.returnMessage(mProc_code, 1);

				tmpTimer.schedule(new TimerTask() {
									  @Override
									  public void run() {
										  mButton_limit = false;
									  }
								  },
							mButton_limit_time);
		  }
	}
}
