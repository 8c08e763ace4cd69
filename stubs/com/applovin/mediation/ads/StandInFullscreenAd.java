// Stand-in for the AppLovin MAX SDK: the load/ready/show logic shared by its full-screen ads
// (interstitial, app-open, rewarded). Loads succeed after a short delay on the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

abstract class StandInFullscreenAd {
    static final long LOAD_DELAY_MS = 500;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    final Context context;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean loading;
    private boolean destroyed;

    StandInFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }

    /**
     * This stub always loads after a fixed 500 ms unless the ad unit id is null or empty, while
     * the real SDK fetches an ad over the network and can fail for other reasons.
     */
    public void loadAd() {
        if (loading || destroyed || ad != null) return;
        loading = true;
        MAIN.postDelayed(() -> {
            loading = false;
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
                return;
            }
            ad = new MaxAd(adUnitId, null);
            if (listener != null) listener.onAdLoaded(ad);
        }, LOAD_DELAY_MS);
    }

    public boolean isReady() { return ad != null && !destroyed; }

    /** Shows the loaded ad once in AppLovinFullscreenActivity, started from {@code from}. */
    void show(Context from, boolean rewarded) {
        if (!isReady()) {
            if (listener != null) listener.onAdDisplayFailed(new MaxAd(adUnitId, null), new MaxError(-1, "ad is not ready"));
            return;
        }
        MaxAd shown = ad;
        ad = null;
        AppLovinFullscreenActivity.show(from != null ? from : context, shown, listener, revenueListener, rewarded);
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        listener = null;
        revenueListener = null;
    }
}
