/*
 * Builds the bitmaps for a strategy map of city regions numbered 1 to 41, and maps screen touches
 * back to city numbers. Each create method reads the city's SN and RULER_COLOR from a V1_CITY_
 * table through DBHelper. It looks up hard-coded pixel geometry for that number, tints the city's
 * area image through a shared static Paint in ResourceManager, then writes the city number on top.
 * The lookup methods at the end return the same geometry: area offsets, sizes and label points.
 * That lets callers place the bitmaps the create methods return. Every method resets the shared
 * paint's colour filter to null before returning, but leaves a shadow layer set on it.
 */
package com.lantarix.kimjoonyoung.rtk21.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.db.DBHelper;
import com.lantarix.kimjoonyoung.rtk21.db.DBRsBuffer;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

/**
 * Stateless holder of static drawing and lookup helpers. The only state is the two bitmaps loaded
 * when the class initialises, plus the ResourceManager paints that each create method mutates
 * while it draws. Calls that share a paint must not interleave, because the filter chosen for one
 * city stays on the paint until that call resets it.
 */
public class MainUtils {
	/**
	 * Background of the full 640 by 720 map, loaded once at class initialisation and drawn at the
	 * origin by both createMap overloads.
	 */
	public static Bitmap bitmap_map_base =  ImageManager.loadBitmap("N_Main/Map01/main102_0.png");
	/**
	 * Frame overlay that the all-cities createMap draws last, after every region and label, so it
	 * sits above them.
	 */
	public static Bitmap m_bitmap_map_shadow = ImageManager.loadBitmap("N_Main/Frame/map_shadow.png");
	public MainUtils(){
		
	}
	/**
	 * Renders every city returned by the query onto one 640 by 720 bitmap. Layers go base map,
	 * then tinted area and number per city, then the shadow frame. Returns a new bitmap each call.
	 * If the query returns null, the result holds only the base map and the shadow frame.
	 */
	public static Bitmap createMap(){
		// Fixed size of the full map. The area offsets in the switch below and the touch
		// rectangles in getTouchMapCity all lie inside this 640 by 720 space.
		Bitmap bitmap = Bitmap.createBitmap(640, 720, Bitmap.Config.ARGB_8888);
		
		// Declared outside the loop but reassigned for every row: each case of the switch,
		// including default, sets all four values, so nothing carries over from the previous city.
		int draw_x = 0, draw_y = 0, draw_tx = 0, draw_ty = 0;
		Canvas canvas = new Canvas(bitmap);
		// The base must be drawn first; the region images and labels drawn later in the loop are
		// composited over it.
		canvas.drawBitmap(bitmap_map_base, 0, 0, null);
		
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		// The table name is the V1_CITY_ prefix followed by GameControl.LANGUAGE_DB. Rows come
		// back in ascending SN, so higher-numbered cities are drawn over lower-numbered ones where
		// their images overlap.
		db_rs = db_helper.query("SELECT SN, RULER_COLOR FROM V1_CITY_" + GameControl.LANGUAGE_DB + " ORDER BY SN ASC");
		// first() is called only when a buffer came back. The while condition repeats the null
		// check, so a failed query skips the loop instead of throwing.
		if (db_rs != null) {
			db_rs.first();
		}
		while (db_rs != null && db_rs.next()) {	
			int cityno = db_rs.getInt("SN");
			int ruler_color = db_rs.getInt("RULER_COLOR");
			// Picks two points per city: (draw_x, draw_y) is where the area image's top-left
			// corner goes, and (draw_tx, draw_ty) is the text baseline for the number. City 13,
			// for example, puts its area at (60, 161) and its number at (180, 278). The area
			// offsets equal getMapCityX/getMapCityY, and the label points equal
			// getMapCityPosX/getMapCityPosY before their subtraction.
			switch (cityno) {
			case 1:
				draw_x = 549;
				draw_y = 0;
				draw_tx = 591;
				draw_ty = 81;
				break;
			case 2:
				draw_x = 407;
				draw_y = 22;
				draw_tx = 488;
				draw_ty = 120;
				break;	
			case 3:
				draw_x = 350;
				draw_y = 74;
				draw_tx = 392;
				draw_ty = 125;
				break;
			case 4:
				draw_x = 292;
				draw_y = 98;
				draw_tx = 330;
				draw_ty = 140;
				break;
			case 5:
				draw_x = 299;
				draw_y = 150;
				draw_tx = 336;
				draw_ty = 191;
				break;				
			case 6:
				draw_x = 410;
				draw_y = 154;
				draw_tx = 448;
				draw_ty = 194;
				break;
			case 7:
				draw_x = 359;
				draw_y = 130;
				draw_tx = 394;
				draw_ty = 192;
				break;				
			case 8:
				draw_x = 454;
				draw_y = 173;
				draw_tx = 520;
				draw_ty = 230;
				break;	
			case 9:
				draw_x = 396;
				draw_y = 213;
				draw_tx = 444;
				draw_ty = 264;
				break;	
			case 10:
				draw_x = 337;
				draw_y = 189;
				draw_tx = 377;
				draw_ty = 262;
				break;	
			case 11:
				draw_x = 257;
				draw_y = 173;
				draw_tx = 316;
				draw_ty = 249;
				break;	
			case 12:
				draw_x = 206;
				draw_y = 161;
				draw_tx = 258;
				draw_ty = 250;
				break;	
			case 13:
				draw_x = 60;
				draw_y = 161;
				draw_tx = 180;
				draw_ty = 278;
				break;	
			case 14:
				draw_x = 58;
				draw_y = 118;
				draw_tx = 130;
				draw_ty = 207;
				break;	
			// City 15 and city 35 both use x offset 0. getMapCityX has no case for either, and its
			// default also returns 0, so the two tables still agree.
			case 15:
				draw_x = 0;
				draw_y = 42;
				draw_tx = 50;
				draw_ty = 124;
				break;	
			case 16:
				draw_x = 469;
				draw_y = 217;
				draw_tx = 517;
				draw_ty = 297;
				break;	
			case 17:
				draw_x = 381;
				draw_y = 257;
				draw_tx = 431;
				draw_ty = 328;
				break;			
			case 18:
				draw_x = 452;
				draw_y = 293;
				draw_tx = 492;
				draw_ty = 356;
				break;				
			case 19:	
				draw_x = 317;
				draw_y = 285;
				draw_tx = 373;
				draw_ty = 355;
				break;
			case 20:
				draw_x = 232;
				draw_y = 285;
				draw_tx = 288;
				draw_ty = 350;
				break;
			case 21:
				draw_x = 272;
				draw_y = 385;
				draw_tx = 359;
				draw_ty = 437;
				break;
			case 22:
				draw_x = 339;
				draw_y = 461;
				draw_tx = 391;
				draw_ty = 531;
				break;
			case 23:
				draw_x = 255;
				draw_y = 449;
				draw_tx = 312;
				draw_ty = 501;
				break;
			case 24:
				draw_x = 527;
				draw_y = 309;
				draw_tx = 567;
				draw_ty = 368;
				break;																
			case 25:
				draw_x = 514;
				draw_y = 365;
				draw_tx = 582;
				draw_ty = 445;
				break;
			case 26:
				draw_x = 498;
				draw_y = 465;
				draw_tx = 555;
				draw_ty = 529;
				break;
			case 27:
				draw_x = 423;
				draw_y = 381;
				draw_tx = 505;
				draw_ty = 479;
				break;
			case 28:
				draw_x = 412;
				draw_y = 365;
				draw_tx = 454;
				draw_ty = 455;
				break;
			case 29:	
				draw_x = 153;
				draw_y = 297;
				draw_tx = 201;
				draw_ty = 358;
				break;					
			case 30:
				draw_x = 80;
				draw_y = 285;
				draw_tx = 126;
				draw_ty = 335;
				break;
			case 31:
				draw_x = 204;
				draw_y = 377;
				draw_tx = 244;
				draw_ty = 435;
				break;
			case 32:
				draw_x = 128;
				draw_y = 377;
				draw_tx = 175;
				draw_ty = 438;
				break;
			case 33:
				draw_x = 60;
				draw_y = 345;
				draw_tx = 108;
				draw_ty = 420;
				break;
			case 34:				
				draw_x = 75;
				draw_y = 457;
				draw_tx = 147;
				draw_ty = 525;
				break;
			case 35:
				draw_x = 0;
				draw_y = 445;
				draw_tx = 39;
				draw_ty = 545;
				break;
			case 36:
				draw_x = 38;
				draw_y = 540;
				draw_tx = 113;
				draw_ty = 609;
				break;
			case 37:
				draw_x = 394;
				draw_y = 536;
				draw_tx = 474;
				draw_ty = 596;
				break;				
			case 38:
				draw_x = 306;
				draw_y = 552;
				draw_tx = 367;
				draw_ty = 616;
				break;
			case 39:
				draw_x = 250;
				draw_y = 524;
				draw_tx = 297;
				draw_ty = 628;
				break;
			case 40:
				draw_x = 195;
				draw_y = 469;
				draw_tx = 240;
				draw_ty = 552;
				break;
			case 41:
				draw_x = 146;
				draw_y = 584;
				draw_tx = 215;
				draw_ty = 656;
				break;
			// An SN outside 1 to 41 draws its area image at the origin and its number at (0, 0),
			// where a baseline at y 0 leaves the digits above the canvas top.
			default:
				draw_x = 0;
				draw_y = 0;
				draw_tx = 0;
				draw_ty = 0;
				break;
			}

			// RULER_COLOR 1 to 15 selects the matching LightingColorFilter. Any other value,
			// including 0 or a negative number, falls back to LightingColorFilter00. The filter
			// stays on the shared paint until the reset after the area is drawn.
			switch( ruler_color){				
			case 1:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter01);				
				break;
			case 2:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter02);									
				break;
			case 3:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter03);									
				break;
			case 4:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter04);									
				break;
			case 5:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter05);									
				break;
			case 6:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter06);									
				break;
			case 7:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter07);									
				break;
			case 8:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter08);									
				break;
			case 9:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter09);									
				break;
			case 10:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter10);									
				break;
			case 11:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter11);									
				break;
			case 12:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter12);									
				break;
			case 13:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter13);									
				break;
			case 14:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter14);									
				break;
			case 15:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter15);									
				break;														
			default:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter00);									
				break;
			}
			
			// The area image is loaded inside the loop, once per row. Its file name is built from
			// the city number through StringLibrary.convert_length_number with length 2, under the
			// N_Main/Map01 folder, the same folder as the base map.
			canvas.drawBitmap( ImageManager.loadBitmap("N_Main/Map01/area"+ StringLibrary.convert_length_number( ""+ cityno, 2) +".png"), draw_x, draw_y, ResourceManager.paint_region_img);
			// Clearing the filter here keeps the number text from taking the ruler tint. It also
			// keeps the next row, and other users of the shared paint, from starting with this
			// city's filter.
			ResourceManager.paint_region_img.setColorFilter(null);
			// A 3-pixel black shadow with no offset behind the number. It is never cleared, so the
			// paint keeps it after this method returns.
			ResourceManager.paint_region_img.setShadowLayer(3,0,0, Color.BLACK);
			// The label is the bare city number converted to a string, drawn with whatever text
			// size and colour paint_region_img already carries.
			canvas.drawText( cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img);				
		}
		// Drawn after all cities so the frame shading covers every region and label.
		canvas.drawBitmap(m_bitmap_map_shadow, 0, 0, null);
				
		return bitmap;
	}	
	/**
	 * Renders the same 640 by 720 base map with only one city's area and number on it. Both come
	 * from the same coordinates the all-cities version uses for that city.
	 */
	public static Bitmap createMap(int city_sn){
		int draw_tx;
		int draw_ty;	
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		// city_sn is an int, so concatenating it into the WHERE clause yields a plain numeric
		// literal. At most the row with that SN is expected.
		db_rs = db_helper.query("SELECT SN, RULER_COLOR FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + city_sn + " ORDER BY SN ASC");
		if (db_rs != null) {
			db_rs.first();
		}
			
		
		int cityno, ruler_color;
		// When no row is found, the city is still drawn, using the requested number and ruler
		// colour 1, which selects LightingColorFilter01.
		if (db_rs != null && db_rs.next()) {
			cityno = db_rs.getInt("SN");
			ruler_color = db_rs.getInt("RULER_COLOR");
		}else{
			cityno = city_sn;
			ruler_color = 1;
		}
		
		// Label baselines on the full map. These are the same values as the all-cities createMap
		// and as getMapCityPosX/getMapCityPosY before their subtraction.
		switch (cityno) {
			case 1:
				draw_tx = 591;
				draw_ty = 81;
				break;
			case 2:
				draw_tx = 488;
				draw_ty = 120;
				break;	
			case 3:
				draw_tx = 392;
				draw_ty = 125;
				break;
			case 4:
				draw_tx = 330;
				draw_ty = 140;
				break;
			case 5:
				draw_tx = 336;
				draw_ty = 191;
				break;				
			case 6:
				draw_tx = 448;
				draw_ty = 194;
				break;
			case 7:
				draw_tx = 394;
				draw_ty = 192;
				break;				
			case 8:
				draw_tx = 520;
				draw_ty = 230;
				break;	
			case 9:
				draw_tx = 444;
				draw_ty = 264;
				break;	
			case 10:
				draw_tx = 377;
				draw_ty = 262;
				break;	
			case 11:
				draw_tx = 316;
				draw_ty = 249;
				break;	
			case 12:
				draw_tx = 258;
				draw_ty = 250;
				break;	
			case 13:
				draw_tx = 180;
				draw_ty = 278;
				break;	
			case 14:
				draw_tx = 130;
				draw_ty = 207;
				break;	
			case 15:
				draw_tx = 50;
				draw_ty = 124;
				break;	
			case 16:
				draw_tx = 517;
				draw_ty = 297;
				break;	
			case 17:
				draw_tx = 431;
				draw_ty = 328;
				break;			
			case 18:
				draw_tx = 492;
				draw_ty = 356;
				break;				
			case 19:	
				draw_tx = 373;
				draw_ty = 355;
				break;
			case 20:
				draw_tx = 288;
				draw_ty = 350;
				break;
			case 21:
				draw_tx = 359;
				draw_ty = 437;
				break;
			case 22:
				draw_tx = 391;
				draw_ty = 531;
				break;
			case 23:
				draw_tx = 312;
				draw_ty = 501;
				break;
			case 24:
				draw_tx = 567;
				draw_ty = 368;
				break;																
			case 25:
				draw_tx = 582;
				draw_ty = 445;
				break;
			case 26:
				draw_tx = 555;
				draw_ty = 529;
				break;
			case 27:
				draw_tx = 505;
				draw_ty = 479;
				break;
			case 28:
				draw_tx = 454;
				draw_ty = 455;
				break;
			case 29:	
				draw_tx = 201;
				draw_ty = 358;
				break;					
			case 30:
				draw_tx = 126;
				draw_ty = 335;
				break;
			case 31:
				draw_tx = 244;
				draw_ty = 435;
				break;
			case 32:
				draw_tx = 175;
				draw_ty = 438;
				break;
			case 33:
				draw_tx = 108;
				draw_ty = 420;
				break;
			case 34:				
				draw_tx = 147;
				draw_ty = 525;
				break;
			case 35:
				draw_tx = 39;
				draw_ty = 545;
				break;
			case 36:
				draw_tx = 113;
				draw_ty = 609;
				break;
			case 37:
				draw_tx = 474;
				draw_ty = 596;
				break;				
			case 38:
				draw_tx = 367;
				draw_ty = 616;
				break;
			case 39:
				draw_tx = 297;
				draw_ty = 628;
				break;
			case 40:
				draw_tx = 240;
				draw_ty = 552;
				break;
			case 41:
				draw_tx = 215;
				draw_ty = 656;
				break;
			default:
				draw_tx = 0;
				draw_ty = 0;
				break;
		}
	
		// Same ruler-to-filter rule as createMap: 1 to 15 map to filters 01 to 15, and everything
		// else uses filter 00.
		switch( ruler_color){				
			case 1:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter01);				
				break;
			case 2:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter02);									
				break;
			case 3:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter03);									
				break;
			case 4:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter04);									
				break;
			case 5:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter05);									
				break;
			case 6:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter06);									
				break;
			case 7:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter07);									
				break;
			case 8:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter08);									
				break;
			case 9:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter09);									
				break;
			case 10:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter10);									
				break;
			case 11:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter11);									
				break;
			case 12:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter12);									
				break;
			case 13:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter13);									
				break;
			case 14:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter14);									
				break;
			case 15:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter15);									
				break;														
			default:
				ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter00);									
				break;
		}	
	
		// A fresh bitmap per call, so the caller owns the result and nothing is cached here.
		Bitmap bitmap = Bitmap.createBitmap(640, 720, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas( bitmap);			
		canvas.drawBitmap(bitmap_map_base, 0, 0, null);
		// The area offset comes from getMapCityX/getMapCityY instead of a local switch. For cities
		// 15 and 35 these return x 0 through their default branch, which matches the all-cities
		// map.
		canvas.drawBitmap( ImageManager.loadBitmap("N_Main/Map01/area"+ StringLibrary.convert_length_number( ""+ cityno, 2) +".png"), getMapCityX(cityno), getMapCityY(cityno), ResourceManager.paint_region_img);
		// Reset before the text so the number is untinted, and so the shared paint leaves this
		// method without a ruler filter.
		ResourceManager.paint_region_img.setColorFilter(null);
		ResourceManager.paint_region_img.setShadowLayer(3,0,0, Color.BLACK);
		canvas.drawText( cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img);	
		
		return bitmap;
	}
	/**
	 * Renders one city's area on a bitmap cropped to that area, instead of on the whole map. The
	 * label is drawn in the city's own local coordinates. The stage number chooses which
	 * N_Main/Map0 folder the area image comes from.
	 */
	public static Bitmap createMapCity(int city_sn, int stage) {
		int draw_tx;
		int draw_ty;
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		db_rs = db_helper.query("SELECT SN, RULER_COLOR FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + city_sn
				+ " ORDER BY SN ASC");
		if (db_rs != null) {
			db_rs.first();
		}
		int cityno, ruler_color;
		if (db_rs != null && db_rs.next()) {
			cityno = db_rs.getInt("SN");
			ruler_color = db_rs.getInt("RULER_COLOR");
		} else {
			cityno = city_sn;
			ruler_color = 1;
		}
		// Local label points. For each city 1 to 41 these equal the full-map label minus the area
		// offset. City 1 gives (591 - 549, 81 - 0) = (42, 81), and city 13 gives (180 - 60, 278 -
		// 161) = (120, 117). Changing a city's offset or label in one table requires the matching
		// change here.
		switch (cityno){
		case 1	:draw_tx = 42;  draw_ty = 81;break;
		case 2	:draw_tx = 81;  draw_ty = 98;break;
		case 3	:draw_tx = 42;  draw_ty = 51;break;
		case 4	:draw_tx = 38;  draw_ty = 42;break;
		case 5	:draw_tx = 37;  draw_ty = 41;break;
		case 6	:draw_tx = 38;  draw_ty = 40;break;
		case 7	:draw_tx = 35;  draw_ty = 62;break;
		case 8	:draw_tx = 66;  draw_ty = 57;break;
		case 9	:draw_tx = 48;  draw_ty = 51;break;
		case 10	:draw_tx = 40;  draw_ty = 73;break;
		case 11	:draw_tx = 59;  draw_ty = 76;break;
		case 12	:draw_tx = 52;  draw_ty = 89;break;
		case 13	:draw_tx = 120; draw_ty = 117;break;
		case 14	:draw_tx = 72;  draw_ty = 89;break;
		case 15	:draw_tx = 50;  draw_ty = 82;break;
		case 16	:draw_tx = 48;  draw_ty = 80;break;
		case 17	:draw_tx = 50;  draw_ty = 71;break;
		case 18	:draw_tx = 40;  draw_ty = 63;break;
		case 19	:draw_tx = 56;  draw_ty = 70;break;
		case 20	:draw_tx = 56;  draw_ty = 65;break;
		case 21	:draw_tx = 87;  draw_ty = 52;break;
		case 22	:draw_tx = 52;  draw_ty = 70;break;
		case 23	:draw_tx = 57;  draw_ty = 52;break;
		case 24	:draw_tx = 40;  draw_ty = 59;break;
		case 25	:draw_tx = 68;  draw_ty = 80;break;
		case 26	:draw_tx = 57;  draw_ty = 64;break;
		case 27	:draw_tx = 82;  draw_ty = 98;break;
		case 28	:draw_tx = 42;  draw_ty = 90;break;
		case 29	:draw_tx = 48;  draw_ty = 61;break;
		case 30	:draw_tx = 46;  draw_ty = 50;break;
		case 31	:draw_tx = 40;  draw_ty = 58;break;
		case 32	:draw_tx = 47;  draw_ty = 61;break;
		case 33	:draw_tx = 48;  draw_ty = 75;break;
		case 34	:draw_tx = 72;  draw_ty = 68;break;
		case 35	:draw_tx = 39;  draw_ty = 100;break;
		case 36	:draw_tx = 75;  draw_ty = 69;break;
		case 37	:draw_tx = 80;  draw_ty = 60;break;
		case 38	:draw_tx = 61;  draw_ty = 64;break;
		case 39	:draw_tx = 47;  draw_ty = 104;break;
		case 40	:draw_tx = 45;  draw_ty = 83;break;
		case 41	:draw_tx = 69;  draw_ty = 72;break;
		default	:draw_tx = 0;   draw_ty = 0;break;
		}
		// Tint chosen from RULER_COLOR, with 1 to 15 as their own filters and any other value as
		// filter 00. A missing row arrives here as colour 1.
		switch (ruler_color) {
		case 1:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		// The canvas takes its size from getMapCityWidth/getMapCityHeight. For a number outside 1
		// to 41 both return 0, and Bitmap.createBitmap rejects a zero width or height with an
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(MainUtils.getMapCityWidth(cityno),
				MainUtils.getMapCityHeight(cityno), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// stage is concatenated as text directly after "Map0". Stage 1 reads the N_Main/Map01
		// folder that createMap uses, stage 2 reads Map02, and a two-digit stage such as 10 would
		// form Map010. The image is drawn at (0, 0) because the bitmap is already cropped to the
		// area.
		canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map0" + stage + "/area"
				+ StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,ResourceManager.paint_region_img);
		// The filter is cleared before the shadow and text, so the number is drawn untinted. The
		// shared paint also does not keep the ruler colour.
		ResourceManager.paint_region_img.setColorFilter(null);
		ResourceManager.paint_region_img.setShadowLayer(3, 0, 0, Color.BLACK);
		// Local baseline from the switch above. An unknown city draws at (0, 0).
		canvas.drawText(cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img);
		return bitmap;
	}
	/**
	 * Builds a cropped city tile on the second paint, paint_region_img02. It layers the
	 * ruler-tinted Map02 area, then the same area from Map03 under LightingColorFilter99, then the
	 * number. The stage argument does not enter any path or branch here; both image folders are
	 * fixed.
	 */
	public static Bitmap createMapCity2(int city_sn, int stage) {
		Bitmap bitmap;
		int draw_tx, draw_ty;
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		// Asks for NAME, RULER_NAME and GOVERNOR_NAME as well as SN and RULER_COLOR. Only SN and
		// RULER_COLOR decide the drawing.
		db_rs = db_helper.query("SELECT SN, RULER_COLOR, NAME, RULER_NAME, GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + city_sn
				+ " ORDER BY SN ASC");
		if (db_rs != null) {
			db_rs.first();
		}
		int cityno, ruler_color;
		if (db_rs != null && db_rs.next()) {
			cityno = db_rs.getInt("SN");
			ruler_color = db_rs.getInt("RULER_COLOR");
			db_rs.getString("NAME");
			db_rs.getString("RULER_NAME");
			db_rs.getString("GOVERNOR_NAME");
		} else {
			cityno = city_sn;
			ruler_color = 1;
		}
		// Fallback label point. The switch replaces it for every case except 25, which sets only
		// draw_ty. City 25 therefore ends at (68, 80), the same point the other cropped-tile
		// methods give it.
		draw_tx = 68; draw_ty = 70;
		switch (cityno){
			case 1:draw_tx = 42;  draw_ty = 81;break;
			case 2:draw_tx = 81;  draw_ty = 98;break;
			case 3:draw_tx = 42;  draw_ty = 51;break;
			case 4:draw_tx = 38;  draw_ty = 42;break;
			case 5:draw_tx = 37;  draw_ty = 41;break;
			case 6:draw_tx = 38;  draw_ty = 40;break;
			case 7:draw_tx = 35;  draw_ty = 62;break;
			case 8:draw_tx = 66;  draw_ty = 57;break;
			case 9:draw_tx = 48;  draw_ty = 51;break;
			case 10:draw_tx = 40; draw_ty = 73;break;
			case 11:draw_tx = 59; draw_ty = 76;break;
			case 12:draw_tx = 52; draw_ty = 89;break;
			case 13:draw_tx = 120; draw_ty = 117;break;
			case 14:draw_tx = 72;draw_ty = 89;break;
			case 15:draw_tx = 50; draw_ty = 82;break;
			case 16:draw_tx = 48; draw_ty = 80;break;
			case 17:draw_tx = 50; draw_ty = 71;break;
			case 18:draw_tx = 40; draw_ty = 63;break;
			case 19:draw_tx = 56; draw_ty = 70;break;
			case 20:draw_tx = 56; draw_ty = 65;break;
			case 21:draw_tx = 87; draw_ty = 52;break;
			case 22:draw_tx = 52; draw_ty = 70;break;
			case 23:draw_tx = 57; draw_ty = 52;break;
			case 24:draw_tx = 40;  draw_ty = 59;break;
			// Only the y coordinate is set; x keeps the 68 assigned before the switch.
			case 25:draw_ty = 80;break; 
			case 26:draw_tx = 57; draw_ty = 64;break;
			case 27:draw_tx = 82; draw_ty = 98;break;
			case 28:draw_tx = 42; draw_ty = 90;break;
			case 29:draw_tx = 48; draw_ty = 61;break;
			case 30:draw_tx = 46; draw_ty = 50;break;
			case 31:draw_tx = 40; draw_ty = 58;break;
			case 32:draw_tx = 47; draw_ty = 61;break;
			case 33:draw_tx = 48; draw_ty = 75;break;
			case 34:draw_tx = 72; draw_ty = 68;break;
			case 35:draw_tx = 39; draw_ty = 100;break;
			case 36:draw_tx = 75; draw_ty = 69;break;
			case 37:draw_tx = 80; draw_ty = 60;break;
			case 38:draw_tx = 61; draw_ty = 64;break;
			case 39:draw_tx = 47; draw_ty = 104;break;
			case 40:draw_tx = 45; draw_ty = 83;break;
			case 41:draw_tx = 69; draw_ty = 72;break;
			// An unknown number moves the label to (0, 0), overriding the fallback above.
			default:draw_tx = 0; draw_ty = 0;break;
		}
		// Uses paint_region_img02 rather than paint_region_img, so the filter and shadow settings
		// here are separate from those left behind by createMap and createMapCity.
		switch (ruler_color) {
		case 1:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		// Sized from the width and height tables, with the same zero-size result for a number
		// outside 1 to 41.
		bitmap = Bitmap.createBitmap(MainUtils.getMapCityWidth(cityno),
				MainUtils.getMapCityHeight(cityno), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A grey shadow with no offset is set before the area draw, so this tile's output does not
		// depend on the shadow an earlier call left on the paint.
		ResourceManager.paint_region_img02.setShadowLayer(3, 0, 0, Color.rgb(150, 150, 150));
		// First layer: the Map02 area image under the ruler filter, at the tile origin.
		canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map02/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
				ResourceManager.paint_region_img02);
		
			// Second layer: the Map03 image of the same area, recoloured by LightingColorFilter99
			// and drawn over the tinted base at the same origin. This happens on every call, with
			// no stage check.
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter99);
			canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map03/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
					ResourceManager.paint_region_img02);
		
		// Clears the filter before the text so the digits are not recoloured and the paint leaves
		// without a filter.
		ResourceManager.paint_region_img02.setColorFilter(null);
		// The text shadow is offset by 1 pixel right and down, unlike the centred shadow used for
		// the area layers.
		ResourceManager.paint_region_img02.setShadowLayer(3, 1, 1, Color.rgb(150, 150, 150));
		canvas.drawText(cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img02);
		return bitmap;
	}
	/**
	 * Same layering as createMapCity2, except the Map03 overlay is drawn only when stage is 2, and
	 * uses LightingColorFilter98. The finished tile is then scaled by zoom_rate.
	 */
	public static Bitmap createMapCity3(int city_sn, int stage, float zoom_rate) {
		Bitmap bitmap;
		int draw_tx, draw_ty;
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		db_rs = db_helper.query("SELECT SN, RULER_COLOR, NAME, RULER_NAME, GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + city_sn
				+ " ORDER BY SN ASC");
		if (db_rs != null) {
			db_rs.first();
		}
		int cityno, ruler_color;
		if (db_rs != null && db_rs.next()) {
			cityno = db_rs.getInt("SN");
			ruler_color = db_rs.getInt("RULER_COLOR");
			db_rs.getString("NAME");
			db_rs.getString("RULER_NAME");
			db_rs.getString("GOVERNOR_NAME");
		} else {
			cityno = city_sn;
			ruler_color = 1;
		}
		// Fallback label point. Case 15 sets only x, so it keeps y 82, giving (50, 82). Cases 19
		// and 20 set only y, so they keep x 56, giving (56, 70) and (56, 65). All three match the
		// local points used by createMapCity.
		draw_tx = 56; draw_ty = 82;
		switch (cityno){
			case 1	:draw_tx = 42;  draw_ty = 81;break;
			case 2	:draw_tx = 81;  draw_ty = 98;break;
			case 3	:draw_tx = 42;  draw_ty = 51;break;
			case 4	:draw_tx = 38;  draw_ty = 42;break;
			case 5	:draw_tx = 37;  draw_ty = 41;break;
			case 6	:draw_tx = 38;  draw_ty = 40;break;
			case 7	:draw_tx = 35;  draw_ty = 62;break;
			case 8	:draw_tx = 66;  draw_ty = 57;break;
			case 9	:draw_tx = 48;  draw_ty = 51;break;
			case 10	:draw_tx = 40;  draw_ty = 73;break;
			case 11	:draw_tx = 59;  draw_ty = 76;break;
			case 12	:draw_tx = 52;  draw_ty = 89;break;
			case 13	:draw_tx = 120; draw_ty = 117;break;
			case 14	:draw_tx = 72;  draw_ty = 89;break;
			// Only x is set here; draw_ty stays at the 82 assigned before the switch.
			case 15	:draw_tx = 50;  break;
			case 16	:draw_tx = 48;  draw_ty = 80;break;
			case 17	:draw_tx = 50;  draw_ty = 71;break;
			case 18	:draw_tx = 40;  draw_ty = 63;break;
			// Only y is set here; draw_tx stays at 56, as it does for case 20 below.
			case 19	:draw_ty = 70;  break;
			case 20	:draw_ty = 65;  break;
			case 21	:draw_tx = 87;  draw_ty = 52;break;
			case 22	:draw_tx = 52;  draw_ty = 70;break;
			case 23	:draw_tx = 57;  draw_ty = 52;break;
			case 24	:draw_tx = 40;  draw_ty = 59;break;
			case 25	:draw_tx = 68;  draw_ty = 80;break;
			case 26	:draw_tx = 57;  draw_ty = 64;break;
			case 27	:draw_tx = 82;  draw_ty = 98;break;
			case 28	:draw_tx = 42;  draw_ty = 90;break;
			case 29	:draw_tx = 48;  draw_ty = 61;break;
			case 30	:draw_tx = 46;  draw_ty = 50;break;
			case 31	:draw_tx = 40;  draw_ty = 58;break;
			case 32	:draw_tx = 47;  draw_ty = 61;break;
			case 33	:draw_tx = 48;  draw_ty = 75;break;
			case 34	:draw_tx = 72;  draw_ty = 68;break;
			case 35	:draw_tx = 39;  draw_ty = 100;break;
			case 36	:draw_tx = 75;  draw_ty = 69;break;
			case 37	:draw_tx = 80;  draw_ty = 60;break;
			case 38	:draw_tx = 61;  draw_ty = 64;break;
			case 39	:draw_tx = 47;  draw_ty = 104;break;
			case 40	:draw_tx = 45;  draw_ty = 83;break;
			case 41	:draw_tx = 69;  draw_ty = 72;break;
			default	:draw_tx = 0;   draw_ty = 0;break;
		}
		// Same ruler-to-filter rule: 1 to 15 select their own filter, any other value selects
		// filter 00.
		switch ( ruler_color) {
		case 1:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		// 지도그림
		bitmap = Bitmap.createBitmap(MainUtils.getMapCityWidth(cityno),
				MainUtils.getMapCityHeight(cityno), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		ResourceManager.paint_region_img02.setShadowLayer(3, 0, 0, Color.rgb(150, 150, 150));
		canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map02/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
				ResourceManager.paint_region_img02);
		// For any stage other than 2 the tile holds only the tinted Map02 layer and the number.
		if (stage == 2) {
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter98);
			canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map03/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
					ResourceManager.paint_region_img02);
		}
		
		// Reset before the text, and so the filter does not stay on the shared paint after the
		// method returns.
		ResourceManager.paint_region_img02.setColorFilter(null);
		ResourceManager.paint_region_img02.setShadowLayer(3, 1, 1, Color.rgb(150, 150, 150));
		canvas.drawText(cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img02);
		// The tile is drawn at full size, then scaled with filtering. The target size is truncated
		// to int after multiplying. City 2 at zoom 1.5 becomes 240 by 208, because 139 × 1.5 =
		// 208.5. A zoom_rate small enough to truncate either side to 0 makes createScaledBitmap
		// throw, as does an unknown city.
		return Bitmap.createScaledBitmap(bitmap, (int)(zoom_rate*MainUtils.getMapCityWidth(cityno)) , (int)(zoom_rate*MainUtils.getMapCityHeight(cityno)), true);
	}
	/**
	 * Same as createMapCity3, except the Map03 overlay under LightingColorFilter99 is drawn on
	 * every call regardless of stage. The fallback label point also differs.
	 */
	public static Bitmap createMapCity4(int city_sn, int stage, float zoom_rate) {
		Bitmap bitmap;
		int draw_tx, draw_ty;
		DBRsBuffer db_rs = new DBRsBuffer();
		DBHelper db_helper = new DBHelper();
		db_rs = db_helper.query("SELECT SN, RULER_COLOR, NAME, RULER_NAME, GOVERNOR_NAME FROM V1_CITY_" + GameControl.LANGUAGE_DB + " WHERE SN = " + city_sn
				+ " ORDER BY SN ASC");
		if (db_rs != null) {
			db_rs.first();
		}
		int cityno, ruler_color;
		if (db_rs != null && db_rs.next()) {
			cityno = db_rs.getInt("SN");
			ruler_color = db_rs.getInt("RULER_COLOR");
			db_rs.getString("NAME");
			db_rs.getString("RULER_NAME");
			db_rs.getString("GOVERNOR_NAME");
		} else {
			cityno = city_sn;
			ruler_color = 1;
		}
		// Fallback label point. Case 19 sets nothing and keeps (56, 70). Case 20 sets only y,
		// giving (56, 65). Case 22 sets only x, giving (52, 70). Each matches the local point in
		// createMapCity.
		draw_tx = 56; draw_ty = 70;
		switch (cityno){
			case 1	:draw_tx = 42;  draw_ty = 81;break;
			case 2	:draw_tx = 81;  draw_ty = 98;break;
			case 3	:draw_tx = 42;  draw_ty = 51;break;
			case 4	:draw_tx = 38;  draw_ty = 42;break;
			case 5	:draw_tx = 37;  draw_ty = 41;break;
			case 6	:draw_tx = 38;  draw_ty = 40;break;
			case 7	:draw_tx = 35;  draw_ty = 62;break;
			case 8	:draw_tx = 66;  draw_ty = 57;break;
			case 9	:draw_tx = 48;  draw_ty = 51;break;
			case 10	:draw_tx = 40;  draw_ty = 73;break;
			case 11	:draw_tx = 59;  draw_ty = 76;break;
			case 12	:draw_tx = 52;  draw_ty = 89;break;
			case 13	:draw_tx = 120; draw_ty = 117;break;
			case 14	:draw_tx = 72;  draw_ty = 89;break;
			case 15	:draw_tx = 50;  draw_ty = 82;break;
			case 16	:draw_tx = 48;  draw_ty = 80;break;
			case 17	:draw_tx = 50;  draw_ty = 71;break;
			case 18	:draw_tx = 40;  draw_ty = 63;break;
			// Empty case: both coordinates keep the fallback (56, 70).
			case 19	: break;
			case 20	:draw_ty = 65;  break;
			case 21	:draw_tx = 87;  draw_ty = 52;break;
			// Only x is set; y keeps the fallback 70.
			case 22	:draw_tx = 52;  break;
			case 23	:draw_tx = 57;  draw_ty = 52;break;
			case 24	:draw_tx = 40;  draw_ty = 59;break;
			case 25	:draw_tx = 68;  draw_ty = 80;break;
			case 26	:draw_tx = 57;  draw_ty = 64;break;
			case 27	:draw_tx = 82;  draw_ty = 98;break;
			case 28	:draw_tx = 42;  draw_ty = 90;break;
			case 29	:draw_tx = 48;  draw_ty = 61;break;
			case 30	:draw_tx = 46;  draw_ty = 50;break;
			case 31	:draw_tx = 40;  draw_ty = 58;break;
			case 32	:draw_tx = 47;  draw_ty = 61;break;
			case 33	:draw_tx = 48;  draw_ty = 75;break;
			case 34	:draw_tx = 72;  draw_ty = 68;break;
			case 35	:draw_tx = 39;  draw_ty = 100;break;
			case 36	:draw_tx = 75;  draw_ty = 69;break;
			case 37	:draw_tx = 80;  draw_ty = 60;break;
			case 38	:draw_tx = 61;  draw_ty = 64;break;
			case 39	:draw_tx = 47;  draw_ty = 104;break;
			case 40	:draw_tx = 45;  draw_ty = 83;break;
			case 41	:draw_tx = 69;  draw_ty = 72;break;
			default	:draw_tx = 0;   draw_ty = 0;break;
		}
		// Same ruler-to-filter rule as the other tile methods.
		switch ( ruler_color) {
		case 1:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		
		bitmap = Bitmap.createBitmap(MainUtils.getMapCityWidth(cityno),
				MainUtils.getMapCityHeight(cityno), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The centred grey shadow is re-applied here for the area layers, replacing whatever a
		// previous call left on paint_region_img02.
		ResourceManager.paint_region_img02.setShadowLayer(3, 0, 0, Color.rgb(150, 150, 150));
		canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map02/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
				ResourceManager.paint_region_img02);
		
			// The overlay runs on every call, unlike the stage == 2 check in createMapCity3.
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter99);
			canvas.drawBitmap(ImageManager.loadBitmap("N_Main/Map03/area" + StringLibrary.convert_length_number("" + cityno, 2) + ".png"), 0, 0,
					ResourceManager.paint_region_img02);
		
		// Filter cleared so the number is plain and the shared paint carries no ruler tint
		// afterwards.
		ResourceManager.paint_region_img02.setColorFilter(null);
		ResourceManager.paint_region_img02.setShadowLayer(3, 1, 1, Color.rgb(150, 150, 150));
		canvas.drawText(cityno + "", draw_tx, draw_ty, ResourceManager.paint_region_img02);
		// Scaled the same way as createMapCity3. The int casts truncate, so zoom 0.5 on city 1 (91
		// by 158) gives 45 by 79.
		return Bitmap.createScaledBitmap(bitmap, (int)(zoom_rate*MainUtils.getMapCityWidth(cityno)) , (int)(zoom_rate*MainUtils.getMapCityHeight(cityno)), true);
	}
	/**
	 * Builds a 40 by 40 icon for a ruler colour: icon01 tinted by the ruler's filter, then icon02
	 * drawn untinted over it. The stage argument is not read, and no database access is made.
	 */
	public static Bitmap createMapCityColor(int ruler_color, int stage) {
		Bitmap bitmap;
		switch (ruler_color) {
		case 1:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter01);
			break;
		case 2:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter02);
			break;
		case 3:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter03);
			break;
		case 4:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter04);
			break;
		case 5:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter05);
			break;
		case 6:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter06);
			break;
		case 7:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter07);
			break;
		case 8:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter08);
			break;
		case 9:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter09);
			break;
		case 10:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter10);
			break;
		case 11:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter11);
			break;
		case 12:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter12);
			break;
		case 13:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter13);
			break;
		case 14:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter14);
			break;
		case 15:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter15);
			break;
		default:
			ResourceManager.paint_region_img02.setColorFilter(ResourceManager.LightingColorFilter00);
			break;
		}
		// Fixed icon size. Both images are drawn at the origin, so anything in them beyond 40 by
		// 40 is clipped.
		bitmap = Bitmap.createBitmap(40,40, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Tinted layer: the filter chosen above, 01 to 15 or 00 for any other value, is active
		// only for this draw.
		canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/Ruler_01/icon01.png"), 0, 0,
				ResourceManager.paint_region_img02);
		// The filter is cleared before the second icon, but the shadow layer is left as it is.
		// Both icons are therefore drawn with whatever shadow the last tile method set on
		// paint_region_img02, or none if none was set.
		ResourceManager.paint_region_img02.setColorFilter(null);
		// Top layer drawn without a colour filter.
		canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/Ruler_01/icon02.png"), 0, 0,
				ResourceManager.paint_region_img02);
		
		
		return bitmap;
	}
	/**
	 * Returns the x offset of a city's area image on the 640 by 720 map, the same value createMap
	 * uses as draw_x. createMap(int) calls it to place the area.
	 */
	public static int getMapCityX(int cityno) {
		// Overwritten on every path; the default branch sets 0 for any number without a case.
		int cityx = 60;
		switch (cityno) {
		case 1:
			cityx = 549;
			break;
		case 2:
			cityx = 407;
			break;
		case 3:
			cityx = 350;
			break;
		case 4:
			cityx = 292;
			break;
		case 5:
			cityx = 299;
			break;
		case 6:
			cityx = 410;
			break;
		case 7:
			cityx = 359;
			break;
		case 8:
			cityx = 454;
			break;
		case 9:
			cityx = 396;
			break;
		case 10:
			cityx = 337;
			break;
		case 11:
			cityx = 257;
			break;
		case 12:
			cityx = 206;
			break;
		case 13:
			cityx = 60;
			break;
		case 14:
			cityx = 58;
			break;
		case 16:
			cityx = 469;
			break;
		case 17:
			cityx = 381;
			break;
		case 18:
			cityx = 452;
			break;
		case 19:
			cityx = 317;
			break;
		case 20:
			cityx = 232;
			break;
		case 21:
			cityx = 272;
			break;
		case 22:
			cityx = 339;
			break;
		case 23:
			cityx = 255;
			break;
		case 24:
			cityx = 527;
			break;
		case 25:
			cityx = 514;
			break;
		case 26:
			cityx = 498;
			break;
		case 27:
			cityx = 423;
			break;
		case 28:
			cityx = 412;
			break;
		case 29:
			cityx = 153;
			break;
		case 30:
			cityx = 80;
			break;
		case 31:
			cityx = 204;
			break;
		case 32:
			cityx = 128;
			break;
		case 33:
			cityx = 60;
			break;
		case 34:
			cityx = 75;
			break;
		case 36:
			cityx = 38;
			break;
		case 37:
			cityx = 394;
			break;
		case 38:
			cityx = 306;
			break;
		case 39:
			cityx = 250;
			break;
		case 40:
			cityx = 195;
			break;
		case 41:
			cityx = 146;
			break;
		// Cities 15 and 35, as well as anything outside 1 to 41, end here with 0. For 15 and 35
		// that equals the x offset createMap draws them at.
		default:
			cityx = 0;
			break;
		}

		return cityx;
	}
	/**
	 * Returns the y offset of a city's area image on the full map, matching draw_y in createMap.
	 * Every number from 1 to 41 has its own case.
	 */
	public static int getMapCityY(int cityno) {
		// Overwritten on every path, including by the default branch.
		int cityy = 377;
		switch (cityno) {
		case 1:
			cityy = 0;
			break;
		case 2:
			cityy = 22;
			break;
		case 3:
			cityy = 74;
			break;
		case 4:
			cityy = 98;
			break;
		case 5:
			cityy = 150;
			break;
		case 6:
			cityy = 154;
			break;
		case 7:
			cityy = 130;
			break;
		case 8:
			cityy = 173;
			break;
		case 9:
			cityy = 213;
			break;
		case 10:
			cityy = 189;
			break;
		case 11:
			cityy = 173;
			break;
		case 12:
			cityy = 161;
			break;
		case 13:
			cityy = 161;
			break;
		case 14:
			cityy = 118;
			break;
		case 15:
			cityy = 42;
			break;
		case 16:
			cityy = 217;
			break;
		case 17:
			cityy = 257;
			break;
		case 18:
			cityy = 293;
			break;
		case 19:
			cityy = 285;
			break;
		case 20:
			cityy = 285;
			break;
		case 21:
			cityy = 385;
			break;
		case 22:
			cityy = 461;
			break;
		case 23:
			cityy = 449;
			break;
		case 24:
			cityy = 309;
			break;
		case 25:
			cityy = 365;
			break;
		case 26:
			cityy = 465;
			break;
		case 27:
			cityy = 381;
			break;
		case 28:
			cityy = 365;
			break;
		case 29:
			cityy = 297;
			break;
		case 30:
			cityy = 285;
			break;
		case 31:
			cityy = 377;
			break;
		case 32:
			cityy = 377;
			break;
		case 33:
			cityy = 345;
			break;
		case 34:
			cityy = 457;
			break;
		case 35:
			cityy = 445;
			break;
		case 36:
			cityy = 540;
			break;
		case 37:
			cityy = 536;
			break;
		case 38:
			cityy = 552;
			break;
		case 39:
			cityy = 524;
			break;
		case 40:
			cityy = 469;
			break;
		case 41:
			cityy = 584;
			break;
		// Numbers outside 1 to 41 return 0, which createMap(int) uses to draw at the top edge.
		default:
			cityy = 0;
			break;
		}
		return cityy;
	}
	/**
	 * Returns the pixel width of a city's area image, which the cropped-tile methods use as bitmap
	 * width and as the base for zoom scaling.
	 */
	public static int getMapCityWidth(int cityno) {
		// Overwritten on every path, including by the default branch.
		int citywidth = 93;
		switch (cityno) {
		case 1:
			citywidth = 91;
			break;
		case 2:
			citywidth = 160;
			break;
		case 3:
			citywidth = 91;
			break;
		case 4:
			citywidth = 82;
			break;
		case 5:
			citywidth = 75;
			break;
		case 6:
			citywidth = 77;
			break;
		case 7:
			citywidth = 79;
			break;
		case 8:
			citywidth = 133;
			break;
		case 9:
			citywidth = 100;
			break;
		case 10:
			citywidth = 79;
			break;
		case 11:
			citywidth = 108;
			break;
		case 12:
			citywidth = 97;
			break;
		case 13:
			citywidth = 186;
			break;
		case 14:
			citywidth = 146;
			break;
		case 15:
			citywidth = 168;
			break;
		case 16:
			citywidth = 111;
			break;
		case 17:
			citywidth = 99;
			break;
		case 18:
			citywidth = 86;
			break;
		case 19:
			citywidth = 117;
			break;
		case 20:
			citywidth = 122;
			break;
		case 21:
			citywidth = 197;
			break;
		case 22:
			citywidth = 106;
			break;
		case 23:
			citywidth = 117;
			break;
		case 24:
			citywidth = 104;
			break;
		case 25:
			citywidth = 113;
			break;
		case 26:
			citywidth = 109;
			break;
		case 27:
			citywidth = 135;
			break;
		case 28:
			citywidth = 84;
			break;
		case 29:
			citywidth = 110;
			break;
		case 30:
			citywidth = 102;
			break;
		case 31:
			citywidth = 95;
			break;
		case 32:
			citywidth = 93;
			break;
		case 33:
			citywidth = 93;
			break;
		case 34:
			citywidth = 153;
			break;
		case 35:
			citywidth = 106;
			break;
		case 36:
			citywidth = 157;
			break;
		case 37:
			citywidth = 168;
			break;
		case 38:
			citywidth = 112;
			break;
		case 39:
			citywidth = 109;
			break;
		case 40:
			citywidth = 95;
			break;
		case 41:
			citywidth = 142;
			break;
		// 0 for unknown numbers. A caller passing this to Bitmap.createBitmap, as the tile methods
		// do, gets an IllegalArgumentException rather than an empty bitmap.
		default:
			citywidth = 0;
			break;
		}

		return citywidth;
	}
	
	/**
	 * Returns the pixel height of a city's area image. It pairs with getMapCityWidth to size each
	 * cropped tile before any zoom.
	 */
	public static int getMapCityHeight(int cityno) {
		// Overwritten on every path, including by the default branch.
		int cityheight = 136;
		switch (cityno) {
		case 1:
			cityheight = 158;
			break;
		case 2:
			cityheight = 139;
			break;
		case 3:
			cityheight = 99;
			break;
		case 4:
			cityheight = 63;
			break;
		case 5:
			cityheight = 75;
			break;
		case 6:
			cityheight = 79;
			break;
		case 7:
			cityheight = 115;
			break;
		case 8:
			cityheight = 96;
			break;
		case 9:
			cityheight = 84;
			break;
		case 10:
			cityheight = 116;
			break;
		case 11:
			cityheight = 128;
			break;
		case 12:
			cityheight = 152;
			break;
		case 13:
			cityheight = 152;
			break;
		case 14:
			cityheight = 147;
			break;
		case 15:
			cityheight = 171;
			break;
		case 16:
			cityheight = 112;
			break;
		case 17:
			cityheight = 116;
			break;
		case 18:
			cityheight = 96;
			break;
		case 19:
			cityheight = 124;
			break;
		case 20:
			cityheight = 116;
			break;
		case 21:
			cityheight = 96;
			break;
		case 22:
			cityheight = 123;
			break;
		case 23:
			cityheight = 115;
			break;
		case 24:
			cityheight = 100;
			break;
		case 25:
			cityheight = 140;
			break;
		case 26:
			cityheight = 111;
			break;
		case 27:
			cityheight = 179;
			break;
		case 28:
			cityheight = 140;
			break;
		case 29:
			cityheight = 112;
			break;
		case 30:
			cityheight = 100;
			break;
		case 31:
			cityheight = 112;
			break;
		case 32:
			cityheight = 116;
			break;
		case 33:
			cityheight = 140;
			break;
		case 34:
			cityheight = 143;
			break;
		case 35:
			cityheight = 231;
			break;
		case 36:
			cityheight = 136;
			break;
		case 37:
			cityheight = 128;
			break;
		case 38:
			cityheight = 120;
			break;
		case 39:
			cityheight = 176;
			break;
		case 40:
			cityheight = 163;
			break;
		case 41:
			cityheight = 136;
			break;
		// Numbers outside 1 to 41 return 0, with the same zero-size consequence as the width
		// lookup.
		default:
			cityheight = 0;
			break;
		}

		return cityheight;
	}
	/**
	 * Returns the full-map label x from createMap shifted 50 pixels left. City 1 gives 591 - 50 =
	 * 541. There is no default case, so a number outside 1 to 41 keeps 0 and returns -50.
	 */
	public static int getMapCityPosX(int cityno) {
		int cityposx = 0;
		switch (cityno) {
		case 1:
			cityposx = 591; 
			break;
		case 2:
			cityposx = 488; 
			break;
		case 3:
			cityposx = 392; 
			break;
		case 4:
			cityposx = 330; 
			break;
		case 5:
			cityposx = 336; 
			break;
		case 6:
			cityposx = 448; 
			break;
		case 7:
			cityposx = 394; 
			break;
		case 8:
			cityposx = 520; 
			break;
		case 9:
			cityposx = 444; 
			break;
		case 10:
			cityposx = 377; 
			break;
		case 11:
			cityposx = 316; 
			break;
		case 12:
			cityposx = 258; 
			break;
		case 13:
			cityposx = 180; 
			break;
		case 14:
			cityposx = 130; 
			break;
		case 15:
			cityposx = 50; 
			break;
		case 16:
			cityposx = 517; 
			break;
		case 17:
			cityposx = 431; 
			break;
		case 18:
			cityposx = 492; 
			break;
		case 19:
			cityposx = 373; 
			break;
		case 20:
			cityposx = 288; 
			break;
		case 21:
			cityposx = 359; 
			break;
		case 22:
			cityposx = 391; 
			break;
		case 23:
			cityposx = 312; 
			break;
		case 24:
			cityposx = 567; 
			break;
		case 25:
			cityposx = 582; 
			break;
		case 26:
			cityposx = 555; 
			break;
		case 27:
			cityposx = 505; 
			break;
		case 28:
			cityposx = 454; 
			break;
		case 29:
			cityposx = 201; 
			break;
		case 30:
			cityposx = 126; 
			break;
		case 31:
			cityposx = 244; 
			break;
		case 32:
			cityposx = 175; 
			break;
		case 33:
			cityposx = 108; 
			break;
		case 34:
			cityposx = 147; 
			break;
		case 35:
			cityposx = 39; 
			break;
		case 36:
			cityposx = 113; 
			break;
		case 37:
			cityposx = 474; 
			break;
		case 38:
			cityposx = 367; 
			break;
		case 39:
			cityposx = 297; 
			break;
		case 40:
			cityposx = 240; 
			break;
		case 41:
			cityposx = 215; 
			break;
		}
		// The shift applies to every result, including the unmatched case.
		cityposx-= 50;
		return cityposx;
	}
	/**
	 * Returns the full-map label y from createMap shifted 83 pixels up. City 1 gives 81 - 83 = -2.
	 * A number outside 1 to 41 returns -83.
	 */
	public static int getMapCityPosY(int cityno) {
		int cityposy = 0;
		switch (cityno) {
		case 1:
			cityposy = 81;
			break;
		case 2:
			cityposy = 120;
			break;
		case 3:
			cityposy = 125;
			break;
		case 4:
			cityposy = 140;
			break;
		case 5:
			cityposy = 191;
			break;
		case 6:
			cityposy = 194;
			break;
		case 7:
			cityposy = 192;
			break;
		case 8:
			cityposy = 230;
			break;
		case 9:
			cityposy = 264;
			break;
		case 10:
			cityposy = 262;
			break;
		case 11:
			cityposy = 249;
			break;
		case 12:
			cityposy = 250;
			break;
		case 13:
			cityposy = 278;
			break;
		case 14:
			cityposy = 207;
			break;
		case 15:
			cityposy = 124;
			break;
		case 16:
			cityposy = 297;
			break;
		case 17:
			cityposy = 328;
			break;
		case 18:
			cityposy = 356;
			break;
		case 19:
			cityposy = 355;
			break;
		case 20:
			cityposy = 350;
			break;
		case 21:
			cityposy = 437;
			break;
		case 22:
			cityposy = 531;
			break;
		case 23:
			cityposy = 501;
			break;
		case 24:
			cityposy = 368;
			break;
		case 25:
			cityposy = 445;
			break;
		case 26:
			cityposy = 529;
			break;
		case 27:
			cityposy = 479;
			break;
		case 28:
			cityposy = 455;
			break;
		case 29:
			cityposy = 358;
			break;
		case 30:
			cityposy = 335;
			break;
		case 31:
			cityposy = 435;
			break;
		case 32:
			cityposy = 438;
			break;
		case 33:
			cityposy = 420;
			break;
		case 34:
			cityposy = 525;
			break;
		case 35:
			cityposy = 545;
			break;
		case 36:
			cityposy = 609;
			break;
		case 37:
			cityposy = 596;
			break;
		case 38:
			cityposy = 616;
			break;
		case 39:
			cityposy = 628;
			break;
		case 40:
			cityposy = 552;
			break;
		case 41:
			cityposy = 656;
			break;
		}
		// Applied to every result, so values near the top of the map, such as city 1, come out
		// negative.
		cityposy-=83;
		return cityposy;
	}
	/**
	 * Maps a point to a city number by testing fixed rectangles in order from city 1 to city 41.
	 * All comparisons are strict, so a point on a rectangle's edge is outside it. Rectangles can
	 * overlap: (236, 250) lies inside both city 12's and city 13's, and returns 12 because 12 is
	 * tested first. A point inside none of them returns 0.
	 */
	public static int getTouchMapCity(int x, int y) {
		// Overwritten on every path; the final else assigns 0 when no rectangle matches.
		int city_sn = 17;
		// Each test needs x and y strictly between the bounds. City 1 accepts x from 555 to 617
		// and y from 33 to 141.
		if (x > 554 && x < 618 && y > 32 && y < 142)
			city_sn = 1;
		else if (x > 440 && x < 538 && y > 68 && y < 154)
			city_sn = 2;
		else if (x > 357 && x < 428 && y > 87 && y < 156)
			city_sn = 3;
		else if (x > 297 && x < 359 && y > 113 && y < 166)
			city_sn = 4;
		else if (x > 308 && x < 369 && y > 167 && y < 219)
			city_sn = 5;
		else if (x > 422 && x < 472 && y > 165 && y < 225)
			city_sn = 6;
		else if (x > 368 && x < 418 && y > 160 && y < 230)
			city_sn = 7;
		else if (x > 483 && x < 554 && y > 192 && y < 258)
			city_sn = 8;
		else if (x > 407 && x < 480 && y > 237 && y < 285)
			city_sn = 9;
		else if (x > 351 && x < 404 && y > 228 && y < 298)
			city_sn = 10;
		else if (x > 295 && x < 344 && y > 214 && y < 291)
			city_sn = 11;
		else if (x > 234 && x < 288 && y > 192 && y < 311)
			city_sn = 12;
		else if (x > 137 && x < 238 && y > 244 && y < 301)
			city_sn = 13;
		else if (x > 97 && x < 185 && y > 174 && y < 246)
			city_sn = 14;
		else if (x > 18 && x < 131 && y > 58 && y < 177)
			city_sn = 15;
		else if (x > 487 && x < 561 && y > 262 && y < 319)
			city_sn = 16;
		else if (x > 404 && x < 458 && y > 293 && y < 353)
			city_sn = 17;
		else if (x > 462 && x < 518 && y > 316 && y < 380)
			city_sn = 18;
		else if (x > 337 && x < 407 && y > 306 && y < 396)
			city_sn = 19;
		else if (x > 249 && x < 335 && y > 302 && y < 382)
			city_sn = 20;
		else if (x > 299 && x < 416 && y > 393 && y < 449)
			city_sn = 21;
		else if (x > 362 && x < 424 && y > 472 && y < 559)
			city_sn = 22;
		else if (x > 277 && x < 353 && y > 455 && y < 525)
			city_sn = 23;
		else if (x > 531 && x < 611 && y > 326 && y < 397)
			city_sn = 24;
		else if (x > 540 && x < 613 && y > 400 && y < 477)
			city_sn = 25;
		else if (x > 523 && x < 588 && y > 487 && y < 556)
			city_sn = 26;
		else if (x > 483 && x < 530 && y > 399 && y < 513)
			city_sn = 27;
		else if (x > 424 && x < 478 && y > 385 && y < 488)
			city_sn = 28;
		else if (x > 175 && x < 248 && y > 309 && y < 388)
			city_sn = 29;
		else if (x > 93 && x < 164 && y > 292 && y < 363)
			city_sn = 30;
		else if (x > 217 && x < 282 && y > 389 && y < 462)
			city_sn = 31;
		else if (x > 154 && x < 213 && y > 386 && y < 465)
			city_sn = 32;
		else if (x > 77 && x < 147 && y > 372 && y < 457)
			city_sn = 33;
		else if (x > 109 && x < 205 && y > 470 && y < 550)
			city_sn = 34;
		else if (x > 17 && x < 90 && y > 458 && y < 583)
			city_sn = 35;
		else if (x > 69 && x < 176 && y > 558 && y < 629)
			city_sn = 36;
		else if (x > 422 && x < 534 && y > 551 && y < 615)
			city_sn = 37;
		else if (x > 335 && x < 412 && y > 564 && y < 653)
			city_sn = 38;
		else if (x > 274 && x < 334 && y > 564 && y < 674)
			city_sn = 39;
		else if (x > 215 && x < 280 && y > 480 && y < 597)
			city_sn = 40;
		else if (x > 185 && x < 269 && y > 602 && y < 690)
			city_sn = 41;
		else
			city_sn = 0;

		// Returns a city number from 1 to 41, or 0 for no hit, and never the initial 17.
		return city_sn;
	}
}
