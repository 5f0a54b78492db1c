/*
 * Shows one general's record as a modal popup and lets the player reinforce that general's
 * equipped items. The constructor does all the loading synchronously: it reads the general's row
 * and up to twelve item rows through DBHelper, fills twelve GaugeBar01 widgets, renders the label
 * text into one bitmap and loads the portrait. After that, the game loop calls Draw and Update,
 * and onTouchEvent converts screen touches to fixed coordinates. Touches are tracked by pointer id
 * per widget, and a press only fires a mButtonNN_DOWN handler when it is released over the same
 * widget. The handlers share the selected slot (mSel_Item_Num, mSel_Item) and the mButton_limit
 * debounce flag, and mButton04_DOWN writes to T1_GENERAL_ITEM and then rebuilds the item grid.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleData;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GenView01Popup implements CommonPopup, ReturnWindow {
	
	/**
	 * One Timer is shared by every instance, and its only job here is to clear mButton_limit after
	 * mButton_limit_time milliseconds. Timer tasks run on the timer's own background thread, not
	 * the thread that handles touches.
	 */
	static public Timer tmpTimer = new Timer();
	
	/**
	 * Set true only as the constructor's last step, so Draw and Update do nothing until every
	 * widget and bitmap exists.
	 */
	private boolean mIsDraw = false;
	
	/**
	 * Passed back as the first argument of mParentWindow.returnMessage when the popup is closed,
	 * so the parent can tell which popup answered.
	 */
	int mProc_code = 0;
	public int mGen_sn = 0;

	/**
	 * After the constructor or mButton04_DOWN, this always holds exactly twelve slots. A real
	 * item's mNum is its T1_GENERAL_ITEM row SN, and an empty slot's mNum is 0.
	 */
	ArrayList<MenuButton> Item_List = new ArrayList<MenuButton>();
	/**
	 * Holds floating text effects. Each handler clears it before adding, so the handlers leave at
	 * most one entry at a time.
	 */
	ArrayList<SkillEffect> Skill_List = new ArrayList<SkillEffect>();
	
	String str_Name = "";
	String str_Ruler_Name = "";
	String str_Picture = "";
	
	String str_Txt_01 = "";
	String str_Txt_02 = "";
	String str_Txt_03 = "";
	String str_Txt_04 = "";
	String str_Txt_05 = "";
	String str_Txt_06 = "";
	String str_Txt_07 = "";
	String str_Txt_08 = "";
	String str_Txt_09 = "";
	String str_Txt_10 = "";
	String str_Txt_11 = "";
	String str_Txt_12 = "";
	String str_Txt_13 = "";
	String str_Txt_14 = "";
	
	DBHelper m_helper = new DBHelper();
	DBRsBuffer rs = new DBRsBuffer();

	boolean is_battle = false;
	boolean is_export = false;
	
	/**
	 * Draw counts tmp_delay_inc up to tmp_delay_Limit before painting anything. With a limit of 2,
	 * the first two Draw calls only count (0→1, 1→2) and the third paints, and onTouchEvent
	 * ignores touches until the count reaches the limit.
	 */
	int tmp_delay_inc = 0;
    int tmp_delay_Limit = 2;

	/**
	 * Id of the pointer most recently handled. A widget copies it into its own mPointerId on
	 * press, so later move and up events can be matched to that widget.
	 */
	int mPointerId = -1;
	/**
	 * Every ACTION_DOWN on screen hits the full-screen mButton00 and sets this false; mButton01 is
	 * checked afterwards and sets it true if the press is inside the popup. So the popup closes
	 * only when both the press and the release fall outside the popup rectangle.
	 */
	boolean NonFull = false;
	
	/**
	 * volatile because the timer thread clears it while touch handling reads and sets it. While it
	 * is true, every mButtonNN_DOWN handler returns without acting.
	 */
	volatile boolean mButton_limit = false;
	int mButton_limit_time = 100;
	
	/**
	 * mSel_Item is the T1_GENERAL_ITEM SN in the selected slot, or 0 for an empty slot.
	 * mSel_Item_Num is that slot's index, 0 to 11, and mSel_Item_Num_Pre receives the old index
	 * when a new slot is picked.
	 */
	int mSel_Item = 0;
	int mSel_Item_Num = 0;
	int mSel_Item_Num_Pre = 0;
	
	int gen_get_inc = 0;
	
	/**
	 * Receives the close request from mButton01_DOWN.
	 */
	ReturnWindow mParentWindow;

	public int mX;
	public int mY;
	public int mWidth;
	public int mHeight;

	private Bitmap mBitmap;
	private Bitmap mBitmap_bg;
	private Bitmap mBitmap_Icon;

	MenuButton mButton00; 
	MenuButton mButton01; 

	MenuButton mPanel0006;
	MenuButton mPanel0007;
	
	SkillEffect temp_SkillEffect;
	SkillEffect temp_SkillEffect_02;
	
	GaugeBar01 mGaugeBar01001;
	GaugeBar01 mGaugeBar01002;
	GaugeBar01 mGaugeBar01003;
	GaugeBar01 mGaugeBar01004;
	GaugeBar01 mGaugeBar01005;
	GaugeBar01 mGaugeBar01006;
	GaugeBar01 mGaugeBar01007;
	GaugeBar01 mGaugeBar01008;
	GaugeBar01 mGaugeBar01009;
	GaugeBar01 mGaugeBar01010;
	GaugeBar01 mGaugeBar01011;
	GaugeBar01 mGaugeBar01012;
	
	GraphicObject character01;
	
	private Bitmap mBitmap_txt_01;
	
	/**
	 * gen_sn goes through Integer.parseInt, so a non-numeric value throws NumberFormatException.
	 * seq is parsed and used as a BattleData.Unit_List index only when is_battle is true.
	 */
	public GenView01Popup(	final ReturnWindow parentWindow, int proc_code, int x, int y, int width, int height, Bitmap bitmap, String gen_sn, String seq, boolean is_battle, boolean is_export) {
		
		mParentWindow = parentWindow;
		mProc_code = proc_code;
		
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;

		mBitmap = bitmap;
		
		mGen_sn = Integer.parseInt(gen_sn);

		mBitmap_bg = ImageManager.getBG();
		mBitmap_Icon = ImageManager.loadBitmap("N_Popup/View_01/View_Icon.png");
		
		this.is_battle = is_battle;
		this.is_export = is_export;
		
		//Language//
		str_Txt_01 = LanguageManager.getInstance().get("89925");
		str_Txt_02 = LanguageManager.getInstance().get("89926");
		
		str_Txt_03 = LanguageManager.getInstance().get("89907");
		str_Txt_04 = LanguageManager.getInstance().get("89908");
		str_Txt_05 = LanguageManager.getInstance().get("89909");
		str_Txt_06 = LanguageManager.getInstance().get("89910");
		str_Txt_07 = LanguageManager.getInstance().get("89917");
		str_Txt_08 = LanguageManager.getInstance().get("89918");
		str_Txt_09 = LanguageManager.getInstance().get("89921");
		str_Txt_10 = LanguageManager.getInstance().get("89922");
		str_Txt_11 = LanguageManager.getInstance().get("89906");
		str_Txt_12 = LanguageManager.getInstance().get("89920");
		str_Txt_13 = LanguageManager.getInstance().get("89911");
		str_Txt_14 = LanguageManager.getInstance().get("89919");

		// mButton00 spans the whole 1280x720 fixed screen to catch taps outside the popup, and
		// mButton01 spans the popup's own rectangle.
		mButton00 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);
		
		mButton01 = new MenuButton(2, mX, mY, mWidth, mHeight, null, null, null);

		// mPanel0006 sits over the 180x180 portrait and only triggers mButton03_DOWN. mPanel0007,
		// at (26, 341) relative to the popup, triggers mButton04_DOWN.
		mPanel0006 = new MenuButton(6, mX + 30 + 3, mY + 30 + 3, 180, 180, 
				ImageManager.loadBitmap("N_Common/blank.png"), 
				ImageManager.loadBitmap("N_Main/Frame/date03.png"), 
				ImageManager.loadBitmap("N_Common/blank.png")); 
		
		mPanel0007 = new MenuButton(7, mX + 26, mY + 341, 250, 120,
				ImageManager.loadBitmap("N_Common/blank.png"), 
				ImageManager.loadBitmap("N_Popup/View_01/Item_04.png"), 
				ImageManager.loadBitmap("N_Common/blank.png")); 
		
		
		// Slot i is drawn at x = 298 + 71 × (i mod 6), with y = 341 for slots 0–5 and 412 for
		// slots 6–11. Example: after i = 5 the x resets, so slot 6 is at (298, 412) and slot 7 at
		// (369, 412).
		int tmp_x = 298;
		int tmp_y = 341;
		
		DBRsBuffer temp_rs = new DBRsBuffer();
		
		String query02 = "";
		// Selects only this general's rows with STATUS=1 and CATEGORY=1, ordered by row SN, so
		// slot order follows ascending SN.
		query02 = "SELECT B.SN AS SN, A.NAME AS NAME, A.PICTURE AS PICTURE" 
				+ ", B.LV AS LV" 
				+" FROM V1_ITEM_"+ GameControl.LANGUAGE_DB +" A" 
				+", T1_GENERAL_ITEM B" 
				+" WHERE A.SN = B.ITEM_SN AND B.GENERAL_SN="+ mGen_sn +" AND B.STATUS=1 AND A.CATEGORY=1" 
				+" ORDER BY B.SN ASC";
		
		temp_rs = m_helper.query(query02);
		
		Item_List.clear();
		
		// Always adds twelve buttons. A null result or too few rows fills the rest with
		// placeholders whose mNum is 0, and rows past the twelfth are never read. Since
		// mSel_Item_Num starts at 0, mSel_Item ends up as the first item's SN, or 0 if there are
		// no items.
		for (int i = 0; i < 12; i++) {
			
			if (temp_rs != null && temp_rs.next()) {

				Item_List.add(new MenuButton(temp_rs.getInt("SN"), mX + tmp_x, mY + tmp_y, 65, 65, 
			    		BattleUtils.getItemImage100(temp_rs.getInt("PICTURE"), temp_rs.getString("NAME"), temp_rs.getString("LV"))
			    		, BattleUtils.getItemImage100_Sel(temp_rs.getInt("PICTURE"), temp_rs.getString("NAME"), temp_rs.getString("LV"))
			    		, BattleUtils.getItemImage100(temp_rs.getInt("PICTURE"), temp_rs.getString("NAME"), temp_rs.getString("LV"))
			    		));

				if (mSel_Item_Num == i) {
					mSel_Item = temp_rs.getInt("SN");
				} 
			}else{
				
				Item_List.add(new MenuButton(0, mX + tmp_x, mY + tmp_y, 65, 65, 
			    		ImageManager.loadBitmap("N_Popup/View_01/Item_01.png")
			    		, ImageManager.loadBitmap("N_Popup/View_01/Item_02.png")
			    		, ImageManager.loadBitmap("N_Popup/View_01/Item_01.png")
			    		));
			
				if (mSel_Item_Num == i) {
					mSel_Item = 0;
				} 
			}
			
			tmp_x = tmp_x + 71;
			
			if (i == 5) {
				tmp_x = 298;
				tmp_y = 412;
			}
		}
		
		// Looping highlight frame placed over slot 0. Its offset (298 − 27, 342 − 46) = (271, 296)
		// is the same base that mButton02_DOWN uses when it moves the frame to another slot.
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Content_Character/frame_ani03.png"));
		temp_SkillEffect.InitSpriteData(130, 141, 10, 8);
		temp_SkillEffect.SetPosition(mX + 298 - 27, mY + 342 - 46);
		temp_SkillEffect.isLooped = true;
		
		// One-shot animation that stays inactive until mButton04_DOWN restarts it with initFrame
		// and setActive(true).
		temp_SkillEffect_02 = new SkillEffect(ImageManager.loadBitmap("N_Temp2/hackertyper_02.png"));
		temp_SkillEffect_02.InitSpriteData(226, 128, 17, 17);
		temp_SkillEffect_02.SetPosition(mX + 30, mY + 345);
		temp_SkillEffect_02.isLooped = false;
		temp_SkillEffect_02.setActive(false);
		
		
		// Gauge rows are 46 px apart starting at y 38. Gauges 1–6 use x 332 and gauges 7–12 use x
		// 583, lining up with the label rows drawn by createImg_01.
		mGaugeBar01001 = new GaugeBar01(
				1, mX + 332, mY + 38, 135, 30, 100, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);

		mGaugeBar01002 = new GaugeBar01(
				2, mX + 332, mY + 84, 135, 30, 100, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01003 = new GaugeBar01(
				3, mX + 332, mY + 130, 135, 30, 100, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01004 = new GaugeBar01(
				4, mX + 332, mY + 176, 135, 30, 100, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01005 = new GaugeBar01(
				5, mX + 332, mY + 222, 135, 30, 100, true, 5, true
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01006 = new GaugeBar01(
				6, mX + 332, mY + 268, 135, 30, 100, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01007 = new GaugeBar01(
				7, mX + 583, mY + 38, 135, 30, 1000, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge03_01.png")
				, ImageManager.loadBitmap("N_Common/gauge03_02.png")
				, ImageManager.loadBitmap("N_Common/gauge03_03.png")
				);

		mGaugeBar01008 = new GaugeBar01(
				8, mX + 583, mY + 84, 135, 30, 1000, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge03_01.png")
				, ImageManager.loadBitmap("N_Common/gauge03_02.png")
				, ImageManager.loadBitmap("N_Common/gauge03_03.png")
				);
		
		mGaugeBar01009 = new GaugeBar01(
				9, mX + 583, mY + 130, 135, 30, 50, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge02_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);

		mGaugeBar01010 = new GaugeBar01(
				10, mX + 583, mY + 176, 135, 30, 100, true, 5, true
				, ImageManager.loadBitmap("N_Common/gauge08_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01011 = new GaugeBar01(
				11, mX + 583, mY + 222, 135, 30, 10000, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		mGaugeBar01012 = new GaugeBar01(
				12, mX + 583, mY + 268, 135, 30, 10000, true, 5, false
				, ImageManager.loadBitmap("N_Common/gauge01_01.png")
				, ImageManager.loadBitmap("N_Common/gauge01_02.png")
				, ImageManager.loadBitmap("N_Common/gauge01_03.png")
				);
		
		String query = "";
		
		// The LEFT OUTER JOIN still returns the general when no ruler matches, and IFNULL then
		// makes RULER_NAME '-'.
		query = "SELECT A.*" 
				+", IFNULL(B.NAME, '-') AS RULER_NAME" 
				+" FROM V1_GENERAL_"+ GameControl.LANGUAGE_DB +" A" 
				+" LEFT OUTER JOIN V1_RULER_"+ GameControl.LANGUAGE_DB +" B ON A.RULER_SN = B.SN" 
				+" WHERE A.SN = "+ gen_sn +" ORDER BY A.SN ASC";
		
		rs = m_helper.query(query);
		
		if (rs != null) {
			rs.first();
		}
		
		// If no row is found, every gauge keeps its initial value and str_Picture stays empty, and
		// that empty string reaches Integer.parseInt further down.
		if (rs != null && rs.next()) {
			
			// Both names are shortened with StringLibrary.cut_string to 11 so they fit the space
			// beside the portrait.
			str_Name = StringLibrary.cut_string(rs.getString("NAME"), 11);
			str_Ruler_Name = StringLibrary.cut_string(rs.getString("RULER_NAME"), 11);
			
			str_Picture = rs.getString("PICTURE");

			mGaugeBar01001.change(rs.getInt("RULER_LOYALTY"));
			mGaugeBar01002.change(rs.getInt("INTELLIGENT"));
			mGaugeBar01003.change(rs.getInt("WAR"));
			mGaugeBar01004.change(rs.getInt("CHR"));
			mGaugeBar01005.change(rs.getInt("TRAIN"));
			
			// Ratio of WEAPON to MEN as a truncated percentage: WEAPON 3000 and MEN 5000 give 60.
			// With MEN at 0, the float division gives Infinity, or NaN when WEAPON is also 0, and
			// the int cast turns these into Integer.MAX_VALUE or 0.
			int tmp_division = (int)((rs.getFloat("WEAPON") / rs.getFloat("MEN")) * 100);
		    // Attack is WAR × 4 + TRAIN × 0.5 + ratio × 0.5; the INTELLIGENT term is multiplied by
		    // 0 and adds nothing. The result is scaled by 1 + LV/20: WAR 80, TRAIN 60, ratio 60
		    // and LV 10 give 380 × 1.5 = 570.
		    float atk_state = (rs.getInt("WAR") * 4) + (rs.getInt("INTELLIGENT") * 0) + ((float)rs.getInt("TRAIN") * (float)0.5) 
	    			+ ((float)tmp_division * (float)0.5);
	    	int atk_state_val = (int)(atk_state * ((float)rs.getFloat("LV") / (float)20 + 1));
	    	
	    	// Defence is WAR × 3.5 + INTELLIGENT × 0.5 + TRAIN × 0.5 + ratio × 0.5, with the same
	    	// level scaling. WAR 80, INTELLIGENT 40, TRAIN 60, ratio 60 and LV 10 give 360 × 1.5 =
	    	// 540.
	    	float def_state = (rs.getInt("WAR") * (float) 3.5) + (rs.getInt("INTELLIGENT") * (float) 0.5) + (rs.getInt("TRAIN") * (float) 0.5) 
	    			+ ((float)tmp_division * (float)0.5);
	    	int def_state_val = (int)(def_state * ((float)rs.getFloat("LV") / (float)20 + 1));
			
			mGaugeBar01006.change(tmp_division);
			mGaugeBar01007.change(atk_state_val);
			mGaugeBar01008.change(def_state_val);
			
			// In battle, level, experience and troop amount come from the live unit at index seq,
			// not from the stored row. Experience is integer-divided by 100 in both branches, so
			// 2550 shows as 25.
			if (is_battle) {
				mGaugeBar01009.change(BattleData.Unit_List.get(Integer.parseInt(seq)).Lv);
				mGaugeBar01010.change(BattleData.Unit_List.get(Integer.parseInt(seq)).Exp/100);
				mGaugeBar01011.change(BattleData.Unit_List.get(Integer.parseInt(seq)).Amount);
			} else {
				mGaugeBar01009.change(rs.getInt("LV"));
				mGaugeBar01010.change(rs.getInt("EXP")/100);
				mGaugeBar01011.change(rs.getInt("MEN"));
			}
			
			mGaugeBar01012.change(rs.getInt("WEAPON"));

		}

		// Runs even when no general row was found. An empty str_Picture then makes
		// Integer.parseInt throw here. The file name is "20" followed by the picture number
		// formatted by genFormatNumber to width 4.
		character01 = new GraphicObject(ImageManager.loadBitmap2("N_Content_Character/20"+Utils.genFormatNumber(Integer.parseInt(str_Picture), 4)+".jpg"));
		character01.SetPosition(mX + 30 + 3, mY + 30 + 3);
		
		// The labels are rendered once, because they do not change while the popup is open. Draw
		// then blits this single bitmap every frame.
		mBitmap_txt_01 = createImg_01(
				mWidth, mHeight,
				str_Txt_03,	str_Txt_04,	str_Txt_05, str_Txt_06, str_Txt_07, str_Txt_08, str_Txt_09, str_Txt_10, str_Txt_11, str_Txt_12, str_Txt_13, str_Txt_14,
				str_Name, str_Ruler_Name
				);
		
		mIsDraw = true;
	}

	/**
	 * Builds a transparent ARGB_8888 bitmap the size of the popup, with coordinates relative to
	 * the popup origin because Draw blits it at (mX, mY). Label baselines start at 62 and step by
	 * 46, which puts each label 24 px below the top of its gauge. Columns are at x 242 and 493,
	 * and the name and ruler sit at x 124.
	 */
	public static Bitmap createImg_01(int arg_Width, int arg_Height, 
		String str_Txt_03,	String str_Txt_04,	String str_Txt_05, String str_Txt_06, String str_Txt_07, 
		String str_Txt_08, String str_Txt_09, String str_Txt_10, String str_Txt_11, String str_Txt_12, String str_Txt_13, 
		String str_Txt_14, String str_Name, String str_Ruler_Name) {
		 
		Bitmap image = Bitmap.createBitmap( arg_Width , arg_Height , Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(image);

	    canvas.drawText(str_Txt_03, 242, 62, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_04, 242, 108, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_05, 242, 154, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_06, 242, 200, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_07, 242, 246, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_08, 242, 292, ResourceManager.MainString04);
	    
	    canvas.drawText(str_Txt_09, 493, 62, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_10, 493, 108, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_11, 493, 154, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_12, 493, 200, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_13, 493, 246, ResourceManager.MainString04);
	    canvas.drawText(str_Txt_14, 493, 292, ResourceManager.MainString04);

	    canvas.drawText("" + str_Name, 124, 254, ResourceManager.MainString05_3);
	    canvas.drawText("" + str_Ruler_Name, 124, 300, ResourceManager.MainString05_4);
	    
    	return image;

	}

	/**
	 * Changes only mX and mY. Gauges, item buttons, panels and effects keep the positions computed
	 * in the constructor; only the bitmaps drawn at (mX, mY) follow the move.
	 */
	public void Move(int x, int y) {
		mX = x;
		mY = y;
	}

	@Override
	public void Init() {

	}

	@Override
	public void Draw(Canvas g) {
		if (!mIsDraw)
			return;

		if (tmp_delay_inc < tmp_delay_Limit) {
			tmp_delay_inc++;
		} else {
			
			// Dims the whole fixed screen first, then paints in layers: frame, portrait, icon
			// overlay, gauges, labels, item slots, highlight, upgrade animation, panels, floating
			// text. Anything later covers what came before.
			g.drawRect(
					0,
					0,
					GameControl.fixedWidth,
					GameControl.fixedHeight,
					ResourceManager.paint_messagebox_disable);

			g.drawBitmap(mBitmap, mX, mY, null);
			
			character01.Draw(g);
			
			g.drawBitmap(mBitmap_Icon, mX, mY, null);
			
			mGaugeBar01001.draw(g);
			mGaugeBar01002.draw(g);
			mGaugeBar01003.draw(g);
			mGaugeBar01004.draw(g);
			mGaugeBar01005.draw(g);
			mGaugeBar01006.draw(g);
			mGaugeBar01007.draw(g);
			mGaugeBar01008.draw(g);
			mGaugeBar01009.draw(g);
			mGaugeBar01010.draw(g);
			mGaugeBar01011.draw(g);
			mGaugeBar01012.draw(g);
			
			g.drawBitmap(mBitmap_txt_01, mX, mY, null);
			
			for (MenuButton tmp_btn : Item_List) {
				tmp_btn.draw(g);
			}
			
			temp_SkillEffect.Draw(g);
			
			temp_SkillEffect_02.Draw(g);
			
			mPanel0006.draw(g);  
			mPanel0007.draw(g);  
			   
			for (SkillEffect skill : Skill_List) {
				skill.Draw(g);	
			}
		}
	}

	@Override
	public void Update(long gameTime) {
		// Unlike Draw, this ignores the tmp_delay_inc wait, so gauges and effects start advancing
		// from the first Update after construction.
		if (!mIsDraw)
			return;

		mGaugeBar01001.update(gameTime);
		mGaugeBar01002.update(gameTime);
		mGaugeBar01003.update(gameTime);
		mGaugeBar01004.update(gameTime);
		mGaugeBar01005.update(gameTime);
		mGaugeBar01006.update(gameTime);
		mGaugeBar01007.update(gameTime);
		mGaugeBar01008.update(gameTime);
		mGaugeBar01009.update(gameTime);
		mGaugeBar01010.update(gameTime);
		mGaugeBar01011.update(gameTime);
		mGaugeBar01012.update(gameTime);
		
		temp_SkillEffect.Update(gameTime);
		temp_SkillEffect_02.Update(gameTime);
		
		// Walks backwards so that remove(i) does not shift entries that have not been visited yet.
		// The nested checks reduce to removing an entry only when isLooped is false and m_isLooped
		// is true.
		for (int i=Skill_List.size()-1; i>=0; i--)
		{
			Skill_List.get(i).Update(gameTime);	
				
			if (Skill_List.get(i).isLooped == false) {
				if (Skill_List.get(i).isLooped || Skill_List.get(i).m_isLooped) {
					Skill_List.remove(i);
				}
			}
		}
	}

	
	 /**
	  * Always returns true, so the popup consumes every event it receives. Raw positions are
	  * converted to fixed-screen coordinates with Utils.toFixedX and Utils.toFixedY before any hit
	  * test.
	  */
	 @Override
	 public boolean onTouchEvent(MotionEvent ev) {
	    	
			if (tmp_delay_inc < tmp_delay_Limit) {
				return true;
			}
	    	
	    	int fixedTouchX;
	        int fixedTouchY;
	        
			
			switch (ev.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:

				// Every widget under the first finger takes that pointer id. Overlapping widgets,
				// such as mButton00 and anything inside the popup, are all pressed at once.
				mPointerId = ev.getPointerId(0);
				
				fixedTouchX = (int) Utils.toFixedX((int) ev.getX());
				fixedTouchY = (int) Utils.toFixedY((int) ev.getY());
				
				if (mButton00.isSelected(fixedTouchX, fixedTouchY)) {
					mButton00.mPointerId = mPointerId;
					
					NonFull = false;
				}
				
				if (mButton01.isSelected(fixedTouchX, fixedTouchY)) {
					mButton01.mPointerId = mPointerId;
					
					NonFull = true;
				}
				
				if (mPanel0006.isSelected(fixedTouchX, fixedTouchY)) {
					mPanel0006.mPointerId = mPointerId;
					mPanel0006.setIsSelect(true);
				}
				
				if (mPanel0007.isSelected(fixedTouchX, fixedTouchY)) {
					mPanel0007.mPointerId = mPointerId;
					mPanel0007.setIsSelect(true);
				}
				
				for (int i=Item_List.size()-1; i>=0; i-=1)	{
					if (Item_List.get(i).isSelected(fixedTouchX, fixedTouchY)) {
						Item_List.get(i).mPointerId = mPointerId;
						Item_List.get(i).setIsSelect(true);
					}
				}
				
				break;
			 
			// No widget takes the pointer in this branch. As a result, only a first-finger press
			// can start a button press; a later finger can only release one.
			case MotionEvent.ACTION_POINTER_DOWN: {   
				
				int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = ev.getPointerId(pointerIndex);
				
				fixedTouchX = (int) Utils.toFixedX((int) ev.getX(pointerIndex));
				fixedTouchY = (int) Utils.toFixedY((int) ev.getY(pointerIndex));

				break;
			}
			case MotionEvent.ACTION_MOVE: {
				
				// For every active pointer, each widget owned by that pointer re-checks the hit
				// test. The highlight therefore turns off when the finger slides out and back on
				// when it returns.
				for (int j = 0; j < ev.getPointerCount(); j++) {
					
					mPointerId = ev.getPointerId(j);

					fixedTouchX = (int) Utils.toFixedX((int) ev.getX(j));
					fixedTouchY = (int) Utils.toFixedY((int) ev.getY(j));

					if (mPanel0006.mPointerId == mPointerId) {
						
						if (mPanel0006.isSelected(fixedTouchX, fixedTouchY)){
							mPanel0006.setIsSelect(true);
						} else {
							mPanel0006.setIsSelect(false);
						}
					}
					
					if (mPanel0007.mPointerId == mPointerId) {
						
						if (mPanel0007.isSelected(fixedTouchX, fixedTouchY)){
							mPanel0007.setIsSelect(true);
						} else {
							mPanel0007.setIsSelect(false);
						}
					}
					
					
					for (int i=Item_List.size()-1; i>=0; i-=1)	{
						if (Item_List.get(i).mPointerId == mPointerId) {
							
							if (Item_List.get(i).isSelected(fixedTouchX, fixedTouchY)){
								Item_List.get(i).setIsSelect(true);
							} else {
								Item_List.get(i).setIsSelect(false);
							}
						}
					}
				}

				break;
			}
			case MotionEvent.ACTION_POINTER_UP: {

				// The index of the pointer that went up is packed into the action bits, so it is
				// masked and shifted out before reading its id and position.
				int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				mPointerId = ev.getPointerId(pointerIndex);
				
				final int fixedEvX = (int) Utils.toFixedX((int) ev.getX(pointerIndex));
				final int fixedEvY = (int) Utils.toFixedY((int) ev.getY(pointerIndex));
				
				// A release inside the popup also sets NonFull, so a press that started outside
				// but ends inside does not close the popup.
				if (mButton01.isSelected(fixedEvX, fixedEvY)) {
					NonFull = true;
				}
				
				// Button00
				if (mButton00.mPointerId == mPointerId) {
					mButton00.mPointerId = -1;
					
					if (mButton00.isSelected(fixedEvX, fixedEvY) && !NonFull ) {	
						mButton01_DOWN(fixedEvX, fixedEvY);
					}
				}
				
				// mPanel0006
				if (mPanel0006.mPointerId == mPointerId) {
					
					mPanel0006.setIsSelect(false);
					
					mPanel0006.mPointerId = -1;
					if (mPanel0006.isSelected(fixedEvX, fixedEvY)) {
						mButton03_DOWN(fixedEvX, fixedEvY);
					}
				}
				
				// mPanel0007
				if (mPanel0007.mPointerId == mPointerId) {
					
					mPanel0007.setIsSelect(false);
					
					mPanel0007.mPointerId = -1;
					if (mPanel0007.isSelected(fixedEvX, fixedEvY)) {
						mButton04_DOWN(fixedEvX, fixedEvY);
					}
				}
				
				// Item_List
				for (int i=Item_List.size()-1; i>=0; i-=1)	{
					if (Item_List.get(i).mPointerId == mPointerId) {
						
						Item_List.get(i).setIsSelect(false);
						
						Item_List.get(i).mPointerId = -1;
						if (Item_List.get(i).isSelected(fixedEvX, fixedEvY)) {
							mButton02_DOWN(fixedEvX, fixedEvY, i, Item_List.get(i).mNum);
						}
					}
				}

				break;
			}
			
			case MotionEvent.ACTION_UP:

				// For ACTION_UP, only one pointer remains, so index 0 is the finger being lifted.
				// The checks that follow repeat the ACTION_POINTER_UP logic for it.
				mPointerId = ev.getPointerId(0);
				
				final int fixedTouchEvX = (int) Utils.toFixedX((int) ev.getX());
		        final int fixedTouchEvY = (int) Utils.toFixedY((int) ev.getY());
				
				if (mButton01.isSelected(fixedTouchEvX, fixedTouchEvY)) {
					NonFull = true;
				}
				
				// Button00
				if (mButton00.mPointerId == mPointerId) {
					mButton00.mPointerId = -1;
					
					if (mButton00.isSelected(fixedTouchEvX, fixedTouchEvY) && !NonFull) {
						mButton01_DOWN(fixedTouchEvX, fixedTouchEvY);
					}
				}
				
				// mPanel0006
				if (mPanel0006.mPointerId == mPointerId) {
					
					mPanel0006.setIsSelect(false);
					
					mPanel0006.mPointerId = -1;
					if (mPanel0006.isSelected(fixedTouchEvX, fixedTouchEvY)) {
						mButton03_DOWN(fixedTouchEvX, fixedTouchEvY);
					}
				}
				
				// mPanel0007
				if (mPanel0007.mPointerId == mPointerId) {
					
					mPanel0007.setIsSelect(false);
					
					mPanel0007.mPointerId = -1;
					if (mPanel0007.isSelected(fixedTouchEvX, fixedTouchEvY)) {
						mButton04_DOWN(fixedTouchEvX, fixedTouchEvY);
					}
				}
				
				// Item_List
				for (int i=Item_List.size()-1; i>=0; i-=1)	{
					if (Item_List.get(i).mPointerId == mPointerId) {
						
						Item_List.get(i).setIsSelect(false);
						
						Item_List.get(i).mPointerId = -1;
						if (Item_List.get(i).isSelected(fixedTouchEvX, fixedTouchEvY)) {
							mButton02_DOWN(fixedTouchEvX, fixedTouchEvY, i, Item_List.get(i).mNum);
						}
					}
				}
				
				break;
				
			case MotionEvent.ACTION_CANCEL:

				// A cancel clears ownership and highlight state but never calls a handler. Unlike
				// the release branches, it also resets mButton01.mPointerId.
				mPointerId = ev.getPointerId(0);
				
				final int fixedTouchEvXCancel = (int) Utils.toFixedX((int) ev.getX());
		        final int fixedTouchEvYCancel = (int) Utils.toFixedY((int) ev.getY());
				
				// Button00
				if (mButton00.mPointerId == mPointerId) {
					mButton00.mPointerId = -1;
				}
				
				// Button01
				if (mButton01.mPointerId == mPointerId) {
					mButton01.mPointerId = -1;
				}
				
				// mPanel0006
				if (mPanel0006.mPointerId == mPointerId) {
					
					mPanel0006.setIsSelect(false);
					
					mPanel0006.mPointerId = -1;
				}
				
				// mPanel0007
				if (mPanel0007.mPointerId == mPointerId) {
					
					mPanel0007.setIsSelect(false);
					
					mPanel0007.mPointerId = -1;
				}
				
				// Item_List
				for (int i=Item_List.size()-1; i>=0; i-=1)	{
					if (Item_List.get(i).mPointerId == mPointerId) {
						
						Item_List.get(i).setIsSelect(false);
						
						Item_List.get(i).mPointerId = -1;
					}
				}
				
				break;
				
			}
			
		return true; 
	 }

	/**
	 * Plays the sound, then asks the parent to close this popup by calling
	 * returnMessage(mProc_code, 1). The timer clears the debounce flag 100 ms later.
	 */
	public void mButton01_DOWN(int x, int y) {
		if (!mButton_limit) { 
			mButton_limit = true;

			SoundManager.getInstance().play(1101);

			mParentWindow.returnMessage(mProc_code, 1);
			
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	}
	
	public void mButton02_DOWN(int x, int y, int i, int mNum) {
		if (!mButton_limit) { 
			mButton_limit = true;
	
			SoundManager.getInstance().play(1101);
			
			// The slot index is stored as well as the SN, because mButton04_DOWN re-derives
			// mSel_Item from the index after the grid is rebuilt.
			mSel_Item_Num_Pre = mSel_Item_Num;
			mSel_Item_Num = i;
			mSel_Item = mNum;
			
			
			// Starts at slot 0's highlight position (271, 296) and steps 71 px per slot, dropping
			// to y 366 after slot 5. Slot 8 passes j = 0…5, resets, and adds twice, ending at
			// (413, 366).
			int tmp_x = 271;
			int tmp_y = 296;
			
			for (int j = 0; j < 12; j++) {
				
				if (j == mSel_Item_Num) break;
				
				tmp_x = tmp_x + 71;
				
				if (j == 5) {
					tmp_x = 271;
					tmp_y = 366;
				}
			}			
			
			temp_SkillEffect.SetPosition(mX + tmp_x, mY + tmp_y);

			// The item details are shown only for a real item, and only outside battle and export.
			// Empty slots just move the highlight.
			if (mSel_Item != 0 && !is_battle && !is_export) {

				DBRsBuffer item_rs = new DBRsBuffer();
				
				String query02 = "";
				// IMPROVE01 to IMPROVE03 are multiplied by the item level in SQL; IMPROVE04 and
				// IMPROVE05 are read as stored.
				query02 = "SELECT B.SN AS SN, A.NAME AS NAME, A.PICTURE AS PICTURE" 
						+", B.LV AS LV" 
						+", A.IMPROVE01*B.LV AS IMPROVE01" 
						+", A.IMPROVE02*B.LV AS IMPROVE02" 
						+", A.IMPROVE03*B.LV AS IMPROVE03" 
						+", A.IMPROVE04 AS IMPROVE04" 
						+", A.IMPROVE05 AS IMPROVE05" 
						+" FROM V1_ITEM_"+ GameControl.LANGUAGE_DB +" A" 
						+", T1_GENERAL_ITEM B" 
						+" WHERE A.SN = B.ITEM_SN AND B.SN="+ mSel_Item +" AND B.STATUS=1 AND A.CATEGORY=1" 
						+" ORDER BY B.SN ASC";
				
				item_rs = m_helper.query(query02);
				 
				String info_01 = "";
				String info_02 = "";
				
				if (item_rs != null && item_rs.next()) {
					info_01 = StringLibrary.cut_string(item_rs.getString("NAME"), 10) +" Lv."+ item_rs.getString("LV");
					
					// flag records whether anything has been appended yet, so bonuses are joined
					// by single spaces with none at the start. Only bonuses above zero appear:
					// IMPROVE02 = 6 and IMPROVE04 = 2 give "<label>6 <label>2".
					boolean flag = false;
					
					if (item_rs.getInt("IMPROVE01") > 0) {
						info_02 = LanguageManager.getInstance().get("89957") + item_rs.getString("IMPROVE01");
						flag = true;
					}
					
					if (item_rs.getInt("IMPROVE02") > 0) {
						if (flag) {
							info_02 = info_02 + " ";
						}
						info_02 = info_02 + LanguageManager.getInstance().get("89958") + item_rs.getString("IMPROVE02");
						flag = true;
					}
					
					if (item_rs.getInt("IMPROVE03") > 0) {
						if (flag) {
							info_02 = info_02 + " ";
						}
						info_02 = info_02 + LanguageManager.getInstance().get("89959") + item_rs.getString("IMPROVE03");
						flag = true;
					}
					
					if (item_rs.getInt("IMPROVE04") > 0) {
						if (flag) {
							info_02 = info_02 + " ";
						}
						info_02 = info_02 + LanguageManager.getInstance().get("89960") + item_rs.getString("IMPROVE04");
						flag = true;
					}
					
					if (item_rs.getInt("IMPROVE05") > 0) {
						if (flag) {
							info_02 = info_02 + " ";
						}
						info_02 = info_02 + LanguageManager.getInstance().get("89961") + item_rs.getString("IMPROVE05");
						flag = true;
					}
				}   
				
				// The effect is added even when the query finds no row; it then shows two empty
				// strings.
				Skill_List.clear();
				SkillEffect Temp_SkillEffect = new SkillEffect(Utils.createTxtImage02(200, 100, 100, 50, ""+ info_01, ""+ info_02));
				Temp_SkillEffect.InitSpriteData(200, 100, 20, 20);
				Temp_SkillEffect.SetPosition(mX + 97 - 50, mY + 351);
				Temp_SkillEffect.isLooped = false;
				Skill_List.add(Temp_SkillEffect);
			}
			
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	} 
	
	/**
	 * Only plays a sound and applies the debounce; it changes no state.
	 */
	public void mButton03_DOWN(int x, int y) {
		if (!mButton_limit) { 
			mButton_limit = true;

			SoundManager.getInstance().play(1101); 
			
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	} 

	public void mButton04_DOWN(int x, int y) {
		if (!mButton_limit) { 
			mButton_limit = true;	
			
			// This handler opens its own DBHelper for its writes and for the reload that follows.
			DBHelper m_helper_02 = new DBHelper(); 
			DBRsBuffer item_rs = new DBRsBuffer();
			
			// In battle or export, this sound is the only effect apart from the grid reload at the
			// end; nothing is written to the database.
			if (is_battle || is_export) {
				SoundManager.getInstance().play(1101);
			}

			if (mSel_Item != 0 && !is_battle && !is_export) {

				// Restarts the one-shot animation from its first frame each time an upgrade is
				// attempted.
				temp_SkillEffect_02.initFrame();
				temp_SkillEffect_02.setActive(true);
				SoundManager.getInstance().play(2108);
				
		    	String tmp_rs06 = Utils.genRandomNumber(100, 3);
		    	int prob = Integer.parseInt(tmp_rs06);
		    	
		    	// Half the time the item is destroyed, otherwise it levels up
		    	if (prob < 50) {

		    		String query = "";
		    		
		    		// Matches on both the row SN and mGen_sn, so only a row that belongs to this
		    		// general can be deleted.
		    		query = "DELETE FROM T1_GENERAL_ITEM WHERE SN="+ mSel_Item +" AND GENERAL_SN="+ mGen_sn;
					
					m_helper_02.execSQL(query);
		    		
		    		Skill_List.clear();
		    		SkillEffect Temp_SkillEffect = new SkillEffect(Utils.createTxtImage(150, 100, 75, 50, StringLibrary.cut_string(""+ LanguageManager.getInstance().get("89923"), 10)));
		    		Temp_SkillEffect.InitSpriteData(150, 100, 20, 20);
		    		Temp_SkillEffect.SetPosition(mX + 97 - 25, mY + 365);
		    		Temp_SkillEffect.isLooped = false;
		    		Skill_List.add(Temp_SkillEffect);
		    		
		    	} else {

		    		String query = "";
		    		
		    		// The level goes up by exactly one. The new level appears on the slot's image
		    		// once the grid is rebuilt below.
		    		query = "UPDATE T1_GENERAL_ITEM SET LV = LV + 1" 
		    				+ " WHERE SN="+ mSel_Item +" AND GENERAL_SN="+ mGen_sn;
					
					m_helper_02.execSQL(query);
		    		
		    		Skill_List.clear();
					SkillEffect Temp_SkillEffect = new SkillEffect(Utils.createTxtImage(150, 100, 75, 50, StringLibrary.cut_string(""+ LanguageManager.getInstance().get("89924"), 10)));
		    		Temp_SkillEffect.InitSpriteData(150, 100, 20, 20);
		    		Temp_SkillEffect.SetPosition(mX + 97 - 25, mY + 365);
		    		Temp_SkillEffect.isLooped = false;
		    		Skill_List.add(Temp_SkillEffect);
		    	}
			}  
			  
			// An empty slot gets a different sound and message, and no database change is made.
			if (mSel_Item == 0 && !is_battle && !is_export) {

				SoundManager.getInstance().play(2);

		    	String tmp_rs06 = Utils.genRandomNumber(49, 3);
		    	int idx = Integer.parseInt(tmp_rs06);
		    	
		    		Skill_List.clear();
					SkillEffect Temp_SkillEffect = new SkillEffect(Utils.createTxtImage(150, 100, 75, 50, StringLibrary.cut_string(""+ LanguageManager.getInstance().get("89962"), 10)));
		    		Temp_SkillEffect.InitSpriteData(150, 100, 20, 20);
		    		Temp_SkillEffect.SetPosition(mX + 97 - 25, mY + 365);
		    		Temp_SkillEffect.isLooped = false;
		    		Skill_List.add(Temp_SkillEffect);
			}

			// The grid is rebuilt in every case, using the current mX and mY. After a delete,
			// later items move down one slot, so the slot at mSel_Item_Num now holds the next item
			// by SN. Example: items 10, 14 and 20 with slot 1 selected; deleting 14 leaves SN 20
			// in slot 1 as the new mSel_Item.
			int tmp_x = 298;
			int tmp_y = 341;
			
	    	item_rs = new DBRsBuffer();
			
			String query02 = "";
			query02 = "SELECT B.SN AS SN, A.NAME AS NAME, A.PICTURE AS PICTURE" 
					+ ", B.LV AS LV" 
					+" FROM V1_ITEM_"+ GameControl.LANGUAGE_DB +" A" 
					+", T1_GENERAL_ITEM B" 
					+" WHERE A.SN = B.ITEM_SN AND B.GENERAL_SN="+ mGen_sn +" AND B.STATUS=1 AND A.CATEGORY=1" 
					+" ORDER BY B.SN ASC";
			
			item_rs = m_helper_02.query(query02);
			
			Item_List.clear();
			
			for (int i = 0; i < 12; i++) {
				
				if (item_rs != null && item_rs.next()) {
					
		    		Item_List.add(new MenuButton(item_rs.getInt("SN"), mX + tmp_x, mY + tmp_y, 65, 65, 
				    		BattleUtils.getItemImage100(item_rs.getInt("PICTURE"), item_rs.getString("NAME"), item_rs.getString("LV"))
				    		, BattleUtils.getItemImage100_Sel(item_rs.getInt("PICTURE"), item_rs.getString("NAME"), item_rs.getString("LV"))
				    		, BattleUtils.getItemImage100(item_rs.getInt("PICTURE"), item_rs.getString("NAME"), item_rs.getString("LV"))
				    		));

					if (mSel_Item_Num == i) {
						mSel_Item = item_rs.getInt("SN");
					} 
				}else{
					
		    		Item_List.add(new MenuButton(0, mX + tmp_x, mY + tmp_y, 65, 65, 
				    		ImageManager.loadBitmap("N_Popup/View_01/Item_01.png")
				    		, ImageManager.loadBitmap("N_Popup/View_01/Item_02.png")
				    		, ImageManager.loadBitmap("N_Popup/View_01/Item_01.png")
				    		));
				
					if (mSel_Item_Num == i) {
						mSel_Item = 0;
					} 
				}
				
				tmp_x = tmp_x + 71;
				
				if (i == 5) {
					tmp_x = 298;
					tmp_y = 412;
				}
			}
			
			tmpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mButton_limit = false;
				}
			}, mButton_limit_time);
		}
	} 

	/**
	 * Handles messages from windows that use this popup as their parent. Proc code 1 or -1 with
	 * code 1 or 2 removes the top entry of MainData.Popup_List, and the size check keeps an empty
	 * list from throwing. Any other combination is ignored.
	 */
	@Override
	public void returnMessage(int arg_ProcCode, int arg_Code) {
		
		if (arg_ProcCode == 1) {
			if (arg_Code == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			} else if (arg_Code == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		} else if (arg_ProcCode == -1) {
			if (arg_Code == 1) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			} else if (arg_Code == 2) {
				if (MainData.Popup_List.size() > 0) {
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}
		}
	}

	public void Destory() {
	}
}
