package com.lantarix.kimjoonyoung.rtk21;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The job tests' frame: the game on a 1280x720 landscape screen, a new game as ruler 1 (city 1)
 * before each test, the screen closed after it and after the class's own @After.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
	protected Screen screen;

	@Before
	public void start() throws Exception {
		screen = new Screen();
		screen.newGame(0);
	}

	@After
	public void close() {
		screen.close();
	}
}
