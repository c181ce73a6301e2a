// Stand-in for the AdMob SDK's banner sizes (stubs/, see README). Only the member advBase uses.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
