package chain

import ads.loader.LoadContext
import ads.loader.LoaderCallback
import model.AdInstance
import base.BaseShortAd

/** One link of a placement's waterfall: loads its ad, then (through LoaderCallback) the next link. */
class AdChain(val ad: AdInstance, val scenesId: String, var next: AdChain?) {
    fun load(context: LoadContext?) {
        val ad = ad as BaseShortAd
        ad.scenesId = scenesId
        ad.load(LoaderCallback(context, this), AD_LOAD_TIMEOUT)
    }

    companion object {
        /** How long one unit may take to load before the waterfall moves on. */
        const val AD_LOAD_TIMEOUT = 30_000L
    }
}
