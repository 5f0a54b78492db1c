package com.lantarix.kimjoonyoung.rtk21.main;

import android.util.Log;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenView01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.HeritagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.Tooltip02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.TooltipPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.TreasurePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.WomanPopup;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar03;

/**
 * This is the main screen state. Its gauge bars and buttons open tooltip and result popups by
 * appending them to MainData.Popup_List, passing this class as the ReturnWindow.
 */
public class MainState implements IState, ReturnWindow
{
	////////////////////////////////////////////////////////////////////////////////
	// Main
	GraphicObject character01 = null;

	////////////////////////////////////////////////////////////////////////////////
	// Data
	GaugeBar01 mGaugeBar001 = null;	GaugeBar01 mGaugeBar002 = null;
	GaugeBar01 mGaugeBar003 = null;	GaugeBar01 mGaugeBar004 = null;
	GaugeBar01 mGaugeBar005 = null;	GaugeBar01 mGaugeBar006 = null;
	GaugeBar01 mGaugeBar007 = null;	GaugeBar01 mGaugeBar008 = null;
	GaugeBar01 mGaugeBar009 = null;	GaugeBar01 mGaugeBar010 = null;
	GaugeBar01 mGaugeBar011 = null;	GaugeBar01 mGaugeBar012 = null;
	GaugeBar01 mGaugeBar013 = null;	GaugeBar01 mGaugeBar014 = null;
	GaugeBar01 mGaugeBar015 = null;
	
	CommonButton03 mButton3001 = null; CommonButton03 mButton3002 = null;
	CommonButton03 mButton3003 = null; CommonButton03 mButton3004 = null;
	CommonButton03 mButton3005 = null;

	public void picture_change(int pic_no)
	{
		// The file name is "20" followed by pic_no as formatted by Utils.genFormatNumber to 4
		// places.
		character01.GraphicObjectChange(ImageManager.loadBitmap("N_Content_Character/20" + Utils.genFormatNumber(pic_no, 4) + ".jpg"));
	}

	// GaugeEvent
	public void mGaugeBar001_DOWN(int p1, int p2, int p3)
	{
		SoundManager.getInstance().play(1101);		
		int in_x = 0; int in_y = 0;
		String in_status1 = ""; String in_status2 = "";
		
		if (p3 == 1)
		{
			in_x = mGaugeBar001.mX; in_y = mGaugeBar001.mY;
			in_status1 = LanguageManager.getInstance().get("2063"); in_status2 = "" + LanguageManager.getInstance().get("600701");
		}
		else if (p3 == 2)
		{
			in_x = mGaugeBar002.mX; in_y = mGaugeBar002.mY;
			in_status1 = LanguageManager.getInstance().get("2064"); in_status2 = "" + LanguageManager.getInstance().get("600702");
		}
		else if (p3 == 3)
		{
			in_x = mGaugeBar003.mX; in_y = mGaugeBar003.mY;
			in_status1 = LanguageManager.getInstance().get("2065"); in_status2 = "" + LanguageManager.getInstance().get("600703");
		}
		else if (p3 == 4)
		{
			in_x = mGaugeBar004.mX; in_y = mGaugeBar004.mY;
			in_status1 = LanguageManager.getInstance().get("2066"); in_status2 = "" + LanguageManager.getInstance().get("600704");
		}
		else if (p3 == 5)
		{
			in_x = mGaugeBar005.mX; in_y = mGaugeBar005.mY;
			in_status1 = LanguageManager.getInstance().get("2067"); in_status2 = "" + LanguageManager.getInstance().get("600705");
		}		
		else if (p3 == 6)
		{
			in_x = mGaugeBar006.mX; in_y = mGaugeBar006.mY;
			in_status1 = LanguageManager.getInstance().get("2068"); in_status2 = "" + LanguageManager.getInstance().get("600706");
		}
		else if (p3 == 7)
		{
			in_x = mGaugeBar007.mX; in_y = mGaugeBar007.mY;
			in_status1 = LanguageManager.getInstance().get("2069"); in_status2 = "" + LanguageManager.getInstance().get("600707");
		}
		else if (p3 == 8)
		{
			in_x = mGaugeBar008.mX; in_y = mGaugeBar008.mY;
			in_status1 = LanguageManager.getInstance().get("2070"); in_status2 = "" + LanguageManager.getInstance().get("600708");
		}
		else if (p3 == 9)
		{
			// Gauge bars 9 to 12 anchor 40 px further left than the others.
			in_x = mGaugeBar009.mX - 40; in_y = mGaugeBar009.mY;
			in_status1 = LanguageManager.getInstance().get("2071"); in_status2 = "" + LanguageManager.getInstance().get("600709");
		}
		else if (p3 == 10)
		{
			in_x = mGaugeBar010.mX - 40; in_y = mGaugeBar010.mY;
			in_status1 = LanguageManager.getInstance().get("2072"); in_status2 = "" + LanguageManager.getInstance().get("600710");
		}
		else if (p3 == 11)
		{
			in_x = mGaugeBar011.mX - 40; in_y = mGaugeBar011.mY;
			in_status1 = LanguageManager.getInstance().get("2073"); in_status2 = "" + LanguageManager.getInstance().get("600711");
		}
		else if (p3 == 12)
		{
			in_x = mGaugeBar012.mX - 40; in_y = mGaugeBar012.mY;
			in_status1 = LanguageManager.getInstance().get("2074"); in_status2 = "" + LanguageManager.getInstance().get("600712");
		}	
		else if (p3 == 13)
		{
			in_x = mGaugeBar013.mX; in_y = mGaugeBar013.mY;
			in_status1 = LanguageManager.getInstance().get("2075"); in_status2 = "" + LanguageManager.getInstance().get("600713");
		}
		else if (p3 == 14)
		{
			in_x = mGaugeBar014.mX; in_y = mGaugeBar014.mY;
			in_status1 = LanguageManager.getInstance().get("2076"); in_status2 = "" + LanguageManager.getInstance().get("600714");
		}
		else if (p3 == 15)
		{
			in_x = mGaugeBar015.mX; in_y = mGaugeBar015.mY;
			in_status1 = LanguageManager.getInstance().get("2077"); in_status2 = "" + LanguageManager.getInstance().get("600715");
		}
		else if (p3 == 17)
		{
			// Code 17 anchors at the screen origin and uses literal text instead of
			// LanguageManager keys.
			in_x = 0; in_y = 0;
			in_status1 = "Level"; in_status2 = "현재 Level";					
		}		
		else
		{
			in_x = mGaugeBar001.mX; in_y = mGaugeBar001.mY;
			in_status1 = ""; in_status2 = "";
		}
		// The tooltip is placed 50 px left of and 10 px above the anchor, with a size of 250 x
		// 200.
		MainData.Popup_List.add(new TooltipPopup(in_x - 50, in_y - 10, 250, 200, in_status1, in_status2, ImageManager.loadBitmap("N_Common/tooltip002.png")));
	}

	public void mGaugeBar001_DOWN2(int p1, int p2, int p3)
	{
		SoundManager.getInstance().play(1101);
		DBHelper dbHelper = new DBHelper();
		DBRsBuffer rsData = new DBRsBuffer();
		rsData = dbHelper.query("SELECT CITY_SN, BUILDING_01, BUILDING_02, BUILDING_03, BUILDING_04, BUILDING_05, BUILDING_06, BUILDING_07, BUILDING_08, BUILDING_09, BUILDING_10 FROM T1_CONSTRUCT WHERE CITY_SN = " + MainData.Sel_Region + " ORDER BY CITY_SN ASC LIMIT 1");
		
		int b1 = 1; int b2 = 1; int b3 = 1; int b4 = 1; int b5 = 1;
		// With no T1_CONSTRUCT row for the selected region, every level stays at 1, so the tooltip
		// reads "Lv.1" and fills in 10.
		if (rsData != null && rsData.next())
		{
			b1 = rsData.getInt("BUILDING_01"); b2 = rsData.getInt("BUILDING_02"); b3 = rsData.getInt("BUILDING_03");
			b4 = rsData.getInt("BUILDING_04"); b5 = rsData.getInt("BUILDING_05");
		}
		
		int in_x = 0; int in_y = 0;
		String in_status1 = ""; String in_status2 = "";
		if (p3 == 3001)
		{
			in_x = mButton3001.mX; in_y = mButton3001.mY + 10;	in_status1 = LanguageManager.getInstance().get("2201") + " Lv." + b1;  in_status2 = "" + LanguageManager.getInstance().get("600801");
			// "#1" in the text is replaced by level * 10. For example, level 3 gives "30".
			in_status2 = in_status2.replaceAll("#1", "" + (b1 * 10));
		}
		else if (p3 == 3002)
		{
			in_x = mButton3002.mX; in_y = mButton3002.mY + 10;  in_status1 = LanguageManager.getInstance().get("2202") + " Lv." + b2;  in_status2 = "" + LanguageManager.getInstance().get("600802");
			in_status2 = in_status2.replaceAll("#1", "" + (b2 * 10));
		}
		else if (p3 == 3003)
		{
			in_x = mButton3003.mX; in_y = mButton3003.mY + 10;  in_status1 = LanguageManager.getInstance().get("2203") + " Lv." + b3;  in_status2 = "" + LanguageManager.getInstance().get("600803");
			in_status2 = in_status2.replaceAll("#1", "" + (b3 * 10));
		}
		else if (p3 == 3004)
		{
			in_x = mButton3004.mX; in_y = mButton3004.mY + 10;  in_status1 = LanguageManager.getInstance().get("2204") + " Lv." + b4;  in_status2 = "" + LanguageManager.getInstance().get("600804");
			in_status2 = in_status2.replaceAll("#1", "" + (b4 * 10));
		}
		else if (p3 == 3005)
		{
			in_x = mButton3005.mX; in_y = mButton3005.mY + 10;  in_status1 = LanguageManager.getInstance().get("2205") + " Lv." + b5;  in_status2 = "" + LanguageManager.getInstance().get("600805");
			in_status2 = in_status2.replaceAll("#1", "" + (b5 * 10));
		}
		else
		{
			in_x = mGaugeBar001.mX; in_y = mGaugeBar001.mY;
			in_status1 = "";    in_status2 = "";
		}
		MainData.Popup_List.add(new TooltipPopup(in_x - 50, in_y - 10, 250, 200, in_status1, in_status2, ImageManager.loadBitmap("N_Common/tooltip004.png")));
	}

	public void mGaugeBar002_DOWN3(int p1, int p2, int p3, int p4)
	{
		// Any failure in this handler, including a bad index or a failed parse, is only logged.
		try
		{
			SoundManager.getInstance().play(1101);
			
			// p3 is a position in Schedule_List3, not a schedule SN. An index past the list end
			// throws here, and the catch below only logs it, so no popup appears.
			if (MainData.Schedule_List3.get(p3).mStatus == 1)
			{ 	//진행 중
				int in_x = MainData.Schedule_List3.get(p3).mX;
				int in_y = MainData.Schedule_List3.get(p3).mY;
				MainData.Popup_List.add(new Tooltip02Popup(this, in_x, in_y, 100, 100, 3, p3, p4, "test", "test", ImageManager.loadBitmap("N_Common/tooltip003.png")));
			}
			else if (MainData.Schedule_List3.get(p3).mStatus == 2)
			{ 	//진행 완료
				if (MainData.Schedule_List3.get(p3).mGubun == 703)
				{		//미녀 발견
					// This runs before the random roll, so the finished schedule is consumed
					// whichever outcome follows.
					Schedule_Remove3(p3, p4);
					// Rolls below 50 show a random woman image. The rest fall through to an event
					// message.
					if (Integer.parseInt(Utils.genRandomNumber(100, 3)) < 50)
					{
						int rand_num =  Integer.parseInt(Utils.genRandomNumber(19, 3));
						MainData.Popup_List.add(new WomanPopup(this, -2, 445, 93, 391, 534, ImageManager.loadBitmap("N_Content_Woman/" + rand_num + ".jpg")));
					}
					else
					{
						// Each event branch sets its own message key and clears both General
						// inputs before adding the EventPopup.
						MainData.Event_Message = LanguageManager.getInstance().get("600913");
						SoundManager.getInstance().play(2);
						MainData.General_List_Input01.clear();
						MainData.General_Input01 = 0;

						MainData.Popup_List.add(new EventPopup(this, -2, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
						
					}	
				}
				else if (MainData.Schedule_List3.get(p3).mGubun == 602)
				{	//장수 발견
					Schedule_Remove3(p3, p4);
					int in_sn = MainData.Sel_Region;
					// Only rolls below 20 reach the database. Every other roll shows the "no
					// general found" event.
					if (Integer.parseInt(Utils.genRandomNumber(100, 3)) < 20)
					{
						DBHelper dbHelper = new DBHelper();
						DBRsBuffer rsData = new DBRsBuffer();
						rsData = dbHelper
								.query("SELECT * FROM V1_GENERAL_"
										+ GameControl.LANGUAGE_DB
										+ " WHERE STATUS IN (0) AND RULER_SN=0 ORDER BY RANDOM() LIMIT 1");
						// If no unassigned general is found, sn stays 0 and GenView01Popup still
						// opens with "0".
						int sn = 0;
						if (rsData != null && rsData.next())
						{
							sn = rsData.getInt("SN");
							// Setting STATUS=2 takes this general out of the STATUS IN (0) pool,
							// so a later find cannot pick it again.
							dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + in_sn + " ,STATUS=2 WHERE SN="+ rsData.getInt("SN"));
							android.util.Log.e("Error","new general:" + in_sn + "," + rsData.getInt("SN") + "," + rsData.getString("NAME"));
						}
						SoundManager.getInstance().play(2103);
						MainData.Popup_List.add(new GenView01Popup(this, -2, 265, 90, 750, 500, ImageManager.loadBitmap("N_Popup/View_01/Dialog_Base_750x500.png"), "" + sn,"0",false,true));
					}
					else
					{
						MainData.Event_Message = LanguageManager.getInstance().get("600914");
						SoundManager.getInstance().play(2);
						MainData.General_List_Input01.clear();
						MainData.General_Input01 = 0;
						MainData.Popup_List.add(new EventPopup(this, -2, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
					}	
				}
				else
				{
					Schedule_Remove3(p3, p4);
					int rand_num =  Integer.parseInt(Utils.genRandomNumber(100, 3));
					// Outcome ladder on one roll: below 20 gives a treasure, 20 to 29 gives a
					// heritage item, and anything else gives an event message. For example, a roll
					// of 25 opens HeritagePopup.
					if (rand_num < 20)
					{	//보물
						int rand_num2 =  Integer.parseInt(Utils.genRandomNumber(49, 3));
						MainData.Popup_List.add(new TreasurePopup(this, -2, 513, 232, 254, 256, ImageManager.loadBitmap("N_Content_Treasure/0.png")));	
					}
					else if (rand_num < 30)
					{	//유물
						int rand_num2 =  Integer.parseInt(Utils.genRandomNumber(30, 3));
						MainData.Popup_List.add(new HeritagePopup(this, -2, 375, 35, 530, 650, ImageManager.loadBitmap("N_Content_Heritage/" + rand_num2 + ".jpg")));
					}
					else
					{
						MainData.Event_Message = LanguageManager.getInstance().get("600915");
						SoundManager.getInstance().play(3);
						MainData.General_List_Input01.clear();
						MainData.General_Input01 = 0;
						MainData.Popup_List.add(new EventPopup(this, -2, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
					}
				}
			}
		}
		catch (Exception e)
		{
			android.util.Log.e("Error", e.toString());
		}
		
	}
	public void Schedule_Refresh3()
	{
		try
		{
			DBHelper dbHelper = new DBHelper();
			DBRsBuffer rsData = new DBRsBuffer();
			rsData = dbHelper
						.query("SELECT SN, GUBUN, STATUS, AUTO_REMOVE, PERIOD_TIME, START_TIME, NAME, RULER_SN, CITY_SN, GENERAL_SN, ITEM_SN, BUILDING_SN, VIEW_CONTENT, X_POS, Y_POS FROM T1_SCHEDULE WHERE STATUS IN (1, 2) AND VIEW_CONTENT = 3 AND CITY_SN = "+ MainData.Sel_Region + " ORDER BY SN ASC LIMIT 7");
			int row_idx = 0;
			
			// The list is cleared before the rows are read. If a row fails midway, the catch
			// leaves it partly filled, and the indexes handed to mGaugeBar002_DOWN3 refer to that
			// partial list.
			MainData.Schedule_List3.clear();
			while (rsData != null && rsData.next())
			{
				// Up to 7 rows are stacked 47 px apart from y = 239. For example, row 6 sits at
				// 239 + 6 * 47 = 521.
				MainData.Schedule_List3.add(new GaugeBar03(17, 700, 239 + (row_idx * 47), 135, 30, 25, true, 5, true, 
													rsData.getInt("SN"),  
													rsData.getString("NAME"), 
													rsData.getLong("START_TIME"), 
													rsData.getLong("PERIOD_TIME"), 
													rsData.getInt("AUTO_REMOVE"), 
													rsData.getInt("GUBUN"), 
													rsData.getInt("STATUS"), 
													rsData.getInt("VIEW_CONTENT"), 
													ImageManager.loadBitmap("N_Common/gauge01_01.png"), ImageManager.loadBitmap("N_Common/gauge01_02.png"),	ImageManager.loadBitmap("N_Common/gauge01_03.png")));

				row_idx++;
			}
		}
		catch (Exception e) {	android.util.Log.e("Error", e.toString());	}
	}
}
