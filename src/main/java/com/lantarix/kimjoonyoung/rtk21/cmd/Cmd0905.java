/*
 * Shows a framed title and runs a city-list popup, then reports how it ended to the window that
 * created this command. The constructor loads the frame and turns drawing on. The first Update
 * appends a CityList03Popup with id 1 to the shared MainData.Popup_List, with this object as its
 * receiver. In returnMessage the top list entry is dropped and the parent gets mProc_code with 1
 * only for answer 1 from id 1, and with 2 for every other answer of 1 or 2 from id 1 or -1.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CityList03Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

public class Cmd0905 implements CommonPopup, ReturnWindow {
	
	public static java.util.Timer tmpTimer = new java.util.Timer();
	
	
	private Bitmap mBitmap = null;
	
	private boolean mIsDraw = false;
	
	/**
	 * Passed back unchanged as the first argument of every report to mParentWindow.
	 */
	int mProc_code = 0;
	
	String mShowTitle = "";
	
	
	
	
	boolean firstExec = false;
	
	ReturnWindow mParentWindow;
	
	public Cmd0905(ReturnWindow iParent, int proc_code, String showTitle)
	{
		mParentWindow = iParent;
		mProc_code = proc_code;
		mShowTitle = showTitle;

		mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");		
		mIsDraw = true;
		
	}
	
	public void Destory()
	{
		
	}
	
	@Override
	public void Draw(Canvas canvas) {
		if (mIsDraw == false) return;
		canvas.drawBitmap(mBitmap, 155, 0, null);		
		
		canvas.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is reported as handled without acting on it.
		return true;
	}

	@Override
	public void Update(long d) {
		if (mIsDraw == false) return;		
		
		// open the city list popup once, on the first update
		if (firstExec == false)
		{
		  // Set before the popup is built, so later Update calls skip this block and push no
		  // second popup.
		  firstExec = true;
		  
		 CityList03Popup newpop0 = new CityList03Popup(
	           this, 
		       1,
		       155,
		       60,
		       970,
		       600,
		       0,
		       1,
		       2,
		       LanguageManager.getInstance().get("809050101"));		  
	       
	      MainData.Popup_List.add(newpop0);   
		  
		}
		
	}

	@Override
	public void Init() {
	
		
	}

	// iResult is the id of the answering popup, iResult2 its result
	@Override
	public void returnMessage(int iResult, int iResult2) {
		
		if (iResult == 1)
		{
			if (iResult2 == 1)
			{
				// The size check keeps remove from being called with index -1 on an empty list.
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 1);
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
				
			}
		}

		else if (iResult == -1)
		{
			if (iResult2 == 1)
			{
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		
		
		
	}
}
