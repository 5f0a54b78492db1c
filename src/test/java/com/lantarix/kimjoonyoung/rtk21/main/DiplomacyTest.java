package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0802;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;

import org.junit.After;
import org.junit.Test;

/**
 * Diplomacy and plots: from a new game as ruler 1 (city 1), towards ruler 2 (city 4) and
 * ruler 3 (city 5).
 */
public class DiplomacyTest extends GameTestBase {

	@After
	public void end() {
		// The static generals' abilities as the seed has them.
		new DBHelper().execSQL("UPDATE T1_GENERAL SET INTELLIGENT = CASE SN WHEN 2 THEN 70 WHEN 6 THEN 90 ELSE INTELLIGENT END");
		MainData.Popup_List.clear();
	}

	/** Runs until the envoy is back and the report is on top, at most 20 s. */
	private static void waitForReport() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end
				&& !(MainData.Popup_List.size() > 0 && MainData.Popup_List.get(MainData.Popup_List.size() - 1) instanceof EventPopup)) {
			Screen.run(100);
		}
		assertTrue(MainData.Popup_List.get(MainData.Popup_List.size() - 1) instanceof EventPopup);
	}

	private static int ally(String column) {
		return Screen.count("SELECT " + column + " AS N FROM T1_ALLY WHERE RULER_SN_01 = 1 AND RULER_SN_02 = 2");
	}

	@Test
	public void anAllianceOfferedWithTooLittleIsRefusedAndTheGiftsStayGiven() throws Exception {
		screen.tap(840, 416);                    // Diplomacy, Alliance
		screen.tap(995, 260);
		screen.tap(600, 165);                    // ruler 2
		screen.tap(510, 537);
		screen.tap(600, 225);                    // General 5
		screen.tap(510, 537);
		screen.tap(618, 246);                    // 9 gold, no food
		screen.tap(541, 548);
		screen.tap(541, 548);
		waitForReport();
		assertEquals(1, MainData.Popup_List.size());
		assertEquals(LanguageManager.getInstance().get("807010106"), MainData.Event_Message);
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_ALLY"));
		assertEquals(2991, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(3009, value("GOLD", "T1_CITY_VAR", 4));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		screen.tap(640, 300);
		assertEquals(0, MainData.Popup_List.size());

		// The envoy's task runs 600 s on the city's timer; moved back, it completes.
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE GUBUN = 701 AND STATUS = 1 AND CITY_SN = 1 AND GENERAL_SN = 5"));
		new DBHelper().execSQL("UPDATE T1_SCHEDULE SET START_TIME = START_TIME - 600000 WHERE GUBUN = 701");
		MainData.MainState_Inst.Schedule_Refresh3();
		Screen.run(1500);
		assertEquals(2, Screen.count("SELECT STATUS AS N FROM T1_SCHEDULE WHERE GUBUN = 701"));
	}

	/** An envoy of General 5 to ruler 2, as the chain of the command leaves it. */
	private static void send(int code) throws InterruptedException {
		MainData.Ruler_Input01 = 2;
		MainData.General_List_Input01.clear();
		MainData.General_List_Input01.add(5);
		MainData.Number_Input01 = 100;
		MainData.Number_Input02 = 1000;
		MainData.MainState_Inst.returnMessage(code, 1);
		waitForReport();
		MainData.Popup_List.clear();
	}

	@Test
	public void eachEnvoyMovesTheRelationsAndSetsTheirStatus() throws Exception {
		send(703);                               // marriage: a new relation, no pact
		assertEquals(0, ally("STATUS"));
		assertEquals(10, ally("GOOD_VALUE"));
		assertEquals(-5, ally("BAD_VALUE"));
		send(702);                               // joint attack pact
		assertEquals(2, ally("STATUS"));
		assertEquals(20, ally("GOOD_VALUE"));
		assertEquals(-10, ally("BAD_VALUE"));
		send(705);                               // the pact broken
		assertEquals(0, ally("STATUS"));
		assertEquals(15, ally("GOOD_VALUE"));
		assertEquals(0, ally("BAD_VALUE"));
		send(706);                               // denounced
		assertEquals(-5, ally("GOOD_VALUE"));
		assertEquals(20, ally("BAD_VALUE"));
		send(704);                               // gifts, to ruler 2's seat
		assertEquals(5, ally("GOOD_VALUE"));
		assertEquals(15, ally("BAD_VALUE"));
		assertEquals(2900, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(61000, value("FOOD", "T1_CITY_VAR", 4));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_ALLY"));
	}

	@Test
	public void arsonBurnsTheFoodInItsSecondStage() throws Exception {
		screen.tap(840, 491);                    // Plots, Arson
		screen.tap(995, 320);
		screen.tap(330, 130);                    // city 4 on the map
		screen.tap(600, 345);                    // General 6 (intelligence 90)
		screen.tap(510, 537);
		waitForReport();
		assertTrue(MainData.Popup_List.get(0) instanceof Cmd0802);
		assertEquals(LanguageManager.getInstance().get("808010204"), MainData.Event_Message);
		assertEquals(60000, value("FOOD", "T1_CITY_VAR", 4));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 6));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE GUBUN = 802 AND ITEM_SN = 4 AND GENERAL_SN = 6"));

		screen.tap(640, 300);                    // the second stage: 18 % of the food burns
		assertEquals(49200, value("FOOD", "T1_CITY_VAR", 4));
		assertEquals(1, MainData.Popup_List.size());
		assertTrue(MainData.Popup_List.get(0) instanceof EventPopup);
		screen.tap(640, 300);
		assertEquals(0, MainData.Popup_List.size());
	}

	/** The agent rides to City_Input01 as the command's chain leaves it; the report is closed. */
	private static void plot(int code, int city, int agent) throws InterruptedException {
		MainData.City_Input01 = city;
		MainData.General_List_Input01.clear();
		MainData.General_List_Input01.add(agent);
		MainData.MainState_Inst.returnMessage(code, 1);
		waitForReport();
		MainData.Popup_List.clear();
	}

	@Test
	public void rumorsAndIncitementWearLoyaltyDownToZeroAtMost() throws Exception {
		plot(801, 4, 6);                         // 90 / 10 loyalty from every general but the ruler
		assertEquals(81, value("RULER_LOYALTY", "T1_GENERAL_VAR", 9));
		assertEquals(81, value("RULER_LOYALTY", "T1_GENERAL_VAR", 12));
		assertEquals(100, value("RULER_LOYALTY", "T1_GENERAL_VAR", 2));
		assertEquals(90, value("RULER_LOYALTY", "T1_GENERAL_VAR", 13));
		plot(803, 4, 7);                         // the people's loyalty: 70 - 40 / 10
		assertEquals(66, value("LOY", "T1_CITY_VAR", 4));
		new DBHelper().execSQL("UPDATE T1_CITY_VAR SET LOY = 5 WHERE SN = 5");
		plot(803, 5, 5);
		assertEquals(0, value("LOY", "T1_CITY_VAR", 5));
	}

	/** A bribe of General_Input01 with gold by the agent; the report's text. */
	private static String bribe(int general, int gold, int agent) throws InterruptedException {
		MainData.General_Input01 = general;
		MainData.Number_Input01 = gold;
		plot(805, 4, agent);
		return MainData.Event_Message;
	}

	@Test
	public void aPlotSucceedsOnlyAsItsChanceAllows() throws Exception {
		String won = LanguageManager.getInstance().get("808010505");
		String lost = LanguageManager.getInstance().get("808010506");
		DBHelper db = new DBHelper();

		// Bribery: the agent's intelligence and half the gold against the general's loyalty.
		db.execSQL("UPDATE T1_GENERAL_VAR SET RULER_LOYALTY = 0 WHERE SN IN (2, 9)");
		assertEquals(won, bribe(9, 20, 6));      // 90 + 10 - 0: sure
		assertEquals(1, value("RULER_SN", "T1_GENERAL_VAR", 9));
		assertEquals(1, value("CITY_SN", "T1_GENERAL_VAR", 9));
		assertEquals(2980, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(lost, bribe(10, 100, 7));   // 40 + 50 - 90: never
		assertEquals(2, value("RULER_SN", "T1_GENERAL_VAR", 10));
		assertEquals(2880, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(lost, bribe(2, 100, 5));    // a ruler is never won
		assertEquals(4, value("CITY_SN", "T1_GENERAL_VAR", 2));

		// Discord between rulers 2 and 3: the agent's intelligence against half of ruler 2's.
		db.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES (2, 3, 30, 0, 1)");
		MainData.Ruler_Input01 = 2;
		MainData.Ruler_Input02 = 3;
		db.execSQL("UPDATE T1_GENERAL SET INTELLIGENT = 0 WHERE SN = 6");
		plot(804, 0, 6);                         // 0 - 35: never
		assertEquals(lost, MainData.Event_Message);
		assertEquals(1, Screen.count("SELECT STATUS AS N FROM T1_ALLY WHERE RULER_SN_01 = 2 AND RULER_SN_02 = 3"));
		db.execSQL("UPDATE T1_GENERAL SET INTELLIGENT = 100 WHERE SN = 6");
		db.execSQL("UPDATE T1_GENERAL SET INTELLIGENT = 0 WHERE SN = 2");
		plot(804, 0, 6);                         // 100 - 0: sure; both ways, the pact is gone
		assertEquals(won, MainData.Event_Message);
		assertEquals(0, Screen.count("SELECT STATUS AS N FROM T1_ALLY WHERE RULER_SN_01 = 2 AND RULER_SN_02 = 3"));
		assertEquals(20, Screen.count("SELECT GOOD_VALUE AS N FROM T1_ALLY WHERE RULER_SN_01 = 2 AND RULER_SN_02 = 3"));
		assertEquals(10, Screen.count("SELECT BAD_VALUE AS N FROM T1_ALLY WHERE RULER_SN_01 = 3 AND RULER_SN_02 = 2"));
		assertEquals(-10, Screen.count("SELECT GOOD_VALUE AS N FROM T1_ALLY WHERE RULER_SN_01 = 3 AND RULER_SN_02 = 2"));
	}
}
