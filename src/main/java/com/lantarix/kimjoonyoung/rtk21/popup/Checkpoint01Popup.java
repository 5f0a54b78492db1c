/*
 * Shows a letter scene popup: after a short delay counted in frames, it draws a general's portrait
 * looked up in the database, two ruler names, a seal and three choice buttons. Touches are matched
 * to buttons by pointer ID, and a release inside a button calls its mButtonNN_DOWN handler, which
 * locks input and arms a frame counter. Draw advances two counters in sequence. The first picks a
 * message, paint and sound for the chosen option through mButton04_DOWN. The second then reports
 * mProc_code with 1 to the parent window or the main state through mButton05_DOWN.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.battle.BattleUtils;
import com.lantarix.kimjoonyoung.rtk21.cmd.Cmd01;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GraphicObject;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;

import java.util.Timer;
import java.util.TimerTask;

public class Checkpoint01Popup implements CommonPopup {

    /**
     * Identifies this popup to whoever receives returnMessage; it is passed back unchanged when
     * the popup finishes.
     */
    int mProc_code = 0;
    String str_Name = "";
    String str_Picture = "";
    String str_title = "";
    DBHelper m_helper = new DBHelper();
    DBRsBuffer rs = new DBRsBuffer();

    /**
     * Counts Draw calls from zero up to tmp_delay_Limit; until it reaches 15, Draw paints nothing
     * and onTouchEvent ignores input.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 15;

    /**
     * Second stage, armed by a button handler: after tmp_delay_Limit_02 Draw calls it runs
     * mButton04_DOWN with the choice stored in tmp_delay_number_02 (1 to 3).
     */
    boolean tmp_delay_flag_02 = false;
    int tmp_delay_inc_02 = 0;
    int tmp_delay_number_02 = 0;
    /**
     * Result message drawn at the bottom of the popup; it stays empty until mButton04_DOWN fills
     * it and is cleared again by mButton05_DOWN.
     */
    String tmp_delay_str = "";
    int tmp_delay_Limit_02 = 10;

    /**
     * Third stage, armed by mButton04_DOWN: after tmp_delay_Limit_03 Draw calls it runs
     * mButton05_DOWN.
     */
    boolean tmp_delay_flag_03 = false;
    int tmp_delay_inc_03 = 0;
    int tmp_delay_Limit_03 = 30;
    /**
     * Selects the paint for tmp_delay_str: 2 gives MainString08, 3 gives MainString09, and 1, 0 or
     * any other value gives MainString07.
     */
    int mShowMessageCmd01Color = 0;

    /**
     * Pointer of the event being handled; each button keeps its own mPointerId so an up or move
     * can be matched to the finger that pressed it.
     */
    int mPointerId = -1;
    /**
     * Debounce flag, volatile because the Timer thread clears it while the UI thread reads it.
     */
    volatile boolean mButton_limit = false;
    /**
     * Milliseconds the debounce flag stays set after a button fires.
     */
    int mButton_limit_time = 100;

    ReturnWindow mParentWindow;

    private boolean mIsDraw = false;

    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    SkillEffect temp_SkillEffect;

    private Bitmap mBitmap_bg;

    private Bitmap mBitmap;
    private Bitmap mBitmap_frame;

    private Bitmap mBitmap_frame2;
    private Bitmap mBitmap_frame3;
    private Bitmap mBitmap_letter;
    private Bitmap mBitmap_seal;

    CommonButton mButton01;
    CommonButton mButton02;
    CommonButton mButton03;

    /**
     * Static, so every instance schedules its debounce resets on this one Timer thread.
     */
    public static Timer tmpTimer = new Timer();

    GraphicObject character01;

    public Checkpoint01Popup(ReturnWindow pWindow, int pProcCode, int x, int y, int w, int h, int temp_code,
            String str_message0) {
        mParentWindow = pWindow;
        mProc_code = pProcCode;
        mX = x;
        mY = y;
        mWidth = w;
        mHeight = h;
        str_title = str_message0;
        // Looping prompt animation near the bottom-left corner; Update advances it and Draw paints
        // it last, on top of everything.
        temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Common/prompt_white02.png"));
        temp_SkillEffect.InitSpriteData(40, 40, 3, 2);
        temp_SkillEffect.SetPosition(mX + 10, mY + 646);
        temp_SkillEffect.isLooped = true;

        mBitmap_bg = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_1.png");
        mBitmap = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_6.png");
        mBitmap_frame = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_6_2.png");
        mBitmap_frame2 = ImageManager.loadBitmap("N_Popup/Diplomacy/main104_7_3.png");
        mBitmap_frame3 = ImageManager.loadBitmap("N_Popup/Diplomacy/main101_2.png");
        mBitmap_letter = ImageManager.loadBitmap("N_Popup/Diplomacy/Paper_01.png");
        mBitmap_seal = ImageManager.loadBitmap("N_Popup/Diplomacy/Stamp_01.png");

        // The three buttons share y = mY + 555 and sit at mX + mWidth/2 - 100 shifted by -190, 0
        // and +190; for example, with mX 0 and mWidth 1280 their x values are 350, 540 and 730.
        mButton01 = new CommonButton(1, mX + mWidth / 2 - 190 - 100, mY + 610 - 400 + 345, 180, 80, 90, 50,
                ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
                LanguageManager.getInstance().get("80130"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mButton02 = new CommonButton(2, mX + mWidth / 2 - 0 - 100, mY + 610 - 400 + 345, 180, 80, 90, 50,
                ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
                LanguageManager.getInstance().get("80131"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        mButton03 = new CommonButton(3, mX + mWidth / 2 + 190 - 100, mY + 610 - 400 + 345, 180, 80, 90, 50,
                ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03,
                LanguageManager.getInstance().get("80132"), 0, 0,
                ImageManager.loadBitmap("N_Common/menu09_01.png"),
                ImageManager.loadBitmap("N_Common/menu09_02.png"),
                ImageManager.loadBitmap("N_Common/menu09_03.png"));

        // temp_code is concatenated into the SQL as the SN to match, and the table name is chosen
        // by GameControl.LANGUAGE_DB.
        rs = m_helper.query(
                "SELECT * FROM V1_GENERAL_" + GameControl.LANGUAGE_DB + " WHERE SN = " + temp_code + " order by sn asc");
        if (rs != null)
            rs.first();
        if (rs != null) {
            // Name and picture are filled only when next() yields a row; otherwise both stay empty
            // strings.
            if (rs.next()) {
                // The displayed name is shortened by StringLibrary.cut_string with a limit of 8.
                str_Name = StringLibrary.cut_string(rs.getString("NAME"), 8);
                str_Picture = rs.getString("PICTURE");
            }
        }

        // The portrait file name is "20", then the picture number formatted by
        // Utils.genFormatNumber with 4, then ".jpg". If no row was read, str_Picture is "", and
        // Integer.parseInt throws NumberFormatException here.
        character01 = new GraphicObject(BattleUtils.getGenernalImage100(
                "20" + Utils.genFormatNumber(Integer.parseInt(str_Picture), 4) + ".jpg"));
        character01.SetPosition(mX + 70 - 5, mY + 610 - 400 + 70 + 25);

        VibratorManager.getInstance().vibrate(100);

        // Set last so that Draw and Update do nothing until every bitmap, button and the portrait
        // exist.
        mIsDraw = true;
    }

    public void Destory() {
    }

    public void Init() {
    }

    /**
     * Only mX and mY change; the buttons, portrait and prompt effect keep the positions computed
     * in the constructor.
     */
    public void Move(int mX, int mY) {
        this.mX = mX;
        this.mY = mY;
    }

    /**
     * Also serves as the frame clock: every call advances whichever delay counters are armed, even
     * before the intro delay ends.
     */
    public void Draw(Canvas canvas) {
        if (!mIsDraw)
            return;

        // Fires on the tenth Draw after a button handler arms it.
        if (tmp_delay_flag_02) {
            tmp_delay_inc_02++;
            if (tmp_delay_inc_02 >= tmp_delay_Limit_02) {
                tmp_delay_flag_02 = false;
                tmp_delay_inc_02 = 0;

                mButton04_DOWN();
            }
        }

        // This block runs after the stage-two block, so the frame that arms it already counts as
        // its first step, and mButton05_DOWN runs on the 30th Draw counting that frame.
        if (tmp_delay_flag_03) {
            tmp_delay_inc_03++;
            if (tmp_delay_inc_03 >= tmp_delay_Limit_03) {
                tmp_delay_flag_03 = false;
                tmp_delay_inc_03 = 0;

                mButton05_DOWN();
            }
        }

        // The first 15 calls only count, so the popup appears after a short pause.
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
        } else {
            // Drawing order sets the layering: the background, panel and frame come first, then
            // the letter and its text, then the portrait under mBitmap_frame2, then the buttons,
            // and the outer frame, message and prompt last.
            canvas.drawBitmap(mBitmap_bg, mX, mY, (Paint) null);

            canvas.drawBitmap(mBitmap, mX, mY + 610 - 400, (Paint) null);

            canvas.drawBitmap(mBitmap_frame, mX, mY + 610 - 400, (Paint) null);

            canvas.drawBitmap(mBitmap_letter, mX + 55 - 15, mY + 340 - 70, (Paint) null);

            
            
            // RULER_02_NAME heads the letter, the two localized lines follow, and RULER_01_NAME
            // sits lower right beside the seal bitmap.
            canvas.drawText("" + Cmd01.RULER_02_NAME, mX + 75+160 - 15, mY + 340 + 60 - 70,
                        ResourceManager.AllianceString01);
            canvas.drawText(LanguageManager.getInstance().get("80133"), mX + 75+170 - 15, mY + 340 + 99 - 70,
                    ResourceManager.AllianceString02);
            canvas.drawText(LanguageManager.getInstance().get("80134"), mX + 75+170 - 15, mY + 340 + 131 - 70,
                    ResourceManager.AllianceString02);
            
            canvas.drawText("" + Cmd01.RULER_01_NAME, mX + 460+65 - 15, mY + 340 + 170 - 70,
            ResourceManager.AllianceString03);
            
            canvas.drawBitmap(mBitmap_seal, mX + 470+60 - 15, mY + 340 + 95 + 50 - 70, (Paint) null);
          
            
            
            character01.Draw(canvas);

            canvas.drawBitmap(mBitmap_frame2, mX, mY + 610 - 400, (Paint) null);

            // The general's name sits under the portrait, drawn after mBitmap_frame2 so the frame
            // does not cover it.
            canvas.drawText(str_Name, mX + 120 - 5, mY + 610 - 400 + 185 + 18 + 25,
                    ResourceManager.MainString05_2_2);

            mButton01.draw(canvas);
            mButton02.draw(canvas);
            mButton03.draw(canvas);

            canvas.drawBitmap(mBitmap_frame3, mX, mY, (Paint) null);

            // The message is drawn at fixed canvas coordinates, not relative to mX and mY, so
            // moving the popup does not move it.
            if (mShowMessageCmd01Color == 1) {
                // 메세지 1
                canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString07);
            } else if (mShowMessageCmd01Color == 2) {
                // 메세지 2
                canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString08);
            } else if (mShowMessageCmd01Color == 3) {
                // 메세지 3
                canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString09);
            } else {
                // 메세지 1
                canvas.drawText(tmp_delay_str, 660, 665, ResourceManager.MainString07);
            }

            temp_SkillEffect.Draw(canvas);
        }
    }

    public void Update(long pDeltaTime) {
        if (!mIsDraw)
            return;

        // Only the prompt effect is time-based; all the popup's delays are counted in Draw calls
        // instead.
        temp_SkillEffect.Update(pDeltaTime);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches during the intro delay are swallowed; the method returns true in every case.
        if (tmp_delay_inc < tmp_delay_Limit) {
            return true;
        }

        int _action = event.getAction();
        int actionCode = _action & MotionEvent.ACTION_MASK;

        float fixedX = 0, fixedY = 0;

        switch (actionCode) {
        case MotionEvent.ACTION_DOWN: {
            // Only the primary finger can press a button; each button under it takes that pointer
            // ID and shows as selected.
            mPointerId = event.getPointerId(0);
            fixedX = Utils.toFixedX((int) event.getX());
            fixedY = Utils.toFixedY((int) event.getY());

            if (mButton01.isSelected((int) fixedX, (int) fixedY) == true) {
                mButton01.mPointerId = mPointerId;
                mButton01.setIsSelect(true);
            }
            if (mButton02.isSelected((int) fixedX, (int) fixedY) == true) {
                mButton02.mPointerId = mPointerId;
                mButton02.setIsSelect(true);
            }
            if (mButton03.isSelected((int) fixedX, (int) fixedY) == true) {
                mButton03.mPointerId = mPointerId;
                mButton03.setIsSelect(true);
            }
        }
            break;
        // A secondary finger only updates mPointerId; it never selects a button, so it can later
        // release only a button whose stored ID already matches its own.
        case MotionEvent.ACTION_POINTER_DOWN: {
            int partIdx = (_action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            mPointerId = event.getPointerId(partIdx);

            fixedX = Utils.toFixedX((int) event.getX(partIdx));
            fixedY = Utils.toFixedY((int) event.getY(partIdx));
        }
            break;

        // A button fires only if the finger that pressed it lifts inside its bounds; either way
        // the button is deselected and its pointer ID reset to -1.
        case MotionEvent.ACTION_UP: {
            mPointerId = event.getPointerId(0);

            fixedX = Utils.toFixedX((int) event.getX());
            fixedY = Utils.toFixedY((int) event.getY());

            if (mButton01.mPointerId == mPointerId) {
                if (mButton01.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton01_DOWN((int) fixedX, (int) fixedY);
                }

                mButton01.setIsSelect(false);
                mButton01.mPointerId = -1;
            }
            if (mButton02.mPointerId == mPointerId) {
                if (mButton02.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton02_DOWN((int) fixedX, (int) fixedY);
                }

                mButton02.setIsSelect(false);
                mButton02.mPointerId = -1;
            }
            if (mButton03.mPointerId == mPointerId) {
                if (mButton03.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton03_DOWN((int) fixedX, (int) fixedY);
                }

                mButton03.setIsSelect(false);
                mButton03.mPointerId = -1;
            }
        }
            break;
        case MotionEvent.ACTION_CANCEL: {
            mPointerId = event.getPointerId(0);

            fixedX = Utils.toFixedX((int) event.getX());
            fixedY = Utils.toFixedY((int) event.getY());

            // a cancelled gesture only releases the buttons, it never triggers them
            if (mButton01.mPointerId == mPointerId) {
                mButton01.setIsSelect(false);
                mButton01.mPointerId = -1;
            }
            if (mButton02.mPointerId == mPointerId) {
                mButton02.setIsSelect(false);
                mButton02.mPointerId = -1;
            }
            if (mButton03.mPointerId == mPointerId) {
                mButton03.setIsSelect(false);
                mButton03.mPointerId = -1;
            }
        }
            break;
        // Same release logic as ACTION_UP, applied to the pointer at the index packed into the
        // action value.
        case MotionEvent.ACTION_POINTER_UP: {
            int partIdx = (_action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            mPointerId = event.getPointerId(partIdx);

            fixedX = Utils.toFixedX((int) event.getX(partIdx));
            fixedY = Utils.toFixedY((int) event.getY(partIdx));

            if (mButton01.mPointerId == mPointerId) {
                if (mButton01.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton01_DOWN((int) fixedX, (int) fixedY);
                }

                mButton01.setIsSelect(false);
                mButton01.mPointerId = -1;
            }
            if (mButton02.mPointerId == mPointerId) {
                if (mButton02.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton02_DOWN((int) fixedX, (int) fixedY);
                }

                mButton02.setIsSelect(false);
                mButton02.mPointerId = -1;
            }
            if (mButton03.mPointerId == mPointerId) {
                if (mButton03.isSelected((int) fixedX, (int) fixedY) == true) {
                    mButton03_DOWN((int) fixedX, (int) fixedY);
                }

                mButton03.setIsSelect(false);
                mButton03.mPointerId = -1;
            }
        }
            break;

        // While a tracked finger drags, its button stays highlighted only while the finger is
        // inside it, so a user can slide off to avoid firing.
        case MotionEvent.ACTION_MOVE: {
            for (int i = 0; i < event.getPointerCount(); i++) {
                mPointerId = event.getPointerId(i);

                fixedX = Utils.toFixedX((int) event.getX(i));
                fixedY = Utils.toFixedY((int) event.getY(i));

                if (mButton01.mPointerId == mPointerId) {
                    if (mButton01.isSelected((int) fixedX, (int) fixedY) == true) {
                        mButton01.setIsSelect(true);
                    } else {
                        mButton01.setIsSelect(false);
                    }
                }

                if (mButton02.mPointerId == mPointerId) {
                    if (mButton02.isSelected((int) fixedX, (int) fixedY) == true) {
                        mButton02.setIsSelect(true);
                    } else {
                        mButton02.setIsSelect(false);
                    }
                }

                if (mButton03.mPointerId == mPointerId) {
                    if (mButton03.isSelected((int) fixedX, (int) fixedY) == true) {
                        mButton03.setIsSelect(true);
                    } else {
                        mButton03.setIsSelect(false);
                    }
                }
            }
        }
            break;
        }
        return true;
    }

    /**
     * The first accepted press sets the debounce flag for mButton_limit_time ms, plays sound 1101
     * and disables all three buttons. Nothing in this class enables them again, so the choice is
     * final.
     */
    public void mButton01_DOWN(final int x, final int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mButton01.setIsDisable(true);
            mButton02.setIsDisable(true);
            mButton03.setIsDisable(true);

            tmp_delay_flag_02 = true;
            tmp_delay_inc_02 = 0;
            // Records choice 1 for mButton04_DOWN, which reads it ten Draw calls later.
            tmp_delay_number_02 = 1;

            // The reset runs on the shared Timer thread, so only a press within 100 ms of another
            // is ignored by the flag itself.
            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Same flow as mButton01_DOWN, recording choice 2.
     */
    public void mButton02_DOWN(final int x, final int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mButton01.setIsDisable(true);
            mButton02.setIsDisable(true);
            mButton03.setIsDisable(true);

            tmp_delay_flag_02 = true;
            tmp_delay_inc_02 = 0;
            tmp_delay_number_02 = 2;

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Same flow as mButton01_DOWN, recording choice 3.
     */
    public void mButton03_DOWN(final int x, final int y) {
        if (!mButton_limit) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);
            mButton01.setIsDisable(true);
            mButton02.setIsDisable(true);
            mButton03.setIsDisable(true);

            tmp_delay_flag_02 = true;
            tmp_delay_inc_02 = 0;
            tmp_delay_number_02 = 3;

            tmpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mButton_limit = false;
                }
            }, mButton_limit_time);
        }
    }

    /**
     * Choices 1 and 2 both use paint 2 and sound 3, differing only in text, while choice 3 uses
     * paint 3 and sound 2. Any other stored value leaves the message unchanged but still arms
     * stage three.
     */
    public void mButton04_DOWN() {
        if (tmp_delay_number_02 == 1) {
            mShowMessageCmd01Color = 2;
            tmp_delay_str = LanguageManager.getInstance().get("80137");
            SoundManager.getInstance().play(3); // 소리
        } else if (tmp_delay_number_02 == 2) {
            mShowMessageCmd01Color = 2;
            tmp_delay_str = LanguageManager.getInstance().get("80138");
            SoundManager.getInstance().play(3); // 소리
        } else if (tmp_delay_number_02 == 3) {
            mShowMessageCmd01Color = 3;
            tmp_delay_str = LanguageManager.getInstance().get("80139");
            SoundManager.getInstance().play(2); // 소리
        }

        tmp_delay_flag_03 = true;
        tmp_delay_inc_03 = 0;
    }

    /**
     * Clears the message and always reports result 1 with mProc_code, whichever button was chosen;
     * it uses MainData.MainState_Inst when no parent window was given.
     */
    public void mButton05_DOWN() {
        tmp_delay_str = "";
        if (mParentWindow != null) {
            mParentWindow.returnMessage(mProc_code, 1);
        } else {
            MainData.MainState_Inst.returnMessage(mProc_code, 1);
        }
    }
}
