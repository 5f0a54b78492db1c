/*
 * Shows a modal summary over the game screen, using data loaded once in the constructor. The data
 * is two cities' labels with gold and food figures, plus a scrollable list of generals that the
 * player can check. The generals come from MainData.General_List_Input01 and are read from the
 * database. Draw stays blank for the first few frames, and onTouchEvent swallows touches during
 * that time. After that, touches are sent to the confirm and cancel buttons and to the list, where
 * startControl, moveControl and stopControl drag the rows and then snap them into place. Confirm
 * stores the checked row's key in MainData.Temp_Input01 and reports 1 to the parent window, but
 * only when the checked count is within bounds. Cancel first opens a confirmation MessagePopup,
 * and its answer comes back through returnMessage.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton08;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts both as a popup and as the ReturnWindow that receives the answer from the confirmation
 * MessagePopup it opens on cancel.
 */
public class Summary03Popup implements CommonPopup, ReturnWindow {

	/**
	 * Becomes true only as the last step of the constructor, so Draw and Update do nothing until
	 * all lists and strings are built.
	 */
	private boolean mIsDraw = false;

	// 메시지 제목, 메시지 내용
	String mShowMessage = "";
	String mShowTitle = "";

	// 내부 처리용(부른곳에서 결과 처리용으로 쓰임.)
	int mProc_code = 0;

	/**
	 * Rows in the order the list query returns them (job desc, war desc). Each row starts at
	 * rowTop + i * rowHeight below the popup origin.
	 */
	public ArrayList<ListButton08> Button_List = new ArrayList<ListButton08>();  // 리스트 버튼들
	/**
	 * Set true by moveControl while the thumb is clamped at either end of the track. Draw switches
	 * to the alternate paints only when this and isListDrag are both true.
	 */
	boolean ScrollBarColor = false;		//스크롤 바 색상
	/**
	 * The thumb moves within [0, scrollHeight - scrollSize]. With 10 rows, scrollSize is 101, so
	 * the thumb can travel 101 pixels.
	 */
	float scrollHeight = 202;	// 스크롤 최대 길이
	float scrollSize = 0;		// 스크롤 사이즈
	float scrollPos = 0;		// 스크롤 위치
	/**
	 * The row layout values are offsets from mX/mY. With rowSize 5 and rowHeight 50, the visible
	 * list band is 250 pixels tall.
	 */
	int rowTop = 131;
	int rowLeft = 470;
	int rowHeight = 50;
	int rowWidth = 350;
	int rowSize = 5;
	
	/**
	 * Confirm succeeds only if the number of checked rows lies in [mMinCnt, mMaxCnt]. With mMaxCnt
	 * equal to 1, tapping a row unchecks all the others, so the list behaves as single-select.
	 */
	int mMinCnt = 1;
	int mMaxCnt = 1;
	/**
	 * Checked-row count, recomputed at the end of every release that reaches the list loop.
	 * Multi-select uses it to refuse new checks once mMaxCnt is reached.
	 */
	int mCurrentCnt = 0;
	
	public int mGubun = 1;
	
	String View_Gold = "";
	String View_Food = "";
	String View_City = "";
	String View_City2 = "";
	String View_City3 = "";
	String View_Ruler = "";
	String View_Ruler2 = "";
	String View_General = "";
	/**
	 * Comma-separated SNs of the generals found by the first query. They become the IN list of the
	 * row query, so only generals present in that view get a row.
	 */
	String View_General_SN = "";

	/**
	 * Gold and food start from MainData.Number_Input01/02, and the second city's GOLD and FOOD
	 * columns replace them when that city is found.
	 */
	String View_Gold_Value = "";
	String View_Food_Value = "";
	String View_City_Value = "";
	String View_City2_Value = "";
	String View_Etc_Value = "";
	String View_Ruler_Value = "";
	String View_Ruler2_Value = "";
	
	//임시 타이머
	public static Timer tmpTimer = new Timer();
	
	//DB클래스 변수
	DBHelper m_helper = new DBHelper();
	/**
	 * Reused for each query in turn in the constructor.
	 */
	DBRsBuffer rs = new DBRsBuffer();

	// 팝업 시간 딜레이
	int tmp_delay_inc = 0;
	/**
	 * Draw raises tmp_delay_inc once per call until it reaches 5. The first five Draw calls paint
	 * nothing, and onTouchEvent ignores input for as long as the counter is below the limit.
	 */
	int tmp_delay_Limit = 5;
	
	/**
	 * Pointer id of the event being handled, overwritten on every event. Each button keeps its own
	 * mPointerId to remember which finger pressed it.
	 */
	int mPointerId = -1;
	// 버튼 눌림 옵션
	volatile boolean mButton_limit = false;
	/**
	 * Blocks repeated confirm/cancel handling until a task on tmpTimer clears the flag 50 ms
	 * later. The flag is volatile because that task runs on the Timer's thread.
	 */
	int mButton_limit_time = 50;
	//리스트 스크롤용
	int first_x = -1;
	/**
	 * Y of the drag start inside the list area. It is -1 when no drag is in progress.
	 */
	int first_y = -1;
	/**
	 * Set once vertical movement exceeds move_degree and reset only by startControl. While true,
	 * releasing over a row does not toggle it.
	 */
	boolean isListDrag = false;
	/**
	 * Dead zone in pixels. Row offsets subtract it, so a 50-pixel drag moves the list by only 20
	 * pixels.
	 */
	int move_degree = 30;

	/**
	 * Receives returnMessage(mProc_code, 1) on a valid confirm, and returnMessage(mProc_code, 2)
	 * when the cancel confirmation is accepted.
	 */
	ReturnWindow mParentWindow;
	
	public int mX, mY;
	public int mWidth, mHeight;
	private Bitmap mBitmap;			//팝업 메인 배경
	private Bitmap mBitmap_frame;
	private Bitmap mBitmap_blank;
	private Bitmap mBitmap_blank2;

	CommonButton mButton01;
	CommonButton mButton02;
	/**
	 * Hit area over the five visible rows, with no bitmaps. A press here starts a drag, and its
	 * mPointerId records which finger owns the list.
	 */
	MenuButton mButton03;
	MenuButton mButton04;
	MenuButton mButton05;
	/**
	 * Scrollbar track drawn to the right of the rows. The thumb is a rectangle painted over it in
	 * Draw.
	 */
	MenuButton mButton06;

	/**
	 * Column header buttons. They are only drawn; onTouchEvent never tests them.
	 */
	CommonButton mButton12;
	CommonButton mButton13;
	
	/**
	 * Looping sprite prompts, advanced in Update and drawn last in Draw.
	 */
	SkillEffect prompt_SkillEffect;
	SkillEffect prompt_SkillEffect2;

	/**
	 * w and h are used only to place the confirm and cancel buttons. Everything else is laid out
	 * from x and y with fixed offsets.
	 */
	public Summary03Popup(ReturnWindow return_class, int proc_code, int x, int y, int w, int h, String show_title, String show_message) {

		mParentWindow = return_class;

		// 내부 처리용
		mProc_code = proc_code;
		
		// Every absolute coordinate built below is derived from this origin.
		mX = x;
		mY = y;
		
		mWidth = w; // 팝업창의 가로 길이
		mHeight = h; // 팝업창의 세로 길이

		// 이미지 불러와서 bitmap변수에 넣어둠.
		mBitmap = ImageManager.loadBitmap("N_Popup/Summary_01/Base.png");
		mBitmap_frame = ImageManager.loadBitmap("N_Popup/Summary_01/Frame3.png");
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/Summary_01/List_Blank.png");
		mBitmap_blank2 = ImageManager.loadBitmap("N_Popup/Summary_01/List_Blank2.png");

		mShowMessage = show_message;
		mShowTitle = show_title;

		// 버튼1(확인)
		mButton01 = new CommonButton(
				1,	// 버튼의 종류(팝업에서는 나타내는 의미가 없고 그냥 버튼이름을 지정할때 중복체크용)

				// 버튼 위치, 크기
				mX + mWidth - (200 - 5) - 230, 	// 버튼 x방향 위치
				mY + mHeight - 100, 	// 버튼 y방향 위치
				180, 					//180, 버튼의 가로길이(클릭이 가능한 영역 픽셀단위)
				80,  //80 버튼의 세로길이(클릭이 가능한 영역 픽셀단위)

				90,			// 텍스트 이미지의 x방향 위치
				50,		// 텍스트 이미지의 y방향 위치(백그라운드 이미지의 위치와 상대적임)

				// 색(paint)객체 3개
				ResourceManager.MenuString01,
				ResourceManager.MenuString02,
				ResourceManager.MenuString03,
				// 지정한 텍스트 값
				LanguageManager.getInstance().get("89901"),

				0,           // 아이템이 놓일 x좌표값, y좌표값
				0,

				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png")
				);

		// 버튼2(취소)
		mButton02 = new CommonButton(
				2,	// 버튼의 종류(팝업에서는 나타내는 의미가 없고 그냥 버튼이름을 지정할때 중복체크용)

				// 버튼 위치, 크기
				mX + mWidth + 10 - 230, 	// 버튼 x방향 위치
				mY + mHeight - 100, 	// 버튼 y방향 위치
				180, 					//180, 버튼의 가로길이(클릭이 가능한 영역 픽셀단위)
				80,  //80 버튼의 세로길이(클릭이 가능한 영역 픽셀단위)

				90,			// 텍스트 이미지의 x방향 위치
				50,		// 텍스트 이미지의 y방향 위치(백그라운드 이미지의 위치와 상대적임)

				// 색(paint)객체 3개
				ResourceManager.MenuString01,
				ResourceManager.MenuString02,
				ResourceManager.MenuString03,
				// 지정한 텍스트 값
				LanguageManager.getInstance().get("89902"),

				0,           // 아이템이 놓일 x좌표값, y좌표값
				0,

				ImageManager.loadBitmap("N_Common/menu09_01.png"),
				ImageManager.loadBitmap("N_Common/menu09_02.png"),
				ImageManager.loadBitmap("N_Common/menu09_03.png")
				);

		// Height rowHeight * rowSize = 250, which matches the visible band that rows are snapped
		// to in stopControl.
		mButton03 = new MenuButton(
				3,							// 버튼 종류
				mX + rowLeft, // 버튼 x 위치
				mY + rowTop, 	// 버튼 y 위치
				rowWidth, 						// 버튼 w 길이
				rowHeight * rowSize,  						// 버튼 h 길이

				null,
				null,
				null
				);

		mButton04 = new MenuButton(
				4,							// 버튼 종류
				mX, 						// 버튼 x 위치
				mY, 						// 버튼 y 위치
				rowWidth, 					// 버튼 w 길이 (저장길이가 아니라 그려주는 길이임)
				rowHeight,  				// 버튼 h 길이

				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Top.png"),
				null,
				null
				);

		// Placed just under the visible band, at rowTop + 250 + 1 below the origin.
		mButton05 = new MenuButton(
				5,							// 버튼 종류
				mX, 						// 버튼 x 위치
				mY + rowTop + (rowHeight * rowSize) + 1, // 버튼 y 위치
				rowWidth, 					// 버튼 w 길이 (저장길이가 아니라 그려주는 길이임)
				rowHeight,  				// 버튼 h 길이

				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Bottom.png"),
				null,
				null
				);

		// Sits 4 pixels right of the rows, at rowLeft + rowWidth + 4 = 824 from mX.
		mButton06 = new MenuButton(
				6,							// 버튼 종류
				mX + rowLeft + rowWidth + 4, // 버튼 x 위치
				mY + rowTop,		// 버튼 y 위치
				25, 						// 버튼 w 길이
				253, 						// 버튼 h 길이

				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Scrollbar.png"),
				null,
				null
				);


		mButton12 = new CommonButton(
				12,	// 버튼의 종류(팝업에서는 나타내는 의미가 없고 그냥 버튼이름을 지정할때 중복체크용)

				// 버튼 위치, 크기
				mX + 476, 	// 버튼 x방향 위치
				mY + 88, 	// 버튼 y방향 위치
				182, 										// 버튼의 가로길이(클릭이 가능한 영역 픽셀단위)
				40, 			// 버튼의 세로길이(클릭이 가능한 영역 픽셀단위)

				182 - 80, 									// 텍스트 이미지의 x방향 위치
				40 - 8, 			// 텍스트 이미지의 y방향 위치

				// 색(paint)객체 3개
				ResourceManager.ListColumn01,
				ResourceManager.ListColumn02,
				null,
				// 지정한 텍스트 값
				LanguageManager.getInstance().get("89905"),

				0,           // 아이템이 놓일 x좌표값, y좌표값
				0,

				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_E_01.png"),
				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_E_02.png"),
				null
				);

		mButton13 = new CommonButton(
				12,	// 버튼의 종류(팝업에서는 나타내는 의미가 없고 그냥 버튼이름을 지정할때 중복체크용)

				// 버튼 위치, 크기
				mX + 686, 	// 버튼 x방향 위치
				mY + 88, 	// 버튼 y방향 위치
				117, 										// 버튼의 가로길이(클릭이 가능한 영역 픽셀단위)
				49, 			// 버튼의 세로길이(클릭이 가능한 영역 픽셀단위)

				61, 									// 텍스트 이미지의 x방향 위치
				32, 			// 텍스트 이미지의 y방향 위치

				// 색(paint)객체 3개
				ResourceManager.ListColumn01,
				ResourceManager.ListColumn02,
				null,
				// 지정한 텍스트 값
				LanguageManager.getInstance().get("89911"),

				0,           // 아이템이 놓일 x좌표값, y좌표값
				0,

				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_F_01.png"),
				ImageManager.loadBitmap("N_Popup/Summary_01/ListInput_Col_F_02.png"),
				null
				);

		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX + 100, mY + 514);
		prompt_SkillEffect.isLooped = true;

		prompt_SkillEffect2 = new SkillEffect(ImageManager.loadBitmap("N_Temp2/arrow_direct_02.png"));
		prompt_SkillEffect2.InitSpriteData(41, 100, 7, 5);
		prompt_SkillEffect2.SetPosition(mX + 230, mY + 160);
		prompt_SkillEffect2.isLooped = true;

		//출력할 텍스트 값
		View_Gold = LanguageManager.getInstance().get("89912");
		View_Gold_Value = "" + StringLibrary.N_NumberComma(MainData.Number_Input01);
		View_Food = LanguageManager.getInstance().get("89913");
		View_Food_Value = "" + StringLibrary.N_NumberComma(MainData.Number_Input02);

		View_City = LanguageManager.getInstance().get("89914");
		View_Ruler = LanguageManager.getInstance().get("50151");
		View_Ruler2 = LanguageManager.getInstance().get("50151");
		// The city SN from Cmd01 and the language suffix are concatenated into the SQL text.
		// IFNULL makes a missing ruler read as '-'.
		rs = m_helper.query("SELECT SN, NAME, IFNULL(RULER_NAME, '-') AS RULER_NAME, IFNULL(GOVERNOR_NAME, '-') AS GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + Cmd01.CITY_01_SN + " ORDER BY SN ASC");
		// When no row is found, "-" is appended to the label, and the value stays empty.
		if(rs!=null&&rs.next()){
			// Builds text of the form "SN.NAME (RULER_NAME)".
			View_City_Value += rs.getString("SN");
			View_City_Value += ".";
			View_City_Value += rs.getString("NAME");
			View_City_Value += " (" + rs.getString("RULER_NAME") + ")";
			View_Ruler_Value = "" + rs.getString("RULER_NAME");
		}else{
			View_City += "-";
		}
		View_City_Value = StringLibrary.cut_string(View_City_Value, 16);
		View_Ruler_Value = StringLibrary.cut_string(View_Ruler_Value, 16);

		View_City2 = LanguageManager.getInstance().get("89915");
		// Same lookup for the second city, which also reads GOLD and FOOD for the resource lines.
		rs = m_helper.query("SELECT SN, NAME, IFNULL(RULER_NAME, '-') AS RULER_NAME, IFNULL(GOVERNOR_NAME, '-') AS GOVERNOR_NAME, GOLD, FOOD FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + Cmd01.CITY_02_SN + " ORDER BY SN ASC");
		if(rs!=null&&rs.next()){
			View_City2_Value += rs.getString("SN");
			View_City2_Value += ".";
			View_City2_Value += rs.getString("NAME");
			View_City2_Value += " (" + rs.getString("RULER_NAME") + ")";
			View_Ruler2_Value = "" + rs.getString("RULER_NAME");

			View_Gold_Value = "" + StringLibrary.N_NumberComma(rs.getString("GOLD"));
			View_Food_Value = "" + StringLibrary.N_NumberComma(rs.getString("FOOD"));
		}else{
			View_City2 += "-";
		}
		View_City2_Value = StringLibrary.cut_string(View_City2_Value, 16);
		View_Ruler2_Value = StringLibrary.cut_string(View_Ruler2_Value, 16);

		View_General = "장수 : ";
		String GeneralList = "";
		// Walks the list from last to first. Every item except the first one appended gets a
		// leading comma, so [3, 7, 9] gives "9,7,3". An empty list leaves GeneralList empty.
		int tmpGeneralSize = MainData.General_List_Input01.size() - 1;
		for(int i = tmpGeneralSize; i >= 0; i--){
			if(i != MainData.General_List_Input01.size() - 1){
				GeneralList += ",";
			}
			GeneralList += String.valueOf(MainData.General_List_Input01.get(i));
		}
		// Returns names in SN order and collects the SNs that exist, which later feed the row
		// query.
		rs = m_helper.query("SELECT SN, NAME FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN IN (" + GeneralList + ") ORDER BY SN ASC");
		// Counts the rows read so far, so that a comma is written only between entries.
		int tmp_i = 0;
		while(rs!=null&&rs.next()){
			if(tmp_i > 0){
				View_General += ",";
				View_General_SN += ",";
			}
			View_General += rs.getString("NAME");
			View_General_SN += rs.getString("SN");
			tmp_i++;
		}

		if(rs!=null){rs.close();rs=null;}

		View_Etc_Value = LanguageManager.getInstance().get("89916");

		// 기존 리스트값 날리고 다시 쌓는다.
		Button_List.clear();
		m_helper = new DBHelper();
		// Builds at most 50 rows, ordered by job then war, both descending. Each row stacks one
		// rowHeight below the previous one.
		rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB + " where sn in (" + View_General_SN + ") order by job desc, war desc limit 50");
		int i = 0;
		while(rs!=null&&rs.next()){
			// The two y values after the size bound the band from one row above rowTop down to the
			// bottom of the fifth row.
			Button_List.add(new ListButton08(
					i,
					mX + rowLeft,
					(mY + rowTop) + (i * rowHeight),
					rowWidth, rowHeight,
					(mY + rowTop) - rowHeight,
					(mY + rowTop) + (rowHeight * rowSize),

					""+StringLibrary.cut_string( rs.getString("NAME"), 11),
					""+rs.getString("RULER_LOYALTY"),
					""+rs.getString("INTELLIGENT"),
					""+rs.getString("WAR"),
					""+rs.getString("CHR"),
					StringLibrary.N_NumberComma( rs.getInt("MEN")),
					""+rs.getString("SN"),
					"0"
					));
			i++;
		}

		// Thumb length is visible rows / total rows times the track length, so 10 rows give 5/10 *
		// 202 = 101. With 5 or fewer rows the ratio is at least 1 and the thumb length is 0. With
		// 0 rows, 5/0f is infinite and also gives 0.
		if((rowSize/ (float) Button_List.size()) * scrollHeight >= scrollHeight){
			scrollSize = 0;
		}else{
			scrollSize = (rowSize / (float) Button_List.size()) * scrollHeight;
		}

		// false : 녹색, true : 붉은색
		ScrollBarColor = false;

		// Checks the first row in advance, so with min and max both 1 confirm works without
		// touching the list.
		if(Button_List.size() > 0){
			Button_List.get(0).setIsChecked(true);
		}

		mIsDraw = true;
	}

	/**
	 * Only mX and mY change. Buttons, rows and effects keep the absolute coordinates computed in
	 * the constructor, while bitmaps and text drawn directly in Draw follow the new origin.
	 */
	public void Move(int x, int y){

		mX = x;
		mY = y;
	}

	/**
	 * Draw order sets the layering: dimming, base, list background, rows, list frames, frame
	 * picture, texts, scrollbar, headers, buttons, then prompts.
	 */
	@Override
	public void Draw(Canvas canvas) {

		if (!mIsDraw)
			return;

		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc++;
		}else{

			//버튼들이 있는 페이지
			// 그리기 전에 뒷면 흐림처리
			canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

			// 기둥(base)
			canvas.drawBitmap(mBitmap, mX, mY, null);
			// 리스트 배경
			canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);

			// 아이템 리스트
			int ea = Button_List.size();
			// Every row is drawn, including rows scrolled out of the band. mButton04, mButton05
			// and mBitmap_frame are drawn after them and so paint over the rows.
			for(int ii = 0; ii < ea; ii++){
				Button_List.get(ii).draw(canvas);
			}
			// 리스트 틀 위
			mButton04.draw(canvas);
			// 리스트 틀 아래
			mButton05.draw(canvas);
			// 액자 그림
			canvas.drawBitmap(mBitmap_frame, mX, mY, null);
			// 팝업 타이틀
			canvas.drawText(mShowTitle, mX + 65, mY + 45, ResourceManager.MessageTitle_01);

			// 생산결과 자원

			canvas.drawText(View_City, mX + 80, mY + 132, ResourceManager.MainString04);
			canvas.drawText(View_City_Value, mX + 185, mY + 132, ResourceManager.MainString04_T);
			// The offset sums place the lines at fixed heights below mY: the first city at 132,
			// the second city at 311, gold at 384 and food at 437.
			canvas.drawText(View_City2, mX + 80, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5, ResourceManager.MainString04);
			canvas.drawText(View_City2_Value, mX + 185, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5, ResourceManager.MainString04_T);
			canvas.drawText(View_Gold, mX + 80, mY + 132 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 10 + 5 + 10 + 48 + 5, ResourceManager.MainString04);
			canvas.drawText(View_Gold_Value, mX + 335 + 85, mY + 132 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 10 + 5 + 10 + 48 + 5, ResourceManager.MainString04_N);
			canvas.drawText(View_Food, mX + 80, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 5, ResourceManager.MainString04);
			canvas.drawText(View_Food_Value, mX + 335 + 85, mY + 132 + 48 + 5 + 10 + 5 + 48 + 10 + 48 + 5 + 48 + 10 + 5 + 10 + 48 + 5, ResourceManager.MainString04_N);

			// 리스트 스크롤 바
			mButton06.draw(canvas);

			// The thumb spans x from rowLeft + rowWidth + 7 to rowLeft + rowWidth + 26, and y from
			// rowTop + 26 + scrollPos for scrollSize pixels. Each branch paints the same rectangle
			// twice, so the second paint lies over the first.
			if(ScrollBarColor && isListDrag){
				//파란색
				canvas.drawRect(new Rect(mX + rowLeft + rowWidth + 3 + 4, mY + rowTop + 10 + 16 + (int)scrollPos, mX + rowLeft + rowWidth + 3 + 20 + 3, mY + rowTop + 10 + 16 + (int)scrollSize + (int)scrollPos), ResourceManager.ScrollBar04);
				//붉은색
				canvas.drawRect(new Rect(mX + rowLeft + rowWidth + 3 + 4, mY + rowTop + 10 + 16 + (int)scrollPos, mX + rowLeft + rowWidth + 3 + 20 + 3, mY + rowTop + 10 + 16 + (int)scrollSize + (int)scrollPos), ResourceManager.ScrollBar06);
			}else{
				//녹색
				canvas.drawRect(new Rect(mX + rowLeft + rowWidth + 3 + 4, mY + rowTop + 10 + 16 + (int)scrollPos, mX + rowLeft + rowWidth + 3 + 20 + 3, mY + rowTop + 10 + 16 + (int)scrollSize + (int)scrollPos), ResourceManager.ScrollBar03);
				//흰색
				canvas.drawRect(new Rect(mX + rowLeft + rowWidth + 3 + 4, mY + rowTop + 10 + 16 + (int)scrollPos, mX + rowLeft + rowWidth + 3 + 20 + 3, mY + rowTop + 10 + 16 + (int)scrollSize + (int)scrollPos), ResourceManager.ScrollBar05);
			}

			// 보이기(사각뒷배경)
			canvas.drawBitmap(mBitmap_blank2, mX + 470, mY + (88 - 1), null);

			mButton12.draw(canvas);
			mButton13.draw(canvas);

			// ETC 타이틀
			canvas.drawText(View_Etc_Value, mX + 505, mY + (290 + 55 + 104), ResourceManager.IntroString02);

			mButton01.draw(canvas);         // 버튼1(확인)
			mButton02.draw(canvas);         // 버튼2(취소)

			// 확인 버튼 표시용
			prompt_SkillEffect.Draw(canvas);
			prompt_SkillEffect2.Draw(canvas);
		}
	}

	/**
	 * Runs after construction regardless of the draw delay, so the prompts animate even before
	 * they appear.
	 */
	@Override
	public void Update(long GameTime) {
		if (!mIsDraw)
			return;

		prompt_SkillEffect.Update(GameTime);
		prompt_SkillEffect2.Update(GameTime);
	}

	/**
	 * Always returns true, so every touch is consumed while the popup is active, even during the
	 * opening delay.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}

		float touchX;
		float touchY;
		int tmpActIndex = 0;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// Coordinates are converted with Utils.toFixedX/Y into the fixed layout space the buttons
		// were placed in.
		case MotionEvent.ACTION_DOWN:
				mPointerId = event.getPointerId(0);
				touchX = (float) Utils.toFixedX((int)event.getX());
				touchY = (float) Utils.toFixedY((int)event.getY());
				
				// 기본 확인, 취소 버튼 pointerId 있으면 true로 변경
				if(mButton01.isSelected((int)touchX,(int)touchY)){
					mButton01.mPointerId = mPointerId;
					mButton01.setIsSelect(true);
				}
				if(mButton02.isSelected((int)touchX,(int)touchY)){
					mButton02.mPointerId = mPointerId;
					mButton02.setIsSelect(true);
				}
				
				// 리스트 버튼이 선택했다면 아이템 리스트도 true로 변경
				if(mButton03.isSelected((int)touchX,(int)touchY)){
					mButton03.mPointerId = mPointerId;
					startControl((int)touchX,(int)touchY);
					int tmpActLimit = (Button_List.size() - 1);
					for(int i = tmpActLimit; i >= 0; i--){
						if(Button_List.get(i).isSelected((int)touchX,(int)touchY)){
							Button_List.get(i).mPointerId = mPointerId;
							Button_List.get(i).setIsSelect(true);
						}
					}
				}

			break;

		// 추가 손가락 터치
		case MotionEvent.ACTION_POINTER_DOWN:
			tmpActIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			mPointerId = event.getPointerId(tmpActIndex);
			touchX = (float) Utils.toFixedX((int)event.getX(tmpActIndex));
			touchY = (float) Utils.toFixedY((int)event.getY(tmpActIndex));
			
			break;
		// For every active pointer, the pressed highlight follows whether that finger is still
		// inside the button it pressed. Only the pointer that owns mButton03 drags the list.
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				mPointerId = event.getPointerId(i);
				touchX = (float) Utils.toFixedX((int)event.getX(i));
				touchY = (float) Utils.toFixedY((int)event.getY(i));

				// 기본 확인, 취소 버튼 pointerId 있으면 true로 변경
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)touchX,(int)touchY)){
						mButton01.setIsSelect(true);
					}else{
						mButton01.setIsSelect(false);
					}
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)touchX,(int)touchY)){
						mButton02.setIsSelect(true);
					}else{
						mButton02.setIsSelect(false);
					}
				}
				
				// 리스트 드래그 중
				if(mButton03.mPointerId == mPointerId){
					moveControl((int)touchX,(int)touchY);
				}
			}

			break;
		// A button acts only if the same pointer that pressed it is released inside it. Its
		// pressed state and owner are cleared either way.
		case MotionEvent.ACTION_UP:
				mPointerId = event.getPointerId(0);
				touchX = (float) Utils.toFixedX((int)event.getX());
				touchY = (float) Utils.toFixedY((int)event.getY());
				
				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)touchX,(int)touchY)){
						mButton01_DOWN((int)touchX,(int)touchY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)touchX,(int)touchY)){
						mButton02_DOWN((int)touchX,(int)touchY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}
				
				// 리스트 드래그 종료
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)touchX,(int)touchY);
					mButton03.mPointerId = -1;
				}
				
				// First pass: tmp_b becomes true only when the releasing pointer is over a row it
				// pressed and no drag happened, which counts as a tap.
				boolean tmp_b = false;
				int tmpChecked = 0;
				int tmpActLimit = 0;
				// 리스트 아이템 선택시
				tmpActLimit = (Button_List.size() - 1);
				for(int i = tmpActLimit; i >= 0; i--){
					if(Button_List.get(i).mPointerId == mPointerId){
						if(Button_List.get(i).isSelected((int)touchX,(int)touchY) && (!isListDrag)){
							tmp_b = true;
						}
					}
				}

				// 리스트 아이템 선택시
				tmpActLimit = (Button_List.size() - 1);
				// In single-select mode a tap unchecks each row just before that row is tested, so
				// the tapped row is unchecked and then toggled on. Tapping the row that was
				// already checked therefore keeps it checked.
				for(int i = tmpActLimit; i >= 0; i--){

					if(!isListDrag){
						if(mMaxCnt == 1){
							if (tmp_b)
								Button_List.get(i).setIsChecked(false);
						}
					}
					if(Button_List.get(i).mPointerId == mPointerId){
						if(Button_List.get(i).isSelected((int)touchX,(int)touchY) && (!isListDrag)){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}else{
									// mCurrentCnt still holds the count from the previous release.
									// At the limit, only unchecking is allowed, and a new check
									// plays sound 2 instead.
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(i).getIsChecked()){
											SoundManager.getInstance().play(1101);
											Button_List.get(i).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(i).setToggle();
									}
								}
						}
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
					// The count includes every checked row, not just the one touched.
					if(Button_List.get(i).getIsChecked()){
						tmpChecked++;
					}
				}
				mCurrentCnt = tmpChecked;

				break;

			// 터치 취소
			case MotionEvent.ACTION_CANCEL:
				mPointerId = event.getPointerId(0);
				touchX = (float) Utils.toFixedX((int)event.getX());
				touchY = (float) Utils.toFixedY((int)event.getY());

				if(mButton01.mPointerId == mPointerId){
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}

				// 리스트 드래그 종료
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)touchX,(int)touchY);
					mButton03.mPointerId = -1;
				}
				tmpActLimit = (Button_List.size() - 1);
				for(int i = tmpActLimit; i >= 0; i--){
					if(Button_List.get(i).mPointerId == mPointerId){
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
				}

				break;
				
			// 여러 손가락 중 하나를 뗐을때
			case MotionEvent.ACTION_POINTER_UP:

				tmpActIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = event.getPointerId(tmpActIndex);
				touchX = (float) Utils.toFixedX((int)event.getX(tmpActIndex));
				touchY = (float) Utils.toFixedY((int)event.getY(tmpActIndex));

				if(mButton01.mPointerId == mPointerId){
					if(mButton01.isSelected((int)touchX,(int)touchY)){
						mButton01_DOWN((int)touchX,(int)touchY);
					}
					mButton01.setIsSelect(false);
					mButton01.mPointerId = -1;
				}
				if(mButton02.mPointerId == mPointerId){
					if(mButton02.isSelected((int)touchX,(int)touchY)){
						mButton02_DOWN((int)touchX,(int)touchY);
					}
					mButton02.setIsSelect(false);
					mButton02.mPointerId = -1;
				}

				// 리스트 드래그 종료
				if(mButton03.mPointerId == mPointerId){
					stopControl((int)touchX,(int)touchY);
					mButton03.mPointerId = -1;
				}

				tmp_b = false;
				tmpChecked = 0;
				// 리스트 아이템 선택시
				tmpActLimit = (Button_List.size() - 1);
				for(int i = tmpActLimit; i >= 0; i--){
					if(Button_List.get(i).mPointerId == mPointerId){
						if(Button_List.get(i).isSelected((int)touchX,(int)touchY) && (!isListDrag)){
							tmp_b = true;
						}
					}
				}

				// 리스트 아이템 선택시
				tmpActLimit = (Button_List.size() - 1);
				for(int i = tmpActLimit; i >= 0; i--){

					if(!isListDrag){
						if(mMaxCnt == 1){
							if (tmp_b)
								Button_List.get(i).setIsChecked(false);
						}
					}
					if(Button_List.get(i).mPointerId == mPointerId){
						if(Button_List.get(i).isSelected((int)touchX,(int)touchY) && (!isListDrag)){
								if(mMaxCnt == 1){
									SoundManager.getInstance().play(1101);
									Button_List.get(i).setToggle();
								}else{
									if(mCurrentCnt >= mMaxCnt){
										if(Button_List.get(i).getIsChecked()){
											SoundManager.getInstance().play(1101);
											Button_List.get(i).setToggle();
										}else{
											SoundManager.getInstance().play(2);
										}
									}else{
										SoundManager.getInstance().play(1101);
										Button_List.get(i).setToggle();
									}
								}
						}
						Button_List.get(i).setIsSelect(false);
						Button_List.get(i).mPointerId = -1;
					}
					if(Button_List.get(i).getIsChecked()){
						tmpChecked++;
					}
				}
				mCurrentCnt = tmpChecked;
				
			break;
		}

		return true;
	}

	// 리스트 드래그 시작 위치 기록
	public void startControl(int x, int y){// 스크롤 상호작용
		isListDrag = false;
		first_x = x;
		first_y = y;
	}	
	/**
	 * mY2 is a temporary offset applied to every row, positive downward. Dragging down 50 pixels
	 * gives first_y - y = -50, so mY2 = -(-50 + 30) = 20. Dragging up 50 gives mY2 = -(50 - 30) =
	 * -20.
	 */
	public void moveControl(int x, int y){// 스크롤 상호작용
		
		if((first_y - y) < (-1*move_degree)){
			isListDrag = true;
			int tmpActLimit = (Button_List.size() - 1);
			for(int i = tmpActLimit; i >= 0; i--){
				Button_List.get(i).mY2 = -(first_y - y + move_degree);
			}
		}else if((first_y - y) >= (move_degree)){
			isListDrag = true;
			int tmpActLimit = (Button_List.size() - 1);
			for(int i = tmpActLimit; i >= 0; i--){
				Button_List.get(i).mY2 = -(first_y - y - move_degree);
			}
		}
		
		if(Button_List.size() > 0){
			// Maps how far the first row sits above rowTop onto the thumb range. With 10 rows, the
			// overflow is (10 - 5) * 50 = 250 pixels and the range is 202 - 101 = 101, so 100
			// pixels scrolled gives 100 * 101 / 250 = 40.4.
			float scrollRatioPos = (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2 )) * (( scrollHeight - scrollSize ) / ( (Button_List.size() - rowSize) * rowHeight ) );
			// Clamps the thumb to the track and sets ScrollBarColor whenever it hits either end.
			if(scrollRatioPos<=0){
				ScrollBarColor = true;
				scrollPos = 0;
			}else if(scrollRatioPos >= (scrollHeight - scrollSize)){
				ScrollBarColor = true;
				scrollPos = (scrollHeight - scrollSize);
			}else{
				ScrollBarColor = false;
				scrollPos = scrollRatioPos;
			}
		}
	}
	/**
	 * Commits the drag by moving each row by its final offset and clearing mY2, then snaps the
	 * list so it never rests past either end. A movement within move_degree only clears the
	 * offsets, so taps leave rows in place.
	 */
	public void stopControl(int x, int y){// 스크롤 상호작용
		int tmpLimit = 0;
		if((first_y - y) < (-1*move_degree)){
			tmpLimit = (Button_List.size() - 1);
			int tmpY = 0;
			for(int i = tmpLimit; i >= 0; i--){
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y + move_degree));
				if(i == 0){
					tmpY = Button_List.get(i).mY;
				}
			}
			// The first row ended below the top of the band, so all rows are realigned to start at
			// rowTop.
			if(tmpY > (mY + rowTop)){
				tmpLimit = (Button_List.size() - 1);
				for(int i = tmpLimit; i >= 0; i--){
					Button_List.get(i).Move(Button_List.get(i).mX, (mY + rowTop) + (rowHeight * (i)));
				}
			}
		}else if((first_y - y) >= (move_degree)){
			tmpLimit = (Button_List.size() - 1);
			int tmpY = 0;
			for(int i = tmpLimit; i >= 0; i--){
				Button_List.get(i).mY2 = 0;
				Button_List.get(i).Move(Button_List.get(i).mX, Button_List.get(i).mY - (first_y - y - move_degree));
				if(i == (Button_List.size() - 1)){
					tmpY = Button_List.get(i).mY;
				}
			}
			// The last row ended above the fifth slot at rowTop + 200. With 10 rows, row i is set
			// to rowTop + 50 * (i - 5), so row 9 lands at rowTop + 200 and row 0 at rowTop - 250.
			// Lists shorter than five rows snap back to the top instead.
			if(tmpY < (mY + rowTop + (rowHeight * (rowSize - 1)))){
				if(Button_List.size() < rowSize){
					tmpLimit = (Button_List.size() - 1);
					for(int i = tmpLimit; i >= 0; i--){
						Button_List.get(i).Move(Button_List.get(i).mX, (mY + rowTop) + (rowHeight * (i)));
					}

				}else{
					tmpLimit = (Button_List.size() - 1);
					for(int i = tmpLimit; i >= 0; i--){
						Button_List.get(i).Move(Button_List.get(i).mX, (mY + rowTop) + (rowHeight * (i - (Button_List.size() - rowSize))));
					}
				}
			}
		}else{
			tmpLimit = (Button_List.size() - 1);
			for(int i = tmpLimit; i >= 0; i--){
				Button_List.get(i).mY2 = 0;
			}
		}
		first_x = -1;
		first_y = -1;
		// Recomputed from the snapped positions with the same formula as moveControl, but without
		// clamping.
		if(Button_List.size() > 0){
			scrollPos = (mY + rowTop - (Button_List.get(0).mY + Button_List.get(0).mY2 )) * ( ( scrollHeight - scrollSize ) / ( (Button_List.size() - rowSize) * rowHeight ) );
		}
		ScrollBarColor = false;
	}

	/**
	 * x and y are not used. The loop counts the checked rows and writes each one's key into
	 * MainData.Temp_Input01. Because it runs from last to first, the lowest-index checked row's
	 * key is left stored. When the count is outside the bounds, only sound 2 plays and the parent
	 * is not notified.
	 */
	public void mButton01_DOWN(int x, int y) {
		// 누르고 나서 딜레이를 준다.
		if(mButton_limit == false){

			mButton_limit = true;

			int tmpCount = 0;
			int tmpActLimit = (Button_List.size() - 1);
			for(int i = tmpActLimit; i >= 0; i--){
				if(Button_List.get(i).getIsChecked()){
					if(mGubun == 1){
						MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());					}else if(mGubun == 2){
						MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());					}else{
						MainData.Temp_Input01 = Integer.parseInt(Button_List.get(i).getkey01());					}
					tmpCount++;
				}
			}
			
			if(tmpCount >= mMinCnt && tmpCount <= mMaxCnt){
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code, 1);
			}else{
				SoundManager.getInstance().play(2);
			}
			
			// The press lock is cleared 50 ms later whether or not the confirm was accepted.
			tmpTimer.schedule(
				new TimerTask() {
					public void run() {
						mButton_limit = false;
					}
				}, mButton_limit_time
			);
		}
	}

	/**
	 * Cancel is not reported yet. It pushes a MessagePopup with this as the return target and proc
	 * code 3, and the answer comes back through returnMessage.
	 */
	public void mButton02_DOWN(int x, int y) {

		// 누르고 나서 딜레이를 준다.
		if(mButton_limit == false){

			mButton_limit = true;

			//메시지 처리용
			SoundManager.getInstance().play(1101);
			MainData.Popup_List.add(new MessagePopup(this, 3, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("80153") + "", LanguageManager.getInstance().get("80154") + ""));

			tmpTimer.schedule(
					new TimerTask() {
						public void run() {
							mButton_limit = false;
						}
					}, mButton_limit_time
					);
		}
	}

	/**
	 * Callback from child popups. Each branch that handles a button removes the last entry of
	 * MainData.Popup_List, assuming the child is on top. For proc code 3, button 1 also reports 2
	 * to the parent, while button 2 only closes the confirmation and leaves this popup open.
	 */
	public void returnMessage(int proc_code, int button_code){

		if(proc_code == 1){
			if(button_code == 1){	// 기본 확인 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
			}else if(button_code == 2){	// 기본 취소 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
			}
		}
		else if(proc_code == 2){
			if(button_code == 1){	// 기본 확인 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
			}else if(button_code == 2){	// 기본 취소 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
			}
		}
		else if(proc_code == 3){	// 취소 확인 메시지 팝업
			if(button_code == 1){	// 기본 확인 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
				mParentWindow.returnMessage(mProc_code, 2);
			}else if(button_code == 2){	// 기본 취소 버튼
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove( MainData.Popup_List.size() - 1);                // 마지막 팝업창 제거
			}
		}
	}
	
    public void Destory() {
		
	}
	/**
	 * Empty: all setup happens in the constructor, so calling Init changes nothing.
	 */
	@Override
    public void Init() {
		
	}
}
