/*
 * Shows a modal number pad over a dimmed screen, lets the player build an integer between a
 * minimum and a maximum, and reports the outcome to a ReturnWindow. Touches go through
 * onTouchEvent, which highlights the pressed CommonButton and, when the finger is lifted over that
 * same button, calls its mButtonNN_DOWN handler. Each handler passes through a short shared lock,
 * then calls one of the Key_ methods, which edit the decimal text in temp_Num and mostly play a
 * sound. Key_confirm stores an in-range value into a MainData field chosen by mGubun and calls
 * returnMessage with code 1, while Key_cancel calls it with code 2. The caller must keep calling
 * Draw and Update each frame, and input is ignored until Draw has run a few times.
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
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.Timer;
import java.util.TimerTask;

public class NumberPopup implements CommonPopup {
	
	/**
	 * One Timer, and so one background thread, is shared by every NumberPopup; the handlers use it
	 * only to clear mButton_limit after a short delay.
	 */
	public static Timer tmpTimer =  new java.util.Timer();
	/**
	 * Stays false until the constructor has built all buttons and the cursor effect, and Draw and
	 * Update return at once while it is false.
	 */
	private boolean mIsDraw;

	/**
	 * Chooses which MainData field Key_confirm writes: 2 selects Number_Input02, and 1 or any
	 * other value selects Number_Input01.
	 */
	public int mGubun;	
	public String mTitle;
	
	/**
	 * Title strip image, drawn by Draw 60 pixels above the pad and loaded when the object is
	 * created.
	 */
	private Bitmap mBitmap_title = ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_Title.png");
	
	/**
	 * The value being typed, kept as decimal text so digits can be appended and removed; the Key_
	 * methods fall back to "0" whenever it stops parsing.
	 */
	String temp_Num ="0";
	/**
	 * The bounds are kept as text too and are parsed again on every check; the constructor
	 * replaces these defaults with its min and max.
	 */
	String temp_Max ="10000";
	String temp_Min ="0";
	
	/**
	 * Sent back unchanged as the first argument of returnMessage, so the parent can tell which
	 * request this popup answers.
	 */
	int mProc_code = 0;
	
	/**
	 * Counts Draw calls; while it is below tmp_delay_Limit, Draw paints nothing and onTouchEvent
	 * swallows every event. With a limit of 5, calls one to five only raise the count from 0 to 5,
	 * and the sixth call is the first to paint.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	
	/**
	 * Scratch id of the pointer handled in the current event; each button keeps its own mPointerId
	 * for the finger that claimed it, which is set to -1 here when the claim ends.
	 */
	int mPointerId = -1;
	
	/**
	 * Receives returnMessage from Key_confirm and Key_cancel.
	 */
	ReturnWindow mParentWindow;
	
	/**
	 * Top-left corner of the pad; every button, text and the cursor are placed by fixed offsets
	 * from it.
	 */
	public int mX;

	public int mY;

	public int mWidth;

	public int mHeight;

	/**
	 * Base image of the pad, drawn at mX, mY under all buttons.
	 */
	private Bitmap mBitmap;

	/**
	 * Confirm and cancel keys along the bottom edge, labelled by language keys 9001 and 9002.
	 */
	CommonButton mButton01;
	CommonButton mButton02;

	/**
	 * Keys 03 to 13 enter digits, 14 and 15 load the maximum and minimum, 16 deletes one character
	 * and 17 resets to zero; the first constructor argument of each button is its own number.
	 */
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
	 * Looping sprite drawn next to the value display, set up at the end of the constructor.
	 */
	SkillEffect temp_SkillEffect;
	/**
	 * Loads every bitmap and builds all seventeen buttons at positions offset from x and y, so the
	 * layout is fixed here once.
	 */
	public NumberPopup(ReturnWindow parentWindow, int a_proc_code, int x, int y, int width,
			int height, int min, int max, int num, int gubun, String title) {
		mIsDraw = false;
		
		// These assignments repeat the field initializers; mGubun and mTitle are then replaced by
		// the arguments further down.
		this.mGubun = 1;
		this.mTitle = "";
		this.tmp_delay_inc = 0;
		this.tmp_delay_Limit = 5;
		this.mPointerId = -1;
		this.mParentWindow = parentWindow;
		this.mProc_code = a_proc_code;
		this.mX = x;
		this.mY = y;
		this.mWidth = width;
		this.mHeight = height;
		mBitmap = ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_Base.png");
		
		this.mGubun = gubun;
		this.mTitle = title;
		
		// The bounds and the start value are turned into text; num is not checked against min or
		// max here, so the display can start outside the range and only Key_confirm compares it.
		try{
			temp_Num = ""+num;
			temp_Min = ""+min;
			temp_Max = ""+max;
		}catch(Exception e){
		}
		
		// Confirm at mX+51 and cancel at mX+265, both 180x80 on the row at mY+398.
		mButton01 = new CommonButton(
				1,
				mX + 51, mY + 398, 180, 80,
				90,
				50, 
				ResourceManager.MenuString01,
				ResourceManager.MenuString02,
				ResourceManager.MenuString03,
				LanguageManager.getInstance().get("9001")+"",
				0, 
				0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png") );
		
		mButton02 = new CommonButton(
				2,
				mX + 265, mY + 398, 180, 80,
				90,
				50, 
				ResourceManager.MenuString01,
				ResourceManager.MenuString02,
				ResourceManager.MenuString03,
				LanguageManager.getInstance().get("9002")+"",
				0, 
				0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png") );		
		
		// Digit keys sit in a 3x3 grid in phone order: columns at mX+24, +104 and +184 and rows at
		// mY+100, +174 and +247 carry 7-8-9, 4-5-6 and 1-2-3, each key 77x72.
		mButton03 = new CommonButton(
				3,
				mX + 24, mY + 100, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"7",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );
		
		mButton04 = new CommonButton(
				4,
				mX + 104, mY + 100, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"8",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );		
		
		mButton05 = new CommonButton(
				5,
				mX + 184, mY + 100, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"9",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );		
		
		mButton06 = new CommonButton(
				6,
				mX + 24, mY + 174, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"4",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );			
		
		mButton07 = new CommonButton(
				7,
				mX + 104, mY + 174, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"5",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );	
		
		mButton08 = new CommonButton(
				8,
				mX + 184, mY + 174, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"6",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );	
		
		mButton09 = new CommonButton(
				9,
				mX + 24, mY + 247, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"1",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );	
		
		mButton10 = new CommonButton(
				10,
				mX + 104, mY + 247, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"2",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );	
		
		mButton11 = new CommonButton(
				11,
				mX + 184, mY + 247, 77, 72,
				33,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"3",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_A_02.png"),
				null );	
		
		// The wider 110x72 keys for "0" and "00" share the bottom row at mY+321, at mX+24 and
		// mX+149.
		mButton12 = new CommonButton(
				12,
				mX + 24, mY + 321, 110, 72,
				50,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"0",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_02.png"),
				null );		
		
		mButton13 = new CommonButton(
				13,
				mX + 149, mY + 321, 110, 72,
				50,
				50, 
				ResourceManager.NumberInputText01,
				ResourceManager.NumberInputText02,
				ResourceManager.NumberInputText03,
				"00",
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_B_02.png"),
				null );	
		
		// The right column at mX+264 holds four 213x72 keys, from top to bottom maximum, minimum,
		// back and erase, labelled by language keys 9026 to 9029.
		mButton14 = new CommonButton(
				14,
				mX + 264, mY + 100, 213, 72,
				37,
				47, 
				ResourceManager.NumberInputText04,
				ResourceManager.NumberInputText05,
				ResourceManager.NumberInputText06,
				LanguageManager.getInstance().get("9026"),
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_02.png"),
				null );	
		
		mButton15 = new CommonButton(
				15,
				mX + 264, mY + 174, 213, 72,
				37,
				47, 
				ResourceManager.NumberInputText04,
				ResourceManager.NumberInputText05,
				ResourceManager.NumberInputText06,
				LanguageManager.getInstance().get("9027"),
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_C_02.png"),
				null );	
		
		mButton16 = new CommonButton(
				16,
				mX + 264, mY + 247, 213, 72,
				100,
				47, 
				ResourceManager.NumberInputText04,
				ResourceManager.NumberInputText05,
				ResourceManager.NumberInputText06,
				LanguageManager.getInstance().get("9028"),
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_02.png"),
				null );	
		mButton17 = new CommonButton(
				17,
				mX + 264, mY + 321, 213, 72,
				100,
				47, 
				ResourceManager.NumberInputText04,
				ResourceManager.NumberInputText05,
				ResourceManager.NumberInputText06,
				LanguageManager.getInstance().get("9029"),
				0, 
				0,
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_01.png"),
				ImageManager.loadBitmap("N_Popup/NumberPad/NumInput_D_02.png"),
				null );				
		
		// Places the looping cursor sprite at mX+459, mY+37, next to where Draw writes the current
		// value at mX+460, mY+72.
		temp_SkillEffect = new SkillEffect(
				ImageManager.loadBitmap("N_Popup/NumberPad/Cursor01.png") );
		temp_SkillEffect.InitSpriteData(10, 40, 2, 2);
		temp_SkillEffect.SetPosition(mX + 459, mY + 37);
		temp_SkillEffect.isLooped = true;

		// Set last, so Draw and Update never see a half-built pad.
		mIsDraw = true;
	}
	
	/**
	 * Only mX and mY change; the buttons and the cursor keep the places computed in the
	 * constructor, while Draw uses the new corner for the base image, the three numbers and the
	 * title.
	 */
	public void Move(int x, int y) {
		
		this.mX = x;		
		this.mY = y;
		
	}

	public void Init() {

	}

	public void Destory() {

	}

	/**
	 * Each call either counts up the start delay or paints the whole pad; the paint order matters
	 * because later draws cover earlier ones.
	 */
	public void Draw(Canvas canvas) {
		if (!mIsDraw)
			return;

		// The counter stops at the limit, so after the delay every later call paints.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
		}else{
			
			// Darkens the full fixed-size screen first so the pad stands out over whatever lies
			// beneath it.
			canvas.drawRect(0, 0, GameControl.fixedWidth,
					GameControl.fixedHeight,
					ResourceManager.paint_messagebox_disable);

			canvas.drawBitmap(mBitmap, mX, mY, null);

			// Buttons are drawn over the base bitmap, each in its own pressed or normal look.
			mButton01.draw(canvas);
			mButton02.draw(canvas);
			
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
			mButton14.draw(canvas);
			mButton15.draw(canvas);
			mButton16.draw(canvas);
			mButton17.draw(canvas);
			
			// The current value, maximum and minimum are shown at mY+72, +148 and +223, each
			// passed through N_NumberComma rather than drawn as raw text such as "1200".
			canvas.drawText(
					StringLibrary.N_NumberComma(temp_Num), 
					mX + 460,
					mY + 72,					 
					ResourceManager.NumberInputNumber01);
			
			canvas.drawText(
					StringLibrary.N_NumberComma(temp_Max), 
					mX + 462,
					mY + 148,					 
					ResourceManager.NumberInputNumber02);
			
			canvas.drawText(
					StringLibrary.N_NumberComma(temp_Min), 
					mX + 462,
					mY + 223,					 
					ResourceManager.NumberInputNumber02);
			
			// The cursor and the title strip come last; the title image sits 60 pixels above mY,
			// outside the base bitmap, with the title text at mX+250, mY-13.
			temp_SkillEffect.Draw(canvas);
			canvas.drawBitmap(mBitmap_title, mX, mY - 60, null);
			canvas.drawText(mTitle+"", mX + 250,	mY - 13, ResourceManager.MenuString11);
			
		}
		
	}

	/**
	 * Advances only the cursor animation; all value changes come from touch input.
	 */
	public void Update(long gameTime) {
		if (!mIsDraw)
			return;
		temp_SkillEffect.Update(gameTime);
	}

	/**
	 * Parses all three strings again and compares them; on success it writes the value, plays
	 * sound 1101 and calls returnMessage with code 1, otherwise it plays sound 2 and the popup
	 * stays open. Example: with min 100, max 10000 and "50" typed, 50 is below 100, so only sound
	 * 2 plays. Any exception inside, whether from parsing or from returnMessage, is caught and
	 * dropped with no sound.
	 */
	public void Key_confirm(){
		try{
			if(Integer.parseInt(temp_Num) >= Integer.parseInt(temp_Min) &&
					Integer.parseInt(temp_Num) <= Integer.parseInt(temp_Max) ){
				if(mGubun == 1){
					MainData.Number_Input01 = Integer.parseInt(temp_Num);
					// Writes mGubun and the value to the error log under the tag "Error", for
					// example "1/1200".
					Log.e("Error", mGubun+"/"+temp_Num);
				}else if(mGubun == 2){
					MainData.Number_Input02 = Integer.parseInt(temp_Num);
					Log.e("Error", mGubun+"/"+temp_Num);
				}else{
					MainData.Number_Input01 = Integer.parseInt(temp_Num);
					Log.e("Error", mGubun+"/"+temp_Num);
				}
				SoundManager.getInstance().play(1101);
				// returnMessage is the last step, after the value is stored, so the parent already
				// finds the new value in MainData when it handles code 1.
				mParentWindow.returnMessage(mProc_code, 1);
			}else{
				// Sound 2 is the same rejection sound Key_input plays for a digit that leaves the
				// range.
				SoundManager.getInstance().play(2);
			}
		}catch(Exception e){
		}
		
	}
	/**
	 * Plays sound 1101 and reports code 2 to the parent without touching MainData, so any stored
	 * value stays as it was.
	 */
	public void Key_cancel(){
		SoundManager.getInstance().play(1101);
		try{
			mParentWindow.returnMessage(mProc_code, 2);
		}catch(Exception ex){
		}
	}
	
	/**
	 * Normalizes temp_Num by parsing it and printing it back, which strips leading zeros and turns
	 * text that is not a number into "0". Example: "0" plus "7" gives "07", stored as "7", and "0"
	 * plus "00" gives "000", stored as "0"; an empty string or a lone "-" becomes "0".
	 */
	public void Key_validate(){
		try{
			// Integer.parseInt keeps a leading minus sign, so "-07" is stored as "-7".
			temp_Num = ""+Integer.parseInt(temp_Num);
		}catch(Exception e){
			temp_Num = "0";
		}
		
	}	

	/**
	 * Each key appends to the text and checks the result before keeping it. Any value it keeps
	 * must be below 9999999 and at most max. A min above zero is checked only on confirm. For
	 * example, "12" plus "00" gives 1200, which is accepted when max is 10000. Adding "5" then
	 * gives 12005, which is rejected with sound 2.
	 */
	public void Key_input(String a_num){
		try{
			// If the joined value reaches 9999999 the key is dropped with no sound at all, unlike
			// the sound 2 of the range check below; for example "999999" plus "9" is 9999999 and
			// the value stays unchanged. A value kept by this method has at most seven digits, so
			// adding "00" gives at most nine and parseInt stays within int; a longer value, loaded
			// by Key_max or passed as num, can make parseInt throw instead.
			if(Integer.parseInt(temp_Num+a_num ) < 9999999){
				// A min above zero is left to Key_confirm, since a partly typed number may still
				// be below it. Only a negative min is checked at each step.
				if(Integer.parseInt(temp_Num+a_num) >= Math.min(0, Integer.parseInt(temp_Min)) &&
						Integer.parseInt(temp_Num+a_num ) <= Integer.parseInt(temp_Max) ){
					// Calling Key_validate right after appending removes a leading zero, so
					// starting from "0" the first digit replaces it rather than following it.
					temp_Num = temp_Num+a_num;
					
					Key_validate();
					SoundManager.getInstance().play(1101);
				}else{
					SoundManager.getInstance().play(2);
				}
			}
			
		}catch(Exception e){
			// A parse failure, such as joined text that no longer fits in an int, resets the value
			// to "0" without any sound.
			temp_Num = "0";
		}
	}
	
	/**
	 * Loads the maximum whatever was typed; sound 1101 plays before the change, and the catch
	 * branch is only a fallback to "0".
	 */
	public void Key_max(){
		SoundManager.getInstance().play(1101);
		try{
			temp_Num = temp_Max;
			Key_validate();
		}catch(Exception ex){
			temp_Num = "0";
		}
	}
	
	/**
	 * Loads the minimum as it is; a negative minimum stays negative, so -5 is shown as "-5".
	 */
	public void Key_min(){
		SoundManager.getInstance().play(1101);
		try{
			temp_Num = temp_Min;
			Key_validate();
		}catch(Exception ex){
			temp_Num = "0";
		}
	}
	
	/**
	 * Drops the last character, or resets to "0" when only one is left. Example: "120" becomes
	 * "12" and "7" becomes "0"; "-5" becomes "-", which Key_validate then turns into "0".
	 */
	public void Key_back(){
		SoundManager.getInstance().play(1101);
		try{
			// A null or empty value skips the trim, and Key_validate then turns it into "0".
			if(temp_Num != null && !temp_Num.equals("")){
				if(temp_Num.length() == 1){
					temp_Num = "0";
				}else{
					// substring keeps every character except the last one.
					temp_Num = temp_Num.substring(0, temp_Num.length()-1);					
				}
			}
			Key_validate();
		}catch(Exception ex){
			temp_Num = "0";
		}
	}
	
	/**
	 * Resets to "0" at once; the Key_validate call leaves that unchanged.
	 */
	public void Key_erase(){
		SoundManager.getInstance().play(1101);
		try{
			temp_Num = "0";
			Key_validate();
		}catch(Exception ex){
			temp_Num = "0";
		}
	}
	
	/**
	 * Buttons fire on release, not on press: ACTION_DOWN lets each button under the first finger
	 * claim that pointer id and highlight, ACTION_MOVE keeps the highlight in step with the
	 * finger, and ACTION_UP or ACTION_POINTER_UP calls the handler only if the claiming finger is
	 * still over its button. ACTION_CANCEL drops claims without firing anything, and every path
	 * returns true, so each event is consumed.
	 */
	public boolean onTouchEvent(final MotionEvent event) {

		// During the start delay touches are consumed but not acted on, so no key can be pressed
		// before the pad has been painted.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		
		int action = event.getAction();
		// Masking removes the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
		// match whichever finger they belong to.
		int actionCode = action & MotionEvent.ACTION_MASK;
		int pointerIndex;
		
		float fixed_touch_pos_x = -1;
		float fixed_touch_pos_y = -1;		
		
		switch (actionCode) {
		case MotionEvent.ACTION_UP:
		
			// Touch coordinates are mapped with Utils.toFixedX and toFixedY before any hit test,
			// and every button test below uses the mapped values.
			mPointerId = event.getPointerId(0);
			fixed_touch_pos_x 	= (int) Utils.toFixedX((int) event.getX());
			fixed_touch_pos_y 	= (int) Utils.toFixedY((int) event.getY());
			// Only a button claimed by this pointer reacts: its handler runs if the release point
			// is still inside it, and in either case it loses its highlight and its claim, so
			// sliding off a key before lifting cancels that press.
			if(mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton01_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton02_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId){
				if(mButton03.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton03_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			
			if(mButton04.mPointerId == mPointerId){
				if(mButton04.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton04_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}
			
			if(mButton05.mPointerId == mPointerId){
				if(mButton05.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton05_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}
			
			if(mButton06.mPointerId == mPointerId){
				if(mButton06.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton06_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}
			
			if(mButton07.mPointerId == mPointerId){
				if(mButton07.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton07_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}
			
			if(mButton08.mPointerId == mPointerId){
				if(mButton08.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton08_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}
			
			if(mButton09.mPointerId == mPointerId){
				if(mButton09.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton09_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}
			
			if(mButton10.mPointerId == mPointerId){
				if(mButton10.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton10_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}
			
			if(mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton11_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton12_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton13_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			
			if(mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton14_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			
			if(mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton15_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			
			if(mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton16_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			
			if(mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton17_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
			break;

		// Every button whose area contains the point claims it, using the id of the pointer with
		// index 0 in this event.
		case MotionEvent.ACTION_DOWN:
			mPointerId = event.getPointerId(0);
			fixed_touch_pos_x 	= (int) Utils.toFixedX((int) event.getX());
			fixed_touch_pos_y 	= (int) Utils.toFixedY((int) event.getY()) ;
			
			if(mButton01.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton01.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton01.setIsSelect(true);
			}
			if(mButton02.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton02.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton02.setIsSelect(true);
			}
			if(mButton03.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton03.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton03.setIsSelect(true);
			}
			if(mButton04.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton04.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton04.setIsSelect(true);
			}
			if(mButton05.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton05.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton05.setIsSelect(true);
			}
			if(mButton06.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton06.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton06.setIsSelect(true);
			}
			if(mButton07.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton07.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton07.setIsSelect(true);
			}
			if(mButton08.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton08.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton08.setIsSelect(true);
			}
			if(mButton09.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton09.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton09.setIsSelect(true);
			}
			if(mButton10.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton10.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton10.setIsSelect(true);
			}
			if(mButton11.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton11.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton11.setIsSelect(true);
			}
			if(mButton12.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton12.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton12.setIsSelect(true);
			}
			if(mButton13.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton13.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton13.setIsSelect(true);
			}
			if(mButton14.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton14.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton14.setIsSelect(true);
			}
			if(mButton15.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton15.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton15.setIsSelect(true);
			}
			if(mButton16.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton16.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton16.setIsSelect(true);
			}
			if(mButton17.isSelected((int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
				mButton17.mPointerId = mPointerId; // 0 motionEvent 발생 시멀티터치 이벤트 발생 pointer
				mButton17.setIsSelect(true);
			}
			
			break;

		case MotionEvent.ACTION_MOVE:
			// Each pointer in the event is checked, and a button's highlight follows only the
			// finger that claimed it; moving back over the key lights it again.
			for(int a=0; a<event.getPointerCount(); a++){
				mPointerId = event.getPointerId(a);
				fixed_touch_pos_x = Utils.toFixedX((int) event.getX(a));     
				fixed_touch_pos_y = Utils.toFixedY((int) event.getY(a));				
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton01.setIsSelect(true);
					}else{
						mButton01.setIsSelect(false);
					}
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton02.setIsSelect(true);
					}else{
						mButton02.setIsSelect(false);
					}
				}
				if(mButton03.mPointerId == mPointerId){
					if(mButton03.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton03.setIsSelect(true);
					}else{
						mButton03.setIsSelect(false);
					}
				}
				if(mButton04.mPointerId == mPointerId){
					if(mButton04.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton04.setIsSelect(true);
					}else{
						mButton04.setIsSelect(false);
					}
				}
				if(mButton05.mPointerId == mPointerId){
					if(mButton05.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton05.setIsSelect(true);
					}else{
						mButton05.setIsSelect(false);
					}
				}
				if(mButton06.mPointerId == mPointerId){
					if(mButton06.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton06.setIsSelect(true);
					}else{
						mButton06.setIsSelect(false);
					}
				}
				if(mButton07.mPointerId == mPointerId){
					if(mButton07.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton07.setIsSelect(true);
					}else{
						mButton07.setIsSelect(false);
					}
				}
				if(mButton08.mPointerId == mPointerId){
					if(mButton08.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton08.setIsSelect(true);
					}else{
						mButton08.setIsSelect(false);
					}
				}
				if(mButton09.mPointerId == mPointerId){
					if(mButton09.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton09.setIsSelect(true);
					}else{
						mButton09.setIsSelect(false);
					}
				}
				if(mButton10.mPointerId == mPointerId){
					if(mButton10.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton10.setIsSelect(true);
					}else{
						mButton10.setIsSelect(false);
					}
				}
				if(mButton11.mPointerId == mPointerId){
					if(mButton11.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton11.setIsSelect(true);
					}else{
						mButton11.setIsSelect(false);
					}
				}
				if(mButton12.mPointerId == mPointerId){
					if(mButton12.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton12.setIsSelect(true);
					}else{
						mButton12.setIsSelect(false);
					}
				}
				if(mButton13.mPointerId == mPointerId){
					if(mButton13.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton13.setIsSelect(true);
					}else{
						mButton13.setIsSelect(false);
					}
				}
				if(mButton14.mPointerId == mPointerId){
					if(mButton14.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton14.setIsSelect(true);
					}else{
						mButton14.setIsSelect(false);
					}
				}
				if(mButton15.mPointerId == mPointerId){
					if(mButton15.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton15.setIsSelect(true);
					}else{
						mButton15.setIsSelect(false);
					}
				}
				if(mButton16.mPointerId == mPointerId){
					if(mButton16.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton16.setIsSelect(true);
					}else{
						mButton16.setIsSelect(false);
					}
				}
				if(mButton17.mPointerId == mPointerId){
					if(mButton17.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
						mButton17.setIsSelect(true);
					}else{
						mButton17.setIsSelect(false);
					}
				}
			}
			break;

		// Releases every claim held by the first pointer's id without calling any handler, so a
		// cancelled gesture enters nothing.
		case MotionEvent.ACTION_CANCEL:
			mPointerId  = event.getPointerId(0);						
			fixed_touch_pos_x = Utils.toFixedX((int) event.getX());
			fixed_touch_pos_y = Utils.toFixedY((int) event.getY()) ;	
			
			if(mButton01.mPointerId == mPointerId){
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if(mButton02.mPointerId == mPointerId){
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if(mButton03.mPointerId == mPointerId){
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}
			if(mButton04.mPointerId == mPointerId){
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}
			if(mButton05.mPointerId == mPointerId){
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}
			if(mButton06.mPointerId == mPointerId){
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}
			if(mButton07.mPointerId == mPointerId){
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}
			if(mButton08.mPointerId == mPointerId){
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}
			if(mButton09.mPointerId == mPointerId){
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}
			if(mButton10.mPointerId == mPointerId){
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}
			if(mButton11.mPointerId == mPointerId){
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			if(mButton12.mPointerId == mPointerId){
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			if(mButton13.mPointerId == mPointerId){
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			if(mButton14.mPointerId == mPointerId){
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			if(mButton15.mPointerId == mPointerId){
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			if(mButton16.mPointerId == mPointerId){
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			if(mButton17.mPointerId == mPointerId){
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
			
			break;

		// Only the extra finger's id and position are read; no button is claimed here, so buttons
		// are claimed only by the first finger of a gesture in ACTION_DOWN.
		case MotionEvent.ACTION_POINTER_DOWN:
			// getX/getY take the pointer index, not the pointer id
			pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId  = event.getPointerId(pointerIndex);						
			fixed_touch_pos_x = Utils.toFixedX((int) event.getX(pointerIndex));
			fixed_touch_pos_y = Utils.toFixedY((int) event.getY(pointerIndex));	
			
			break;

		// Handles the release of one finger among several the same way ACTION_UP handles the last
		// finger, using the pointer index carried in the action bits.
		case MotionEvent.ACTION_POINTER_UP:
			pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId  = event.getPointerId(pointerIndex);			
			fixed_touch_pos_x = Utils.toFixedX((int) event.getX(pointerIndex));
			fixed_touch_pos_y = Utils.toFixedY((int) event.getY(pointerIndex));	
			// Same per-button release logic as in ACTION_UP, here applied to the finger found at
			// pointerIndex.
			if(mButton01.mPointerId == mPointerId){
				if(mButton01.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton01_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			if(mButton02.mPointerId == mPointerId){
				if(mButton02.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton02_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}			
			if(mButton03.mPointerId == mPointerId){
				if(mButton03.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton03_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton03.setIsSelect(false);
				mButton03.mPointerId = -1;
			}			
			if(mButton04.mPointerId == mPointerId){
				if(mButton04.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton04_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton04.setIsSelect(false);
				mButton04.mPointerId = -1;
			}			
			if(mButton05.mPointerId == mPointerId){
				if(mButton05.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton05_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton05.setIsSelect(false);
				mButton05.mPointerId = -1;
			}			
			if(mButton06.mPointerId == mPointerId){
				if(mButton06.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton06_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton06.setIsSelect(false);
				mButton06.mPointerId = -1;
			}			
			if(mButton07.mPointerId == mPointerId){
				if(mButton07.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton07_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton07.setIsSelect(false);
				mButton07.mPointerId = -1;
			}			
			if(mButton08.mPointerId == mPointerId){
				if(mButton08.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton08_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton08.setIsSelect(false);
				mButton08.mPointerId = -1;
			}			
			if(mButton09.mPointerId == mPointerId){
				if(mButton09.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton09_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton09.setIsSelect(false);
				mButton09.mPointerId = -1;
			}			
			if(mButton10.mPointerId == mPointerId){
				if(mButton10.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton10_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton10.setIsSelect(false);
				mButton10.mPointerId = -1;
			}			
			if(mButton11.mPointerId == mPointerId){
				if(mButton11.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton11_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}			
			if(mButton12.mPointerId == mPointerId){
				if(mButton12.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton12_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}			
			if(mButton13.mPointerId == mPointerId){
				if(mButton13.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton13_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}			
			if(mButton14.mPointerId == mPointerId){
				if(mButton14.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton14_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}			
			if(mButton15.mPointerId == mPointerId){
				if(mButton15.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton15_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}			
			if(mButton16.mPointerId == mPointerId){
				if(mButton16.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton16_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}			
			if(mButton17.mPointerId == mPointerId){
				if(mButton17.isSelected(	(int) fixed_touch_pos_x, (int) fixed_touch_pos_y)){
					mButton17_DOWN((int) fixed_touch_pos_x, (int) fixed_touch_pos_y);
				}
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}			
			break;
		
		}
		
		return true;

	}
	
	/**
	 * Confirm key handler. mButton_limit blocks every handler of this popup until the Timer clears
	 * it mButton_limit_time ms later, so two releases closer than 10 ms trigger only one action: a
	 * release at 0 ms runs Key_confirm, one at 5 ms is ignored and one at 12 ms runs again.
	 */
	public void mButton01_DOWN(int px, int py){		
		if(mButton_limit == false){
			mButton_limit = true;
			Key_confirm();	
			
			// The task runs on the shared Timer thread, not the thread handling touches, which is
			// why mButton_limit is volatile.
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					// Only clears the flag; the key action itself has already run before the task
					// was scheduled.
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Cancel key handler, using the same lock as the confirm handler before calling Key_cancel.
	 */
	public void mButton02_DOWN(int px, int py){	
		if(mButton_limit == false){
			mButton_limit = true;
			Key_cancel();
			
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	/**
	 * Digit handlers 03 to 13 share this lock pattern and differ only in the text passed to
	 * Key_input, which matches each button's label.
	 */
	public void mButton03_DOWN(int px, int py){	
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("7");
			
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	public void mButton04_DOWN(int px, int py){	
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("8");
			
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	public void mButton05_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("9");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}

	public void mButton06_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("4");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton07_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("5");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}	
	public void mButton08_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("6");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton09_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("1");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton10_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("2");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton11_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("3");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton12_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_input("0");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	public void mButton13_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			// Appends two zeros in one step, so the range check sees the value multiplied by 100,
			// for example "35" becomes 3500.
			Key_input("00");
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	/**
	 * Max key handler; loads temp_Max through Key_max under the shared lock.
	 */
	public void mButton14_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_max();
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	/**
	 * Min key handler; loads temp_Min through Key_min under the shared lock.
	 */
	public void mButton15_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_min();
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	/**
	 * Back key handler; each accepted release removes one character.
	 */
	public void mButton16_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_back();
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	/**
	 * Erase key handler; resets the value to "0" under the shared lock.
	 */
	public void mButton17_DOWN(int px, int py){
		if(mButton_limit == false){
			mButton_limit = true;
			Key_erase();
			tmpTimer.schedule(new TimerTask() {				
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}	
	
	/**
	 * Shared by all seventeen handlers of one popup, so a press on any key briefly locks the
	 * others; volatile makes the Timer thread's reset visible to the thread handling touches.
	 */
	volatile boolean mButton_limit = false;
	/**
	 * Lock time in milliseconds, passed as the delay to Timer.schedule.
	 */
	int mButton_limit_time = 10;
}
