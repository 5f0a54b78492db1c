/*
 * Runs a three-step popup dialog for the selected region: a ruler list, a general list, then a
 * confirmation message box. The constructor reads the region's GOLD and FOOD from the
 * language-specific city view and keeps them as top limits over a floor of 0. Update pushes the
 * first popup once. Each popup calls returnMessage with its id, and that call removes the top of
 * MainData.Popup_List before pushing the next step or reporting to the parent. The parent gets
 * mProc_code with 1 only when the message box is confirmed, and with 2 on every cancel and on id
 * -1.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.RulerList04Popup;

import java.util.Timer;

public class Cmd0706 implements CommonPopup, ReturnWindow {
	public static Timer tmpTimer = new Timer();

	private Bitmap mBitmap = ImageManager
			.loadBitmap("N_Main/Frame/date01.png");
	/**
	 * Keeps Draw and Update idle until the constructor sets it at its end.
	 */
	private boolean mIsDraw = false;
	ReturnWindow mParentWindow;
	/**
	 * Passed back to mParentWindow with each result to identify this command.
	 */
	int mProc_code = 0;
	String mShowTitle = "";

	DBHelper m_helper = new DBHelper();
	/**
	 * Starts non-null, so the query below always runs and replaces it with its result.
	 */
	DBRsBuffer rs = new DBRsBuffer();

	int mGold = 0;
	int mGold_Bottom_Limit = 0;
	int mGold_Top_Limit = 0;

	int mFood = 0;
	/**
	 * For example, a stored FOOD of 300 gives a food range of 0..300. If no row is read, mFood
	 * stays 0 and the range is 0..0.
	 */
	int mFood_Bottom_Limit = 0;
	int mFood_Top_Limit = 0;
	
	/**
	 * Set on the first Update call so the intro popup is pushed once.
	 */
	boolean firstExec = false;

	public Cmd0706(ReturnWindow pWindow, int pProc_code, String pShowTitle) {
		mParentWindow = pWindow;
		mProc_code = pProc_code;
		mShowTitle = pShowTitle;

		// 금, 식량 정보 가져오는 부분
		if (rs != null) {
			rs = m_helper
					.query("SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_"
							+ GameControl.LANGUAGE_DB + " WHERE SN = "
							+ MainData.Sel_Region + " ORDER BY SN ASC");
		}

		if (rs != null) {
			rs.first();
		}

		if (rs != null) {
			// Gold and food are read only if a row is present; otherwise they keep 0.
			if (rs.next() == true) {
				mGold = rs.getInt("GOLD");
				mFood = rs.getInt("FOOD");
			}
		}

		mGold_Bottom_Limit = 0;
		mGold_Top_Limit = mGold;

		mFood_Bottom_Limit = 0;
		mFood_Top_Limit = mFood;

		mIsDraw = true;
	}

	public void Init() {

	}

	public void Destory() {

	}

	public void Draw(Canvas g) {

		if (mIsDraw == false) {
			return;
		}

		/** 프레임 이미지 **/
		g.drawBitmap(mBitmap, 155, 00, null);

		/** 메인 타이틀 **/
		g.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);

	}

	public void Update(long elapsedTime) {
		if (mIsDraw == false)
			return;

		// The intro popup gets id 1; its answer is handled as returnMessage(1, ret).
		if (firstExec == false) {
			firstExec = true;
			// 하고자 하는 이벤트 설명 팝업
			MainData.Popup_List.add(new RulerList04Popup(this, 1, 155, 60,
					970, 600, 1, 1, 1, LanguageManager.getInstance().get(
							"807010601")));
		}
	}

	public boolean onTouchEvent(MotionEvent event) {

		// Returns true for every event, doing nothing with it.
		return true;
	}

	/**
	 * Advances the dialog by popup id. For a known id with ret 1 or 2, the last popup on
	 * MainData.Popup_List is removed first. An answer of 1 goes forward; 2 ends with result 2 to
	 * the parent. Other values change nothing.
	 */
	public void returnMessage(int id, int ret) {
		if (id == 1) {
			if (ret == 1) {
				// 따른 선택 진행
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				MainData.Popup_List.add(new GenList01Popup(this, 2, 155, 60,
						970, 600, 1, 1, 1, LanguageManager.getInstance().get(
								"807010602")));
			} else if (ret == 2) {
				// 이벤트 메인 이동
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				mParentWindow.returnMessage(mProc_code, 2);
			}
		} else if (id == 2) {
			if (ret == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// Confirmation box with id 3, built from the shared message-box images and two
				// text entries.
				MainData.Popup_List.add(new MessagePopup(this, 3, 240, 125,
						800, 430, ImageManager
								.loadBitmap("N_Popup/MessageBox_01/Base.png"),
						ImageManager
								.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
						LanguageManager.getInstance().get("807010603"),
						LanguageManager.getInstance().get("807010604")));
			} else if (ret == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);
			}
		} else if (id == 3) {
			if (ret == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// The only branch that reports success (1): confirmation given.
				mParentWindow.returnMessage(mProc_code, 1);

			} else if (ret == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				mParentWindow.returnMessage(mProc_code, 2);
			}
		} else if (id == -1) {
			if (ret == 1) {
				// yes
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);
			} else if (ret == 2) {
				// no
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}

	}

}
