/*
 * Wraps one AppLovin MAX app-open ad for the shared short-ad base class. load creates the SDK ad,
 * attaches a load listener and arms a timeout. show then swaps in display and revenue listeners
 * and starts the ad. The srcAd field is the only link between these steps, so show succeeds only
 * after a load has left srcAd ready; destroy releases and clears it. The timeout runs
 * independently of the load listener and only flags isTimeout and reports a failed finish.
 */
package com.seldevio.ads.max

import android.app.Activity
import androidx.annotation.Keep
import api.AdLoadCallback
import api.AdUnit
import db.FullscreenDisplayCallback
import base.BaseShortAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import cytaro.listener.AppOpenAdDisplayListener
import cytaro.listener.CytaRoLoadListener
import manager.AdManager
import adinfo.AdInfoMapper

@Keep
class MaxShortAppOpenAd(adUnit: AdUnit) : BaseShortAd(adUnit) {

    companion object {
        /** The load-timeout step under the name app.dispatch.DispatchRunnable code 19 calls. */
        @JvmStatic fun b(ad: MaxShortAppOpenAd?, adCallback: AdLoadCallback?) = onLoadTimeout(ad!!, adCallback)

        /**
         * Runs when the delay posted by load elapses. It does not cancel the SDK request; it only
         * marks this ad as timed out and reports a failed finish with "load time out".
         */
        @JvmStatic
        private fun onLoadTimeout(ad: MaxShortAppOpenAd, adCallback: AdLoadCallback?) {
            ad.log("load timeout")
            ad.isTimeout = true
            adCallback?.onLoadFinished("load time out", false)
        }

        /**
         * Called from the revenue listener set in show with the paid MaxAd. It forwards the ad
         * unit, the scene id and the mapped ad info to the global event listener's onAdClosed.
         */
        @JvmStatic
        private fun onAdDisplayed(ad: MaxShortAppOpenAd, maxAd: MaxAd) {
            val context = AdManager.context
            AdManager.eventListener?.onAdClosed(ad.adUnit, ad.scenesId, AdInfoMapper.toAdInfo(maxAd))
        }
    }

    override var isShowing: Boolean = false
    private var srcAd: MaxAppOpenAd? = null

    override fun destroy() {
        super.destroy()
        log("destroy")
        srcAd?.destroy()
        srcAd = null
    }

    override val isReady: Boolean
        get() = srcAd?.isReady == true

    override fun load(adCallback: AdLoadCallback?, timeout: Long) {
        log("load, timeout = $timeout")
        // An ad that is already ready is reported as loaded and finished at once, with no new
        // request and no timeout.
        if (isReady) {
            log("load, ad is ready, callback success")
            adCallback?.onAdLoaded(this)
            adCallback?.onLoadFinished("", true)
            return
        }
        val context = AdManager.context
        if (context == null) {
            log("load, context is null, return")
            adCallback?.onLoadFinished("", false)
            return
        }
        val start = System.currentTimeMillis()
        // Each load builds a new SDK ad object and replaces srcAd.
        srcAd = MaxAppOpenAd(adUnit.adUnitId, context)
        srcAd?.setListener(CytaRoLoadListener(this, start, adCallback, 0))
        AdManager.eventListener?.onLoadAd(adUnit, scenesId)
        log("load start")
        srcAd?.loadAd()
        isTimeout = false
        // Clearing pending callbacks first keeps at most one timeout armed per instance, so a
        // repeated load restarts the countdown instead of adding a second one.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed({ onLoadTimeout(this, adCallback) }, timeout)
    }

    fun show(activity: Activity, interacter: FullscreenDisplayCallback?) {
        log("show")
        // The callback is registered before the readiness check so that a not-ready failure also
        // reaches it.
        addFullscreenDisplayCallback(interacter)
        if (!isReady) {
            log("show, ad is not ready, callback show failed")
            callbackShowFailed("ad is not ready")
            return
        }
        srcAd?.setRevenueListener { onAdDisplayed(this, it) }
        // Replacing the load listener routes the SDK's events during showing to the display
        // listener.
        srcAd?.setListener(AppOpenAdDisplayListener(this))
        log("show, start")
        try {
            srcAd?.showAd()
        } catch (_: Exception) {
            callbackShowFailed("")
        }
    }
}
