package ads.loader

import chain.AdChain
import db.AdFormat
import db.AdLoadCallback
import model.AdInstance

/**
 * Receives results for one link of an AdChain. Every link shares the same LoadContext, so only the
 * last link finishes the load.
 */
class LoaderCallback(
    val owner: LoadContext?, val chain: AdChain
) : AdLoadCallback {

    /**
     * Hands off to the next link while one remains. The final link cancels the pending timeout,
     * schedules a native refill, clears the loading flag and answers a callback still waiting.
     */
    override fun onLoadFinished(msg: String, success: Boolean) {
        val next = chain.next
        if (next != null) {
            next.load(owner)
        } else {
            owner?.apply {
                loader.log("loadImpl, onLoadFinished," + "scenesId=" + scenesId + ",success=" + success + ",msg=" + msg)
                loader.mainHandler.removeCallbacksAndMessages(null)
                if (success && loader.config.adFormat == AdFormat.NATIVE) {
                    loader.preload(3000, scenesId, false)
                }
                loader.loading = false
                // The timeout is gone: a callback still waiting (nothing loaded) hears of the failure here.
                AdLoader.notifyCallback(loader, flags = AdLoader.ABORT_CONTINUE or AdLoader.NOT_TIMEOUT)
            }
        }
    }

    override fun onAdLoaded(ad: AdInstance) {
        var load = false
        owner?.apply {
            loader.log("loadImpl, onLoaded, scenesId = $scenesId, ad = $ad")
            loader.adCachePool.add(ad)
            AdLoader.notifyCallback(loader, flags = AdLoader.ABORT_CONTINUE or AdLoader.NOT_TIMEOUT)
            load = loader.adCachePool.size >= loader.config.cacheSize
            if (load) {
                loader.log("loadImpl, onLoaded, scenesId = $scenesId, adCachePool is full, interrupt")
            }
        }
        if (load) {
            // Dropping the next link sends the coming onLoadFinished to the final branch, so no
            // further units are requested once the pool holds cacheSize ads.
            chain.next = null
        }
    }
}
