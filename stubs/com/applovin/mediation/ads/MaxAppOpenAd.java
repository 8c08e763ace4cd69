// Stand-in for the AppLovin MAX SDK: an app-open ad shown full screen with a close button.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends StandInFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) { super(adUnitId, context); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void showAd() { show(null, false); }
}
