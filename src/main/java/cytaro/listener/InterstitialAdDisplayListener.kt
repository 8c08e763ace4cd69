/*
 * Tracks one interstitial ad's display lifecycle from MAX callbacks, much as the app-open listener
 * does. Unlike that listener, it also keeps hasClickAd and passes the caller's extra map into the
 * display report. isShowing and hasClickAd are updated before the ad's callbacks run. After the ad
 * is hidden or fails to show, it is destroyed, and its placement's loader, if any, is asked to
 * preload again.
 */
package cytaro.listener

import adinfo.AdInfoMapper
import adlistener.AdListenerAdapter
import admanager.AdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortInterstitialAd
import java.util.HashMap

class InterstitialAdDisplayListener(
    private val interstitialAd: MaxShortInterstitialAd,
    private val extra: HashMap<String, *>?,
) : AdListenerAdapter() {

    // region MaxAdListener

    override fun onAdClicked(ad: MaxAd) {

        interstitialAd.log("show, onAdClicked")
        // This is set before callbackClick, and it is cleared again on the next display, hide or
        // failed show.
        interstitialAd.hasClickAd = true

        AdManager.eventListener?.reportAdClick(interstitialAd.adUnit, interstitialAd.scenesId, AdInfoMapper.toAdInfo(ad))
        interstitialAd.callbackClick()
    }

    override fun onAdDisplayed(ad: MaxAd) {
        interstitialAd.log("show, onAdDisplayed")

        interstitialAd.isShowing = true
        interstitialAd.hasClickAd = false

        AdManager.eventListener?.reportAdDetails(
            interstitialAd.adUnit, true, extra, interstitialAd.scenesId, AdInfoMapper.toAdInfo(ad)
        )

        interstitialAd.callbackShown()
    }

    override fun onAdHidden(ad: MaxAd) {
        interstitialAd.log("show, onAdHidden")

        interstitialAd.isShowing = false
        // This is cleared before callbackClose, so that callback always sees hasClickAd as false,
        // even when the user clicked.
        interstitialAd.hasClickAd = false

        interstitialAd.callbackClose()
        interstitialAd.destroy()

        AdManager.getLoader(interstitialAd.placement)?.preload(1000, interstitialAd.scenesId, true)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        interstitialAd.log("show, onAdDisplayFailed, error = ${error.message}")

        interstitialAd.isShowing = false
        interstitialAd.hasClickAd = false
        interstitialAd.callbackShowFailed(error.message)

        AdManager.eventListener?.reportAdFailed(
            interstitialAd.adUnit, interstitialAd.scenesId, AdInfoMapper.toAdInfo(ad), error.code, error.message
        )
        interstitialAd.destroy()

        AdManager.getLoader(interstitialAd.placement)?.preload(1000, interstitialAd.scenesId, true)
    }

    // endregion


}
