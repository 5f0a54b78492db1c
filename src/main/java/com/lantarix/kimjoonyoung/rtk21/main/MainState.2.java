package com.lantarix.kimjoonyoung.rtk21.main;

import android.graphics.Bitmap;

import com.lantarix.kimjoonyoung.rtk21.GameActivity;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.MapMining;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

/**
 * Main screen state. Init builds every panel, button, gauge and effect of the main screen,
 * registers itself as the current main state and re-selects the stored view.
 */
public class MainState implements IState, ReturnWindow {
	//widget
	MenuButton mPanel0001;	//main
	MenuButton mPanel0002;
	MenuButton mPanel0003;
	MenuButton mPanel0004;
	MenuButton mPanel0005;
	MenuButton mPanel0006;

	MenuButton mMapTab0001;

	/**
	 * The field suffix equals the id passed in Init (1 to 20).
	 */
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
	/**
	 * In these names, the first two digits name a group and the last two the row. Rows step 60 px
	 * from the group's first y, e.g. 0703 is at 230 + 2·60 = 350.
	 */
	CommandButton02 mButton0501;
	CommandButton02 mButton0502;
	CommandButton02 mButton0503;
	CommandButton02 mButton0601;
	CommandButton02 mButton0602;
	CommandButton02 mButton0603;
	CommandButton02 mButton0604;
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
	CommandButton02 mButton0901;
	CommandButton02 mButton0902;
	CommandButton02 mButton0903;
	CommandButton02 mButton0904;
	CommandButton02 mButton0905;
	CommandButton02 mButton0906;
	CommandButton02 mButton1201;
	CommandButton02 mButton1202;
	CommandButton02 mButton1203;
	CommandButton02 mButton1401;
	CommandButton02 mButton1402;
	CommandButton02 mButton1403;
	CommandButton02 mButton1404;
	CommandButton02 mButton1901;
	CommandButton02 mButton1902;
	CommandButton02 mButton1903;
	CommandButton02 mButton2001;
	CommandButton02 mButton2002;
	CommandButton02 mButton2003;
	CommandButton02 mButton2004;
	CommandButton02 mButton2005;
	CommandButton02 mButton2006;
	CommandButton02 mButton2007;
	CommandButton02 mButton2008;
	CommonButton03 mButton3001;
	CommonButton03 mButton3002;
	CommonButton03 mButton3003;
	CommonButton03 mButton3004;
	CommonButton03 mButton3005;
	CommonButton04 mButton4001;
	CommonButton04 mButton4002;
	CommonButton04 mButton4003;
	CommonButton04 mButton4004;
	CommandButton01 mButton9001;
	CommandButton01 mButton9002;
	CommandButton01 mButton9003;

	/**
	 * Fifteen bars: a 3-column by 4-row grid (001 to 012) plus a column of three (013 to 015)
	 * above the grid's middle column.
	 */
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

	GraphicObject character01;
	GraphicObject icon01;
	GraphicObject icon02;
	GraphicObject icon03;

	SkillEffect Icon_SkillEffect01;
	SkillEffect manuke_SkillEffect;
	SkillEffect manuke_SkillEffect2;
	SkillEffect manuke_SkillEffect3;
	SkillEffect prompt_SkillEffect;
	MapMining gold_MapMining;

	/**
	 * Stays false from field initialisation until Init has built everything; its final statement
	 * sets it true.
	 */
	boolean mDrawCls = false;

	//global
	public static Bitmap m_bitmap_right_active03;
	/**
	 * Both bitmaps are static, so they outlive any one MainState. Init loads each only while it is
	 * still null, and later Inits reuse the same Bitmap.
	 */
	public static Bitmap m_bitmap_dev_key;

	/*******************************************************************
	 * init()
	 *******************************************************************/
	@Override
	public void Init() {

		// The step value and isON are set first, before any resource is loaded below.
		GameControl.Game_Step = 301;
		GameActivity.isON = true;
		// This instance is registered in MainData and AppManager before any widget is built. Code
		// reached from initMenu, CurrentMap or the Schedule_Refresh calls below that looks up the
		// main state therefore gets this object, not one from an earlier Init.
		MainData.MainState_Inst = this;
		AppManager.getInstance().setMainState(this);

		// global
		if (m_bitmap_right_active03 == null)
			m_bitmap_right_active03 = ImageManager.loadBitmap("N_Main/Frame/tab_active03.png");

		// dev key image
		if (m_bitmap_dev_key == null)
			m_bitmap_dev_key = ImageManager.loadBitmap("N_Temp/dev_key_01.png");


		//global
		mPanel0001 = new MenuButton(1, 0, 0, 1280, 720, null, null,	null);
		// Left half is 640x720. The right column stacks 0003 (y 0 to 210), 0004 (210 to 540) and
		// 0005 (540 to 720): 210 + 330 + 180 = 720, so it tiles the full height. Changing one
		// height means moving the next panel's y.
		mPanel0002 = new MenuButton(2, 0, 0, 640, 720, null, null, null);
		mPanel0003 = new MenuButton(3, 640, 0, 640, 210, null, null, null);
		mPanel0004 = new MenuButton(4, 640, 210, 640, 330, null, null, null);
		mPanel0005 = new MenuButton(5, 640, 540, 640, 180,
				ImageManager.loadBitmap("N_Common/blank.png"),
				ImageManager.loadBitmap("N_Main/Frame/date04.png"),
				ImageManager.loadBitmap("N_Common/blank.png"));
		// 180x180 at 1079,20, inside mPanel0003's area. character01 is later placed at this same
		// origin.
		mPanel0006 = new MenuButton(6, 1079, 20, 180, 180,
				ImageManager.loadBitmap("N_Common/blank.png"),
				ImageManager.loadBitmap("N_Main/Frame/date03.png"),
				ImageManager.loadBitmap("N_Common/blank.png"));

		// Built with id 5, the same id as mPanel0005, though it is a separate object at the left
		// edge.
		mMapTab0001 = new MenuButton(5, 0, 270, 70, 160, ImageManager.loadBitmap("N_Common/menu13_01.png"), ImageManager.loadBitmap("N_Common/menu13_02.png"), ImageManager.loadBitmap("N_Common/menu13_03.png"));

		// 9003 and 9001 share the bottom row at y 617 with height 100, ending at 717. 9003 spans x
		// 435 to 525 and 9001 spans 530 to 640, so 9001 ends exactly at the left-half border.
		mButton9001 = new CommandButton01(99, 530, 617, 110, 100, "",
				ImageManager.loadBitmap("N_Common/menu61_01.png"),
				ImageManager.loadBitmap("N_Common/menu61_02.png"),
				ImageManager.loadBitmap("N_Common/menu61_03.png"));

		mButton9002 = new CommandButton01(98, 155, 0, 235, 70, "",
				ImageManager.loadBitmap("N_Common/blank.png"),
				ImageManager.loadBitmap("N_Main/Frame/date02.png"),
				ImageManager.loadBitmap("N_Common/blank.png"));

		mButton9003 = new CommandButton01(97, 435, 617, 90, 100, "",
				ImageManager.loadBitmap("N_Common/menu62_01.png"),
				ImageManager.loadBitmap("N_Common/menu62_02.png"),
				ImageManager.loadBitmap("N_Common/menu62_03.png"));

		//global
		mGaugeBar001 = new GaugeBar01(1, 715, 252, 135, 30, 1000000, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge03_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar002 = new GaugeBar01(2, 715, 322, 135, 30, 100000, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge03_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar003 = new GaugeBar01(3, 715, 392, 135, 30, 100, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge03_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar004 = new GaugeBar01(4, 715, 462, 135, 30, 10, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge03_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		// Grid columns step 200 px in x (715, 915, 1115) and rows step 70 in y (252, 322, 392,
		// 462). With bars 135x30, that leaves 65 px between columns and 40 px between rows. 001 to
		// 004 use gauge03_01, 005 to 008 gauge01_01 and 009 to 012 gauge02_01 as their first
		// image.
		mGaugeBar005 = new GaugeBar01(5, 915, 252, 135, 30, 10000, true, 3f, false,
						ImageManager.loadBitmap("N_Common/gauge01_01.png"),
						ImageManager.loadBitmap("N_Common/gauge01_02.png"),
						ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar006 = new GaugeBar01(6, 915, 322, 135, 30, 1000000, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar007 = new GaugeBar01(7, 915, 392, 135, 30, 100, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar008 = new GaugeBar01(8, 915, 462, 135, 30, 100, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		// 009, 010, 011 and 013 are the only bars built with the last flag true.
		mGaugeBar009 = new GaugeBar01(9, 1115, 252, 135, 30, 100, true, 3f, true,
				ImageManager.loadBitmap("N_Common/gauge02_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar010 = new GaugeBar01(10, 1115, 322, 135, 30, 100, true, 3f, true,
				ImageManager.loadBitmap("N_Common/gauge02_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar011 = new GaugeBar01(11, 1115, 392, 135, 30, 100, true, 3f, true,
				ImageManager.loadBitmap("N_Common/gauge02_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar012 = new GaugeBar01(12, 1115, 462, 135, 30, 10, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge02_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		// 013 to 015 form their own column at x 915 with a 45 px step (30, 75, 120), clear of the
		// grid that starts at 252.
		mGaugeBar013 = new GaugeBar01(13, 915, 30, 135, 30, 100, true, 3f, true,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar014 = new GaugeBar01(14, 915, 75, 135, 30, 10, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		mGaugeBar015 = new GaugeBar01(15, 915, 120, 135, 30, 10000, true, 3f, false,
				ImageManager.loadBitmap("N_Common/gauge01_01.png"),
				ImageManager.loadBitmap("N_Common/gauge01_02.png"),
				ImageManager.loadBitmap("N_Common/gauge01_03.png"));

		//right tab menu
		mButton0001 = new CommandButton01(1, 658, 230, 120, 75, LanguageManager.getInstance().get("2001"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		// Five columns at x 658 + 122·n (658 to 1146) and four rows at y 230 + 75·n. The ids run
		// down each column. The row step equals the 75 height, so rows touch; columns leave a 2 px
		// gap. The text key is 2000 + id, e.g. id 7 gives "2007"; keep id and key in step when
		// adding a button.
		mButton0002 = new CommandButton01(2, 658, 305, 120, 75, LanguageManager.getInstance().get("2002"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0003 = new CommandButton01(3, 658, 380, 120, 75, LanguageManager.getInstance().get("2003"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0004 = new CommandButton01(4, 658, 455, 120, 75, LanguageManager.getInstance().get("2004"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0005 = new CommandButton01(5, 780, 230, 120, 75, LanguageManager.getInstance().get("2005"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0006 = new CommandButton01(6, 780, 305, 120, 75, LanguageManager.getInstance().get("2006"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0007 = new CommandButton01(7, 780, 380, 120, 75, LanguageManager.getInstance().get("2007"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0008 = new CommandButton01(8, 780, 455, 120, 75, LanguageManager.getInstance().get("2008"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0009 = new CommandButton01(9, 902, 230, 120, 75, LanguageManager.getInstance().get("2009"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0010 = new CommandButton01(10, 902, 305, 120, 75, LanguageManager.getInstance().get("2010"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0011 = new CommandButton01(11, 902, 380, 120, 75, LanguageManager.getInstance().get("2011"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0012 = new CommandButton01(12, 902, 455, 120, 75, LanguageManager.getInstance().get("2012"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0013 = new CommandButton01(13, 1024, 230, 120, 75, LanguageManager.getInstance().get("2013"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0014 = new CommandButton01(14, 1024, 305, 120, 75, LanguageManager.getInstance().get("2014"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0015 = new CommandButton01(15, 1024, 380, 120, 75, LanguageManager.getInstance().get("2015"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0016 = new CommandButton01(16, 1024, 455, 120, 75, LanguageManager.getInstance().get("2016"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0017 = new CommandButton01(17, 1146, 230, 120, 75, LanguageManager.getInstance().get("2017"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0018 = new CommandButton01(18, 1146, 305, 120, 75, LanguageManager.getInstance().get("2018"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0019 = new CommandButton01(19, 1146, 380, 120, 75, LanguageManager.getInstance().get("2019"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		mButton0020 = new CommandButton01(20, 1146, 455, 120, 75, LanguageManager.getInstance().get("2020"),
				ImageManager.loadBitmap("N_Common/menu16_01.png"),
				ImageManager.loadBitmap("N_Common/menu16_02.png"),
				ImageManager.loadBitmap("N_Common/menu16_03.png"));

		// Ids 21 to 62 continue after the tab grid, again with key 2000 + id (id 21 gives "2021").
		// Groups 05xx, 06xx, 07xx and 08xx all start at 895,230 with the same 200x60 size, so
		// their rows fall on identical rectangles.
		mButton0501 = new CommandButton02(21, 895, 230, 200, 60, LanguageManager.getInstance().get("2021"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0502 = new CommandButton02(22, 895, 290, 200, 60, LanguageManager.getInstance().get("2022"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0503 = new CommandButton02(23, 895, 350, 200, 60, LanguageManager.getInstance().get("2023"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0601 = new CommandButton02(24, 895, 230, 200, 60, LanguageManager.getInstance().get("2024"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0602 = new CommandButton02(25, 895, 290, 200, 60, LanguageManager.getInstance().get("2025"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0603 = new CommandButton02(26, 895, 350, 200, 60, LanguageManager.getInstance().get("2026"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0604 = new CommandButton02(27, 895, 410, 200, 60, LanguageManager.getInstance().get("2027"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0701 = new CommandButton02(28, 895, 230, 200, 60, LanguageManager.getInstance().get("2028"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0702 = new CommandButton02(29, 895, 290, 200, 60, LanguageManager.getInstance().get("2029"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0703 = new CommandButton02(30, 895, 350, 200, 60, LanguageManager.getInstance().get("2030"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0704 = new CommandButton02(31, 895, 410, 200, 60, LanguageManager.getInstance().get("2031"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0705 = new CommandButton02(32, 895, 470, 200, 60, LanguageManager.getInstance().get("2032"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0706 = new CommandButton02(33, 895, 530, 200, 60, LanguageManager.getInstance().get("2033"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0801 = new CommandButton02(34, 895, 230, 200, 60, LanguageManager.getInstance().get("2034"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0802 = new CommandButton02(35, 895, 290, 200, 60, LanguageManager.getInstance().get("2035"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0803 = new CommandButton02(36, 895, 350, 200, 60, LanguageManager.getInstance().get("2036"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0804 = new CommandButton02(37, 895, 410, 200, 60, LanguageManager.getInstance().get("2037"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0805 = new CommandButton02(38, 895, 470, 200, 60, LanguageManager.getInstance().get("2038"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0901 = new CommandButton02(39, 1017, 230, 200, 60, LanguageManager.getInstance().get("2039"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0902 = new CommandButton02(40, 1017, 290, 200, 60, LanguageManager.getInstance().get("2040"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0903 = new CommandButton02(41, 1017, 350, 200, 60, LanguageManager.getInstance().get("2041"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0904 = new CommandButton02(42, 1017, 410, 200, 60, LanguageManager.getInstance().get("2042"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0905 = new CommandButton02(43, 1017, 470, 200, 60, LanguageManager.getInstance().get("2043"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton0906 = new CommandButton02(44, 1017, 530, 200, 60, LanguageManager.getInstance().get("2044"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		// Groups 12xx and 19xx start at y 345, not 230. 12xx shares x 1017 with 09xx, 14xx sits at
		// 824, and 19xx and 20xx share x 946.
		mButton1201 = new CommandButton02(45, 1017, 345, 200, 60, LanguageManager.getInstance().get("2045"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1202 = new CommandButton02(46, 1017, 405, 200, 60, LanguageManager.getInstance().get("2046"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1203 = new CommandButton02(47, 1017, 465, 200, 60, LanguageManager.getInstance().get("2047"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1401 = new CommandButton02(48, 824, 230, 200, 60, LanguageManager.getInstance().get("2048"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1402 = new CommandButton02(49, 824, 290, 200, 60, LanguageManager.getInstance().get("2049"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1403 = new CommandButton02(50, 824, 350, 200, 60, LanguageManager.getInstance().get("2050"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1404 = new CommandButton02(51, 824, 410, 200, 60, LanguageManager.getInstance().get("2051"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1901 = new CommandButton02(52, 946, 345, 200, 60, LanguageManager.getInstance().get("2052"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1902 = new CommandButton02(53, 946, 405, 200, 60, LanguageManager.getInstance().get("2053"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton1903 = new CommandButton02(54, 946, 465, 200, 60, LanguageManager.getInstance().get("2054"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2001 = new CommandButton02(55, 946, 230, 200, 60, LanguageManager.getInstance().get("2055"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2002 = new CommandButton02(56, 946, 290, 200, 60, LanguageManager.getInstance().get("2056"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2003 = new CommandButton02(57, 946, 350, 200, 60, LanguageManager.getInstance().get("2057"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2004 = new CommandButton02(58, 946, 410, 200, 60, LanguageManager.getInstance().get("2058"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2005 = new CommandButton02(59, 946, 470, 200, 60, LanguageManager.getInstance().get("2059"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2006 = new CommandButton02(60, 946, 530, 200, 60, LanguageManager.getInstance().get("2060"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		mButton2007 = new CommandButton02(61, 946, 590, 200, 60, LanguageManager.getInstance().get("2061"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		// At y 650 with height 60, 2008 ends at 710, 10 px above the 720 bottom. Another row in
		// this group would run off the screen.
		mButton2008 = new CommandButton02(62, 946, 650, 200, 60, LanguageManager.getInstance().get("2062"),
				ImageManager.loadBitmap("N_Common/menu14_01.png"),
				ImageManager.loadBitmap("N_Common/menu14_02.png"),
				ImageManager.loadBitmap("N_Common/menu14_03.png"));

		// All five are built with id 1 and empty text. They differ only in position, the two
		// values after the size, the text offsets and the building images.
		mButton3001 = new CommonButton03(1, 1060, 246, 100, 100,
				40, 35, ResourceManager.GaugeNumber03, ResourceManager.GaugeNumber02, ResourceManager.GaugeNumber03,
				"", -40,-26,
				ImageManager.loadBitmap("N_Building/18.png"),
				ImageManager.loadBitmap("N_Building/18_2.png"),
				ImageManager.loadBitmap("N_Building/18_3.png"));

		mButton3002 = new CommonButton03(1, 878, 256, 100, 100,
				52, 30, ResourceManager.GaugeNumber03, ResourceManager.GaugeNumber02, ResourceManager.GaugeNumber03,
				"", -30,-26,
				ImageManager.loadBitmap("N_Building/7.png"),
				ImageManager.loadBitmap("N_Building/7_2.png"),
				ImageManager.loadBitmap("N_Building/7_3.png"));

		mButton3003 = new CommonButton03(1, 776, 297, 100, 100,
				50, 32, ResourceManager.GaugeNumber03, ResourceManager.GaugeNumber02, ResourceManager.GaugeNumber03,
				"", -12,-25,
				ImageManager.loadBitmap("N_Building/14.png"),
				ImageManager.loadBitmap("N_Building/14_2.png"),
				ImageManager.loadBitmap("N_Building/14_3.png"));

		mButton3004 = new CommonButton03(1, 1048, 349, 100, 100,
				50, 32, ResourceManager.GaugeNumber03, ResourceManager.GaugeNumber02, ResourceManager.GaugeNumber03,
				"", -32,-29,
				ImageManager.loadBitmap("N_Building/11.png"),
				ImageManager.loadBitmap("N_Building/11_2.png"),
				ImageManager.loadBitmap("N_Building/11_3.png"));

		mButton3005 = new CommonButton03(1, 946, 395, 100, 100,
				52, 33, ResourceManager.GaugeNumber03, ResourceManager.GaugeNumber02, ResourceManager.GaugeNumber03,
				"", -17,-31,
				ImageManager.loadBitmap("N_Building/12.png"),
				ImageManager.loadBitmap("N_Building/12_2.png"),
				ImageManager.loadBitmap("N_Building/12_3.png"));

		// Four tabs at x 660 + 100·n, each 100 wide, so they touch edge to edge from 660 to 1060
		// at y 163. All use id 1 and take labels from keys "2101" to "2104".
		mButton4001 = new CommonButton04(1, 660, 163, 100, 50, 48, 39, ResourceManager.TabText02, ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2101"), 0,0,
				ImageManager.loadBitmap("N_Common/menu50_01.png"),
				ImageManager.loadBitmap("N_Common/menu50_02.png"),
				ImageManager.loadBitmap("N_Common/menu50_03.png"));

		mButton4002 = new CommonButton04(1, 760, 163, 100, 50, 48, 39, ResourceManager.TabText02, ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2102"), 0,0,
				ImageManager.loadBitmap("N_Common/menu50_01.png"),
				ImageManager.loadBitmap("N_Common/menu50_02.png"),
				ImageManager.loadBitmap("N_Common/menu50_03.png"));

		mButton4003 = new CommonButton04(1, 860, 163, 100, 50, 48, 39, ResourceManager.TabText02, ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2103"), 0,0,
				ImageManager.loadBitmap("N_Common/menu50_01.png"),
				ImageManager.loadBitmap("N_Common/menu50_02.png"),
				ImageManager.loadBitmap("N_Common/menu50_03.png"));

		mButton4004 = new CommonButton04(1, 960, 163, 100, 50, 48, 39, ResourceManager.TabText02, ResourceManager.TabText01, ResourceManager.TabText02, LanguageManager.getInstance().get("2104"), 0,0,
				ImageManager.loadBitmap("N_Common/menu50_01.png"),
				ImageManager.loadBitmap("N_Common/menu50_02.png"),
				ImageManager.loadBitmap("N_Common/menu50_03.png"));

		character01 = new GraphicObject(ImageManager.loadBitmap("N_Common/blank.png"));
		// Same origin as mPanel0006 (1079,20).
		character01.SetPosition(1079, 20);

		///////////////////////////////////////////////////////////

		initMenu();
		playBGM();

		// Runs after initMenu, playBGM and every widget above, selecting MainData.Curr_Region on
		// map01.
		MainData.map01.CurrentMap(MainData.Curr_Region);

		icon01 = new GraphicObject(ImageManager.loadBitmap("N_Main/Frame/main103_icon.png"));
		icon01.SetPosition(640, 0);

		icon02 = new GraphicObject(ImageManager.loadBitmap("N_Main/Frame/main104_icon.png"));
		icon02.SetPosition(640, 210);

		icon03 = new GraphicObject(ImageManager.loadBitmap("N_Main/Frame/tab_active03.png"));
		// Loads the same tab_active03.png file that the static m_bitmap_right_active03 holds,
		// through a separate loadBitmap call.
		icon03.SetPosition(935, 164);

		//skill effect
		prompt_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
		// 40x40 frames at 650,570, inside mPanel0005's area (640,540 to 1280,720).
		prompt_SkillEffect.InitSpriteData(40, 40, 3, 2);
		prompt_SkillEffect.SetPosition(650, 570);
		prompt_SkillEffect.isLooped = true;


		manuke_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Temp/manuke_01.png"));
		manuke_SkillEffect.InitSpriteData(96, 96, 3, 2);
		// A y of -30 puts the top 30 px of the 96x96 frame above the screen edge.
		manuke_SkillEffect.SetPosition(375, -30);
		manuke_SkillEffect.isLooped = true;



		manuke_SkillEffect2 = new SkillEffect(ImageManager.loadBitmap("N_Temp/title_bg_03.png"));
		manuke_SkillEffect2.InitSpriteData(40, 40, 4, 4);
		manuke_SkillEffect2.SetPosition(400, 670);
		manuke_SkillEffect2.isLooped = true;

		manuke_SkillEffect3 = new SkillEffect(ImageManager.loadBitmap("N_Temp/title_bg_03.png"));
		manuke_SkillEffect3.InitSpriteData(40, 40, 4, 4);
		// Same position and 40x40 size as gold_MapMining below, so the effect sits exactly over
		// the mining spot.
		manuke_SkillEffect3.SetPosition(580, 235);
		manuke_SkillEffect3.isLooped = true;

		// The start time is read from MainData rather than taken at this moment, so the value kept
		// there carries across Init calls.
		gold_MapMining = new MapMining(1, 580, 235, 40, 40, 1, "Name", MainData.gold_MapMining_start_time, 3600L, 0, 1, 1);


		Icon_SkillEffect01 = new SkillEffect(ImageManager.loadBitmap("N_NPC/R_Icon_01.png"));
		Icon_SkillEffect01.InitSpriteData(48, 64, 3, 2);
		Icon_SkillEffect01.SetPosition(1065, 275);
		Icon_SkillEffect01.isLooped = true;


		// Init can run again on the same MainData, so the shared effect list is emptied before
		// anything is added. Without this, each re-entry would add another ship effect on top of
		// whatever earlier calls left in it.
		MainData.Skill_List.clear();
		//character
		SkillEffect frame_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Content_Character/frame_ani.png"));
		// 384x417 frames at 990,-123, so the top 123 px lie above the screen edge.
		frame_SkillEffect.InitSpriteData(384, 417, 10, 8);
		frame_SkillEffect.SetPosition(990, -123);
		frame_SkillEffect.isLooped = true;

		// the ship effect is shown at random only when no pay service is active
		if (GameControl.IS_PAY_SERVICE_02 || GameControl.IS_PAY_SERVICE_03 || GameControl.IS_PAY_SERVICE_04 || GameControl.IS_PAY_SERVICE_05 || GameControl.IS_PAY_SERVICE_06 || GameControl.IS_PAY_SERVICE_07 || GameControl.IS_PAY_SERVICE_08
			) {
			/*skip*/
		} else {
			// genRandomNumber returns a String that is parsed here, so a non-numeric result would
			// throw NumberFormatException out of Init. A parsed value below 50 adds the ship; at
			// 50 or above, Skill_List stays empty after the clear above.
			if (Integer.parseInt(Utils.genRandomNumber(100, 3)) < 50) {
				SkillEffect ship07_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Temp2/ship07.png"));
				ship07_SkillEffect.InitSpriteData(96, 96, 6, 4);
				ship07_SkillEffect.SetPosition(510, 610);
				ship07_SkillEffect.isLooped = true;
				MainData.Skill_List.add(ship07_SkillEffect);
			}
		}

		// Both refreshes run only after every button and gauge bar above has been constructed.
		Schedule_Refresh3();
		Schedule_Refresh4();

		// Re-selects the view kept in MainData.ViewContent. It runs only after every button, the
		// schedule refreshes and the map region are in place, and before mDrawCls is raised.
		mController000_DOWN_V(MainData.ViewContent); //selected
		// Raised only as the last step, after every widget, the map region and the effects exist
		// and the stored view has been selected.
		mDrawCls = true;
    }

}
