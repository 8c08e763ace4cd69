/*
 * Keeps a per-placement pool of loaded ads and answers load requests from it. load registers a
 * callback and answers at once through notifyCallback when the pool already holds an ad. Otherwise
 * it starts a preload and posts a timeout task. preload posts a LoadTask that builds a chain of
 * ads from the placement's units, and LoaderCallback adds each loaded ad to adCachePool, answers
 * the waiting callback and clears loading when the chain ends. fetchAd hands out the pool head and
 * refills the pool on a miss. Both handlers post to the main looper.
 */
package ads.loader

import android.os.Handler
import android.os.Looper
import android.util.Log
import cn.dataeye.android.utils.h_2
import db.AdFormat
import db.AdLoadCallback
import db.AdPlacement
import db.AdUnit
import db.SdkType
import model.AdInstance

import java.util.PriorityQueue

const val TAG = "ADS_LOG"

class AdLoader(var config: AdPlacement) {

    /**
     * Ordered by AdComparator: peek and poll take its head, while forEach walks the heap's
     * internal array order, not that ordering. The capacity 11 only sizes storage; the fill limit
     * is config.cacheSize, checked in LoadTask and LoaderCallback.
     */
    val adCachePool = PriorityQueue(11, AdComparator())
    /**
     * The single waiting callback. notifyCallback nulls it after answering, so each one is
     * answered at most once, and a new load call replaces an earlier one still unanswered.
     */
    var callback: AdLoadCallback? = null
    // The last ad handed out, so the registry can tell whether it is on screen.
    var lastFetched: AdInstance? = null

    // 是否正在加载, 当前placement同时只会有一个正在进行的请求
    var loading = false
    /**
     * Two handlers keep removeCallbacksAndMessages(null) from cancelling the other kind of task.
     * mainHandler holds the timeout task, which LoaderCallback also cancels when the chain ends.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one pending preload LoadTask, since preload clears it before posting.
     */
    val preloadHandler = Handler(Looper.getMainLooper())


    /**
     * Returns the revenue of one ready ad only: the first ready one met in the pool's iteration
     * order, or 0.0 when none is ready. Example: ads iterated as (not ready, 0.5), (ready, 1.2),
     * (ready, 0.8) give 1.2, because readyIndex stops counting after the first.
     */
    fun calculateReadyRevenue(): Double {
        var totalReady = 0.0
        if (adCachePool.isEmpty()) return totalReady
        // 统计缓存广告数据，需要过滤掉状态不对的数据，只统计第一个就绪的广告
        var readyIndex = 1
        adCachePool.forEach {
            if (it.isReady && readyIndex <= 1) {
                log("calReadyAdRevenue,adCachePool size = " + adCachePool.size + "_revenue=" + it.revenue + "__placement=" + it.adUnit.placement)
                totalReady += it.revenue
                readyIndex++
            }
        }
        // This second pass only logs every ready ad when h_2.c is set and does not change the
        // result.
        if (h_2.c) {
            adCachePool.forEach {
                if (it.isReady) {
                    Log.e(
                        TAG,
                        "打印缓存池广告数据,cadCachePool size = " + adCachePool.size + "_revenue=" + it.revenue + "__placement=" + it.adUnit.placement
                    )
                }
            }
        }
        return totalReady
    }

    /**
     * Collects first and removes afterwards, because removing from a PriorityQueue while its
     * iterator runs throws ConcurrentModificationException.
     */
    fun removeNotReadyAds() {
        val needRemoveIds = mutableListOf<AdInstance>()
        adCachePool.forEach {
            if (!it.isReady) {
                needRemoveIds.add(it)
            }
        }
        needRemoveIds.forEach {
            adCachePool.remove(it)
        }
    }

    /**
     * Picks an implementation class name from the placement format and the unit's SDK type, with
     * any SDK type other than ADMOB and TOPON falling to the max classes. It then builds the ad by
     * reflection through a constructor taking AdUnit.
     */
    fun createAd(unit: AdUnit): AdInstance? {
        try {
            val clazz = when (config.adFormat) {
                AdFormat.APP_OPEN -> when (unit.sdkType) {
                    SdkType.ADMOB -> "com.seldevio.ads.admob.AdmobShortAppOpenAd"
                    SdkType.TOPON -> "com.seldevio.ads.topon.TopOnShortAppOpenAd"
                    else -> "com.seldevio.ads.max.MaxShortAppOpenAd"
                }
                AdFormat.INTERSTITIAL -> when (unit.sdkType) {
                    SdkType.ADMOB -> "com.seldevio.ads.admob.AdmobShortInterstitialAd"
                    SdkType.TOPON -> "com.seldevio.ads.topon.TopOnShortInterstitialAd"
                    else -> "com.seldevio.ads.max.MaxShortInterstitialAd"
                }
                AdFormat.REWARDED -> when (unit.sdkType) {
                    SdkType.ADMOB -> "com.seldevio.ads.admob.AdmobShortRewardAd"
                    SdkType.TOPON -> "com.seldevio.ads.topon.TopOnShortRewardAd"
                    else -> "com.seldevio.ads.max.MaxShortRewardAd"
                }
                AdFormat.NATIVE -> when (unit.sdkType) {
                    SdkType.ADMOB -> "com.seldevio.ads.admob.AdmobShortNativeAd"
                    SdkType.TOPON -> "com.seldevio.ads.topon.TopOnShortNativeAd"
                    else -> "com.seldevio.ads.max.MaxShortNativeAd"
                }
                else -> null
            }
            // A format outside the four listed leaves clazz null, and null is returned without
            // logging.
            if (clazz != null) {
                // A missing class, a missing constructor or a failed cast lands in the catch and
                // yields null, so LoadTask simply skips that unit.
                val constructor = Class.forName(clazz).getDeclaredConstructor(AdUnit::class.java)
                val ad = constructor.newInstance(unit) as AdInstance
                // The ad takes this loader's placement, not anything from the unit.
                ad.placement = config.placement
                return ad
            }
        } catch (e: Exception) {
            log("createAd, Exception : $e")
        }
        return null
    }

    /**
     * Drops stale ads first, so only ready ones can be returned. With reuseCachedAd, peek leaves
     * the ad in the pool and it is returned again next time; otherwise poll removes it. An empty
     * pool triggers a preload and returns null, and lastFetched changes only on a hit.
     */
    fun fetchAd(scenesId: String): AdInstance? {
        removeNotReadyAds()
        val queue = adCachePool
        val ad = if (config.reuseCachedAd) queue.peek() else queue.poll()
        log("fetch, scenesId = " + scenesId + "_ad=" + ad);
        if (ad == null) preload(scenesId = scenesId) else lastFetched = ad
        return ad
    }


    fun load(scenesId: String, timeout: Long, callback: AdLoadCallback?) {
        log("load, scenesId = $scenesId")
        this.callback = callback
        // Answers from the pool when it holds an ad. ABORT_CONTINUE is not set, so an empty pool
        // keeps the callback waiting for the chain or the timeout.
        if (notifyCallback(this, flags = NOT_TIMEOUT)) {
            return
        }
        preload(scenesId = scenesId)
        // Cancels an earlier timeout so only the latest load has one. When it fires, LoadTask in
        // timeout mode fails the callback if nothing is cached yet.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(LoadTask(this, scenesId, AD_TIME_OUT), timeout)
    }


    fun log(msg: String) {
        val _msg = "Loader[${config}] -> $msg"
        if (h_2.c) {
            Log.d("ShortLogTAG", _msg)
        }
    }

    /**
     * 准备广告，有缓存检查的过程，如果缓存池已满或正在加载则无后续操作
     * 超出AdCachePool容量时取消后续的广告加载请求
     * 广告加载会沿加载链依次尝试，直至链尾或缓存池已满
     */
    fun preload(
        delayMillis: Long = 0L, scenesId: String, removeNotReadyAds: Boolean = false
    ) {
        log("preload, scenesId = $scenesId")
        // 重新填充预加载池需要先移除已经不是ready的广告
        if (removeNotReadyAds) removeNotReadyAds()
        // Clearing pending messages first makes back-to-back calls collapse into the last one,
        // with its delay; even a zero delay runs later, on the main looper.
        preloadHandler.removeCallbacksAndMessages(null)
        preloadHandler.postDelayed(LoadTask(this, scenesId, AD_PRELOAD), delayMillis)
    }

    companion object {

        /**
         * ABORT_CONTINUE and NOT_TIMEOUT are bit flags combined with or. AD_PRELOAD and
         * AD_TIME_OUT are LoadTask modes, and LoadTask treats every mode other than 0 as a
         * timeout.
         */
        const val ABORT_CONTINUE = 1
        const val NOT_TIMEOUT = 2
        const val AD_PRELOAD = 0
        const val AD_TIME_OUT = 1

        // ABORT_CONTINUE: 无缓存广告时回调失败并清除回调; NOT_TIMEOUT: 忽略 isTimeout
        fun notifyCallback(
            loader: AdLoader, isTimeout: Boolean = false, flags: Int = 0
        ): Boolean {

            val abortContinue = (flags and ABORT_CONTINUE) != 0
            val timeout = if ((flags and NOT_TIMEOUT) != 0) false else isTimeout
            val cache = loader.adCachePool
            // peek leaves the ad in the pool, so answering a callback does not consume it.
            val ad = cache.peek()
            loader.log("callbackWithCache, cachedAd = $ad, cached size = ${cache.size}")
            // Returns true whenever an ad is cached, even with no callback set. Example: flags =
            // ABORT_CONTINUE or NOT_TIMEOUT (3) on an empty pool sends "no ad ready", while the
            // timeout task's flags = 1 with isTimeout true sends "load time out".
            return if (ad != null) {
                loader.callback?.onAdLoaded(ad)
                loader.callback?.onLoadFinished("", true)
                loader.callback = null
                true
            } else {
                if (abortContinue) {
                    val msg = if (timeout) "load time out" else "no ad ready"
                    loader.callback?.onLoadFinished(msg, false)
                    loader.callback = null
                }
                false
            }
        }
    }
}
