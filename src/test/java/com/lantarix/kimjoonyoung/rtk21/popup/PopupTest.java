/*
 * Exercises single popups in isolation under Robolectric: each is built with a recorder that
 * appends "code:result" to answers, drawn a set number of frames onto an offscreen 1280x720
 * canvas, and fed synthetic MotionEvents directly rather than through a game loop. The frame count
 * matters, since a box ignores taps until it has been drawn enough frames. The tooltip test also
 * uses the static MainData.Popup_List, which setUp clears.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers give a 1280x720 landscape screen at mdpi, matching the device size set in setUp
 * and the coordinates the tests tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupTest {

	// The usual message box 240,125,800,430: OK at (615,455) and Cancel at (820,455), 180x80.
	private static final int OK_X = 705, CANCEL_X = 910, BUTTON_Y = 495;

	private final List<String> answers = new ArrayList<>();
	private final ReturnWindow recorder = (code, result) -> answers.add(code + ":" + result);
	/**
	 * Drawn into but never inspected; it only lets Draw run its frames.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

	@Before
	public void setUp() {
		AppManager.getInstance().setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		GameControl.deviceWidth = 1280;
		GameControl.deviceHeight = 720;
		ResourceManager.init();
		// Popup_List is static, so anything left by another test would change the tooltip test's
		// sizes.
		MainData.Popup_List.clear();
	}

	private CommonPopup messageBox() {
		Bitmap base = ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png");
		Bitmap frame = ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png");
		return new MessagePopup(recorder, 7, 240, 125, 800, 430, base, frame, "Title", "line 1|line 2");
	}

	private void draw(CommonPopup popup, int frames) {
		for (int i = 0; i < frames; i++) {
			popup.Draw(canvas);
		}
	}

	private static void touch(CommonPopup popup, int action, int x, int y) {
		// Down time, event time and metaState are all 0; the event is recycled once the popup has
		// handled it.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		popup.onTouchEvent(event);
		event.recycle();
	}

	private static void tap(CommonPopup popup, int x, int y) {
		touch(popup, MotionEvent.ACTION_DOWN, x, y);
		touch(popup, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void okAnswersOneAndCancelAnswersTwo() {
		// A fresh box for each button: a press locks both buttons for 100 ms.
		CommonPopup okBox = messageBox();
		// Six frames are enough for the box to take taps; four are not, as
		// tapsBeforeTheBoxAppearsAreIgnored shows.
		draw(okBox, 6);
		tap(okBox, OK_X, BUTTON_Y);

		CommonPopup cancelBox = messageBox();
		draw(cancelBox, 6);
		tap(cancelBox, CANCEL_X, BUTTON_Y);
		assertEquals(List.of("7:1", "7:2"), answers);
	}

	@Test
	public void theDuelOfferIsAcceptedOnItsImageAndRefusedBesideIt() {
		// As BattleState opens it (kind 8); a press on the image released beside it says nothing.
		CommonPopup offer = new DuelPopup(recorder, 8, 513, 232, 254, 256, ImageManager.loadBitmap("N_Content_Treasure/0.png"));
		// The image spans 513..767 by 232..488, so (640,360) lies on it and (200,600) beside it.
		draw(offer, 5);
		touch(offer, MotionEvent.ACTION_DOWN, 640, 360);
		touch(offer, MotionEvent.ACTION_UP, 200, 600);
		// Only these full taps answer: on the image it gives 1, beside it 2.
		tap(offer, 640, 360);
		tap(offer, 200, 600);
		assertEquals(List.of("8:1", "8:2"), answers);
	}

	@Test
	public void onlyAPressAndReleaseOnTheSameButtonAnswers() {
		CommonPopup box = messageBox();
		draw(box, 6);

		// Pressed on OK, dragged off and released outside.
		touch(box, MotionEvent.ACTION_DOWN, OK_X, BUTTON_Y);
		touch(box, MotionEvent.ACTION_MOVE, 400, 300);
		touch(box, MotionEvent.ACTION_UP, 400, 300);
		// Pressed on OK, released on Cancel.
		touch(box, MotionEvent.ACTION_DOWN, OK_X, BUTTON_Y);
		touch(box, MotionEvent.ACTION_UP, CANCEL_X, BUTTON_Y);
		// Pressed outside, released on OK.
		touch(box, MotionEvent.ACTION_DOWN, 400, 300);
		touch(box, MotionEvent.ACTION_UP, OK_X, BUTTON_Y);
		assertTrue(answers.isEmpty());

		// Dragged off and back on again still counts.
		touch(box, MotionEvent.ACTION_DOWN, OK_X, BUTTON_Y);
		touch(box, MotionEvent.ACTION_MOVE, 400, 300);
		// OK spans x 615..795, so OK_X + 10 is still on it.
		touch(box, MotionEvent.ACTION_MOVE, OK_X + 10, BUTTON_Y);
		touch(box, MotionEvent.ACTION_UP, OK_X + 10, BUTTON_Y);
		assertEquals(List.of("7:1"), answers);
	}

	@Test
	public void tapsBeforeTheBoxAppearsAreIgnored() {
		CommonPopup box = messageBox();
		draw(box, 4);
		tap(box, OK_X, BUTTON_Y);
		tap(box, CANCEL_X, BUTTON_Y);
		assertTrue(answers.isEmpty());
	}

	@Test
	public void tooltipClosesItselfOnATap() {
		CommonPopup below = messageBox();
		TooltipPopup tooltip = new TooltipPopup(100, 100, 250, 200, "Level", "line 1|line 2",
				ImageManager.loadBitmap("N_Common/tooltip002.png"));
		MainData.Popup_List.add(below);
		MainData.Popup_List.add(tooltip);

		draw(tooltip, 4);
		// After four frames the tap is ignored and the tooltip stays; after two more frames it
		// removes itself and leaves the box below.
		tap(tooltip, 640, 360);
		assertEquals(2, MainData.Popup_List.size());

		draw(tooltip, 2);
		tap(tooltip, 640, 360);
		assertEquals(List.of(below), MainData.Popup_List);
	}
}
