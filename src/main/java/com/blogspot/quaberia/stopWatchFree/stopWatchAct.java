/*
 * Runs the stopwatch screen: onCreate loads the stored preferences, picks a layout by screen
 * width, sets the music stream volume and routes every button, the title and the LCD view to one
 * click handler. Start and lap clicks read the paused flag from prefs before calling the view,
 * whose start and pause calls write that flag back, so the button images stay in step with the
 * view. Settings return through onActivityResult to reload font and colors, and onDestroy has the
 * view save its state to prefs so the next onCreate resumes it.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.ClipboardManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blogspot.quaberia.lib.Util;
import com.blogspot.quaberia.lib.sizePrefs;

public class stopWatchAct extends Activity implements OnClickListener {
	private static final String TAG = stopWatchAct.class.getName();
	private Vibrator vibrator; 
	private ImageButton startBt, lapBt, backBt, aboutBt, settingsBt, copyBt, mailBt;
	private ImageView title;
	private stopWatchView swv;
	private LinearLayout ll;
	private int colorID = 0, bgColorID = 0;
	private static final int REQUEST_TEXT = 0;

	private int TYPE = AudioManager.STREAM_MUSIC;
	public AudioManager am;

	private advBase ab;

	public stopWatchAct(){
		super();
		ab = new advBase(); 
	}

	@Override
	public void onCreate(Bundle icicle) {
		// Must come first: every prefs read below, including the fullscreen flag and the layout
		// state, depends on this init.
		prefs.init(getSharedPreferences(prefs.PREFERENCE_KEY,MODE_PRIVATE));

		if(prefs.getFullScreenFlag()){
			Util.setFullscreenMode(this);
		}
		super.onCreate(icicle);
		// Window features must be requested before setContentView, so this stays above the layout
		// choice.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);

		// Screens narrower than 320 px get the smaller layout.
		if(sizePrefs.width < 320){
			setContentView(R.layout.smallstopwatch);
		}else{
			setContentView(R.layout.stopwatch);
		}

		ab.initAdv(this);

		am=(AudioManager)getSystemService(AUDIO_SERVICE); 
		int percent=prefs.getAlarmVolume();
		// Volume is a percentage of the stream maximum, using integer division: with a maximum of
		// 15 and 50 percent the level is 7.
		am.setStreamVolume(TYPE, (am.getStreamMaxVolume(TYPE) * percent)/100, 0); 

		startBt = (ImageButton)findViewById(R.id.startbutton);
		lapBt = (ImageButton)findViewById(R.id.lapbutton);
		backBt = (ImageButton)findViewById(R.id.backbutton);
		aboutBt = (ImageButton)findViewById(R.id.aboutbutton);
		settingsBt = (ImageButton)findViewById(R.id.settingsbutton);
		copyBt = (ImageButton)findViewById(R.id.copybutton);
		mailBt = (ImageButton)findViewById(R.id.mailbutton);
		swv = (stopWatchView)findViewById(R.id.stopwatchview);
		title = (ImageView)findViewById(R.id.title);
		ll = (LinearLayout)findViewById(R.id.stopwatchll);
			
		// Each view is wired only if the chosen layout contains it.
		if(startBt != null){
			startBt.setOnClickListener(this);
		}

		if(lapBt != null){
			lapBt.setOnClickListener(this);
		}
		
		if(backBt != null){
			backBt.setOnClickListener(this);
		}
		
		if(aboutBt != null){
			aboutBt.setOnClickListener(this);
		}
		
		if(settingsBt != null){
			settingsBt.setOnClickListener(this);
		}
		
		if(copyBt != null){
			copyBt.setOnClickListener(this);
		}

		if(mailBt != null){
			mailBt.setOnClickListener(this);
		}
		
		if(title != null){
			title.setOnClickListener(this);
		}
		
		if(swv != null){
			swv.setOnClickListener(this);
		}

		// A running watch shows pause and lap images. A paused one shows start and reset.
		if(!prefs.getPaused()){
			startBt.setImageResource(R.drawable.btnpause);
			lapBt.setImageResource(R.drawable.btnlap);
		}else{
			startBt.setImageResource(R.drawable.btnstart);
			lapBt.setImageResource(R.drawable.btnreset);
		}
		setTitleImg();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Applies the stored background color: IDs 0 to 3 pick a drawable, and any other value falls
	 * back to the default background.
	 */
	public void setTitleImg(){
		colorID = prefs.getColorID();
		if(title != null){
			title.setImageResource(R.drawable.title);
		}
		
		bgColorID = prefs.getBgColorID();
		switch(bgColorID){
			case 0: ll.setBackgroundResource(R.drawable.bg);	break;
			case 1: ll.setBackgroundResource(R.drawable.bggreen);	break;
			case 2: ll.setBackgroundResource(R.drawable.bgred);	break;
			case 3: ll.setBackgroundResource(R.drawable.bgblue);	break;
			default: ll.setBackgroundResource(R.drawable.bg);break;
		}
	}

	public void onClick(View v) {
		// The vibrator service is fetched lazily on the first click and then reused.
		if(vibrator == null){
			vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		}

		if(v == startBt){
			if(vibrator != null && prefs.getVibFeedbackFlag()){
				vibrator.vibrate(prefs.VIBRATE_MILSEC);
			}
			// The flag is read before pauseWatch or startWatch change it, so the images set here
			// describe the new state.
			if(!prefs.getPaused()){
				startBt.setImageResource(R.drawable.btnstart);
				lapBt.setImageResource(R.drawable.btnreset);
				swv.pauseWatch();			
			}else{
				startBt.setImageResource(R.drawable.btnpause);
				lapBt.setImageResource(R.drawable.btnlap);
				swv.startWatch();
			}
		}else if(v == lapBt){
			if(vibrator != null && prefs.getVibFeedbackFlag()){
				vibrator.vibrate(prefs.VIBRATE_MILSEC);
			}
			// The same button laps while running and resets while paused, matching the image set
			// by the start toggle.
			if(!prefs.getPaused()){
				swv.lapTime();			
			}else{
				swv.resetWatch();
			}
		}else if(v == aboutBt){
			Intent i = new Intent(getApplication(), aboutAct.class);
			startActivity(i);
		}else if(v == copyBt){
			ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			// The copied text joins the hour field (already ending in a colon) with the minute,
			// second and hundredths field, as the LCD shows them.
			cm.setText("Elapsed Time: " + swv.smallTime + swv.bigTime);
		}else if(v == mailBt){		
			Intent mi = new Intent();
	        mi.setAction(Intent.ACTION_SENDTO);
	        mi.setData(Uri.parse("mailto:"));
	        mi.putExtra(Intent.EXTRA_SUBJECT, "StopWatch Result");
	        // The mail body holds the elapsed time followed by the three lap lines.
	        mi.putExtra(Intent.EXTRA_TEXT, "\nElapsed time: " + swv.smallTime + swv.bigTime + 
	        								"\n\n"
	        								+ swv.lapTime1 + "\n"
	        								+ swv.lapTime2 + "\n"
	        								+ swv.lapTime3 + "\n"
	        								);
	        // With no app able to handle the mailto intent, startActivity throws; the error is
	        // shown in a dialog instead.
	        try{
	        	startActivity(mi);
	        }catch(Exception e){
	        	Util.showDialog(this, "Error", e.toString());
	        }
		}else if(v == settingsBt){
			Intent i = new Intent(getApplication(), settingsAct.class);
			// The result arrives in onActivityResult, which redraws with the new settings.
			startActivityForResult(i, REQUEST_TEXT);		
		}else if(v == backBt){
			// Drops the keep-screen-on flag set in onCreate before leaving.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);		
			finish();
		}else if(v == swv){
			// Tapping the LCD silences a playing alarm sound through the view's completion
			// handler.
			swv.onCompletion(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a confirmed settings result reloads the font, alarm time and colors.
		if (resultCode == Activity.RESULT_OK){
			swv.setFont();
			setTitleImg();
		}
	}
	
	@Override
	public void onStart(){
	    super.onStart();
	}

	@Override
	public void onResume(){
		ab.restartAdv();
	    super.onResume();
	}

	@Override
	public void onRestart(){
		ab.restartAdv();
		super.onRestart();
	}
	
	@Override
	public void onPause(){
		ab.pauseAdv();
		super.onPause();
	}

	@Override
	public void onDestroy(){
		// stopWatch saves the running state and laps to prefs and ends the drawing loop before the
		// activity goes away.
		ab.finishAdv();
		swv.stopWatch();
		super.onDestroy();
	}
}
