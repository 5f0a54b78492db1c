package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CityList02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList07Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

/**
 * Command screen that has the player pick a city, then pick generals unless that city is already
 * in City_Viewable, then confirm in a final general list. The parent receives 1 when done and 2
 * when cancelled.
 */
public class Cmd0901 implements CommonPopup, ReturnWindow {

	public static Timer tmpTimer = new Timer();
	// 출력에 사용될 이미지
	private Bitmap mBitmap = null;
	// 출력 여부
	private boolean mIsDraw = false;
	// 화면구분 프로그램코드
	int mProc_code = 0;
	// 화면구분 이름(날짜 표시용)
	String mShowTitle = "";

	// 다음 객체 실행 인정 여부 선언
	boolean firstExec = false;

	ReturnWindow mParentWindow = null;

	public Cmd0901(ReturnWindow parentWindow, int proc_code, String showTitle) {
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		mShowTitle = showTitle;
		// 배경 Frame 설정
		this.mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");

		mIsDraw = true;

	}

	@Override
	public void Init() {

	}

	@Override
	public void Draw(Canvas canvas) {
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

			// Pushed once from the first Update. Without firstExec, a new city list would be added
			// on every frame.
			MainData.Popup_List.add(new CityList02Popup(this, 1, 5, LanguageManager.getInstance().get("809010101")));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true; this screen does not react to touches itself.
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
		// Each step pops the top popup before adding the next one. Cancelling, or popupId -1 with
		// either choice, reports 2 to the parent. Only confirming step 3 reports 1.
		if (popupId == 1) {
			if (selectIndex == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// 이미 공개된 도시이면 무장 선택 없이 다음 단계로 진행
				if ((MainData.City_Viewable + ",").indexOf("," + MainData.City_Input01 + ",") != -1) {
					// Goes straight to the final general list, without showing the general selection list.
					MainData.Popup_List.add(new GenList07Popup(this, 3, 155, 60,
							970, 600, 0, 1, 2, LanguageManager.getInstance().get(
									"809010103")));
				} else {
					MainData.Popup_List.add(new GenList01Popup(this, 2, 155, 60,
							970, 600, 1, 1, 1, LanguageManager.getInstance()
									.get("809010102")));
				}

			} else if (selectIndex == 2) {

				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == 2) {
			if (selectIndex == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}

				// Only a city not yet in City_Viewable activates the chosen generals and is then
				// appended. For example, "0,3,7" with city 12 becomes "0,3,7,12", so a later pass
				// takes the shortcut at step 1.
				if ((MainData.City_Viewable + ",").indexOf("," + MainData.City_Input01 + ",") == -1) {
					DBHelper tempHelper = new DBHelper();
					// Sets ISACTIVE = 1 for every SN in General_List_Input01. An empty list
					// updates nothing.
					for (int i = MainData.General_List_Input01.size() - 1; i >= 0; i--) {
						String tempquery = "UPDATE T1_GENERAL_VAR SET ISACTIVE = 1 WHERE SN = " + MainData.General_List_Input01.get(i);
						tempHelper.execSQL(tempquery);
					}
					
					MainData.City_Viewable = MainData.City_Viewable + "," + MainData.City_Input01;
				}

				MainData.Popup_List.add(new GenList07Popup(this, 3, 155, 60,
						970, 600, 0, 1, 2, LanguageManager.getInstance().get(
								"809010103")));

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
				mParentWindow.returnMessage(mProc_code, 1);

			} else if (selectIndex == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				mParentWindow.returnMessage(mProc_code, 2);

			}

		} else if (popupId == -1) {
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
