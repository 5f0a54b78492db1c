package com.lantarix.kimjoonyoung.rtk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start, from GameActivity through the intro to the start screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

	@Test
	public void startShowsIntroReadsSettingsAndReachesStartScreen() throws Exception {
		// Settings as an earlier run stored them.
		AppManager.getInstance().setActivity(Robolectric.buildActivity(Activity.class).get());
		DBHelper db = new DBHelper();
		db.execSQL("UPDATE P1_SETTING SET BGM = 0, SOUND = 1, VIBRATION = 0, QUALTY = 0, POINT = 70 WHERE SN = 1");
		db.execSQL("INSERT INTO P1_BUY(KEY) VALUES (3)");
		db.execSQL("UPDATE T1_SETTING SET AUTO_SIM = 1 WHERE SN = 1");

		Screen screen = new Screen();
		assertEquals(101, GameControl.Game_Step);
		assertFalse(GameControl.BACKGROUND_MUSIC);
		assertTrue(GameControl.SOUND_EFFECT);
		assertFalse(GameControl.VIBRATOR_EFFECT);
		assertFalse(GameControl.QUALTY);
		assertEquals(70, GameControl.IS_PAY_SERVICE_01_POINT);
		assertTrue(GameControl.IS_PAY_SERVICE_03);
		assertFalse(GameControl.IS_PAY_SERVICE_02);
		assertTrue(GameControl.AUTO_NEXT_MODE);

		// The intro: its dark lower band lies under the gauge and its texts; the gauge fills from
		// the left, so its right end changes last.
		Screen.run(300);
		Bitmap intro = screen.shot();
		int introBand = intro.getPixel(40, 700);
		int gaugeEmpty = intro.getPixel(800, 584);
		boolean gaugeFilled = false;
		long end = System.currentTimeMillis() + 60000;
		while (GameControl.Game_Step != 201 && System.currentTimeMillis() < end) {
			Screen.run(100);
			int gauge = screen.shot().getPixel(800, 584);
			gaugeFilled |= GameControl.Game_Step == 101 && gauge != gaugeEmpty;
		}
		assertTrue(gaugeFilled);
		assertEquals(201, GameControl.Game_Step);
		Screen.run(200);
		assertNotEquals(introBand, screen.shot().getPixel(40, 700));
		screen.close();
		// The database outlives the test in this process: put the stored settings back.
		db.execSQL("UPDATE P1_SETTING SET BGM = 1, SOUND = 1, VIBRATION = 1, QUALTY = 1, POINT = 0 WHERE SN = 1");
		db.execSQL("DELETE FROM P1_BUY");
		db.execSQL("UPDATE T1_SETTING SET AUTO_SIM = 0 WHERE SN = 1");
	}
}
