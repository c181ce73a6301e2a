package com.blogspot.quaberia.stopWatchFree;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.nend.android.NendAdView;

/**
 * Holds the banner or interstitial ads for one activity; each screen builds its own instance and
 * calls pause, resume and finish from its lifecycle.
 */
public class advBase {
	public static final String ADMOB_ID= "YOUR_ADMOB_BANNER_ID"; 
	public static final String NEND_APIKEY = "YOUR_NEND_API_KEY";
    public static final int NEND_SPOTID = 0;
    public static final String MedibaAdvId="YOUR_MEDIBA_ID";

    public static final String ADMOB_INT_ID="YOUR_ADMOB_INTERSTITIAL_ID"; 

    private static String LOG_TAG = "AdvBase";
    
	private LinearLayout layout;
	private AdView adView = null;
	private NendAdView nav = null;
	private Activity _a;
	
	private InterstitialAd mInterstitial;

	/**
	 * Only forwards to initAdv2, so callers of either get the same banner setup.
	 */
	public void initAdv(Activity a) {
		initAdv2(a);
	}
	
	// バナー広告を設置
	public void initAdv2(Activity a) {
		_a = a;
		// The banner is appended to the stopwatchll layout of whatever screen is passed in; if
		// that screen has no such view, the ad is built but never added.
		layout = (LinearLayout) a.findViewById(R.id.stopwatchll);
		LayoutParams ll = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.gravity = Gravity.CENTER_HORIZONTAL; 

		// 日本語ロケールな場合はnendを、それ以外の場合はAdmobを表示
		if (a.getResources().getString(R.string.LANG).equals("ja")) {
			// The LANG string resource decides the network, so the choice follows the resource
			// locale rather than a runtime setting.
			initNend(a, layout, ll);
		}
		else {
			// Any failure while building the AdMob banner is only printed, so the screen still
			// opens without an ad.
			try {		
				// Create an ad.
				adView = new AdView(a);
				adView.setAdUnitId(ADMOB_ID);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setLayoutParams(ll);
				if (layout != null)
					layout.addView(adView);		// Add the AdView to the view hierarchy. The view will have no size until the ad is loaded.

				AdRequest adRequest = new AdRequest.Builder().build();		// Create an ad request. Check logcat output for the hashed device ID to
																			// get test ads on a physical device.

				adView.loadAd(adRequest);	// Start loading the ad in the background. 
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	// [コンテンツ画面：日本語の場合]nend広告表示
	public void initNend(Activity a, LinearLayout layout, LayoutParams ll) {
		try {
			// Construction and loading errors are only printed, and the broken view is dropped so
			// pause and resume skip it.
			nav = new NendAdView(a, NEND_SPOTID, NEND_APIKEY, true);
			nav.setLayoutParams(ll);
			if (layout != null)
				layout.addView(nav);
			if (nav != null)
				nav.loadAd();			
		} catch(Exception e) {
			e.printStackTrace();
			nav = null;
		}
	}	
	   
	 // フル画面広告表示
	 public void initFullAd(Activity a) {
         _a = a;
         mInterstitial = new InterstitialAd(_a);
         mInterstitial.setAdUnitId(ADMOB_INT_ID);
       
         // Create ad request.
         AdRequest ar = new AdRequest.Builder().build();
         mInterstitial.loadAd(ar);
         // The listener is set after loadAd is called; the ad is shown only once onAdLoaded
         // reports it ready, so a failed load shows nothing.
         mInterstitial.setAdListener(new AdListener() {
                 @Override
                 public void onAdLoaded() {
                         super.onAdLoaded();
                         // 読み込み済みなら表示
                         if(mInterstitial.isLoaded())
                                 mInterstitial.show();
                 }

                 @Override
                 public void onAdFailedToLoad(int errorCode) {
                	 super.onAdFailedToLoad(errorCode);
                 }
         });                     
         
         return;
 }
	 	
	// 広告の一時停止と再開
	public void pauseAdv() {
		// 各広告の一時停止処理
		if (adView != null)
			adView.pause();
		if (nav != null)
			nav.pause();
	}
	public void resumeAdv() {
		// 各広告の再開処理
		if (adView != null)
			adView.resume();
		if (nav != null)
			nav.resume();
	}
	/**
	 * The nend view is only paused here while the AdMob view is destroyed and cleared, so later
	 * pause or resume calls skip it.
	 */
	public void finishAdv() {
		// 各広告の停止処理
		if (nav != null)
			nav.pause();
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}
	/**
	 * Resumes the AdMob view paused in pauseAdv and requests a fresh ad; it does nothing after
	 * finishAdv has cleared adView.
	 */
	public void restartAdv() {
		// 各広告の再開
		if (nav != null)
			nav.resume();
		if (adView != null) {
		        adView.resume();
		        AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
		}
	}
}
