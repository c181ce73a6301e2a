/*
 * Draws an LCD-style stopwatch on a SurfaceView from a background thread that starts when the
 * surface is created and loops about every 50 ms until the thread field is cleared. The total
 * shown is the wall-clock time since startTime plus elapsedTime while running, and only
 * elapsedTime while paused; both, along with the paused flag and lap strings, are kept in prefs so
 * a new view resumes. The UI thread drives the watch through startWatch, pauseWatch, resetWatch
 * and lapTime, while the loop computes the time fields, fires a one-time alarm sound at a set
 * minute, speaks elapsed minutes, and paints each frame. setFont reloads the font, alarm and badge
 * after settings change, and stopWatch saves state and frees the audio and speech resources.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blogspot.quaberia.lib.Graphics;
import com.blogspot.quaberia.lib.Util;
import com.blogspot.quaberia.lib.sizePrefs;

import java.util.Locale;

public class stopWatchView extends SurfaceView implements SurfaceHolder.Callback, Runnable, 
			MediaPlayer.OnCompletionListener, TextToSpeech.OnInitListener {
	
	private static final String TAG = stopWatchView.class.getName();
	private SurfaceHolder holder;
	/**
	 * The size is taken from sizePrefs once at construction, and onMeasure reports exactly this
	 * size.
	 */
	private int width = sizePrefs.viewSize, height = sizePrefs.height;
	private int MERGIN_DEFAULT = 18;
	/**
	 * The draw loop polls this field each pass, so setting it to null ends the loop.
	 */
	private volatile Thread thread; 
	/**
	 * startTime is the wall-clock millisecond the current run began, elapsedTime is the time
	 * counted before that run, and currentElapsedTime is their combined total.
	 */
	public long startTime = 0, elapsedTime = 0, currentElapsedTime = 0;
	private long now = 0;
	private boolean paused = false;
	private long hour = 0, min = 0, sec = 0, hSec = 0;
	/**
	 * Font-size bases as fractions of the width: a width of 480 gives 17, 19, 43 and 13.
	 */
	private static int drawW0 = 0, drawW1 = 0, drawW2 = 0, drawW3 = 0;
	private Bitmap maskImg;
	private Graphics g;
	public String lapTime1 = "LAP1: 0000:00:00:00", 
		lapTime2 = "LAP2: 0000:00:00:00", 
		lapTime3 = "LAP3: 0000:00:00:00";
	/**
	 * Marks which lap slots are filled. It starts all false and is not restored, so the first lap
	 * in a new view writes slot 1.
	 */
	private boolean[] laptimeSet = {false, false, false};
	public String smallTime = "", bigTime = "";
	private final String PAUSED = "PAUSED";
	/**
	 * Cached PAUSED badge. It is cleared by setFont so the next frame rebuilds it with the current
	 * font and color.
	 */
	private Bitmap pauseImg = null;
	private int fontID = 0, colorID = 0; 
	/**
	 * Alarm point in whole minutes of elapsed time; 0 turns the alarm off.
	 */
	private int alarmTime = 0;
	private ToneGenerator toneGenerator = null;
	private MediaPlayer mp = null;
	private TextToSpeech tts = null;
	private boolean ttsStat = false;
	private Context _context;

	public stopWatchView(Context context) {
		super(context);
		_context = context;
		initWatchView(context);
	}

	public stopWatchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		initWatchView(context);
	}
	
	private void initWatchView(Context context){
		holder = getHolder();
		holder.setFormat(PixelFormat.TRANSLUCENT);
		holder.addCallback(this);
		g = new Graphics(holder, context);
		_context = context;
	
		paused = prefs.getPaused();
		lapTime1 = prefs.getLapTime1("LAP1: 0000:00:00:00");
		lapTime2 = prefs.getLapTime2("LAP2: 0000:00:00:00");
		lapTime3 = prefs.getLapTime3("LAP3: 0000:00:00:00");
	
		// When running, the stored startTime is kept, so time that passed while the view was gone
		// is still counted.
		if(!paused){
			startTime = prefs.getStartTime();
			elapsedTime = prefs.getElapsedTime();
		}else{
			now = startTime = 0;
			elapsedTime = prefs.getElapsedTime();
		}

		setFont();

		drawW0 = width / 28;
		drawW1 = width / 25;
		drawW2 = width / 11;
		drawW3 = width / 35;
		
		// pre-render the LCD glare overlay drawn on top of every frame
		Drawable drawable = getContext().getResources().getDrawable(R.drawable.lcdglare);
		maskImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(maskImg);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);	
		
		toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, prefs.getAlarmVolume());
		alarmTime = prefs.getAlarmTime();
		// Clearing the latch lets the alarm fire again.
		prefs.alarmStop = false;
		
		// Engine setup is asynchronous; speech stays off until onInit sets ttsStat.
		tts = new TextToSpeech(context, this);
	}

	public void onInit(int status) {
		if(status == TextToSpeech.SUCCESS){
			tts.setLanguage(Locale.ENGLISH);
			ttsStat = true;
		}
	}

	/**
	 * Besides the typeface, reloads the alarm time, re-arms the alarm and drops the cached badge.
	 */
	public void setFont(){
		g.setTypeFace(getFontPath());
		alarmTime = prefs.getAlarmTime();
		prefs.alarmStop = false;
		pauseImg = null;
	}

	public String getFontPath(){
		fontID = prefs.getSelectedFont();
		// An out-of-range font index falls back to the first font.
		if(fontID < 0 || fontID >= prefs.fonts.length){
			fontID = 0;
		}
		return prefs.fonts[fontID];
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored in favor of the fixed size.
		setMeasuredDimension(width, height); 
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made for each surface, since a finished thread cannot be restarted.
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Clearing thread makes the run loop exit after its current pass, which is awaited so nothing
	 * draws on the destroyed surface.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Thread t = thread;
		thread = null;
		if(t != null){
			try {
				t.join();
			} catch (InterruptedException e) {
			}
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h){}

	public void run() {
		String nowStr = null;
		long previousMin = 0;
		while (thread != null) {
			now = System.currentTimeMillis();
			int mergin = MERGIN_DEFAULT;

			// The date-time line is rebuilt only when the wall-clock minute changes, except during
			// minute 0 of an hour, where previousMin stays 0 and it is rebuilt on each pass.
			if(previousMin == 0 || (((now/1000) % 3600) /60) != previousMin){
				previousMin = (((now/1000) % 3600) /60);
				nowStr = Util.getDateString(now, _context) + " " + Util.getTimeString(now, _context);
			}

			if(!paused){
				// With startTime 10,000, now 15,000 and elapsedTime 2,000, the total is 7,000 ms.
				currentElapsedTime = now - startTime + elapsedTime;
			}else{
				currentElapsedTime = elapsedTime;
			}
			// lapTime reads these fields on the UI thread, so they change under the same lock.
			synchronized (this) {
				// For 3,723,450 ms these give hSec 45, sec 3, min 2 and hour 1.
				hSec = (((currentElapsedTime % 1000) / 10));
				sec = ((currentElapsedTime / 1000) % 60);
				min = (((currentElapsedTime / 1000) % 3600) /60);
				hour = (((currentElapsedTime / 1000) / 3600));
			
				// Beyond 9999 hours the display freezes at 9999:99:99:99 to fit the four-digit
				// hour field.
				if(hour > 9999){
					hSec = sec = min = 99;
					hour = 9999;
				}
			}

			if (alarmTime != 0) {
				// Matches on total minutes: an alarmTime of 90 fires at hour 1, minute 30. The
				// alarmStop latch keeps it to one sound per arming, and the mp check keeps sounds
				// from overlapping.
				if ((min+(hour*60)) == alarmTime) {
					if (sec < 1) {
						if (!prefs.alarmStop) {
							if(prefs.getAlarmBeepFlag() && mp == null){
				        		try{
				        			// Any failure here, such as create returning null, is
				        			// swallowed, so the alarm stays silent but is still latched.
				        			mp = MediaPlayer.create(_context, prefs.soundRes[prefs.getAlarmSound()]);
				        			mp.seekTo(0);
				        			mp.start();
				        			mp.setOnCompletionListener(this);
				        		}catch(Exception e){}
							}
							prefs.alarmStop = true;
						}
					}
				}
			}
			
			// Speech fires during second 0 of each nonzero minute while the count runs; paused, that
			// second would last. Since the loop repeats every 50 ms, the isSpeaking check keeps it
			// from restarting many times in that second.
			if(!paused && min != 0 && sec < 1 && prefs.getSpeechFlag()){
				if(tts != null && ttsStat && !tts.isSpeaking()){
					speechText(Long.toString(min) + " minutes elapsed");
				}
			}

			// Example: 1 h 2 m 3.45 s gives "0001:" and "02:03:45".
			smallTime=String.format("%04d:", hour);
			bigTime=String.format("%02d:%02d:%02d", min, sec, hSec);

			// lock and unlock bracket each frame: fill with the LCD color, then draw black text.
			g.lock();
			g.setColor(Color.rgb(getColorR(), getColorG(), getColorB()));
			g.fillRect(0, 0,getWidth(), getHeight());
			g.setColor(Color.rgb(0,0,0));

			FontMetrics fm = setFontSize(drawW0 * 2);
			// Each row's baseline is mergin minus the font's top, which is negative, so the glyph
			// tops sit at mergin. calcMergin then moves mergin down past the row.
			g.drawString(nowStr, MERGIN_DEFAULT, mergin - (int)fm.top);
			mergin = calcMergin(mergin, fm);
			
			fm = setFontSize(drawW1 * 2);
			g.drawString(smallTime, MERGIN_DEFAULT, mergin - (int)fm.top);
			if(paused){
				// The badge is right-aligned 20 px from the edge, and it is offset by 2 px to
				// allow for its padding.
				int pauseSignPos = getWidth() - (20 + g.stringWidth(PAUSED));
				if(pauseImg == null){
					int pauseSignW = g.stringWidth(PAUSED);
					pauseImg = Bitmap.createBitmap(pauseSignW + 4, 4 - (int)fm.top, Bitmap.Config.ARGB_8888);
					drawPauseBitmap(pauseImg);
				}
				g.drawBitmap(pauseImg, pauseSignPos - 2, mergin - 2);
			}
			mergin = calcMergin(mergin, fm);
			
			fm = setFontSize(drawW2 * 2);
			g.drawString(bigTime, MERGIN_DEFAULT, mergin - (int)fm.top);
			mergin = calcMergin(mergin, fm) + 5;
			
			fm = setFontSize(drawW3 * 2);
			g.drawString(lapTime1, MERGIN_DEFAULT, mergin - (int)fm.top);
			mergin = calcMergin(mergin, fm);

			g.drawString(lapTime2, MERGIN_DEFAULT, mergin - (int)fm.top);
			mergin = calcMergin(mergin, fm);

			g.drawString(lapTime3, MERGIN_DEFAULT, mergin - (int)fm.top);
			mergin = calcMergin(mergin, fm);
			
			// The glare overlay is drawn last, so it covers all the text.
			g.drawBitmap(maskImg, 0, 0, maskImg.getWidth(), maskImg.getHeight(), 0, 0, width, height);
			g.unlock();

			try {
				// A 50 ms pause gives about 20 frames a second.
				Thread.sleep(50);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Font 7 is drawn at two thirds of the requested size: 38 becomes 24.
	 */
	private FontMetrics setFontSize(int fontSize){
		FontMetrics f = null;
		if(fontID == 7){
			f = g.setFontSize((fontSize/3)*2);
		}else{
			f = g.setFontSize(fontSize);
		}
		return f;
	}

	/**
	 * Row height is bottom minus top, plus a 5 px gap for every font except font 1.
	 */
	private int calcMergin(int mergin, FontMetrics fm){
		if(fontID == 1){
			return (int)(fm.bottom - fm.top) + mergin;
		}else{
			return (int)(fm.bottom - fm.top) + mergin + 5;		
		}
	}

	/**
	 * Only acts when paused. A new run begins now, on top of the elapsed time that pauseWatch or
	 * resetWatch saved.
	 */
	public void startWatch() {
		if (paused) {
			startTime = System.currentTimeMillis();
			now = startTime;
			elapsedTime = prefs.getElapsedTime();
			paused = false;
			prefs.setPaused(paused);
		}
	}

	public void pauseWatch() {
		if (!paused) {
			// Freezes the total computed by the loop's latest pass, saves it, and stops any alarm
			// sound.
			elapsedTime = currentElapsedTime;
			paused = true;
			prefs.setElapsedTime(elapsedTime);
			prefs.setPaused(paused);
			if(mp != null){
				onCompletion(mp);
			}
		}
	}

	/**
	 * The activity calls this only while paused. startTime is reset too, and the cleared laps
	 * reach prefs only when stopWatch saves them.
	 */
	public void resetWatch() {
		startTime = System.currentTimeMillis();
		elapsedTime = 0;
		prefs.alarmStop = false;
		lapTime1 = "LAP1: 0000:00:00:00";
		lapTime2 = "LAP2: 0000:00:00:00";
		lapTime3 = "LAP3: 0000:00:00:00";
		laptimeSet[0] = false;
		laptimeSet[1] = false;
		laptimeSet[2] = false;
		prefs.setElapsedTime(elapsedTime);
	}

	public void stopWatch(){
		prefs.setPaused(paused);
		prefs.setStartTime(startTime);
		prefs.setElapsedTime(elapsedTime);
		prefs.setLapTime1(lapTime1);
		prefs.setLapTime2(lapTime2);
		prefs.setLapTime3(lapTime3);
		// Ends the draw loop without waiting for it; surfaceDestroyed handles the wait.
		thread = null;
		if(mp != null){
			onCompletion(mp);
		}		
		toneGenerator.release();
		if(tts != null){
			tts.shutdown();
		}
	}

	/**
	 * Fills lap slots 1 to 3 in order. When all are used, the flags are cleared and the call
	 * recurses once to overwrite slot 1. It holds the lock the drawing loop takes while it updates
	 * the time fields, so a lap never mixes two frames.
	 */
	public synchronized void lapTime(){
		if(!laptimeSet[0]){
			lapTime1 = "LAP1: " + String.format("%04d:%02d:%02d:%02d", hour, min, sec, hSec);
			prefs.setLapTime1(lapTime1);
			laptimeSet[0] = true;
		}else if(!laptimeSet[1]){
			lapTime2 = "LAP2: " + String.format("%04d:%02d:%02d:%02d", hour, min, sec, hSec);
			prefs.setLapTime2(lapTime2);
			laptimeSet[1] = true;
		}else if(!laptimeSet[2]){
			lapTime3 = "LAP3: " + String.format("%04d:%02d:%02d:%02d", hour, min, sec, hSec);
			prefs.setLapTime3(lapTime3);
			laptimeSet[2] = true;
		}else{
			// all three slots used: start over from the first one
			laptimeSet[0] = false;
			laptimeSet[1] = false;
			laptimeSet[2] = false;
			// The recursion goes only one level deep, since all flags are now false and slot 1
			// takes the lap.
			lapTime();
		}
	}

	/**
	 * Paints the badge: a black rounded box with PAUSED in the LCD color. Font 7 uses drawW1 times
	 * 4/3, the same two-thirds scaling that setFontSize applies to drawW1 * 2.
	 */
	private void drawPauseBitmap(Bitmap bm){
		if(bm != null){
			int x = bm.getWidth();
			int y = bm.getHeight();
			Canvas c = new Canvas(bm);
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setColor(Color.rgb(0, 0, 0));
			p.setStyle(Paint.Style.FILL);
			c.drawRoundRect(new RectF(0,0,x,y), 3, 3, p);
			p.setColor(Color.rgb(getColorR(), getColorG(), getColorB()));
			Typeface tf = Typeface.createFromAsset(_context.getAssets(), getFontPath());
			p.setTypeface(tf);
			if(fontID == 7){
				p.setTextSize((drawW1/3)*4);
			}else{
				p.setTextSize(drawW1 * 2);
			}
			c.drawText(PAUSED, 2, 2 - (int)p.getFontMetrics().top, p);
		}
	}

	/**
	 * Paints a translucent oval across the top and six nested rounded outlines that fade inward,
	 * with light lines along the top and left edges for rings 2 to 4.
	 */
	private static void drawIntoBitmap(Bitmap bm){
		 int x = bm.getWidth();
		 int y = bm.getHeight();
		 Canvas c = new Canvas(bm);
		 Paint p = new Paint();
		 p.setAntiAlias(true);
		 p.setAlpha(128);
		 p.setColor(Color.argb(85, 235, 235, 235));
		 p.setStyle(Paint.Style.FILL);
		 c.drawOval(new RectF(-x/3.0f, -(y*2)/3.0f, x+x/3, y/2.0f), p);

		 p.setStyle(Paint.Style.STROKE);
		 for(int i=0; i<6; i++){
		  p.setColor(Color.argb(255-(i*40), (i*15), (i*15), (i*15)));
		  c.drawRoundRect(new RectF(i, i, x-i, y-i), 3, 3, p);
		  if(i == 2 || i == 3 || i == 4){
		   p.setColor(Color.argb(255-((i-2)*10), 255-((i-2)*10),255-((i-2)*10),255-((i-2)*10)));
		   c.drawLine(i, i, x-i, i, p);
		   c.drawLine(i, i, i, y-i, p);
		  }
		 }
	}

	/**
	 * Reads and clamps the color ID and stores it for getColorG and getColorB, so those two rely
	 * on this being called first, as Java's left-to-right argument order does in
	 * Color.rgb(getColorR(), getColorG(), getColorB()).
	 */
	public int getColorR(){
		colorID = prefs.getColorID();
		if(colorID < 0 || colorID >= prefs.colorNames.length){
			colorID = 0;
		}
		return prefs.colorR[colorID];
	}

	public int getColorG(){
		return prefs.colorG[colorID];
	}

	public int getColorB(){
		return prefs.colorB[colorID];
	}

	/**
	 * Runs when playback ends, on pause, on stop and on an LCD tap. Nulling mp allows a later
	 * alarm to create a new player.
	 */
	public void onCompletion(MediaPlayer mediaPlayer) {
		if(mp != null){
			try{
				mp.stop();
				mp.release();
				mp = null;
			}catch(Exception e){}
		}
	}

	private void speechText(String s){
		if(s.length() > 0){
			if(tts != null && ttsStat){
				if(tts.isSpeaking()){
					tts.stop();
				}
				// QUEUE_FLUSH drops anything still queued, so only this message is spoken.
				tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}
}
