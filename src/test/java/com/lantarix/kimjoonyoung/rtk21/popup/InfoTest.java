/*
 * Drives the Info group by screen taps on a game set up by GameTestBase, then checks which popup
 * is on top, the rows of the open list and the database. Scouting hinges on
 * MainData.City_Viewable, a comma-separated string of city numbers: a scout appends the city, and
 * a city already in it opens its view at once without spending a spy. The string is static, so
 * each test's changes to it are undone afterwards.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import static com.lantarix.kimjoonyoung.rtk21.Screen.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.ListButton03;

import org.junit.After;
import org.junit.Test;

/** The Info group (0009): scouting (0901) and the lists 0902..0906, from a new game as ruler 1. */
public class InfoTest extends GameTestBase {

	@After
	public void end() {
		// Scouting in one test appends city 4; left in place, a later test would open the view at
		// once instead of the spy list.
		MainData.City_Viewable = "0";
	}

	/**
	 * Counts, across every city, the generals marked as having acted; one scout should raise it
	 * from 0 to exactly 1.
	 */
	private static int activeGenerals() {
		return Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE ISACTIVE = 1");
	}

	/** The Info group, its entry n (1..6), then the entry's first list. */
	private void open(int entry) throws Exception {
		screen.tap(962, 267);
		// Entries sit 60 px apart: entry 1 at y 260, entry 6 at y 560.
		screen.tap(1117, 200 + 60 * entry);
	}

	@Test
	public void scoutingSpendsASpyAndTheCityStaysOpenForTheTurn() throws Exception {
		open(1);
		screen.tap(332, 130);                    // city 4, ruler 2's
		screen.tap(600, 165);                    // the spy: General 1, the first row
		screen.tap(510, 537);
		// The cast fails unless confirming the spy put the city's view on top.
		GenList07Popup view = (GenList07Popup) top();
		assertEquals("4.Xiangyang", view.City_Name);
		assertEquals(Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE CITY_SN = 4 AND STATUS = 1"), view.Button_List.size());
		assertEquals(1, Screen.count("SELECT ISACTIVE AS N FROM T1_GENERAL_VAR WHERE SN = 1"));
		assertEquals(1, activeGenerals());
		assertEquals("0,4", MainData.City_Viewable);
		screen.tap(60, 690);                     // outside the view: closed
		assertEquals(0, MainData.Popup_List.size());

		open(1);                                 // the same city again: the view at once, no spy
		screen.tap(332, 130);
		assertTrue(top() instanceof GenList07Popup);
		assertEquals(2, MainData.Popup_List.size()); // over the command, which the view reports to
		assertEquals(1, activeGenerals());
		assertEquals("0,4", MainData.City_Viewable);
		screen.tap(60, 690);
		assertEquals(0, MainData.Popup_List.size());
	}

	@Test
	public void aCityWhoseNumberStartsAnotherOpenCityIsStillScouted() throws Exception {
		// City 41 is open but city 4 is not, so a match on the prefix "4" must not count as city 4
		// being open.
		MainData.City_Viewable = "0,41";
		open(1);
		screen.tap(332, 130);                    // city 4: the spy list, not the view
		assertTrue(top() instanceof GenList01Popup);
	}

	@Test
	public void theLevelColumnSortsByNumberAndADragBackToItsStartLeavesTheRowsInPlace() throws Exception {
		DBHelper db = new DBHelper();
		// Every general of city 1 gets level 9 and General 1 level 10, so text order would put
		// "Lv.10" before "Lv.9" while number order puts it last.
		db.execSQL("UPDATE T1_GENERAL_VAR SET LV = ? WHERE CITY_SN = ?", new Object[] { 9, 1 });
		db.execSQL("UPDATE T1_GENERAL_VAR SET LV = ? WHERE SN = ?", new Object[] { 10, 1 });
		open(2);
		GenList02Popup list = (GenList02Popup) top();
		screen.tap(535, 107);                    // the level header: lowest first
		assertEquals("Lv.10", list.Button_List_Sort.get(list.Button_List_Sort.size() - 1).value07);

		// Drags down 100 px, back to 10 px below the press, and releases; afterwards every row's
		// mY2 must be 0 again.
		screen.touch(MotionEvent.ACTION_DOWN, 600, 250);
		screen.touch(MotionEvent.ACTION_MOVE, 600, 350);
		screen.touch(MotionEvent.ACTION_MOVE, 600, 260);
		screen.touch(MotionEvent.ACTION_UP, 600, 260);
		for (ListButton01 row : list.Button_List) {
			assertEquals(0, row.mY2);
		}
	}

	@Test
	public void theListsOpenTheGeneralsViewAndClose() throws Exception {
		int[] generals = { 4, 6 };               // 0902: city 1's; 0903: all the player's, cities 1 and 2
		for (int entry = 2; entry <= 3; entry++) {
			open(entry);
			assertEquals(generals[entry - 2], ((GenList02Popup) top()).Button_List.size());
			screen.tap(600, 165);
			assertTrue(top() instanceof GenView01Popup);
			// The tap outside closes the general view, then the tap at (720,537) closes the list,
			// leaving no popup.
			screen.tap(60, 690);
			screen.tap(720, 537);
			assertEquals(0, MainData.Popup_List.size());
		}

		open(4);                                 // the other rulers
		assertEquals(2, ((RulerList07Popup) top()).Button_List.size());
		screen.tap(720, 537);
		// Entries 5 and 6 both open a CityList03Popup holding a single row, city 2.
		for (int entry = 5; entry <= 6; entry++) {
			assertEquals(0, MainData.Popup_List.size());
			open(entry);                         // the player's other city, 2, with its figures
			CityList03Popup list = (CityList03Popup) top();
			assertEquals(1, list.Button_List.size());
			ListButton03 row = list.Button_List.get(0);
			assertEquals("2.Xuchang", row.value01);
			// The row holds formatted strings, so the expected figures go through the same
			// N_NumberComma.
			assertEquals(StringLibrary.N_NumberComma(Screen.value("GOLD", "T1_CITY_VAR", 2)), row.value03);
			assertEquals(StringLibrary.N_NumberComma(Screen.value("FOOD", "T1_CITY_VAR", 2)), row.value04);
			assertEquals(StringLibrary.N_NumberComma(Screen.count("SELECT SUM(MEN) AS N FROM T1_GENERAL_VAR WHERE CITY_SN = 2 AND STATUS = 1")), row.value05);
			assertEquals(StringLibrary.N_NumberComma(Screen.value("LOY", "T1_CITY_VAR", 2)), row.value06);
			screen.tap(720, 537);
		}
		assertEquals(0, MainData.Popup_List.size());
	}
}
