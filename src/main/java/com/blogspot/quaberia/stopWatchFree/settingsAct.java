/*
 * A settings screen that copies the saved preferences into spinners, checkboxes, a text field and
 * a volume slider. OK writes every control back through prefs, sets RESULT_OK and finishes, while
 * cancel finishes without writing. The sound test button plays the selected alarm sound through
 * one MediaPlayer held in mp. The stop button, playback completion or onDestroy stops and releases
 * that player. The slider shows and sets the system music stream volume as a percentage, and an
 * advBase banner follows the activity lifecycle.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.blogspot.quaberia.lib.Util;

public class settingsAct extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = settingsAct.class.getName();

    private static final int REQUEST_TEXT = 0;
    private Spinner fontSpinner;    
    private Spinner colorSpinner;
    private Spinner bgColorSpinner;

    private CheckBox vibfeedbackCb;	// 振動フィードバック有無のチェックボックス
    private CheckBox alarmBeepCb;
    private EditText alarmTimeEt;
    private SeekBar alarmVolSB;
    private Spinner soundSpinner;
	private Button  soundTestBt;
	private Button  soundStopBt;
	
	private AudioManager am;
    private int TYPE = AudioManager.STREAM_MUSIC;	// アラーム音出力チャンネル

    private CheckBox speechCb;
    private CheckBox fullscreenCb;
    
    private ImageButton okBt;
    private ImageButton cancelBt;

    /**
     * This is non-null only while a test sound exists. The test button does nothing until stop,
     * completion or onDestroy releases it and sets it back to null.
     */
    private MediaPlayer mp = null;

    private advBase ab = new advBase();

    public void onCreate(Bundle savedInstanceState) {
        Util.setFullscreenMode(this);
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This keeps the soft keyboard closed when the screen opens, even though the alarm time
        // field is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.settings);
        
    	// 広告の初期化処理
 	    ab.initAdv(this);

        // This must run before the reads below. If another activity already called init, the store
        // it passed is kept.
        prefs.init(getSharedPreferences(prefs.PREFERENCE_KEY, MODE_PRIVATE));
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int fID = prefs.getSelectedFont();
        int cID = prefs.getColorID();
        int bgcID = prefs.getBgColorID();
        int sID = prefs.getAlarmSound();

        ArrayAdapter<String> fontAA = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, prefs.fontNames);
        fontAA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSpinner = (Spinner) findViewById(R.id.lcdfontsel);
        fontSpinner.setAdapter(fontAA);        
        // A stored index larger than the array length falls back to the first entry.
        fontSpinner.setSelection(fID > prefs.fontNames.length ? 0 : fID);

        ArrayAdapter<String> colorAA = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, prefs.colorNames);
        colorAA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorSpinner = (Spinner) findViewById(R.id.lcdcolorsel);
        colorSpinner.setAdapter(colorAA);        
        colorSpinner.setSelection(cID > prefs.bgColorNames.length ? 0 : cID);
        
        ArrayAdapter<String> bgColorAA = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, prefs.bgColorNames);
        bgColorAA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bgColorSpinner = (Spinner) findViewById(R.id.bgcolorsel);
        bgColorSpinner.setAdapter(bgColorAA);        
        bgColorSpinner.setSelection(bgcID > prefs.colorNames.length ? 0 : bgcID);

        
        alarmBeepCb = (CheckBox) findViewById(R.id.alarmbeepcheckbox);
        if (alarmBeepCb != null)
        	alarmBeepCb.setChecked(prefs.getAlarmBeepFlag());

        alarmTimeEt = (EditText) findViewById(R.id.alarmval);                 
        if (alarmTimeEt != null)
        	alarmTimeEt.setText(Integer.toString(prefs.getAlarmTime()));

        alarmVolSB = (SeekBar) findViewById(R.id.volumeval);                 
        if (alarmVolSB != null)
            alarmVolSB.setProgress((am.getStreamVolume(TYPE) * 100 + am.getStreamMaxVolume(TYPE) - 1) /am.getStreamMaxVolume(TYPE));

        vibfeedbackCb = (CheckBox) findViewById(R.id.vibfeedbackcb);
        if (vibfeedbackCb != null)
        	vibfeedbackCb.setChecked(prefs.getVibFeedbackFlag());

        ArrayAdapter<String> soundAA = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, prefs.soundNames);
        soundAA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        soundSpinner = (Spinner) findViewById(R.id.soundsel);
        soundSpinner.setAdapter(soundAA);
        // sID comes from getAlarmSound and is used here as a position in soundNames.
        soundSpinner.setSelection(sID > prefs.soundNames.length ? 0 : sID);

        soundTestBt = (Button) findViewById(R.id.soundtest);
        soundStopBt = (Button) findViewById(R.id.soundstop);
        if (soundTestBt != null)
        	soundTestBt.setOnClickListener(this);
        if (soundStopBt != null)
        	soundStopBt.setOnClickListener(this);
        
        speechCb = (CheckBox) findViewById(R.id.speechcheckbox);
        if (speechCb != null)
        	speechCb.setChecked(prefs.getSpeechFlag());

        fullscreenCb = (CheckBox) findViewById(R.id.fullscreencheckbox);
        if (fullscreenCb != null)
        	fullscreenCb.setChecked(prefs.getFullScreenFlag());

        okBt = (ImageButton) findViewById(R.id.okbutton);        
        cancelBt = (ImageButton) findViewById(R.id.cancelbutton);        
        if (okBt != null)
                okBt.setOnClickListener(this);
        if (cancelBt != null)
                cancelBt.setOnClickListener(this);

    }

    // Clickされた際の処理
    public void onClick(View btView) {
        if (btView == okBt) {
            // Positions are saved as plain indexes, so their meaning depends on the order of the
            // matching arrays in prefs.
            int fID = fontSpinner.getSelectedItemPosition();
            int cID = colorSpinner.getSelectedItemPosition();
            int bgcID = bgColorSpinner.getSelectedItemPosition();
            int sID = soundSpinner.getSelectedItemPosition();

            prefs.setSelectedFont(fID);
            prefs.setColorID(cID);
            prefs.setBgColorID(bgcID);
            prefs.setAlarmSound(sID);
            if (alarmBeepCb != null)
            	prefs.setAlarmBeepFlag(alarmBeepCb.isChecked());
            if (vibfeedbackCb != null)
            	prefs.setVibFeedbackFlag(vibfeedbackCb.isChecked());

            // An empty field, or text that is no int (such as too many digits), keeps the old
            // alarm time.
            if (alarmTimeEt.getText().toString().length() != 0) {
            	try {
            		prefs.setAlarmTime(Integer.parseInt(alarmTimeEt.getText().toString()));
            	}
            	catch(NumberFormatException e) {
            		;
            	}
            }
            
            if (alarmVolSB != null) {
            	prefs.setAlarmVolume(alarmVolSB.getProgress());
        		// The percentage is mapped back to stream steps with integer division; the slider
        		// rounds up from the steps, so for example step 7 of 15 shows 47 and saves as 7 again.
        		am.setStreamVolume(TYPE, am.getStreamMaxVolume(TYPE) * alarmVolSB.getProgress() /100, 0);
            }
            
            if (speechCb != null)
            	prefs.setSpeechFlag(speechCb.isChecked());
            if (fullscreenCb != null)
            	prefs.setFullScreenFlag(fullscreenCb.isChecked());
            
            Intent i = new Intent();
            // The result intent carries no extras. The caller can only tell OK from cancel, which
            // leaves the default RESULT_CANCELED.
            setResult(RESULT_OK, i);

            finish();
        }
        else if (btView == soundTestBt) {
        	if (mp == null) {
        		try {
            		// The stream volume is set from the slider before playing, so the test uses
            		// the chosen level before OK is pressed. The change is not undone by cancel.
            		am.setStreamVolume(TYPE, am.getStreamMaxVolume(TYPE) * alarmVolSB.getProgress() /100, 0);
            		// The spinner position indexes soundRes. If create returns null, the next call
            		// throws inside the try, the exception is swallowed, mp stays null and the
            		// test can be pressed again.
            		mp = MediaPlayer.create(this, prefs.soundRes[soundSpinner.getSelectedItemPosition()]);
            		mp.seekTo(0);
            		mp.start();
            		// The completion listener releases the player when the sound ends, so the next
            		// test press creates a new one.
            		mp.setOnCompletionListener(this);
                }
                catch(Exception e) {
                	;
                }         		
        	}
        }
        else if (btView == soundStopBt) {
    		if (mp != null) {
        		try {
            		// The player is stopped, released and set to null so that the next test press
            		// passes the null check and builds a fresh player.
            		mp.stop();
        			mp.release();
                	mp = null;
        		}
        		catch(Exception e) {
        			;
        		}         		
    		}        	
        }
        else if (btView == cancelBt) {
            finish();
        }
    }

    // 音楽終了の際
	@Override
	public void onCompletion(MediaPlayer mp) {
		// This ignores its argument and releases the field instead. That lets onDestroy reuse it
		// as cleanup, and when nothing is playing it does nothing.
		if (this.mp != null) {
    		try {
        		this.mp.stop();
    			this.mp.release();
    			this.mp = null;
    		}
    		catch(Exception e) {
    			;
    		}         		
		}
	}

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * restartAdv resumes the banner and requests a fresh ad. Coming back from the stopped state
     * runs onRestart and then onResume, so it runs twice in that case.
     */
    @Override
	public void onResume() {
		// 広告の再開処理
		ab.restartAdv();
		super.onResume();
	}
    @Override
    public void onRestart() {
    	ab.restartAdv();
    	// 広告の再開処理
		super.onRestart();
	}
    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and is resumed in onResume.
        ab.pauseAdv();
        // 広告の一時停止処理
       super.onPause();
    }
    @Override
	public void onDestroy() {
		// a test sound still playing is stopped and released
		onCompletion(mp);
		// 広告の停止処理
		ab.finishAdv();
		// finishAdv destroys the AdMob view and clears it, so a later restartAdv skips that view.
		super.onDestroy();
	}

}
