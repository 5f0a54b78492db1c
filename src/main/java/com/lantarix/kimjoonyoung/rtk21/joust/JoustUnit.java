/*
 * Drives one mounted fighter through a chained sequence of animated motions in a two-sided joust:
 * entering the field, standing, charging, using a randomly rolled skill, taking the result, then
 * turning around or falling. Each motion_ method sets motion_Code, sets the per-update movement
 * step, swaps the sprite sheet in the shared SpriteAnimation and registers a (code, detail) pair
 * with setHandlerData. Every registered pair is a case in message(), which starts the next motion,
 * so the whole sequence runs through message() and the motion methods. Update moves the float
 * position by the current step or by a correction, mirrors it to integer draw coordinates and
 * repositions the sprite and health gauge. Match state is shared through static JoustData fields:
 * per-side status, skill and escape results, gauge values, fight counters and the effect lists
 * that the dust, spark, arrow and fall effects are added to.
 */
package com.lantarix.kimjoonyoung.rtk21.joust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.lantarix.kimjoonyoung.rtk21.framework.ImageManager;
import com.lantarix.kimjoonyoung.rtk21.framework.ReturnMessage;
import com.lantarix.kimjoonyoung.rtk21.framework.SkillEffect;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.SpriteAnimation;
import com.lantarix.kimjoonyoung.rtk21.widget.GaugeBar06;

import java.util.Random;

/**
 * message() is the only ReturnMessage entry point. The codes it receives come from the pairs each
 * motion registers with setHandlerData.
 */
public class JoustUnit implements ReturnMessage{
	/**
	 * Scratch reference used by every effect method. It is overwritten on each call after the
	 * previous effect has been added to a JoustData list.
	 */
	private SkillEffect temp_SkillEffect;
	
	/**
	 * Integer draw position. Update copies it from m_Abs_X_Real only while the float position is
	 * inside the allowed box, so it holds its last in-range value otherwise.
	 */
	public int m_Abs_X = 0;
	private int m_Rel_X = 0;
	public int m_Abs_Y = 0;
	private int m_Rel_Y = 0;
	private int m_Move_X = 0;
	private int m_Move_Y = 0;
	private int m_State = 0;
	private int m_Health = 100;
	/**
	 * Side selector. 1 starts on the left with the 1000-series motions and the Unit01 slots; init
	 * sends any other value to the right-side 2000-series branch.
	 */
	private int m_Gubun = 1;
	private float m_Speed_Std = 3;
	private float m_Speed = 3;
	private float m_Accel = 0;			//가속/감속
	public boolean isAuto = false;
	public boolean isDie = false;
	public boolean isDestroy = false;
	
	public Rect BoundBox01 = new Rect();
	public Rect BoundBox02 = new Rect();
	public Rect BoundBox03 = new Rect();
	public Rect BoundBox04 = new Rect();
	
	private SpriteAnimation unit = new SpriteAnimation(null);
	/**
	 * Both placeholder bitmaps are replaced in init with side-specific images.
	 */
	private Bitmap m_bitmap_upx2 = ImageManager.loadBitmap("N_Combat/upx1.png");
	private Bitmap m_bitmap_upx3 = ImageManager.loadBitmap("N_Combat/left_bt01.png");
	private String Unit_Name = "";
	
	/**
	 * The field initializer runs while m_Abs_X and m_Abs_Y are still 0, so the bar starts at (132,
	 * 55). init replaces it with a newly built bar for the chosen side.
	 */
	public GaugeBar06 mGaugeBar001 = new GaugeBar06(
			1,m_Abs_X+132,m_Abs_Y+55,
			52,7,100,false,3,false,
			ImageManager.loadBitmap("N_Common/gauge14_01.png"),
			ImageManager.loadBitmap("N_Common/gauge01_02.png"),
			ImageManager.loadBitmap("N_Common/gauge01_03.png"));
	
	/**
	 * Holds 1 or -1 in this code. Update multiplies the step by it, and the loop-escape checks
	 * compare against exactly 1 and -1.
	 */
	public float m_Direction = 1;
	/**
	 * Sub-pixel position that accumulates fractional steps such as 2.944 per update. Without it,
	 * truncating to int each frame would lose the fractions.
	 */
	public float m_Abs_X_Real = 0;
	public float m_Abs_Y_Real = 0;
	/**
	 * Per-update step set by moveHorse. Update adds temp_x times the direction to X and subtracts
	 * temp_y times the direction from Y.
	 */
	float temp_x = 0;
	float temp_y = 0;
	
	/**
	 * Passed as the third argument of every InitSpriteData call for the unit sprite and the fall
	 * effect.
	 */
	int m_Frame_rate = 60;
	/**
	 * Folder segment inserted between "N_Combat/" and "/left" or "/right" in every sprite path. It
	 * is set from the ts argument of init.
	 */
	String m_Img_Gubun = "Gen01";
	
	/**
	 * Delegates straight to the health gauge.
	 */
	public void change(int val){
		mGaugeBar001.change(val);
	}
	
	public int state = 1;
	/**
	 * Code of the motion now playing. Draw and Update branch on it, and moveHorse2 and moveHorse3
	 * read it, so each motion sets it before calling them.
	 */
	public int motion_Code = 1000;
	/**
	 * The gauge is drawn first and the sprite after it, so on the Canvas the sprite covers the
	 * gauge where they overlap.
	 */
	public void Draw(Canvas canvas) {
		// 입장 단계에서는 게이지를 그리지 않는다
		if (motion_Code == 1000 ||
				motion_Code == 1010 ||
				motion_Code == 1020 ||
				motion_Code == 2000 ||
				motion_Code == 2010 ||
				motion_Code == 2020 
				){
			
		}else{
			mGaugeBar001.draw(canvas);
		}
		
		unit.Draw(canvas);
	}
	
	
	
	float turn_rate = 0.23f;
	/**
	 * Set by the looping run motions. Update clears it the first time the position passes
	 * check_Escape_Value, so the escape runs once per motion.
	 */
	boolean check_Loop_Escape = false;
	/**
	 * X threshold for the escape check: -190 and 800 when moving right, 1180 and 150 when moving
	 * left.
	 */
	int check_Escape_Value = 0;
	
	/**
	 * Does nothing while the sprite is inactive. Each motion deactivates the sprite while it swaps
	 * the image and reactivates it last.
	 */
	public void Update(long dt) {
		if ( unit.getActive() ){
			// Uses the position from before this update's move. Once a rightward run reaches the
			// threshold, looping stops so the current run2 animation can end instead of repeating.
			if (check_Loop_Escape && m_Direction == 1 && m_Abs_X_Real >= check_Escape_Value  ){
				check_Loop_Escape = false;
				unit.setLoop(false); 	
			}
			if (check_Loop_Escape && m_Direction == -1 && m_Abs_X_Real <= check_Escape_Value  ){
				check_Loop_Escape = false;
				unit.setLoop(false); 	
			}
			
			// These six codes skip the normal step. Entry stops (1020/2020) and turns (1120/2120)
			// move by their correction values instead, and the stand states 1030/2030 do not move.
			if (motion_Code == 1030 || motion_Code == 2030 ||
					motion_Code == 1120 ||
					motion_Code == 2120 ||
					motion_Code == 1020 ||
					motion_Code == 2020){
			}else{
				// With direction 1 the unit moves right and up; with -1, left and down. The step
				// ratio 1.035/1.84 = 0.5625 fixes the slope of the path.
				m_Abs_X_Real = m_Abs_X_Real + temp_x * m_Direction;	
				m_Abs_Y_Real = m_Abs_Y_Real - temp_y * m_Direction;	
				// Outside X -384..1664 or Y -384..1104 only the float coordinates keep changing.
				// The (int) cast truncates toward zero, so -189.44 becomes -189.
				if( m_Abs_X_Real >= -384 && m_Abs_X_Real <= 1664 && m_Abs_Y_Real >= -384 && m_Abs_Y_Real <= 1104  ){
					m_Abs_X = (int)m_Abs_X_Real;
					m_Abs_Y = (int)m_Abs_Y_Real;
				}
			}
			
			// Turn motions slide by the fixed per-update correction from moveHorse2 toward the
			// opposite side's start point.
			if (motion_Code == 1120 ||
					motion_Code == 2120 ){
				m_Abs_X_Real = m_Abs_X_Real + correct_X ;	
				m_Abs_Y_Real = m_Abs_Y_Real + correct_Y ;	
				if( m_Abs_X_Real >= -384 && m_Abs_X_Real <= 1664 && m_Abs_Y_Real >= -384 && m_Abs_Y_Real <= 1104  ){
					m_Abs_X = (int)m_Abs_X_Real;
					m_Abs_Y = (int)m_Abs_Y_Real;
				}
			}
			
			// Entry-stop motions slide by the correction from moveHorse3 toward this side's stand
			// point.
			if (motion_Code == 1020 ||
					motion_Code == 2020 ){
				m_Abs_X_Real = m_Abs_X_Real + correct_X2 ;	
				m_Abs_Y_Real = m_Abs_Y_Real + correct_Y2 ;	
				if( m_Abs_X_Real >= -384 && m_Abs_X_Real <= 1664 && m_Abs_Y_Real >= -384 && m_Abs_Y_Real <= 1104  ){
					m_Abs_X = (int)m_Abs_X_Real;
					m_Abs_Y = (int)m_Abs_Y_Real;
				}
			}

			
			
			// The sprite is repositioned before its own Update so it draws at this frame's
			// coordinates.
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			
			unit.Update(dt);
			
			// The gauge follows at (+157, +60). This differs from the (+137, +55) used in init, so
			// it shifts on the first Update.
			mGaugeBar001.SetPosition(m_Abs_X+147+10,m_Abs_Y+60);
			mGaugeBar001.update(dt);
			
			
			
		}

	}
	/**
	 * Cumulative upper bounds on a 1..100 roll used by the 1060/2060 cases. They must ascend for
	 * each skill band to be reachable.
	 */
	private int m_Skill_01 = 20;
	private int m_Skill_02 = 40;
	private int m_Skill_03 = 60;
	private int m_Skill_04 = 80;
	private int m_Skill_05 = 100;
	/**
	 * Roll bound used by the 1090/2090 cases: a roll at or below it picks the fall-down path, and
	 * a roll above it picks the run-off path.
	 */
	private int m_Escape_01 = 50;
	private int m_Escape_02 = 50;
	
	/**
	 * Sets the side and thresholds, places the unit at its side's entry point, rebuilds the gauge
	 * and then starts the first entry motion directly rather than through message().
	 */
	public void init(int gubun,
			String ts, int _Skill_01, int _Skill_02, int _Skill_03,int _Skill_04,int _Skill_05
			, int _Escape_01, int _Escape_02) {
		
		m_Gubun = gubun;
		m_Img_Gubun = ts;
		m_Skill_01 = _Skill_01;
		m_Skill_02 = _Skill_02;
		m_Skill_03 = _Skill_03;
		m_Skill_04 = _Skill_04;
		m_Skill_05 = _Skill_05;
		m_Escape_01 = _Escape_01;
		m_Escape_02 = _Escape_02;
		
		// Health and position are reset, so calling init again restarts the unit from its entry
		// point.
		m_Abs_X = 0;
		m_Abs_Y = 0;
		m_Health = 100;
		// Left side starts at (-321, 631) facing right; any other gubun starts at (1250, -187)
		// facing left.
		if (gubun == 1){
			m_Abs_X = -321;
			m_Abs_Y = 631;
			m_Direction = 1;
			motion_Code = 1000;
			m_bitmap_upx2 = ImageManager.loadBitmap("N_Combat/upx2.png");
			m_bitmap_upx3 = ImageManager.loadBitmap("N_Combat/upx2_2.png");
			Unit_Name = JoustData.Unit01_Name;
			mGaugeBar001 = new GaugeBar06(
					1,
					m_Abs_X+132,
					m_Abs_Y+55,
					52,7,100,true,3,false,
					ImageManager.loadBitmap("N_Common/gauge15_01.png"),
					ImageManager.loadBitmap("N_Common/gauge01_02.png"),
					ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		}else{
			m_Abs_X = 1250;
			m_Abs_Y = -187;
			m_Direction = -1;
			motion_Code = 2000;
			m_bitmap_upx2 = ImageManager.loadBitmap("N_Combat/upx1.png");
			m_bitmap_upx3 = ImageManager.loadBitmap("N_Combat/upx1_2.png");
			Unit_Name = JoustData.Unit02_Name;
			mGaugeBar001 = new GaugeBar06(
					1,
					m_Abs_X+132,
					m_Abs_Y+55,
					52,7,100,true,3,false,
					ImageManager.loadBitmap("N_Common/gauge14_01.png"),
					ImageManager.loadBitmap("N_Common/gauge01_02.png"),
					ImageManager.loadBitmap("N_Common/gauge01_03.png"));
		}
		// Places the gauge at the initial integer position before the first Update.
		mGaugeBar001.SetPosition(m_Abs_X+137,m_Abs_Y+55);
		
		// Seeds the float coordinates. Without this, the first Update would move from the previous
		// or zero float position and jump the sprite.
		m_Abs_X_Real = m_Abs_X;
		m_Abs_Y_Real = m_Abs_Y;
		
		// The gauge starts full.
		mGaugeBar001.change(100);
		
		// Chooses the entry motion from m_Gubun, matching the branch above.
		if (m_Gubun == 1){
			motion_1010();
		}else{
			motion_2010();
		}
		
	}
	
	/**
	 * The step scales by fixed factors. For speed 1.6: temp_x = 2.944 and temp_y = 1.656 per
	 * update. For 1.3: 2.392 and 1.3455. For 0.5: 0.92 and 0.5175.
	 */
	public void moveHorse(float speed){
		temp_x = speed * 1.84f;
		temp_y = speed * 1.035f;
	}
	/**
	 * Set only by moveHorse2 and read in Update only during 1120/2120. Older values remain until
	 * the next turn recomputes them.
	 */
	float correct_X = 0;
	float correct_Y = 0;
	// 회전 동작 동안 상대 위치로 옮겨갈 프레임당 보정값
	public void moveHorse2(){
		int tmp_correct_x = 0;
		int tmp_correct_y = 0;
		// A right-side turn heads for (-70, 490), which is the left stand point that message case
		// 1030 snaps to afterwards.
		if ( motion_Code == 2120 ){
			tmp_correct_x = -70 - m_Abs_X;
			tmp_correct_y = 490 - m_Abs_Y;
			// The offset is spread over 59*2 = 118 updates. For example, from (1180, -148): dx =
			// -1250, giving about -10.59 per update, and dy = 638, giving about 5.41.
			correct_X = (float)tmp_correct_x / (float)59 / 2;
			correct_Y = (float)tmp_correct_y / (float)59 / 2;
		}
		
		// A left-side turn heads for (1000, -50), the right stand point that message case 2030
		// snaps to. Example: from (900, 100) the correction is (100/118, -150/118), about (0.85,
		// -1.27).
		if ( motion_Code == 1120 ){
			Log.e("motion_Code:" + motion_Code , "m_Abs_X: " + m_Abs_X +"," + m_Abs_Y );
			tmp_correct_x = 1000 - m_Abs_X;
			tmp_correct_y = -50 - m_Abs_Y;
			correct_X = (float)tmp_correct_x / (float)59 / 2;
			correct_Y = (float)tmp_correct_y / (float)59 / 2;
			Log.e("motion_Code:" + motion_Code, "tmp_correct_x: " + tmp_correct_x + "," + tmp_correct_y);
		}
		Log.e("motion_Code:" + motion_Code , "Pos: " + correct_X +"," + correct_Y);
	}
	
	/**
	 * Set only by moveHorse3 and read in Update only while motion_Code is 1020 or 2020.
	 */
	float correct_X2 = 0;
	float correct_Y2 = 0;
	// 입장 정지 동작 동안 출발 위치로 옮겨갈 프레임당 보정값
	public void moveHorse3(){
		int tmp_correct_x = 0;
		int tmp_correct_y = 0;
		// Spreads the remaining offset to (-70, 490) over 54*2 = 108 updates. Example: from (-190,
		// 557), dx = 120 gives about 1.11 per update and dy = -67 gives about -0.62.
		if ( motion_Code == 1020 ){
			tmp_correct_x = -70 - m_Abs_X;
			tmp_correct_y = 490 - m_Abs_Y;
			correct_X2 = (float)tmp_correct_x / (float)54 / 2;
			correct_Y2 = (float)tmp_correct_y / (float)54 / 2;
		}
		
		// Right-side entry stop heads for (1000, -50), the point message case 2030 snaps to after
		// this motion.
		if ( motion_Code == 2020 ){
			Log.e("motion_Code:" + motion_Code , "m_Abs_X: " + m_Abs_X +"," + m_Abs_Y );
			tmp_correct_x = 1000 - m_Abs_X;
			tmp_correct_y = -50 - m_Abs_Y;
			correct_X2 = (float)tmp_correct_x / (float)54 / 2;
			correct_Y2 = (float)tmp_correct_y / (float)54 / 2;
			Log.e("motion_Code:" + motion_Code, "tmp_correct_x: " + tmp_correct_x + "," + tmp_correct_y);
		}
		Log.e("motion_Code:" + motion_Code , "Pos: " + correct_X2 +"," + correct_Y2);
	}
	
	/**
	 * Spawns a one-shot dust effect at an offset from the current integer position and adds it to
	 * Skill_List2. Its position is set once, at spawn.
	 */
	public void left_dust(){
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/dust01.png"));

		temp_SkillEffect.InitSpriteData(180,150,40,40);
		
		temp_SkillEffect.SetPosition( m_Abs_X + 70,m_Abs_Y + 100 );
		
		temp_SkillEffect.isLooped = false;
		
		JoustData.Skill_List2.add(temp_SkillEffect);
		
	}
	
	/**
	 * Right-side counterpart of left_dust, with its own offset, added to Skill_List3.
	 */
	public void right_dust(){
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/right/dust01.png"));

		temp_SkillEffect.InitSpriteData(180,150,40,40);
		
		temp_SkillEffect.SetPosition( m_Abs_X + 80,m_Abs_Y + 120 );
		
		temp_SkillEffect.isLooped = false;
		
		JoustData.Skill_List3.add(temp_SkillEffect);	
		
	}
	
	/**
	 * Larger 384x384 dust used when a unit stops. It goes to Skill_List2 like the other left dust.
	 */
	public void left_dust02(){
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/dust02.png"));

		temp_SkillEffect.InitSpriteData(384,384,20,20);
		
		temp_SkillEffect.SetPosition( m_Abs_X + 5,m_Abs_Y + -75 );
		
		temp_SkillEffect.isLooped = false;
		
		JoustData.Skill_List2.add(temp_SkillEffect);
		
	}
	
	/**
	 * Right-side stopping dust, added to Skill_List3.
	 */
	public void right_dust02(){
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/right/dust02.png"));

		temp_SkillEffect.InitSpriteData(384,384,20,20);
		
		temp_SkillEffect.SetPosition( m_Abs_X + -30,m_Abs_Y + +75 );
		
		temp_SkillEffect.isLooped = false;
		
		JoustData.Skill_List3.add(temp_SkillEffect);	
		
	}
	
	/**
	 * Spark for the left unit's first skill. It goes to Skill_List2, as does right_spark.
	 */
	public void left_spark(){//(int w, int h, int frame, int holding)
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/spark.png"));

		temp_SkillEffect.InitSpriteData(300,330,55,28);
		
		temp_SkillEffect.SetPosition( m_Abs_X + -10,m_Abs_Y + +30 );
		
		temp_SkillEffect.isLooped = false;
		
		JoustData.Skill_List2.add(temp_SkillEffect);
		
	}
	
	/**
	 * Right-side spark. Unlike the right dust, it goes into Skill_List2.
	 */
	public void right_spark(){//(int w, int h, int frame, int holding)
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/right/spark.png"));
		temp_SkillEffect.InitSpriteData(330,240,55,28);
		temp_SkillEffect.SetPosition( m_Abs_X + +40,m_Abs_Y + +60 );		
		temp_SkillEffect.isLooped = false;		
		JoustData.Skill_List2.add(temp_SkillEffect);	
		
	}
	
	/**
	 * Fall effect drawn at the unit's own position with the sprite's frame rate, added to
	 * Skill_List1.
	 */
	public void left_down(){//(int w, int h, int frame, int holding)
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/" + m_Img_Gubun + "/left/generalfell.png"));

		temp_SkillEffect.InitSpriteData(384,260,m_Frame_rate,45);
		
		temp_SkillEffect.SetPosition( m_Abs_X + 0,m_Abs_Y + 0  );
		
		temp_SkillEffect.isLooped = false;
		
		// The down effects are the only ones here that set autoRemove to false.
		temp_SkillEffect.autoRemove = false;
		
		JoustData.Skill_List1.add(temp_SkillEffect);
		
	}
	
	/**
	 * Right-side fall effect, added to Skill_List3 rather than Skill_List1.
	 */
	public void right_down(){//(int w, int h, int frame, int holding)
		temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/" + m_Img_Gubun + "/right/generalfell.png"));

		temp_SkillEffect.InitSpriteData(384,260,m_Frame_rate,45);
		
		temp_SkillEffect.SetPosition( m_Abs_X + 0,m_Abs_Y + 0  );
		
		temp_SkillEffect.isLooped = false;
		
		temp_SkillEffect.autoRemove = false;
		
		JoustData.Skill_List3.add(temp_SkillEffect);
		
	}

	/**
	 * Dispatches each handler code to the next motion and writes per-side results into JoustData.
	 * Codes with no case, such as 3000 and 4000, fall through the switch and do nothing. The
	 * switch has no default.
	 */
	@Override
	public void message(int code, int detail) {
		
		int tmp = 0;
		int tmp2 = 0;
		
		switch (code){
		
		case 1010:
			motion_1010();break;
		case 1020:
			motion_1020();break;
		// The stand motion runs first and only then is the position forced to (-70, 490), closing
		// any gap left by the entry or turn slide. Update moves the sprite to the snapped point on
		// the next tick.
		case 1030:
			motion_1030();
			Log.e("Unit" + m_Gubun , "Pos: " + m_Abs_X +"," + m_Abs_Y );
			m_Abs_X = -70;
			m_Abs_X_Real = -70;	
			m_Abs_Y = 490;
			m_Abs_Y_Real = 490;
			break;
		case 1040:
			motion_1040();break;
		case 1050:
			motion_1050();break;
		// Rolls once per charge. Example with the default thresholds 20/40/60/80: a roll of 57
		// fails the first two tests, passes <= 60 and picks skill 3.
		case 1060://발동
			Random r;
			r = new Random();
			// nextInt(100) gives 0..99, so tmp is 1..100 inclusive.
			tmp = r.nextInt(100) + 1;
			
			if (tmp <= m_Skill_01){
				motion_1061();
				tmp = 1;
			}else if (tmp <= m_Skill_02){
				motion_1062();
				tmp = 2;
			}else if (tmp <= m_Skill_03){
				motion_1063();
				tmp = 3;
			}else if (tmp <= m_Skill_04){
				motion_1064();
				tmp = 4;
			}else {
				motion_1065();
				tmp = 5;
			}
			
			// The skill number and status 2 are written only for gubun 1 or 2.
			if (m_Gubun == 1){
				JoustData.Unit01_Skill = tmp;
				JoustData.Unit01_Status = 2;				
			}else if (m_Gubun == 2){
				JoustData.Unit02_Skill = tmp;
				JoustData.Unit02_Status = 2;
			}

			break;
		// The detail chosen by the skill motion picks the matching follow-through. Any detail
		// other than 1071..1074 falls to motion_1075.
		case 1070:
			if (detail == 1071){
				motion_1071();
			}else if (detail == 1072){
				motion_1072();
			}else if (detail == 1073){
				motion_1073();
			}else if (detail == 1074){
				motion_1074();
			}else{
				motion_1075();
			}
			break;
		// Marks this unit's status 3, then chooses between the pass-through run and the death
		// motion from the side's shared gauge value.
		case 1080:
			JoustData.Fight_Count_View = false;//여기서 경기결과에 따라 승패를 나눈다.
			
			if (m_Gubun == 1){
				JoustData.Unit01_Status = 3;
			}else if (m_Gubun == 2){
				JoustData.Unit02_Status = 3;
			}
			
			
			// tmp keeps its initial 0 when gubun is neither 1 nor 2, and that value leads to the
			// death branch.
			if (m_Gubun == 1){
				tmp = JoustData.mGaugeBar001_Val;
			}else if (m_Gubun == 2){
				tmp = JoustData.mGaugeBar002_Val;
			}
			
			
			
			// A gauge value of zero or below counts as defeated.
			if ( tmp <= 0 ){
				motion_1090();
			}else{
				motion_1080();
			}
			
			break;
		// Only detail 1091 rolls the escape and sets status 4. Detail 1092 plays the riderless
		// horse, and other details do nothing.
		case 1090: 	//사망
			if (detail == 1091 ){
				r = new Random();
				tmp = r.nextInt(100) + 1;
				
				// With the default 50, rolls 1..50 give the fall-down path (escape result 1) and
				// rolls 51..100 give the run-off path (result 2).
				if ( tmp <= m_Escape_01 ){
					motion_1091();
					tmp2 = 1;
				}else{
					motion_1093();
					tmp2 = 2;
				}
				
				if (m_Gubun == 1){
					JoustData.Unit01_Escape = tmp2;
					JoustData.Unit01_Status = 4;				
				}else if (m_Gubun == 2){
					JoustData.Unit02_Escape = tmp2;
					JoustData.Unit02_Status = 4;
				}

			}else if (detail == 1092 ){
				motion_1092();
			}
			break;
		

		case 1100:
			motion_1100();
			break;
		// Code 1110 starts motion_1111, the final stand, not motion_1110.
		case 1110:
			motion_1111();
			break;
		// Reads the opponent's status. Status 4, set only after the opponent's escape roll, means
		// the opponent fell, so this unit plays the burst and stops instead of turning.
		case 1120:
			if (m_Gubun == 1){
				tmp = JoustData.Unit02_Status;
			}else if (m_Gubun == 2){
				tmp = JoustData.Unit01_Status;
			}
			
			// For gubun other than 1 or 2, tmp stays 0, so the turn is chosen.
			if ( tmp == 4 ){
				motion_1110();
			}else{
				motion_1120();
			}
			break;
		case 2010:
			motion_2010();break;
		case 2020:
			motion_2020();break;
		// Mirror of case 1030: after the right-side stand starts, the position is forced to (1000,
		// -50).
		case 2030:
			motion_2030();
			Log.e("Unit" + m_Gubun , "Pos: " + m_Abs_X +"," + m_Abs_Y );
			m_Abs_X = 1000;
			m_Abs_X_Real = 1000;	
			m_Abs_Y = -50;
			m_Abs_Y_Real = -50;
			break;
			
			
			
			
		case 2040:
			motion_2040();break;
		case 2050:
			motion_2050();break;
		// Same roll and bands as case 1060, using the right-side skill motions.
		case 2060://발동
			r = new Random();
			tmp = r.nextInt(100) + 1;
			
				if (tmp <= m_Skill_01){
					motion_2061();
					tmp = 1;
				}else if (tmp <= m_Skill_02){
					motion_2062();
					tmp = 2;
				}else if (tmp <= m_Skill_03){
					motion_2063();
					tmp = 3;
				}else if (tmp <= m_Skill_04){
					motion_2064();
					tmp = 4;
				}else {
					motion_2065();
					tmp = 5;
				}
			
			if (m_Gubun == 1){
				JoustData.Unit01_Skill = tmp;
				JoustData.Unit01_Status = 2;
			}else if (m_Gubun == 2){
				JoustData.Unit02_Skill = tmp;
				JoustData.Unit02_Status = 2;
			}

			break;
		case 2070:
			if (detail == 2071){
				motion_2071();
			}else if (detail == 2072){
				motion_2072();
			}else if (detail == 2073){
				motion_2073();
			}else if (detail == 2074){
				motion_2074();
			}else{
				motion_2075();
			}
			break;
		// Same as case 1080, except this case leaves Fight_Count_View unchanged.
		case 2080:
			
			if (m_Gubun == 1){
				JoustData.Unit01_Status = 3;
			}else if (m_Gubun == 2){
				JoustData.Unit02_Status = 3;
			}
			
			if (m_Gubun == 1){
				tmp = JoustData.mGaugeBar001_Val;
			}else if (m_Gubun == 2){
				tmp = JoustData.mGaugeBar002_Val;
			}
			
			if ( tmp <= 0 ){
				motion_2090();
			}else{
				motion_2080();
			}
			
			break;
			
		// Right-side counterpart of case 1090, with the same escape roll.
		case 2090:
			if (detail == 2091 ){
				
				r = new Random();
				tmp = r.nextInt(100) + 1;
				
				if ( tmp <= m_Escape_01 ){
					motion_2091();
					tmp2 = 1;
				}else{
					motion_2093();
					tmp2 = 2;
				}
				
				if (m_Gubun == 1){
					JoustData.Unit01_Escape = tmp2;
					JoustData.Unit01_Status = 4;
				}else if (m_Gubun == 2){
					JoustData.Unit02_Escape = tmp2;
					JoustData.Unit02_Status = 4;
				}

			}else if (detail == 2092 ){
				motion_2092();
			}
			break;
		
		case 2100:
			motion_2100();break;
		case 2110:
			motion_2111();break;
		// Right-side counterpart of case 1120: a fallen opponent leads to burst and stand,
		// otherwise the turn plays.
		case 2120:
			if (m_Gubun == 1){
				tmp = JoustData.Unit02_Status;
			}else if (m_Gubun == 2){
				tmp = JoustData.Unit01_Status;
			}
			
			if ( tmp == 4 ){
				motion_2110();
			}else{
				motion_2120();
			}
			break;
		
		
		}
	}

	
	
	/**
	 * Every motion follows the same sequence: set the code and step, deactivate the sprite, reset
	 * it, load the sheet, set size, rate and frame data, choose looping, register this unit and
	 * the next (code, detail), place it and reactivate it.
	 */
	public void motion_1010(){
		motion_Code = 1010;
		
		moveHorse(1.3f);
		m_Direction = 1;
		// The loop flag is enabled here so Update can stop the looping run once the unit crosses X
		// -190.
		check_Loop_Escape = true;
		check_Escape_Value = -190;
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run2.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,18);
		unit.setLoop(true); 
		unit.setReturnState(this);
		unit.setHandler(true);
		// Code 1020 leads message to motion_1020.
		unit.setHandlerData(1020,1020);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
	}
	
	/**
	 * The step is zeroed because Update ignores it for 1020 and slides by the moveHorse3
	 * correction instead.
	 */
	public void motion_1020(){
			motion_Code = 1020;
			
			moveHorse(0);		//안움직임
			// moveHorse3 branches on motion_Code, so the assignment above must come first or no
			// correction would be computed.
			moveHorse3();
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run_end.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,64);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1030,1030);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3102);
			left_dust02();
	}
	
	/**
	 * Direction is forced to 1 because a unit arriving here from a right-side turn still has -1.
	 */
	public void motion_1030(){
			motion_Code = 1030;
			
			moveHorse(0);		//안움직임
			m_Direction = 1;
			
			
				// Status 1 marks this side as standing and ready.
				if (m_Gubun == 1){
					JoustData.Unit01_Status = 1;
				}else{
					JoustData.Unit02_Status = 1;
				}
			
			
			// Fight_Count is only read here, so whether another round remains depends on code that
			// updates JoustData.
			if (JoustData.Fight_Count < JoustData.Fight_Count_Limit){//아직 대결이 남아 있음
				
				unit.setActive(false);
				unit.InitData2();
				
				unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/stand2.png"));
				unit.InitSpriteData(384,260,m_Frame_rate,18);
				unit.setLoop(true); 
				unit.setReturnState(this);
				unit.setHandler(true);
				unit.setHandlerData(1040,1040);		//메시지 구분값 MessageCode, 기타사항
				unit.SetPosition(m_Abs_X, m_Abs_Y);
				unit.setActive(true);
				
			}else{//대결이 다 끝났을때

				unit.setActive(false);
				unit.InitData2();
				
				unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/stand.png"));
				unit.InitSpriteData(384,260,m_Frame_rate,36);
				unit.setLoop(true); 
				unit.setReturnState(this);
				unit.setHandler(true);
				// Re-registers 1030. If that code is delivered again, message re-enters this state
				// and repeats the snap to (-70, 490).
				unit.setHandlerData(1030,1030);		//메시지 구분값 MessageCode, 기타사항
				unit.SetPosition(m_Abs_X, m_Abs_Y);
				unit.setActive(true);
				
				JoustData.Fight_Count_Over = true;
			}

	}
	
	/**
	 * Slow start at step 0.5 toward the charge. Status 0 marks this side as running.
	 */
	public void motion_1040(){
			motion_Code = 1040;
			
			moveHorse(0.5f);
			
			if (m_Gubun == 1){
				JoustData.Unit01_Status = 0;
			}else{
				JoustData.Unit02_Status = 0;
			}
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run_start.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1050,1050);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
	}
	
	/**
	 * Full charge at step 1.6. Code 1060 makes message roll the skill.
	 */
	public void motion_1050(){//돌진개시
			motion_Code = 1050;
			
			moveHorse(1.6f);
			SoundManager.getInstance().play(5007);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1060,1060);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_dust();
	}
		
	//통상
	public void motion_1061(){
			// Skill 1. The spark is added at the start, and detail 1071 selects drag_attack next.
			motion_Code = 1061;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/drag.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			// Code 1070 with detail 1071 leads to motion_1071.
			unit.setHandlerData(1070,1071);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5002);
			left_spark();
	}
	
	/**
	 * Each follow-through registers 1080, so all five skills converge on the hit-result case.
	 */
	public void motion_1071(){
			motion_Code = 1071;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/drag_attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1080,1080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			left_dust();
	}
	
	//치명
	public void motion_1062(){
			// Skill 2 uses the rotate sheet and registers detail 1072.
			motion_Code = 1062;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/rotate.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1070,1072);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5003);
			left_dust();
	}
	
	/**
	 * Follow-through for skill 2, continuing at the charge step.
	 */
	public void motion_1072(){
			motion_Code = 1072;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/rotate_attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1080,1080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			left_dust();
	}
	
	//필살
	public void motion_1063(){
			// Skill 3 reuses the run sheet for its wind-up, and detail 1073 selects the attack
			// sheet.
			motion_Code = 1063;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1070,1073);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_dust();
	}
	
	/**
	 * Follow-through for skill 3.
	 */
	public void motion_1073(){
			motion_Code = 1073;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1080,1080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			left_dust();
	}
	
	//회피
	public void motion_1064(){
			// Skill 4 wind-up on the run sheet, with detail 1074 selecting dodge.
			motion_Code = 1064;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1070,1074);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_dust();
	}
	
	/**
	 * Follow-through for skill 4.
	 */
	public void motion_1074(){
			motion_Code = 1074;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/dodge.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1080,1080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5011);
			left_dust();
	}
	
	//화살
	public void motion_1065(){
			// Skill 5 plays the arrow sheet and spawns a separate arrow effect ahead of the unit.
			motion_Code = 1065;
			
			moveHorse(1.6f);
			SoundManager.getInstance().play(5010);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/arrow.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1070,1075);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			
			temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/arrow01.png"));

			temp_SkillEffect.InitSpriteData(220,120,30,30);
			
			// The arrow starts 347 px right of and 80 px above the unit's current position.
			temp_SkillEffect.SetPosition( m_Abs_X + 240 + 107,m_Abs_Y + -20 -60  );
			
			temp_SkillEffect.isLooped = false;
			
			JoustData.Skill_List2.add(temp_SkillEffect);
			
			left_dust();
	}
	
	/**
	 * Follow-through for skill 5, which replays the run sheet.
	 */
	public void motion_1075(){
			motion_Code = 1075;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1080,1080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_dust();
	}
	
	/**
	 * m_Direction is left unchanged, so this rightward pass relies on the direction set earlier.
	 * Looping stops once X reaches 800.
	 */
	public void motion_1080(){//돌진개시
			motion_Code = 1080;
			
			moveHorse(1.6f);
			check_Loop_Escape = true;
			check_Escape_Value = 800;
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run2.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,18);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1100,1100);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_dust();
	}
	
	/**
	 * The unit keeps moving at the charge step while the death sheet plays. Detail 1091 makes
	 * message roll the escape.
	 */
	public void motion_1090(){
			motion_Code = 1090;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/death.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1090,1091);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5008);
			left_dust();
			
			// The hit effect is placed 140 px right and 50 px below the unit's position.
			temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/shoot02.png"));

			temp_SkillEffect.InitSpriteData(130,127,24,8);
			
			temp_SkillEffect.SetPosition( m_Abs_X + 100+40,m_Abs_Y + 50  );
			
			temp_SkillEffect.isLooped = false;
			
			JoustData.Skill_List2.add(temp_SkillEffect);
			
	}
	
	/**
	 * Chosen by an escape roll at or below m_Escape_01. Detail 1092 then leads to the
	 * riderless-horse motion.
	 */
	public void motion_1091(){
			motion_Code = 1091;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/death_down.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,46);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1090,1092);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5009);
			left_dust();
			
	}
	
	/**
	 * Registers 3000, which has no case in message, so the chain ends here with a looping
	 * riderless horse and a separate fall effect.
	 */
	public void motion_1092(){
			motion_Code = 1092;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/only_horse.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(3000,3000);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			left_down();
			left_dust();
	}
	
	/**
	 * Run-off path after a failed roll. Code 3000 ends the chain while the looping sheet keeps
	 * moving the unit.
	 */
	public void motion_1093(){
			motion_Code = 1093;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/death_run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(3000,3000);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5009);
			left_dust();
			
	}
	
	/**
	 * Decelerates to step 0.5 at the far end. Code 1120 makes message choose between the turn and
	 * the ending burst.
	 */
	public void motion_1100(){
			motion_Code = 1100;
			
			moveHorse(0.5f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/run_end.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,64);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1120,1120);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3102);
			left_dust02();
	}
	
	/**
	 * Played when the opponent's status is 4. Its pair (1110, 1111) leads message to motion_1111.
	 */
	public void motion_1110(){
			motion_Code = 1110;
			
			moveHorse(0);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/burst.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(1110,1111);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5014);
	}
	
	/**
	 * Final stand. Code 3000 is not handled by message, so no further motion follows.
	 */
	public void motion_1111(){
			motion_Code = 1111;
			
			moveHorse(0);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/stand.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(3000,3000);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			
			SoundManager.getInstance().play(2102);
		
	}
	
	/**
	 * Turns from the right end back toward the right side's stand point.
	 */
	public void motion_1120(){
			motion_Code = 1120;
			
			// moveHorse2 branches on motion_Code, so the code must be set first. It also replaces
			// the step, since Update uses the correction during 1120.
			moveHorse2();
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/left/turn.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,73);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			// Code 2030 hands the unit to the right-side stand. m_Gubun is unchanged, so this
			// left-starting unit now runs the 2000-series motions while still writing to its own
			// JoustData slots.
			unit.setHandlerData(2030,2030);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5006);
	}
	
	
	
	
	///////////////////////////////////////////반대로
	
	
	
	
	
	public void motion_2010(){
		// Right-side entry run mirroring motion_1010. Direction -1 makes X fall from 1250 until it
		// reaches 1180.
		motion_Code = 2010;
		
		moveHorse(1.3f);
		m_Direction = -1;
		check_Loop_Escape = true;
		check_Escape_Value = 1180;
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run2.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,18);
		unit.setLoop(true); 
		unit.setReturnState(this);
		unit.setHandler(true);
		unit.setHandlerData(2020,2020);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
	}
	
	/**
	 * Mirror of motion_1020, computing the slide toward (1000, -50).
	 */
	public void motion_2020(){
			motion_Code = 2020;
			
			moveHorse(0);		//안움직임
			// Requires motion_Code 2020 set above, since moveHorse3 branches on it.
			moveHorse3();
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run_end.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,64);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2030,2030);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3102);
			right_dust02();
	}
	
	/**
	 * Direction is forced to -1, since a unit arriving from a left-side turn still has 1.
	 */
	public void motion_2030(){
			motion_Code = 2030;
			
			moveHorse(0);		//안움직임
			m_Direction = -1;
			
			if (m_Gubun == 1){
				JoustData.Unit01_Status = 1;
			}else{
				JoustData.Unit02_Status = 1;
			}
			
			// Same round check as motion_1030, using right-side sheets.
			if (JoustData.Fight_Count < JoustData.Fight_Count_Limit){//아직 대결이 남아 있음
				
				unit.setActive(false);
				unit.InitData2();
				
				unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/stand2.png"));
				unit.InitSpriteData(384,260,m_Frame_rate,18);
				unit.setLoop(true); 
				unit.setReturnState(this);
				unit.setHandler(true);
				unit.setHandlerData(2040,2040);		//메시지 구분값 MessageCode, 기타사항
				unit.SetPosition(m_Abs_X, m_Abs_Y);
				unit.setActive(true);
				
			}else{//대결이 다 끝났을때

				unit.setActive(false);
				unit.InitData2();
				
				unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/stand.png"));
				unit.InitSpriteData(384,260,m_Frame_rate,36);
				unit.setLoop(true); 
				unit.setReturnState(this);
				unit.setHandler(true);
				unit.setHandlerData(2030,2030);		//메시지 구분값 MessageCode, 기타사항
				unit.SetPosition(m_Abs_X, m_Abs_Y);
				unit.setActive(true);
				
				JoustData.Fight_Count_Over = true;
				
			}

	}
	
	/**
	 * Right-side slow start, setting status 0.
	 */
	public void motion_2040(){
			motion_Code = 2040;
			
			moveHorse(0.5f);
			
			if (m_Gubun == 1){
				JoustData.Unit01_Status = 0;
			}else{
				JoustData.Unit02_Status = 0;
			}
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run_start.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2050,2050);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
	}
	
	/**
	 * Right-side charge. Code 2060 makes message roll the skill.
	 */
	public void motion_2050(){//돌진개시
			motion_Code = 2050;
			
			moveHorse(1.6f);
			SoundManager.getInstance().play(5007);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2060,2060);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_dust();
	}
	//통상
	public void motion_2061(){
			// Right-side skill 1, registering detail 2071.
			motion_Code = 2061;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/drag.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2070,2071);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5002);
			right_spark();
	}
	
	/**
	 * Right-side follow-through for skill 1, leading to 2080.
	 */
	public void motion_2071(){
			motion_Code = 2071;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/drag_attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2080,2080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			right_dust();
	}
	
	//치명
	public void motion_2062(){
			// Right-side skill 2 wind-up, detail 2072.
			motion_Code = 2062;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/rotate.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2070,2072);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5003);
			right_dust();
	}
	
	/**
	 * Follow-through for skill 2.
	 */
	public void motion_2072(){
			motion_Code = 2072;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/rotate_attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2080,2080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			right_dust();
	}
	
	//필살
	public void motion_2063(){
			// Right-side skill 3 wind-up on the run sheet, detail 2073.
			motion_Code = 2063;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2070,2073);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_dust();
	}
	
	/**
	 * Follow-through for skill 3.
	 */
	public void motion_2073(){
			motion_Code = 2073;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/attack.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2080,2080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5001);
			right_dust();
	}
	
	//회피
	public void motion_2064(){
			// Right-side skill 4 wind-up, detail 2074.
			motion_Code = 2064;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2070,2074);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_dust();
	}
	
	/**
	 * Follow-through for skill 4 on the dodge sheet.
	 */
	public void motion_2074(){
			motion_Code = 2074;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/dodge.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2080,2080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5011);
			right_dust();
	}
	
	//화살
	public void motion_2065(){
			// Right-side skill 5, spawning an arrow effect below and to the left of the unit.
			motion_Code = 2065;
			
			moveHorse(1.6f);
			SoundManager.getInstance().play(5010);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/arrow.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2070,2075);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			
			temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/right/arrow01.png"));

			temp_SkillEffect.InitSpriteData(220,120,30,30);
			
			// Offset (-217, +192) from the unit's current position.
			temp_SkillEffect.SetPosition( m_Abs_X  - 110 -107 ,m_Abs_Y + 132 + 60   );
			
			temp_SkillEffect.isLooped = false;
			
			JoustData.Skill_List2.add(temp_SkillEffect);
			
			right_dust();
	}
	
	/**
	 * Follow-through for skill 5 on the run sheet.
	 */
	public void motion_2075(){
			motion_Code = 2075;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2080,2080);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_dust();
	}
	
	/**
	 * Leftward pass. Looping stops once X falls to 150 or below.
	 */
	public void motion_2080(){//돌진개시
			motion_Code = 2080;
			
			moveHorse(1.6f);
			check_Loop_Escape = true;
			check_Escape_Value = 150;
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run2.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,18);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2100,2100);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_dust();
	}
	
	/**
	 * Right-side death motion. Detail 2091 makes message roll the escape.
	 */
	public void motion_2090(){
			motion_Code = 2090;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/death.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2090,2091);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5008);
			right_dust();
			
			// The hit effect is placed 100 px right and 50 px below the unit's position.
			temp_SkillEffect = new SkillEffect(ImageManager.loadBitmap("N_Combat/Effect/left/shoot02.png"));

			temp_SkillEffect.InitSpriteData(130,127,24,8);
			
			temp_SkillEffect.SetPosition( m_Abs_X + 100,m_Abs_Y + 50  );
			
			temp_SkillEffect.isLooped = false;
			
			JoustData.Skill_List2.add(temp_SkillEffect);
			
	}
	
	/**
	 * Right-side fall-down path, which registers detail 2092.
	 */
	public void motion_2091(){
			motion_Code = 2091;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/death_down.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,46);
			unit.setLoop(false); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(2090,2092);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5009);
			right_dust();
			
	}
	
	/**
	 * Registers 4000, which message does not handle, ending the chain with a fall effect on
	 * Skill_List3.
	 */
	public void motion_2092(){
			motion_Code = 2092;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/only_horse.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(4000,4000);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(3103);
			right_down();
			right_dust();
	}
	
	/**
	 * Right-side run-off path, ending at code 4000.
	 */
	public void motion_2093(){
			motion_Code = 2093;
			
			moveHorse(1.6f);
			
			unit.setActive(false);
			unit.InitData2();
			
			unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/death_run.png"));
			unit.InitSpriteData(384,260,m_Frame_rate,36);
			unit.setLoop(true); 
			unit.setReturnState(this);
			unit.setHandler(true);
			unit.setHandlerData(4000,4000);		//메시지 구분값 MessageCode, 기타사항
			unit.SetPosition(m_Abs_X, m_Abs_Y);
			unit.setActive(true);
			SoundManager.getInstance().play(5009);
			right_dust();
			
	}
	
	/**
	 * Right-side deceleration. Code 2120 makes message choose between the turn and the burst.
	 */
	public void motion_2100(){
		motion_Code = 2100;
		
		moveHorse(0.5f);
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/run_end.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,64);
		unit.setLoop(false); 
		unit.setReturnState(this);
		unit.setHandler(true);
		unit.setHandlerData(2120,2120);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
		SoundManager.getInstance().play(3102);
		right_dust02();
	}
	
	/**
	 * Right-side burst when the opponent's status is 4, leading to motion_2111.
	 */
	public void motion_2110(){
		motion_Code = 2110;
		
		moveHorse(0);
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/burst.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,36);
		unit.setLoop(false); 
		unit.setReturnState(this);
		unit.setHandler(true);
		unit.setHandlerData(2110,2111);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
		SoundManager.getInstance().play(5014);
	}
	
	/**
	 * Right-side final stand, ending at code 4000.
	 */
	public void motion_2111(){
		motion_Code = 2111;
		
		moveHorse(0);
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/stand.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,36);
		unit.setLoop(true); 
		unit.setReturnState(this);
		unit.setHandler(true);
		unit.setHandlerData(4000,4000);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
		
		SoundManager.getInstance().play(2102);
	}
	
	/**
	 * Right-side turn. Its handler 1030 returns the unit to the left stand at (-70, 490).
	 */
	public void motion_2120(){
		motion_Code = 2120;
		
		moveHorse2();
		
		unit.setActive(false);
		unit.InitData2();
		
		unit.GraphicObjectChange(ImageManager.loadBitmap2("N_Combat/" + m_Img_Gubun +"/right/turn.png"));
		unit.InitSpriteData(384,260,m_Frame_rate,73);
		unit.setLoop(false); 
		unit.setReturnState(this);
		unit.setHandler(true);
		// Code 1030 sends the unit to motion_1030, which restores direction 1 and the left-side
		// sheets.
		unit.setHandlerData(1030,1030);		//메시지 구분값 MessageCode, 기타사항
		unit.SetPosition(m_Abs_X, m_Abs_Y);
		unit.setActive(true);
		SoundManager.getInstance().play(5006);
	}
	
	/**
	 * Only clears looping on the current sprite. motion_Code and movement are left unchanged.
	 */
	public void motion00(){
		unit.setLoop(false);
		
	}
}
