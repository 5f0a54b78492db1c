/*
 * An animated horizontal gauge that draws a background bitmap chosen by state and a GaugeBox
 * rectangle whose width follows a value; it draws no text or icon. change() or changeZero() set a
 * target, and each update() call moves x_pos by m_speed pixels toward mValue/max_value*ab_value.
 * Each step narrows GaugeBox from the left or right edge, until update() snaps to the target and
 * sets mIsComplete. mValue is used as given, with no clamping to 0..max_value.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;

public class GaugeBar02 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsDisabled = false;
	private boolean mIsMax = false; //max value 를 표시할 것인지 아닌지..
	
    public Rect GaugeBox = new Rect();

    private int mViewValue = 0;
    private float x_pos = 0;
    public float m_speed = 1;
    private boolean first_exec = false;
    public boolean mIsComplete = false;
    /**
     * Field initializers run before the constructor body, when mWidth is still 0. So this holds -2
     * until the constructor sets it to mWidth - 2.
     */
    public int ab_value = this.mWidth - 2;  //max gauge의 가로길이
    public int max_value = 10000; //총 값
    public int mValue = 0; //값
    public boolean mIsRightDirection = false; //false 가 +방향 , true 가 -방향
    boolean isPlus = true;
	public int mNum,
			   mX, mY,
			   mWidth, mHeight;
	
	public int mPointerId;
	
	private Bitmap mBitmap_std,
						  mBitmap_active,
						  mBitmap_disabled,
						  mBitmap_img;
	
	public GaugeBar02(int num, int x, int y, 
			int width, int height,
			int max_value, 
			boolean isRightDirection, float speed,
			boolean isMax,
			Bitmap bitmap_std, Bitmap bitmap_active, Bitmap bitmap_disabled){
	    
		mNum = num;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		this.max_value = max_value;
		mIsRightDirection = isRightDirection;
		m_speed = speed;
		mIsMax = isMax;
		mBitmap_std = bitmap_std;
		mBitmap_active = bitmap_active;
		mBitmap_disabled = bitmap_disabled;
	    
		mPointerId = -1;
		
		// The box is inset 1 px. A 102-px-wide gauge has 100 px of travel, so with max_value 10000
		// one pixel stands for 100 units.
		GaugeBox.set(mX+1, mY+1, mX + mWidth - 1, mY + mHeight - 1);
		ab_value = mWidth - 2;
	}
	
	public void setIsDraw(boolean input){
		mIsDraw = input;
	}
	
	public void setIsAble(boolean input){
		mIsAble = input;
	}
	
	public void setIsSelect(boolean input){
		mIsSelected = input;
	}
	
	public void setIsDisable(boolean input){
		mIsDisabled = input;
	}
	
	/**
	 * The origin changes and GaugeBox is shifted by the same amount.
	 */
	public void Move(int x, int y){
		GaugeBox.offset(x - mX, y - mY);
		mX = x;
		mY = y;
	}
	
	/**
	 * The hit test allows 5 px of slop around the bounds, with exclusive edges. It is false
	 * whenever the gauge is disabled or not able.
	 */
	public boolean isSelected(int tx, int ty){
		if(mIsDisabled == false && mIsAble == true){
			if((tx > mX - 5 && tx < mX + mWidth + 5) &&
					(ty > mY - 5 && ty < mY + mHeight + 5)){
				return true;
			}
		}
		
		return false;
	}
	
	public void draw(Canvas canvas) {
		if(mIsDraw == false)
			return;
    	
    	// The priority is disabled, then selected, then standard. A null bitmap for the chosen
    	// state leaves the background undrawn.
    	if(mIsDisabled){
			if(mBitmap_disabled != null){
				canvas.drawBitmap(mBitmap_disabled, mX, mY, null);
			}
			
		} else {
			if(mIsSelected){
				if(mBitmap_active != null){
					canvas.drawBitmap(mBitmap_active, mX, mY, null);
				}
				
			} else {
				if(mBitmap_std != null){
					canvas.drawBitmap(mBitmap_std, mX, mY, null);
				}
				
			}
		}
		
	    canvas.drawRect(GaugeBox, ResourceManager.GaugeBox01);
	}
	
	/**
	 * Nothing happens while the gauge is hidden, disabled or complete, so a paused animation keeps
	 * x_pos and resumes from there.
	 */
	public void update(long gameTime) {
		if(mIsDraw == false)
			return;
		
		if(mIsDisabled) return;
		
		if(mIsComplete == true) return;
		
		if(mIsRightDirection){
			if(isPlus){
				if(x_pos < ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
					x_pos += m_speed;

					// The guard reads mViewValue from the previous step, before it is recomputed
					// below. So a step that overshoots the target is still drawn, and the snap on
					// the next call corrects it.
					if(mViewValue >= 0 && mViewValue <= max_value && mViewValue <= mValue){
					    GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
					    mViewValue = (int)((x_pos / ab_value) * max_value);
					}
				} else {
					x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
					GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
				    mViewValue = mValue;
				    first_exec = true;
				}
				
				// mIsComplete is set only on the call that snaps, which is one call after x_pos
				// reaches its target.
				if(first_exec == true && mIsComplete == false){
					mIsComplete = true;
				}
									
			} else {
				if(x_pos > ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
					x_pos -= m_speed;
					if(mViewValue >= 0 && mViewValue <= max_value && mViewValue >= mValue){
					    GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
					    mViewValue = (int)((x_pos / ab_value) * max_value);
					}
				} else {
					x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
					GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
				    mViewValue = mValue;
				    first_exec = true;
				}
				
				if(first_exec == true && mIsComplete == false){
					mIsComplete = true;
				}
									
			}	
			
		} else {
			// Same stepping as above, except that the right edge of GaugeBox moves left by x_pos.
			if(isPlus){
				if(x_pos < ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
					x_pos += m_speed;
					if(mViewValue >= 0 && mViewValue <= max_value && mViewValue <= mValue){
					    GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
					    mViewValue = (int)((x_pos / ab_value) * max_value);
					}
				} else {
					x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
					GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
				    mViewValue = mValue;
				    first_exec = true;
				}
				
				if(first_exec == true && mIsComplete == false){
					mIsComplete = true;
				}
									
			} else {
				if(x_pos > ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
					x_pos -= m_speed;
					if(mViewValue >= 0 && mViewValue <= max_value && mViewValue >= mValue){
					    GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
					    mViewValue = (int)((x_pos / ab_value) * max_value);
					}
				} else {
					x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
					GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
				    mViewValue = mValue;
				    first_exec = true;
				}
				
				if(first_exec == true && mIsComplete == false){
					mIsComplete = true;
				}
					
			}	
			
		}
		
	}
	
	public void destory() {
        	
	}
	
	/**
	 * The direction is chosen against the value at the current x_pos. So a target changed
	 * mid-animation continues from the bar's present place.
	 */
	public void change(int m){
		if(m > (int)((x_pos / ab_value) * max_value)){
			isPlus = true;
		} else {
			isPlus = false;
		}

		mValue = m;
		mIsComplete = false;
		first_exec = false;
	}
	
	/**
	 * The bar resets to the full inner box for either direction, since x_pos is 0. mViewValue and
	 * isPlus keep their old values until change() or the next snap.
	 */
	public void changeZero(){
		mValue = 0;
		x_pos = 0;
		GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
		mIsComplete = false;
		first_exec = false;
	}
	
}
