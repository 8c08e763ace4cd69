/*
 * Ties a native ad's display to its view being attached to a window. Every attach logs and calls
 * callbackDisplay with the extra map, whatever kind is. On detach, kind 0 unregisters this
 * listener from srcAd, destroys the ad and asks the placement's loader to preload, while any other
 * kind only logs.
 */
package cytaro.listener

import admanager.AdManager
import android.view.View
import com.seldevio.ads.max.MaxShortNativeAd
import java.util.HashMap

class ViewAttachListener(
    private val nativeAd: MaxShortNativeAd,
    private val extra: HashMap<String, *>?,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
     override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                nativeAd.log("show, doOnAttach")
                nativeAd.callbackDisplay(extra)
            }

            else -> {
                nativeAd.log("show, doOnAttach")
                nativeAd.callbackDisplay(extra)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                nativeAd.log("show, doOnDetach")

                // Removing this listener from srcAd before destroy means a later re-attach of that
                // view no longer reaches callbackDisplay through it.
                nativeAd.srcAd?.removeOnAttachStateChangeListener(this)
                nativeAd.destroy()

                AdManager.getLoader(nativeAd.placement)?.preload(1000, nativeAd.scenesId, true)
            }

            else -> {
                nativeAd.log("show, doOnDetach")
            }
        }
    }
}
