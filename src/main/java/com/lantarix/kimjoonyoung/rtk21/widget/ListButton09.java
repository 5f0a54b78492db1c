/*
 * Draws one list row with a state background, a colour swatch built from key02 and the value01
 * label, and hit-tests touches on it. Visibility and hit testing follow the shifted top mY + mY2
 * against mLimitTop and mLimitBottom. The four backgrounds and the checked overlay are static and
 * shared by all instances. The swatch is built per instance because it depends on that row's
 * key02. The constructor parses key02 as an integer, so a null or non-numeric key02 makes
 * construction throw.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainUtils;

public class ListButton09 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	public int mX;
	public int mY;
	public int mY2 = 0;
	public int mNum;
	public int mWidth;
	public int mHeight;

	public int mPointerId;

	public String value01 = "";
	public String value02 = "";
	public String value03 = "";
	public String value04 = "";
	public String value05 = "";
	public String value06 = "";
	public String key01 = "";
	/**
	 * Parsed only to build mBitmap_color; no getter returns it.
	 */
	public String key02 = "";

	private static Bitmap mBitmap_std;
	private static Bitmap mBitmap_active;
	private static Bitmap mBitmap_checked;
	private static Bitmap mBitmap_disabled;
	private static Bitmap mBitmap;
	/**
	 * Per-instance, unlike the static backgrounds, since each row's key02 can differ.
	 */
	private Bitmap mBitmap_color;
	
	public int mLimitTop = 71;
	public int mLimitBottom = 498;
	
	public ListButton09(int num, int x, int y, int width, int height, int limitTop, int limitBottom, String value01, String value02, String value03, String value04, String value05, String value06, String key01, String key02, String disabled) {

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
		this.key02 = key02;

		// Only the exact string "1" disables the row; null or any other text leaves it enabled.
		if ("1".equals(disabled)) {
			mIsDisabled = true;
		} else {
			mIsDisabled = false;
		}
		
		// These List_01 assets are static fields of this class only, separate from the fields of
		// ListButton08 and ListButton10.
		if(mBitmap_std == null) {
			mBitmap_std = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button01.png");
		}
		if(mBitmap_active == null) {
			mBitmap_active = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button02.png");
		}
		if(mBitmap_checked == null) {
			mBitmap_checked = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button03.png");
		}
		if(mBitmap_disabled == null) {
			mBitmap_disabled = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button04.png");
		}
		if(mBitmap == null) {
			mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button05.png");
		}
		
		mPointerId = -1;
		// Integer.parseInt throws NumberFormatException for null or non-numeric key02, so the row
		// is never created in that case.
		mBitmap_color =  MainUtils.createMapCityColor(Integer.parseInt(this.key02),1);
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

	public boolean isSelected(int px, int py) {
		
		// The visibility test and the box test below both use the shifted top mY + mY2.
		if (mY + mY2 > mLimitTop && mY2 + mY < mLimitBottom) {
			if (!mIsDisabled && mIsAble) {
				if (mX < px && (mX + mWidth) > px && mY + mY2 < py && (mY + mY2 + mHeight) > py) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns without drawing when mIsDraw is false, though isSelected still answers hits.
	 */
	public void draw(Canvas canvas) {
		
		if (!mIsDraw) {
			return;
		}
		
		Bitmap bitmap = null;

		if (mY + mY2 > mLimitTop && ((mY + mY2 < mLimitBottom))) {
			// The first true test picks the background: disabled, then selected, then checked,
			// then standard. Each branch then draws mBitmap over it when checked, so the checked
			// overlay also shows on disabled and selected rows.
			if (mIsDisabled) {
				bitmap = mBitmap_disabled;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
				if (mIsChecked) {
					canvas.drawBitmap(mBitmap, mX, mY + mY2,null);
				}
			} else if (mIsSelected) {
				bitmap = mBitmap_active;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
				if (mIsChecked) {
					canvas.drawBitmap(mBitmap, mX, mY + mY2,null);
				}
			} else if (mIsChecked) {
				bitmap = mBitmap_checked;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
				if (mIsChecked) {
					canvas.drawBitmap(mBitmap, mX, mY + mY2,null);
				}
			} else {
				bitmap = mBitmap_std;
				if (bitmap != null)
					canvas.drawBitmap(bitmap, mX, mY + mY2, null);
				if (mIsChecked) {
					canvas.drawBitmap(mBitmap, mX, mY + mY2,null);
				}
			}
			
			
			// The swatch is drawn at the same place in both states; only the text paint changes
			// (02 when disabled). The label starts at mX+130 with its baseline 47 px below the row
			// top.
			if (mIsDisabled) {
				canvas.drawBitmap(mBitmap_color, mX + 80, mY + mY2 + 15, null);
				canvas.drawText(value01, mX + 130, mY + mY2 + 47, ResourceManager.ListString02);
			} else {
				canvas.drawBitmap(mBitmap_color, mX + 80, mY + mY2 + 15, null);
				canvas.drawText(value01, mX + 130, mY + mY2 + 47, ResourceManager.ListString01);
			}
		}
	}

	public void destory() {

	}
}
