/*
 * Receives MAX load results for one short ad and relays them only while the load has not timed
 * out. On success it records the ad's revenue and reports the load, then calls
 * loadCallback.onAdLoaded followed by onLoadFinished with an empty message and true. On failure it
 * reports the request error and calls onLoadFinished with the error message and false. Both
 * outcomes then clear isTimeout and empty the ad's timeoutHandler, so a pending timeout cannot
 * fire after a real result.
 */
package cytaro.listener

import db.AdLoadCallback
import adinfo.AdInfoMapper
import adlistener.AdListenerAdapter
import admanager.AdManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.seldevio.ads.max.MaxShortAppOpenAd
import com.seldevio.ads.max.MaxShortInterstitialAd
import base.BaseShortAd

/**
 * Handles loads for both ad types. kind 0 casts cytaRo to MaxShortAppOpenAd and anything else
 * casts it to MaxShortInterstitialAd, so a mismatched kind throws ClassCastException on the first
 * callback.
 */
class CytaRoLoadListener(
    private val cytaRo: BaseShortAd,
    timeout: Long,
    private val loadCallback: AdLoadCallback?,
    private val kind: Int,
) : AdListenerAdapter() {

    // region MaxAdListener

    override fun onAdLoaded(ad: MaxAd) {
        when (kind) {
            0 -> {
                val cytaRo = cytaRo as MaxShortAppOpenAd

                cytaRo.log("load, onAdLoaded")

                // If the timeout has already fired, this late result is dropped without touching
                // revenue, the callbacks or the handler.
                if (cytaRo.isTimeout) {
                    cytaRo.log("load, onAdLoaded, but current is timeout, return")
                    return
                }

                val adInfo = AdInfoMapper.toAdInfo(ad)
                // Revenue is stored before any listener runs, so onAdLoaded callbacks can read it.
                cytaRo.revenue = adInfo.revenue
                cytaRo.log("load, onAdLoaded, adInfo = $adInfo")
                AdManager.eventListener?.onAdLoaded(
                    cytaRo.adUnit,
                    cytaRo.scenesId,
                    adInfo
                )
                loadCallback?.onAdLoaded(cytaRo)
                loadCallback?.onLoadFinished("", true)

                cytaRo.isTimeout = false
                // Passing null to removeCallbacksAndMessages removes every pending callback and
                // message on this handler, not just the timeout runnable.
                cytaRo.timeoutHandler.removeCallbacksAndMessages(null)
            }

            else -> {
                val cytaRo = cytaRo as MaxShortInterstitialAd

                cytaRo.log("load, onAdLoaded")

                // This is the same late-result guard as in the app-open branch; the two branches
                // differ only in the cast.
                if (cytaRo.isTimeout) {
                    cytaRo.log("load, onAdLoaded, but current is timeout, return")
                    return
                }

                val adInfo = AdInfoMapper.toAdInfo(ad)
                cytaRo.revenue = adInfo.revenue
                cytaRo.log("load, onAdLoaded, adInfo = $adInfo")
                AdManager.eventListener?.onAdLoaded(
                    cytaRo.adUnit,
                    cytaRo.scenesId,
                    adInfo
                )
                loadCallback?.onAdLoaded(cytaRo)
                loadCallback?.onLoadFinished("", true)

                cytaRo.isTimeout = false
                cytaRo.timeoutHandler.removeCallbacksAndMessages(null)
            }

        }

    }

    override fun onAdLoadFailed(placementId: String, error: MaxError) {

        when (kind) {
            0 -> {
                val cytaRo = cytaRo as MaxShortAppOpenAd

                cytaRo.log("load, onAdLoadFailed, error = $error")

                // A failure that arrives after the timeout is ignored here, and its request error
                // is not reported.
                if (cytaRo.isTimeout) {
                    cytaRo.log("load, onAdLoadFailed, but current is timeout, return")
                    return
                }

                AdManager.eventListener?.reportAdRequest(
                    cytaRo.adUnit, cytaRo.scenesId, error.code, error.message
                )
                // A failure never calls onAdLoaded, only onLoadFinished with the SDK error
                // message.
                loadCallback?.onLoadFinished(error.message, false)

                cytaRo.isTimeout = false
                cytaRo.timeoutHandler.removeCallbacksAndMessages(null)
            }

            else -> {
                val cytaRo = cytaRo as MaxShortInterstitialAd

                cytaRo.log("load, onAdLoadFailed, error = $error")

                // This is the same timeout guard as in the app-open failure branch.
                if (cytaRo.isTimeout) {
                    cytaRo.log("load, onAdLoadFailed, but current is timeout, return")
                    return
                }

                AdManager.eventListener?.reportAdRequest(
                    cytaRo.adUnit, cytaRo.scenesId, error.code, error.message
                )
                loadCallback?.onLoadFinished(error.message, false)
                cytaRo.isTimeout = false
                cytaRo.timeoutHandler.removeCallbacksAndMessages(null)
            }


        }

    }

    // endregion
}
