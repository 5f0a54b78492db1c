package com.lantarix.kimjoonyoung.rtk21.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.popup.TabPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.TooltipPopup;
import com.lantarix.kimjoonyoung.rtk21.scenario.ScenarioData;

import org.junit.Test;

/** The new game and the main screen, from the start screen. */
public class MainScreenTest extends GameTestBase {

	/** The start screen, without a new game. */
	@Override
	public void start() throws Exception {
		screen = new Screen();
		screen.waitForStep(201);
	}

	@Test
	public void newGameFromTheStartScreen() throws Exception {
		screen.tap(640, 340);
		screen.tap(600, 165);
		screen.tap(510, 537);
		screen.tap(720, 537);                    // cancel at the ruler list: back to the start screen
		assertEquals(201, GameControl.Game_Step);
		assertEquals(0, ScenarioData.Popup_List.size());

		screen.newGame(1);
		assertEquals(2, GameControl.RULER_SN);
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER WHERE IS_USER = 1 AND SN = 2"));
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_RULER WHERE IS_USER = 1"));
		// The main screen opens on the ruler's own city, with its name and the date.
		assertEquals(4, MainData.Sel_Region);
		assertTrue(MainData.City_Name.length() > 0);
		assertTrue(MainData.Date_Str.contains("190"));
		assertEquals(2, MainData.Ruler);
	}

	@Test
	public void mainScreenSelectsOwnCitiesAndSwitchesViews() throws Exception {
		screen.newGame(0);
		MainState main = AppManager.getInstance().getMainState();
		assertEquals(1, MainData.Sel_Region);

		screen.tap(490, 110);                    // city 2, the player's
		assertEquals(2, MainData.Sel_Region);
		screen.tap(330, 135);                    // city 4, another ruler's: not selected
		assertEquals(2, MainData.Sel_Region);

		screen.tap(810, 188);                    // the tabs
		assertEquals(2, MainData.ViewContent);
		screen.tap(1010, 188);
		assertEquals(4, MainData.ViewContent);
		screen.drag(1100, 630, 850, 630);        // a swipe to the left steps forward
		assertEquals(1, MainData.ViewContent);
		screen.drag(850, 630, 1100, 630);        // and to the right back
		assertEquals(4, MainData.ViewContent);

		screen.tap(810, 188);                    // a stat's tooltip, closed by a tap
		screen.tap(782, 267);
		assertTrue(MainData.Popup_List.get(0) instanceof TooltipPopup);
		screen.tap(782, 267);
		assertEquals(0, MainData.Popup_List.size());

		screen.tap(710, 188);                    // a command group opens its sub-commands
		assertFalse(main.mButton0501.isSelected(995, 260));
		screen.tap(840, 266);
		assertTrue(main.mButton0501.isSelected(995, 260));
		screen.tap(700, 500);                    // empty space closes it
		assertFalse(main.mButton0501.isSelected(995, 260));

		screen.tap(35, 350);                     // the map tab opens the settings
		assertTrue(MainData.Popup_List.get(0) instanceof TabPopup);
	}
}
