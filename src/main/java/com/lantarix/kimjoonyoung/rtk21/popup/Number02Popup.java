/*
 * Shows a modal number-entry pad over the game screen and reports the chosen value to a parent
 * window. The constructor sets up seventeen CommonButtons relative to the popup origin: confirm,
 * cancel, ten digit keys plus "00", and max, min, backspace and clear. It also stores the current,
 * original, min and max values as decimal strings. onTouchEvent maps touches to buttons; releasing
 * over the same button calls that button's mButtonNN_DOWN handler, which runs one Key_ method
 * behind a short timer lock. The Key_ methods edit the shared string temp_Num, Draw shows it
 * comma-formatted, and Key_confirm writes it into the given ListButton01 and returns the change to
 * the parent.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;

import java.util.Timer;
import java.util.TimerTask;

public class Number02Popup implements CommonPopup {
	/**
	 * Set true only as the constructor's last step; Draw and Update return at once while it is
	 * false.
	 */
	private boolean mIsDraw = false;
	/**
	 * Receives returnMessage(1, original minus final) from Key_confirm and returnMessage(2, 2)
	 * from Key_cancel.
	 */
	ReturnWindow mParentWindow;
	/**
	 * Top-left of the popup in fixed-screen coordinates, the same space that onTouchEvent converts
	 * touches into; buttons, texts and the cursor are placed as offsets from it.
	 */
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	private Bitmap mBitmap;
	/**
	 * Title strip image, drawn 60 pixels above the popup origin with mTitle written over it.
	 */
	private Bitmap mBitmap_title = ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_Title.png");
	/**
	 * Read only in Key_confirm, where it goes into the log line; the value handling is the same
	 * for every mGubun.
	 */
	public int mGubun = 1;
	public String mTitle = "";

	/**
	 * Value the popup opened with, kept unchanged so that Key_confirm can report how far the final
	 * value moved from it.
	 */
	String temp_Num_Ori = "0";
	/**
	 * The value being edited, as decimal text; every Key_ method goes through Key_validate, which
	 * re-parses it to drop leading zeros and sets it to "0" on any parse failure.
	 */
	String temp_Num = "0";
	/**
	 * These defaults are always overwritten by the constructor from its int arguments.
	 */
	String temp_Max = "10000";
	String temp_Min = "0";

	/**
	 * Row widget that receives the confirmed value, comma-formatted, in value06 before change_Data
	 * is called on it.
	 */
	ListButton01 list_button;

	/**
	 * Buttons are given ids 1 to 17 in field order; the mButtonNN_DOWN handlers decide what each
	 * one does.
	 */
	CommonButton mButton01;
	CommonButton mButton02;
	CommonButton mButton03;
	CommonButton mButton04;
	CommonButton mButton05;
	CommonButton mButton06;
	CommonButton mButton07;
	CommonButton mButton08;
	CommonButton mButton09;
	CommonButton mButton10;
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	CommonButton mButton16;
	CommonButton mButton17;

	/**
	 * Looping cursor sprite near the current value; Update advances it and Draw paints it.
	 */
	SkillEffect temp_SkillEffect;
	int mProc_code = 0;

	/*** 터치 activate Delay ****/
	public static Timer tmpTimer = new Timer();
	/**
	 * Counts Draw calls up to tmp_delay_Limit. With a limit of 2, the first two Draw calls only
	 * increment it (0 to 1, 1 to 2) and draw nothing, and onTouchEvent consumes every touch until
	 * then.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 2;

	/**
	 * Pointer id of the event being handled right now; it is overwritten on every event, while
	 * each button keeps its own owner in CommonButton.mPointerId.
	 */
	int mPointerId = -1;

	/*** 버튼 연타 막기 ***/
	volatile boolean mButton_limit = false;
	/**
	 * Delay in milliseconds before the Timer thread clears mButton_limit; the flag is volatile
	 * because it is written from that thread and read on the touch thread.
	 */
	int mButton_limit_time = 10;

	/**
	 * min, max and num arrive as ints and are kept as strings. list_btn must be non-null for
	 * Key_confirm to finish, and title is drawn as given.
	 */
	public Number02Popup(ReturnWindow parentWindow, int proc_code, int x, int y, int width, int height, int min, int max, int num, int gubun, ListButton01 list_btn, String title) {
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mBitmap = ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_Base.png");
		mGubun = gubun;
		list_button = list_btn;
		mTitle = title;

		// The start value sets both the original and the editable value, so confirming without
		// changes returns a delta of 0.
		try {
			temp_Num_Ori = "" + num;
			temp_Num = "" + num;
			temp_Min = "" + min;
			// Raises the maximum to the start value when needed. For example, num 500 with max 300
			// gives temp_Max "500", so the opening value is always inside the bounds Key_confirm
			// checks.
			if (max <= num) {
				temp_Max = "" + num;
			} else {
				temp_Max = "" + max;
			}
		} catch (Exception err) {
		}

		// 확인, 취소
		mButton01 = new CommonButton(1, mX + 51, mY + 398, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "" + LanguageManager.getInstance().get("9001"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		// Confirm (id 1, x+51) and cancel (id 2, x+265) share the bottom row at y+398. Their
		// labels come from LanguageManager keys, and both use the three menu09 images.
		mButton02 = new CommonButton(2, mX + 265, mY + 398, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "" + LanguageManager.getInstance().get("9002"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

		// 숫자입력
		mButton03 = new CommonButton(3, mX + 24, mY + 100, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "7", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		// Digit keys form a grid with columns 80 pixels apart (x+24, x+104, x+184): 7-8-9 at
		// y+100, 4-5-6 at y+174 and 1-2-3 at y+247. The text drawn on each key is the digit its
		// handler appends.
		mButton04 = new CommonButton(4, mX + 104, mY + 100, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "8", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		mButton05 = new CommonButton(5, mX + 184, mY + 100, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "9", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);

		mButton06 = new CommonButton(6, mX + 24, mY + 174, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "4", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		mButton07 = new CommonButton(7, mX + 104, mY + 174, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "5", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		mButton08 = new CommonButton(8, mX + 184, mY + 174, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "6", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);

		mButton09 = new CommonButton(9, mX + 24, mY + 247, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "1", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		mButton10 = new CommonButton(10, mX + 104, mY + 247, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "2", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);
		mButton11 = new CommonButton(11, mX + 184, mY + 247, 77, 72, 33, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "3", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"), null);

		// "0" (id 12) and "00" (id 13) are wider keys on the row at y+321, using the B images.
		mButton12 = new CommonButton(12, mX + 24, mY + 321, 110, 72, 50, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "0", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_02.png"), null);
		mButton13 = new CommonButton(13, mX + 149, mY + 321, 110, 72, 50, 50, ResourceManager.NumberInputText01, ResourceManager.NumberInputText02, ResourceManager.NumberInputText03, "00", 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_02.png"), null);

		// 최대, 최소, 한자리 지움, 전체 지움
		mButton14 = new CommonButton(14, mX + 264, mY + 100, 213, 72, 37, 47, ResourceManager.NumberInputText04, ResourceManager.NumberInputText05, ResourceManager.NumberInputText06, LanguageManager.getInstance().get("9026"), 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_02.png"), null);
		// The right column at x+264 holds ids 14 to 17 from top to bottom, mapped by their
		// handlers to Key_max, Key_min, Key_back and Key_erase. Their labels come from
		// LanguageManager keys.
		mButton15 = new CommonButton(15, mX + 264, mY + 174, 213, 72, 37, 47, ResourceManager.NumberInputText04, ResourceManager.NumberInputText05, ResourceManager.NumberInputText06, LanguageManager.getInstance().get("9027"), 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_02.png"), null);

		mButton16 = new CommonButton(16, mX + 264, mY + 247, 213, 72, 100, 47, ResourceManager.NumberInputText04, ResourceManager.NumberInputText05, ResourceManager.NumberInputText06, LanguageManager.getInstance().get("9028"), 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_02.png"), null);
		mButton17 = new CommonButton(17, mX + 264, mY + 321, 213, 72, 100, 47, ResourceManager.NumberInputText04, ResourceManager.NumberInputText05, ResourceManager.NumberInputText06, LanguageManager.getInstance().get("9029"), 0, 0, ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_01.png"), ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_02.png"), null);

		/*** 입력 커서 이펙트 ****/
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/NumberPad/Cursor01.png"));
		temp_SkillEffect.InitSpriteData(10, 40, 2, 2);
		// Placed beside the spot where the current value is drawn (x+460, y+72), so it sits next
		// to the number being typed.
		temp_SkillEffect.SetPosition(mX + 459, mY + 37);
		// Looping keeps the cursor animating for as long as Update is called, instead of stopping
		// after one pass.
		temp_SkillEffect.isLooped = true;

		// Enabling drawing last means Draw and Update never run on a half-built popup.
		mIsDraw = true;
	}

	public void Init() {

	}

	/**
	 * Changes only the origin read in Draw for the base image, value texts and title. Buttons,
	 * their touch areas and the cursor keep the positions computed in the constructor.
	 */
	public void Move(int x, int y) {
		mX = x;
		mY = y;
	}

	/**
	 * Paints back to front: a dimming rectangle over the whole fixed screen, the base image, all
	 * buttons, the three values, the cursor and then the title strip.
	 */
	public void Draw(Canvas canvas) {
		if (!mIsDraw) {
			return;
		}

		// The first calls only advance the counter, which is also what unlocks touch handling in
		// onTouchEvent.
		if (tmp_delay_inc < tmp_delay_Limit) {
			tmp_delay_inc++;
		} else {

			// 반투명
			canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
			// 메인 이미지
			canvas.drawBitmap(mBitmap, mX, mY, null);

			// 확인, 취소
			mButton01.draw(canvas);
			mButton02.draw(canvas);

			// 숫자입력
			mButton03.draw(canvas);
			mButton04.draw(canvas);
			mButton05.draw(canvas);
			mButton06.draw(canvas);
			mButton07.draw(canvas);
			mButton08.draw(canvas);
			mButton09.draw(canvas);
			mButton10.draw(canvas);
			mButton11.draw(canvas);
			mButton12.draw(canvas);
			mButton13.draw(canvas);

			// 최대, 최소, 한자리 지움, 전체 지움
			mButton14.draw(canvas);
			mButton15.draw(canvas);
			mButton16.draw(canvas);
			mButton17.draw(canvas);

			// 현재값, 최대, 최소
			canvas.drawText(StringLibrary.N_NumberComma(temp_Num), mX + 460, mY + 72, ResourceManager.NumberInputNumber01);
			// The maximum (y+148) and minimum (y+223) use a second paint; like the current value,
			// both are comma-formatted by N_NumberComma on each frame.
			canvas.drawText(StringLibrary.N_NumberComma(temp_Max), mX + 462, mY + 148, ResourceManager.NumberInputNumber02);
			canvas.drawText(StringLibrary.N_NumberComma(temp_Min), mX + 462, mY + 223, ResourceManager.NumberInputNumber02);
			// Drawn after the value texts so the cursor appears on top of them.
			temp_SkillEffect.Draw(canvas);
			// The title image and text sit above mY, outside the base image, with the text at
			// x+250 and y-13.
			canvas.drawBitmap(mBitmap_title, mX, mY - 60, null);
			canvas.drawText("" + mTitle, mX + 250, mY - 13, ResourceManager.MenuString11);

		}

	}

	/**
	 * Only advances the cursor animation; the values change solely through the Key_ methods.
	 */
	public void Update(long gameTime) {
		if (!mIsDraw) {
			return;
		}
		temp_SkillEffect.Update(gameTime);
	}

	/**
	 * Accepts only when min <= value <= max, comparing parsed ints. On success it plays sound
	 * 1101, updates the row widget and then notifies the parent. Otherwise it plays sound 2 and
	 * the popup keeps its state. A parse failure is swallowed, so nothing happens.
	 */
	public void Key_confirm() {
		try {
			if (Integer.parseInt(temp_Num) >= Integer.parseInt(temp_Min) && Integer.parseInt(temp_Num) <= Integer.parseInt(temp_Max)) {

				// Every branch logs mGubun and the value in the same form.
				if (mGubun == 1) {
					Log.e("Error", mGubun + "/" + temp_Num);
				} else if (mGubun == 2) {
					Log.e("Error", mGubun + "/" + temp_Num);
				} else {
					Log.e("Error", mGubun + "/" + temp_Num);
				}
				SoundManager.getInstance().play(1101);
				// The row is updated before the parent is told, so the parent sees the new text in
				// list_button if it reads it during returnMessage.
				list_button.value06 = StringLibrary.N_NumberComma(temp_Num);
				list_button.change_Data();
				// The second argument is original minus final. Opening at 500 and confirming 120
				// sends returnMessage(1, 380); raising 500 to 700 sends -200.
				mParentWindow.returnMessage(1, Integer.parseInt(temp_Num_Ori) - Integer.parseInt(temp_Num));
			} else {
				SoundManager.getInstance().play(2);
			}
		} catch (Exception err) {
		}

	}

	/**
	 * Plays the key sound and sends returnMessage(2, 2). temp_Num is not written anywhere, and any
	 * exception from the parent is swallowed.
	 */
	public void Key_cancel() {
		SoundManager.getInstance().play(1101);
		try {
			mParentWindow.returnMessage(2, 2);
		} catch (Exception err) {

		}

	}

	/**
	 * Normalizes temp_Num through an int round-trip. "07" becomes "7", "000" becomes "0" and "-5"
	 * stays "-5", while "", "-" or an out-of-range number becomes "0".
	 */
	public void Key_validate() {
		try {
			temp_Num = "" + Integer.parseInt(temp_Num);
		} catch (Exception e) {
			temp_Num = "0";
		}
	}

	/**
	 * Shared by all eleven digit handlers, which pass "0" to "9" or "00".
	 */
	public void Key_input(String value) {
		try {
			// The digit is appended to the text, so "12" plus "3" gives 123 and "00" multiplies by
			// 100. A result of 9999999 or more is dropped with no sound. Every intermediate value
			// must be at most max. A min above zero is checked only on confirm: with min 10,
			// pressing 1 from "0" gives 1 and is kept.
			if (Integer.parseInt(temp_Num + value) < 9999999) {

				if (Integer.parseInt(temp_Num + value) >= Math.min(0, Integer.parseInt(temp_Min)) && Integer.parseInt(temp_Num + value) <= Integer.parseInt(temp_Max)) {
					// Appending to "0" leaves a leading zero ("07"), which Key_validate strips
					// back to "7" right away.
					temp_Num = temp_Num + value;
					Key_validate();
					SoundManager.getInstance().play(1101);
				} else {
					SoundManager.getInstance().play(2);
				}
			}

		} catch (Exception e) {
			// Reached when the joined text cannot be parsed as an int. For example, after Key_max
			// with max 100000000, pressing "00" gives 10000000000, which is above the int range,
			// so the value resets to "0".
			temp_Num = "0";
		}
	}

	/**
	 * Plays the sound before the try, so it sounds even if the copy fails. Because the constructor
	 * raised temp_Max to at least the start value, the result always passes the upper check in
	 * Key_confirm.
	 */
	public void Key_max() {
		SoundManager.getInstance().play(1101);
		try {
			temp_Num = temp_Max;
			Key_validate();
		} catch (Exception e) {
			temp_Num = "0";
		}
	}

	/**
	 * The minimum may be negative; Key_validate keeps a value such as "-5" as it is.
	 */
	public void Key_min() {
		SoundManager.getInstance().play(1101);
		try {
			temp_Num = temp_Min;
			Key_validate();
		} catch (Exception e) {
			temp_Num = "0";
		}
	}

	/**
	 * Drops the last character. For example, "123" becomes "12", "7" becomes "0" rather than
	 * empty, and "-5" becomes "-", which Key_validate turns into "0".
	 */
	public void Key_back() {
		SoundManager.getInstance().play(1101);
		try {
			// Null or empty text is not trimmed, but Key_validate below still turns it into "0"
			// because parseInt fails on it.
			if (temp_Num == null || temp_Num.equals("")) {

			} else {
				if (temp_Num.length() == 1) {
					temp_Num = "0";
				} else {
					temp_Num = temp_Num.substring(0, temp_Num.length() - 1);
				}
			}
			Key_validate();
		} catch (Exception e) {
			temp_Num = "0";
		}
	}

	public void Key_erase() {
		SoundManager.getInstance().play(1101);
		try {
			temp_Num = "0";
			Key_validate();
		} catch (Exception e) {
			temp_Num = "0";
		}
	}

	/**
	 * Works in fixed-screen coordinates from Utils.toFixedX/Y. A button fires only if it took a
	 * pointer on a down event and that same pointer is released while still over it. Moves update
	 * the pressed look only, and cancel releases without firing.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		float x = 0;
		float y = 0;
		int pointerIndex = 0;

		// While Draw has not yet run twice, touches are consumed without effect, so nothing can be
		// pressed before the popup is visible.
		if (tmp_delay_inc < tmp_delay_Limit) {
			return true;
		}

		int action = event.getAction();
		// Masking removes the pointer-index bits so that multi-touch actions match the plain
		// constants.
		switch (action & MotionEvent.ACTION_MASK) {
		// The primary finger claims every button under it: the button records the pointer id and
		// shows as pressed.
		case MotionEvent.ACTION_DOWN:
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());

			if (mButton01.isSelected((int) x, (int) y)) {
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
			if (mButton02.isSelected((int) x, (int) y)) {
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}
			if (mButton03.isSelected((int) x, (int) y)) {
				mButton03.mPointerId = mPointerId;
				mButton03.setIsSelect(true);
			}

			if (mButton04.isSelected((int) x, (int) y)) {
				mButton04.mPointerId = mPointerId;
				mButton04.setIsSelect(true);
			}
			if (mButton05.isSelected((int) x, (int) y)) {
				mButton05.mPointerId = mPointerId;
				mButton05.setIsSelect(true);
			}
			if (mButton06.isSelected((int) x, (int) y)) {
				mButton06.mPointerId = mPointerId;
				mButton06.setIsSelect(true);
			}

			if (mButton07.isSelected((int) x, (int) y)) {
				mButton07.mPointerId = mPointerId;
				mButton07.setIsSelect(true);
			}
			if (mButton08.isSelected((int) x, (int) y)) {
				mButton08.mPointerId = mPointerId;
				mButton08.setIsSelect(true);
			}
			if (mButton09.isSelected((int) x, (int) y)) {
				mButton09.mPointerId = mPointerId;
				mButton09.setIsSelect(true);
			}

			if (mButton10.isSelected((int) x, (int) y)) {
				mButton10.mPointerId = mPointerId;
				mButton10.setIsSelect(true);
			}
			if (mButton11.isSelected((int) x, (int) y)) {
				mButton11.mPointerId = mPointerId;
				mButton11.setIsSelect(true);
			}
			if (mButton12.isSelected((int) x, (int) y)) {
				mButton12.mPointerId = mPointerId;
				mButton12.setIsSelect(true);
			}
			if (mButton13.isSelected((int) x, (int) y)) {
				mButton13.mPointerId = mPointerId;
				mButton13.setIsSelect(true);
			}

			if (mButton14.isSelected((int) x, (int) y)) {
				mButton14.mPointerId = mPointerId;
				mButton14.setIsSelect(true);
			}
			if (mButton15.isSelected((int) x, (int) y)) {
				mButton15.mPointerId = mPointerId;
				mButton15.setIsSelect(true);
			}
			if (mButton16.isSelected((int) x, (int) y)) {
				mButton16.mPointerId = mPointerId;
				mButton16.setIsSelect(true);
			}
			if (mButton17.isSelected((int) x, (int) y)) {
				mButton17.mPointerId = mPointerId;
				mButton17.setIsSelect(true);
			}

			break;
		// The pointer index is taken from the action bits. The id and position are recorded, but
		// no button is selected, so a second finger cannot start a press.
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			mPointerId = event.getPointerId(pointerIndex);
			x = Utils.toFixedX((int) event.getX(pointerIndex));
			y = Utils.toFixedY((int) event.getY(pointerIndex));
			break;

		// Only a button owned by this pointer can fire, and only if the release point is still
		// inside it. Ownership and the pressed look are cleared either way, so sliding off a
		// button and lifting cancels the press.
		case MotionEvent.ACTION_UP:
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());

			if (mButton01.mPointerId == mPointerId) {
				if (mButton01.isSelected((int) x, (int) y)) {
					mButton01_DOWN((int) x, (int) y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if (mButton02.mPointerId == mPointerId) {
				if (mButton02.isSelected((int) x, (int) y)) {
					mButton02_DOWN((int) x, (int) y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if (mButton03.mPointerId == mPointerId) {
				if (mButton03.isSelected((int) x, (int) y)) {
					mButton03_DOWN((int) x, (int) y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}

			if (mButton04.mPointerId == mPointerId) {
				if (mButton04.isSelected((int) x, (int) y)) {
					mButton04_DOWN((int) x, (int) y);
				}
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}
			if (mButton05.mPointerId == mPointerId) {
				if (mButton05.isSelected((int) x, (int) y)) {
					mButton05_DOWN((int) x, (int) y);
				}
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}

			if (mButton06.mPointerId == mPointerId) {
				if (mButton06.isSelected((int) x, (int) y)) {
					mButton06_DOWN((int) x, (int) y);
				}
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}
			if (mButton07.mPointerId == mPointerId) {
				if (mButton07.isSelected((int) x, (int) y)) {
					mButton07_DOWN((int) x, (int) y);
				}
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}

			if (mButton08.mPointerId == mPointerId) {
				if (mButton08.isSelected((int) x, (int) y)) {
					mButton08_DOWN((int) x, (int) y);
				}
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}
			if (mButton09.mPointerId == mPointerId) {
				if (mButton09.isSelected((int) x, (int) y)) {
					mButton09_DOWN((int) x, (int) y);
				}
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}

			if (mButton10.mPointerId == mPointerId) {
				if (mButton10.isSelected((int) x, (int) y)) {
					mButton10_DOWN((int) x, (int) y);
				}
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}
			if (mButton11.mPointerId == mPointerId) {
				if (mButton11.isSelected((int) x, (int) y)) {
					mButton11_DOWN((int) x, (int) y);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				if (mButton12.isSelected((int) x, (int) y)) {
					mButton12_DOWN((int) x, (int) y);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			if (mButton13.mPointerId == mPointerId) {
				if (mButton13.isSelected((int) x, (int) y)) {
					mButton13_DOWN((int) x, (int) y);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				if (mButton14.isSelected((int) x, (int) y)) {
					mButton14_DOWN((int) x, (int) y);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			if (mButton15.mPointerId == mPointerId) {
				if (mButton15.isSelected((int) x, (int) y)) {
					mButton15_DOWN((int) x, (int) y);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			if (mButton16.mPointerId == mPointerId) {
				if (mButton16.isSelected((int) x, (int) y)) {
					mButton16_DOWN((int) x, (int) y);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			if (mButton17.mPointerId == mPointerId) {
				if (mButton17.isSelected((int) x, (int) y)) {
					mButton17_DOWN((int) x, (int) y);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}

			break;

		// Same release logic as ACTION_UP, for a non-primary pointer identified through the index
		// in the action bits.
		case MotionEvent.ACTION_POINTER_UP:
			pointerIndex = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			mPointerId = event.getPointerId(pointerIndex);
			x = Utils.toFixedX((int) event.getX(pointerIndex));
			y = Utils.toFixedY((int) event.getY(pointerIndex));

			if (mButton01.mPointerId == mPointerId) {
				if (mButton01.isSelected((int) x, (int) y)) {
					mButton01_DOWN((int) x, (int) y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if (mButton02.mPointerId == mPointerId) {
				if (mButton02.isSelected((int) x, (int) y)) {
					mButton02_DOWN((int) x, (int) y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if (mButton03.mPointerId == mPointerId) {
				if (mButton03.isSelected((int) x, (int) y)) {
					mButton03_DOWN((int) x, (int) y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}

			if (mButton04.mPointerId == mPointerId) {
				if (mButton04.isSelected((int) x, (int) y)) {
					mButton04_DOWN((int) x, (int) y);
				}
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}
			if (mButton05.mPointerId == mPointerId) {
				if (mButton05.isSelected((int) x, (int) y)) {
					mButton05_DOWN((int) x, (int) y);
				}
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}

			if (mButton06.mPointerId == mPointerId) {
				if (mButton06.isSelected((int) x, (int) y)) {
					mButton06_DOWN((int) x, (int) y);
				}
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}
			if (mButton07.mPointerId == mPointerId) {
				if (mButton07.isSelected((int) x, (int) y)) {
					mButton07_DOWN((int) x, (int) y);
				}
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}

			if (mButton08.mPointerId == mPointerId) {
				if (mButton08.isSelected((int) x, (int) y)) {
					mButton08_DOWN((int) x, (int) y);
				}
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}
			if (mButton09.mPointerId == mPointerId) {
				if (mButton09.isSelected((int) x, (int) y)) {
					mButton09_DOWN((int) x, (int) y);
				}
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}

			if (mButton10.mPointerId == mPointerId) {
				if (mButton10.isSelected((int) x, (int) y)) {
					mButton10_DOWN((int) x, (int) y);
				}
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}
			if (mButton11.mPointerId == mPointerId) {
				if (mButton11.isSelected((int) x, (int) y)) {
					mButton11_DOWN((int) x, (int) y);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				if (mButton12.isSelected((int) x, (int) y)) {
					mButton12_DOWN((int) x, (int) y);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			if (mButton13.mPointerId == mPointerId) {
				if (mButton13.isSelected((int) x, (int) y)) {
					mButton13_DOWN((int) x, (int) y);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				if (mButton14.isSelected((int) x, (int) y)) {
					mButton14_DOWN((int) x, (int) y);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			if (mButton15.mPointerId == mPointerId) {
				if (mButton15.isSelected((int) x, (int) y)) {
					mButton15_DOWN((int) x, (int) y);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			if (mButton16.mPointerId == mPointerId) {
				if (mButton16.isSelected((int) x, (int) y)) {
					mButton16_DOWN((int) x, (int) y);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			if (mButton17.mPointerId == mPointerId) {
				if (mButton17.isSelected((int) x, (int) y)) {
					mButton17_DOWN((int) x, (int) y);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}

			break;

		// Every active pointer is rechecked: a button owned by it shows as pressed only while that
		// pointer is inside it. Ownership is kept, so sliding back onto the button before lifting
		// still fires it.
		case MotionEvent.ACTION_MOVE:

			for (int i = 0; i < event.getPointerCount(); i++) {
				mPointerId = event.getPointerId(i);
				x = Utils.toFixedX((int) event.getX(i));
				y = Utils.toFixedY((int) event.getY(i));

				if (mButton01.mPointerId == mPointerId) {
					if (mButton01.isSelected((int) x, (int) y)) {
						mButton01.setIsSelect(true);
					} else {
						mButton01.setIsSelect(false);
					}
				}
				if (mButton02.mPointerId == mPointerId) {
					if (mButton02.isSelected((int) x, (int) y)) {
						mButton02.setIsSelect(true);
					} else {
						mButton02.setIsSelect(false);
					}
				}
				if (mButton03.mPointerId == mPointerId) {
					if (mButton03.isSelected((int) x, (int) y)) {
						mButton03.setIsSelect(true);
					} else {
						mButton03.setIsSelect(false);
					}
				}

				if (mButton04.mPointerId == mPointerId) {
					if (mButton04.isSelected((int) x, (int) y)) {
						mButton04.setIsSelect(true);
					} else {
						mButton04.setIsSelect(false);
					}
				}
				if (mButton05.mPointerId == mPointerId) {
					if (mButton05.isSelected((int) x, (int) y)) {
						mButton05.setIsSelect(true);
					} else {
						mButton05.setIsSelect(false);
					}
				}

				if (mButton06.mPointerId == mPointerId) {
					if (mButton06.isSelected((int) x, (int) y)) {
						mButton06.setIsSelect(true);
					} else {
						mButton06.setIsSelect(false);
					}
				}
				if (mButton07.mPointerId == mPointerId) {
					if (mButton07.isSelected((int) x, (int) y)) {
						mButton07.setIsSelect(true);
					} else {
						mButton07.setIsSelect(false);
					}
				}

				if (mButton08.mPointerId == mPointerId) {
					if (mButton08.isSelected((int) x, (int) y)) {
						mButton08.setIsSelect(true);
					} else {
						mButton08.setIsSelect(false);
					}
				}
				if (mButton09.mPointerId == mPointerId) {
					if (mButton09.isSelected((int) x, (int) y)) {
						mButton09.setIsSelect(true);
					} else {
						mButton09.setIsSelect(false);
					}
				}

				if (mButton10.mPointerId == mPointerId) {
					if (mButton10.isSelected((int) x, (int) y)) {
						mButton10.setIsSelect(true);
					} else {
						mButton10.setIsSelect(false);
					}
				}
				if (mButton11.mPointerId == mPointerId) {
					if (mButton11.isSelected((int) x, (int) y)) {
						mButton11.setIsSelect(true);
					} else {
						mButton11.setIsSelect(false);
					}
				}

				if (mButton12.mPointerId == mPointerId) {
					if (mButton12.isSelected((int) x, (int) y)) {
						mButton12.setIsSelect(true);
					} else {
						mButton12.setIsSelect(false);
					}
				}
				if (mButton13.mPointerId == mPointerId) {
					if (mButton13.isSelected((int) x, (int) y)) {
						mButton13.setIsSelect(true);
					} else {
						mButton13.setIsSelect(false);
					}
				}

				if (mButton14.mPointerId == mPointerId) {
					if (mButton14.isSelected((int) x, (int) y)) {
						mButton14.setIsSelect(true);
					} else {
						mButton14.setIsSelect(false);
					}
				}
				if (mButton15.mPointerId == mPointerId) {
					if (mButton15.isSelected((int) x, (int) y)) {
						mButton15.setIsSelect(true);
					} else {
						mButton15.setIsSelect(false);
					}
				}

				if (mButton16.mPointerId == mPointerId) {
					if (mButton16.isSelected((int) x, (int) y)) {
						mButton16.setIsSelect(true);
					} else {
						mButton16.setIsSelect(false);
					}
				}
				if (mButton17.mPointerId == mPointerId) {
					if (mButton17.isSelected((int) x, (int) y)) {
						mButton17.setIsSelect(true);
					} else {
						mButton17.setIsSelect(false);
					}
				}

			}

			break;

		// The gesture was aborted, so the button owned by the primary pointer is released without
		// calling any handler.
		case MotionEvent.ACTION_CANCEL:
			mPointerId = event.getPointerId(0);
			x = Utils.toFixedX((int) event.getX());
			y = Utils.toFixedY((int) event.getY());

			if (mButton01.mPointerId == mPointerId) {
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if (mButton02.mPointerId == mPointerId) {
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if (mButton03.mPointerId == mPointerId) {
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}

			if (mButton04.mPointerId == mPointerId) {
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}
			if (mButton05.mPointerId == mPointerId) {
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}

			if (mButton06.mPointerId == mPointerId) {
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}
			if (mButton07.mPointerId == mPointerId) {
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}

			if (mButton08.mPointerId == mPointerId) {
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}
			if (mButton09.mPointerId == mPointerId) {
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}

			if (mButton10.mPointerId == mPointerId) {
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}
			if (mButton11.mPointerId == mPointerId) {
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			if (mButton13.mPointerId == mPointerId) {
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			if (mButton15.mPointerId == mPointerId) {
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			if (mButton16.mPointerId == mPointerId) {
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			if (mButton17.mPointerId == mPointerId) {
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}

			break;
		}

		// Always reports the event as handled, so touches do not reach views behind the popup.
		return true;
	}

	/**** 버튼 처리 ***/
	public void mButton01_DOWN(int x, int y) {
		// Debounce: the flag is set before the action runs, and a task on the static tmpTimer
		// clears it 10 ms later; any press arriving meanwhile is dropped. The x and y arguments
		// are not used.
		if (!mButton_limit) {
			mButton_limit = true;
			Key_confirm();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}

	}

	/**
	 * Cancel goes through the same 10 ms lock as every other button.
	 */
	public void mButton02_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_cancel();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Ids 3 to 11 append digits in the keypad order shown on the keys: 7, 8, 9, 4, 5, 6, 1, 2, 3.
	 */
	public void mButton03_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("7");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton04_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("8");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton05_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("9");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton06_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("4");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton07_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("5");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton08_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("6");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton09_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("1");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton10_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("2");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton11_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("3");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 12 appends a single "0"; from the value "0" this leaves the value at "0" after
	 * Key_validate.
	 */
	public void mButton12_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("0");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 13 appends "00", multiplying the value by 100 when the result stays within the limits in
	 * Key_input.
	 */
	public void mButton13_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_input("00");
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 14 sets the value to the maximum.
	 */
	public void mButton14_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_max();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 15 sets the value to the minimum.
	 */
	public void mButton15_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_min();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 16 removes one character through Key_back.
	 */
	public void mButton16_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_back();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Id 17 resets the value to "0", which Key_confirm still rejects if min is above zero.
	 */
	public void mButton17_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			Key_erase();
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void Destory() {

	}
}
