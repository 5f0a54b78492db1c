/*
 * Runs one menu screen of the game loop: Init loads the backgrounds, builds two bottom buttons and
 * four menu buttons, and sets up an overlay that depends on Multi02Data.isAutoLogin. Render and
 * Update draw and animate everything, and do nothing until Init has finished. onTouchEvent sends
 * each touch either to the topmost popup or to the buttons, and a release inside a button calls
 * its handler, which may push a popup onto the static Multi02Data.Popup_List. Popups report back
 * through returnMessage with a kind and a choice, which can close the popup, switch to JoustState
 * after drawing two random generals from the database, or switch to StartState.
 */
package com.lantarix.kimjoonyoung.rtk21.multi02;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.joust.JoustData;
import com.lantarix.kimjoonyoung.rtk21.joust.JoustState;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Message02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Message03Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.start.StartState;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton01;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Multi02State implements IState, ReturnWindow {

	/**
	 * Static and shared by every instance; each button handler schedules its throttle-reset task
	 * here, and the task runs on the Timer's own background thread.
	 */
	public static Timer tmpTimer = new Timer();

	/**
	 * Loaded only when null in Init, so later visits to this screen reuse the same bitmaps.
	 */
	public static Bitmap mBackground_01;
	public static Bitmap mBackground_02;

	/**
	 * Set true only as the last step of Init; Render, Update and onTouchEvent return early while
	 * it is false, so they never touch half-built buttons.
	 */
	boolean mDrawCls = false;
	CommonButton mButton001;
	CommonButton mButton002;

	MenuButton01 mButton011;
	MenuButton01 mButton012;
	MenuButton01 mButton013;
	MenuButton01 mButton014;

	/**
	 * Init assigns this again, so the value shown is the one read during Init.
	 */
	String text_01 = LanguageManager.getInstance().get("30011");

	long _GameTimeUpdate = System.currentTimeMillis();
	long _GameTimeUpdateAsync = System.currentTimeMillis();

	/**
	 * Pointer id of the event being handled; on ACTION_DOWN it is copied into each button under
	 * the finger, so later move and up events affect only the button that finger pressed.
	 */
	int mPointerId = -1;

	/**
	 * Volatile because the Timer thread clears it while the touch-handling code reads and sets it.
	 */
	volatile boolean mButton_limit = false;
	/**
	 * Delay in milliseconds passed to Timer.schedule: after an accepted press, every handler
	 * ignores presses until this many milliseconds have passed.
	 */
	int mButton_limit_time = 100;

	SkillEffect bg_SkillEffect;
	/**
	 * Looping animation near the bottom-left corner; Render draws it only while no popup is open.
	 */
	SkillEffect prompt_SkillEffect;

	@Override
	public void Init() {
		Multi02Data.init();
		GameControl.Game_Step = 204;
		BGMManager.getInstance().playLooped(6001);

		if (mBackground_01 == null) {
			mBackground_01 = ImageManager.loadBitmap2("N_Background/multi_02.jpg");
		}
		if (mBackground_02 == null) {
			mBackground_02 = ImageManager.loadBitmap2("N_Background/multi_02_02.png");
		}

		// Both bottom buttons share one set of images; Init replaces mButton001's text below,
		// depending on isAutoLogin.
		mButton001 = new CommonButton(1, 450, 575, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "" + LanguageManager.getInstance().get("30021"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton002 = new CommonButton(2, 650, 575, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "" + LanguageManager.getInstance().get("30022"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));

		mButton011 = new MenuButton01(1, 440, 140, 400, 80, "" + LanguageManager.getInstance().get("30031"), ImageManager.loadBitmap("N_Common/menu02_01.png"), ImageManager.loadBitmap("N_Common/menu02_02.png"), ImageManager.loadBitmap("N_Common/menu02_03.png"));
		mButton012 = new MenuButton01(2, 440, 220, 400, 80, "" + LanguageManager.getInstance().get("30032"), ImageManager.loadBitmap("N_Common/menu02_01.png"), ImageManager.loadBitmap("N_Common/menu02_02.png"), ImageManager.loadBitmap("N_Common/menu02_03.png"));
		mButton013 = new MenuButton01(3, 440, 300, 400, 80, "" + LanguageManager.getInstance().get("30033"), ImageManager.loadBitmap("N_Common/menu02_01.png"), ImageManager.loadBitmap("N_Common/menu02_02.png"), ImageManager.loadBitmap("N_Common/menu02_03.png"));
		mButton014 = new MenuButton01(4, 440, 380, 400, 80, "" + LanguageManager.getInstance().get("30034"), ImageManager.loadBitmap("N_Common/menu02_01.png"), ImageManager.loadBitmap("N_Common/menu02_02.png"), ImageManager.loadBitmap("N_Common/menu02_03.png"));

		// All four menu buttons start disabled, and nothing in this class enables them again.
		mButton011.setIsDisable(true);
		mButton012.setIsDisable(true);
		mButton013.setIsDisable(true);
		mButton014.setIsDisable(true);

		text_01 = "" + LanguageManager.getInstance().get("30011");

		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(10, 650);
		prompt_SkillEffect.isLooped = true;

		// Clears effects left from an earlier visit, because Skill_List is static and outlives
		// this state.
		Multi02Data.Skill_List.clear();

		// With auto-login, button 1 gets text 30081; without it, button 1 gets text 30082 and the
		// access-denied overlay is added. The overlay's isLooped is true, so Update never removes
		// it.
		if (Multi02Data.isAutoLogin) {
			mButton001.mViewText = "" + LanguageManager.getInstance().get("30081");
		} else {
			mButton001.mViewText = "" + LanguageManager.getInstance().get("30082");

			Multi02Data.Skill_List.clear();
			SkillEffect tmp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Temp/access_denied.png"));
			tmp_SkillEffect.InitSpriteData(610, 90, 1, 1);
			tmp_SkillEffect.SetPosition(335, 295);
			tmp_SkillEffect.isLooped = true;
			Multi02Data.Skill_List.add(tmp_SkillEffect);
		}

		// The flag is consumed here. Button 1 stays disabled while the kind-3 popup is open, and
		// both choices of kind 3 in returnMessage enable it again.
		if (Multi02Data.isAutoLogin) {
			Multi02Data.isAutoLogin = false;
			mButton001.setIsDisable(true);
			Multi02Data.Popup_List.add(new Message03Popup(this, 3, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("30041"), "" + LanguageManager.getInstance().get("30042")));
		}

		mDrawCls = true;
	}

	@Override
	public void Render(Canvas canvas) {
		// Stops drawing before Init has created the buttons and effects.
		if (!mDrawCls) return;

		// Drawing order sets stacking: backgrounds, title, buttons, prompt, effects, and popups
		// last, so an open popup covers everything else.
		canvas.drawBitmap(mBackground_01, 0, 0, null);
		canvas.drawBitmap(mBackground_02, 0, 0, null);

		canvas.drawText(text_01, 50f, 50f, ResourceManager.MenuString13);

		mButton001.draw(canvas);
		mButton002.draw(canvas);

		mButton011.draw(canvas);
		mButton012.draw(canvas);
		mButton013.draw(canvas);
		mButton014.draw(canvas);

		// The prompt is hidden whenever at least one popup is open.
		if (Multi02Data.Popup_List.size() < 1) prompt_SkillEffect.Draw(canvas);

		for (SkillEffect tmp_SkillEffect : Multi02Data.Skill_List) {
			tmp_SkillEffect.Draw(canvas);
		}

		for (CommonPopup tmp_CommonPopup : Multi02Data.Popup_List) {
			tmp_CommonPopup.Draw(canvas);
		}
	}

	@Override
	public void Update() {
		if (!mDrawCls) return;
		// One timestamp is taken per frame and given to every effect and popup, so they all
		// advance on the same clock.
		_GameTimeUpdate = System.currentTimeMillis();
		prompt_SkillEffect.Update(_GameTimeUpdate);

		// Goes backwards so that removing index i does not shift an element that has not yet been
		// updated.
		for (int i = Multi02Data.Skill_List.size() - 1; i >= 0; i--) {
			Multi02Data.Skill_List.get(i).Update(_GameTimeUpdate);
			// The condition reduces to !isLooped && m_isLooped, so an effect with isLooped set,
			// such as the access-denied overlay, is never removed here.
			if (!Multi02Data.Skill_List.get(i).isLooped && (Multi02Data.Skill_List.get(i).isLooped || Multi02Data.Skill_List.get(i).m_isLooped)) Multi02Data.Skill_List.remove(i);
		}

		// Every open popup is updated, not just the topmost one that gets touches.
		for (int i = Multi02Data.Popup_List.size() - 1; i >= 0; i--) Multi02Data.Popup_List.get(i).Update(_GameTimeUpdate);
	}

	@Override
	public void UpdateAsync() {
		// Only records the time; this screen does no other background work.
		_GameTimeUpdateAsync = System.currentTimeMillis();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key event is reported as handled, and none changes anything on this screen.
		return true;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw touch coordinates are converted with Utils.toFixedX and toFixedY before any hit
		// test, so buttons are tested in the converted coordinate space.
		int x = 0;
		int y = 0;

		try {
			// Touches arriving before Init completes are consumed and ignored.
			if (!mDrawCls) return true;

			int action = event.getAction();

			// While any popup is open, only the last one added gets the event, and the buttons
			// underneath cannot be pressed.
			if (Multi02Data.Popup_List.size() > 0) {
				Multi02Data.Popup_List.get(Multi02Data.Popup_List.size() - 1).onTouchEvent(event);
			} else {
				switch (action & MotionEvent.ACTION_MASK) {
				// Press only marks buttons as selected and records which pointer owns them; no
				// handler runs until the matching up event.
				case MotionEvent.ACTION_DOWN: {
					mPointerId = event.getPointerId(0);
					x = (int) Utils.toFixedX((int) event.getX());
					y = (int) Utils.toFixedY((int) event.getY());

					if (mButton001.isSelected(x, y)) {
						mButton001.mPointerId = mPointerId;
						mButton001.setIsSelect(true);
					}
					if (mButton002.isSelected(x, y)) {
						mButton002.mPointerId = mPointerId;
						mButton002.setIsSelect(true);
					}

					if (mButton011.isSelected(x, y)) {
						mButton011.mPointerId = mPointerId;
						mButton011.setIsSelect(true);
					}
					if (mButton012.isSelected(x, y)) {
						mButton012.mPointerId = mPointerId;
						mButton012.setIsSelect(true);
					}
					if (mButton013.isSelected(x, y)) {
						mButton013.mPointerId = mPointerId;
						mButton013.setIsSelect(true);
					}
					if (mButton014.isSelected(x, y)) {
						mButton014.mPointerId = mPointerId;
						mButton014.setIsSelect(true);
					}
					break;
				}
				case MotionEvent.ACTION_POINTER_DOWN: {
					// The pointer index comes from the action's pointer-index bits; coordinates
					// are computed, but no button is claimed by this second finger.
					mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK)  >> MotionEvent.ACTION_POINTER_ID_SHIFT);
					x = (int) Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
					y = (int) Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					// For each pointer, a button owned by that pointer shows as selected only
					// while the finger stays inside it, so sliding off a button visibly releases
					// it.
					for (int i = 0; i < event.getPointerCount(); i++) {
						mPointerId = event.getPointerId(i);
						x = (int) Utils.toFixedX((int) event.getX(i));
						y = (int) Utils.toFixedY((int) event.getY(i));

						if (mButton001.mPointerId == mPointerId) {
							if (mButton001.isSelected(x, y)) {
								mButton001.setIsSelect(true);
							} else {
								mButton001.setIsSelect(false);
							}
						}
						if (mButton002.mPointerId == mPointerId) {
							if (mButton002.isSelected(x, y)) {
								mButton002.setIsSelect(true);
							} else {
								mButton002.setIsSelect(false);
							}
						}

						if (mButton011.mPointerId == mPointerId) {
							if (mButton011.isSelected(x, y)) {
								mButton011.setIsSelect(true);
							} else {
								mButton011.setIsSelect(false);
							}
						}
						if (mButton012.mPointerId == mPointerId) {
							if (mButton012.isSelected(x, y)) {
								mButton012.setIsSelect(true);
							} else {
								mButton012.setIsSelect(false);
							}
						}
						if (mButton013.mPointerId == mPointerId) {
							if (mButton013.isSelected(x, y)) {
								mButton013.setIsSelect(true);
							} else {
								mButton013.setIsSelect(false);
							}
						}
						if (mButton014.mPointerId == mPointerId) {
							if (mButton014.isSelected(x, y)) {
								mButton014.setIsSelect(true);
							} else {
								mButton014.setIsSelect(false);
							}
						}
					}
					break;
				}
				case MotionEvent.ACTION_POINTER_UP: {
					// Same rule as ACTION_UP, but for a finger other than the last one: the
					// handler fires only if the owning pointer lifts inside its button.
					mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK)  >> MotionEvent.ACTION_POINTER_ID_SHIFT);
					x = (int) Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
					y = (int) Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));

					if (mButton001.mPointerId == mPointerId) {
						if (mButton001.isSelected(x, y)) {
							mButton01_DOWN(x, y);
						}
						mButton001.setIsSelect(false);
						mButton001.mPointerId = -1;
					}
					if (mButton002.mPointerId == mPointerId) {
						if (mButton002.isSelected(x, y)) {
							mButton02_DOWN(x, y);
						}
						mButton002.setIsSelect(false);
						mButton002.mPointerId = -1;
					}

					if (mButton011.mPointerId == mPointerId) {
						if (mButton011.isSelected(x, y)) {
							mButton11_DOWN(x, y);
						}
						mButton011.setIsSelect(false);
						mButton011.mPointerId = -1;
					}
					if (mButton012.mPointerId == mPointerId) {
						if (mButton012.isSelected(x, y)) {
							mButton12_DOWN(x, y);
						}
						mButton012.setIsSelect(false);
						mButton012.mPointerId = -1;
					}
					if (mButton013.mPointerId == mPointerId) {
						if (mButton013.isSelected(x, y)) {
							mButton13_DOWN(x, y);
						}
						mButton013.setIsSelect(false);
						mButton013.mPointerId = -1;
					}
					if (mButton014.mPointerId == mPointerId) {
						if (mButton014.isSelected(x, y)) {
							mButton14_DOWN(x, y);
						}
						mButton014.setIsSelect(false);
						mButton014.mPointerId = -1;
					}
					break;
				}
				case MotionEvent.ACTION_CANCEL: {
					// Cancel clears selection and ownership without calling any handler.
					mPointerId = event.getPointerId(0);
					x = (int) Utils.toFixedX((int) event.getX());
					y = (int) Utils.toFixedY((int) event.getY());

					if (mButton001.mPointerId == mPointerId) {
						mButton001.setIsSelect(false);
						mButton001.mPointerId = -1;
					}
					if (mButton002.mPointerId == mPointerId) {
						mButton002.setIsSelect(false);
						mButton002.mPointerId = -1;
					}

					if (mButton011.mPointerId == mPointerId) {
						mButton011.setIsSelect(false);
						mButton011.mPointerId = -1;
					}
					if (mButton012.mPointerId == mPointerId) {
						mButton012.setIsSelect(false);
						mButton012.mPointerId = -1;
					}
					if (mButton013.mPointerId == mPointerId) {
						mButton013.setIsSelect(false);
						mButton013.mPointerId = -1;
					}
					if (mButton014.mPointerId == mPointerId) {
						mButton014.setIsSelect(false);
						mButton014.mPointerId = -1;
					}

					break;
				}
				case MotionEvent.ACTION_UP: {
					// Example: the first finger, id 0, goes down on button 2, which stores 0. If
					// it lifts inside the button, mButton02_DOWN runs; if it lifts outside, the
					// button is only deselected. Either way mPointerId resets to -1.
					mPointerId = event.getPointerId(0);
					x = (int) Utils.toFixedX((int) event.getX());
					y = (int) Utils.toFixedY((int) event.getY());

					if (mButton001.mPointerId == mPointerId) {
						if (mButton001.isSelected(x, y)) {
							mButton01_DOWN(x, y);
						}

						mButton001.setIsSelect(false);
						mButton001.mPointerId = -1;
					}
					if (mButton002.mPointerId == mPointerId) {
						if (mButton002.isSelected(x, y)) {
							mButton02_DOWN(x, y);
						}

						mButton002.setIsSelect(false);
						mButton002.mPointerId = -1;
					}

					if (mButton011.mPointerId == mPointerId) {
						if (mButton011.isSelected(x, y)) {
							mButton11_DOWN(x, y);
						}
						mButton011.setIsSelect(false);
						mButton011.mPointerId = -1;
					}
					if (mButton012.mPointerId == mPointerId) {
						if (mButton012.isSelected(x, y)) {
							mButton12_DOWN(x, y);
						}
						mButton012.setIsSelect(false);
						mButton012.mPointerId = -1;
					}
					if (mButton013.mPointerId == mPointerId) {
						if (mButton013.isSelected(x, y)) {
							mButton13_DOWN(x, y);
						}
						mButton013.setIsSelect(false);
						mButton013.mPointerId = -1;
					}
					if (mButton014.mPointerId == mPointerId) {
						if (mButton014.isSelected(x, y)) {
							mButton14_DOWN(x, y);
						}
						mButton014.setIsSelect(false);
						mButton014.mPointerId = -1;
					}
					break;
				}
				}
			}
		} catch (Exception e) {
		}


		return true;
	}

	@Override
	public void returnMessage(int kind, int choice) {
		if (kind == 1) {
			if (choice == 1) { // Yes
				// The confirmation popup is removed before the state switch, because Popup_List is
				// static and would otherwise still be open on the next visit.
				Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);

				JoustData.ReturnPage = 1;
				JoustData.Status = 0;
				Random rand = new Random();
				int _target_sn = 1;
				DBHelper _DBHelper = null;
				DBRsBuffer rsInfo = null;

				// prepare unit01, return 1 page
				_target_sn = rand.nextInt(352) + 1;
				rsInfo = new DBRsBuffer();
				_DBHelper = new DBHelper();
				rsInfo = _DBHelper.query("SELECT SN, NAME, WAR, PICTURE FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN=" + _target_sn + " ORDER BY SN ASC");

				// Unit fields are copied only when a result exists and next() after first()
				// reports a row; otherwise JoustData keeps the values it already held.
				if (rsInfo != null) rsInfo.first();
				if (rsInfo != null && rsInfo.next()) {
					JoustData.Unit01_SN = rsInfo.getInt("SN");
					JoustData.Unit01_Name = rsInfo.getString("NAME");
					JoustData.Unit01_WarN = rsInfo.getString("WAR");
					// The image file name is the prefix 20, then PICTURE formatted by
					// Utils.genFormatNumber at width 4, then .jpg.
					JoustData.Unit01_Img = "20" + Utils.genFormatNumber(rsInfo.getInt("PICTURE"), 4) + ".jpg";
					// WAR is stored twice: as a string in Unit01_WarN and as an int in Unit01_War.
					JoustData.Unit01_War = rsInfo.getInt("WAR");
				}

				// prepare unit02
				_target_sn = rand.nextInt(352) + 1;
				rsInfo = _DBHelper.query("SELECT SN, NAME, WAR, PICTURE FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN=" + _target_sn + " ORDER BY SN ASC");

				if (rsInfo != null) rsInfo.first();
				if (rsInfo != null && rsInfo.next()) {
					JoustData.Unit02_SN = rsInfo.getInt("SN");
					JoustData.Unit02_Name = rsInfo.getString("NAME");
					JoustData.Unit02_WarN = rsInfo.getString("WAR");
					JoustData.Unit02_Img = "20" + Utils.genFormatNumber(rsInfo.getInt("PICTURE"), 4) + ".jpg";
					JoustData.Unit02_War = rsInfo.getInt("WAR");
				}


				JoustData.init();
				GameControl.Game_Step = 501;
				// JoustState replaces this state only after both units and the JoustData fields
				// above have been filled.
				AppManager.getInstance().getGameView().ChangeGameState(new JoustState());
			} else if (choice == 2) { // No
				// mButton01_DOWN disabled button 1 when it opened this popup, so declining enables
				// it again.
				mButton001.setIsDisable(false);
				Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
			}
		} else if (kind == 2) {
			if (choice == 1) { // Yes
				// Yes switches to StartState without removing the popup, which stays in the static
				// Popup_List.
				AppManager.getInstance().getGameView().ChangeGameState(new StartState());
			} else if (choice == 2) { // No
				Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
			}
		} else if (kind == 3) {
			if (choice == 1) { // Yes
				// Yes closes the auto-login popup, shows the access-denied overlay, restores
				// button 1, and opens a follow-up popup of kind -1, which is handled below.
				Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
				Multi02Data.Skill_List.clear();


				SkillEffect tmp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Temp/access_denied.png"));
				tmp_SkillEffect.InitSpriteData(610, 90, 1, 1);
				tmp_SkillEffect.SetPosition(335, 295);
				tmp_SkillEffect.isLooped = true;
				Multi02Data.Skill_List.add(tmp_SkillEffect);


				mButton001.mViewText = "" + LanguageManager.getInstance().get("30082");
				mButton001.setIsDisable(false);
				Multi02Data.Popup_List.add(new Message02Popup(this, -1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("30061"), "" + LanguageManager.getInstance().get("30062")));
			} else if (choice == 2) { // No
				// No leaves the screen in the same state as Yes, but without the follow-up popup.
				Multi02Data.Skill_List.clear();
				SkillEffect tmp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Temp/access_denied.png"));
				tmp_SkillEffect.InitSpriteData(610, 90, 1, 1);
				tmp_SkillEffect.SetPosition(335, 295);
				tmp_SkillEffect.isLooped = true;
				Multi02Data.Skill_List.add(tmp_SkillEffect);

				mButton001.mViewText = "" + LanguageManager.getInstance().get("30082");
				mButton001.setIsDisable(false);
				Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
			}
		} else if (kind == -1) {
			// Both choices only close the topmost popup; the size check avoids removing from an
			// empty list.
			if (choice == 1) {
				if (Multi02Data.Popup_List.size() > 0) Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
			} else if (choice == 2) {
				if (Multi02Data.Popup_List.size() > 0) Multi02Data.Popup_List.remove(Multi02Data.Popup_List.size() - 1);
			}
		}
	}


	@Override
	public void Destory() {
	}

	/**
	 * All six handlers share mButton_limit. Example: a press at 0 ms is accepted and arms the 100
	 * ms timer, a press on any button at 50 ms is ignored, and a press at 150 ms is accepted.
	 */
	public void mButton01_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			// Button 1 stays disabled while its kind-1 popup is open; only the No choice enables
			// it again, because Yes leaves this state.
			mButton001.setIsDisable(true);
			Multi02Data.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("30091"), "" + LanguageManager.getInstance().get("30092")));

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Unlike button 1, button 2 stays enabled; its kind-2 popup blocks further button touches
	 * while it is open.
	 */
	public void mButton02_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			Multi02Data.Popup_List.add(new MessagePopup(this, 2, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("30071"), "" + LanguageManager.getInstance().get("30072")));

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	/**
	 * Menu-button handlers only play the click sound and start the shared throttle.
	 */
	public void mButton11_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton12_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton13_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton14_DOWN(int x, int y) {
		if (!mButton_limit) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

}
