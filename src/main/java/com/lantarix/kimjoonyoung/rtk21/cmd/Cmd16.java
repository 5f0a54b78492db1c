/*
 * Shows one confirmation message popup whose title and body are fixed inline strings and hands the
 * chosen option back to the parent window. The first Update pushes the popup onto
 * MainData.Popup_List. Its answer under code 1 pops the last list entry and forwards 1 or 2 to the
 * parent under mProc_code, and any other code or option is ignored. Draw shows the date frame and
 * the constructor's title.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.MessagePopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd16 implements CommonPopup, ReturnWindow {

	public static Timer tmpTimer=new Timer();
	private Bitmap mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
	private boolean mIsDraw=false;
	int mProc_code=0;
	String mShowTitle="";

	ReturnWindow mParentWindow;

    /**
     * Flips on the first Update so only one popup is ever pushed.
     */
    boolean firstExec = false;

	public Cmd16(ReturnWindow parent,int proc_code,String s_title) {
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
            // The text here is literal rather than looked up through LanguageManager.
            MainData.Popup_List.add(new MessagePopup(this, 1, 240, 125, 800, 430, ImageManager.loadBitmap("N_Popup/MessageBox_01/Base.png"), ImageManager.loadBitmap("N_Popup/MessageBox_01/Frame.png"), "확인", "지도 하겠습니까?"));
        }
	}

    @Override
    public void returnMessage(int code, int selectRet)
    {
        if(code == 1)
        {
            if(selectRet == 1)
            {
                // The answering popup is assumed to be the last list entry, and the size check
                // guards the removal.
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
        // The event is consumed without being inspected.
        return true;
	}

	public void Destory() {  
	} 
}
