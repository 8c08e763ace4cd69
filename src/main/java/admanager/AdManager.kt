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
        addPlacement("int_ad", AdFormat.INTERSTITIAL, ids.maxInterstitialIdList, 1)
        addPlacement("reward_ad", AdFormat.REWARDED, ids.maxRewardIdList, 1)
        addPlacement("native_ad", AdFormat.NATIVE, ids.maxNativeIdList, 2)
        addPlacement("splash_start_ad", AdFormat.APP_OPEN, ids.maxOpenIdList, 1)
        addPlacement("splash_session_ad", AdFormat.APP_OPEN, ids.maxOpenSessionIdList, 1)
    }

    private fun addPlacement(placement: String, format: AdFormat, ids: List<AdIdPriorityConfig>?, cacheSize: Int) {
        val units = ids.orEmpty().map { AdUnit(placement, it.priority, it.id).apply { this.format = format } }
        loaders[placement] = AdLoader(AdPlacement(placement, format, units, cacheSize))
    }

    /** Keeps the app context and the event sink; [foreground] runs when the app comes back to the front. */
    fun init(app: Application, events: AdEventCallback?, foreground: (() -> Unit)?) {
        context = app.applicationContext
        eventListener = events
        onForeground = foreground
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

    /** Counts started activities; when the app returns from the background, runs the foreground action. */
    val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        private var started = 0
        private var wasInBackground = false

        override fun onActivityStarted(activity: Activity) {
            started++
        }

        override fun onActivityResumed(activity: Activity) {
            if (wasInBackground) {
                wasInBackground = false
                onForeground?.invoke()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (started > 0 && --started == 0) wasInBackground = true
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
