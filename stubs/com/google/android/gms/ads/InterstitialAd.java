// Stand-in for the AdMob SDK's interstitial (stubs/, see README): it serves no ad and opens no
// connection, so it is never loaded and never shown. Only the members advBase calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped; the SDK calls it on load.
     */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
