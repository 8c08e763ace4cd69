// Stand-in for the AppLovin MAX SDK: loads native ads (after a short delay on the main looper) and
// renders them into a MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.postDelayed(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
                return;
            }
            MaxNativeAd assets = new MaxNativeAd("Sponsored", "A stand-in native ad", "AppLovin", "Open");
            listener.onNativeAdLoaded(null, new MaxAd(adUnitId, assets));
        }, 500);
    }

    /** Fills the view with the ad's assets; a tap on it reports a click. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null || ad.getNativeAd() == null || ad.getNativeAd().expired) return false;
        view.fill(ad.getNativeAd(), v -> { if (listener != null) listener.onNativeAdClicked(ad); });
        return true;
    }

    public void destroy(MaxAd ad) {
        if (ad != null && ad.getNativeAd() != null) ad.getNativeAd().expired = true;
    }
}
