package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

/**
 * A command of the main screen as its siblings (Cmd10, Cmd15) run it: the title over the date
 * frame, and its popups one after another on MainData.Popup_List, step n with id n. Each answer
 * takes its popup off; a 1 opens the next step, or after the last one tells the parent
 * (procCode, 1); a 2 tells it (procCode, 2).
 */
public abstract class CmdStepChain implements CommonPopup, ReturnWindow {
	private final Bitmap mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
	final ReturnWindow mParentWindow;
	final int mProc_code;
	final String mShowTitle;
	private boolean firstExec = false;

	CmdStepChain(ReturnWindow parent, int procCode, String title) {
		mParentWindow = parent;
		mProc_code = procCode;
		mShowTitle = title;
	}

	/** The popup of step n (1 is the first), or null once the last step has answered 1; a first step of null gives the chain up. */
	abstract CommonPopup step(int n);

	/** A list of the selected city's generals where one is picked (gubun as in GenList01Popup). */
	CommonPopup generals(int id, int gubun, String messageKey) {
		return new GenList01Popup(this, id, 155, 60, 970, 600, 1, 1, gubun, LanguageManager.getInstance().get(messageKey));
	}

	/** A number from 1 to max, kept in MainData.Number_Input01. */
	CommonPopup number(int id, int max, String titleKey) {
		return new NumberPopup(this, id, 400, 110, 500, 500, 1, max, 0, 1, LanguageManager.getInstance().get(titleKey));
	}

	CommonPopup confirm(int id, String titleKey, String messageKey) {
		return new MessagePopup(this, id, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
				ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get(titleKey),
				LanguageManager.getInstance().get(messageKey));
	}

	/** A column of the selected city's row in T1_CITY_VAR. */
	static int city(String column) {
		DBRsBuffer rs = new DBHelper().query("SELECT " + column + " AS N FROM T1_CITY_VAR WHERE SN = ?",
				new String[] { "" + MainData.Sel_Region });
		return rs != null && rs.next() ? rs.getInt("N") : 0;
	}

	@Override
	public void Init() {
	}

	@Override
	public void Draw(Canvas canvas) {
		canvas.drawBitmap(mBitmap, 155, 0, null);
		canvas.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);
	}

	@Override
	public void Update(long gameTime) {
		if (!firstExec) {
			firstExec = true;
			CommonPopup first = step(1);
			if (first != null) MainData.Popup_List.add(first);
			else mParentWindow.returnMessage(mProc_code, 2);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/** id is the answering popup, on top; result 1 goes on, 2 goes back, other answers do nothing. */
	@Override
	public void returnMessage(int id, int result) {
		if (result != 1 && result != 2) {
			return;
		}
		if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
		CommonPopup next = id > 0 && result == 1 ? step(id + 1) : null;
		if (next != null) {
			MainData.Popup_List.add(next);
		} else {
			mParentWindow.returnMessage(mProc_code, id > 0 && result == 1 ? 1 : 2);
		}
	}
}
