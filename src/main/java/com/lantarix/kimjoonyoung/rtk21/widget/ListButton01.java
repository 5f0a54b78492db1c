/*
 * Draws one row of a scrolling list as a button and hit-tests touches against it. The row has a
 * state background, an optional check overlay and seven text columns. The constructor stores the
 * row's values and loads this class's five shared background images on first use. It also renders
 * the text twice, once with the disabled paints and once with the normal paints, so draw only
 * copies bitmaps. Both draw and isSelected act only while the top edge, mY plus mY2, lies strictly
 * between mLimitTop and mLimitBottom. A caller that assigns the value fields must then call
 * change_Data, or the old text keeps showing.
 */
package com.lantarix.kimjoonyoung.rtk21.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

public class ListButton01 {

    private boolean mIsDraw = true, mIsAble = true, mIsSelected = false, mIsChecked = false, mIsDisabled = false;
    /**
     * Static, so every ListButton01 shares them and the first constructor loads them; mBitmap is
     * the overlay drawn on top of whichever background is chosen whenever the row is checked.
     */
    private static Bitmap mBitmap_std, mBitmap_active, mBitmap_checked, mBitmap_disabled, mBitmap;
    public int mNum, mX, mY, mWidth, mHeight;
    /**
     * mY2 is added to mY for both drawing and hit testing; the 71 and 498 defaults are always
     * replaced by the constructor's y_min and y_max.
     */
    public int mY2 = 0, mLimitTop = 71, mLimitBottom = 498;
    public int mPointerId;
    public String value01="", value02="", value03="", value04="", value05="", value06="", value07="", value08="", key01="";

    // pre-rendered row text: _01 for the disabled style, _02 for the normal style
    private Bitmap mBitmap_txt_01, mBitmap_txt_02;


    public ListButton01(int num, int x, int y, int width, int height, int y_min, int y_max, String data01, String data02, String data03, String data04, String data05, String data06, String data07, String data08, String key, String disabled) {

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
        value08 = data08;
        key01 = key;

        // Only the exact string "1" disables the row; null or any other text leaves it enabled,
        // because "1".equals(null) is false.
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

        // Both text images are built here with mWidth and mHeight, which must be positive or
        // Bitmap.createBitmap throws.
        mBitmap_txt_01 = createImg_01(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
        mBitmap_txt_02 = createImg_02(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);

        mPointerId = -1;

    }

    /**
     * Renders the row text into a transparent bitmap the size of the row, with the disabled
     * paints, at fixed offsets from its top-left corner. v7 sits at x 360, between v1 at 80 and v2
     * at 480, so argument order is not column order. Text beyond width or height is clipped.
     */
    public static Bitmap createImg_01(int width, int height, String v1,  String v2,  String v3,  String v4,  String v5,  String v6,  String v7) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(v1, 80, 43, ResourceManager.ListString02);
        canvas.drawText(v7, 360, 41, ResourceManager.ListNumber05);
        canvas.drawText(v2, 480, 42, ResourceManager.ListNumber02);
        canvas.drawText(v3, 570, 42, ResourceManager.ListNumber02);
        canvas.drawText(v4, 660, 42, ResourceManager.ListNumber02);
        canvas.drawText(v5, 750, 42, ResourceManager.ListNumber02);
        canvas.drawText(v6, 875, 42, ResourceManager.ListNumber02);
        return bitmap;
    }

    /**
     * Same positions as createImg_01, but with the normal paints, so the two bitmaps differ only
     * in style.
     */
    public static Bitmap createImg_02(int width, int height, String v1,  String v2,  String v3,  String v4,  String v5,  String v6,  String v7) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(v1, 80, 43, ResourceManager.ListString01);
        canvas.drawText(v7, 360, 41, ResourceManager.ListNumber04);
        canvas.drawText(v2, 480, 42, ResourceManager.ListNumber01);
        canvas.drawText(v3, 570, 42, ResourceManager.ListNumber01);
        canvas.drawText(v4, 660, 42, ResourceManager.ListNumber01);
        canvas.drawText(v5, 750, 42, ResourceManager.ListNumber01);
        canvas.drawText(v6, 875, 42, ResourceManager.ListNumber01);

        return bitmap;
    }

    /**
     * Rebuilds both text bitmaps from the current value fields and size; without this call, draw
     * keeps showing the text captured earlier.
     */
    public void change_Data(){
        mBitmap_txt_01 = createImg_01(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
        mBitmap_txt_02 = createImg_02(mWidth, mHeight, value01, value02, value03, value04, value05, value06, value07);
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
     * Flips the checked state; draw shows the overlay and checked background on its next call.
     */
    public void setToggle() {
        if(mIsChecked) mIsChecked = false;
        else mIsChecked = true;
    }

    /**
     * Sets the unscrolled position only; mY2 is kept, so the row is drawn at y plus mY2.
     */
    public void Move(int x, int y) {
        mX = x;
        mY = y;
    }

    /**
     * A touch counts only if the row is visible, enabled and able, and the point is strictly
     * inside the box. With mX 100 and mWidth 200, x 101 and 299 hit, while x 100 and 300 miss.
     */
    public boolean isSelected(int x, int y) {
        if((mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) && !mIsDisabled && mIsAble) {
            if((x>mX && x<mX+mWidth) && (y>mY+mY2 && y<mY+mY2+mHeight)) return true;
        }
        return false;
    }

    public void draw(Canvas canvas) {

        if(!mIsDraw) return;

        // Visibility is tested on the top edge only, so a row whose top is just above mLimitBottom
        // is drawn in full.
        if(mY+mY2 > mLimitTop && mY+mY2 < mLimitBottom) {
            // Background priority is disabled, then selected, then checked, then standard; the
            // check overlay is drawn over any of them when mIsChecked is set.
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

            // Disabled rows use the text image rendered with the disabled paints; all others use
            // the normal one.
            if(mIsDisabled) {
                    canvas.drawBitmap(mBitmap_txt_01, mX, mY+mY2, null);
            }else{
                    canvas.drawBitmap(mBitmap_txt_02, mX, mY+mY2, null);
            }

        }
    }

    public void destory() {
    }
}
