/*
 * Shows a modal, scrollable list of generals read from the database for one city, lets the player
 * check between a minimum and maximum number of rows, and reports confirm or cancel to the parent
 * window through returnMessage with the proc code it was given. The constructor runs the query,
 * builds one ListButton01 per result and sizes the scroll thumb, while Draw and onTouchEvent stay
 * inert for the first few frames. Touches arm a widget on DOWN and fire it only when the same
 * pointer lifts inside it, and drags in the list area go through startControl, moveControl and
 * stopControl to offset, commit and snap the rows. Column header presses re-sort a second list
 * holding the same row objects, and confirmation writes the checked rows' keys into MainData.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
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

public class GenList11Popup implements CommonPopup ,ReturnWindow
{
	/**
	 * Becomes true only as the constructor's last step, so Draw and Update do nothing for a
	 * half-built popup.
	 */
	private boolean mIsDraw = false;	
	Bitmap 	mBitmap3 = ImageManager.getBG(); 		//팝업창 기본 이미지 01(Load Bitmap)
	private Bitmap mBitmap; 	 	//목록 기본 이미지
	private Bitmap mBitmap_blank; 	 	//목록 상단 빈칸 이미지
	/**
	 * Receives returnMessage(mProc_code, 1) from mButton01_DOWN and returnMessage(mProc_code, 2)
	 * from mButton02_DOWN.
	 */
	ReturnWindow mParentWindow; //메뉴 윈도우
	
	public int mX,mY,mWidth,mHeight;
	CommonButton mButton01; //[버튼] 왼쪽 버튼
	CommonButton mButton02; //[버튼] 오른쪽 버튼
	MenuButton mButton03; //[버튼] 조작용
	MenuButton mButton04; //[버튼] 상단 이미지
	MenuButton mButton05; //[버튼] 하단 이미지
	MenuButton mButton06; //[버튼] 스크롤바 이미지
	
	CommonButton mButton11; //[버튼] 컬럼 헤더
	CommonButton mButton12; //[버튼] 컬럼 정렬
	CommonButton mButton18; //[버튼] 컬럼 정렬
	CommonButton mButton13; //[버튼] 컬럼 정렬
	CommonButton mButton14; //[버튼] 컬럼 정렬
	CommonButton mButton15; //[버튼] 컬럼 정렬
	CommonButton mButton16; //[버튼] 컬럼 정렬
	CommonButton mButton17; //[버튼] 컬럼 정렬
	
	/**
	 * Rows in query order: Draw, hit testing, the checked count and confirmation all walk this
	 * list, so its order never changes after construction.
	 */
	public ArrayList<ListButton01> 	Button_List = new ArrayList<ListButton01>();
	/**
	 * The same row objects as Button_List, but this list's order decides row positions after a
	 * sort or a drag, and its index 0 is the row that the scroll math measures.
	 */
	public ArrayList<ListButton01> 	Button_List_Sort = new ArrayList<ListButton01>();
	/**
	 * Static, so every popup instance shares one timer thread for the 50 ms button debounce.
	 */
	public 	static Timer 	tmpTimer		= new Timer();
	 /**
	  * Handed back unchanged as the code argument of the parent's returnMessage, so the parent can
	  * tell which request this popup answers.
	  */
	 int mProc_code =0;
	
	SkillEffect prompt_SkillEffect;

	DBRsBuffer rs = new DBRsBuffer();
	/**
	 * Chooses both the query in the constructor (1 and any unknown value share one query) and how
	 * mButton01_DOWN stores the checked keys.
	 */
	public int mGubun = 1;
	/**
	 * True only while moveControl has clamped the thumb at either end; Draw then uses the
	 * alternate paints if a drag is also in progress.
	 */
	boolean ScrollBarColor = false;
	/**
	 * Length in pixels of the track the thumb moves along; the thumb's offset runs from 0 to
	 * scrollHeight - scrollSize.
	 */
	float scrollHeight = 313;
	/**
	 * Thumb length, computed once in the constructor; stays 0 when all rows fit.
	 */
	float scrollSize = 0;
	float scrollPos = 0;
	
	/**
	 * Row geometry: row i starts at mY + 75 + 60 * i, and six 60-pixel rows give a 360-pixel
	 * visible list, matching mButton03's drag area.
	 */
	int rowTop = 75;
	int rowLeft = 20;
	int rowHeight = 60;
	int rowWidth = 900;
	int rowSize = 6;
	/**
	 * Bounds checked only when confirming; mCurrentCnt is recounted on each row release and shown
	 * as "(current/max)".
	 */
	int mMinCnt = 1;
	int mMaxCnt = 5;
	int mCurrentCnt = 0;
	
	/**
	 * Both defaults are replaced in the constructor, by the caller's message and by a
	 * LanguageManager string.
	 */
	String Str_Message = "\uc7a5\uc218\ub97c \uc120\ud0dd \ud558\uc138\uc694.";
	String Str_Message_NA = "\uc120\ud0dd \uac00\ub2a5\ud55c \ub370\uc774\ud130\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
	/**
	 * Counts Draw calls; until it reaches tmp_delay_Limit (5) nothing is drawn and every touch is
	 * ignored.
	 */
	int  tmp_delay_inc =0;
	int tmp_delay_Limit =5;
	 DBHelper m_helper;
	 int mPointerId = -1;

	 /**
	  * Volatile because a TimerTask on the timer thread clears it while the touch handlers read it
	  * on the UI thread.
	  */
	 volatile boolean mButton_limit = false;
	 int mButton_limit_time = 50;
	 
	 /**
	  * Touch start recorded by startControl; both reset to -1 by stopControl.
	  */
	 int first_x = -1;
	 int first_y = -1;
	 boolean isListDrag = false;
	 /**
	  * Dead zone in pixels: vertical movement smaller than this neither scrolls the rows nor
	  * counts as a drag.
	  */
	 int move_degree = 30;
	 
	 /**
	  * Last column sorted, or 0 after a reversal, so a repeated press on the same header flips the
	  * order.
	  */
	 int pre_sort_gubun = 0;
	/**
	 * Builds every widget at offsets from (x, y), loads the matching rows and sizes the scroll
	 * thumb; message becomes the bottom prompt text.
	 */
	public GenList11Popup(ReturnWindow parent,int proc_code,int x,int y,int width,int height,int minCnt,int maxCnt , int Gubun , String message)
	{		
		mParentWindow = parent;  	
		mProc_code = proc_code;  	
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;

		mBitmap 		= ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base.png");
		mBitmap_blank 	= ImageManager.loadBitmap("N_Popup/List_01/ListInput_Blank.png");
		

	
		mGubun = Gubun;
		mMinCnt = minCnt;
		mMaxCnt = maxCnt;
		Str_Message = message;
		Str_Message_NA = LanguageManager.getInstance().get("89944");
		// Button 1 leads to mButton01_DOWN, which validates the checked count before reporting
		// message 1; button 2 leads to mButton02_DOWN, which always reports message 2.
		mButton01 = new CommonButton(1, mX+265,mY+437,180,80,90,50 , ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,
				LanguageManager.getInstance().get("89901"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));		
		mButton02 = new CommonButton(2, mX+475,mY+437,180,80,90,50 , ResourceManager.MenuString01,ResourceManager.MenuString02,ResourceManager.MenuString03,
				LanguageManager.getInstance().get("89902"), 0, 0, ImageManager.loadBitmap("N_Common/menu09_01.png"), ImageManager.loadBitmap("N_Common/menu09_02.png"), ImageManager.loadBitmap("N_Common/menu09_03.png"));
		
		//스크롤 조작 영역
		mButton03 = new MenuButton(3, mX+rowLeft,mY+rowTop,rowWidth,rowHeight*rowSize,null,null,null);
		
		
		// Top and bottom frame pieces; Draw paints them after the rows, so rows scrolled past the
		// list edges are covered.
		mButton04 	= new MenuButton(4, mX+0, mY+0, 970, 77, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Top.png"), null, null);
		mButton05 	= new MenuButton(5, mX+0, mY+435, 970, 168, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Bottom.png"), null, null);
		mButton06 	= new MenuButton(6, mX+rowLeft+4+rowWidth, mY+rowTop+1, 25, 375, ImageManager.loadBitmap("N_Popup/List_01/ListInput_Scrollbar.png"), null, null);

		// Column headers: buttons 12, 18 and 13 to 17 call Data_Sort with keys 1, 7 and 2 to 6,
		// while button 11 only plays a sound.
		mButton11 	= new CommonButton(11, mX+28 , mY+23 ,54 ,49 , 0   		, 0 		, null		, null		, null		, null , 0 , 0 , 
				ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_A_02.png"), null);
		mButton12 	= new CommonButton(12, mX+28+58,mY+23 ,251,49 , 125 		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89905"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_H_02.png"), null);
		mButton18 	= new CommonButton(18, mX+335,mY+23 ,90,49 , 45   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89906"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton13 	= new CommonButton(13, mX+427,mY+23 ,90,49 , 45   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89907"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton14 	= new CommonButton(14, mX+519,mY+23 ,90,49 , 45   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89908"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton15 	= new CommonButton(15, mX+611,mY+23 ,90,49 , 45   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89909"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton16 	= new CommonButton(16, mX+703,mY+23 ,90,49 , 45   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89910"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_G_02.png"), null);
		mButton17 	= new CommonButton(17, mX+795,mY+23 ,117,49 , 58   		, 38 		, ResourceManager.ListColumn01		, ResourceManager.ListColumn02		, null		, 
				LanguageManager.getInstance().get("89911"), 0 , 0 , ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_01.png"), ImageManager.loadBitmap("N_Popup/List_01/ListInput_Col_F_02.png"), null);


		// Looping sprite next to the count text, advanced by Update and painted last in Draw.
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(mX+50-7, mY+565-19);
		prompt_SkillEffect.isLooped = true;	

		Button_List.clear();
		
		m_helper = new DBHelper();
		String Command = "";
		// Branches differ only in the city filter (Sel_Region for 1 and any other value,
		// City_Input01 for 2 and 3) and the STATUS filter (2 only for mGubun 3); each returns at
		// most 50 rows ordered by job, then war, both descending.
		if(mGubun == 1)
		{
			Command = "select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_";
			Command += GameControl.LANGUAGE_DB;
			Command += " where city_sn = ";
			Command += MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50";
			rs = m_helper.query(Command );
		}
		else if(mGubun == 2)
		{
			Command = "select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_";
			Command += GameControl.LANGUAGE_DB;
			Command += " where city_sn = ";
			Command += MainData.City_Input01 + " AND STATUS=1 order by job desc, war desc limit 50";
			rs = m_helper.query(Command );
		}
		else if(mGubun == 3)
		{
			Command = "select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_";
			Command += GameControl.LANGUAGE_DB;
			Command += " where city_sn = ";
			Command += MainData.City_Input01 + " AND STATUS=2 order by job desc, war desc limit 50";
			rs = m_helper.query(Command );
		}
		else
		{
			Command = "select sn, name, INTELLIGENT, war, chr, men, RULER_LOYALTY, lv, exp, ISACTIVE, job, status from v1_general_";
			Command += GameControl.LANGUAGE_DB;
			Command += " where city_sn = ";
			Command += MainData.Sel_Region + " AND STATUS=1 order by job desc, war desc limit 50";
			rs = m_helper.query(Command );
		}
		// Row index, which sets both the row id and its initial slot in the list.
		int i = 0;
		// A null result leaves both lists empty; Draw then shows Str_Message_NA and the thumb
		// stays 0.
		if(rs != null)
		{
			while(rs.next())
			{
				// Loyalty, level and men stay "-" unless a branch below fills them; the sort
				// comparators read "-" as 0.
				String tmp_MEN = "-";
				String tmp_LV = "-";
				String tmp_LOYALTY = "-";
				// JOB 9 rows show level and men but never loyalty; other rows show all three only
				// when STATUS is 1, so with mGubun 3 (STATUS=2) such rows show "-" for all three.
				if(rs.getInt("JOB") == 9)
				{
					tmp_LOYALTY = "-";
					tmp_LV = rs.getString("LV");
					tmp_MEN = StringLibrary.N_NumberComma(rs.getInt("MEN"));
				}
				else if(rs.getInt("STATUS") == 1)
				{
					tmp_LOYALTY = rs.getString("RULER_LOYALTY");
					tmp_LV = rs.getString("LV");
					tmp_MEN = StringLibrary.N_NumberComma(rs.getInt("MEN"));
				}
				// Row i sits at mY + 75 + 60 * i; the two extra y values are one row above the
				// list top and the bottom of the six-row area (mY + 435). A null column becomes
				// the text "null" through the "" + concatenation.
				Button_List.add(new ListButton01(i , mX+rowLeft , mY+rowTop+(rowHeight*i) , rowWidth , rowHeight  , mY+rowTop-rowHeight , mY+rowTop+(rowHeight*rowSize)
						,""+rs.getString("NAME")
						,""+tmp_LOYALTY
						,""+rs.getString("INTELLIGENT")
						,""+rs.getString("WAR")
						,""+rs.getString("CHR")
						,""+tmp_MEN
						,"Lv."+tmp_LV
						,""+rs.getString("EXP")
						,""+rs.getString("SN")
						,""+rs.getString("ISACTIVE")));
								
				i++;
			}
		}
		// Copies references only, so sorting or moving a row through Button_List_Sort also changes
		// what Button_List draws.
		Button_List_Sort.addAll(Button_List);
 		// Thumb length is the visible share of the track: 12 rows give 6 / 12 * 313 = 156.5. At
 		// six rows or fewer the ratio is at least 1 and the thumb stays 0; with no rows the float
 		// division gives Infinity, which also takes this branch.
 		if(((float)rowSize/Button_List.size())*scrollHeight>= scrollHeight)
 		{
 			scrollSize = 0;
 		}
 		else
 		{
 			scrollSize = ((float)rowSize/Button_List.size())*scrollHeight;
 		}
 		ScrollBarColor = false;;
		mIsDraw= true;
	}
	
	/**
	 * Only the stored origin changes; widgets and rows built in the constructor keep their
	 * positions.
	 */
	public void Move(int x,int y)
	{
		mX = x;
		mY = y;
	}

	public void Destory() 
	{
	}
	@Override
	public void Draw(Canvas canvas) 
	{
		if(!mIsDraw)	return;
		// Each early frame only advances the counter; drawing starts on the sixth call.
		if(tmp_delay_inc < tmp_delay_Limit)
		{
			tmp_delay_inc++;
		}
		else
		{
			// Dims the whole fixed-size screen, then paints the base and the blank strip one row
			// above the list top.
			canvas.drawRect(0,0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
			canvas.drawBitmap(mBitmap, mX, mY, null);		
			canvas.drawBitmap(mBitmap_blank, mX+rowLeft, mY+rowTop-rowHeight, null);
			
			// Every row is drawn, including those scrolled outside the visible area; the frame
			// pieces drawn next cover them.
			for(ListButton01 tmp : Button_List)
			{
				tmp.draw(canvas);
			}
			

			mButton04.draw(canvas);
			mButton05.draw(canvas);
			mButton01.draw(canvas); 
			mButton02.draw(canvas); 
			mButton06.draw(canvas); 
			
			// The thumb begins 26 pixels below the list top plus scrollPos and is scrollSize long;
			// each branch fills the same rectangle twice with two different paints.
			if(ScrollBarColor && isListDrag)
			{
				canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos, mX+rowWidth+46, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar04);
				canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos, mX+rowWidth+46, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar06);
			}
			else
			{
				canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos, mX+rowWidth+46, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar03);
				canvas.drawRect(mX+rowWidth+27,mY+rowTop+26+(int)scrollPos, mX+rowWidth+46, mY+rowTop+26+(int)scrollSize+(int)scrollPos, ResourceManager.ScrollBar05);
			}
			
			mButton11.draw(canvas); 
			mButton12.draw(canvas); 
			mButton18.draw(canvas); 
			mButton13.draw(canvas); 
			mButton14.draw(canvas); 
			mButton15.draw(canvas); 
			mButton16.draw(canvas); 
			mButton17.draw(canvas); 

			//안내메시지
			canvas.drawText(""+Str_Message , mX+(mWidth/2)-20 , mY+565, ResourceManager.MenuString11);
			//안내메시지 카운트
			canvas.drawText("("+mCurrentCnt+"/"+mMaxCnt+")" , mX+50 , mY+565,  ResourceManager.MenuString15);
			
			// Shown only when the query produced no rows.
			if(Button_List.size() == 0)
			{
				//안내메시지
				canvas.drawText(""+Str_Message_NA , mX+(mWidth/2)-20 , mY+125 , ResourceManager.MenuString11);
			}			
			prompt_SkillEffect.Draw(canvas);
		}
	}
	
	@Override
	public void Init() 
	{
	}
	
	@Override
	public void Update(long GameTime) 
	{	
		if(!mIsDraw)	return;
		// Animates the prompt sprite only; scrolling and selection change only on touch events.
		prompt_SkillEffect.Update(GameTime);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touches before the sixth drawn frame are dropped but still consumed, since the method
		// always returns true.
		if(tmp_delay_inc < tmp_delay_Limit)
		{
		}
		else
		{
			int pointerId;
			int act = event.getAction();
			
			
			// Masking leaves the action type, so a second finger's ACTION_POINTER_DOWN or
			// ACTION_POINTER_UP reaches its own case regardless of pointer index.
			switch (act & MotionEvent.ACTION_MASK )
			{
				case MotionEvent.ACTION_DOWN:
				/* 터치 시작 */ 
					pointerId = event.getPointerId(0);
					
					int pointx = (int)event.getX();
					int pointy = (int)event.getY();
					float pointxF = Utils.toFixedX(pointx);
					float pointyF = Utils.toFixedY(pointy);
					
				
					// DOWN only arms a widget by storing the pointer id and showing it pressed; no
					// action runs until that pointer lifts.
					if(mButton01.isSelected((int)pointxF,(int)pointyF))
					{
						mButton01.mPointerId = pointerId;
						mButton01.setIsSelect(true);
					}
					
					if(mButton02.isSelected((int)pointxF,(int)pointyF))
					{
						mButton02.mPointerId = pointerId;
						mButton02.setIsSelect(true);
					}
					

					
					// A drag starts on every DOWN inside the list area, so a later UP must check
					// isListDrag to tell a tap from a scroll.
					if(mButton03.isSelected((int)pointxF,(int)pointyF))
					{
						mButton03.mPointerId = pointerId;
						startControl((int)pointxF,(int)pointyF);
						for(int i = Button_List.size()-1 ; i>= 0 ; i--)
						{
							if(Button_List.get(i).isSelected((int)pointxF,(int)pointyF))
							{
								Button_List.get(i).mPointerId = pointerId;
								Button_List.get(i).setIsSelect(true);
							}
							
	
						}
					}
					
					if(mButton11.isSelected((int)pointxF,(int)pointyF))
					{
						mButton11.mPointerId = pointerId;
						mButton11.setIsSelect(true);
					}
					if(mButton12.isSelected((int)pointxF,(int)pointyF))
					{
						mButton12.mPointerId = pointerId;
						mButton12.setIsSelect(true);
					}
					if(mButton13.isSelected((int)pointxF,(int)pointyF))
					{
						mButton13.mPointerId = pointerId;
						mButton13.setIsSelect(true);
					}
					if(mButton14.isSelected((int)pointxF,(int)pointyF))
					{
						mButton14.mPointerId = pointerId;
						mButton14.setIsSelect(true);
					}
					if(mButton15.isSelected((int)pointxF,(int)pointyF))
					{
						mButton15.mPointerId = pointerId;
						mButton15.setIsSelect(true);
					}
					if(mButton16.isSelected((int)pointxF,(int)pointyF))
					{
						mButton16.mPointerId = pointerId;
						mButton16.setIsSelect(true);
					}
					if(mButton17.isSelected((int)pointxF,(int)pointyF))
					{
						mButton17.mPointerId = pointerId;
						mButton17.setIsSelect(true);
					}
					if(mButton18.isSelected((int)pointxF,(int)pointyF))
					{
						mButton18.mPointerId = pointerId;
						mButton18.setIsSelect(true);
					}
				break;
				// UP fires a widget only if the lifting pointer armed it and is still inside it,
				// so sliding off a button before release cancels it.
				case MotionEvent.ACTION_UP:
				/* 터치 종료 */
					pointerId = event.getPointerId(0);
					
					pointx = (int)event.getX();
					pointy = (int)event.getY();
					pointxF = Utils.toFixedX(pointx);
					pointyF = Utils.toFixedY(pointy);
					
					if(mButton01.mPointerId == pointerId)
					{
						if(mButton01.isSelected((int)pointxF,(int)pointyF))
						{
							mButton01_DOWN((int)pointxF,(int)pointyF);
						}
						mButton01.setIsSelect(false);
						mButton01.mPointerId = -1;
					}
					
					if(mButton02.mPointerId == pointerId)
					{
						if(mButton02.isSelected((int)pointxF,(int)pointyF))
						{
							mButton02_DOWN((int)pointxF,(int)pointyF);
						}
						mButton02.setIsSelect(false);
						mButton02.mPointerId = -1;
					}
					

					
					// Commits or snaps the drag before rows are processed; isListDrag keeps its
					// value until the next startControl, so the checks below still see whether
					// this gesture was a drag.
					if(mButton03.mPointerId == pointerId)
					{
						stopControl((int)pointxF,(int)pointyF);
						mButton03.mPointerId = -1;
					}
					// Becomes 1 when this release is a valid tap on an armed row, which in
					// single-selection mode allows clearing every row below.
					int tmpCheck = 0;
		   			for(int i2 = Button_List.size()-1 ; i2>= 0 ; i2--)
		   			{
		   				if(Button_List.get(i2).mPointerId == pointerId)
		   				{
							if(Button_List.get(i2).isSelected((int)pointxF,(int)pointyF))
							{
								if(!isListDrag)
									tmpCheck = 1;
							}
		   				}
		   			}
		   			int tmpIndex = 0;
					// One pass toggles the tapped row and recounts the checked rows, so
					// mCurrentCnt always reflects the state after this release.
					for(int i2 = Button_List.size()-1 ; i2>= 0 ; i2--)
		   			{
						if(!isListDrag)
						{
							// Single selection: every row is unchecked, including the tapped one
							// before its toggle in the same iteration, so a tap always leaves just
							// that row's toggle applied to an unchecked row.
							if(mMaxCnt == 1 && tmpCheck == 1 )
							{
								Button_List.get(i2).setIsChecked(false);
							}
						}
							
		   				if(Button_List.get(i2).mPointerId == pointerId)
		   				{
							if(Button_List.get(i2).isSelected((int)pointxF,(int)pointyF))
							{
								
								if(!isListDrag)
								{
									if(mMaxCnt == 1)
									{
										SoundManager.getInstance().play(1101);
										Button_List.get(i2).setToggle();
									}
									else
									{
										// At the cap only an already checked row may toggle;
										// tapping an unchecked row plays sound 2 and changes
										// nothing. Example: max 3 with 3 checked lets a checked
										// row go to 2 but refuses a fourth.
										if(mCurrentCnt >= mMaxCnt)
										{
											if(Button_List.get(i2).getIsChecked())
											{
												SoundManager.getInstance().play(1101);
												Button_List.get(i2).setToggle();
											}
											else
											{
												SoundManager.getInstance().play(2);
											}
										}
										else
										{
											SoundManager.getInstance().play(1101);
											Button_List.get(i2).setToggle();
										}
									}
								}
							}
							// Released rows are disarmed whether or not they toggled, so a drag
							// that began on a row leaves it unselected.
							Button_List.get(i2).setIsSelect(false);
							Button_List.get(i2).mPointerId = -1;
		   				}
		   				if(Button_List.get(i2).getIsChecked())
		   				{
		   					tmpIndex++;
		   				}
		   			}
		   			mCurrentCnt = tmpIndex;
		   			
		   			
		   			
					if(mButton11.mPointerId == pointerId)
					{
						if(mButton11.isSelected((int)pointxF,(int)pointyF))
						{
							mButton11_DOWN((int)pointxF,(int)pointyF);
						}
						mButton11.setIsSelect(false);
						mButton11.mPointerId = -1;
					}
					if(mButton12.mPointerId == pointerId)
					{
						if(mButton12.isSelected((int)pointxF,(int)pointyF))
						{
							mButton12_DOWN((int)pointxF,(int)pointyF);
						}
						mButton12.setIsSelect(false);
						mButton12.mPointerId = -1;
					}
					if(mButton13.mPointerId == pointerId)
					{
						if(mButton13.isSelected((int)pointxF,(int)pointyF))
						{
							mButton13_DOWN((int)pointxF,(int)pointyF);
						}
						mButton13.setIsSelect(false);
						mButton13.mPointerId = -1;
					}
					if(mButton14.mPointerId == pointerId)
					{
						if(mButton14.isSelected((int)pointxF,(int)pointyF))
						{
							mButton14_DOWN((int)pointxF,(int)pointyF);
						}
						mButton14.setIsSelect(false);
						mButton14.mPointerId = -1;
					}
					if(mButton15.mPointerId == pointerId)
					{
						if(mButton15.isSelected((int)pointxF,(int)pointyF))
						{
							mButton15_DOWN((int)pointxF,(int)pointyF);
						}
						mButton15.setIsSelect(false);
						mButton15.mPointerId = -1;
					}
					if(mButton16.mPointerId == pointerId)
					{
						if(mButton16.isSelected((int)pointxF,(int)pointyF))
						{
							mButton16_DOWN((int)pointxF,(int)pointyF);
						}
						mButton16.setIsSelect(false);
						mButton16.mPointerId = -1;
					}
					if(mButton17.mPointerId == pointerId)
					{
						if(mButton17.isSelected((int)pointxF,(int)pointyF))
						{
							mButton17_DOWN((int)pointxF,(int)pointyF);
						}
						mButton17.setIsSelect(false);
						mButton17.mPointerId = -1;
					}
					if(mButton18.mPointerId == pointerId)
					{
						if(mButton18.isSelected((int)pointxF,(int)pointyF))
						{
							mButton18_DOWN((int)pointxF,(int)pointyF);
						}
						mButton18.setIsSelect(false);
						mButton18.mPointerId = -1;
					}
				break;
				// MOVE carries every active pointer, so each one is matched against the widget it
				// armed; buttons show pressed only while that finger stays inside them.
				case MotionEvent.ACTION_MOVE:
					/* 터치 진행중 */
					for (int size = event.getPointerCount(), i = 0; i < size; i++) 
					{
						pointerId = event.getPointerId(i);
						pointx = (int)event.getX(i);
						pointy = (int)event.getY(i);
						pointxF = Utils.toFixedX(pointx);
						pointyF = Utils.toFixedY(pointy);
						if(mButton01.mPointerId == pointerId) 
						{
							if(mButton01.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton01.setIsSelect(true);
							}
							else
							{
								mButton01.setIsSelect(false);
							}
						}
						if(mButton02.mPointerId == pointerId) 
						{
							if(mButton02.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton02.setIsSelect(true);
							}
							else
							{
								mButton02.setIsSelect(false);
							}
						}

						
						// Only the pointer that started in the list area scrolls it.
						if(mButton03.mPointerId == pointerId) 
						{
							moveControl((int)pointxF,(int)pointyF);
			   			}
						
			   			for(int i2 = Button_List.size()-1 ; i2>= 0 ; i2--)
			   			{
			   				if(Button_List.get(i2).mPointerId == pointerId)
			   				{
								if(Button_List.get(i2).isSelected((int)pointxF,(int)pointyF)) 
								{
									// Once a drag is detected the armed row stops looking pressed,
									// matching the UP logic that will not toggle it.
									if(!isListDrag)
										Button_List.get(i2).setIsSelect(true);
									else
										Button_List.get(i2).setIsSelect(false);
								}
								else
								{
									Button_List.get(i2).setIsSelect(false);
								}
			   				}

			   			}
			   			
			   			
						
						if(mButton11.mPointerId == pointerId) 
						{
							if(mButton11.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton11.setIsSelect(true);
							}
							else
							{
								mButton11.setIsSelect(false);
							}
						}
						if(mButton12.mPointerId == pointerId) 
						{
							if(mButton12.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton12.setIsSelect(true);
							}
							else
							{
								mButton12.setIsSelect(false);
							}
						}
						if(mButton13.mPointerId == pointerId) 
						{
							if(mButton13.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton13.setIsSelect(true);
							}
							else
							{
								mButton13.setIsSelect(false);
							}
						}
						if(mButton14.mPointerId == pointerId) 
						{
							if(mButton14.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton14.setIsSelect(true);
							}
							else
							{
								mButton14.setIsSelect(false);
							}
						}
						if(mButton15.mPointerId == pointerId) 
						{
							if(mButton15.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton15.setIsSelect(true);
							}
							else
							{
								mButton15.setIsSelect(false);
							}
						}
						if(mButton16.mPointerId == pointerId) 
						{
							if(mButton16.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton16.setIsSelect(true);
							}
							else
							{
								mButton16.setIsSelect(false);
							}
						}
						if(mButton17.mPointerId == pointerId) 
						{
							if(mButton17.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton17.setIsSelect(true);
							}
							else
							{
								mButton17.setIsSelect(false);
							}
						}
						if(mButton18.mPointerId == pointerId) 
						{
							if(mButton18.isSelected((int)pointxF,(int)pointyF)) 
							{
								mButton18.setIsSelect(true);
							}
							else
							{
								mButton18.setIsSelect(false);
							}
						}
					}
					break;
				// Cancel disarms everything without firing; the list still gets stopControl so an
				// offset drag is committed or snapped.
				case MotionEvent.ACTION_CANCEL:
				/* 터치 취소 */
					pointerId = event.getPointerId(0);
					
					pointx = (int)event.getX();
					pointy = (int)event.getY();
					pointxF = Utils.toFixedX(pointx);
					pointyF = Utils.toFixedY(pointy);
					
					if(mButton01.mPointerId == pointerId)
					{
						mButton01.setIsSelect(false);
						mButton01.mPointerId = -1;
					}
					if(mButton02.mPointerId == pointerId)
					{
						mButton02.setIsSelect(false);
						mButton02.mPointerId = -1;
					}
					if(mButton03.mPointerId == pointerId)
					{
						stopControl((int)pointxF,(int)pointyF);
						mButton03.mPointerId = -1;
					}
					for(int i = Button_List.size()-1 ; i>= 0 ; i--)
					{
						if(Button_List.get(i).mPointerId == pointerId)
						{
							Button_List.get(i).setIsSelect(false);
							Button_List.get(i).mPointerId = -1;
						}
					}
					if(mButton11.mPointerId == pointerId)
					{
						mButton11.setIsSelect(false);
						mButton11.mPointerId = -1;
					}
					if(mButton12.mPointerId == pointerId)
					{
						mButton12.setIsSelect(false);
						mButton12.mPointerId = -1;
					}
					if(mButton13.mPointerId == pointerId)
					{
						mButton13.setIsSelect(false);
						mButton13.mPointerId = -1;
					}
					if(mButton14.mPointerId == pointerId)
					{
						mButton14.setIsSelect(false);
						mButton14.mPointerId = -1;
					}
					if(mButton15.mPointerId == pointerId)
					{
						mButton15.setIsSelect(false);
						mButton15.mPointerId = -1;
					}
					if(mButton16.mPointerId == pointerId)
					{
						mButton16.setIsSelect(false);
						mButton16.mPointerId = -1;
					}
					if(mButton17.mPointerId == pointerId)
					{
						mButton17.setIsSelect(false);
						mButton17.mPointerId = -1;
					}
					if(mButton18.mPointerId == pointerId)
					{
						mButton18.setIsSelect(false);
						mButton18.mPointerId = -1;
					}
				break;
				case MotionEvent.ACTION_POINTER_UP: 
				/* 멀티터치 종료 */
					int upIndex = (act & MotionEvent.ACTION_POINTER_ID_MASK)
													>> MotionEvent.ACTION_POINTER_ID_SHIFT;
					pointerId = event.getPointerId(upIndex);
					pointx = (int)event.getX(upIndex);
					pointy = (int)event.getY(upIndex);
					pointxF = Utils.toFixedX(pointx);
					pointyF = Utils.toFixedY(pointy);
					
					if(mButton01.mPointerId == pointerId)
					{
						if(mButton01.isSelected((int)pointxF,(int)pointyF))
						{
							mButton01_DOWN((int)pointxF,(int)pointyF);
						}
						mButton01.setIsSelect(false);
						mButton01.mPointerId = -1;
					}
					
					if(mButton02.mPointerId == pointerId)
					{
						if(mButton02.isSelected((int)pointxF,(int)pointyF))
						{
							mButton02_DOWN((int)pointxF,(int)pointyF);
						}
						mButton02.setIsSelect(false);
						mButton02.mPointerId = -1;
					}

					
					if(mButton03.mPointerId == pointerId)
					{
						stopControl((int)pointxF,(int)pointyF);
						mButton03.mPointerId = -1;
					}

					int tmpCheck1 = 0;
		   			for(int i2 = Button_List.size()-1 ; i2>= 0 ; i2--)
		   			{
		   				if(Button_List.get(i2).mPointerId == pointerId)
		   				{
							if(Button_List.get(i2).isSelected((int)pointxF,(int)pointyF))
							{
								if(!isListDrag)
									tmpCheck1 = 1;
							}
		   				}
		   			}
		   			int tmpIndex1 = 0;
					for(int i2 = Button_List.size()-1 ; i2>= 0 ; i2--)
		   			{
						if(!isListDrag)
						{
							if(mMaxCnt == 1 && tmpCheck1 == 1)
							{
								Button_List.get(i2).setIsChecked(false);
							}
						}
							
		   				if(Button_List.get(i2).mPointerId == pointerId)
		   				{
							if(Button_List.get(i2).isSelected((int)pointxF,(int)pointyF))
							{
								
								if(!isListDrag)
								{
									if(mMaxCnt == 1)
									{
										SoundManager.getInstance().play(1101);
										Button_List.get(i2).setToggle();
									}
									else
									{
										if(mCurrentCnt >= mMaxCnt)
										{
											if(Button_List.get(i2).getIsChecked())
											{
												SoundManager.getInstance().play(1101);
												Button_List.get(i2).setToggle();
											}
											else
											{
												SoundManager.getInstance().play(2);
											}
										}
										else
										{
											SoundManager.getInstance().play(1101);
											Button_List.get(i2).setToggle();
										}
									}
								}
							}
							Button_List.get(i2).setIsSelect(false);
							Button_List.get(i2).mPointerId = -1;
		   				}
		   				if(Button_List.get(i2).getIsChecked())
		   				{
		   					tmpIndex1++;
		   				}
		   			}
		   			mCurrentCnt = tmpIndex1;
					
					if(mButton11.mPointerId == pointerId)
					{
						if(mButton11.isSelected((int)pointxF,(int)pointyF))
						{
							mButton11_DOWN((int)pointxF,(int)pointyF);
						}
						mButton11.setIsSelect(false);
						mButton11.mPointerId = -1;
					}
					
					if(mButton12.mPointerId == pointerId)
					{
						if(mButton12.isSelected((int)pointxF,(int)pointyF))
						{
							mButton12_DOWN((int)pointxF,(int)pointyF);
						}
						mButton12.setIsSelect(false);
						mButton12.mPointerId = -1;
					}
					
					if(mButton13.mPointerId == pointerId)
					{
						if(mButton13.isSelected((int)pointxF,(int)pointyF))
						{
							mButton13_DOWN((int)pointxF,(int)pointyF);
						}
						mButton13.setIsSelect(false);
						mButton13.mPointerId = -1;
					}
					
					if(mButton14.mPointerId == pointerId)
					{
						if(mButton14.isSelected((int)pointxF,(int)pointyF))
						{
							mButton14_DOWN((int)pointxF,(int)pointyF);
						}
						mButton14.setIsSelect(false);
						mButton14.mPointerId = -1;
					}
					
					if(mButton15.mPointerId == pointerId)
					{
						if(mButton15.isSelected((int)pointxF,(int)pointyF))
						{
							mButton15_DOWN((int)pointxF,(int)pointyF);
						}
						mButton15.setIsSelect(false);
						mButton15.mPointerId = -1;
					}
					
					if(mButton16.mPointerId == pointerId)
					{
						if(mButton16.isSelected((int)pointxF,(int)pointyF))
						{
							mButton16_DOWN((int)pointxF,(int)pointyF);
						}
						mButton16.setIsSelect(false);
						mButton16.mPointerId = -1;
					}
					
					if(mButton17.mPointerId == pointerId)
					{
						if(mButton17.isSelected((int)pointxF,(int)pointyF))
						{
							mButton17_DOWN((int)pointxF,(int)pointyF);
						}
						mButton17.setIsSelect(false);
						mButton17.mPointerId = -1;
					}
					
					if(mButton18.mPointerId == pointerId)
					{
						if(mButton18.isSelected((int)pointxF,(int)pointyF))
						{
							mButton18_DOWN((int)pointxF,(int)pointyF);
						}
						mButton18.setIsSelect(false);
						mButton18.mPointerId = -1;
					}
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					/* 멀티터치 시작 */
					int downIndex = (act & MotionEvent.ACTION_POINTER_ID_MASK)
													>> MotionEvent.ACTION_POINTER_ID_SHIFT;
					pointerId = event.getPointerId(downIndex);
					pointx = (int)event.getX(downIndex);
					pointy = (int)event.getY(downIndex);
					pointxF = Utils.toFixedX(pointx);
					pointyF = Utils.toFixedY(pointy);
					
					
					
				break;
			}
			
		}
		return true;
	}

	/**
	 * Resets the drag flag and records the touch start; moveControl and stopControl measure every
	 * offset from first_y.
	 */
	public void startControl(int x ,int y)
	{
	     isListDrag = false;
		first_x = x;
		first_y = y;
		
	}

	/**
	 * Applies the drag as a temporary mY2 offset on every row, less the dead zone, and updates the
	 * thumb; the rows' committed mY is not touched here.
	 */
	public void moveControl(int x ,int y)
	{
		// Finger below start by more than 30: first_y 200 and y 260 give -60, so mY2 = -(-60 + 30)
		// = 30 and rows shift down 30. Within ±30 neither branch runs, mY2 keeps its last value,
		// and isListDrag stays as it was.
		if(first_y-y < -1 * move_degree)
		{
			 isListDrag = true;
			for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
			{
				Button_List_Sort.get(i).mY2 = -(first_y-y+move_degree);
			}
		}
		else if(first_y-y >= move_degree)
		{
			 isListDrag = true;
			for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
			{
				Button_List_Sort.get(i).mY2 = -(first_y-y-move_degree);
			}
		}
		
		
		if(Button_List_Sort.size() > 0)
		{
			// Maps how far row 0 has risen above the list top onto the thumb range: with 12 rows
			// the factor is (313 - 156.5) / 360 ≈ 0.435, so row 0 raised 180 pixels puts the thumb
			// at 78.25.
			float tmpFloat = (float)(mY+rowTop - (Button_List_Sort.get(0).mY+Button_List_Sort.get(0).mY2))*((scrollHeight-scrollSize)/((Button_List_Sort.size()-rowSize)*rowHeight));

			
			// Clamps the thumb to the track and flags the clamp so Draw can show the alternate
			// thumb color while dragging.
			if(tmpFloat <= 0)
			{
				scrollPos = 0;
				ScrollBarColor = true;;
			}
			else if(tmpFloat >= scrollHeight-scrollSize)
			{
				scrollPos = scrollHeight-scrollSize;
				ScrollBarColor = true;;
			}
			else
			{
				scrollPos = tmpFloat;
				ScrollBarColor = false;;
			}
			
		}
	}
	
	/**
	 * Makes a drag permanent by folding the offset into each row's position, then snaps back when
	 * the list was pulled past either end; a movement inside the dead zone just drops the offset.
	 */
	public void stopControl(int x ,int y)
	{
		if(first_y-y < -1 * move_degree)
		{
			int tmpUp = 0;
			for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				// Uses the same dead-zone offset as moveControl, so the release lands where the
				// last move showed the rows.
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y-y+move_degree));
				if(i == 0) 
				{
					tmpUp = Button_List_Sort.get(i).mY;
				}
			}
			// Row 0 below the list top means the list was pulled down too far, so every row
			// returns to its slot i counted from the top.
			if( tmpUp > mY+rowTop)
			{
				for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
				{
					Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY+rowTop+(rowHeight*i));
				}
			
			}
		}
		else if(first_y-y >= move_degree)
		{
			int tmpDown = 0;
			for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
				Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, Button_List_Sort.get(i).mY - (first_y-y-move_degree));
				if(i == Button_List_Sort.size()-1) 
				{
					tmpDown = Button_List_Sort.get(i).mY;
				}
			}
			
			// The last row above the sixth slot (mY + 375) means the list was pushed up too far.
			if( tmpDown < mY+rowTop+(rowHeight*(rowSize-1)))
			{
				if(Button_List_Sort.size() < rowSize)
				{
					for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
					{
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY+rowTop+(rowHeight*i));
					}	
				}
				else
				{
					for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
					{
						// Bottom-aligns the list: with 12 rows, row 11 goes to slot 11 - 6 = 5,
						// the last visible slot, and row 6 to slot 0.
						Button_List_Sort.get(i).Move(Button_List_Sort.get(i).mX, mY+rowTop+(rowHeight*(i-(Button_List_Sort.size()-rowSize))));
					}
				}
			}
		}
		else
		{
			// Movement inside the dead zone: the offset is dropped and rows return to their
			// committed positions.
			for(int i = Button_List_Sort.size()-1 ; i >= 0 ; i--)
			{
				Button_List_Sort.get(i).mY2 = 0;
			}
		}
		
		first_x = -1;
		first_y = -1;
		if(Button_List_Sort.size() > 0)
		{
			// Recomputed from row 0's committed position after any snap, with the same factor as
			// moveControl but without clamping.
			scrollPos = (float)(mY+rowTop - (Button_List_Sort.get(0).mY+Button_List_Sort.get(0).mY2))*((scrollHeight-scrollSize)/((Button_List_Sort.size()-rowSize)*rowHeight));

		}
		
		ScrollBarColor = false;;
		
		
	}
	
	
	
	/**
	 * Runs at most once per 50 ms debounce window. Collects the keys of all checked rows, walking
	 * Button_List from the end, then accepts the selection only if the count is within the bounds.
	 */
	public void mButton01_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			// Cleared first so a stale list from an earlier confirm is not reused.
			MainData.General_List_Input01.clear();
		
			int tmpIndex = 0;
   			for(int i = Button_List.size()-1 ; i>= 0 ; i--)
    		{
   				if(Button_List.get(i).getIsChecked())
   				{
   					tmpIndex++;
					// Modes 1 and unknown collect every checked key into the list; modes 2 and 3
					// overwrite the single General_Input01, and because the loop runs backwards
					// the last value written is the checked row nearest the front of Button_List.
					if(mGubun == 1)
					{
						// Keys come from the SN column; a value that isn't an integer makes
						// parseInt throw out of this method before the debounce reset is
						// scheduled.
						MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
						Log.e("Error",Button_List.get(i).getkey01());
					}
					else if(mGubun == 2)
					{
						MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
					}
					else if(mGubun == 3)
					{
						MainData.General_Input01 = Integer.parseInt(Button_List.get(i).getkey01());
					}
					else
					{
						MainData.General_List_Input01.add(Integer.parseInt(Button_List.get(i).getkey01()));
					}
   				}
   			}

	   		// Rejection clears the collected list and plays sound 2, leaving the popup open;
	   		// General_Input01 already written for modes 2 and 3 is not reset.
	   		if(tmpIndex < mMinCnt || tmpIndex > mMaxCnt)
	   		{
	   			MainData.General_List_Input01.clear();
				SoundManager.getInstance().play(2);
	   		}
	   		else
	   		{
				SoundManager.getInstance().play(1101);
				mParentWindow.returnMessage(mProc_code,1);
	   		}

			// Reopens the button gate 50 ms later on the shared timer thread.
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	/**
	 * Cancel reports message 2 without reading the rows.
	 */
	public void mButton02_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);			
			mParentWindow.returnMessage(mProc_code,2);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	/**
	 * Debounced like the other headers but sorts nothing.
	 */
	public void mButton11_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	/**
	 * Each sortable header runs the same pattern with a different key for Data_Sort.
	 */
	public void mButton12_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(1);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton13_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(2);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton14_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(3);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton15_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(4);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton16_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(5);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton17_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(6);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	public void mButton18_DOWN(int pointx,int pointy)
	{
		if(mButton_limit == false)
		{
			mButton_limit = true;
			
			SoundManager.getInstance().play(1101);
			
			Data_Sort(7);
			
			tmpTimer.schedule( new TimerTask(){public void run() { mButton_limit = false;}}, mButton_limit_time);
		}
	}
	
	
	
	
	
	
	
	/**
	 * Re-sorts Button_List_Sort by the chosen column, reverses it when the same column was sorted
	 * last, lays the rows from the top in the new order and resets the scroll state.
	 */
	public void Data_Sort(int sort_gubun)
	{
		try{
			// Default for a key with no branch below; key 1 builds the same string comparison.
			Comparator<ListButton01> myComparator= new Comparator<ListButton01>() 
			{
				public int compare(ListButton01 a, ListButton01 b)
				{
					return a.value01.compareTo(b.value01);
				}
			};
			
			
			
			
			
			
			if(sort_gubun == 1)
			{
			   myComparator = new Comparator<ListButton01>() 
			    {
			        public int compare(ListButton01 a, ListButton01 b)
			        {
			        	return a.value01.compareTo(b.value01);
			        }
			    };
			    
			}
			else if(sort_gubun == 2)
			{
				// Numeric descending order with '-' read as 0, so rows with no value sort after
				// every positive value.
				myComparator = new Comparator<ListButton01>() 
			    {
			        public int compare(ListButton01 a, ListButton01 b)
			        {
			        	if(Integer.parseInt(a.value02.replaceAll("-", "0")) < Integer.parseInt(b.value02.replaceAll("-", "0")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value02.replaceAll("-", "0")) > Integer.parseInt(b.value02.replaceAll("-", "0")) )
		        		{
		        			return -1;
		        		}
		        		return 0;

			        }
			    };
			    
			}
			else if(sort_gubun == 3)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
	        			// Thousands separators are stripped before parsing, so "1,200" compares as
	        			// 1200; like the other numeric keys except 7, larger values come first.
	        			if(Integer.parseInt(a.value03.replaceAll(",", "")) < Integer.parseInt(b.value03.replaceAll(",", "")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value03.replaceAll(",", "")) > Integer.parseInt(b.value03.replaceAll(",", "")) )
		        		{
		        			return -1;
		        		}
		        		return 0;
	        		}

			    };

			}
			else if(sort_gubun == 4)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
	        			if(Integer.parseInt(a.value04.replaceAll(",", "")) < Integer.parseInt(b.value04.replaceAll(",", "")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value04.replaceAll(",", "")) > Integer.parseInt(b.value04.replaceAll(",", "")) )
		        		{
		        			return -1;
		        		}
		        		return 0;

	        		}

			    };

			}
			else if(sort_gubun == 5)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
	        			if(Integer.parseInt(a.value05.replaceAll(",", "")) < Integer.parseInt(b.value05.replaceAll(",", "")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value05.replaceAll(",", "")) > Integer.parseInt(b.value05.replaceAll(",", "")) )
		        		{
		        			return -1;
		        		}
		        		return 0;

	        		}

			    };

			}
			else if(sort_gubun == 6)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
						// Handles both formats this column can hold: comma-grouped numbers and the
						// "-" placeholder, which sorts as 0.
						if(Integer.parseInt(a.value06.replaceAll(",", "").replaceAll("-", "0")) < Integer.parseInt(b.value06.replaceAll(",", "").replaceAll("-", "0")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value06.replaceAll(",", "").replaceAll("-", "0")) > Integer.parseInt(b.value06.replaceAll(",", "").replaceAll("-", "0")) )
		        		{
		        			return -1;
		        		}
		        		return 0;
	        		}
			    };

			}
			else if(sort_gubun == 7)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
						// The "Lv." prefix is removed and '-' is read as 0, so levels compare as
						// numbers in ascending order.
						int la = Integer.parseInt(a.value07.replace("Lv.", "").replace("-", "0"));
						int lb = Integer.parseInt(b.value07.replace("Lv.", "").replace("-", "0"));
						return Integer.compare(la, lb);
	        		}
			    };

			}
			else if(sort_gubun == 8)
			{
				myComparator = new Comparator<ListButton01>() 
			    {
					public int compare(ListButton01 a, ListButton01 b)
	        		{
	        			if(Integer.parseInt(a.value08.replaceAll(",", "")) < Integer.parseInt(b.value08.replaceAll(",", "")))			        	
		        		{
			    			return 1;
		        		}
		        		else if(Integer.parseInt(a.value08.replaceAll(",", "")) > Integer.parseInt(b.value08.replaceAll(",", "")) )
		        		{
		        			return -1;
						}
		        		return 0;

	        		}
			    };

			}

			Collections.sort(Button_List_Sort,myComparator);
			
			// Second press on the same column reverses the fresh sort: descending keys become
			// ascending, and key 7 becomes descending.
			if(pre_sort_gubun == sort_gubun)
			{
				Collections.reverse(Button_List_Sort);
			}
			
			
			// Places rows in their new order at slots 0, 1, 2…, also clearing any drag offset,
			// which scrolls the view back to the top.
			int k = 0;
			for(ListButton01 tmp : Button_List_Sort)
			{
				tmp.Move(tmp.mX,mY+rowTop+(rowHeight*k));
				tmp.mY2 = 0;
				k++;
			}
			
			// Feeding the same point to all three calls stays inside the dead zone, so rows stay
			// put while isListDrag, scrollPos and ScrollBarColor are reset for the new layout.
			startControl(0 , 0);
			moveControl(0 , 0);
			stopControl(0 , 0);
			
			
			// Toggles between the column and 0, so presses on one column go descending, reversed,
			// descending again.
			if(pre_sort_gubun == sort_gubun)
			{
				pre_sort_gubun = 0;
			}
			else
			{
				pre_sort_gubun = sort_gubun;
			}
			
			
		}
		catch(Exception e)
		{
			
		}
		
		
		
	}
	
	/*  
	 *	팝업창 Message 리턴 함수 ( ReturnWindow 를 상속 받는 클래스에서 반드시 구현 해야함 )
	 *	파라메터 설명
	 *	int code : 부모창 관리 코드 
	 *	int message_code : (반환 신호) 
	 */
	@Override
	public void returnMessage(int code, int message_code)
	{
		// Codes 1 and 2 with messages 1 or 2 each remove the topmost entry from
		// MainData.Popup_List, doing nothing on an empty list; any other code or message is
		// ignored.
		if(code == 1)
		{
			if(message_code == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
			}
			else if(message_code == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
			}
		}
		else if(code == 2)
		{
			if(message_code == 1)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
			}
			else if(message_code == 2)
			{
				if(MainData.Popup_List.size() > 0)
					MainData.Popup_List.remove(MainData.Popup_List.size()-1);
			}
		}
	}
}
