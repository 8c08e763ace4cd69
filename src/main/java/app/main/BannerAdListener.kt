/*
 * Lets MainActivity react to banner ad events. When an ad loads, it shows the activity's banner
 * container, gives the activity's banner view full width and a fixed height, and adds that view to
 * the container. Each time an ad is displayed, it logs an ad_impression event that carries the
 * ad's unit, network, placement, revenue and creative id.
 */
package app.main

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.firebase.Analytics as AnalyticsHolder
import app.binding.TabFrameBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.zenvovia.now.R
import com.zenvovia.now.page.MainActivity
import org.json.JSONObject

internal class BannerAdListener(val activity: MainActivity) : MaxAdViewAdListener {
    override fun onAdExpanded(maxAd: MaxAd) {




    }

    override fun onAdCollapsed(maxAd: MaxAd) {




    }

    override fun onAdLoaded(maxAd: MaxAd) {
        val currentActivity = activity
        // The height comes from the x50dp dimension, in pixels for the current screen density. The
        // binding cast throws ClassCastException if the activity's binding is not a
        // TabFrameBinding.
        val bannerHeight = currentActivity.resources.getDimensionPixelSize(R.dimen.x50dp)
        val binding = currentActivity.binding as TabFrameBinding
        binding.bannerAd.visibility = View.VISIBLE
        val adView = currentActivity.bannerAdView
        // The safe call skips setting the size when the activity holds no banner view.
        adView?.layoutParams =  FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            bannerHeight,
        )
        // A later load (auto-refresh) hands back the view that is already attached.
        if (adView?.parent == null) binding.bannerAd.addView(currentActivity.bannerAdView)



    }

    override fun onAdLoadFailed(s: String, maxError: MaxError) {




    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // A new property object is built for each impression, so values from one ad never carry
        // over to the next.
        val properties = JSONObject()
        properties.put("ad_type", "banner")
        properties.put("placementId", maxAd.adUnitId)
        properties.put("NetworkFirmId", maxAd.networkName)
        properties.put("NetworkPlacementId", maxAd.networkPlacement)
        properties.put("Revenue", maxAd.revenue)
        properties.put("crid", maxAd.creativeId)
        AnalyticsHolder.logEvent("ad_impression", properties)
    }

    override fun onAdHidden(maxAd: MaxAd) {




    }

    override fun onAdClicked(maxAd: MaxAd) {




    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {




    }
}
