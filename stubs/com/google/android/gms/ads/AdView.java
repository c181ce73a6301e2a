// Stand-in for the AdMob SDK's banner view (stubs/, see README): an empty view that serves no ad
// and opens no connection. Only the members advBase calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** No ad is ever loaded, and a banner has no size until one is. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Empty here, while the SDK's destroy tears down the banner.
     */
    public void destroy() {
    }
}
