/*
 * Checks ScenarioData.newGame, which turns the rows of one S1 scenario into the T1 tables of the
 * running game and records the chosen options in T1_SETTING. Since newGame overwrites those tables
 * and several static GameControl fields, setUp copies each table into a temp BAK_ table and saves
 * the statics, and tearDown restores both. Inputs reach newGame only through
 * ScenarioData.Temp_Input01 and Temp_Input02, which the helper sets first. Most checks are
 * anti-joins: a LEFT JOIN of S1 rows to T1 rows matching on every compared column, counting those
 * left without a partner, so 0 means every scenario row was copied unchanged.
 */
package com.lantarix.kimjoonyoung.rtk21.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ScenarioData.newGame: the running game built from a scenario, a ruler and the options. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	/** What newGame writes; saved before each test and put back after it. */
	private static final String[] TABLES = { "T1_ALLY", "T1_CITY_BUILDING", "T1_CITY_VAR", "T1_GENERAL_ITEM",
			"T1_GENERAL_VAR", "T1_RULER", "T1_SCHEDULE", "T1_CONSTRUCT", "T1_SETTING" };

	private DBHelper db;
	/**
	 * Statics that newGame reads or overwrites, kept to be restored in tearDown.
	 */
	private int scenario, ruler, difficult, scenarioSn, rulerSn, flowSn;
	private boolean autoWar, joust, event, history, autoNext;

	@Before
	public void setUp() {
		AppManager.getInstance().setActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		db = new DBHelper();
		for (String t : TABLES) {
			// Drops any copy left by an earlier run first, so the CREATE does not fail on an
			// existing table.
			db.execSQL("DROP TABLE IF EXISTS temp.BAK_" + t);
			db.execSQL("CREATE TEMP TABLE BAK_" + t + " AS SELECT * FROM " + t);
		}
		scenario = ScenarioData.Temp_Input01;
		ruler = ScenarioData.Temp_Input02;
		difficult = GameControl.DIFFICULT;
		autoWar = GameControl.BATTLE_VIEW_MODE;
		joust = GameControl.IS_JOUST;
		event = GameControl.IS_EVENT;
		history = GameControl.HISTORY_MODE;
		autoNext = GameControl.AUTO_NEXT_MODE;
		scenarioSn = GameControl.SCENARIO_SN;
		rulerSn = GameControl.RULER_SN;
		flowSn = GameControl.FLOW_SN;
	}

	@After
	public void tearDown() {
		for (String t : TABLES) {
			// Each table is emptied and refilled from its copy; SELECT * lines up because the copy
			// was made from that same table.
			db.execSQL("DELETE FROM " + t);
			db.execSQL("INSERT INTO " + t + " SELECT * FROM temp.BAK_" + t);
			db.execSQL("DROP TABLE temp.BAK_" + t);
		}
		// The S1 rows of scenario 9 are inserted by aSecondNewGameStartsClean and are not among
		// the backed-up tables, so they are deleted by key.
		for (String t : new String[] { "S1_RULER", "S1_CITY_VAR", "S1_GENERAL_VAR" }) {
			db.execSQL("DELETE FROM " + t + " WHERE SCENARIO_SN = 9");
		}
		db.execSQL("DELETE FROM S1_SCENARIO WHERE SN = 9");
		ScenarioData.Temp_Input01 = scenario;
		ScenarioData.Temp_Input02 = ruler;
		GameControl.DIFFICULT = difficult;
		GameControl.BATTLE_VIEW_MODE = autoWar;
		GameControl.IS_JOUST = joust;
		GameControl.IS_EVENT = event;
		GameControl.HISTORY_MODE = history;
		GameControl.AUTO_NEXT_MODE = autoNext;
		GameControl.SCENARIO_SN = scenarioSn;
		GameControl.RULER_SN = rulerSn;
		GameControl.FLOW_SN = flowSn;
	}

	private static void newGame(int scenarioSn, int rulerSn) {
		// Sets the scenario and ruler inputs before the call, since newGame takes no arguments.
		ScenarioData.Temp_Input01 = scenarioSn;
		ScenarioData.Temp_Input02 = rulerSn;
		ScenarioData.newGame();
	}

	@Test
	public void theScenarioBecomesTheRunningGameWithTheChosenRulerAsTheUser() {
		newGame(1, 2);

		assertEquals(Screen.count("SELECT COUNT(*) AS N FROM S1_RULER WHERE SCENARIO_SN = 1"), Screen.count("SELECT COUNT(*) AS N FROM T1_RULER"));
		// Ruler 2 is the one user ruler, and no ruler starts with a non-zero STATUS.
		assertEquals(2, Screen.count("SELECT SN AS N FROM T1_RULER WHERE IS_USER = 1"));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER WHERE IS_USER = 1"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER WHERE STATUS <> 0"));
		// A scenario ruler counts only if no T1 row matches it on number, general, colour and
		// English name.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM S1_RULER S LEFT JOIN T1_RULER T ON T.SN = S.SN"
				+ " AND T.GENERAL_SN = S.GENERAL_SN AND T.COLOR = S.COLOR AND T.NAME_EN = S.NAME_EN"
				+ " WHERE S.SCENARIO_SN = 1 AND T.SN IS NULL"));

		// Every city of the scenario, as the scenario holds it, and one building row each.
		assertEquals(41, Screen.count("SELECT COUNT(*) AS N FROM T1_CITY_VAR"));
		// Same anti-join for cities, over owner, governor, gold, food, population and trust.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM S1_CITY_VAR S LEFT JOIN T1_CITY_VAR T ON T.SN = S.SN"
				+ " AND T.RULER_SN = S.RULER_SN AND T.GOVERNOR_SN = S.GOVERNOR_SN AND T.GOLD = S.GOLD AND T.FOOD = S.FOOD"
				+ " AND T.POPULATION = S.POPULATION AND T.RULER_TRUST = S.RULER_TRUST"
				+ " WHERE S.SCENARIO_SN = 1 AND T.SN IS NULL"));
		assertEquals(41, Screen.count("SELECT COUNT(*) AS N FROM T1_CONSTRUCT"));
		// With the count of 41 above, this means each city has its own T1_CONSTRUCT row.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_CITY_VAR C WHERE C.SN NOT IN (SELECT CITY_SN FROM T1_CONSTRUCT)"));

		// Every general of the scenario as placed there; every other general unplaced.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM S1_GENERAL_VAR S LEFT JOIN T1_GENERAL_VAR T ON T.SN = S.SN"
				+ " AND T.CITY_SN = S.CITY_SN AND T.RULER_SN = S.RULER_SN AND T.STATUS = S.STATUS AND T.JOB = S.JOB"
				+ " AND T.MEN = S.MEN AND T.LV = S.LV AND T.RULER_LOYALTY = S.RULER_LOYALTY"
				+ " WHERE S.SCENARIO_SN = 1 AND T.SN IS NULL"));
		// All 352 generals keep a row whether the scenario places them or not, and every
		// T1_GENERAL has one.
		assertEquals(352, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL N WHERE N.SN NOT IN (SELECT SN FROM T1_GENERAL_VAR)"));
		// Generals outside scenario 1 must be unplaced: STATUS, CITY_SN and RULER_SN all 0.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE SN NOT IN"
				+ " (SELECT SN FROM S1_GENERAL_VAR WHERE SCENARIO_SN = 1) AND (STATUS <> 0 OR CITY_SN <> 0 OR RULER_SN <> 0)"));
		// The views the game reads see the new game.
		assertEquals(1, Screen.count("SELECT RULER_IS_USER AS N FROM V1_CITY_02 WHERE SN = 4"));
		assertEquals(0, Screen.count("SELECT RULER_IS_USER AS N FROM V1_CITY_02 WHERE SN = 1"));
	}

	@Test
	public void theSettingHoldsTheOptionsAndStartsInTheRulersOwnCity() {
		// FLOW_SN 4 and AUTO_NEXT_MODE true go in to show that newGame sets them back: FLOW_SN is
		// 0 afterwards and AUTO_NEXT_MODE false.
		GameControl.DIFFICULT = 3;
		GameControl.BATTLE_VIEW_MODE = true;
		GameControl.IS_JOUST = false;
		GameControl.IS_EVENT = true;
		GameControl.HISTORY_MODE = true;
		GameControl.AUTO_NEXT_MODE = true;
		GameControl.FLOW_SN = 4;
		newGame(1, 3);

		DBRsBuffer rs = db.query("SELECT * FROM T1_SETTING WHERE SN = 1");
		rs.next();
		assertEquals(1, rs.getInt("SCENARIO_SN"));
		assertEquals(3, rs.getInt("RULER_SN"));
		assertEquals(0, rs.getInt("FLOW_SN"));
		assertEquals(3, rs.getInt("DIFFICULT"));
		// BATTLE_VIEW_MODE true is stored as AUTO_WAR 1, and IS_JOUST false as JOUST 0.
		assertEquals(1, rs.getInt("AUTO_WAR"));
		assertEquals(0, rs.getInt("JOUST"));
		assertEquals(1, rs.getInt("EVENT"));
		// AUTO_SIM is 0 although AUTO_NEXT_MODE was true before the call.
		assertEquals(0, rs.getInt("AUTO_SIM"));
		assertEquals(1, rs.getInt("HISTORY"));
		assertEquals(190, rs.getInt("SAVE_YEAR"));
		assertEquals(1, rs.getInt("SAVE_MONTH"));
		assertEquals(1, rs.getInt("SAVE_TURN"));
		assertEquals(1, rs.getInt("TURN"));
		assertEquals(5, rs.getInt("SAVE_CITY_SN"));   // ruler 3's general 3 is in city 5
		assertEquals(3, rs.getInt("SAVE_RULER_SN"));

		assertEquals(1, GameControl.SCENARIO_SN);
		assertEquals(3, GameControl.RULER_SN);
		assertEquals(0, GameControl.FLOW_SN);
		assertFalse(GameControl.AUTO_NEXT_MODE);
		// Reading the setting back gives the same options (as a load does).
		GameControl.getDB_T1_SETTING();
		assertEquals(3, GameControl.DIFFICULT);
		assertEquals(true, GameControl.BATTLE_VIEW_MODE);
		assertFalse(GameControl.IS_JOUST);
		assertEquals(true, GameControl.HISTORY_MODE);
	}

	@Test
	public void aSecondNewGameStartsClean() {
		newGame(1, 1);
		// The first game runs a while: an ally, a task, an item, a building, a city and a general
		// change.
		db.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, STATUS) VALUES (1, 2, 1)");
		// Each of these rows or changes is something the second newGame must clear or overwrite.
		db.execSQL("INSERT INTO T1_SCHEDULE(GUBUN, NAME) VALUES (701, 'x')");
		db.execSQL("INSERT INTO T1_GENERAL_ITEM(GENERAL_SN, ITEM_SN) VALUES (1, 2)");
		db.execSQL("INSERT INTO T1_CITY_BUILDING(CITY_SN, BUILDING_SN) VALUES (1, 3001)");
		db.execSQL("UPDATE T1_CONSTRUCT SET BUILDING_01 = 5 WHERE CITY_SN = 1");
		// City 3 is not in scenario 9, so this row must disappear; General 15 must end unplaced.
		db.execSQL("UPDATE T1_CITY_VAR SET GOLD = 1, RULER_SN = 1 WHERE SN = 3");
		db.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN = 3, RULER_SN = 1, STATUS = 1 WHERE SN = 15");

		// Another scenario, smaller than the first: two rulers, two cities, two generals.
		db.execSQL("INSERT INTO S1_SCENARIO(SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, START_YEAR, START_MONTH)"
				+ " VALUES (9, 's9', 's9', 's9', 's9', 's9', 200, 3)");
		db.execSQL("INSERT INTO S1_RULER(SCENARIO_SN, SN, NAME, NAME_EN, NAME_CN, NAME_TW, NAME_JP, GENERAL_SN, COLOR)"
				+ " VALUES (9, 1, 'a', 'a', 'a', 'a', 'a', 20, 4), (9, 2, 'b', 'b', 'b', 'b', 'b', 21, 5)");
		// Gold 111 and 222 make the copied cities recognisable; city 2 is checked for 222
		// afterwards.
		db.execSQL("INSERT INTO S1_CITY_VAR(SCENARIO_SN, SN, RULER_SN, GOVERNOR_SN, GOLD) VALUES (9, 1, 1, 20, 111), (9, 2, 2, 21, 222)");
		db.execSQL("INSERT INTO S1_GENERAL_VAR(SCENARIO_SN, SN, CITY_SN, RULER_SN, STATUS, JOB)"
				+ " VALUES (9, 20, 1, 1, 1, 9), (9, 21, 2, 2, 1, 9)");
		// Ruler 2 of scenario 9 becomes the user; its general 21 sits in city 2, which becomes the
		// saved city.
		newGame(9, 2);

		for (String t : new String[] { "T1_ALLY", "T1_SCHEDULE", "T1_GENERAL_ITEM", "T1_CITY_BUILDING" }) {
			// The table name is the assertion message, so a failure says which table kept rows.
			assertEquals(t, 0, Screen.count("SELECT COUNT(*) AS N FROM " + t));
		}
		assertEquals(2, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER"));
		assertEquals(2, Screen.count("SELECT SN AS N FROM T1_RULER WHERE IS_USER = 1"));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER WHERE IS_USER = 1"));
		assertEquals(2, Screen.count("SELECT COUNT(*) AS N FROM T1_CITY_VAR"));
		assertEquals(222, Screen.count("SELECT GOLD AS N FROM T1_CITY_VAR WHERE SN = 2"));
		assertEquals(2, Screen.count("SELECT COUNT(*) AS N FROM T1_CONSTRUCT"));
		// BUILDING_01 was 5 in the first game and is 1 again in the new construct row.
		assertEquals(1, Screen.count("SELECT BUILDING_01 AS N FROM T1_CONSTRUCT WHERE CITY_SN = 1"));
		// The general count stays 352 though scenario 9 places only two of them.
		assertEquals(352, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR"));
		assertEquals(2, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE STATUS <> 0 OR CITY_SN <> 0 OR RULER_SN <> 0"));
		assertEquals(2, Screen.count("SELECT CITY_SN AS N FROM T1_GENERAL_VAR WHERE SN = 21"));

		DBRsBuffer rs = db.query("SELECT * FROM T1_SETTING WHERE SN = 1");
		rs.next();
		assertEquals(9, rs.getInt("SCENARIO_SN"));
		assertEquals(2, rs.getInt("RULER_SN"));
		assertEquals(200, rs.getInt("SAVE_YEAR"));
		assertEquals(3, rs.getInt("SAVE_MONTH"));
		assertEquals(2, rs.getInt("SAVE_CITY_SN"));
		assertEquals(2, rs.getInt("SAVE_RULER_SN"));
	}
}
