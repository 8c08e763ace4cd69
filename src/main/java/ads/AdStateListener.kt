/*
 * Forwards each full-screen display event to the matching optional lambda and does nothing when
 * that lambda is null. The failure message is dropped, and a reward also sets
 * DramaNowApp.isReadyFlagD to true.
 */
package ads

import com.zenvovia.now.DramaNowApp
import db.FullscreenDisplayCallback

class AdStateListener(
    val onAdLoaded: (() -> Unit)? = null,
    val onAdFailed: (() -> Unit)? = null,
    val onAdRewarded: (() -> Unit)? = null,
    val onAdClosed: (() -> Unit)? = null,
    val onAdShown: (() -> Unit)? = null
) : FullscreenDisplayCallback {

    override fun onAdLoaded() {
        onAdLoaded?.invoke()
    }

    override fun onAdRewarded() {
        onAdRewarded?.invoke()
        // The flag is set after the caller's lambda, even when that lambda is null.
        DramaNowApp.isReadyFlagD=true

    }

    override fun onAdFailed(msg: String) {
        onAdFailed?.invoke()
    }

    override fun onAdShown() {
        onAdShown?.invoke()
    }

    override fun onClosed() {
        onAdClosed?.invoke()
    }
}
