/*
 * An animated horizontal gauge that draws a background bitmap chosen by state, a fixed icon, a
 * GaugeBox rectangle whose width follows the value, and the value as comma-grouped text. Callers
 * set a target with change() or changeZero(). Each update() call then moves x_pos by m_speed
 * pixels toward mValue/max_value*ab_value, narrows GaugeBox from one edge and refreshes V_Value,
 * until it snaps to the target and sets mIsComplete. draw() only renders this state, so the bar
 * moves only if update() runs between frames.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class GaugeBar01 {
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsDisabled = false;
	private boolean mIsMax = false; //max value 를 표시할 것인지 아닌지..
	
	/**
	 * This is inset 1 px on every side. update() narrows it as the value rises, down to zero width
	 * at max_value from either edge.
	 */
	public Rect GaugeBox = new Rect();
    String V_Value = "0";
    String V_Max_Value = "0";
	
    private int mViewValue = 0;
    private float x_pos = 0;
    public float m_speed = 1;
    /**
     * This is set only when update() snaps x_pos to the target, which ends the stepping. change()
     * and changeZero() clear it.
     */
    private boolean first_exec = false;
    public boolean mIsComplete = false;
    public int ab_value;  //max gauge의 가로길이
    public int max_value = 10000; //총 값
    public int mValue = 0; //값
    public boolean mIsRightDirection = false; //false 가 +방향 , true 가 -방향
    boolean isPlus = true;
	public int mNum,
			   mX, mY,
			   mWidth, mHeight;
	
	private Bitmap mBitmap_std,
						  mBitmap_active,
						  mBitmap_disabled,
						  mBitmap_img;
	
	public int mPointerId;
	
	public GaugeBar01(int num, int x, int y, 
			int width, int height,
			int max_value, 
			boolean isRightDirection, float speed,
			boolean isMax, Bitmap bitmap_std, Bitmap bitmap_active, Bitmap bitmap_disabled){
	    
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
		mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_05.png");
	    
		mPointerId = -1;
		
		// ab_value is the travel length. A 202-px-wide bar gives 200 px, so with max_value 10000
		// each pixel stands for 50 units.
		GaugeBox.set(mX+1, mY+1, mX + mWidth - 1, mY + mHeight - 1);
		ab_value = mWidth - 2;
		
		
	    V_Max_Value = StringLibrary.N_NumberComma(this.max_value);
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
	 * The hit test allows 5 px of slop on each side, with exclusive bounds. A disabled or not-able
	 * gauge never reports a hit.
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
    	// state draws no background; it does not fall back to another state.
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
		canvas.drawBitmap(mBitmap_img, mX - 45, mY - 10, null);
		
	    // V_Max_Value is formatted only in the constructor, so the "/max" text keeps the
	    // construction-time max_value.
	    if(mIsSelected) {
	    	if(mIsMax){
		    	canvas.drawText(V_Value + "/" + V_Max_Value, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber02);
	    	} else {
		    	canvas.drawText("" + V_Value, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber02);
	    	}
	    	
	    } else {
	    	if(mIsMax){
		    	canvas.drawText(V_Value + "/" + V_Max_Value, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber01);
	    	} else {
		    	canvas.drawText("" + V_Value, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber01);
	    	}
	    	
	    }
	}
	
	/**
	 * Nothing happens while the gauge is hidden, disabled or complete, so x_pos keeps its place
	 * until the animation can resume.
	 */
	public void update(long gameTime) {
		if(mIsDraw == false)
			return;
		
		if(mIsDisabled) return;
		
		if(mIsComplete == true) return;
		
		//여기서 가정
		if(mValue > max_value){ //완료
			mValue = max_value;
		    V_Value = StringLibrary.N_NumberComma(mValue);
			x_pos = ab_value;
			GaugeBox.set(mX+1 + ab_value, mY+1, mX + mWidth - 1, mY + mHeight - 1);
			mIsComplete = true;
		} else if(mValue < 0){ //완료
			mValue = 0;
		    V_Value = StringLibrary.N_NumberComma("0");
			x_pos = 0;
			GaugeBox.set(mX+1 + 0, mY+1, mX + mWidth - 1, mY + mHeight - 1);
			mIsComplete = true;
		} else { //완료안됨..
			if(mIsRightDirection){
				if(isPlus){
					// Worked case: ab_value 200, max_value 10000 and mValue 2500 give a 50 px
					// target. With m_speed 1 this step runs 50 times, and the label reads 500 when
					// x_pos is 10.
					if(x_pos < ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
						x_pos += m_speed;
						mViewValue = (int)((x_pos / ab_value) * max_value);
						// This check stops an overshoot from being drawn. With m_speed 3, x_pos
						// goes from 48 to 51, and mViewValue 2550 exceeds 2500, so nothing is
						// drawn. The next call takes the else branch and snaps to 50.
						if(mViewValue >= 0 && mViewValue <= max_value && mViewValue <= mValue){
						    GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
						    V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					} else {
						x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
						GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
					    mViewValue = mValue;
					    first_exec = true;
					    V_Value = StringLibrary.N_NumberComma(mViewValue);
					}
					
					// mIsComplete is set only on the call that snaps, which is one call after
					// x_pos reaches its target.
					if(first_exec == true && mIsComplete == false){
						mIsComplete = true;
					}
										
				} else {
					if(x_pos > ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
						x_pos -= m_speed;
						mViewValue = (int)((x_pos / ab_value) * max_value);
						if(mViewValue >= 0 && mViewValue <= max_value && mViewValue >= mValue){
						    GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
						    V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					} else {
						x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
						GaugeBox.set(mX+1 + (int)x_pos, mY+1, mX + mWidth - 1, mY + mHeight - 1);
					    mViewValue = mValue;
					    first_exec = true;
					    V_Value = StringLibrary.N_NumberComma(mViewValue);
					}
					
					if(first_exec == true && mIsComplete == false){
						mIsComplete = true;
					}
										
				}	
				
			} else {
				if(isPlus){
					if(x_pos < ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
						x_pos += m_speed;
						mViewValue = (int)((x_pos / ab_value) * max_value);
						if(mViewValue >= 0 && mViewValue <= max_value && mViewValue <= mValue){
						    GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
						    V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					} else {
						x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
						GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
					    mViewValue = mValue;
					    first_exec = true;
					    V_Value = StringLibrary.N_NumberComma(mViewValue);
					}
					
					if(first_exec == true && mIsComplete == false){
						mIsComplete = true;
					}
										
				} else {
					if(x_pos > ((float)(mValue)/(float)(max_value))*(float)(ab_value) && first_exec == false){ 
						x_pos -= m_speed;
						mViewValue = (int)((x_pos / ab_value) * max_value);
						if(mViewValue >= 0 && mViewValue <= max_value && mViewValue >= mValue){
						    GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
						    V_Value = StringLibrary.N_NumberComma(mViewValue);
						}
					} else {
						x_pos = ((float)(mValue)/(float)(max_value))*(float)(ab_value);
						GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
					    mViewValue = mValue;
					    first_exec = true;
					    V_Value = StringLibrary.N_NumberComma(mViewValue);
					}
					
					if(first_exec == true && mIsComplete == false){
						mIsComplete = true;
					}
										
				}	
				
			}
			
		}
		
	}
	
	public void destory() {
        	
	}
	
	/**
	 * The step direction comes from the value at the current x_pos, not from the old mValue. So a
	 * target changed mid-animation continues from where the bar is.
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
	 * The bar jumps to zero at once. With x_pos 0 this formula gives the full inner box for either
	 * direction. V_Value keeps its old text until the next update() snaps and formats 0.
	 */
	public void changeZero(){
		mValue = 0;
		x_pos = 0;
		GaugeBox.set(mX+1, mY+1, mX + mWidth - 1 - (int)x_pos, mY + mHeight - 1);
		mIsComplete = false;
		first_exec = false;
	}
	
	//포지션 셋팅
	public void SetPosition(int pos_x, int pos_y){
		GaugeBox.offset(pos_x - mX, pos_y - mY);
		mX = pos_x;
		mY = pos_y;
	}
	
}
