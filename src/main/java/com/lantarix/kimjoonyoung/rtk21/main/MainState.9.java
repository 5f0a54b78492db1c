package com.lantarix.kimjoonyoung.rtk21.main;

import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.ConfigPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Message02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.start.StartState;

/**
 * Main game screen state. Popups opened here get `this` as their reply target, so their button
 * choices come back to returnMessage below.
 */
public class MainState implements IState, ReturnWindow {

    /**
     * Handles the reply to a popup: maps the popup code and the chosen
     * button to the matching database action, schedule entry or screen change.
     */
    @Override
    public void returnMessage(int i_code, int i_selectItem){
        // A new DBHelper is created right before each group of statements. The one variable is
        // reused across branches because no two branches run in the same call.
        DBHelper sql;

        // Holds the parsed random value for the point reward. One is added to it before use, so
        // the stored and shown amounts are always the parsed value plus one.
        int iRND = 0;

        // initMenu runs before dispatch for every code except 1 and 8022. Code 1 calls initMenu
        // itself only for buttons 2 and 3, and 8022 never resets the menu. An unknown code still
        // gets the reset and then does nothing more.
        if(i_code != 1 && i_code != 8022) {
            initMenu();
        }

        //턴종료
        if(i_code == 1){
            // Button 1 ends the turn. The turn-end popup is dropped first. MainControl.finishTurn
            // runs before the city selection state is reset and before the next command popup is
            // pushed. This lets the new Cmd01 start from the post-turn state.
            if(i_selectItem == 1){
                // This guarded pop of the top popup repeats in nearly every branch. The size check
                // keeps remove(size-1) from throwing when the list is already empty. A reply
                // always closes only the topmost popup, so popups must stay stacked in the order
                // they were opened.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                MainData.mShowMessage = "";
                MainControl.finishTurn();
                // A SAVE_CITY_01_SN of -1 is written before the new Cmd01 is built, so the new
                // Cmd01 is created with the cleared value.
                Cmd01.SAVE_CITY_01_SN = -1;
                MainData.City_Disable = "0";
                MainData.City_Viewable = "0";
                // The command popup is added after the old one was removed, so it becomes the new
                // top of the list.
                MainData.Popup_List.add(new Cmd01(this, 1, LanguageManager.getInstance().get("2001")));
                MainData.map01.Refresh();
                MainProc.db_1();

                //포인트 보상
                iRND = Integer.parseInt(Utils.genRandomNumber(5, 3));
                // The database POINT column and the in-memory counter are raised by the same iRND
                // + 1. A change to one must be made to the other, or the shown points will drift
                // from the saved ones.
                sql = new DBHelper();
                sql.execSQL("UPDATE P1_SETTING SET POINT = POINT + " + (iRND + 1) + " WHERE SN = 1;");
                GameControl.IS_PAY_SERVICE_01_POINT += (iRND + 1);
                // Stats are reloaded through the main state registered with AppManager, not
                // through `this`.
                AppManager.getInstance().getMainState().reloadStats();
            }
            else if(i_selectItem == 2){
                // Button 2 closes the popup without ending the turn and puts back the message that
                // was shown before it.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                initMenu();
                MainData.mShowMessage = MainData.mShowMessageOrigin;

                // With auto-next mode on, this re-enters as if button 1 had been chosen, so the
                // turn ends right away. Button 1 never recurses, so the recursion is one level
                // deep. The popup was already popped here, and button 1 pops again only if
                // something is left.
                if(GameControl.AUTO_NEXT_MODE) returnMessage(1,1);
            }
            else if(i_selectItem == 3){
                // Button 3 also closes the popup without ending the turn, but first grants a point
                // reward. The reward uses a separate random draw and the same update as button 1.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                initMenu();
                MainData.mShowMessage = MainData.mShowMessageOrigin;

                //포인트 보상
                iRND = Integer.parseInt(Utils.genRandomNumber(10, 3));
                sql = new DBHelper();
                sql.execSQL("UPDATE P1_SETTING SET POINT = POINT + " + (iRND + 1) + " WHERE SN = 1;");
                GameControl.IS_PAY_SERVICE_01_POINT += (iRND + 1);
                AppManager.getInstance().getMainState().reloadStats();

                // The reward is applied before the recursive turn end. In auto-next mode, button 3
                // therefore grants two rewards: this one and the one inside button 1.
                if(GameControl.AUTO_NEXT_MODE) returnMessage(1,1);
            }
            else{
                // Any other button only restores the message. The turn-end popup stays on the
                // list.
                MainData.mShowMessage = MainData.mShowMessageOrigin;
            }
        }
        else if(i_code == 2){
            // In this and the following confirm-or-cancel codes, button 1 hands off to the
            // matching MainProc.db_ method without popping the popup here. Button 2 restores the
            // previous message and pops the popup. Other buttons do nothing beyond the initMenu
            // reset above.
            if(i_selectItem == 1){
                MainProc.db_2();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
             }
            }
        else if(i_code == 3){
            if(i_selectItem == 1){
                MainProc.db_3();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 4){
            if(i_selectItem == 1){
                MainProc.db_4();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        else if(i_code == 501){
            if(i_selectItem == 1){
                MainProc.db_501();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 502){
            if(i_selectItem == 1){
                MainProc.db_502();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 503){
            if(i_selectItem == 1){
                MainProc.db_503();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 601){
            if(i_selectItem == 1){
                MainProc.db_601();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 602){
            if(i_selectItem == 1){
                // The general is chosen in this order: first entry of General_List_Input01 if it
                // is non-null and non-zero, else General_Input01 if non-zero, else 0. The null
                // test must come before the `!= 0` test, because that comparison unboxes the
                // Integer and would throw on null. Only index 0 is checked. With list [0, 5] and
                // General_Input01 = 7, the result is 7, not 5.
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                // The schedule entry is added before MainProc.db_602 runs, using the general SN
                // captured above. The same call shape repeats for codes 701 to 706, 801 to 803,
                // 1902 and 1903, with the code and a LanguageManager text key swapped in.
                Schedule_Add3(602, LanguageManager.getInstance().get("2025"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_602();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 603){
            if(i_selectItem == 1){
                MainProc.db_603();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 604){
            if(i_selectItem == 1){
                MainProc.db_604();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 701){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(701, LanguageManager.getInstance().get("2028"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_701();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 702){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(702, LanguageManager.getInstance().get("2029"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_702();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 703){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(703, LanguageManager.getInstance().get("2030"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_703();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 704){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(704, LanguageManager.getInstance().get("2031"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_704();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 705){
            if(i_selectItem == 1){
                MainProc.db_705();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 706){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(706, LanguageManager.getInstance().get("2033"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_706();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 801){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                // Codes 801, 802 and 803 also pass MainData.City_Input01 to Schedule_Add3. The
                // other scheduled codes pass 0 in that position.
                Schedule_Add3(801, LanguageManager.getInstance().get("2034"), 600, 0, 1, temp_General_SN, MainData.City_Input01, 3, -300, -300);
                MainProc.db_801();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 802){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(802, LanguageManager.getInstance().get("2035"), 600, 0, 1, temp_General_SN, MainData.City_Input01, 3, -300, -300);
                MainProc.db_802();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 8022){
            if(i_selectItem == 1){
                // Code 8022 pops its popup before calling MainProc.db_8022. It is also the only
                // scheduled-style code that skips the initMenu reset at the top.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                MainProc.db_8022();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 803){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(803, LanguageManager.getInstance().get("2036"), 600, 0, 1, temp_General_SN, MainData.City_Input01, 3, -300, -300);
                MainProc.db_803();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 804){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                MainProc.db_804();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 805){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                MainProc.db_805();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 901){
            if(i_selectItem == 1){
                // Codes 901 to 906 and 2001 to 2004 act only as confirmations. Button 1 just
                // closes the popup and leaves mShowMessage as it is. Button 2 also restores the
                // previous message.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 902){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 903){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 904){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 905){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 906){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }

        else if(i_code == 10){
            if(i_selectItem == 1){
                MainProc.db_10();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 11){
            if(i_selectItem == 1){
                MainProc.db_11();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1201){
            if(i_selectItem == 1){
                MainProc.db_1201();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1202){
            if(i_selectItem == 1){
                MainProc.db_1202();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1203){
            if(i_selectItem == 1){
                MainProc.db_1203();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 13){
            if(i_selectItem == 1){
                MainProc.db_13();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1401){
            if(i_selectItem == 1){
                MainProc.db_1401();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1402){
            if(i_selectItem == 1){
                MainProc.db_1402();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1403){
            if(i_selectItem == 1){
                MainProc.db_1403();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1404){
            if(i_selectItem == 1){
                MainProc.db_1404();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 15){
            if(i_selectItem == 1){
                MainProc.db_15();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 16){
            if(i_selectItem == 1){
                MainProc.db_16();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 17){
            if(i_selectItem == 1){
                MainProc.db_17();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 18){
            if(i_selectItem == 1){
                MainProc.db_18();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1901){
            if(i_selectItem == 1){
                MainProc.db_1901();
            }else if(i_selectItem ==2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1902){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(1902, LanguageManager.getInstance().get("2053"), 600, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_1902();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 1903){
            if(i_selectItem == 1){
                int temp_General_SN = 0;

                if(MainData.General_List_Input01.size() > 0 && MainData.General_List_Input01.get(0) != null && MainData.General_List_Input01.get(0) != 0){
                    temp_General_SN = MainData.General_List_Input01.get(0);
                }
                else if(MainData.General_Input01 != 0){
                    temp_General_SN = MainData.General_Input01;
                }
                else{
                    temp_General_SN = 0;
                }

                Schedule_Add3(1903, LanguageManager.getInstance().get("2054"), 1800, 0, 1, temp_General_SN, 0, 3, -300, -300);
                MainProc.db_1903();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }

        else if(i_code == 2001){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }

        else if(i_code == 2002){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }

        else if(i_code == 2003){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 2004){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 2005){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                // The completion notice gets -1 as its code, so its reply is handled by the -1
                // branch at the end of this method, which restores the message and pops it.
                MainData.Popup_List.add(new Message02Popup(this, -1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"),
                        "시나리오", "시나리오 완료 하였습니다."));
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 2006){
            // Code 2006 saves the live T1 game tables into the save slot whose SN is
            // MainData.Temp_Input01.
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                //저장을 한다.
                sql = new DBHelper();

                int FLOW_SN = 0;
                int SCENARIO_SN = 0;
                int RULER_SN = 0;
                int AUTO_WAR = 0;
                int HISTORY = 0;
                int JOUST = 0;
                int EVENT = 0;
                int AUTO_SIM = 0;
                int DIFFICULT = 0;
                int SAVE_YEAR = 0;
                int SAVE_MONTH = 0;
                int SAVE_TURN = 0;
                int SAVE_RULER_SN = 0;
                int SAVE_CITY_SN = 0;
                String SAVE_DATE = "";
                String NAME = "";

                //시나리오, 군주 , 난이도 , 자동전투, 역사 , 마상, 사건 , 자동시뮬레이션

                SCENARIO_SN = GameControl.SCENARIO_SN;
                // Boolean settings are stored as integer flags: 1 for true, 0 for false.
                AUTO_WAR = GameControl.BATTLE_VIEW_MODE ? 1 : 0;
                RULER_SN= GameControl.RULER_SN;
                JOUST = GameControl.IS_JOUST ? 1 : 0;
                EVENT = GameControl.IS_EVENT ? 1 : 0;
                AUTO_SIM = GameControl.AUTO_NEXT_MODE ? 1 : 0;
                DIFFICULT= GameControl.DIFFICULT;
                HISTORY = GameControl.HISTORY_MODE ? 1 : 0;
                FLOW_SN= GameControl.FLOW_SN;

                //city SN 으로 변경한다.
                SAVE_RULER_SN = RULER_SN;
                SAVE_CITY_SN = MainData.Sel_Region;
                SAVE_YEAR = MainData.Year;
                SAVE_MONTH = MainData.Month;
                SAVE_TURN = MainData.Turn_Number;

                // The slot name joins date text, turn number and ruler name with '/'. For example,
                // turn 12 and ruler name R give "<Date_Str>/12/R".
                NAME = MainData.Date_Str + "/" + MainData.Turn_Number + "/" +MainData.Ruler_Name;

                // The save time is stored as text with a 24-hour clock, 19 characters long.
                SAVE_DATE = Utils.currDate("yyyy/MM/dd HH:mm:ss"); //저장일시

                //F1 데이터 삭제후 재셋팅
                sql.execSQL("UPDATE T1_FLOW SET "+
                        "NAME = '"+NAME.replace("'", "''")+"', " +
                        "SAVE_DATE = '"+SAVE_DATE +"', "+
                        "SAVE_YEAR ="+SAVE_YEAR +", "+
                        "SAVE_MONTH =" + SAVE_MONTH+", "+
                        "SAVE_TURN =" + SAVE_TURN+", "+
                        "SAVE_CITY_SN =" + SAVE_CITY_SN +", "+
                        "SCENARIO_SN =" + SCENARIO_SN +", "+
                        "RULER_SN =" + RULER_SN +", "+
                        "FLOW_SN =" + FLOW_SN+", "+
                        "DIFFICULT =" + DIFFICULT+", "+
                        "AUTO_WAR = "+AUTO_WAR+", "+
                        "JOUST =" + JOUST +", "+
                        "EVENT =" + EVENT+", "+
                        "AUTO_SIM =" + AUTO_SIM+", "+
                        "HISTORY =" + HISTORY+", "+
                        "SAVE_RULER_SN =" + SAVE_RULER_SN +", "+
                        "TURN =" + MainData.Turn_Number+", "+
                        "ACTIVE_FLAG = 1 WHERE SN = "+MainData.Temp_Input01+";");

                // The slot's old F1 rows are deleted before the copy. Without this, saving twice
                // into the same slot would leave both copies under one FLOW_SN.
                sql.execSQL("DELETE FROM F1_ALLY WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_CITY_BUILDING WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_CITY_VAR WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_GENERAL_ITEM WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_GENERAL_VAR WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_RULER WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_SCHEDULE WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");
                sql.execSQL("DELETE FROM F1_CONSTRUCT WHERE FLOW_SN = " + MainData.Temp_Input01 + ";");

                // Each F1 row is the T1 row with the slot SN placed in front. This INSERT ...
                // SELECT with * works only while each F1 table has exactly one leading column
                // followed by all columns of its T1 table, in the same order. A column added to a
                // T1 table must also be added to the matching F1 table.
                sql.execSQL("INSERT INTO F1_ALLY SELECT " + MainData.Temp_Input01 + ",* FROM T1_ALLY;");
                sql.execSQL("INSERT INTO F1_CITY_BUILDING SELECT " + MainData.Temp_Input01 + ",* FROM T1_CITY_BUILDING;");
                sql.execSQL("INSERT INTO F1_CITY_VAR SELECT " + MainData.Temp_Input01 + ",* FROM T1_CITY_VAR;");
                sql.execSQL("INSERT INTO F1_GENERAL_ITEM SELECT " + MainData.Temp_Input01 + ",* FROM T1_GENERAL_ITEM;");
                sql.execSQL("INSERT INTO F1_GENERAL_VAR SELECT " + MainData.Temp_Input01 + ",* FROM T1_GENERAL_VAR;");
                sql.execSQL("INSERT INTO F1_RULER SELECT " + MainData.Temp_Input01 + ",* FROM T1_RULER;");
                sql.execSQL("INSERT INTO F1_SCHEDULE SELECT " + MainData.Temp_Input01 + ",* FROM T1_SCHEDULE;");
                sql.execSQL("INSERT INTO F1_CONSTRUCT SELECT " + MainData.Temp_Input01 + ",* FROM T1_CONSTRUCT;");

                //세이브 하였습니다.
                //초기화
                MainControl.setTimeLine(MainData.Year, MainData.Month, MainData.Turn_Number, MainData.Sel_Region);
                MainData.map01.Refresh();
                MainData.map01.unActiveMap();
                MainControl.SelectRegion(MainData.Sel_Region);
                // The save confirmation also uses code -1, so closing it returns to the previous
                // message.
                MainData.Popup_List.add(new Message02Popup(this, -1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "" + LanguageManager.getInstance().get("50111"), "" + LanguageManager.getInstance().get("50112")));

            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }

        else if(i_code == 2007){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                // The popup is removed before the map editor opens, so the editor does not start
                // with the confirmation still on top.
                MainControl.MapEditor();
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 2008){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                // The game state is switched without running the save in 2006. Unsaved T1 progress
                // is not copied to any F1 slot by this path.
                AppManager.getInstance().getGameView().ChangeGameState(new StartState());
            }else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == 31){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                sql = new DBHelper();

                // The empty buffer is replaced by the query result on the next line.
                DBRsBuffer rs = new DBRsBuffer();

                rs = sql.query("SELECT * FROM P1_SECRET_CODE WHERE SN = 1 AND CODE = 1 ORDER BY SN ASC");
                // If the query returns null, GAME_PIN keeps whatever value it already had. The
                // comparison below then uses that older value.
                if(rs != null) rs.first();
                if(rs != null && rs.next()) MainData.GAME_PIN = rs.getInt("PASS");

                // A matching number toggles supervisor mode on or off and plays sound 3 in both
                // directions. A mismatch plays sound 2 and leaves the mode unchanged. The popup
                // was already popped before this check.
                if(MainData.Number_Input01 == MainData.GAME_PIN) {
                    if(!GameControl.IS_SUPERVISOR) {
                        SoundManager.getInstance().play(3);
                        GameControl.IS_SUPERVISOR = true;
                    }else{
                        GameControl.IS_SUPERVISOR = false;
                        SoundManager.getInstance().play(3);
                    }
                }else {
                    SoundManager.getInstance().play(2);
                }
            }else {
                // For codes 31, 32 and 8881, button 2 pops the popup but, unlike most codes, does
                // not restore mShowMessage.
                if(i_selectItem == 2){

                    if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }
        else if(i_code == 32){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                // Only this exact number opens the ConfigPopup. Any other input plays sound 2, and
                // the popup it came from has already been closed.
                if(MainData.Number_Input01 == 31205) {
                    MainData.Popup_List.add(new ConfigPopup(this, -1, 0, 0, 1280, 720, "how-to", "how-to", 0));
                    SoundManager.getInstance().play(3);
                }else {
                    SoundManager.getInstance().play(2);
                }
            }else {
                if(i_selectItem == 2){

                    if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }

        else if(i_code == 8881){
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                sql = new DBHelper();
                // These six T1 tables are cleared before Game_Step is set and the game switches to
                // StartState.
                sql.execSQL("DELETE FROM T1_ALLY");
                sql.execSQL("DELETE FROM T1_CITY_BUILDING;");
                sql.execSQL("DELETE FROM T1_CITY_VAR;");
                sql.execSQL("DELETE FROM T1_GENERAL_ITEM;");
                sql.execSQL("DELETE FROM T1_GENERAL_VAR;");
                sql.execSQL("DELETE FROM T1_RULER;");
                GameControl.Game_Step = 201;
                AppManager.getInstance().getGameView().ChangeGameState(new StartState());
            }else {
                if(i_selectItem == 2){

                    if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
                }
            }
        }

        else if(i_code == 9991){
            // Like the turn end in code 1, this clears SAVE_CITY_01_SN and reopens the command
            // popup. It does not call finishTurn and gives no reward.
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                Cmd01.SAVE_CITY_01_SN = -1;
                MainData.Popup_List.add(new Cmd01(this, 1, LanguageManager.getInstance().get("2001")));
            }else if(i_selectItem == 2){
                // Button 2 calls initMenu again, although the reset at the top of the method has
                // already run for this code.
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);

                initMenu();
            }
        }

        else if(i_code == -1){
            // Code -1 belongs to plain message popups. Both buttons do the same thing, restoring
            // the message and closing the popup.
            if(i_selectItem == 1){
                MainData.mShowMessage = MainData.mShowMessageOrigin;

                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
            else if(i_selectItem == 2){
                MainData.mShowMessage = MainData.mShowMessageOrigin;
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }
        else if(i_code == -2){
            // Code -2 closes the popup on either button and does not touch mShowMessage.
            if(i_selectItem == 1){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }else if(i_selectItem == 2){
                if(MainData.Popup_List.size() > 0) MainData.Popup_List.remove(MainData.Popup_List.size()-1);
            }
        }



    }

}
