package admanager

import adevents.AdEventCallback
import ads.loader.AdLoader
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zenvovia.now.data.AdIdConfig
import com.zenvovia.now.data.AdIdPriorityConfig
import db.AdFormat
import db.AdPlacement
import db.AdUnit
import model.AdInstance

/**
 * The ad registry: one AdLoader (pool) per placement, the application context the wrappers load
 * with, and the sink of ad events. The application calls [init] once.
 */
object AdManager {
    @JvmField var context: Context? = null
    var eventListener: AdEventCallback? = null
    /** The scene id the preload task loads with. */
    var trigger: String = "preload"
    val handler = Handler(Looper.getMainLooper())
    private var onForeground: (() -> Unit)? = null
    private val loaders = LinkedHashMap<String, AdLoader>()

    init {
        val ids = AdIdConfig.default
        addPlacement("int_ad", AdFormat.INTERSTITIAL, ids.maxInterstitialIdList, 1, true)
        addPlacement("reward_ad", AdFormat.REWARDED, ids.maxRewardIdList, 1, true)
        addPlacement("native_ad", AdFormat.NATIVE, ids.maxNativeIdList, 2)
        addPlacement("splash_start_ad", AdFormat.APP_OPEN, ids.maxOpenIdList, 1)
        addPlacement("splash_session_ad", AdFormat.APP_OPEN, ids.maxOpenSessionIdList, 1)
    }

    /**
     * [reuse]: fetchAd peeks instead of taking the ad out of the pool, and the ad leaves the pool once it is no
     * longer ready. int_ad and reward_ad need it: showBestAd fetches both to compare them, then shows one.
     */
    private fun addPlacement(placement: String, format: AdFormat, ids: List<AdIdPriorityConfig>?, cacheSize: Int, reuse: Boolean = false) {
        val units = ids.orEmpty().map { AdUnit(placement, it.priority, it.id).apply { this.format = format } }
        loaders[placement] = AdLoader(AdPlacement(placement, format, units, cacheSize, reuse))
    }

    /** Keeps the app context and the event sink; [foreground] runs when the app comes back to the front. */
    fun init(app: Application, events: AdEventCallback?, foreground: (() -> Unit)?) {
        context = app.applicationContext
        eventListener = events
        onForeground = foreground
        startedActivities.clear()
        inBackground = true
    }

    @JvmStatic fun getLoader(placement: String): AdLoader? = loaders[placement]

    /** Starts filling the pool of one placement. */
    fun loadPlacement(placement: String) {
        getLoader(placement)?.preload(scenesId = trigger)
    }

    /** The ad of these placements that is on screen now, if any. */
    @JvmStatic fun findAd(placements: List<String>): AdInstance? =
        placements.mapNotNull { getLoader(it) }
            .flatMap { listOfNotNull(it.lastFetched) + it.adCachePool }
            .firstOrNull { it.isShowing }

    /** Fills the pools of the placements the app shows during use. */
    val preloadTask = Runnable {
        listOf("int_ad", "reward_ad", "native_ad").forEach { loadPlacement(it) }
    }

    private val startedActivities = HashSet<Activity>()
    /** True until the first activity resumes after init, and again whenever every tracked activity has stopped. */
    private var inBackground = true

    /**
     * Tracks the started activities (BaseAdActivity registers this after the splash has started, so an
     * activity stopped without being seen starting is ignored). The first resume after init counts as a
     * return to the front too: AppOpenAdHelper skips that one call as the one right after init.
     */
    val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            if (inBackground) {
                inBackground = false
                onForeground?.invoke()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (startedActivities.remove(activity) && startedActivities.isEmpty()) inBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
