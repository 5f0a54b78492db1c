/*
 * Shows a title strip and opens a two-text message box, then passes the box's answer up to the
 * parent window. The constructor stores the parent and its process code, the first Update pushes
 * the box onto the shared MainData.Popup_List as hwnd 1, and returnMessage pops the top entry and
 * reports the answer under mProc_code.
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

public class Cmd1902 implements CommonPopup, ReturnWindow{
	public static Timer tmpTimer = new Timer();
	private Bitmap mBitmap;
	/**
	 * Set true by the constructor and cleared nowhere in this class, so Draw and Update always get
	 * past their guards here.
	 */
	private boolean mIsDraw = false;
	ReturnWindow mParentWindow;
	int mProc_code = 0;
	String mShowTitle = "";
	/**
	 * Update can run many times; this flag makes the message box get pushed only once, and it is
	 * never reset.
	 */
	boolean firstExec = false;
	public Cmd1902(ReturnWindow tmpParentWindow,int proc_code,String ShowTitle) {
		mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
		mParentWindow = tmpParentWindow;
		mProc_code = proc_code;
		mShowTitle = ShowTitle;
		mIsDraw = true;
	}

	@Override
	public void Draw(Canvas c) {
		if(!mIsDraw)return;
			// The frame bitmap sits at x 155 on the top edge, with the title text drawn over it at
			// (290, 44).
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
			MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430,
					ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
					ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
					LanguageManager.getInstance().get("819010201"),
					LanguageManager.getInstance().get("819010202")));
		}	
	}

	public void Destory() {
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reports every touch as handled without acting on it.
		return true;
	}

	@Override
	public void returnMessage(int hwnd, int binit) {
		if(hwnd == 1)
		{
			// Answers other than 1 and 2, or any hwnd other than 1, are ignored and leave the box
			// on the list.
			if(binit == 1)
			{
				// The size check stops remove from throwing on an empty list; taking the last
				// entry assumes the message box is still on top.
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				// The parent gets this command's process code, not hwnd 1; with proc_code 7 and
				// answer 1 it receives returnMessage(7, 1).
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
