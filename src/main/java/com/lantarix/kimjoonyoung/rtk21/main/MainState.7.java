package com.lantarix.kimjoonyoung.rtk21.main;
import android.util.Log;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleControl;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0101;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0103;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd02;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd03;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd04;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0401;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0501;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0502;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0503;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0601;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0602;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0603;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0604;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0701;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0702;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0703;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0704;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0705;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0706;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0801;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0802;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0803;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0804;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0805;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0901;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0902;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0903;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0904;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0905;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0906;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd10;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd11;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1201;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1202;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1203;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd13;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1401;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1402;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1403;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1404;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd15;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd17;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd18;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1901;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1902;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1903;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd1907;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.BattleMapPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ConfigPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.HeritagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.SaveList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.TreasurePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.WomanPopup;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;

/**
 * Main-screen state that turns menu command codes into button states and popups. It implements
 * ReturnWindow and passes itself as the owner to nearly every popup it opens.
 */
public class MainState implements IState, ReturnWindow {
	/**
	 * Top-level buttons: mButton00NN is focused by command NN, for 1 to 20.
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
	 * Sub-menu buttons named by group and position: mButtonGGPP is focused by command GGPP, e.g.
	 * mButton0703 by 703. Group GG opens under top-level command GG.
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

	/**
	 * Dispatches one menu command code. Codes 1 to 20 are top-level entries: they call clearMenu()
	 * and focus mButton00NN. Codes such as 703 or 2005 are sub-entries of group 07 or 20. They
	 * skip clearMenu(), re-init the other buttons of that group and focus their own, so the parent
	 * button keeps its focus. 99 resets the menu and shows an error popup. Most branches end by
	 * appending a popup to MainData.Popup_List.
	 */
	public void selectMenu(int command) {
		try {
			/* SOUND */
			SoundManager.getInstance().play(1101);

			/**
			 * @ 커맨드 설정
			 */
			MainData.Command_01 = command;
			// The click sound above and the Command_01 store run for every code, including unknown
			// ones; only 99 later overwrites Command_01 with -1. The message is restored to its
			// default first so an unrecognised code still leaves it in a known state. Each
			// recognised branch then overwrites it.
			MainData.mShowMessage = MainData.mShowMessageOrigin;
			// This is logged at error level under the tag "Error" for every command, not only on
			// failure.
			Log.e("Error", "_command_01:" + command);

			// Help text is blanked for every code, and no branch here sets it again.
			MainData.mShowMessageHelp = " ";
			if (command == 1) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				// Each top-level branch runs clearMenu(), then setIsInit(), then setIsFocus() on
				// its own button. The focus call comes last so it is the final state applied to
				// that button.
				mButton0001.setIsInit();
				mButton0001.setIsFocus();
				// Command 1 also resets Cmd01.SAVE_CITY_01_SN to -1 before its message popup
				// opens; no other branch touches it.
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60011");
				/**
				 * @ 사용자 데이터 정보 설정
				 */
				Cmd01.SAVE_CITY_01_SN = -1;

				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430,
						ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
						ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
						""+ LanguageManager.getInstance().get("60012"), ""+ LanguageManager.getInstance().get("60013")));
			} else if (command == 2) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0002.setIsInit();
				mButton0002.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60021");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd02(this, 2, LanguageManager.getInstance().get("80201")));
			} else if (command == 3) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0003.setIsInit();
				mButton0003.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60031");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd03(this, 3, LanguageManager.getInstance().get("80301")));
			} else if (command == 4) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0004.setIsInit();
				mButton0004.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60041");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd04(this, 4, LanguageManager.getInstance().get("80401")));
			} else if (command == 5) {

				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0005.setIsInit();
				mButton0005.setIsFocus();

				// Opening a group only inits its sub-buttons, and none gets focus until a
				// sub-command arrives. Groups 5, 12, 14 and 19 set no disable state either here or
				// in their sub-command branches.
				mButton0501.setIsInit();
				mButton0502.setIsInit();
				mButton0503.setIsInit();

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 6) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0006.setIsInit();
				mButton0006.setIsFocus();

				mButton0601.setIsInit();
				mButton0602.setIsInit();
				mButton0603.setIsInit();
				mButton0604.setIsInit();

				// With Ruler_Possible == 0 only 0601 and 0602 stay enabled; any other value
				// enables all four. The same rule is repeated in the 601 to 604 branches and must
				// be changed in all five places together.
				if (MainData.Ruler_Possible == 0) {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(true);
					mButton0604.setIsDisable(true);

				} else {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(false);
					mButton0604.setIsDisable(false);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 7) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0007.setIsInit();
				mButton0007.setIsFocus();

				mButton0701.setIsInit();
				mButton0702.setIsInit();
				mButton0703.setIsInit();
				mButton0704.setIsInit();
				mButton0705.setIsInit();
				mButton0706.setIsInit();

				// Both branches enable all six buttons, so IS_SUPERVISOR does not change this
				// group's state. The same holds for group 08 and for the 701 to 706 and 801 to 805
				// branches.
				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);

				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 8) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0008.setIsInit();
				mButton0008.setIsFocus();

				mButton0801.setIsInit();
				mButton0802.setIsInit();
				mButton0803.setIsInit();
				mButton0804.setIsInit();
				mButton0805.setIsInit();

				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);

				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 9) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0009.setIsInit();
				mButton0009.setIsFocus();

				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0906.setIsInit();

				// With General_Possible == 0, only 0901 can be disabled, and only when
				// City_Viewable is exactly the string "0". "0".equals is used so a null
				// City_Viewable enables the button instead of throwing. Any nonzero
				// General_Possible enables all six. The same rule is copied into the 901 to 906
				// branches.
				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 10) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0010.setIsInit();
				mButton0010.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60101");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd10(this, 10, LanguageManager.getInstance().get("2010")));
			} else if (command == 11) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0011.setIsInit();
				mButton0011.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60111");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd11(this, 11, LanguageManager.getInstance().get("2011")));
			} else if (command == 12) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0012.setIsInit();
				mButton0012.setIsFocus();
				mButton1201.setIsInit();
				mButton1202.setIsInit();
				mButton1203.setIsInit();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 13) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0013.setIsInit();
				mButton0013.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60131");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd13(this, 13, LanguageManager.getInstance().get("2013")));
			} else if (command == 14) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0014.setIsInit();
				mButton0014.setIsFocus();
				mButton1401.setIsInit();
				mButton1402.setIsInit();
				mButton1403.setIsInit();
				mButton1404.setIsInit();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 15) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0015.setIsInit();
				mButton0015.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60151");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd15(this, 15, LanguageManager.getInstance().get("2015")));
			} else if (command == 16) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0016.setIsInit();
				mButton0016.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60161");
				/**
				 * @ 공격 대상 도시 설정
				 */
				MainControl.CITY_02_SN = MainData.Sel_Region;
				// Sel_Region is stored as the attack target city and is also passed to the map
				// popup. The assignment comes first so CITY_02_SN already holds the selected
				// region when BattleControl.init() runs.
				BattleControl.init();
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new BattleMapPopup(this, -1, 155, 60, 970, 600,
						BattleUtils.getMiniMapImage2(), MainData.Sel_Region));
			} else if (command == 17) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0017.setIsInit();
				mButton0017.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60171");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd17(this, 17, LanguageManager.getInstance().get("2017")));
			} else if (command == 18) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0018.setIsInit();
				mButton0018.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60181");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd18(this, 18, LanguageManager.getInstance().get("2018")));
			} else if (command == 19) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0019.setIsInit();
				mButton0019.setIsFocus();
				mButton1901.setIsInit();
				mButton1902.setIsInit();
				mButton1903.setIsInit();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 20) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				clearMenu();
				mButton0020.setIsInit();
				mButton0020.setIsFocus();
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				// For non-supervisors 2002 to 2005 and 2007 are disabled. 2001, 2006 and 2008 are
				// never passed to setIsDisable, so they keep whatever disable state they already
				// had.
				if (GameControl.IS_SUPERVISOR) {
					mButton2002.setIsDisable(false);
					mButton2003.setIsDisable(false);
					mButton2004.setIsDisable(false);
					mButton2005.setIsDisable(false);
					mButton2007.setIsDisable(false);
				} else {
					mButton2002.setIsDisable(true);
					mButton2003.setIsDisable(true);
					mButton2004.setIsDisable(true);
					mButton2005.setIsDisable(true);
					mButton2007.setIsDisable(true);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
			} else if (command == 501) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0502.setIsInit();
				// Sub-commands skip clearMenu(), so mButton0005 stays focused. Only the sibling
				// buttons are re-inited before 0501 takes focus, and the selected button itself is
				// not re-inited.
				mButton0503.setIsInit();
				mButton0501.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0501(this, 501, LanguageManager.getInstance().get("2021")));
			} else if (command == 502) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0501.setIsInit();
				mButton0503.setIsInit();
				mButton0502.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0502(this, 502, LanguageManager.getInstance().get("2022")));
			} else if (command == 503) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0501.setIsInit();
				mButton0502.setIsInit();
				mButton0503.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0503(this, 503, LanguageManager.getInstance().get("2023")));
			} else if (command == 601) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0602.setIsInit();
				mButton0603.setIsInit();
				mButton0604.setIsInit();
				mButton0601.setIsFocus();
				if (MainData.Ruler_Possible == 0) {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(true);
					mButton0604.setIsDisable(true);
				} else {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(false);
					mButton0604.setIsDisable(false);
				}
				// This branch uses message key "600601" where 602 to 604 use "60051". The 801 to
				// 805 branches and 901 also use "600601".
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0601(this, 601, LanguageManager.getInstance().get("2024")));
			} else if (command == 602) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0601.setIsInit();
				mButton0603.setIsInit();
				mButton0604.setIsInit();
				mButton0602.setIsFocus();
				if (MainData.Ruler_Possible == 0) {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(true);
					mButton0604.setIsDisable(true);
				} else {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(false);
					mButton0604.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0602(this, 602, LanguageManager.getInstance().get("2025")));
			} else if (command == 603) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0601.setIsInit();
				mButton0602.setIsInit();
				mButton0604.setIsInit();
				mButton0603.setIsFocus();
				if (MainData.Ruler_Possible == 0) {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(true);
					mButton0604.setIsDisable(true);
				} else {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(false);
					mButton0604.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0603(this, 603, LanguageManager.getInstance().get("2026")));
			} else if (command == 604) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0601.setIsInit();
				mButton0602.setIsInit();
				mButton0603.setIsInit();
				mButton0604.setIsFocus();
				if (MainData.Ruler_Possible == 0) {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(true);
					mButton0604.setIsDisable(true);
				} else {
					mButton0601.setIsDisable(false);
					mButton0602.setIsDisable(false);
					mButton0603.setIsDisable(false);
					mButton0604.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0604(this, 604, LanguageManager.getInstance().get("2027")));
			} else if (command == 701) {
				/**
				 * @ 메뉴 상세목록 출력
				 */

				mButton0702.setIsInit();
				mButton0703.setIsInit();
				mButton0704.setIsInit();
				mButton0705.setIsInit();
				mButton0706.setIsInit();

				mButton0701.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0701(this, 701, LanguageManager.getInstance().get("2028")));
			} else if (command == 702) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0701.setIsInit();
				mButton0703.setIsInit();
				mButton0704.setIsInit();
				mButton0705.setIsInit();
				mButton0706.setIsInit();
				mButton0702.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0702(this, 702, LanguageManager.getInstance().get("2029")));
			} else if (command == 703) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0701.setIsInit();
				mButton0702.setIsInit();

				mButton0704.setIsInit();
				mButton0705.setIsInit();
				mButton0706.setIsInit();
				mButton0703.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0703(this, 703, LanguageManager.getInstance().get("2030")));
			} else if (command == 704) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0701.setIsInit();
				mButton0702.setIsInit();
				mButton0703.setIsInit();

				mButton0705.setIsInit();
				mButton0706.setIsInit();
				mButton0704.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0704(this, 704, LanguageManager.getInstance().get("2031")));
			} else if (command == 705) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0701.setIsInit();
				mButton0702.setIsInit();
				mButton0703.setIsInit();
				mButton0704.setIsInit();

				mButton0706.setIsInit();
				mButton0705.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0705(this, 705, LanguageManager.getInstance().get("2032")));
			} else if (command == 706) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0701.setIsInit();
				mButton0702.setIsInit();
				mButton0703.setIsInit();
				mButton0704.setIsInit();
				mButton0705.setIsInit();

				mButton0706.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				} else {
					mButton0701.setIsDisable(false);
					mButton0702.setIsDisable(false);
					mButton0703.setIsDisable(false);
					mButton0704.setIsDisable(false);
					mButton0705.setIsDisable(false);
					mButton0706.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0706(this, 706, LanguageManager.getInstance().get("2033")));
			} else if (command == 801) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0802.setIsInit();
				mButton0803.setIsInit();
				mButton0804.setIsInit();
				mButton0805.setIsInit();

				mButton0801.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0801(this, 801, LanguageManager.getInstance().get("2034")));
			} else if (command == 802) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0801.setIsInit();
				mButton0803.setIsInit();
				mButton0804.setIsInit();
				mButton0805.setIsInit();

				mButton0802.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0802(this, 802, LanguageManager.getInstance().get("2035")));
			} else if (command == 803) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0801.setIsInit();
				mButton0802.setIsInit();

				mButton0804.setIsInit();
				mButton0805.setIsInit();

				mButton0803.setIsFocus();

				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0803(this, 803, LanguageManager.getInstance().get("2036")));
			} else if (command == 804) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0801.setIsInit();
				mButton0802.setIsInit();
				mButton0803.setIsInit();

				mButton0805.setIsInit();

				mButton0804.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0804(this, 804, LanguageManager.getInstance().get("2037")));
			} else if (command == 805) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0801.setIsInit();
				mButton0802.setIsInit();
				mButton0803.setIsInit();
				mButton0804.setIsInit();

				mButton0805.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				} else {
					mButton0801.setIsDisable(false);
					mButton0802.setIsDisable(false);
					mButton0803.setIsDisable(false);
					mButton0804.setIsDisable(false);
					mButton0805.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				MainData.Popup_List
						.add(new Cmd0805(this, 805, LanguageManager.getInstance().get("2038")));
			} else if (command == 901) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0906.setIsInit();

				mButton0901.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("600601");
				// Group 09 popups receive -1 as their id rather than the command code that the
				// other groups pass.
				MainData.Popup_List
						.add(new Cmd0901(this, -1, LanguageManager.getInstance().get("2039")));
			} else if (command == 902) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0901.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0906.setIsInit();

				mButton0902.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0902(this, -1, LanguageManager.getInstance().get("2040")));
			} else if (command == 903) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0901.setIsInit();
				mButton0902.setIsInit();

				mButton0904.setIsInit();
				mButton0905.setIsInit();
				mButton0906.setIsInit();

				mButton0903.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0903(this, -1, LanguageManager.getInstance().get("2041")));
			} else if (command == 904) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();

				mButton0905.setIsInit();
				mButton0906.setIsInit();

				mButton0904.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0904(this, -1, LanguageManager.getInstance().get("2042")));
			} else if (command == 905) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();

				mButton0906.setIsInit();

				mButton0905.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0905(this, -1, LanguageManager.getInstance().get("2043")));
			} else if (command == 906) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton0901.setIsInit();
				mButton0902.setIsInit();
				mButton0903.setIsInit();
				mButton0904.setIsInit();
				mButton0905.setIsInit();

				mButton0906.setIsFocus();

				if (MainData.General_Possible == 0) {

					if ("0".equals(MainData.City_Viewable)) {
						mButton0901.setIsDisable(true);
					} else {
						mButton0901.setIsDisable(false);
					}

					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);

				} else {
					mButton0901.setIsDisable(false);
					mButton0902.setIsDisable(false);
					mButton0903.setIsDisable(false);
					mButton0904.setIsDisable(false);
					mButton0905.setIsDisable(false);
					mButton0906.setIsDisable(false);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List
						.add(new Cmd0906(this, -1, LanguageManager.getInstance().get("2044")));
			} else if (command == 1201) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1202.setIsInit();
				mButton1203.setIsInit();
				mButton1201.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1201(this, 1201, LanguageManager.getInstance().get("2045")));
			} else if (command == 1202) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1201.setIsInit();
				mButton1203.setIsInit();
				mButton1202.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1202(this, 1202, LanguageManager.getInstance().get("2046")));
			} else if (command == 1203) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1201.setIsInit();
				mButton1202.setIsInit();
				mButton1203.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1203(this, 1203, LanguageManager.getInstance().get("2047")));
			} else if (command == 1401) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1402.setIsInit();
				mButton1403.setIsInit();
				mButton1404.setIsInit();
				mButton1401.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1401(this, 1401, LanguageManager.getInstance().get("2048")));
			} else if (command == 1402) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1401.setIsInit();
				mButton1403.setIsInit();
				mButton1404.setIsInit();
				mButton1402.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1402(this, 1402, LanguageManager.getInstance().get("2049")));
			} else if (command == 1403) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1401.setIsInit();
				mButton1402.setIsInit();
				mButton1404.setIsInit();
				mButton1403.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1403(this, 1403, LanguageManager.getInstance().get("2050")));
			} else if (command == 1404) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1401.setIsInit();
				mButton1402.setIsInit();
				mButton1403.setIsInit();
				mButton1404.setIsFocus();

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1404(this, 1404, LanguageManager.getInstance().get("2051")));
			} else if (command == 1901) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1902.setIsInit();
				mButton1903.setIsInit();
				mButton1901.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1901(this, 1901, LanguageManager.getInstance().get("2052")));
			} else if (command == 1902) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1901.setIsInit();
				mButton1903.setIsInit();
				mButton1902.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1902(this, 1902, LanguageManager.getInstance().get("2053")));
			} else if (command == 1903) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton1901.setIsInit();
				mButton1902.setIsInit();
				mButton1903.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List
						.add(new Cmd1903(this, 1903, LanguageManager.getInstance().get("2054")));
			} else if (command == 2001) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2001.setIsFocus();
				// Like command 20, the 2001, 2006 and 2008 branches re-apply the supervisor rule.
				// The 2002 to 2005 and 2007 branches leave disable state as an earlier branch set
				// it.
				if (GameControl.IS_SUPERVISOR) {
					mButton2002.setIsDisable(false);
					mButton2003.setIsDisable(false);
					mButton2004.setIsDisable(false);
					mButton2005.setIsDisable(false);
					mButton2007.setIsDisable(false);
				} else {
					mButton2002.setIsDisable(true);
					mButton2003.setIsDisable(true);
					mButton2004.setIsDisable(true);
					mButton2005.setIsDisable(true);
					mButton2007.setIsDisable(true);
				}
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				/**
				 * @ 사용자 환경설정 메뉴 (초보자를 위한 화면)
				 */
				if (GameControl.IS_SUPERVISOR) {
					// Supervisors get a full 1280 by 720 ConfigPopup. Everyone else gets a
					// NumberPopup with id 32 and the values 0 and 999999.
					MainData.Popup_List.add(new ConfigPopup(this, -1, 0, 0, 1280, 720,
							"how-to", "how-to", 0));
				} else {
					// replaceAll reads "#1" as a regular expression, but it has no special
					// characters, so each literal "#1" in the message becomes "#0".
					NumberPopup cn = null;
					MainData.Popup_List.add(cn = new NumberPopup(this, 32, 400, 110,
							500, 500, 0, 999999, 0, 0, ("" + LanguageManager
									.getInstance().get("60003")).replaceAll(
									"#1", "#0")));

				}
			} else if (command == 2002) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2002.setIsFocus();
				/**
				 * @ POPUP
				 */
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");

				/* 장수 랜덤하게 선정 */
				Cmd0401.General_List_Input01.clear();
				// gCount is one less than the parsed random value, so a value of 1 or less gives
				// no iterations and leaves the list empty. Integer.parseInt throws
				// NumberFormatException on a non-numeric string; the catch at the bottom then
				// drops it after the list has already been cleared.
				int gCount = Integer.parseInt(Utils.genRandomNumber(6, 3)) - 1;
				for (int iG = 0; iG < gCount; iG++) {
					// Each pick is added without checking the earlier ones, so the same number can
					// appear more than once in General_List_Input01.
					int gSN = Integer.parseInt(Utils.genRandomNumber(352, 3));

					Cmd0401.General_List_Input01.add(gSN);
				}

				// This popup gets null as its owner instead of this, unlike the other popups
				// opened here, so it is not given this MainState as its ReturnWindow.
				MainData.Popup_List
						.add(new Cmd0401(null, -1, LanguageManager.getInstance()
								.get("80141")));

			} else if (command == 2003) {/* 전쟁 */
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();

				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2003.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				// The title is a literal string, not a LanguageManager key. The same is done for
				// 2004 and for the Cmd1907 popup in 2007.
				MainData.Popup_List.add(new Cmd0101(this, -1, "전쟁"));

			} else if (command == 2004) {/* 검문 */
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();

				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2004.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				MainData.Popup_List.add(new Cmd0103(this, -1, "검문"));

			} else if (command == 2005) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();

				mButton2006.setIsInit();
				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2005.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				/**
				 * @ 보물 / 여자 / 문화재 중 하나를 약 1/3 확률로 표시
				 */
				int ri = Integer.parseInt(Utils.genRandomNumber(100, 3));

				// Thresholds on the parsed value: below 33 opens TreasurePopup, 33 to 65 opens
				// WomanPopup, and 66 and above opens HeritagePopup.
				if (ri < 33) {// 보물
					Integer.parseInt(Utils.genRandomNumber(49, 3));
					MainData.Popup_List.add(new TreasurePopup(this, -1, 513, 232,
							254, 256, ImageManager.loadBitmap("N_Content_Treasure/0.png")));
				} else if (ri < 66) {// 여자
					// eSN becomes part of the asset path, so 7 loads "N_Content_Woman/7.jpg".
					// Every value the random call can return needs a matching file.
					int eSN = Integer.parseInt(Utils.genRandomNumber(21, 3));
					MainData.Popup_List.add(new WomanPopup(this, -1, 445, 93, 391, 534,
							ImageManager.loadBitmap("N_Content_Woman/" + eSN
									+ ".jpg")));
				} else {// 문화재
					// hSN builds the path the same way, for example 12 loads
					// "N_Content_Heritage/12.jpg".
					int hSN = Integer.parseInt(Utils.genRandomNumber(30, 3));
					MainData.Popup_List.add(new HeritagePopup(this, -1, 375, 35, 530,
							650, ImageManager.loadBitmap("N_Content_Heritage/"
									+ hSN + ".jpg")));
				}

			} else if (command == 2006) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();

				mButton2007.setIsInit();
				mButton2008.setIsInit();

				mButton2006.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton2002.setIsDisable(false);
					mButton2003.setIsDisable(false);
					mButton2004.setIsDisable(false);
					mButton2005.setIsDisable(false);
					mButton2007.setIsDisable(false);
				} else {
					mButton2002.setIsDisable(true);
					mButton2003.setIsDisable(true);
					mButton2004.setIsDisable(true);
					mButton2005.setIsDisable(true);
					mButton2007.setIsDisable(true);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new SaveList01Popup(this, 2006, 155, 60, 970,
						600, 1, 1, 1));
			} else if (command == 2007) {/* 아이템 */
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();

				mButton2008.setIsInit();

				mButton2007.setIsFocus();
				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new Cmd1907(this, -1, "아이템"));
			} else if (command == 2008) {
				/**
				 * @ 메뉴 상세목록 출력
				 */
				mButton2001.setIsInit();
				mButton2002.setIsInit();
				mButton2003.setIsInit();
				mButton2004.setIsInit();
				mButton2005.setIsInit();
				mButton2006.setIsInit();
				mButton2007.setIsInit();

				mButton2008.setIsFocus();
				if (GameControl.IS_SUPERVISOR) {
					mButton2002.setIsDisable(false);
					mButton2003.setIsDisable(false);
					mButton2004.setIsDisable(false);
					mButton2005.setIsDisable(false);
					mButton2007.setIsDisable(false);
				} else {
					mButton2002.setIsDisable(true);
					mButton2003.setIsDisable(true);
					mButton2004.setIsDisable(true);
					mButton2005.setIsDisable(true);
					mButton2007.setIsDisable(true);
				}

				MainData.mShowMessage = "" + LanguageManager.getInstance().get("60051");
				/**
				 * @ POPUP
				 */
				MainData.Popup_List.add(new MessagePopup(this, 2008, 240, 125, 800, 430,
						ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
						ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
						LanguageManager.getInstance().get("820010801"), LanguageManager.getInstance().get("820010802")));

				/**
				 * @ 메인메뉴 클릭 후 상태로 변경 (에러 처리)
				 */
			} else if (command == 99) {
				// clearMenu() then initMenu() returns the buttons to their starting state.
				// Command_01 is then reset to -1, overwriting the 99 stored at the top.
				clearMenu();
				initMenu();

				MainData.Command_01 = -1;
				MainData.mShowMessage = MainData.mShowMessageOrigin;
				// mShowMessage was just restored to the default value, so this popup shows the
				// default message under the title "Error".
				MainData.Popup_List
						.add(new MessagePopup(this, -1, 240, 125, 800, 430,
								ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),
								ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
								"Error", MainData.mShowMessage));
			} else {
				// Unknown codes change nothing but the message and help text; Command_01 still
				// keeps the unknown code.
				MainData.mShowMessage = MainData.mShowMessageOrigin;
			}
		} catch (Exception e) {
			// Every exception from any branch is logged and dropped, including
			// NumberFormatException from the random parses and NullPointerException from a button
			// field. Work done before the throw stays: Command_01, the message fields and any
			// buttons already updated keep their new values.
			Log.e("Error", e.toString());
		}
	}

}
