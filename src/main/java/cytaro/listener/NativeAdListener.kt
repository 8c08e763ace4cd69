/*
 * Handles MAX native-ad events for one MaxShortNativeAd. Load results are ignored once the ad's
 * timeout has fired. Otherwise a success releases the previously held native ad, stores the new
 * one with its revenue and notifies loadCallback, while a failure reports the error and calls
 * onLoadFinished with false. Either result clears isTimeout and empties timeoutHandler. Clicks are
 * reported and may set DramaNowApp.nativeAdClicked.
 */
package cytaro.listener

import db.AdLoadCallback
import adinfo.AdInfoMapper
import admanager.AdManager
import androidx.work.NativeAdDisplayCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenvovia.now.DramaNowApp
import com.seldevio.ads.max.MaxShortNativeAd

class NativeAdListener(
    private val nativeAd: MaxShortNativeAd,
    timeout: Long,
    private val loadCallback: AdLoadCallback?,
) : MaxNativeAdListener() {

    // region MaxNativeAdListener

    override fun onNativeAdClicked(ad: MaxAd) {
        nativeAd.log("show, onAdClicked")
        // 记录广告事件
        AdManager.eventListener?.reportAdClick(nativeAd.adUnit, nativeAd.scenesId, AdInfoMapper.toAdInfo(ad))
        // When no display callback is attached, nothing happens beyond the click report.
        val displayCallback = nativeAd.displayCallback
        if (displayCallback != null) {
            // displayCallback must be a NativeAdDisplayCallback or this cast throws. Only b == 0 sets
            // DramaNowApp.nativeAdClicked.
            when ((displayCallback as? NativeAdDisplayCallback)?.b) {
                0 -> DramaNowApp.nativeAdClicked = true
                else -> DramaNowApp.instance
            }
        }
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        nativeAd.log("load, onAdLoaded, nativeAdView = $nativeAdView")

        if (nativeAd.isTimeout) {
            nativeAd.log("load, onAdLoaded, but current is timeout, return")
            return
        }

        nativeAd.srcNativeAd?.let {
            // The previous ad is destroyed through the loader before srcNativeAd is overwritten
            // below, so only the newest loaded ad is held.
            nativeAd.nativeAdLoader?.destroy(it)
        }


        val adInfo = AdInfoMapper.toAdInfo(ad)
        nativeAd.revenue = adInfo.revenue
        nativeAd.log("load, onAdLoaded, adInfo = $adInfo")
        // 记录广告事件
        AdManager.eventListener?.onAdLoaded(
            nativeAd.adUnit, nativeAd.scenesId, adInfo
        )
        // The ad is stored before loadCallback runs, so callers reacting to onAdLoaded can use it.
        // The nativeAdView argument is only logged.
        nativeAd.srcNativeAd = ad
        loadCallback?.onAdLoaded(nativeAd)
        loadCallback?.onLoadFinished("", true)

        nativeAd.isTimeout = false
        nativeAd.timeoutHandler.removeCallbacksAndMessages(null)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        nativeAd.log("load, onAdLoadFailed, error = $error")

        if (nativeAd.isTimeout) {
            nativeAd.log("load, onAdLoadFailed, but current is timeout, return")
            return
        }
        AdManager.eventListener?.reportAdRequest(nativeAd.adUnit, nativeAd.scenesId, error.code, error.message)

        // As in the other load listener, a failure calls only onLoadFinished, never onAdLoaded.
        loadCallback?.onLoadFinished(error.message, false)
        nativeAd.isTimeout = false
        nativeAd.timeoutHandler.removeCallbacksAndMessages(null)
    }

    // endregion
}
