package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.Ending01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;

import org.junit.After;
import org.junit.Test;

/** Move (and the ending) and transport, from a new game as ruler 1 (cities 1 and 2). */
public class MoveTest extends GameTestBase {

	@After
	public void end() {
		new DBHelper().execSQL("UPDATE P1_SECRET_CODE SET ACTIVE_FLAG = 0 WHERE CODE = 2");
	}

	/** The chain after the city: the general rows, OK; gold and food at their maximum. */
	private void generalsAndAllSupplies(int... rows) throws Exception {
		for (int row : rows) {
			screen.tap(600, 165 + 60 * row);
		}
		screen.tap(510, 537);
		screen.tap(770, 246);                    // gold: Max, OK
		screen.tap(541, 548);
		screen.tap(770, 246);                    // food: Max, OK
		screen.tap(541, 548);
	}

	@Test
	public void generalsMoveWithTheirSuppliesAndActOncePerTurn() throws Exception {
		screen.tap(718, 341);                    // Move, to city 2
		screen.tap(490, 110);
		generalsAndAllSupplies(1);               // General 5
		screen.tap(755, 570);
		Screen.run(2000);                        // the march on the map
		assertEquals(0, MainData.Popup_List.size());
		assertEquals(2, value("CITY_SN", "T1_GENERAL_VAR", 5));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
		assertEquals(0, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(4000, value("GOLD", "T1_CITY_VAR", 2));
		assertEquals(80000, value("FOOD", "T1_CITY_VAR", 2));

		screen.tap(490, 110);                    // from city 2, General 5 can't be chosen again
		screen.tap(718, 341);
		screen.tap(393, 115);
		screen.tap(600, 225);
		screen.tap(510, 537);
		assertTrue(MainData.Popup_List.get(MainData.Popup_List.size() - 1) instanceof GenList01Popup);
	}

	@Test
	public void theEscortBringsTheSuppliesAndNoneGoBelowZero() throws Exception {
		screen.tap(718, 416);                    // Transport, to city 2
		screen.tap(490, 110);
		screen.tap(600, 225);                    // General 5
		screen.tap(510, 537);
		for (int i = 0; i < 4; i++) {
			screen.tap(618, 246);                // 9999 is more than the 3000 gold: the fourth 9 is refused
		}
		screen.tap(541, 548);
		screen.tap(770, 246);                    // all the food
		screen.tap(541, 548);
		screen.tap(755, 570);
		Screen.run(3000);                        // there and back
		assertTrue(MainData.Popup_List.get(0) instanceof EventPopup);
		assertEquals(LanguageManager.getInstance().get("80307"), MainData.Event_Message);
		assertEquals(2001, value("GOLD", "T1_CITY_VAR", 1));
		assertEquals(0, value("FOOD", "T1_CITY_VAR", 1));
		assertEquals(1999, value("GOLD", "T1_CITY_VAR", 2));
		assertEquals(80000, value("FOOD", "T1_CITY_VAR", 2));
		assertEquals(1, value("CITY_SN", "T1_GENERAL_VAR", 5));
		assertEquals(1, value("ISACTIVE", "T1_GENERAL_VAR", 5));
	}

	@Test
	public void takingTheLastCityEndsTheGame() throws Exception {
		// Every city but the empty city 3 already belongs to the player.
		new DBHelper().execSQL("UPDATE T1_CITY_VAR SET RULER_SN = 1 WHERE SN <> 3");
		screen.tap(490, 110);
		screen.tap(718, 341);
		screen.tap(393, 115);
		generalsAndAllSupplies(1);               // General 8
		screen.tap(755, 570);
		Screen.run(2000);
		assertEquals(1, value("RULER_SN", "T1_CITY_VAR", 3));
		assertEquals(8, value("GOVERNOR_SN", "T1_CITY_VAR", 3));
		assertTrue(MainData.Popup_List.get(0) instanceof Ending01Popup);
		assertEquals(1, Screen.count("SELECT ACTIVE_FLAG AS N FROM P1_SECRET_CODE WHERE CODE = 2"));

		screen.tap(891, 596);
		screen.waitForStep(201);
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_CITY_VAR"));
		assertEquals(201, GameControl.Game_Step);
	}
}
