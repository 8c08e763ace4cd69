package androidx.work

import android.util.Log
import api.AdDisplayCallback

/**
 * The app's display callback for native ads (a merged lambda class). b picks the slot kind: 0 is
 * a slot of the app's own screens, whose ad clicks set DramaNowApp.nativeAdClicked.
 */
class NativeAdDisplayCallback(@JvmField val b: Int) : AdDisplayCallback {
    /** The ad was not ready when asked to show; the slot stays as it is. */
    override fun o() {
        Log.d("ShortLogTAG", "native ad not ready, kind = $b")
    }
}
