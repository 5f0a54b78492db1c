/*
 * A list row button that paints one of four state images with its value01 text and reports whether
 * a touch lands on it. The images are static and loaded by the first constructor, so every
 * ListButton04 shares them. Callers place a row with Move and scroll it through the public mY2
 * offset; draw and isSelected both work from the top edge mY + mY2 and do nothing once that edge
 * leaves the open band between mLimitTop and mLimitBottom.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton04 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;

	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Static, so one copy of each image serves every ListButton04; a constructor loads only the
	 * ones still null, and an image left null is skipped by draw.
	 */
	private static Bitmap mBitmap_std = null;
	private static Bitmap mBitmap_active = null;
	private static Bitmap mBitmap_checked = null;
	private static Bitmap mBitmap_disabled = null;
	private static Bitmap mBitmap = null;

	public int mNum;
	public int mX;
	public int mY;
	/**
	 * Scroll offset added to mY wherever the row is drawn or hit-tested; Move does not reset it.
	 */
	public int mY2 = 0;
	public int mWidth;
	public int mHeight;

	/**
	 * Open band for the top edge: a row whose mY + mY2 equals a limit counts as outside. The
	 * constructor replaces both defaults with iMaxX and iMaxY.
	 */
	public int mLimitTop = 71;
	public int mLimitBottom = 498;

	public String value01 = "";
	public String value02 = "";
	public String value03 = "";
	public String value04 = "";
	public String value05 = "";
	public String value06 = "";

	public String key01 = "";
	public int mPointerId;

	//------------------------------------------------------------------------------------------
	// 생성자
	//------------------------------------------------------------------------------------------

	public ListButton04(int iNum, int iX, int iY, int iWidth, int iHeight, int iMaxX, int iMaxY,
			String value01, String value02, String value03, String value04, String value05, String value06, String key01, String flag) {
		mNum = iNum;
		mX = iX;
		mY = iY;
		mWidth = iWidth;
		mHeight = iHeight;
		mLimitTop = iMaxX;
		mLimitBottom = iMaxY;
		this.value01 = value01;
		this.value02 = value02;
		this.value03 = value03;
		this.value04 = value04;
		this.value05 = value05;
		this.value06 = value06;
		this.key01 = key01;
		// Only the exact string "1" disables the row; null or any other value enables it, because
		// equals is called on the literal.
		if("1".equals(flag)){
			mIsDisabled = true; // 0:정상 1:disabled
		}else{
			mIsDisabled = false; // 0:정상 1:disabled
		}

		if (mBitmap_std == null) mBitmap_std = ImageManager.loadBitmap("N_Popup/HowTo/ListInput_Button01.png");
		if (mBitmap_active == null) mBitmap_active = ImageManager.loadBitmap("N_Popup/HowTo/ListInput_Button02.png");
		if (mBitmap_checked == null) mBitmap_checked = ImageManager.loadBitmap("N_Popup/HowTo/ListInput_Button03.png");
		if (mBitmap_disabled == null) mBitmap_disabled = ImageManager.loadBitmap("N_Popup/HowTo/ListInput_Button04.png");
		if (mBitmap == null) {
			mPointerId = -1;
		}
	}

	//------------------------------------------------------------------------------------------
	// Functions
	//------------------------------------------------------------------------------------------
	public void setIsDraw(boolean isDraw) {	mIsDraw = isDraw; }
	public void setIsAble(boolean isAble) { mIsAble = isAble; }
	public void setIsSelect(boolean isTrue) { mIsSelected = isTrue;	}
	public void setIsDisable(boolean isTrue) { mIsDisabled = isTrue; }
	public void setIsChecked(boolean isTrue) { mIsChecked = isTrue; }
	public boolean getIsChecked() { return mIsChecked; }
	public String getkey01() { return key01; }

	public void setToggle() {
		if(mIsChecked) mIsChecked = false;
		else mIsChecked = true;
	}

	public void Move(int iX, int iY) { mX = iX; mY = iY;}

	public boolean isSelected(int iX, int iY) {

		// Example: mY 100, mY2 -40 and mLimitTop 71 give a top edge of 60, so the row takes no
		// touch at all, whatever its height.
		if (mY + mY2 <= mLimitTop || mY + mY2 >= mLimitBottom) return false;
		if (mIsDisabled) return false;
		if (!mIsAble) return false;

		// Bounds are strict: with mX 0 and mWidth 10, only iX 1 to 9 hit, so a touch on an edge
		// pixel misses.
		if (iX > mX && iX < (mX+mWidth)) {
			if (iY > mY+mY2 && iY < (mY+mY2+mHeight)) {
				return true;
			}
		}
		return false;
	}

	public void draw(Canvas canvas) {
		if (mIsDraw == false) return;

		if (mY + mY2 <= mLimitTop || mY + mY2 >= mLimitBottom) return;

		// Bitmap
		if (mIsDisabled) {
			if (mBitmap_disabled != null) canvas.drawBitmap(mBitmap_disabled, mX, mY + mY2, null);
		} else if (mIsSelected){
			if (mBitmap_active != null) canvas.drawBitmap(mBitmap_active, mX, mY + mY2, null);
		} else if (mIsChecked){
			if (mBitmap_checked != null) canvas.drawBitmap(mBitmap_checked, mX, mY + mY2, null);
		} else {
			if (mBitmap_std != null) canvas.drawBitmap(mBitmap_std, mX, mY + mY2, null);
		}

		// Disabled rows draw value01 with the ListString02 paint, others with ListString01, 20
		// right of mX and 38 below the top edge.
		if (mIsDisabled) {
			canvas.drawText(value01, mX+20, mY + mY2 + 38, ResourceManager.ListString02);
		} else {
			canvas.drawText(value01, mX+20, mY + mY2 + 38, ResourceManager.ListString01);
		}


		return;
	}

	public void destory() {
	}
}
