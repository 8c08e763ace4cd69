package db

import model.AdInstance

/** The result of one load: each loaded ad, then the end of the load (empty msg on success). */
interface AdLoadCallback {
    fun onAdLoaded(ad: AdInstance)

    fun onLoadFinished(msg: String, success: Boolean)
}
