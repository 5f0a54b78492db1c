/*
 * Runs a multi-step command as a chain of popups for the city in MainData.Sel_Region. The
 * constructor reads that city's GOLD and FOOD and sets the gold bounds. The first Update pushes a
 * city list, and each returnMessage step then replaces the top popup with the next one: city list
 * (id 1), general list (id 2), gold amount (id 3), general list (id 4). MainData.Popup_List works
 * as a stack shared with the popups themselves. Confirming at id 4 reports 1 to the parent with
 * mProc_code, while any cancel reports 2.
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
import com.lantarix.kimjoonyoung.rtk21.popup.CityList02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList11Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList12Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd0805 implements CommonPopup, ReturnWindow {

	public static Timer tmpTimer = new Timer();
	// 출력에 사용될 이미지
	private Bitmap mBitmap = null;
	// 출력 여부
	private boolean mIsDraw = false;
	// 화면구분 프로그램코드
	int mProc_code = 0;
	// 화면구분 이름(날짜 표시용)
	String mShowTitle = "";

	// 실제 UI application layer 전용 변수 선언
	DBHelper m_helper = new DBHelper();
	DBRsBuffer rs = new DBRsBuffer();
	
	// 실제 UI 객체 선언
	int mGold = 0;
	/**
	 * Passed to the NumberPopup at step 3 as its lower and upper bounds, so the player can only
	 * pick a gold amount inside this range.
	 */
	int mGold_Bottom_Limit = 0;
	int mGold_Top_Limit = 0;
	int mFood = 0;
	int mFood_Bottom_Limit = 0;
	int mFood_Top_Limit = 0;
	// 다음 객체 실행 인정 여부 선언
	boolean firstExec = false;

	/**
	 * Receives the single final result of this command: 1 when the chain completes, 2 when it is
	 * cancelled.
	 */
	ReturnWindow mParentWindow = null;

	public Cmd0805(ReturnWindow parentWindow, int proc_code, String showTitle) {
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		mShowTitle = showTitle;
		// 배경 Frame 설정
		this.mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
		
		// system data를 Loading
		// "내 영지" 설정
		String query = "SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + " ORDER BY SN ASC";
		// Filters on MainData.Sel_Region, so the result holds at most the rows of the one selected
		// city.
		rs = m_helper.query(query);
		if (rs != null)	rs.first();
		
		// If the query returns null or no row, mGold and mFood keep their initial 0, and both top
		// limits below follow that value.
		if (rs != null && rs.next()) {
			mGold = rs.getInt("GOLD");
			mFood = rs.getInt("FOOD");
		}

		// The gold range runs from 1 up to the city's gold, capped at 100. For example, 250 gold
		// gives 1..100 and 40 gold gives 1..40.
		mGold_Bottom_Limit = 1;
		mGold_Top_Limit = mGold;
		mFood_Bottom_Limit = 0;
		mFood_Top_Limit = mFood;
			
		if (mGold >= 100) {
			mGold_Top_Limit = 100;
		}

		mIsDraw = true;
	}

	@Override
	public void Init() {

	}

	@Override
	public void Draw(Canvas canvas) {
		// Draw and Update do nothing until the constructor has finished loading and set mIsDraw.
		if (!mIsDraw)
			return;
		// 실제 그리는 부분
		canvas.drawBitmap(mBitmap, 155, 0, null);

		// 폰트 적용(프로그램 실행 화면)
		canvas.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);

	}

	@Override
	public void Update(long elapsedTime) {
		// 실행 여부가 판단이 안되면 패스함
		if (!mIsDraw)
			return;
		
		// 메세지 리스트 처리는 update()에서 처리하는 것으로 사용하도록 해야 함
		if (!firstExec) {
			// 메세지 처리 실행
			firstExec = true;
			
			// The firstExec guard pushes this city list only on the first Update. Its id 1 is what
			// routes its answer back into the first branch of returnMessage.
			MainData.Popup_List.add(new CityList02Popup(this, 1, 6, LanguageManager.getInstance().get("808010501")));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch, so input goes only to the popups in Popup_List and
		// not to this screen.
		return true;
	}

	public void Destory() {
	}

	/*********************************************
	 * Callback function 처리 구문
	 * popupId : Caller popup 구분 번호 (-1 : 취소)
	 * selectIndex : 1 확인, 2 취소
	 *********************************************/
	@Override
	public void returnMessage(int popupId, int selectIndex) {

		// popupId names the step that answered, and each confirm pushes the popup for the next
		// step with the next id.
		if (popupId == 1) {
			if (selectIndex == 1) {
				if (MainData.Popup_List.size() > 0) {
					// Removes the popup that just answered from the top of the stack before
					// pushing the next one, so only one popup of this chain is on the list at a
					// time.
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				MainData.Popup_List.add(new GenList12Popup(this, 2, 155,
						60, 970, 600, 1, 1, 2, LanguageManager.getInstance()
								.get("808010502")));

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				// Cancelling at any step ends the whole command, and the parent gets code 2 with
				// this screen's mProc_code.
				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == 2) {
			if (selectIndex == 1) {

				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// The amount chooser is bounded by mGold_Bottom_Limit and mGold_Top_Limit from the
				// constructor.
				MainData.Popup_List.add(new NumberPopup(this, 3, 400, 110, 500,
						500, mGold_Bottom_Limit, mGold_Top_Limit, 0, 1,
						LanguageManager.getInstance().get("808010503")));

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == 3) {
			if (selectIndex == 1) {

				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				MainData.Popup_List.add(new GenList11Popup(this, 4, 155, 60,
						970, 600, 1, 1, 1, LanguageManager.getInstance().get(
								"808010504")));

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == 4) {
			if (selectIndex == 1) {

				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				// This is the only path that reports success (1) to the parent, reached only after
				// all four steps are confirmed.
				mParentWindow.returnMessage(mProc_code, 1);

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == -1) {
			// An id of -1 means the popup was cancelled, so both select values report 2 to the
			// parent.
			if (selectIndex == 1) {

				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			}

		}
	}
}
