/*
 * Same flow as a title strip plus one message box, differing only in the two text keys shown.
 * Construction records the parent and process code, the first Update pushes a MessagePopup as hwnd
 * 1 onto MainData.Popup_List, and returnMessage removes the top entry and hands the answer to the
 * parent as mProc_code.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd1903 implements CommonPopup, ReturnWindow{
	public static Timer tmpTimer = new Timer();
	private Bitmap mBitmap;
	private boolean mIsDraw = false;
	ReturnWindow mParentWindow;
	int mProc_code = 0;
	String mShowTitle = "";
	/**
	 * Guards Update so the box is added once; it is set before the push and never cleared.
	 */
	boolean firstExec = false;
	public Cmd1903(ReturnWindow tmpParentWindow,int proc_code,String ShowTitle) {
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
			// The title is drawn over the frame bitmap at (290, 44) with the shared date paint.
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
			// Position 240, 125 with size 800 by 430; the texts come from the language table by
			// key.
			MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430,
					ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
					ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
					LanguageManager.getInstance().get("819010301"),
					LanguageManager.getInstance().get("819010302")));
		}
	}
	
	public void Destory() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true, so each touch counts as handled while nothing here reacts to it.
		return true;
	}

	@Override
	public void returnMessage(int hwnd, int binit) {
		if(hwnd == 1)
		{
			// Only answers 1 and 2 from hwnd 1 close the box; anything else keeps it open and
			// tells the parent nothing.
			if(binit == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				// The answer is passed through unchanged, tagged with the process code given at
				// construction.
				mParentWindow.returnMessage(mProc_code, 1);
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
