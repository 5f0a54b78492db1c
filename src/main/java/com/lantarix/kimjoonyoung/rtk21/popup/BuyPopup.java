/*
 * Shows a modal store panel of eight product cards in two rows of four, each with a small info
 * button over it, plus a close button. Card prices come from the SKU details list in AppManager
 * when one is available, and from localized strings otherwise; whether each card is enabled is
 * read from the P1_BUY table at construction and read again by returnMessage and Refresh. Draw
 * renders nothing for the first five calls, and onTouchEvent ignores input until then. Touch
 * handling records which pointer pressed each button and acts on release: a card starts a purchase
 * through mButton03_DOWN, an info button opens a tooltip through mButton04_DOWN, and the close
 * button reports to the parent through mButton02_DOWN. mButton02_DOWN and mButton03_DOWN share a
 * lock flag that a shared Timer clears 100 ms later, so taps repeated inside that window are
 * dropped.
 */
package com.lantarix.kimjoonyoung.rtk21.popup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.android.billingclient.api.SkuDetails;
import com.lantarix.kimjoonyoung.rtk21.GameActivity;
import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.Utils;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BillingEntireManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.LanguageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.main.MainData;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton;
import com.lantarix.kimjoonyoung.rtk21.widget.CommonButton02;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CommonPopup for the Init/Update/Draw/onTouchEvent calls and ReturnWindow so that
 * returnMessage can be called on it; mButton03_DOWN calls it on itself after every purchase tap.
 */
public class BuyPopup implements CommonPopup, ReturnWindow{

	////////////////////////////////////////////////////////////////
	//// Var
	////////////////////////////////////////////////////////////////

	public static Timer tmpTimer = new Timer();
	/**
	 * Set to true only as the last step of the constructor, so Draw does nothing until every
	 * button exists.
	 */
	private boolean mIsDraw = false;

	String mShowMessage = "";
	String mShowTitle = "";
	/**
	 * The only one of the three strings that Draw renders; the constructor fills it from
	 * LanguageManager rather than from the title argument.
	 */
	String mShowTitle2 = "";
	
	/**
	 * Passed back unchanged as the proc_code argument when the close button reports to the parent
	 * window.
	 */
	int mProc_code = 0;

	/**
	 * Frame counter shared by Draw and onTouchEvent. Only Draw increments it, so with a limit of 5
	 * the first five Draw calls return without drawing, touches are swallowed during that time,
	 * and the sixth call is the first to render and enable input.
	 */
	int tmp_delay_inc = 0;
	int tmp_delay_Limit = 5;

	/**
	 * Overwritten with the pointer id of the most recent event in every touch branch; the pressed
	 * state of each button is held in that button's own mPointerId, not here.
	 */
	int mPointerId = -1;
	
	/**
	* 시작위치, 크기
	*/
	public int mX;
	/**
	 * Layout origin: every button position is an offset from mX and mY, and mX + mWidth/2 gives
	 * the x of the title.
	 */
	public int mY;
	public int mWidth;
	public int mHeight;
	
	/**
	* 운영 이미지
	*/
	private Bitmap mBitmap;
	private Bitmap mBitmap_bg;
	
	/**
	 * Set during ACTION_DOWN when the touch lands on any info button; while true the cards are not
	 * hit-tested, so a press on an info icon that also lies inside a card selects only the info
	 * button.
	 */
	boolean check_info = false;
	
	/**
	 * May be null; mButton02_DOWN then reports to MainData.MainState_Inst instead.
	 */
	ReturnWindow mParentWindow;

	////////////////////////////////////////////////////////////////
	////Object
	////////////////////////////////////////////////////////////////
	
	//////////Buttons//////////
	CommonButton mButton02			= null;	
	
	/**
	 * Product cards: 11 to 14 form the top row and 15 to 18 the bottom row. Each card N is paired
	 * with info button N+10 (11 with 21, up to 18 with 28), and pressing or releasing a card also
	 * lights or clears its partner.
	 */
	CommonButton02 mButton11			= null;	
	CommonButton02 mButton12			= null;	
	CommonButton02 mButton13			= null;	
	CommonButton02 mButton14			= null;	

	CommonButton02 mButton15			= null;	
	CommonButton02 mButton16			= null;	
	CommonButton02 mButton17			= null;	
	CommonButton02 mButton18			= null;	
	
	/**
	 * Info buttons, one per card, drawn after the cards; releasing one opens a tooltip for the
	 * matching card number 1 to 8.
	 */
	CommonButton mButton21			= null;	
	CommonButton mButton22			= null;	
	CommonButton mButton23			= null;	
	CommonButton mButton24			= null;	

	CommonButton mButton25			= null;	
	CommonButton mButton26			= null;	
	CommonButton mButton27			= null;	
	CommonButton mButton28			= null;	
	
	////////////////////////////////////////////////////////////////
	//// Init
	////////////////////////////////////////////////////////////////

	@Override
	public void Init() {

	}

	////////////////////////////////////////////////////////////////
	//// Destory
	////////////////////////////////////////////////////////////////

	public void Destory() { }

	////////////////////////////////////////////////////////////////
	//// Update
	////////////////////////////////////////////////////////////////

	@Override
	public void Update(long timeDiff) {
	}

	////////////////////////////////////////////////////////////////
	//// Initialize
	////////////////////////////////////////////////////////////////
	/**
	 * 
	 * @param parent
	 * @param proc_code
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param bitmap
	 * @param title
	 * @param message
	 */
	public BuyPopup(ReturnWindow parent, int proc_code, int x, int y, int w, int h, Bitmap bitmap, String title, String message){
		
		
		// The constructor builds every button, reads the enabled state of each card from the
		// database, and only then enables drawing.
		mParentWindow = parent;
		mProc_code = proc_code;
		
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
		mBitmap	 = bitmap;
		
		mBitmap_bg = ImageManager.getBG();
		
		mShowMessage = message;
		mShowTitle = title;
		mShowTitle2 = LanguageManager.getInstance().get("9100101");
		
		// Close button placed 1050 px right of and 50 px above the panel origin; its pressed state
		// drives mButton02_DOWN.
		mButton02 = new CommonButton(1, mX+1050, mY-50, 100, 80, 90, 50, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Etc/item_close_4.png"), ImageManager.loadBitmap("N_Etc/item_close_5.png"), ImageManager.loadBitmap("N_Etc/item_close_6.png"));
		
		
		// Registers this instance with AppManager before any billing work, so the singleton holds
		// a reference to the popup that is open.
		AppManager.getInstance().setBuyPopup(this);
		List<SkuDetails> tmpSkuDetailsList = null;
		
		// Reuses the SKU details AppManager already holds; otherwise a new BillingEntireManager is
		// created and stored in GameActivity.mBillingManager, and the list is checked once more
		// straight away. If it is still null, the fallback branch builds every card from localized
		// strings.
		if(AppManager.getInstance().getSkuDetailsList() != null){
			tmpSkuDetailsList = AppManager.getInstance().getSkuDetailsList();
		}else{
			GameActivity.mBillingManager = new BillingEntireManager(AppManager.getInstance().getActivity());

			if(AppManager.getInstance().getSkuDetailsList() != null){
				tmpSkuDetailsList = AppManager.getInstance().getSkuDetailsList();
			}
		}
		
		
		
		// A card is created only for a SKU whose id matches one of the eight strings, and the code
		// that follows calls methods on all eight cards, so the list is expected to hold all eight
		// ids. Cards 5, 6 and 7 take their price text from LanguageManager even on this path; the
		// others show skuDetails.getPrice().
		if(tmpSkuDetailsList != null){
		    for (int i = 0; i < tmpSkuDetailsList.size(); ++i) {

		        SkuDetails skuDetails = tmpSkuDetailsList.get(i);
		        if("service_01".equals(skuDetails.getSku())){
		        	// Card geometry: columns sit at offsets 0, 221, 442 and 663 (220 px wide plus
		        	// a 1 px gap), and rows at 0 and 265 (260 px tall plus 5 px), all after a 50
		        	// px margin. For example, card 6 sits at (mX+271, mY+315).
		        	mButton11 = new CommonButton02(1, mX+50+0, mY+50+0, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, skuDetails.getPrice()+"", LanguageManager.getInstance().get("910010101"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 2);
		        }else if("service_02".equals(skuDetails.getSku())){
		        	mButton12 = new CommonButton02(2, mX+50+221, mY+50+0, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, skuDetails.getPrice()+"", LanguageManager.getInstance().get("910010201"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 3);
		        }else if("service_03".equals(skuDetails.getSku())){
		        	mButton13 = new CommonButton02(3, mX+50+442, mY+50+0, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, skuDetails.getPrice()+"", LanguageManager.getInstance().get("910010301"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 10);
		        }else if("service_04".equals(skuDetails.getSku())){
		        	mButton14 = new CommonButton02(4, mX+50+663, mY+50+0, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, skuDetails.getPrice()+"", LanguageManager.getInstance().get("910010401"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 8);
		        }else if("service_05".equals(skuDetails.getSku())){
		        	mButton15 = new CommonButton02(5, mX+50+0, mY+50+265, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010502"), LanguageManager.getInstance().get("910010501"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
		        }else if("service_06".equals(skuDetails.getSku())){
		        	mButton16 = new CommonButton02(6, mX+50+221, mY+50+265, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010602"), LanguageManager.getInstance().get("910010601"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
		        }else if("service_07".equals(skuDetails.getSku())){
		        	mButton17 = new CommonButton02(7, mX+50+442, mY+50+265, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010702"), LanguageManager.getInstance().get("910010701"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
		        }else if("service_08".equals(skuDetails.getSku())){
		        	mButton18 = new CommonButton02(8, mX+50+663, mY+50+265, 220, 260, 110, 225, 
		    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, skuDetails.getPrice()+"", LanguageManager.getInstance().get("910010801"), 0, 0,
		    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 9);
		        }
		    }
		}else{
			// Same positions, ids and trailing arguments as the SKU branch; only the price text
			// differs, coming from LanguageManager keys.
			mButton11 = new CommonButton02(1, mX+50+0, mY+50+0, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010102"), LanguageManager.getInstance().get("910010101"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 2);
        	
        	mButton12 = new CommonButton02(2, mX+50+221, mY+50+0, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010202"), LanguageManager.getInstance().get("910010201"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 3);
        	
        	mButton13 = new CommonButton02(3, mX+50+442, mY+50+0, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010302"), LanguageManager.getInstance().get("910010301"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 10);
        	
        	mButton14 = new CommonButton02(4, mX+50+663, mY+50+0, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010402"), LanguageManager.getInstance().get("910010401"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 8);
        	
        	mButton15 = new CommonButton02(5, mX+50+0, mY+50+265, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010502"), LanguageManager.getInstance().get("910010501"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
        	
        	mButton16 = new CommonButton02(6, mX+50+221, mY+50+265, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010602"), LanguageManager.getInstance().get("910010601"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
        	
        	mButton17 = new CommonButton02(7, mX+50+442, mY+50+265, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010702"), LanguageManager.getInstance().get("910010701"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 11);
        	
        	mButton18 = new CommonButton02(8, mX+50+663, mY+50+265, 220, 260, 110, 225, 
    				ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, LanguageManager.getInstance().get("910010802"), LanguageManager.getInstance().get("910010801"), 0, 0,
    				ImageManager.loadBitmap("N_Etc/item_base3_1.png"), ImageManager.loadBitmap("N_Etc/item_base3_2.png"), ImageManager.loadBitmap("N_Etc/item_base3_3.png"), 9);
        	
		}
    	
    	// Each info button sits 170 px right of and 15 px above its card's origin. For example,
    	// mButton22 is at (mX+441, mY+35), where card 12 starts at (mX+271, mY+50).
    	mButton21 = new CommonButton(1, mX+50+170, mY+50-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));
    	
    	mButton22 = new CommonButton(2, mX+50+221+170, mY+50-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));

    	mButton23 = new CommonButton(3, mX+50+442+170, mY+50-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));
    	
    	mButton24 = new CommonButton(4, mX+50+663+170, mY+50-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));

    	mButton25 = new CommonButton(5, mX+50+0+170, mY+50+265-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));
    	
    	mButton26 = new CommonButton(6, mX+50+221+170, mY+50+265-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));

    	mButton27 = new CommonButton(7, mX+50+442+170, mY+50+265-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));
    	
    	mButton28 = new CommonButton(8, mX+50+663+170, mY+50+265-15, 60, 60, 0, 0, ResourceManager.MenuString01, ResourceManager.MenuString02, ResourceManager.MenuString03, "", 0, 0,
				ImageManager.loadBitmap("N_Common/menu41_01.png"), ImageManager.loadBitmap("N_Common/menu41_02.png"), ImageManager.loadBitmap("N_Common/menu41_03.png"));
    	
    	
    	// For each key 1 to 8 the first branch runs when P1_BUY has at least one row for that key
    	// (rs.next() is true), and the else branch runs when there is none or the query returns
    	// null. The same eight checks are repeated in returnMessage and Refresh, so a change to
    	// the card rules has to be made in all three places.
    	DBHelper tmpDBHelper = new DBHelper();
		DBRsBuffer rs = new DBRsBuffer();
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 1 order by SN ASC");

		if(rs != null && rs.next()){
			mButton11.setIsDisable(false);
		}else{
			mButton11.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 2 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton12.setIsDisable(true);
		}else{
			mButton12.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 3 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton13.setIsDisable(true);
		}else{
			mButton13.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 4 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton14.setIsDisable(true);
		}else{
			mButton14.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 5 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton15.setIsDisable(true);
		}else{
			mButton15.setIsDisable(true);
		}
    	
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 6 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton16.setIsDisable(true);
		}else{
			mButton16.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 7 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton17.setIsDisable(true);
		}else{
			mButton17.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 8 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton18.setIsDisable(true);
		}else{
			mButton18.setIsDisable(false);
		}

		// Enabled last so that a Draw call arriving before this point cannot reach a button that
		// is still null.
		mIsDraw = true;
	}

	////////////////////////////////////////////////////////////////
	//// Draw
	////////////////////////////////////////////////////////////////

	@Override
	public void Draw(Canvas canvas) {

		// Nothing is drawn until the constructor has finished.
		if(mIsDraw == false){
			return;
		}

		// Uses up the startup delay one frame at a time; while this branch runs, onTouchEvent also
		// ignores input.
		if(tmp_delay_inc < tmp_delay_Limit){
			
			tmp_delay_inc++;
			return;
			
		}else{

			// Dims the whole fixed-size screen with the message-box paint before drawing the panel
			// bitmap at the canvas origin.
			canvas.drawRect(0, 0, GameControl.fixedWidth, GameControl.fixedHeight, ResourceManager.paint_messagebox_disable);

			canvas.drawBitmap(mBitmap,0,0,null);
			
			// The x value is the horizontal middle of the panel, and the y value is 30 px below
			// its top.
			canvas.drawText(mShowTitle2, mX + mWidth/2, mY + 30, ResourceManager.MenuString02);

			mButton02.draw(canvas);
			
			// Cards are drawn before the info buttons so the icons appear on top of the card art.
			mButton11.draw(canvas);
			mButton12.draw(canvas);
			mButton13.draw(canvas);
			mButton14.draw(canvas);
			
			mButton15.draw(canvas);
			mButton16.draw(canvas);
			mButton17.draw(canvas);
			mButton18.draw(canvas);
			
			mButton21.draw(canvas);
			mButton22.draw(canvas);
			mButton23.draw(canvas);
			mButton24.draw(canvas);

			mButton25.draw(canvas);
			mButton26.draw(canvas);
			mButton27.draw(canvas);
			mButton28.draw(canvas);

		}

	}

	////////////////////////////////////////////////////////////////
	//// Disable Button
	////////////////////////////////////////////////////////////////

	volatile boolean mButton_limit = false;
	/**
	 * Lock used by mButton02_DOWN and mButton03_DOWN and cleared by a task on tmpTimer's
	 * background thread, which is why the flag is volatile. The value is the Timer delay in
	 * milliseconds.
	 */
	int mButton_limit_time = 100;

	////////////////////////////////////////////////////////////////
	//// CallBack
	////////////////////////////////////////////////////////////////

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Splits the action into its kind and the pointer index used by POINTER_DOWN and
		// POINTER_UP. For example, action 0x0106 gives masked action 6 (ACTION_POINTER_UP) and
		// index 1.
		int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
		int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int pointerId;
		int x;
		int y;
		
		// Reports the event as handled without testing any button while the startup delay driven
		// by Draw is still running.
		if(tmp_delay_inc < tmp_delay_Limit){
			return true;
		}
		

		switch(maskedAction){
		/////////////////////////////////////////////////////////
		// 터치를 처음 시작했을때
		// 싱글터치
		/////////////////////////////////////////////////////////
		case MotionEvent.ACTION_DOWN:{
			
			// Only the first pointer of a gesture can claim a button; its coordinates go through
			// Utils.toFixedX/Y before the hit tests, as in every branch.
			pointerId = event.getPointerId(0);
			mPointerId = pointerId;
			x= (int) Utils.toFixedX((int) event.getX());
			y =(int) Utils.toFixedY((int) event.getY());
			
			
			// A button claims the pointer by storing its id; the MOVE, UP and CANCEL branches act
			// only on buttons whose mPointerId matches the event's pointer.
			if(mButton02.isSelected(x, y)){	//뒤로가기
				
				mButton02.mPointerId = pointerId;
				mButton02.setIsSelect(true);
				
			}
			
			// Reset on each new gesture so that the previous press cannot block card hit tests.
			check_info = false;
			
			if(mButton21.isSelected(x, y)){	
				mButton21.mPointerId = pointerId;
				mButton21.setIsSelect(true);
				check_info = true;
			}
			if(mButton22.isSelected(x, y)){	
				mButton22.mPointerId = pointerId;
				mButton22.setIsSelect(true);
				check_info = true;
			}
			if(mButton23.isSelected(x, y)){	
				mButton23.mPointerId = pointerId;
				mButton23.setIsSelect(true);
				check_info = true;
			}
			if(mButton24.isSelected(x, y)){	
				mButton24.mPointerId = pointerId;
				mButton24.setIsSelect(true);
				check_info = true;
			}
			
			if(mButton25.isSelected(x, y)){	
				mButton25.mPointerId = pointerId;
				mButton25.setIsSelect(true);
				check_info = true;
			}
			if(mButton26.isSelected(x, y)){	
				mButton26.mPointerId = pointerId;
				mButton26.setIsSelect(true);
				check_info = true;
			}
			if(mButton27.isSelected(x, y)){	
				mButton27.mPointerId = pointerId;
				mButton27.setIsSelect(true);
				check_info = true;
			}
			if(mButton28.isSelected(x, y)){	
				mButton28.mPointerId = pointerId;
				mButton28.setIsSelect(true);
				check_info = true;
			}
			// Cards are tested only when no info button was hit. A card takes the pointer id
			// itself but only lights its info partner, so the pair is later cleared through the
			// card's branch and does not fire the info action.
			if(check_info == false){
				if(mButton11.isSelected(x, y)){	
					mButton11.mPointerId = pointerId;
					mButton11.setIsSelect(true);
					mButton21.setIsSelect(true);
				}
				if(mButton12.isSelected(x, y)){	
					mButton12.mPointerId = pointerId;
					mButton12.setIsSelect(true);
					mButton22.setIsSelect(true);
				}
				if(mButton13.isSelected(x, y)){	
					mButton13.mPointerId = pointerId;
					mButton13.setIsSelect(true);
					mButton23.setIsSelect(true);
				}
				if(mButton14.isSelected(x, y)){	
					mButton14.mPointerId = pointerId;
					mButton14.setIsSelect(true);
					mButton24.setIsSelect(true);
				}
				
				
				if(mButton15.isSelected(x, y)){	
					mButton15.mPointerId = pointerId;
					mButton15.setIsSelect(true);
					mButton25.setIsSelect(true);
				}
				if(mButton16.isSelected(x, y)){	
					mButton16.mPointerId = pointerId;
					mButton16.setIsSelect(true);
					mButton26.setIsSelect(true);
				}
				if(mButton17.isSelected(x, y)){	
					mButton17.mPointerId = pointerId;
					mButton17.setIsSelect(true);
					mButton27.setIsSelect(true);
				}
				if(mButton18.isSelected(x, y)){	
					mButton18.mPointerId = pointerId;
					mButton18.setIsSelect(true);
					mButton28.setIsSelect(true);
				}
			}
			
			break;

		}	
		/////////////////////////////////////////////////////////
		// 이동할때
		// 멀티터치
		/////////////////////////////////////////////////////////
		case MotionEvent.ACTION_MOVE:{


			// Tests every pointer in the event. Each button owned by that pointer follows whether
			// the pointer is still inside it, so sliding off a card clears both the card and its
			// info partner, and sliding back selects them again.
			for(int ii = 0; ii < event.getPointerCount(); ii++){

				pointerId = event.getPointerId(ii);
				mPointerId = pointerId;
				x = (int) Utils.toFixedX((int) event.getX(ii));
				y = (int) Utils.toFixedY((int) event.getY(ii));
				
				if(mButton02.mPointerId == pointerId){
					if(mButton02.isSelected(x, y)){	//뒤로가기
						mButton02.setIsSelect(true);
					}else{
						mButton02.setIsSelect(false);
					}
				}
				if(mButton21.mPointerId == pointerId){
					if(mButton21.isSelected(x, y)){
						mButton21.setIsSelect(true);
					}else{
						mButton21.setIsSelect(false);
					}
				}
				if(mButton22.mPointerId == pointerId){
					if(mButton22.isSelected(x, y)){
						mButton22.setIsSelect(true);
					}else{
						mButton22.setIsSelect(false);
					}
				}
				if(mButton23.mPointerId == pointerId){
					if(mButton23.isSelected(x, y)){
						mButton23.setIsSelect(true);
					}else{
						mButton23.setIsSelect(false);
					}
				}
				if(mButton24.mPointerId == pointerId){
					if(mButton24.isSelected(x, y)){
						mButton24.setIsSelect(true);
					}else{
						mButton24.setIsSelect(false);
					}
				}
				
				if(mButton25.mPointerId == pointerId){
					if(mButton25.isSelected(x, y)){
						mButton25.setIsSelect(true);
					}else{
						mButton25.setIsSelect(false);
					}
				}
				if(mButton26.mPointerId == pointerId){
					if(mButton26.isSelected(x, y)){
						mButton26.setIsSelect(true);
					}else{
						mButton26.setIsSelect(false);
					}
				}
				if(mButton27.mPointerId == pointerId){
					if(mButton27.isSelected(x, y)){
						mButton27.setIsSelect(true);
					}else{
						mButton27.setIsSelect(false);
					}
				}
				if(mButton28.mPointerId == pointerId){
					if(mButton28.isSelected(x, y)){
						mButton28.setIsSelect(true);
					}else{
						mButton28.setIsSelect(false);
					}
				}
				
				if(mButton11.mPointerId == pointerId){
					if(mButton11.isSelected(x, y)){
						mButton11.setIsSelect(true);
						mButton21.setIsSelect(true);
					}else{
						mButton11.setIsSelect(false);
						mButton21.setIsSelect(false);
					}
				}
				if(mButton12.mPointerId == pointerId){
					if(mButton12.isSelected(x, y)){
						mButton12.setIsSelect(true);
						mButton22.setIsSelect(true);
					}else{
						mButton12.setIsSelect(false);
						mButton22.setIsSelect(false);
					}
				}
				if(mButton13.mPointerId == pointerId){
					if(mButton13.isSelected(x, y)){
						mButton13.setIsSelect(true);
						mButton23.setIsSelect(true);
					}else{
						mButton13.setIsSelect(false);
						mButton23.setIsSelect(false);
					}
				}
				if(mButton14.mPointerId == pointerId){
					if(mButton14.isSelected(x, y)){
						mButton14.setIsSelect(true);
						mButton24.setIsSelect(true);
					}else{
						mButton14.setIsSelect(false);
						mButton24.setIsSelect(false);
					}
				}
				
				if(mButton15.mPointerId == pointerId){
					if(mButton15.isSelected(x, y)){
						mButton15.setIsSelect(true);
						mButton25.setIsSelect(true);
					}else{
						mButton15.setIsSelect(false);
						mButton25.setIsSelect(false);
					}
				}
				if(mButton16.mPointerId == pointerId){
					if(mButton16.isSelected(x, y)){
						mButton16.setIsSelect(true);
						mButton26.setIsSelect(true);
					}else{
						mButton16.setIsSelect(false);
						mButton26.setIsSelect(false);
					}
				}
				if(mButton17.mPointerId == pointerId){
					if(mButton17.isSelected(x, y)){
						mButton17.setIsSelect(true);
						mButton27.setIsSelect(true);
					}else{
						mButton17.setIsSelect(false);
						mButton27.setIsSelect(false);
					}
				}
				if(mButton18.mPointerId == pointerId){
					if(mButton18.isSelected(x, y)){
						mButton18.setIsSelect(true);
						mButton28.setIsSelect(true);
					}else{
						mButton18.setIsSelect(false);
						mButton28.setIsSelect(false);
					}
				}
			}

			break;
		}
		/////////////////////////////////////////////////////////
		// 터치 취소
		/////////////////////////////////////////////////////////
		case MotionEvent.ACTION_CANCEL:{

			// Uses only pointer 0's id. Buttons owned by it are deselected and released to -1
			// without firing any action.
			pointerId = event.getPointerId(0);
			mPointerId = pointerId;
			x = (int) Utils.toFixedX((int) event.getX());
			y = (int) Utils.toFixedY((int) event.getY());

			if(mButton02.mPointerId == pointerId){
				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if(mButton21.mPointerId == pointerId){
				mButton21.setIsSelect(false);
				mButton21.mPointerId = -1;
			}
			if(mButton22.mPointerId == pointerId){
				mButton22.setIsSelect(false);
				mButton22.mPointerId = -1;
			}
			if(mButton23.mPointerId == pointerId){
				mButton23.setIsSelect(false);
				mButton23.mPointerId = -1;
			}
			if(mButton24.mPointerId == pointerId){
				mButton24.setIsSelect(false);
				mButton24.mPointerId = -1;
			}
			if(mButton25.mPointerId == pointerId){
				mButton25.setIsSelect(false);
				mButton25.mPointerId = -1;
			}
			if(mButton26.mPointerId == pointerId){
				mButton26.setIsSelect(false);
				mButton26.mPointerId = -1;
			}
			if(mButton27.mPointerId == pointerId){
				mButton27.setIsSelect(false);
				mButton27.mPointerId = -1;
			}
			if(mButton28.mPointerId == pointerId){
				mButton28.setIsSelect(false);
				mButton28.mPointerId = -1;
			}
			if(mButton11.mPointerId == pointerId){
				mButton11.setIsSelect(false);
				mButton21.setIsSelect(false);
				mButton11.mPointerId = -1;
			}
			if(mButton12.mPointerId == pointerId){
				mButton12.setIsSelect(false);
				mButton22.setIsSelect(false);
				mButton12.mPointerId = -1;
			}
			if(mButton13.mPointerId == pointerId){
				mButton13.setIsSelect(false);
				mButton23.setIsSelect(false);
				mButton13.mPointerId = -1;
			}
			if(mButton14.mPointerId == pointerId){
				mButton14.setIsSelect(false);
				mButton24.setIsSelect(false);
				mButton14.mPointerId = -1;
			}
			if(mButton15.mPointerId == pointerId){
				mButton15.setIsSelect(false);
				mButton25.setIsSelect(false);
				mButton15.mPointerId = -1;
			}
			if(mButton16.mPointerId == pointerId){
				mButton16.setIsSelect(false);
				mButton26.setIsSelect(false);
				mButton16.mPointerId = -1;
			}
			if(mButton17.mPointerId == pointerId){
				mButton17.setIsSelect(false);
				mButton27.setIsSelect(false);
				mButton17.mPointerId = -1;
			}
			if(mButton18.mPointerId == pointerId){
				mButton18.setIsSelect(false);
				mButton28.setIsSelect(false);
				mButton18.mPointerId = -1;
			}

			break;
		}
		// Records the new pointer but tests no button, so a second finger cannot press anything in
		// this popup.
		case MotionEvent.ACTION_POINTER_DOWN:{

			pointerId = event.getPointerId(index);
			mPointerId = pointerId;
			x = (int) Utils.toFixedX((int) event.getX(index));
			y = (int) Utils.toFixedY((int) event.getY(index));
			
			break;
		}

		// Handles a non-last finger lifting, and matches ACTION_UP except that the pointer is read
		// at the event's index. An action fires only if the release point is still inside the
		// owning button; selection and ownership are cleared either way.
		case MotionEvent.ACTION_POINTER_UP:{

			pointerId = event.getPointerId(index);
			mPointerId = pointerId;
			x = (int) Utils.toFixedX((int) event.getX(index));
			y = (int) Utils.toFixedY((int) event.getY(index));

			//////////////////////////////////////////////////////////////
			//////////////////////////////////////////////////////////////

			if(mButton02.mPointerId == pointerId){
				if(mButton02.isSelected(x, y)){	//뒤로가기
					mButton02_DOWN(x, y);
				}

				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			// Info buttons 21 to 28 map to tooltip numbers 1 to 8 in grid order, left to right and
			// top row first.
			if(mButton21.mPointerId == pointerId){
				if(mButton21.isSelected(x, y)){
					mButton04_DOWN(1);
				}
				mButton21.setIsSelect(false);
				mButton21.mPointerId = -1;
			}
			if(mButton22.mPointerId == pointerId){
				if(mButton22.isSelected(x, y)){
					mButton04_DOWN(2);
				}
				mButton22.setIsSelect(false);
				mButton22.mPointerId = -1;
			}
			if(mButton23.mPointerId == pointerId){
				if(mButton23.isSelected(x, y)){
					mButton04_DOWN(3);
				}
				mButton23.setIsSelect(false);
				mButton23.mPointerId = -1;
			}
			if(mButton24.mPointerId == pointerId){
				if(mButton24.isSelected(x, y)){
					mButton04_DOWN(4);
				}
				mButton24.setIsSelect(false);
				mButton24.mPointerId = -1;
			}
			if(mButton25.mPointerId == pointerId){
				if(mButton25.isSelected(x, y)){
					mButton04_DOWN(5);
				}
				mButton25.setIsSelect(false);
				mButton25.mPointerId = -1;
			}
			
			
			if(mButton26.mPointerId == pointerId){
				if(mButton26.isSelected(x, y)){
					mButton04_DOWN(6);
				}
				mButton26.setIsSelect(false);
				mButton26.mPointerId = -1;
			}
			if(mButton27.mPointerId == pointerId){
				if(mButton27.isSelected(x, y)){
					mButton04_DOWN(7);
				}
				mButton27.setIsSelect(false);
				mButton27.mPointerId = -1;
			}
			if(mButton28.mPointerId == pointerId){
				if(mButton28.isSelected(x, y)){
					mButton04_DOWN(8);
				}
				mButton28.setIsSelect(false);
				mButton28.mPointerId = -1;
			}
			
			
			// Card release: the number passed to mButton03_DOWN selects the product id that
			// mButton03_DOWN looks up.
			if(mButton11.mPointerId == pointerId){
				
				//버튼1
				

					if(mButton11.isSelected(x, y)){
						mButton03_DOWN(1);
					}

					mButton11.setIsSelect(false);
					mButton21.setIsSelect(false);
					mButton11.mPointerId = -1;

			}
			
			if(mButton12.mPointerId == pointerId){

					//버튼2

					if(mButton12.isSelected(x, y)){
						mButton03_DOWN(2);
					}

					mButton12.setIsSelect(false);
					mButton22.setIsSelect(false);
					mButton12.mPointerId = -1;

			}
			
			if(mButton13.mPointerId == pointerId){

					//버튼3

					if(mButton13.isSelected(x, y)){
						mButton03_DOWN(3);
					}

					mButton13.setIsSelect(false);
					mButton23.setIsSelect(false);
					mButton13.mPointerId = -1;

			}
			
			if(mButton14.mPointerId == pointerId){

					//버튼4

					if(mButton14.isSelected(x, y)){
						mButton03_DOWN(4);
					}

					mButton14.setIsSelect(false);
					mButton24.setIsSelect(false);
					mButton14.mPointerId = -1;

			}
			
			if(mButton15.mPointerId == pointerId){
				
				//버튼5
				
				if(mButton15.isSelected(x, y)){
					mButton03_DOWN(5);
				}
				
				mButton15.setIsSelect(false);
				mButton25.setIsSelect(false);
				mButton15.mPointerId = -1;
				
			}
			
			
			if(mButton16.mPointerId == pointerId){
				
				//버튼6
				
				if(mButton16.isSelected(x, y)){
					mButton03_DOWN(6);
				}
				
				mButton16.setIsSelect(false);
				mButton26.setIsSelect(false);
				mButton16.mPointerId = -1;
				
			}
			
			
			if(mButton17.mPointerId == pointerId){
				
				//버튼7
				
				if(mButton17.isSelected(x, y)){
					mButton03_DOWN(7);
				}
				
				mButton17.setIsSelect(false);
				mButton27.setIsSelect(false);
				mButton17.mPointerId = -1;
				
			}
			
			if(mButton18.mPointerId == pointerId){
				
				//버튼8
				
				if(mButton18.isSelected(x, y)){
					mButton03_DOWN(8);
				}
				
				mButton18.setIsSelect(false);
				mButton28.setIsSelect(false);
				mButton18.mPointerId = -1;
				
			}
			

			break;
		}
		/////////////////////////////////////////////////////////
		// 멀티터치 끝났을때
		// 싱글터치
		/////////////////////////////////////////////////////////
		
		case MotionEvent.ACTION_UP: {

			// Last finger up, read at index 0. The close button is checked first; if it fires, the
			// parent is notified and the remaining checks still run in this same call.
			pointerId = event.getPointerId(0);
			mPointerId = pointerId;
			x = (int) Utils.toFixedX((int) event.getX());
			y = (int) Utils.toFixedY((int) event.getY());

			if(mButton02.mPointerId == pointerId){
				if(mButton02.isSelected(x, y)){	//뒤로가기
					mButton02_DOWN(x, y);
				}

				mButton02.setIsSelect(false);
				mButton02.mPointerId = -1;
			}
			if(mButton21.mPointerId == pointerId){
				if(mButton21.isSelected(x, y)){
					mButton04_DOWN(1);
				}
				mButton21.setIsSelect(false);
				mButton21.mPointerId = -1;
			}
			if(mButton22.mPointerId == pointerId){
				if(mButton22.isSelected(x, y)){
					mButton04_DOWN(2);
				}
				mButton22.setIsSelect(false);
				mButton22.mPointerId = -1;
			}
			if(mButton23.mPointerId == pointerId){
				if(mButton23.isSelected(x, y)){
					mButton04_DOWN(3);
				}
				mButton23.setIsSelect(false);
				mButton23.mPointerId = -1;
			}
			if(mButton24.mPointerId == pointerId){
				if(mButton24.isSelected(x, y)){
					mButton04_DOWN(4);
				}
				mButton24.setIsSelect(false);
				mButton24.mPointerId = -1;
			}
			if(mButton25.mPointerId == pointerId){
				if(mButton25.isSelected(x, y)){
					mButton04_DOWN(5);
				}
				mButton25.setIsSelect(false);
				mButton25.mPointerId = -1;
			}
			
			if(mButton26.mPointerId == pointerId){
				if(mButton26.isSelected(x, y)){
					mButton04_DOWN(6);
				}
				mButton26.setIsSelect(false);
				mButton26.mPointerId = -1;
			}
			if(mButton27.mPointerId == pointerId){
				if(mButton27.isSelected(x, y)){
					mButton04_DOWN(7);
				}
				mButton27.setIsSelect(false);
				mButton27.mPointerId = -1;
			}
			if(mButton28.mPointerId == pointerId){
				if(mButton28.isSelected(x, y)){
					mButton04_DOWN(8);
				}
				mButton28.setIsSelect(false);
				mButton28.mPointerId = -1;
			}
			
			if(mButton11.mPointerId == pointerId){

				//버튼1

					if(mButton11.isSelected(x, y)){
						mButton03_DOWN(1);
					}

					mButton11.setIsSelect(false);
					mButton21.setIsSelect(false);
					mButton11.mPointerId = -1;

			}
			
			if(mButton12.mPointerId == pointerId){

					//버튼2

					if(mButton12.isSelected(x, y)){
						mButton03_DOWN(2);
					}

					mButton12.setIsSelect(false);
					mButton22.setIsSelect(false);
					mButton12.mPointerId = -1;

			}
			
			if(mButton13.mPointerId == pointerId){

					//버튼3

					if(mButton13.isSelected(x, y)){
						mButton03_DOWN(3);
					}

					mButton13.setIsSelect(false);
					mButton23.setIsSelect(false);
					mButton13.mPointerId = -1;

			}
			
			if(mButton14.mPointerId == pointerId){

					//버튼4

					if(mButton14.isSelected(x, y)){
						mButton03_DOWN(4);
					}

					mButton14.setIsSelect(false);
					mButton24.setIsSelect(false);
					mButton14.mPointerId = -1;

			}
			
			if(mButton15.mPointerId == pointerId){
				
				//버튼5
				
				if(mButton15.isSelected(x, y)){
					mButton03_DOWN(5);
				}
				
				mButton15.setIsSelect(false);
				mButton25.setIsSelect(false);
				mButton15.mPointerId = -1;
				
			}
			
			
			if(mButton16.mPointerId == pointerId){
				
				//버튼6
				
				if(mButton16.isSelected(x, y)){
					mButton03_DOWN(6);
				}
				
				mButton16.setIsSelect(false);
				mButton26.setIsSelect(false);
				mButton16.mPointerId = -1;
				
			}
			
			
			if(mButton17.mPointerId == pointerId){
				
				//버튼7
				
				if(mButton17.isSelected(x, y)){
					mButton03_DOWN(7);
				}
				
				mButton17.setIsSelect(false);
				mButton27.setIsSelect(false);
				mButton17.mPointerId = -1;
				
			}
			
			if(mButton18.mPointerId == pointerId){
				
				//버튼8
				
				if(mButton18.isSelected(x, y)){
					mButton03_DOWN(8);
				}
				
				mButton18.setIsSelect(false);
				mButton28.setIsSelect(false);
				mButton18.mPointerId = -1;
				
			}
			
			
			
			break;
		}
		}


		return true;
	}
	/**
	 * Rejects the call while the lock is held; otherwise takes the lock, plays sound 1101, and
	 * sends (mProc_code, 2) to the parent, or to the main state when there is no parent. For
	 * example, a second tap 50 ms after the first returns early, while a tap 150 ms later goes
	 * through.
	 */
	public void mButton02_DOWN(int x, int y){
		if(mButton_limit == false){
			mButton_limit = true;
		}else{
			return;
		}

		SoundManager.getInstance().play(1101);
		
		if(mParentWindow != null){
			mParentWindow.returnMessage(mProc_code, 2);
		}else{
			MainData.MainState_Inst.returnMessage(mProc_code, 2);
		}

		// Schedules the unlock on the static Timer shared by all instances, 100 ms after this
		// call.
		tmpTimer.schedule(new TimerTask() {@Override public void run() {mButton_limit = false;}}, mButton_limit_time);
	}

	/**
	 * Guarded by the same lock as the close button. Value 99 deletes every row of T1_BUY; values 1
	 * to 8 choose the matching product id, and any other value keeps the "service_01" default. The
	 * purchase uses GameActivity.mBillingManager, which the constructor assigns only when
	 * AppManager had no SKU list, so it is expected to be set by then.
	 */
	public void mButton03_DOWN(int value){
		
		if(mButton_limit == false){
			mButton_limit = true;
		}else{
			return;
		}
		
		SoundManager.getInstance().play(1101);
		
		if(value == 99){
			
			DBHelper tmpDBHelper = new DBHelper();
	    	tmpDBHelper.execSQL("DELETE FROM T1_BUY;");
			
		}else{
			
			DBHelper tmpDBHelper = new DBHelper();
			
			String prduct = "service_01";
			
			if(value == 1){
				prduct = "service_01";
			}else if(value == 2){
				prduct = "service_02";
			}else if(value == 3){
				prduct = "service_03";
			}else if(value == 4){
				prduct = "service_04";
			}else if(value == 5){
				prduct = "service_05";
			}else if(value == 6){
				prduct = "service_06";
			}else if(value == 7){
				prduct = "service_07";
			}else if(value == 8){
				prduct = "service_08";
			}
			
			GameActivity.mBillingManager.purchase(prduct, AppManager.getInstance().getActivity());
		}

		// Calls its own returnMessage with proc_code 1 and selected_code 0: the card states are
		// re-read from P1_BUY, and since neither selected_code branch matches 0, no popup is
		// removed from the list.
		returnMessage(1, 0);

		tmpTimer.schedule(new TimerTask() {@Override public void run() {mButton_limit = false;}}, mButton_limit_time);
	}

	/**
	 * Not guarded by the lock, so each release appends another TooltipPopup to
	 * MainData.Popup_List. The tooltip is placed 90 px left of and 15 px below the info button's
	 * origin; for example, mButton21 at (mX+220, mY+35) gives (mX+130, mY+50). Any other value
	 * adds a tooltip with empty text at (-90, 15).
	 */
	public void mButton04_DOWN(int value){
		SoundManager.getInstance().play(1101);
			
		if(value == 1){
			MainData.Popup_List.add(new TooltipPopup(mButton21.mX - 90, mButton21.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010103"), LanguageManager.getInstance().get("910010104"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 2){
			MainData.Popup_List.add(new TooltipPopup(mButton22.mX - 90, mButton22.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010203"), LanguageManager.getInstance().get("910010204"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 3){
			MainData.Popup_List.add(new TooltipPopup(mButton23.mX - 90, mButton23.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010303"), LanguageManager.getInstance().get("910010304"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 4){
			MainData.Popup_List.add(new TooltipPopup(mButton24.mX - 90, mButton24.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010403"), LanguageManager.getInstance().get("910010404"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 5){
			MainData.Popup_List.add(new TooltipPopup(mButton25.mX - 90, mButton25.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010503"), LanguageManager.getInstance().get("910010504"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 6){
			MainData.Popup_List.add(new TooltipPopup(mButton26.mX - 90, mButton26.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010603"), LanguageManager.getInstance().get("910010604"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 7){
			MainData.Popup_List.add(new TooltipPopup(mButton27.mX - 90, mButton27.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010703"), LanguageManager.getInstance().get("910010704"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else if(value == 8){
			MainData.Popup_List.add(new TooltipPopup(mButton28.mX - 90, mButton28.mY + 15, 250, 200,
					LanguageManager.getInstance().get("910010803"), LanguageManager.getInstance().get("910010804"), ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}else{
			MainData.Popup_List.add(new TooltipPopup(0 - 90, 0 + 15, 250, 200,
					"", "", ImageManager.loadBitmap("N_Common/tooltip002.png")));
		}
	}

	/**
	 * Re-reads the card states with the same rules as the constructor. Then, for proc_code 1 or 2
	 * with selected_code 1 or 2, it removes the most recently added popup from
	 * MainData.Popup_List; the size check makes this do nothing on an empty list, and other codes
	 * only refresh.
	 */
	@Override
	public void returnMessage(int proc_code, int selected_code) {
		
		DBHelper tmpDBHelper = new DBHelper();
		DBRsBuffer rs = new DBRsBuffer();
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 1 order by SN ASC");

		if(rs != null && rs.next()){
			mButton11.setIsDisable(false);
		}else{
			mButton11.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 2 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton12.setIsDisable(true);
		}else{
			mButton12.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 3 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton13.setIsDisable(true);
		}else{
			mButton13.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 4 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton14.setIsDisable(true);
		}else{
			mButton14.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 5 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton15.setIsDisable(true);
		}else{
			mButton15.setIsDisable(true);
		}
    	
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 6 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton16.setIsDisable(true);
		}else{
			mButton16.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 7 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton17.setIsDisable(true);
		}else{
			mButton17.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 8 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton18.setIsDisable(true);
		}else{
			mButton18.setIsDisable(false);
		}

		if(proc_code == 1){

			if(selected_code == 1){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}else if(selected_code == 2){
				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
			}

		}
		else if(proc_code == 2){

			if(selected_code == 1){

				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				
				
			}else if(selected_code == 2){

				if(MainData.Popup_List.size() > 0){
					MainData.Popup_List.remove(MainData.Popup_List.size() - 1);
				}
				
			}
		}
	}
	
	/**
	 * Repeats the card-state pass from the database without touching the popup list, after writing
	 * a log line under the "Bill" tag.
	 */
	public void Refresh(){
		Log.e("Bill","refresh");
		DBHelper tmpDBHelper = new DBHelper();
		DBRsBuffer rs = new DBRsBuffer();
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 1 order by SN ASC");

		if(rs != null && rs.next()){
			mButton11.setIsDisable(false);
		}else{
			mButton11.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 2 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton12.setIsDisable(true);
		}else{
			mButton12.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 3 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton13.setIsDisable(true);
		}else{
			mButton13.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 4 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton14.setIsDisable(true);
		}else{
			mButton14.setIsDisable(false);
		}
		
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 5 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton15.setIsDisable(true);
		}else{
			mButton15.setIsDisable(true);
		}
    	
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 6 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton16.setIsDisable(true);
		}else{
			mButton16.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 7 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton17.setIsDisable(true);
		}else{
			mButton17.setIsDisable(true);
		}
    	
		rs = tmpDBHelper.query("select * from P1_BUY where KEY = 8 order by SN ASC");
		
		if(rs != null && rs.next()){
			mButton18.setIsDisable(true);
		}else{
			mButton18.setIsDisable(false);
		}
	}
	
}
