/*
 * Runs the game in one landscape, full-screen Activity. onCreate links the activity to AppManager,
 * loads sound effects, BGM, vibration and billing, stores the display size in GameControl, and
 * last of all installs a GameView in the layout's frame. onStart and onStop acquire and release
 * the wake lock and the sensor listener. onPause and onResume pause audio, set the static isON
 * flag and pass the call to the main, battle or joust state picked by GameControl.Game_Step.
 * Sensor readings are copied into static SensorData fields, and display metrics are read again on
 * resume and on configuration changes.
 */
package com.lantarix.kimjoonyoung.rtk21;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.file.SFclass;
import com.lantarix.kimjoonyoung.rtk21.battle.BattleThread;
import com.lantarix.kimjoonyoung.rtk21.framework.AppManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BGMManager;
import com.lantarix.kimjoonyoung.rtk21.framework.BillingEntireManager;
import com.lantarix.kimjoonyoung.rtk21.framework.GameControl;
import com.lantarix.kimjoonyoung.rtk21.framework.GameView;
import com.lantarix.kimjoonyoung.rtk21.framework.SensorData;
import com.lantarix.kimjoonyoung.rtk21.framework.SoundManager;
import com.lantarix.kimjoonyoung.rtk21.framework.VibratorManager;
import com.unity.ln.a;
import com.wh.authsdk.AuthApplication;

public class GameActivity extends Activity implements SensorEventListener
{	
	/**
	 * Created in onCreate. onStart, onStop and onDestroy check isHeld before they acquire or
	 * release, so repeated lifecycle calls never acquire it twice or release a lock that isn't
	 * held.
	 */
	PowerManager.WakeLock wakeLock;
	Context mContext;
	
	public SharedPreferences shortcutSharedPref;
	public boolean isInstalled;
	
	/**
	 * Static flag: true from onResume until the next onPause, false from onPause on.
	 */
	public static boolean isON = false;
	public static boolean only_once = false;
	public static BattleThread BattleThread_tmp;
	/**
	 * Static and replaced by a new instance every time onCreate runs.
	 */
	public static BillingEntireManager mBillingManager;
	
	public SkuDetails skuDetails700;
	public SkuDetails skuDetails2100;
	public SkuDetails skuDetails_01;
	public SkuDetails skuDetails_02;
	public SkuDetails skuDetails_03;
	public SkuDetails skuDetails_04;
	public SkuDetails skuDetails_05;
	public SkuDetails skuDetails_06;
	public SkuDetails skuDetails_07;
	public SkuDetails skuDetails_08;
	
	String skuID700 = "point_700";
	String skuID2100 = "point_2100";
	String skuID_01 = "service_01";
	String skuID_02 = "service_02";
	String skuID_03 = "service_03";
	String skuID_04 = "service_04";
	String skuID_05 = "service_05";
	String skuID_06 = "service_06";
	String skuID_07 = "service_07";
	String skuID_08 = "service_08";
	
	private BillingClient mBillingClient;	

	// Sensor Declare //
	private SensorManager mSensorManager = null;
	/**
	 * Each sensor stays null when getDefaultSensor finds none on the device. onStart registers
	 * only the non-null sensors, and onStop and onDestroy unregister only when at least one
	 * exists.
	 */
	private Sensor mOrientationSensor = null;
	private Sensor mAccelerometerSensor = null;		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{				
		AuthApplication.attach( this );
		SFclass.init( this , "icon.png" , 0 );
		Log.e("Device","onCreate()");
		a.r(this);
	
		super.onCreate(savedInstanceState);					
		// The private preference file "what" holds a single flag that records whether the shortcut
		// request has already been sent.
		shortcutSharedPref = getSharedPreferences("what", MODE_PRIVATE);
		isInstalled = shortcutSharedPref.getBoolean("isInstalled", false);
		// On the first launch only, builds a launcher intent that targets this activity and
		// broadcasts the launcher's INSTALL_SHORTCUT action with the app name and icon. The
		// "duplicate" extra set to false asks the launcher not to add a second copy.
		if (!isInstalled) { 
			Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
	        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
	        shortcutIntent.setClassName(this, getClass().getName());
	        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

	        Intent intent = new Intent();
	        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
	        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
	        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
	        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
	        intent.putExtra("duplicate", false);
	        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

	        sendBroadcast(intent);
		}
        // The flag is written as true on every launch. commit stores it synchronously, so it is on
        // disk before onCreate goes on.
        SharedPreferences.Editor editor=shortcutSharedPref.edit();
		editor.putBoolean("isInstalled", true);
		editor.commit();
		
		//진로 방향 설정
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	
		// 초기 설정
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features and flags are set here, before changeSurfaceView calls setContentView at
		// the end of onCreate. requestWindowFeature throws if called after content has been added.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// AppManager에 Activity 연결
		AppManager.getInstance().setActivity(this);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//  PowerManager 설정
		PowerManager pm = (PowerManager) getApplicationContext().getSystemService( POWER_SERVICE);
		// A partial wake lock keeps the CPU running while the screen is off. It is acquired with
		// no timeout, released in onStop and acquired again in onStart.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gamelock");
		wakeLock.acquire();
		
		// Create Sensor Service
		mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE); 
		// Get Acceletometer Service
		mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mOrientationSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		
		// Screen size in pixels as read now. onResume and onConfigurationChanged overwrite these
		// GameControl values, so later size changes replace this first reading.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);								
		// GameControl Values
		GameControl.deviceWidth = metrics.widthPixels;
		GameControl.deviceHeight = metrics.heightPixels;		
				
		// SoundEffect
		// Sound Loading
		SoundManager.getInstance().Init(this);
		SoundManager.getInstance().addSound(1101, R.raw.effect1101);
		SoundManager.getInstance().addSound(1102, R.raw.effect1102);
		SoundManager.getInstance().addSound(1, R.raw.effect001);
		SoundManager.getInstance().addSound(2, R.raw.effect002);
		SoundManager.getInstance().addSound(3, R.raw.effect003);
		SoundManager.getInstance().addSound(4, R.raw.effect004);
		SoundManager.getInstance().addSound(5, R.raw.effect005);
		SoundManager.getInstance().addSound(6, R.raw.effect006);
		SoundManager.getInstance().addSound(7, R.raw.effect007);
		SoundManager.getInstance().addSound(8, R.raw.effect008);
		SoundManager.getInstance().addSound(9, R.raw.effect009);
		SoundManager.getInstance().addSound(1103, R.raw.effect1103);
		SoundManager.getInstance().addSound(1104, R.raw.effect1104);		
		SoundManager.getInstance().addSound(2101, R.raw.effect2101);
		SoundManager.getInstance().addSound(2102, R.raw.effect2102);
		SoundManager.getInstance().addSound(2103, R.raw.effect2103);
		SoundManager.getInstance().addSound(2104, R.raw.effect2104);
		SoundManager.getInstance().addSound(2105, R.raw.effect2105);
		SoundManager.getInstance().addSound(2106, R.raw.effect2106);
		SoundManager.getInstance().addSound(2107, R.raw.effect2107);
		SoundManager.getInstance().addSound(2108, R.raw.effect2108);
		SoundManager.getInstance().addSound(2109, R.raw.effect2109);
		SoundManager.getInstance().addSound(2110, R.raw.effect2110);
		SoundManager.getInstance().addSound(2111, R.raw.effect2111);
		SoundManager.getInstance().addSound(3101, R.raw.effect3101);
		SoundManager.getInstance().addSound(3102, R.raw.effect3102);
		SoundManager.getInstance().addSound(3103, R.raw.effect3103);
		SoundManager.getInstance().addSound(3104, R.raw.effect3104);
		SoundManager.getInstance().addSound(3105, R.raw.effect3105);
		SoundManager.getInstance().addSound(3106, R.raw.effect3106);
		SoundManager.getInstance().addSound(3107, R.raw.effect3107);
		SoundManager.getInstance().addSound(4001, R.raw.effect4001);
		SoundManager.getInstance().addSound(4002, R.raw.effect4002);
		SoundManager.getInstance().addSound(5001, R.raw.effect5001);
		SoundManager.getInstance().addSound(5002, R.raw.effect5002);
		SoundManager.getInstance().addSound(5003, R.raw.effect5003);
		SoundManager.getInstance().addSound(5004, R.raw.effect5004);
		SoundManager.getInstance().addSound(5005, R.raw.effect5005);
		SoundManager.getInstance().addSound(5006, R.raw.effect5006);
		SoundManager.getInstance().addSound(5007, R.raw.effect5007);
		SoundManager.getInstance().addSound(5008, R.raw.effect5008);
		SoundManager.getInstance().addSound(5009, R.raw.effect5009);
		SoundManager.getInstance().addSound(5010, R.raw.effect5010);
		SoundManager.getInstance().addSound(5011, R.raw.effect5011);
		SoundManager.getInstance().addSound(5012, R.raw.effect5012);
		SoundManager.getInstance().addSound(5013, R.raw.effect5013);
		SoundManager.getInstance().addSound(5014, R.raw.effect5014);
		SoundManager.getInstance().addSound(5015, R.raw.effect5015);
		SoundManager.getInstance().addSound(5016, R.raw.effect5016);
		SoundManager.getInstance().addSound(5017, R.raw.effect5017);
		SoundManager.getInstance().addSound(6001, R.raw.effect6001);
		SoundManager.getInstance().addSound(7001, R.raw.effect7001);
		SoundManager.getInstance().addSound(7002, R.raw.effect7002);
		SoundManager.getInstance().addSound(7003, R.raw.effect7003);
		SoundManager.getInstance().addSound(7004, R.raw.effect7004);
		SoundManager.getInstance().addSound(7005, R.raw.effect7005);
		SoundManager.getInstance().addSound(8001, R.raw.effect8001);
		SoundManager.getInstance().addSound(8002, R.raw.effect8002);
		SoundManager.getInstance().addSound(8003, R.raw.effect8003);

		// BGM
		// BGM Loading
		BGMManager.getInstance().Init(this);

		// Vibrator
		// Vibrator Loading
		VibratorManager.getInstance().Init(this);

		GameControl.getDB_P1_BUY();
		
		mContext = this;
		mBillingManager = new BillingEntireManager(this);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		// Runs last, after every manager and the screen size have been set up.
		changeSurfaceView();
	}

	@Override
	protected void onDestroy()
	{
		Log.e("Device","onDestroy()");
		super.onDestroy();
		// Releases the lock only if onStop has not already done so.
		if (this.wakeLock.isHeld()) {
			this.wakeLock.release();
		}
		SoundManager.getInstance().release();
		// Unregisters this listener from every sensor at once, because unregisterListener is
		// called without a sensor argument.
		if (mAccelerometerSensor != null || mOrientationSensor != null) {
			mSensorManager.unregisterListener(this);
		}
	}
	
	@Override
	protected void onStart()
	{
		Log.e("Device","onStart()");
		super.onStart();
		// Acquires the lock again after onStop released it. On the first start, onCreate has
		// already acquired it, so isHeld skips the call.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		// Both sensors report at SENSOR_DELAY_GAME to the single onSensorChanged below.
		if (mAccelerometerSensor != null) {
			mSensorManager.registerListener(this, mAccelerometerSensor , SensorManager.SENSOR_DELAY_GAME);
		}
		if (mOrientationSensor != null) {
			mSensorManager.registerListener(this, mOrientationSensor , SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	@Override
	protected void onStop()
	{
		Log.e("Device","onStop()");
		super.onStop();
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		if (mAccelerometerSensor != null || mOrientationSensor != null) { 
			mSensorManager.unregisterListener(this);
		}
	}
	
	@Override
	protected void onRestart()
	{
		Log.e("Device","onRestart()");
		super.onRestart();
	}
	
	@Override
	protected void onPause()
	{
		Log.e("Device","onPause()");
		super.onPause();
		
		// Audio is paused before the game state is told, and this runs for every Game_Step value.
		BGMManager.getInstance().pause();
		SoundManager.getInstance().stop();
		
		isON = false;
		
		// Only Game_Step 301, 401 and 501 pass the pause to a state object (main, battle and
		// joust). Steps 101, 201, 302 and 601, and any other value, do nothing beyond the audio
		// stop and isON reset above.
		if( GameControl.Game_Step == 101 || GameControl.Game_Step == 201 ) {	
			
		}
		else if( GameControl.Game_Step == 301 ) {
			AppManager.getInstance().getMainState().onPause();
		}
		else if( GameControl.Game_Step == 302) {
			
		}
		else if( GameControl.Game_Step == 401 ) {
			AppManager.getInstance().getBattleState().onPause();
		}
		else if( GameControl.Game_Step == 501 ) {
			AppManager.getInstance().getJoustState().onPause();			
		}
		else if( GameControl.Game_Step == 601 ) {
			
		}
		
	}
	
	@Override
	protected void onResume()
	{
		Log.e("Device","onResume()");
		super.onResume();
		
		
		// 스마트폰의 해상도 측정 //
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// GameControl Values
		GameControl.deviceWidth = metrics.widthPixels;
		GameControl.deviceHeight = metrics.heightPixels;		
		
		isON = true;

		// Mirrors the dispatch in onPause, with the same three steps (301, 401, 501) forwarded. No
		// BGM or sound call is made in this method.
		if( GameControl.Game_Step == 101 || GameControl.Game_Step == 201 ) {
			
		}
		else if( GameControl.Game_Step == 301 ) {
			AppManager.getInstance().getMainState().onResume();
		}
		else if( GameControl.Game_Step == 302) {
			
		}
		else if( GameControl.Game_Step == 401 ) {
			
			AppManager.getInstance().getBattleState().onResume();		
		}
		else if( GameControl.Game_Step == 501 ) {
			AppManager.getInstance().getJoustState().onResume();
		}
		else if( GameControl.Game_Step == 601 ) {
			
		}
		

	}

	@Override
	protected void onUserLeaveHint()
	{
		Log.e("Device","Home Button Touch");
		super.onUserLeaveHint();
	}

	@Override
	public void onBackPressed()
	{		
		// super.onBackPressed is never called, so the back key does not close the activity. The
		// handler only works out and logs locale and screen values.
		Log.e("Device", "Back Button Touch");
		
		// 시스템 언어 설정 최대한 활용함 /////////////////////////////////////////////////////////////
		String language = getLanguage(AppManager.getInstance().getActivity());
		String country = getCountry(AppManager.getInstance().getActivity());
		// Maps the system locale to a code: "ko" gives 1, "en" gives 2, "zh" with country CN gives
		// 3, "ja" gives 5, and any other language gives 2 (for example "de" gives 2). "zh" with
		// TW, or with any other country, keeps the starting value 4. The result is only logged.
		int _systemLocale_change = 4;
		if("ko".equals(language)) {
			// 한국
			_systemLocale_change = 1;
		}
		else if("en".equals(language)) {
			// 영어
			_systemLocale_change = 2;	
		}
		else if("zh".equals(language)) {
			if("CN".equals(country)) {
				// 중국 (중국어 간체)
				_systemLocale_change = 3;	
			}
			else if("TW".equals(country)) {
				// 대만 (중국어 번체)
			}
		}
		else if("ja".equals(language)) {
			// 일본
			_systemLocale_change = 5;	
		}
		else {
			_systemLocale_change = 2;	
		}
		/////////////////////////////////////////////////////////////////////////////////////

		Log.e("_systemLocale_change",language+"/"+country+"/"+_systemLocale_change);
		Log.e("fixedWidth/Height",GameControl.fixedWidth+"/"+GameControl.fixedHeight);
		Log.e("deviceWidth/Height",GameControl.deviceWidth+"/"+GameControl.deviceHeight);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Locks on the activity so the three values from one event are written together with
		// respect to other code that synchronizes on this activity. The two type checks are
		// independent, and each event matches one of them.
		synchronized(this) {
			if( event.sensor.getType() == Sensor.TYPE_ORIENTATION ) {
				// Raw values are copied unchanged: for the orientation sensor, values 0 to 2 are
				// azimuth, pitch and roll in degrees.
				SensorData.orientation_0 = event.values[0];
				SensorData.orientation_1 = event.values[1];
				SensorData.orientation_2 = event.values[2];
			}
			if( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ) {
				// Acceleration along x, y and z in m/s², including gravity.
				SensorData.accelerometer_0 = event.values[0];
				SensorData.accelerometer_1 = event.values[1];
				SensorData.accelerometer_2 = event.values[2];
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
        Log.e("TAG", "config : " + newConfig.orientation + ", newConfig.screenLayout : " + newConfig.screenLayout);
        Log.e("TAg", "uiMode : " + newConfig.uiMode);
        Log.e("TAg", "smallestScreenWidthDp : " + newConfig.smallestScreenWidthDp);
        Log.e("TAg", "screenWidthDp : " + newConfig.screenWidthDp + ", screenHeightDp : " + newConfig.screenHeightDp);

        // Refreshes the GameControl screen size so it matches the new configuration.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// GameControl Values
		GameControl.deviceWidth = metrics.widthPixels;
		GameControl.deviceHeight = metrics.heightPixels;
		
		
		
	}

	/**
	 * setContentView replaces any earlier content. The GameView is added at index 0 of the
	 * surfaceframe FrameLayout, so it draws beneath any child views the layout declares.
	 */
	public void changeSurfaceView() {
		setContentView(R.layout.layout);		
		GameView mGameView = new GameView(this);

		FrameLayout layout = (FrameLayout) findViewById(R.id.surfaceframe);
		layout.addView(mGameView, 0); 
	}

	/**
	 * Both keyboard methods have empty bodies, so calling them has no effect.
	 */
	public void showVirtualKeyboard() {
	}

	public void hideVirtualKeyboard() {
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	/**
	 * Lower-case language code of the current configuration locale, such as "ko" or "zh", compared
	 * in onBackPressed.
	 */
	public String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
 
    /**
     * Upper-case country code of that locale, such as "CN" or "TW". It may be empty when the
     * locale has no country, which in onBackPressed leaves a "zh" locale at code 4.
     */
    public String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
