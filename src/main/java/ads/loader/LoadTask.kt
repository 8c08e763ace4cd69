/*
 * Runs one step for a loader. In preload mode it picks the units to request and starts a chain of
 * loads; in any other mode it handles the load timeout. The preload step does nothing while the
 * pool is at config.cacheSize or a chain is running. Otherwise it sets loading, which
 * LoaderCallback clears when the chain's last link finishes, and each created ad becomes an
 * AdChain link loaded in sorted-unit order.
 */
package ads.loader

import chain.AdChain
import model.AdInstance
import sorting.ComparatorFactory
import java.util.Collections

class LoadTask(val loader: AdLoader, val scenesId: String, val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> {  // 预加载
                val cached = loader.adCachePool
                loader.log("loadImpl, scenesId = ${scenesId}, adSize = ${cached.size}")
                // A full pool or a running chain ends the task with a log only; preload must be
                // called again to retry.
                if (cached.size >= loader.config.cacheSize) {
                    loader.log("loadImpl, scenesId = ${scenesId}, adCachePool is full, return")
                } else {
                    if (loader.loading) {
                        loader.log("loadImpl, scenesId = $scenesId, current is loading, return")
                    } else {

                        // Groups cached ads by unitId, so the reuse branch can tell which units
                        // already have an ad.
                        val adsMap: LinkedHashMap<String, MutableList<AdInstance>> = linkedMapOf()
                        cached.forEach { ad ->
                            val key = ad.adUnit.unitId
                            val childAds = adsMap[key] ?: mutableListOf<AdInstance>().apply {
                                adsMap[key] = this
                            }
                            childAds.add(ad)
                        }
                        val sorted = mutableListOf<AdInstance>()
                        // The comparator's order becomes the chain's load order.
                        loader.config.adUnits.sortedWith(ComparatorFactory.getAdUnitComparator())
                            .forEach { unit ->
                                loader.log("loadImpl, AdUnit = $unit")
                                if (loader.config.reuseCachedAd) {
                                    // True when the unit has no entry or an empty list. With
                                    // reuse, each unit without a cached ad gets one new ad, with
                                    // no cap from cacheSize.
                                    if (adsMap[unit.unitId]?.isEmpty() != false) {
                                        loader.log("loadImpl, scenesId = ${scenesId}, add unit $unit")
                                        loader.createAd(unit)?.let {
                                            sorted.add(it)
                                        }
                                    }
                                } else {
                                    // Without reuse, up to cacheSize new ads are created whatever
                                    // the pool holds. Example: cacheSize 2, three units and one
                                    // cached ad create ads for the first two units, and
                                    // LoaderCallback cuts the chain once the pool reaches 2.
                                    if (sorted.size < loader.config.cacheSize) {
                                        loader.createAd(unit)?.let {
                                            loader.log("loadImpl, scenesId = ${scenesId}, add unit $it")
                                            sorted.add(it)
                                        }
                                    }
                                }
                            }
                        // With nothing to request, loading stays false, so a later preload can try
                        // again.
                        if (sorted.isEmpty()) {
                            loader.log("loadImpl, scenesId = ${scenesId}, request ad unit is empty, return")
                        } else {
                            loader.loading = true
                            // Reversing and then prepending each link puts the first sorted ad at
                            // the head. Example: [A, B, C] reversed is [C, B, A]; links are built
                            // as C, then B→C, then A→B, and loading starts at A.
                            val chain = if (sorted.size <= 1) {
                                sorted.toList()
                            } else
                                sorted.toMutableList().apply {
                                    Collections.reverse(this)
                                }
                            var nextAdChain: AdChain? = null
                            chain.forEach { ad ->
                                nextAdChain = AdChain(ad, scenesId, nextAdChain)
                            }
                            loader.log("loadImpl, start scenesId = ${scenesId}, nextChain = ${nextAdChain?.ad}")
                            nextAdChain?.load(LoadContext(loader, scenesId))
                        }
                    }
                }
            }
            else -> {  // 加载超时
                loader.log("load timeout, scenesId = $scenesId")
                // Hands over a cached ad if one arrived; otherwise it fails the waiting callback
                // with "load time out". loading stays set until the chain ends.
                AdLoader.notifyCallback(
                    loader, isTimeout = true, flags = AdLoader.ABORT_CONTINUE
                )
            }
        }
    }
}
