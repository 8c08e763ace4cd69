// Stand-in for the AppLovin MAX SDK: an interstitial shown full screen with a close button.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends StandInFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) { super(adUnitId, context); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void showAd(Activity activity) { show(activity, false); }
}
