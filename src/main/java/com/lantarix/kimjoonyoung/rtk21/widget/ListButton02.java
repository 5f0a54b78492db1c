/*
 * Draws one list row with a state background, a colour swatch and six text columns, and hit-tests
 * touches against it. The constructor stores the values, loads this class's shared background
 * images once and builds the swatch from key02 through MainUtils.createMapCityColor. draw and
 * isSelected use the same window as the other list rows: the top edge, mY plus mY2, must lie
 * strictly between mLimitTop and mLimitBottom. Text is drawn from the value fields on every call,
 * so changes to them show on the next draw with no rebuild step.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainUtils;

public class ListButton02 {

    private boolean mIsDraw = true, mIsAble = true, mIsSelected = false, mIsChecked = false, mIsDisabled = false;

    /**
     * Static fields of this class, separate from ListButton01's, though loaded from the same image
     * paths.
     */
    private static Bitmap mBitmap_std, mBitmap_active, mBitmap_checked, mBitmap_disabled, mBitmap;
    public int mNum, mX, mY, mWidth, mHeight;
    public int mY2 = 0, mLimitTop = 71, mLimitBottom = 498;
    public int mPointerId;
    public String value01="", value02="", value03="", value04="", value05="", value06="", key01="", key02="";


    /**
     * Built once in the constructor; assigning key02 later does not rebuild it.
     */
    private Bitmap mBitmap_color;

    public ListButton02(int num, int x, int y, int width, int height, int y_min, int y_max, String data01, String data02, String data03, String data04, String data05, String data06, String key, String cityColor, String disabled) {

        mNum = num;                         //리스트 번호
        mX = x;                             //x좌표
        mY = y;                             //y좌표
        mWidth = width;                     //넓이
        mHeight = height;                   //높이
        mLimitTop = y_min;
        mLimitBottom = y_max;

        value01 = data01;
        value02 = data02;
        value03 = data03;
        value04 = data04;
        value05 = data05;
        value06 = data06;
        key01 = key;
        key02 = cityColor;

        // Only the exact string "1" disables; null or any other value leaves the row enabled.
        if("1".equals(disabled)) mIsDisabled = true;
        else mIsDisabled = false;

        if(mBitmap_std == null) {
            mBitmap_std = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button01.png");
        }
        if(mBitmap_active == null) {
            mBitmap_active = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button02.png");
        }
        if(mBitmap_checked == null) {
            mBitmap_checked = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button03.png");
        }
        if(mBitmap_disabled == null) {
            mBitmap_disabled = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button04.png");
        }
        if(mBitmap == null) {
            mBitmap = ImageManager.loadBitmap("N_Popup/List_01/ListInput_Button05.png");
        }

        mPointerId = -1;

        // key02 must be a decimal integer string. Integer.parseInt throws NumberFormatException on
        // anything else, including null, and the constructor then fails.
        mBitmap_color = MainUtils.createMapCityColor(Integer.parseInt(key02), 1);
    }

    public void setIsDraw(boolean val) { mIsDraw = val; }
    public void setIsAble(boolean val) { mIsAble = val; }
    public void setIsSelect(boolean val) { mIsSelected = val; }
    public void setIsDisable(boolean val) { mIsDisabled = val; }
    public void setIsChecked(boolean val) {
        mIsChecked = val;
    }
    public boolean getIsChecked() {
        return mIsChecked;
    }
    public String getkey01() {
        return key01;
    }

    /**
     * Flips the checked state used by draw on its next call.
     */
    public void setToggle() {
        if(mIsChecked) mIsChecked = false;
        else mIsChecked = true;
    }

    /**
     * Only the unscrolled position changes; mY2 still offsets the drawn and touch positions.
     */
    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    /**
     * Requires visibility, not disabled, and able. Bounds are exclusive: with mY 100, mY2 -20 and
     * mHeight 60, y 81 to 139 hit, while 80 and 140 miss.
     */
    public boolean isSelected(int x, int y) {
        if((mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) && !mIsDisabled && mIsAble) {
            if((x>mX && x<mX+mWidth) && (y>mY+mY2 && y<mY+mY2+mHeight)) return true;
        }
        return false;
    }

    public void draw(Canvas canvas) {

        if(!mIsDraw) return;

        if(mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) {
            // Background priority is disabled, selected, checked, standard, with the check overlay
            // added on top whenever the row is checked.
            if(mIsDisabled) {
                if(mBitmap_disabled != null) canvas.drawBitmap(mBitmap_disabled, mX, mY+mY2, null);
                if(mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
            } else if(mIsSelected) {
                if(mBitmap_active != null) canvas.drawBitmap(mBitmap_active, mX, mY+mY2, null);
                if(mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
            } else {
                if(mIsChecked) {
                    if(mBitmap_checked != null) canvas.drawBitmap(mBitmap_checked, mX, mY+mY2, null);
                    if(mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
                } else {
                    if(mBitmap_std != null) canvas.drawBitmap(mBitmap_std, mX, mY+mY2, null);
                    if(mIsChecked) canvas.drawBitmap(mBitmap, mX, mY+mY2, null);
                }
            }

            // Column order differs from field order: value05 is at x 410, before value02 at 515.
            // The first column uses baseline 47, and the rest use 44.
            if(mIsDisabled) {
                canvas.drawText(value01, mX + 130, mY + mY2 + 47, ResourceManager.ListString02);
                canvas.drawText(value05, mX + 410, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value02, mX + 515, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value03, mX + 625, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value04, mX + 730, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value06, mX + 865, mY + mY2 + 44, ResourceManager.ListNumber02);
            } else {
                canvas.drawText(value01, mX + 130, mY + mY2 + 47, ResourceManager.ListString01);
                canvas.drawText(value05, mX + 410, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value02, mX + 515, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value03, mX + 625, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value04, mX + 730, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value06, mX + 865, mY + mY2 + 44, ResourceManager.ListNumber01);
            }


            // The swatch is drawn last, so it lies over background and text, 80 pixels right and
            // 15 down from the row's corner.
            canvas.drawBitmap(mBitmap_color, mX + 80, mY + mY2 + 15, null);
        }
    }

    public void destory() {
    }
}
