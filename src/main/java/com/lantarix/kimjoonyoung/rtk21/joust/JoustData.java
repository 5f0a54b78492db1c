/*
 * Holds the joust duel's shared static state: the two units' stats and skill thresholds, gauge
 * values, fight counters, pause flag, effect and popup lists, and the background. init resets this
 * state for a new match and creates the background, units and both gauges. The screen-shake amount
 * in shock_wave is read by JoustBG. Pause and Resume only toggle a flag that callers check through
 * isPause.
 */
package com.lantarix.kimjoonyoung.rtk21.joust;

import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar02;

import java.io.Serializable;
import java.util.ArrayList;

public class JoustData implements Serializable {
	/**
	 * Replaced by a new JoustBG on every init.
	 */
	public static JoustBG background01;
	public static GaugeBar02 mGaugeBar001,mGaugeBar002;
	public static ArrayList<CommonPopup> Popup_List = new ArrayList<CommonPopup>();
	/**
	 * Effect lists and popups are cleared by init, so nothing carries over from an earlier match.
	 */
	public static ArrayList<SkillEffect> Skill_List1 = new ArrayList<SkillEffect>();
	public static ArrayList<SkillEffect> Skill_List2 = new ArrayList<SkillEffect>();
	public static ArrayList<SkillEffect> Skill_List3 = new ArrayList<SkillEffect>();
	/**
	 * Both unit objects persist across matches and are reset through init, not recreated.
	 */
	public static JoustUnit unit01 = new JoustUnit();
	public static JoustUnit unit02 = new JoustUnit();
	
	public static int GameStatus = 100;
	public static boolean GamePause = false;
	public static long GameTime = 0L;
	public static float GameFPS = 40.0F;
	public static boolean GameResultPopup = false;
	public static boolean GameResultPopupCheck = false;
	/**
	 * Both set to 100 by init, matching the gauges' starting value.
	 */
	public static int mGaugeBar001_Val = 0 ;
	public static int mGaugeBar002_Val = 0 ;
	/**
	 * The default of 5 is replaced by a randomised value on each init.
	 */
	public static int Fight_Count_Limit = 5 ;
	public static int Fight_Count = 0 ;
	public static boolean Fight_Count_View = false;
	public static boolean Fight_Count_Over = false;
	public static boolean Fight_Count_Over_flag = false;
	
	public static int Status = 0;
	public static int ReturnPage = 1;
	public static int Offense_Array_SN = 0;
	public static int Defense_Array_SN = 0;
	
	public static boolean Unit01_IS_CHALLENGER = false;
	public static int Unit01_Array_SN = 0;
	public static int Unit01_SN = 230;
	public static String Unit01_Name = "장비";
	public static String Unit01_WarN = "99+6";
	public static String Unit01_Img = "200022.jpg";
	public static int Unit01_War = 99;
	public static String Unit01_Animation = "Gen02";
	/**
	 * Skill and escape values are passed to unit01.init in this order, after the side index and
	 * animation name.
	 */
	public static int Unit01_Skill_01 = 20;
	public static int Unit01_Skill_02 = 40;
	public static int Unit01_Skill_03 = 100;
	public static int Unit01_Skill_04 = 100;
	public static int Unit01_Skill_05 = 100;
	public static int Unit01_Escape_01 = 50;
	public static int Unit01_Escape_02 = 100;
	
	/**
	 * Reset to 0 by init; the other per-unit status fields keep their values.
	 */
	public static int Unit01_Status = 0;
	public static int Unit01_Skill = 0;
	public static int Unit01_Escape = 0;
	
	public static boolean Unit02_IS_CHALLENGER = false;
	public static int Unit02_Array_SN = 0;
	public static int Unit02_SN = 162;
	public static String Unit02_Name = "여포";
	public static String Unit02_WarN = "100+7";
	public static String Unit02_Img = "200014.jpg";
	public static int Unit02_War = 100;
	public static String Unit02_Animation = "Gen02";
	public static int Unit02_Skill_01 = 20;
	public static int Unit02_Skill_02 = 40;
	public static int Unit02_Skill_03 = 100;
	public static int Unit02_Skill_04 = 100;
	public static int Unit02_Skill_05 = 100;
	public static int Unit02_Escape_01 = 50;
	public static int Unit02_Escape_02 = 100;
	
	public static int Unit02_Status = 0;
	public static int Unit02_Skill = 0;
	public static int Unit02_Escape = 0;
	
	public static int Fight_Result = 0;
	public static int Fight_Winner = 0;
	
	public static boolean showMessage = false;
	public static boolean check_first = false;

	/**
	 * Vertical shake amplitude in pixels used by JoustBG.Update; 0 stops the shake and recentres
	 * the background.
	 */
	public static int shock_wave = 0 ;
	
	public static void init() {
		mGaugeBar001_Val = 100;
		mGaugeBar002_Val = 100;
		Status = 0;

		Unit01_Status = 0;
		Unit02_Status = 0;

		// If any pay-service flag from 02 to 08 is set, both units use the "Gen00" animation set;
		// otherwise they use "Gen02". This must run before the unit init calls that receive the
		// name.
		if(GameControl.IS_PAY_SERVICE_02 || GameControl.IS_PAY_SERVICE_03 || GameControl.IS_PAY_SERVICE_04 
			 ||GameControl.IS_PAY_SERVICE_05 || GameControl.IS_PAY_SERVICE_06 || GameControl.IS_PAY_SERVICE_07 
			 ||GameControl.IS_PAY_SERVICE_08) {
			Unit01_Animation = "Gen00";
			Unit02_Animation = "Gen00";
		} else {
			Unit01_Animation = "Gen02";
			Unit02_Animation = "Gen02";
		}

		// The limit is the parsed random value plus 2; if genRandomNumber(3,3) returns "3", the
		// limit is 5.
		Fight_Count_Limit = Integer.parseInt(Utils.genRandomNumber(3,3)) + 3 - 1 ;
		Fight_Count = 0;
		Fight_Count_View = false;
		Fight_Count_Over = false;
		Fight_Count_Over_flag = false;

		// The constructor already builds the bitmap, and the init call below builds it again.
		background01 = new JoustBG();
		
		GameResultPopup = false;
		GameResultPopupCheck = false;

		background01.init();
		
		// Side index 1 or 2 tells each unit which side it is on.
		unit01.init(1,Unit01_Animation,Unit01_Skill_01,Unit01_Skill_02,Unit01_Skill_03,Unit01_Skill_04,Unit01_Skill_05,
				Unit01_Escape_01,Unit01_Escape_02);
		
		unit02.init(2,Unit02_Animation,Unit02_Skill_01,Unit02_Skill_02,Unit02_Skill_03,Unit02_Skill_04,Unit02_Skill_05,
				Unit02_Escape_01,Unit02_Escape_02);
		
		Skill_List1.clear();
		Skill_List2.clear();
		Skill_List3.clear();
		
		Popup_List.clear();

		GamePause = false;
		
		check_first = true;

		// The two bars get different ids, position arguments and backgrounds, and opposite values
		// for the direction flag (true for the first, false for the second).
		mGaugeBar001 = new GaugeBar02( 1,(int)20,(int)5,(int)640-60,(int)25 ,100,true,5.0F,true
				,ImageManager.loadBitmap("N_Common/gauge07_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		mGaugeBar002 = new GaugeBar02( 2,(int)680,(int)1280-600,(int)640-60,(int)25 ,100,false,5.0F,true
				,ImageManager.loadBitmap("N_Common/gauge06_01.png")
				,ImageManager.loadBitmap("N_Common/gauge01_02.png")
				,ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		// Both bars start full at 100.
		mGaugeBar001.change(100);
		mGaugeBar002.change(100);
		
		showMessage = false;

	}
	
	/**
	 * Pause and Resume only flip the flag; callers that read isPause decide what stops.
	 */
	public static void Pause() {
		GamePause = true;
	}

	public static void Resume() {
		GamePause = false;
	}

	public static boolean isPause() {
		return GamePause;
	}
}
