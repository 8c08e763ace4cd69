// Stand-in for the AppLovin MAX SDK: the assets of a loaded native ad.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    final String title;
    final String body;
    final String advertiser;
    final String callToAction;
    boolean expired;

    MaxNativeAd(String title, String body, String advertiser, String callToAction) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    /** A native ad expires once its loader has destroyed it. */
    public boolean isExpired() { return expired; }

    public String getBody() { return body; }

    public String getAdvertiser() { return advertiser; }
}
