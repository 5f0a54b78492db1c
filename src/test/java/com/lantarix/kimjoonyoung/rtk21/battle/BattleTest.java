package com.lantarix.kimjoonyoung.rtk21.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0401;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.joust.JoustData;
import com.lantarix.kimjoonyoung.rtk21.main.MainControl;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.BattleMapPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Captive01Popup;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * War, battle, the battle-map view and the duel, from a new game as ruler 1 (city 1);
 * ruler 2 holds the neighbour city 4.
 */
public class BattleTest extends GameTestBase {

	@Override
	public void close() {
		super.close();
		new DBHelper().execSQL("DELETE FROM T1_CITY_ADJACENCY WHERE SN = 9001");
		MainData.Popup_List.clear();              // captives left undecided
		Cmd0401.General_List_Input01.clear();
		JoustData.ReturnPage = 1;
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 90000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Screen.run(100);
		}
		assertTrue("State " + BattleData.State + " active " + BattleData.Active_Num + " deployed " + BattleData.Deploy_Cnt + " auto " + BattleControl.is_Auto_ing + " action " + BattleControl.is_Action_ing + " view " + BattleData.ViewContent, done.getAsBoolean());
	}

	/** The cell's centre on the screen, 4 px lower as the battle reads taps 4 px higher. */
	private void tapCell(int x, int y) throws Exception {
		screen.tap(BattleMapManager.getPixelX(x, y) + 38, BattleMapManager.getPixelY(y) + 22);
	}

	/** Fast auto play until the attacker wins, then the result's answer: back on the map. */
	private void playToTheEnd() throws Exception {
		screen.tap(1043, 48);
		waitFor(() -> BattleData.State == 9);
		assertEquals(2, BattleData.Victory);
		Screen.run(1000);
		screen.tap(910, 492);
		screen.waitForStep(301);
	}

	/** Moves the enemy onto a free cell next to the unit. */
	private static void nextTo(BattleUnit unit, BattleUnit enemy) {
		for (int y = unit.Cell_Y - 1; y <= unit.Cell_Y + 1; y++) {
			for (int x = unit.Cell_X - 1; x <= unit.Cell_X + 1; x++) {
				if (BattleMapManager.isNear(unit.Cell_X, unit.Cell_Y, x, y) && BattleMapManager.getMapStatus(x, y) == 0 && BattleControl.moveCost(x, y) > 0) {
					BattleControl.moveUnit(enemy, x, y);
				}
			}
		}
	}

	@Test
	public void hexNeighbours() {
		// An odd row touches x and x+1 above and below, an even row x-1 and x.
		assertTrue(BattleMapManager.isNear(3, 5, 4, 5));
		assertTrue(BattleMapManager.isNear(3, 5, 4, 4));
		assertTrue(BattleMapManager.isNear(3, 5, 3, 6));
		assertFalse(BattleMapManager.isNear(3, 5, 2, 6));
		assertTrue(BattleMapManager.isNear(3, 6, 2, 5));
		assertFalse(BattleMapManager.isNear(3, 6, 4, 7));
		assertFalse(BattleMapManager.isNear(3, 5, 3, 7));
		assertFalse(BattleMapManager.isNear(3, 5, 3, 5));
	}

	/** The war on city 4 with all four generals, deployed on the left: the captain's turn. */
	private void toTheBattle() throws Exception {
		new DBHelper().execSQL("UPDATE T1_GENERAL_VAR SET MEN = 300 WHERE CITY_SN = 4");
		// A road from city 1 to city 4 for this test, which the map doesn't have.
		new DBHelper().execSQL("INSERT INTO T1_CITY_ADJACENCY(SN, CITY_SN_01, CITY_SN_02) VALUES (9001, 1, 4)");
		screen.tap(718, 492);                     // 0004 war
		screen.tap(330, 135);                     // city 4
		for (int y = 166; y <= 346; y += 60) screen.tap(400, y);   // the four generals
		screen.tap(510, 537);
		screen.tap(770, 246);                     // all the gold
		screen.tap(541, 548);
		screen.tap(770, 246);                     // and all the food
		screen.tap(541, 548);
		screen.tap(760, 208);
		screen.tap(755, 570);                     // confirmed: the army marches
		screen.waitForStep(401);
		assertEquals(4, BattleData.Defense_Region);
		assertEquals(1, BattleData.Offense_Region);
		assertEquals(5, BattleData.Defense_General_Cnt_01);
		assertEquals(4, BattleData.Offense_General_Cnt_01);
		assertEquals(3000, BattleData.Offense_Gold);
		assertEquals(60000, BattleData.Offense_Food);

		Screen.run(1000);
		screen.tap(910, 492);                     // the opening message; the AI deploys the defense
		waitFor(() -> BattleData.State == 2);
		tapCell(9, 8);                            // the defender's cells are refused
		assertEquals(5, BattleData.Deploy_Cnt);
		tapCell(1, 5);
		tapCell(1, 7);
		tapCell(1, 9);
		tapCell(1, 11);
		assertEquals(9, BattleData.Deploy_Cnt);
		waitFor(() -> BattleData.State == 3 && BattleData.Active_Num == 5 && !BattleControl.getActiveLock());
	}

	/** By hand: Move one step towards the enemy, then Attack, Normal, on the given one brought next to it. */
	private void moveAndAttack(BattleUnit unit, BattleUnit enemy) throws Exception {
		int active = BattleData.Active_Num;
		screen.tap(965, 511);                     // Move
		int[] step = BattleControl.stepTowardsEnemy(unit);
		tapCell(step[0], step[1]);
		assertEquals(step[0], unit.Cell_X);
		assertEquals(step[1], unit.Cell_Y);
		nextTo(unit, enemy);
		int men = enemy.Amount;
		screen.tap(1085, 511);                    // Attack, Normal
		screen.tap(1202, 420);
		tapCell(enemy.Cell_X, enemy.Cell_Y);
		waitFor(() -> enemy.Amount < men && BattleData.Active_Num != active && !BattleControl.getActiveLock());
	}

	@Test
	public void warWonTakesTheCityAndItsCaptives() throws Exception {
		toTheBattle();
		BattleUnit captain = BattleData.Unit_List.get(5);
		screen.tap(1205, 587);                    // Retreat, then Cancel: the panel is back
		screen.tap(910, 495);
		screen.tap(965, 511);                     // Move
		tapCell(4, 5);                            // out of reach: refused
		assertEquals(1, captain.Cell_X);
		moveAndAttack(captain, BattleData.Unit_List.get(1));
		assertEquals(6, BattleData.Active_Num);   // the next general's orders are all given again
		moveAndAttack(BattleData.Unit_List.get(6), BattleData.Unit_List.get(2));

		playToTheEnd();
		Screen.run(1000);

		assertEquals(1, Screen.count("SELECT RULER_SN AS N FROM T1_CITY_VAR WHERE SN = 4"));
		assertEquals(1, Screen.count("SELECT GOVERNOR_SN AS N FROM T1_CITY_VAR WHERE SN = 4"));
		assertEquals(4, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE CITY_SN = 4 AND RULER_SN = 1 AND ISACTIVE = 1"));
		assertEquals(0, Screen.count("SELECT GOLD AS N FROM T1_CITY_VAR WHERE SN = 1"));
		assertEquals(4, MainData.Sel_Region);      // city 1 was left empty: the map opens on city 4
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE CITY_SN = 4 AND RULER_SN = 2"));
		assertTrue(Cmd0401.General_List_Input01.contains(2));   // the beaten captain among the captives

		screen.tap(910, 492);                     // the result; then the first captive
		waitFor(() -> MainData.Popup_List.size() > 0 && MainData.Popup_List.get(MainData.Popup_List.size() - 1) instanceof Captive01Popup);
		int captive = Cmd0401.General_List_Input01.get(0);
		Screen.run(1000);
		screen.tap(440, 635);                     // executed
		waitFor(() -> Screen.count("SELECT STATUS AS N FROM T1_GENERAL_VAR WHERE SN = " + captive) == 3);
	}

	@Test
	public void duelLostByTheCaptainLosesTheBattle() throws Exception {
		toTheBattle();
		BattleUnit captain = BattleData.Unit_List.get(5);
		BattleUnit enemy = BattleData.Unit_List.get(1);
		assertEquals(0, enemy.Captain_Flag);
		nextTo(captain, enemy);
		captain.War = 1;                          // a weak captain's challenge is always possible,
		enemy.War = 300;                          // and he falls in the joust
		screen.tap(1085, 511);                    // Attack, Duel
		screen.tap(1202, 660);
		tapCell(enemy.Cell_X, enemy.Cell_Y);
		waitFor(() -> BattleData.Popup_List.size() == 1);
		assertEquals(enemy.Sn, JoustData.Unit02_SN);
		assertEquals(5, JoustData.Offense_Array_SN);
		assertEquals(2, JoustData.ReturnPage);
		Screen.run(1000);

		// The answer's rolls (20, 30, then 100: accepted at 50 or less) from a seed that accepts.
		long seed = 0;
		while (true) {
			Random dice = new Random(seed);
			dice.nextInt(20);
			dice.nextInt(30);
			if (dice.nextInt(100) < 50) break;
			seed++;
		}
		Field random = Utils.class.getDeclaredField("s_random");
		random.setAccessible(true);
		((Random) random.get(null)).setSeed(seed);
		screen.tap(910, 492);                     // the challenge; the enemy accepts
		screen.tap(640, 360);
		screen.waitForStep(501);
		JoustData.Fight_Count_Limit = 9;
		screen.tap(640, 360);                     // the joust's intro card
		waitFor(() -> JoustData.Status == 2);
		assertEquals(2, JoustData.Fight_Winner);
		Screen.run(2000);
		screen.tap(640, 360);                     // the result: back in the battle
		screen.waitForStep(401);
		assertEquals(9, BattleData.Deploy_Cnt);
		screen.tap(640, 360);                     // the winner's word
		waitFor(() -> BattleData.State == 9);
		assertEquals(2, captain.Status);
		assertEquals("3", BattleData.V_Offense_General_Cnt);
		assertEquals(0, BattleMapManager.getMapStatus(captain.Cell_X, captain.Cell_Y));
		assertEquals(1, BattleData.Victory);
		Screen.run(1000);
		screen.tap(910, 492);
		screen.waitForStep(301);
	}

	@Test
	public void defenceLostGivesUpTheCity() throws Exception {
		// The AI turn's invasion (Cmd01, Cmd0101) as it hands over: city 4 attacks city 1, which
		// the player defends with general 7; the AI turn then resumes after the last AI city.
		Cmd01.CITY_01_SN = 4;
		Cmd01.SAVE_CITY_01_SN = 5;
		MainData.City_Input01 = 1;
		MainData.Number_Input01 = 100;
		MainData.Number_Input02 = 20000;
		MainData.General_List_Input01.clear();
		MainData.General_List_Input01.add(7);
		try {
			MainControl.warCnU();
			assertEquals(401, GameControl.Game_Step);
			assertEquals(1, BattleData.Defense_General_Cnt_01);
			assertEquals(5, BattleData.Offense_General_Cnt_01);
			Screen.run(1000);
			screen.tap(910, 492);
			waitFor(() -> BattleData.State == 1);
			tapCell(1, 5);                        // the attacker's cells are refused
			assertEquals(0, BattleData.Deploy_Cnt);
			tapCell(9, 10);
			assertEquals(1, BattleData.Deploy_Cnt);
			waitFor(() -> BattleData.State == 3);
			playToTheEnd();
		} finally {
			Cmd01.SAVE_CITY_01_SN = -1;
			MainData.General_List_Input01.clear();
		}
		assertEquals(2, Screen.count("SELECT RULER_SN AS N FROM T1_CITY_VAR WHERE SN = 1"));
		assertEquals(2, Screen.count("SELECT CITY_SN AS N FROM T1_GENERAL_VAR WHERE SN = 7"));
		assertEquals(1, Screen.count("SELECT RULER_SN AS N FROM T1_GENERAL_VAR WHERE SN = 7"));
	}

	@Test
	public void battleMapOfTheSelectedCity() throws Exception {
		screen.tap(1084, 492);                    // 0016
		assertTrue(MainData.Popup_List.get(0) instanceof BattleMapPopup);
		assertEquals(6, BattleMapManager.getMapLayout(9, 10));   // city 1's castle
		screen.tap(640, 360);
		assertEquals(0, MainData.Popup_List.size());
		assertEquals(301, GameControl.Game_Step);
	}
}
