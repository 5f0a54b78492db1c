package com.lantarix.kimjoonyoung.rtk21.main;

import android.util.Log;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBProc;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.Ending01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.EventPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

/**
 * Main screen state. It is also the ReturnWindow passed to every popup built below, so popup
 * answers come back to returnMessageMove here.
 */
public class MainState implements IState, ReturnWindow {

    /**
     * Handles the answer to a popup: applies the chosen action to the
     * database and queues the follow-up popup.
     */
    @Override
    public void returnMessageMove(int id, int select) {

        // Holds several unrelated values: row counts, a general's JOB, and in the id 2 branch the
        // source-city outcome (3 when generals remain there, 4 when it is left empty).
        int result;

        DBHelper dbHelper;
        DBRsBuffer rsBuffer;

        // Confirming id 1 only plays a sound and leaves the popup list untouched. For every
        // handled id, a select value without its own branch does nothing, so that popup stays
        // open.
        if(id == 1) {
            if(select == 1) {
                SoundManager.getInstance().play(3);
            }
        }
        else if(id == 2) {
            if(select == 1){

                // The source city is the selected region and the destination comes from
                // MainData.City_Input01. Every statement below depends on these two not being
                // swapped.
                int City_Input01 = MainData.Sel_Region;
                int City_Input02 = MainData.City_Input01;
                int iRuler = MainData.Ruler;

                dbHelper = new DBHelper();
                rsBuffer = new DBRsBuffer();

                // Movement
                for(int i = MainData.General_List_Input01.size() -1; i >= 0; i--) {
                    // The CITY_SN and STATUS guards make this a no-op for a listed general who is
                    // no longer in the source city or whose STATUS is not 1.
                    dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + City_Input02 + " WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(i)) + " AND CITY_SN=" + City_Input01 + " AND STATUS=1");
                }

                // Gold and food are credited to the destination here, and the same amounts are
                // debited from the source further down. Example: Number_Input01 = 300 adds 300
                // gold here and removes 300 gold from the source later.
                dbHelper.execSQL("UPDATE T1_CITY_VAR SET GOLD=GOLD+" + MainData.Number_Input01 + ", FOOD=FOOD+" + MainData.Number_Input02 + " WHERE SN=" + City_Input02);

                // A nonzero count means the destination already belongs to the current ruler. Zero
                // means it is being taken over.
                rsBuffer = dbHelper.query("SELECT COUNT(*) AS CNT FROM T1_CITY_VAR WHERE SN=" + City_Input02 + " AND RULER_SN=" + iRuler);

                result = 0;

                if(rsBuffer != null) {
                    if(rsBuffer.next()) {
                        result = rsBuffer.getInt("CNT");
                    }
                }

                if(result > 0) {
                    int Buffer_Sel_Number = 0;
                    int Buffer_Sel_Flag = 0;
                    result = 0;
                    // The list is scanned from the end, so when several moved generals have JOB 9,
                    // the one listed last is picked. Every moved general either keeps JOB 9 or is
                    // reset to 0.
                    for (int s = MainData.General_List_Input01.size() - 1; s >= 0; s--) {
                        rsBuffer = dbHelper.query("SELECT * FROM T1_GENERAL_VAR WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(s)) + " AND STATUS=1");

                        result = 0;
                        if (rsBuffer != null) {
                            if (rsBuffer.next()) {
                                result = rsBuffer.getInt("JOB");
                            }
                        }
                        if (result == 9) {
                            if (Buffer_Sel_Flag == 0) {
                                Buffer_Sel_Number = MainData.General_List_Input01.get(s);
                                result = 9;
                                Buffer_Sel_Flag = 1;
                            } else {
                                result = 9;
                            }
                        } else {
                            result = 0;
                        }

                        dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET JOB=" + result + " WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(s)) + " AND STATUS=1");
                    }

                    // If no moved general has JOB 9, the destination keeps its current governor.
                    if (Buffer_Sel_Flag != 0) {
                        dbHelper.execSQL("UPDATE T1_CITY_VAR SET GOVERNOR_SN=" + Buffer_Sel_Number + ", ADVISER_SN=0  WHERE SN=" + City_Input02);
                        // This also resets any other moved general that kept JOB 9 in the loop
                        // above, so only the chosen general keeps a nonzero job in the
                        // destination.
                        dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET JOB=0 WHERE SN<>" + Buffer_Sel_Number + " AND CITY_SN=" + City_Input02 + " AND STATUS=1");
                    }
                }
                else {

                    int Buffer_Sel_Number = 0;
                    int Buffer_Sel_Flag = 0;
                    result = 0;
                    // Takeover case. A JOB 9 general is preferred as governor; otherwise the
                    // general equal to MainData.Temp_Input01 gets JOB 8 and is chosen.
                    for(int s = MainData.General_List_Input01.size() -1; s >= 0; s--) {
                        rsBuffer = dbHelper.query("SELECT * FROM T1_GENERAL_VAR WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(s)) + " AND STATUS=1");

                        result = 0;
                        if (rsBuffer != null) {
                            if (rsBuffer.next()) {
                                result = rsBuffer.getInt("JOB");
                            }
                        }
                        if (result == 9) {
                            if (Buffer_Sel_Flag == 0) {
                                Buffer_Sel_Number = MainData.General_List_Input01.get(s);
                                Buffer_Sel_Flag = 1;
                            }
                            result = 9;
                        } else {
                            // Buffer_Sel_Flag is not set on this path. A JOB 9 general reached
                            // later therefore still replaces Buffer_Sel_Number, while this general
                            // keeps JOB 8.
                            if (Buffer_Sel_Flag == 0 && MainData.Temp_Input01 == MainData.General_List_Input01.get(s)) {
                                result = 8;
                                if (Buffer_Sel_Flag == 0) Buffer_Sel_Number = MainData.General_List_Input01.get(s);
                            } else {
                                result = 0;
                            }
                        }

                        // Unlike the move at the top, this sets CITY_SN without checking the
                        // source city, so every listed general with STATUS 1 ends up in the
                        // destination.
                        dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + City_Input02 + ", JOB=" + result + " WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(s)) + " AND STATUS=1");
                    }

                    // The new owner is read from the source city's RULER_SN, not from
                    // MainData.Ruler. This must run before the source city is cleared further
                    // down, or the subquery would yield 0. If no general qualified, GOVERNOR_SN
                    // becomes 0.
                    dbHelper.execSQL("UPDATE T1_CITY_VAR SET RULER_SN=(SELECT RULER_SN FROM T1_CITY_VAR WHERE SN=" + City_Input01 + " LIMIT 1), GOVERNOR_SN=" + Buffer_Sel_Number + ", ADVISER_SN=0  WHERE SN=" + City_Input02);
                }

                dbHelper.execSQL("UPDATE T1_CITY_VAR SET GOLD=GOLD-" + MainData.Number_Input01 + ", FOOD=FOOD-" + MainData.Number_Input02 + " WHERE SN=" + City_Input01);

                result = 0;

                // Counts the generals with STATUS 1 still in the source city after the move. This
                // decides whether the city keeps its owner.
                rsBuffer = dbHelper.query("SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE CITY_SN=" + City_Input01 + " AND STATUS=1");

                if (rsBuffer != null) {
                    if (rsBuffer.next()) {
                        result = rsBuffer.getInt("CNT");
                    }
                }

                if(result > 0){   //캐릭터가 남아있다.
                    result = 3;

                    int City_GCount = 0;

                    // Checks whether a general with JOB 8 or 9 is still in the source city. A new
                    // governor is chosen only if none is.
                    rsBuffer = dbHelper.query("SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE CITY_SN=" + City_Input01 + " AND JOB IN (8, 9)" + " AND STATUS=1");

                    if (rsBuffer != null) {
                        if (rsBuffer.next()) {
                            City_GCount = rsBuffer.getInt("CNT");
                        }
                    }

                    if(City_GCount <= 0){
                        // The view name depends on GameControl.LANGUAGE_DB. The ordering puts a
                        // JOB 9 general first, then the highest WAR value.
                        rsBuffer = dbHelper.query("SELECT * FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE CITY_SN=" + City_Input01 + " AND STATUS=1 ORDER BY JOB DESC, WAR DESC");

                        int Buffer_Sel_Number = 0;
                        int Buffer_Count = 0;

                        // the first remaining general becomes governor
                        while(rsBuffer != null) {
                            // The loop stops after the last row. A null result skips it entirely,
                            // which leaves Buffer_Sel_Number at 0, so GOVERNOR_SN is set to 0.
                            if (rsBuffer.next()) {

                                if (Buffer_Count == 0) {

                                    // The top row keeps JOB 9 if it already had it and otherwise
                                    // gets JOB 8. All later rows are reset to 0.
                                    if (rsBuffer.getInt("JOB") == 9) {
                                        dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + City_Input01 + ", JOB=9 WHERE SN=" + rsBuffer.getInt("SN") + " AND STATUS=1");
                                    } else {
                                        dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + City_Input01 + ", JOB=8 WHERE SN=" + rsBuffer.getInt("SN") + " AND STATUS=1");
                                    }

                                    Buffer_Sel_Number = rsBuffer.getInt("SN");
                                } else {
                                    dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET CITY_SN=" + City_Input01 + ", JOB=0 WHERE SN=" + rsBuffer.getInt("SN") + " AND STATUS=1");
                                }

                                Buffer_Count++;
                            } else {
                                break;
                            }
                        }

                        dbHelper.execSQL("UPDATE T1_CITY_VAR SET GOVERNOR_SN=" + Buffer_Sel_Number + " WHERE SN=" + City_Input01);
                    }
                }
                else{
                    result = 4;  //도시 소유권 없어짐.

                    // No generals remain, so the source city loses its ruler, governor and
                    // adviser.
                    dbHelper.execSQL("UPDATE T1_CITY_VAR SET RULER_SN=0, GOVERNOR_SN=0, ADVISER_SN=0 WHERE SN=" + City_Input01);
                }

                int iResult = result;

                if(iResult == 4){   // the source city was abandoned: select the destination
                    MainControl.SelectRegion(City_Input02);
                }

                // Sets ISACTIVE=1 on every listed general with STATUS 1, including any the guarded
                // update at the top did not move.
                for(int i = MainData.General_List_Input01.size() -1; i >= 0; i--) {
                    dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET ISACTIVE=1 WHERE SN=" + String.valueOf(MainData.General_List_Input01.get(i)) + " AND STATUS=1");
                }

                MainData.Event_Message = LanguageManager.getInstance().get("80207");

                SoundManager.getInstance().play(3);

                MainData.map01.Refresh();

                reloadStats();

                // In this branch the confirmation popup is removed only after all database work.
                // The size check makes this a no-op on an empty list.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                // The check runs after every change is written, so it sees the new ownership.
                int iResult_victory = MainProc.db_is_Victory();

                if(iResult_victory == 1){
                    DBProc.db_PIN_set(2);

                    // This is pushed after the removal above, so the ending popup is the top of
                    // the list. Its id 8881 has no branch here.
                    MainData.Popup_List.add(new Ending01Popup(this, 8881, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png") ,ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("60182"), LanguageManager.getInstance().get("60183")));
                }

                // This is logged after every move, whatever the return code, not only on error.
                Log.e("Error", "victory_return_code:" + iResult_victory);
            }
        }
        else if(id == 3){
            if(select == 1) {

                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                // Every EventPopup here gets id -1, which matches no branch. Answering it
                // therefore only removes it through the final else. The same pattern repeats in
                // the branches below.
                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/45.jpg")));
            }
        }
        else if(id == 4){
            if(select == 1) {

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                // The popup is removed before warUnC runs.
                MainControl.warUnC();
            }
        }
        else if(id == 501){
            if(select == 1) {
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/42.jpg")));
            }
        }
        else if(id == 502){
            if(select == 1) {
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/42.jpg")));
            }
        }
        else if(id == 503){
            if(select == 1) {
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/42.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/42.jpg")));
            }
        }
        else if(id == 601){
            if(select == 1) {

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("806010112");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
            else if(select == 2){

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(2);

                MainData.Event_Message = LanguageManager.getInstance().get("806010113");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 602){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);
                MainData.Event_Message = LanguageManager.getInstance().get("806010207");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 603){
            if(select == 1) {

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Event_Message = LanguageManager.getInstance().get("806010304");

                int iRegion = MainData.Sel_Region;
                int iCharacter = MainData.City_Input01;
                int iRuler = MainData.Ruler;

                dbHelper = new DBHelper();
                rsBuffer = new DBRsBuffer();

                rsBuffer = dbHelper.query("SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE JOB=9 AND CITY_SN=" + iRegion + " AND STATUS=1");

                int Sel_Cha_Job = 0;

                if(rsBuffer != null){
                    if(rsBuffer.next()){
                        Sel_Cha_Job = rsBuffer.getInt("CNT");
                    }
                }

                if(Sel_Cha_Job == 0) {
                    SoundManager.getInstance().play(3);

                    MainData.Event_Message = LanguageManager.getInstance().get("806010304");

                    // Sel_Cha_Job is reused: it held the JOB 9 count and now holds the SN of the
                    // first listed general. General_List_Input01 must not be empty here, or get(0)
                    // throws.
                    Sel_Cha_Job = MainData.General_List_Input01.get(0);

                    // This takes effect only if that general is in the selected region with STATUS
                    // 1. The next two statements run either way.
                    dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET JOB=8 WHERE SN=" + Sel_Cha_Job + " AND CITY_SN=" + iRegion + " AND STATUS=1");

                    dbHelper.execSQL("UPDATE T1_GENERAL_VAR SET JOB=0 WHERE SN<>" + Sel_Cha_Job + " AND CITY_SN=" + iRegion + " AND STATUS=1");

                    dbHelper.execSQL("UPDATE T1_CITY_VAR SET GOVERNOR_SN=" + Sel_Cha_Job + ", ADVISER_SN=0  WHERE SN=" + iRegion);

                    // The random digits are appended to "10", not added to it. If genRandomNumber
                    // returned "5", the change would be 105.
                    MainProc.db_loy_change(Sel_Cha_Job, Integer.parseInt("10" + Utils.genRandomNumber(10, 3)) * 1);
                }
                else{
                    SoundManager.getInstance().play(2);

                    MainData.Event_Message = LanguageManager.getInstance().get("806010305");
                }

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 604){
            if(select == 1) {

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("806010404");

                int iRegion = MainData.Sel_Region;
                int iCharacter = MainData.City_Input01;
                int iRuler = MainData.Ruler;

                dbHelper = new DBHelper();
                rsBuffer = new DBRsBuffer();

                rsBuffer = dbHelper.query("SELECT COUNT(*) AS CNT FROM T1_GENERAL_VAR WHERE JOB=9 AND CITY_SN=" + iRegion + " AND STATUS=1");

                int City_GCount = 0;

                if(rsBuffer != null){
                    if(rsBuffer.next()){
                        City_GCount = rsBuffer.getInt("CNT");
                    }
                }

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 701){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                dbHelper = new DBHelper();
                rsBuffer = new DBRsBuffer();

                // Success needs r to be at most 30, and either Number_Input01 at least 100 or
                // Number_Input02 at least 1000. Otherwise the refusal message is shown and no
                // T1_ALLY row changes.
                int r = Integer.parseInt(Utils.genRandomNumber(100, 3));

                if(r <= 30 && (MainData.Number_Input01 >= 100 || MainData.Number_Input02 >= 1000)){
                    SoundManager.getInstance().play(3);

                    MainData.Event_Message = LanguageManager.getInstance().get("807010105");

                    // T1_ALLY rows are looked up in one direction only: RULER_SN_01 is the current
                    // ruler and RULER_SN_02 is Ruler_Input01. A row stored the other way round is
                    // not found.
                    rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                    // A null result is treated the same as no row. Either way, a row with STATUS 1
                    // exists before the values change.
                    if(rsBuffer != null){
                        if(rsBuffer.next()){
                            dbHelper.execSQL("UPDATE T1_ALLY SET STATUS = 1 WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);
                        }
                        else{
                            dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 1);");
                        }
                    }
                    else{
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 1);");
                    }

                    // This runs after a possible insert, so a new row ends at GOOD_VALUE 10 and
                    // BAD_VALUE -5.
                    dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE + " + 10 + ", BAD_VALUE = BAD_VALUE - " + 5 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);
                }
                else{
                    SoundManager.getInstance().play(2);

                    MainData.Event_Message = LanguageManager.getInstance().get("807010106");
                }

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/97.jpg")));
            }
        }
        else if(id == 702){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("807010205");

                rsBuffer = new DBRsBuffer();
                dbHelper = new DBHelper();

                rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                if(rsBuffer != null){
                    if(rsBuffer.next()){
                        // Same as the 701 success path but with no chance roll, and STATUS is set
                        // to 2.
                        dbHelper.execSQL("UPDATE T1_ALLY SET STATUS = 2 WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);
                    }
                    else{
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 2);");
                    }
                }
                else{
                    dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 2);");
                }

                dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE + " + 10 + ", BAD_VALUE = BAD_VALUE - " + 5 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/97.jpg")));
            }
        }
        else if(id == 703){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("807010305");

                rsBuffer = new DBRsBuffer();
                dbHelper = new DBHelper();

                rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                if(rsBuffer != null){
                    // The row is only inserted when missing. An existing row keeps its STATUS;
                    // only the values change.
                    if(!rsBuffer.next()){
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                    }
                }
                else{
                    dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                }

                dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE + " + 10 + ", BAD_VALUE = BAD_VALUE - " + 5 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/75.jpg")));
            }
        }
        else if(id == 704){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("807010405");

                rsBuffer = new DBRsBuffer();
                dbHelper = new DBHelper();

                rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                if(rsBuffer != null){
                    if(!rsBuffer.next()){
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                    }
                }
                else{
                    dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                }

                dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE + " + 10 + ", BAD_VALUE = BAD_VALUE - " + 5 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/97.jpg")));
            }
        }
        else if(id == 705){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("807010505");

                rsBuffer = new DBRsBuffer();
                dbHelper = new DBHelper();

                rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                if(rsBuffer != null){
                    if(rsBuffer.next()){
                        dbHelper.execSQL("UPDATE T1_ALLY SET STATUS = 0 WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);
                    }
                    else{
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                    }
                }
                else{
                    dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                }

                // The reverse adjustment: a new row ends at GOOD_VALUE -5 and BAD_VALUE 10.
                dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE - " + 5 + ", BAD_VALUE = BAD_VALUE + " + 10 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/97.jpg")));
            }
        }
        else if(id == 706){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("807010605");

                rsBuffer = new DBRsBuffer();
                dbHelper = new DBHelper();

                rsBuffer = dbHelper.query("select sn from T1_ALLY WHERE RULER_SN_01 = " + MainData.Ruler+ " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                if(rsBuffer != null){
                    if(rsBuffer.next()){
                        dbHelper.execSQL("UPDATE T1_ALLY SET STATUS = 0 WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);
                    }
                    else{
                        dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                    }
                }
                else{
                    dbHelper.execSQL("INSERT INTO T1_ALLY(RULER_SN_01, RULER_SN_02, GOOD_VALUE, BAD_VALUE, STATUS) VALUES(" + MainData.Ruler + ", " + MainData.Ruler_Input01 + ", 0, 0, 0);");
                }

                // A new row ends at GOOD_VALUE -20 and BAD_VALUE 20.
                dbHelper.execSQL("UPDATE T1_ALLY SET GOOD_VALUE = GOOD_VALUE - " + 20 + ", BAD_VALUE = BAD_VALUE + " + 20 + " WHERE RULER_SN_01 = " + MainData.Ruler + " AND RULER_SN_02 = " + MainData.Ruler_Input01);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/97.jpg")));
            }
        }
        else if(id == 801){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010103");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 802){
            if(select == 1) {
                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010204");

                // This branch does not remove its own popup. The 8022 popup is pushed on top of
                // it, and answering 8022 removes only that one, so the 802 popup stays beneath.
                MainData.Popup_List.add(new EventPopup(this, 8022, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 8022){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010204");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 803){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010304");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 804){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010505");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
            else if(select == 2){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(2);

                MainData.Event_Message = LanguageManager.getInstance().get("808010506");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 805){
            if(select == 1) {
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Event_Message = LanguageManager.getInstance().get("808010505");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
            else if(select == 2){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(2);

                MainData.Event_Message = LanguageManager.getInstance().get("808010506");

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/101.jpg")));
            }
        }
        else if(id == 10){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/46.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/46.jpg")));
            }
        }
        else if(id == 11){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/36.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/36.jpg")));
            }
        }
        else if(id == 1201){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 1202){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 1203){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 13){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/64.jpg")));
            }
        }
        else if(id == 1401){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/47.jpg")));
            }
        }
        else if(id == 1402){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/47.jpg")));
            }
        }
        else if(id == 1403){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/47.jpg")));
            }
        }
        else if(id == 1404){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/102.jpg")));
            }
        }
        else if(id == 15){
            if(select == 1){
                SoundManager.getInstance().play(3);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/30.jpg")));
            }
            else if(select == 2){
                SoundManager.getInstance().play(2);

                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/30.jpg")));
            }
        }
        else if(id == 16){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/24.jpg")));
            }
        }
        else if(id == 17){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/53.jpg")));
            }
        }
        else if(id == 18){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/17.jpg")));
            }
        }
        else if(id == 1901){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                // Clears the selected generals and General_Input01 once the event is confirmed.
                // Branches 1902 and 1903 do the same.
                MainData.General_List_Input01.clear();
                MainData.General_Input01 = 0;

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/81.jpg")));
            }
        }
        else if(id == 1902){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.General_List_Input01.clear();
                MainData.General_Input01 = 0;

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/81.jpg")));
            }
        }
        else if(id == 1903){
            if(select == 1){
                if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                SoundManager.getInstance().play(3);

                MainData.General_List_Input01.clear();
                MainData.General_Input01 = 0;

                MainData.Popup_List.add(new EventPopup(this, -1, ImageManager.loadBitmap("N_Content_Event/81.jpg")));
            }
        }

        else {
            // Any id without a branch, such as the -1 given to every EventPopup here or 8881,
            // closes the top popup whatever select is.
            if (MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
        }
    }

}
