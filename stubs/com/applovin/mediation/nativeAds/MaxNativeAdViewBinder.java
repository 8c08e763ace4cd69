// Stand-in for the AppLovin MAX SDK: names the layout and the views a MaxNativeAdView fills.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    int titleTextViewId;
    int bodyTextViewId;
    int advertiserTextViewId;
    int callToActionButtonId;

    private MaxNativeAdViewBinder(int layoutResourceId) { this.layoutResourceId = layoutResourceId; }

    /**
     * This stub's builder takes only four text view ids, while the SDK's builder also takes icon,
     * media and options view ids.
     */
    public static class Builder {
        private final MaxNativeAdViewBinder binder;

        public Builder(int layoutResourceId) { binder = new MaxNativeAdViewBinder(layoutResourceId); }

        public Builder setTitleTextViewId(int id) { binder.titleTextViewId = id; return this; }

        public Builder setBodyTextViewId(int id) { binder.bodyTextViewId = id; return this; }

        public Builder setAdvertiserTextViewId(int id) { binder.advertiserTextViewId = id; return this; }

        public Builder setCallToActionButtonId(int id) { binder.callToActionButtonId = id; return this; }

        public MaxNativeAdViewBinder build() { return binder; }
    }
}
