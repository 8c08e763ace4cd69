/*
 * Turns MAX banner display callbacks into an ad_impression analytics event. Every other callback
 * in the listener is empty, so loads, clicks, expansions and failures are not reported from here.
 */
package app.player

import app.firebase.Analytics as AnalyticsHolder
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import org.json.JSONObject

class BannerAdImpressionListener : MaxAdViewAdListener {
    override fun onAdLoaded(p0: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The event marks the ad as a banner. It logs adUnitId as placementId and networkName as
        // NetworkFirmId, and it passes revenue and the creative id as the ad reports them.
        val analyticsObject = JSONObject()
        analyticsObject.put("ad_type", "banner")
        analyticsObject.put("placementId", ad.adUnitId)
        analyticsObject.put("NetworkFirmId", ad.networkName)
        analyticsObject.put("NetworkPlacementId", ad.networkPlacement)
        analyticsObject.put("Revenue", ad.revenue)
        analyticsObject.put("crid", ad.creativeId)
        AnalyticsHolder.logEvent("ad_impression", analyticsObject)
    }

    override fun onAdHidden(p0: MaxAd) {
    }

    override fun onAdClicked(p0: MaxAd) {
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
    }

    override fun onAdExpanded(p0: MaxAd) {
    }

    override fun onAdCollapsed(p0: MaxAd) {
    }
}
