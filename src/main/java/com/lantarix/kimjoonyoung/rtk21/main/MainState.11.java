package com.lantarix.kimjoonyoung.rtk21.main;

import android.util.Log;
import android.view.KeyEvent;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.Tooltip02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Tooltip03Popup;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar03;

public class MainState implements IState, ReturnWindow{	
	CommonButton03 mButton3001;
	CommonButton03 mButton3002;
	CommonButton03 mButton3003;
	CommonButton03 mButton3004;
	CommonButton03 mButton3005;
	
	int view_alert_3=0;
	int view_alert_4=0;
	
	/**
	 * Inserts a schedule only when the current region has no active (status 1 or 2) schedule with
	 * the same GUBUN and VIEW_CONTENT 3. Returns true only after the insert and the list refresh;
	 * it returns false for a duplicate or on any exception, which is only logged.
	 */
	public boolean Schedule_Add3(int viType, String viName, long viPeriod_time,int viAuto_remove, int viStatus, int viBuilding_sn, int viItem_sn, int viView_content, int viX, int viY) {
		boolean result = false;
		try {
			DBHelper percentDB = new DBHelper();
			DBRsBuffer rs = new DBRsBuffer();
			rs = percentDB.query("SELECT COUNT(SN) AS CNT FROM T1_SCHEDULE WHERE STATUS IN (1, 2) AND VIEW_CONTENT = 3 AND CITY_SN = " + MainData.Sel_Region +" AND GUBUN ="+viType);
			
			int rsCount=0;
			
			if(rs!=null)
			{
				// COUNT returns one row, so this keeps the single count value.
				while(rs.next()){ rsCount=rs.getInt("CNT"); }
			}

			if(rsCount==0)	{
				
				percentDB.execSQL("INSERT INTO T1_SCHEDULE(GUBUN, STATUS, AUTO_REMOVE, PERIOD_TIME, START_TIME, NAME, RULER_SN, CITY_SN, GENERAL_SN, ITEM_SN, VIEW_CONTENT, X_POS, Y_POS) VALUES(" + 
						viType+ ", "+
						viStatus + ", " + 
						viAuto_remove + ", " +
						viPeriod_time + ", " +
						System.currentTimeMillis() + ", " +
						"'"+(viName == null ? null : viName.replace("'", "''"))+"', " +
						MainData.Ruler + ", " +
						MainData.Sel_Region + ", " +
						viBuilding_sn + ", " +
						viItem_sn + ", " +
						viView_content + ", " +
						viX + ", " +
						viY + ");");
				
				Schedule_Refresh3();
				result = true;
			}
		} catch (Exception e) { Log.e("Error", e.toString()); }
		return result;
	}
	
	/**
	 * Num1 is the index in Schedule_List3 and viSn is the row's SN. The in-memory entry is marked
	 * complete before the row is set to status 2.
	 */
	public void Schedule_Complete3(int Num1, int viSn) {
		try {
			SoundManager.getInstance().play(2110);
			MainData.Schedule_List3.get(Num1).mStatus = 2; 
			MainData.Schedule_List3.get(Num1).isComplete = true;
			MainData.Schedule_List3.get(Num1).isComplete_Once = true;	
			DBHelper percentDB = new DBHelper();
			percentDB.execSQL("UPDATE T1_SCHEDULE SET STATUS = 2 WHERE SN = " + viSn);
			
			view_alert_3++;
			
			// Auto-remove entries leave the list at once, so indices after Num1 shift down by one.
			if(MainData.Schedule_List3.get(Num1).mAuto_remove==1){Schedule_Remove3(Num1,viSn);}
			
		} catch (Exception e) { Log.e("Error", e.toString()); }
	}
	
	/**
	 * Status 3 takes the row out of every query that reads STATUS IN (1, 2), so it will not return
	 * on a refresh.
	 */
	public void Schedule_Remove3(int Num1, int viSn) {
		try {
			MainData.Schedule_List3.remove(Num1);
			DBHelper percentDB = new DBHelper();
			percentDB.execSQL("UPDATE T1_SCHEDULE SET STATUS = 3 WHERE SN = " + viSn);		

		} catch (Exception e) { Log.e("Error", e.toString()); }
	}
	
	public void selectBuilding(int position) {
		int viX=0;
		int viY=0;
		int viBuilding_sn=0;
		
		// Exactly one of the five buttons ends up selected. Each position maps to building SN 3001
		// to 3005 and a tooltip anchor point.
		if (position == 1) {viX=1040; viY=276; mButton3001.setIsSelect(true);   mButton3002.setIsSelect(false);  mButton3003.setIsSelect(false);  mButton3004.setIsSelect(false);  mButton3005.setIsSelect(false); viBuilding_sn=3001;
		} else if (position == 2) {viX=868;  viY=286;  mButton3001.setIsSelect(false); mButton3002.setIsSelect(true);  mButton3003.setIsSelect(false);  mButton3004.setIsSelect(false);  mButton3005.setIsSelect(false); viBuilding_sn=3002;
		} else if (position == 3) {viX=766;  viY=327;  mButton3001.setIsSelect(false); mButton3002.setIsSelect(false); mButton3003.setIsSelect(true);   mButton3004.setIsSelect(false);  mButton3005.setIsSelect(false); viBuilding_sn=3003;
		} else if (position == 4) {viX=1038; viY=379;  mButton3001.setIsSelect(false); mButton3002.setIsSelect(false); mButton3003.setIsSelect(false);  mButton3004.setIsSelect(true);   mButton3005.setIsSelect(false); viBuilding_sn=3004;
		} else if (position == 5) {viX=936;  viY=425;  mButton3001.setIsSelect(false); mButton3002.setIsSelect(false); mButton3003.setIsSelect(false);  mButton3004.setIsSelect(false);  mButton3005.setIsSelect(true);  viBuilding_sn=3005;
		}
		
		// A position outside 1 to 5 selects nothing, plays no sound and opens no popup.
		if (position >= 1 && position <= 5) {
			SoundManager.getInstance().play(1101);	
			
			boolean candoit=true;
			int CanDo_index=0;
			int CanDo_num=0;
			
			// Look for a construction of this building that is still in progress
			for (int i = MainData.Schedule_List4.size() - 1; i >= 0; i--) {
				if(MainData.Schedule_List4.get(i).mStatus==1&&MainData.Schedule_List4.get(i).mGubun==viBuilding_sn) {					
					candoit=false;
					CanDo_index=i;
					CanDo_num=MainData.Schedule_List4.get(i).mSn;
					// Setting i to 0 lets the loop's decrement end it, so the match with the
					// highest index wins. CanDo_num then keeps that entry's SN.
					i = 0;
				}	else {
					CanDo_num=0;
				}
			}	
				
			int mNum;
			
			if(viBuilding_sn==3001){mNum=mButton3001.mNum;} else
			if(viBuilding_sn==3002){mNum=mButton3002.mNum;} else
			if(viBuilding_sn==3003){mNum=mButton3003.mNum;} else
			if(viBuilding_sn==3004){mNum=mButton3004.mNum;} else
			if(viBuilding_sn==3005){mNum=mButton3005.mNum;} else{mNum=1;}
			
			// A building already under construction shows its progress tooltip. Otherwise a new
			// construction tooltip opens with the current level mNum.
			if(!candoit) {
				mGaugeBar002_DOWN4(0,0,CanDo_index,CanDo_num);
			} else {
				MainData.Popup_List.add(new Tooltip03Popup(this, viX, viY, 100, 100, 4, 0, viBuilding_sn, "test", "test", ImageManager.loadBitmap("N_Common/blank.png"),mNum));
			}
		}			
	}
	
	public void selectBuilding2() {
		mButton3001.setIsSelect(false); mButton3002.setIsSelect(false); mButton3003.setIsSelect(false); mButton3004.setIsSelect(false); mButton3005.setIsSelect(false);
	}
	
	public void mGaugeBar002_DOWN4(int asset, int price, int Num1, int BuildingSn) {		
		try {
			// Status 1 opens the tooltip at the gauge's position. Status 2 means finished, and the
			// entry is removed instead.
			if(MainData.Schedule_List4.get(Num1).mStatus==1) {	
				int mX=MainData.Schedule_List4.get(Num1).mX;
				int mY=MainData.Schedule_List4.get(Num1).mY;
				MainData.Popup_List.add(new Tooltip02Popup(this, mX, mY, 100, 100, 4, Num1, BuildingSn, "test", "test", ImageManager.loadBitmap("N_Common/tooltip003.png")));
			} else if(MainData.Schedule_List4.get(Num1).mStatus==2) {
				Schedule_Remove4(Num1, BuildingSn);
			}
		} catch (Exception e) { Log.e("Error", e.toString()); }			
	}
	
	public void Schedule_Refresh4() {
		try {
			DBHelper percentDB = new DBHelper();
			DBRsBuffer rs = new DBRsBuffer();
									
			// Reloads at most 7 active construction entries, oldest SN first. The list is cleared
			// only after the query has run.
			rs = percentDB.query("SELECT SN, GUBUN, STATUS, AUTO_REMOVE, PERIOD_TIME, START_TIME, NAME, RULER_SN, CITY_SN, GENERAL_SN, ITEM_SN, BUILDING_SN, VIEW_CONTENT, X_POS, Y_POS FROM T1_SCHEDULE WHERE STATUS IN (1, 2) AND VIEW_CONTENT = 4 AND CITY_SN = " + MainData.Sel_Region +" ORDER BY SN ASC LIMIT 7 ");					
			MainData.Schedule_List4.clear();
			while(rs!=null&&rs.next()){
				MainData.Schedule_List4.add(new GaugeBar03(rs.getInt("SN"), rs.getInt("X_POS"), rs.getInt("Y_POS"), 135, 30,25,true,5,true,rs.getInt("SN"),rs.getString("NAME"),rs.getLong("START_TIME"),rs.getLong("PERIOD_TIME"),rs.getInt("AUTO_REMOVE"),rs.getInt("GUBUN"),rs.getInt("STATUS"),rs.getInt("VIEW_CONTENT"),ImageManager.loadBitmap("N_Common/gauge01_01.png"),ImageManager.loadBitmap("N_Common/gauge01_02.png"),ImageManager.loadBitmap("N_Common/gauge01_03.png")));
			}	
														
			// Only BUILDING_01 to BUILDING_05 feed the five buttons. If the city has no row, the
			// buttons keep their previous levels and labels.
			rs = percentDB.query("SELECT CITY_SN, BUILDING_01, BUILDING_02, BUILDING_03, BUILDING_04, BUILDING_05, BUILDING_06 , BUILDING_07 , BUILDING_08, BUILDING_09 , BUILDING_10 FROM T1_CONSTRUCT WHERE CITY_SN = " + MainData.Sel_Region + " ORDER BY CITY_SN ASC LIMIT 1 ");
			while(rs!=null&&rs.next()){						
				mButton3001.mNum=rs.getInt("BUILDING_01");
				mButton3002.mNum=rs.getInt("BUILDING_02");
				mButton3003.mNum=rs.getInt("BUILDING_03");
				mButton3004.mNum=rs.getInt("BUILDING_04");
				mButton3005.mNum=rs.getInt("BUILDING_05");
				
				mButton3001.mViewText=LanguageManager.getInstance().get("2201")+" "+"Lv."+rs.getInt("BUILDING_01");
				mButton3002.mViewText=LanguageManager.getInstance().get("2202")+" "+"Lv."+rs.getInt("BUILDING_02");
				mButton3003.mViewText=LanguageManager.getInstance().get("2203")+" "+"Lv."+rs.getInt("BUILDING_03");
				mButton3004.mViewText=LanguageManager.getInstance().get("2204")+" "+"Lv."+rs.getInt("BUILDING_04");
				mButton3005.mViewText=LanguageManager.getInstance().get("2205")+" "+"Lv."+rs.getInt("BUILDING_05");
			}					
		} catch (Exception e) { Log.e("Error", e.toString()); }
	}	
	
	/**
	 * Same duplicate rule as Schedule_Add3, for VIEW_CONTENT 4. GENERAL_SN and ITEM_SN are not
	 * written.
	 */
	public boolean Schedule_Add4(int viType, String viName, long viPeriod_time,int viAuto_remove, int viStatus, int viView_content, int viX, int viY) {
		boolean result = false;
		try {
			DBHelper percentDB = new DBHelper();
			DBRsBuffer rs = new DBRsBuffer();
			rs = percentDB.query("SELECT COUNT(SN) AS CNT FROM T1_SCHEDULE WHERE STATUS IN (1, 2) AND VIEW_CONTENT = 4 AND CITY_SN = " + MainData.Sel_Region +" AND GUBUN ="+viType);
			
			int rsCount=0;
			
			if(rs!=null)
			{
				while(rs.next()){ rsCount=rs.getInt("CNT"); }
			}

			if(rsCount==0)	{
				percentDB.execSQL("INSERT INTO T1_SCHEDULE(GUBUN, STATUS, AUTO_REMOVE, PERIOD_TIME, START_TIME, NAME, RULER_SN, CITY_SN, VIEW_CONTENT, X_POS, Y_POS) VALUES(" + 
						viType+ ", "+
						viStatus + ", " + 
						viAuto_remove + ", " +
						viPeriod_time + ", " +
						System.currentTimeMillis() + ", " +
						"'"+(viName == null ? null : viName.replace("'", "''"))+"', " +
						MainData.Ruler + ", " +
						MainData.Sel_Region + ", " +
						viView_content + ", " +
						viX + ", " +
						viY + ");");
				
				Schedule_Refresh4();
				result = true;
			}
		} catch (Exception e) { Log.e("Error", e.toString()); }
		return result;
	}		
	
	public void Schedule_Complete4(int Num1, int viSn) {
		try {
			SoundManager.getInstance().play(2110);
			MainData.Schedule_List4.get(Num1).mStatus = 2; 
			MainData.Schedule_List4.get(Num1).isComplete = true;
			MainData.Schedule_List4.get(Num1).isComplete_Once = true;	
			DBHelper percentDB = new DBHelper();
			// GUBUN holds the building SN. The button level and label rise by one in memory, and
			// the matching column rises in the database. The city comes from the schedule row
			// itself, not from Sel_Region.
			if(MainData.Schedule_List4.get(Num1).mGubun==3001){
				mButton3001.mNum++; mButton3001.mViewText=LanguageManager.getInstance().get("2201")+" "+"Lv."+mButton3001.mNum;percentDB.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_01 = BUILDING_01+1" +" WHERE CITY_SN IN (SELECT CITY_SN FROM T1_SCHEDULE WHERE SN=" + viSn +")");} else
			if(MainData.Schedule_List4.get(Num1).mGubun==3002){
				mButton3002.mNum++; mButton3002.mViewText=LanguageManager.getInstance().get("2202")+" "+"Lv."+mButton3002.mNum;percentDB.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_02 = BUILDING_02+1" +" WHERE CITY_SN IN (SELECT CITY_SN FROM T1_SCHEDULE WHERE SN=" + viSn +")");} else
			if(MainData.Schedule_List4.get(Num1).mGubun==3003){
				mButton3003.mNum++; mButton3003.mViewText=LanguageManager.getInstance().get("2203")+" "+"Lv."+mButton3003.mNum;percentDB.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_03 = BUILDING_03+1" +" WHERE CITY_SN IN (SELECT CITY_SN FROM T1_SCHEDULE WHERE SN=" + viSn +")");} else
			if(MainData.Schedule_List4.get(Num1).mGubun==3004){
				mButton3004.mNum++; mButton3004.mViewText=LanguageManager.getInstance().get("2204")+" "+"Lv."+mButton3004.mNum;percentDB.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_04 = BUILDING_04+1" +" WHERE CITY_SN IN (SELECT CITY_SN FROM T1_SCHEDULE WHERE SN=" + viSn +")");} else
			if(MainData.Schedule_List4.get(Num1).mGubun==3005){
				mButton3005.mNum++; mButton3005.mViewText=LanguageManager.getInstance().get("2205")+" "+"Lv."+mButton3005.mNum;percentDB.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_05 = BUILDING_05+1" +" WHERE CITY_SN IN (SELECT CITY_SN FROM T1_SCHEDULE WHERE SN=" + viSn +")");}
			
			view_alert_4++;
			
			// The level is raised before the schedule is marked done. An exception between the two
			// steps leaves the level raised and the row still at status 1.
			percentDB.execSQL("UPDATE T1_SCHEDULE SET STATUS = 2 WHERE SN = " + viSn);

			if(MainData.Schedule_List4.get(Num1).mAuto_remove==1){Schedule_Remove4(Num1,viSn);}
			
		} catch (Exception e) { Log.e("Error", e.toString()); }
	}
	
	public void Schedule_Remove4(int Num1, int viSn) {
		try {
			MainData.Schedule_List4.remove(Num1);
			DBHelper percentDB = new DBHelper();
			percentDB.execSQL("UPDATE T1_SCHEDULE SET STATUS = 3 WHERE SN = " + viSn);					
		} catch (Exception e) { Log.e("Error", e.toString()); }
	}
	
	/**
	 * Moves viLimit randomly chosen generals that have no ruler and status 0 or 2 into a random
	 * city, setting them to status 2.
	 */
	public void random_hidden_general_move() {
		try {
			DBHelper percentDB = new DBHelper();
			DBRsBuffer rs = new DBRsBuffer();		
			
			// A parse failure here ends up in the catch block, and no general moves.
			int viLimit=Integer.parseInt(Utils.genRandomNumber(4, 2))+1;
			
			rs = percentDB.query("SELECT * FROM V1_GENERAL_"+GameControl.LANGUAGE_DB+" WHERE STATUS IN (0, 2) AND RULER_SN=0 ORDER BY RANDOM() LIMIT "+viLimit);
			
			while(rs!=null&&rs.next()){					
				
				int Target_City = Integer.parseInt(Utils.genRandomNumber(41, 2));
										
				percentDB.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + Target_City + " ,STATUS=2 WHERE SN="+rs.getInt("SN"));
				
				Log.e("Error","new general:"+Target_City+","+rs.getInt("SN")+","+rs.getString("NAME"));
			}				

		} catch (Exception e) { Log.e("Error", e.toString()); }
	}
			
	
	/**
	 * Every key press is reported as handled.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {return true;}
	@Override	public void UpdateAsync() {}
	public void onPause() {}

}
