/*
 * Shows a title strip and opens a treasure list, then reports the outcome to the parent window.
 * The first Update pushes a TreasureList01Popup as hwnd 1 onto MainData.Popup_List; returnMessage
 * takes answers from hwnd 1 or hwnd -1, pops the top entry and calls the parent with mProc_code.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.TreasureList01Popup;

import java.util.Timer;

public class Cmd1907 implements CommonPopup, ReturnWindow{
	public static Timer tmpTimer = new Timer();
	private Bitmap mBitmap;
	private boolean mIsDraw = false;
	ReturnWindow mParentWindow;
	int mProc_code = 0;
	String mShowTitle = "";
	/**
	 * Makes the list get pushed on the first Update only, however often Update is called
	 * afterwards.
	 */
	boolean firstExec = false;
	public Cmd1907(ReturnWindow tmpParentWindow,int proc_code,String ShowTitle) {
		mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
		mParentWindow = tmpParentWindow;
		mProc_code = proc_code;
		mShowTitle = ShowTitle;
		mIsDraw = true;
	}

	@Override
	public void Draw(Canvas c) {
		if(!mIsDraw)return;
			c.drawBitmap(mBitmap, 155, 0, null);
			c.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);
	}

	@Override
	public void Init() {
	}

	@Override
	public void Update(long elapsedTime) {
		if(!mIsDraw)return;

		if(!firstExec)
		{
			firstExec = true;
			// Fills most of the screen from (155, 60) at 970 by 600.
			MainData.Popup_List.add(new TreasureList01Popup(this, 1, 155, 60, 970, 600,0,1,1));
		}
	
	}
	
	public void Destory() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is reported as handled and otherwise ignored.
		return true;
	}

	@Override
	public void returnMessage(int hwnd, int binit) {
		// From the list, answers 1 and 2 are passed on unchanged after the top entry is popped.
		if(hwnd == 1)//TreasureList01Popup
		{
			if(binit == 1)
			{
				// Popping the last entry assumes the treasure list is still the top popup; the
				// size check avoids an exception on an empty list.
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 1);
			}
			else if(binit == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		else if(hwnd == -1)
		{
			if(binit == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
			else if(binit == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
	}
}
