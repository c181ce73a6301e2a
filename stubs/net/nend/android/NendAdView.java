// Stand-in for the nend SDK's banner view (stubs/, see README): an empty view that serves no ad
// and opens no connection. Only the members advBase calls.
package net.nend.android;

import android.content.Context;
import android.view.View;

public class NendAdView extends View {

    /**
     * Ignores spot, key and reload, which nend uses.
     */
    public NendAdView(Context context, int spotId, String apiKey, boolean reload) {
        super(context);
    }

    /** No ad is ever loaded, and a banner has no size until one is. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
