// Stand-in for the AdMob SDK's ad listener (stubs/, see README). Only the members advBase
// overrides.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
