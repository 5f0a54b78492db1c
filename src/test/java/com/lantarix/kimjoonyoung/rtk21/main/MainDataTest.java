/*
 * Checks MainData's shared static game state against a real database under Robolectric. init must
 * load the date, turn, selected city and mining start time from T1_SETTING and T1_MINING, and
 * reset the lists, inputs and flags that an earlier screen left. setTimeLine must format the date
 * in the current language. Map marks and effects must change pixels only inside a city's area.
 * Because MainData and MainMap are static, each test restores the rows, language or lists it
 * changes. render and assertOnlyInside compare whole frames pixel by pixel.
 */
package com.lantarix.kimjoonyoung.rtk21.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainDataTest {

	// Cities whose map areas do not overlap: 1 in the north-east, 35 in the south-west, 15 in the
	// north-west.
	private static final int CITY_A = 1, CITY_B = 35, CITY_C = 15;

	/**
	 * Reads the setting and mining rows before a test changes them, and writes them back in the
	 * finally block.
	 */
	private final DBHelper db = new DBHelper();

	@Before
	public void setUp() {
		// Each test registers a freshly built activity with AppManager and then initialises
		// ResourceManager.
		AppManager.getInstance().setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		ResourceManager.init();
	}

	@Test
	public void initReadsTheRunningGameAndDropsWhatTheLastScreenLeft() {
		// The row is read before it is changed, so that it can be restored exactly as it was.
		DBRsBuffer rs = db.query("SELECT SAVE_YEAR, SAVE_MONTH, TURN, SAVE_CITY_SN FROM T1_SETTING WHERE SN = 1");
		assertTrue(rs.next());
		// Builds a ready-made SET clause such as "SAVE_YEAR = 190, SAVE_MONTH = 1, ..." that the
		// finally block pastes back into an UPDATE.
		String settingBefore = "SAVE_YEAR = " + rs.getInt("SAVE_YEAR") + ", SAVE_MONTH = " + rs.getInt("SAVE_MONTH")
				+ ", TURN = " + rs.getInt("TURN") + ", SAVE_CITY_SN = " + rs.getInt("SAVE_CITY_SN");
		rs = db.query("SELECT START_TIME FROM T1_MINING WHERE SN = 1");
		assertTrue(rs.next());
		long mineBefore = rs.getLong("START_TIME");
		try {
			// Each column gets its own value so that every assertion below traces back to one
			// column; SAVE_CITY_SN 9 must land in both Sel_Region and Curr_Region.
			db.execSQL("UPDATE T1_SETTING SET SAVE_YEAR = 195, SAVE_MONTH = 7, TURN = 12, SAVE_CITY_SN = 9 WHERE SN = 1");
			// The value is larger than any int, so the assertion below also checks that the start
			// time is kept as a full long.
			db.execSQL("UPDATE T1_MINING SET START_TIME = 1700000000123 WHERE SN = 1");

			// What a command, a battle or the AI turn may leave behind.
			MainData.Popup_List.add(new CommonPopup() {
				public void Init() {}
				public void Draw(Canvas canvas) {}
				public void Update(long gameTime) {}
				public boolean onTouchEvent(MotionEvent event) { return false; }
			});
			MainData.Skill_List.add(new SkillEffect(null));
			MainMap.Map_List.add(new SkillEffect(null));
			MainData.General_List_Input01.add(3);
			MainData.General_List_Hash01.put(3, 500);
			MainData.City_Input01 = 5;
			MainData.Ruler_Input01 = 2;
			MainData.General_Input01 = 3;
			MainData.Number_Input01 = 100;
			MainData.Command_01 = 4;
			MainData.City_Disable = "0,5";
			MainData.City_Disable_U = "0,6";
			MainData.City_Viewable = ",7";
			MainData.ViewContent = 3;
			MainData.mShowMessage = "Attack a neighboring enemy city.";
			MainData.pause = true;

			MainData.init();

			assertEquals(195, MainData.Year);
			assertEquals(7, MainData.Month);
			assertEquals(12, MainData.Turn_Number);
			assertEquals(9, MainData.Sel_Region);
			assertEquals(9, MainData.Curr_Region);
			assertEquals(1700000000123L, MainData.gold_MapMining_start_time);

			// Sizes are never negative, so a total of 0 means every one of these lists and maps
			// was emptied.
			assertEquals(0, MainData.Popup_List.size() + MainData.Skill_List.size() + MainMap.Map_List.size()
					+ MainData.General_List_Input01.size() + MainData.General_List_Hash01.size());
			// Every one of these inputs was set to a positive value above; the test expects all of
			// them back at 0.
			assertEquals(0, MainData.City_Input01 + MainData.Ruler_Input01 + MainData.General_Input01
					+ MainData.Number_Input01 + MainData.Command_01);
			// The disable strings go from "0,5" and "0,6" back to "0", and City_Viewable goes from
			// ",7" to "0".
			assertEquals("0", MainData.City_Disable);
			assertEquals("0", MainData.City_Disable_U);
			assertEquals("0", MainData.City_Viewable);
			assertEquals(1, MainData.ViewContent);
			assertEquals(MainData.mShowMessageOrigin, MainData.mShowMessage);
			assertFalse(MainData.pause);
		} finally {
			// The restore runs even when an assertion fails, so later tests read the original
			// setting and mining rows.
			db.execSQL("UPDATE T1_SETTING SET " + settingBefore + " WHERE SN = 1");
			db.execSQL("UPDATE T1_MINING SET START_TIME = " + mineBefore + " WHERE SN = 1");
		}
	}

	@Test
	public void setTimeLineWritesTheDateInTheCurrentLanguage() {
		// The language in use is restored in the finally block, so later tests see text in their
		// own language.
		String language = LanguageManager.getInstance().Lang;
		try {
			LanguageManager.getInstance().reload("ko");
			// setTimeLine takes the year, month, turn and city; the second call below shows 30
			// going to Turn_Number and 9 to Sel_Region.
			MainControl.setTimeLine(190, 1, 1, 3);
			assertEquals("190년 1월", MainData.Date_Str);

			LanguageManager.getInstance().reload("en");
			MainControl.setTimeLine(195, 12, 30, 9);
			assertEquals("Year 195, Month 12", MainData.Date_Str);
			assertEquals(195, MainData.Year);
			assertEquals(12, MainData.Month);
			assertEquals(30, MainData.Turn_Number);
			assertEquals(9, MainData.Sel_Region);
		} finally {
			LanguageManager.getInstance().reload(language);
		}
	}

	@Test
	public void marksLieOverTheirCitiesAndAreClearedByKind() {
		// A new map with an empty Map_List gives a baseline frame that has no marks or effects.
		MainData.map01 = new MainMap();
		MainMap.Map_List.clear();
		int[] plain = render();

		MainControl.SelectRegion(CITY_A);
		assertEquals(CITY_A, MainData.Sel_Region);
		int[] selected = render();
		// Compared with the plain frame, only CITY_A's rectangle may differ.
		assertOnlyInside(CITY_A, plain, selected);

		// Target and acting-AI marks go when the command ends; the selection stays.
		MainData.map01.SelectMap3(CITY_B);
		// The target mark adds a change inside CITY_B only, on top of the selected frame.
		assertOnlyInside(CITY_B, selected, render());
		MainData.map01.SelectMap2(CITY_C);
		MainData.map01.SelectMapN(CITY_C);
		// unSelectMap removes the target, acting and press marks set since the selection, and
		// leaves CITY_A's selection, so the frame matches selected exactly.
		MainData.map01.unSelectMap();
		assertTrue(Arrays.equals(selected, render()));

		// The press mark goes when the finger leaves.
		MainData.map01.SelectMapN(CITY_B);
		// unSelectMapN removes only the press mark.
		MainData.map01.unSelectMapN();
		assertTrue(Arrays.equals(selected, render()));

		// Selecting another city moves the mark; a rebuilt map keeps it.
		MainControl.SelectRegion(CITY_B);
		MainData.map01.Refresh();
		// This is compared with plain, so CITY_A's old mark must also be gone after Refresh.
		assertOnlyInside(CITY_B, plain, render());

		// unActiveMap also removes the selection, which brings back the plain frame.
		MainData.map01.unActiveMap();
		assertTrue(Arrays.equals(plain, render()));

		// Map_List is drawn over the marks; an effect that has played through is dropped.
		MainControl.SelectRegion(CITY_A);
		Bitmap dot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		dot.eraseColor(Color.MAGENTA);
		SkillEffect once = new SkillEffect(dot);
		once.InitSpriteData(4, 4, 10, 1);
		// An offset of 20 puts the 4x4 dot fully inside CITY_A, covering pixels +20 to +23 on each
		// axis.
		once.SetPosition(MainUtils.getMapCityX(CITY_A) + 20, MainUtils.getMapCityY(CITY_A) + 20);
		SkillEffect looping = new SkillEffect(dot);
		looping.InitSpriteData(4, 4, 10, 1);
		looping.isLooped = true;
		MainMap.Map_List.add(once);
		MainMap.Map_List.add(looping);
		// Pixel (x, y) is at index y*640+x; magenta at +21,+21 shows the effect drawn on top of
		// the selection mark.
		assertEquals(Color.MAGENTA, render()[(MainUtils.getMapCityY(CITY_A) + 21) * 640 + MainUtils.getMapCityX(CITY_A) + 21]);
		MainData.map01.Update(1000L);
		MainData.map01.Update(1500L);
		// After the two updates the effect that plays once has been removed, while the looping one
		// stays in the list.
		assertEquals(1, MainMap.Map_List.size());
		assertSame(looping, MainMap.Map_List.get(0));
		// The static list is cleared so that other tests start without these effects.
		MainMap.Map_List.clear();
	}

	/** The left 640x720 of the screen, where the map is drawn. */
	private static int[] render() {
		Bitmap bitmap = Bitmap.createBitmap(640, 720, Bitmap.Config.ARGB_8888);
		MainData.map01.Draw(new Canvas(bitmap));
		int[] pixels = new int[640 * 720];
		// A stride of 640 stores the pixels row by row, which is the y*640+x layout that the
		// callers index.
		bitmap.getPixels(pixels, 0, 640, 0, 0, 640, 720);
		return pixels;
	}

	/** after differs from before inside the city's area and nowhere else. */
	private static void assertOnlyInside(int city, int[] before, int[] after) {
		// The city's area is the half-open rectangle from x0 to x1 and from y0 to y1.
		int x0 = MainUtils.getMapCityX(city), y0 = MainUtils.getMapCityY(city);
		int x1 = x0 + MainUtils.getMapCityWidth(city), y1 = y0 + MainUtils.getMapCityHeight(city);
		int changedInside = 0;
		for (int y = 0; y < 720; y++) {
			for (int x = 0; x < 640; x++) {
				boolean inside = x >= x0 && x < x1 && y >= y0 && y < y1;
				boolean changed = before[y * 640 + x] != after[y * 640 + x];
				if (inside && changed) {
					changedInside++;
				} else if (changed) {
					// The two values already differ here, so this assertion always fails; its
					// message names the first pixel that changed outside the city.
					assertEquals("pixel " + x + "," + y + " outside city " + city, before[y * 640 + x], after[y * 640 + x]);
				}
			}
		}
		// At least one pixel inside the area must have changed, otherwise the mark was not drawn.
		assertNotEquals("city " + city + " is marked", 0, changedInside);
	}
}
