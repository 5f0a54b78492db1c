/*
 * Draws one list row with a state background and six text columns placed at summed offsets, and
 * hit-tests touches against it. Like the other list rows, it loads this class's shared background
 * images on first construction. A row is visible and touchable only while mY plus mY2 lies
 * strictly between mLimitTop and mLimitBottom. Text is drawn straight from the value fields on
 * each draw, so assigning them takes effect on the next frame.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton03 {

    private boolean mIsDraw = true, mIsAble = true, mIsSelected = false, mIsChecked = false, mIsDisabled = false;
    /**
     * Shared by all ListButton03 instances; mBitmap is the overlay drawn whenever the row is
     * checked.
     */
    private static Bitmap mBitmap_std, mBitmap_active, mBitmap_checked, mBitmap_disabled, mBitmap;
    public int mNum, mX, mY, mWidth, mHeight;
    public int mY2 = 0, mLimitTop = 71, mLimitBottom = 498;
    /**
     * Set to -1 by the constructor and otherwise only stored here; callers read and set it.
     */
    public int mPointerId;
    public String value01="", value02="", value03="", value04="", value05="", value06="", value07="", key01="";

    public ListButton03(int num, int x, int y, int width, int height, int y_min, int y_max, String data01, String data02, String data03, String data04, String data05, String data06, String data07, String key, String disabled) {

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
        value07 = data07;
        key01 = key;

        // Only the exact string "1" disables; null or anything else leaves the row enabled.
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
     * Flips the checked state; the next draw picks it up.
     */
    public void setToggle() {
        if(mIsChecked) mIsChecked = false;
        else mIsChecked = true;
    }

    /**
     * Moves the unscrolled position; mY2 is untouched and still added when drawing and hit
     * testing.
     */
    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    /**
     * Returns true only for a visible, enabled, able row and a point strictly inside its box,
     * since edges themselves do not count.
     */
    public boolean isSelected(int x, int y) {
        if((mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) && !mIsDisabled && mIsAble) {
            if((x>mX && x<mX+mWidth) && (y>mY+mY2 && y<mY+mY2+mHeight)) return true;
        }
        return false;
    }

    public void draw(Canvas canvas) {

        if(!mIsDraw) return;

        // Background priority is disabled, selected, checked, standard; the check overlay goes
        // over whichever is chosen.
        if(mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) {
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

            if(mIsDisabled) {
                canvas.drawText(value01, mX + 80, mY + mY2 + 47, ResourceManager.ListString02);
                // The offset sum is 298, so the second column starts 298 pixels right of mX.
                canvas.drawText(value02, mX + 80+135+15+40+28, mY + mY2 + 44, ResourceManager.ListString02);
                // The remaining columns land at 467, 607, 746 and 878 past mX.
                canvas.drawText(value03, mX + 80+270+117, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value04, mX + 80+405+122, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value05, mX + 80+540+126, mY + mY2 + 44, ResourceManager.ListNumber02);
                canvas.drawText(value06, mX + 80+675+123, mY + mY2 + 44, ResourceManager.ListNumber02);
            } else {
                canvas.drawText(value01, mX + 80, mY + mY2 + 47, ResourceManager.ListString01);
                // In the normal style the second column uses ListString03, unlike the other
                // columns, while disabled rows use ListString02 for it.
                canvas.drawText(value02, mX + 80+135+15+40+28, mY + mY2 + 44, ResourceManager.ListString03);
                canvas.drawText(value03, mX + 80+270+117, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value04, mX + 80+405+122, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value05, mX + 80+540+126, mY + mY2 + 44, ResourceManager.ListNumber01);
                canvas.drawText(value06, mX + 80+675+123, mY + mY2 + 44, ResourceManager.ListNumber01);
            }

        }
    }

    public void destory() {
    }
}
