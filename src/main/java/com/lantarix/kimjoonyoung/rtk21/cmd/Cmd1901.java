/*
 * Asks for confirmation with one message popup built by firstStep, whose title and body are
 * LanguageManager keys, and relays the answer to the parent window. The first Update pushes that
 * popup onto MainData.Popup_List. When an answer arrives under code 1, the last entry is popped
 * and option 1 or 2 goes to the parent under mProc_code. Any popup firstStep returns must answer
 * under code 1, because returnMessage acts on no other code. Draw paints the date frame and the
 * title.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd1901 implements CommonPopup,ReturnWindow {

	public static Timer tmpTimer=new Timer();
	private Bitmap mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
	private boolean mIsDraw=false;
	int mProc_code=0;
	String mShowTitle="";

	ReturnWindow mParentWindow;

    /**
     * Keeps firstStep from being called more than once.
     */
    boolean firstExec = false;

	public Cmd1901(ReturnWindow parent,int proc_code,String s_title) {
		super();
		mParentWindow=parent;
		mProc_code=proc_code;
		mShowTitle=s_title;

		mIsDraw=true;
	}
	 
	public void Init() {
		 
	}

    @Override
    public void Draw(Canvas g) {
        if(!mIsDraw)return;
        g.drawBitmap(mBitmap, 155, 0, null);
        g.drawText(mShowTitle, 290, 44, ResourceManager.MainDateString);
    }

	@Override
	public void Update(long dwDeltaTick) {
		if(!mIsDraw)return;

        if(!firstExec)
        {
            firstExec = true;
            // Whatever firstStep returns becomes the entry that returnMessage later pops.
            MainData.Popup_List.add(firstStep());
        }
	}

    /** The popup that answers under code 1; Cmd1401..1403 ask with their own. */
    CommonPopup firstStep() {
        // The answer code 1 is passed here as the popup's second argument.
        return new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), LanguageManager.getInstance().get("819010101"), LanguageManager.getInstance().get("819010102"));
    }

    @Override
    public void returnMessage(int code, int selectRet)
    {
        if(code == 1)
        {
            if(selectRet == 1)
            {
                // Removal is guarded by the size check and happens before the parent is told of
                // the choice.
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                mParentWindow.returnMessage(mProc_code, 1);
            }
            else if(selectRet == 2)
            {
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                mParentWindow.returnMessage(mProc_code, 2);
            }
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every touch without acting on it.
        return true;
	}

	public void Destory() {  
	} 
}
