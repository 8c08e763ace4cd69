package ads

import db.AdLoadCallback
import adtypes.AdInstance

/**
 * Only the final load result reaches callback; onAdLoaded is ignored.
 */
class ResultCallback(
    private val type: Int,
    val callback: ((Boolean) -> Unit)?
) :  AdLoadCallback {
    override fun onAdLoaded(ad: AdInstance) {
    }

    override fun onLoadResult(msg: String, success: Boolean) {
        callback?.invoke(success)
    }
}
