package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0101;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd0103;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.popup.BuyPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Checkpoint01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.ConfigPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList04Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.HowToPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Invasion01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.SecretPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.TreasureList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.TreasureView02Popup;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;

/** The system group (config, debug screens, items), the shop, help and secret codes. */
public class SystemMenuTest extends GameTestBase {
	// The system group and its entries 2001..2008, 60 px apart; the number pad's OK.
	private static final int SYSTEM_X = 1206, SYSTEM_Y = 492, ENTRY_X = 1046, ENTRY_Y = 260, PAD_OK_X = 541, PAD_OK_Y = 548;
	// The number pad's keys 0..9 (the pad at 400, 110).
	private static final int[][] KEYS = { { 479, 467 }, { 462, 393 }, { 542, 393 }, { 622, 393 }, { 462, 320 },
			{ 542, 320 }, { 622, 320 }, { 462, 246 }, { 542, 246 }, { 622, 246 } };

	@After
	public void end() {
		GameControl.IS_SUPERVISOR = false;
		Cmd01.RULER_01_SN = Cmd01.CITY_01_SN = Cmd01.RULER_02_SN = Cmd01.CITY_02_SN = -1;
		BillingClient.testStore = null;
		new DBHelper().execSQL("DELETE FROM P1_BUY");
		new DBHelper().execSQL("DELETE FROM T1_GENERAL_ITEM WHERE ITEM_SN = 1");
		GameControl.getDB_P1_BUY();
	}

	/** Waits up to 20 s for the popup on top (a prompt answers after its reply has shown). */
	private static void waitFor(Class<?> popup) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!(popup == null ? MainData.Popup_List.isEmpty() : popup.isInstance(top())) && System.currentTimeMillis() < end) {
			Screen.run(100);
		}
		Screen.run(500);
		assertTrue(popup == null ? MainData.Popup_List.isEmpty() : popup.isInstance(top()));
	}

	/** Entry 2000 + n of the system group. */
	private void entry(int n) throws Exception {
		screen.tap(SYSTEM_X, SYSTEM_Y);
		screen.tap(ENTRY_X, ENTRY_Y + 60 * (n - 1));
	}

	/** Types the number on the open number pad and confirms. */
	private void type(int number) throws Exception {
		assertTrue(top() instanceof NumberPopup);
		for (char c : ("" + number).toCharArray()) {
			int[] key = KEYS[c - '0'];
			screen.tap(key[0], key[1]);
		}
		screen.tap(PAD_OK_X, PAD_OK_Y);
	}

	/** Eleven taps on the portrait, then the number. */
	private void portraitCode(int number) throws Exception {
		for (int i = 0; i < 11; i++) {
			screen.tap(1169, 110);
		}
		type(number);
	}

	@Test
	public void theConfigScreenAndSupervisorModeOpenOnlyWithTheirCodes() throws Exception {
		entry(1);
		type(31204);                             // a wrong code: nothing opens
		assertTrue(MainData.Popup_List.isEmpty());
		entry(1);
		type(31205);                             // the code MainState names
		assertTrue(top() instanceof ConfigPopup);
		screen.tap(1150, 660);                   // close
		assertTrue(MainData.Popup_List.isEmpty());

		int pin = Screen.count("SELECT PASS AS N FROM P1_SECRET_CODE WHERE SN = 1 AND CODE = 1");
		portraitCode(pin + 1);
		assertFalse(GameControl.IS_SUPERVISOR);
		assertTrue(MainData.Popup_List.isEmpty());
		portraitCode(pin);
		assertTrue(GameControl.IS_SUPERVISOR);
		entry(1);                                // a supervisor gets the config screen at once
		assertTrue(top() instanceof ConfigPopup);
		screen.tap(1150, 660);
		portraitCode(pin);
		assertFalse(GameControl.IS_SUPERVISOR);
	}

	@Test
	public void theSupervisorsDebugScreensOpenTheInvasionAndTheCheckpoint() throws Exception {
		GameControl.IS_SUPERVISOR = true;
		Cmd01.RULER_01_SN = -1;                  // before any AI turn there is nothing to show
		entry(3);
		waitFor(null);
		entry(4);
		waitFor(null);
		// They show the last AI turn's parties: ruler 2 from city 4 on the player's city 1.
		Cmd01.RULER_01_SN = 2;
		Cmd01.CITY_01_SN = 4;
		Cmd01.RULER_02_SN = 1;
		Cmd01.CITY_02_SN = 1;
		entry(3);
		assertTrue(top() instanceof Invasion01Popup);
		assertTrue(MainData.Popup_List.get(0) instanceof Cmd0101);
		screen.tap(760, 595);                    // fight
		waitFor(GenList04Popup.class);
		screen.tap(720, 537);                    // give up the defence, confirmed: back to the map
		screen.tap(705, 495);
		assertTrue(MainData.Popup_List.isEmpty());

		entry(4);
		assertTrue(top() instanceof Checkpoint01Popup);
		assertTrue(MainData.Popup_List.get(0) instanceof Cmd0103);
		screen.tap(1140, 595);                   // turn the party back
		waitFor(null);
	}

	@Test
	public void anItemChosenFromTheListGoesToTheRulerAndIsShown() throws Exception {
		entry(7);                                // disabled without supervisor mode
		assertTrue(MainData.Popup_List.isEmpty());
		GameControl.IS_SUPERVISOR = true;
		entry(7);
		assertTrue(top() instanceof TreasureList01Popup);
		assertEquals(Screen.count("SELECT COUNT(*) AS N FROM T1_ITEM"), ((TreasureList01Popup) top()).Button_List.size());
		screen.tap(600, 165);                    // the first item,
		screen.tap(510, 537);                    // OK
		assertTrue(top() instanceof TreasureView02Popup);
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_ITEM WHERE ITEM_SN = 1 AND GENERAL_SN = 1"));
		screen.tap(100, 650);                    // a tap beside the view closes it
		assertTrue(MainData.Popup_List.isEmpty());
	}

	@Test
	public void theItemListSortsByType() throws Exception {
		GameControl.IS_SUPERVISOR = true;
		entry(7);
		TreasureList01Popup list = (TreasureList01Popup) top();
		screen.tap(1008, 108);                   // the Type header: relics before gear
		assertEquals("Relic", list.Button_List_Sort.get(0).value06);
	}

	@Test
	public void aPurchaseGrantsItsServiceOnlyWhenTheStoreIsPaid() throws Exception {
		screen.tap(585, 667);
		assertTrue(top() instanceof BuyPopup);
		screen.tap(742, 225);                    // the save service: the stand-in answers unpaid
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM P1_BUY"));
		assertFalse(GameControl.IS_PAY_SERVICE_03);

		BillingClient.testStore = sku -> true;   // a paid store, which only a test plays
		screen.tap(742, 225);
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM P1_BUY WHERE KEY = 3 AND SKU = 'service_03'"));
		assertTrue(GameControl.IS_PAY_SERVICE_03);
		screen.tap(742, 225);                    // bought once: the card is disabled
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM P1_BUY"));
		screen.tap(1240, 35);
		assertTrue(MainData.Popup_List.isEmpty());
	}

	@Test
	public void helpPagesAndSecretCodesOpenFromTheMap() throws Exception {
		screen.tap(272, 35);
		assertTrue(top() instanceof HowToPopup);
		Field page = HowToPopup.class.getDeclaredField("mPage");
		page.setAccessible(true);
		assertEquals(6, page.getInt(top()));
		screen.tap(190, 215);                    // topic 2
		assertEquals(2, page.getInt(top()));
		screen.tap(1150, 660);
		assertTrue(MainData.Popup_List.isEmpty());

		screen.tap(480, 667);
		assertTrue(top() instanceof SecretPopup);
		screen.tap(60, 700);                     // outside the box
		assertTrue(MainData.Popup_List.isEmpty());
		screen.tap(480, 667);
		screen.tap(1065, 60);                    // its close button, inside the box
		assertTrue(MainData.Popup_List.isEmpty());
	}
}
