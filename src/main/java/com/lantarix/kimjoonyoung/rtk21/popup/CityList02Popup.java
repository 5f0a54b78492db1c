/*
 * Shows a map popup in which the player picks one target city from a filtered set. The constructor
 * runs one SQL query, chosen by mGubun, against the city view and keeps the rows in rs. It builds
 * a looping marker sprite for each listed city, plus a separate marker for the origin city
 * MainData.Sel_Region, all in the static Skill_List. Draw holds back for a few frames, and during
 * that time an empty result returns code 2 to the parent. After that, a touch that starts and ends
 * on the same listed city stores it in MainData.City_Input01/02 and returns code 1, while the
 * cancel button returns code 2.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.main.MainUtils;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CityList02Popup implements CommonPopup, ReturnWindow {
    /**
     * Shared by every instance, this timer is used only to clear the debounce flags
     * mController_limit and mButton_limit after a delay. Its tasks run on the timer's own thread,
     * not the UI thread.
     */
    public static Timer tmpTimer = new Timer();

    ReturnWindow mParentWindow;
    private boolean mIsDraw = false;

    /**
     * Full-screen backdrop, drawn at (0,0) under the markers once the start-up delay has passed.
     */
    Bitmap m_bitmap_left = ImageManager.loadBitmap("N_Popup/Map_01/main101.png");

    /**
     * Cancel button; releasing a finger on it calls mButton02_DOWN, which reports code 2 to the
     * parent.
     */
    CommonButton mButton02;
    /**
     * Touch area covering (0,0)-(640,720); presses, moves and releases inside it drive the
     * start/move/stop city selection methods.
     */
    MenuButton mPanel0002;

    /**
     * Static, so it is shared by all instances; the constructor clears it, so opening a new popup
     * replaces the markers of the previous one.
     */
    public static ArrayList<SkillEffect> Skill_List = new ArrayList<SkillEffect>();
    /**
     * Chooses the city filter query in the constructor: values 1 to 7 each select one query, and
     * any other value lists every city.
     */
    public int mGubun              = 1;
    /**
     * Passed back unchanged as procCode in every returnMessage call, so the parent can tell which
     * request this popup answers.
     */
    int mProc_code = 0;


    DBHelper    m_helper = new DBHelper();

    /**
     * Holds the selectable cities; SelectRegion2 rescans it later, so it must stay alive for the
     * popup's lifetime.
     */
    DBRsBuffer  rs   = new DBRsBuffer();
    /**
     * Filled only when mGubun is 3: adjacent enemy cities on the disabled lists, which get a
     * marker but are not in rs and so cannot be chosen.
     */
    DBRsBuffer  rs2  = new DBRsBuffer();
    DBRsBuffer  rs9  = new DBRsBuffer();

    String Str_Message = "선택 하세요.";
    String Str_Message_NA =  "선택 가능한 데이터가 없습니다.";

    /**
     * Frame counter for the start-up delay. With a limit of 5, the first five Draw calls raise it
     * from 0 to 5 and draw nothing; drawing starts on the sixth call, and touches are swallowed
     * until then.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;

    int mPointerId = -1;
    /**
     * Debounce flag shared by mButton01_DOWN and mButton02_DOWN, so a confirm and a cancel within
     * 50 ms cannot both fire. It is volatile because the timer thread clears it.
     */
    volatile boolean mButton_limit = false;
    int     mButton_limit_time = 50;

    /**
     * Blocks a new selection start for 100 ms after one begins.
     */
    boolean mController_limit = false;
    int     mController_limit_time = 100;

    /**
     * City number under the finger when the touch began, with 0 meaning none. Temp_Sel_City_Flag
     * is true only while the finger is still over that same city.
     */
    int  Temp_Sel_City       = 0;      //현재 선택된 도시
    boolean  Temp_Sel_City_Flag  = false;      //터치 플래그
    boolean  Temp_Sel_City_Start = false;

    /**
     * Set true only by a successful SelectRegion2 and false on a rejected one; mButton01_DOWN
     * returns code 1 only while it is true.
     */
    boolean check_city = false;

    int    tmp_pos_x        = 0;
    int    tmp_pos_y        = 0;

    /**
     * Details of the chosen city, read from rs9 on a hit. SelectRegion2 resets the tmp_str fields
     * to their defaults on a miss.
     */
    String tmp_city_name       = "";
    String tmp_ruler_name      = "";
    String tmp_governor_name   = "";

    String tmp_str          = "미선택";
    String tmp_str_01       = "-";
    String tmp_str_02       = "-";
    String tmp_str_03       = "-";
    String tmp_str_04       = "-";

    public CityList02Popup(ReturnWindow parent, int proc_code, int gubun, String strMessage) {
        mParentWindow = parent;
        mProc_code = proc_code;
        mGubun = gubun;
        Str_Message = strMessage;

        // Replaces the default "no data" text with the localized string.
        Str_Message_NA = LanguageManager.getInstance().get("89944");

        mButton02 = new CommonButton(2, 640, 0, 640, 720, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,LanguageManager.getInstance().get("89902"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mPanel0002 = new MenuButton(1,0,0,640,720, null, null, null);
        // Clears markers left in the static list by an earlier popup before new ones are added.
        Skill_List.clear();

        // Type 1: cities adjacent to Sel_Region that share its ruler or have no ruler (RULER = 0).
        if(mGubun == 1){
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = " + MainData.Sel_Region + ") AND (RULER IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") OR RULER = 0) ORDER BY SN ASC");

        }else if(mGubun == 2){
            // Type 2: every other city with the same ruler as Sel_Region, whether adjacent or not.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") AND SN <> " + MainData.Sel_Region + " ORDER BY SN ASC");

        }else if(mGubun == 3){
            // Type 3: adjacent cities held by another ruler, not unruled, minus City_Disable and
            // City_Disable_U. The next query keeps only those two excluded cities, so they can be
            // marked separately.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = " + MainData.Sel_Region + ") AND (RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") AND RULER <> 0) AND SN NOT IN(" + MainData.City_Disable + "," + MainData.City_Disable_U + ") ORDER BY SN ASC");
            rs2 = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = " + MainData.Sel_Region + ") AND (RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") AND RULER <> 0) AND SN IN(" + MainData.City_Disable + "," + MainData.City_Disable_U + ") ORDER BY SN ASC");


        }else if(mGubun == 4){
            // Type 4: every ruled city not owned by MainData.Ruler, plus Sel_Region itself even if
            // it is the player's own.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER <> 0 AND (RULER <> " + MainData.Ruler + " OR SN = " + MainData.Sel_Region + ") ORDER BY SN ASC");

        }else if(mGubun == 5){
            // Type 5: every city except Sel_Region.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN <> " + MainData.Sel_Region + " ORDER BY SN ASC");

        }else if(mGubun == 6){
            // Type 6: every ruled city of a different ruler than Sel_Region's, at any distance.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") AND SN <> " + MainData.Sel_Region + " AND RULER <> 0 ORDER BY SN ASC");

        }else if(mGubun == 7){
            // Type 7: enemy cities adjacent both to Sel_Region and to at least one city ruled by
            // MainData.Ruler_Input01.
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE RULER NOT IN (SELECT RULER FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + ") AND SN <> " + MainData.Sel_Region + " AND (SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 = "+ MainData.Sel_Region +") AND SN IN (SELECT CITY_SN_02 FROM T1_CITY_ADJACENCY WHERE CITY_SN_01 IN (SELECT SN FROM T1_CITY_VAR WHERE RULER_SN ="+ MainData.Ruler_Input01 +"))) AND RULER <> 0 ORDER BY SN ASC");

        }else{
            rs = m_helper.query("SELECT SN, NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " ORDER BY SN ASC");
        }

        // Rewinds the cursor so the next() loop below reads from the first row; SelectRegion2 uses
        // the same pattern when it rescans rs.
        if(rs != null){
            rs.first();
        }

        while(rs != null && rs.next()) {
            SkillEffect tmpSkillEffect;

            // Every Command_01 branch builds the same marker: sprite position_02, placed 1 pixel
            // right of and 36 pixels below the city's map position. The branch taken does not
            // change the result, so to vary markers by command, edit the matching branch.
            if(MainData.Command_01 == 0){
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }else if(MainData.Command_01 == 2){
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }else if(MainData.Command_01 == 3){
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }else if(MainData.Command_01 == 4){
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }else if(MainData.Command_01 == 901){
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }else{
                tmpSkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_02.png"));
                tmpSkillEffect.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect.SetPosition(MainUtils.getMapCityPosX(rs.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs.getInt("SN")) + 36);

            }

            // Keeps the marker from being removed by Update, so it animates for as long as the
            // popup lives.
            tmpSkillEffect.isLooped = true;
            Skill_List.add(tmpSkillEffect);
        }

        // The disabled enemy cities get the position_03 marker. Because they are in rs2 and not
        // rs, tapping them is rejected by SelectRegion2.
        if(mGubun == 3){
            while(rs2 != null && rs2.next()) {
                SkillEffect tmpSkillEffect2;
                tmpSkillEffect2 = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_03.png"));
                tmpSkillEffect2.InitSpriteData(100, 75, 60, 48);
                tmpSkillEffect2.SetPosition(MainUtils.getMapCityPosX(rs2.getInt("SN")) + 1, MainUtils.getMapCityPosY(rs2.getInt("SN")) + 36);

                tmpSkillEffect2.isLooped = true;
                Skill_List.add(tmpSkillEffect2);
            }
        }

        // The origin city's marker is added last, and Draw paints in list order, so it appears
        // above any marker that overlaps it.
        SkillEffect tmpSkillEffect2;
        tmpSkillEffect2 = new SkillEffect(ImageManager.loadBitmap("N_Popup/Map_01/position_01.png"));
        tmpSkillEffect2.InitSpriteData(100, 75, 60, 48);
        tmpSkillEffect2.SetPosition(MainUtils.getMapCityPosX(MainData.Sel_Region) + 1, MainUtils.getMapCityPosY(MainData.Sel_Region) + 36);
        tmpSkillEffect2.isLooped = true;
        Skill_List.add(tmpSkillEffect2);

        // Set only after the list is complete, so Draw and Update do nothing while the constructor
        // is still running.
        mIsDraw = true;
    }

    @Override
    public void Draw(Canvas canvas) {
        if(!mIsDraw)
            return;

        if(tmp_delay_inc < tmp_delay_Limit){
            tmp_delay_inc += 1;

            // Runs only on the first delayed frame: with no selectable rows, the popup plays sound
            // 2 and closes itself with code 2, the same code the cancel button sends.
            if(tmp_delay_inc == 1){//지연
                if(rs.getRowCount() <= 0){
                    SoundManager.getInstance().play(2);
                    mParentWindow.returnMessage(mProc_code, 2);
                }
            }
        }else{
            // Backdrop first, then markers in list order; the origin marker comes last and is
            // painted on top.
            canvas.drawBitmap(m_bitmap_left, 0, 0, null);

            //스킬 렌더링
            for (SkillEffect effect : Skill_List) {
                effect.Draw(canvas);
            }
        }
    }

    @Override
    public void Update(long GameTime) {
        if(!mIsDraw)
            return;

        int i;
        // Walks the list backwards so remove(i) cannot shift entries that have not been visited
        // yet. An entry is removed only when isLooped is false and m_isLooped is true; the markers
        // built here all set isLooped true, so they stay.
        for (i = Skill_List.size() - 1; i >= 0; i--) {
            Skill_List.get(i).Update(GameTime);
            if (!Skill_List.get(i).isLooped) {
                if (Skill_List.get(i).isLooped || Skill_List.get(i).m_isLooped){
                    Skill_List.remove(i);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        int toX, toY;
        int pointerCount;
        int pointerId;

        // Returns true during the delay, so the event is consumed and cannot reach windows
        // underneath.
        if(tmp_delay_inc < tmp_delay_Limit) {
            return true;
        }

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch(action) {
            case MotionEvent.ACTION_DOWN: {
                pointerId = event.getPointerId(0);
                mPointerId = pointerId;

                toX = (int) Utils.toFixedX((int) event.getX());
                toY = (int) Utils.toFixedY((int) event.getY());

                if (mPanel0002.isSelected(toX, toY)) {
                    mPanel0002.mPointerId = pointerId;
                    mPanel0002_startControl(toX, toY);
                }

                if (mButton02.isSelected(toX, toY)) {
                    mButton02.mPointerId = pointerId;
                    mButton02.setIsSelect(true);
                }
            }
            break;


            // A second finger only records its id; it neither starts a selection nor presses the
            // button.
            case MotionEvent.ACTION_POINTER_DOWN: {
                index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                pointerId = event.getPointerId(index);
                mPointerId = pointerId;

                toX = (int) Utils.toFixedX((int)event.getX(index));
                toY = (int) Utils.toFixedY((int)event.getY(index));

            }
            break;
            case MotionEvent.ACTION_UP: {
                pointerId = event.getPointerId(0);
                mPointerId = pointerId;

                toX = (int) Utils.toFixedX((int) event.getX());
                toY = (int) Utils.toFixedY((int) event.getY());

                // Ownership is cleared first, so a release outside the panel ends the gesture
                // without a selection.
                if (mPanel0002.mPointerId == pointerId) {
                    mPanel0002.mPointerId = -1;
                    if (mPanel0002.isSelected(toX, toY)) {
                        mPanel0002_stopControl(toX, toY);
                    }
                }

                // Like a standard button, it fires only if the finger that pressed it is released
                // inside it; a release outside just unpresses it.
                if (mButton02.mPointerId == pointerId) {
                    if (mButton02.isSelected(toX, toY)) {
                        mButton02_DOWN(toX, toY);
                    }

                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
            }
            break;

            // A cancelled gesture drops ownership and the pressed look, with no callbacks.
            case MotionEvent.ACTION_CANCEL: {
                pointerId = event.getPointerId(0);
                mPointerId = pointerId;

                toX = (int) Utils.toFixedX((int) event.getX());
                toY = (int) Utils.toFixedY((int) event.getY());

                if (mPanel0002.mPointerId == pointerId) {
                    mPanel0002.mPointerId = -1;
                }

                if (mButton02.mPointerId == pointerId) {
                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_UP: {
                index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                pointerId = event.getPointerId(index);
                mPointerId = pointerId;

                toX = (int) Utils.toFixedX((int)event.getX(index));
                toY = (int) Utils.toFixedY((int)event.getY(index));

                if (mPanel0002.mPointerId == pointerId) {
                    mPanel0002.mPointerId = -1;
                    if (mPanel0002.isSelected(toX, toY)) {
                        mPanel0002_stopControl(toX, toY);
                    }
                }

                if (mButton02.mPointerId == pointerId) {
                    if (mButton02.isSelected(toX, toY)) {
                        mButton02_DOWN(toX, toY);
                    }

                    mButton02.setIsSelect(false);
                    mButton02.mPointerId = -1;
                }
            }
            break;

            // Each pointer is checked: the panel follows only its own finger while it stays inside
            // the panel, and the button's pressed look follows its finger in and out.
            case MotionEvent.ACTION_MOVE: {
                pointerCount = event.getPointerCount();

                for(int i = 0; i < pointerCount; ++i) {
                    pointerId = event.getPointerId(i);
                    mPointerId = pointerId;

                    toX = (int) Utils.toFixedX((int) event.getX(i));
                    toY = (int) Utils.toFixedY((int) event.getY(i));

                    if (mPanel0002.mPointerId == pointerId) {
                        if (mPanel0002.isSelected(toX, toY)) {
                            mPanel0002_moveControl(toX, toY);
                        }
                    }

                    if (mButton02.mPointerId == pointerId) {
                        if (mButton02.isSelected(toX, toY)) {
                            mButton02.setIsSelect(true);
                        } else {
                            mButton02.setIsSelect(false);
                        }
                    }
                }
            }
            break;
        }

        return true;
    }

    @Override
    public void Init() {

    }

    /**
     * Ignores messages; this popup opens no child window that would call it.
     */
    @Override
    public void returnMessage(int procCode, int messageCode){

    }

    /**
     * Debounced start of a map selection. It clears the previous gesture state, and only a touch
     * on a city numbered 1 to 41 vibrates, highlights that city and sets both flags. The timer
     * releases the lock after 100 ms whether or not a city was hit.
     */
    public void mPanel0002_startControl(int toX, int toY){
        if(!mController_limit){
            mController_limit = true;

            Temp_Sel_City = 0;      //현재 선택된 도시
            Temp_Sel_City_Flag = false;      //터치 플래그
            Temp_Sel_City_Start = false;

            int Temp_NewCity    = MainUtils.getTouchMapCity(toX, toY); //터치로 맵에서 선택한 도시
            if(Temp_NewCity >= 1 && Temp_NewCity <= 41){
                VibratorManager.getInstance().vibrate(10);

                Temp_Sel_City = Temp_NewCity;

                Temp_Sel_City_Flag = true;
                Temp_Sel_City_Start = true;

                MainData.map01.SelectMapN(Temp_Sel_City);
            }

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mController_limit = false;
                }
            }, mController_limit_time);
        }

    }

    /**
     * Tracks whether the finger is still over the starting city. Example: start on city 5 and move
     * to 6, and the highlight is removed with the flag false; move back to 5, and SelectMapN(5)
     * restores it with the flag true. If the start missed every city, Temp_Sel_City is 0, never
     * matches, and the flag stays false.
     */
    public void mPanel0002_moveControl(int toX, int toY){
        int Temp_NewCity    = MainUtils.getTouchMapCity(toX, toY); //터치로 맵에서 선택한 도시

        if(Temp_NewCity >= 1 && Temp_NewCity <= 41){
            if(Temp_Sel_City == Temp_NewCity){
                if(!Temp_Sel_City_Flag){
                    MainData.map01.SelectMapN(Temp_Sel_City);
                }
                Temp_Sel_City_Flag = true;
            }else{
                if(Temp_Sel_City_Flag)
                    MainData.map01.unSelectMapN();

                Temp_Sel_City_Flag = false;
            }
        }else{
            Temp_Sel_City_Flag = false;
            MainData.map01.unSelectMapN();
        }
    }

    /**
     * Acts only if the finger ended over the city it started on. SelectRegion2 checks that city
     * against rs, then mButton01_DOWN returns code 1 if the check passed. Highlight and gesture
     * state are reset either way.
     */
    public void mPanel0002_stopControl(int toX, int toY){
        //이동제어
        if(Temp_Sel_City_Flag){
            int Temp_NewCity    = MainUtils.getTouchMapCity(toX, toY); //터치로 맵에서 선택한 도시

            //만약 도시를 선택 했을경우
            if(Temp_NewCity >= 1 && Temp_NewCity <= 41){
                if(Temp_Sel_City == Temp_NewCity && Temp_Sel_City_Flag){
                    SelectRegion2(Temp_NewCity);
                    mButton01_DOWN(0,0);
                }
            }

            MainData.map01.unSelectMapN();
            Temp_Sel_City = 0;      //현재 선택된 도시
            Temp_Sel_City_Flag = false;      //터치 플래그
            Temp_Sel_City_Start = false;
        }
    }

    /**
     * No on-screen button calls this; only mPanel0002_stopControl does. If check_city is false it
     * plays error sound 2 and the popup stays open for another try.
     */
    public void mButton01_DOWN(int mouseX,int mouseY){
        if(!mButton_limit){
            mButton_limit = true;

            if(check_city){
                MainData.map01.unSelectMap();

                mParentWindow.returnMessage(mProc_code, 1);    //넘겨줄 리턴값
            }else{
                SoundManager.getInstance().play(2);
            }

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Cancel: clears the map selection, plays sound 1101 and reports code 2, after which the
     * parent is expected to close the popup.
     */
    public void mButton02_DOWN(int mouseX,int mouseY){
        if(!mButton_limit){
            mButton_limit = true;
            MainData.map01.unSelectMap();
            SoundManager.getInstance().play(1101);

            mParentWindow.returnMessage(mProc_code, 2);    //넘겨줄 리턴값

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Checks that the tapped city is one of the rows in rs by a linear scan from the first row on
     * every call. A hit records the city in both City_Input01 and City_Input02 and loads its
     * details. A miss plays error sound 2 and resets the detail fields, so an earlier valid pick
     * is forgotten.
     */
    public void SelectRegion2(int local_selected){
        boolean Read_City = false;

        if(rs != null){
            rs.first();
        }

        while(rs != null && rs.next()){
            if(rs.getInt("SN") == local_selected){
                Read_City = true;
                break;
            }
        }

        if(Read_City){
            VibratorManager.getInstance().vibrate(30);
            SoundManager.getInstance().play(1101);

            MainData.map01.SelectMap3(local_selected);
            MainData.City_Input01 = local_selected;
            MainData.City_Input02 = local_selected;

            // IFNULL puts '없음' in place of a missing name, ruler or governor, so the string fields
            // below never receive null from these columns.
            rs9 = m_helper.query("SELECT SN, IFNULL(NAME, '없음') AS NAME, IFNULL(RULER_NAME, '없음') AS RULER_NAME, IFNULL(GOVERNOR_NAME, '없음') AS GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + local_selected);

            if(rs9 != null){
                rs9.first();
            }

            if(rs9 != null && rs9.next()) {
                tmp_pos_x = MainUtils.getMapCityPosX(local_selected);
                tmp_pos_y = MainUtils.getMapCityPosY(local_selected);

                tmp_city_name = rs9.getString("NAME");
                tmp_ruler_name = rs9.getString("RULER_NAME");
                tmp_governor_name = rs9.getString("GOVERNOR_NAME");

                tmp_str = "";
                tmp_str_01 = rs9.getString("SN");
                tmp_str_02 = rs9.getString("NAME");
                tmp_str_03 = rs9.getString("RULER_NAME");
                tmp_str_04 = rs9.getString("GOVERNOR_NAME");
            }

            check_city = true;
        }else{
            SoundManager.getInstance().play(2);

            MainData.map01.unSelectMap();

            tmp_str = "미선택";
            tmp_str_01 = "-";
            tmp_str_02 = "-";
            tmp_str_03 = "-";
            tmp_str_04 = "-";

            check_city = false;
        }
    }

    /**
     * Does nothing: the static Skill_List and tmpTimer keep their contents after the popup closes,
     * until the next constructor clears the list.
     */
    public void Destory() {

    }
}
