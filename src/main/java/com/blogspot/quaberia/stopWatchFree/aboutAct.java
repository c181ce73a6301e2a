/*
 * Shows an about screen with the package version, an HTML page loaded from the app's assets, and a
 * view that closes the activity. Calls on the advBase field set up ads in onCreate and are
 * repeated in the resume, restart, pause and destroy callbacks.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.blogspot.quaberia.lib.Util;

/*
 * 
 *	About activity screen: version text and an HTML page from the assets
 * 
 */


public class aboutAct extends Activity {

	private static final String TAG = aboutAct.class.getName();
    
    private advBase ab = new advBase();
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    	// fullscreen mode
    	Util.setFullscreenMode(this);

        // Full-screen setup runs first because window features must be requested before content is
        // added. The second no-title request below also comes before setContentView for the same
        // reason.
        super.onCreate(savedInstanceState);

        // no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.about);

        ab.initAdv2(this);
        ab.initFullAd(this);
       
        // close the about screen
    	View backButton = findViewById(R.id.menubutton);
    	// The view with id menubutton is the one wired to finish this activity.
    	backButton.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
            	    aboutAct.this.finish();          	
        	}
    	}); 
        
        TextView verTv = (TextView)findViewById(R.id.versiontxt);
        // Skipped when the layout has no versiontxt view.
        if (verTv != null) {
        	verTv.setText("Version " + 
        			Util.getVersionName(getApplicationContext()));

        }

    	WebView aboutWebView = 
    			(WebView)findViewById(R.id.aboutWebView);

        // The asset file name comes from a string resource, so it can differ by locale.
        aboutWebView.loadUrl("file:///android_asset/" + 
    			             getResources().getString(
    			            		 R.string.html_page_about));

    	WebSettings settings = aboutWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);

        // The settings are applied after loadUrl, so the reload loads the page again with
        // JavaScript and the other options in effect.
        aboutWebView.reload();

    }

    @Override
    public void onStart()  {
        	
    	super.onStart();
        
        
    }
    
    @Override
    public void onResume() {
    
    	ab.restartAdv();
        
    	
    	super.onResume();
    }
    
    @Override
    public void onRestart() {
    
    	ab.restartAdv();
        
    	
    	super.onRestart();
    }

    @Override
    public void onPause()  {
    	
    	ab.pauseAdv();
        
    	super.onPause();
        
    }



    
    @Override
    public void onDestroy()  {
    	
    	ab.finishAdv();
    	
    	
        super.onDestroy();
    }

}
