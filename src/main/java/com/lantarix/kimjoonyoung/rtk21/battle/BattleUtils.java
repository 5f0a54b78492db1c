/*
 * Builds the battle screen's bitmaps on Android canvases: the staggered hex terrain map, per-unit
 * troop frames, and cropped, scaled portrait, item and star-rating images. Tile, flag, captain and
 * digit bitmaps are loaded into static fields when the class initialises. createBackGround later
 * reloads the terrain set from the folder chosen by TileType, so updateUnit2 and later map builds
 * use whichever set was loaded last. Map geometry and terrain kinds come from BattleMapManager's
 * cell sizes, counts and getMapLayout, which the map, minimap and unit methods all read. Most
 * image methods call a "_2" helper that crops and scales a source image, then draw frames or text
 * over the result.
 */
package com.lantarix.kimjoonyoung.rtk21.battle;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lantarix.kimjoonyoung.rtk21.common.ResourceManager;
import com.lantarix.kimjoonyoung.rtk21.common.StringLibrary;
import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;

/**
 * Every field and method is static, so the class is used without instances and its bitmaps are
 * shared by all callers.
 */
public class BattleUtils {

	/**
	 * Terrain tiles by layout kind: baseNN draws kind NN on the map. The _8 variants are the
	 * unit's own cell background in updateUnit2, and the _9 variants are the overlay taken from
	 * the cell below.
	 */
	public static Bitmap bitmap_base01;
	public static Bitmap bitmap_base02;
	public static Bitmap bitmap_base02_9;
	public static Bitmap bitmap_base03;
	public static Bitmap bitmap_base03_8;
	public static Bitmap bitmap_base03_9;
	public static Bitmap bitmap_base04;
	public static Bitmap bitmap_base04_8;
	public static Bitmap bitmap_base04_9;
	public static Bitmap bitmap_base05;
	public static Bitmap bitmap_base06;
	public static Bitmap bitmap_base07;
	/**
	 * Team 1 uses flag01 and team 2 uses flag02. The _2 variants are drawn on the second frame
	 * (index 2) of a unit image.
	 */
	public static Bitmap bitmap_flag01;
	public static Bitmap bitmap_flag02;
	public static Bitmap bitmap_flag01_2;
	public static Bitmap bitmap_flag02_2;
	/**
	 * Drawn under the flag on every unit frame whose cell is not kind 4.
	 */
	public static Bitmap bitmap_black;
	/**
	 * Drawn over a unit frame when Captain_Flag is 1.
	 */
	public static Bitmap bitmap_captain;
	public static Bitmap bitmap_captain_2;
	/**
	 * Single tile stamped on every cell of kinds 0 to 7 by createBackGround_blank.
	 */
	public static Bitmap bitmap_blank;
	/**
	 * Holds the last result of createBackGround_blank.
	 */
	public static Bitmap bitmap_bg_blank;
	
	/**
	 * Holds the last map built by createBackGround. getMiniMapImage and getMiniMapImage2 also
	 * replace it, because they call createBackGround.
	 */
	public static Bitmap bitmap_bg;
	
	/**
	 * Digit images 0 to 9, used to print a unit's Amount/100 in up to three places.
	 */
	public static Bitmap SNum00;
	public static Bitmap SNum01;
	public static Bitmap SNum02;
	public static Bitmap SNum03;
	public static Bitmap SNum04;
	public static Bitmap SNum05;
	public static Bitmap SNum06;
	public static Bitmap SNum07;
	public static Bitmap SNum08;
	public static Bitmap SNum09;
	
	/**
	 * Selects the folder for base01 to base05 and their variants. It is appended after "Tiles0",
	 * so 1 gives Tiles01 and 10 would give Tiles010.
	 */
	public static int TileType =1;
	
	static {
		// Runs once at class load, and the terrain paths match TileType 1. base06, base07, the
		// flags and the other shared images come from fixed folders and are not reloaded by
		// createBackGround.
		bitmap_base01= ImageManager.loadBitmap("N_BattleHex/Tiles01/char021.png");
		bitmap_base02= ImageManager.loadBitmap("N_BattleHex/Tiles01/char022.png");
		bitmap_base02_9= ImageManager.loadBitmap("N_BattleHex/Tiles01/char022_9.png");
		bitmap_base03= ImageManager.loadBitmap("N_BattleHex/Tiles01/char023.png");
		bitmap_base03_8= ImageManager.loadBitmap("N_BattleHex/Tiles01/char023_8.png");
		bitmap_base03_9= ImageManager.loadBitmap("N_BattleHex/Tiles01/char023_9.png");
		bitmap_base04= ImageManager.loadBitmap("N_BattleHex/Tiles01/char024.png");
		bitmap_base04_8= ImageManager.loadBitmap("N_BattleHex/Tiles01/char024_8.png");
		bitmap_base04_9= ImageManager.loadBitmap("N_BattleHex/Tiles01/char024_9.png");
		bitmap_base05= ImageManager.loadBitmap("N_BattleHex/Tiles01/char025.png");
		bitmap_base06= ImageManager.loadBitmap("N_BattleHex/Tiles/char026.png");
		bitmap_base07= ImageManager.loadBitmap("N_BattleHex/Tiles/char027.png");
		
		bitmap_flag01= ImageManager.loadBitmap("N_BattleHex/Flag01/char012.png");
		bitmap_flag02= ImageManager.loadBitmap("N_BattleHex/Flag01/char016.png");
		bitmap_flag01_2= ImageManager.loadBitmap("N_BattleHex/Flag01/char012_2.png");
		bitmap_flag02_2= ImageManager.loadBitmap("N_BattleHex/Flag01/char016_2.png");
		
		bitmap_black= ImageManager.loadBitmap("N_BattleHex/Tiles/char015.png");
		
		bitmap_captain= ImageManager.loadBitmap("N_BattleHex/Tiles/icon_01.png");
		bitmap_captain_2= ImageManager.loadBitmap("N_BattleHex/Tiles/icon_02.png");
		
		bitmap_blank= ImageManager.loadBitmap("N_BattleHex/Tiles/char_blank.png");
		
		SNum00 = ImageManager.loadBitmap("N_Number/s_0.png");
		SNum01 = ImageManager.loadBitmap("N_Number/s_1.png");
		SNum02 = ImageManager.loadBitmap("N_Number/s_2.png");
		SNum03 = ImageManager.loadBitmap("N_Number/s_3.png");
		SNum04 = ImageManager.loadBitmap("N_Number/s_4.png");
		SNum05 = ImageManager.loadBitmap("N_Number/s_5.png");
		SNum06 = ImageManager.loadBitmap("N_Number/s_6.png");
		SNum07 = ImageManager.loadBitmap("N_Number/s_7.png");
		SNum08 = ImageManager.loadBitmap("N_Number/s_8.png");
		SNum09 = ImageManager.loadBitmap("N_Number/s_9.png");
	}
	
	/**
	 * Paints the whole terrain map into one ARGB bitmap, choosing each cell's tile from
	 * getMapLayout: kinds 1 to 5 draw base01 to base05.
	 */
	public static Bitmap createBackGround()
	{
		// Reloads base01 to base05 and their variants from the TileType folder, so a change of
		// TileType takes effect here. updateUnit2 reads the same fields, so unit frames follow the
		// last set loaded.
		bitmap_base01= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char021.png");
		bitmap_base02= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char022.png");
		bitmap_base02_9= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char022_9.png");
		bitmap_base03= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char023.png");
		bitmap_base03_8= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char023_8.png");
		bitmap_base03_9= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char023_9.png");
		bitmap_base04= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char024.png");
		bitmap_base04_8= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char024_8.png");
		bitmap_base04_9= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char024_9.png");
		bitmap_base05= ImageManager.loadBitmap("N_BattleHex/Tiles0"+TileType+"/char025.png");
		
		// Cell sizes are truncated to int. The bitmap is exactly Cell_X_Max_Cnt by Cell_Y_Max_Cnt
		// cells, so any part of a tile drawn at a negative position or past the edge is clipped.
		int block_width = (int)(BattleMapManager.Cell_Width);
		int block_height = (int)(BattleMapManager.Cell_Height);

		// Every tile is drawn up_margin pixels above its row's top. For example, with Cell_Height
		// 40 and Calibrate_Y 0, the tile for y=2 starts at 80-47=33.
		int up_margin = (int)(47+BattleMapManager.Calibrate_Y);
		
		int map_width = BattleMapManager.Cell_X_Max_Cnt * block_width;
		int map_height = BattleMapManager.Cell_Y_Max_Cnt * block_height;

		Bitmap bitmap_map0 = Bitmap.createBitmap( map_width , map_height , Config.ARGB_8888);
		Canvas map_canvas = new Canvas(bitmap_map0);		
		// Cells whose kind is not 1 to 7 keep this black fill.
		map_canvas.drawColor(Color.BLACK);
		
		for(int y=0; y < BattleMapManager.Cell_Y_Max_Cnt; y++){
			
			// Example: x=3 on row 0 is drawn at 3*block_width-Cell_X_Gap, while x=3 on row 1 sits
			// at 3*block_width.
			int x_margin = (y%2 == 1) ? 0: BattleMapManager.Cell_X_Gap;
			
			for(int x=0; x < BattleMapManager.Cell_X_Max_Cnt; x++){
				int m_kind = BattleMapManager.getMapLayout(x,y);
				   
				if(m_kind == 1){
					map_canvas.drawBitmap(bitmap_base01, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 2)
				{
					map_canvas.drawBitmap(bitmap_base02, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 3)
				{
					map_canvas.drawBitmap(bitmap_base03, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 4)
				{
					map_canvas.drawBitmap(bitmap_base04, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 5)
				{
					map_canvas.drawBitmap(bitmap_base05, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 6)
				{
					// Kinds 6 and 7 are composites: plain base01 terrain first, then the base06 or
					// base07 overlay, which must be drawn second to sit on top.
					map_canvas.drawBitmap(bitmap_base01, block_width*x - x_margin, block_height * y - up_margin, null);
					map_canvas.drawBitmap(bitmap_base06, block_width*x - x_margin, block_height * y - up_margin, null);
				}
				else if(m_kind == 7)
				{
					map_canvas.drawBitmap(bitmap_base01, block_width*x - x_margin, block_height * y - up_margin, null);
					map_canvas.drawBitmap(bitmap_base07, block_width*x - x_margin, block_height * y - up_margin, null);
				}
			}
		} 

		// Each call replaces bitmap_bg with the newly built map.
		bitmap_bg = bitmap_map0;
		
		return bitmap_map0;
	}
	
	/**
	 * Uses the same cell geometry as createBackGround, but every cell of kind 0 to 7 gets
	 * bitmap_blank. No background colour is drawn, so other kinds and the gaps between tiles stay
	 * transparent.
	 */
	public static Bitmap createBackGround_blank()
	{
		int block_width = (int)(BattleMapManager.Cell_Width);
		int block_height = (int)(BattleMapManager.Cell_Height);

		int up_margin = (int)(47+BattleMapManager.Calibrate_Y);
		
		int map_width = BattleMapManager.Cell_X_Max_Cnt * block_width;
		int map_height = BattleMapManager.Cell_Y_Max_Cnt * block_height;

		Bitmap bitmap_map0 = Bitmap.createBitmap( map_width , map_height , Config.ARGB_8888);
		Canvas map_canvas = new Canvas(bitmap_map0);		
		
		for(int y=0; y < BattleMapManager.Cell_Y_Max_Cnt; y++){
			
			// even rows are shifted left by Cell_X_Gap to form the hex grid
			int x_margin = (y%2 == 1) ? 0: BattleMapManager.Cell_X_Gap;
			
			for(int x=0; x < BattleMapManager.Cell_X_Max_Cnt; x++){
				int m_kind = BattleMapManager.getMapLayout(x,y);
				   
				if(m_kind == 1){
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 2)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 3)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 4)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 5)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 6)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 7)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				} else
				if(m_kind == 0)
				{
					map_canvas.drawBitmap(bitmap_blank, block_width*x - x_margin, block_height * y - up_margin, null);
				}
			}
		} 
		
		bitmap_bg_blank = bitmap_map0;
		
		return bitmap_map0;
	}

	/**
	 * Builds a 154x80 strip from two 77x80 frames, frame 1 on the left and frame 2 at x=77, and
	 * hands it to the unit through TroopImageChange. Each call renders both frames from the unit's
	 * current cell, team, name, level, Exp and Amount.
	 */
	public static void updateUnit(BattleUnit unit)
	{
		int bitmap_width = 154;
		int bitmap_height = 80;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		overlap_canvas.drawBitmap(updateUnit2(unit, 1), 0, 0, null);
		overlap_canvas.drawBitmap(updateUnit2(unit, 2), 77, 0, null);
		
		unit.TroopImageChange(bitmap_overlap0);
	}

	/**
	 * Renders one 77x80 frame in layers: own-cell terrain, then (except on kind 4) black backing,
	 * flag, Exp bar, name, level, captain icon and count, and last the terrain overlays from the
	 * next row. index 1 selects the flag01/flag02 set; any other value selects the _2 set.
	 */
	public static Bitmap  updateUnit2(BattleUnit unit, int index)
	{
		int bitmap_width = 77;
		int bitmap_height = 80;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		// Own-cell terrain is drawn 36 pixels up, with kinds 3 and 4 using their _8 variants. Kind
		// 2 and kinds outside 1 to 7 draw no terrain here.
		if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==1)
		{
			overlap_canvas.drawBitmap(bitmap_base01, 0, -36, null);
		}
		else if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==3)
		{
			overlap_canvas.drawBitmap(bitmap_base03_8, 0, -36, null);
		}
		else if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==4)
		{
			overlap_canvas.drawBitmap(bitmap_base04_8, 0, -36, null);
		}
		else if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==5)
		{
			overlap_canvas.drawBitmap(bitmap_base05, 0, -36, null);
		}
		else if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==6)
		{
			overlap_canvas.drawBitmap(bitmap_base01, 0, -36, null);
			overlap_canvas.drawBitmap(bitmap_base06, 0, -36, null);
		}
		else if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)==7)
		{
			overlap_canvas.drawBitmap(bitmap_base01, 0, -36, null);
			overlap_canvas.drawBitmap(bitmap_base07, 0, -36, null);
		}

		// On kind-4 cells the frame shows only terrain and the lower-row overlays, with no flag,
		// bar, text or digits.
		if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)!=4)
		{
			overlap_canvas.drawBitmap(bitmap_black, 0, 0, null);
			if(index==1)
			{
				// Teams other than 1 and 2 get the black backing but no flag.
				if(unit.Team==1)
				{
					overlap_canvas.drawBitmap(bitmap_flag01, 0, 0, null);
				}
				else if(unit.Team==2)
				{
					overlap_canvas.drawBitmap(bitmap_flag02, 0, 0, null);
				}

			}
			else
			{
				if(unit.Team==1)
				{
					overlap_canvas.drawBitmap(bitmap_flag01_2, 0, 0, null);
				}
				else if(unit.Team==2)
				{
					overlap_canvas.drawBitmap(bitmap_flag02_2, 0, 0, null);
				}
			}
		}


		if(BattleMapManager.getMapLayout(unit.Cell_X, unit.Cell_Y)!=4)
		{
			// Exp is divided by 10000 and scaled to 55 px. Exp 5000 gives 27 after truncation, so
			// the bar spans x=10 to 39. Exp 0 still leaves a 2-pixel stub from 10 to 12, and Exp
			// above 10000 makes the bar longer than 55.
			int hp_bar_length = (int)(55*(unit.Exp / 100.0f / 100.0f));
			Rect m_HP_Rect = new Rect();
			m_HP_Rect.set(10 , 40 , 12 + hp_bar_length , 42);

			// Team 1 uses GaugeBox03; any other team value uses GaugeBox04.
			if(unit.Team==1)
			{
				overlap_canvas.drawRect(m_HP_Rect, ResourceManager.GaugeBox03);
			}
			else
			{
				overlap_canvas.drawRect(m_HP_Rect, ResourceManager.GaugeBox04);
			}
			// With Captain_Flag 1, the name is drawn only for teams 1 and 2; with any other flag
			// it is drawn for every team. In each case it is cut by cut_string with limit 4 and
			// drawn at (10,53).
			if(unit.Captain_Flag==1)
			{
				if(unit.Team==1)
				{
					overlap_canvas.drawText("" +StringLibrary.cut_string(unit.Name,4),10,53,ResourceManager.BattleString10);
				}
				else if(unit.Team==2)
				{
					overlap_canvas.drawText("" +StringLibrary.cut_string(unit.Name,4),10,53,ResourceManager.BattleString10);
				}
			}
			else
			{
				overlap_canvas.drawText("" +StringLibrary.cut_string(unit.Name,4),10,53,ResourceManager.BattleString10);
			}
			overlap_canvas.drawText("Lv."+unit.Lv,11,64,ResourceManager.BattleString11);
			if(unit.Captain_Flag==1)
			{
				// Frame 1 puts the captain icon at y=0, and frame 2 puts it one pixel lower.
				int captain_height = index==1?0:1;
				overlap_canvas.drawBitmap(bitmap_captain, 0, captain_height, null);
			}
			
			// Shows Amount/100 as up to three digits at x=28, 42 and 56; Amount 12345 gives 123,
			// drawn as 1, 2, 3. Leading zeros are suppressed, and values of 1000 or more show only
			// their last three digits, for example 1050 shows 0, 5, 0.
			int amount_number = unit.Amount / 100;
			if(amount_number>0)
			{
				int three_x = (amount_number / 100 % 10);
				if(three_x==0)
				{
					// The hundreds digit is zero here, so values 1 to 99 draw nothing in this
					// place, while values above 100 such as 1050 draw a 0.
					if(amount_number>100)
					{
						overlap_canvas.drawBitmap(SNum00, 28, 41, null);
					}
				}
				else if(three_x==1)
				{
					overlap_canvas.drawBitmap(SNum01, 28, 41, null);
				}
				else if(three_x==2)
				{
					overlap_canvas.drawBitmap(SNum02, 28, 41, null);
				}
				else if(three_x==3)
				{
					overlap_canvas.drawBitmap(SNum03, 28, 41, null);
				}
				else if(three_x==4)
				{
					overlap_canvas.drawBitmap(SNum04, 28, 41, null);
				}
				else if(three_x==5)
				{
					overlap_canvas.drawBitmap(SNum05, 28, 41, null);
				}
				else if(three_x==6)
				{
					overlap_canvas.drawBitmap(SNum06, 28, 41, null);
				}
				else if(three_x==7)
				{
					overlap_canvas.drawBitmap(SNum07, 28, 41, null);
				}
				else if(three_x==8)
				{
					overlap_canvas.drawBitmap(SNum08, 28, 41, null);
				}
				else if(three_x==9)
				{
					overlap_canvas.drawBitmap(SNum09, 28, 41, null);
				}
				
				int two_x = (amount_number / 10 % 10);
				if(two_x==0)
				{
					// The tens digit is zero here: 7 skips it, while 307 draws a 0 because 307
					// exceeds 10.
					if(amount_number>10)
					{
						overlap_canvas.drawBitmap(SNum00, 42, 41, null);
					}
				}
				else if(two_x==1)
				{
					overlap_canvas.drawBitmap(SNum01, 42, 41, null);
				}
				else if(two_x==2)
				{
					overlap_canvas.drawBitmap(SNum02, 42, 41, null);
				}
				else if(two_x==3)
				{
					overlap_canvas.drawBitmap(SNum03, 42, 41, null);
				}
				else if(two_x==4)
				{
					overlap_canvas.drawBitmap(SNum04, 42, 41, null);
				}
				else if(two_x==5)
				{
					overlap_canvas.drawBitmap(SNum05, 42, 41, null);
				}
				else if(two_x==6)
				{
					overlap_canvas.drawBitmap(SNum06, 42, 41, null);
				}
				else if(two_x==7)
				{
					overlap_canvas.drawBitmap(SNum07, 42, 41, null);
				}
				else if(two_x==8)
				{
					overlap_canvas.drawBitmap(SNum08, 42, 41, null);
				}
				else if(two_x==9)
				{
					overlap_canvas.drawBitmap(SNum09, 42, 41, null);
				}
				
				int one_x = (amount_number % 10);
				if(one_x==0)
				{
					overlap_canvas.drawBitmap(SNum00, 56, 41, null);
				}
				else if(one_x==1)
				{
					overlap_canvas.drawBitmap(SNum01, 56, 41, null);
				}
				else if(one_x==2)
				{
					overlap_canvas.drawBitmap(SNum02, 56, 41, null);
				}
				else if(one_x==3)
				{
					overlap_canvas.drawBitmap(SNum03, 56, 41, null);
				}
				else if(one_x==4)
				{
					overlap_canvas.drawBitmap(SNum04, 56, 41, null);
				}
				else if(one_x==5)
				{
					overlap_canvas.drawBitmap(SNum05, 56, 41, null);
				}
				else if(one_x==6)
				{
					overlap_canvas.drawBitmap(SNum06, 56, 41, null);
				}
				else if(one_x==7)
				{
					overlap_canvas.drawBitmap(SNum07, 56, 41, null);
				}
				else if(one_x==8)
				{
					overlap_canvas.drawBitmap(SNum08, 56, 41, null);
				}
				else if(one_x==9)
				{
					overlap_canvas.drawBitmap(SNum09, 56, 41, null);
				}
			}
			else
			{
				// Amount below 100, including zero and negative values, shows a single 0 in the
				// ones place.
				overlap_canvas.drawBitmap(SNum00, 56, 41, null);
			}
		}
		

		// Picks the two next-row cells that touch this hex from below. On even rows, which are
		// shifted left, they are Cell_X-1 and Cell_X; on odd rows they are Cell_X and Cell_X+1.
		// For Cell_X 5 on row 2 that gives (4,3) and (5,3); on row 3 it gives (5,4) and (6,4).
		int a0=0;
		int a1=0;
		if(unit.Cell_Y%2 == 0)
		{
			a0 = unit.Cell_X - 1;
			a1 = unit.Cell_X;
		}
		else
		{
			a0 = unit.Cell_X;
			a1 = unit.Cell_X + 1;
		}
		
		// Below-neighbours of kind 2, 3 or 4 draw their _9 overlay into this frame, the left one
		// at x=-39 and the right one at x=38. They are drawn last, so they sit above every other
		// layer of the frame.
		if(BattleMapManager.getMapLayout(a0,unit.Cell_Y+1)==2)
		{
			overlap_canvas.drawBitmap(bitmap_base02_9, -39, 22, null);
		}
		else if(BattleMapManager.getMapLayout(a0,unit.Cell_Y+1)==3)
		{
			overlap_canvas.drawBitmap(bitmap_base03_9, -39, 22, null);
		}
		else if(BattleMapManager.getMapLayout(a0,unit.Cell_Y+1)==4)
		{
			overlap_canvas.drawBitmap(bitmap_base04_9, -39, 22, null);
		}
		
		if(BattleMapManager.getMapLayout(a1,unit.Cell_Y+1)==2)
		{
			overlap_canvas.drawBitmap(bitmap_base02_9, 38, 22, null);
		}
		else if(BattleMapManager.getMapLayout(a1,unit.Cell_Y+1)==3)
		{
			overlap_canvas.drawBitmap(bitmap_base03_9, 38, 22, null);
		}
		else if(BattleMapManager.getMapLayout(a1,unit.Cell_Y+1)==4)
		{
			overlap_canvas.drawBitmap(bitmap_base04_9, 38, 22, null);
		}
		return bitmap_overlap0;
	}
	
	
	/**
	 * Makes a 128x128 image: the 120x120 portrait from getGenernalImage100_2_cmd0901 at offset
	 * (3,3), then the ListInput_Base2_4 frame drawn over it at the origin.
	 */
	public static Bitmap  getGenernalImage100_cmd0901_2(String filename)
	{
		int bitmap_width = 128;
		int bitmap_height = 128;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage100_2_cmd0901(filename), 3, 3, null);

		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base2_4.png"), 0, 0, null);
		
		return bitmap_overlap0;
	}
	
	/**
	 * Makes a 120x120 portrait with the ListInput_Base2_2 frame drawn second, so the frame
	 * overlays the picture.
	 */
	public static Bitmap  getGenernalImage100_cmd0901(String filename)
	{
		int bitmap_width = 120;
		int bitmap_height = 120;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage100_2_cmd0901(filename), 0, 0, null);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/List_01/ListInput_Base2_2.png"), 0, 0, null);

		return bitmap_overlap0;
	}
	
	/**
	 * Crops the 150x150 region from (15,5) to (165,155) of the character image, copies it 1:1 into
	 * a 150x150 bitmap, then scales it to 120x120 with filtering. getGenernalImage126_2 and
	 * getGenernalImage100_2 use the same crop and differ only in the final size.
	 */
	public static Bitmap  getGenernalImage100_2_cmd0901(String filename)
	{
		int bitmap_width = 150;
		int bitmap_height = 150;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(15,5,165,155);
		Rect dstRect = new Rect(0,0,150,150);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Character/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 120, 120, true);
		return bitmap_overlap0;
	}
	
	
	/**
	 * Makes a 100x100 portrait from getGenernalImage100_2 with the Rest frame main104_1 drawn over
	 * it.
	 */
	public static Bitmap  getGenernalImage100_cmd01(String filename)
	{
		int bitmap_width = 100;
		int bitmap_height = 100;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage100_2(filename), 0, 0, null);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/Rest/main104_1.png"), 0, 0, null);

		return bitmap_overlap0;
	}
	
	
	/**
	 * Copies the 126x126 crop from getGenernalImage126_2 into a new bitmap of the same size.
	 */
	public static Bitmap  getGenernalImage126(String filename)
	{
		int bitmap_width = 126;
		int bitmap_height = 126;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage126_2(filename), 0, 0, null);
		
		
		return bitmap_overlap0;
	}
	
	public static Bitmap  getGenernalImage126_2(String filename)
	{
		int bitmap_width = 150;
		int bitmap_height = 150;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(15,5,165,155);
		Rect dstRect = new Rect(0,0,150,150);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Character/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 126, 126, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Copies the 120x140 result of getGenernalImage120_2 into a new bitmap of the same size.
	 */
	public static Bitmap  getGenernalImage120(String filename)
	{
		int bitmap_width = 120;
		int bitmap_height = 140;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage120_2(filename), 0, 0, null);
		
		
		return bitmap_overlap0;
	}
	
	/**
	 * Uses a narrower crop than the other portrait helpers: the 130x140 region (25,10)-(155,150)
	 * is stretched to 140x150, then scaled to 120x140. The net scale is about 0.92 horizontally
	 * and exactly 1 vertically.
	 */
	public static Bitmap  getGenernalImage120_2(String filename)
	{
		int bitmap_width = 140;
		int bitmap_height = 150;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(25,10,155,150);
		Rect dstRect = new Rect(0,0,140,150);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Character/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 120, 140, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Copies the 100x100 crop from getGenernalImage100_2 into a new bitmap of the same size.
	 */
	public static Bitmap  getGenernalImage100(String filename)
	{
		int bitmap_width = 100;
		int bitmap_height = 100;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getGenernalImage100_2(filename), 0, 0, null);
		
		
		return bitmap_overlap0;
	}
	
	/**
	 * Same crop as getGenernalImage100_2_cmd0901, scaled to 100x100; getGenernalImage100 and
	 * getGenernalImage100_cmd01 both build on it.
	 */
	public static Bitmap  getGenernalImage100_2(String filename)
	{
		int bitmap_width = 150;
		int bitmap_height = 150;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(15,5,165,155);
		Rect dstRect = new Rect(0,0,150,150);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Character/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 100, 100, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Same as getItemImage100, plus the Item_02 overlay drawn last, above Item_03. The name at
	 * (5,50) and the "Lv." level at (6,61) are drawn before both overlays, so the overlays are
	 * layered above the text.
	 */
	public static Bitmap  getItemImage100_Sel(int id,String name,String level)
	{
		// The treasure image is looked up as the numeric id plus .jpg; id 12 loads
		// N_Content_Treasure/12.jpg through getItemImage100_2.
		String filename =id+".jpg";
		int bitmap_width = 65;
		int bitmap_height = 65;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getItemImage100_2(filename), 0, 0, null);
		
		overlap_canvas.drawText(""+name,5,50,ResourceManager.BattleString10);
		overlap_canvas.drawText("Lv."+level,6,61,ResourceManager.BattleString11);
		
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/View_01/Item_03.png"), 0, 0, null);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/View_01/Item_02.png"), 0, 0, null);

		return bitmap_overlap0;
	}
	
	public static Bitmap  getItemImage100(int id,String name,String level)
	{
		String filename =id+".jpg";
		int bitmap_width = 65;
		int bitmap_height = 65;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	
		
		overlap_canvas.drawBitmap(getItemImage100_2(filename), 0, 0, null);
		
		overlap_canvas.drawText(""+name,5,50,ResourceManager.BattleString10);
		overlap_canvas.drawText("Lv."+level,6,61,ResourceManager.BattleString11);
		
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Popup/View_01/Item_03.png"), 0, 0, null);

		return bitmap_overlap0;
	}
	
	
	/**
	 * Copies the full 240x240 treasure image and scales it to 65x65, a factor of about 0.27.
	 * getItemImage180_2 does the same but scales to 180x180, a factor of 0.75.
	 */
	public static Bitmap  getItemImage100_2(String filename)
	{
		int bitmap_width = 240;
		int bitmap_height = 240;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(0,0,240,240);
		Rect dstRect = new Rect(0,0,240,240);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Treasure/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 65, 65, true);
		return bitmap_overlap0;
	}
	
	public static Bitmap  getItemImage180_2(String filename)
	{
		int bitmap_width = 240;
		int bitmap_height = 240;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(0,0,240,240);
		Rect dstRect = new Rect(0,0,240,240);
		overlap_canvas.drawBitmap(ImageManager.loadBitmap("N_Content_Treasure/"+filename), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 180, 180, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Draws up to 14 filled stars in two rows of seven, 27 px apart, with the second row 25 px
	 * lower; empty slots stay transparent. star is clamped to 0..14, so star 9 gives seven stars
	 * at x=0 to 162 on the top row and two at x=0 and 27 below.
	 */
	public static Bitmap getItemImage180_2_star(int star)
	{
		int bitmap_width = 200;
		int bitmap_height = 60;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);
		
		int star_max = 14;
		int star_start = 0;
		if(star>star_max) star_start = star_max;
		else if(star<0) star_start = 0;
		else star_start = star;
		int star_width = 0;
		int star_height = 0;
		for(int i=0; i<star_max; i++)
		{
			// At the eighth slot, x resets to 0 and y moves down one row.
			if(i==7)
			{
				star_width = 0;
				star_height += 25;
			}
			
			if(i<star_start)
			{
				overlap_canvas.drawBitmap(ImageManager.loadBitmap2("N_Popup/Treasure_View_01/star_01.png"), star_width, star_height, null);
			}
			star_width += 27;
		}
		
		
		return bitmap_overlap0;
	}
	
	/**
	 * Rebuilds the full map with createBackGround, which also reloads the tiles and replaces
	 * bitmap_bg. It then copies the map's top-left 882x720 region and halves it to 441x360.
	 */
	public static Bitmap  getMiniMapImage()
	{
		int bitmap_width = 882;
		int bitmap_height = 720;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Paint paint = new Paint();
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(0,0,882,720);
		Rect dstRect = new Rect(0,0,882,720);
		overlap_canvas.drawBitmap(createBackGround(), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 441, 360, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Same as getMiniMapImage, but scaled to 635x518, about 0.72 of 882x720.
	 */
	public static Bitmap  getMiniMapImage2()
	{
		int bitmap_width = 882;
		int bitmap_height = 720;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Paint paint = new Paint();
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);	

		Rect srcRect = new Rect(0,0,882,720);
		Rect dstRect = new Rect(0,0,882,720);
		overlap_canvas.drawBitmap(createBackGround(), srcRect, dstRect, null);

		bitmap_overlap0 = Bitmap.createScaledBitmap(bitmap_overlap0, 635, 518, true);
		return bitmap_overlap0;
	}
	
	/**
	 * Five star slots 32 px apart on one row; value is clamped to 0..5 and sets how many slots are
	 * filled. With check true, star_03 (filled) and star_04 (empty) are drawn unfiltered. With
	 * check false, star_05 and star_06 go through a zero-saturation colour matrix and come out
	 * grey; value 3 gives grey filled stars at x=0, 32, 64 and grey empty ones at 96 and 128.
	 */
	public static Bitmap getItemImage180_3_star(int value,boolean check)
	{
		int bitmap_width = 200;
		int bitmap_height = 60;
		
		Bitmap bitmap_overlap0 = Bitmap.createBitmap(bitmap_width , bitmap_height , Config.ARGB_8888);
		Canvas overlap_canvas = new Canvas(bitmap_overlap0);
		
		Paint paint = new Paint();
		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.setSaturation(0);
		paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		
		int star_max = 5;
		
		if(value>star_max) value = star_max;
		else if(value<0) value = 0;
		
		
		int star_width = 0;
		for(int i=0; i<star_max; i++)
		{
			if(i<value)
			{
				if(check)
				{
					overlap_canvas.drawBitmap(ImageManager.loadBitmap2("N_Popup/Treasure_View_01/star_03.png"), star_width, 0, null);
				}
				else
				{
					overlap_canvas.drawBitmap(ImageManager.loadBitmap2("N_Popup/Treasure_View_01/star_05.png"), star_width, 0, paint);
				}
			}
			else
			{
				if(check)
				{
					overlap_canvas.drawBitmap(ImageManager.loadBitmap2("N_Popup/Treasure_View_01/star_04.png"), star_width, 0, null);
				}
				else
				{
					overlap_canvas.drawBitmap(ImageManager.loadBitmap2("N_Popup/Treasure_View_01/star_06.png"), star_width, 0, paint);
				}
			}
			
			star_width += 32;
		}
		
		
		return bitmap_overlap0;
	}
}
