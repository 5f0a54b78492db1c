/*
 * Checks that LanguageManager serves texts from the asset file N_Language/en.txt, falling back to
 * English for an unknown language code, and that VibratorManager vibrates only while
 * GameControl.VIBRATOR_EFFECT is on.
 */
package com.lantarix.kimjoonyoung.rtk21.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

	@Test
	public void textsComeFromTheLanguageFile() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppManager.getInstance().setActivity(activity);
		LanguageManager lm = LanguageManager.getInstance();

		assertEquals("Loading...", lm.get("1001"));
		// An unknown key returns null rather than the key or an empty string.
		assertNull(lm.get("999999"));

		// An unknown code "xx" falls back to "en".
		lm.reload("xx");
		assertEquals("en", lm.Lang);
		assertEquals("Loading...", lm.get("1001"));

		// Every line of en.txt that is not a comment is one key=text.
		int texts = 0;
		// The asset is counted independently, so this also catches lines that are skipped or
		// counted twice.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				activity.getAssets().open("N_Language/en.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith("#") && line.contains("=")) {
					texts++;
				}
			}
		}
		assertTrue(texts >= 2);
		assertEquals(texts, lm.getCount());
	}

	@Test
	public void vibrationHonoursItsSwitch() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VibratorManager.getInstance().Init(activity);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE);

		GameControl.VIBRATOR_EFFECT = false;
		VibratorManager.getInstance().vibrate(100L);
		// With the switch off, the call leaves the shadow vibrator idle.
		assertFalse(shadowOf(vibrator).isVibrating());

		GameControl.VIBRATOR_EFFECT = true;
		VibratorManager.getInstance().vibrate(100L);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(100L, shadowOf(vibrator).getMilliseconds());
	}
}
