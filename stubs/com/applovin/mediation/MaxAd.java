// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk): the ad that a stand-in load delivers.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private final String adUnitId;
    private final MaxNativeAd nativeAd;

    /** Made by the stand-in loaders; nativeAd is null for full-screen and banner ads. */
    public MaxAd(String adUnitId, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() { return adUnitId; }

    public String getNetworkName() { return "AppLovin"; }

    public String getNetworkPlacement() { return adUnitId; }

    public String getPlacement() { return ""; }

    public double getRevenue() { return 0.01; }

    public String getCreativeId() { return "stand-in"; }

    public MaxNativeAd getNativeAd() { return nativeAd; }
}
