/*
 * Robolectric tests that drive the ad show helpers and loaders on the main looper and check which
 * gate blocks a show. They look at started activities, analytics events and stored counters. Pools
 * are filled by loading a placement and advancing the looper two seconds. A show counts as blocked
 * when no activity was started and an ad_not_show event with the expected reason and scene was
 * recorded.
 */
package ads

import admanager.AdManager
import ads.loader.AdLoader
import android.app.Activity
import app.firebase.Analytics
import app.lifecycle.ActivityLifecycleTracker
import app.prefs.CommonConfigPrefs
import base.BaseShortAd
import com.tencent.mmkv.MMKV
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.page.splash.HotOpenActivity
import db.AdFormat
import db.AdLoadCallback
import db.AdPlacement
import db.AdUnit
import model.AdInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The gates and pool rules the ad jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main-looper tasks that fall due within ms of fake time, which drives load delays
     * and timeouts.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * A fresh, resumed plain activity to host each show.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Loads a placement, then advances the looper two seconds so its loads can complete before any
     * show.
     */
    private fun fill(placement: String) = AdManager.loadPlacement(placement).also { idle(2000) }
    /**
     * Analytics.events holds pairs of an event name and its parameter map; this matches both the
     * reason and the scenes_id.
     */
    private fun reported(reason: String, scene: String) =
        Analytics.events.any { it.first == "ad_not_show" && it.second["reason"] == reason && it.second["scenes_id"] == scene }

    /**
     * Runs before each test, so a fill or an event left by an earlier test can't satisfy this
     * one's asserts.
     */
    @Before
    fun emptyPools() = emptyAdPools()

    @Test
    fun interstitialWaitsForTheIntervalSinceTheLastShow() {
        fill("int_ad")
        MMKV.r("video_play_config").k(System.currentTimeMillis(), "mv_interstitialIntervalLastShowTime")
        // An ad is ready and the current time is given under the interval key, so only the
        // interval gate can refuse. It must report not_show_all_scene for click_tab and start no
        // activity.
        assertFalse(AdShowHelper.tryShowInterstitial(host(), "click_tab", null))
        assertTrue(reported("not_show_all_scene", "click_tab"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun detailBackAdSkipsTheFreeReturnsThenAppliesItsInterval() {
        // Nothing is filled here. The first back is a free return: it raises the counter to 1 and
        // reports not_show_new_protect, not a missing ad.
        AdShowHelper.showDetailBackAd(host())
        assertEquals(1, CommonConfigPrefs.prefs.getInt("sp_has_free_inter_ad_count", 0))
        assertTrue(reported("not_show_new_protect", "drama_detail_back"))
        // A show time of now makes the second back hit the same-scene interval instead.
        CommonConfigPrefs.prefs.edit().putLong("app_inter_ad_show_time", System.currentTimeMillis()).apply()
        AdShowHelper.showDetailBackAd(host())
        assertTrue(reported("not_show_same_scene", "drama_detail_back"))
    }

    @Test
    fun appOpenAdSkipsTheNewbieReturnsAndTheInterval() {
        ActivityLifecycleTracker.currentActivity = host()
        DramaNowApp.initDone = false
        MMKV.r("video_ad_config").j(1, "mv_switch_app_ad_show_free_count")
        AppOpenAdHelper.showAppOpenAd()
        // With 1 given under the free-count key, the first call starts nothing and the second
        // starts the hot-open screen.
        assertNull(shadowOf(app).nextStartedActivity)
        AppOpenAdHelper.showAppOpenAd()
        assertEquals(HotOpenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The current time under the last-show key then blocks the third call as the same scene.
        MMKV.r("video_ad_config").k(System.currentTimeMillis(), "mv_switch_app_last_show_time")
        AppOpenAdHelper.showAppOpenAd()
        assertTrue(reported("not_show_same_scene", "switch_app"))
    }

    @Test
    fun bestAdShowsTheHigherRevenueFormat() {
        fill("int_ad")
        fill("reward_ad")
        // Only the interstitial is given a revenue, 1.0. The show must then consume it and leave
        // the rewarded ad ready.
        val inter = AdManager.getLoader("int_ad")!!.adCachePool
        (inter.peek() as BaseShortAd).revenue = 1.0
        AdShowHelper.showBestAd(host(), "exit_app")
        assertTrue(inter.none { it.isReady })
        assertTrue(AdManager.getLoader("reward_ad")!!.adCachePool.single().isReady)
    }

    @Test
    fun poolLoadsUnitsInPriorityOrderUntilFullAndServesTheBestFirst() {
        // b is listed first, yet a must be served first, so the pool orders units by their number,
        // not by list position. The last argument, 2, matches the full pool expected below.
        val units = listOf(AdUnit("t", 3, "b"), AdUnit("t", 1, "a"))
        val loader = AdLoader(AdPlacement("t", AdFormat.INTERSTITIAL, units, 2))
        loader.preload(scenesId = "s")
        idle(3000)
        assertEquals(2, loader.adCachePool.size)
        assertEquals("a", loader.fetchAd("s")!!.adUnit.unitId)
        assertEquals("b", loader.fetchAd("s")!!.adUnit.unitId)
    }

    @Test
    fun loadGivesUpWithLoadTimeOutOrWhenEveryUnitFails() {
        var result: Pair<String, Boolean>? = null
        val callback = object : AdLoadCallback {
            override fun onAdLoaded(ad: AdInstance) {}
            override fun onLoadFinished(msg: String, success: Boolean) { result = msg to success }
        }
        // With no units nothing can load, so only the 1000 ms timeout ends the load, giving "load
        // time out" and false.
        AdLoader(AdPlacement("t", AdFormat.INTERSTITIAL, emptyList(), 1)).load("s", 1000, callback)
        idle(1000)
        assertEquals("load time out" to false, result)
        // The result is reset so the second assertion can't see the first load's outcome.
        result = null
        // Only a unit with an empty id is given, so the end of the load depends on that unit
        // alone.
        AdLoader(AdPlacement("t", AdFormat.INTERSTITIAL, listOf(AdUnit("t", 1, "")), 1)).load("s", 10_000, callback)
        idle(3000) // the unit fails long before the timeout
        assertEquals("no ad ready" to false, result)
    }
}

/** The pools and the recorded events outlive one test: each test starts from empty ones. */
internal fun emptyAdPools() {
    // Each named placement's loader is emptied and its loading flag cleared, so no in-flight state
    // carries over.
    listOf("int_ad", "reward_ad", "native_ad", "splash_start_ad", "splash_session_ad").forEach {
        AdManager.getLoader(it)!!.apply { adCachePool.clear(); loading = false }
    }
    Analytics.events.clear()
}
