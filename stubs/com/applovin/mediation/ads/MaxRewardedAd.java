// Stand-in for the AppLovin MAX SDK: a rewarded ad; the reward is granted when its countdown completes.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends StandInFullscreenAd {
    private MaxRewardedAd(String adUnitId, Context context) { super(adUnitId, context); }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId, context);
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    public void showAd(Activity activity) { show(activity, true); }
}
