/*
 * Checks DBHelper against the seeded game database under Robolectric: which seed rows exist, how
 * DBRsBuffer walks rows and reads columns by name, that SQL errors give empty results instead of
 * exceptions, and that GameControl's static settings are loaded from the settings tables. setUp
 * registers a fresh activity with AppManager before it builds DBHelper. Tests that change rows or
 * GameControl statics put them back, so later tests start from the seed.
 */
package com.lantarix.kimjoonyoung.rtk21.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

	private DBHelper db;

	@Before
	public void setUp() {
		AppManager.getInstance().setActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		db = new DBHelper();
	}

	@Test
	public void seededData() {
		assertEquals(41, count("SELECT COUNT(*) AS CNT FROM T1_CITY WHERE SN BETWEEN 1 AND 41"));
		assertEquals(41, count("SELECT COUNT(*) AS CNT FROM S1_CITY_VAR WHERE SCENARIO_SN = 1"));
		assertEquals(1, count("SELECT COUNT(*) AS CNT FROM T1_GENERAL WHERE SN = 352"));
		assertEquals(30, count("SELECT COUNT(*) AS CNT FROM V1_ITEM_02 WHERE SN BETWEEN 1001 AND 1030"));
		assertEquals(5, count("SELECT COUNT(*) AS CNT FROM T1_FLOW"));
		assertTrue(count("SELECT COUNT(*) AS CNT FROM S1_RULER WHERE SCENARIO_SN = 1") > 0);
		// count reads whatever column is aliased CNT, so this checks that the seeded language
		// value is 2, not a row count.
		assertEquals(2, count("SELECT LANG AS CNT FROM P1_SETTING WHERE SN = 1"));
		assertEquals(1, count("SELECT COUNT(*) AS CNT FROM T1_SETTING WHERE SN = 1"));
		assertEquals(1, count("SELECT COUNT(*) AS CNT FROM T1_MINING WHERE SN = 1"));

		// Setting PIN 2 leaves code 2 active and code 1 inactive. The update below clears code 2
		// again.
		DBProc.db_PIN_set(2);
		assertEquals(1, count("SELECT ACTIVE_FLAG AS CNT FROM P1_SECRET_CODE WHERE CODE = 2"));
		assertEquals(0, count("SELECT ACTIVE_FLAG AS CNT FROM P1_SECRET_CODE WHERE CODE = 1"));
		db.execSQL("UPDATE P1_SECRET_CODE SET ACTIVE_FLAG = 0 WHERE CODE = 2");
	}

	@Test
	public void bufferCursorAndColumns() {
		DBRsBuffer rs = db.query("SELECT SN AS sn, NAME_EN AS Name, NULL AS EMPTY, 2.5 AS F FROM T1_CITY WHERE SN IN (1, 2, 3) ORDER BY SN");
		assertEquals(3, rs.getRowCount());
		// Before the first next() the cursor is on no row, so reads give empty values.
		assertEquals("", rs.getString("SN"));
		assertTrue(rs.next());
		assertEquals(1, rs.getInt("SN"));
		// Column lookup ignores case: "name" finds the alias Name, and "SN" finds sn.
		assertEquals("Luoyang", rs.getString("name"));
		// A NULL value and a column that is not in the result both read as "" or 0, never null or
		// an exception.
		assertEquals("", rs.getString("EMPTY"));
		assertEquals(0, rs.getInt("EMPTY"));
		assertEquals("", rs.getString("NO_SUCH_COLUMN"));
		assertEquals(0, rs.getInt("NO_SUCH_COLUMN"));
		assertEquals(0L, rs.getLong("NO_SUCH_COLUMN"));
		assertEquals(2.5f, rs.getFloat("f"), 0f);
		assertTrue(rs.next());
		assertTrue(rs.next());
		// A numeric column read as text comes back as its digits, "3".
		assertEquals("3", rs.getString("Sn"));
		assertFalse(rs.next());
		// Stepping past the last row does not change the row count.
		assertEquals(3, rs.getRowCount());

		// first() rewinds to before row 1, so next() lands on SN 1 again.
		rs.first();
		assertTrue(rs.next());
		assertEquals(1, rs.getInt("SN"));

		assertEquals(0, new DBRsBuffer().getRowCount());
		assertFalse(new DBRsBuffer().next());
	}

	@Test
	public void sqlErrorsAreSwallowed() {
		DBRsBuffer rs = db.query("SELECT SN, NAME FROM V1_GENERAL_02 WHERE SN IN () ORDER BY SN ASC");
		assertEquals(0, rs.getRowCount());
		assertFalse(rs.next());
		db.execSQL("UPDATE NO_SUCH_TABLE SET X = 1");
		// Malformed SQL yields an empty buffer; the UPDATE on a missing table above also returns
		// without throwing.
		assertEquals(0, db.query("SELECT FROM").getRowCount());
	}

	@Test
	public void settingsAreReadFromTheDatabase() {
		try {
			db.execSQL("UPDATE P1_SETTING SET BGM = 0, SOUND = 1, VIBRATION = 0, QUALTY = 1, LANG = 5, POINT = 42 WHERE SN = 1;");
			db.execSQL("INSERT INTO P1_BUY(KEY) VALUES (3)");
			db.execSQL("INSERT INTO P1_BUY(KEY) VALUES (8)");
			db.execSQL("UPDATE T1_SETTING SET AUTO_SIM = 1, SCENARIO_SN = 1, RULER_SN = 3, FLOW_SN = 4, DIFFICULT = 2, AUTO_WAR = 1, JOUST = 0, EVENT = 1, HISTORY = 1 WHERE SN = 1");
			// Set true here so the assert below shows that getDB_P1_BUY clears a service with no
			// P1_BUY row. Keys 3 and 8 switch on services 03 and 08.
			GameControl.IS_PAY_SERVICE_02 = true;

			GameControl.getDB_P1_SETTING();
			GameControl.getDB_T1_SETTING();
			GameControl.getDB_P1_BUY();

			assertFalse(GameControl.BACKGROUND_MUSIC);
			assertTrue(GameControl.SOUND_EFFECT);
			assertFalse(GameControl.VIBRATOR_EFFECT);
			assertTrue(GameControl.QUALTY);
			assertEquals(5, GameControl.LANGUAGE);
			// LANGUAGE_DB is LANG padded to two digits: 5 becomes "05".
			assertEquals("05", GameControl.LANGUAGE_DB);
			assertEquals(42, GameControl.IS_PAY_SERVICE_01_POINT);

			// AUTO_SIM maps to AUTO_NEXT_MODE and AUTO_WAR to BATTLE_VIEW_MODE.
			assertTrue(GameControl.AUTO_NEXT_MODE);
			assertEquals(1, GameControl.SCENARIO_SN);
			assertEquals(3, GameControl.RULER_SN);
			assertEquals(4, GameControl.FLOW_SN);
			assertEquals(2, GameControl.DIFFICULT);
			assertTrue(GameControl.BATTLE_VIEW_MODE);
			assertFalse(GameControl.IS_JOUST);
			assertTrue(GameControl.IS_EVENT);
			assertTrue(GameControl.HISTORY_MODE);

			assertFalse(GameControl.IS_PAY_SERVICE_02);
			assertTrue(GameControl.IS_PAY_SERVICE_03);
			assertFalse(GameControl.IS_PAY_SERVICE_04);
			assertTrue(GameControl.IS_PAY_SERVICE_08);
		} finally {
			// Restores the seed rows, LANG 2 included, which seededData expects.
			db.execSQL("UPDATE P1_SETTING SET BGM = 1, SOUND = 1, VIBRATION = 1, QUALTY = 1, LANG = 2, POINT = 0 WHERE SN = 1");
			db.execSQL("DELETE FROM P1_BUY");
			db.execSQL("UPDATE T1_SETTING SET AUTO_SIM = 0, SCENARIO_SN = 0, RULER_SN = 0, FLOW_SN = 0, DIFFICULT = 1, AUTO_WAR = 0, JOUST = 1, EVENT = 1, HISTORY = 0 WHERE SN = 1");
			// The GameControl statics hold their values outside any single test, so they are reset
			// to fixed values here.
			GameControl.BACKGROUND_MUSIC = false;
			GameControl.SOUND_EFFECT = false;
			GameControl.VIBRATOR_EFFECT = false;
			GameControl.QUALTY = false;
			GameControl.LANGUAGE = 2;
			GameControl.LANGUAGE_DB = "02";
			GameControl.IS_PAY_SERVICE_01_POINT = 0;
			GameControl.AUTO_NEXT_MODE = false;
			GameControl.SCENARIO_SN = 0;
			GameControl.RULER_SN = 0;
			GameControl.FLOW_SN = 0;
			GameControl.DIFFICULT = 0;
			GameControl.BATTLE_VIEW_MODE = false;
			GameControl.IS_JOUST = false;
			GameControl.IS_EVENT = false;
			GameControl.HISTORY_MODE = false;
			GameControl.IS_PAY_SERVICE_02 = false;
			GameControl.IS_PAY_SERVICE_03 = false;
			GameControl.IS_PAY_SERVICE_08 = false;
		}
	}

	private int count(String sql) {
		DBRsBuffer rs = db.query(sql);
		// Fails with the SQL as its message when the query returns no row, then returns column CNT
		// as an int.
		assertTrue(sql, rs.next());
		return rs.getInt("CNT");
	}
}
