/*
 * A list row button that paints one of four shared state images plus its value01 text and reports
 * whether a touch falls inside it. Static images under N_Popup/Summary_01 are loaded by the first
 * constructor and reused by every ListButton07. The top edge mY + mY2 drives both draw and
 * isSelected, and each does nothing once that edge reaches or passes mLimitTop or mLimitBottom.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton07 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;

	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Static, so a constructor loads only the images still null and later buttons reuse them; an
	 * image left null is skipped by draw.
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
	 * Scroll offset added to mY in draw and isSelected; Move leaves it unchanged.
	 */
	public int mY2 = 0;
	public int mWidth;
	public int mHeight;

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

	public ListButton07(int iNum, int iX, int iY, int iWidth, int iHeight, int iMaxX, int iMaxY,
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
			mIsDisabled = true; // 0:정상 1:사용불가
		}else{
			mIsDisabled = false;
		}

		if (mBitmap_std == null) mBitmap_std = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button01.png");
		if (mBitmap_active == null) mBitmap_active = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button02.png");
		if (mBitmap_checked == null) mBitmap_checked = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button03.png");
		if (mBitmap_disabled == null) mBitmap_disabled = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button04.png");
		if (mBitmap == null) mBitmap = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button05.png");
		// Every new button starts with mPointerId -1; nothing else in this class changes it.
		mPointerId = -1;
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

		// Example: mY 480, mY2 20 and mLimitBottom 498 give a top edge of 500, so the row is
		// treated as off the list and takes no touch.
		if (mY + mY2 <= mLimitTop || mY + mY2 >= mLimitBottom) return false;
		if (mIsDisabled) return false;
		if (!mIsAble) return false;

		// Bounds are strict: with mX 0 and mWidth 10, only iX 1 to 9 hit, so touches on the edges
		// miss.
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

		// Disabled rows draw value01 with ListString02, others with ListString01, 20 right of mX
		// and 38 below the top edge.
		if (mIsDisabled) {
			canvas.drawText(value01, mX + 20, mY + mY2 + 38, ResourceManager.ListString02);
		} else {
			canvas.drawText(value01, mX + 20, mY + mY2 + 38, ResourceManager.ListString01);
		}
		return;
	}

	public void destory() {
	}
}
