/*
 * A modal message box: it dims the whole screen, draws a background bitmap, a frame bitmap, a
 * title, '|'-separated message lines and a looping prompt sprite, and offers one CommonButton
 * labelled with localized string "9011". Draw counts down a 5-frame delay before painting, and
 * touch handling stays inert until then. The button highlights while its own pointer is over it
 * and fires on release inside. Firing reports (mProc_code, 1) to the parent window, or to
 * MainData.MainState_Inst when no parent was given, and mButton_limit blocks repeats for 100 ms.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

public class Message02Popup implements CommonPopup {
	private boolean mIsDraw = false;

	int mProc_code = 0;
	String mShowMessage = "";
	String mShowTitle = "";

	String text_01 = LanguageManager.getInstance().get("9011");

	int tmp_delay_inc = 0;
	/**
	 * Draw calls needed before painting starts and before touches are handled.
	 */
	int tmp_delay_Limit = 5;

	/**
	 * Baseline for the next message line, reset to 125 on every frame so the lines do not drift.
	 */
	int tmp_y = 125;
	int mPointerId = -1;
	/**
	 * Volatile because the TimerTask resets it on the Timer thread.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100; // button delay millisecond
	/**
	 * Shared by all instances; each press schedules its own reset.
	 */
	public static Timer tmpTimer = new Timer(); // for button limit

	ReturnWindow mParentWindow;
	public int mX, mY;
	public int mWidth, mHeight;

	private Bitmap mBitmap;
	private Bitmap mBitmap_frame;

	CommonButton mButton01;

	SkillEffect prompt_SkillEffect;

	public Message02Popup(ReturnWindow mParentWindow, int proc_code, int x,
			int y, int width, int height, Bitmap bitmap, Bitmap bitmap_frame,
			String mShowTitle, String mShowMessage) {
		super();
		this.mParentWindow = mParentWindow;
		this.mProc_code = proc_code;
		this.mX = x;
		this.mY = y;
		this.mWidth = width;
		this.mHeight = height;

		this.mBitmap = bitmap;
		this.mBitmap_frame = bitmap_frame;
		this.mShowTitle = mShowTitle;
		this.mShowMessage = mShowMessage;

		text_01 = LanguageManager.getInstance().get("9011");
		// The button's left edge is mX + mWidth - 220 and its top is mY + mHeight - 100, so a
		// 800x400 box at (100, 50) puts it at (680, 350).
		mButton01 = new CommonButton(
				1,
				this.mX + this.mWidth + 10 - 230,
				this.mY + this.mHeight - 100,
				180,
				80,
				90,
				50,
				ResourceManager.MenuString01,
				ResourceManager.MenuString02,
				ResourceManager.MenuString03,
				"" + text_01,
				0,
				0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX+100, mY+364);
		prompt_SkillEffect.isLooped = true;
		
		

		mIsDraw = true;
	}

	public void Move(int x, int y) {
		// The button is shifted by the change in origin: moving from (100, 50) to (150, 50) moves
		// it 50 px right.
		mButton01.mX += x - this.mX;
		mButton01.mY += y - this.mY;
		this.mX = x;
		this.mY = y;
		prompt_SkillEffect.SetPosition(mX+100, mY+364);
	}

	public void Init() {

	}

	public void Destory() {

	}

	public void Draw(Canvas gl) {
		if (!mIsDraw)
			return; // if this is not toggle on, no need to draw
		if (tmp_delay_inc < tmp_delay_Limit) {
			tmp_delay_inc++;
		} else {

			// Covers the full fixed-size screen, so everything behind the box is dimmed.
			gl.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
			gl.drawBitmap(mBitmap, mX, mY, null);
			gl.drawBitmap(mBitmap_frame, mX, mY, null);
			gl.drawText(mShowTitle, mX + 65, mY + 45,
					ResourceManager.MessageTitle_01);

			tmp_y = 125;
			if (mShowMessage != null) {
				final StringTokenizer tokens = new StringTokenizer(
						mShowMessage, "|");
				while (tokens.hasMoreTokens()) {
					gl.drawText("" + tokens.nextToken(), mX + 60, mY + tmp_y,
							ResourceManager.MessageText_01);
					tmp_y += 38;
				}

			}

			mButton01.draw(gl);
			
			prompt_SkillEffect.Draw(gl);

			
			

		}

	}

	public void Update(long gameTime) {
		if (!mIsDraw)
			return;
		
		
		prompt_SkillEffect.Update(gameTime);
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		if (tmp_delay_inc < tmp_delay_Limit) {
			return true;
		}

		int action = me.getAction();
		int maskedAction = action & MotionEvent.ACTION_MASK;
		switch (maskedAction) {

		case MotionEvent.ACTION_POINTER_DOWN: {
			int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = me.getPointerId(pointerIndex);
			int x = (int) Utils.toFixedX((int) me.getX(pointerIndex));
			int y = (int) Utils.toFixedY((int) me.getY(pointerIndex));
		}
			break;

		case MotionEvent.ACTION_DOWN: {
			mPointerId = me.getPointerId(0);
			int x = (int) Utils.toFixedX((int) me.getX());
			int y = (int) Utils.toFixedY((int) me.getY());

			// Arms the button for this pointer and highlights it.
			if (mButton01.isSelected(x, y)) {
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			for (int size = me.getPointerCount(), i = 0; i < size; i++) {
				mPointerId = me.getPointerId(i);
				int x = (int) Utils.toFixedX((int) me.getX(i));
				int y = (int) Utils.toFixedY((int) me.getY(i));

				// Only the arming pointer moves the highlight, which follows the finger in and out
				// while the button stays armed.
				if (mButton01.mPointerId == mPointerId) {
					if (mButton01.isSelected(x, y))
						mButton01.setIsSelect(true);
					else
						mButton01.setIsSelect(false);
				}

			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			mPointerId = me.getPointerId(0);
			int x = (int) Utils.toFixedX((int) me.getX());
			int y = (int) Utils.toFixedY((int) me.getY());

			// Fires only if the arming pointer lifts inside the button; either way the highlight
			// is cleared and the button disarmed.
			if (mButton01.mPointerId == mPointerId) {
				if (mButton01.isSelected(x, y))
					mButton01_DOWN(x, y);

				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

		}
			break;
		case MotionEvent.ACTION_POINTER_UP: {
			// A secondary finger lifting gets the same fire-then-disarm treatment, using the index
			// of the pointer that went up.
			int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = me.getPointerId(pointerIndex);
			int x = (int) Utils.toFixedX((int) me.getX(pointerIndex));
			int y = (int) Utils.toFixedY((int) me.getY(pointerIndex));

			if (mButton01.mPointerId == mPointerId) {
				if (mButton01.isSelected(x, y))
					mButton01_DOWN(x, y);

				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

		}
			break;
		case MotionEvent.ACTION_CANCEL: {
			mPointerId = me.getPointerId(0);
			int x = (int) Utils.toFixedX((int) me.getX());
			int y = (int) Utils.toFixedY((int) me.getY());

			// Cancel clears the highlight and disarms without firing.
			if (mButton01.mPointerId == mPointerId) {
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

		}
			break;
		}
		return true; // popup이기 때문에 무조건 true를 리턴한다
	}

	public void mButton01_DOWN(int mX, int mY) {
		if (mButton_limit == false) {
			mButton_limit = true;
			// Marks the button disabled as soon as it fires.
			mButton01.setIsDisable(true);
			SoundManager.getInstance().play(1101);

			// With no parent window, the result goes to the main state object instead.
			if(mParentWindow != null)
				mParentWindow.returnMessage(mProc_code, 1);
			else
				MainData.MainState_Inst.returnMessage(mProc_code, 1);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}

	}

}
