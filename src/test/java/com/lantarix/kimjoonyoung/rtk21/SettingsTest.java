/*
 * Drives the start screen's settings popup through Screen. It turns music off and checks both the
 * GameControl flag and the stored BGM column. It then picks Korean from the language list and
 * confirms. The game must restart at the intro (101), come back to the start screen (201), read
 * text and item names from the Korean tables, and keep the music switch. The finally block closes
 * the screen, writes BGM and LANG back and reloads the settings, because the database and static
 * flags outlive the test in this process.
 */
package com.lantarix.kimjoonyoung.rtk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.popup.TabPopup;
import com.lantarix.kimjoonyoung.rtk21.start.StartData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The settings, opened from the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	@Test
	public void switchesAreStoredAndLanguageChangeRestartsInThatLanguage() throws Exception {
		Screen screen = new Screen();
		screen.waitForStep(201);
		// The text of key 1001 is taken before the switch, so the later check can show that the
		// restart loaded other texts.
		String english = LanguageManager.getInstance().get("1001");
		DBHelper db = new DBHelper();
		try {
			assertTrue(GameControl.BACKGROUND_MUSIC);
			screen.tap(640, 610);                 // the start screen's settings entry
			assertTrue(StartData.Popup_List.get(0) instanceof TabPopup);

			screen.tap(115, 190);                 // music off
			assertFalse(GameControl.BACKGROUND_MUSIC);
			assertEquals(0, setting("BGM"));

			screen.tap(350, 338);                 // the language list
			screen.tap(350, 393);                 // 한국어: asks first
			// Two popups: the settings TabPopup, with the language confirmation on top of it.
			assertEquals(2, StartData.Popup_List.size());
			screen.tap(705, 495);                 // yes: the intro again, in Korean
			assertEquals(101, GameControl.Game_Step);
			assertEquals(0, StartData.Popup_List.size());
			screen.waitForStep(201);
			assertEquals(1, setting("LANG"));
			assertEquals("ko", LanguageManager.getInstance().Lang);
			assertNotEquals(english, LanguageManager.getInstance().get("1001"));
			assertEquals("01", GameControl.LANGUAGE_DB);
			// The table name is built from LANGUAGE_DB, so with "01" the query reads V1_ITEM_01.
			DBRsBuffer rs = db.query("SELECT NAME FROM V1_ITEM_" + GameControl.LANGUAGE_DB + " WHERE SN = 1001");
			assertTrue(rs.next());
			assertEquals("유물1", rs.getString("NAME"));
			// The switch still holds after the restart, which read the settings again.
			assertFalse(GameControl.BACKGROUND_MUSIC);

			screen.tap(640, 610);
			screen.tap(510, 350);                 // close
			assertEquals(0, StartData.Popup_List.size());
		} finally {
			screen.close();
			db.execSQL("UPDATE P1_SETTING SET BGM = 1, LANG = 2 WHERE SN = 1");
			// Called after the update so that GameControl's static settings are read again from
			// the restored row before later tests run.
			GameControl.getDB_P1_SETTING();
		}
	}

	/**
	 * Reads one column of P1_SETTING row 1; the result of next() is not checked, so the row must
	 * exist.
	 */
	private static int setting(String column) {
		DBRsBuffer rs = new DBHelper().query("SELECT " + column + " FROM P1_SETTING WHERE SN = 1");
		rs.next();
		return rs.getInt(column);
	}
}
