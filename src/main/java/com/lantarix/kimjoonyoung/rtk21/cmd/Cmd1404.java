/*
 * Runs a three-step dialog for the city in MainData.Sel_Region: a list popup, then a number entry
 * bounded by the city's gold, then a list popup showing a cost worked out from that number and the
 * city's BUILDING_05 value. Each step is pushed onto the shared MainData.Popup_List and answers
 * through returnMessage under its own code (1, 2, 3). The handler pops the top entry, then either
 * pushes the next step or reports to the parent under mProc_code. Only a 1 from step three reports
 * 1, and every other exit reports 2. Gold and food are read once, in the constructor.
 */
package com.lantarix.kimjoonyoung.rtk21.cmd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.popup.CommonPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList01Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.GenList05Popup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;

import java.util.Timer;

public class Cmd1404 implements CommonPopup,ReturnWindow {

	public static Timer tmpTimer=new Timer();
	private Bitmap mBitmap = ImageManager.loadBitmap("N_Main/Frame/date01.png");
	private boolean mIsDraw=false;
	int mProc_code=0;
	String mShowTitle="";

	ReturnWindow mParentWindow;
	DBHelper m_helper=new DBHelper();
    DBRsBuffer rs=new DBRsBuffer();

    /**
     * Filled from the GOLD column in the constructor and left at 0 when no row is read; the food
     * fields follow the same pattern with FOOD.
     */
    int mGold = 0;
    int mGold_Bottom_Limit = 0;
    int mGold_Top_Limit = 0;

    int mFood = 0;
    int mFood_Bottom_Limit = 0;
    int mFood_Top_Limit = 0;

    /**
     * Set on the first Update so the first popup is pushed only once, from the frame loop rather
     * than from the constructor.
     */
    boolean firstExec = false;

	public Cmd1404(ReturnWindow parent,int proc_code,String s_title) {  
		super();
		mParentWindow=parent;
		mProc_code=proc_code;
		mShowTitle=s_title;

        // Looks up the selected city's row, and GOLD and FOOD are read only when next() lands on a
        // row.
        rs = m_helper.query("SELECT SN, NAME, GOLD, FOOD FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + MainData.Sel_Region + " ORDER BY SN ASC");
        if(rs != null)rs.first();
        if(rs != null && rs.next())
        {
            mGold = rs.getInt("GOLD");
            mFood = rs.getInt("FOOD");
        }

        // The number entry accepts 1 up to the city's full gold, while the food bounds run from 0
        // to FOOD.
        mGold_Bottom_Limit = 1;
        mGold_Top_Limit = mGold;
        mFood_Bottom_Limit = 0;
        mFood_Top_Limit = mFood;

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
            // Step one answers under code 1.
            MainData.Popup_List.add(new GenList01Popup(this, 1, 155, 60, 970, 600, 1, 1, 1, LanguageManager.getInstance().get("814010401")));
        }
	}

    @Override
    public void returnMessage(int code, int selectRet)
    {
        if(code == 1)//GenList01Popup
        {
            if(selectRet == 1)
            {
                // Removes the last list entry, expected to be the popup now answering, before the
                // next step is pushed; the size check keeps an empty list from throwing.
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
                // The entered value comes back through the code-2 branch, and the range passed is
                // the gold bounds from the constructor.
                MainData.Popup_List.add(new NumberPopup(this, 2, 400, 110, 500, 500, mGold_Bottom_Limit, mGold_Top_Limit, 0, 1, LanguageManager.getInstance().get("814010402")));
            }
            else if(selectRet == 2)
            {
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                // Choosing 2 at any step sends 2 to the parent and ends the dialog.
                mParentWindow.returnMessage(mProc_code, 2);
            }
        }
        else if(code == 2)//NumberPopup
        {
            if(selectRet == 1)
            {
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                int bd_marketplace = 0;

                // BUILDING_05 from the city's construct row feeds the cost and stays 0 when there
                // is no row.
                rs = m_helper.query("SELECT CITY_SN, BUILDING_01, BUILDING_02, BUILDING_03, BUILDING_04, BUILDING_05, BUILDING_06, BUILDING_07, BUILDING_08, BUILDING_09, BUILDING_10 FROM T1_CONSTRUCT WHERE CITY_SN = " + MainData.Sel_Region + " ORDER BY CITY_SN ASC LIMIT 1");
                if(rs != null && rs.next())
                {
                    bd_marketplace = rs.getInt("BUILDING_05");
                }
                // Cost is 100 per unit plus one per unit per BUILDING_05 level, so with
                // Number_Input01 = 5 and a level of 3 it is 5*100 + (int)(5*3.0f) = 515, and with
                // level 0 it is 500.
                int thisCost = (MainData.Number_Input01 * 100) + (int)(MainData.Number_Input01 * (bd_marketplace * 1.0f));

                // The computed cost goes to the final step, which answers under code 3.
                MainData.Popup_List.add(new GenList05Popup(this, 3, 155, 60, 970, 600, 0, 1, 1, thisCost, LanguageManager.getInstance().get("89946")));
            }
            else if(selectRet == 2)
            {
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                mParentWindow.returnMessage(mProc_code, 2);
            }
        }
        else if(code == 3)//GenList05Popup
        {
            if(selectRet == 1)
            {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                // This is the only path that reports 1 to the parent.
                mParentWindow.returnMessage(mProc_code, 1);
            }
            else if(selectRet == 2)
            {
                if (MainData.Popup_List.size() > 0)MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                mParentWindow.returnMessage(mProc_code, 2);
            }
        }
        else if(code == -1)
        {
            // Code -1 reports 2 whichever option is chosen.
            if(selectRet == 1)
            {
                if (MainData.Popup_List.size() > 0 )MainData.Popup_List.remove(MainData.Popup_List.size() - 1);

                mParentWindow.returnMessage(mProc_code, 2);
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
        // Returns true for every event, so each touch is marked handled without being acted on.
        return true;
	}

	public void Destory() {  
	} 
}
