/*
 * Holds the app's shared drawing styles as public static fields: text and shape Paint objects, two
 * typefaces loaded from assets, a set of flat-tint LightingColorFilters and one blur mask filter.
 * Each Paint is created with Android's default settings when the class loads. init() then loads
 * the typefaces through AppManager's resources and sets font, size, alignment, horizontal scale,
 * colour, alpha, shadow, stroke and dash on the Paints. init() therefore has to run after
 * AppManager.getInstance() can supply resources and before anything draws with these Paints. Every
 * field is static and non-final and Paint objects are mutable, so a change one caller makes is
 * seen by all others until init() runs again.
 */
package com.lantarix.kimjoonyoung.rtk21.common;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;

/**
 * Has no instance state. Java initialises the static fields in declaration order when the class is
 * first used, so every Paint below already exists with Android's defaults (opaque black, left
 * alignment, default typeface) before init() runs. Drawing with one before init() gives those
 * defaults rather than an error.
 */
public class ResourceManager {

	/**
	 * Null until init() assigns it. init() loads it before any setTypeface call, so the text
	 * Paints receive the loaded font and not null. Most text Paints configured in init() use this
	 * typeface.
	 */
	public static Typeface typeface05 = null;
	/**
	 * Second asset font, also null until init(). Only JoustString04, ConfigString01,
	 * BattleNumber01, BattleNumber04 and paint_battle_deploy03 take it, and all but JoustString04
	 * pair it with a narrow horizontal scale between 0.61 and 0.7.
	 */
	public static Typeface typeface06 = null;

	/**
	 * Intro and message text styles. IntroString01 is centred and bold, IntroString02 is
	 * left-aligned and regular, and IntroString03 is right-aligned and bold. The MessageTitle and
	 * MessageText Paints are all left-aligned, at 33, 31 and 23 px.
	 */
	public static Paint IntroString01 = new Paint();
	public static Paint IntroString02 = new Paint();
	public static Paint IntroString03 = new Paint();
	public static Paint MessageTitle_01 = new Paint();
	public static Paint MessageText_01 = new Paint();
	public static Paint MessageText_02 = new Paint();

	/**
	 * Gauge styles. The number Paints are centred, GaugeText01 and 02 are right-aligned and
	 * GaugeText03 and 04 are left-aligned. In both families the odd-numbered Paint is 25 px with a
	 * 2 px shadow and the even-numbered one is 35 px with a 3 px shadow, except GaugeNumber03,
	 * which is the 25 px style with alpha 220.
	 */
	public static Paint GaugeBox01 = new Paint();
	public static Paint GaugeNumber01 = new Paint();
	public static Paint GaugeNumber02 = new Paint();
	public static Paint GaugeNumber03 = new Paint();
	public static Paint GaugeText01 = new Paint();
	public static Paint GaugeText02 = new Paint();
	public static Paint GaugeText03 = new Paint();
	public static Paint GaugeText04 = new Paint();
	/**
	 * GaugeBox02 is a thick stroked outline. GaugeBox03 to 05 are fills in a blue, a red and a
	 * green, and init() never turns on anti-aliasing for them, so their edges are drawn hard.
	 */
	public static Paint GaugeBox02 = new Paint();
	public static Paint GaugeBox03 = new Paint();
	public static Paint GaugeBox04 = new Paint();
	public static Paint GaugeBox05 = new Paint();

	/**
	 * Tab label styles, all centred and bold, at 30, 27, 22, 18 and 15 px. TabText02 and TabText05
	 * are also partly transparent.
	 */
	public static Paint TabText01 = new Paint();
	public static Paint TabText02 = new Paint();
	public static Paint TabText03 = new Paint();
	public static Paint TabText04 = new Paint();
	public static Paint TabText05 = new Paint();


	/**
	 * Given the same colour as MainString04 but drawn smaller (26 px) and narrower (scale 0.85).
	 */
	public static Paint MainString04_2 = new Paint();  // 4  //


	/**
	 * These two share size, scale, colour and shadow and differ only in alignment: MainString05_2
	 * is left-aligned and MainString05_2_2 is centred.
	 */
	public static Paint MainString05_2 = new Paint();  // 5	//
	public static Paint MainString05_2_2 = new Paint(); // 5	//



	/**
	 * ReturnMessageStr, ReturnMessageStr5 and ReturnMessageStr11 draw dark text with no shadow.
	 * The other five draw light text with a black shadow. ReturnMessageStr12 and 13 match except
	 * for left versus right alignment.
	 */
	public static Paint ReturnMessageStr = new Paint();
	public static Paint ReturnMessageStr2 = new Paint();   //  7
	public static Paint ReturnMessageStr3 = new Paint();	//	1-1
	public static Paint ReturnMessageStr4 = new Paint();	//	1-2
	public static Paint ReturnMessageStr5 = new Paint();	//	3
	public static Paint ReturnMessageStr11 = new Paint();
	public static Paint ReturnMessageStr12 = new Paint();
	public static Paint ReturnMessageStr13 = new Paint();

	/**
	 * Shape Paints rather than text Paints. BoundBox01, 03, 04 and 06 are translucent fills.
	 * BoundBox02, 05 and 07 are stroked outlines, so only their border is drawn.
	 */
	public static Paint BoundBox01 = new Paint();
	public static Paint BoundBox02 = new Paint();
	public static Paint BoundBox03 = new Paint();
	public static Paint BoundBox04 = new Paint();
	public static Paint BoundBox05 = new Paint();
	public static Paint BoundBox06 = new Paint();
	public static Paint BoundBox07 = new Paint();


	/**
	 * init() sets MenuString01, 02, 22, 03 to 06 and 11 to centre alignment and the rest to left
	 * alignment. The edge effect on these Paints comes from setShadowLayer; none uses a stroke
	 * style. Entries 03, 06 and 09 differ from their neighbours only by a greyer colour (200, 190
	 * and 200 per channel), with no mask filter set.
	 */
	public static Paint MenuString01 = new Paint(); 	//	1. 똑바로 + 외각 선
	public static Paint MenuString02 = new Paint(); 	//	1-2. 똑바로(크고) + 외각 선
	public static Paint MenuString22 = new Paint(); 	//	1-3. 똑바로(크고) + 외각 선
	public static Paint MenuString03 = new Paint(); 	//	2. 똑바로 + 외각 선 + 흐림
	public static Paint MenuString04 = new Paint();		//	3. 가운데 + 외각 선
	public static Paint MenuString05 = new Paint(); 	//	3-2. 가운데(크고) + 외각 선
	public static Paint MenuString06 = new Paint();		//	4. 가운데 + 외각 선 + 흐림
	public static Paint MenuString07 = new Paint();		//	4-2. 왼쪽 + 외각 선
	public static Paint MenuString08 = new Paint();		//	4-3. 왼쪽 + 외각 선
	public static Paint MenuString09 = new Paint();		//	4-2. 왼쪽 + 외각 선 + 흐림
	public static Paint MenuString10 = new Paint();		//	4-3. 왼쪽 + 외각 선
	public static Paint MenuString14 = new Paint();		//	4-4. 왼쪽 + 외각 선
	public static Paint MenuString11 = new Paint();		//	6. 가운데 정렬 + 외각 선
	public static Paint MenuString15 = new Paint();		//	6-2.
	public static Paint MenuString12 = new Paint();		//	7. 왼쪽 정렬
	public static Paint MenuString13 = new Paint();		//	8. 왼쪽 정렬 + 외곽선

	/**
	 * JoustString01 and 02 share size, colour and shadow and differ only in alignment (centre
	 * versus right). JoustString03 and 04 are larger, near-opaque white with a heavier shadow.
	 * JoustString04 uses typeface06.
	 */
	public static Paint JoustString01 = new Paint();	//	1. 가운데 + 외각 선 + 흐림
	public static Paint JoustString02 = new Paint(); 	//	2. 오른쪽 정렬
	public static Paint JoustString03 = new Paint(); 	//	3. 가운데 정렬 + 굵은 글씨 + 검은 그림자
	public static Paint JoustString04 = new Paint(); 	//	4. 가운데 정렬 + 굵은 글씨 + 검은 그림자

	/**
	 * MainString01 draws dark text over a white shadow, and the other four draw light text over a
	 * black shadow. MainString03 and MainString03_2 differ only in alignment (centre versus left).
	 */
	public static Paint MainString01 = new Paint();  // 1  //
	public static Paint MainString02 = new Paint();  // 2	//
	public static Paint MainString02_2 = new Paint();
	public static Paint MainString03 = new Paint();  // 3  //
	public static Paint MainString03_2 = new Paint();  // 3  //



	/**
	 * MainString04 and MainString06 share one tan colour. MainString04_T and 04_N use the lighter
	 * beige that many other Paints here also use. 04_N and 06 are right-aligned, so text drawn
	 * with them ends at the x passed to drawText.
	 */
	public static Paint MainString04 = new Paint();		// 4-1
	public static Paint MainString04_T = new Paint();	// 4-1-T
	public static Paint MainString04_N = new Paint();	// 4-1	//
	public static Paint MainString06 = new Paint();	// 4-2	//


	/**
	 * MainString05 (left) and MainString05_3 (centre) share the beige colour, MainString05_4 uses
	 * the tan colour, and MainDateString is dark and centred with no shadow.
	 */
	public static Paint MainString05 = new Paint();  // 5-1-1	//
	public static Paint MainString05_3 = new Paint(); // 5-1-2	//
	public static Paint MainString05_4 = new Paint(); // 5-2	//
	public static Paint MainDateString = new Paint();

	/**
	 * The three Paints share every setting except colour: light grey, yellow and magenta.
	 */
	public static Paint MainString07 = new Paint();
	public static Paint MainString08 = new Paint();
	public static Paint MainString09 = new Paint();
	/**
	 * Alliance styles pair a coloured text with a thin grey shadow. 01 is blue and left-aligned,
	 * 02 is dark and smaller, 03 is red and right-aligned, and 04 is white and centred with a
	 * black shadow.
	 */
	public static Paint AllianceString01 = new Paint();		//	1. 왼쪽 정렬 + 테두리선
	public static Paint AllianceString02 = new Paint(); 	//	1-2. 왼쪽 정렬 + 테두리선
	public static Paint AllianceString03 = new Paint(); 	//	2. 오른쪽 정렬 + 테두리선
	public static Paint AllianceString04 = new Paint();


	/**
	 * MessageString01 is light, centred text. The two tooltip Paints are small, black,
	 * left-aligned text.
	 */
	public static Paint MessageString01 = new Paint();
	public static Paint TooltipString01 = new Paint();
	public static Paint TooltipString02 = new Paint();


	/**
	 * ListColumn01 draws dark text over a white shadow and ListColumn02 draws light text over a
	 * black shadow. Both are centred and bold.
	 */
	public static Paint ListColumn01 = new Paint();
	public static Paint ListColumn02 = new Paint();


	/**
	 * Several list Paints are a dimmed copy of another with alpha 100 added. ListString02 dims
	 * ListString01, ListNumber02 dims ListNumber01, ListString04 dims ListString03 and
	 * ListNumber05 dims ListNumber04. Number Paints use a narrower 0.8 scale than the 0.85 string
	 * Paints.
	 */
	public static Paint ListString01 = new Paint();
	public static Paint ListNumber01 = new Paint();
	public static Paint ListString02 = new Paint();
	public static Paint ListNumber02 = new Paint();
	public static Paint ListString03 = new Paint();
	public static Paint ListNumber03 = new Paint();
	public static Paint ListString04 = new Paint();
	public static Paint ListNumber04 = new Paint();
	public static Paint ListNumber05 = new Paint();



	/**
	 * Number-input styles. The two number Paints are right-aligned so digits end at a fixed x. The
	 * text Paints are centred and bold, from 32 px up to 70 px for NumberInputText02.
	 */
	public static Paint NumberInputNumber01 = new Paint();
	public static Paint NumberInputNumber02 = new Paint();
	public static Paint NumberInputText01 = new Paint();
	public static Paint NumberInputText02 = new Paint();
	public static Paint NumberInputText03 = new Paint();
	public static Paint NumberInputText04 = new Paint();
	public static Paint NumberInputText05 = new Paint();
	public static Paint NumberInputText06 = new Paint();


	/**
	 * Dark button text over a white shadow. PopupButtonText01 and 03 receive identical settings
	 * but are separate objects, so changing one at runtime leaves the other as it is.
	 */
	public static Paint PopupButtonText01 = new Paint();
	public static Paint PopupButtonText02 = new Paint();
	public static Paint PopupButtonText03 = new Paint();


	/**
	 * Large, right-aligned white numbers at 65 px and 45 px, each with a zero-offset black shadow
	 * that acts as a glow around the digits.
	 */
	public static Paint CountNumber01 = new Paint();
	public static Paint HealthNumber01 = new Paint();

	/**
	 * Stand styles. The strings are left-aligned and the numbers right-aligned, all white.
	 * StandString03 keeps the default typeface because init() never sets one for it.
	 */
	public static Paint StandString01 = new Paint();
	public static Paint StandString02 = new Paint();
	public static Paint StandString03 = new Paint();

	public static Paint StandNumber01 = new Paint();
	public static Paint StandNumber02 = new Paint();

	/**
	 * Interface01 is a translucent red shape Paint. ScoreNumber01 is a 50 px right-aligned number.
	 * SightLine01 and the VulcanLine Paints are line Paints with stroke widths.
	 */
	public static Paint Interface01 = new Paint();
	public static Paint ScoreNumber01 = new Paint();
	public static Paint SightLine01 = new Paint();
	/**
	 * The five VulcanLine Paints share colour and the repeating 20 px dash / 40 px gap rhythm.
	 * They differ only in the length of the first dash (2, 6, 10, 14 and 18 px) and in stroke
	 * width, which alternates 6, 5, 6, 5, 6.
	 */
	public static Paint VulcanLine01 = new Paint();
	public static Paint VulcanLine02 = new Paint();
	public static Paint VulcanLine03 = new Paint();
	public static Paint VulcanLine04 = new Paint();
	public static Paint VulcanLine05 = new Paint();

	/**
	 * ScrollBar01 and 02 are translucent fills, 03 and 04 are fill-plus-stroke shapes, and 05 and
	 * 06 are identical 2 px grey outlines kept as separate objects.
	 */
	public static Paint ScrollBar01 = new Paint();
	public static Paint ScrollBar02 = new Paint();
	public static Paint ScrollBar03 = new Paint();
	public static Paint ScrollBar04 = new Paint();
	public static Paint ScrollBar05 = new Paint();
	public static Paint ScrollBar06 = new Paint();


	/**
	 * Map label and number styles. paint_region_img draws light text with a dark glow, and
	 * paint_region_img02 reverses that with dark text and a grey glow. paint_maker keeps the
	 * default typeface.
	 */
	public static Paint paint_region_img = new Paint();
	public static Paint paint_region_img02 = new Paint();
	public static Paint paint_number = new Paint();
	public static Paint paint_maker = new Paint();

	/**
	 * MiniMap and MapGuide receive only anti-aliasing and alpha, so when used for bitmaps they
	 * only fade the image. The deploy Paints are a translucent white, a black and a right-aligned
	 * number style.
	 */
	public static Paint MiniMap = new Paint();
	public static Paint MapGuide = new Paint();
	public static Paint paint_battle_deploy01 = new Paint();
	public static Paint paint_battle_deploy02 = new Paint();
	public static Paint paint_battle_deploy03 = new Paint();


	// Filters that replace a bitmap's colour with a flat tint (multiply 0, add colour)
	public static LightingColorFilter LightingColorFilter00 = new LightingColorFilter(0x000000, 0xf4f4f4);
	/**
	 * LightingColorFilter computes each colour channel as source times multiply plus add, clamped
	 * to 255, and leaves alpha unchanged. With multiply 0, every pixel takes the add colour but
	 * keeps its own alpha, so transparent parts of a bitmap stay transparent and only the visible
	 * shape is tinted. Filters 00 to 15 differ only in that add colour.
	 */
	public static LightingColorFilter LightingColorFilter01 = new LightingColorFilter(0x000000, 0xf1a450);
	public static LightingColorFilter LightingColorFilter02 = new LightingColorFilter(0x000000, 0x72f3a9);
	public static LightingColorFilter LightingColorFilter03 = new LightingColorFilter(0x000000, 0xfbfca6);
	public static LightingColorFilter LightingColorFilter04 = new LightingColorFilter(0x000000, 0x66ced1);
	public static LightingColorFilter LightingColorFilter05 = new LightingColorFilter(0x000000, 0xf3a59e);
	public static LightingColorFilter LightingColorFilter06 = new LightingColorFilter(0x000000, 0x9b51f5);
	public static LightingColorFilter LightingColorFilter07 = new LightingColorFilter(0x000000, 0xb2b2b2);
	public static LightingColorFilter LightingColorFilter08 = new LightingColorFilter(0x000000, 0xa8aafc);
	public static LightingColorFilter LightingColorFilter09 = new LightingColorFilter(0x000000, 0xebbb8b);
	public static LightingColorFilter LightingColorFilter10 = new LightingColorFilter(0x000000, 0xfba9fe);
	public static LightingColorFilter LightingColorFilter11 = new LightingColorFilter(0x000000, 0xa4fbf9);
	public static LightingColorFilter LightingColorFilter12 = new LightingColorFilter(0x000000, 0xfe54ae);
	public static LightingColorFilter LightingColorFilter13 = new LightingColorFilter(0x000000, 0x5aa8f3);
	public static LightingColorFilter LightingColorFilter14 = new LightingColorFilter(0x000000, 0xc8c266);
	public static LightingColorFilter LightingColorFilter15 = new LightingColorFilter(0x000000, 0xd071d4);

	/**
	 * Multiply 0 and add 0 turn every channel to 0 while alpha is kept, so a bitmap drawn through
	 * this filter becomes a black silhouette of its own shape.
	 */
	public static LightingColorFilter LightingColorFilter98 = new LightingColorFilter(0x000000, 0x000000);
	/**
	 * Same flat-tint form as the numbered set above, with its own add colour.
	 */
	public static LightingColorFilter LightingColorFilter99 = new LightingColorFilter(0x000000, 0xd1092a);

	/**
	 * Blurs the alpha mask of whatever a Paint draws by a 10 px radius. NORMAL spreads the blur
	 * both inside and outside the shape's edge. init() does not attach it to any Paint.
	 */
	public static BlurMaskFilter blur = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);


	/**
	 * Near-black at alpha 85, about 33% opacity. Over a white pixel it gives about 255 × 170/255 +
	 * 5 × 85/255 ≈ 172 per channel, a mid grey.
	 */
	public static Paint paint_messagebox_disable = new Paint();

	/**
	 * Mario styles. MarioString01 is left-aligned at alpha 200. The four number Paints are right-,
	 * centre-, left- and centre-aligned respectively, mostly at 40 px with alpha 240;
	 * MarioNumber02 is bold at 43 px with alpha 250.
	 */
	public static Paint MarioString01 = new Paint();
	public static Paint MarioNumber01 = new Paint();
	public static Paint MarioNumber02 = new Paint();
	public static Paint MarioNumber03 = new Paint();
	public static Paint MarioNumber04 = new Paint();


	/**
	 * ConfigString01 is green text in typeface06. The Battle string and number Paints mostly come
	 * in pairs that share a colour, with the string centred and the number right-aligned so digits
	 * line up at one x.
	 */
	public static Paint ConfigString01 = new Paint();
	public static Paint BattleString01 = new Paint();
	public static Paint BattleNumber01 = new Paint();
	public static Paint BattleString02 = new Paint();
	public static Paint BattleNumber02 = new Paint();
	public static Paint BattleString03 = new Paint();
	public static Paint BattleNumber03 = new Paint();
	public static Paint BattleString04 = new Paint();
	public static Paint BattleNumber04 = new Paint();

	/**
	 * BattleString05 to 11 cover very small labels (12 and 11 px for 10 and 11) up to a 43 px
	 * heading (05). 04, 06 and 08 draw black text over a white shadow.
	 */
	public static Paint BattleString09 = new Paint();
	public static Paint BattleString05 = new Paint();
	public static Paint BattleString06 = new Paint();
	public static Paint BattleString07 = new Paint();
	public static Paint BattleString08 = new Paint();
	public static Paint BattleString10 = new Paint();
	public static Paint BattleString11 = new Paint();
	
	

	/**
	 * Loads the typefaces first, because each setTypeface call copies the current value of
	 * typeface05 or typeface06; if the loading came later the Paints would keep null and draw in
	 * the default font. Every call reapplies the same values. A second call therefore restores
	 * Paints that callers changed at runtime, but only for properties that init() sets on that
	 * Paint.
	 */
	public static void init()
	{
		// Needs AppManager.getInstance() to already return an object with resources. If the font
		// asset cannot be loaded, createFromAsset throws, init() stops here, and none of the
		// Paints below get configured.
		typeface05 = Typeface.createFromAsset(
				AppManager.getInstance().getResources().getAssets(), "N_Font/CMJL.ttf");		//	폰트 E
		// Loaded second, so a failure here leaves typeface05 set but every Paint still at its
		// defaults.
		typeface06 = Typeface.createFromAsset(
				AppManager.getInstance().getResources().getAssets(), "N_Font/ModernDOS4379x14.ttf");		//	폰트 E


		//BoundBox01
		BoundBox01.setAntiAlias(true);
		// With FILL style the stroke width has no effect on rectangles or circles. It only matters
		// for lines or points drawn with this Paint, or if a caller switches the style to a
		// stroked one.
		BoundBox01.setStrokeWidth(3);
		BoundBox01.setStyle(Paint.Style.FILL);
		BoundBox01.setColor(Color.rgb(255, 255, 255));
		// setAlpha has to follow setColor. Color.rgb returns a fully opaque colour, and setColor
		// replaces the whole colour including alpha, so an earlier setAlpha would be lost. Alpha
		// 100 is about 39% opacity.
		BoundBox01.setAlpha(100);


		//ScrollBar01
		ScrollBar01.setAntiAlias(true);
		ScrollBar01.setStrokeWidth(3);
		ScrollBar01.setStyle(Paint.Style.FILL);
		ScrollBar01.setColor(Color.rgb(201, 187, 170));
		// Alpha 220 is about 86% opacity, so the scroll bar fill lets a little of the background
		// through.
		ScrollBar01.setAlpha(220);

		//ScrollBar02
		ScrollBar02.setAntiAlias(true);
		ScrollBar02.setStrokeWidth(3);
		ScrollBar02.setStyle(Paint.Style.FILL);
		ScrollBar02.setColor(Color.rgb(255, 128, 128));
		ScrollBar02.setAlpha(220);

		//ScrollBar03
		ScrollBar03.setAntiAlias(true);
		ScrollBar03.setStrokeWidth(2);
		// FILL_AND_STROKE fills the shape and also strokes its edge with half the width on each
		// side. A 10 × 100 rectangle therefore covers about 12 × 102 px.
		ScrollBar03.setStyle(Paint.Style.FILL_AND_STROKE);
		ScrollBar03.setColor(Color.rgb(225, 225, 225));

		//ScrollBar05
		ScrollBar05.setAntiAlias(true);
		ScrollBar05.setStrokeWidth(2);
		// STROKE draws only the outline, centred on the shape's edge, 1 px inside and 1 px outside
		// for width 2, so this outline can sit around the ScrollBar03 fill.
		ScrollBar05.setStyle(Paint.Style.STROKE);
		ScrollBar05.setColor(Color.rgb(92, 98, 102));

		//ScrollBar04
		ScrollBar04.setAntiAlias(true);
		ScrollBar04.setStrokeWidth(2);
		ScrollBar04.setStyle(Paint.Style.FILL_AND_STROKE);
		ScrollBar04.setColor(Color.rgb(255, 255, 255));

		//ScrollBar06
		ScrollBar06.setAntiAlias(true);
		ScrollBar06.setStrokeWidth(2);
		ScrollBar06.setStyle(Paint.Style.STROKE);
		// Same settings as ScrollBar05 but a separate object, so each can be changed on its own.
		ScrollBar06.setColor(Color.rgb(92, 98, 102));


		//BoundBox02
		BoundBox02.setAntiAlias(true);
		BoundBox02.setStrokeWidth(3);
		BoundBox02.setStyle(Paint.Style.STROKE);
		BoundBox02.setColor(Color.rgb(255, 0, 0));
		// Alpha 200 (about 78%) on a 3 px red outline. With STROKE style, the inside of the
		// rectangle stays untouched.
		BoundBox02.setAlpha(200);

		//BoundBox06
		BoundBox06.setAntiAlias(true);
		BoundBox06.setStrokeWidth(3);
		BoundBox06.setStyle(Paint.Style.FILL);
		BoundBox06.setColor(Color.rgb(126, 126, 126));
		BoundBox06.setAlpha(100);

		//BoundBox07
		BoundBox07.setAntiAlias(true);
		BoundBox07.setStrokeWidth(3);
		BoundBox07.setStyle(Paint.Style.STROKE);
		BoundBox07.setColor(Color.rgb(0, 0, 255));
		BoundBox07.setAlpha(200);


		//BoundBox03
		BoundBox03.setAntiAlias(true);
		// No stroke width is set here because a plain FILL on rectangles does not use it.
		BoundBox03.setStyle(Paint.Style.FILL);
		BoundBox03.setColor(Color.rgb(3, 2, 0));
		BoundBox03.setAlpha(200);

		//BoundBox04
		BoundBox04.setAntiAlias(true);
		BoundBox04.setStyle(Paint.Style.FILL);
		BoundBox04.setColor(Color.rgb(92, 171, 116));
		BoundBox04.setAlpha(200);

		//BoundBox05
		BoundBox05.setAntiAlias(true);
		BoundBox05.setStrokeWidth(2);
		BoundBox05.setStyle(Paint.Style.STROKE);
		BoundBox05.setColor(Color.rgb(33, 49, 13));
		// Alpha 250 is nearly opaque. Only 5/255 of the background shows through the dark green 2
		// px outline.
		BoundBox05.setAlpha(250);

		//GaugeBox01
		GaugeBox01.setAntiAlias(true);
		GaugeBox01.setStrokeWidth(2);
		GaugeBox01.setStyle(Paint.Style.FILL);
		GaugeBox01.setColor(Color.rgb(36, 54, 66));


		//GaugeBox03
		GaugeBox03.setStrokeWidth(1);
		GaugeBox03.setStyle(Paint.Style.FILL);
		GaugeBox03.setColor(Color.rgb(0, 142, 254));
		GaugeBox03.setAlpha(250);

		//GaugeBox04
		GaugeBox04.setStrokeWidth(1);
		GaugeBox04.setStyle(Paint.Style.FILL);
		GaugeBox04.setColor(Color.rgb(243, 43, 18));
		GaugeBox04.setAlpha(250);

		//GaugeBox05
		GaugeBox05.setStrokeWidth(1);
		GaugeBox05.setStyle(Paint.Style.FILL);
		GaugeBox05.setColor(Color.rgb(7, 187, 37));
		// Alpha 230 makes the green fill slightly more see-through than the blue and red ones at
		// 250.
		GaugeBox05.setAlpha(230);



		//GaugeNumber01
		GaugeNumber01.setTypeface(typeface05);
		GaugeNumber01.setAntiAlias(true);
		GaugeNumber01.setFakeBoldText(true);
		// CENTER makes the x passed to drawText the horizontal middle of the string, so a number
		// stays centred on the gauge whatever its digit count.
		GaugeNumber01.setTextAlign(Paint.Align.CENTER);
		GaugeNumber01.setTextSize(25);
		// Scale 0.8 squeezes glyph widths to 80%, so a string that measures 100 px at scale 1
		// measures about 80 px here, while its height stays at 25 px.
		GaugeNumber01.setTextScaleX(0.8f);
		GaugeNumber01.setColor(Color.rgb(244, 244, 244));
		// Clearing the colour filter means a second init() also removes any LightingColorFilter a
		// caller may have put on this Paint, so the text colour draws exactly as set.
		GaugeNumber01.setColorFilter(null);
		// Shadow with blur radius 2, shifted 2 px right and 2 px down, in black. It is the only
		// edge effect on this text.
		GaugeNumber01.setShadowLayer(2,2,2,Color.BLACK);

		//GaugeNumber02
		GaugeNumber02.setTypeface(typeface05);
		GaugeNumber02.setAntiAlias(true);
		GaugeNumber02.setFakeBoldText(true);
		GaugeNumber02.setTextAlign(Paint.Align.CENTER);
		GaugeNumber02.setTextSize(35);
		GaugeNumber02.setTextScaleX(0.8f);
		GaugeNumber02.setColor(Color.rgb(255, 255, 255));
		GaugeNumber02.setColorFilter(null);
		GaugeNumber02.setShadowLayer(3,3,3,Color.BLACK);

		//GaugeNumber03
		GaugeNumber03.setTypeface(typeface05);
		GaugeNumber03.setAntiAlias(true);
		GaugeNumber03.setFakeBoldText(true);
		GaugeNumber03.setTextAlign(Paint.Align.CENTER);
		GaugeNumber03.setTextSize(25);
		GaugeNumber03.setTextScaleX(0.8f);
		GaugeNumber03.setColor(Color.rgb(244, 244, 244));
		// Same as GaugeNumber01 except for this alpha of 220 (about 86%), set after setColor so it
		// is not overwritten.
		GaugeNumber03.setAlpha(220);
		GaugeNumber03.setColorFilter(null);
		GaugeNumber03.setShadowLayer(2,2,2,Color.BLACK);

		//GaugeText01
		GaugeText01.setTypeface(typeface05);
		GaugeText01.setAntiAlias(true);
		GaugeText01.setFakeBoldText(true);
		// RIGHT makes the x passed to drawText the end of the string, so labels drawn with it
		// finish at one x.
		GaugeText01.setTextAlign(Paint.Align.RIGHT);
		GaugeText01.setTextSize(25);
		GaugeText01.setTextScaleX(0.8f);
		GaugeText01.setColor(Color.rgb(244, 244, 244));
		GaugeText01.setColorFilter(null);
		GaugeText01.setShadowLayer(2,2,2,Color.BLACK);

		//GaugeText02
		GaugeText02.setTypeface(typeface05);
		GaugeText02.setAntiAlias(true);
		GaugeText02.setFakeBoldText(true);
		GaugeText02.setTextAlign(Paint.Align.RIGHT);
		GaugeText02.setTextSize(35);
		GaugeText02.setTextScaleX(0.8f);
		GaugeText02.setColor(Color.rgb(255, 255, 255));
		GaugeText02.setColorFilter(null);
		GaugeText02.setShadowLayer(3,3,3,Color.BLACK);

		//GaugeText03
		GaugeText03.setTypeface(typeface05);
		GaugeText03.setAntiAlias(true);
		GaugeText03.setFakeBoldText(true);
		GaugeText03.setTextAlign(Paint.Align.LEFT);
		GaugeText03.setTextSize(25);
		GaugeText03.setTextScaleX(0.8f);
		GaugeText03.setColor(Color.rgb(244, 244, 244));
		GaugeText03.setColorFilter(null);
		GaugeText03.setShadowLayer(2,2,2,Color.BLACK);

		//GaugeText04
		GaugeText04.setTypeface(typeface05);
		GaugeText04.setAntiAlias(true);
		GaugeText04.setFakeBoldText(true);
		GaugeText04.setTextAlign(Paint.Align.LEFT);
		GaugeText04.setTextSize(35);
		GaugeText04.setTextScaleX(0.8f);
		GaugeText04.setColor(Color.rgb(255, 255, 255));
		GaugeText04.setColorFilter(null);
		GaugeText04.setShadowLayer(3,3,3,Color.BLACK);

		GaugeBox02.setAntiAlias(true);
		// A 17 px stroke is centred on the shape's edge, 8.5 px each side. Outlining a 100 px wide
		// rectangle therefore paints a band about 117 px wide overall.
		GaugeBox02.setStrokeWidth(17);
		GaugeBox02.setStyle(Paint.Style.STROKE);
		GaugeBox02.setColor(Color.rgb(66, 163, 213));
		GaugeBox02.setAlpha(250);


		//ReturnMessageStr
		ReturnMessageStr.setTypeface(typeface05);
		ReturnMessageStr.setAntiAlias(true);
		// Not bold and has no shadow, unlike most text styles here, since it draws dark text (30
		// per channel).
		ReturnMessageStr.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr.setTextSize(28);
		ReturnMessageStr.setTextScaleX(0.87f);
		ReturnMessageStr.setColor(Color.rgb(30,30, 30));

		//ReturnMessageStr2
		ReturnMessageStr2.setTypeface(typeface05);
		ReturnMessageStr2.setAntiAlias(true);
		ReturnMessageStr2.setFakeBoldText(true);
		ReturnMessageStr2.setTextAlign(Paint.Align.CENTER);
		ReturnMessageStr2.setTextSize(26);
		ReturnMessageStr2.setTextScaleX(0.85f);
		// A light beige, bold and centred. The same colour value is used by many MainString and
		// Joust Paints.
		ReturnMessageStr2.setColor(Color.rgb(230,214, 198));
		ReturnMessageStr2.setColorFilter(null);
		
		//ReturnMessageStr5
		ReturnMessageStr5.setTypeface(typeface05);
		ReturnMessageStr5.setAntiAlias(true);
		ReturnMessageStr5.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr5.setTextSize(26);
		ReturnMessageStr5.setTextScaleX(0.87f);
		ReturnMessageStr5.setColor(Color.rgb(5,5, 5));
		// Alpha 250 after the near-black colour keeps the text almost opaque.
		ReturnMessageStr5.setAlpha(250);

		//ReturnMessageStr3
		ReturnMessageStr3.setTypeface(typeface05);
		ReturnMessageStr3.setAntiAlias(true);
		ReturnMessageStr3.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr3.setTextSize(26);
		ReturnMessageStr3.setTextScaleX(0.87f);
		ReturnMessageStr3.setColor(Color.rgb(247,253,253));
		ReturnMessageStr3.setAlpha(250);
		// Radius-1, 1 px offset black shadow gives the light text a thin dark edge.
		ReturnMessageStr3.setShadowLayer(1, 1, 1, Color.BLACK);

		//ReturnMessageStr4
		ReturnMessageStr4.setTypeface(typeface05);
		ReturnMessageStr4.setAntiAlias(true);
		ReturnMessageStr4.setFakeBoldText(true);
		ReturnMessageStr4.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr4.setTextSize(27);
		ReturnMessageStr4.setTextScaleX(0.87f);
		ReturnMessageStr4.setColor(Color.rgb(242,242, 168));
		ReturnMessageStr4.setAlpha(250);
		ReturnMessageStr4.setColorFilter(null);
		ReturnMessageStr4.setShadowLayer(1, 1, 1, Color.BLACK);

		//ReturnMessageStr11
		ReturnMessageStr11.setTypeface(typeface05);
		ReturnMessageStr11.setAntiAlias(true);
		ReturnMessageStr11.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr11.setTextSize(25);
		ReturnMessageStr11.setTextScaleX(0.87f);
		ReturnMessageStr11.setColor(Color.rgb(30,30, 30));
		ReturnMessageStr11.setAlpha(250);

		//ReturnMessageStr12
		ReturnMessageStr12.setTypeface(typeface05);
		ReturnMessageStr12.setAntiAlias(true);
		ReturnMessageStr12.setFakeBoldText(true);
		ReturnMessageStr12.setTextAlign(Paint.Align.LEFT);
		ReturnMessageStr12.setTextSize(28);
		ReturnMessageStr12.setTextScaleX(0.87f);
		ReturnMessageStr12.setColor(Color.rgb(255,255, 255));
		ReturnMessageStr12.setColorFilter(null);
		// A wider blur radius (6) with a 3 px offset gives a softer, larger shadow than most
		// styles here.
		ReturnMessageStr12.setShadowLayer(6, 3, 3, Color.BLACK);

		//ReturnMessageStr13
		ReturnMessageStr13.setTypeface(typeface05);
		ReturnMessageStr13.setAntiAlias(true);
		ReturnMessageStr13.setFakeBoldText(true);
		ReturnMessageStr13.setTextAlign(Paint.Align.RIGHT);
		ReturnMessageStr13.setTextSize(28);
		ReturnMessageStr13.setTextScaleX(0.87f);
		ReturnMessageStr13.setColor(Color.rgb(255,255, 255));
		ReturnMessageStr13.setColorFilter(null);
		// Identical to ReturnMessageStr12 except for RIGHT alignment.
		ReturnMessageStr13.setShadowLayer(6, 3, 3, Color.BLACK);

		//TabText01
		TabText01.setTypeface(typeface05);
		TabText01.setAntiAlias(true);
		TabText01.setFakeBoldText(true);
		TabText01.setTextAlign(Paint.Align.CENTER);
		TabText01.setTextSize(30);
		TabText01.setTextScaleX(0.9f);
		TabText01.setColor(Color.rgb(254, 254, 254));
		TabText01.setColorFilter(null);
		// Shadow in a near-black grey (10 per channel) rather than Color.BLACK, with radius and
		// offset 1.
		TabText01.setShadowLayer(1,1,1,Color.rgb(10,10,10));

		//TabText02
		TabText02.setTypeface(typeface05);
		TabText02.setAntiAlias(true);
		TabText02.setFakeBoldText(true);
		TabText02.setTextAlign(Paint.Align.CENTER);
		TabText02.setTextSize(27);
		TabText02.setTextScaleX(0.9f);
		TabText02.setColor(Color.rgb(244, 244, 244));
		TabText02.setColorFilter(null);
		// Alpha 170 (about 67%) makes this a fainter version of the tab text. It comes after
		// setColor, so it is kept.
		TabText02.setAlpha(170);
		TabText02.setShadowLayer(1,1,1,Color.rgb(20,20,20));

		//TabText03
		TabText03.setTypeface(typeface05);
		TabText03.setAntiAlias(true);
		TabText03.setFakeBoldText(true);
		TabText03.setTextAlign(Paint.Align.CENTER);
		TabText03.setTextSize(22);
		TabText03.setTextScaleX(0.8f);
		TabText03.setColor(Color.rgb(255, 255, 255));
		TabText03.setColorFilter(null);
		TabText03.setShadowLayer(2,2,2,Color.BLACK);

		//TabText04
		TabText04.setTypeface(typeface05);
		TabText04.setAntiAlias(true);
		TabText04.setFakeBoldText(true);
		TabText04.setTextAlign(Paint.Align.CENTER);
		TabText04.setTextSize(18);
		TabText04.setTextScaleX(0.9f);
		TabText04.setColor(Color.rgb(255, 255, 255));
		TabText04.setColorFilter(null);
		TabText04.setShadowLayer(1,1,1,Color.BLACK);

		//TabText05
		TabText05.setTypeface(typeface05);
		TabText05.setAntiAlias(true);
		TabText05.setFakeBoldText(true);
		TabText05.setTextAlign(Paint.Align.CENTER);
		TabText05.setTextSize(15);
		TabText05.setTextScaleX(0.9f);
		TabText05.setColor(Color.rgb(250, 250, 250));
		TabText05.setColorFilter(null);
		// No shadow is set, so this small 15 px text at alpha 200 (about 78%) draws without any
		// dark edge.
		TabText05.setAlpha(200);

		//MenuString01
		MenuString01.setTypeface(typeface05);
		MenuString01.setAntiAlias(true);
		MenuString01.setFakeBoldText(true);
		MenuString01.setTextAlign(Paint.Align.CENTER);
		MenuString01.setTextSize(35);
		MenuString01.setTextScaleX(0.9f);
		// Centre alignment and a 2 px black shadow. The larger MenuString02 uses 45 px and a 3 px
		// shadow.
		MenuString01.setColor(Color.rgb(244, 244, 244));
		MenuString01.setColorFilter(null);
		MenuString01.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString02
		MenuString02.setTypeface(typeface05);
		MenuString02.setAntiAlias(true);
		MenuString02.setFakeBoldText(true);
		MenuString02.setTextAlign(Paint.Align.CENTER);
		MenuString02.setTextSize(45);
		MenuString02.setTextScaleX(0.9f);
		MenuString02.setColor(Color.rgb(255, 255, 255));
		MenuString02.setColorFilter(null);
		MenuString02.setShadowLayer(3,3,3,Color.BLACK);

		//MenuString22
		MenuString22.setTypeface(typeface05);
		MenuString22.setAntiAlias(true);
		MenuString22.setFakeBoldText(true);
		MenuString22.setTextAlign(Paint.Align.CENTER);
		MenuString22.setTextSize(50);
		MenuString22.setTextScaleX(0.9f);
		MenuString22.setColor(Color.rgb(255, 255, 255));
		// Alpha 130 (about 51%) makes this 50 px text half transparent, and the radius-10, 10 px
		// offset shadow drops well below and to the right of it.
		MenuString22.setAlpha(130);
		MenuString22.setColorFilter(null);
		MenuString22.setShadowLayer(10,10,10,Color.BLACK);

		//MenuString03
		MenuString03.setTypeface(typeface05);
		MenuString03.setAntiAlias(true);
		MenuString03.setFakeBoldText(true);
		MenuString03.setTextAlign(Paint.Align.CENTER);
		MenuString03.setTextSize(35);
		MenuString03.setTextScaleX(0.9f);
		// Matches MenuString01 except for the colour of 200 per channel instead of 244, so it
		// reads dimmer.
		MenuString03.setColor(Color.rgb(200, 200, 200));
		MenuString03.setColorFilter(null);
		MenuString03.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString04
		MenuString04.setTypeface(typeface05);
		MenuString04.setAntiAlias(true);
		MenuString04.setFakeBoldText(true);
		MenuString04.setTextAlign(Paint.Align.CENTER);
		MenuString04.setTextSize(33);
		MenuString04.setTextScaleX(0.9f);
		MenuString04.setColor(Color.rgb(244, 244, 244));
		MenuString04.setColorFilter(null);
		MenuString04.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString05
		MenuString05.setTypeface(typeface05);
		MenuString05.setAntiAlias(true);
		MenuString05.setFakeBoldText(true);
		MenuString05.setTextAlign(Paint.Align.CENTER);
		MenuString05.setTextSize(45);
		MenuString05.setTextScaleX(0.9f);
		MenuString05.setColor(Color.rgb(255, 255, 255));
		MenuString05.setColorFilter(null);
		MenuString05.setShadowLayer(3,3,3,Color.BLACK);

		//MenuString06
		MenuString06.setTypeface(typeface05);
		MenuString06.setAntiAlias(true);
		MenuString06.setFakeBoldText(true);
		MenuString06.setTextAlign(Paint.Align.CENTER);
		MenuString06.setTextSize(33);
		MenuString06.setTextScaleX(0.9f);
		// Differs from MenuString04 only by colour (190 instead of 244 per channel).
		MenuString06.setColor(Color.rgb(190, 190, 190));
		MenuString06.setColorFilter(null);
		MenuString06.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString07
		MenuString07.setTypeface(typeface05);
		MenuString07.setAntiAlias(true);
		MenuString07.setFakeBoldText(true);
		// From here to MenuString10 the style is left-aligned, so text starts at the x passed to
		// drawText.
		MenuString07.setTextAlign(Paint.Align.LEFT);
		MenuString07.setTextSize(33);
		MenuString07.setTextScaleX(0.9f);
		MenuString07.setColor(Color.rgb(244, 244, 244));
		MenuString07.setColorFilter(null);
		MenuString07.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString08
		MenuString08.setTypeface(typeface05);
		MenuString08.setAntiAlias(true);
		MenuString08.setFakeBoldText(true);
		MenuString08.setTextAlign(Paint.Align.LEFT);
		MenuString08.setTextSize(45);
		MenuString08.setTextScaleX(0.9f);
		MenuString08.setColor(Color.rgb(255, 255, 255));
		MenuString08.setColorFilter(null);
		MenuString08.setShadowLayer(3,3,3,Color.BLACK);

		//MenuString14
		MenuString14.setTypeface(typeface05);
		MenuString14.setAntiAlias(true);
		MenuString14.setFakeBoldText(true);
		MenuString14.setTextAlign(Paint.Align.LEFT);
		MenuString14.setTextSize(33);
		MenuString14.setTextScaleX(0.9f);
		MenuString14.setColor(Color.rgb(255, 255, 255));
		MenuString14.setColorFilter(null);
		MenuString14.setShadowLayer(2,2,2,Color.BLACK);
		
		//MenuString09
		MenuString09.setTypeface(typeface05);
		MenuString09.setAntiAlias(true);
		MenuString09.setFakeBoldText(true);
		MenuString09.setTextAlign(Paint.Align.LEFT);
		MenuString09.setTextSize(33);
		MenuString09.setTextScaleX(0.9f);
		// Differs from MenuString07 only by colour (200 instead of 244 per channel).
		MenuString09.setColor(Color.rgb(200, 200, 200));
		MenuString09.setColorFilter(null);
		MenuString09.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString10
		MenuString10.setTypeface(typeface05);
		MenuString10.setAntiAlias(true);
		MenuString10.setFakeBoldText(true);
		MenuString10.setTextAlign(Paint.Align.LEFT);
		MenuString10.setTextSize(45);
		MenuString10.setTextScaleX(0.9f);
		MenuString10.setColor(Color.rgb(255, 255, 255));
		MenuString10.setColorFilter(null);
		MenuString10.setShadowLayer(3,3,3,Color.BLACK);

		//MenuString11
		MenuString11.setTypeface(typeface05);
		MenuString11.setAntiAlias(true);
		// Not bold, with alpha 220 applied after the colour below.
		MenuString11.setTextAlign(Paint.Align.CENTER);
		MenuString11.setTextSize(33);
		MenuString11.setTextScaleX(0.9f);
		MenuString11.setColor(Color.rgb(255, 255, 255));
		MenuString11.setAlpha(220);
		MenuString11.setColorFilter(null);
		MenuString11.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString15
		MenuString15.setTypeface(typeface05);
		MenuString15.setAntiAlias(true);
		MenuString15.setTextAlign(Paint.Align.LEFT);
		MenuString15.setTextSize(33);
		MenuString15.setTextScaleX(0.9f);
		MenuString15.setColor(Color.rgb(255, 255, 255));
		// Same as MenuString11 but left-aligned and slightly more opaque (230).
		MenuString15.setAlpha(230);
		MenuString15.setColorFilter(null);
		MenuString15.setShadowLayer(2,2,2,Color.BLACK);

		//MenuString12
		MenuString12.setTypeface(typeface05);
		MenuString12.setAntiAlias(true);
		MenuString12.setTextAlign(Paint.Align.LEFT);
		MenuString12.setTextSize(28);
		MenuString12.setTextScaleX(0.9f);
		// Dark grey (37 per channel) at alpha 220, with no shadow and no colour filter call.
		MenuString12.setColor(Color.rgb(37, 37, 37));
		MenuString12.setAlpha(220);

		//MenuString13
		MenuString13.setTypeface(typeface05);
		MenuString13.setAntiAlias(true);
		MenuString13.setFakeBoldText(true);
		MenuString13.setTextAlign(Paint.Align.LEFT);
		MenuString13.setTextSize(45);
		MenuString13.setTextScaleX(0.9f);
		MenuString13.setColor(Color.rgb(255, 255, 255));
		MenuString13.setColorFilter(null);
		MenuString13.setShadowLayer(3,3,3,Color.BLACK);

		//MainString01
		MainString01.setTypeface(typeface05);
		MainString01.setAntiAlias(true);
		MainString01.setFakeBoldText(true);
		MainString01.setTextAlign(Paint.Align.LEFT);
		MainString01.setTextSize(32);
		MainString01.setTextScaleX(0.9f);
		MainString01.setColor(Color.rgb(30, 30, 30));
		MainString01.setColorFilter(null);
		// Dark text over a white shadow, the reverse of most styles here, which suits a light
		// background.
		MainString01.setShadowLayer(2,2,2,Color.WHITE);

		//MainString02
		MainString02.setTypeface(typeface05);
		MainString02.setAntiAlias(true);
		MainString02.setFakeBoldText(true);
		MainString02.setTextAlign(Paint.Align.LEFT);
		MainString02.setTextSize(30);
		MainString02.setTextScaleX(0.9f);
		MainString02.setColor(Color.rgb(230, 230, 230));
		MainString02.setColorFilter(null);
		MainString02.setShadowLayer(2,2,2,Color.BLACK);

		//MainString02_2
		MainString02_2.setTypeface(typeface05);
		MainString02_2.setAntiAlias(true);
    	// A thinner (not bold), smaller (26 px, scale 0.85) form of MainString02 in the same
    	// colour and shadow.
    	MainString02_2.setTextAlign(Paint.Align.LEFT);
    	MainString02_2.setTextSize(26);
    	MainString02_2.setTextScaleX(0.85f);
		MainString02_2.setColor(Color.rgb(230, 230, 230));
		MainString02_2.setColorFilter(null);
		MainString02_2.setShadowLayer(2,2,2,Color.BLACK);

		//MainString07
		MainString07.setTypeface(typeface05);
		MainString07.setAntiAlias(true);
		MainString07.setFakeBoldText(true);
		MainString07.setTextAlign(Paint.Align.LEFT);
		MainString07.setTextSize(30);
		MainString07.setTextScaleX(0.9f);
		MainString07.setColor(Color.rgb(220, 220, 220));
		MainString07.setColorFilter(null);
		MainString07.setShadowLayer(3,3,3,Color.BLACK);

		//MainString08
		MainString08.setTypeface(typeface05);
		MainString08.setAntiAlias(true);
		MainString08.setFakeBoldText(true);
		MainString08.setTextAlign(Paint.Align.LEFT);
		MainString08.setTextSize(30);
		MainString08.setTextScaleX(0.9f);
		// Same settings as MainString07 except colour: a yellow here and a magenta in
		// MainString09.
		MainString08.setColor(Color.rgb(235, 235, 65));
		MainString08.setColorFilter(null);
		MainString08.setShadowLayer(3,3,3,Color.BLACK);

		//MainString09
		MainString09.setTypeface(typeface05);
		MainString09.setAntiAlias(true);
		MainString09.setFakeBoldText(true);
		MainString09.setTextAlign(Paint.Align.LEFT);
		MainString09.setTextSize(30);
		MainString09.setTextScaleX(0.9f);
		MainString09.setColor(Color.rgb(235, 65, 235));
		MainString09.setColorFilter(null);
		MainString09.setShadowLayer(3,3,3,Color.BLACK);

		//MainString03
		MainString03.setTypeface(typeface05);
		MainString03.setAntiAlias(true);
		MainString03.setFakeBoldText(true);
		// MainString03 and MainString03_2 are identical apart from this alignment.
		MainString03.setTextAlign(Paint.Align.CENTER);
		MainString03.setTextSize(28);
		MainString03.setTextScaleX(0.9f);
		MainString03.setColor(Color.rgb(230, 230, 230));
		MainString03.setColorFilter(null);
		MainString03.setShadowLayer(1,1,1,Color.BLACK);
		
		//MainString03_2
		MainString03_2.setTypeface(typeface05);
		MainString03_2.setAntiAlias(true);
		MainString03_2.setFakeBoldText(true);
		MainString03_2.setTextAlign(Paint.Align.LEFT);
		MainString03_2.setTextSize(28);
		MainString03_2.setTextScaleX(0.9f);
		MainString03_2.setColor(Color.rgb(230, 230, 230));
		MainString03_2.setColorFilter(null);
		MainString03_2.setShadowLayer(1,1,1,Color.BLACK);

		//MainString04 : 4-1, 4-1-T
		MainString04.setTypeface(typeface05);
		MainString04.setAntiAlias(true);
		MainString04.setFakeBoldText(true);
		MainString04.setTextAlign(Paint.Align.LEFT);
		MainString04.setTextSize(29);
		MainString04.setTextScaleX(0.9f);
		// This tan colour is shared by MainString04_2, MainString05_4 and MainString06.
		MainString04.setColor(Color.rgb(218, 190, 128));
		MainString04.setColorFilter(null);
		MainString04.setShadowLayer(2,2,2,Color.BLACK);

		//	MainString04_T : 4-1-T
		MainString04_T.setTypeface(typeface05);
		MainString04_T.setAntiAlias(true);
		MainString04_T.setFakeBoldText(true);
		MainString04_T.setTextAlign(Paint.Align.LEFT);
		MainString04_T.setTextSize(29);
		MainString04_T.setTextScaleX(0.9f);
		MainString04_T.setColor(Color.rgb(230, 214, 198));
		MainString04_T.setColorFilter(null);
		MainString04_T.setShadowLayer(2,2,2,Color.BLACK);

		//	MainString04_N : 4-1
		MainString04_N.setTypeface(typeface05);
		MainString04_N.setAntiAlias(true);
		MainString04_N.setFakeBoldText(true);
		// Right-aligned with a narrower 0.8 scale, so figures drawn with it end at a fixed x.
		MainString04_N.setTextAlign(Paint.Align.RIGHT);
		MainString04_N.setTextSize(29);
		MainString04_N.setTextScaleX(0.8f);
		MainString04_N.setColor(Color.rgb(230, 214, 198));
		MainString04_N.setColorFilter(null);
		MainString04_N.setShadowLayer(2,2,2,Color.BLACK);

		//MainString04_2
		MainString04_2.setTypeface(typeface05);
		MainString04_2.setAntiAlias(true);
		MainString04_2.setFakeBoldText(true);
		MainString04_2.setTextAlign(Paint.Align.LEFT);
		MainString04_2.setTextSize(26);
		MainString04_2.setTextScaleX(0.85f);
		MainString04_2.setColor(Color.rgb(218, 190, 128));
		MainString04_2.setColorFilter(null);
		MainString04_2.setShadowLayer(2,2,2,Color.BLACK);

		//MainString05_2
		MainString05_2.setTypeface(typeface05);
		MainString05_2.setAntiAlias(true);
		MainString05_2.setFakeBoldText(true);
		MainString05_2.setTextAlign(Paint.Align.LEFT);
		MainString05_2.setTextSize(26);
		MainString05_2.setTextScaleX(0.85f);
		MainString05_2.setColor(Color.rgb(230, 214, 198));
		MainString05_2.setColorFilter(null);
		MainString05_2.setShadowLayer(2,2,2,Color.BLACK);

		//MainString05_2_2
		MainString05_2_2.setTypeface(typeface05);
		MainString05_2_2.setAntiAlias(true);
		MainString05_2_2.setFakeBoldText(true);
		MainString05_2_2.setTextAlign(Paint.Align.CENTER);
		MainString05_2_2.setTextSize(26);
		MainString05_2_2.setTextScaleX(0.85f);
		MainString05_2_2.setColor(Color.rgb(230, 214, 198));
		MainString05_2_2.setColorFilter(null);
		MainString05_2_2.setShadowLayer(2,2,2,Color.BLACK);

		//MainString06
		MainString06.setTypeface(typeface05);
		MainString06.setAntiAlias(true);
		MainString06.setFakeBoldText(true);
		MainString06.setTextAlign(Paint.Align.RIGHT);
		MainString06.setTextSize(29);
		// Narrowest of the MainString styles (0.75), so right-aligned text stays short.
		MainString06.setTextScaleX(0.75f);
		MainString06.setColor(Color.rgb(218, 190, 128));
		MainString06.setColorFilter(null);
		MainString06.setShadowLayer(2,2,2,Color.BLACK);

		//MainString05 : 5-1-1
		MainString05.setTypeface(typeface05);
		MainString05.setAntiAlias(true);
		MainString05.setFakeBoldText(true);
		MainString05.setTextAlign(Paint.Align.LEFT);
		MainString05.setTextSize(29);
		MainString05.setTextScaleX(0.9f);
		MainString05.setColor(Color.rgb(230, 214, 198));
		MainString05.setColorFilter(null);
		MainString05.setShadowLayer(2,2,2,Color.BLACK);

		//MainString05_3 : 5-1-2
		MainString05_3.setTypeface(typeface05);
		MainString05_3.setAntiAlias(true);
		MainString05_3.setFakeBoldText(true);
		// MainString05_3 is the centred twin of MainString05.
		MainString05_3.setTextAlign(Paint.Align.CENTER);
		MainString05_3.setTextSize(29);
		MainString05_3.setTextScaleX(0.9f);
		MainString05_3.setColor(Color.rgb(230, 214, 198));
		MainString05_3.setColorFilter(null);
		MainString05_3.setShadowLayer(2,2,2,Color.BLACK);

		//MainString05_4 : 5-2
		MainString05_4.setTypeface(typeface05);
		MainString05_4.setAntiAlias(true);
		MainString05_4.setFakeBoldText(true);
		MainString05_4.setTextAlign(Paint.Align.CENTER);
		MainString05_4.setTextSize(29);
		MainString05_4.setTextScaleX(0.9f);
		MainString05_4.setColor(Color.rgb(218, 190, 128));
		MainString05_4.setColorFilter(null);
		MainString05_4.setShadowLayer(2,2,2,Color.BLACK);
		
		//MainDateString
		MainDateString.setTypeface(typeface05);
		MainDateString.setAntiAlias(true);
		MainDateString.setFakeBoldText(true);
		MainDateString.setTextAlign(Paint.Align.CENTER);
		MainDateString.setTextSize(27);
		MainDateString.setTextScaleX(0.85f);
		// Dark, centred, with no shadow call.
		MainDateString.setColor(Color.rgb(20,20, 20));
		MainDateString.setColorFilter(null);
		
		

		//	AllianceString01
		AllianceString01.setTypeface(typeface05);
		AllianceString01.setAntiAlias(true);
		AllianceString01.setFakeBoldText(true);
		AllianceString01.setTextAlign(Paint.Align.LEFT);
		AllianceString01.setTextSize(27);
		AllianceString01.setTextScaleX(0.85f);
		// Blue-ish text with a 1 px grey shadow. AllianceString03 uses the same form in red with
		// right alignment.
		AllianceString01.setColor(Color.rgb(35, 35, 205));
		AllianceString01.setColorFilter(null);
		AllianceString01.setShadowLayer(1,1,1,Color.GRAY);

		//	AllianceString02
		AllianceString02.setTypeface(typeface05);
		AllianceString02.setAntiAlias(true);
		AllianceString02.setFakeBoldText(true);
		AllianceString02.setTextAlign(Paint.Align.LEFT);
		AllianceString02.setTextSize(25);
		AllianceString02.setTextScaleX(0.8f);
		// Smaller (25 px, scale 0.8) and near-black, left-aligned like AllianceString01.
		AllianceString02.setColor(Color.rgb(20, 20, 20));
		AllianceString02.setColorFilter(null);
		AllianceString02.setShadowLayer(1,1,1,Color.GRAY);

		//	AllianceString03
		AllianceString03.setTypeface(typeface05);
		AllianceString03.setAntiAlias(true);
		AllianceString03.setFakeBoldText(true);
		AllianceString03.setTextAlign(Paint.Align.RIGHT);
		AllianceString03.setTextSize(27);
		AllianceString03.setTextScaleX(0.85f);
		AllianceString03.setColor(Color.rgb(175, 5, 5));
		AllianceString03.setColorFilter(null);
		AllianceString03.setShadowLayer(1,1,1,Color.GRAY);
		
		//AllianceString04
		AllianceString04.setTypeface(typeface05);
		AllianceString04.setAntiAlias(true);
		AllianceString04.setFakeBoldText(true);
		AllianceString04.setTextAlign(Paint.Align.CENTER);
		AllianceString04.setTextSize(26);
		AllianceString04.setTextScaleX(0.8f);
		AllianceString04.setColor(Color.rgb(255, 255, 255));
		AllianceString04.setColorFilter(null);
		// White, centred text with a black shadow, unlike the grey-shadowed Alliance Paints above.
		AllianceString04.setShadowLayer(1,1,1,Color.BLACK);

		//JoustString01
		JoustString01.setTypeface(typeface05);
		JoustString01.setAntiAlias(true);
		JoustString01.setFakeBoldText(true);
		JoustString01.setTextAlign(Paint.Align.CENTER);
		JoustString01.setTextSize(29);
		JoustString01.setTextScaleX(0.9f);
		JoustString01.setColor(Color.rgb(230, 214, 198));
		JoustString01.setColorFilter(null);
		JoustString01.setShadowLayer(2,2,2,Color.BLACK);

		//JoustString02
		JoustString02.setTypeface(typeface05);
		JoustString02.setAntiAlias(true);
		JoustString02.setFakeBoldText(true);
		// Right-aligned twin of JoustString01.
		JoustString02.setTextAlign(Paint.Align.RIGHT);
		JoustString02.setTextSize(29);
		JoustString02.setTextScaleX(0.9f);
		JoustString02.setColor(Color.rgb(230, 214, 198));
		JoustString02.setColorFilter(null);
		JoustString02.setShadowLayer(2,2,2,Color.BLACK);

		//JoustString03
		JoustString03.setTypeface(typeface05);
		JoustString03.setAntiAlias(true);
		JoustString03.setFakeBoldText(true);
		JoustString03.setTextAlign(Paint.Align.CENTER);
		JoustString03.setTextSize(38);
		JoustString03.setTextScaleX(0.9f);
		JoustString03.setColor(Color.rgb(255, 255, 255));
		JoustString03.setAlpha(250);
		JoustString03.setColorFilter(null);
		// Alpha 250 after the white colour, with a 5 px radius and offset shadow for a strong drop
		// shadow.
		JoustString03.setShadowLayer(5,5,5,Color.BLACK);

		//JoustString04
		JoustString04.setTypeface(typeface06);
		JoustString04.setAntiAlias(true);
		JoustString04.setFakeBoldText(true);
		JoustString04.setTextAlign(Paint.Align.CENTER);
		JoustString04.setTextSize(36);
		JoustString04.setTextScaleX(0.9f);
		JoustString04.setColor(Color.rgb(255, 255, 255));
		JoustString04.setAlpha(240);
		JoustString04.setColorFilter(null);
		JoustString04.setShadowLayer(3,3,3,Color.BLACK);

		// Centred, not bold, light text at alpha 250 with a 1 px shadow.
		MessageString01.setTypeface(typeface05);
		MessageString01.setAntiAlias(true);
		MessageString01.setTextAlign(Paint.Align.CENTER);
		MessageString01.setTextSize(34);
		MessageString01.setTextScaleX(0.9f);
		MessageString01.setColor(Color.rgb(240, 240, 240));
		MessageString01.setAlpha(250);
		MessageString01.setShadowLayer(1,1,1,Color.BLACK);

		// Bold, left-aligned title style. The MessageText Paints below are the regular-weight body
		// styles.
		MessageTitle_01.setTypeface(typeface05);
		MessageTitle_01.setAntiAlias(true);
		MessageTitle_01.setFakeBoldText(true);
		MessageTitle_01.setTextAlign(Paint.Align.LEFT);
		MessageTitle_01.setTextSize(33);
		MessageTitle_01.setTextScaleX(0.9f);
		MessageTitle_01.setColor(Color.rgb(240, 240, 240));
		MessageTitle_01.setShadowLayer(1,1,1,Color.BLACK);

		MessageText_01.setTypeface(typeface05);
		MessageText_01.setAntiAlias(true);
		MessageText_01.setTextAlign(Paint.Align.LEFT);
		MessageText_01.setTextSize(31);
		MessageText_01.setTextScaleX(0.85f);
		MessageText_01.setColor(Color.rgb(240, 240, 240));
		MessageText_01.setShadowLayer(2,2,2,Color.BLACK);

		MessageText_02.setTypeface(typeface05);
		MessageText_02.setAntiAlias(true);
		MessageText_02.setTextAlign(Paint.Align.LEFT);
		MessageText_02.setTextSize(23);
		MessageText_02.setTextScaleX(0.8f);
		MessageText_02.setColor(Color.rgb(240, 240, 240));
		// Alpha 220 makes the small 23 px text slightly faint.
		MessageText_02.setAlpha(220);
		MessageText_02.setShadowLayer(2,2,2,Color.BLACK);

		//NumberInputNumber01
		NumberInputNumber01.setTypeface(typeface05);
		NumberInputNumber01.setAntiAlias(true);
		NumberInputNumber01.setTextAlign(Paint.Align.RIGHT);
		NumberInputNumber01.setTextSize(45);
		NumberInputNumber01.setTextScaleX(0.8f);
		NumberInputNumber01.setColor(Color.rgb(255, 255, 255));
		NumberInputNumber01.setAlpha(245);
		// A zero offset with radius 2 spreads the shadow evenly on every side of the digits. It
		// acts as a dark halo instead of a drop shadow.
		NumberInputNumber01.setShadowLayer(2,0,0,Color.BLACK);

		//NumberInputNumber02
		NumberInputNumber02.setTypeface(typeface05);
		NumberInputNumber02.setAntiAlias(true);
		NumberInputNumber02.setTextAlign(Paint.Align.RIGHT);
		NumberInputNumber02.setTextSize(32);
		// Scale 0.7 squeezes the 32 px digits to 70% width; a number measuring 100 px at scale 1
		// takes about 70 px.
		NumberInputNumber02.setTextScaleX(0.7f);
		NumberInputNumber02.setColor(Color.rgb(255, 255, 255));
		NumberInputNumber02.setAlpha(230);
		NumberInputNumber02.setShadowLayer(2,0,0,Color.BLACK);

		//NumberInputText01
		NumberInputText01.setTypeface(typeface05);
		NumberInputText01.setAntiAlias(true);
		NumberInputText01.setFakeBoldText(true);
		NumberInputText01.setTextAlign(Paint.Align.CENTER);
		NumberInputText01.setTextSize(50);
		NumberInputText01.setTextScaleX(0.85f);
		NumberInputText01.setColor(Color.rgb(255, 255, 255));
		NumberInputText01.setAlpha(230);
		NumberInputText01.setShadowLayer(2,0,0,Color.BLACK);

		//NumberInputText02
		NumberInputText02.setTypeface(typeface05);
		NumberInputText02.setAntiAlias(true);
		NumberInputText02.setFakeBoldText(true);
		NumberInputText02.setTextAlign(Paint.Align.CENTER);
		// At 70 px this is the largest text size configured in init(). It has a 2 px offset shadow
		// rather than the zero-offset halo of its neighbours.
		NumberInputText02.setTextSize(70);
		NumberInputText02.setTextScaleX(0.85f);
		NumberInputText02.setColor(Color.rgb(255, 255, 255));
		NumberInputText02.setShadowLayer(2,2,2,Color.BLACK);

		//NumberInputText03
		NumberInputText03.setTypeface(typeface05);
		NumberInputText03.setAntiAlias(true);
		NumberInputText03.setFakeBoldText(true);
		NumberInputText03.setTextAlign(Paint.Align.CENTER);
		NumberInputText03.setTextSize(50);
		NumberInputText03.setTextScaleX(0.85f);
		// Same as NumberInputText01 but drawn in grey (200 per channel).
		NumberInputText03.setColor(Color.rgb(200, 200, 200));
		NumberInputText03.setAlpha(230);
		NumberInputText03.setShadowLayer(2,0,0,Color.BLACK);

		//NumberInputText04
		NumberInputText04.setTypeface(typeface05);
		NumberInputText04.setAntiAlias(true);
		NumberInputText04.setFakeBoldText(true);
		NumberInputText04.setTextAlign(Paint.Align.CENTER);
		NumberInputText04.setTextSize(32);
		NumberInputText04.setTextScaleX(0.85f);
		NumberInputText04.setColor(Color.rgb(255, 255, 255));
		NumberInputText04.setAlpha(230);
		NumberInputText04.setShadowLayer(2,0,0,Color.BLACK);

		//NumberInputText05
		NumberInputText05.setTypeface(typeface05);
		NumberInputText05.setAntiAlias(true);
		NumberInputText05.setFakeBoldText(true);
		NumberInputText05.setTextAlign(Paint.Align.CENTER);
		NumberInputText05.setTextSize(42);
		NumberInputText05.setTextScaleX(0.85f);
		NumberInputText05.setColor(Color.rgb(255, 255, 255));
		// Fully opaque 42 px text with an offset shadow, between the 32 px and 50 px styles.
		NumberInputText05.setShadowLayer(2,2,2,Color.BLACK);

		//NumberInputText06
		NumberInputText06.setTypeface(typeface05);
		NumberInputText06.setAntiAlias(true);
		NumberInputText06.setFakeBoldText(true);
		NumberInputText06.setTextAlign(Paint.Align.CENTER);
		NumberInputText06.setTextSize(32);
		NumberInputText06.setTextScaleX(0.85f);
		NumberInputText06.setColor(Color.rgb(200, 200, 200));
		NumberInputText06.setAlpha(230);
		NumberInputText06.setShadowLayer(2,0,0,Color.BLACK);

		//PopupButtonText01
		PopupButtonText01.setTypeface(typeface05);
		PopupButtonText01.setAntiAlias(true);
		PopupButtonText01.setFakeBoldText(true);
		PopupButtonText01.setTextAlign(Paint.Align.CENTER);
		PopupButtonText01.setTextSize(40);
		PopupButtonText01.setTextScaleX(0.85f);
		PopupButtonText01.setColor(Color.rgb(30, 30, 30));
		PopupButtonText01.setAlpha(230);
		// Dark text (30 per channel) with a white shadow offset by 1 px.
		PopupButtonText01.setShadowLayer(2,1,1,Color.WHITE);

		//PopupButtonText02
		PopupButtonText02.setTypeface(typeface05);
		PopupButtonText02.setAntiAlias(true);
		PopupButtonText02.setFakeBoldText(true);
		PopupButtonText02.setTextAlign(Paint.Align.CENTER);
		PopupButtonText02.setTextSize(50);
		PopupButtonText02.setTextScaleX(0.85f);
		PopupButtonText02.setColor(Color.rgb(30, 30, 30));
		// A larger (50 px), opaque form of PopupButtonText01 with a stronger 3 px white shadow.
		PopupButtonText02.setShadowLayer(3,3,3,Color.WHITE);

		//PopupButtonText03
		PopupButtonText03.setTypeface(typeface05);
		PopupButtonText03.setAntiAlias(true);
		PopupButtonText03.setFakeBoldText(true);
		PopupButtonText03.setTextAlign(Paint.Align.CENTER);
		PopupButtonText03.setTextSize(40);
		PopupButtonText03.setTextScaleX(0.85f);
		PopupButtonText03.setColor(Color.rgb(30, 30, 30));
		PopupButtonText03.setAlpha(230);
		// Every value matches PopupButtonText01.
		PopupButtonText03.setShadowLayer(2,1,1,Color.WHITE);

		CountNumber01.setTypeface(typeface05);
		CountNumber01.setAntiAlias(true);
		CountNumber01.setFakeBoldText(true);
		CountNumber01.setTextAlign(Paint.Align.RIGHT);
		// A 65 px right-aligned number at scale 0.8. The zero-offset shadow below surrounds each
		// digit.
		CountNumber01.setTextSize(65);
		CountNumber01.setTextScaleX(0.8f);
		CountNumber01.setColor(Color.rgb(255, 255, 255));
		CountNumber01.setAlpha(220);
		CountNumber01.setColorFilter(null);
		CountNumber01.setShadowLayer(2,0,0,Color.BLACK);

		//StandNumber01
		StandNumber01.setTypeface(typeface05);
		StandNumber01.setAntiAlias(true);
		StandNumber01.setTextAlign(Paint.Align.RIGHT);
		StandNumber01.setTextSize(46);
		StandNumber01.setTextScaleX(0.8f);
		StandNumber01.setColor(Color.rgb(255, 255, 255));
		StandNumber01.setAlpha(220);
		StandNumber01.setColorFilter(null);
		StandNumber01.setShadowLayer(2,0,0,Color.BLACK);

		//StandNumber02
		StandNumber02.setTypeface(typeface05);
		StandNumber02.setAntiAlias(true);
		StandNumber02.setTextAlign(Paint.Align.RIGHT);
		StandNumber02.setTextSize(37);
		// Scale 0.7 at 37 px gives tighter digits than StandNumber01 (46 px, 0.8).
		StandNumber02.setTextScaleX(0.7f);
		StandNumber02.setColor(Color.rgb(255, 255, 255));
		StandNumber02.setAlpha(220);
		StandNumber02.setColorFilter(null);
		StandNumber02.setShadowLayer(2,0,0,Color.BLACK);

		//HealthNumber01
		HealthNumber01.setTypeface(typeface05);
		HealthNumber01.setAntiAlias(true);
		HealthNumber01.setTextAlign(Paint.Align.RIGHT);
		HealthNumber01.setTextSize(45);
		HealthNumber01.setTextScaleX(0.8f);
		HealthNumber01.setColor(Color.rgb(255, 255, 255));
		// Alpha 180 (about 71%) makes this number more transparent than the other 220-alpha
		// numbers.
		HealthNumber01.setAlpha(180);
		HealthNumber01.setColorFilter(null);
		HealthNumber01.setShadowLayer(2,0,0,Color.BLACK);

		//StandString01
		StandString01.setTypeface(typeface05);
		StandString01.setAntiAlias(true);
		StandString01.setTextAlign(Paint.Align.LEFT);
		StandString01.setTextSize(40);
		StandString01.setTextScaleX(0.8f);
		StandString01.setColor(Color.rgb(255, 255, 255));
		StandString01.setAlpha(200);
		StandString01.setColorFilter(null);
		StandString01.setShadowLayer(2,0,0,Color.BLACK);

		//StandString02
		StandString02.setTypeface(typeface05);
		StandString02.setAntiAlias(true);
		StandString02.setTextAlign(Paint.Align.LEFT);
		StandString02.setTextSize(33);
		StandString02.setTextScaleX(0.85f);
		StandString02.setColor(Color.rgb(255, 255, 255));
		StandString02.setAlpha(250);
		StandString02.setColorFilter(null);
		// Shadow radius 5 with no offset gives a broad dark halo around the 33 px text.
		StandString02.setShadowLayer(5,0,0,Color.BLACK);

		//StandString03
		StandString03.setAntiAlias(true);
		StandString03.setTextAlign(Paint.Align.LEFT);
		StandString03.setTextSize(32);
		StandString03.setTextScaleX(0.8f);
		StandString03.setColor(Color.rgb(255, 255, 255));
		// Alpha 140 (about 55%) makes this the faintest of the Stand strings.
		StandString03.setAlpha(140);
		StandString03.setColorFilter(null);
		StandString03.setShadowLayer(5,2,0,Color.BLACK);

		BattleString10.setTypeface(typeface05);
		BattleString10.setAntiAlias(true);
		BattleString10.setTextAlign(Paint.Align.LEFT);
		// At 12 px and scale 0.75 this is one of the smallest text styles here. BattleString11
		// goes smaller still at 11 px and 0.7.
		BattleString10.setTextSize(12);
		BattleString10.setTextScaleX(0.75f);
		BattleString10.setColor(Color.rgb(255, 255, 255));
		BattleString10.setFakeBoldText(true);
		BattleString10.setColorFilter(null);
		BattleString10.setShadowLayer(3,1,1,Color.BLACK);
		
		
		BattleString11.setTypeface(typeface05);
		BattleString11.setAntiAlias(true);
		BattleString11.setTextAlign(Paint.Align.LEFT);
		BattleString11.setTextSize(11);
		BattleString11.setTextScaleX(0.7f);
		BattleString11.setColor(Color.rgb(255, 255, 255));
		BattleString11.setFakeBoldText(true);
		BattleString11.setColorFilter(null);
		BattleString11.setShadowLayer(3,1,1,Color.BLACK);
		
		//ConfigString01
		ConfigString01.setTypeface(typeface06);
		ConfigString01.setAntiAlias(true);
		ConfigString01.setTextAlign(Paint.Align.LEFT);
		ConfigString01.setTextSize(34);
		ConfigString01.setTextScaleX(0.62f);
		// A bright green text colour, the only green text style in init().
		ConfigString01.setColor(Color.rgb(58,	251, 	51));
		ConfigString01.setColorFilter(null);
		ConfigString01.setShadowLayer(1,1,1,Color.BLACK);


		//BattleString01
		BattleString01.setTypeface(typeface05);
		BattleString01.setAntiAlias(true);
		BattleString01.setTextAlign(Paint.Align.CENTER);
		BattleString01.setTextSize(29);
		BattleString01.setTextScaleX(0.85f);
		BattleString01.setColor(Color.rgb(255, 255, 255));
		BattleString01.setColorFilter(null);
		BattleString01.setShadowLayer(1,1,1,Color.BLACK);

		//BattleNumber01
		BattleNumber01.setTypeface(typeface06);
		BattleNumber01.setAntiAlias(true);
		BattleNumber01.setTextAlign(Paint.Align.RIGHT);
		BattleNumber01.setTextSize(34);
		// Same font, size and scale as ConfigString01, but white and right-aligned for numbers.
		BattleNumber01.setTextScaleX(0.62f);
		BattleNumber01.setColor(Color.rgb(255, 255, 255));
		BattleNumber01.setColorFilter(null);
		BattleNumber01.setShadowLayer(1,1,1,Color.BLACK);

		//BattleString02
		BattleString02.setTypeface(typeface05);
		BattleString02.setFakeBoldText(true);
		BattleString02.setAntiAlias(true);
		BattleString02.setTextAlign(Paint.Align.CENTER);
		BattleString02.setTextSize(29);
		BattleString02.setTextScaleX(0.9f);
		// BattleString02 and BattleNumber02 share this blue and differ only in alignment.
		// BattleString03 and BattleNumber03 do the same with red.
		BattleString02.setColor(Color.rgb(0, 145, 234));
		BattleString02.setColorFilter(null);
		BattleString02.setShadowLayer(1,1,1,Color.BLACK);

		//BattleNumber02
		BattleNumber02.setTypeface(typeface05);
		BattleNumber02.setFakeBoldText(true);
		BattleNumber02.setAntiAlias(true);
		BattleNumber02.setTextAlign(Paint.Align.RIGHT);
		BattleNumber02.setTextSize(29);
		BattleNumber02.setTextScaleX(0.9f);
		BattleNumber02.setColor(Color.rgb(0, 145, 234));
		BattleNumber02.setColorFilter(null);
		BattleNumber02.setShadowLayer(1,1,1,Color.BLACK);

		//BattleString03
		BattleString03.setTypeface(typeface05);
		BattleString03.setFakeBoldText(true);
		BattleString03.setAntiAlias(true);
		BattleString03.setTextAlign(Paint.Align.CENTER);
		BattleString03.setTextSize(29);
		BattleString03.setTextScaleX(0.9f);
		BattleString03.setColor(Color.rgb(210, 60, 45));
		BattleString03.setColorFilter(null);
		BattleString03.setShadowLayer(1,1,1,Color.BLACK);

		//BattleNumber03
		BattleNumber03.setTypeface(typeface05);
		BattleNumber03.setFakeBoldText(true);
		BattleNumber03.setAntiAlias(true);
		BattleNumber03.setTextAlign(Paint.Align.RIGHT);
		BattleNumber03.setTextSize(29);
		BattleNumber03.setTextScaleX(0.9f);
		BattleNumber03.setColor(Color.rgb(210, 60, 45));
		BattleNumber03.setColorFilter(null);
		BattleNumber03.setShadowLayer(1,1,1,Color.BLACK);

		//BattleString04
		BattleString04.setTypeface(typeface05);
		BattleString04.setFakeBoldText(true);
		BattleString04.setAntiAlias(true);
		BattleString04.setTextAlign(Paint.Align.LEFT);
		BattleString04.setTextSize(29);
		BattleString04.setTextScaleX(0.8f);
		// Black text over a white shadow, for light backgrounds. BattleNumber04, BattleString06
		// and BattleString08 use the same colours.
		BattleString04.setColor(Color.rgb(0, 0, 0));
		BattleString04.setColorFilter(null);
		BattleString04.setShadowLayer(1,1,1,Color.WHITE);

		//BattleString09
		BattleString09.setTypeface(typeface05);
		BattleString09.setFakeBoldText(true);
		BattleString09.setAntiAlias(true);
		BattleString09.setTextAlign(Paint.Align.LEFT);
		BattleString09.setTextSize(29);
		BattleString09.setTextScaleX(0.8f);
		BattleString09.setColor(Color.rgb(255, 255, 255));
		BattleString09.setColorFilter(null);
		BattleString09.setShadowLayer(1,1,1,Color.BLACK);

		//BattleNumber04
		BattleNumber04.setTypeface(typeface06);
		BattleNumber04.setAntiAlias(true);
		BattleNumber04.setTextAlign(Paint.Align.RIGHT);
		BattleNumber04.setTextSize(33);
		// Scale 0.61 is the narrowest used in init(). With typeface06 at 33 px it keeps long
		// numbers compact.
		BattleNumber04.setTextScaleX(0.61f);
		BattleNumber04.setColor(Color.rgb(0, 0, 0));
		BattleNumber04.setColorFilter(null);
		BattleNumber04.setShadowLayer(1,1,1,Color.WHITE);

		//BattleString05
		BattleString05.setTypeface(typeface05);
		BattleString05.setAntiAlias(true);
		BattleString05.setFakeBoldText(true);
		BattleString05.setTextAlign(Paint.Align.CENTER);
		BattleString05.setTextSize(43);
		// A 43 px bold heading squeezed to 70% width.
		BattleString05.setTextScaleX(0.7f);
		BattleString05.setColor(Color.rgb(255, 255, 255));
		BattleString05.setColorFilter(null);
		BattleString05.setShadowLayer(1,1,1,Color.BLACK);

		//BattleString08
		BattleString08.setTypeface(typeface05);
		BattleString08.setAntiAlias(true);
		BattleString08.setFakeBoldText(true);
		BattleString08.setTextAlign(Paint.Align.CENTER);
		BattleString08.setTextSize(20);
		BattleString08.setTextScaleX(0.85f);
		BattleString08.setColor(Color.rgb(0, 0, 0));
		BattleString08.setColorFilter(null);
		BattleString08.setShadowLayer(1,1,1,Color.WHITE);

		//BattleString06
		BattleString06.setTypeface(typeface05);
		BattleString06.setAntiAlias(true);
		BattleString06.setFakeBoldText(true);
		BattleString06.setTextAlign(Paint.Align.RIGHT);
		BattleString06.setTextSize(34);
		// Right-aligned with scale 0.68, so black labels of 34 px end at a fixed x.
		BattleString06.setTextScaleX(0.68f);
		BattleString06.setColor(Color.rgb(0, 0, 0));
		BattleString06.setColorFilter(null);
		BattleString06.setShadowLayer(1, 1, 1, Color.WHITE);

		//BattleString07
		BattleString07.setTypeface(typeface05);
		BattleString07.setAntiAlias(true);
		BattleString07.setFakeBoldText(true);
		BattleString07.setTextAlign(Paint.Align.RIGHT);
		BattleString07.setTextSize(21);
		BattleString07.setTextScaleX(0.9f);
		BattleString07.setColor(Color.rgb(250, 250, 250));
		// Alpha 180 after the near-white colour. No shadow is set.
		BattleString07.setAlpha(180);
		BattleString07.setColorFilter(null);

		//ListColumn01
		ListColumn01.setTypeface(typeface05);
		ListColumn01.setAntiAlias(true);
		ListColumn01.setFakeBoldText(true);
		ListColumn01.setTextAlign(Paint.Align.CENTER);
		ListColumn01.setTextSize(33);
		ListColumn01.setTextScaleX(0.85f);
		ListColumn01.setColor(Color.rgb(30, 30, 30));
		// Dark, bold, centred column titles with a white shadow. ListColumn02 is the light, larger
		// (38 px) counterpart with a black shadow.
		ListColumn01.setShadowLayer(2,1,1,Color.WHITE);

		//ListColumn02
		ListColumn02.setTypeface(typeface05);
		ListColumn02.setAntiAlias(true);
		ListColumn02.setFakeBoldText(true);
		ListColumn02.setTextAlign(Paint.Align.CENTER);
		ListColumn02.setTextSize(38);
		ListColumn02.setTextScaleX(0.85f);
		ListColumn02.setColor(Color.rgb(250, 250, 250));
		ListColumn02.setShadowLayer(2,1,1,Color.BLACK);


		// Full-opacity list string, left-aligned. ListString02 is the same style at alpha 100.
		ListString01.setTypeface(typeface05);
		ListString01.setAntiAlias(true);
		ListString01.setTextAlign(Paint.Align.LEFT);
		ListString01.setTextSize(33);
		ListString01.setTextScaleX(0.85f);
		ListString01.setColor(Color.rgb(255, 255, 255));
		ListString01.setColorFilter(null);
		ListString01.setShadowLayer(2,2,2,Color.BLACK);

		//ListNumber01
		ListNumber01.setTypeface(typeface05);
		ListNumber01.setAntiAlias(true);
		ListNumber01.setTextAlign(Paint.Align.RIGHT);
		ListNumber01.setTextSize(32);
		ListNumber01.setTextScaleX(0.8f);
		ListNumber01.setColor(Color.rgb(255, 255, 255));
		// Right-aligned numbers for list rows, paired with ListString01.
		ListNumber01.setColorFilter(null);
		ListNumber01.setShadowLayer(2,2,2,Color.BLACK);

		//ListNumber04
		ListNumber04.setTypeface(typeface05);
		ListNumber04.setAntiAlias(true);
		ListNumber04.setTextAlign(Paint.Align.CENTER);
		ListNumber04.setTextSize(30);
		ListNumber04.setTextScaleX(0.8f);
		ListNumber04.setColor(Color.rgb(255, 255, 255));
		ListNumber04.setColorFilter(null);
		ListNumber04.setShadowLayer(2,2,2,Color.BLACK);

		//ListNumber05
		ListNumber05.setTypeface(typeface05);
		ListNumber05.setAntiAlias(true);
		ListNumber05.setTextAlign(Paint.Align.CENTER);
		ListNumber05.setTextSize(30);
		ListNumber05.setTextScaleX(0.8f);
		ListNumber05.setColor(Color.rgb(255, 255, 255));
		// Alpha 100 (about 39%) after the colour makes this a faded copy of ListNumber04.
		ListNumber05.setAlpha(100);
		ListNumber05.setColorFilter(null);
		ListNumber05.setShadowLayer(2,2,2,Color.BLACK);

		ListString02.setTypeface(typeface05);
		ListString02.setAntiAlias(true);
		ListString02.setTextAlign(Paint.Align.LEFT);
		ListString02.setTextSize(33);
		ListString02.setTextScaleX(0.85f);
		ListString02.setColor(Color.rgb(255, 255, 255));
		// A faded copy of ListString01: alpha 100 after the colour, all other settings the same.
		ListString02.setAlpha(100);
		ListString02.setColorFilter(null);
		ListString02.setShadowLayer(2,2,2,Color.BLACK);

		//ListNumber02
		ListNumber02.setTypeface(typeface05);
		ListNumber02.setAntiAlias(true);
		ListNumber02.setTextAlign(Paint.Align.RIGHT);
		ListNumber02.setTextSize(32);
		ListNumber02.setTextScaleX(0.8f);
		ListNumber02.setColor(Color.rgb(255, 255, 255));
		// A faded copy of ListNumber01, with the same alpha 100 as ListString02.
		ListNumber02.setAlpha(100);
		ListNumber02.setColorFilter(null);
		ListNumber02.setShadowLayer(2,2,2,Color.BLACK);

		ListString03.setTypeface(typeface05);
		ListString03.setAntiAlias(true);
		ListString03.setTextAlign(Paint.Align.CENTER);
		ListString03.setTextSize(33);
		ListString03.setTextScaleX(0.85f);
		ListString03.setColor(Color.rgb(255, 255, 255));
		ListString03.setColorFilter(null);
		ListString03.setShadowLayer(2,2,2,Color.BLACK);

		ListString04.setTypeface(typeface05);
		ListString04.setAntiAlias(true);
		ListString04.setTextAlign(Paint.Align.CENTER);
		ListString04.setTextSize(33);
		ListString04.setTextScaleX(0.85f);
		ListString04.setColor(Color.rgb(255, 255, 255));
		// A faded copy of ListString03 at alpha 100.
		ListString04.setAlpha(100);
		ListString04.setColorFilter(null);
		ListString04.setShadowLayer(2,2,2,Color.BLACK);

		//ListNumber03
		ListNumber03.setTypeface(typeface05);
		ListNumber03.setAntiAlias(true);
		ListNumber03.setTextAlign(Paint.Align.CENTER);
		ListNumber03.setTextSize(32);
		ListNumber03.setTextScaleX(0.8f);
		ListNumber03.setColor(Color.rgb(255, 255, 255));
		ListNumber03.setColorFilter(null);
		// Centred 32 px numbers at full opacity, one pixel larger than ListNumber04 and 05.
		ListNumber03.setShadowLayer(2,2,2,Color.BLACK);

		//MarioString01
		MarioString01.setTypeface(typeface05);
		MarioString01.setAntiAlias(true);
		MarioString01.setTextAlign(Paint.Align.LEFT);
		MarioString01.setTextSize(40);
		MarioString01.setTextScaleX(0.8f);
		MarioString01.setColor(Color.rgb(255,255, 255));
		// Alpha 200 (about 78%) on white, left-aligned 40 px text.
		MarioString01.setAlpha(200);
		MarioString01.setColorFilter(null);
		MarioString01.setShadowLayer(2,2,2,Color.BLACK);

		//MarioNumber01
		MarioNumber01.setTypeface(typeface05);
		MarioNumber01.setAntiAlias(true);
		MarioNumber01.setTextAlign(Paint.Align.RIGHT);
		MarioNumber01.setTextSize(40);
		MarioNumber01.setTextScaleX(0.8f);
		MarioNumber01.setColor(Color.rgb(255,255, 255));
		MarioNumber01.setAlpha(240);
		MarioNumber01.setColorFilter(null);
		MarioNumber01.setShadowLayer(2,2,2,Color.BLACK);

		//MarioNumber02
		MarioNumber02.setTypeface(typeface05);
		MarioNumber02.setAntiAlias(true);
		MarioNumber02.setFakeBoldText(true);
		MarioNumber02.setTextAlign(Paint.Align.CENTER);
		MarioNumber02.setTextSize(43);
		MarioNumber02.setTextScaleX(0.8f);
		MarioNumber02.setColor(Color.rgb(255,255, 255));
		// The only bold Mario style, at 43 px and alpha 250.
		MarioNumber02.setAlpha(250);
		MarioNumber02.setColorFilter(null);
		MarioNumber02.setShadowLayer(2,2,2,Color.BLACK);

		//MarioNumber03
		MarioNumber03.setTypeface(typeface05);
		MarioNumber03.setAntiAlias(true);
		MarioNumber03.setTextAlign(Paint.Align.LEFT);
		MarioNumber03.setTextSize(40);
		MarioNumber03.setTextScaleX(0.8f);
		MarioNumber03.setColor(Color.rgb(255,255, 255));
		MarioNumber03.setAlpha(240);
		MarioNumber03.setColorFilter(null);
		MarioNumber03.setShadowLayer(2,2,2,Color.BLACK);

		//MarioNumber04
		MarioNumber04.setTypeface(typeface05);
		MarioNumber04.setAntiAlias(true);
		MarioNumber04.setTextAlign(Paint.Align.CENTER);
		MarioNumber04.setTextSize(41);
		MarioNumber04.setTextScaleX(0.8f);
		MarioNumber04.setColor(Color.rgb(255,255, 255));
		MarioNumber04.setAlpha(240);
		MarioNumber04.setColorFilter(null);
		MarioNumber04.setShadowLayer(2,2,2,Color.BLACK);

		//TooltipString01
		TooltipString01.setTypeface(typeface05);
		TooltipString01.setAntiAlias(true);
		TooltipString01.setFakeBoldText(true);
		TooltipString01.setTextAlign(Paint.Align.LEFT);
		TooltipString01.setTextSize(21);
		TooltipString01.setTextScaleX(0.85f);
		TooltipString01.setColor(Color.rgb(0, 0, 0));
		TooltipString01.setAlpha(250);
		// A shadow radius of 0 makes Paint remove the shadow layer, so the offsets and colour here
		// do not produce a shadow.
		TooltipString01.setShadowLayer(0,1,1,Color.BLACK);

		//TooltipString02
		TooltipString02.setTypeface(typeface05);
		TooltipString02.setAntiAlias(true);
		TooltipString02.setTextAlign(Paint.Align.LEFT);
		TooltipString02.setTextSize(20);
		TooltipString02.setTextScaleX(0.8f);
		TooltipString02.setColor(Color.rgb(0, 0, 0));
		TooltipString02.setAlpha(250);
		// Same zero-radius shadow call as TooltipString01, so this text also draws without a
		// shadow.
		TooltipString02.setShadowLayer(0,1,1,Color.BLACK);

		IntroString01.setTypeface(typeface05);
		IntroString01.setAntiAlias(true);
		IntroString01.setFakeBoldText(true);
		IntroString01.setTextAlign(Paint.Align.CENTER);
		IntroString01.setTextSize(36);
		IntroString01.setTextScaleX(0.9f);
		IntroString01.setColor(Color.rgb(255, 255, 255));
		IntroString01.setColorFilter(null);
		// Centred bold intro title at 36 px with a 3 px drop shadow.
		IntroString01.setShadowLayer(3,3,3,Color.BLACK);

		IntroString02.setTypeface(typeface05);
		IntroString02.setAntiAlias(true);
		IntroString02.setTextAlign(Paint.Align.LEFT);
		IntroString02.setTextSize(28);
		IntroString02.setTextScaleX(0.85f);
		IntroString02.setColor(Color.rgb(255, 255, 255));
		IntroString02.setColorFilter(null);
		IntroString02.setShadowLayer(2,2,2,Color.BLACK);
		// setAlpha is called after setColor, so alpha 250 is kept.
		IntroString02.setAlpha(250);


		IntroString03.setTypeface(typeface05);
		IntroString03.setAntiAlias(true);
		IntroString03.setFakeBoldText(true);
		IntroString03.setTextAlign(Paint.Align.RIGHT);
		IntroString03.setTextSize(28);
		IntroString03.setTextScaleX(0.85f);
		IntroString03.setColor(Color.rgb(255, 255, 255));
		IntroString03.setColorFilter(null);
		IntroString03.setShadowLayer(2,2,2,Color.BLACK);
		// Right-aligned bold text at alpha 220 (about 86%).
		IntroString03.setAlpha(220);


		//Interface01
		Interface01.setAntiAlias(true);
		// No style is set, so the Paint keeps FILL, and shapes drawn with it are solid red at
		// alpha 120 (about 47%).
		Interface01.setColor(Color.rgb(255, 0, 0));
		Interface01.setAlpha(120);
		Interface01.setColorFilter(null);
		// Radius 1, no offset, in grey: a thin halo around whatever this Paint draws.
		Interface01.setShadowLayer(1,0,0,Color.GRAY);

		//ScoreNumber01 :
		ScoreNumber01.setTypeface(typeface05);
		ScoreNumber01.setAntiAlias(true);
		ScoreNumber01.setFakeBoldText(true);
		ScoreNumber01.setTextAlign(Paint.Align.RIGHT);
		ScoreNumber01.setTextSize(50);
		ScoreNumber01.setTextScaleX(0.8f);
		ScoreNumber01.setColor(Color.rgb(255, 255, 255));
		ScoreNumber01.setAlpha(220);
		ScoreNumber01.setColorFilter(null);
		// A 50 px right-aligned score with alpha 220 and a thin zero-offset black halo.
		ScoreNumber01.setShadowLayer(1,0,0,Color.BLACK);

		//SightLine01 :
		SightLine01.setAntiAlias(true);
		SightLine01.setAlpha(170);
		SightLine01.setColor(Color.rgb(0, 255, 0));
		// Width 2 px applies to lines drawn with this Paint.
		SightLine01.setStrokeWidth(2);

		//VulcanLine01 :
		VulcanLine01.setAntiAlias(true);
		VulcanLine01.setAlpha(170);
		VulcanLine01.setColor(Color.rgb(255, 189, 24));
		VulcanLine01.setStrokeWidth(6);
		// With phase 0 the intervals alternate on and off along the line. Here that means a 2 px
		// dash, a 40 px gap, then 24 pairs of 20 px dash and 40 px gap, for a cycle of 2 + 40 + 24
		// × 60 = 1482 px that then repeats. On a 200 px line the dashes fall at 0–2, 42–62,
		// 102–122 and 162–182. With the default butt cap each dash spans exactly its length.
		VulcanLine01.setPathEffect(new DashPathEffect(new float[]{2, 40, 20, 40, 20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40, 20, 40}, 0));

		//VulcanLine02 :
		VulcanLine02.setAntiAlias(true);
		VulcanLine02.setAlpha(170);
		VulcanLine02.setColor(Color.rgb(255, 189, 24));
		VulcanLine02.setStrokeWidth(5);
		// Same dash rhythm as VulcanLine01 but the first dash is 6 px, so the cycle is 1486 px and
		// the stroke is 5 px wide.
		VulcanLine02.setPathEffect(new DashPathEffect(new float[]{6, 40, 20, 40, 20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40, 20, 40}, 0));

		//VulcanLine03 :
		VulcanLine03.setAntiAlias(true);
		VulcanLine03.setAlpha(170);
		VulcanLine03.setColor(Color.rgb(255, 189, 24));
		VulcanLine03.setStrokeWidth(6);
		// First dash 10 px (cycle 1490 px) at 6 px width. The rest matches the other VulcanLine
		// Paints.
		VulcanLine03.setPathEffect(new DashPathEffect(new float[]{10, 40, 20, 40, 20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40, 20, 40}, 0));

		//VulcanLine04 :
		VulcanLine04.setAntiAlias(true);
		VulcanLine04.setAlpha(170);
		VulcanLine04.setColor(Color.rgb(255, 189, 24));
		VulcanLine04.setStrokeWidth(5);
		// First dash 14 px (cycle 1494 px) at 5 px width.
		VulcanLine04.setPathEffect(new DashPathEffect(new float[]{14, 40, 20, 40, 20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40, 20, 40}, 0));

		//VulcanLine05 :
		VulcanLine05.setAntiAlias(true);
		VulcanLine05.setAlpha(170);
		VulcanLine05.setColor(Color.rgb(255, 189, 24));
		VulcanLine05.setStrokeWidth(6);
		// First dash 18 px (cycle 1498 px) at 6 px width, the longest opening dash of the five.
		VulcanLine05.setPathEffect(new DashPathEffect(new float[]{18, 40, 20, 40, 20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40,
				20, 40, 20, 40, 20, 40}, 0));

		//MiniMap :
		MiniMap.setAntiAlias(true);
		// No colour is set, so drawing a bitmap with this Paint only fades it, to alpha 150 (about
		// 59%).
		MiniMap.setAlpha(150);

		//MapGuide :
		MapGuide.setAntiAlias(true);
		// Alpha 130 (about 51%) fades whatever is drawn with this Paint to about half strength.
		MapGuide.setAlpha(130);

		paint_region_img.setTypeface(typeface05);
		paint_region_img.setAntiAlias(true);
		paint_region_img.setTextAlign(Paint.Align.CENTER);
		paint_region_img.setFakeBoldText(true);
		paint_region_img.setTextSize(30);
		paint_region_img.setTextScaleX(0.75f);
		paint_region_img.setColor(Color.rgb(240, 240, 240));
		paint_region_img.setColorFilter(null);
		// Radius 3 with no offset in near-black gives the light text a dark halo on all sides.
		paint_region_img.setShadowLayer(3, 0,0, Color.rgb(10,10,10));

		paint_region_img02.setTypeface(typeface05);
		paint_region_img02.setAntiAlias(true);
		paint_region_img02.setTextAlign(Paint.Align.CENTER);
		paint_region_img02.setFakeBoldText(true);
		paint_region_img02.setTextSize(33);
		paint_region_img02.setTextScaleX(0.71f);
		paint_region_img02.setColor(Color.rgb(10,10,10));
		paint_region_img02.setColorFilter(null);
		// The reverse of paint_region_img: near-black text with a grey halo, slightly larger (33
		// px) and narrower (0.71).
		paint_region_img02.setShadowLayer(3, 0,0, Color.rgb(150,150,150));

		//paint_number
		paint_number.setTypeface(typeface05);
		paint_number.setAntiAlias(true);
		paint_number.setTextAlign(Paint.Align.RIGHT);
		paint_number.setTextSize(33);
		paint_number.setTextScaleX(0.73f);
		paint_number.setColor(Color.rgb(255, 255, 255));
		// Right-aligned white numbers at alpha 215 with no shadow.
		paint_number.setAlpha(215);

		//paint_maker
		paint_maker.setFakeBoldText(true);
		paint_maker.setAntiAlias(true);
		paint_maker.setTextAlign(Paint.Align.LEFT);
		paint_maker.setTextSize(18);
		paint_maker.setTextScaleX(1f);
		paint_maker.setColor(Color.rgb(255, 255, 255));
		paint_maker.setAlpha(250);

		//paint_battle_deploy01 :
		paint_battle_deploy01.setColor(Color.rgb(255, 255, 255));
		// White at alpha 80 (about 31%), a light translucent wash.
		paint_battle_deploy01.setAlpha(80);

		//paint_battle_deploy02 :
		paint_battle_deploy02.setColor(Color.rgb(0, 0, 0));

		// typeface06 numbers, right-aligned and squeezed to 0.7 width, with no shadow set.
		paint_battle_deploy03.setTypeface(typeface06);
		paint_battle_deploy03.setAntiAlias(true);
		paint_battle_deploy03.setColor(Color.rgb(255, 255, 255));
		paint_battle_deploy03.setTextAlign(Paint.Align.RIGHT);
		paint_battle_deploy03.setTextSize(33);
		paint_battle_deploy03.setTextScaleX(0.7f);


		// Near-black with alpha 85, set after the colour so it is kept, giving the darkening
		// overlay worked out at the field declaration.
		paint_messagebox_disable.setColor(Color.rgb(5, 5, 5));
		paint_messagebox_disable.setAlpha(85);

	}

}
