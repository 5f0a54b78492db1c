/*
 * Represents one scrollable list row that keeps a position, nine strings and a key, tests touches
 * against its bounds and paints itself. The constructor loads five background images that every
 * instance shares. It also renders the row's text once into two bitmaps, one for the disabled look
 * and one for the enabled look, so draw only blits images. Callers scroll the row through mY2,
 * change its checked state, and must call change_Data after editing value fields before new text
 * appears on screen.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton11 {
	public int mNum;
	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;
	
	/**
	 * mIsDraw hides the row completely, while mIsAble only blocks hit tests. mIsDisabled blocks
	 * hit tests and also switches the row to the disabled background and text.
	 */
	private boolean mIsDraw = true;
	private boolean mIsAble = true;
	private boolean mIsSelected = false;
	private boolean mIsChecked = false;
	private boolean mIsDisabled = false;

	/**
	 * Vertical scroll offset added to mY in both draw and isSelected. The row is shown and
	 * touchable only while mY+mY2 lies strictly between mLimitTop and mLimitBottom.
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
	public String value08 = "";
	public String key01 = "";
	
	
	/**
	 * These fields are static, so every ListButton11 shares the same images. The null checks in
	 * the constructor load each image only during the first construction.
	 */
	private static Bitmap mBitmap_std;
	private static Bitmap mBitmap_active;
	private static Bitmap mBitmap_checked;
	private static Bitmap mBitmap_disabled;
	private static Bitmap mBitmap;
	
	public int mPointerId;
	
	/**
	 * Per-row prerendered text: _01 is drawn while the row is disabled and _02 otherwise.
	 */
	private Bitmap mBitmap_txt_01;
	private Bitmap mBitmap_txt_02;
	
	public ListButton11(
			int num, int x, int y,
			int width, int height, 
			int limit_top, int limit_bottom, 
			String v01, String v02, String v03,	String v04, String v05,
			String v06, String v07, String v08,
			String k01, String main_flag)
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
		value08 = v08;
		
		key01 = k01;
		
	
		// Any main_flag other than "1", including null, leaves the row enabled, because equals is
		// called on the literal.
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
		
		// Both text images are made at the row's width and height, so draw can blit whichever one
		// matches mIsDisabled. value08 is not passed to either.
		mBitmap_txt_01 = createImg_01(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
		mBitmap_txt_02 = createImg_02(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);

		mPointerId = -1;
	}
	
	/**
	 * Text positions are relative to the new bitmap's top-left corner, so draw places the whole
	 * image at the row origin. This variant uses the paints shown for a disabled row. value07 sits
	 * at x 333, left of value02 to value06.
	 */
	public static Bitmap createImg_01(int w, int h, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		Bitmap bitmap = null;
		Canvas canvas = null;
		
	    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    canvas = new Canvas(bitmap);
	    
	    canvas.drawText(a1, 80, 43, ResourceManager.ListString02);
		canvas.drawText(a7, 333, 41, ResourceManager.ListNumber05);
		canvas.drawText(a2, 453, 42, ResourceManager.ListNumber02);
		canvas.drawText(a3, 543, 42, ResourceManager.ListNumber02);
		canvas.drawText(a4, 633, 42, ResourceManager.ListNumber02);
		
		canvas.drawText(a5, 758, 42, ResourceManager.ListNumber02);
		canvas.drawText(a6, 875, 42, ResourceManager.ListNumber02);
	    
	    return bitmap;
	}
	
	/**
	 * Same layout as createImg_01, but with the enabled-state paints ListString01, ListNumber04
	 * and ListNumber01.
	 */
	public static Bitmap createImg_02(int w, int h, String a1, String a2, String a3, String a4, String a5, String a6, String a7)
	{
		Bitmap bitmap = null;
		Canvas canvas = null;
		
	    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    canvas = new Canvas(bitmap);
	    
	    canvas.drawText(a1, 80, 43, ResourceManager.ListString01);
		canvas.drawText(a7, 333, 41, ResourceManager.ListNumber04);
		canvas.drawText(a2, 453, 42, ResourceManager.ListNumber01);
		canvas.drawText(a3, 543, 42, ResourceManager.ListNumber01);
		canvas.drawText(a4, 633, 42, ResourceManager.ListNumber01);
		
		canvas.drawText(a5, 758, 42, ResourceManager.ListNumber01);
		canvas.drawText(a6, 875, 42, ResourceManager.ListNumber01);
	    
	    return bitmap;
	}
	
	/**
	 * Rebuilds both text images from the current value fields. Edits to value01 through value07
	 * stay invisible until this runs.
	 */
	public void change_Data()
	{
		mBitmap_txt_01 = createImg_01(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
		mBitmap_txt_02 = createImg_02(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
		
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
	 * Hit test for a touch point in the same coordinates used for drawing. The row must be inside
	 * the visible band, not disabled and able. The bounds are strict, so with mX=0 and mWidth=100,
	 * x=50 hits but x=0 and x=100 miss.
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
	 * Picks one background in the order disabled, selected, checked, standard. It overlays mBitmap
	 * when the row is checked, then draws the matching text image, all at (mX, mY+mY2).
	 */
	public void draw(Canvas canvas)
	{
		if(!mIsDraw)
		{
			return;
		}
		
		// Only the row's top edge is tested. With limits 71 and 498, mY=60 and mY2=20 give 80, so
		// the row draws; mY2=11 gives 71, so it is skipped. A row whose top is just under 498
		// still draws in full.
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
			
			
			
			// The text image follows mIsDisabled, matching the paint set chosen when the images
			// were built.
			if(mIsDisabled)
			{
				canvas.drawBitmap(mBitmap_txt_01, mX, mY+mY2, null);
			}
			else
			{
				canvas.drawBitmap(mBitmap_txt_02, mX, mY+mY2, null);
			}
					
		}
				
	}
	
	public void destory()
	{
		
	}
}
