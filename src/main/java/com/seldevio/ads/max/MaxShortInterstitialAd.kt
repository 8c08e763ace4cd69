/*
 * Wraps one AppLovin MAX interstitial ad for the shared short-interstitial base class, using the
 * same flow as the app-open wrapper. load creates the SDK ad with a load listener and arms a
 * timeout on timeoutHandler. show replaces that listener with a display listener, which also
 * receives extParams, and adds a revenue listener. srcAd carries the loaded ad from load to show.
 * destroy clears the main-thread handler's pending work, runs the base cleanup, then destroys and
 * drops srcAd. Unlike the app-open case, showAd here is given the Activity.
 */
package com.seldevio.ads.max

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import api.AdLoadCallback
import api.AdUnit
import db.FullscreenDisplayCallback
import api.ShowExtras
import base.BaseShortInterstitialAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import cytaro.listener.InterstitialAdDisplayListener
import cytaro.listener.CytaRoLoadListener
import manager.AdManager
import adinfo.AdInfoMapper
import java.util.HashMap

@Keep
class MaxShortInterstitialAd(adUnit: AdUnit) : BaseShortInterstitialAd(adUnit) {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread. destroy removes
     * all of its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /** The load-timeout step under the name app.dispatch.DispatchRunnable code 20 calls. */
        @JvmStatic fun a(ad: MaxShortInterstitialAd?, adCallback: AdLoadCallback?) = onLoadTimeout(ad!!, adCallback)

        // Fires after the delay posted by load. It leaves the SDK request running, sets isTimeout
        // and reports a failed finish with "load time out".
        @JvmStatic
        private fun onLoadTimeout(ad: MaxShortInterstitialAd, adCallback: AdLoadCallback?) {
            ad.log("load timeout")
            ad.isTimeout = true
            adCallback?.onLoadFinished("load time out", false)
        }

        // Invoked by the revenue listener set in show. It passes the ad unit, the scene id and the
        // paid MaxAd mapped to ad info to the global event listener's onAdClosed.
        @JvmStatic
        private fun onAdDisplayed(ad: MaxShortInterstitialAd, maxAd: MaxAd) {
            val context = AdManager.context
            AdManager.eventListener?.onAdClosed(ad.adUnit, ad.scenesId, AdInfoMapper.toAdInfo(maxAd))
        }
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
        super.destroy()
        log("destroy")
        srcAd?.destroy()
        srcAd = null
    }

    override var isShowing: Boolean = false
    override var hasClickAd: Boolean = false
    private var srcAd: MaxInterstitialAd? = null

    override val isReady: Boolean
        get() = srcAd?.isReady == true

    override fun load(adCallback: AdLoadCallback?, timeout: Long) {
        log("load, timeout = $timeout")
        // A ready ad is reported as loaded and finished immediately, without a new request or
        // timer.
        if (isReady) {
            log("load, ad is ready, callback success")
            adCallback?.onAdLoaded(this)
            adCallback?.onLoadFinished("", true)
            return
        }
        val context = AdManager.context
        // With no context the load fails at once with "Activity is null", and no SDK object or
        // timeout is created.
        if (context == null) {
            log("load, activity is null, callback failed")
            adCallback?.onLoadFinished("Activity is null", false)
            return
        }
        val start = System.currentTimeMillis()
        // Every load creates a new SDK interstitial and replaces srcAd.
        srcAd = MaxInterstitialAd(adUnit.adUnitId, context)
        srcAd?.setListener(CytaRoLoadListener(this, start, adCallback, 1))
        AdManager.eventListener?.onLoadAd(adUnit, scenesId)
        log("load start")
        srcAd?.loadAd()
        isTimeout = false
        // Removing earlier callbacks before posting keeps only one pending timeout, so calling
        // load twice restarts the countdown rather than stacking timers.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed({ onLoadTimeout(this, adCallback) }, timeout)
    }

    fun show(activity: Activity, callback: FullscreenDisplayCallback?) {
        // Passes null extParams and null showExtras, so the display listener receives no extra
        // map.
        show(activity, null, null, callback)
    }

    override fun show(
        activity: Activity, extParams: HashMap<String, *>?,
        showExtras: ShowExtras?, cytaRoInteracter: FullscreenDisplayCallback?,
    ) {
        log("show")
        // The callback is added first so that the not-ready failure below is delivered to it as
        // well.
        addFullscreenDisplayCallback(cytaRoInteracter)
        if (!isReady) {
            log("show, ad is not ready, callback show failed")
            callbackShowFailed("ad is not ready")
            return
        }
        srcAd?.setRevenueListener { onAdDisplayed(this, it) }
        // Swapping in the display listener, together with extParams, moves SDK events during
        // showing away from the load listener.
        srcAd?.setListener(InterstitialAdDisplayListener(this, extParams))
        log("show, start")
        try {
            srcAd?.showAd(activity)
        } catch (_: Exception) {
            callbackShowFailed("")
        }
    }
}
