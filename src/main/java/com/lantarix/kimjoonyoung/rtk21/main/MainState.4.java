package com.lantarix.kimjoonyoung.rtk21.main;

import android.view.MotionEvent;

import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.framework.IState;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.popup.BuyPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.HowToPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.NumberPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.ReturnWindow;
import com.lantarix.kimjoonyoung.rtk21.popup.SecretPopup;
import com.lantarix.kimjoonyoung.rtk21.popup.TabPopup;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton01;
import com.lantarix.kimjoonyoung.rtk21.widget.CommandButton02;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton03;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton04;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar01;
import com.lantarix.kimjoonyoung.rtk21.widget.MenuButton;

/**
 * Main screen state. Each touch goes either to the topmost popup or to this state's own widgets.
 * The widgets fall into four views, chosen by MainData.ViewContent (1 to 4), plus a set that is
 * active in every view. A widget records the id of the finger that pressed it and then reacts only
 * to that finger's moves and release, so several fingers can work different widgets at once. This
 * state is passed as the ReturnWindow to every popup it opens.
 */
public class MainState implements IState, ReturnWindow
{
	
	/**
	 * The panels and the map tab are active in every view, except mPanel0004, which responds only
	 * in view 1.
	 */
	MenuButton mPanel0001;
	MenuButton mPanel0002;
	MenuButton mPanel0003;
	MenuButton mPanel0004;
	MenuButton mPanel0005;
	MenuButton mPanel0006;
	/**
	 * View-1 command buttons. On release, each passes its name suffix to mButton01_DOWN, so 0001
	 * to 0020 send 1 to 20.
	 */
	CommandButton01 mButton0001;
	CommandButton01 mButton0002;
	CommandButton01 mButton0003;
	CommandButton01 mButton0004;
	CommandButton01 mButton0005;
	CommandButton01 mButton0006;
	CommandButton01 mButton0007;
	CommandButton01 mButton0008;
	CommandButton01 mButton0009;
	CommandButton01 mButton0010;
	CommandButton01 mButton0011;
	CommandButton01 mButton0012;
	CommandButton01 mButton0013;
	CommandButton01 mButton0014;
	CommandButton01 mButton0015;
	CommandButton01 mButton0016;
	CommandButton01 mButton0017;
	CommandButton01 mButton0018;
	CommandButton01 mButton0019;
	CommandButton01 mButton0020;

	/**
	 * More view-1 buttons. The name suffix is the code sent on release: mButton0501 sends 501 and
	 * mButton2008 sends 2008.
	 */
	CommandButton02 mButton0501;
	CommandButton02 mButton0502;
	CommandButton02 mButton0503;

	CommandButton02 mButton0601;
	CommandButton02 mButton0602;
	CommandButton02 mButton0603;
	CommandButton02 mButton0604;

	CommandButton02 mButton0701;
	CommandButton02 mButton0702;
	CommandButton02 mButton0703;
	CommandButton02 mButton0704;
	CommandButton02 mButton0705;
	CommandButton02 mButton0706;

	CommandButton02 mButton0801;
	CommandButton02 mButton0802;
	CommandButton02 mButton0803;
	CommandButton02 mButton0804;
	CommandButton02 mButton0805;

	CommandButton02 mButton0901;
	CommandButton02 mButton0902;
	CommandButton02 mButton0903;
	CommandButton02 mButton0904;
	CommandButton02 mButton0905;
	CommandButton02 mButton0906;

	CommandButton02 mButton1201;
	CommandButton02 mButton1202;
	CommandButton02 mButton1203;

	CommandButton02 mButton1401;
	CommandButton02 mButton1402;
	CommandButton02 mButton1403;
	CommandButton02 mButton1404;

	CommandButton02 mButton1901;
	CommandButton02 mButton1902;
	CommandButton02 mButton1903;

	CommandButton02 mButton2001;
	CommandButton02 mButton2002;
	CommandButton02 mButton2003;
	CommandButton02 mButton2004;
	CommandButton02 mButton2005;
	CommandButton02 mButton2006;
	CommandButton02 mButton2007;
	CommandButton02 mButton2008;

	/**
	 * View-4 buttons. 3001 to 3005 call selectBuilding with 1 to 5.
	 */
	CommonButton03 mButton3001;
	CommonButton03 mButton3002;
	CommonButton03 mButton3003;
	CommonButton03 mButton3004;
	CommonButton03 mButton3005;

	/**
	 * Bars 001 to 012 belong to view 2, and bars 013 to 015 are active in every view. All fifteen
	 * report through mGaugeBar001_DOWN with their own number.
	 */
	GaugeBar01 mGaugeBar001;
	GaugeBar01 mGaugeBar002;
	GaugeBar01 mGaugeBar003;
	GaugeBar01 mGaugeBar004;
	GaugeBar01 mGaugeBar005;
	GaugeBar01 mGaugeBar006;
	GaugeBar01 mGaugeBar007;
	GaugeBar01 mGaugeBar008;
	GaugeBar01 mGaugeBar009;
	GaugeBar01 mGaugeBar010;
	GaugeBar01 mGaugeBar011;
	GaugeBar01 mGaugeBar012;
	GaugeBar01 mGaugeBar013;
	GaugeBar01 mGaugeBar014;
	GaugeBar01 mGaugeBar015;
	/**
	 * Tab buttons that set MainData.ViewContent to 1, 2, 3 and 4.
	 */
	CommonButton04 mButton4001;
	CommonButton04 mButton4002;
	CommonButton04 mButton4003;
	CommonButton04 mButton4004;

	/**
	 * Buttons active in every view. Each opens a popup on release inside.
	 */
	CommandButton01 mButton9001;
	CommandButton01 mButton9002;
	CommandButton01 mButton9003;
	MenuButton mMapTab0001;
	/**
	 * Counts completed taps on mPanel0006, from 0 to 10. A tap that finds it below 10 increments
	 * it. The tap that finds it at 10 resets it to 0 and opens the NumberPopup, so eleven taps are
	 * needed: ten counted ones and the one that triggers. A release outside mPanel0006 leaves the
	 * count unchanged.
	 */
	int _tmp_SuperVisor_inc = 0;
	/**
	 * Id of the pointer the current event is being processed for. Every event rewrites it, and
	 * ACTION_MOVE rewrites it once per finger, so it only has meaning within one call. Each widget
	 * keeps its own mPointerId, where -1 means unclaimed. Android pointer ids are zero or greater,
	 * so -1 never matches a real finger.
	 */
	int mPointerId = -1;
	/**
	 * True when a finger is over, or has passed over, one of the view-1 command buttons. It has
	 * two effects: it keeps mPanel0005 from claiming a press that lands on those buttons, and it
	 * switches the end of an mPanel0005 drag from mPanel0005_stopControl to menuReset2.
	 * ACTION_DOWN in view 1 sets it to false before testing the buttons. ACTION_MOVE and the
	 * release path only ever set it to true.
	 */
	boolean isClearTemp = false;
		
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// getAction packs the pointer index into the upper bits for ACTION_POINTER_DOWN and
		// ACTION_POINTER_UP, so the value must be masked before it is compared with an action
		// constant. When a second finger goes down the raw value is 0x0105. Masked with
		// ACTION_MASK (0xff) it becomes 5, which is ACTION_POINTER_DOWN.
		final int action = event.getAction();
	
		// While any popup is open, only the last one added receives the event, and none of this
		// state's widgets see it. A widget that claimed a finger before the popup opened keeps
		// that claim, because neither the release nor the cancel handling below runs for it.
		if(MainData.Popup_List.size()>0)
		{
			MainData.Popup_List.get(MainData.Popup_List.size()-1).onTouchEvent(event);
		}
		else
		{
			switch(action&MotionEvent.ACTION_MASK)
			{
			case MotionEvent.ACTION_DOWN:
				{
					// ACTION_DOWN always concerns pointer index 0, the first finger. Its id is
					// what each widget below stores to mark that it owns this finger.
					mPointerId = event.getPointerId(0);
					// Raw screen pixels are mapped into the layout space the widgets use, then
					// truncated to int for hit testing. Every hit test in this method uses
					// converted coordinates, so any new check must convert the same way.
					float point_x = Utils.toFixedX((int)event.getX());
					float point_y = Utils.toFixedY((int)event.getY());
							 		
			    	// These checks are independent ifs, not else-ifs. Where hit areas overlap,
			    	// every widget under the point claims the same finger, and each of them then
			    	// reacts on move and release.
			    	if(mPanel0001.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0001.mPointerId = mPointerId;
			    	}
			    	if(mPanel0002.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0002.mPointerId = mPointerId;
			    		// mPanel0002 starts its control on press and follows moves only while the
			    		// finger stays inside it. mPanel0002_stopControl is called only when the
			    		// finger is released inside. Releasing outside just drops the claim
			    		// without a stop call.
			    		mPanel0002_startControl((int)point_x,(int)point_y);
			    	}
			    	if(mPanel0003.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0003.mPointerId = mPointerId;
			    	}
			    	// mPanel0004 can be pressed only in view 1. Its move and release checks carry
			    	// the same condition, so a claim made in view 1 is neither followed nor
			    	// released by ACTION_UP once the view has changed. ACTION_CANCEL clears it in
			    	// any view.
			    	if(MainData.ViewContent==1&&mPanel0004.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0004.mPointerId = mPointerId;
			    		isClearTemp = false;
			    	}
			    	if(mPanel0006.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0006.mPointerId = mPointerId;
			    		mPanel0006.setIsSelect(true);
			    	}
			    	if(mMapTab0001.isSelected((int)point_x,(int)point_y))
			    	{
			    		mMapTab0001.mPointerId = mPointerId;
			    		mMapTab0001.setIsSelect(true);
			    	}
			    	if(mButton9001.isSelected((int)point_x,(int)point_y))
			    	{
			    		mButton9001.mPointerId = mPointerId;
			    		mButton9001.setIsSelect(true);
			    	}
			    	if(mButton9002.isSelected((int)point_x,(int)point_y))
			    	{
			    		mButton9002.mPointerId = mPointerId;
			    		mButton9002.setIsSelect(true);
			    	}
			    	if(mButton9003.isSelected((int)point_x,(int)point_y))
			    	{
			    		mButton9003.mPointerId = mPointerId;
			    		mButton9003.setIsSelect(true);
			    	}
		    		if(mGaugeBar013.isSelected((int)point_x,(int)point_y))
		    		{
		    			mGaugeBar013.mPointerId = mPointerId;
		    			mGaugeBar013.setIsSelect(true);
		    		}
		    		if(mGaugeBar014.isSelected((int)point_x,(int)point_y))
		    		{
		    			mGaugeBar014.mPointerId = mPointerId;
		    			mGaugeBar014.setIsSelect(true);
		    		}
		    		if(mGaugeBar015.isSelected((int)point_x,(int)point_y))
		    		{
		    			mGaugeBar015.mPointerId = mPointerId;
		    			mGaugeBar015.setIsSelect(true);
		    		}
		    		// A tab button can be pressed only while its view is not the current one, so
		    		// tapping the active tab does nothing. Button 4001 goes with view 1, 4002 with
		    		// view 2, 4003 with view 3 and 4004 with view 4, matching the values set on
		    		// release.
		    		if(mButton4001.isSelected((int)point_x,(int)point_y)&&MainData.ViewContent!=1)
		    		{
		    			mButton4001.mPointerId = mPointerId;
		    			mButton4001.setIsSelect(true);
		    		}
		    		if(mButton4002.isSelected((int)point_x,(int)point_y)&&MainData.ViewContent!=2)
		    		{
		    			mButton4002.mPointerId = mPointerId;
		    			mButton4002.setIsSelect(true);
		    		}
		    		if(mButton4003.isSelected((int)point_x,(int)point_y)&&MainData.ViewContent!=3)
		    		{
		    			mButton4003.mPointerId = mPointerId;
		    			mButton4003.setIsSelect(true);
		    		}
		    		if(mButton4004.isSelected((int)point_x,(int)point_y)&&MainData.ViewContent!=4)
		    		{
		    			mButton4004.mPointerId = mPointerId;
		    			mButton4004.setIsSelect(true);
		    		}
		    		// A new press in view 1 starts with the flag cleared. The button checks below
		    		// set it again only if the pressing finger is on one of them, and the
		    		// mPanel0005 check at the end reads the result.
		    		if (MainData.ViewContent==1)
		    		{
		    			isClearTemp = false;
		    			// Every view-1 command button follows the same pattern: store the finger,
		    			// show the selection, and set isClearTemp so mPanel0005 does not also
		    			// claim this press. A new button needs these lines plus matching blocks in
		    			// ACTION_CANCEL, ACTION_MOVE and the release path, where its name suffix
		    			// is passed to mButton01_DOWN.
		    			if(mButton0001.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0001.mPointerId = mPointerId;
		    				mButton0001.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0002.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0002.mPointerId = mPointerId;
		    				mButton0002.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0003.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0003.mPointerId = mPointerId;
		    				mButton0003.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0004.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0004.mPointerId = mPointerId;
		    				mButton0004.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0005.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0005.mPointerId = mPointerId;
		    				mButton0005.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0006.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0006.mPointerId = mPointerId;
		    				mButton0006.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0007.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0007.mPointerId = mPointerId;
		    				mButton0007.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0008.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0008.mPointerId = mPointerId;
		    				mButton0008.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0009.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0009.mPointerId = mPointerId;
		    				mButton0009.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0010.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0010.mPointerId = mPointerId;
		    				mButton0010.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0011.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0011.mPointerId = mPointerId;
		    				mButton0011.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0012.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0012.mPointerId = mPointerId;
		    				mButton0012.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0013.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0013.mPointerId = mPointerId;
		    				mButton0013.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0014.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0014.mPointerId = mPointerId;
		    				mButton0014.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0015.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0015.mPointerId = mPointerId;
		    				mButton0015.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0016.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0016.mPointerId = mPointerId;
		    				mButton0016.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0017.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0017.mPointerId = mPointerId;
		    				mButton0017.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0018.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0018.mPointerId = mPointerId;
		    				mButton0018.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0019.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0019.mPointerId = mPointerId;
		    				mButton0019.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0020.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0020.mPointerId = mPointerId;
		    				mButton0020.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0501.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0501.mPointerId = mPointerId;
		    				mButton0501.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0502.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0502.mPointerId = mPointerId;
		    				mButton0502.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0503.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0503.mPointerId = mPointerId;
		    				mButton0503.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0601.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0601.mPointerId = mPointerId;
		    				mButton0601.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0602.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0602.mPointerId = mPointerId;
		    				mButton0602.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0603.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0603.mPointerId = mPointerId;
		    				mButton0603.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0604.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0604.mPointerId = mPointerId;
		    				mButton0604.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0701.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0701.mPointerId = mPointerId;
		    				mButton0701.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0702.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0702.mPointerId = mPointerId;
		    				mButton0702.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0703.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0703.mPointerId = mPointerId;
		    				mButton0703.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0704.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0704.mPointerId = mPointerId;
		    				mButton0704.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0705.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0705.mPointerId = mPointerId;
		    				mButton0705.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0706.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0706.mPointerId = mPointerId;
		    				mButton0706.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0801.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0801.mPointerId = mPointerId;
		    				mButton0801.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0802.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0802.mPointerId = mPointerId;
		    				mButton0802.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0803.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0803.mPointerId = mPointerId;
		    				mButton0803.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0804.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0804.mPointerId = mPointerId;
		    				mButton0804.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0805.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0805.mPointerId = mPointerId;
		    				mButton0805.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0901.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0901.mPointerId = mPointerId;
		    				mButton0901.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0902.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0902.mPointerId = mPointerId;
		    				mButton0902.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0903.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0903.mPointerId = mPointerId;
		    				mButton0903.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0904.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0904.mPointerId = mPointerId;
		    				mButton0904.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0905.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0905.mPointerId = mPointerId;
		    				mButton0905.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton0906.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton0906.mPointerId = mPointerId;
		    				mButton0906.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1201.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1201.mPointerId = mPointerId;
		    				mButton1201.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1202.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1202.mPointerId = mPointerId;
		    				mButton1202.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1203.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1203.mPointerId = mPointerId;
		    				mButton1203.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1401.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1401.mPointerId = mPointerId;
		    				mButton1401.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1402.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1402.mPointerId = mPointerId;
		    				mButton1402.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1403.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1403.mPointerId = mPointerId;
		    				mButton1403.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1404.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1404.mPointerId = mPointerId;
		    				mButton1404.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1901.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1901.mPointerId = mPointerId;
		    				mButton1901.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1902.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1902.mPointerId = mPointerId;
		    				mButton1902.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton1903.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton1903.mPointerId = mPointerId;
		    				mButton1903.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2001.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2001.mPointerId = mPointerId;
		    				mButton2001.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2002.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2002.mPointerId = mPointerId;
		    				mButton2002.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2003.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2003.mPointerId = mPointerId;
		    				mButton2003.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2004.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2004.mPointerId = mPointerId;
		    				mButton2004.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2005.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2005.mPointerId = mPointerId;
		    				mButton2005.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2006.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2006.mPointerId = mPointerId;
		    				mButton2006.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2007.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2007.mPointerId = mPointerId;
		    				mButton2007.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    			if(mButton2008.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton2008.mPointerId = mPointerId;
		    				mButton2008.setIsSelect(true);
		    				isClearTemp = true;
		    			}
		    			
		    		}
		    		else if (MainData.ViewContent==2)
		    		{
		    			if(mGaugeBar001.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar001.mPointerId = mPointerId;
		    				mGaugeBar001.setIsSelect(true);
		    			}
		    			if(mGaugeBar002.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar002.mPointerId = mPointerId;
		    				mGaugeBar002.setIsSelect(true);
		    			}
		    			if(mGaugeBar003.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar003.mPointerId = mPointerId;
		    				mGaugeBar003.setIsSelect(true);
		    			}
		    			if(mGaugeBar004.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar004.mPointerId = mPointerId;
		    				mGaugeBar004.setIsSelect(true);
		    			}
		    			if(mGaugeBar005.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar005.mPointerId = mPointerId;
		    				mGaugeBar005.setIsSelect(true);
		    			}
		    			if(mGaugeBar006.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar006.mPointerId = mPointerId;
		    				mGaugeBar006.setIsSelect(true);
		    			}
		    			if(mGaugeBar007.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar007.mPointerId = mPointerId;
		    				mGaugeBar007.setIsSelect(true);
		    			}
		    			if(mGaugeBar008.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar008.mPointerId = mPointerId;
		    				mGaugeBar008.setIsSelect(true);
		    			}
		    			if(mGaugeBar009.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar009.mPointerId = mPointerId;
		    				mGaugeBar009.setIsSelect(true);
		    			}
		    			if(mGaugeBar010.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar010.mPointerId = mPointerId;
		    				mGaugeBar010.setIsSelect(true);
		    			}
		    			if(mGaugeBar011.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar011.mPointerId = mPointerId;
		    				mGaugeBar011.setIsSelect(true);
		    			}
		    			if(mGaugeBar012.isSelected((int)point_x,(int)point_y))
		    			{
		    				mGaugeBar012.mPointerId = mPointerId;
		    				mGaugeBar012.setIsSelect(true);
		    			}
		    		}
		    		else if (MainData.ViewContent==3)
		    		{
		    			// Every entry under the point claims the finger, not just the first one
		    			// found. The scan runs from the end of the list toward index 0.
		    			for(int index = MainData.Schedule_List3.size()-1;index>=0;index--)
		    			{
		    				if(MainData.Schedule_List3.get(index).isSelected((int)point_x,(int)point_y))
		    				{
		    					MainData.Schedule_List3.get(index).mPointerId = mPointerId;
		    					MainData.Schedule_List3.get(index).setIsSelect(true);
		    				}
		    			}
		    		}
		    		else if (MainData.ViewContent==4)
		    		{
		    			// Schedule_List4 entries store the finger, but this method never sets or
		    			// clears their selection flag. Their move and release handling calls only
		    			// isSelected and drops the claim.
		    			for(int index = MainData.Schedule_List4.size()-1;index>=0;index--)
		    			{
		    				if(MainData.Schedule_List4.get(index).isSelected((int)point_x,(int)point_y))
		    				{
		    					MainData.Schedule_List4.get(index).mPointerId = mPointerId;
		    				}
		    			}
		    			if(mButton3001.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton3001.mPointerId = mPointerId;
		    				mButton3001.setIsSelect(true);
		    			}
		    			if(mButton3002.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton3002.mPointerId = mPointerId;
		    				mButton3002.setIsSelect(true);
		    			}
		    			if(mButton3003.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton3003.mPointerId = mPointerId;
		    				mButton3003.setIsSelect(true);
		    			}
		    			if(mButton3004.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton3004.mPointerId = mPointerId;
		    				mButton3004.setIsSelect(true);
		    			}
		    			if(mButton3005.isSelected((int)point_x,(int)point_y))
		    			{
		    				mButton3005.mPointerId = mPointerId;
		    				mButton3005.setIsSelect(true);
		    			}
		    		}
		    		// mPanel0005 is tested after every view-1 button, so isClearTemp already
		    		// records whether the finger landed on one of them. In view 1, a press on any
		    		// of those buttons does not also start mPanel0005's control. In views 2 to 4
		    		// nothing on this path resets the flag, so the value left from an earlier
		    		// gesture decides whether mPanel0005 claims the press.
		    		if (!isClearTemp&&mPanel0005.isSelected((int)point_x,(int)point_y))
			    	{
			    		mPanel0005.mPointerId = mPointerId;
			    		mPanel0005.setIsSelect(true);
			    		mPanel0005_startControl((int)point_x,(int)point_y);
			    	}
				}
				break;
				
			case MotionEvent.ACTION_CANCEL:
				{
					// Cancel is handled for pointer index 0 only. A widget is released here only
					// if it holds that finger's id, and widgets held by other fingers keep their
					// claims.
					mPointerId = event.getPointerId(0);
					float point_x = Utils.toFixedX((int)event.getX());
					float point_y = Utils.toFixedY((int)event.getY());
					// The first four panels only lose their claim on cancel. Their selection and
					// control state are left as they are, and mPanel0002 gets no stop call.
					if(mPanel0001.mPointerId==mPointerId)mPanel0001.mPointerId = -1;
					if(mPanel0002.mPointerId==mPointerId)mPanel0002.mPointerId = -1;
					if(mPanel0003.mPointerId==mPointerId)mPanel0003.mPointerId = -1;
					if(mPanel0004.mPointerId==mPointerId)mPanel0004.mPointerId = -1;
					// Cancel clears mPanel0005's claim and highlight but calls neither
					// mPanel0005_stopControl nor menuReset2.
					if(mPanel0005.mPointerId==mPointerId){mPanel0005.setIsSelect(false);mPanel0005.mPointerId = -1;}
					if(mPanel0006.mPointerId==mPointerId){mPanel0006.setIsSelect(false);mPanel0006.mPointerId = -1;}
					if(mMapTab0001.mPointerId==mPointerId){mMapTab0001.setIsSelect(false);mMapTab0001.mPointerId = -1;}
					if(mButton9001.mPointerId==mPointerId){mButton9001.setIsSelect(false);mButton9001.mPointerId = -1;}
					if(mButton9002.mPointerId==mPointerId){mButton9002.setIsSelect(false);mButton9002.mPointerId = -1;}
					if(mButton9003.mPointerId==mPointerId){mButton9003.setIsSelect(false);mButton9003.mPointerId = -1;}
					if(mGaugeBar013.mPointerId==mPointerId){mGaugeBar013.setIsSelect(false);mGaugeBar013.mPointerId = -1;}
					if(mGaugeBar014.mPointerId==mPointerId){mGaugeBar014.setIsSelect(false);mGaugeBar014.mPointerId = -1;}
					if(mGaugeBar015.mPointerId==mPointerId){mGaugeBar015.setIsSelect(false);mGaugeBar015.mPointerId = -1;}
					if(mButton4001.mPointerId==mPointerId){mButton4001.setIsSelect(false);mButton4001.mPointerId = -1;}
					if(mButton4002.mPointerId==mPointerId){mButton4002.setIsSelect(false);mButton4002.mPointerId = -1;}
					if(mButton4003.mPointerId==mPointerId){mButton4003.setIsSelect(false);mButton4003.mPointerId = -1;}
					if(mButton4004.mPointerId==mPointerId){mButton4004.setIsSelect(false);mButton4004.mPointerId = -1;}
					// Only the current view's widgets are checked. A widget from another view that
					// still holds this id keeps it.
					if(MainData.ViewContent==1)
					{
						if(mButton0001.mPointerId==mPointerId){mButton0001.setIsSelect(false);mButton0001.mPointerId = -1;}
						if(mButton0002.mPointerId==mPointerId){mButton0002.setIsSelect(false);mButton0002.mPointerId = -1;}
						if(mButton0003.mPointerId==mPointerId){mButton0003.setIsSelect(false);mButton0003.mPointerId = -1;}
						if(mButton0004.mPointerId==mPointerId){mButton0004.setIsSelect(false);mButton0004.mPointerId = -1;}
						if(mButton0005.mPointerId==mPointerId){mButton0005.setIsSelect(false);mButton0005.mPointerId = -1;}
						if(mButton0006.mPointerId==mPointerId){mButton0006.setIsSelect(false);mButton0006.mPointerId = -1;}
						if(mButton0007.mPointerId==mPointerId){mButton0007.setIsSelect(false);mButton0007.mPointerId = -1;}
						if(mButton0008.mPointerId==mPointerId){mButton0008.setIsSelect(false);mButton0008.mPointerId = -1;}
						if(mButton0009.mPointerId==mPointerId){mButton0009.setIsSelect(false);mButton0009.mPointerId = -1;}
						if(mButton0010.mPointerId==mPointerId){mButton0010.setIsSelect(false);mButton0010.mPointerId = -1;}
						if(mButton0011.mPointerId==mPointerId){mButton0011.setIsSelect(false);mButton0011.mPointerId = -1;}
						if(mButton0012.mPointerId==mPointerId){mButton0012.setIsSelect(false);mButton0012.mPointerId = -1;}
						if(mButton0013.mPointerId==mPointerId){mButton0013.setIsSelect(false);mButton0013.mPointerId = -1;}
						if(mButton0014.mPointerId==mPointerId){mButton0014.setIsSelect(false);mButton0014.mPointerId = -1;}
						if(mButton0015.mPointerId==mPointerId){mButton0015.setIsSelect(false);mButton0015.mPointerId = -1;}
						if(mButton0016.mPointerId==mPointerId){mButton0016.setIsSelect(false);mButton0016.mPointerId = -1;}
						if(mButton0017.mPointerId==mPointerId){mButton0017.setIsSelect(false);mButton0017.mPointerId = -1;}
						if(mButton0018.mPointerId==mPointerId){mButton0018.setIsSelect(false);mButton0018.mPointerId = -1;}
						if(mButton0019.mPointerId==mPointerId){mButton0019.setIsSelect(false);mButton0019.mPointerId = -1;}
						if(mButton0020.mPointerId==mPointerId){mButton0020.setIsSelect(false);mButton0020.mPointerId = -1;}
						if(mButton0501.mPointerId==mPointerId){mButton0501.setIsSelect(false);mButton0501.mPointerId = -1;}
						if(mButton0502.mPointerId==mPointerId){mButton0502.setIsSelect(false);mButton0502.mPointerId = -1;}
						if(mButton0503.mPointerId==mPointerId){mButton0503.setIsSelect(false);mButton0503.mPointerId = -1;}
						if(mButton0601.mPointerId==mPointerId){mButton0601.setIsSelect(false);mButton0601.mPointerId = -1;}
						if(mButton0602.mPointerId==mPointerId){mButton0602.setIsSelect(false);mButton0602.mPointerId = -1;}
						if(mButton0603.mPointerId==mPointerId){mButton0603.setIsSelect(false);mButton0603.mPointerId = -1;}
						if(mButton0604.mPointerId==mPointerId){mButton0604.setIsSelect(false);mButton0604.mPointerId = -1;}
						if(mButton0701.mPointerId==mPointerId){mButton0701.setIsSelect(false);mButton0701.mPointerId = -1;}
						if(mButton0702.mPointerId==mPointerId){mButton0702.setIsSelect(false);mButton0702.mPointerId = -1;}
						if(mButton0703.mPointerId==mPointerId){mButton0703.setIsSelect(false);mButton0703.mPointerId = -1;}
						if(mButton0704.mPointerId==mPointerId){mButton0704.setIsSelect(false);mButton0704.mPointerId = -1;}
						if(mButton0705.mPointerId==mPointerId){mButton0705.setIsSelect(false);mButton0705.mPointerId = -1;}
						if(mButton0706.mPointerId==mPointerId){mButton0706.setIsSelect(false);mButton0706.mPointerId = -1;}
						if(mButton0801.mPointerId==mPointerId){mButton0801.setIsSelect(false);mButton0801.mPointerId = -1;}
						if(mButton0802.mPointerId==mPointerId){mButton0802.setIsSelect(false);mButton0802.mPointerId = -1;}
						if(mButton0803.mPointerId==mPointerId){mButton0803.setIsSelect(false);mButton0803.mPointerId = -1;}
						if(mButton0804.mPointerId==mPointerId){mButton0804.setIsSelect(false);mButton0804.mPointerId = -1;}
						if(mButton0805.mPointerId==mPointerId){mButton0805.setIsSelect(false);mButton0805.mPointerId = -1;}
						if(mButton0901.mPointerId==mPointerId){mButton0901.setIsSelect(false);mButton0901.mPointerId = -1;}
						if(mButton0902.mPointerId==mPointerId){mButton0902.setIsSelect(false);mButton0902.mPointerId = -1;}
						if(mButton0903.mPointerId==mPointerId){mButton0903.setIsSelect(false);mButton0903.mPointerId = -1;}
						if(mButton0904.mPointerId==mPointerId){mButton0904.setIsSelect(false);mButton0904.mPointerId = -1;}
						if(mButton0905.mPointerId==mPointerId){mButton0905.setIsSelect(false);mButton0905.mPointerId = -1;}
						if(mButton0906.mPointerId==mPointerId){mButton0906.setIsSelect(false);mButton0906.mPointerId = -1;}
						if(mButton1201.mPointerId==mPointerId){mButton1201.setIsSelect(false);mButton1201.mPointerId = -1;}
						if(mButton1202.mPointerId==mPointerId){mButton1202.setIsSelect(false);mButton1202.mPointerId = -1;}
						if(mButton1203.mPointerId==mPointerId){mButton1203.setIsSelect(false);mButton1203.mPointerId = -1;}
						if(mButton1401.mPointerId==mPointerId){mButton1401.setIsSelect(false);mButton1401.mPointerId = -1;}
						if(mButton1402.mPointerId==mPointerId){mButton1402.setIsSelect(false);mButton1402.mPointerId = -1;}
						if(mButton1403.mPointerId==mPointerId){mButton1403.setIsSelect(false);mButton1403.mPointerId = -1;}
						if(mButton1404.mPointerId==mPointerId){mButton1404.setIsSelect(false);mButton1404.mPointerId = -1;}
						if(mButton1901.mPointerId==mPointerId){mButton1901.setIsSelect(false);mButton1901.mPointerId = -1;}
						if(mButton1902.mPointerId==mPointerId){mButton1902.setIsSelect(false);mButton1902.mPointerId = -1;}
						if(mButton1903.mPointerId==mPointerId){mButton1903.setIsSelect(false);mButton1903.mPointerId = -1;}
						if(mButton2001.mPointerId==mPointerId){mButton2001.setIsSelect(false);mButton2001.mPointerId = -1;}
						if(mButton2002.mPointerId==mPointerId){mButton2002.setIsSelect(false);mButton2002.mPointerId = -1;}
						if(mButton2003.mPointerId==mPointerId){mButton2003.setIsSelect(false);mButton2003.mPointerId = -1;}
						if(mButton2004.mPointerId==mPointerId){mButton2004.setIsSelect(false);mButton2004.mPointerId = -1;}
						if(mButton2005.mPointerId==mPointerId){mButton2005.setIsSelect(false);mButton2005.mPointerId = -1;}
						if(mButton2006.mPointerId==mPointerId){mButton2006.setIsSelect(false);mButton2006.mPointerId = -1;}
						if(mButton2007.mPointerId==mPointerId){mButton2007.setIsSelect(false);mButton2007.mPointerId = -1;}
						if(mButton2008.mPointerId==mPointerId){mButton2008.setIsSelect(false);mButton2008.mPointerId = -1;}
					}
					else if (MainData.ViewContent==2)
					{
						if(mGaugeBar001.mPointerId==mPointerId){mGaugeBar001.setIsSelect(false);mGaugeBar001.mPointerId = -1;}
						if(mGaugeBar002.mPointerId==mPointerId){mGaugeBar002.setIsSelect(false);mGaugeBar002.mPointerId = -1;}
						if(mGaugeBar003.mPointerId==mPointerId){mGaugeBar003.setIsSelect(false);mGaugeBar003.mPointerId = -1;}
						if(mGaugeBar004.mPointerId==mPointerId){mGaugeBar004.setIsSelect(false);mGaugeBar004.mPointerId = -1;}
						if(mGaugeBar005.mPointerId==mPointerId){mGaugeBar005.setIsSelect(false);mGaugeBar005.mPointerId = -1;}
						if(mGaugeBar006.mPointerId==mPointerId){mGaugeBar006.setIsSelect(false);mGaugeBar006.mPointerId = -1;}
						if(mGaugeBar007.mPointerId==mPointerId){mGaugeBar007.setIsSelect(false);mGaugeBar007.mPointerId = -1;}
						if(mGaugeBar008.mPointerId==mPointerId){mGaugeBar008.setIsSelect(false);mGaugeBar008.mPointerId = -1;}
						if(mGaugeBar009.mPointerId==mPointerId){mGaugeBar009.setIsSelect(false);mGaugeBar009.mPointerId = -1;}
						if(mGaugeBar010.mPointerId==mPointerId){mGaugeBar010.setIsSelect(false);mGaugeBar010.mPointerId = -1;}
						if(mGaugeBar011.mPointerId==mPointerId){mGaugeBar011.setIsSelect(false);mGaugeBar011.mPointerId = -1;}
						if(mGaugeBar012.mPointerId==mPointerId){mGaugeBar012.setIsSelect(false);mGaugeBar012.mPointerId = -1;}
					}
					else if (MainData.ViewContent==3)
					{
						for(int index = MainData.Schedule_List3.size()-1;index>=0;index--)
	    				{
							if(MainData.Schedule_List3.get(index).mPointerId==mPointerId)
							{
								MainData.Schedule_List3.get(index).setIsSelect(false);
								MainData.Schedule_List3.get(index).mPointerId = -1;
							}
	    				}
					}
					else if (MainData.ViewContent==4)
					{
						for(int index = MainData.Schedule_List4.size()-1;index>=0;index--)
	    				{
							if(MainData.Schedule_List4.get(index).mPointerId==mPointerId)
							{
								MainData.Schedule_List4.get(index).mPointerId = -1;
							}
	    				}
						if(mButton3001.mPointerId==mPointerId){mButton3001.setIsSelect(false);mButton3001.mPointerId = -1;}
						if(mButton3002.mPointerId==mPointerId){mButton3002.setIsSelect(false);mButton3002.mPointerId = -1;}
						if(mButton3003.mPointerId==mPointerId){mButton3003.setIsSelect(false);mButton3003.mPointerId = -1;}
						if(mButton3004.mPointerId==mPointerId){mButton3004.setIsSelect(false);mButton3004.mPointerId = -1;}
						if(mButton3005.mPointerId==mPointerId){mButton3005.setIsSelect(false);mButton3005.mPointerId = -1;}
					}
				}
				break;
		
			case MotionEvent.ACTION_MOVE:
				{
					// Android batches every active finger into a single ACTION_MOVE, so each
					// pointer is checked in turn. A widget follows only the finger whose id it
					// stored on press. mPointerId serves as the current id inside the loop and
					// holds the last pointer's id after it.
					for(int i = 0;i<event.getPointerCount();i++)
					{
						mPointerId = event.getPointerId(i);
						// Positions are read by index i. Reading them without an index would give
						// pointer 0's position for every finger in the batch.
						float point_x = Utils.toFixedX((int)event.getX(i));
						float point_y = Utils.toFixedY((int)event.getY(i));
					    if(mPanel0001.mPointerId==mPointerId)
				    	{
							mPanel0001.isSelected((int)point_x,(int)point_y);
				    	}
					    if(mPanel0002.mPointerId==mPointerId)
				    	{
					    	// mPanel0002 moves only while the finger is inside it. Leaving the
					    	// area pauses the control without ending it, and the claim stays until
					    	// the finger returns or lifts.
					    	if(mPanel0002.isSelected((int)point_x,(int)point_y))
					    	{
					    		mPanel0002_moveControl((int)point_x,(int)point_y);
					    	}
				    	}
					    if(mPanel0003.mPointerId==mPointerId)
				    	{
					    	mPanel0003.isSelected((int)point_x,(int)point_y);
				    	}
					    if(MainData.ViewContent==1&&mPanel0004.mPointerId==mPointerId)
				    	{
							mPanel0004.isSelected((int)point_x,(int)point_y);
				    	}
					    // mPanel0005 receives every move of its finger, inside or outside its
					    // area. The hit test here only toggles the highlight, and
					    // mPanel0005_moveControl runs in both cases.
					    if(mPanel0005.mPointerId==mPointerId)
				    	{
					    	if(mPanel0005.isSelected((int)point_x,(int)point_y))
					    	{
					    		mPanel0005.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mPanel0005.setIsSelect(false);
					    	}
					    	mPanel0005_moveControl((int)point_x,(int)point_y);
				    	}
					    // For press-and-release widgets, the highlight tracks whether the finger
					    // is still inside the area. The action waits for release, where the same
					    // inside test decides whether it fires, so sliding off before lifting
					    // cancels the tap.
					    if(mPanel0006.mPointerId==mPointerId)
				    	{
					    	if(mPanel0006.isSelected((int)point_x,(int)point_y))
					    	{
					    		mPanel0006.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mPanel0006.setIsSelect(false);
					    	}
				    	}
					    if(mMapTab0001.mPointerId==mPointerId)
				    	{
					    	if(mMapTab0001.isSelected((int)point_x,(int)point_y))
					    	{
					    		mMapTab0001.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mMapTab0001.setIsSelect(false);
					    	}
				    	}
					    if(mButton9001.mPointerId==mPointerId)
				    	{
					    	if(mButton9001.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton9001.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton9001.setIsSelect(false);
					    	}
				    	}
					    if(mButton9002.mPointerId==mPointerId)
				    	{
					    	if(mButton9002.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton9002.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton9002.setIsSelect(false);
					    	}
				    	}
					    if(mButton9003.mPointerId==mPointerId)
				    	{
					    	if(mButton9003.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton9003.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton9003.setIsSelect(false);
					    	}
				    	}
					    if(mGaugeBar013.mPointerId==mPointerId)
					    {
					    	if(mGaugeBar013.isSelected((int)point_x,(int)point_y))
					    	{
					    		mGaugeBar013.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mGaugeBar013.setIsSelect(false);
					    	}
					    }
					    if(mGaugeBar014.mPointerId==mPointerId)
					    {
					    	if(mGaugeBar014.isSelected((int)point_x,(int)point_y))
					    	{
					    		mGaugeBar014.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mGaugeBar014.setIsSelect(false);
					    	}
					    }
					    if(mGaugeBar015.mPointerId==mPointerId)
					    {
					    	if(mGaugeBar015.isSelected((int)point_x,(int)point_y))
					    	{
					    		mGaugeBar015.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mGaugeBar015.setIsSelect(false);
					    	}
					    }
					    if(mButton4001.mPointerId==mPointerId)
					    {
					    	if(mButton4001.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton4001.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton4001.setIsSelect(false);
					    	}
					    }
					    if(mButton4002.mPointerId==mPointerId)
					    {
					    	if(mButton4002.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton4002.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton4002.setIsSelect(false);
					    	}
					    }
					    if(mButton4003.mPointerId==mPointerId)
					    {
					    	if(mButton4003.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton4003.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton4003.setIsSelect(false);
					    	}
					    }
					    if(mButton4004.mPointerId==mPointerId)
					    {
					    	if(mButton4004.isSelected((int)point_x,(int)point_y))
					    	{
					    		mButton4004.setIsSelect(true);
					    	}
					    	else
					    	{
					    		mButton4004.setIsSelect(false);
					    	}
					    }
					    // Each view-1 button below is handled twice. The first block treats it as
					    // the owner of this finger and updates its highlight. The second is a
					    // plain hit test that sets isClearTemp for any finger over it. Keep both
					    // blocks in the same order when adding a button.
					    if (MainData.ViewContent==1)
					    {
					    	if(mButton0001.mPointerId==mPointerId)
					    	{
						    	if(mButton0001.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0001.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0001.setIsSelect(false);
						    	}
					    	}
					    	
					    	// This second test runs whether or not the button owns the moving
					    	// finger. Any finger crossing this button's area sets isClearTemp,
					    	// including one that is dragging mPanel0005. ACTION_MOVE never sets
					    	// the flag back to false. Once a drag crosses a button, the flag stays
					    	// true until the next press in view 1 clears it.
					    	if(mButton0001.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0002.mPointerId==mPointerId)
					    	{
						    	if(mButton0002.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0002.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0002.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0002.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0003.mPointerId==mPointerId)
					    	{
						    	if(mButton0003.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0003.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0003.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0003.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0004.mPointerId==mPointerId)
					    	{
						    	if(mButton0004.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0004.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0004.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0004.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0005.mPointerId==mPointerId)
					    	{
						    	if(mButton0005.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0005.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0005.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0005.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0006.mPointerId==mPointerId)
					    	{
						    	if(mButton0006.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0006.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0006.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0006.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0007.mPointerId==mPointerId)
					    	{
						    	if(mButton0007.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0007.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0007.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0007.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0008.mPointerId==mPointerId)
					    	{
						    	if(mButton0008.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0008.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0008.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0008.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0009.mPointerId==mPointerId)
					    	{
						    	if(mButton0009.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0009.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0009.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0009.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0010.mPointerId==mPointerId)
					    	{
						    	if(mButton0010.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0010.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0010.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0010.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0011.mPointerId==mPointerId)
					    	{
						    	if(mButton0011.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0011.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0011.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0011.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0012.mPointerId==mPointerId)
					    	{
						    	if(mButton0012.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0012.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0012.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0012.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0013.mPointerId==mPointerId)
					    	{
						    	if(mButton0013.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0013.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0013.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0013.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0014.mPointerId==mPointerId)
					    	{
						    	if(mButton0014.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0014.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0014.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0014.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0015.mPointerId==mPointerId)
					    	{
						    	if(mButton0015.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0015.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0015.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0015.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0016.mPointerId==mPointerId)
					    	{
						    	if(mButton0016.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0016.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0016.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0016.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0017.mPointerId==mPointerId)
					    	{
						    	if(mButton0017.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0017.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0017.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0017.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0018.mPointerId==mPointerId)
					    	{
						    	if(mButton0018.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0018.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0018.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0018.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0019.mPointerId==mPointerId)
					    	{
						    	if(mButton0019.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0019.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0019.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0019.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0020.mPointerId==mPointerId)
					    	{
						    	if(mButton0020.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0020.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0020.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0020.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0501.mPointerId==mPointerId)
					    	{
						    	if(mButton0501.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0501.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0501.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0501.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0502.mPointerId==mPointerId)
					    	{
						    	if(mButton0502.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0502.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0502.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0502.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0503.mPointerId==mPointerId)
					    	{
						    	if(mButton0503.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0503.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0503.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0503.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0601.mPointerId==mPointerId)
					    	{
						    	if(mButton0601.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0601.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0601.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0601.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0602.mPointerId==mPointerId)
					    	{
						    	if(mButton0602.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0602.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0602.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0602.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0603.mPointerId==mPointerId)
					    	{
						    	if(mButton0603.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0603.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0603.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0603.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0604.mPointerId==mPointerId)
					    	{
						    	if(mButton0604.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0604.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0604.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0604.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0701.mPointerId==mPointerId)
					    	{
						    	if(mButton0701.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0701.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0701.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0701.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0702.mPointerId==mPointerId)
					    	{
						    	if(mButton0702.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0702.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0702.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0702.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0703.mPointerId==mPointerId)
					    	{
						    	if(mButton0703.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0703.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0703.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0703.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0704.mPointerId==mPointerId)
					    	{
						    	if(mButton0704.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0704.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0704.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0704.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0705.mPointerId==mPointerId)
					    	{
						    	if(mButton0705.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0705.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0705.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0705.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0706.mPointerId==mPointerId)
					    	{
						    	if(mButton0706.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0706.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0706.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0706.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0801.mPointerId==mPointerId)
					    	{
						    	if(mButton0801.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0801.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0801.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0801.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0802.mPointerId==mPointerId)
					    	{
						    	if(mButton0802.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0802.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0802.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0802.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0803.mPointerId==mPointerId)
					    	{
						    	if(mButton0803.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0803.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0803.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0803.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0804.mPointerId==mPointerId)
					    	{
						    	if(mButton0804.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0804.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0804.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0804.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0805.mPointerId==mPointerId)
					    	{
						    	if(mButton0805.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0805.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0805.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0805.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0901.mPointerId==mPointerId)
					    	{
						    	if(mButton0901.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0901.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0901.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0901.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0902.mPointerId==mPointerId)
					    	{
						    	if(mButton0902.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0902.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0902.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0902.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0903.mPointerId==mPointerId)
					    	{
						    	if(mButton0903.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0903.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0903.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0903.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0904.mPointerId==mPointerId)
					    	{
						    	if(mButton0904.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0904.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0904.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0904.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0905.mPointerId==mPointerId)
					    	{
						    	if(mButton0905.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0905.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0905.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0905.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton0906.mPointerId==mPointerId)
					    	{
						    	if(mButton0906.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton0906.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton0906.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton0906.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1201.mPointerId==mPointerId)
					    	{
						    	if(mButton1201.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1201.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1201.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1201.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1202.mPointerId==mPointerId)
					    	{
						    	if(mButton1202.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1202.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1202.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1202.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1203.mPointerId==mPointerId)
					    	{
						    	if(mButton1203.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1203.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1203.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1203.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1401.mPointerId==mPointerId)
					    	{
						    	if(mButton1401.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1401.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1401.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1401.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1402.mPointerId==mPointerId)
					    	{
						    	if(mButton1402.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1402.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1402.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1402.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1403.mPointerId==mPointerId)
					    	{
						    	if(mButton1403.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1403.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1403.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1403.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1404.mPointerId==mPointerId)
					    	{
						    	if(mButton1404.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1404.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1404.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1404.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1901.mPointerId==mPointerId)
					    	{
						    	if(mButton1901.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1901.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1901.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1901.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1902.mPointerId==mPointerId)
					    	{
						    	if(mButton1902.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1902.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1902.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1902.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton1903.mPointerId==mPointerId)
					    	{
						    	if(mButton1903.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton1903.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton1903.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton1903.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2001.mPointerId==mPointerId)
					    	{
						    	if(mButton2001.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2001.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2001.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2001.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2002.mPointerId==mPointerId)
					    	{
						    	if(mButton2002.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2002.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2002.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2002.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2003.mPointerId==mPointerId)
					    	{
						    	if(mButton2003.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2003.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2003.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2003.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2004.mPointerId==mPointerId)
					    	{
						    	if(mButton2004.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2004.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2004.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2004.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2005.mPointerId==mPointerId)
					    	{
						    	if(mButton2005.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2005.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2005.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2005.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2006.mPointerId==mPointerId)
					    	{
						    	if(mButton2006.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2006.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2006.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2006.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2007.mPointerId==mPointerId)
					    	{
						    	if(mButton2007.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2007.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2007.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2007.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    	if(mButton2008.mPointerId==mPointerId)
					    	{
						    	if(mButton2008.isSelected((int)point_x,(int)point_y))
						    	{
						    		mButton2008.setIsSelect(true);
						    		isClearTemp = true;
						    	}
						    	else
						    	{
						    		mButton2008.setIsSelect(false);
						    	}
					    	}
					    	
					    	if(mButton2008.isSelected((int)point_x,(int)point_y))
					    	{
						    	isClearTemp = true;
						    }
					    	
					    }
					    else if (MainData.ViewContent==2)
					    {
					    	// View-2 gauge bars only update their highlight during a drag. Their
					    	// effect is applied on release, through mGaugeBar001_DOWN.
					    	if(mGaugeBar001.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar001.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar001.setIsSelect(true);
					    		else
					    			mGaugeBar001.setIsSelect(false);
					    	}
					    	if(mGaugeBar002.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar002.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar002.setIsSelect(true);
					    		else
					    			mGaugeBar002.setIsSelect(false);
					    	}
					    	if(mGaugeBar003.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar003.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar003.setIsSelect(true);
					    		else
					    			mGaugeBar003.setIsSelect(false);
					    	}
					    	if(mGaugeBar004.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar004.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar004.setIsSelect(true);
					    		else
					    			mGaugeBar004.setIsSelect(false);
					    	}
					    	if(mGaugeBar005.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar005.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar005.setIsSelect(true);
					    		else
					    			mGaugeBar005.setIsSelect(false);
					    	}
					    	if(mGaugeBar006.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar006.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar006.setIsSelect(true);
					    		else
					    			mGaugeBar006.setIsSelect(false);
					    	}
					    	if(mGaugeBar007.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar007.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar007.setIsSelect(true);
					    		else
					    			mGaugeBar007.setIsSelect(false);
					    	}
					    	if(mGaugeBar008.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar008.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar008.setIsSelect(true);
					    		else
					    			mGaugeBar008.setIsSelect(false);
					    	}
					    	if(mGaugeBar009.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar009.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar009.setIsSelect(true);
					    		else
					    			mGaugeBar009.setIsSelect(false);
					    	}
					    	if(mGaugeBar010.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar010.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar010.setIsSelect(true);
					    		else
					    			mGaugeBar010.setIsSelect(false);
					    	}
					    	if(mGaugeBar011.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar011.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar011.setIsSelect(true);
					    		else
					    			mGaugeBar011.setIsSelect(false);
					    	}
					    	if(mGaugeBar012.mPointerId==mPointerId)
					    	{
					    		if(mGaugeBar012.isSelected((int)point_x,(int)point_y))
					    			mGaugeBar012.setIsSelect(true);
					    		else
					    			mGaugeBar012.setIsSelect(false);
					    	}
					    }
					    else if (MainData.ViewContent==3)
					    {
					    	for(int index = MainData.Schedule_List3.size()-1;index>=0;index--)
		    				{
		    					// A schedule entry's highlight follows its finger in and out of
		    					// the entry. The entry's action waits for release.
		    					if(MainData.Schedule_List3.get(index).mPointerId==mPointerId)
		    					{
		    						if(MainData.Schedule_List3.get(index).isSelected((int)point_x,(int)point_y))
		    							MainData.Schedule_List3.get(index).setIsSelect(true);
		    						else
		    							MainData.Schedule_List3.get(index).setIsSelect(false);
		    					}
		    				}
					    }
					    else if (MainData.ViewContent==4)
					    {
					    	for(int index = MainData.Schedule_List4.size()-1;index>=0;index--)
		    				{
		    					if(MainData.Schedule_List4.get(index).mPointerId==mPointerId)
					    			MainData.Schedule_List4.get(index).isSelected((int)point_x,(int)point_y);
		    				}
					    	if(mButton3001.mPointerId==mPointerId)
					    	{
					    		if(mButton3001.isSelected((int)point_x,(int)point_y))
					    			mButton3001.setIsSelect(true);
					    		else
					    			mButton3001.setIsSelect(false);
					    	}
					    	if(mButton3002.mPointerId==mPointerId)
					    	{
					    		if(mButton3002.isSelected((int)point_x,(int)point_y))
					    			mButton3002.setIsSelect(true);
					    		else
					    			mButton3002.setIsSelect(false);
					    	}
					    	if(mButton3003.mPointerId==mPointerId)
					    	{
					    		if(mButton3003.isSelected((int)point_x,(int)point_y))
					    			mButton3003.setIsSelect(true);
					    		else
					    			mButton3003.setIsSelect(false);
					    	}
					    	if(mButton3004.mPointerId==mPointerId)
					    	{
					    		if(mButton3004.isSelected((int)point_x,(int)point_y))
					    			mButton3004.setIsSelect(true);
					    		else
					    			mButton3004.setIsSelect(false);
					    	}
					    	if(mButton3005.mPointerId==mPointerId)
					    	{
					    		if(mButton3005.isSelected((int)point_x,(int)point_y))
					    			mButton3005.setIsSelect(true);
					    		else
					    			mButton3005.setIsSelect(false);
					    	}
					    }
					}
				}
				break;
				
			// ACTION_UP is the last finger leaving, and ACTION_POINTER_UP is any other finger
			// leaving. Both run the same release logic, keyed on the lifted finger's id. A widget
			// fires when its own finger lifts, even if other fingers stay down.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				{
					// ACTION_UP carries no index bits, so this reads the first (only) pointer
					int pointer_Index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
					mPointerId = event.getPointerId(pointer_Index);
					float point_x = Utils.toFixedX((int)event.getX(pointer_Index));
					float point_y = Utils.toFixedY((int)event.getY(pointer_Index));
					// Each owner drops its claim by setting mPointerId to -1 before the hit test.
					// The release position then decides only whether the widget's action fires,
					// not whether the claim ends.
					if(mPanel0001.mPointerId==mPointerId)
				    {
						mPanel0001.mPointerId = -1;
						mPanel0001.isSelected((int)point_x,(int)point_y);
				    }
				    if(mPanel0002.mPointerId==mPointerId)
				    {
				    	mPanel0002.mPointerId = -1;
				    	if(mPanel0002.isSelected((int)point_x,(int)point_y))
				    	{
				    		mPanel0002_stopControl((int)point_x,(int)point_y);
				    	}
				    }
				    if(mPanel0003.mPointerId==mPointerId)
				    {
				    	mPanel0003.mPointerId = -1;
				    	mPanel0003.isSelected((int)point_x,(int)point_y);
				    }
				    // mPanel0004 fires menuReset only when released inside, and only while view 1
				    // is showing.
				    if(MainData.ViewContent==1&&mPanel0004.mPointerId==mPointerId)
				    {
				    	mPanel0004.mPointerId = -1;
				    	if(mPanel0004.isSelected((int)point_x,(int)point_y))
				    	{
				    		menuReset();
				    	}
				    }
				    // mPanel0005's highlight and claim are cleared before choosing between the
				    // stop call and menuReset2, so both outcomes leave it released.
				    if(mPanel0005.mPointerId==mPointerId)
				    {
				    	mPanel0005.setIsSelect(false);
				    	mPanel0005.mPointerId = -1;
				    	// isClearTemp decides how an mPanel0005 drag ends. Its value here was last
				    	// written during ACTION_DOWN or ACTION_MOVE. The view-1 block further down
				    	// this same handler may set it again, but this check has already run, so
				    	// that only affects later gestures. A drag on mPanel0005 whose finger
				    	// passed over any view-1 button ends in menuReset2 instead of
				    	// mPanel0005_stopControl.
				    	if(!isClearTemp)
				    		mPanel0005_stopControl((int)point_x,(int)point_y);
				    	else
				    		menuReset2();
				    }
				    // A release outside the area neither counts a tap nor resets the count.
				    if(mPanel0006.mPointerId==mPointerId)
				    {
				    	mPanel0006.setIsSelect(false);
				    	mPanel0006.mPointerId = -1;
				    	if(mPanel0006.isSelected((int)point_x,(int)point_y))
						{
				    		// Worked example: starting from 0, taps one to ten raise the count to
				    		// 10. Tap eleven fails this test, resets the count to 0 and opens the
				    		// popup. Changing the limit changes the number of counted taps one for
				    		// one.
				    		if (_tmp_SuperVisor_inc<10)
				    		{
				    			_tmp_SuperVisor_inc++;
								SoundManager.getInstance().play(1101);
							}
				    		else
				    		{
				    			_tmp_SuperVisor_inc = 0;
				    			// the last finger lifting takes the prompt from the language table
				    			String message;
				    			if((action&MotionEvent.ACTION_MASK)==MotionEvent.ACTION_UP)
				    				message = (""+LanguageManager.getInstance().get("60003")).replaceAll("#1", "#1");
				    			else
				    				message = "#1 코드를 입력하세요.";
				    			// The popup is appended to Popup_List, so from the next event on
				    			// it receives every touch, and this state's widgets get none while
				    			// it stays in the list. This state is passed as its ReturnWindow.
				    			MainData.Popup_List.add(new NumberPopup(this,0x1f,400,110,500,500,0,999999,0,0,message)); 
				    			SoundManager.getInstance().play(1);
				    		}
				    	}
				    }
				    if(mMapTab0001.mPointerId==mPointerId)
				    {
				    	mMapTab0001.setIsSelect(false);
				    	mMapTab0001.mPointerId = -1;
				    	// MapContent is set after the TabPopup is queued. The popup receives
				    	// touches from the next event on.
				    	if(mMapTab0001.isSelected((int)point_x,(int)point_y))
						{
				    		SoundManager.getInstance().play(1102);
				    		MainData.Popup_List.add(new TabPopup(this, -1));
				    		MainData.MapContent = 1;
				    	}
				    }
				    if(mButton9001.mPointerId==mPointerId)
				    {
				    	mButton9001.setIsSelect(false);
				    	mButton9001.mPointerId = -1;
				    	// Each of these three buttons queues a popup on release inside. The new
				    	// popup becomes the top entry and takes all later touches.
				    	if(mButton9001.isSelected((int)point_x,(int)point_y))
						{
				    		SoundManager.getInstance().play(1102);
				    		MainData.Popup_List.add(new BuyPopup(this, -1, 140,45,980,600,ImageManager.loadBitmap("N_Common/blank.png"),"Exit","Would you like to leave?")); 
				    	}
				    }
				    if(mButton9002.mPointerId==mPointerId)
				    {
				    	mButton9002.setIsSelect(false);
				    	mButton9002.mPointerId = -1;
				    	if(mButton9002.isSelected((int)point_x,(int)point_y))
						{
				    		SoundManager.getInstance().play(1102);
				    		MainData.Popup_List.add(new HowToPopup(this, -1, 0, 0, 1280, 720, "도움말", "도움말", 6));
				    	}
				    }
				    if(mButton9003.mPointerId==mPointerId)
				    {
				    	mButton9003.setIsSelect(false);
				    	mButton9003.mPointerId = -1;
				    	if(mButton9003.isSelected((int)point_x,(int)point_y))
						{
				    		SoundManager.getInstance().play(1102);
				    		MainData.Popup_List.add(new SecretPopup(this, -1, 165,30,950,640,"Secret","Secret",0));
				    	}
				    }
		    		// Gauge bars 013 to 015 are active in every view. They share mGaugeBar001_DOWN
		    		// with the view-2 bars, passing 13, 14 and 15 as the bar number, while bars
		    		// 001 to 012 pass 1 to 12.
		    		if(mGaugeBar013.mPointerId==mPointerId)
		    		{
		    			mGaugeBar013.setIsSelect(false);
		    			mGaugeBar013.mPointerId = -1;
		    			if(mGaugeBar013.isSelected((int)point_x,(int)point_y))
						{
		    				mGaugeBar001_DOWN((int)point_x,(int)point_y,13);
		    			}
		    		}
		    		if(mGaugeBar014.mPointerId==mPointerId)
		    		{
		    			mGaugeBar014.setIsSelect(false);
		    			mGaugeBar014.mPointerId = -1;
		    			if(mGaugeBar014.isSelected((int)point_x,(int)point_y))
						{
		    				mGaugeBar001_DOWN((int)point_x,(int)point_y,14);
		    			}
		    		}
		    		if(mGaugeBar015.mPointerId==mPointerId)
		    		{
		    			mGaugeBar015.setIsSelect(false);
		    			mGaugeBar015.mPointerId = -1;
		    			if(mGaugeBar015.isSelected((int)point_x,(int)point_y))
						{
		    				mGaugeBar001_DOWN((int)point_x,(int)point_y,15);
		    			}
		    		}
		    		// The tab buttons are handled before the per-view block below. A tab switch on
		    		// this release therefore makes that block handle the new view, using this
		    		// finger's id.
		    		if(mButton4001.mPointerId==mPointerId)
					{
						// When released inside, only the claim is dropped and the highlight stays
						// on. The highlight is cleared only when the finger is released outside.
						mButton4001.mPointerId = -1;
						if(mButton4001.isSelected((int)point_x,(int)point_y))
						{
							SoundManager.getInstance().play(1102);
							// Only view 1 rebuilds its menu on a switch. mController000_DOWN_V
							// sees the new view first, then clearMenu and initMenu run, in that
							// order.
							MainData.ViewContent = 1;
							mController000_DOWN_V(MainData.ViewContent);
							clearMenu();
							initMenu();
						}
						else
							mButton4001.setIsSelect(false);
					}
					if(mButton4002.mPointerId==mPointerId)
					{
						mButton4002.mPointerId = -1;
						if(mButton4002.isSelected((int)point_x,(int)point_y))
						{
							SoundManager.getInstance().play(1102);
							MainData.ViewContent = 2;
							mController000_DOWN_V(MainData.ViewContent);
						}
						else
							mButton4002.setIsSelect(false);
					}
					if(mButton4003.mPointerId==mPointerId)
					{
						mButton4003.mPointerId = -1;
						if(mButton4003.isSelected((int)point_x,(int)point_y))
						{
							SoundManager.getInstance().play(1102);
							MainData.ViewContent = 3;
							mController000_DOWN_V(MainData.ViewContent);
						}
						else
							mButton4003.setIsSelect(false);
					}
					if(mButton4004.mPointerId==mPointerId)
					{
						mButton4004.mPointerId = -1;
						if(mButton4004.isSelected((int)point_x,(int)point_y))
						{
							SoundManager.getInstance().play(1102);
							MainData.ViewContent = 4;
							mController000_DOWN_V(MainData.ViewContent);
						}
						else
							mButton4004.setIsSelect(false);
					}
					// Each release here passes the button's name suffix as its code: mButton0007
					// sends 7, mButton0703 sends 703 and mButton2008 sends 2008. The claim is
					// dropped before the hit test, and this path does not clear the button's
					// highlight.
					if (MainData.ViewContent==1)
					{
						if(mButton0001.mPointerId==mPointerId)
						{
							mButton0001.mPointerId = -1;
							if(mButton0001.isSelected((int)point_x,(int)point_y))
				    		{
								// isClearTemp is set before mButton01_DOWN runs, so the flag is
								// already true while the button's action executes.
								isClearTemp = true;
				    			mButton01_DOWN(1);
				    		}
						}
						
						// As in ACTION_MOVE, any lifting finger over the button sets isClearTemp,
						// even one that never pressed it. mPanel0005's release has already been
						// decided above in this handler, so this only affects later events.
						if(mButton0001.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0002.mPointerId==mPointerId)
						{
							mButton0002.mPointerId = -1;
							if(mButton0002.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2);
				    		}
						}
						
						if(mButton0002.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0003.mPointerId==mPointerId)
						{
							mButton0003.mPointerId = -1;
							if(mButton0003.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(3);
				    		}
						}
						
						if(mButton0003.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0004.mPointerId==mPointerId)
						{
							mButton0004.mPointerId = -1;
							if(mButton0004.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(4);
				    		}
						}
						
						if(mButton0004.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0005.mPointerId==mPointerId)
						{
							mButton0005.mPointerId = -1;
							if(mButton0005.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(5);
				    		}
						}
						
						if(mButton0005.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0006.mPointerId==mPointerId)
						{
							mButton0006.mPointerId = -1;
							if(mButton0006.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(6);
				    		}
						}
						
						if(mButton0006.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0007.mPointerId==mPointerId)
						{
							mButton0007.mPointerId = -1;
							if(mButton0007.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(7);
				    		}
						}
						
						if(mButton0007.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0008.mPointerId==mPointerId)
						{
							mButton0008.mPointerId = -1;
							if(mButton0008.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(8);
				    		}
						}
						
						if(mButton0008.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0009.mPointerId==mPointerId)
						{
							mButton0009.mPointerId = -1;
							if(mButton0009.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(9);
				    		}
						}
						
						if(mButton0009.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0010.mPointerId==mPointerId)
						{
							mButton0010.mPointerId = -1;
							if(mButton0010.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(10);
				    		}
						}
						
						if(mButton0010.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0011.mPointerId==mPointerId)
						{
							mButton0011.mPointerId = -1;
							if(mButton0011.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(11);
				    		}
						}
						
						if(mButton0011.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0012.mPointerId==mPointerId)
						{
							mButton0012.mPointerId = -1;
							if(mButton0012.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(12);
				    		}
						}
						
						if(mButton0012.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0013.mPointerId==mPointerId)
						{
							mButton0013.mPointerId = -1;
							if(mButton0013.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(13);
				    		}
						}
						
						if(mButton0013.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0014.mPointerId==mPointerId)
						{
							mButton0014.mPointerId = -1;
							if(mButton0014.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(14);
				    		}
						}
						
						if(mButton0014.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0015.mPointerId==mPointerId)
						{
							mButton0015.mPointerId = -1;
							if(mButton0015.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(15);
				    		}
						}
						
						if(mButton0015.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0016.mPointerId==mPointerId)
						{
							mButton0016.mPointerId = -1;
							if(mButton0016.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(16);
				    		}
						}
						
						if(mButton0016.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0017.mPointerId==mPointerId)
						{
							mButton0017.mPointerId = -1;
							if(mButton0017.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(17);
				    		}
						}
						
						if(mButton0017.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0018.mPointerId==mPointerId)
						{
							mButton0018.mPointerId = -1;
							if(mButton0018.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(18);
				    		}
						}
						
						if(mButton0018.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0019.mPointerId==mPointerId)
						{
							mButton0019.mPointerId = -1;
							if(mButton0019.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(19);
				    		}
						}
						
						if(mButton0019.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0020.mPointerId==mPointerId)
						{
							mButton0020.mPointerId = -1;
							if(mButton0020.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(20);
				    		}
						}
						
						if(mButton0020.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0501.mPointerId==mPointerId)
						{
							mButton0501.mPointerId = -1;
							if(mButton0501.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(501);
				    		}
						}
						
						if(mButton0501.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0502.mPointerId==mPointerId)
						{
							mButton0502.mPointerId = -1;
							if(mButton0502.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(502);
				    		}
						}
						
						if(mButton0502.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0503.mPointerId==mPointerId)
						{
							mButton0503.mPointerId = -1;
							if(mButton0503.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(503);
				    		}
						}
						
						if(mButton0503.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0601.mPointerId==mPointerId)
						{
							mButton0601.mPointerId = -1;
							if(mButton0601.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(601);
				    		}
						}
						
						if(mButton0601.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0602.mPointerId==mPointerId)
						{
							mButton0602.mPointerId = -1;
							if(mButton0602.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(602);
				    		}
						}
						
						if(mButton0602.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0603.mPointerId==mPointerId)
						{
							mButton0603.mPointerId = -1;
							if(mButton0603.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(603);
				    		}
						}
						
						if(mButton0603.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0604.mPointerId==mPointerId)
						{
							mButton0604.mPointerId = -1;
							if(mButton0604.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(604);
				    		}
						}
						
						if(mButton0604.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0701.mPointerId==mPointerId)
						{
							mButton0701.mPointerId = -1;
							if(mButton0701.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(701);
				    		}
						}
						
						if(mButton0701.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0702.mPointerId==mPointerId)
						{
							mButton0702.mPointerId = -1;
							if(mButton0702.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(702);
				    		}
						}
						
						if(mButton0702.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0703.mPointerId==mPointerId)
						{
							mButton0703.mPointerId = -1;
							if(mButton0703.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(703);
				    		}
						}
						
						if(mButton0703.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0704.mPointerId==mPointerId)
						{
							mButton0704.mPointerId = -1;
							if(mButton0704.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(704);
				    		}
						}
						
						if(mButton0704.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0705.mPointerId==mPointerId)
						{
							mButton0705.mPointerId = -1;
							if(mButton0705.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(705);
				    		}
						}
						
						if(mButton0705.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0706.mPointerId==mPointerId)
						{
							mButton0706.mPointerId = -1;
							if(mButton0706.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(706);
				    		}
						}
						
						if(mButton0706.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0801.mPointerId==mPointerId)
						{
							mButton0801.mPointerId = -1;
							if(mButton0801.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(801);
				    		}
						}
						
						if(mButton0801.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0802.mPointerId==mPointerId)
						{
							mButton0802.mPointerId = -1;
							if(mButton0802.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(802);
				    		}
						}
						
						if(mButton0802.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0803.mPointerId==mPointerId)
						{
							mButton0803.mPointerId = -1;
							if(mButton0803.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(803);
				    		}
						}
						
						if(mButton0803.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0804.mPointerId==mPointerId)
						{
							mButton0804.mPointerId = -1;
							if(mButton0804.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(804);
				    		}
						}
						
						if(mButton0804.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0805.mPointerId==mPointerId)
						{
							mButton0805.mPointerId = -1;
							if(mButton0805.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(805);
				    		}
						}
						
						if(mButton0805.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0901.mPointerId==mPointerId)
						{
							mButton0901.mPointerId = -1;
							if(mButton0901.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(901);
				    		}
						}
						
						if(mButton0901.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0902.mPointerId==mPointerId)
						{
							mButton0902.mPointerId = -1;
							if(mButton0902.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(902);
				    		}
						}
						
						if(mButton0902.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0903.mPointerId==mPointerId)
						{
							mButton0903.mPointerId = -1;
							if(mButton0903.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(903);
				    		}
						}
						
						if(mButton0903.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0904.mPointerId==mPointerId)
						{
							mButton0904.mPointerId = -1;
							if(mButton0904.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(904);
				    		}
						}
						
						if(mButton0904.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0905.mPointerId==mPointerId)
						{
							mButton0905.mPointerId = -1;
							if(mButton0905.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(905);
				    		}
						}
						
						if(mButton0905.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton0906.mPointerId==mPointerId)
						{
							mButton0906.mPointerId = -1;
							if(mButton0906.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(906);
				    		}
						}
						
						if(mButton0906.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1201.mPointerId==mPointerId)
						{
							mButton1201.mPointerId = -1;
							if(mButton1201.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1201);
				    		}
						}
						
						if(mButton1201.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1202.mPointerId==mPointerId)
						{
							mButton1202.mPointerId = -1;
							if(mButton1202.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1202);
				    		}
						}
						
						if(mButton1202.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1203.mPointerId==mPointerId)
						{
							mButton1203.mPointerId = -1;
							if(mButton1203.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1203);
				    		}
						}
						
						if(mButton1203.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1401.mPointerId==mPointerId)
						{
							mButton1401.mPointerId = -1;
							if(mButton1401.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1401);
				    		}
						}
						
						if(mButton1401.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1402.mPointerId==mPointerId)
						{
							mButton1402.mPointerId = -1;
							if(mButton1402.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1402);
				    		}
						}
						
						if(mButton1402.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1403.mPointerId==mPointerId)
						{
							mButton1403.mPointerId = -1;
							if(mButton1403.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1403);
				    		}
						}
						
						if(mButton1403.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1404.mPointerId==mPointerId)
						{
							mButton1404.mPointerId = -1;
							if(mButton1404.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1404);
				    		}
						}
						
						if(mButton1404.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1901.mPointerId==mPointerId)
						{
							mButton1901.mPointerId = -1;
							if(mButton1901.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1901);
				    		}
						}
						
						if(mButton1901.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1902.mPointerId==mPointerId)
						{
							mButton1902.mPointerId = -1;
							if(mButton1902.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1902);
				    		}
						}
						
						if(mButton1902.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton1903.mPointerId==mPointerId)
						{
							mButton1903.mPointerId = -1;
							if(mButton1903.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(1903);
				    		}
						}
						
						if(mButton1903.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2001.mPointerId==mPointerId)
						{
							mButton2001.mPointerId = -1;
							if(mButton2001.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2001);
				    		}
						}
						
						if(mButton2001.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2002.mPointerId==mPointerId)
						{
							mButton2002.mPointerId = -1;
							if(mButton2002.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2002);
				    		}
						}
						
						if(mButton2002.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2003.mPointerId==mPointerId)
						{
							mButton2003.mPointerId = -1;
							if(mButton2003.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2003);
				    		}
						}
						
						if(mButton2003.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2004.mPointerId==mPointerId)
						{
							mButton2004.mPointerId = -1;
							if(mButton2004.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2004);
				    		}
						}
						
						if(mButton2004.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2005.mPointerId==mPointerId)
						{
							mButton2005.mPointerId = -1;
							if(mButton2005.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2005);
				    		}
						}
						
						if(mButton2005.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2006.mPointerId==mPointerId)
						{
							mButton2006.mPointerId = -1;
							if(mButton2006.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2006);
				    		}
						}
						
						if(mButton2006.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2007.mPointerId==mPointerId)
						{
							mButton2007.mPointerId = -1;
							if(mButton2007.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2007);
				    		}
						}
						
						if(mButton2007.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
						
						if(mButton2008.mPointerId==mPointerId)
						{
							mButton2008.mPointerId = -1;
							if(mButton2008.isSelected((int)point_x,(int)point_y))
				    		{
								isClearTemp = true;
				    			mButton01_DOWN(2008);
				    		}
						}
						
						if(mButton2008.isSelected((int)point_x,(int)point_y))
				    	{
							isClearTemp = true;
				    	}
					}
					else if (MainData.ViewContent==2)
					{
						// Each view-2 bar drops its highlight and claim, then calls
						// mGaugeBar001_DOWN only when released inside. A drag that ends outside
						// the bar changes nothing.
						if(mGaugeBar001.mPointerId==mPointerId)
						{
							mGaugeBar001.setIsSelect(false);
			    			mGaugeBar001.mPointerId = -1;
			    			if(mGaugeBar001.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,1);
			    			}
						}
						if(mGaugeBar002.mPointerId==mPointerId)
						{
							mGaugeBar002.setIsSelect(false);
			    			mGaugeBar002.mPointerId = -1;
			    			if(mGaugeBar002.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,2);
			    			}
						}
						if(mGaugeBar003.mPointerId==mPointerId)
						{
							mGaugeBar003.setIsSelect(false);
			    			mGaugeBar003.mPointerId = -1;
			    			if(mGaugeBar003.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,3);
			    			}
						}
						if(mGaugeBar004.mPointerId==mPointerId)
						{
							mGaugeBar004.setIsSelect(false);
			    			mGaugeBar004.mPointerId = -1;
			    			if(mGaugeBar004.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,4);
			    			}
						}
						if(mGaugeBar005.mPointerId==mPointerId)
						{
							mGaugeBar005.setIsSelect(false);
			    			mGaugeBar005.mPointerId = -1;
			    			if(mGaugeBar005.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,5);
			    			}
						}
						if(mGaugeBar006.mPointerId==mPointerId)
						{
							mGaugeBar006.setIsSelect(false);
			    			mGaugeBar006.mPointerId = -1;
			    			if(mGaugeBar006.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,6);
			    			}
						}
						if(mGaugeBar007.mPointerId==mPointerId)
						{
							mGaugeBar007.setIsSelect(false);
			    			mGaugeBar007.mPointerId = -1;
			    			if(mGaugeBar007.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,7);
			    			}
						}
						if(mGaugeBar008.mPointerId==mPointerId)
						{
							mGaugeBar008.setIsSelect(false);
			    			mGaugeBar008.mPointerId = -1;
			    			if(mGaugeBar008.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,8);
			    			}
						}
						if(mGaugeBar009.mPointerId==mPointerId)
						{
							mGaugeBar009.setIsSelect(false);
			    			mGaugeBar009.mPointerId = -1;
			    			if(mGaugeBar009.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,9);
			    			}
						}
						if(mGaugeBar010.mPointerId==mPointerId)
						{
							mGaugeBar010.setIsSelect(false);
			    			mGaugeBar010.mPointerId = -1;
			    			if(mGaugeBar010.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,10);
			    			}
						}
						if(mGaugeBar011.mPointerId==mPointerId)
						{
							mGaugeBar011.setIsSelect(false);
			    			mGaugeBar011.mPointerId = -1;
			    			if(mGaugeBar011.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,11);
			    			}
						}
						if(mGaugeBar012.mPointerId==mPointerId)
						{
							mGaugeBar012.setIsSelect(false);
			    			mGaugeBar012.mPointerId = -1;
			    			if(mGaugeBar012.isSelected((int)point_x,(int)point_y))
							{
			    				mGaugeBar001_DOWN((int)point_x,(int)point_y,12);
			    			}
						}
					}
					else if (MainData.ViewContent==3)
					{
						// Walking from the end means that if the callback removes the entry at
						// index, the lower indices still to be visited do not shift. The entry's
						// mSn is passed along with its index.
						for(int index = MainData.Schedule_List3.size()-1;index>=0;index--)
	    				{
							if(MainData.Schedule_List3.get(index).mPointerId==mPointerId)
							{
								MainData.Schedule_List3.get(index).setIsSelect(false);
								MainData.Schedule_List3.get(index).mPointerId = -1;
				    			if(MainData.Schedule_List3.get(index).isSelected((int)point_x,(int)point_y))
								{
				    				mGaugeBar002_DOWN3((int)point_x,(int)point_y,index,MainData.Schedule_List3.get(index).mSn);
				    			}
							}
	    				}
					}
					else if (MainData.ViewContent==4)
					{
						// Schedule_List4 entries only drop their claim on release. No action is
						// taken for them here.
						for(int index = MainData.Schedule_List4.size()-1;index>=0;index--)
	    				{
							if(MainData.Schedule_List4.get(index).mPointerId==mPointerId)
							{
								MainData.Schedule_List4.get(index).mPointerId = -1;
								MainData.Schedule_List4.get(index).isSelected((int)point_x,(int)point_y);
							}
	    				}
						// Buttons 3001 to 3005 call selectBuilding with 1 to 5 on release inside.
						// Each drops its highlight and claim first, whatever the outcome.
						if(mButton3001.mPointerId==mPointerId)
						{
							mButton3001.setIsSelect(false);
							mButton3001.mPointerId = -1;
							if(mButton3001.isSelected((int)point_x,(int)point_y))
							{
								selectBuilding(1);
							}
						}
						if(mButton3002.mPointerId==mPointerId)
						{
							mButton3002.setIsSelect(false);
							mButton3002.mPointerId = -1;
							if(mButton3002.isSelected((int)point_x,(int)point_y))
							{
								selectBuilding(2);
							}
						}
						if(mButton3003.mPointerId==mPointerId)
						{
							mButton3003.setIsSelect(false);
							mButton3003.mPointerId = -1;
							if(mButton3003.isSelected((int)point_x,(int)point_y))
							{
								selectBuilding(3);
							}
						}
						if(mButton3004.mPointerId==mPointerId)
						{
							mButton3004.setIsSelect(false);
							mButton3004.mPointerId = -1;
							if(mButton3004.isSelected((int)point_x,(int)point_y))
							{
								selectBuilding(4);
							}
						}
						if(mButton3005.mPointerId==mPointerId)
						{
							mButton3005.setIsSelect(false);
							mButton3005.mPointerId = -1;
							if(mButton3005.isSelected((int)point_x,(int)point_y))
							{
								selectBuilding(5);
							}
						}
					}
				}
				break;
				
			// A finger added while another is already down only updates mPointerId here, and no
			// widget stores its id. Widgets are therefore claimed only through ACTION_DOWN, which
			// always concerns the first finger.
			case MotionEvent.ACTION_POINTER_DOWN:
				{
					// Worked example: for raw action 0x0105, (0x0105 & 0xff00) >> 8 = 1, the index
					// of the finger that just went down. For 0x0206 the index is 2.
					int pointer_Index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;	  
					mPointerId = event.getPointerId(pointer_Index);
					float point_x = Utils.toFixedX((int)event.getX(pointer_Index));
					float point_y = Utils.toFixedY((int)event.getY(pointer_Index));			
				}
				break;					
			}
		}
		// Every event is reported as handled, including those passed to a popup.
		return true;
	}	
}
