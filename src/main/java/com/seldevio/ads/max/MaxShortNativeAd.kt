/*
 * Wraps an AppLovin MAX native ad. load starts a MaxNativeAdLoader whose listener receives the
 * result; show builds a MaxNativeAdView from the style config, renders the loaded MaxAd into it
 * and places it in the caller's container. State is split across nativeAdLoader (which renders and
 * destroys), srcNativeAd (the loaded ad, whose presence isReady checks) and srcAd (the rendered
 * view). callbackDisplay reports display once per instance through the global event listener.
 * destroy detaches the view and frees the loaded ad. An expired ad stops counting as ready and is
 * destroyed when isReady is read.
 */
package com.seldevio.ads.max

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.work.NativeAdDisplayCallback
import api.AdDisplayCallback
import api.AdLoadCallback
import api.AdUnit
import base.AdConfigHolder
import base.BaseShortNativeAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenvovia.now.DramaNowApp
import cytaro.listener.NativeAdListener
import cytaro.listener.NativeAdViewFactory
import cytaro.listener.ViewAttachListener
import manager.AdManager
import adinfo.AdInfoMapper
import java.util.HashMap

@Keep
class MaxShortNativeAd(adUnit: AdUnit) : BaseShortNativeAd(adUnit) {
    companion object {
        /** The load-timeout step under the name app.dispatch.DispatchRunnable code 21 calls. */
        @JvmStatic fun a(ad: MaxShortNativeAd?, callback: AdLoadCallback?) = onLoadTimeout(ad!!, callback)

        /**
         * Runs after the delay posted by load. The loader keeps going; this only sets isTimeout
         * and reports a failed finish with "load time out".
         */
        @JvmStatic
        private fun onLoadTimeout(ad: MaxShortNativeAd, callback: AdLoadCallback?) {
            ad.log("load timeout")
            ad.isTimeout = true
            callback?.onLoadFinished("load time out", false)
        }
    }

    /**
     * Set by the first callbackDisplay call and never reset in this class, so display is reported
     * at most once per instance.
     */
    private var isDisplayCallback: Boolean = false

    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The loaded ad. It is non-null once loaded, and isReady, show, callbackDisplay and destroy
     * all read it. load itself does not assign it.
     */
    var srcNativeAd: MaxAd? = null
    var srcAd: MaxNativeAdView? = null

    /**
     * Kept from the most recent show or show2 call; each call overwrites it.
     */
    var displayCallback: AdDisplayCallback? = null

    /**
     * Sends display details and ad info to the event listener only when srcNativeAd is set. The
     * flag is set even when srcNativeAd is null, so an early call also blocks every later report.
     */
    fun callbackDisplay(params: HashMap<String, *>?) {
        if (isDisplayCallback) {
            return
        }
        srcNativeAd?.let { nativeAd ->
            AdManager.eventListener?.reportAdDetails(adUnit, true, params, scenesId, AdInfoMapper.toAdInfo(nativeAd))
            AdManager.eventListener?.onAdClosed(adUnit, scenesId, AdInfoMapper.toAdInfo(nativeAd))
            // both callback kinds only resolve the application instance
            displayCallback?.let { callback ->
                when ((callback as? NativeAdDisplayCallback)?.b) {
                    0 -> DramaNowApp.instance
                    else -> DramaNowApp.instance
                }
            }
        }
        isDisplayCallback = true
    }

    /**
     * Detaches the rendered view from any parent, then releases the loaded ad through the loader.
     * An exception is logged and swallowed, and both references are cleared either way.
     * nativeAdLoader itself is kept.
     */
    override fun destroy() {
        log("destroy")
        try {
            srcAd?.let {
                val parent = it.parent
                if (parent is ViewGroup) {
                    parent.removeView(it)
                }
            }
            nativeAdLoader?.destroy(srcNativeAd)
        } catch (e: Exception) {
            log("destroyError=" + e.message)
        }
        srcAd = null
        srcNativeAd = null
    }

    /**
     * Reading this property has a side effect: an expired ad is destroyed through the loader and
     * reported as not ready, though srcNativeAd keeps its value.
     */
    override val isReady: Boolean
        get() {
            if (srcNativeAd?.nativeAd?.isExpired == true) {
                nativeAdLoader?.destroy(srcNativeAd)
                return false
            }
            return srcNativeAd != null
        }

    override fun load(callback: AdLoadCallback?, timeout: Long) {
        log("load, timeout = $timeout")
        // An already loaded, unexpired ad is reported as a success at once, and no new loader is
        // created.
        if (isReady) {
            log("load, ad is ready, callback success")
            callback?.onAdLoaded(this)
            callback?.onLoadFinished("", true)
            return
        }
        val context = AdManager.context
        if (context == null) {
            log("load, context is null, return")
            callback?.onLoadFinished("", false)
            return
        }
        AdManager.eventListener?.onLoadAd(adUnit, scenesId)
        log("load start")
        val start = System.currentTimeMillis()
        // Each load creates a new loader and replaces nativeAdLoader, which show and destroy later
        // use.
        nativeAdLoader = MaxNativeAdLoader(adUnit.adUnitId, context)
        nativeAdLoader?.setNativeAdListener(NativeAdListener(this, start, callback))
        nativeAdLoader?.loadAd()
        isTimeout = false
        // Clearing earlier callbacks leaves a single pending timeout, so a repeated load restarts
        // the countdown.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.postDelayed({ onLoadTimeout(this, callback) }, timeout)
    }

    override fun show(
        adContainer: ViewGroup, extParams: HashMap<String, *>?,
        uiStyle: String?, displayCallback: AdDisplayCallback?,
    ) {
        log("show, srcAd = $srcAd" + "_maxAd=" + srcNativeAd)
        // When the ad is not ready, o() is invoked on the given callback and the container is left
        // as it was.
        if (!isReady) {
            log("show, ad is not ready, callback show failed")
            displayCallback?.let { it.o() }
            return
        }
        this.displayCallback = displayCallback
        // show takes the style from its argument, while show2 takes it from adUnit; both pair it
        // with the unit's layout type.
        val nativeAdViewWrap = AdConfigHolder.findConfig(uiStyle ?: "", adUnit.layoutType)
        srcAd = NativeAdViewFactory.createView(nativeAdViewWrap, adContainer.context)
        nativeAdLoader?.render(srcAd, srcNativeAd)

        // 监听控件添加
        srcAd?.addOnAttachStateChangeListener(
            ViewAttachListener(
                this, extParams, 0
            )
        )
        // Clearing the container first leaves the new ad view as its only child.
        adContainer.removeAllViews()
        adContainer.addView(srcAd)
    }

    /**
     * Works like show but takes the style from adUnit, tags the attach listener with 1 instead of
     * 0, and wraps the container changes in a try block.
     */
    override fun show2(adContainer: ViewGroup, extParams: HashMap<String, *>?, displayCallback: AdDisplayCallback?) {
        log("show, srcAd = $srcAd" + "_maxAd=" + srcNativeAd)
        if (!isReady) {
            log("show, ad is not ready, callback show failed")
            displayCallback?.let { it.o() }
            return
        }
        this.displayCallback = displayCallback
        val nativeAdViewWrap = AdConfigHolder.findConfig(adUnit.uiStyle, adUnit.layoutType)
        srcAd = NativeAdViewFactory.createView(
            nativeAdViewWrap,
            adContainer.context
        )
        nativeAdLoader?.render(srcAd, srcNativeAd)
        // 监听控件添加
        srcAd?.addOnAttachStateChangeListener(
            ViewAttachListener(
                this, extParams, 1
            )
        )
        // A view can have only one parent, and addView throws if it already has one, so any old
        // parent is detached first. Exceptions are swallowed, which can leave the container empty.
        try {
            adContainer.removeAllViews()
            srcAd?.let {
                val parent = it.parent
                if (parent is ViewGroup) {
                    parent.removeView(srcAd)
                }
            }
            adContainer.addView(srcAd)
        } catch (_: Exception) {
        }
    }
}
