/*
 * An item button whose images are picked by file names built from mNum and which scrolls sideways
 * through mX2 rather than being clipped to a vertical band. Each instance loads its own seven
 * bitmaps in the constructor instead of sharing static ones. draw paints one of two base images by
 * state, then two text lines; isSelected tests the touch against mX + mX2 and applies no vertical
 * limits.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton06 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;

	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Per-instance fields, so each button calls ImageManager.loadBitmap for all seven images when
	 * it is built.
	 */
	private Bitmap mBitmap_base;
	private Bitmap mBitmap_base2;
	private Bitmap mBitmap_std;
	private Bitmap mBitmap_active;
	private Bitmap mBitmap_checked;
	private Bitmap mBitmap_disabled;
	private Bitmap mBitmap;

	public int mNum;
	public int mX;
	public int mY;
	/**
	 * Horizontal scroll offset added to mX in draw and isSelected; mY2 only shifts the two text
	 * lines.
	 */
	public int mX2 = 0;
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

	public ListButton06(int iNum, int iX, int iY, int iWidth, int iHeight, int iMaxX, int iMaxY,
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

		// Only the exact string "1" disables the button; null or any other value enables it.
		if("1".equals(flag)){
			mIsDisabled = true; // 0:정상 1:사용불가
		}else{
			mIsDisabled = false;
		}
		mBitmap_base = ImageManager.loadBitmap("N_Etc/item_base.png");
		mBitmap_base2 = ImageManager.loadBitmap("N_Etc/item_base2.png");
		// File names come from mNum: mNum 10 loads N_Building/11.png through 14.png, and mNum 11
		// would load 12.png through 15.png, so neighbouring numbers share files.
		mBitmap_std = ImageManager.loadBitmap("N_Building/"+(mNum+1)+".png");
		mBitmap_active = ImageManager.loadBitmap("N_Building/"+(mNum+2)+".png");
		mBitmap_checked = ImageManager.loadBitmap("N_Building/"+(mNum+3)+".png");
		mBitmap_disabled = ImageManager.loadBitmap("N_Building/"+(mNum+4)+".png");
		mBitmap = ImageManager.loadBitmap("N_Popup/Building_01/ListInput_Button05.png");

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

		// The hit box is mX + mX2 to that plus mWidth across and mY to mY + mHeight down, edges
		// exclusive; mY2, mLimitTop and mLimitBottom play no part.
		if (mIsDisabled) return false;
		if (!mIsAble) return false;

		if (iX > mX+mX2 && iX < (mX+mX2+mWidth)) {
			if (iY > mY && iY < (mY+mHeight)) {
				return true;
			}
		}
		return false;
	}
	public void draw(Canvas canvas) {
		if (mIsDraw == false) return;

		// Bitmap
		if (mIsDisabled) {
			if (mBitmap_disabled != null) canvas.drawBitmap(mBitmap_base, mX+mX2, mY, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap_base2, mX+mX2, mY, null);
		} else if (mIsSelected){
			if (mBitmap_active != null) canvas.drawBitmap(mBitmap_base2 , mX+mX2, mY, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap_base2, mX+mX2, mY, null);
		} else if(mIsChecked){
			if (mBitmap_checked != null) canvas.drawBitmap(mBitmap_base2, mX+mX2, mY, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap_base2, mX+mX2, mY, null);
		} else {
			if (mBitmap_std != null) canvas.drawBitmap(mBitmap_base, mX+mX2, mY, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap_base2, mX+mX2, mY, null);
		}
		// Two lines at 90 right of mX + mX2, 250 and 300 below mY + mY2, drawn with ListString02
		// when disabled and ListString01 otherwise.
		if (mIsDisabled) {
			canvas.drawText(value01, mX+90+mX2, mY + mY2 + 250, ResourceManager.ListString02);
			canvas.drawText(value02, mX+90+mX2, mY + mY2 + 300, ResourceManager.ListString02);
		} else {
			canvas.drawText(value01, mX+90+mX2, mY + mY2 + 250, ResourceManager.ListString01);
			canvas.drawText(value02, mX+90+mX2, mY + mY2 + 300, ResourceManager.ListString01);
		}
		return;
	}
	public void destory() {
	}
}
