/*
 * Draws one list row with a state background, a colour swatch from key02, and four text columns,
 * and hit-tests touches on it. Visibility and hits use the shifted top mY + mY2 and require it to
 * lie strictly between mLimitTop and mLimitBottom. The static backgrounds and the checked overlay
 * are shared by all instances. The swatch and the disabled swatch cover are per-instance fields.
 * When disabled, the cover is drawn over the swatch and every text column switches to its disabled
 * paint. Construction throws if key02 cannot be parsed as an integer.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainUtils;

public class ListButton10 {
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
	public String key02 = "";

	private static Bitmap mBitmap_std;
	private static Bitmap mBitmap_active;
	private static Bitmap mBitmap_checked;
	private static Bitmap mBitmap_disabled;
	private static Bitmap mBitmap;
	/**
	 * Built per row from key02, so it cannot be static like the backgrounds.
	 */
	private Bitmap mBitmap_color;
	/**
	 * Per-instance and loaded again on every construction, unlike the static backgrounds.
	 */
	private Bitmap mBitmap_color_disabled;
	
	public int mLimitTop = 71;
	public int mLimitBottom = 498;
	
	public ListButton10(int num, int x, int y, int width, int height, int limitTop, int limitBottom, String value01, String value02, String value03, String value04, String value05, String value06, String key01, String key02, String disabled) {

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
		
		// Integer.parseInt throws NumberFormatException for null or non-numeric key02, so
		// construction fails.
		mBitmap_color =  MainUtils.createMapCityColor(Integer.parseInt(this.key02),1);
		// Not guarded by a null check, so each new row calls loadBitmap for this image.
		mBitmap_color_disabled =  ImageManager.loadBitmap("N_Popup/List_01/ListInput_Color_Disable.png");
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
	 * Returns true only when the row is visible, not disabled, able, and the point lies strictly
	 * inside the box from (mX, mY+mY2) of size mWidth by mHeight. Points on an edge miss.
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

		// Only the top is tested, so a row starting just above mLimitBottom is drawn in full below
		// it.
		if (mY + mY2 > mLimitTop && ((mY + mY2 < mLimitBottom))) {
			// Background priority is disabled, then selected, then checked, then standard. In
			// every branch a checked row also gets the mBitmap overlay.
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
			
			// The disabled cover is drawn right after the swatch at the same spot, so it sits on
			// top of it. The columns start at mX+130, 530, 691 and 810 on a baseline 44 px below
			// the top. value05 and value06 are never drawn.
			if (mIsDisabled) {
				canvas.drawBitmap(mBitmap_color, mX + 80, mY + mY2 + 13, null);
				canvas.drawBitmap(mBitmap_color_disabled, mX + 80, mY + mY2 + 13, null);
				
				canvas.drawText(value01, mX + 130, mY + mY2 + 44, ResourceManager.ListString02);
				canvas.drawText(value02, mX + 530, mY + mY2 + 44, ResourceManager.ListNumber02);
				canvas.drawText(value03, mX + 691, mY + mY2 + 44, ResourceManager.ListNumber02);
				canvas.drawText(value04, mX + 810, mY + mY2 + 44, ResourceManager.ListString04);
			} else {
				canvas.drawBitmap(mBitmap_color, mX + 80, mY + mY2 + 13, null);
				canvas.drawText(value01, mX + 130, mY + mY2 + 44, ResourceManager.ListString01);
				canvas.drawText(value02, mX + 530, mY + mY2 + 44, ResourceManager.ListNumber01);
				canvas.drawText(value03, mX + 691, mY + mY2 + 44, ResourceManager.ListNumber01);
				canvas.drawText(value04, mX + 810, mY + mY2 + 44, ResourceManager.ListString03);
			}
		}
	}

	public void destory() {

	}
}
