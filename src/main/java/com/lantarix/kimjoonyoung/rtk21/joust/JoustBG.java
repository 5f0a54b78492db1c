/*
 * Draws the joust background bitmap at an offset and shakes it vertically while
 * JoustData.shock_wave is positive. Both the constructor and init rebuild the shared static bitmap
 * through JoustUtils.
 */
package com.lantarix.kimjoonyoung.rtk21.joust;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class JoustBG {
	public static Bitmap main006;
	public int position_X = 0 ;
	public int position_Y = 0 ;
	private long m_FrameTimer_test;
	private boolean check_toggle = false ;

	public JoustBG() {
		main006 = JoustUtils.createBackGround();
	}
	
	public void init() {
		main006 = JoustUtils.createBackGround();
	}
	
	public void Draw(Canvas c) {
		c.drawBitmap(main006,position_X,position_Y,null);
	}

	/**
	 * About every 50 ms the Y offset alternates between +shock_wave and -shock_wave; with
	 * shock_wave 3 it goes 3, -3, 3. At zero it snaps back to 0.
	 */
	public void Update(long _GameTime) {
		if(JoustData.shock_wave > 0) {
			if(_GameTime > m_FrameTimer_test + 50 ) {
				m_FrameTimer_test = _GameTime;
				
				if(check_toggle == true){
					position_Y = 0 + (1 * JoustData.shock_wave);
					check_toggle = false;
				} else {
					position_Y = 0 - (1 * JoustData.shock_wave);
					check_toggle = true;
				}
			}
		} else {
			position_Y = 0;
		}
		
		
	}
	
	public void ReInit() {
		
	}
	
}
