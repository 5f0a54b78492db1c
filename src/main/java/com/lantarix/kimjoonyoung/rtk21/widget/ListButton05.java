/*
 * A list row button with two text columns and a fifth image laid over its background when checked.
 * Five static images are loaded by the first constructor and shared by every ListButton05.
 * Position is mX and mY plus the scroll offset mY2; draw and isSelected both stop once that top
 * edge leaves the open band between mLimitTop and mLimitBottom, whose defaults the constructor
 * replaces with iMaxX and iMaxY.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton05 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;

	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Static, so each image is loaded once and reused by every ListButton05; a constructor loads
	 * only those still null.
	 */
	private static Bitmap mBitmap_std = null;
	private static Bitmap mBitmap_active = null;
	private static Bitmap mBitmap_checked = null;
	private static Bitmap mBitmap_disabled = null;
	private static Bitmap mBitmap = null;

	public int mNum;
	public int mX;
	public int mY;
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

	public ListButton05(int iNum, int iX, int iY, int iWidth, int iHeight, int iMaxX, int iMaxY,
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

		if (mBitmap_std == null) mBitmap_std = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button01.png");
		if (mBitmap_active == null) mBitmap_active = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button02.png");
		if (mBitmap_checked == null) mBitmap_checked = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button03.png");
		if (mBitmap_disabled == null) mBitmap_disabled = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button04.png");
		if (mBitmap == null) mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button05.png");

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

		// Example: mY 480, mY2 20 and mLimitBottom 498 give a top edge of 500, which is at or past
		// the limit, so no touch hits this row.
		if (mY + mY2 <= mLimitTop || mY + mY2 >= mLimitBottom) return false;
		if (mIsDisabled) return false;
		if (!mIsAble) return false;

		// Bounds are strict: with mX 0 and mWidth 10, only iX 1 to 9 hit.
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
			if (mBitmap_disabled != null) canvas.drawBitmap(mBitmap_disabled, mX, mY+mY2, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
		} else if (mIsSelected){
			if (mBitmap_active != null) canvas.drawBitmap(mBitmap_active, mX, mY+mY2, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
		} else if(mIsChecked){
			if (mBitmap_checked != null) canvas.drawBitmap(mBitmap_checked, mX, mY+mY2, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
		} else {
			if (mBitmap_std != null) canvas.drawBitmap(mBitmap_std, mX, mY+mY2, null);
			if (mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
		}
		// value01 sits 80 right of mX and value02 712 right, both 44 below the top edge; a
		// disabled row swaps ListString01 and ListString03 for ListString02 and ListString04.
		if (mIsDisabled) {
			canvas.drawText(value01, mX + 80, mY + mY2 + 44, ResourceManager.ListString02);
			canvas.drawText(value02, mX + 712, mY + mY2 + 44, ResourceManager.ListString04);
		} else {
			canvas.drawText(value01, mX + 80, mY + mY2 + 44, ResourceManager.ListString01);
			canvas.drawText(value02, mX + 712, mY + mY2 + 44, ResourceManager.ListString03);
		}
		return;
	}

	public void destory() {
	}
}
