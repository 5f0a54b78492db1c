package com.lantarix.kimjoonyoung.rtk21.main;

import static com.lantarix.kimjoonyoung.rtk21.Screen.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.GameTestBase;
import com.lantarix.kimjoonyoung.rtk21.Screen;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.MoveEffect;
import com.lantarix.kimjoonyoung.rtk21.popup.Checkpoint01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Diplomacy01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList04Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Invasion01Popup;

import org.junit.Test;

import java.util.function.BooleanSupplier;

/**
 * The end of a turn, the AI turn and the AI's prompts on the player's cities, from the start
 * screen. Scenario 1, first ruler: the player holds cities 1 and 2; ruler 2 holds city 4, ruler 3
 * city 5.
 */
public class TurnTest extends GameTestBase {
	// The prompts' first button (right half of the screen); the message box's OK; the list's Cancel.
	private static final int PROMPT_X = 760, PROMPT_Y = 595, OK_X = 705, OK_Y = 495, LIST_CANCEL_X = 720, LIST_CANCEL_Y = 537;

	private Throwable loopFault;
	private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
	// Each turn's end rewards points, a profile value that outlives the game.
	private int points, pointsShown;

	@Override
	public void start() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> loopFault = e);
		super.start();
		points = Screen.count("SELECT POINT AS N FROM P1_SETTING WHERE SN = 1");
		pointsShown = GameControl.IS_PAY_SERVICE_01_POINT;
	}

	@Override
	public void close() {
		GameControl.AUTO_NEXT_MODE = false;
		super.close();
		new DBHelper().execSQL("UPDATE P1_SETTING SET POINT = ? WHERE SN = 1", new Object[] { points });
		GameControl.IS_PAY_SERVICE_01_POINT = pointsShown;
		Cmd01.SAVE_CITY_01_SN = -1;
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	/**
	 * Runs the game until done holds, answering any prompt of the AI turn on the way; with
	 * tapAiTurn, the AI turn's screen is tapped too.
	 */
	private void playUntil(BooleanSupplier done, boolean tapAiTurn) throws Exception {
		long end = System.currentTimeMillis() + 120000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			CommonPopup top = top();
			if (top instanceof Invasion01Popup || top instanceof Diplomacy01Popup || top instanceof Checkpoint01Popup) {
				screen.tap(PROMPT_X, PROMPT_Y);
			} else if (top instanceof GenList04Popup) {
				screen.tap(LIST_CANCEL_X, LIST_CANCEL_Y);   // give up the defence
				screen.tap(OK_X, OK_Y);
			} else if (tapAiTurn && top instanceof Cmd01) {
				screen.touch(MotionEvent.ACTION_DOWN, 1000, 100);
				screen.touch(MotionEvent.ACTION_UP, 1000, 100);
			}
			Screen.run(120);
		}
		assertNull(loopFault);
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void endTurnPlaysTheAiTurnAndAdvancesTheCalendar() throws Exception {
		int year = MainData.Year, month = MainData.Month, turn = MainData.Turn_Number;
		int gold = Screen.count("SELECT GOLD AS N FROM T1_CITY_VAR WHERE SN = 1");
		new DBHelper().execSQL("UPDATE T1_GENERAL_VAR SET ISACTIVE = 1 WHERE RULER_SN = 1");

		screen.tap(718, 267);                    // End Turn, confirmed
		screen.tap(OK_X, OK_Y);
		playUntil(() -> MainData.Popup_List.isEmpty(), false);

		assertEquals(turn + 1, MainData.Turn_Number);
		assertEquals(month == 12 ? 1 : month + 1, MainData.Month);
		assertEquals(month == 12 ? year + 1 : year, MainData.Year);
		assertTrue(MainData.Date_Str.contains("" + MainData.Month));
		assertEquals(turn + 1, Screen.count("SELECT TURN AS N FROM T1_SETTING WHERE SN = 1"));
		// The turn's income: 200 and a 2000th of the 400000 people.
		assertEquals(gold + 400, Screen.count("SELECT GOLD AS N FROM T1_CITY_VAR WHERE SN = 1"));
		assertEquals(0, Screen.count("SELECT COUNT(*) AS N FROM T1_GENERAL_VAR WHERE RULER_SN = 1 AND ISACTIVE = 1"));
		assertEquals(1, MainData.Sel_Region);

		// Auto mode: the turns follow one another until ten taps on one AI turn stop it. Ruler 3
		// takes the cities of the south, so that an AI turn lasts long enough for ten taps.
		new DBHelper().execSQL("UPDATE T1_CITY_VAR SET RULER_SN = 3 WHERE RULER_SN = 0 AND SN > 28");
		GameControl.AUTO_NEXT_MODE = true;
		screen.tap(718, 267);
		screen.tap(OK_X, OK_Y);
		playUntil(() -> MainData.Turn_Number >= turn + 3, false);
		playUntil(() -> !GameControl.AUTO_NEXT_MODE, true);
		playUntil(() -> MainData.Popup_List.isEmpty(), false);
		assertEquals(0, Screen.count("SELECT AUTO_SIM AS N FROM T1_SETTING WHERE SN = 1"));
	}

	/** Runs r on the game's thread lock, between two frames. */
	private static void onTheLoop(Runnable r) {
		synchronized (AppManager.getInstance().getGameView()) {
			r.run();
		}
	}

	private void answerOnTop(Class<?> popup, int x, int y) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!popup.isInstance(top()) && System.currentTimeMillis() < end) {
			Screen.run(100);
		}
		assertTrue(popup.isInstance(top()));
		Screen.run(500);
		screen.tap(x, y);
	}

	@Test
	public void theAiPromptsThePlayerAndTheAnswersApply() throws Exception {
		// Ruler 2 acts from city 4 on the player's city 1, as its AI turn does.
		Cmd01[] ai = new Cmd01[1];
		onTheLoop(() -> {
			Cmd01.SAVE_CITY_01_SN = -1;
			ai[0] = new Cmd01(MainData.MainState_Inst, 1, "AI");
			Cmd01.RULER_01_SN = 2;
			Cmd01.CITY_01_SN = 4;
			Cmd01.RULER_02_SN = 1;
			Cmd01.CITY_02_SN = 1;
			ai[0].returnMessageMove(7, 1);
		});
		answerOnTop(Diplomacy01Popup.class, PROMPT_X, PROMPT_Y);     // accept the alliance
		playUntil(() -> MainData.Popup_List.isEmpty(), false);
		assertEquals(1, Screen.count("SELECT COUNT(*) AS N FROM T1_ALLY WHERE RULER_SN_01 = 1 AND RULER_SN_02 = 2 AND STATUS = 1"));
		MoveEffect reply = MainData.Move_List.get(MainData.Move_List.size() - 1);
		assertEquals(1, reply.StartNode);
		assertEquals(4, reply.TargetNode);

		onTheLoop(() -> {
			MainData.Move_List.clear();
			ai[0].returnMessageMove(8, 1);
		});
		answerOnTop(Checkpoint01Popup.class, 1140, PROMPT_Y);       // turn the party back
		playUntil(() -> MainData.Popup_List.isEmpty(), false);
		assertEquals(1, MainData.Move_List.get(MainData.Move_List.size() - 1).StartNode);

		// An invasion of city 2 whose defence the player gives up: settled at once. 40000 men
		// (training 70, food for 30000 of them: strength 34000) beat 10000 (15600).
		int[] food = new int[1];
		onTheLoop(() -> {
			MainData.Move_List.clear();
			food[0] = Screen.count("SELECT FOOD AS N FROM T1_CITY_VAR WHERE SN = 4");
			Cmd01.CITY_02_SN = 2;
			ai[0].returnMessageMove(31, 1);
		});
		answerOnTop(Invasion01Popup.class, PROMPT_X, PROMPT_Y);      // fight,
		answerOnTop(GenList04Popup.class, LIST_CANCEL_X, LIST_CANCEL_Y);   // but give up the defence
		screen.tap(OK_X, OK_Y);
		assertTrue(MainData.Popup_List.isEmpty());
		assertEquals(2, Screen.count("SELECT RULER_SN AS N FROM T1_CITY_VAR WHERE SN = 2"));
		assertEquals(9, Screen.count("SELECT GOVERNOR_SN AS N FROM T1_CITY_VAR WHERE SN = 2"));
		assertEquals(7705, Screen.count("SELECT MEN AS N FROM T1_GENERAL_VAR WHERE SN = 9 AND CITY_SN = 2"));
		assertEquals(0, Screen.count("SELECT MEN AS N FROM T1_GENERAL_VAR WHERE SN = 4 AND CITY_SN = 1"));
		assertEquals(food[0] - food[0] / 2, Screen.count("SELECT FOOD AS N FROM T1_CITY_VAR WHERE SN = 4"));

		// Between AI rulers: city 5's 16000 men (training 60: 25600) lose against city 2's
		// 30820 (52394), and the AI turn goes on with the next city.
		onTheLoop(() -> {
			Cmd01.RULER_01_SN = 3;
			Cmd01.CITY_01_SN = 5;
			MainData.Number_Input01 = 100;
			MainData.Number_Input02 = 20000;
			food[0] = Screen.count("SELECT FOOD AS N FROM T1_CITY_VAR WHERE SN = 5");
			MainControl.warCnC();
		});
		assertEquals(2, Screen.count("SELECT RULER_SN AS N FROM T1_CITY_VAR WHERE SN = 2"));
		assertEquals(food[0] - 20000, Screen.count("SELECT FOOD AS N FROM T1_CITY_VAR WHERE SN = 5"));
		assertEquals(0, Screen.count("SELECT MEN AS N FROM T1_GENERAL_VAR WHERE SN = 13 AND CITY_SN = 5"));
		assertEquals(5822, Screen.count("SELECT MEN AS N FROM T1_GENERAL_VAR WHERE SN = 9"));
		assertEquals(-2, MainData.Move_List.get(0).ProcCode);
	}
}
