/*
 * Draws a horizontal gauge and animates its fill toward a target value, with a formatted number
 * label on top. The owner sets the target with change() or changeZero() and then calls update()
 * once per frame. Each call moves the pixel offset x_pos by m_speed toward the target and reshapes
 * GaugeBox to match. draw() paints a state bitmap, then GaugeBox, an overlay image and the label
 * text. mIsComplete turns true once the offset has snapped to the exact target, and update() does
 * nothing more until the next change.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

import java.text.DecimalFormat;

public class GaugeBar05 {
	
	/**
	 * Formats the maximum once in the constructor with digit grouping, e.g. 1234567 becomes
	 * "1,234,567". The field is static, so all gauges share one formatter.
	 */
	public static DecimalFormat numberFormat01 = new DecimalFormat("###,###,###,###,###");
	
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsDisabled = false;
	private boolean mIsMax = false;
	
	public Rect GaugeBox = new Rect();
	
	String V_Value = "0";
	String V_Max_Value = "0";
	
	private int mViewValue = 0;
	/**
	 * Fill offset in pixels, from 0 to ab_value. It is a float so that speeds below one pixel per
	 * call still add up.
	 */
	private float x_pos = 0;
	public float m_speed = 1;
	
	/**
	 * Set when the offset has snapped to the exact target; while it is set, update() does no more
	 * stepping. change() and changeZero() clear it.
	 */
	private boolean first_exec = false;
	
	public boolean mIsComplete = false;
	
	public int ab_value;
	public int max_value;
	public int mValue;
	public boolean mIsRightDirection;
	
	/**
	 * Direction of the current animation, chosen in change(): true steps x_pos up, false steps it
	 * down.
	 */
	boolean isPlus = true;
	
	public int mNum;
	
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	
	
	private Bitmap mBitmap_std;
	private Bitmap mBitmap_active;
	private Bitmap mBitmap_disabled;
	
	private Bitmap mBitmap_img;
	
	public int mPointerId;
	
	public GaugeBar05(int num, int x, int y, int width, int height, int m_value, boolean isRightDirection, float speed, boolean isMax,
			Bitmap std, Bitmap active, Bitmap disable) {
		mNum = num;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		max_value = m_value;
		mIsRightDirection = isRightDirection;
		m_speed = speed;
		mIsMax = isMax;
		mBitmap_std = std;
		mBitmap_active = active;
		mBitmap_disabled = disable;
		
		mBitmap_img = ImageManager.loadBitmap("N_Common/gauge11_05.png");
		
		mPointerId = -1;
		
		// The box starts as the whole interior, inset 1px on every side. ab_value is the pixel
		// travel, e.g. width 202 gives 200.
		GaugeBox.set((int)(mX + 1), (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
		ab_value = mWidth - 2;
		
		V_Max_Value = numberFormat01.format(max_value);
		
	}
	
	public void changeImage(Bitmap std, Bitmap active, Bitmap disable) {
		mBitmap_std = std;
		mBitmap_active = active;
		mBitmap_disabled = disable;
	}
	
	public void setIsDraw(boolean value) {
		mIsDraw = value;
	}
	
	public void setIsAble(boolean value) {
		mIsAble = value;
	}
	
	public void setIsSelect(boolean value) {
		mIsSelected = value;
	}
	
	public void setIsDisable(boolean value) {
		mIsDisabled = value;
	}
	
	/**
	 * GaugeBox is shifted here along with the position.
	 */
	public void Move(int X, int Y) {
		// The box's edges depend on x_pos, so it is shifted rather than rebuilt. After
		// mIsComplete, update() no longer touches the box, so without this offset it would stay at
		// the old place.
		GaugeBox.offset(X - mX, Y - mY);
		mX = X;
		mY = Y;
	}
	
	public boolean isSelected(int x, int y) {
		// A gauge that is disabled or not able never reports a hit.
		if(mIsDisabled == true || mIsAble == false) {
			return false;
		}
		else {
			// Hit area with a 5px margin and strict bounds, e.g. mX=100 and width 50 accept x from
			// 96 to 154.
			if(x > mX - 5 && x < mX + mWidth + 5) {
				if(y > mY - 5 && y < mY + mHeight + 5) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				return false;
			}
		}
	}
	
	public void draw(Canvas canvas) {
		
		if(mIsDraw == false) {
			return;
		}
		
		// Disabled wins over selected; a missing bitmap is simply not drawn.
		if(mIsDisabled == true) {
			if(mBitmap_disabled != null)
				canvas.drawBitmap(mBitmap_disabled, mX, mY, null);
		}
		else {
			if(mIsSelected == true) {
				if(mBitmap_active != null)	
					canvas.drawBitmap(mBitmap_active, mX, mY, null);
			}
			else {
				if(mBitmap_std != null)
					canvas.drawBitmap(mBitmap_std, mX, mY, null);
			}
		}
		
		canvas.drawRect(GaugeBox, ResourceManager.GaugeBox01);
		// The overlay image sits 45px left of and 10px above the gauge's origin.
		canvas.drawBitmap(mBitmap_img, mX - 45, mY - 10, null);
		
		// The selected state switches the paint, and mIsMax adds "/max" to the label.
		if(mIsSelected) {
			if(mIsMax)	canvas.drawText(V_Value+"/"+V_Max_Value, mX + (mWidth/2), mY + 22, ResourceManager.GaugeNumber02);
			else		canvas.drawText(V_Value+"", mX + (mWidth/2), mY + 22, ResourceManager.GaugeNumber02);
		}
		else {
			if(mIsMax)	canvas.drawText(V_Value+"/"+V_Max_Value, mX + (mWidth/2), mY + 22, ResourceManager.GaugeNumber01);
			else		canvas.drawText(V_Value+"", mX + (mWidth/2), mY + 22, ResourceManager.GaugeNumber01);
		}
		
	}
	
	/**
	 * Moves by m_speed pixels per call whatever dt is, and stops at once when hidden, disabled or
	 * complete.
	 */
	public void update(long dt) {
		if(mIsDraw == false) {
			return;
		}
		
		if(mIsDisabled == true) {
			return;
		}
		
		if(mIsComplete == true) {
			return;
		}
		
		// A target out of range is clamped and shown at once, with no animation, e.g. 1500 with
		// max 1000 sets the full offset. A right-direction box then has zero width, since
		// mX+1+ab_value equals mX+mWidth-1.
		if(mValue > max_value) {
			mValue = max_value;
			x_pos = ab_value;
			V_Value = StringLibrary.N_NumberComma(max_value);
			if(mIsRightDirection)	GaugeBox.set(mX + 1 + (int)x_pos, (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
			else					GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
			mIsComplete = true;
			return;
		}
		else if(mValue < 0) {
			mValue = 0;
			x_pos = 0;
			V_Value = StringLibrary.N_NumberComma("0");
			GaugeBox.set((int)(mX + 1 + 0), (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
			mIsComplete = true;
			return;
		}
		
		if(mIsRightDirection) {
			if(isPlus) {
				// Target offset = mValue/max_value*ab_value, e.g. 250 of 1000 over 200px is 50. At
				// speed 1 the tenth call gives x_pos 10 and shows 10/200*1000 = 50.
				if(x_pos < (float)mValue/max_value*ab_value && !first_exec) {
					x_pos = x_pos + m_speed;
					mViewValue = (int)((x_pos/ab_value)*max_value);
					// The last step can go past the target. The <= guard then leaves the box and
					// the label at the target, and the next call takes the snap branch.
					if(mViewValue < 0 || mViewValue > max_value) {

					}
					else {
						if(mViewValue <= mValue) {
							GaugeBox.set(mX + 1 + (int)x_pos, (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
							V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					}
				}
				else {
					// Snaps to the exact target, which corrects any overshoot from the last step,
					// and marks the animation done.
					x_pos = ((float)mValue/max_value)*ab_value;
					GaugeBox.set(mX + 1 + (int)x_pos, (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
					mViewValue = mValue;
					first_exec = true;
					V_Value = StringLibrary.N_NumberComma(mViewValue);
				}
				
				if(first_exec) {
					if(!mIsComplete)	mIsComplete = true;
				}
			}
			else {
				// Same steps in reverse for a falling value; the >= guard stops the label from
				// dropping below the target.
				if(x_pos > (float)mValue/max_value*ab_value && !first_exec) {
					x_pos = x_pos - m_speed;
					mViewValue = (int)((x_pos/ab_value)*max_value);
					if(mViewValue < 0 || mViewValue > max_value) {

					}
					else {
						if(mViewValue >= mValue) {
							GaugeBox.set(mX + 1 + (int)x_pos, (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
							V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					}
				}
				else {
					x_pos = ((float)mValue/max_value)*ab_value;
					GaugeBox.set(mX + 1 + (int)x_pos, (int)(mY + 1), (int)(mX + mWidth - 1), (int)(mY + mHeight - 1));
					mViewValue = mValue;
					first_exec = true;
					V_Value = StringLibrary.N_NumberComma(mViewValue);
				}
				
				if(first_exec) {
					if(!mIsComplete)	mIsComplete = true;
				}
			}
		}
		else {
			// In the left direction the box's right edge moves left by x_pos, and its left edge
			// stays where it is.
			if(isPlus) {
				if(x_pos < (float)mValue/max_value*ab_value && !first_exec) {
					x_pos = x_pos + m_speed;
					mViewValue = (int)((x_pos/ab_value)*max_value);
					if(mViewValue < 0 || mViewValue > max_value) {

					}
					else {
						if(mViewValue <= mValue) {
							GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
							V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					}
				}
				else {
					x_pos = ((float)mValue/max_value)*ab_value;
					GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
					mViewValue = mValue;
					first_exec = true;
					V_Value = StringLibrary.N_NumberComma(mViewValue);
				}
				
				if(first_exec) {
					if(!mIsComplete)	mIsComplete = true;
				}
			}
			else {
				if(x_pos > (float)mValue/max_value*ab_value && !first_exec) {
					x_pos = x_pos - m_speed;
					mViewValue = (int)((x_pos/ab_value)*max_value);
					if(mViewValue < 0 || mViewValue > max_value) {

					}
					else {
						if(mViewValue >= mValue) {
							GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
							V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					}
				}
				else {
					x_pos = ((float)mValue/max_value)*ab_value;
					GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
					mViewValue = mValue;
					first_exec = true;
					V_Value = StringLibrary.N_NumberComma(mViewValue);
				}
				
				if(first_exec) {
					if(!mIsComplete)	mIsComplete = true;
				}
			}
		}
	}
	
	public void change(int nValue) {
		// The direction comes from the value shown at the current offset, truncated. E.g. x_pos 50
		// of 200 with max 1000 shows 250, so change(250) sets isPlus false. The next update() then
		// snaps at once, because x_pos is not above the target.
		if(nValue > (int)((x_pos/ab_value)*max_value))
			isPlus = true;
		else
			isPlus = false;
		mValue = nValue;
		// Clearing both flags lets update() animate again.
		mIsComplete = false;
		first_exec = false;
	}
	
	/**
	 * Sets the offset to 0 at once with no animation and leaves isPlus as it is. The next update()
	 * finds the target already reached and snaps.
	 */
	public void changeZero() {
		mValue = 0;
		x_pos = 0;
		// With x_pos 0 this gives the full interior box, the same as the starting box in either
		// direction.
		GaugeBox.set((int)(mX + 1), (int)(mY + 1), mX + mWidth - 1 - (int)x_pos, (int)(mY + mHeight - 1));
		mIsComplete = false;
		first_exec = false;
	}
	
	public void destory() {
		
	}
}
