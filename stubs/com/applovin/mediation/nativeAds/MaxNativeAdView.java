// Stand-in for the AppLovin MAX SDK: the view a native ad is rendered into. It inflates the binder's
// layout, or lays out plain text views when there is none.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private TextView titleTextView;
    private TextView bodyTextView;
    private TextView advertiserTextView;
    private TextView callToActionButton;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        // Only the title, body, advertiser and call-to-action views are bound here, while the
        // SDK's view also fills icon, media and options views from its binder.
        if (binder != null && binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
            titleTextView = find(binder.titleTextViewId);
            bodyTextView = find(binder.bodyTextViewId);
            advertiserTextView = find(binder.advertiserTextViewId);
            callToActionButton = find(binder.callToActionButtonId);
            return;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleTextView = new TextView(context);
        bodyTextView = new TextView(context);
        advertiserTextView = new TextView(context);
        callToActionButton = new TextView(context);
        column.addView(titleTextView);
        column.addView(bodyTextView);
        column.addView(advertiserTextView);
        column.addView(callToActionButton);
        addView(column);
    }

    private TextView find(int id) { return id == 0 ? null : (TextView) findViewById(id); }

    public TextView getBodyTextView() { return bodyTextView; }

    public TextView getAdvertiserTextView() { return advertiserTextView; }

    /** Named by the app's merged runnables (an SDK-internal call); nothing to do here. */
    public static void c(MaxNativeAdView view) {
    }

    void fill(MaxNativeAd ad, OnClickListener onClick) {
        if (titleTextView != null) titleTextView.setText(ad.title);
        if (bodyTextView != null) bodyTextView.setText(ad.body);
        if (advertiserTextView != null) advertiserTextView.setText(ad.advertiser);
        if (callToActionButton != null) {
            callToActionButton.setText(ad.callToAction);
            callToActionButton.setOnClickListener(onClick);
        }
        setOnClickListener(onClick);
    }
}
