/*
 * Runs a three-step popup dialog for the selected region: a ruler list, a general list, then two
 * number pickers, first for gold and then for food. The constructor reads the region's GOLD and
 * FOOD from the language-specific city view and uses them as the pickers' upper bounds. Update
 * pushes the first popup once. After that, each popup answers through returnMessage with its id,
 * which removes the top of MainData.Popup_List and either pushes the next popup or reports to the
 * parent. The parent gets mProc_code with 1 only when the food step is confirmed, and with 2 on
 * any cancel or on id -1.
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
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.RulerList04Popup;

import java.util.Timer;

public class Cmd0704 implements CommonPopup, ReturnWindow {
	public static Timer tmpTimer = new Timer();

	private Bitmap mBitmap = ImageManager
			.loadBitmap("N_Main/Frame/date01.png");
	/**
	 * Gates Draw and Update. It is set only as the constructor's last step, so nothing is drawn or
	 * opened before the limits are filled.
	 */
	private boolean mIsDraw = false;
	/**
	 * Receives the dialog's outcome; mProc_code is the id handed back with it, so the parent can
	 * tell which command answered.
	 */
	ReturnWindow mParentWindow;
	int mProc_code = 0;
	String mShowTitle = "";

	DBHelper m_helper = new DBHelper();
	DBRsBuffer rs = new DBRsBuffer();

	int mGold = 0;
	/**
	 * The gold picker's range is 0 to the region's stored GOLD. For example, GOLD 500 gives
	 * 0..500. If no row is read, mGold stays 0 and the range is 0..0.
	 */
	int mGold_Bottom_Limit = 0;
	int mGold_Top_Limit = 0;

	int mFood = 0;
	int mFood_Bottom_Limit = 0;
	int mFood_Top_Limit = 0;
	
	/**
	 * Makes Update open the intro popup only on its first call after construction.
	 */
	boolean firstExec = false;

	public Cmd0704(ReturnWindow pWindow, int pProc_code, String pShowTitle) {
		mParentWindow = pWindow;
		mProc_code = pProc_code;
		mShowTitle = pShowTitle;

		// 금, 식량 정보 가져오는 부분
		if (rs != null) {
			// rs starts as a fresh buffer, so this query always runs. rs is then replaced by the
			// query's result, which the following checks test for null before use.
			rs = m_helper
					.query("SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_"
							+ GameControl.LANGUAGE_DB + " WHERE SN = "
							+ MainData.Sel_Region + " ORDER BY SN ASC");
		}

		if (rs != null) {
			rs.first();
		}

		if (rs != null) {
			// Gold and food change only when a row is read; otherwise both keep their initial 0.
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

		// Draws nothing until the constructor has finished.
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

		// Pushes the intro popup with id 1; its answer comes back as returnMessage(1, ret).
		if (firstExec == false) {
			firstExec = true;
			// 하고자 하는 이벤트 설명 팝업
			MainData.Popup_List.add(new RulerList04Popup(this, 1, 155, 60,
					970, 600, 1, 1, 1, LanguageManager.getInstance().get(
							"807010401")));
		}
	}

	public boolean onTouchEvent(MotionEvent event) {

		// Returns true for every event without looking at it.
		return true;
	}

	/**
	 * Advances the dialog by popup id. For each known id and an answer of 1 or 2, it first removes
	 * the last entry of MainData.Popup_List, the most recently pushed popup, before pushing the
	 * next one or reporting. An answer of 1 moves forward; 2 ends with result 2 to the parent. Any
	 * other id or ret changes nothing.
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
								"807010402")));
			} else if (ret == 2) {
				// 이벤트 메인 이동
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				mParentWindow.returnMessage(mProc_code, 2);
			}
		} else if (id == 2) {
			if (ret == 1) {
				// 금 선택 진행으로 진행
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// Gold picker with id 3, bounded by mGold_Bottom_Limit..mGold_Top_Limit as set in
				// the constructor.
				MainData.Popup_List.add(new NumberPopup(this, 3, 400, 110,
						500, 500, mGold_Bottom_Limit, mGold_Top_Limit, 0, 1,
						LanguageManager.getInstance().get("807010403")));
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

				// Food picker with id 4, bounded the same way by the region's FOOD. For example,
				// FOOD 300 allows 0..300.
				MainData.Popup_List.add(new NumberPopup(this, 4, 400, 110,
						500, 500, mFood_Bottom_Limit, mFood_Top_Limit, 0, 2,
						LanguageManager.getInstance().get("807010404")));

			} else if (ret == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				mParentWindow.returnMessage(mProc_code, 2);
			}
		} else if (id == 4) {
			if (ret == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// The only branch that reports success (1) to the parent: the food step was
				// confirmed.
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
