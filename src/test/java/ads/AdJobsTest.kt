/*
 * Robolectric tests that run each ad job end to end: pooling, tab-click and detail-back
 * interstitials, rewarded, best-ad, native, banner, and cold and hot app-open ads. They check the
 * activities started, the views filled, the analytics events and the stored show times. A
 * full-screen ad is judged by the activity started next, which openStarted builds and sets up as
 * the system would. Shows are driven by advancing the main looper's fake clock.
 */
package ads

import admanager.AdManager
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.player.NativeAdFragment
import app.firebase.Analytics
import app.home.HomeFragment
import app.prefs.CommonConfigPrefs
import com.zenvovia.now.R
import com.zenvovia.now.ad.FullScreenNativeAd
import com.applovin.adview.AppLovinFullscreenActivity
import com.tencent.mmkv.MMKV
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.splash.HotOpenActivity
import org.junit.Assert.assertEquals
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

/** Each ad job through the app's own code and the MAX stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Loads a placement and advances two seconds so its ads are ready before the test uses them.
     */
    private fun fill(placement: String) = AdManager.loadPlacement(placement).also { idle(2000) }

    /** Opens the activity the code started last, as the system would. */
    private fun openStarted(): Activity {
        // nextStartedActivity consumes the recorded intent, so each call yields the next one; if
        // none was started, the !! below throws.
        val intent = shadowOf(app).nextStartedActivity
        // The intent is passed on, so the opened activity sees the extras the code sent.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    @Before
    fun emptyPools() = emptyAdPools()

    @Test
    fun poolFillsAndLoadsAgainAfterAShow() {
        val loader = AdManager.getLoader("int_ad")!!
        fill("int_ad")
        assertTrue(loader.adCachePool.single().isReady)
        val shown = loader.adCachePool.single()
        AdShowHelper.showInterstitial(host(), "click_tab")
        // Finishing the ad activity ends the show; the three seconds that follow let the pool
        // refill.
        openStarted().finish()
        idle(3000)
        val next = loader.adCachePool.single()
        // A different, ready ad object proves that a new load followed the show.
        assertTrue(next !== shown && next.isReady)
    }

    @Test
    fun tabClicksShowAnInterstitialOnceTheFreeClicksAreUsed() {
        fill("int_ad")
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Anything started while the main screen was created is dropped, so only the tab clicks
        // are judged.
        shadowOf(app).clearNextStartedActivities()
        val tabs = main.binding.tabLayout
        tabs.getTabAt(2)!!.select()
        tabs.getTabAt(0)!!.select()
        // The first two tab changes start nothing; the third must show the interstitial.
        assertNull(shadowOf(app).nextStartedActivity)
        tabs.getTabAt(1)!!.select()
        val ad = openStarted()
        assertTrue(ad is AppLovinFullscreenActivity)
        ad.finish()
        // After the show, both the tab-ad key and the general interstitial key must hold a
        // positive show time.
        assertTrue(MMKV.r("video_ad_config").d(0L, "mv_switch_main_tab_ad_last_show_time") > 0)
        assertTrue(MMKV.r("video_play_config").d(0L, "mv_interstitialIntervalLastShowTime") > 0)
    }

    @Test
    fun rewardedAdGrantsTheRewardAndReportsToTheCallerAndAnalytics() {
        fill("reward_ad")
        val got = ArrayList<String>()
        // The reward, complete and close callbacks go in the sixth, eighth and ninth places; the
        // nulls fill the slots this test ignores.
        AdShowHelper.showRewardedAd(host(), true, "unlock_second", null, null, { got += "reward" }, null, { got += "complete" }, { got += "close" })
        val ad = openStarted()
        // Six seconds pass before the ad is finished, so the reward is granted before the close.
        idle(6000)
        ad.finish()
        // Compared as a set, so the order of the callbacks is not checked.
        assertEquals(setOf("reward", "complete", "close"), got.toSet())
        assertTrue(Analytics.events.any { it.first == "ad_show" && it.second["scenes_id"] == "unlock_second" })
    }

    @Test
    fun bestAdLoadsARewardedAdBehindTheLoadingDialogThenShowsIt() {
        // Nothing was filled, so the rewarded ad must be loaded after this call; two seconds must
        // be enough for it to load and show.
        AdShowHelper.showBestAd(host(), "new_user_reward")
        idle(2000)
        assertTrue(openStarted() is AppLovinFullscreenActivity)
    }

    @Test
    fun shortsFeedPageRendersANativeAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = NativeAdFragment()
        // The fragment is added to the content frame of a plain host and committed at once, so its
        // views exist before the looper advances.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle(2000)
        assertEquals(1, page.adContainer!!.childCount)
    }

    @Test
    fun mainScreenShowsTheBanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        idle(1000)
        // One child means the banner view was added once, and an ad_impression must have been
        // recorded.
        assertEquals(1, main.binding.bannerAd.childCount)
        assertTrue(Analytics.events.any { it.first == "ad_impression" })
        main.bannerAdView!!.loadAd() // a refresh loads into the attached view
        idle(1000)
        // Still one child after the refresh, so the view is reused rather than added again.
        assertEquals(1, main.binding.bannerAd.childCount)
    }

    @Test
    fun splashShowsTheAppOpenAdAtColdStart() {
        // The launcher activity comes from the package's launch intent, so the test follows
        // whichever splash the manifest names.
        Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className).asSubclass(Activity::class.java)).setup()
        idle(2000)
        assertTrue(openStarted() is AppLovinFullscreenActivity)
    }

    @Test
    fun returnFromTheBackgroundOpensTheHotStartScreenWhichShowsTheAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        shadowOf(app).clearNextStartedActivities()
        // Stopping and then restarting the main screen counts as a return from the background.
        main.pause().stop()
        main.restart().start().resume()
        val hot = openStarted()
        assertTrue(hot is HotOpenActivity)
        idle(2000)
        assertTrue(openStarted() is AppLovinFullscreenActivity)
        main.pause().stop().destroy()
    }

    @Test
    fun notShownAdsAreReportedToAnalytics() {
        // The pools are empty, so the ad isn't ready and a not_show_not_ready event must be
        // reported.
        AdShowHelper.showInterstitial(host(), "click_tab")
        assertTrue(Analytics.events.any { it.first == "ad_not_show" && it.second["reason"] == "not_show_not_ready" })
    }

    @Test
    fun returnFromAPlayerOpenedOnHomeShowsTheDetailBackAdAfterTheFreeReturn() {
        fill("int_ad")
        MMKV.r("video_play_config").k(0L, "mv_interstitialIntervalLastShowTime")
        // Zero is given under the interval, free-count and show-time keys, so the first return is
        // the free one and the second falls outside any interval.
        CommonConfigPrefs.prefs.edit().putInt("sp_has_free_inter_ad_count", 0).putLong("app_inter_ad_show_time", 0L).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        val rv = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireBinding().recycler
        // The recycler is measured and laid out by hand at 1080 by 8000, so its rows are bound and
        // a home item cell can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        val cell = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == R.layout.item_home_all }
        fun playAndGoBack() {
            cell.findViewById<View>(R.id.itemRecommend).performClick()
            var sent: Intent
            // Skips other intents sent for a result until one targets a class whose name ends in
            // VideoDetailActivity.
            do sent = shadowOf(main).nextStartedActivityForResult.intent while (!sent.component!!.className.endsWith("VideoDetailActivity"))
            shadowOf(app).clearNextStartedActivities()
            // The detail screen's result is handed back as if it had finished, which runs the
            // detail-back ad check.
            shadowOf(main).receiveResult(sent, 450001, null)
        }
        playAndGoBack()
        // The first return is free: nothing starts, and new_protect is reported for
        // drama_detail_back.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(Analytics.events.any { it.second["reason"] == "not_show_new_protect" && it.second["scenes_id"] == "drama_detail_back" })
        playAndGoBack()
        // The second return shows the ad; finishing it and idling 100 ms lets the close handling
        // run.
        openStarted().finish()
        idle(100)
        assertTrue(app.getSharedPreferences("sp_common_config", 0).getLong("app_inter_ad_show_time", 0L) > 0) // the interval counts from here
    }

    @Test
    fun fullScreenNativeListAddsReadyAdsThenShowsTheClose() {
        fill("native_ad")
        // A duration extra of 3000 ms sets how long the countdown runs before the close appears.
        val page = Robolectric.buildActivity(FullScreenNativeAd::class.java, Intent().putExtra("duration", 3000L)).setup().get()
        idle(100)
        assertEquals(1, page.adItems.size)
        assertEquals(1, page.binding.recyclerAdView.adapter!!.itemCount)
        // The close stays hidden while the countdown runs; after 3000 ms it shows, together with
        // the finished text.
        assertEquals(View.GONE, page.binding.ivClose.visibility)
        idle(3000)
        assertEquals(View.VISIBLE, page.binding.ivClose.visibility)
        assertEquals(app.getString(R.string.fullscreen_ad_countdown_finished), page.binding.tvCountdown.text.toString())
    }
}
