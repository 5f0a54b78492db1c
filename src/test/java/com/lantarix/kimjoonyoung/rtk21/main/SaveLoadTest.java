/*
 * Drives save, load, quit to title and the ending by tapping through screens that start at the
 * start screen (step 201), then checks the database and MainData. A save copies each running T1_
 * table into F1_ rows tagged with the slot's FLOW_SN, and the slot's T1_FLOW row holds a name that
 * is '-' while the slot is empty. After each test, end resets slot 1 and the pay flag so that no
 * test depends on another. game turns the running game into one string, which lets the state
 * before a save be compared with the state after a load.
 */
package com.lantarix.kimjoonyoung.rtk21.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.popup.Ending01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Message02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.SaveList01Popup;

import org.junit.After;
import org.junit.Test;

/** Save, load and quit to title, from the start screen. */
public class SaveLoadTest extends GameTestBase {
	/**
	 * Each suffix names both a running table (T1_) and its saved copy (F1_); the list is used for
	 * the cleanup and for the row-count check.
	 */
	private static final String[] SLOT_TABLES = { "ALLY", "CITY_BUILDING", "CITY_VAR", "GENERAL_ITEM", "GENERAL_VAR", "RULER", "SCHEDULE", "CONSTRUCT" };

	/** The start screen, without a new game. */
	@Override
	public void start() throws Exception {
		screen = new Screen();
		screen.waitForStep(201);
	}

	@After
	public void end() {
		// aSavedGameComesBackAfterQuittingToTheTitle sets this flag; it is reset here.
		GameControl.IS_PAY_SERVICE_03 = false;
		DBHelper db = new DBHelper();
		// Marks slot 1 as empty and inactive again, and the loop below removes its saved rows.
		db.execSQL("UPDATE T1_FLOW SET NAME = '-', SAVE_DATE = '-', ACTIVE_FLAG = 0 WHERE SN = 1");
		for (String t : SLOT_TABLES) {
			db.execSQL("DELETE FROM F1_" + t + " WHERE FLOW_SN = 1");
		}
	}

	/** The system group's save entry, the first slot chosen, OK. */
	private void saveToFirstSlot() throws Exception {
		// Taps the system group, its save entry, the first slot row and then OK.
		screen.tap(1206, 492);
		screen.tap(1046, 560);
		screen.tap(600, 165);
		screen.tap(510, 537);
	}

	/** The system group's quit entry, confirmed. */
	private void quitToTitle() throws Exception {
		screen.tap(1206, 492);
		// Taps the quit entry, confirms, and then waits until the start screen (step 201) is
		// showing.
		screen.tap(1046, 680);
		screen.tap(705, 495);
		screen.waitForStep(201);
	}

	/** The running game's cities, generals and rulers as one text. */
	private static String game() {
		// Joins cities, generals and rulers with '|'; within each part, GROUP_CONCAT separates the
		// rows with commas, and each row reads as, for example, SN:RULER_SN:GOVERNOR_SN:GOLD:FOOD.
		DBRsBuffer rs = new DBHelper().query("SELECT (SELECT GROUP_CONCAT(SN || ':' || RULER_SN || ':' || GOVERNOR_SN || ':' || GOLD || ':' || FOOD) FROM T1_CITY_VAR)"
				+ " || '|' || (SELECT GROUP_CONCAT(SN || ':' || CITY_SN || ':' || RULER_SN || ':' || JOB || ':' || MEN) FROM T1_GENERAL_VAR)"
				+ " || '|' || (SELECT GROUP_CONCAT(SN || ':' || IS_USER) FROM T1_RULER) AS S");
		rs.next();
		return rs.getString("S");
	}

	@Test
	public void saveIsRefusedWithoutTheSaveServiceAndEmptySlotsCannotBeLoaded() throws Exception {
		screen.tap(640, 430);                    // load: every slot is still empty
		screen.tap(600, 165);
		screen.tap(510, 537);                    // OK with no slot chosen is refused
		// Pressing OK on an empty slot leaves only the slot list open.
		assertEquals(1, MainData.Popup_List.size());
		assertEquals(SaveList01Popup.class, MainData.Popup_List.get(0).getClass());
		screen.tap(720, 537);                    // cancel
		assertEquals(0, MainData.Popup_List.size());
		assertEquals(201, GameControl.Game_Step);

		screen.newGame(0);
		saveToFirstSlot();
		// Without the save service, a message appears over the list; after it is closed, the slot
		// is still unnamed and has no rows.
		assertEquals(Message02Popup.class, MainData.Popup_List.get(1).getClass());
		screen.tap(910, 495);
		assertEquals(1, MainData.Popup_List.size());
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_FLOW WHERE SN = 1 AND NAME = '-'"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM F1_CITY_VAR"));
		screen.tap(720, 537);                    // cancel closes the list
		assertEquals(0, MainData.Popup_List.size());
	}

	@Test
	public void aSavedGameComesBackAfterQuittingToTheTitle() throws Exception {
		screen.newGame(0);
		screen.tap(490, 110);                    // city 2 selected
		// The gold value is one that the second new game will not have, so the snapshot shows
		// whether the load really took place.
		new DBHelper().execSQL("UPDATE T1_CITY_VAR SET GOLD = 4321 WHERE SN = 2");
		GameControl.IS_PAY_SERVICE_03 = true;    // bought, which only a test may set
		saveToFirstSlot();
		screen.tap(705, 495);                    // confirm
		assertEquals(Message02Popup.class, MainData.Popup_List.get(0).getClass());
		screen.tap(910, 495);
		assertEquals(0, MainData.Popup_List.size());
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_FLOW WHERE SN = 1 AND NAME = '-'"));
		for (String t : SLOT_TABLES) {
			// Each saved table must hold as many rows for slot 1 as its running table has.
			assertEquals(t, Screen.count("SELECT COUNT(*) AS N FROM T1_" + t), Screen.count("SELECT COUNT(*) AS N FROM F1_" + t + " WHERE FLOW_SN = 1"));
		}
		String saved = game();
		String date = MainData.Date_Str;

		quitToTitle();
		// Starting as ruler 1 changes the running game, so matching the snapshot afterwards can
		// only come from the load.
		screen.newGame(1);                       // the running game changes
		assertNotEquals(saved, game());
		quitToTitle();

		screen.tap(640, 430);                    // load the first slot
		screen.tap(600, 165);
		screen.tap(510, 537);
		screen.tap(705, 495);
		// Step 301 is reached once the loaded game is running.
		screen.waitForStep(301);
		assertEquals(saved, game());
		assertEquals(1, GameControl.RULER_SN);
		assertEquals(2, MainData.Sel_Region);
		assertEquals(date, MainData.Date_Str);
		assertEquals(0, MainData.Popup_List.size());
	}

	@Test
	public void theEndingClearsTheGameAndReturnsToTheTitle() throws Exception {
		screen.newGame(0);
		MainState main = AppManager.getInstance().getMainState();
		// The ending popup is pushed straight onto the list; Screen.run lets it appear before its
		// button is tapped.
		MainData.Popup_List.add(new Ending01Popup(main, 8881, 240, 125, 800, 430, null, null, "", ""));
		Screen.run(600);
		screen.tap(891, 596);
		screen.waitForStep(201);
		// Ending the game deletes the running game's cities and rulers.
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_CITY_VAR"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER"));
	}
}
