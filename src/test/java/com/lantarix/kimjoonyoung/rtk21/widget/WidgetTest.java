/*
 * Checks the widget buttons by touch and by drawing, plus the timer of a mining entry. Hit tests
 * call isSelected directly. Draw tests render a widget through drawn() and read back one pixel to
 * see which image was drawn. Each state test changes a widget's flags with its setters and then
 * checks the result, so the order of setter calls within a test matters.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Buttons are placed at (10,20) with size 30x40 on a 60x80 canvas. Images are plain 30x40 fills:
 * red standard, green selected, blue disabled (yellow, cyan, magenta for a second set), so the
 * colour at (15,25) tells which image was drawn. Labels are empty or have no paint, so no text
 * covers that pixel (other tests may have set up the shared menu paints at full size).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

	/**
	 * The button covers x from 10 to 40 and y from 20 to 60; only points strictly between those
	 * bounds count as hits.
	 */
	private static final int X = 10, Y = 20, W = 30, H = 40;

	/**
	 * eraseColor sets every pixel, so a button image drawn at (10,20) colours the whole button
	 * rectangle, including the probe pixel.
	 */
	private static Bitmap fill(int color) {
		Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	/**
	 * These bitmaps are shared by all tests and never drawn onto, so reusing them cannot carry
	 * colour from one test to the next.
	 */
	private static final Bitmap STD = fill(Color.RED), SEL = fill(Color.GREEN), DIS = fill(Color.BLUE);

	/** Colour at (15,25) after drawing onto a transparent canvas; 0 means nothing was drawn. */
	private interface Painter { void draw(Canvas canvas); }

	/**
	 * A freshly created ARGB_8888 bitmap starts fully transparent, so an untouched probe pixel
	 * reads 0. The probe (15,25) lies 5 pixels inside the button's top-left corner.
	 */
	private static int drawn(Painter widget) {
		Bitmap target = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		widget.draw(new Canvas(target));
		return target.getPixel(15, 25);
	}

	/**
	 * Lets method references from unrelated widget classes sit in one array and be checked by the
	 * same loop.
	 */
	private interface HitTest { boolean isSelected(int x, int y); }

	/**
	 * Taking the disabled image as a parameter lets the header case pass null while the other
	 * tests reuse the same setup.
	 */
	private static CommonButton commonButton(Bitmap dis) {
		return new CommonButton(1, X, Y, W, H, W / 2, H / 2, null, null, null, "OK", 0, 0, STD, SEL, dis);
	}

	private static CommandButton01 commandButton() {
		return new CommandButton01(1, X, Y, W, H, "", STD, SEL, DIS);
	}

	@Test
	public void everyButtonHitsOnlyStrictlyInsideItsRectangle() {
		HitTest[] widgets = {
			commonButton(DIS)::isSelected,
			new CommonButton02(1, X, Y, W, H, 0, 0, null, null, null, "1", "2", 0, 0, STD, SEL, DIS, 2)::isSelected,
			new CommonButton03(1, X, Y, W, H, 0, 0, null, null, null, "", -5, -5, STD, SEL, DIS)::isSelected,
			new CommonButton04(1, X, Y, W, H, 0, 0, null, null, null, "", 0, 0, STD, SEL, DIS)::isSelected,
			new CommonToggleButton(1, X, Y, W, H, 0, 0, STD, SEL, DIS, STD, SEL, DIS)::isSelected,
			new MenuButton(1, X, Y, W, H, null, null, null)::isSelected,
			new MenuButton01(1, X, Y, W, H, "", STD, SEL, DIS)::isSelected,
			commandButton()::isSelected,
			new CommandButton02(1, X, Y, W, H, "", STD, SEL, DIS)::isSelected,
			new CommandButton03(1, X, Y, W, H, "", STD, SEL, DIS)::isSelected,
			new CommandButton04(1, X, Y, W, H, "", STD, SEL, DIS)::isSelected,
		};
		// The array index is the assertion message, so a failure names the widget by its position
		// in the list.
		for (int i = 0; i < widgets.length; i++) {
			HitTest w = widgets[i];
			String which = "widget " + i;
			// (11,21) is the first point inside the top-left corner.
			assertTrue(which, w.isSelected(X + 1, Y + 1));
			// (39,59) is the last point inside the bottom-right corner.
			assertTrue(which, w.isSelected(X + W - 1, Y + H - 1));
			// The edges themselves are outside.
			assertFalse(which, w.isSelected(X, Y + 10));
			// x = 40 is the right edge itself.
			assertFalse(which, w.isSelected(X + W, Y + 10));
			assertFalse(which, w.isSelected(X + 10, Y));
			assertFalse(which, w.isSelected(X + 10, Y + H));
			// These two points lie fully outside: one left of the rectangle and one below it at y
			// = 61.
			assertFalse(which, w.isSelected(X - 1, Y + 10));
			assertFalse(which, w.isSelected(X + 10, Y + H + 1));
		}
	}

	@Test
	public void disabledAndHiddenButtonsTakeNoTouch() {
		CommonButton common = commonButton(DIS);
		CommonButton02 card = new CommonButton02(1, X, Y, W, H, 0, 0, null, null, null, "1", "2", 0, 0, STD, SEL, DIS, 2);
		CommonButton04 tab = new CommonButton04(1, X, Y, W, H, 0, 0, null, null, null, "", 0, 0, STD, SEL, DIS);
		CommonToggleButton toggle = new CommonToggleButton(1, X, Y, W, H, 0, 0, STD, SEL, DIS, STD, SEL, DIS);
		MenuButton01 menu = new MenuButton01(1, X, Y, W, H, "", STD, SEL, DIS);
		common.setIsDisable(true);
		card.setIsDisable(true);
		tab.setIsDisable(true);
		toggle.setIsDisable(true);
		menu.setIsDisable(true);
		assertFalse(common.isSelected(X + 5, Y + 5));
		assertFalse(card.isSelected(X + 5, Y + 5));
		assertFalse(tab.isSelected(X + 5, Y + 5));
		assertFalse(toggle.isSelected(X + 5, Y + 5));
		assertFalse(menu.isSelected(X + 5, Y + 5));
		// Re-enabling the same button makes it hittable again, which shows the disable flag alone
		// was blocking the touch.
		common.setIsDisable(false);
		assertTrue(common.isSelected(X + 5, Y + 5));

		CommandButton01 b1 = commandButton();
		CommandButton02 b2 = new CommandButton02(1, X, Y, W, H, "", STD, SEL, DIS);
		CommandButton03 b3 = new CommandButton03(1, X, Y, W, H, "", STD, SEL, DIS);
		CommandButton04 b4 = new CommandButton04(1, X, Y, W, H, "", STD, SEL, DIS);
		// Clearing a command button makes it ignore touches, even though it was never disabled.
		b1.setIsClear();
		b2.setIsClear();
		b3.setIsClear();
		b4.setIsClear();
		assertFalse(b1.isSelected(X + 5, Y + 5));
		assertFalse(b2.isSelected(X + 5, Y + 5));
		assertFalse(b3.isSelected(X + 5, Y + 5));
		assertFalse(b4.isSelected(X + 5, Y + 5));
		// Focus brings a cleared button back to taking touches, so disabling it afterwards tests
		// the disable flag on its own.
		b1.setIsFocus();
		assertTrue(b1.isSelected(X + 5, Y + 5));
		b1.setIsDisable(true);
		assertFalse(b1.isSelected(X + 5, Y + 5));
		// Each button is re-initialised first, so its disable flag is the only thing stopping the
		// touch.
		b2.setIsInit();
		b2.setIsDisable(true);
		assertFalse(b2.isSelected(X + 5, Y + 5));
		b3.setIsInit();
		b3.setIsDisable(true);
		assertFalse(b3.isSelected(X + 5, Y + 5));
		b4.setIsInit();
		b4.setIsDisable(true);
		assertFalse(b4.isSelected(X + 5, Y + 5));
	}

	@Test
	public void commonButtonDrawsDisabledOverPressedOverStandardAndSkipsNull() {
		CommonButton b = commonButton(DIS);
		assertEquals(Color.RED, drawn(b::draw));
		b.setIsSelect(true);
		assertEquals(Color.GREEN, drawn(b::draw));
		b.setIsDisable(true);
		assertEquals(Color.BLUE, drawn(b::draw));

		// A list header: no disabled image and no paints, so a disabled one draws nothing.
		CommonButton header = commonButton(null);
		header.setIsDisable(true);
		// With no image to draw, the probe pixel keeps the transparent value 0.
		assertEquals(0, drawn(header::draw));
	}

	@Test
	public void commandButtonClearInitAndFocus() {
		CommandButton01 b = commandButton();
		b.setIsClear();
		assertEquals(0, drawn(b::draw));
		b.setIsInit();
		assertEquals(Color.RED, drawn(b::draw));
		b.setIsFocus();
		assertEquals(Color.GREEN, drawn(b::draw));
		// Init drops the focus again, and disabled wins over focus.
		b.setIsInit();
		assertEquals(Color.RED, drawn(b::draw));
		b.setIsFocus();
		b.setIsDisable(true);
		assertEquals(Color.BLUE, drawn(b::draw));
		// Clear hides a focused, disabled button too.
		b.setIsClear();
		assertEquals(0, drawn(b::draw));

		b.setIsInit();
		b.setIsDisable(false);
		// The replacement standard image shows at once, without another init call.
		b.changeImage(true, fill(Color.YELLOW), fill(Color.CYAN), fill(Color.MAGENTA));
		assertEquals(Color.YELLOW, drawn(b::draw));
	}

	@Test
	public void toggleFlipsBetweenItsTwoImageSets() {
		CommonToggleButton t = new CommonToggleButton(1, X, Y, W, H, 0, 0, STD, SEL, DIS,
				fill(Color.YELLOW), fill(Color.CYAN), fill(Color.MAGENTA));
		// A new toggle starts on its first image set.
		assertFalse(t.mIsSwitch);
		assertEquals(Color.RED, drawn(t::draw));
		t.setToggle();
		assertTrue(t.mIsSwitch);
		assertEquals(Color.YELLOW, drawn(t::draw));
		t.setIsSelect(true);
		assertEquals(Color.CYAN, drawn(t::draw));
		t.setIsDisable(true);
		assertEquals(Color.MAGENTA, drawn(t::draw));
		// Toggling back while still disabled and selected picks the first set's disabled image, so
		// the disabled state wins in either set.
		t.setToggle();
		assertFalse(t.mIsSwitch);
		assertEquals(Color.BLUE, drawn(t::draw));
	}

	@Test
	public void mapMiningCompletesWhenItsPeriodHasPassed() {
		long start = 1_000_000L;
		// Completion at start + 3,600,000 shows the 3600 period is in seconds while update times
		// are in milliseconds.
		MapMining mine = new MapMining(1, X, Y, W, H, 1, "Name", start, 3600L, 0, 1, 1);
		// After 1,000 ms, 3,599 s remain, which is 59 minutes and 59 seconds.
		mine.update(start + 1_000L);
		assertFalse(mine.isComplete);
		// 3599 s left: the two largest units, minutes and seconds.
		assertEquals("59 59", mine.tmp_time_str.replaceAll("\\D+", " ").trim());
		// One millisecond before the period ends, the mine is still not complete.
		mine.update(start + 3_599_999L);
		assertFalse(mine.isComplete);
		// The exact end of the period already counts as complete.
		mine.update(start + 3_600_000L);
		assertTrue(mine.isComplete);
	}
}
