/*
 * Shows an ending popup that first dims the whole screen, then draws background and frame images,
 * a title, a '|'-separated multi-line message, one button and a looping prompt sprite. The owner
 * calls Update, Draw once per frame and onTouchEvent for input. Draw skips its first five calls,
 * and touches are ignored until then. A completed tap on the button reports
 * returnMessage(mProc_code, 1) to the parent window, or to MainData.MainState_Inst when none is
 * given. A static Timer lets the tap fire again only after 100 ms.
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

public class Ending02Popup implements CommonPopup {

    ////////////////변수//////////////////////////

	public static Timer tmpTimer = new Timer();

	/**
	 * Becomes true only at the end of the constructor; until then Draw and Update do nothing.
	 */
	private boolean mIsDraw = false;
	int mProc_code= 0;
	String mShowMessage = "";
	String mShowTitle = "";

	String text_01 = LanguageManager.getInstance().get("9011");

	/**
	 * Shared gate for Draw and onTouchEvent: both wait until five frames have been counted here.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	int tmp_y = 125;

	int mPointerId = -1;

	/**
	 * Cleared by tmpTimer on its own thread, so it is volatile to be seen by the touch-handling
	 * thread.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;

	/**
	 * When null, button results go to MainData.MainState_Inst.
	 */
	ReturnWindow mParentWindow;
	
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	// 배경 이미지
	private Bitmap mBitmap;
	private Bitmap mBitmap_frame;

	CommonButton mButton01;

	SkillEffect prompt_SkillEffect;
	SkillEffect prompt_SkillEffect_Dragon;


	////////////////함수//////////////////////////

	// 생성자
	public Ending02Popup(ReturnWindow parentWindow, int proc_code, int x, int y, int wsize, int hsize,
						 Bitmap mBitmapPopup,  Bitmap mBitmapFrame,  String showTitle, String msg) {


		mParentWindow = parentWindow;
        mProc_code = proc_code;
        
        // Layout is fixed here. The button and prompt positions below are computed from these
        // values once and are not moved by Move.
        mX = 384;
        mY = 88;
        mWidth = 512;
        mHeight = 384;

        // Load the Backgrounds
        mBitmap = ImageManager.loadBitmap("N_Popup/Ending_02/popup15.png");

        mBitmap_frame = ImageManager.loadBitmap("N_Popup/Ending_02/popup16.png");

        mShowTitle = showTitle;
        mShowMessage = msg;


		text_01 = LanguageManager.getInstance().get("9011");

        // Button at x = 384 + 512 + 10 - 105 = 801 and y = 88 + 384 - 96 = 376.
        mButton01 = new CommonButton(1, mX + mWidth + 10 - 105, mY + mHeight - 96, 180,80, 90,50,
				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
				"" + text_01, 0, 0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

        prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
        // (301, 589 - 190) = (301, 399). The prompt, title and message all sit 190 higher than in
        // Ending01Popup.
        prompt_SkillEffect.SetPosition(mX + 37 - 120, mY + 408 + 93 - 190);
        prompt_SkillEffect.isLooped = true;
        
        prompt_SkillEffect_Dragon = new SkillEffect(ImageManager.loadBitmap("N_Temp/dragon02.png"));
        prompt_SkillEffect_Dragon.InitSpriteData(340, 450, 3, 4);
        prompt_SkillEffect_Dragon.SetPosition(434, 157);
        prompt_SkillEffect_Dragon.isLooped = true;

        // Enables Draw and Update once all resources above are loaded.
        mIsDraw = true;
		
	}

	public void Init() {

	}

	/**
	 * Moves only the title and message text; the bitmaps, button and sprites stay where the
	 * constructor placed them.
	 */
	public void Move(int x, int y) {

		mX = x;
		mY = y;

	}

	public void Draw(Canvas canvas) {

		if(mIsDraw == false) return;
		
		// 처음 몇 프레임은 그리지 않고 대기
		if( tmp_delay_inc < tmp_delay_Limit )
			tmp_delay_inc ++;
		else {

			// paint 출력
    		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

			// The rectangle drawn just before covers GameControl.fixedWidth by fixedHeight with
			// paint_messagebox_disable, so everything behind the popup is shaded. The background
			// and frame then go at fixed (255, 265).
			canvas.drawBitmap(mBitmap, 255, 265, null);
			
			canvas.drawBitmap(mBitmap_frame, 255, 265, null);
	
	
			// Title at (299, 88 + 408 - 190) = (299, 306) with the default mX/mY.
			canvas.drawText(mShowTitle, mX + 35 - 120, mY + 408 - 190, ResourceManager.ReturnMessageStr4);
			
			// 메시지 - 멀티라인
			tmp_y = 261;
	
			if(mShowMessage != null) {
	
				// One line per '|'-separated part, with empty parts skipped. Lines start at y = 88
				// + 261 = 349 and step down 31 each; tmp_y restarts every frame.
				StringTokenizer st02 = new StringTokenizer(mShowMessage, "|");
	
				while(st02.hasMoreTokens()) {
	
					String tp = st02.nextToken();
	
					canvas.drawText("" + tp, mX + 50 - 120 , mY + tmp_y, ResourceManager.ReturnMessageStr3);
					tmp_y += 31;
				}
			}
            
            mButton01.draw(canvas);

            // Prompt sprite drawn last so it stays above the button.
            prompt_SkillEffect.Draw(canvas);

		}
		
	}

	/**
	 * Both sprites advance even while Draw is still skipping frames.
	 */
	public void Update( long elapsedTime ) {

		if(mIsDraw == false) return;

		prompt_SkillEffect_Dragon.Update(elapsedTime);

		prompt_SkillEffect.Update(elapsedTime);

	}

	// 터치 이벤트

	public boolean onTouchEvent(MotionEvent event) {

		int x, y;
		int pointerIndex;

		// Touches before the delay ends are swallowed without effect.
		if( tmp_delay_inc < tmp_delay_Limit )
			return true;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

			case MotionEvent.ACTION_DOWN:

				// Player의 index를 가져온다.
				mPointerId = event.getPointerId( 0 );

				x = (int)event.getX();
				y = (int)event.getY();

				// 변환
				x = (int)Utils.toFixedX( x );
				y = (int)Utils.toFixedY( y );

				// Button
				if( mButton01.isSelected(x, y)) {

					// Records the owning pointer so that only its later events can release or
					// cancel the press.
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);


				}

				break;
			// Extra fingers are tracked for coordinates only and never claim the button.
			case MotionEvent.ACTION_POINTER_DOWN:

				// Player의 index를 가져온다.
				pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = event.getPointerId(pointerIndex);

				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);

				// 변환
				x = (int)Utils.toFixedX( x );
				y = (int)Utils.toFixedY( y );

				break;
			// ACTION_UP
			case MotionEvent.ACTION_UP:

				mPointerId = event.getPointerId( 0 );

				x = (int)event.getX();
				y = (int)event.getY();

				// 변환
				x = (int)Utils.toFixedX( x );
				y = (int)Utils.toFixedY( y );

				// A release fires the action only inside the button bounds; the press state is
				// cleared in either case.
				if( mButton01.mPointerId == mPointerId ) {

					if( mButton01.isSelected(x, y) ) {

						mButton01_DOWN( x, y );
					}

					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}

				break;

			// 멀티 터치 UP
			case MotionEvent.ACTION_POINTER_UP:

				// Player의 index를 가져온다.
				pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = event.getPointerId(pointerIndex);

				x = (int)event.getX(pointerIndex);
				y = (int)event.getY(pointerIndex);

				// 변환
				x = (int)Utils.toFixedX( x );
				y = (int)Utils.toFixedY( y );

				if( mButton01.mPointerId == mPointerId ) {

					if( mButton01.isSelected(x, y) ) {

						mButton01_DOWN( x, y );
					}

					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}

				break;

			case MotionEvent.ACTION_MOVE:

				// Checks every active pointer and updates the highlight for the one that owns the
				// button.
				for( int i = 0; i < event.getPointerCount(); i++ ) {

					// Player의 index를 가져온다.
					mPointerId = event.getPointerId( i );

					x = (int)event.getX(i);
					y = (int)event.getY(i);

					// 변환
					x = (int)Utils.toFixedX( x );
					y = (int)Utils.toFixedY( y );

					if( mButton01.mPointerId == mPointerId ) {

						if(mButton01.isSelected(x,  y) ) {

							mButton01.setIsSelect(true);
						}
						else {

							mButton01.setIsSelect(false);
						}
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:

				// Player의 index를 가져온다.
				mPointerId = event.getPointerId( 0 );

				x = (int)event.getX();
				y = (int)event.getY();

				// 변환
				x = (int)Utils.toFixedX( x );
				y = (int)Utils.toFixedY( y );

				// Cancel drops the press without sending any result.
				if( mButton01.mPointerId == mPointerId ) {

					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}

				break;

		}

		// Returning true claims every event for this popup.
		return true;
	}

	// 버튼 DOWN 함수.

	// Menu 버튼
	public void mButton01_DOWN(int x, int y) {

		// Ignores taps while the 100 ms lock from a previous tap is still set.
		if( mButton_limit == false ) {

			mButton_limit = true;
			mButton01.setIsDisable(true);
			
			SoundManager.getInstance().play(1101);

			if( mParentWindow != null )
				mParentWindow.returnMessage(mProc_code, 1);
			else
				MainData.MainState_Inst.returnMessage( mProc_code, 1 );

			// The static tmpTimer runs this reset for every Ending02Popup instance on one shared
			// thread.
			tmpTimer.schedule(new TimerTask() {

				@Override
				public void run() {

					mButton_limit = false;

				}
			}, mButton_limit_time);

		}

	}

    public void Destory() {

    }

}
