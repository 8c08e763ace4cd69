/*
 * Reduces load events to one boolean: onLoadFinished passes success to callback, and per-ad
 * onAdLoaded is ignored.
 */
package ads

import db.AdLoadCallback
import model.AdInstance

class ResultCallback(
    private val type: Int,
    val callback: ((Boolean) -> Any?)?
) :  AdLoadCallback {
    override fun onAdLoaded(ad: AdInstance) {
    }

    override fun onLoadFinished(msg: String, success: Boolean) {
        callback?.invoke(success)
    }
}
