package com.lantarix.kimjoonyoung.rtk21.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lantarix.kimjoonyoung.rtk21.GameActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start command's host: runs GameActivity in Robolectric on a 1280x720 landscape display
 * with native graphics, in real time, and plays the device's part only. It reads one command a
 * line on standard input: "tap X Y", "drag X1 Y1 X2 Y2", "wait MS", "shot FILE.png", "quit"
 * (end of input quits too). The app's data folder (its database) is copied in from the folder
 * given by the system property rtk21.data before the start and back after the end, as a device
 * keeps it between runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GameHost.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private View mScreen;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		File kept = new File(System.getProperty("rtk21.data", "run-data"));
		File data = RuntimeEnvironment.getApplication().getDataDir();
		copy(kept, data);

		// A device keeps what the app wrote even when the app ends by a crash.
		try {
			ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
			mScreen = controller.get().getWindow().getDecorView();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				String[] w = line.trim().split("\\s+");
				if (w[0].isEmpty() || w[0].startsWith("#")) continue;
				if (w[0].equals("quit")) break;
				try {
					switch (w[0]) {
					case "tap":
						touch(MotionEvent.ACTION_DOWN, num(w[1]), num(w[2]));
						touch(MotionEvent.ACTION_UP, num(w[1]), num(w[2]));
						break;
					case "drag": {
						float x1 = num(w[1]), y1 = num(w[2]), x2 = num(w[3]), y2 = num(w[4]);
						touch(MotionEvent.ACTION_DOWN, x1, y1);
						for (int i = 1; i <= 10; i++) {
							pause(20);
							touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
						}
						touch(MotionEvent.ACTION_UP, x2, y2);
						break;
					}
					case "wait":
						pause(Long.parseLong(w[1]));
						break;
					case "shot":
						shot(new File(w[1]));
						break;
					default:
						System.err.println("unknown command: " + line);
					}
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					System.err.println("bad command: " + line);
				}
				shadowOf(Looper.getMainLooper()).idle();
			}
			controller.pause().stop().destroy();
		} finally {
			copy(data, kept);
		}
	}

	private static float num(String s) {
		return Float.parseFloat(s);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		mScreen.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Waits in real time while the main looper runs what is posted to it. */
	private static void pause(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(Math.min(20, Math.max(1, end - System.currentTimeMillis())));
		}
	}

	private void shot(File file) throws IOException {
		Bitmap b = Bitmap.createBitmap(mScreen.getWidth(), mScreen.getHeight(), Bitmap.Config.ARGB_8888);
		mScreen.draw(new Canvas(b));
		if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void copy(File from, File to) throws IOException {
		if (!from.isDirectory()) return;
		to.mkdirs();
		for (File f : from.listFiles()) {
			File t = new File(to, f.getName());
			if (f.isDirectory()) copy(f, t);
			else Files.copy(f.toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
