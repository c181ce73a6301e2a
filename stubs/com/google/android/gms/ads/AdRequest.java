// Stand-in for the AdMob SDK's ad request (stubs/, see README): carries nothing. Only the members
// advBase calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
