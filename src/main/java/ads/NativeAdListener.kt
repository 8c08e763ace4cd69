/*
 * Handles MaxNativeAdLoader callbacks for one NativeAdHolder and writes the results back into that
 * holder's shared state. On load it clears the loading flag and swaps out the old ad. It drops an
 * expired ad, logs a one-time first-native event, builds a view, hides empty text fields, renders
 * the ad and puts it in the container. Load failures and clicks go to AdManager.eventListener, if
 * one is set, with the holder's tag page as the placement.
 */
package ads

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenvovia.now.DramaNowApp
import com.tencent.mmkv.MMKV
import db.AdFormat
import db.AdUnit

import kotlin.Pair as EventParam
import analytics.EventParam as EventAction
import events.EventName
import app.firebase.Analytics
import cytaro.listener.NativeAdViewFactory
import admanager.AdManager
import adinfo.AdInfoMapper
import base.AdConfigHolder

class NativeAdListener(private val holder: NativeAdHolder) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Clearing this lets the holder's guard start another load later.
        holder.loading = false
        val application = DramaNowApp.instance

        // Clean up any pre-existing native ad.
        val previousAd = holder.currentAd
        val loader = holder.loader
        // The old ad is destroyed before it is overwritten, because after that the holder no
        // longer refers to it.
        if (previousAd != null) {
            loader.destroy(previousAd)
        }

        // Save ad for cleanup.
        holder.currentAd = ad
        // With no container, the ad is still stored, so isReady is true, but no view is built and
        // adShown stays false.
        val activity = holder.container ?: return

        val nativeAd = ad.nativeAd
        // An expired ad is destroyed and never rendered, and adShown stays false.
        if (nativeAd != null && nativeAd.isExpired) {
            loader.destroy(holder.currentAd)
            return
        }

        // 增加第一次native广告Show就埋点
        if (!MMKV.r("mv_common_config").b("mv_has_log_first_tag_native_ad_show_event", false)) {
            MMKV.r("mv_common_config")
                .n("mv_has_log_first_tag_native_ad_show_event", true)
            Analytics.logEvent(
                EventName.FIRST_NATIVE,
                EventParam(EventAction.SHOW, "first_native")
            )
        }
        holder.adShown = true

        // Add ad view to view.
        holder.adView = NativeAdViewFactory.createView(AdConfigHolder.config, activity.context)
        // The body is hidden when it is null or empty. For example, a body of "" gives GONE, which
        // stops blank space from showing.
        if (holder.adView?.bodyTextView != null) holder.adView?.bodyTextView?.setVisibility(
            if (!holder.currentAd?.nativeAd?.body.isNullOrEmpty()) View.VISIBLE else View.GONE
        )
        if (holder.adView?.advertiserTextView != null) holder.adView?.advertiserTextView?.setVisibility(
            if (!holder.currentAd?.nativeAd?.advertiser.isNullOrEmpty()) View.VISIBLE else View.GONE
        )
        loader.render(holder.adView!!, holder.currentAd)
        // Old children are removed, so a reloaded ad replaces the view instead of stacking on top
        // of it.
        activity.removeAllViews()
        activity.addView(holder.adView)

        // Posting the call defers the layout request until after the view is attached.
        holder.adView?.post { holder.adView?.requestLayout() }
    }

    /**
     * This only resets the flag and reports the failure. Nothing is retried here.
     */
    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        holder.loading = false
        val application = DramaNowApp.instance

        val eventListener = AdManager.eventListener
        if (eventListener != null) {
            // The report carries a NATIVE-format unit built from the failed unit id, plus the
            // error code and message.
            eventListener.reportAdRequest(
                AdUnit("native", 1, adUnitId).apply { format = AdFormat.NATIVE },
                holder.tagPage,
                error.getCode(),
                error.message
            )
        }
    }

    override fun onNativeAdClicked(nativeAd: MaxAd) {
        val eventListener = AdManager.eventListener
        if (eventListener != null) {
            // The clicked ad is turned into ad info by AdInfoMapper before it is reported.
            eventListener.reportAdClick(
                AdUnit("native", 1, nativeAd.adUnitId).apply { format = AdFormat.NATIVE },
                holder.tagPage,
                AdInfoMapper.toAdInfo(nativeAd)
            )
        }
    }
}
