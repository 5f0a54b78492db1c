package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.value;
import static com.lantarix.kimjoonyoung.rtk21.Screen.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.HeritagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Tooltip02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Tooltip03Popup;

import org.junit.After;
import org.junit.Test;

/**
 * Military, ruler actions, tasks and buildings, the gold mine and the rules of the timers, from a
 * new game as ruler 1 (cities 1 and 2).
 */
public class TaskTest extends GameTestBase {
	private static final int OK_X = 705, OK_Y = 495, LIST_OK_X = 510, LIST_OK_Y = 537;

	@After
	public void end() {
		new DBHelper().execSQL("UPDATE T1_MINING SET START_TIME = 0 WHERE SN = 1");
		MainData.gold_MapMining_start_time = 0;
	}

	/** The report of a command: its message on an EventPopup, closed by a tap. */
	private void report(String key) throws Exception {
		assertTrue(top() instanceof EventPopup);
		assertEquals(LanguageManager.getInstance().get(key), MainData.Event_Message);
		screen.tap(640, 360);
		assertEquals(0, MainData.Popup_List.size());
	}

	/** A row of a troops list, its number pad at Max (or Min) and OK. */
	private void troopsRow(int row, boolean max) throws Exception {
		screen.tap(600, 165 + 60 * row);
		screen.tap(760, max ? 216 : 290);
		screen.tap(531, 518);
	}

	/** Military, Buy Weapons: General 1 buys as many as the pad's Max (or Min) and General 6 gets them all. */
	private void buyWeapons(boolean max) throws Exception {
		screen.tap(1084, 342);
		screen.tap(924, 440);
		screen.tap(600, 165);
		screen.tap(LIST_OK_X, LIST_OK_Y);
		screen.tap(770, max ? 246 : 320);
		screen.tap(541, 548);
		troopsRow(3, true);
		screen.tap(LIST_OK_X, LIST_OK_Y);
		screen.tap(OK_X, OK_Y);
	}

	@Test
	public void militaryBuysWeaponsTrainsAssignsAndConscripts() throws Exception {
		buyWeapons(true);                        // 3000 weapons at 101 gold: refused, nothing changes
		assertTrue(top() instanceof EventPopup);
		assertEquals(LanguageManager.getInstance().get("814010404").replace("#1", "303000"), MainData.Event_Message);
		screen.tap(640, 360);
		assertEquals(3000, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(0, value("ISACTIVE", "T1_GENERAL_VAR", 1));

		buyWeapons(false);                       // Min: one weapon, 100 + market level 1
		report("814010403");
		assertEquals(2899, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(5101, value("WEAPON", "T1_GENERAL_VAR", 6));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 1));

		screen.tap(1084, 342);                   // Train General 5: 70 + 10 + barracks level 1
		screen.tap(924, 380);
		screen.tap(600, 225);
		screen.tap(LIST_OK_X, LIST_OK_Y);
		report("814010302");
		assertEquals(81, value("TRAIN", "T1_GENERAL_VAR", 5));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));

		screen.tap(1084, 342);                   // Assign Troops: General 7's 5000 go to General 6
		screen.tap(924, 320);
		troopsRow(2, false);
		troopsRow(3, true);
		screen.tap(LIST_OK_X, LIST_OK_Y);
		screen.tap(OK_X, OK_Y);
		report("814010202");
		assertEquals(0, value("MEN", "T1_GENERAL_VAR", 7));
		assertEquals(10000, value("MEN", "T1_GENERAL_VAR", 6));

		screen.tap(1084, 342);                   // Conscript all the gold can pay, all to General 7
		screen.tap(924, 260);
		screen.tap(770, 246);
		screen.tap(541, 548);
		troopsRow(2, true);
		screen.tap(LIST_OK_X, LIST_OK_Y);
		screen.tap(OK_X, OK_Y);
		report("814010103");
		assertEquals(0, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(400000 - 2899, value("POPULATION", "T1_CITY_VAR", 1));
		assertEquals(2899, value("MEN", "T1_GENERAL_VAR", 7));
	}

	@Test
	public void theRulerInspectsAndTheGovernorSetsOutOnAJourney() throws Exception {
		screen.tap(1206, 417);                   // Lord, Inspect, confirmed
		screen.tap(1046, 375);
		screen.tap(OK_X, OK_Y);
		report("819010103");
		assertEquals(75, value("LOY", "T1_CITY_VAR", 1));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 1));
		screen.tap(1206, 417);                   // nobody is left to act: the Lord group is shut,
		screen.tap(1046, 375);
		assertEquals(0, MainData.Popup_List.size());
		MainProc.db_1901();                      // and an inspection changes nothing
		assertEquals(75, value("LOY", "T1_CITY_VAR", 1));

		screen.tap(490, 110);                    // city 2: its governor General 4 journeys
		screen.tap(1206, 417);
		screen.tap(1046, 495);
		screen.tap(OK_X, OK_Y);
		report("819010303");
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 4));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE GUBUN = 1903 AND CITY_SN = 2 "
				+ "AND PERIOD_TIME = 1800 AND VIEW_CONTENT = 3 AND STATUS = 1"));
	}

	/** Makes the task of that kind due and lets the main screen read it again (a tap on city 1). */
	private void finish(int gubun) throws Exception {
		new DBHelper().execSQL("UPDATE T1_SCHEDULE SET START_TIME = START_TIME - PERIOD_TIME * 1000 WHERE GUBUN = ?", new Object[] { gubun });
		screen.tap(590, 85);
		Screen.run(500);
	}

	@Test
	public void aHuntIsCollectedWhenDoneAndAnOfficeIsUpgraded() throws Exception {
		screen.tap(1206, 417);                   // Lord, Hunt: a task of 600 s
		screen.tap(1046, 435);
		screen.tap(OK_X, OK_Y);
		report("819010203");
		screen.tap(910, 188);                    // Tasks: the running hunt's tooltip
		screen.tap(767, 254);
		assertTrue(top() instanceof Tooltip02Popup);
		screen.tap(100, 600);
		assertEquals(0, MainData.Popup_List.size());

		finish(1902);
		assertEquals(2, Screen.count("SELECT STATUS AS N FROM T1_SCHEDULE WHERE GUBUN = 1902"));
		screen.tap(767, 254);                    // collected: an event, a treasure or a heritage item
		assertEquals(3, Screen.count("SELECT STATUS AS N FROM T1_SCHEDULE WHERE GUBUN = 1902"));
		assertEquals(0, MainData.Schedule_List3.size());
		int items = Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_ITEM WHERE GENERAL_SN = 1");
		assertEquals(top() instanceof HeritagePopup ? 1 : 0, items);   // TreasurePopup is a HeritagePopup
		assertTrue(top() instanceof EventPopup || top() instanceof HeritagePopup);
		screen.tap(640, 360);

		screen.tap(1010, 188);                   // Build: the office, then a tap on its tooltip
		screen.tap(1110, 296);
		assertTrue(top() instanceof Tooltip03Popup);
		screen.tap(1100, 400);
		assertEquals(0, MainData.Popup_List.size());
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE GUBUN = 3001 AND CITY_SN = 1 "
				+ "AND PERIOD_TIME = 600 AND VIEW_CONTENT = 4 AND STATUS = 1"));
		screen.tap(1110, 296);                   // under way: its running tooltip
		assertTrue(top() instanceof Tooltip02Popup);
		screen.tap(100, 600);

		finish(3001);
		assertEquals(2, Screen.count("SELECT BUILDING_01 AS N FROM T1_CONSTRUCT WHERE CITY_SN = 1"));
		assertEquals(0, MainData.Schedule_List4.size());
		screen.tap(1110, 296);                   // the next level is offered
		assertTrue(top() instanceof Tooltip03Popup);
	}

	@Test
	public void theGoldMineGivesGoldOncePerHour() throws Exception {
		int skills = MainData.Skill_List.size();
		screen.tap(600, 255);
		int gold = value("GOLD", "T1_CITY_VAR", 1);
		assertTrue(gold == 3000 || gold == 3500);
		assertTrue(MainData.Skill_List.size() > skills);          // the amount shown over the mine
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_MINING WHERE START_TIME > 0"));   // an hour from now

		screen.tap(600, 255);                    // not yet: only the time left is shown
		assertEquals(gold, value("GOLD", "T1_CITY_VAR", 1));
	}

	@Test
	public void tasksFollowTheTimerRules() throws Exception {
		MainState main = MainData.MainState_Inst;
		assertTrue(main.Schedule_Add3(602, "a", 600, 0, 1, 5, 0, 3, -300, -300));
		assertFalse(main.Schedule_Add3(602, "b", 600, 0, 1, 6, 0, 3, -300, -300));    // one of each kind
		int[] kinds = { 701, 702, 703, 704, 706, 801, 802 };
		for (int kind : kinds) {
			assertTrue(main.Schedule_Add3(kind, "k", 600, 0, 1, 5, 0, 3, -300, -300));
		}
		assertEquals(8, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE CITY_SN = 1 AND VIEW_CONTENT = 3"));
		assertEquals(7, MainData.Schedule_List3.size());                                 // seven a view and city
		screen.tap(490, 110);
		assertEquals(0, MainData.Schedule_List3.size());
		screen.tap(590, 85);

		finish(701);                                                                        // by the clock
		assertEquals(2, Screen.count("SELECT STATUS AS N FROM T1_SCHEDULE WHERE GUBUN = 701"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_SCHEDULE WHERE STATUS <> 1 AND GUBUN <> 701"));
	}
}
