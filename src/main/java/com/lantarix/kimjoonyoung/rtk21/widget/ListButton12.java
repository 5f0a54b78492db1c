/*
 * Represents one scrollable list row that tests touches against its bounds and paints a background
 * plus six text columns. draw writes the value strings straight onto the canvas on every call, so
 * changes to the public value fields show on the next frame without any refresh call. The five
 * background images are static and loaded once for all ListButton12 instances. The position mX/mY,
 * the scroll offset mY2 and the band between mLimitTop and mLimitBottom together decide where the
 * row draws and whether it accepts touches.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton12 {
	public int mNum;
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	
	/**
	 * mIsDraw hides the row, and mIsAble only blocks hit tests. mIsDisabled blocks hit tests and
	 * switches to the disabled background and paints.
	 */
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Scroll offset added to mY for both drawing and hit testing. The row counts as visible only
	 * while mY+mY2 is strictly inside the limit band.
	 */
	public int mY2 = 0;
	public int mLimitTop = 71;
	public int mLimitBottom = 498;
	
	public String value01 = "";
	public String value02 = "";
	public String value03 = "";
	public String value04 = "";
	public String value05 = "";
	public String value06 = "";
	public String value07 = "";

	public String key01 = "";
	
	
	/**
	 * These fields are static and shared by every ListButton12. The constructor loads each one
	 * only while it is still null.
	 */
	private static Bitmap mBitmap_std;
	private static Bitmap mBitmap_active;
	private static Bitmap mBitmap_checked;
	private static Bitmap mBitmap_disabled;
	private static Bitmap mBitmap;
	
	public int mPointerId;
	
	public ListButton12(
			int num, int x, int y,
			int width, int height, 
			int limit_top, int limit_bottom, 
			String v01, String v02, String v03,	String v04, String v05,
			String v06, String v07, String k01, String main_flag)
	{
		mNum = num;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		
		mLimitTop = limit_top;
		mLimitBottom = limit_bottom;
		
		value01 = v01;
		value02 = v02;
		value03 = v03;
		value04 = v04;
		value05 = v05;
		value06 = v06;
		value07 = v07;
		key01 = k01;
		
		// Only the first two strings pass through StringLibrary.cut_string with a limit of 7, and
		// only here. Values assigned later through the public fields are drawn as given.
		value01 = StringLibrary.cut_string(value01, 7);
		value02 = StringLibrary.cut_string(value02, 7);
		
		// A null or any other main_flag than "1" leaves the row enabled, since equals is called on
		// the literal.
		if("1".equals(main_flag))
		{
			mIsDisabled = true;
		}
		else
		{
			mIsDisabled = false;
		}
		

		
		if(mBitmap_std == null)
		{
			mBitmap_std = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button01.png");
		}
		
		if(mBitmap_active == null)
		{
			mBitmap_active = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button02.png");
		}
		
		if(mBitmap_checked == null)
		{
			mBitmap_checked = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button03.png");
		}
		
		if(mBitmap_disabled == null)
		{
			mBitmap_disabled = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button04.png");
		}
		
		if(mBitmap == null)
		{
			mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button05.png");
		}
		
		

		mPointerId = -1;
	}
	
	
	public void setIsDraw(boolean tof)
	{
		mIsDraw = tof;
	}
	
	public void setIsAble(boolean tof)
	{
		mIsAble = tof;
	}
	
	public void setIsSelect(boolean selected)
	{
		mIsSelected = selected;
	}
	
	public void setIsDisable(boolean disabled)
	{
		mIsDisabled = disabled;
	}
	
	public void setIsChecked(boolean checked)
	{
		mIsChecked = checked;
	}
	
	public boolean getIsChecked()
	{
		return mIsChecked;
	}
	
	public String getkey01() {
		
		return this.key01;
	}
	
	public void setToggle()
	{
		if(mIsChecked)
		{
			mIsChecked = false;
		}
		else
		{
			mIsChecked = true;
		}
	}
	
	
	public void Move(int x, int y)
	{
		mX = x;
		mY = y;
	}
	
	/**
	 * Returns true only for a visible, enabled and able row when the point lies strictly inside
	 * its box. For example, with mX=0 and mWidth=100, x=0 and x=100 both miss.
	 */
	public boolean isSelected(int x, int y)
	{
		if( (mY+mY2 > mLimitTop) && (mY+mY2 < mLimitBottom) )
		{
			if(mIsDisabled)
			{
				return false;
			}
			
			if(!mIsAble)
			{
				return false;
			}
			
			if(x > mX && x < mX + mWidth &&
			   y > mY + mY2 && y < mY + mY2 + mHeight)
			{
				return true;
			}
		}
		
		
		return false;
	}
	
	/**
	 * Background priority is disabled, then selected, then checked, then standard. The mBitmap
	 * overlay is added whenever the row is checked, and the text goes on top.
	 */
	public void draw(Canvas canvas)
	{
		if(!mIsDraw)
		{
			return;
		}
		
		// Only the top edge is tested. With limits 71 and 498, mY+mY2=80 draws, while 71 or 498
		// skip the whole row.
		if( (mY+mY2 > mLimitTop) && (mY+mY2 < mLimitBottom) )
		{
			if(mIsDisabled)
			{
				if(mBitmap_disabled != null)
				{
					canvas.drawBitmap(mBitmap_disabled, mX, mY+mY2, null);
				}
				if(mIsChecked)
				{
					canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
				}
			}
			else
			{
				if(mIsSelected)
				{
					if(mBitmap_active != null)
					{
						canvas.drawBitmap(mBitmap_active, mX, mY+mY2, null);
					}
					if(mIsChecked)
					{
						canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
					}
				}
				else if(mIsChecked)
				{
					if(mBitmap_checked != null)
					{
						canvas.drawBitmap(mBitmap_checked, mX, mY+mY2, null);
					}
					if(mIsChecked)
					{
						canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
					}
				}
				else
				{
					if(mBitmap_std != null)
					{
						canvas.drawBitmap(mBitmap_std, mX, mY+mY2, null);
					}
					if(mIsChecked)
					{
						canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
					}
				}
				
			}
			
			// Columns sit at fixed offsets from mX: value01 at 78, value02 at 284 (80+135+15+54),
			// value03 at 469, value04 at 609, value05 at 747 and value06 at 882. All baselines are
			// 44 below the row top.
			if(mIsDisabled)
			{
				// Disabled rows use the _02 paints for the first column and the numbers. value02
				// keeps ListString03 in both states.
				canvas.drawText(value01, mX+80-2, mY+mY2+44, ResourceManager.ListString02);

				canvas.drawText(value02, mX+80+135+15+54, mY+mY2+44, ResourceManager.ListString03);
			
				canvas.drawText(value03, mX+80+270+125-6, mY+mY2+44, ResourceManager.ListNumber02);
					
				canvas.drawText(value04, mX+80+405+120+4, mY+mY2+44, ResourceManager.ListNumber02);
					
				canvas.drawText(value05, mX+80+540+120+7, mY+mY2+44, ResourceManager.ListNumber02);
					
				canvas.drawText(value06, mX+80+675+125+2, mY+mY2+44, ResourceManager.ListNumber02);
			}
			else
			{
				canvas.drawText(value01, mX+80-2, mY+mY2+44, ResourceManager.ListString01);

				canvas.drawText(value02, mX+80+135+15+54, mY+mY2+44, ResourceManager.ListString03);
			
				canvas.drawText(value03, mX+80+270+125-6, mY+mY2+44, ResourceManager.ListNumber01);
					
				canvas.drawText(value04, mX+80+405+120+4, mY+mY2+44, ResourceManager.ListNumber01);
					
				canvas.drawText(value05, mX+80+540+120+7, mY+mY2+44, ResourceManager.ListNumber01);
					
				canvas.drawText(value06, mX+80+675+125+2, mY+mY2+44, ResourceManager.ListNumber01);
			}

					
		}
				
	}
	
	public void destory()
	{
		
	}
	
}
