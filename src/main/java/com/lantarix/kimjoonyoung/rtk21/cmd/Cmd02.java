/*
 * Runs a five-step popup sequence for the city whose SN is in MainData.Sel_Region: a city list, a
 * general list, a gold amount, a food amount and a summary. The constructor reads the city's GOLD
 * and FOOD once and turns them into the ranges offered by the two number popups. The first Update
 * pushes the city list onto MainData.Popup_List. After that, each popup replies through
 * returnMessage, which pops the top entry and pushes the next step, or hands 1 or 2 back to the
 * parent window.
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
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.Summary01Popup;

import java.util.Timer;

public class Cmd02 implements CommonPopup,ReturnWindow {

	public static Timer tmpTimer = new Timer();
	
	private Bitmap mBitmap;
	/**
	 * Set true as the constructor's last step; Draw and Update return early until then.
	 */
	private boolean mIsDraw = false;


	String mShowTitle = "";

	/**
	 * Command code from the parent, sent back unchanged as the first argument of every parent
	 * returnMessage call.
	 */
	int mProc_code = 0;
	
	int mGold = 0;
	/**
	 * Range for the gold NumberPopup: 0 up to the city's gold, set in the constructor.
	 */
	int mGold_Bottom_Limit = 0;
	int mGold_Top_Limit = 0;
	
	int mFood = 0;
	/**
	 * Range for the food NumberPopup: 0 up to the city's food.
	 */
	int mFood_Bottom_Limit = 0;
	int mFood_Top_Limit = 0;
	
	/**
	 * Makes Update push the city list only once.
	 */
	boolean firstExec = false;
	
	/**
	 * Receives code 1 after the summary is confirmed, or code 2 on any cancel.
	 */
	ReturnWindow mParentWindow;
	
	public Cmd02( ReturnWindow window , int proc_code , String strShowTitle )
	{
		 mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
		 
		 mParentWindow = window;
		 mProc_code = proc_code;
		 mShowTitle = strShowTitle;
		 
	
		DBHelper dbh = new DBHelper();
		
		DBRsBuffer rs = new DBRsBuffer();
		
		// Only GOLD and FOOD of this row are used.
		rs = dbh.query("SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_"+ GameControl.LANGUAGE_DB +" WHERE SN = " + MainData.Sel_Region + " ORDER BY SN ASC");
		
        if( rs != null )
        {
            rs.first();
        }
        
		// If the query gives null or no row, mGold and mFood stay 0.
		if ( rs != null && rs.next() ) 
        {
			mGold = rs.getInt("GOLD");
			mFood = rs.getInt("FOOD");
			
        }
		
		if ( rs != null ) {
			
			rs.close();
		}
		
		
		// Example: 800 gold and 300 food give a gold range of 0 to 800 and a food range of 0 to
		// 300; a missing row gives 0 to 0 for both.
		mFood_Bottom_Limit = 0;
		mFood_Top_Limit = mFood;
		mGold_Bottom_Limit = 0;
		mGold_Top_Limit = mGold;
		
		mIsDraw = true;
	
	}
	
	public void Destory() {
	
	}

	@Override
	public void Draw(Canvas g) {

		if( !mIsDraw) return;

		// Frame at x 155, y 0, with the title drawn at (290, 44) over it.
		g.drawBitmap(mBitmap, 155, 0, null);

		g.drawText(mShowTitle ,290 , 44, ResourceManager.MainDateString);


	}

	@Override
	public void Init() {
		
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {

		// Returns true for every event and does nothing with it.
		return true;
	}

	@Override
	public void Update(long GameTime) {

		if( !mIsDraw) return;

		if( this.firstExec == false)
		{

			// Set before the add so later frames push no second city list.
			this.firstExec = true;
			
			//도시선택.
			MainData.Popup_List.add(new CityList02Popup( this , 1, 1, LanguageManager.getInstance().get("808010401") ) );
		}


	}

	
	/**
	 * nRet is the number each popup was built with, and it moves the flow 1 → 2 → 3 → 4 → 5 →
	 * parent. Code 1 goes forward and code 2 cancels. An nRet or code not listed does nothing.
	 * Each branch first removes the last entry of Popup_List, which is taken to be the popup that
	 * replied.
	 */
	@Override
	public void returnMessage(int nRet, int code) {
		
		
		if( nRet == 1 )
		{
				if( code == 1 )
				{

					// Without this check, remove would get index -1 on an empty list.
					if( MainData.Popup_List.size() > 0 )
					{
						MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
					}
					
					// City chosen: replaces the city list with the general list numbered 2.
					MainData.Popup_List.add(new GenList01Popup( this, 2, 155,60,970,600,1,10 , 1, LanguageManager.getInstance().get("80202") ) );
					
				}
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);

		           }
				
		
		}
		else if( nRet == 2 )
		{
				if( code == 1 )
				{

					if( MainData.Popup_List.size() > 0 )
					{
						MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
					}

					// General chosen: replaces it with the gold picker numbered 3, limited by the
					// gold range.
					MainData.Popup_List.add(new NumberPopup( this, 3, 400,110,500,500, mGold_Bottom_Limit, mGold_Top_Limit, 0, 1, LanguageManager.getInstance().get("89903")));  //수량 선택창 출력.		
				}
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);

		           }
				
				
		}
		else if( nRet == 3 )
		{
				// Gold chosen: next is the food picker numbered 4.
				if( code == 1 )
				{

					if( MainData.Popup_List.size() > 0 )
					{
						MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
					}

					//range of 묶음수량 0 - 보유 식량 까지 선택가능.
					MainData.Popup_List.add(new NumberPopup( this, 4, 400,110,500,500,  mFood_Bottom_Limit, mFood_Top_Limit, 0, 2, LanguageManager.getInstance().get("89904")));  //수량 선택창 출력.
				}
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);

		           }
				
				
		}
		else if( nRet == 4 )
		{
				// Food chosen: next is the Summary01Popup numbered 5, built from two language
				// strings.
				if( code == 1 )
				{
					
					
					if( MainData.Popup_List.size() > 0 )
					{
						MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
					}


					//팝  요약메세지 창.
					MainData.Popup_List.add(new Summary01Popup( this, 5, 190,50,900,580 , LanguageManager.getInstance().get("80205"),LanguageManager.getInstance().get("80206")) );
				}
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);

		           }
				
				
		}
		else if( nRet == 5 )
		{
				if( code == 1 )
				{


					if( MainData.Popup_List.size() > 0 )
					{
						MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
					}

					// This is the only place the parent gets code 1.
					mParentWindow.returnMessage( mProc_code , 1);
				}
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);

		           }
				
				
		}
		else if( nRet == -1 )
		{
		           // For nRet -1, both codes cancel: pop the top popup and report 2.
		           if( code == 1 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	     
		                mParentWindow.returnMessage( mProc_code , 2);
		           }
		           else if( code == 2 )
		           {
		        	   if( MainData.Popup_List.size() > 0 )
			            {
			                 MainData.Popup_List.remove( MainData.Popup_List.size() - 1 );
			            }
		        	   
		        	   //이전 창.
		                mParentWindow.returnMessage( mProc_code , 2);
		                
		           }
		}

	}

}
