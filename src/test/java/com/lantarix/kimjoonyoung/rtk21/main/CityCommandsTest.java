package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;

import org.junit.After;
import org.junit.Test;

/**
 * The Officers group (recruit, seek talent, governor, adviser), and Trade (buy food, sell
 * food, buy horses), Develop, Levees, Alms, Fortify and Rewards (reward, banquet, banish), from a new
 * game as ruler 1, in city 1 (3000 gold, 60000 food, ruler General 1).
 */
public class CityCommandsTest extends GameTestBase {
	// The list's OK; the number pad's keys 2, 5, 0, 00, Max, Min and OK; the message box's OK.
	private static final int[] LIST_OK = { 510, 537 }, TWO = { 542, 393 }, FIVE = { 542, 320 }, ZERO = { 479, 467 },
			ZEROS = { 604, 467 }, MAX = { 770, 246 }, MIN = { 770, 320 }, PAD_OK = { 541, 548 }, OK = { 705, 495 };
	private static final int[] TRADE = { 840, 268 }, DEVELOP = { 962, 343 }, LEVEES = { 962, 418 }, REWARDS = { 962, 493 },
			ALMS = { 1084, 268 }, FORTIFY = { 1084, 418 };
	private final DBHelper db = new DBHelper();

	@After
	public void end() {
		// The generals' charm is static data, which a new game doesn't bring back.
		db.execSQL("UPDATE T1_GENERAL SET CHR = 40 WHERE SN = 5");
		db.execSQL("UPDATE T1_GENERAL SET CHR = 70 WHERE SN = 6");
	}

	private void taps(int[]... points) throws Exception {
		for (int[] p : points) {
			screen.tap(p[0], p[1]);
		}
	}

	/** The list's row n from the top (in city 1: 1 General 1, the ruler; 2 General 5; 3 General 7; 4 General 6). */
	private static int[] row(int n) {
		return new int[] { 600, 105 + 60 * n };
	}

	/** The report with the text of key (#1, #2 filled with values) is on top; it is closed. */
	private void shown(String key, Object... values) throws Exception {
		String text = LanguageManager.getInstance().get(key);
		for (int i = 0; i < values.length; i++) {
			text = text.replace("#" + (i + 1), "" + values[i]);
		}
		assertTrue(MainData.Popup_List.get(MainData.Popup_List.size() - 1) instanceof EventPopup);
		assertEquals(text, MainData.Event_Message);
		screen.tap(640, 360);
		assertEquals(0, MainData.Popup_List.size());
	}

	/** The report shown and closed; every general may act again, and city 1's menu is made anew. */
	private void report(String key, Object... values) throws Exception {
		shown(key, values);
		db.execSQL("UPDATE T1_GENERAL_VAR SET ISACTIVE = 0");
		screen.tap(588, 90);
	}

	@Test
	public void eachCommandSpendsAndRaisesItsNumbers() throws Exception {
		db.execSQL("UPDATE T1_GENERAL SET CHR = 100 WHERE SN = 5");
		taps(TRADE, new int[] { 995, 260 }, row(2), LIST_OK, MAX, PAD_OK, OK);          // 10000 food, its most
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		report("805010105", 10000, 1000);
		taps(TRADE, new int[] { 995, 320 }, row(2), LIST_OK, TWO, ZEROS, ZERO, PAD_OK, OK);
		report("805010205", 2000, 100);
		taps(TRADE, new int[] { 995, 380 }, row(2), LIST_OK, MIN, PAD_OK, OK);
		report("805010305", 1, MainProc.HORSE_PRICE);
		assertEquals(501, value("HORSES", "T1_CITY_VAR", 1));
		taps(DEVELOP, row(2), LIST_OK, FIVE, ZEROS, PAD_OK, OK);                       // 500 gold: Land 60 + 5
		report("81006", 65);
		taps(LEVEES, row(2), LIST_OK, FIVE, ZEROS, PAD_OK, OK);
		report("81106", 65);
		taps(ALMS, row(2), LIST_OK, FIVE, ZEROS, ZERO, PAD_OK, OK);                    // 5000 food: Support 70 + 5
		report("81306", 75);
		assertEquals(3000 - 1000 + 100 - 10 - 500 - 500, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(60000 + 10000 - 2000 - 5000, value("FOOD", "T1_CITY_VAR", 1));

		taps(FORTIFY, OK);
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 1));                        // the ruler has acted
		assertEquals(0, MainData.Ruler_Possible);
		report("81504", 7);
		taps(REWARDS, new int[] { 1117, 435 }, OK);                                     // banquet
		report("812010203");
		assertEquals(95, value("RULER_LOYALTY", "T1_GENERAL_VAR", 5));
		assertEquals(85, value("RULER_LOYALTY", "T1_GENERAL_VAR", 7));
		taps(REWARDS, new int[] { 1117, 375 }, row(2), LIST_OK, MAX, PAD_OK, OK);        // the last 90 gold
		report("812010105", 96);
		assertEquals(0, value("GOLD", "T1_CITY_VAR", 1));
		taps(REWARDS, new int[] { 1117, 495 }, row(4), LIST_OK, OK);                    // General 6 goes
		report("812010304");
		assertEquals(2, value("STATUS", "T1_GENERAL_VAR", 6));
		assertEquals(0, value("RULER_SN", "T1_GENERAL_VAR", 6));
	}

	/** The command's MainProc step as its chain leaves it: the general picked, the amount entered. */
	static void run(Runnable command, int general, int amount) {
		MainData.General_List_Input01.clear();
		MainData.General_List_Input01.add(general);
		MainData.Number_Input01 = amount;
		command.run();
	}

	private static void reported(String key) {
		assertEquals(LanguageManager.getInstance().get(key), MainData.Event_Message);
	}

	@Test
	public void commandsStopAtTheirLimitsAndCostNothingThen() {
		db.execSQL("UPDATE T1_CITY_VAR SET LAND = 100, FLOOD = 99, FORTRESS = 10 WHERE SN = 1");
		run(MainProc::db_10, 5, 500);                        // the land is at its most
		reported("81007");
		assertEquals(3000, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(0, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		run(MainProc::db_11, 5, 1000);                       // 10 more would pass 100
		assertEquals(100, value("FLOOD", "T1_CITY_VAR", 1));
		assertEquals(2000, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));

		run(MainProc::db_15, 0, 0);                          // the walls are at 10
		reported("81505");
		db.execSQL("UPDATE T1_CITY_VAR SET FORTRESS = 9, GOLD = 499 WHERE SN = 1");
		run(MainProc::db_15, 0, 0);                          // 500 gold short by one
		reported("81505");
		run(MainProc::db_1202, 0, 0);
		reported("812010204");
		run(MainProc::db_1201, 1, 100);                      // the ruler himself
		reported("812010106");
		db.execSQL("UPDATE T1_GENERAL_VAR SET RULER_LOYALTY = 100 WHERE SN = 7");
		run(MainProc::db_1201, 7, 100);
		reported("812010106");
		assertEquals(9, value("FORTRESS", "T1_CITY_VAR", 1));
		assertEquals(499, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(0, value("ISACTIVE", "T1_GENERAL_VAR", 1));

		run(MainProc::db_1203, 1, 0);                        // the ruler stays
		reported("812010305");
		assertEquals(1, value("STATUS", "T1_GENERAL_VAR", 1));
		db.execSQL("UPDATE T1_CITY_VAR SET ADVISER_SN = 7 WHERE SN = 1");
		run(MainProc::db_1203, 7, 0);                        // the adviser goes, and his office with him
		assertEquals(2, value("STATUS", "T1_GENERAL_VAR", 7));
		assertEquals(0, value("ADVISER_SN", "T1_CITY_VAR", 1));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 1));

		db.execSQL("UPDATE T1_GENERAL SET CHR = 0 WHERE SN = 6");
		run(MainProc::db_503, 6, 10);                        // no dealer sells to him; he has tried
		reported("805010306");
		assertEquals(500, value("HORSES", "T1_CITY_VAR", 1));
		assertEquals(499, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 6));
	}

	/** Officers, one of its commands, then the list's row. */
	private void officer(int command, int row) throws Exception {
		screen.tap(840, 343);
		screen.tap(995, 260 + 60 * (command - 1));
		taps(row(row), LIST_OK);
	}

	@Test
	public void theFourCommandsRecruitSendAndAppoint() throws Exception {
		db.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN = 1 WHERE SN = 15");    // free, now in city 1
		db.execSQL("UPDATE T1_GENERAL SET CHR = 100 WHERE SN = 5");          // sure to win him over
		officer(1, 1);                                                      // General 15
		taps(row(2), LIST_OK);                                              // General 5 goes
		shown("806010112");
		assertEquals(1, value("STATUS", "T1_GENERAL_VAR", 15));
		assertEquals(1, value("RULER_SN", "T1_GENERAL_VAR", 15));
		int loyalty = value("RULER_LOYALTY", "T1_GENERAL_VAR", 15);
		assertTrue(loyalty > 50 && loyalty <= 100);
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		assertEquals(3000 - MainProc.RECRUIT_COST, value("GOLD", "T1_CITY_VAR", 1));

		officer(2, 3);                                                      // General 7 seeks talent
		taps(OK);
		shown("806010207");
		assertEquals(7, Screen.count("SELECT GENERAL_SN AS N FROM T1_SCHEDULE WHERE GUBUN = 602 AND CITY_SN = 1"));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 7));

		screen.tap(490, 110);                                               // city 2: its governor, no ruler
		officer(3, 2);                                                      // General 8 governs
		shown("806010304");
		assertEquals(8, value("GOVERNOR_SN", "T1_CITY_VAR", 2));
		assertEquals(8, value("JOB", "T1_GENERAL_VAR", 8));
		assertEquals(0, value("JOB", "T1_GENERAL_VAR", 4));
		assertEquals(100, value("RULER_LOYALTY", "T1_GENERAL_VAR", 8));

		officer(4, 2);                                                      // General 4 advises
		shown("806010404");
		assertEquals(4, value("ADVISER_SN", "T1_CITY_VAR", 2));
	}

	@Test
	public void recruitingNeedsCharmAndGoldAndLoyaltyStaysWithin0And100() {
		db.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN = 1 WHERE SN = 15");
		MainData.General_Input01 = 15;
		db.execSQL("UPDATE T1_GENERAL SET CHR = 0 WHERE SN = 5");
		run(MainProc::db_601, 5, 0);
		assertEquals(LanguageManager.getInstance().get("806010113"), MainData.Event_Message);
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		db.execSQL("UPDATE T1_GENERAL SET CHR = 100 WHERE SN = 5");
		db.execSQL("UPDATE T1_CITY_VAR SET GOLD = 99 WHERE SN = 1");
		run(MainProc::db_601, 5, 0);                  // the 100 gold is missing
		assertEquals(2, value("STATUS", "T1_GENERAL_VAR", 15));
		assertEquals(99, value("GOLD", "T1_CITY_VAR", 1));

		MainProc.db_loy_change(7, -1000);
		assertEquals(0, value("RULER_LOYALTY", "T1_GENERAL_VAR", 7));
		MainProc.db_loy_change(7, 1000);
		assertEquals(100, value("RULER_LOYALTY", "T1_GENERAL_VAR", 7));
	}
}
