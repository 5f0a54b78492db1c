/*
 * Runs the one-on-one duel screen. Init builds the buttons and overlay graphics, and on the first
 * entry it queues an intro popup that pauses play. Update advances the units, effects and gauge
 * bars while JoustData is not paused, and turns pairs of unit status codes into clash rounds,
 * damage and end-of-fight popups. Render draws the background, the effects layered around both
 * units by facing, the gauges, round counter, taunts, result marks and popups. All match state
 * lives in static JoustData fields shared with units and popups. Popup choices come back through
 * returnMessage, which resumes play or leaves for BattleState or Multi02State according to
 * JoustData.ReturnPage.
 */
package com.lantarix.kimjoonyoung.rtk21.joust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.GameActivity;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleState;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SensorData;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.multi02.Multi02State;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.Joust01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.Joust02Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Popups built with `this` report their result through returnMessage, passing the window code they
 * were created with (1 pause menu, 2 intro, 3 result).
 */
public class JoustState implements IState, ReturnWindow{
    /**
     * Invisible left-half hit area (0,0,640,720 in the 1280x720 layout); its handler
     * mController00_DOWN does nothing yet.
     */
    MenuButton mController00;    // 버튼 00  - 전체화면
    /**
     * Invisible right-half hit area starting at x 640; a touch there calls mController01_DOWN,
     * which is empty.
     */
    MenuButton mController99;    // 버튼 99  - 전체화면
    /**
     * Pause button: a touch released inside it opens the pause menu popup.
     */
    MenuButton mController06;    // 버튼 - 정지버튼

    /**
     * Nanosecond timestamp of the previous Render call, used to measure the frame interval.
     */
    long currentTime;
    /**
     * Seconds between the last two Render calls.
     */
    float deltaTime;
    /**
     * Stays false until Init has created every object, so Render and Update return early instead
     * of touching null fields.
     */
    boolean mDrawCls=false;
    /**
     * Frames counted toward the current 100-frame FPS average.
     */
    float currentTime_inc=0.0f;
    /**
     * Running sum of per-frame FPS samples for the current average.
     */
    float currentTime_amount=0.0f;
    /**
     * Facing of unit01 copied each frame; it decides which unit is drawn on top.
     */
    int unit_Direction=1;
    /**
     * Set once the knockout result has been handled, so the result popup and sounds fire only once
     * per fight.
     */
    boolean checkFlag01=false;
    /**
     * Millisecond clock passed to every Update call on units, effects, gauges and popups in one
     * frame.
     */
    long _GameTimeUpdate=System.currentTimeMillis();
    /**
     * Frame bitmap shared by all instances and drawn twice per frame by Render.
     */
    public static Bitmap main007 = ImageManager.loadBitmap("N_Combat/frame2.png");
    GraphicObject left_bt01;
    GraphicObject left_bt02;
    GraphicObject redx01;
    GraphicObject redx02;
    GraphicObject tooltip01;
    GraphicObject tooltip02;
    /**
     * Must be true for the "both units at status 1" idle reset in Update; nothing in this class
     * sets it false.
     */
    boolean isBtEnable=true;
    long GameTimeUpdateAsync= System.currentTimeMillis();
    SkillEffect prompt_SkillEffect;
    SkillEffect prompt_SkillEffect02;
    /**
     * Id of the pointer in the event currently being handled, compared against each button's own
     * mPointerId.
     */
    int mPointerId=-1;
    /**
     * Set when a down event lands on the pause button, so the half-screen areas under it do not
     * also claim that touch.
     */
    boolean isClearTemp=false;
    /**
     * Debounce flag: while true, pause-button presses are ignored; a timer task clears it.
     */
    boolean mController06_limit=false;
    /**
     * Debounce length in milliseconds for the pause button.
     */
    int mController06_limit_time=200;
    /**
     * Shared java.util.Timer; its tasks run on the timer thread, not the game loop, so shock_wave
     * and mController06_limit are changed from another thread.
     */
    public static Timer tmpTimer = new Timer();

    /**
     * Releases only the three MenuButtons; graphic objects and JoustData contents are left alone.
     */
    public void Destory() {
        mController06.destory();
        mController00.destory();
        mController99.destory();
    }

    public void Init() {
        // Registers this state with AppManager so other code can reach it, and sets the global
        // game step for the duel.
        GameActivity.isON=true;
        BGMManager.getInstance().playLooped(5001);
        GameControl.Game_Step=501;
        AppManager.getInstance().setJoustState(this);

        // Pause button at x 605..675, y 0..80, with three bitmaps for its visual states.
        mController06=new MenuButton(1,605,0,70,80, ImageManager.loadBitmap("N_Common/button02_01.png"),ImageManager.loadBitmap("N_Common/button02_02.png"),ImageManager.loadBitmap("N_Common/button02_03.png"));
        // The two full-height halves together cover the whole 1280-wide screen.
        mController00=new MenuButton(2,0,0,640,720,null,null,null);
        mController99=new MenuButton(3,640,0,640,720,null,null,null);

        left_bt01 = new GraphicObject(ImageManager.loadBitmap("N_Combat/left_bt01.png"));
        left_bt01.SetPosition(70,235);
        left_bt02 = new GraphicObject(ImageManager.loadBitmap("N_Combat/left_bt02.png"));
        left_bt02.SetPosition(1030,395);

        // Both marks start as blank images and are swapped to cross images when the fight ends;
        // Render draws them only when Fight_Result is 1 or 2.
        redx01 = new GraphicObject(ImageManager.loadBitmap("N_Combat/red_x_blank.png"));
        redx01.SetPosition(19,35);
        redx02 = new GraphicObject(ImageManager.loadBitmap("N_Combat/red_x_blank.png"));
        redx02.SetPosition(939,501);

        tooltip01 = new GraphicObject(ImageManager.loadBitmap("N_Combat/tooltip001.png"));
        tooltip01.SetPosition(38,155);
        tooltip02 = new GraphicObject(ImageManager.loadBitmap("N_Combat/tooltip002.png"));
        tooltip02.SetPosition(995,386);

        // Restarts the loop if the earlier playLooped call left nothing playing.
        if(!BGMManager.getInstance().isPlaying()){
            BGMManager.getInstance().playLooped(5001);
        }
        // The intro popup (window code 2) appears only while check_first is true, and the flag is
        // cleared here. Pause keeps Update's game logic idle until the player confirms, which
        // calls Resume and sets Status to 1.
        if(JoustData.check_first){
            JoustData.check_first=false;
            JoustData.Popup_List.add(new Joust01Popup(this,2,0,0,1280,720, JoustUtils.createBackGround2()));
            JoustData.Pause();
        }

        // Enables Render and Update only after all objects above exist.
        mDrawCls =true;
    }

    public void Render(Canvas canvas) {
        if(!mDrawCls) return;
        // Example: frames 16,666,667 ns apart give 0.0167 s, an instantaneous 60 FPS. On the very
        // first call currentTime is still 0, so this delta is huge and that sample is near zero.
        deltaTime = (System.nanoTime() - currentTime) / 1000000000.0f;
        currentTime = System.nanoTime();

        // FPS 측정 (100프레임 평균)
        if(JoustData.Popup_List.size()==0){
            currentTime_inc=currentTime_inc+1.0f;
            if( currentTime_inc==100.0f) {
                if (((float) Math.floor(currentTime_amount/100.0f) > 20.0f) && ((float) Math.floor(currentTime_amount/100.0f) < 70.0f)) {
                    JoustData.GameFPS=(float)Math.floor(currentTime_amount/100.0f);
                }
                currentTime_amount=0.0f;
                currentTime_inc=0.0f;
            }else{
                currentTime_amount=currentTime_amount+(1.0f/deltaTime);
            }
        }

        //여기다 그리자
        JoustData.background01.Draw(canvas);
        mController06.draw(canvas);

        // With facing 1, unit01 is drawn between Skill_List1 and Skill_List2 and unit02 after
        // Skill_List2. Otherwise the order is swapped, so the front unit changes with facing.
        // Skill_List3 is always drawn over both.
        unit_Direction= (int) JoustData.unit01.m_Direction;
        for(SkillEffect se : JoustData.Skill_List1 ) {
            se.Draw(canvas);
        }
        if(unit_Direction==1){
            JoustData.unit01.Draw(canvas);
        }else{
            JoustData.unit02.Draw(canvas);
        }
        for(SkillEffect se : JoustData.Skill_List2 ) {
            se.Draw(canvas);
        }
        if(unit_Direction==1){
            JoustData.unit02.Draw(canvas);
        }else{
            JoustData.unit01.Draw(canvas);
        }
        for(SkillEffect se : JoustData.Skill_List3 ) {
            se.Draw(canvas);
        }
        JoustData.mGaugeBar001.draw(canvas);
        JoustData.mGaugeBar002.draw(canvas);

        canvas.drawBitmap(main007,19.0f ,4.0f,null);
        canvas.drawBitmap(main007,679.0f ,689.0f,null);

        // The round counter shows only after the first clash, while the round limit is not reached
        // and the view flag set by a clash is on.
        if((JoustData.Fight_Count>0)&&(JoustData.Fight_Count_Over==false)&&(JoustData.Fight_Count_View)){
            canvas.drawText( JoustData.Fight_Count+" 合",640,150, ResourceManager.MenuString22);
        }

        // Name taunts are drawn in the two tooltip bubbles while showMessage is on.
        if(JoustData.showMessage){
            tooltip01.Draw(canvas);
            tooltip02.Draw(canvas);
            canvas.drawText("내 이름은 "+JoustData.Unit01_Name+",",55,208,ResourceManager.BattleString04);
            canvas.drawText("들어 본 적 없느냐",55,241,ResourceManager.BattleString04);
            canvas.drawText("내 이름은 "+JoustData.Unit02_Name+",",1014,428,ResourceManager.BattleString04);
            canvas.drawText("없다! 가즈아!!",1014,461,ResourceManager.BattleString04);
        }
        if( JoustData.Fight_Result==1 || JoustData.Fight_Result==2){
            redx01.Draw(canvas);
            redx02.Draw(canvas);
        }

        // Popups are drawn last, in list order, so the last entry is visually on top; onTouchEvent
        // also sends input only to that last entry.
        for(CommonPopup pp : JoustData.Popup_List){
            pp.Draw(canvas);
        }
    }


    public void Update() {
        // The timestamp is taken before the mDrawCls check; the game logic below runs only when
        // not paused.
        _GameTimeUpdate= System.currentTimeMillis();
        if(!mDrawCls) return;

        if(!JoustData.GamePause){
            JoustData.background01.Update(_GameTimeUpdate);
            JoustData.unit01.Update(_GameTimeUpdate);
            JoustData.unit02.Update(_GameTimeUpdate);

            // Walks backward so removing index j does not skip the next effect. Effects with
            // isLooped true are kept. Others are removed once m_isLooped and autoRemove are both
            // true, since isLooped is already false in the else branch.
            for(int j = JoustData.Skill_List1.size()-1;j>=0;j--){
                JoustData.Skill_List1.get(j).Update(_GameTimeUpdate);
                if(JoustData.Skill_List1.get(j).isLooped){
                }else if((JoustData.Skill_List1.get(j).isLooped||JoustData.Skill_List1.get(j).m_isLooped)&&(JoustData.Skill_List1.get(j).autoRemove==true)){
                    JoustData.Skill_List1.remove(j);
                }
            }
            for(int j = JoustData.Skill_List2.size()-1;j>=0;j--){
                JoustData.Skill_List2.get(j).Update(_GameTimeUpdate);
                if(JoustData.Skill_List2.get(j).isLooped){
                }else if((JoustData.Skill_List2.get(j).isLooped||JoustData.Skill_List2.get(j).m_isLooped)&&(JoustData.Skill_List2.get(j).autoRemove==true)){
                    JoustData.Skill_List2.remove(j);
                }
            }
            for(int j = JoustData.Skill_List3.size()-1;j>=0;j--){
                JoustData.Skill_List3.get(j).Update(_GameTimeUpdate);
                if(JoustData.Skill_List3.get(j).isLooped){
                }else if((JoustData.Skill_List3.get(j).isLooped||JoustData.Skill_List3.get(j).m_isLooped)&&(JoustData.Skill_List3.get(j).autoRemove==true)){
                    JoustData.Skill_List3.remove(j);
                }
            }

            JoustData.mGaugeBar001.update(_GameTimeUpdate);
            JoustData.mGaugeBar002.update(_GameTimeUpdate);

            // Knockout check: at least one unit has status 4, and either unit's X is at or beyond
            // -300 or 1300, well off the 1280-wide screen. Example: Unit02_Status 4 and unit02 at
            // X 1310 gives Fight_Winner 1 and the red_x2/red_xx marks.
            if((checkFlag01==false)&&((JoustData.Unit01_Status==4||JoustData.Unit02_Status==4))&&( (JoustData.unit01.m_Abs_X<=-300||JoustData.unit01.m_Abs_X>=1300)||(JoustData.unit02.m_Abs_X<=-300||JoustData.unit02.m_Abs_X>=1300) ) ){
                checkFlag01=true;

                JoustData.Status=2;

                // Both knocked out gives Fight_Result 2 with the combat05 popup. A single knockout
                // gives Fight_Result 1, and the other unit wins.
                if( (JoustData.Unit01_Status==4) && (JoustData.Unit02_Status==4) ) {
                    JoustData.Fight_Result=2;

                    JoustData.Popup_List.add(new Joust02Popup(this, 3,0,0,1280,720, LanguageManager.getInstance().get("9000303"), LanguageManager.getInstance().get("9000401"), ImageManager.loadBitmap2("N_Combat/combat05.png")));

                    SoundManager.getInstance().play(5013);

                    redx01.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_x.png"));
                    redx02.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_xx.png"));
                }else {
                    JoustData.Fight_Result=1;
                    if(JoustData.Unit01_Status==4){
                        JoustData.Fight_Winner=2;

                        redx01.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_x.png"));
                        redx02.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_x22.png"));
                    }else if(JoustData.Unit02_Status==4){
                        JoustData.Fight_Winner=1;

                        redx01.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_x2.png"));
                        redx02.GraphicObjectChange(ImageManager.loadBitmap("N_Combat/red_xx.png"));
                    }

                    JoustData.Popup_List.add(new Joust02Popup(this, 3,0,0,1280,720, LanguageManager.getInstance().get("9000301"), LanguageManager.getInstance().get("9000401"), ImageManager.loadBitmap2("N_Combat/combat04.png")));

                    SoundManager.getInstance().play(5012);
                }

                // Music stops and play is paused after the result popup is queued, so only popups
                // keep updating until the player leaves via returnMessage case 3.
                BGMManager.getInstance().stop();
                JoustData.Pause();
            }

            // Round-limit end, guarded by its own flag so it runs once. Both units are forced to
            // status 4 and the combat06 result popup is queued with window code 3.
            if( (JoustData.Fight_Count_Over_flag==false) && (JoustData.Fight_Count_Over) ){
                JoustData.Fight_Count_Over_flag=true;

                JoustData.Unit01_Status=4;
                JoustData.Unit02_Status=4;


                SoundManager.getInstance().play(5017);

                JoustData.Popup_List.add(new Joust02Popup(this, 3,0,0,1280,720, LanguageManager.getInstance().get("9000302"), LanguageManager.getInstance().get("9000401"), ImageManager.loadBitmap2("N_Combat/combat06.png")));

                BGMManager.getInstance().stop();
            }
            // When both units report status 1, both go back to status 0 and play their idle
            // motion.
            if((isBtEnable)&&(JoustData.Unit01_Status==1)&&(JoustData.Unit02_Status==1)){
                //대기
                JoustData.Unit01_Status=0;
                JoustData.Unit02_Status=0;
                JoustData.unit01.motion00();
                JoustData.unit02.motion00();
            }
            // When both units report status 2, one clash round is resolved. Both statuses reset,
            // the round counter rises, and each gauge value drops by a random amount. The gauge
            // bars themselves change only later, in the status 3 branches.
            if((JoustData.Unit01_Status==2)&&(JoustData.Unit02_Status==2)){
                JoustData.Unit01_Status=0;
                JoustData.Unit02_Status=0;

                JoustData.Fight_Count=JoustData.Fight_Count+1;
                JoustData.Fight_Count_View=true;

                Random r = new Random();

                int value1 = r.nextInt(100); //r의 값은 0~99의 값
                int value2 = r.nextInt(100); //r의 값은 0~99의 값

                // Damage to each side is a roll of 0..99 scaled by the opponent's War as a
                // percentage. Example: roll 50 with Unit02_War 80 gives 40, taken off gauge 1. A
                // gauge at 30 would drop below zero, so it is set to 0 instead.
                float mm1 = value1*( JoustData.Unit02_War/100.0f );
                float mm2 = value2*( JoustData.Unit01_War/100.0f );
                if(JoustData.mGaugeBar001_Val-(int)mm1>=0){
                    JoustData.mGaugeBar001_Val=JoustData.mGaugeBar001_Val-(int)mm1;
                }else{
                    JoustData.mGaugeBar001_Val=0;
                }
                if(JoustData.mGaugeBar002_Val-(int)mm2>=0){
                    JoustData.mGaugeBar002_Val=JoustData.mGaugeBar002_Val-(int)mm2;
                }else{
                    JoustData.mGaugeBar002_Val=0;
                }
                //스킬
                if( ((JoustData.Unit01_Skill==1)||(JoustData.Unit01_Skill==2)||(JoustData.Unit01_Skill==3)) && ((JoustData.Unit02_Skill==1)||(JoustData.Unit02_Skill==2)||(JoustData.Unit02_Skill==3)) ){
                    SkillEffect sse= new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/attack.png"));
                    sse.InitSpriteData(256, 256, 30, 44);

                    // The X expression reduces to unit02's X, or unit01's X in the else branch,
                    // and the Y likewise. The effect is placed at the facing-dependent unit,
                    // shifted 240 left and 125 down.
                    if(JoustData.unit01.m_Direction==1.0f){
                        sse.SetPosition((JoustData.unit01.m_Abs_X+(JoustData.unit02.m_Abs_X-JoustData.unit01.m_Abs_X))-240,(JoustData.unit01.m_Abs_Y-(JoustData.unit01.m_Abs_Y-JoustData.unit02.m_Abs_Y))+125);
                    }else{
                        sse.SetPosition((JoustData.unit02.m_Abs_X+(JoustData.unit01.m_Abs_X-JoustData.unit02.m_Abs_X))-240,(JoustData.unit02.m_Abs_Y-(JoustData.unit02.m_Abs_Y-JoustData.unit01.m_Abs_Y))+125);
                    }

                    // With isLooped false, the removal loop in Update can drop this effect from
                    // Skill_List2, which is drawn between the two units.
                    sse.isLooped=false;
                    JoustData.Skill_List2.add(sse);

                    SoundManager.getInstance().play(5016);
                    VibratorManager.getInstance().vibrate(1810, 40);

                }
                // shock_wave rises at once and falls 4000 ms later on the timer thread.
                // Overlapping clashes stack: two clashes one second apart give 2, and it returns
                // to 0 once both tasks have run.
                tmpTimer.schedule(new TimerTask() {
                    public void run() {
                        JoustData.shock_wave++;
                    }
                }, 0);
                tmpTimer.schedule(new TimerTask() {
                    public void run() {
                        JoustData.shock_wave--;
                    }
                }, 4000);

            }
            // Status 3 applies the stored gauge value to the bar and the unit, then returns the
            // unit to status 0. The damage computed at the clash becomes visible here.
            if(JoustData.Unit01_Status==3){
                JoustData.Unit01_Status=0;
                JoustData.mGaugeBar001.change(JoustData.mGaugeBar001_Val);
                JoustData.unit01.change(JoustData.mGaugeBar001_Val);
            }
            if(JoustData.Unit02_Status==3){
                JoustData.Unit02_Status=0;
                JoustData.mGaugeBar002.change(JoustData.mGaugeBar002_Val);
                JoustData.unit02.change(JoustData.mGaugeBar002_Val);
            }
        }

        // Popups update in reverse order whether or not the game is paused, so they keep animating
        // during a pause.
        for(int f = JoustData.Popup_List.size()-1;f>=0;f--){
            JoustData.Popup_List.get(f).Update(_GameTimeUpdate);
        }
    }

    public void UpdateAsync() {


    }
    /**
     * Each branch removes the last popup, which is the one the player was touching, since touches
     * only reach the topmost entry.
     */
    public void returnMessage(int windowCode, int selectCode){
        switch (windowCode){
            case 1 : //메세지 박스 01
                // Pause menu, choice 1: close, resume, and leave. ReturnPage 2 goes back to a new
                // BattleState and calls returnJoust on it; any other value goes to Multi02State.
                if(selectCode==1){
                    JoustData.Popup_List.remove(JoustData.Popup_List.size()-1);

                    JoustData.Resume();
                    if(JoustData.ReturnPage==2){
                        AppManager.getInstance().getGameView().ChangeGameState(new BattleState());
                        AppManager.getInstance().getBattleState().returnJoust();
                    }else{
                        AppManager.getInstance().getGameView().ChangeGameState(new Multi02State());
                    }

                }else if(selectCode==2){
                    JoustData.Popup_List.remove(JoustData.Popup_List.size()-1);

                    BGMManager.getInstance().resume();
                    JoustData.Resume();
                }
                break;

            case 2 : //메세지 박스 02
                // Intro popup: setting Status to 1 and resuming starts the fight, and the sensor
                // zero point is reset as play begins.
                if(selectCode==1){
                    JoustData.Popup_List.remove(JoustData.Popup_List.size()-1);

                    JoustData.Status=1;

                    JoustData.Resume();

                    SoundManager.getInstance().play(2105);
                    SoundManager.getInstance().play(3103);

                    SensorData.setZeroPoint();
                }
                break;
            case 3 : //메세지 박스 03
                // Result popup: leaves the duel by the same ReturnPage rule as the pause menu,
                // without resuming play.
                if(selectCode==1){
                    JoustData.Popup_List.remove(JoustData.Popup_List.size()-1);
                    if(JoustData.ReturnPage==2){
                        AppManager.getInstance().getGameView().ChangeGameState(new BattleState());
                        AppManager.getInstance().getBattleState().returnJoust();
                    }else{
                        AppManager.getInstance().getGameView().ChangeGameState(new Multi02State());
                    }
                }
                break;
            default :
                break;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float x01;
        float y01;
        int i;

        // While any popup is open, every touch goes only to the topmost one and the buttons below
        // get nothing.
        if (JoustData.Popup_List.size() > 0) {
            JoustData.Popup_List.get(JoustData.Popup_List.size() - 1).onTouchEvent(event);
        } else {
            switch (action & MotionEvent.ACTION_MASK) {
                // A button claims a pointer by storing its id. Later events act on the button only
                // when they carry the same id.
                case MotionEvent.ACTION_DOWN:
                    mPointerId = event.getPointerId(0);
                    x01 = Utils.toFixedX((int) event.getX());
                    y01 = Utils.toFixedY((int) event.getY());

                    isClearTemp = false;
                    if (mController06.isSelected((int) x01, (int) y01)) {
                        mController06.mPointerId = mPointerId;
                        mController06.setIsSelect(true);
                        isClearTemp = true;
                    }
                    if (!isClearTemp && mController00.isSelected((int) x01, (int) y01)) {
                        mController00.mPointerId = mPointerId;
                        mController00_DOWN((int) x01, (int) y01);
                    }
                    if (!isClearTemp && mController99.isSelected((int) x01, (int) y01)) {
                        mController99.mPointerId = mPointerId;
                        mController01_DOWN((int) x01, (int) y01);
                    }
                    break;
                // The pause action fires on release, and only if the claiming finger is still
                // inside the button. Either way the claim and highlight are cleared.
                case MotionEvent.ACTION_UP:
                    mPointerId = event.getPointerId(0);
                    x01 = Utils.toFixedX((int) event.getX());
                    y01 = Utils.toFixedY((int) event.getY());

                    if (mController06.mPointerId == mPointerId) {
                        if (mController06.isSelected((int) x01, (int) y01)) {
                            mController06_DOWN((int) x01, (int) y01);
                        }
                        mController06.setIsSelect(false);
                        mController06.mPointerId = -1;
                    }
                    break;

                // Extra fingers are only recorded; they never claim a button.
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Extracts the index of the finger that changed from the packed action bits.
                    i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(i);

                    x01 = Utils.toFixedX((int) event.getX(i));
                    y01 = Utils.toFixedY((int) event.getY(i));

                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    i = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    mPointerId = event.getPointerId(i);

                    x01 = Utils.toFixedX((int) event.getX(i));
                    y01 = Utils.toFixedY((int) event.getY(i));

                    if (mController06.mPointerId == mPointerId) {
                        if (mController06.isSelected((int) x01, (int) y01)) {
                            mController06_DOWN((int) x01, (int) y01);
                        }
                        mController06.setIsSelect(false);
                        mController06.mPointerId = -1;
                    }
                    break;
                // For every finger, the pause highlight follows whether the claiming finger is
                // still over the button.
                case MotionEvent.ACTION_MOVE:
                    for (i = 0; i < event.getPointerCount(); i++) {
                        mPointerId = event.getPointerId(i);
                        x01 = Utils.toFixedX((int) event.getX(i));
                        y01 = Utils.toFixedY((int) event.getY(i));

                        if (mController06.mPointerId == mPointerId) {
                            if (mController06.isSelected((int) x01, (int) y01)) {
                                mController06.setIsSelect(true);
                            } else {
                                mController06.setIsSelect(false);
                            }
                        }

                        if (mController00.mPointerId == mPointerId) {
                        }
                        if (mController99.mPointerId == mPointerId) {
                        }
                    }
                    break;
                // Cancel drops all claims held by that pointer without firing any action.
                case MotionEvent.ACTION_CANCEL:
                    mPointerId = event.getPointerId(0);
                    x01 = Utils.toFixedX((int) event.getX());
                    y01 = Utils.toFixedY((int) event.getY());

                    if (mController06.mPointerId == mPointerId) {
                        mController06.setIsSelect(false);
                        mController06.mPointerId = -1;
                    }
                    if (mController00.mPointerId == mPointerId) {
                        mController00.mPointerId = -1;
                    }
                    if (mController99.mPointerId == mPointerId) {
                        mController99.mPointerId = -1;
                    }

                    break;
            }
        }

        // Reports every touch as handled.
        return true;
    }

    /**
     * Reports every key as handled without acting on it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        return true;
    }

    public void mController00_DOWN(int x,int y){


    }
    public void mController01_DOWN(int x,int y){


    }
    /**
     * Opens the pause menu (window code 1), then pauses play and music. Presses within the next
     * 200 ms are ignored until the timer task clears the flag. Example: a second tap 150 ms later
     * does nothing, while one 250 ms later passes this check.
     */
    public void mController06_DOWN(int x,int y){

        if (!mController06_limit) {
            mController06_limit=true;
            SoundManager.getInstance().play(1101);
            JoustData.Popup_List.add(new MessagePopup(this, 1,240, 125,800,430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"),ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("9000201"), LanguageManager.getInstance().get("9000202")));

            JoustData.Pause();
            BGMManager.getInstance().pause();

            JoustState.tmpTimer .schedule(new TimerTask() {
                public void run() {
                    mController06_limit=false;
                }
            }, mController06_limit_time);
        }

    }



    public void onPause(){
    }
    public void onResume(){
    }
}
