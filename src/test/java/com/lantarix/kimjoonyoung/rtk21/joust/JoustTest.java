package com.lantarix.kimjoonyoung.rtk21.joust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.Joust01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Joust02Popup;

import org.junit.After;
import org.junit.Test;

/** The exhibition joust from the start screen and back; the joust's end rules. */
public class JoustTest extends GameTestBase {

	/** The start screen, without a new game. */
	@Override
	public void start() throws Exception {
		screen = new Screen();
		screen.waitForStep(201);
	}

	@After
	public void end() {
		JoustData.ReturnPage = 1;
	}

	/** The first result popup of the joust, once there is one (at most 90 s of play). */
	private static Joust02Popup result() throws InterruptedException {
		long end = System.currentTimeMillis() + 90000;
		while (System.currentTimeMillis() < end) {
			for (Object popup : JoustData.Popup_List.toArray()) {
				if (popup instanceof Joust02Popup) {
					return (Joust02Popup) popup;
				}
			}
			Screen.run(200);
		}
		throw new AssertionError("the joust has not ended");
	}

	@Test
	public void anExhibitionJoustPlaysToItsEndAndComesBack() throws Exception {
		screen.tap(640, 520);                    // the start screen's exhibition joust
		screen.waitForStep(204);
		screen.tap(540, 615);                    // Practice, Yes
		screen.tap(705, 495);
		screen.waitForStep(501);
		// Two riders drawn from the database's generals, with their War.
		assertEquals(1, JoustData.ReturnPage);
		assertEquals(JoustData.Unit01_War, Screen.count("SELECT WAR AS N FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = " + JoustData.Unit01_SN));
		assertEquals(JoustData.Unit02_War, Screen.count("SELECT WAR AS N FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = " + JoustData.Unit02_SN));
		assertTrue(JoustData.Popup_List.get(0) instanceof Joust01Popup);

		JoustData.Fight_Count_Limit = 1;         // one round: no rider can fall, the round limit ends it
		screen.tap(640, 360);                    // the intro card
		assertEquals(1, JoustData.Status);
		assertEquals(LanguageManager.getInstance().get("9000302"), result().mStr);
		assertEquals(1, JoustData.Fight_Count);
		assertEquals(4, JoustData.Unit01_Status);
		assertEquals(4, JoustData.Unit02_Status);

		Screen.run(2000);                        // the popup's delay
		screen.tap(640, 360);
		screen.waitForStep(204);
		screen.tap(740, 615);                    // Exit, Yes
		screen.tap(705, 495);
		screen.waitForStep(201);
	}

	/** A joust without its intro card whose riders start with these statuses (4 = fallen). */
	private static Joust02Popup endWith(int status1, int status2) throws InterruptedException {
		JoustData.init();
		JoustData.check_first = false;
		JoustData.Fight_Winner = 0;
		JoustData.Unit01_Status = status1;
		JoustData.Unit02_Status = status2;
		AppManager.getInstance().getGameView().ChangeGameState(new JoustState());
		return result();
	}

	@Test
	public void aFallenRiderLosesAndTwoFallenRidersDraw() throws Exception {
		assertEquals(LanguageManager.getInstance().get("9000301"), endWith(4, 0).mStr);
		assertEquals(1, JoustData.Fight_Result);
		assertEquals(2, JoustData.Fight_Winner);
		assertTrue(JoustData.isPause());

		endWith(0, 4);
		assertEquals(1, JoustData.Fight_Result);
		assertEquals(1, JoustData.Fight_Winner);

		assertEquals(LanguageManager.getInstance().get("9000303"), endWith(4, 4).mStr);
		assertEquals(2, JoustData.Fight_Result);
		assertEquals(0, JoustData.Fight_Winner);
	}
}
