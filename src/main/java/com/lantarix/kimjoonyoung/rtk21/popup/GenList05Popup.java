/*
 * Shows a modal list of up to 50 records read from the database for one city, lets the user scroll
 * it by dragging, sort it by tapping column headers, and check rows, then reports the outcome to a
 * parent ReturnWindow. The constructor runs the query, turns each result row into a ListButton01
 * and sizes the scrollbar thumb. After that, the frame loop calls Draw and Update, and
 * onTouchEvent routes each pointer to the buttons it pressed and to the drag helpers startControl,
 * moveControl and stopControl. Child popups pushed onto MainData.Popup_List (a Number02Popup or a
 * MessagePopup) answer through returnMessage, which pops them and may forward a result to the
 * parent.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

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
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CommonPopup for the frame loop's Draw, Update and touch calls, and ReturnWindow so
 * the child popups it opens can call back into returnMessage.
 */
public class GenList05Popup implements CommonPopup, ReturnWindow{			//장수 리스트 입력기본 형태 (장수 50명)
	/**
	 * Set true only as the constructor's last step; until then Draw and Update return at once.
	 */
	private boolean mIsDraw = false;
	Bitmap mBitmap3 = ImageManager.getBG();
	
	/**
	 * Rows in query order. Draw, touch hit-testing, check counting and the confirm result all
	 * iterate this list.
	 */
	public ArrayList<ListButton01> Button_List = new ArrayList<ListButton01>();
	/**
	 * Holds the same ListButton01 objects as Button_List, reordered by Data_Sort. Scrolling moves
	 * rows through this list, and because the objects are shared, Draw paints them at the moved
	 * positions.
	 */
	public ArrayList<ListButton01> Button_List_Sort = new ArrayList<ListButton01>();
	
	int mProc_code = 0;
	DBRsBuffer rs = new DBRsBuffer();
	public int mGubun = 1;
	
	/**
	 * True when a drag has pushed the thumb against either end of the track; together with
	 * isListDrag it picks the highlighted thumb paints in Draw.
	 */
	boolean ScrollBarColor = false;
	/**
	 * Track length in pixels. scrollSize is the thumb length and scrollPos is the thumb's offset
	 * from the track top, kept between 0 and scrollHeight - scrollSize while dragging.
	 */
	float scrollHeight = 313;
	float scrollSize = 0;
	float scrollPos = 0;
	
	/**
	 * List geometry: rows start at mX+20, mY+75, each 60 tall and 900 wide, with 6 visible, so the
	 * visible band spans mY+75 to mY+435.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;	
	int mMinCnt = 1;
	/**
	 * With mMaxCnt == 1 a row tap opens an amount popup; otherwise it caps how many rows may be
	 * checked at once.
	 */
	int mMaxCnt = 5;
	/**
	 * Recounted from the rows' check state after every release, so the cap test on the next tap
	 * sees current numbers.
	 */
	int mCurrentCnt = 0;		//리스트에서 선택된 아이템 갯수
	
	/**
	 * Upper bound handed to Number02Popup: the current amount plus the tapped row's value, capped
	 * at 10000.
	 */
	int mMenAmount_Max = 0;
	/**
	 * Running amount shown in the footer; returnMessage with proc code 1 adds to it, and
	 * mMenAmount_View holds its comma-formatted text.
	 */
	public int mMenAmount = 0;
	public String mMenAmount_View = "0";
	String Str_Message = "장수를 선택 하세요.";
	String Str_Message_NA = "선택 가능한 데이터가 없습니다.";
	String Str_Message2 = "무기";
	
	/**
	 * Draw counts this up to tmp_delay_Limit and paints nothing meanwhile; onTouchEvent ignores
	 * touches until the limit is reached, so the popup stays inert for its first five Draw calls.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;
	
	/**
	 * Id of the pointer being handled. Each button stores the id that pressed it, so only that
	 * finger can drag, highlight or release it.
	 */
	int mPointerId = -1;
	/**
	 * Set when a button action runs and cleared by a TimerTask after mButton_limit_time ms; it is
	 * volatile because the Timer thread writes it while the UI thread reads it.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 50;
	
	/**
	 * Press point of the current list drag; stopControl resets both to -1.
	 */
	int first_x = -1;
	int first_y = -1;
	boolean isListDrag = false;
	
	/**
	 * Dead zone in pixels: vertical movement under 30 does not scroll, and beyond it the list
	 * moves by the distance minus 30.
	 */
	int move_degree = 30;	//60의 절반 값
	
	/**
	 * Column last sorted by Data_Sort, or 0. Sorting the same column again reverses the order and
	 * resets this to 0, so a third tap sorts normally again.
	 */
	int pre_sort_gubun = 0;
	
	ReturnWindow mParentWindow;
	/**
	 * Static, so one Timer thread is shared by every instance; it only schedules the resets of
	 * mButton_limit.
	 */
	public static Timer tmpTimer = new Timer();
	
	public int mX, mY, mWidth, mHeight;
	private Bitmap mBitmap, mBitmap_blank;
	
	CommonButton mButton01;
	CommonButton mButton02;
	MenuButton mButton03;
	MenuButton mButton04;
	MenuButton mButton05;
	MenuButton mButton06;	
	
	CommonButton mButton11;
	CommonButton mButton12;
	CommonButton mButton18;
	CommonButton mButton13;
	CommonButton mButton14;
	CommonButton mButton15;
	CommonButton mButton16;
	CommonButton mButton17;
	
	/**
	 * Looping sprite beside the footer text; Update advances it and Draw paints it.
	 */
	SkillEffect prompt_SkillEffect;		//이펙트 변수
	
	DBHelper m_helper;
	
	/**
	 * x and y are the popup origin, and every child position is computed from them here. proc_code
	 * is echoed back to the parent, gubun picks which MainData city id filters the query,
	 * MenAmount seeds the footer amount and message is the footer prompt.
	 */
	public GenList05Popup(ReturnWindow parentWindow, int proc_code, int x, int y, int width, int height, int minCnt, int maxCnt, int gubun, int MenAmount, String message) {
		mParentWindow = parentWindow;
		
		mProc_code = proc_code; 
		
		mX = x; 
		mY = y; 
		mWidth = width; 
		mHeight = height;
		
		mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");			//팝업 배경화면(상단타이틀 출력)
		mBitmap_blank = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");		//팝업 배경화면(전체 팝업판)
	
		mGubun = gubun;
		mMinCnt = minCnt;
		mMaxCnt = maxCnt;
		
		mMenAmount = MenAmount;
		mMenAmount_View = StringLibrary.N_NumberComma(MenAmount);		//현재 무기값
		
		Str_Message = message;
		Str_Message_NA = LanguageManager.getInstance().get("89944");
		Str_Message2 = LanguageManager.getInstance().get("89967");
		
		// mButton01 is the confirm button and mButton02 the cancel button, as the handlers they
		// trigger show.
		mButton01 = new CommonButton(1, mX+265, mY+437, 180, 80 ,90,50,ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("89901"),0,0,ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		mButton02 = new CommonButton(2, mX+475, mY+437, 180, 80 ,90,50,ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,LanguageManager.getInstance().get("89902"),0,0,ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		// Invisible hit area of 900 x 360 over the six visible rows; a press inside it starts a
		// list drag and row hit-testing.
		mButton03 = new MenuButton(3,mX+rowLeft, mY+rowTop,rowWidth,rowHeight * rowSize, null,null, null);
		// Top and bottom frame images; Draw paints them after the rows so rows scrolled out of the
		// band end up underneath.
		mButton04 = new MenuButton(4,mX+0, mY+0,970,77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"),null, null);
		mButton05 = new MenuButton(5,mX+0, mY+435,970,168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"),null, null);
		// Scrollbar track image just right of the rows, at mX + 924.
		mButton06 = new MenuButton(6,mX+rowLeft+rowWidth+4, mY+rowTop+1,25,375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"),null, null);

		// Column headers. mButton11 only plays a sound; mButton12 to mButton17 sort by columns 1
		// to 6 and mButton18 by column 7 through Data_Sort.
		mButton11 = new CommonButton(11, mX+28, mY+23, 54, 49 ,0,0,null,null,null,null,0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 = new CommonButton(12, mX+86, mY+23, 251, 49 ,125,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89905"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		mButton18 = new CommonButton(18, mX+335, mY+23, 90, 49 ,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89906"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);	
		mButton13 = new CommonButton(13, mX+427, mY+23, 90, 49 ,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89907"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);	
		mButton14 = new CommonButton(14, mX+519, mY+23, 90, 49 ,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89908"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);	
		mButton15 = new CommonButton(15, mX+611, mY+23, 90, 49 ,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89909"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);	
		mButton16 = new CommonButton(16, mX+703, mY+23, 90, 49 ,45,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89910"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton17 = new CommonButton(17, mX+795, mY+23, 117, 49 ,58,38,ResourceManager.ListColumn01,ResourceManager.ListColumn02,null,LanguageManager.getInstance().get("89919"),0,0,ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);
	

		
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));		//이펙트 이미지 설정 
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);	//효과크기, Xframe, YFrame
		// Offsets of -7 and -19 place the 40 x 40 sprite next to the footer text baseline at
		// mY+565.
		prompt_SkillEffect.SetPosition(mX+50-7, mY+565-19);
		prompt_SkillEffect.isLooped = true;
		
		// Clears before filling, so the list holds only this query's rows.
		Button_List.clear();
		
		m_helper = new DBHelper();
		
		// gubun 2 filters by MainData.City_Input01; 1 and every other value use
		// MainData.Sel_Region. Only STATUS=1 rows are kept, ordered by job then war descending, at
		// most 50.
		if(mGubun == 1)
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB +" where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");	//해당 도시 자세한 정보
		else if(mGubun == 2)
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB +" where city_sn = " + MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50");	//해당 도시 자세한 정보
		else
			rs = m_helper.query("select sn, name, INTELLIGENT, war, chr, men, WEAPON, RULER_LOYALTY, lv, exp, ISACTIVE from v1_general_" + GameControl.LANGUAGE_DB +" where city_sn = " + MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50");	//해당 도시 자세한 정보

		int i = 0;
		String tmp_WeaponString = "";
		
		// Stops at once if the query returned null. Row i is placed at mY+75+60*i, so i = 6 starts
		// at mY+435, just below the visible band. Each row also receives the band limits mY+15 and
		// mY+435.
		while ((rs != null) && (rs.next())) {
			// WEAPON is stored comma-formatted, so every reader of that field (the amount popup,
			// the weapon sort, the confirm result) strips commas before parsing.
			tmp_WeaponString = StringLibrary.N_NumberComma(rs.getInt("WEAPON"));
			
			Button_List.add(new ListButton01(i, mX+rowLeft, mY+rowTop+(rowHeight * i),rowWidth,rowHeight,mY+rowTop-rowHeight,mY+rowTop+(rowHeight * rowSize),
					rs.getString("NAME")+ "", rs.getString("RULER_LOYALTY")+ "", rs.getString("INTELLIGENT")+ "", rs.getString("WAR")+ "", rs.getString("CHR")+ "", 
					tmp_WeaponString,"Lv." + rs.getString("LV")+ "", rs.getString("EXP")+ "", rs.getString("SN")+ "", "0"));
			i++;
		}
			
		// Adds references to the same row objects rather than copies; the scroll and sort code
		// depends on this sharing.
		Button_List_Sort.addAll(Button_List);
		
		
		//스크롤바 길이 설정
		if((float)rowSize / Button_List.size() * scrollHeight >= scrollHeight )
			scrollSize = 0;	//리스트가 화면에 꽉 채워서 보여지면 스크롤 바의 길이를 0으로 설정.
		else
			scrollSize = ((float)rowSize / Button_List.size() * scrollHeight);
		
		// The thumb length was computed just above as rowSize / count of the track: 12 rows give
		// 6/12*313 = 156.5. With 6 or fewer rows the ratio is at least 1 and the thumb is 0. With
		// no rows the float division gives infinity, which also selects 0.
		ScrollBarColor = false;
		
		mIsDraw = true;
	}
	
	/**
	 * Only updates mX and mY; buttons, rows and the sprite keep the positions computed in the
	 * constructor.
	 */
	public void Move(int x, int y)
	{
		mX = x;
		mY = y;
	}
	
	@Override
	public void Init() {
	}

	public void Destory() {
	}

	/**
	 * Paint order matters: dimmed screen, background, the blank panel from mY+15, rows, frames
	 * over the rows, the action buttons, the track, the thumb, headers, footer texts and the
	 * sprite last.
	 */
	@Override
	public void Draw(Canvas canvas) {
		if(mIsDraw == false)
			return;
		
		// Each skipped call counts toward tmp_delay_Limit; the touch handler uses the same
		// counter.
		if(tmp_delay_inc < tmp_delay_Limit){
			tmp_delay_inc ++;
			return;
		}
		
		//***********************************************************************************************
		//전면에 회색처리(DISABLE)
		canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight,  ResourceManager.paint_messagebox_disable);
		canvas.drawBitmap(mBitmap, mX, mY, null);
		canvas.drawBitmap(mBitmap_blank, mX + rowLeft, mY + rowTop - rowHeight, null);
		
		for(ListButton01 item : Button_List)
			item.draw(canvas);
		
		mButton04.draw(canvas);
		mButton05.draw(canvas);
		mButton01.draw(canvas);
		mButton02.draw(canvas);
		mButton06.draw(canvas);
		
		//스크롤바 Draw
		if(ScrollBarColor && isListDrag)			//스크롤바 선택 컬러 변경
		{
			// Thumb rectangle from mX+927 to mX+946 across, starting at mY+101 plus scrollPos and
			// scrollSize long, painted twice with two paints. The highlighted pair is used only
			// while dragging against an end.
			canvas.drawRect(mX + rowWidth+27, mY + rowTop+26+(int)scrollPos, mX+rowWidth+46, mY + rowTop + 26 + (int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar04);
			canvas.drawRect(mX + rowWidth+27, mY + rowTop+26+(int)scrollPos, mX+rowWidth+46, mY + rowTop + 26 + (int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar06);
		}
		else
		{
			canvas.drawRect(mX + rowWidth+27, mY + rowTop+26+(int)scrollPos, mX+rowWidth+46, mY + rowTop + 26 + (int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar03);
			canvas.drawRect(mX + rowWidth+27, mY + rowTop+26+(int)scrollPos, mX+rowWidth+46, mY + rowTop + 26 + (int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar05);
		}
		
		mButton11.draw(canvas);
		mButton12.draw(canvas);
		mButton18.draw(canvas);
		mButton13.draw(canvas);
		mButton14.draw(canvas);
		mButton15.draw(canvas);
		mButton16.draw(canvas);
		mButton17.draw(canvas);
	
		canvas.drawText("" + Str_Message, mX + (mWidth/2) - 20 , mY + 565 , ResourceManager.MenuString11);
		
		// Footer shows the label and current amount in parentheses, for example "(label:3,000)".
		canvas.drawText("(" + Str_Message2 + ":" + mMenAmount_View + ")", mX + 50 , mY + 565 , ResourceManager.MenuString15);
		
		// Message shown in the list area when the query produced no rows.
		if(Button_List.size() == 0)
			canvas.drawText("" + Str_Message_NA , mX + (mWidth/2) - 20 , mY + 125, ResourceManager.MenuString11);
		
		prompt_SkillEffect.Draw(canvas);
	}

	@Override
	public void Update(long elapsedTime) {
		if(mIsDraw == false)
			return;
		prompt_SkillEffect.Update(elapsedTime);
	}

	/**
	 * Screen coordinates go through Utils.toFixedX/Y into the fixed layout space before
	 * hit-testing. Every path returns true, so the event is always consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if(tmp_delay_inc < tmp_delay_Limit)
			return true;
		
		float fixed_x; 
		float fixed_y;
		int pointerIndex;
		int action = e.getAction();
		switch(action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// On the first finger down, every control under it records this pointer id; later MOVE
			// and UP events act only on controls holding a matching id.
			mPointerId = e.getPointerId(0);
			
			fixed_x = Utils.toFixedX((int)e.getX());
			fixed_y = Utils.toFixedY((int)e.getY());
			//-------------------------------------------------------------------------
			
			if(mButton01.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton01.mPointerId = mPointerId;
				mButton01.setIsSelect(true);
			}
			
			if(mButton02.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton02.mPointerId = mPointerId;
				mButton02.setIsSelect(true);
			}

			// A press in the list area starts a drag and gives the pressed highlight to each row
			// under the finger.
			if(mButton03.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton03.mPointerId = mPointerId;
				
				startControl((int)fixed_x, (int)fixed_y);
				
				//----------------버튼 리스트 선택------------------------
				for(int j= Button_List.size()-1;j>=0;j--)
				{
					//해당 부분 선택
					if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
					{
						//해당 부분만 포인트 설정
						Button_List.get(j).mPointerId = mPointerId;
						Button_List.get(j).setIsSelect(true);
					}
				}
			}
		
			if(mButton11.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton11.mPointerId = mPointerId;
				mButton11.setIsSelect(true);
			}
			
			if(mButton12.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton12.mPointerId = mPointerId;
				mButton12.setIsSelect(true);
			}
			
			if(mButton13.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton13.mPointerId = mPointerId;
				mButton13.setIsSelect(true);
			}
			
			if(mButton14.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton14.mPointerId = mPointerId;
				mButton14.setIsSelect(true);
			}
					
			if(mButton15.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton15.mPointerId = mPointerId;
				mButton15.setIsSelect(true);
			}
			
			if(mButton16.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton16.mPointerId = mPointerId;
				mButton16.setIsSelect(true);
			}
			
			if(mButton17.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton17.mPointerId = mPointerId;
				mButton17.setIsSelect(true);
			}
		
			if(mButton18.isSelected((int)fixed_x, (int)fixed_y))
			{
				mButton18.mPointerId = mPointerId;
				mButton18.setIsSelect(true);
			}
			break;
		// Checks every active pointer. Each control owned by that pointer updates its highlight,
		// and the owner of mButton03 drives moveControl.
		case MotionEvent.ACTION_MOVE:
			for(int index=0;index < e.getPointerCount(); index++)
			{
				mPointerId = e.getPointerId(index);
				
				fixed_x = Utils.toFixedX((int)e.getX(index));
				fixed_y = Utils.toFixedY((int)e.getY(index));
				//-------------------------------------------------------------------------
				
				if(mButton01.mPointerId == mPointerId)
					if(mButton01.isSelected((int)fixed_x, (int)fixed_y))
						mButton01.setIsSelect(true);
					else
						mButton01.setIsSelect(false);
				
				if(mButton02.mPointerId == mPointerId)
					if(mButton02.isSelected((int)fixed_x, (int)fixed_y))
						mButton02.setIsSelect(true);
					else
						mButton02.setIsSelect(false);
	
				if(mButton03.mPointerId == mPointerId)
					moveControl((int)fixed_x, (int)fixed_y);
				
				//----------------버튼 리스트 선택------------------------
				for(int j= Button_List.size()-1;j>=0;j--)
				{
					//해당 부분 선택
					if(Button_List.get(j).mPointerId == mPointerId)
					{
						// Once the movement has passed the dead zone, isListDrag turns off the
						// row's highlight so the release is not taken as a tap.
						if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
						{
							if(!isListDrag)
								Button_List.get(j).setIsSelect(true);
							else
								Button_List.get(j).setIsSelect(false);
						}
						else
							Button_List.get(j).setIsSelect(false);	
						
					}
				}	
				
				if(mButton11.mPointerId == mPointerId)
					if(mButton11.isSelected((int)fixed_x, (int)fixed_y))
						mButton11.setIsSelect(true);
					else
						mButton11.setIsSelect(false);
				
				if(mButton12.mPointerId == mPointerId)
					if(mButton12.isSelected((int)fixed_x, (int)fixed_y))
						mButton12.setIsSelect(true);
					else
						mButton12.setIsSelect(false);
				
				if(mButton13.mPointerId == mPointerId)
					if(mButton13.isSelected((int)fixed_x, (int)fixed_y))
						mButton13.setIsSelect(true);
					else
						mButton13.setIsSelect(false);
				
				if(mButton14.mPointerId == mPointerId)
					if(mButton14.isSelected((int)fixed_x, (int)fixed_y))
						mButton14.setIsSelect(true);
					else
						mButton14.setIsSelect(false);
						
				if(mButton15.mPointerId == mPointerId)
					if(mButton15.isSelected((int)fixed_x, (int)fixed_y))
						mButton15.setIsSelect(true);
					else
						mButton15.setIsSelect(false);
				
				if(mButton16.mPointerId == mPointerId)
					if(mButton16.isSelected((int)fixed_x, (int)fixed_y))
						mButton16.setIsSelect(true);
					else
						mButton16.setIsSelect(false);
				
				if(mButton17.mPointerId == mPointerId)
					if(mButton17.isSelected((int)fixed_x, (int)fixed_y))
						mButton17.setIsSelect(true);
					else
						mButton17.setIsSelect(false);
			
				if(mButton18.mPointerId == mPointerId)
					if(mButton18.isSelected((int)fixed_x, (int)fixed_y))
						mButton18.setIsSelect(true);
					else
						mButton18.setIsSelect(false);
			}
			break;
		// Cancel releases everything without running any action; stopControl still commits or
		// snaps the list position.
		case MotionEvent.ACTION_CANCEL:		
			mPointerId = e.getPointerId(0);
			
			fixed_x = Utils.toFixedX((int)e.getX());
			fixed_y = Utils.toFixedY((int)e.getY());
			//-------------------------------------------------------------------------
			
			if(mButton01.mPointerId == mPointerId)
			{
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId)
			{
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId)
			{
				stopControl((int)fixed_x, (int)fixed_y);
				mButton03.mPointerId = -1;
			}
			
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				if(Button_List.get(j).mPointerId == mPointerId)
				{
					Button_List.get(j).setIsSelect(false);
					Button_List.get(j).mPointerId = -1;
				}
			}
			
			if(mButton11.mPointerId == mPointerId)
			{
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId)
			{
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId)
			{
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			
			if(mButton14.mPointerId == mPointerId)
			{
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
					
			if(mButton15.mPointerId == mPointerId)
			{
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			
			if(mButton16.mPointerId == mPointerId)
			{
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			
			if(mButton17.mPointerId == mPointerId)
			{
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
			
			if(mButton18.mPointerId == mPointerId)
			{
				mButton18.setIsSelect(false);
				mButton18.mPointerId = -1;
			}
			break;
		// A button's action runs only if its owning pointer lifts while still inside it. Ending
		// the drag comes before the row logic, which reads isListDrag.
		case MotionEvent.ACTION_UP:	
			mPointerId = e.getPointerId(0);
			
			fixed_x = Utils.toFixedX((int)e.getX());
			fixed_y = Utils.toFixedY((int)e.getY());
			//-------------------------------------------------------------------------
			
			if(mButton01.mPointerId == mPointerId)
			{
				if(mButton01.isSelected((int)fixed_x, (int)fixed_y))
					mButton01_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId)
			{
				if(mButton02.isSelected((int)fixed_x, (int)fixed_y))
					mButton02_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId)
			{
				stopControl((int)fixed_x, (int)fixed_y);
				mButton03.mPointerId = -1;
			}
									
			// First pass: true when the lifting pointer tapped a row without dragging.
			boolean tmpButton_WillCancel = false;
			
			//----------------버튼 리스트 선택------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				//해당 부분 선택
				if(Button_List.get(j).mPointerId == mPointerId)
				{
					if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
					{
						if(!isListDrag)
							tmpButton_WillCancel = true;
					}
				}
			}
			
			//----------------버튼 리스트 선택------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				// Single mode: a tap clears every row's check. Within one iteration a row is
				// cleared before it is toggled, so the tapped row ends checked and all others
				// unchecked.
				if(!isListDrag)
					if(mMaxCnt == 1 && tmpButton_WillCancel)
						Button_List.get(j).setIsChecked(false);
				
				//해당 부분 선택
				if(Button_List.get(j).mPointerId == mPointerId)
				{
					if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
					{
						if(!isListDrag)
						{
							if(mMaxCnt == 1)
							{
								SoundManager.getInstance().play(1101);
								
								Button_List.get(j).setToggle();
								
								int tmpMenAmount = mMenAmount;
								
								// The row value loses its commas before parsing. For example, an
								// amount of 3000 and a row value of "1,500" give a max of 4500,
								// while 9000 and "2,000" give the 10000 cap.
								int tmp_MenInc = Integer.parseInt(Button_List.get(j).value06.replaceAll(",", ""));
								
								if((tmpMenAmount + tmp_MenInc) < 10000)
									mMenAmount_Max = tmpMenAmount + tmp_MenInc;
								else
									mMenAmount_Max = 10000;
										
								// Pushes a Number02Popup onto the popup stack with this popup as
								// its ReturnWindow; its answer comes back through returnMessage.
								MainData.Popup_List.add(new Number02Popup(this, 2, 390, 80, 500, 500, 0, mMenAmount_Max, tmp_MenInc, 3, Button_List.get(j), LanguageManager.getInstance().get("89952")));
							}
							else
							{
								// Multi mode at the cap: a checked row may still be unchecked, but
								// an unchecked row stays unchanged and a different sound plays.
								// With mMaxCnt 5 and 5 checked, tapping a checked row leaves 4.
								if(mCurrentCnt >= mMaxCnt)	//최대 개수 선택되었을 때만
								{
									if(Button_List.get(j).getIsChecked())
									{
										SoundManager.getInstance().play(1101);
										Button_List.get(j).setToggle();
									}
									else
										SoundManager.getInstance().play(2);
									
								}
								else
								{
									SoundManager.getInstance().play(1101);
									Button_List.get(j).setToggle();
								}
							}
						}
					}
					
					//해당 부분만 포인트 설정
					Button_List.get(j).setIsSelect(false);
					Button_List.get(j).mPointerId = -1;
					
					
				}
			}	
			
			// Recounted from scratch so mCurrentCnt matches the rows' check state before the next
			// release.
			mCurrentCnt = 0;
			
			//----------------버튼 리스트 선택 개수 계산------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				if(Button_List.get(j).getIsChecked())
					mCurrentCnt ++;
			}
			
			// Header actions run after the row logic; only a release inside the pressed header
			// sorts.
			if(mButton11.mPointerId == mPointerId)
			{
				if(mButton11.isSelected((int)fixed_x, (int)fixed_y))
					mButton11_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId)
			{
				if(mButton12.isSelected((int)fixed_x, (int)fixed_y))
					mButton12_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId)
			{
				if(mButton13.isSelected((int)fixed_x, (int)fixed_y))
					mButton13_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			
			if(mButton14.mPointerId == mPointerId)
			{
				if(mButton14.isSelected((int)fixed_x, (int)fixed_y))
					mButton14_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
					
			if(mButton15.mPointerId == mPointerId)
			{
				if(mButton15.isSelected((int)fixed_x, (int)fixed_y))
					mButton15_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			
			if(mButton16.mPointerId == mPointerId)
			{
				if(mButton16.isSelected((int)fixed_x, (int)fixed_y))
					mButton16_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			
			if(mButton17.mPointerId == mPointerId)
			{
				if(mButton17.isSelected((int)fixed_x, (int)fixed_y))
					mButton17_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
	
			if(mButton18.mPointerId == mPointerId)
			{
				if(mButton18.isSelected((int)fixed_x, (int)fixed_y))
					mButton18_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton18.setIsSelect(false);
				mButton18.mPointerId = -1;
			}
			
			break;
		case MotionEvent.ACTION_POINTER_UP:				
			// Reads the index of the lifting finger from the action's high bits, then repeats the
			// ACTION_UP logic for that finger only.
			pointerIndex = (action&MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			mPointerId= e.getPointerId(pointerIndex);
			
			fixed_x = Utils.toFixedX((int)e.getX(pointerIndex));
			fixed_y = Utils.toFixedY((int)e.getY(pointerIndex));
			//-------------------------------------------------------------------------
			if(mButton01.mPointerId == mPointerId)
			{
				if(mButton01.isSelected((int)fixed_x, (int)fixed_y))
					mButton01_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton01.setIsSelect(false);
				mButton01.mPointerId = -1;
			}
			
			if(mButton02.mPointerId == mPointerId)
			{
				if(mButton02.isSelected((int)fixed_x, (int)fixed_y))
					mButton02_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			
			if(mButton03.mPointerId == mPointerId)
			{
				stopControl((int)fixed_x, (int)fixed_y);
				mButton03.mPointerId = -1;
			}
			
			// Declared in the ACTION_UP case; switch cases share one scope, so it is assigned here
			// before use.
			tmpButton_WillCancel = false;
			
			//----------------버튼 리스트 선택------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				//해당 부분 선택
				if(Button_List.get(j).mPointerId == mPointerId)
				{
					if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
					{
						if(!isListDrag)
							tmpButton_WillCancel = true;
					}
				}
			}
			
			//----------------버튼 리스트 선택------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				if(!isListDrag)
					if(mMaxCnt == 1 && tmpButton_WillCancel)
						Button_List.get(j).setIsChecked(false);
				
				//해당 부분 선택
				if(Button_List.get(j).mPointerId == mPointerId)
				{
					if(Button_List.get(j).isSelected((int)fixed_x, (int)fixed_y))
					{
						if(!isListDrag)
						{
							if(mMaxCnt == 1)
							{
								SoundManager.getInstance().play(1101);
								
								Button_List.get(j).setToggle();
								
								int tmpMenAmount = mMenAmount;
								
								int tmp_MenInc = Integer.parseInt(Button_List.get(j).value06.replaceAll(",", ""));
								
								if((tmpMenAmount + tmp_MenInc) < 10000)
									mMenAmount_Max = tmpMenAmount + tmp_MenInc;
								else
									mMenAmount_Max = 10000;
								
								MainData.Popup_List.add(new Number02Popup(this, 2, 390, 80, 500, 500, 0, mMenAmount_Max, tmp_MenInc, 3, Button_List.get(j), LanguageManager.getInstance().get("89952")));
							}
							else
							{
								if(mCurrentCnt >= mMaxCnt)	//최대 개수 선택되었을 때만
								{
									if(Button_List.get(j).getIsChecked())
									{
										SoundManager.getInstance().play(1101);
										Button_List.get(j).setToggle();
									}
									else
										SoundManager.getInstance().play(2);
									
								}
								else
								{
									SoundManager.getInstance().play(1101);
									Button_List.get(j).setToggle();
								}
							}
						}
					}
					
					//해당 부분만 포인트 설정
					Button_List.get(j).setIsSelect(false);
					Button_List.get(j).mPointerId = -1;
				}
			}
			
			mCurrentCnt = 0;
			
			//----------------버튼 리스트 선택 개수 계산------------------------
			for(int j= Button_List.size()-1;j>=0;j--)
			{
				if(Button_List.get(j).getIsChecked())
					mCurrentCnt ++;
			}
			
			if(mButton11.mPointerId == mPointerId)
			{
				if(mButton11.isSelected((int)fixed_x, (int)fixed_y))
					mButton11_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton11.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			
			if(mButton12.mPointerId == mPointerId)
			{
				if(mButton12.isSelected((int)fixed_x, (int)fixed_y))
					mButton12_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton12.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			
			if(mButton13.mPointerId == mPointerId)
			{
				if(mButton13.isSelected((int)fixed_x, (int)fixed_y))
					mButton13_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton13.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			
			if(mButton14.mPointerId == mPointerId)
			{
				if(mButton14.isSelected((int)fixed_x, (int)fixed_y))
					mButton14_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton14.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
					
			if(mButton15.mPointerId == mPointerId)
			{
				if(mButton15.isSelected((int)fixed_x, (int)fixed_y))
					mButton15_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton15.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			
			if(mButton16.mPointerId == mPointerId)
			{
				if(mButton16.isSelected((int)fixed_x, (int)fixed_y))
					mButton16_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton16.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			
			if(mButton17.mPointerId == mPointerId)
			{
				if(mButton17.isSelected((int)fixed_x, (int)fixed_y))
					mButton17_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton17.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
		
			if(mButton18.mPointerId == mPointerId)
			{
				if(mButton18.isSelected((int)fixed_x, (int)fixed_y))
					mButton18_DOWN((int)fixed_x, (int)fixed_y);
				
				mButton18.setIsSelect(false);
				mButton18.mPointerId = -1;
			}
				
			break;
		// Only records the new pointer and its position. A second finger pressing down selects
		// nothing, so it can never own a control.
		case MotionEvent.ACTION_POINTER_DOWN:
			pointerIndex = (action&MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
			mPointerId= e.getPointerId(pointerIndex);
			
			fixed_x = Utils.toFixedX((int)e.getX(pointerIndex));
			fixed_y = Utils.toFixedY((int)e.getY(pointerIndex));
			//-------------------------------------------------------------------------
			break;
		}
		return true;
	}

	/**
	 * Clears the drag flag and records the press point; moveControl and stopControl measure from
	 * it.
	 */
	public void startControl(int x, int y) {
		isListDrag = false;
		
		first_x = x;
		first_y = y;		
	}
	
	/**
	 * With dy = first_y - y, moving down past 30 sets each row's mY2 to -(dy + 30), and moving up
	 * past 30 sets it to -(dy - 30). For example, a press at 200 moved to 260 gives dy = -60 and
	 * an offset of +30. Inside the dead zone the offsets are left unchanged.
	 */
	public void moveControl(int x, int y)
	{
		//좌표 x,y 값을 이용한다
		if(first_y - y < -move_degree)	//아래로(드래그)
		{
			isListDrag = true;
			
			for(int i=Button_List_Sort.size() -1;i>=0;i--)
			{
				Button_List_Sort.get(i).mY2 = -(first_y - y+move_degree);
			}
		}
		else if(first_y - y >= move_degree)	//위로(드래그)
		{
			isListDrag = true;
			
			for(int i=Button_List_Sort.size() -1;i>=0;i--)
			{
				Button_List_Sort.get(i).mY2 = -(first_y - y-move_degree);
			}
		}
		
		// Maps how far the first sorted row sits above the list top onto the track. With 12 rows
		// the scale is (313 - 156.5) / 360 ≈ 0.435, so 120 pixels scrolled puts the thumb at about
		// 52.
		if(Button_List_Sort.size() > 0)
		{
			float tmpScrollPos = (mY+rowTop) - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2);

			float moveScale = ((float)(scrollHeight - scrollSize)) / ( (Button_List_Sort.size() - rowSize)*rowHeight);	//스크롤바이동길이 / 전체항목중에 안보이는 부분길이
			
			tmpScrollPos = tmpScrollPos * moveScale;
			
			// Clamped to the track; hitting either end sets ScrollBarColor so Draw highlights the
			// thumb.
			if(tmpScrollPos <= 0)
			{
				scrollPos = 0;
				ScrollBarColor = true;
			}
			else if(tmpScrollPos >= scrollHeight-scrollSize)
			{
				scrollPos = scrollHeight-scrollSize;
				ScrollBarColor = true;
			}
			else
			{
				scrollPos = tmpScrollPos;
				ScrollBarColor = false;
			}					
		}
	}
	
	/**
	 * Commits the drag. The offset is folded into each row's real position with Move, and mY2
	 * returns to 0. A drag inside the dead zone only clears the offsets.
	 */
	public void stopControl(int x, int y)
	{
		if(first_y - y < -move_degree)	//아래로(드래그)
		{
			//------------정렬 일치------------------
			for(int i= Button_List_Sort.size()-1;i>=0;i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY-(first_y - y+move_degree));
				// The loop runs downward, so i == 0 is its last step, reached after every row has
				// moved. If the first row then lies below the list top, all rows are laid out
				// again from the top.
				if(i==0)
					if(Button_List_Sort.get(i).mY > mY+rowTop)
					{
						for(int i2= Button_List_Sort.size()-1;i2>=0;i2--)
							Button_List_Sort.get(i2).Move(Button_List_Sort.get(i2).mX, mY+rowTop+(rowHeight*i2));
					}
			}
		}
		else if(first_y - y >= move_degree)	//위로(드래그)
		{
			// Records the last row's committed y; it is set at the loop's first step, where i is
			// the last index.
			int tmpLastY = 0;
			
			//------------정렬 일치------------------
			for(int i= Button_List_Sort.size()-1;i>=0;i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY-(first_y - y-move_degree));
				if(i==Button_List_Sort.size()-1)
					tmpLastY = Button_List_Sort.get(i).mY;
			}
			
			//마지막 항목이 모두 이동된 뒤에 위치 보정
			if(tmpLastY < mY+rowTop+(rowHeight*(rowSize-1)))
			{
				if(Button_List_Sort.size() < rowSize)
				{
					for(int i2= Button_List_Sort.size()-1;i2>=0;i2--)
						Button_List_Sort.get(i2).Move(Button_List_Sort.get(i2).mX, mY+rowTop+(rowHeight*i2));
				}
				else
				{
					for(int i2= Button_List_Sort.size()-1;i2>=0;i2--)
						Button_List_Sort.get(i2).Move(Button_List_Sort.get(i2).mX, (mY+rowTop+(rowHeight*(i2-(Button_List_Sort.size()-rowSize)))));
				}
			}
		}
		else
		{
			for(int i= Button_List_Sort.size()-1;i>=0;i--)
				Button_List_Sort.get(i).mY2 = 0;
		}
		
		// Resets the drag origin to -1 until the next startControl.
		first_x = -1;
		first_y = -1;
		
		// Recomputes the thumb from the committed positions with the same scale as moveControl,
		// but without clamping.
		if(Button_List_Sort.size() > 0)
		{
			scrollPos = (mY+rowTop) - (Button_List_Sort.get(0).mY + Button_List_Sort.get(0).mY2);

			float moveScale = ((float)(scrollHeight - scrollSize)) / ( (Button_List_Sort.size() - rowSize)*rowHeight);	//스크롤바이동길이 / 전체항목중에 안보이는 부분길이

			scrollPos = scrollPos * moveScale;
		}
		
		ScrollBarColor = false;
	}


	
	
	/**
	 * Confirm: opens a MessagePopup with proc code 3 whose text depends on whether the amount is
	 * above 0. The answer is handled in returnMessage.
	 */
	public void mButton01_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			//확인
			if(mMenAmount > 0)
				MainData.Popup_List.add(new MessagePopup(this, 3, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),LanguageManager.getInstance().get("89953"),LanguageManager.getInstance().get("89954")));
			else
				MainData.Popup_List.add(new MessagePopup(this, 3, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),LanguageManager.getInstance().get("89955"),LanguageManager.getInstance().get("89956")));
			// Clears mButton_limit on the shared Timer thread after mButton_limit_time ms; until
			// then every handler ignores presses.
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	/**
	 * Cancel: reports result 2 to the parent under this popup's proc code without collecting
	 * anything.
	 */
	public void mButton02_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			//취소
			mParentWindow.returnMessage(mProc_code, 2);
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	/**
	 * Header with no sort; it only plays the sound.
	 */
	public void mButton11_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton12_DOWN(int fixed_x, int fixed_y)			//장수명(str)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(1);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton13_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(2);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton14_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(3);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton15_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(4);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton16_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(5);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton17_DOWN(int fixed_x, int fixed_y)			//무기
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(6);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	
	public void mButton18_DOWN(int fixed_x, int fixed_y)
	{
		if(!mButton_limit)
		{
			mButton_limit = true;
			SoundManager.getInstance().play(1101);
			
			Data_Sort(7);
			
			tmpTimer.schedule(new TimerTask() {
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);	
		}
	}
	

	
	//-------------------------------------------------------------------------------------------------
	//--------------------------------------정렬 생성-----------------------------------------------------
	//-------------------------------------------------------------------------------------------------
	public void Data_Sort(int gubun){
		//입력 데이터는 버튼 리스트
		//정렬된 데이터는 Button_List_Sort

		Comparator<ListButton01> com = new Comparator<ListButton01>() {			//이름순
			// Default comparison by value01; it stays in use when gubun matches no branch below.
			@Override
			public int compare(ListButton01 arg0, ListButton01 arg1) {
				return arg0.value01.compareTo(arg1.value01);
			}
		};

		// Sorts Button_List_Sort by a column and re-lays out the rows. Column 1 compares strings
		// ascending and column 7 compares parsed levels ascending; the others parse integers and
		// sort descending. Commas are stripped, and "-" is turned into "0" in columns 2 and 6
		// before parsing. Any exception, such as a failed parse, is swallowed and the remaining
		// steps are skipped.
		try{
			if(gubun == 1)			//이름순
			{	
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						return arg0.value01.compareTo(arg1.value01);
					}
				};
			}
			else if(gubun == 2)
			{	
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						// A "-" becomes "0" before parsing, so such rows rank last in this
						// descending order.
						if(Integer.parseInt(arg0.value02.replaceAll("-", "0")) <  Integer.parseInt(arg1.value02.replaceAll("-", "0")))
							return 1;
						else if(Integer.parseInt(arg0.value02.replaceAll("-", "0")) >  Integer.parseInt(arg1.value02.replaceAll("-", "0")))
							return -1;
						else
							return 0;
					}
				};
			}
			else if(gubun == 3)
			{
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						if(Integer.parseInt(arg0.value03.replaceAll(",", "")) <  Integer.parseInt(arg1.value03.replaceAll(",", "")))
							return 1;
						else if(Integer.parseInt(arg0.value03.replaceAll(",", "")) >  Integer.parseInt(arg1.value03.replaceAll(",", "")))
							return -1;
						else
							return 0;
					}
				};
			}
			else if(gubun == 4)
			{
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						if(Integer.parseInt(arg0.value04.replaceAll(",", "")) <  Integer.parseInt(arg1.value04.replaceAll(",", "")))
							return 1;
						else if(Integer.parseInt(arg0.value04.replaceAll(",", "")) >  Integer.parseInt(arg1.value04.replaceAll(",", "")))
							return -1;
						else
							return 0;
					}
				};
			}
			else if(gubun == 5)
			{
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						if(Integer.parseInt(arg0.value05.replaceAll(",", "")) <  Integer.parseInt(arg1.value05.replaceAll(",", "")))
							return 1;
						else if(Integer.parseInt(arg0.value05.replaceAll(",", "")) >  Integer.parseInt(arg1.value05.replaceAll(",", "")))
							return -1;
						else
							return 0;
					}
				};
			}
			else if(gubun == 6)	//무기
			{	
				// Commas and dashes are both removed before parsing; "1,200" compares as 1200.
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						if(Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0")) <  Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")))
							return 1;
						else if(Integer.parseInt(arg0.value06.replaceAll(",", "").replaceAll("-", "0")) >  Integer.parseInt(arg1.value06.replaceAll(",", "").replaceAll("-", "0")))
							return -1;
						else
							return 0;
					}
				};
			}
			else if(gubun == 7)
			{	
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						// Ascending by the number after "Lv.", so "Lv.12" compares as 12.
						return Integer.parseInt(arg0.value07.replace("Lv.", "")) - Integer.parseInt(arg1.value07.replace("Lv.", ""));
					}
				};
			}
			else if(gubun == 8)
			{	
				// Descending by value08 with commas removed; none of this popup's headers passes
				// 8.
				com = new Comparator<ListButton01>() {
					@Override
					public int compare(ListButton01 arg0, ListButton01 arg1) {
						if(Integer.parseInt(arg0.value08.replaceAll(",", "")) <  Integer.parseInt(arg1.value08.replaceAll(",", "")))
							return 1;
						else if(Integer.parseInt(arg0.value08.replaceAll(",", "")) >  Integer.parseInt(arg1.value08.replaceAll(",", "")))
							return -1;
						else
							return 0;
					}
				};
			}
			
			// Collections.sort is stable, so rows with equal keys keep their previous relative
			// order.
			Collections.sort(Button_List_Sort, com);	//정렬					
			
			//같은 선택이면 역순으로 정렬함.
			if(pre_sort_gubun == gubun)
				Collections.reverse(Button_List_Sort);
			
			// Lays out the rows from the top of the list in their new order and clears the drag
			// offsets, so every sort scrolls back to the top.
			int i = 0;
			for(ListButton01 item : Button_List_Sort)
			{
				item.Move(item.mX, mY+rowTop+(rowHeight*i));
				item.mY2 = 0;
				i++;
			}
			
			//------------정렬 일치------------------
			startControl(0, 0);
			// startControl(0, 0) has just run. With the press point and finger both at 0 the
			// distance is inside the dead zone, so these calls move nothing and only recompute the
			// thumb for the new layout.
			moveControl(0, 0);
			stopControl(0, 0);
			//-----------------------------------
			
			if(pre_sort_gubun == gubun)
				pre_sort_gubun = 0;
			else
				pre_sort_gubun = gubun;
		}catch(Exception sysp){
		}
	}
	

	/**
	 * Each branch that handles a child answer removes the last entry of MainData.Popup_List, the
	 * most recently pushed popup, and checks the size first so an empty stack is left alone.
	 */
	@Override
	public void returnMessage(int procCode, int returnData) {
		if(procCode==1)
		{
			// Code 1 adds the returned value to the amount, refreshes the footer text and clears
			// every row's check.
			mMenAmount += returnData;
			mMenAmount_View = StringLibrary.N_NumberComma(mMenAmount);
			if(MainData.Popup_List.size() > 0)
				MainData.Popup_List.remove(MainData.Popup_List.size()-1);
		
			for(int i= Button_List.size()-1;i>=0;i--)
			{
				Button_List.get(i).setIsChecked(false);
			}
		}
		else if(procCode==2)
		{
			// Code 2 answers from the Number02Popup: 1 closes it, and 2 closes it and also clears
			// every check.
			if(returnData == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);			
			}
			else if(returnData == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				
				for(int i= Button_List.size()-1;i>=0;i--)
				{
					Button_List.get(i).setIsChecked(false);
				}
			}
		}
		else if(procCode == 3)	// 확인 메시지 응답
		{
			if(returnData == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);			

				// Cleared first, then filled from every row regardless of check state, keyed by
				// getkey01 parsed as an int with the comma-stripped value06 as the value. A key
				// "105" with "1,200" becomes 105 → 1200.
				MainData.General_List_Hash01.clear();
				for(int i= Button_List.size()-1;i>=0;i--)
				{
					MainData.General_List_Hash01.put(Integer.parseInt(Button_List.get(i).getkey01()),Integer.parseInt(Button_List.get(i).value06.replaceAll(",", "")));						
				}
				
				// Only after the map is filled is the parent told result 1, so it can read
				// General_List_Hash01 at once.
				mParentWindow.returnMessage(mProc_code, 1);
				
			}
			else if(returnData == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				
			}
		}
		else if(procCode==(-1))
		{
			// Code -1 only closes the top popup for either answer.
			if(returnData == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);			
			}
			else if(returnData == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
				
			}
		}
	}


}
