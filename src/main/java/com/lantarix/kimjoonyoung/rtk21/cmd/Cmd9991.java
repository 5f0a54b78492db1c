/*
 * Steps through three popups on ScenarioData.Popup_List: a scenario list, then a ruler list, then
 * a summary, and reports the result to the parent window. Each popup returns its answer with its
 * own hwnd (1, 2 or 3); answer 1 swaps the top popup for the next step, and answer 2 at any step
 * pops it and reports 2 to the parent. Only answer 1 from the summary, or from hwnd -1, reports 1.
 * Each step removes the top entry before adding or reporting, so at most one of these popups is on
 * the list at a time.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.RulerList03Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.ScenarioList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Summary02Popup;
import com.lantarix.kimjoonyoung.rtk21.scenario.ScenarioData;

import java.util.Timer;

public class Cmd9991 implements CommonPopup, ReturnWindow {
	public static Timer tmpTimer = new Timer();
	/**
	 * No bitmap is loaded and Draw is empty; the flag only gates Update.
	 */
	private boolean mIsDraw = false;
	ReturnWindow mParentWindow;
	int mProc_code = 0;
	String mShowTitle = "";
	boolean firstExec = false;

	public Cmd9991(ReturnWindow tmpParentWindow, int proc_code, String ShowTitle) {
		mParentWindow = tmpParentWindow;
		mProc_code = proc_code;
		mShowTitle = ShowTitle;
		mIsDraw = true;
	}

	@Override
	public void Draw(Canvas c) {
	}

	@Override
	public void Init() {
	}

	@Override
	public void Update(long elapsedTime) {
		if (!mIsDraw)
			return;

		// The first Update starts the chain; later calls do nothing because the flag is never
		// reset.
		if (!firstExec) {
			firstExec = true;
			ScenarioData.Popup_List
					.add(new ScenarioList01Popup(this,1, 155, 60, 970, 600,1,1,1));
		}
	}

	public void Destory() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public void returnMessage(int hwnd, int binit) {
		if (hwnd == 1) //ScenarioList01Popup
		{
			if (binit == 1)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				// The ruler list is given hwnd 2, so its answer comes back to the next branch
				// below.
				ScenarioData.Popup_List.add(new RulerList03Popup(this,2, 155, 60, 970, 600,1,1,1,LanguageManager.getInstance().get("807050101")));
				
			} else if (binit == 2)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		else if(hwnd == 2) //RulerList03Popup
		{
			if(binit == 1)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				// The summary gets hwnd 3; the empty-string prefix turns each looked-up text into
				// a string, so a null lookup would show as "null".
				ScenarioData.Popup_List.add(new Summary02Popup(this,3, 190, 50, 900,580, ""+LanguageManager.getInstance().get("50161"), ""+LanguageManager.getInstance().get("50162")));
				
			}
			else if (binit == 2)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		else if(hwnd == 3) //Summary02Popup
		{
			if(binit == 1)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				// Answer 1 after the summary is the only path through all three steps that reports
				// success.
				mParentWindow.returnMessage(mProc_code, 1);
				
			}
			else if (binit == 2)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		else if (hwnd == -1)
		{
			// Unlike the other branches, hwnd -1 passes the answer through unchanged: answer 1
			// gives returnMessage(proc_code, 1).
			if (binit == 1)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 1);
			} else if (binit == 2)
			{
				if (ScenarioData.Popup_List.size() > 0)
					ScenarioData.Popup_List.remove(ScenarioData.Popup_List.size() - 1);
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}

	}
}
