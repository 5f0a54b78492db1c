package com.lantarix.kimjoonyoung.rtk21;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The device's part for the job tests: the started GameActivity, real time, touches, screenshots. */
public class Screen {
	public final ActivityController<GameActivity> controller;
	public final View view;

	public Screen() {
		// A new process starts without popups; the tests share one, where a failed test may leave some.
		MainData.Popup_List.clear();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		view = controller.get().getWindow().getDecorView();
	}

	/** Lets the game loop run for ms in real time while the main looper runs what is posted. */
	public static void run(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Runs until the game reaches the step, at most 60 s (a slow machine renders fewer frames). */
	public void waitForStep(int step) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (GameControl.Game_Step != step && System.currentTimeMillis() < end) {
			run(100);
		}
		assertEquals(step, GameControl.Game_Step);
	}

	/** The chain from the start screen's new-game entry, once it shows: scenario row 0, ruler row n, confirm. */
	public void newGame(int rulerRow) throws InterruptedException {
		waitForStep(201);
		tap(640, 340);                    // new game
		tap(600, 165);                    // scenario 1
		tap(510, 537);
		tap(600, 165 + 60 * rulerRow);    // the ruler
		tap(510, 537);
		tap(755, 570);                    // confirm with the default options
		waitForStep(301);
		run(500);
	}

	/** A tap, then 600 ms for the answer and for a new popup's appearance delay. */
	public void tap(int x, int y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(600);
	}

	/** A press at the first point, moves to the second, a release there; then 600 ms. */
	public void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		run(600);
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The column N of the query's first row. */
	public static int count(String sql) {
		DBRsBuffer rs = new DBHelper().query(sql);
		rs.next();
		return rs.getInt("N");
	}

	/** The column's value in the table's row SN. */
	public static int value(String column, String table, int sn) {
		return count("SELECT " + column + " AS N FROM " + table + " WHERE SN = " + sn);
	}

	/** The popup on top, or null. */
	public static CommonPopup top() {
		return MainData.Popup_List.isEmpty() ? null : MainData.Popup_List.get(MainData.Popup_List.size() - 1);
	}

	public Bitmap shot() {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	public void close() {
		controller.pause().stop().destroy();
	}
}
