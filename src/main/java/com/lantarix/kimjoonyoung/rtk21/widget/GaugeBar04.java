/*
 * Animates a horizontal bar toward a target value. change sets mValue and the direction. Each
 * update call then moves x_pos by m_speed pixels until it reaches mValue / max_value * ab_value,
 * snaps to that point and sets mIsComplete, so later calls return early. mIsRightDirection picks
 * which edge of GaugeBox moves: either the left edge moves right or the right edge moves left.
 * draw paints the state bitmap, GaugeBox and a fixed icon, so update must run between change and
 * draw for the bar to move.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class GaugeBar04{
	private boolean mIsDraw 		= true;			//사용가능여부 ( false 일경우 렌더링 되지 않는다. )
	private boolean mIsAble 		= true;			//사용(적용)가능여부 (선택 적용이 되지않음)
	private boolean mIsSelected 	= false;		//선택되었는지여부
	private boolean mIsDisabled 	= false;		//비활성화 여부
	private boolean mIsMax			= false;		//퍼센트가 100% 일때의 값적용하는것.. ( 여기서 사용되지는 않음. )
	
	
	public Rect GaugeBox = new Rect();
	
	/**
	 * mViewValue is the value that the current x_pos stands for, mapped back through ab_value and
	 * max_value; the stepping branches stop moving the box once it leaves 0..max_value or passes
	 * mValue.
	 */
	private int mViewValue 		= 0;
	private float x_pos			= 0;			//x 위치 (게이지의 넓이를 변경하기 위해서)
	
	public float m_speed		= 1f;			//변화 속도
	
	/**
	 * first_exec is set when the bar snaps to its target, and mIsComplete right after; change
	 * clears both to restart the animation.
	 */
	private boolean first_exec	= false;		//첫 변경실행이 일어났는지 여부 (false = 미실행, true = 실행)
	public boolean mIsComplete	= false;		
	
	public int mNum;
	public int mX;								//X축
	public int mY;								//Y축
	public int mWidth;							//폭
	public int mHeight;							//높이
	
	/**
	 * Field initializers run while mWidth is still 0, so this starts at -2; the constructor resets
	 * it to the travel width mWidth - 2.
	 */
	public int ab_value 		= this.mWidth - 2;			//실제 값을 반영하는.
	public int max_value 		= 10000;		//최대값
	public int mValue 			= 0;			//현재값
	
	public boolean mIsRightDirection= false;		//게이지 방향
	
	
	private Bitmap mBitmap_std;
	private Bitmap mBitmap_active;			//선택됬을때의 이미지
	private Bitmap mBitmap_disabled;
	private Bitmap mBitmap_img;
	
	public int mPointerId;
	
	boolean isPlus							= true;					//값이 증가하는지 감소하는지 알아내기위해서..
	
	/*
	 * mx : X좌표
	 * my : y좌표
	 * max_value : 최대값
	 * mbIsRightDirection : 게이지 방향
	 * m_speed : 변화 속도
	 * mIsMax : 사용되지 않음
	 * mbitmap_std : 기본 이미지
	 * mbitmap_active : 선택됬을때의 이미지
	 * mbitmap_disabled : 비활성화 이미지
	 */
	public GaugeBar04(int mnum, int mx,int my, int width, int height, int max_value,
			boolean mbIsRightDirection, float m_speed, boolean mIsMax,
			Bitmap mbitmap_std, Bitmap mbitmap_active, Bitmap mbitmap_disabled) {
		this.mNum 		= mnum;
		this.mX 		= mx;
		this.mY 		= my;
		
		this.mWidth 	= width;
		this.mHeight 	= height;
		
		this.max_value = max_value;
		
		
		this.mIsRightDirection	= mbIsRightDirection;
		this.m_speed 			= m_speed;
		this.mIsMax 			= mIsMax;
		
		this.mBitmap_std 		= mbitmap_std;
		this.mBitmap_active 	= mbitmap_active;
		this.mBitmap_disabled 	= mbitmap_disabled;

		this.mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_07.png");

		this.mPointerId = -1;
		
		// The box is inset one pixel on each side of the bounds; update shrinks it from one edge.
		GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1, this.mY+this.mHeight-1);
		this.ab_value = this.mWidth - 2;
	}
	
	public void setIsDraw(boolean isdraw){
		mIsDraw = isdraw;
	}
	
	public void setIsAble(boolean isable){
		mIsAble = isable;
	}
	
	public void setIsSelect(boolean isselected){
		mIsSelected = isselected;
	}
	
	public void setIsDisable(boolean isdisabled){
		mIsDisabled = isdisabled;
	}
	
	/**
	 * The position changes and GaugeBox is shifted by the same amount.
	 */
	public void Move(int mx,int my){
		// The offset uses the old mX and mY, so it must come before the assignments.
		GaugeBox.offset(mx - mX, my - mY);
		mX = mx;
		mY = my;
	}
	
	public boolean isSelected(int px, int py){
		
		if(mIsDisabled == true || mIsAble == false){
			return false;
		}else{
			// The hit area is the bounds widened by 5 pixels on each side, with exclusive limits.
			if(px > mX-5 && px < mX+mWidth+5 && py > mY-5 && py < mY+mHeight+5){
				return true;
			}else{
				return false;
			}
		}
	}

	/**
	 * draw image
	 * 
	 * return void
	 **/
	public void draw(Canvas canvas) {
		
		if(mIsDraw == false){
			return;
		}
		
		if(mIsDisabled == true){
			if(mBitmap_disabled != null){
				canvas.drawBitmap(mBitmap_disabled, mX, mY, null);
			}
		}else{
			if(mIsSelected == true){
				if(mBitmap_active != null){
					canvas.drawBitmap(mBitmap_active, mX, mY, null);
				}
			}else{
				if(mBitmap_std != null){
					canvas.drawBitmap(mBitmap_std, mX, mY, null);
				}
			}
		}
		canvas.drawRect(GaugeBox, ResourceManager.GaugeBox01);
		canvas.drawBitmap(mBitmap_img, mX-45, mY-10, null);
	}
	
	/**
	 * 애니메이션 update
	 * 
	 * return void
	 **/
	public void update(long etime) {
		if(mIsDraw == false){
			return;
		}
		
		if(mIsDisabled == true){
			return;
		}
		
		// Nothing moves until change or changeZero clears mIsComplete.
		if(mIsComplete == true)
			return;
		
		// The right direction moves the left edge to mX + 1 + x_pos; the other branch below moves
		// the right edge to mX + mWidth - 1 - x_pos.
		if(mIsRightDirection == true){				//오른쪽 방향: 게이지 왼쪽 끝을 이동
			if(isPlus == true){
				// Steps toward the target: ab_value 200, max_value 1000 and mValue 500 give 100;
				// with m_speed 3, x_pos goes from 99 past the target to 102, and the next call
				// snaps it to exactly 100.
				if(this.x_pos < ((float)this.mValue/(float)this.max_value)*(float)this.ab_value && this.first_exec == false){
					float x_pos_tmp =  (float)(this.x_pos+this.m_speed);
					this.x_pos = x_pos_tmp;
					// The box follows only while the previous mViewValue stays within 0..max_value
					// and has not passed mValue; otherwise x_pos still advances and the snap
					// corrects the box.
					if(this.mViewValue >= 0 && this.mViewValue <= this.max_value && this.mViewValue <= this.mValue){
						GaugeBox.set(this.mX+1+(int)x_pos_tmp, this.mY+1, this.mX+this.mWidth-1, this.mY+this.mHeight-1);
						this.mViewValue = (int)(((float)this.x_pos/(float)this.ab_value)*(float)this.max_value);
					}
				}else{
					// The snap gives x_pos, the box and mViewValue the exact target, and
					// first_exec lets the check below finish the animation in this same call.
					float x_pos_tmp =  (float)(((float)this.mValue/(float)this.max_value))*(float)this.ab_value;
					this.x_pos = x_pos_tmp;
					GaugeBox.set(this.mX+1+(int)x_pos_tmp, this.mY+1, this.mX+this.mWidth-1, this.mY+this.mHeight-1);
					this.mViewValue = this.mValue;
					this.first_exec = true;
				}
				if(this.first_exec == true && this.mIsComplete == false){
					this.mIsComplete = true;
				}
			}else{
				// Mirror of the increasing branch: x_pos shrinks by m_speed until it is no longer
				// above the target.
				if(this.x_pos > ((float)this.mValue/(float)this.max_value)*(float)this.ab_value && this.first_exec == false){
					float x_pos_tmp =  (float)(this.x_pos-this.m_speed);
					this.x_pos = x_pos_tmp;
					if(this.mViewValue >= 0 && this.mViewValue <= this.max_value && this.mViewValue >= this.mValue){
						GaugeBox.set(this.mX+1+(int)x_pos_tmp, this.mY+1, this.mX+this.mWidth-1, this.mY+this.mHeight-1);
						this.mViewValue = (int)(((float)this.x_pos/(float)this.ab_value)*(float)this.max_value);
					}
				}else{
					float x_pos_tmp =  (float)(((float)this.mValue/(float)this.max_value))*(float)this.ab_value;
					this.x_pos = x_pos_tmp;
					GaugeBox.set(this.mX+1+(int)x_pos_tmp, this.mY+1, this.mX+this.mWidth-1, this.mY+this.mHeight-1);
					this.mViewValue = this.mValue;
					this.first_exec = true;
				}
				if(this.first_exec == true && this.mIsComplete == false){
					this.mIsComplete = true;
				}
			}
		}else{
			// Same stepping for the left direction, but here the right edge retreats, so a larger
			// value leaves a shorter box.
			if(isPlus == true){
				if(this.x_pos < ((float)this.mValue/(float)this.max_value)*(float)this.ab_value && this.first_exec == false){
					float x_pos_tmp =  (float)(this.x_pos+this.m_speed);
					this.x_pos = x_pos_tmp;
					if(this.mViewValue >= 0 && this.mViewValue <= this.max_value && this.mViewValue <= this.mValue){
						GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos_tmp, this.mY+this.mHeight-1);
						this.mViewValue = (int)(((float)this.x_pos/(float)this.ab_value)*(float)this.max_value);
					}
				}else{
					float x_pos_tmp =  (float)(((float)this.mValue/(float)this.max_value))*(float)this.ab_value;
					this.x_pos = x_pos_tmp;
					GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos_tmp, this.mY+this.mHeight-1);
					this.mViewValue = this.mValue;
					this.first_exec = true;
				}
				if(this.first_exec == true && this.mIsComplete == false){
					this.mIsComplete = true;
				}
			}else{
				if(this.x_pos > ((float)this.mValue/(float)this.max_value)*(float)this.ab_value && this.first_exec == false){
					float x_pos_tmp =  (float)(this.x_pos-this.m_speed);
					this.x_pos = x_pos_tmp;
					if(this.mViewValue >= 0 && this.mViewValue <= this.max_value && this.mViewValue >= this.mValue){
						GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos_tmp, this.mY+this.mHeight-1);
						this.mViewValue = (int)(((float)this.x_pos/(float)this.ab_value)*(float)this.max_value);
					}
				}else{
					float x_pos_tmp =  (float)(((float)this.mValue/(float)this.max_value))*(float)this.ab_value;
					this.x_pos = x_pos_tmp;
					GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos_tmp, this.mY+this.mHeight-1);
					this.mViewValue = this.mValue;
					this.first_exec = true;
				}
				if(this.first_exec == true && this.mIsComplete == false){
					this.mIsComplete = true;
				}
			}
		}
		
	}
	
	public void change(int value){
		// The comparison uses the value x_pos represents, not the old mValue, so a change during
		// an animation steps on from where the bar currently is.
		if(value > (int)((float)x_pos/(float)ab_value*(float)max_value)){
			isPlus = true;
		}else{
			isPlus = false;
		}
		this.mValue			= value;
		this.mIsComplete	= false;
		this.first_exec		= false;
	}
	
	public void changeZero(){
		this.mValue			= 0;
		this.x_pos			= 0;
		// Jumps to zero at once with a full-width box, whereas change lets update animate.
		GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos, this.mY+this.mHeight-1);
		this.mIsComplete	= false;
		this.first_exec		= false;
	}

	public void destory() {
	}
}
