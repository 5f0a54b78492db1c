/*
 * Runs a one-step command: the first Update pushes a single general list popup, and its answer is
 * passed straight to the parent. Confirming reports 1 with mProc_code. Cancelling, or a popup id
 * of -1, reports 2. In every handled case the answering popup is first removed from the top of
 * MainData.Popup_List, so no popup of this command stays on the list.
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
import com.lantarix.kimjoonyoung.rtk21.popup.GenList02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd0902 implements CommonPopup, ReturnWindow {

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

	public Cmd0902(ReturnWindow parentWindow, int proc_code, String showTitle) {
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
		if (!firstExec) {
			// 메세지 처리 실행
			firstExec = true;
			// The firstExec guard pushes this list only once. Its id 1 routes the answer to the
			// first branch of returnMessage.
			MainData.Popup_List.add(new GenList02Popup(this, 1, 155, 60, 970, 600, 0, 1, 1, LanguageManager.getInstance().get("809020101")));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch, leaving input handling to the popup on Popup_List.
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
		// With only one step, a confirm here completes the command, and the parent gets 1.
		if (popupId == 1) {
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
			// An id of -1 marks a cancelled popup, so either select value is reported to the
			// parent as 2.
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
