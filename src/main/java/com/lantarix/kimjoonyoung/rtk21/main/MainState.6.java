package com.lantarix.kimjoonyoung.rtk21.main;

import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;

//메인상태 모든 상태에 자유롭게 접근가능
public class MainState implements IState, ReturnWindow {
	//맨위
	CommandButton01 mButton0001;
	CommandButton01 mButton0002;
	CommandButton01 mButton0003;
	CommandButton01 mButton0004;
	CommandButton01 mButton0005;
	CommandButton01 mButton0006;
	CommandButton01 mButton0007;
	CommandButton01 mButton0008;
	
	CommandButton01 mButton0009;
	CommandButton01 mButton0010;
	CommandButton01 mButton0011;
	CommandButton01 mButton0012;
	CommandButton01 mButton0013;
	CommandButton01 mButton0014;
	CommandButton01 mButton0015;
	CommandButton01 mButton0016;
	
	CommandButton01 mButton0017;
	CommandButton01 mButton0018;
	CommandButton01 mButton0019;
	CommandButton01 mButton0020;
	
	//고른 성시
	CommandButton02 mButton0501;
	CommandButton02 mButton0502;
	CommandButton02 mButton0503;
	
	//장수
	CommandButton02 mButton0601;
	CommandButton02 mButton0602;
	CommandButton02 mButton0603;
	CommandButton02 mButton0604;
	
	//0출병
	CommandButton02 mButton0701;
	CommandButton02 mButton0702;
	CommandButton02 mButton0703;
	CommandButton02 mButton0704;
	CommandButton02 mButton0705;
	CommandButton02 mButton0706;
	
	CommandButton02 mButton0801;
	CommandButton02 mButton0802;
	CommandButton02 mButton0803;
	CommandButton02 mButton0804;
	CommandButton02 mButton0805;
	
	//0 내정
	CommandButton02 mButton0901;
	CommandButton02 mButton0902;
	CommandButton02 mButton0903;
	CommandButton02 mButton0904;
	CommandButton02 mButton0905;
	CommandButton02 mButton0906;
	
	//1외교
	CommandButton02 mButton1201;
	CommandButton02 mButton1202;
	CommandButton02 mButton1203;
	
	//1탐색
	CommandButton02 mButton1401;
	CommandButton02 mButton1402;
	CommandButton02 mButton1403;
	CommandButton02 mButton1404;
	
	//1계략
	CommandButton02 mButton1901;
	CommandButton02 mButton1902;
	CommandButton02 mButton1903;
	
	//2험담
	CommandButton02 mButton2001;
	CommandButton02 mButton2002;
	CommandButton02 mButton2003;
	CommandButton02 mButton2004;
	CommandButton02 mButton2005;
	CommandButton02 mButton2006;
	CommandButton02 mButton2007;
	CommandButton02 mButton2008;
	
	GaugeBar01 mGaugeBar001;
	GaugeBar01 mGaugeBar002;
	GaugeBar01 mGaugeBar003;
	GaugeBar01 mGaugeBar004;
	GaugeBar01 mGaugeBar005;
	GaugeBar01 mGaugeBar006;
	GaugeBar01 mGaugeBar007;
	GaugeBar01 mGaugeBar008;
	GaugeBar01 mGaugeBar009;
	GaugeBar01 mGaugeBar010;
	GaugeBar01 mGaugeBar011;
	GaugeBar01 mGaugeBar012;
	GaugeBar01 mGaugeBar013;
	GaugeBar01 mGaugeBar014;
	GaugeBar01 mGaugeBar015;
    
	/**
	 * Reloads the selected city's row into the gauges and names, then works out which menu buttons
	 * are usable for that city.
	 */
	public void reloadStats() {
		String sql = "";
		DBHelper dbHelper = new DBHelper();
		DBRsBuffer db = new DBRsBuffer();
		sql = "";
        // The view name takes the GameControl.LANGUAGE_DB suffix, so each language reads its own
        // city view.
        sql = sql + "SELECT * FROM V1_CITY_" + GameControl.LANGUAGE_DB;
        // Sel_Region is joined straight into the SQL text, so it must hold a plain number.
        sql = sql + " WHERE SN = " + MainData.Sel_Region;
        sql = sql + " ORDER BY SN ASC";
        db = dbHelper.query(sql);
        if(db != null) db.first();
        if(db != null){
	        if(db.next()){
	        	// Only the first row is read; gauges 1 to 13 take city columns in this fixed
	        	// order.
	        	mGaugeBar001.change(db.getInt("POPULATION"));
	        	mGaugeBar002.change(db.getInt("GEN_MEN"));
	        	mGaugeBar003.change(db.getInt("GEN_CNT"));
	        	mGaugeBar004.change(db.getInt("UGEN_CNT"));
	        	mGaugeBar005.change(db.getInt("GOLD"));
	        	mGaugeBar006.change(db.getInt("FOOD"));
	        	mGaugeBar007.change(db.getInt("FOOD_BUY"));
	        	mGaugeBar008.change(db.getInt("HORSES"));
	        	mGaugeBar009.change(db.getInt("LOY"));
	        	mGaugeBar010.change(db.getInt("LAND"));
	        	mGaugeBar011.change(db.getInt("FLOOD"));
	        	mGaugeBar012.change(db.getInt("FORTRESS"));
	        	mGaugeBar013.change(db.getInt("RULER_TRUST"));
	        	// The last two gauges come from GameControl values, not from the city row.
	        	mGaugeBar014.change(GameControl.ACHIEVE_POINT);
	        	mGaugeBar015.change(GameControl.IS_PAY_SERVICE_01_POINT);
	        	
	        	MainData.Ruler = db.getInt("RULER");
	        	// The serial, the dot and the name are cut together, so the serial prefix shares
	        	// the limit of 8 with the name.
	        	MainData.City_Name = StringLibrary.cut_string(db.getString("SN") + "." + db.getString("NAME"), 8);
	        	MainData.Ruler_Name = StringLibrary.cut_string(db.getString("RULER_NAME"), 7);
	        	MainData.Governor_Name = StringLibrary.cut_string(db.getString("GOVERNOR_NAME"), 7);
	        	MainData.Adviser_Name = StringLibrary.cut_string(db.getString("ADVISER_NAME"), 7);
	        	
	        	// An empty GOVERNOR_PICTURE falls back to picture 0 instead of being read as a
	        	// number.
	        	if("".equals(db.getString("GOVERNOR_PICTURE"))){
	        		picture_change(0);
	        	}else{
	        		picture_change(db.getInt("GOVERNOR_PICTURE"));
	        	}
	        }
        }
        // The first result is closed before db is reused for the count queries.
        if(db != null) db.close();
        //찬스검사
        dbHelper = new DBHelper();
        db = new DBRsBuffer();
        
        // Starts at 0 so that a null result or a missing row leaves the flag off.
        MainData.Ruler_Possible = 0;
        db = dbHelper.query("select count(sn) as sn_cnt from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " and ISACTIVE = 0 and (job = 9 or job = 8) and status=1");
        if(db != null) db.first();
        if(db != null && db.next()){
        	if(db.getInt("sn_cnt") > 0){
        		MainData.Ruler_Possible = 1;
        	}else{
        		MainData.Ruler_Possible = 0;
        	}
        }
        
        MainData.General_Possible = 0;
        // This count drops the job filter of the query above, so it can never be smaller.
        // General_Possible 0 therefore always comes with Ruler_Possible 0.
        db = dbHelper.query("select count(sn) as sn_cnt from v1_general_" + GameControl.LANGUAGE_DB + " where city_sn = " + MainData.Sel_Region + " and ISACTIVE = 0 and status=1");
        if(db != null) db.first();
        if(db != null && db.next()){
        	if(db.getInt("sn_cnt") > 0){
        		MainData.General_Possible = 1;
        	}else{
        		MainData.General_Possible = 0;
        	}
        }
        
        //메뉴 비활성화
        if(MainData.Ruler_Possible == 0){
        	mButton0001.setIsDisable(false);	mButton0002.setIsDisable(false);	mButton0003.setIsDisable(false);	mButton0004.setIsDisable(false);
        	mButton0005.setIsDisable(false);	mButton0006.setIsDisable(false);	mButton0007.setIsDisable(false);	mButton0008.setIsDisable(false);
        	mButton0009.setIsDisable(false);	mButton0010.setIsDisable(false);	mButton0011.setIsDisable(false);	mButton0012.setIsDisable(true);
        	mButton0013.setIsDisable(false);	mButton0014.setIsDisable(false);	mButton0015.setIsDisable(true);	mButton0016.setIsDisable(false);
        			
        	mButton0017.setIsDisable(false);	mButton0018.setIsDisable(false);	mButton0019.setIsDisable(true);	mButton0020.setIsDisable(false);
        			
        	mButton0603.setIsDisable(true);	mButton0604.setIsDisable(true);	
        	
        	mButton1901.setIsDisable(true);	mButton1902.setIsDisable(true);	mButton1903.setIsDisable(true);
        	
    	}
        
        // This block runs after the ruler block, so when there is no general its settings win for
        // every top-row button they both touch.
        if(MainData.General_Possible == 0){
        	mButton0001.setIsDisable(false);	mButton0002.setIsDisable(true);	mButton0003.setIsDisable(true);	mButton0004.setIsDisable(true);
        	mButton0005.setIsDisable(true);	mButton0006.setIsDisable(true);	mButton0007.setIsDisable(true);	mButton0008.setIsDisable(true);
        	mButton0009.setIsDisable(false);	mButton0010.setIsDisable(true);	mButton0011.setIsDisable(true);	mButton0012.setIsDisable(true);
        	mButton0013.setIsDisable(true);	mButton0014.setIsDisable(true);	mButton0015.setIsDisable(true);	mButton0016.setIsDisable(false);
        			
        	mButton0017.setIsDisable(true);	mButton0018.setIsDisable(true);	mButton0019.setIsDisable(true);	mButton0020.setIsDisable(false);
    	}
        
        // Buttons 17 and 18 end up disabled whatever the two flag blocks set.
        mButton0017.setIsDisable(true);	mButton0018.setIsDisable(true);
        
        Schedule_Refresh3();
        Schedule_Refresh4();
        
        //장수 없음일시
        if(MainData.General_Possible == 0){
        	// The no-general case uses the menu17 image set and passes true, while the other case
        	// uses menu16 and passes false. Keep the flag and the images paired.
        	mButton0001.changeImage(true, ImageManager.loadBitmap("N_Common/menu17_01.png"), ImageManager.loadBitmap("N_Common/menu17_02.png"), ImageManager.loadBitmap("N_Common/menu17_03.png"));
	    }else{
	    	mButton0001.changeImage(false, ImageManager.loadBitmap("N_Common/menu16_01.png"), ImageManager.loadBitmap("N_Common/menu16_02.png"), ImageManager.loadBitmap("N_Common/menu16_03.png"));
	    }
	}
	
	/**
	 * 정도총평등 메뉴 제거
	 */
	public void clearMenu() {
		// Calls setIsClear on every command button in all groups, while the gauge bars are left
		// alone.
		mButton0001.setIsClear();	mButton0002.setIsClear();	mButton0003.setIsClear();	mButton0004.setIsClear();
		mButton0005.setIsClear();	mButton0006.setIsClear();	mButton0007.setIsClear();	mButton0008.setIsClear();
		mButton0009.setIsClear();	mButton0010.setIsClear();	mButton0011.setIsClear();	mButton0012.setIsClear();
		mButton0013.setIsClear();	mButton0014.setIsClear();	mButton0015.setIsClear();   mButton0016.setIsClear();
		
		mButton0017.setIsClear();	mButton0018.setIsClear();	mButton0019.setIsClear();   mButton0020.setIsClear();
		
		mButton0501.setIsClear();	mButton0502.setIsClear();	mButton0503.setIsClear();
		
		mButton0601.setIsClear();	mButton0602.setIsClear();	mButton0603.setIsClear();	mButton0604.setIsClear();
		
		mButton0701.setIsClear();	mButton0702.setIsClear();	mButton0703.setIsClear();	mButton0704.setIsClear();
		mButton0705.setIsClear();	mButton0706.setIsClear();
		
		mButton0801.setIsClear();	mButton0802.setIsClear();	mButton0803.setIsClear();	mButton0804.setIsClear();
		mButton0805.setIsClear();
		
		mButton0901.setIsClear();	mButton0902.setIsClear();	mButton0903.setIsClear();	mButton0904.setIsClear();
		mButton0905.setIsClear();	mButton0906.setIsClear();
		
		mButton1201.setIsClear();	mButton1202.setIsClear();	mButton1203.setIsClear(); 
		
		mButton1401.setIsClear();	mButton1402.setIsClear();	mButton1403.setIsClear();	mButton1404.setIsClear();
		
		mButton1901.setIsClear();	mButton1902.setIsClear();	mButton1903.setIsClear();
		
		mButton2001.setIsClear();	mButton2002.setIsClear();	mButton2003.setIsClear();	mButton2004.setIsClear();
		mButton2005.setIsClear();	mButton2006.setIsClear();	mButton2007.setIsClear();	mButton2008.setIsClear();
	}

	
}
