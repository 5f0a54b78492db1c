/*
 * Draws one row of a scrolling list and hit-tests touches on it: a background picked by state, two
 * text columns and a check mark when checked. The row's on-screen top is mY + mY2, and drawing and
 * hit testing only happen while that top lies strictly between mLimitTop and mLimitBottom. The
 * background and mark bitmaps are static, so all instances share them, and they are loaded by the
 * first construction that finds them null. Callers set state with the setters, change mY2 to
 * scroll, call draw each frame and call isSelected on touch.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton08 {
	/**
	 * When false, draw returns at once, but isSelected ignores this flag, so a hidden row can
	 * still be hit.
	 */
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	public int mX;
	public int mY;
	/**
	 * Scroll offset added to mY in both draw and isSelected. Move does not reset it, so the row
	 * ends up at y + mY2.
	 */
	public int mY2 = 0;
	public int mNum;
	public int mWidth;
	public int mHeight;

	/**
	 * Set to -1 in the constructor and never read in this class.
	 */
	public int mPointerId;

	/**
	 * Only value01 and value06 are drawn; the other values are just stored.
	 */
	public String value01 = "";
	public String value02 = "";
	public String value03 = "";
	public String value04 = "";
	public String value05 = "";
	public String value06 = "";
	public String key01 = "";

	private static Bitmap mBitmap_std;
	private static Bitmap mBitmap_active;
	private static Bitmap mBitmap_checked;
	private static Bitmap mBitmap_disabled;
	private static Bitmap mBitmap;
	private static Bitmap mBitmap_mark;
	
	/**
	 * The constructor always replaces these defaults with its arguments.
	 */
	public int mLimitTop = 71;
	public int mLimitBottom = 498;
	
	public ListButton08(int num, int x, int y, int width, int height, int limitTop, int limitBottom, String value01, String value02, String value03, String value04, String value05, String value06, String key01,String disabled) {

		mNum = num;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		
		mLimitTop = limitTop;
		mLimitBottom = limitBottom;
		
		this.value01 = value01;
		this.value02 = value02;
		this.value03 = value03;
		this.value04 = value04;
		this.value05 = value05;
		this.value06 = value06;
		this.key01 = key01;

		// Only the exact string "1" disables the row; null or any other text leaves it enabled,
		// because "1".equals(null) is false.
		if ("1".equals(disabled)) {
			mIsDisabled = true;
		} else {
			mIsDisabled = false;
		}
		
		// Each shared bitmap is loaded only while still null, so later instances reuse the first
		// load. A null result is retried on the next construction.
		if(mBitmap_std == null) {
			mBitmap_std = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button01.png");
		}
		if(mBitmap_active == null) {
			mBitmap_active = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button02.png");
		}
		if(mBitmap_checked == null) {
			mBitmap_checked = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button03.png");
		}
		if(mBitmap_disabled == null) {
			mBitmap_disabled = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button04.png");
		}
		if(mBitmap == null) {
			mBitmap = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Button05.png");
		}
		if(mBitmap_mark == null) {
			mBitmap_mark = ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Icon.png");
		}
		
		mPointerId = -1;
	}

	public void setIsDraw(boolean isDraw) {
		mIsDraw = isDraw;
	}

	public void setIsAble(boolean isAble) {
		mIsAble = isAble;
	}
	
	public void setIsSelect(boolean isSelect) {
		mIsSelected = isSelect;
	}

	public void setIsDisable(boolean isDisabled) {
		mIsDisabled = isDisabled;
	}

	public void setIsChecked(boolean isChecked) {
		mIsChecked = isChecked;
	}
	
	public boolean getIsChecked() {
		return mIsChecked;
	}
	
	public String getkey01() {
		return key01;
	}
	
	public void setToggle() {
		if (mIsChecked) {
			mIsChecked = false;
		} else {
			mIsChecked = true;
		}
	}

	public void Move(int x, int y) {
		mX = x;
		mY = y;
	}

	/**
	 * Returns true only if the row is visible, not disabled, able, and the point lies strictly
	 * inside the box. Example: mX=0, mWidth=400, mY=100, mY2=-20, mHeight=60, limits 71..498: the
	 * top is 80 > 71, so the row is visible; py=80 or 140 fails and py 81..139 hits.
	 */
	public boolean isSelected(int px, int py) {

		if (mY + mY2 > mLimitTop && mY2 + mY < mLimitBottom) {
			if (!mIsDisabled && mIsAble) {
				if (mX < px && (mX + mWidth) > px && mY + mY2 < py && (mY + mY2 + mHeight) > py) {
					return true;
				}
			}
		}

		return false;
	}

	public void draw(Canvas canvas) {
		
		if (!mIsDraw) {
			return;
		}
		
		Bitmap bitmap = null;

		// Only the top is tested, so a row whose top is just above mLimitBottom is drawn whole and
		// may spill past it.
		if (mY + mY2 > mLimitTop && ((mY + mY2 < mLimitBottom))) {
			// The background has fixed priority: disabled, then selected, then checked, then
			// standard.
			if (mIsDisabled) {
				bitmap = mBitmap_disabled;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
			} else if (mIsSelected) {
				bitmap = mBitmap_active;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
			} else if (mIsChecked) {
				bitmap = mBitmap_checked;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
			} else {
				bitmap = mBitmap_std;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
			}
			
			
			// A disabled row uses the 02 paints. Both columns share a baseline 38 px below the row
			// top.
			if (mIsDisabled) {
				
				canvas.drawText(value01, mX + 20, mY + mY2 + 38, ResourceManager.ListString02);
				canvas.drawText(value06, mX + 325, mY + mY2 + 38, ResourceManager.ListNumber02);
			} else {
				canvas.drawText(value01, mX + 20, mY + mY2 + 38, ResourceManager.ListString01);
				canvas.drawText(value06, mX + 325, mY + mY2 + 38, ResourceManager.ListNumber01);
			}
			
			// The mark is drawn last, 25 px left of the row, so it sits over anything drawn before
			// it. It also appears on disabled rows.
			if (mIsChecked) {
				bitmap = mBitmap_mark;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX - 25, mY + mY2, null);
			}
		}
	}

	public void destory() {

	}
}
