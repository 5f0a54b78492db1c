/*
 * Checks the shared helpers: string and number formats, random numbers in a range, scaling from
 * device pixels to the fixed screen, sprite clip timing and MoveEffect's callback. Formats runs as
 * plain JUnit, while Sprites needs Robolectric for Bitmap and an Activity. Formats changes
 * GameControl's static device size and restores it in a finally block. Sprites drives the effects
 * with made-up game times, so no real clock is involved.
 */
package com.lantarix.kimjoonyoung.rtk21.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.MoveEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Enclosed lets each nested class choose its own runner, so only Sprites starts Robolectric.
 */
@RunWith(Enclosed.class)
public class UtilsTest {

	/** Text and number rules: plain JUnit. */
	public static class Formats {

		@Test
		public void numbersGetThousandsCommas() {
			// Digits are grouped by three from the right and the sign stays outside the groups:
			// 1234567 gives "1,234,567" and -1500 gives "-1,500".
			assertEquals("0", StringLibrary.N_NumberComma(0));
			assertEquals("999", StringLibrary.N_NumberComma(999));
			assertEquals("1,000", StringLibrary.N_NumberComma(1000));
			assertEquals("1,234,567", StringLibrary.N_NumberComma(1234567));
			assertEquals("-1,500", StringLibrary.N_NumberComma(-1500));

			assertEquals("20,000", StringLibrary.N_NumberComma("20000"));
			assertEquals("-1,234", StringLibrary.N_NumberComma("-1234"));
			assertEquals("0", StringLibrary.N_NumberComma("0"));
			// Text that is not a number stays as it is.
			assertEquals("-", StringLibrary.N_NumberComma("-"));
			// Empty and null text both come back as "".
			assertEquals("", StringLibrary.N_NumberComma(""));
			assertEquals("", StringLibrary.N_NumberComma((String) null));
		}

		@Test
		public void cutAndZeroPad() {
			// cut_string keeps the first n characters: "12.Abcdefghijk" cut to 9 gives
			// "12.Abcdef"; shorter text is unchanged and null gives "".
			assertEquals("12.Abcdef", StringLibrary.cut_string("12.Abcdefghijk", 9));
			assertEquals("Cao", StringLibrary.cut_string("Cao", 8));
			assertEquals("", StringLibrary.cut_string(null, 8));

			// Pads with leading zeros up to the width and never shortens: "123" stays three digits
			// at width 2.
			assertEquals("07", StringLibrary.convert_length_number("7", 2));
			assertEquals("41", StringLibrary.convert_length_number("41", 2));
			assertEquals("123", StringLibrary.convert_length_number("123", 2));

			// The same rule for ints: 123 at width 4 gives "0123", and 12345 keeps all five
			// digits.
			assertEquals("0123", Utils.genFormatNumber(123, 4));
			assertEquals("0000", Utils.genFormatNumber(0, 4));
			assertEquals("12345", Utils.genFormatNumber(12345, 4));

			// Only the shape of the formatted date is checked, not its value.
			assertTrue(Utils.currDate("yyyy/MM/dd HH:mm:ss").matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		}

		@Test
		public void randomNumbersStayInRangeAndPadInMode2() {
			boolean low = false, high = false;
			for (int i = 0; i < 300; i++) {
				String padded = Utils.genRandomNumber(2, 2);
				assertTrue(padded, padded.equals("01") || padded.equals("02"));
				low |= padded.equals("01");
				high |= padded.equals("02");

				// Mode 2 pads to two digits even for a value of one digit; mode 3 gives the plain
				// number, one digit for a maximum of 5.
				String city = Utils.genRandomNumber(41, 2);
				assertEquals(city, 2, city.length());
				int sn = Integer.parseInt(city);
				assertTrue(city, sn >= 1 && sn <= 41);

				String plain = Utils.genRandomNumber(5, 3);
				assertEquals(plain, 1, plain.length());
				int n = Integer.parseInt(plain);
				assertTrue(plain, n >= 1 && n <= 5);
			}
			assertTrue("both ends of 1..2 come up", low && high);
			// With a maximum of 1 the only possible value is 1, so both results are fixed.
			assertEquals("01", Utils.genRandomNumber(1, 2));
			assertEquals("1", Utils.genRandomNumber(1, 3));
		}

		@Test
		public void devicePixelsScaleToTheFixedScreen() {
			int w = GameControl.deviceWidth, h = GameControl.deviceHeight;
			try {
				GameControl.deviceWidth = 2560;
				GameControl.deviceHeight = 1440;
				// The x axis scales by 1280/deviceWidth and the y axis by 720/deviceHeight: 1280
				// on a 2560-wide screen gives 640, and 360 on a 1080-high screen gives 240.
				assertEquals(640f, Utils.toFixedX(1280), 0.001f);
				assertEquals(360f, Utils.toFixedY(720), 0.001f);
				GameControl.deviceWidth = 1920;
				GameControl.deviceHeight = 1080;
				assertEquals(1280f, Utils.toFixedX(1920), 0.001f);
				assertEquals(240f, Utils.toFixedY(360), 0.001f);
			} finally {
				GameControl.deviceWidth = w;
				GameControl.deviceHeight = h;
			}
		}
	}

	/** Sprite timing and callbacks: Robolectric, for Bitmap. */
	@RunWith(RobolectricTestRunner.class)
	public static class Sprites {

		@Test
		public void clipsEndOnceAndReportOnce() {
			List<String> messages = new ArrayList<>();

			// 3 frames at 10 fps: a pass takes 300 ms after the first Update starts the clock.
			SkillEffect once = new SkillEffect(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888));
			// Three 40-pixel frames fit the 120-pixel bitmap. At 10 fps each frame lasts 100 ms,
			// so a pass that starts at 1000 ends at 1300, and at 1250 the clip is still running.
			once.InitSpriteData(40, 40, 10, 3);
			once.isLooped = false;
			once.setReturnState((code, detail) -> messages.add(code + "/" + detail));
			once.setHandler(true);
			// These values come back as "code/detail". The Update at 5000 must not add a second
			// message.
			once.setHandlerData(1020, 7);
			once.Update(1000);
			once.Update(1250);
			assertFalse(once.m_isLooped);
			once.Update(1300);
			assertTrue(once.m_isLooped);
			once.Update(5000);
			assertEquals(List.of("1020/7"), messages);

			SkillEffect looping = new SkillEffect(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888));
			looping.InitSpriteData(40, 40, 10, 3);
			looping.isLooped = true;
			looping.Update(1000);
			looping.Update(5000);
			assertFalse(looping.m_isLooped);
			// Switched off, a looping clip ends at the end of its pass.
			looping.setLoop(false);
			// A pass lasts 300 ms from 1000, so 5300 is the end of the 14th pass, and the
			// switched-off clip stops there.
			looping.Update(5300);
			assertTrue(looping.m_isLooped);

			// Floating text is a strip of 20 cells of the given size.
			Bitmap text = Utils.createTxtImage(100, 100, 50, 50, "$500");
			assertEquals(2000, text.getWidth());
			assertEquals(100, text.getHeight());
		}

		@Test
		public void moveEffectCallsBackOnceWhenItsTripEnds() {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			AppManager.getInstance().setActivity(activity);
			List<String> calls = new ArrayList<>();
			// This parent only records returnMessageMove calls, as "id/select".
			ReturnWindow parent = new ReturnWindow() {
				@Override
				public void returnMessage(int procCode, int result) {
				}

				@Override
				public void returnMessageMove(int id, int select) {
					calls.add(id + "/" + select);
				}
			};

			MoveEffect move = new MoveEffect(null, parent);
			move.InitSpriteData(100, 100, 5, 2);
			move.isLooped = true;
			move.isComeBack = true;
			move.StartDelay = 10;
			move.ViaDelay = 1;
			move.EndDelay = 1;
			move.MoveSpeed = 15;
			move.Icon = "03";
			move.Sound = -1;
			move.StartNode = 1;
			move.TargetNode = 41;
			// ProcCode and Code are the values the callback reports: "889/1".
			move.ProcCode = 889;
			move.Code = 1;
			move.prepareData();

			// Time advances 25 ms per Update. The first loop covers 500 ms with no callback; the
			// second runs up to 50 s and stops at the first call.
			long now = 1000;
			for (int i = 0; i < 20 && calls.isEmpty(); i++, now += 25) {
				move.Update(now);
			}
			assertTrue("not there yet after 0.5 s", calls.isEmpty());
			for (int i = 0; i < 2000 && calls.isEmpty(); i++, now += 25) {
				move.Update(now);
			}
			assertTrue(move.m_isLooped);
			// Ten more Updates after the trip ends must not call back again, so exactly one entry
			// remains.
			for (int i = 0; i < 10; i++, now += 25) {
				move.Update(now);
			}
			assertEquals(List.of("889/1"), calls);
		}
	}
}
