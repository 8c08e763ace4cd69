/*
 * Loads and shows one AppLovin MAX rewarded ad for an ad unit, reporting each stage to AdManager's
 * event listener and to the base class callbacks. load stores the load callback, creates the ad,
 * starts loading and arms a timeout on timeoutHandler. Once isTimeout is set, the listener ignores
 * load results. Otherwise a result clears the timeout and is handed on. show needs a ready ad.
 * After the ad is hidden or fails to display, the instance destroys itself and asks its
 * placement's loader to preload.
 */
package com.seldevio.ads.max

import android.app.Activity
import androidx.annotation.Keep
import adinfo.AdInfoMapper
import admanager.AdManager
import adtypes.BaseShortRewardedAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import db.AdLoadCallback
import db.AdUnit
import db.FullscreenDisplayCallback
import listeners.AdCallback

/** The MAX rewarded video of one unit; shaped like MaxShortInterstitialAd. */
@Keep
class MaxShortRewardAd(adUnit: AdUnit) : BaseShortRewardedAd(adUnit) {
    companion object {
        /** The load-timeout step under the name app.dispatch.DispatchRunnable code 22 calls. */
        @JvmStatic fun b(ad: MaxShortRewardAd?, adCallback: AdLoadCallback?) {
            ad!!.log("load timeout")
            ad.isTimeout = true
            adCallback?.onLoadFinished("load time out", false)
        }
    }

    override var isShowing: Boolean = false
    private var srcAd: MaxRewardedAd? = null
    private var loadCallback: AdLoadCallback? = null
    private var adCallback: AdCallback? = null
    private var rewarded = false

    override val isReady: Boolean
        get() = srcAd?.isReady == true

    override fun destroy() {
        super.destroy()
        log("destroy")
        srcAd?.destroy()
        srcAd = null
    }

    override fun load(adCallback: AdLoadCallback?, timeout: Long) {
        log("load, timeout = $timeout")
        // An ad that is already loaded is reported at once with an empty message. No new request
        // or timeout starts.
        if (isReady) {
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
        loadCallback = adCallback
        srcAd = MaxRewardedAd.getInstance(adUnit.adUnitId, context)
        srcAd?.setListener(listener)
        AdManager.eventListener?.onLoadAd(adUnit, scenesId)
        srcAd?.loadAd()
        // The flag is reset so that an earlier timeout does not drop this load's results. The
        // removal cancels any timeout still pending from a previous load.
        isTimeout = false
        timeoutHandler.removeCallbacksAndMessages(null)
        // If no listener result arrives within timeout ms, for example 5000, the load reports
        // failure. Later results are then dropped, because isTimeout stays true.
        timeoutHandler.postDelayed({
            log("load timeout")
            isTimeout = true
            loadCallback?.onLoadFinished("load time out", false)
        }, timeout)
    }

    override fun show(activity: Activity, direct: Boolean, callback: FullscreenDisplayCallback?, adCallback: AdCallback?) {
        log("show, direct = $direct")
        addFullscreenDisplayCallback(callback)
        if (!isReady) {
            callbackShowFailed("ad is not ready")
            return
        }
        this.adCallback = adCallback
        // Reset on each show, so onAdHidden calls onComplete only if this showing granted a
        // reward.
        rewarded = false
        srcAd?.setRevenueListener { AdManager.eventListener?.onAdClosed(adUnit, scenesId, AdInfoMapper.toAdInfo(it)) }
        try {
            srcAd?.showAd(activity)
        } catch (e: Exception) {
            callbackShowFailed(e.message ?: "")
        }
    }

    /**
     * Ends a load: clears the timeout flag, cancels the pending timeout and drops the callback, so
     * no later event reaches it.
     */
    private fun loadEnded() {
        isTimeout = false
        timeoutHandler.removeCallbacksAndMessages(null)
        loadCallback = null
    }

    /**
     * destroy also nulls srcAd, so isReady stays false until the next load.
     */
    private fun afterShow() {
        destroy()
        AdManager.getLoader(placement)?.preload(1000, scenesId, true)
    }

    private val listener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            if (isTimeout) return log("load, onAdLoaded, but current is timeout, return")
            val adInfo = AdInfoMapper.toAdInfo(ad)
            revenue = adInfo.revenue
            AdManager.eventListener?.onAdLoaded(adUnit, scenesId, adInfo)
            // Copied before loadEnded clears loadCallback, so the result still reaches the caller.
            val callback = loadCallback
            loadEnded()
            callback?.onAdLoaded(this@MaxShortRewardAd)
            callback?.onLoadFinished("", true)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if (isTimeout) return log("load, onAdLoadFailed, but current is timeout, return")
            AdManager.eventListener?.reportAdRequest(adUnit, scenesId, error.code, error.message)
            val callback = loadCallback
            loadEnded()
            callback?.onLoadFinished(error.message, false)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            isShowing = true
            AdManager.eventListener?.reportAdDetails(adUnit, true, null, scenesId, AdInfoMapper.toAdInfo(ad))
            callbackShown()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            log("show, onUserRewarded")
            rewarded = true
            callbackReward()
        }

        override fun onAdHidden(ad: MaxAd) {
            isShowing = false
            if (rewarded) adCallback?.onComplete()
            callbackClose()
            afterShow()
        }

        override fun onAdClicked(ad: MaxAd) {
            AdManager.eventListener?.reportAdClick(adUnit, scenesId, AdInfoMapper.toAdInfo(ad))
            callbackClick()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            isShowing = false
            callbackShowFailed(error.message)
            AdManager.eventListener?.reportAdFailed(adUnit, scenesId, AdInfoMapper.toAdInfo(ad), error.code, error.message)
            afterShow()
        }
    }
}
