/*
 * Static helpers for activity setup and display text: window flags for full-screen or forced
 * non-full-screen mode, the installed package's version name, date and time strings in the
 * system's formats, the default locale's currency symbol, and a one-button alert dialog. The class
 * holds no state, and its private constructor prevents instances.
 */
package com.blogspot.quaberia.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

import java.util.Currency;
import java.util.Locale;

/*
 * Utility functions
 * 
 */


public class Util {

    private Util() { }
    
    public static final boolean LOG_V = false;
    
    public static void setFullscreenMode(Activity activity) {
      
    	  // Android only accepts a title feature request before the activity's content is set, so
    	  // this method must run before setContentView.
    	  activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
          
          Window window = activity.getWindow();
          
          window.setFlags(
          		WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                  WindowManager.LayoutParams.FLAG_FULLSCREEN);   
          
          // Lets the window extend past the screen's normal layout limits in addition to hiding
          // the status bar.
          window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); 
    }
    
    public static String getVersionName(Context c) {    
        
                     
        String versionName="";

        PackageManager  pm=c.getPackageManager();
        
        // When the lookup throws NameNotFoundException, the exception is swallowed and the initial
        // value is returned unchanged.
        try {
            
            versionName = pm.getPackageInfo(c.getPackageName(),0).versionName;
        } 
        catch (PackageManager.NameNotFoundException e) {

        }
        return versionName; 
    }
    
    public static void setNotFullscreenMode(Activity activity) {

        Window window = activity.getWindow();
        
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
    
    public static String getDateString(long dateMillisec, Context c) {

        // Format the date with the system's date format
        java.text.DateFormat df= android.text.format.DateFormat.getDateFormat(c);
        java.util.Date d = new java.util.Date(dateMillisec);

        return df.format(d);        

    }
    
    public static String getTimeString(long dateMillisec, Context c) {

        // Format the time with the system's time format
        java.text.DateFormat df= android.text.format.DateFormat.getTimeFormat(c);
        java.util.Date d=new java.util.Date(dateMillisec);
        
        return df.format(d);
    }
  
    public static String getCurrencyString() {

    	Locale l = Locale.getDefault();
    	// Currency.getInstance throws IllegalArgumentException when the default locale has no
    	// country or an unsupported one.
    	Currency c=Currency.getInstance(l);
          	
      	return c.getSymbol();
}


    public static void showDialog(final Activity a, String title, String text) {

	AlertDialog.Builder ad = new AlertDialog.Builder(a);
	ad.setTitle(title);
	ad.setMessage(text);

	ad.setPositiveButton("OK", new DialogInterface.OnClickListener()  {

		@Override
		public void onClick(DialogInterface dialog, int whichButton)  {

			// Clicking OK only sets the activity's result code; the dialog dismisses itself and
			// the activity keeps running.
			a.setResult(Activity.RESULT_OK);
		}
	}); 

	ad.create(); 
	ad.show(); 
    }    
}
