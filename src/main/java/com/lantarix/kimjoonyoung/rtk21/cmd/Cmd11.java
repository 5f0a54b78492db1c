/*
 * Walks the user through a general list, a number entry bounded by the selected region's gold, and
 * a confirmation message, then tells the creating window whether it succeeded. The constructor
 * loads GOLD and FOOD of MainData.Sel_Region and derives the limits. The first Update appends a
 * GenList01Popup with id 1 to MainData.Popup_List. Each answer 1 pops the current popup and pushes
 * the next: a NumberPopup with id 2, then a MessagePopup with id 3. Answer 1 from id 3 sends 1
 * with mProc_code to the parent; answer 2 from any step, or either answer from id -1, sends 2.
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
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

public class Cmd11 implements CommonPopup, ReturnWindow {
	
	public static java.util.Timer tmpTimer = new java.util.Timer();
	
	
	private Bitmap mBitmap = null;
	
	private boolean mIsDraw = false;
	
	int mProc_code = 0;
	
	String mShowTitle = "";
	
	DBHelper  m_helper = new DBHelper();
	/**
	 * Overwritten by the constructor's query result; null is checked before reading.
	 */
	DBRsBuffer rs = new DBRsBuffer();
	
	/**
	 * Keeps its initial 0 if the query yields null or no row, giving a number range of 1 to 0.
	 */
	int mGold = 0;
	int mGold_Bottom_Limit = 0;
	int mGold_Top_Limit = 0;
	
	int mFood = 0;
	int mFood_Bottom_Limit = 0;
	int mFood_Top_Limit = 0;
	
	
	
	boolean firstExec = false;
	
	ReturnWindow mParentWindow;
	
	public Cmd11(ReturnWindow iParent, int proc_code, String showTitle)
	{
		mParentWindow = iParent;
		mProc_code = proc_code;
		mShowTitle = showTitle;

		mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
		
		// gold and food of the selected region bound the amount that can be entered
		String lv_str_sql = "SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_"  + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region +
				" ORDER BY SN ASC";
		
		// The view name is V1_CITY_ plus GameControl.LANGUAGE_DB, and only the first row returned
		// is read.
		rs = m_helper.query(lv_str_sql);
		
		if (rs != null)
		{
			if (rs.next())
			{
			  mGold = rs.getInt("GOLD");
			  mFood = rs.getInt("FOOD");
			}
		}		
		
		// Example: GOLD 300 makes the number popup accept bounds 1 and 300; the gold range begins
		// at 1, the food range at 0.
		mGold_Bottom_Limit = 1;
		mGold_Top_Limit = mGold;
		
		mFood_Bottom_Limit = 0;
		mFood_Top_Limit = mFood; 
		
		
		
		// Enabled only after the limits are filled in; until then Draw and Update return at once.
		mIsDraw = true;		
		
		
	}
	
	public void Destory()
	{
		
	}
	
	@Override
	public void Draw(Canvas canvas) {
		if (mIsDraw == false) return;
		canvas.drawBitmap(mBitmap, 155, 0, null);		
		
		canvas.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public void Update(long d) {
		if (mIsDraw == false) return;		
		
		// open the general list popup once, on the first update
		if (firstExec == false)
		{
		  // Flag set ahead of the push so later Update calls skip this block.
		  firstExec = true;
		  
		  
		  
		  int lv_w = 970;
		  int lv_h = 600;
		  
	       GenList01Popup newpop0 = new GenList01Popup(
	           this, 
		       1,
		       155,
		       60,
		       lv_w,
		       lv_h,
		       1,    
		       1,
		       1,
		       LanguageManager.getInstance().get("81102"));
	       				   
	       
	       MainData.Popup_List.add(newpop0);
     
		 
		}
		
	}

	@Override
	public void Init() {
	
		
	}

	// iResult is the id of the answering popup, iResult2 its result
	@Override
	public void returnMessage(int iResult, int iResult2) {
		
		if (iResult == 1)
		{
			if (iResult2 == 1)
			{
				// The list popup is removed before the number popup is added, so each step takes
				// the previous one's place on Popup_List.
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				// Id 2 sends this popup's answer to the iResult == 2 branch; the limits were read
				// in the constructor.
				NumberPopup newpop0 = new NumberPopup(
				          this, 
					      2,
					      400,
					      110,
					      500,
					      500,
					      mGold_Bottom_Limit,
					      mGold_Top_Limit,
					      0,
					      1,
					      LanguageManager.getInstance().get("81103"));
				
				MainData.Popup_List.add(newpop0);
				
				 
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
				
			}
		}
		
		else if (iResult == 2)
		{
			if (iResult2 == 1)
			{
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				// Id 3 sends the message box's answer to the iResult == 3 branch.
				MessagePopup newpop2 = new MessagePopup(
				          this, 
					      3,
					      240,
					      125,
					      800,
					      430,      		      
						    ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
						    ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
						    LanguageManager.getInstance().get("81104"),
						    LanguageManager.getInstance().get("81105"));
				
				MainData.Popup_List.add(newpop2);			 
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
				
			}
		}

		else if (iResult == 3)
		{
			if (iResult2 == 1)
			{
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				// The single path that reports success (1): the message box answered 1.
				mParentWindow.returnMessage(mProc_code, 1);
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}		
		
		else if (iResult == -1)
		{
			// Id -1 acts as a cancel: the last entry is removed and 2 is reported for either
			// answer.
			if (iResult2 == 1)
			{
				if (MainData.Popup_List.size() > 0)
				  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
			}
			else if (iResult2 == 2)
			{
				if (MainData.Popup_List.size() > 0)
					  MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				
				mParentWindow.returnMessage(mProc_code, 2);
			}
		}
		
		
		
	}
}
