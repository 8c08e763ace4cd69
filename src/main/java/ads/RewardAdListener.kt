/*
 * Forwards loaded, failed, rewarded and closed display events to optional lambdas and ignores the
 * failure message. Unlike AdStateListener it takes no shown lambda, so onAdShown does nothing.
 */
package ads

import com.zenvovia.now.DramaNowApp
import db.FullscreenDisplayCallback

class RewardAdListener(
    private val mode: Int,
    private val onLoaded: (() -> Unit)? = null,
    private val onFailed: (() -> Unit)? = null,
    private val onRewarded: (() -> Unit)? = null,
    private val onClosed: (() -> Unit)? = null
) : FullscreenDisplayCallback {
    override fun onAdLoaded() {
        onLoaded?.invoke()
    }
    override fun onAdRewarded() {
        onRewarded?.invoke()
        // Set after onRewarded runs, whether or not that lambda was supplied.
        DramaNowApp.isReadyFlagD=true
    }

    override fun onAdFailed(msg: String) {
        onFailed?.invoke()
    }
    override fun onAdShown() {
    }
    override fun onClosed() {
        onClosed?.invoke()
    }
}
