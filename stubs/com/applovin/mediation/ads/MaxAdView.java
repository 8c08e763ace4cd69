// Stand-in for the AppLovin MAX SDK: a banner that shows a plain "Ad" strip once loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    /**
     * Unlike the real SDK, which requests a banner over the network and can fail, this stub always
     * loads after 500 ms and shows a plain grey "Ad" strip.
     */
    public void loadAd() {
        StandInFullscreenAd.MAIN.postDelayed(() -> {
            if (destroyed) return;
            MaxAd ad = new MaxAd(adUnitId, null);
            TextView strip = new TextView(getContext());
            strip.setText("Ad · " + ad.getNetworkName());
            strip.setGravity(Gravity.CENTER);
            strip.setBackgroundColor(Color.LTGRAY);
            strip.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(ad); });
            removeAllViews();
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdLoaded(ad);
            if (listener != null && !destroyed) listener.onAdDisplayed(ad);
        }, StandInFullscreenAd.LOAD_DELAY_MS);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
