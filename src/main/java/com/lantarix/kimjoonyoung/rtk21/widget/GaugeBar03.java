/*
 * Shows a countdown bar for a timed entry. update turns the time elapsed since mStart_time into a
 * remaining-time label and moves the left edge of GaugeBox to the right. draw paints the name, a
 * state bitmap, GaugeBox, an icon and that label, so update must run for the label to change, and
 * it refreshes only once every eleven calls. Completion comes either from mStatus 2 or 3 or from
 * elapsed seconds reaching mPeriod_time; it collapses GaugeBox, may swap the icon, and raises
 * isComplete, isComplete_Once and, when mAuto_remove is 1, isRemoved for the caller to read.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;

import java.text.DecimalFormat;

public class GaugeBar03{
	public static DecimalFormat numberFormat01	= new DecimalFormat("###,###,###,###,###");
	
	private boolean mIsDraw 		= true;			//사용가능여부 ( false 일경우 렌더링 되지 않는다. )
	private boolean mIsAble 		= true;			//사용(적용)가능여부 (선택 적용이 되지않음)
	private boolean mIsSelected 	= false;		//선택되었는지여부
	private boolean mIsDisabled 	= false;		//비활성화 여부
	private boolean mIsMax			= false;		//퍼센트가 100% 일때의 값적용하는것.. ( 여기서 사용되지는 않음. )

	public Rect GaugeBox 			= new Rect();
	
	/**
	 * These are defaults that the constructor replaces with LanguageManager lookups; update builds
	 * the label from them.
	 */
	String _tmp_str_complete = "완료";
	String _tmp_str_day = "일";
	String _tmp_str_hh = "시간";
	String _tmp_str_mi = "분";
	String _tmp_str_ss = "초";
	
	/**
	 * tmp_time_val is used up unit by unit while the label is formatted, so tmp_time_val2 keeps
	 * the untouched remaining seconds; tmp_time_str holds the label that draw shows.
	 */
	public long tmp_time_val = 0;
	public long tmp_time_val2 = 0;
	public String tmp_time_str = "";
	
	private int mViewValue 		= 0;
	private float x_pos			= 0;			//x 위치 (게이지의 넓이를 변경하기 위해서)
	
	public float m_speed		= 1f;			//변화 속도
	
	private boolean first_exec	= false;		//첫 변경실행이 일어났는지 여부 (false = 미실행, true = 실행)
	public boolean mIsComplete	= false;		
	
	public int mNum;
	public int mX;								//X축
	public int mY;								//Y축
	public int mWidth;							//폭
	public int mHeight;							//높이
	
	/**
	 * Field initializers run while mWidth is still 0, so this starts at -2; the constructor resets
	 * it to mWidth - 2, the inner width the bar edge can travel.
	 */
	public int ab_value 		= this.mWidth-2;			//실제 값을 반영하는.
	public int max_value 		= 10000;		//최대값
	public int mValue 			= 0;			//현재값
	
	public boolean mIsRightDirection= false;		//게이지 방향
	public boolean isRemoved = false;
	
	public int mSn;
	public String mName;
	public long mStart_time;
	public long mPeriod_time;
	public int mAuto_remove;
	public int mGubun;
	public int mStatus;		//2, 3 = complete
	public int mView_content;
	public boolean isComplete		= false;
	public boolean isComplete_Once	= false;
	/**
	 * inc_cnt counts update calls between label refreshes; the check flags and inc_draw record
	 * which units were written and how many, which caps the label at two units.
	 */
	int inc_cnt = 0;
	boolean check_dd = false;
	boolean check_hh = false;
	boolean check_mm = false;
	boolean check_ss = false;
	int inc_draw = 0;
	/**
	 * Set once the completion icon has been decided, so that bitmap is loaded at most once.
	 */
	boolean viewIcon = false;
	
	
	private Bitmap mBitmap_std;
	private Bitmap mBitmap_active;			//선택됬을때의 이미지
	private Bitmap mBitmap_disabled;
	private Bitmap mBitmap_img;
	
	public int mPointerId;
	
	boolean isPlus							= true;					//값이 증가하는지 감소하는지 알아내기위해서..
	
	/*
	 * mx : X좌표
	 * my : y좌표
	 * max_value : 사용되지 않음 (최대값은 period_time 으로 정해진다)
	 * mbIsRightDirection : 게이지 방향
	 * m_speed : 변화 속도
	 * mIsMax : 사용되지 않음
	 * mbitmap_std : 기본 이미지
	 * mbitmap_active : 선택됬을때의 이미지
	 * mbitmap_disabled : 비활성화 이미지
	 */
	public GaugeBar03(int mnum, int mx,int my, int width, int height, int max_value,
			boolean mbIsRightDirection, float m_speed, boolean mIsMax,
			int sn,
			String name,
			long start_time,
			long period_time,
			int auto_remove,
			int gubun,
			int status,
			int view_content,

			Bitmap mbitmap_std, Bitmap mbitmap_active, Bitmap mbitmap_disabled) {
		this.mNum 		= mnum;
		this.mX 		= mx;
		this.mY 		= my;
		
		this.mWidth 	= width;
		this.mHeight 	= height;
		
		this.mSn = sn;
		this.mName = name;
		
		// The gauge range is the period itself, so the max_value argument is ignored; a period
		// beyond int range would wrap in this cast.
		this.max_value = (int)period_time;
		
		this.mIsRightDirection	= mbIsRightDirection;
		this.m_speed 			= m_speed;
		this.mIsMax 			= mIsMax;
		this.mStart_time = start_time;
		this.mPeriod_time = period_time;
		this.mAuto_remove = auto_remove;
		this.mGubun = gubun;
		this.mStatus = status;
		this.mView_content = view_content;
		
		this.mBitmap_std 		= mbitmap_std;
		this.mBitmap_active 	= mbitmap_active;
		this.mBitmap_disabled 	= mbitmap_disabled;
		
		_tmp_str_complete = LanguageManager.getInstance().get("9021");
		_tmp_str_day = LanguageManager.getInstance().get("9022");
		_tmp_str_hh = LanguageManager.getInstance().get("9023");
		_tmp_str_mi = LanguageManager.getInstance().get("9024");
		_tmp_str_ss = LanguageManager.getInstance().get("9025");
		
		// Kinds 3001 to 3005 use the gauge01_08 icon and keep it on completion; every other kind
		// starts with gauge01_09 and switches to gauge01_10 when done.
		if(mGubun == 3001 || mGubun == 3002 || mGubun == 3003 || mGubun == 3004 || mGubun == 3005)
		{
			this.mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_08.png");
		}
		else
		{		
			this.mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_09.png");
		}

		this.mPointerId = -1;
		
		// Inner rectangle inset one pixel on every side; update later moves only its left edge.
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
	
	public void Move(int mx,int my){
		// The offset is computed from the old mX and mY, so it has to run before they are
		// overwritten.
		GaugeBox.offset(mx - mX, my - mY);
		mX = mx;
		mY = my;
	}
	
	public boolean isSelected(int px, int py){
		
		if(mIsDisabled == true || mIsAble == false){
			return false;
		}else{
			// The hit area is the bounds widened by 5 pixels, with exclusive limits: with mX 100
			// and mWidth 200, px from 96 to 304 counts as a hit.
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
		
		if(mIsSelected == true){

			canvas.drawText(""+mName, mX+150, mY+22, ResourceManager.GaugeText04);
		}else{
			
			canvas.drawText(""+mName, mX+150, mY+22, ResourceManager.GaugeText03);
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
		// The icon is drawn 45 pixels left of and 10 pixels above the bar origin, after GaugeBox,
		// so it lies on top of the box.
		canvas.drawBitmap(mBitmap_img, mX-45, mY-10, null);
		
		if(mIsSelected == true)
			canvas.drawText(""+tmp_time_str, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber02);
		else
			canvas.drawText(""+tmp_time_str, mX+mWidth/2, mY+22, ResourceManager.GaugeNumber01);
	}
	
	/**
	 * 애니메이션 update
	 * 
	 * return void
	 **/
	public void update(long now) {
		if(mIsDraw == false){
			return;
		}
		
		// Status 2 or 3 forces completion on every call, whatever the time; since ab_value is
		// mWidth - 2, the left edge lands on the right edge and GaugeBox has zero width.
		if(mStatus == 2 || mStatus == 3){
			tmp_time_str = _tmp_str_complete;
			GaugeBox.set(mX+1+ab_value, mY+1, mX+mWidth-1, mY+mHeight-1);
			if(viewIcon == false){
				if(mGubun == 3001 || mGubun == 3002 || mGubun == 3003 || mGubun == 3004 || mGubun == 3005){}
				else
				{
					this.mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_10.png");
				}
				viewIcon = true;
			}
			isComplete = true;
			isComplete_Once = true;
		}else{
		
			// Once the timed path sets isComplete, later calls do nothing unless mStatus becomes 2
			// or 3.
			if(isComplete == false) {
				
				//표시는 inc_cnt 주기마다 한번씩만 갱신
				if(inc_cnt == 0){
					// Elapsed seconds come from integer division of (now - mStart_time) by 1000,
					// so both values must be milliseconds on the same clock.
					tmp_time_val = mPeriod_time - ((now-mStart_time)/1000);
					tmp_time_val2 = mPeriod_time - ((now-mStart_time)/1000);
					mValue = (int)((now-mStart_time)/1000);
					if(mValue >= mPeriod_time){
						tmp_time_str = _tmp_str_complete;
						
						GaugeBox.set(mX+1+ab_value, mY+1, mX+mWidth-1, mY+mHeight-1);
						isComplete = true;
						if(viewIcon == false){
							if(mGubun == 3001 || mGubun == 3002 || mGubun == 3003 || mGubun == 3004 || mGubun == 3005){}
							else
							{
								this.mBitmap_img = ImageManager.loadBitmap("N_Common/gauge01_10.png");
							}
							viewIcon = true;
						}
						// mAuto_remove 1 also raises isRemoved; both paths raise isComplete_Once
						// for the caller.
						if(mAuto_remove == 1){
							isComplete_Once = true;
							isRemoved = true;
						}else{
							isComplete_Once = true;
						}
					}else{
							// At most two adjacent units are written, largest first: 125 seconds
							// gives 2 minutes then 5 seconds, and 90061 gives 1 day then 1 hour,
							// dropping the rest; once a larger unit is written, the next one is
							// shown even when it is zero.
							tmp_time_str = "";
							check_dd = false;
							check_hh = false;
							check_mm = false;
							check_ss = false;
							inc_draw = 0;
								//60*60*24이 0보다 클경우
								if((tmp_time_val/60/60/24) > 0){
									tmp_time_str += ""+(tmp_time_val/60/60/24)+_tmp_str_day;
									tmp_time_val = tmp_time_val%(60*60*24);
									check_dd = true;
									inc_draw++;
								}
								//60*60이 0보다 크거나 일 값이 있을경우(check_dd), 최대 2개 단위까지만 표시
								if((tmp_time_val/60/60 > 0) || check_dd == true ){
									if(inc_draw < 2){
										if(check_dd == true){
											tmp_time_str += " ";
										}
										tmp_time_str += ""+(tmp_time_val/60/60)+_tmp_str_hh;
										tmp_time_val = tmp_time_val%(60*60);
										check_hh = true;
										inc_draw++;
									}
								}
								//60이 0보다 크거나 시간 값이 있을경우(check_hh)
								if((tmp_time_val/60 > 0) || check_hh == true ){
									if(inc_draw < 2){
										if(check_hh == true){
											tmp_time_str += " ";
										}
										tmp_time_str += ""+(tmp_time_val/60)+_tmp_str_mi;
										tmp_time_val = tmp_time_val%60;
										check_mm = true;
										inc_draw++;
									}
								}
								//남은 초 (분 값이 있을경우 공백 추가)
									if(tmp_time_val >= 0 || check_mm == true ){
										if(inc_draw < 2){
											if(check_mm == true){
												tmp_time_str += " ";
											}
											tmp_time_str += ""+tmp_time_val+_tmp_str_ss;
											check_ss = true;
											inc_draw++;
										}
									}
						
						// The left edge moves right in proportion to elapsed time: ab_value 200,
						// max_value 100 and mValue 25 give x_pos 50, so the box starts at mX + 51.
						x_pos = ((float)((float)mValue/(float)max_value)*(float)ab_value);  
						GaugeBox.set(mX+1+(int)x_pos, mY+1, mX+mWidth-1, mY+mHeight-1);
					}
				}
				// inc_cnt runs from 0 to 10 and then resets, so the label and the box refresh on
				// one call in eleven.
				if(++inc_cnt > 10){
					inc_cnt = 0;
				}
			}
			
		}
	}
	
	public void change(int value){
		// isPlus records whether the new value lies above the value x_pos currently represents; in
		// this class update recomputes mValue from the clock at its next refresh.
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
		// Restores the full-width box; with x_pos at 0 the right edge is the plain inset edge.
		GaugeBox.set(this.mX+1, this.mY+1, this.mX+this.mWidth-1-(int)x_pos, this.mY+this.mHeight-1);
		this.mIsComplete	= false;
		this.first_exec		= false;
	}

	public void destory() {
	}
}
