/*
 * Shows a randomly picked item from the V1_ITEM table, for the language set in
 * GameControl.LANGUAGE_DB, as a framed picture with its name and caption, and records it for a
 * general of the selected region. All database work, the item grant and the opening sound happen
 * once, in the constructor. Draw only renders the stored picture and text. Draw and onTouchEvent
 * both stay idle until five Draw calls have passed. A tap released inside the button area goes
 * through mButton01_DOWN, which reports the proc code and 1 to the parent window, or to
 * MainData.MainState_Inst when there is none.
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
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

/***************************/
/**      Public Class          **/
/***************************/
public class HeritagePopup implements CommonPopup {
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    int mProc_code = 0;
    private boolean mIsDraw = false;
    private Bitmap mBitmap;
    private Bitmap mBitmap_bg;
    private Bitmap mBitmap_frame01;
    private Bitmap mBitmap_frame02;
    private Bitmap mBitmap_frame03;
    /**
     * SN, name and caption of the picked row, kept for Draw and for the insert; they stay 0 and
     * empty when the lookup finds no row.
     */
    public int m_tmp_rnd_sn = 0;
    public String m_tmp_rnd_name = "";
    public String m_tmp_rnd_caption = "";
    /**
     * Static, so every HeritagePopup shares one Timer thread for the tasks that clear the button
     * lock.
     */
    public static Timer tmpTimer = new Timer();
    /**
     * Counts Draw calls up to tmp_delay_Limit; while it is below the limit, nothing is drawn and
     * touches are consumed without being handled.
     */
    int tmp_delay_inc = 0;
    int tmp_delay_Limit = 5;
    /**
     * Baseline for the next caption line; Draw resets it to 476 before each pass, so the starting
     * 480 is never used for drawing.
     */
    int tmp_y = 480;
    ReturnWindow mParentWindow;

    public HeritagePopup(ReturnWindow pwindow, int proc_code, int x, int y, int width, int height, Bitmap bitmap) {
        this(pwindow, proc_code, x, y, width, height, 1000, 30, "N_Content_Heritage/", ".jpg");
    }

    /** The item is drawn among count SNs after firstSn; its picture is picturePath PICTURE extension. */
    HeritagePopup(ReturnWindow pwindow, int proc_code, int x, int y, int width, int height, int firstSn, int count, String picturePath, String extension) {
        /***************************/
        /**  Code					  **/
        /***************************/
        mParentWindow = pwindow;
        mProc_code = proc_code;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;

        // Pick a random heritage item and give it to the region's general
        int rand_cnt = 3;
        // The picked number is offset by firstSn (1000 for heritage) and used as an item SN. Utils.genRandomNumber must
        // return only digits, or parseInt throws.
        int tmp_rand = Integer.parseInt(Utils.genRandomNumber(count, rand_cnt)) + firstSn;
        DBHelper db = new DBHelper();

        DBRsBuffer rs = new DBRsBuffer();
        int query_item_sn = 0;
        int query_picture = 0;
        String query_item_name = "";
        String query_caption = "";
        // If no item has that SN, the fields keep 0 and empty strings, and the picture path
        // becomes N_Content_Heritage/0.jpg (for heritage).
        rs = db.query("SELECT A.SN AS SN, A.NAME AS NAME, A.CAPTION AS CAPTION, A.PICTURE AS PICTURE FROM V1_ITEM_" + GameControl.LANGUAGE_DB + " A WHERE A.SN=" + tmp_rand + " ORDER BY A.SN ASC");
        if (rs != null && rs.next()) {
            query_item_sn = rs.getInt("SN");
            query_picture = rs.getInt("PICTURE");
            query_item_name = rs.getString("NAME");
            query_caption = rs.getString("CAPTION");
        }

        m_tmp_rnd_sn = query_item_sn;
        m_tmp_rnd_name = query_item_name;
        m_tmp_rnd_caption = query_caption;

        // For example, a random string "7" gives SN 1007, and a PICTURE of 12 then loads
        // N_Content_Heritage/12.jpg.
        mBitmap = ImageManager.loadBitmap(picturePath + query_picture + extension);

        int general_sn = 0;
        // Takes the first general in the selected region whose JOB is 8 or 9 and STATUS is 1; with
        // no match, general_sn stays 0 and the insert below still runs with GENERAL_SN 0.
        DBRsBuffer rs2 = db.query("SELECT * FROM T1_GENERAL_VAR WHERE CITY_SN=" + MainData.Sel_Region + " AND JOB IN (8, 9) AND STATUS=1");
        if (rs2 != null && rs2.next()) {
            general_sn = rs2.getInt("SN");
        }

        // Adds the picked item at level 1 with status 1; this runs on every construction, so each
        // new HeritagePopup adds one more row.
        String sql = "INSERT INTO T1_GENERAL_ITEM(GENERAL_SN, ITEM_SN, LV, STATUS) VALUES(" + general_sn + ", " + m_tmp_rnd_sn + ", 1, 1);";
        db.execSQL(sql);


        mBitmap_bg = ImageManager.loadBitmap("N_Common/popup_bg.png");
        mBitmap_frame01 = ImageManager.loadBitmap("N_Content_Heritage/frame01.png");
        mBitmap_frame02 = ImageManager.loadBitmap("N_Content_Heritage/frame02.png");
        mBitmap_frame03 = ImageManager.loadBitmap("N_Content_Heritage/frame04.png");

        // The button covers a 1280x720 rectangle from the origin rather than the popup bounds, so
        // a release anywhere in that area counts as a press.
        mButton01 = new MenuButton(1, 0, 0, 1280, 720, null, null, null);

        // Sound 2103 plays as soon as the popup is built, before the delay frames have passed.
        SoundManager.getInstance().play(2103);

        mIsDraw = true;
    }

    @Override
    public void Init() {
    }

    public void Move(int x, int y) {
        /***************************/
        /**  Code					  **/
        /***************************/
        mX = x;
        mY = y;
    }

    @Override
    public void Update(long dt) {
    }

    @Override
    public void Draw(Canvas canvas) {

        if (mIsDraw == false) return;

        // Wait a few frames before showing the popup
        if (tmp_delay_inc < tmp_delay_Limit) {
            tmp_delay_inc++;
        } else {
            // Dims the whole fixed-size screen, then draws frame02 under frame01 at the popup
            // origin; the item picture and frame04 share the 41-pixel inset so that the frame
            // overlays the picture.
            canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);
            canvas.drawBitmap(mBitmap_frame02, (float) mX, (float) mY, null);
            canvas.drawBitmap(mBitmap_frame01, (float) mX, (float) mY, null);

            canvas.drawBitmap(mBitmap, (float) (mX + 41), (float) (mY + 41), null);
            canvas.drawBitmap(mBitmap_frame03, (float) (mX + 41), (float) (mY + 41), null);

            canvas.drawText("" + m_tmp_rnd_name, mX + 55, mY + 440, ResourceManager.MainString02);
            tmp_y = 476;
            if (m_tmp_rnd_caption != null) {
                StringTokenizer tkn = new StringTokenizer(m_tmp_rnd_caption, "|");
                while (tkn.hasMoreTokens()) {
                    canvas.drawText("" + tkn.nextToken(), mX + 55, mY + tmp_y, ResourceManager.MainString02_2);
                    tmp_y += 28;
                }
            }
        }
    }

    public void Destory() {
    }

    /**
     * Id of the pointer in the latest event; only the down, up and cancel cases use it to arm or
     * match mButton01.
     */
    int mPointerId = -1;
    MenuButton mButton01;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /***************************/
        /**  Local Var			  **/
        /***************************/
        int i;
        float tmpX;
        float tmpY;
        /***************************/
        /**  Code					  **/
        /***************************/

        if (tmp_delay_inc < tmp_delay_Limit) return true;

        // Returning true before this point consumes touches during the delay frames, so a tap
        // cannot reach the button before the popup is drawn.
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // A press arms the button only if it lands inside it, by storing the pointer id on
            // mButton01.
            case MotionEvent.ACTION_DOWN:
                mPointerId = event.getPointerId(0);
                tmpX = Utils.toFixedX((int) event.getX());
                tmpY = Utils.toFixedY((int) event.getY());
                if (mButton01.isSelected((int) tmpX, (int) tmpY) == true) {
                    mButton01.mPointerId = mPointerId;
                }
                break;

            // Pointer-down and move only refresh mPointerId and the converted coordinates; they
            // never arm or fire the button.
            case MotionEvent.ACTION_POINTER_DOWN:
                mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                tmpX = Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
                tmpY = Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));
                break;

            case MotionEvent.ACTION_MOVE:
                for (i = 0; i < event.getPointerCount(); i++) {
                    mPointerId = event.getPointerId(i);
                    tmpX = Utils.toFixedX((int) event.getX(i));
                    tmpY = Utils.toFixedY((int) event.getY(i));
                }
                break;

            // Fires only when the lifted pointer is the one that armed the button and it is still
            // inside; the arm is cleared either way, so a later release cannot fire again.
            case MotionEvent.ACTION_UP:
                mPointerId = event.getPointerId(0);
                tmpX = Utils.toFixedX((int) event.getX());
                tmpY = Utils.toFixedY((int) event.getY());
                if (mButton01.mPointerId == mPointerId) {
                    mButton01.mPointerId = -1;
                    if (mButton01.isSelected((int) tmpX, (int) tmpY) == true) {
                        mButton01_DOWN((int) tmpX, (int) tmpY);
                    }
                }
                break;

            // Cancel disarms the button without firing.
            case MotionEvent.ACTION_CANCEL:
                mPointerId = event.getPointerId(0);
                tmpX = Utils.toFixedX((int) event.getX());
                tmpY = Utils.toFixedY((int) event.getY());
                if (mButton01.mPointerId == mPointerId) {
                    mButton01.mPointerId = -1;
                }
                break;

            // A secondary finger lifting fires in the same way if it is the armed one.
            case MotionEvent.ACTION_POINTER_UP:
                mPointerId = event.getPointerId((action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT);
                tmpX = Utils.toFixedX((int) event.getX(event.findPointerIndex(mPointerId)));
                tmpY = Utils.toFixedY((int) event.getY(event.findPointerIndex(mPointerId)));
                if (mButton01.mPointerId == mPointerId) {
                    mButton01.mPointerId = -1;
                    if (mButton01.isSelected((int) tmpX, (int) tmpY) == true) {
                        mButton01_DOWN((int) tmpX, (int) tmpY);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Lock against repeated presses; volatile because the Timer thread clears it while touch
     * handling reads it.
     */
    volatile boolean mButton_limit = false;
    /**
     * Length of the lock in milliseconds.
     */
    int mButton_limit_time = 100;

    public void mButton01_DOWN(int x, int y) {
        /***************************/
        /**  Code					  **/
        /***************************/
        if (mButton_limit == false) {
            mButton_limit = true;

            SoundManager.getInstance().play(1101);

            // Result code 1 goes to the window that opened the popup, or to the main state when it
            // was opened without one.
            if (mParentWindow != null)
                mParentWindow.returnMessage(mProc_code, 1);
            else
                MainData.MainState_Inst.returnMessage(mProc_code, 1);

            // Further presses within 100 ms are dropped; the scheduled task releases the lock on
            // the Timer thread.
            tmpTimer.schedule(new TimerTask() {
                                  @Override
                                  public void run() {
                                      mButton_limit = false;
                                  }
                              },
                    mButton_limit_time);
        }
    }
}
