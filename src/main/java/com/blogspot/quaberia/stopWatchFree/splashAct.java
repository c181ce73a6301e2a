/*
 * A splash screen that initializes prefs, waits 1.8 seconds on a Handler, then starts stopWatchAct
 * and finishes itself. Whenever window focus changes, it measures the splash layout and stores
 * sizes in sizePrefs. It estimates the height needed for four text sizes from the font metrics of
 * the first font. onDestroy cancels the pending start, so the stopwatch opens only from a splash
 * that is still alive.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.blogspot.quaberia.lib.Util;
import com.blogspot.quaberia.lib.sizePrefs;

public class splashAct extends Activity {

	private Handler hdl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        Util.setFullscreenMode(this);
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);		
        
		prefs.init(getSharedPreferences(prefs.PREFERENCE_KEY, MODE_PRIVATE));
        
		hdl = new Handler();
		// The delay is 1800 milliseconds, after which splashHandler.run executes on the main
		// thread.
		hdl.postDelayed(new splashHandler(), 1800);		
	}

	@Override
	protected void onDestroy() {
		// Back or a rotation during the delay drops the pending start, so only a splash that
		// stays opens the stopwatch, once.
		hdl.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
   
    class splashHandler implements Runnable {
		@Override
		public void run() {
            Intent i = new Intent( getApplication(), stopWatchAct.class);
            startActivity(i);

            // Finishing here keeps the splash out of the back stack, so back from the stopwatch
            // does not return to it.
            splashAct.this.finish();
		}    	
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);

            // The layout has real sizes only after it has been measured. This handler runs on
            // every focus change, including loss of focus.
            int w = findViewById(R.id.splashlayout).getWidth();
            int h = findViewById(R.id.splashlayout).getHeight();
            
            // The view size is the shorter side minus 20: a 720 by 1280 layout gives 700. Both
            // width and height start as the shorter side, 720.
            int _viewSize = (w <= h ? w : h) -20;
            sizePrefs.viewSize= _viewSize ;
            sizePrefs.width= w <= h ? w : h;
            sizePrefs.height= h <= w ? h : w;
            
            // With a view size of 700, these widths are 25, 28, 63 and 20, and the text sizes
            // below are double those values.
            int drawW0 = _viewSize/28;
            int drawW1 = _viewSize/25;
            int drawW2 = _viewSize/11;
            int drawW3 = _viewSize/35;

            Bitmap bm = Bitmap.createBitmap(10, 10, Config.ARGB_8888);
    		new Canvas(bm);

            Paint p=new Paint();
            Typeface tf = Typeface.createFromAsset(getAssets(), prefs.fonts[0]);
            p.setTypeface(tf);

            p.setTextSize(drawW0*2);
            FontMetrics fm0=p.getFontMetrics();

            p.setTextSize(drawW1*2);
            FontMetrics fm1=p.getFontMetrics();

            p.setTextSize(drawW2*2);
            FontMetrics fm2=p.getFontMetrics();

            p.setTextSize(drawW3*2);
            FontMetrics fm3=p.getFontMetrics();

            // 表示に必要な高さを文字サイズから見積もる
            int neededHeight=(int) (fm0.bottom-fm0.top)+30+5;
            neededHeight+=(int) (fm1.bottom-fm1.top)+5;
            neededHeight+=(int) (fm2.bottom-fm2.top)+5;
            // The smallest size is counted for three lines, with 25 pixels of extra margin.
            neededHeight+=(((int) (fm3.bottom-fm3.top))*3)+25;
            // If the estimate exceeds either side, height becomes half the shorter side, so 720
            // gives 360. Otherwise, the estimate itself is stored.
            if((neededHeight > h) || (neededHeight > w)){
                if(h > w) h=w;
                sizePrefs.height=h/2;
            }
            else {
                sizePrefs.height= neededHeight;
            }
    }
}
