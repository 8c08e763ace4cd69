/*
 * Tracks one app-open ad's display lifecycle from MAX callbacks. It flips isShowing and reports
 * clicks, displays and failures to AdManager's event listener when one is set. It also forwards
 * each event to the ad's own callbacks. Once the ad is hidden or fails to show, it is destroyed,
 * and its placement's loader, if any, is asked to preload again.
 */
package cytaro.listener

import adinfo.AdInfoMapper
import adlistener.AdListenerAdapter
import admanager.AdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortAppOpenAd

class AppOpenAdDisplayListener(
    private val appOpenAd: MaxShortAppOpenAd,
) : AdListenerAdapter() {

    // region MaxAdListener

    override fun onAdClicked(ad: MaxAd) {

        appOpenAd.log("show, onAdClicked")

        AdManager.eventListener?.reportAdClick(appOpenAd.adUnit, appOpenAd.scenesId, AdInfoMapper.toAdInfo(ad))

        appOpenAd.callbackClick()
    }

    override fun onAdDisplayed(ad: MaxAd) {

        // This is set before callbackShown, so code reacting to the show already sees the ad as
        // showing. This listener reports a null extra map, unlike the interstitial one.
        appOpenAd.isShowing = true
        appOpenAd.log("show, onAdDisplayed")
        AdManager.eventListener?.reportAdDetails(appOpenAd.adUnit, true, null, appOpenAd.scenesId,AdInfoMapper.toAdInfo(ad))


        appOpenAd.callbackShown()
    }

    override fun onAdHidden(ad: MaxAd) {


        appOpenAd.isShowing = false
        appOpenAd.log("show, onAdHidden")
        appOpenAd.callbackClose()

        appOpenAd.destroy()

        AdManager.getLoader(appOpenAd.placement)?.preload(1000, appOpenAd.scenesId, true)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {

        appOpenAd.isShowing = false
        appOpenAd.log("show, onAdDisplayFailed, error = ${error.message}")
        appOpenAd.callbackShowFailed(error.message)

        AdManager.eventListener?.reportAdFailed(
            appOpenAd.adUnit,
            appOpenAd.scenesId,
            AdInfoMapper.toAdInfo(ad),
            error.code,
            error.message
        )
        appOpenAd.destroy()

        AdManager.getLoader(appOpenAd.placement)?.preload(1000, appOpenAd.scenesId, true)
    }

    // endregion
}
