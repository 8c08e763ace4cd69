/*
 * Holds state shared by ad wrappers. Subclasses implement load and call the callback methods as
 * the network reports events, which fan out to the list filled by addFullscreenDisplayCallback. A
 * show failure and a close both empty that list, so those callbacks are not reached by a later
 * show.
 */
package base

import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.dataeye.android.utils.h_2
import db.AdLoadCallback
import db.AdUnit
import db.FullscreenDisplayCallback
import model.AdInstance

/**
 * Base of the ad wrappers: the load timeout state, the revenue of the loaded ad and the fan-out of
 * display events to the callbacks registered for the current show.
 */
abstract class BaseShortAd(override val adUnit: AdUnit) : AdInstance {
    override var placement: String = adUnit.placement
    var scenesId: String = ""
    var isTimeout: Boolean = false
    val timeoutHandler = Handler(Looper.getMainLooper())
    override var revenue: Double = 0.0
    override val priority: Int get() = adUnit.priority
    override val isShowing: Boolean get() = false
    private val displayCallbacks = mutableListOf<FullscreenDisplayCallback>()

    abstract fun load(adCallback: AdLoadCallback?, timeout: Long)

    /**
     * Drops any pending timeout runnable posted to the main-looper handler.
     */
    open fun destroy() {
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    fun log(msg: String) {
        if (h_2.c) Log.d("ShortLogTAG", "${javaClass.simpleName}[$placement/${adUnit.unitId}] -> $msg")
    }

    fun addFullscreenDisplayCallback(callback: FullscreenDisplayCallback?) {
        // Nulls and duplicates are ignored, so each callback gets each event once.
        if (callback != null && callback !in displayCallbacks) displayCallbacks.add(callback)
    }

    fun callbackShowFailed(msg: String) {
        // Iterates over a copy, so callbacks may register or unregister while being notified.
        displayCallbacks.toList().forEach { it.onAdFailed(msg) }
        displayCallbacks.clear()
    }

    fun callbackClick() {
        log("callbackClick")
    }

    fun callbackShown() {
        // Each callback gets onAdLoaded, then onAdShown. The list is kept for the later reward and
        // close events.
        displayCallbacks.toList().forEach { it.onAdLoaded(); it.onAdShown() }
    }

    fun callbackReward() {
        displayCallbacks.toList().forEach { it.onAdRewarded() }
    }

    fun callbackClose() {
        // Copying and clearing before notifying means a callback registered inside onClosed
        // survives for the next show.
        val callbacks = displayCallbacks.toList()
        displayCallbacks.clear()
        callbacks.forEach { it.onClosed() }
    }

    override fun toString() = "${javaClass.simpleName}(${adUnit.unitId}, revenue=$revenue)"
}
