/*
 * Shows a full-screen list popup of rulers and lets the player check rows and then confirm or
 * cancel. The rows come from V1_ALLY entries whose RULER_SN_01 is MainData.Ruler, and the result
 * goes back to the parent ReturnWindow. The constructor builds every widget and the ListButton10
 * rows. After that, Update advances the prompt animation, Draw renders, and onTouchEvent routes
 * input. Each widget stores the id of the finger that pressed it on down, and later events act
 * only on widgets whose stored id matches. Scrolling runs through startControl, moveControl and
 * stopControl, which share first_y, isListDrag and the scroll fields, and all button handlers
 * share a click lock that the static timer clears.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton10;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RulerList07Popup implements CommonPopup, ReturnWindow {
	/**
	 * Static, so every instance shares this one Timer and its thread; its only tasks are the ones
	 * that clear mButton_limit after a click.
	 */
	public static Timer tmpTimer = new Timer();
	
	/**
	 * Stays false until the constructor has built all widgets and rows; Draw and Update return
	 * early while it is false.
	 */
	private boolean mIsDraw = false;

	Bitmap mBitmap3; // 팝업 바탕.

	// 기본 생성자.
	public RulerList07Popup(ReturnWindow p_class, int proc_code, int x, int y, int width, int height , int mMincnt , int mMaxcnt , int mGubun , String msg) {
		// Builds everything at the given origin (x, y) and size, and all widgets are placed by
		// offsets from mX and mY. mMincnt and mMaxcnt bound how many checked rows confirm accepts,
		// and an mMaxcnt of 1 switches the list to single selection. msg is the line drawn under
		// the list, and mGubun is only stored.
		mBitmap3 = ImageManager.getBG();

		// 부모창 가져옴
		mParentWindow = p_class;
		mProc_code = proc_code;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;

		// The base and the blank strip are drawn directly in Draw rather than through a button.
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		this.mGubun = mGubun;
		this.mMinCnt = mMincnt;
		this.mMaxCnt = mMaxcnt;
		Str_Message = msg;
		// Shown instead of the list when the query returns no rows; the field's default text is
		// always replaced here.
		Str_Message_NA = LanguageManager.getInstance().get("89944");

		// Spans the whole 1280x720 fixed screen, so a tap outside the popup can be detected and
		// turned into a cancel.
		mPanel0000 = new MenuButton(1, 0, 0, 1280, 720, null, null, null); // 배경
		// Popup rectangle; a touch inside it sets NonFull, which stops the full-screen panel from
		// cancelling.
		mPanel0001 = new MenuButton(2, mX, mY, mWidth, mHeight, null, null, null); // 팝업 배경

		// Confirm and cancel sit side by side at x offsets 265 and 475, 437 px below the popup
		// top.
		mButton01 = new CommonButton(1, mX + 265, mY + 465 - 28, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9001") , 0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX + 475, mY + 465 - 28, 180, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("9002") , 0,0,
				ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png"));

		// 예,아니오를 반드시 추가할것
		mButton01.setIsDisable(true);
		mButton02.setIsDisable(false);

		// Hit area for the list: 20 px in and 75 px down, 900 px wide and six 60 px rows tall, so
		// any touch on the visible rows can start a drag.
		mButton03 = new MenuButton(3, mX + rowLeft, mY + rowTop, rowWidth, rowHeight * rowSize, null, null, null);
		mButton04 = new MenuButton(4, mX + 0, mY + 0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 = new MenuButton(5, mX + 0, mY + 437 - 2, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		// Scrollbar track placed just right of the rows, at x offset 20 + 900 + 4 = 924; Draw
		// paints the thumb over it.
		mButton06 = new MenuButton(6, mX + rowLeft + rowWidth + 4, mY + rowTop + 1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);
		// Header cells are laid out by summing widths and gaps: x offsets 28, 86, 86+2+341+2 =
		// 431, 431+160+1 = 592 and 753. Changing one width shifts every header after it.
		mButton11 = new CommonButton(11, mX + 28, mY + 23, 54,49, 0, 0, null, null, null, null, 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"),null);
		mButton12 = new CommonButton(12, mX + 86, mY + 23, 341,49, 165, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89927") , 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_Q_02.png"),null);
		mButton13 = new CommonButton(13, mX + 86 + 2 + 341 + 2, mY + 23, 160,49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89928"), 0 , 0 ,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),null);
		mButton14 = new CommonButton(14, mX + 86 + 2 + 341 + 2 + 160 + 1, mY + 23, 160,49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89929"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),null);
		mButton15 = new CommonButton(15, mX + 86 + 2 + 341 + 2 + 160 + 2 + 160, mY + 23, 160,49, 78, 38, ResourceManager.ListColumn01, ResourceManager.ListColumn02, null, LanguageManager.getInstance().get("89930"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_01.png"),ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_E_02.png"),null);

		// Looping sprite drawn beside the message line at the bottom of the popup; Update advances
		// its frames.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 50 - 7, mY + 565-19);
		prompt_SkillEffect.isLooped = true;

		Button_List.clear();

		m_helper = new DBHelper();
		// Selects the V1_ALLY rows whose RULER_SN_01 is the current ruler and excludes the current
		// ruler itself. It joins each partner's name and colour from the ruler table for
		// GameControl.LANGUAGE_DB and orders by ruler SN, so the row order is stable.
		rs = m_helper.query("SELECT A.NAME AS NAME, A.COLOR AS COLOR, B.SN AS SN, B.RULER_SN_01 AS RULER_SN_01, B.RULER_SN_02 AS RULER_SN_02, B.GOOD_VALUE AS GOOD_VALUE, B.BAD_VALUE AS BAD_VALUE, B.STATUS AS STATUS FROM V1_RULER_"+GameControl.LANGUAGE_DB+" A, V1_ALLY B WHERE A.SN=B.RULER_SN_02 AND A.SN NOT IN ("+MainData.Ruler+") AND B.RULER_SN_01 = "+MainData.Ruler+" ORDER BY A.SN ASC");

		// Row index, incremented for every result row. Row k starts at mY + 75 + 60k, for example
		// the fourth row (k = 3) at mY + 255, so the list can run past the six visible slots.
		int kkk = 0;

		while (rs != null && rs.next()) {
			// Both branches build the same row except for the status column. STATUS 1 shows the
			// text of language key 89930, which is also the fifth column header, and any other
			// value shows "-". The two bounds after the size are mY + 15 and mY + 435: one row
			// above the list top and the bottom of the sixth row.
			if (rs.getInt("STATUS") == 1)
				Button_List.add(new ListButton10(kkk, mX + rowLeft, mY + rowTop + rowHeight * kkk, rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + rowHeight * rowSize, rs.getString("NAME") + "", rs.getString("GOOD_VALUE") + "","" + rs.getString("BAD_VALUE") + "", "" + LanguageManager.getInstance().get("89930"), "0", "0", rs.getString("RULER_SN_02") + "", rs.getString("COLOR") + "", "0"));
			else
				Button_List.add(new ListButton10(kkk, mX + rowLeft, mY + rowTop + rowHeight * kkk, rowWidth, rowHeight, mY + rowTop - rowHeight, mY + rowTop + rowHeight * rowSize, rs.getString("NAME") + "", rs.getString("GOOD_VALUE") + "","" + rs.getString("BAD_VALUE") + "", "-", "0", "0", rs.getString("RULER_SN_02") + "", rs.getString("COLOR") + "", "0"));
			
			kkk++;
		}
		
		// List Size 구하기
		float getted_height = rowSize / (float) Button_List.size();
		// ScrollbarSize 셋팅하기
		if (getted_height * scrollHeight >= scrollHeight)
			scrollSize = 0;
		else
			scrollSize = (rowSize / (float) Button_List.size()) * scrollHeight;
		// scrollSize, computed just above, is the thumb length. It is zero when all rows fit (size
		// at most 6); otherwise it is 6/size of the 313 px track, so 12 rows give 0.5 * 313 =
		// 156.5. With no rows the float division yields Infinity, which also selects zero instead
		// of throwing.
		ScrollBarColor = false;
		mIsDraw = true;
	}

	/**
	 * Does nothing; all setup happens in the constructor.
	 */
	@Override
	public void Init() {

	}

	public int mX, mY; // 좌표값
	public int mWidth, mHeight; // 넓이 높이 값

	private Bitmap mBitmap;
	private Bitmap mBitmap_blank;

	MenuButton mPanel0000; // 팝업 전체화면 영역.
	MenuButton mPanel0001; // 팝업 영역.

	CommonButton mButton01;
	CommonButton mButton02;

	MenuButton mButton03; // 리스트 영역
	MenuButton mButton04; // 리스트 탑
	MenuButton mButton05; // 버튼 베이스
	MenuButton mButton06; // 리스트 스크롤바
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;

	/**
	 * Only mX and mY change. Widgets and rows created in the constructor keep their positions,
	 * while Draw's bitmaps, scrollbar and text follow the new origin.
	 */
	public void Move(int UpperLeft_X, int UpperLeft_Y) {
		mX = UpperLeft_X;
		mY = UpperLeft_Y;
	}

	@Override
	public void Draw(Canvas g) {
		if (!mIsDraw) return;
		
		// Draw renders nothing for the first five calls (tmp_delay_Limit) and only counts.
		// onTouchEvent ignores input until this count is reached, so input takes effect only once
		// the popup is visible.
		if (tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
		} else {
			// 전체 화면에 어둡운 패널을 추가한다.
			g.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

			// 팝업 배경을 그려준다.
			g.drawBitmap(mBitmap, mX, mY, null);
			// The blank strip starts one row above the list top, the same upper bound each row was
			// given.
			g.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);

			// 리스트 그려준다.
			for (ListButton10 this_Button : Button_List) {
				this_Button.draw(g);
			}

			// 리스트 그릴떄 필요 UI
			mButton04.draw(g);
			// The top and bottom frame pieces are drawn after the rows, so they paint over rows
			// scrolled beyond the visible slots.
			mButton05.draw(g);

			// 확인 취소를 그려준다.
			mButton01.draw(g);
			mButton02.draw(g);

			// 리스트 스크롤바 배경
			mButton06.draw(g);

			// 스크롤바
			if (ScrollBarColor && isListDrag) {
				// ScrollBar04 and ScrollBar06 are used only while a drag has pushed the thumb
				// against either end of the track (ScrollBarColor); otherwise ScrollBar03 and
				// ScrollBar05 are used. The thumb spans x from mX + 927 to mX + 946 and starts at
				// y = mY + 101 + scrollPos.
				g.drawRect((mX + rowWidth) + 27, (mY + rowTop + 26) + (int) scrollPos, (mX + rowWidth) + 46, (mY + rowTop + 26) + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar04);
				g.drawRect((mX + rowWidth) + 27, (mY + rowTop + 26) + (int) scrollPos, (mX + rowWidth) + 46, (mY + rowTop + 26) + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar06);
			} else {
				g.drawRect((mX + rowWidth) + 27, (mY + rowTop + 26) + (int) scrollPos, (mX + rowWidth) + 46, (mY + rowTop + 26) + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar03);
				g.drawRect((mX + rowWidth) + 27, (mY + rowTop + 26) + (int) scrollPos, (mX + rowWidth) + 46, (mY + rowTop + 26) + (int) scrollSize + (int) scrollPos, ResourceManager.ScrollBar05);
			}

			mButton11.draw(g);
			mButton12.draw(g);
			mButton13.draw(g);
			mButton14.draw(g);
			mButton15.draw(g);

			g.drawText("" + Str_Message, mX + mWidth / 2 - 20, mY + 565, ResourceManager.MenuString11);

			// With no rows, the not-available text is drawn over the empty list area.
			if (Button_List.size() == 0)
				g.drawText("" + Str_Message_NA, mX + mWidth / 2 - 20, mY + 125, ResourceManager.MenuString11);

			prompt_SkillEffect.Draw(g);
		}
	}

	/**
	 * Empty; nothing here releases the bitmaps or the database helper.
	 */
	public void Destory() {
	}

	@Override
	public void Update(long gameTime) {
		// Only the prompt animation depends on game time; scrolling and selection change only in
		// onTouchEvent.
		if (!mIsDraw) return;
		prompt_SkillEffect.Update(gameTime);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Input is consumed without effect until Draw has counted up to tmp_delay_Limit.
		if (tmp_delay_inc < tmp_delay_Limit){
			return true;
		}

		// 멀티터치 처리
		int action = ev.getAction();
		// The mask keeps only the event type; for pointer events, the finger's index sits in the
		// bits extracted below.
		int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_POINTER_UP: {
			// A finger lifting while others stay down. This branch repeats the ACTION_UP handling
			// with that finger's index, so a widget pressed by the first finger still reacts if
			// that finger lifts before another.
			int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = ev.getPointerId(pointerIndex);
			float normalizedX = Utils.toFixedX((int) ev.getX(pointerIndex));
			float normalizedY = Utils.toFixedY((int) ev.getY(pointerIndex));

			// 팝업 영역
			if (mPanel0001.isSelected((int) normalizedX, (int) normalizedY)) {
				// Set if the finger lifts inside the popup and never cleared here. Combined with
				// the value set at ACTION_DOWN, it allows the outside-tap cancel only when both
				// the down and the up fell outside the popup.
				NonFull = true;
			}

			// 버튼 관련된 처리. ActionUP과 동일해야 함.
			if (mPanel0000.mPointerId == mPointerId) {
				// The owner is cleared before the check, so one outside tap triggers cancel at
				// most once.
				mPanel0000.mPointerId = -1;
				if (mPanel0000.isSelected((int) normalizedX, (int) normalizedY) && NonFull == false) {
					mButton02_DOWN((int) normalizedX, (int) normalizedY);
				}
			}
			if (mButton01.mPointerId == mPointerId) {
				if (mButton01.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton01_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

			if (mButton02.mPointerId == mPointerId) {
				if (mButton02.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton02_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}

			// Ends any list drag this finger started, committing or snapping the scroll before the
			// rows are examined.
			if (mButton03.mPointerId == mPointerId) {
				stopControl((int) normalizedX, (int) normalizedY);
				mButton03.mPointerId = -1;
			}

			// okIsChecked marks a real tap on a row: this finger pressed the row, is still on it,
			// and no drag happened.
			boolean okIsChecked = false;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				if (Button_List.get(i).mPointerId == mPointerId) { // pointerID가 일치할 경우
					if (Button_List.get(i).isSelected((int) normalizedX, (int) normalizedY) && isListDrag == false) { // 버튼이 눌린상태 & 드래그가 아닌때
						okIsChecked = true;
					}
				}
			}

			// One pass over all rows clears rows in single mode, applies the tap, and recounts the
			// checked rows into tmpCurrentCnt.
			int tmpCurrentCnt = 0;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				// In single selection (mMaxCnt 1), a valid tap first unchecks every row. The
				// tapped row is then toggled from unchecked, so it always ends checked, and
				// tapping it again does not clear it.
				if (isListDrag == false && mMaxCnt == 1 && okIsChecked == true) {
					Button_List.get(i).setIsChecked(false);
				}
				if (Button_List.get(i).mPointerId == mPointerId) { // poinerId동일한것
					if (Button_List.get(i).isSelected((int) normalizedX, (int) normalizedY) && isListDrag == false) {
						if (mMaxCnt == 1) { // 단일 선택
							SoundManager.getInstance().play(1101);
							Button_List.get(i).setToggle();

						} else { // 다중 선택 처리. maxCnt 확인
							// mCurrentCnt is the count from the previous release. At the limit,
							// only an already checked row may toggle off; an unchecked one plays
							// sound 2 and stays unchecked. For example, with mMaxCnt 3 and three
							// rows checked, a tap on a fourth row is refused.
							if (mCurrentCnt >= mMaxCnt) {
								if (Button_List.get(i).getIsChecked() == true) {
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								} else {
									SoundManager.getInstance().play(2);
								}

							} else {
								SoundManager.getInstance().play(1101);
								Button_List.get(i).setToggle();
							}
						}
					}
					// Every row owned by this finger loses its pressed state and owner, whether or
					// not the tap counted.
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}

				// 전체 체크수 확인.
				if (Button_List.get(i).getIsChecked() == true) {
					tmpCurrentCnt++;
				}
			}
			// Recounted from the rows themselves, so the limit check on the next release sees the
			// result of this one.
			mCurrentCnt = tmpCurrentCnt;

			// 컬럼 컨트롤 처리
			if (mButton11.mPointerId == mPointerId) {
				// Header buttons only play a sound and take the click lock; nothing in their
				// handlers reorders the list.
				if (mButton11.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton11_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				if (mButton12.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton12_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}

			if (mButton13.mPointerId == mPointerId) {
				if (mButton13.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton13_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				if (mButton14.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton14_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}

			if (mButton15.mPointerId == mPointerId) {
				if (mButton15.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton15_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			break;
		}

		case MotionEvent.ACTION_POINTER_DOWN: {
			int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			// An added finger only gets its coordinates computed and no widget stores its id, so
			// only the finger that began the gesture can press widgets.
			mPointerId = ev.getPointerId(pointerIndex);
			float normalizedX = Utils.toFixedX((int) ev.getX(pointerIndex));
			float normalizedY = Utils.toFixedY((int) ev.getY(pointerIndex));

			break;
		}

		case MotionEvent.ACTION_DOWN: {
			// At ACTION_DOWN the only finger has index 0. Every widget under it stores this id,
			// and later events act on a widget only when their id matches.
			mPointerId = ev.getPointerId(0);
			float normalizedX = Utils.toFixedX((int) ev.getX());
			float normalizedY = Utils.toFixedY((int) ev.getY());

			// mPanel0000 : 배경 영역.
			// mPanel0001 : 팝업 영역
			if (mPanel0000.isSelected((int) normalizedX, (int) normalizedY)) {
				// The panel spans the whole fixed screen, so each first touch resets NonFull to
				// false and only the popup check below can set it back.
				mPanel0000.mPointerId = mPointerId;
				NonFull = false;
			}

			if (mPanel0001.isSelected((int) normalizedX, (int) normalizedY)) {
				mPanel0001.mPointerId = mPointerId;
				NonFull = true; // 팝업 영여그에 터치가 발생할 경우 item 변경 방지
			}

			// 확인 버튼
			if (mButton01.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}

			// 취소 버튼
			if (mButton02.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}

			// 리스트 영역
			if (mButton03.isSelected((int) normalizedX, (int) normalizedY)) {
				// startControl records the start point and clears isListDrag; rows under the
				// finger are marked pressed for feedback.
				mButton03.mPointerId = mPointerId;
				this.startControl((int) normalizedX, (int) normalizedY);

				for (int i = Button_List.size() - 1; i >= 0; i--) {
					if (Button_List.get(i).isSelected((int) normalizedX, (int) normalizedY)) {
						Button_List.get(i).mPointerId = mPointerId;
						Button_List.get(i).setIsSelect(true);
					}
				}
			}

			// 컬럼 컨트롤 처리
			if (mButton11.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton11.mPointerId = mPointerId;
				mButton11.setIsSelect(true);
			}

			if (mButton12.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton12.mPointerId = mPointerId;
				mButton12.setIsSelect(true);
			}

			if (mButton13.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton13.mPointerId = mPointerId;
				mButton13.setIsSelect(true);
			}

			if (mButton14.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton14.mPointerId = mPointerId;
				mButton14.setIsSelect(true);
			}

			if (mButton15.isSelected((int) normalizedX, (int) normalizedY)) {
				mButton15.mPointerId = mPointerId;
				mButton15.setIsSelect(true);
			}

			break;
		}

		case MotionEvent.ACTION_UP: {
			// Handled in the same order as ACTION_POINTER_UP; keep the two branches in step when
			// changing either.
			mPointerId = ev.getPointerId(0);
			float normalizedX = Utils.toFixedX((int) ev.getX());
			float normalizedY = Utils.toFixedY((int) ev.getY());

			// 팝업 영역
			if (mPanel0001.isSelected((int) normalizedX, (int) normalizedY)) {
				NonFull = true;
			}

			// mPanel0000 : 배경 영역. mPanel0001 : 팝업 영역
			if (mPanel0000.mPointerId == mPointerId) {
				// As on pointer up, the panel cancels only when both the down and the up lay
				// outside the popup.
				mPanel0000.mPointerId = -1;
				if (mPanel0000.isSelected((int) normalizedX, (int) normalizedY) && NonFull == false) {
					mButton02_DOWN((int) normalizedX, (int) normalizedY);
				}
			}

			// 확인 버튼
			if (mButton01.mPointerId == mPointerId) {

				if (mButton01.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton01_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

			// 취소 버튼
			if (mButton02.mPointerId == mPointerId) {

				if (mButton02.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton02_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}

			// Must run before the row loops so the drag is already committed. isListDrag keeps the
			// value moveControl gave it, so a release that ends a drag never counts as a tap.
			if (mButton03.mPointerId == mPointerId) {
				this.stopControl((int) normalizedX, (int) normalizedY);
				mButton03.mPointerId = -1;
			}

			boolean okIsChecked = false;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				if (Button_List.get(i).mPointerId == mPointerId) { // poinerId동일한것
					if (Button_List.get(i).isSelected((int) normalizedX, (int) normalizedY) && isListDrag == false) { // 버튼이 눌린상태 & 드래그가 아닌때
						okIsChecked = true;
					}
				}
			}

			// Same rules as the pointer-up branch: clearing in single mode, the mMaxCnt check on
			// the previous count, and the recount.
			int tmpCurrentCnt = 0;
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				if (isListDrag == false && mMaxCnt == 1 && okIsChecked == true) {
					Button_List.get(i).setIsChecked(false);
				}
				if (Button_List.get(i).mPointerId == mPointerId) { // poinerId동일한것

					if (Button_List.get(i).isSelected((int) normalizedX, (int) normalizedY) && isListDrag == false) {
						if (mMaxCnt == 1) { // 단일선택
							SoundManager.getInstance().play(1101);
							Button_List.get(i).setToggle();
						} else { // 다중 선택 처리.
							if (mCurrentCnt >= mMaxCnt) {
								if (Button_List.get(i).getIsChecked() == true) {
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								} else {
									SoundManager.getInstance().play(2);
								}

							} else {
								SoundManager.getInstance().play(1101);
								Button_List.get(i).setToggle();
							}
						}
					}
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}
				// 전체 체크수 확인.
				if (Button_List.get(i).getIsChecked() == true) {
					tmpCurrentCnt++;
				}
			}
			mCurrentCnt = tmpCurrentCnt;

			// 컬럼 컨트롤 처리
			if (mButton11.mPointerId == mPointerId) {
				if (mButton11.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton11_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				if (mButton12.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton12_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}

			if (mButton13.mPointerId == mPointerId) {
				if (mButton13.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton13_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				if (mButton14.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton14_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}

			if (mButton15.mPointerId == mPointerId) {
				if (mButton15.isSelected((int) normalizedX, (int) normalizedY)) {
					mButton15_DOWN((int) normalizedX, (int) normalizedY);
				}
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			break;
		}

		// 취소됨.
		case MotionEvent.ACTION_CANCEL: {
			// Cancel only drops pressed states and owners and ends any drag; no confirm, cancel or
			// toggle is triggered.
			mPointerId = ev.getPointerId(0);
			float normalizedX = Utils.toFixedX((int) ev.getX());
			float normalizedY = Utils.toFixedY((int) ev.getY());

			if (mPanel0000.mPointerId == mPointerId) {
				mPanel0000.setIsSelect(false);
				mPanel0000.mPointerId = -1;
			}

			if (mPanel0001.mPointerId == mPointerId) {
				mPanel0001.setIsSelect(false);
				mPanel0001.mPointerId = -1;
			}

			// 확인 버튼
			if (mButton01.mPointerId == mPointerId) {
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}

			// 취소 버튼
			if (mButton02.mPointerId == mPointerId) {
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}

			if (mButton03.mPointerId == mPointerId) {
				// stopControl still commits the drag offset, so a cancelled gesture keeps the
				// scroll it reached.
				this.stopControl((int) normalizedX, (int) normalizedY);
				mButton03.mPointerId = -1;
			}

			for (int i = Button_List.size() - 1; i >= 0; i--) {
				if (Button_List.get(i).mPointerId == mPointerId) {
					Button_List.get(i).setIsSelect(false);
					Button_List.get(i).mPointerId = -1;
				}
			}

			// 컬럼 컨트롤 처리
			if (mButton11.mPointerId == mPointerId) {
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}

			if (mButton12.mPointerId == mPointerId) {
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}

			if (mButton13.mPointerId == mPointerId) {
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}

			if (mButton14.mPointerId == mPointerId) {
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}

			if (mButton15.mPointerId == mPointerId) {
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			// Every active finger is checked, but only ids stored at ACTION_DOWN can match a
			// widget.
			for (int i = 0; i < ev.getPointerCount(); i++) {

				mPointerId = ev.getPointerId(i);
				float normalizedX = Utils.toFixedX((int) ev.getX(i));
				float normalizedY = Utils.toFixedY((int) ev.getY(i));

				// 확인 버튼
				if (mButton01.mPointerId == mPointerId) {
					if (mButton01.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton01.setIsSelect(true);
					} else {
						mButton01.setIsSelect(false);
					}
				}

				if (mButton02.mPointerId == mPointerId) {
					if (mButton02.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton02.setIsSelect(true);
					} else {
						mButton02.setIsSelect(false);
					}
				}

				// Only the finger that started in the list area scrolls it.
				if (mButton03.mPointerId == mPointerId) {
					this.moveControl((int) normalizedX, (int) normalizedY);
				}

				for (int k = Button_List.size() - 1; k >= 0; k--) {
					if (Button_List.get(k).mPointerId == mPointerId) { // poinerId동일한것
						if (Button_List.get(k).isSelected((int) normalizedX, (int) normalizedY)) {
							// Once a drag has begun, the row under the finger is shown unpressed,
							// matching the release, which will not toggle it.
							if (isListDrag == false) {
								Button_List.get(k).setIsSelect(true);
							} else {
								Button_List.get(k).setIsSelect(false);
							}
						} else {
							Button_List.get(k).setIsSelect(false);
						}
					}
				}

				// 컬럼 컨트롤 처리
				if (mButton11.mPointerId == mPointerId) {
					if (mButton11.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton11.setIsSelect(true);
					} else {
						mButton11.setIsSelect(false);
					}
				}

				if (mButton12.mPointerId == mPointerId) {
					if (mButton12.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton12.setIsSelect(true);
					} else {
						mButton12.setIsSelect(false);
					}
				}

				if (mButton13.mPointerId == mPointerId) {
					if (mButton13.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton13.setIsSelect(true);
					} else {
						mButton13.setIsSelect(false);
					}
				}

				if (mButton14.mPointerId == mPointerId) {
					if (mButton14.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton14.setIsSelect(true);
					} else {
						mButton14.setIsSelect(false);
					}
				}

				if (mButton15.mPointerId == mPointerId) {
					if (mButton15.isSelected((int) normalizedX, (int) normalizedY)) {
						mButton15.setIsSelect(true);
					} else {
						mButton15.setIsSelect(false);
					}
				}

			}
		}
		}
		// Every event is reported as consumed, including those ignored during the startup delay.
		return true;
	}

	// 리스트 관련 컨트롤
	int mProc_code = 0;
	/**
	 * Result buffer for the constructor's query; m_helper.query replaces it there.
	 */
	DBRsBuffer rs = new DBRsBuffer();
	/**
	 * Rows in query order; index k is also each row's slot when the list is scrolled to the top.
	 */
	public ArrayList<ListButton10> Button_List = new ArrayList<ListButton10>();

	// 컨트롤 관련 추가.
	public int mGubun =1 ;

	boolean ScrollBarColor = false;
	/**
	 * Track length in px, used to size and place the thumb.
	 */
	float scrollHeight = 313;
	/**
	 * Thumb length; 0 when all rows fit.
	 */
	float scrollSize = 0;
	/**
	 * Thumb offset from the track top; moveControl keeps it within 0 to scrollHeight - scrollSize.
	 */
	float scrollPos = 0;

	/**
	 * Row geometry: the list starts 75 px below and 20 px right of the popup origin, and six rows
	 * of 900 by 60 px are visible.
	 */
	int rowTop = 75; // 탑.
	int rowLeft = 20; // 왼쪽.
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;

	/**
	 * Confirm accepts only a checked count from mMinCnt to mMaxCnt inclusive; the constructor
	 * replaces both defaults.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	/**
	 * Number of checked rows as of the last release; it is read before the next toggle to enforce
	 * mMaxCnt.
	 */
	int mCurrentCnt = 0;
	String Str_Message = "군주를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
	
	int tmp_delay_inc = 0;
	/**
	 * Number of Draw calls that render nothing and during which touches are ignored.
	 */
	int tmp_delay_Limit = 5;

	SkillEffect prompt_SkillEffect;

	// 클릭이벤트 도달여부 판단 값 디스패치
	boolean NonFull = false;
	/**
	 * Id of the finger in the event being handled; compared with each widget's stored id.
	 */
	int mPointerId = -1;

	/**
	 * Set by every button handler and cleared mButton_limit_time (50) ms later by tmpTimer, so a
	 * second click inside that window does nothing. It is volatile because the timer thread writes
	 * it.
	 */
	volatile boolean mButton_limit = false; // 버튼의 클릭중복 방지.
	int mButton_limit_time = 50;

	// 부모클래스 포인터
	ReturnWindow mParentWindow;

	// 리스트 뷰 관련
	int first_x = -1;
	/**
	 * Start point of a list touch; -1 when no list touch is in progress.
	 */
	int first_y = -1;
	/**
	 * Becomes true once the finger passes the dead zone vertically; only startControl clears it.
	 */
	boolean isListDrag = false;
	/**
	 * Dead zone in px: vertical moves shorter than about 30 px do not scroll, and the scroll
	 * distance leaves these 30 px out.
	 */
	int move_degree = 30;
	
	DBHelper m_helper;

	/**
	 * Called on ACTION_DOWN in the list; the stored point anchors every later moveControl and
	 * stopControl delta.
	 */
	public void startControl(int x, int y) {
		isListDrag = false; // 드래그 해제.
		first_x = x;
		first_y = y;
	}

	public void moveControl(int x, int y) {
		// Finger moved down by more than 30 px: the rows are shown shifted down by the distance
		// minus the dead zone. For example, first_y 300 and y 350 give first_y - y = -50, so mY2 =
		// 20. Only the per-row offset mY2 changes here; stopControl moves the rows for real.
		if (first_y - y < (move_degree * -1)) {
			// 드래그 표시.
			isListDrag = true;
			for (int k = Button_List.size() - 1; k >= 0; k--) {
				Button_List.get(k).mY2 = -(first_y - y + move_degree);
			}
		} else if (first_y - y >= (move_degree * 1)) {
			// 드래그 표시.
			isListDrag = true;
			// Finger moved up by 30 px or more: first_y 300 and y 250 give 50, so mY2 = -20 and
			// the rows are drawn 20 px higher.
			for (int k = Button_List.size() - 1; k >= 0; k--) {
				Button_List.get(k).mY2 = -(first_y - y - move_degree);
			}
		}

		if (Button_List.size() > 0) {

			// How far the first row sits above the list top, which is the current content scroll.
			// scList is the full scroll range, (size - 6) * 60 px.
			float getted_height = (mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2);
			float scBarHeight = scrollHeight - scrollSize;
			float scList = (Button_List.size() - rowSize) * rowHeight;

			// Maps content scroll to thumb travel. With 12 rows the thumb is 156.5 px and scList
			// is 360, so a 180 px scroll gives 156.5 / 360 * 180 = 78.25. Values past either end
			// clamp there and set ScrollBarColor.
			float result_calScbar = ((float) scBarHeight / (float) scList) * (float) getted_height;
			if (result_calScbar <= 0) {
				scrollPos = 0;
				ScrollBarColor = true;
			} else if (result_calScbar >= scrollHeight - scrollSize) {
				scrollPos = scrollHeight - scrollSize;
				ScrollBarColor = true;
			} else {
				scrollPos = result_calScbar;
				ScrollBarColor = false;
			}
		}
	}

	/**
	 * Called on release or cancel in the list. It turns the drag offset into real row positions,
	 * snaps the list back if it was pulled past an end, and recomputes scrollPos.
	 */
	public void stopControl(int x, int y) {
		if (first_y - y < (move_degree * -1)) {
			boolean Cancel = false;
			int last_y = 0;
			for (int k = Button_List.size() - 1; k >= 0; k--) {
				Button_List.get(k).mY2 = 0;
				// Each row moves by the same amount as its drag offset, here mY - (first_y - y +
				// 30). mY2 is zeroed so the offset is not applied twice.
				Button_List.get(k).Move(Button_List.get(k).mX, Button_List.get(k).mY - (first_y - y + move_degree));
				// last_y takes the first row's mY after its move.
				if (k == 0) {
					last_y = Button_List.get(k).mY;
				}
			}
			// If the first row now lies below the list top, the list was pulled too far down, so
			// every row goes back to mY + 75 + 60k.
			if (last_y > (mY + rowTop)) {
				Cancel = true;
			}

			if (Cancel == true) {
				for (int k = Button_List.size() - 1; k >= 0; k--) {
					Button_List.get(k).Move(Button_List.get(k).mX, mY + rowTop + rowHeight * k);
				}
			}
		} else if (first_y - y >= (move_degree * 1)) {
			boolean Cancel = false;
			int last_y = 0;
			for (int k = Button_List.size() - 1; k >= 0; k--) {
				Button_List.get(k).mY2 = 0;
				Button_List.get(k).Move(Button_List.get(k).mX, Button_List.get(k).mY - (first_y - y - move_degree));
				// In this direction, last_y is taken from the last row instead.
				if (k == Button_List.size() - 1) {
					last_y = Button_List.get(k).mY;
				}
			}
			// The list was pushed too far up if the last row ended above the sixth slot (mY + 75 +
			// 300).
			if (last_y < (mY + rowTop + rowHeight * (rowSize - 1))) {
				Cancel = true;
			}

			if (Cancel == true) {

				// A list shorter than six rows returns to the top. A longer one is aligned so its
				// last row fills the sixth slot: with 10 rows, row 9 goes to mY + 75 + 60 * (9 -
				// 4) = mY + 375.
				if (Button_List.size() < rowSize) {
					for (int k = Button_List.size() - 1; k >= 0; k--) {
						Button_List.get(k).Move(Button_List.get(k).mX, mY + rowTop + rowHeight * k);
					}
				} else {
					for (int k = Button_List.size() - 1; k >= 0; k--) {
						Button_List.get(k).Move(Button_List.get(k).mX, (mY + rowTop) + rowHeight * (k - (Button_List.size() - rowSize)));
					}
				}

			}
		} else {
			// A move inside the dead zone leaves positions unchanged and only drops the offset.
			for (int k = Button_List.size() - 1; k >= 0; k--) {
				Button_List.get(k).mY2 = 0;
			}
		}
		first_x = -1;
		first_y = -1;
		
		if (Button_List.size() > 0) {
			// Same mapping as in moveControl, computed from the committed row positions but
			// without clamping; ScrollBarColor is reset afterwards.
			scrollPos = ((mY + rowTop) - (Button_List.get(0).mY + Button_List.get(0).mY2)) * ((scrollHeight - scrollSize) / ((Button_List.size() - rowSize) * rowHeight));
		}
		ScrollBarColor = false;

	}

	////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	// 버튼이벤트 처리 관련 함수.

	// 확인 버튼 처리
	public void mButton01_DOWN(int x, int y) {
		// While the shared lock is set, this call does nothing.
		if (mButton_limit == false) {
			mButton_limit = true;

			int Arr_Count = 0;
			// Walking from the last row down, each checked row overwrites Ruler_Input01 and
			// Ruler_Input02 with its getkey01 value. The lowest-index checked row is therefore the
			// one left in both, and these writes happen even when the count is then rejected.
			for (int i = Button_List.size() - 1; i >= 0; i--) {
				if (Button_List.get(i).getIsChecked() == true) {
					MainData.Ruler_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
					MainData.Ruler_Input02 = Integer.parseInt(Button_List.get(i).getkey01());
					Log.e("Error" , Button_List.get(i).getkey01());
					Arr_Count++;
				}
			}

			// Only a count from mMinCnt to mMaxCnt reaches the parent, as
			// returnMessage(mProc_code, 1); otherwise sound 2 plays and nothing is reported.
			if (Arr_Count >= mMinCnt && Arr_Count <= mMaxCnt) {
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			} else {
				SoundManager.getInstance().play(2);
			}

			// The lock is released on tmpTimer's thread after mButton_limit_time ms, whether or
			// not the confirm was accepted.
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	// 취소 버튼 처리
	public void mButton02_DOWN(int x, int y) {
		// Cancel always reports result 2 with the construction-time code, including when it is
		// reached through a tap outside the popup.
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			mParentWindow.returnMessage(mProc_code, 2);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	// 컬럼 버튼 처리
	public void mButton11_DOWN(int x, int y) {
		// Header buttons 11 to 15 share this body: a sound and the click lock, nothing else.
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	public void mButton12_DOWN(int x, int y) {
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	public void mButton13_DOWN(int x, int y) {
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	public void mButton14_DOWN(int x, int y) {
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	public void mButton15_DOWN(int x, int y) {
		if (mButton_limit == false) {
			mButton_limit = true;
			SoundManager.getInstance().play(1101);

			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() { mButton_limit = false; }
			}, mButton_limit_time);
		}
	}

	// 클릭 이벤트 관련 함수.
	@Override
	public void returnMessage(int i_code, int result) {
		// Callback for popups opened on top of this one. For code 1 or 2 with result 1 or 2, it
		// removes the last entry of MainData.Popup_List when the list is not empty; any other code
		// or result leaves the list unchanged.
		if (i_code == 1) {
			if (result == 1) {
				if (MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
			} else if (result == 2) {
				if (MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
			}
		} else if (i_code == 2) {
			if (result == 1) {
				if (MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
			} else if (result == 2) {
				if (MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
			}
		}
	}
}
