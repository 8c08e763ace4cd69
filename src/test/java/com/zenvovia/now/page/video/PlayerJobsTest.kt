/*
 * Exercises the drama player and the pages around it. The tests cover free and ad-unlocked
 * episodes, the episode sheet, resolution, following, back results, the drama-by-id loader, the
 * YouTube player, the pause ad and the interstitial cadence. Each test opens pages through
 * NavigationHelper, picks the started activity out of the shadow queue with next, and advances
 * simulated time in one-second steps with idle. MMKV stores such as video_play_config are not
 * reset between tests, so several checks compare against the state before a tap. Ads are preloaded
 * by running AdManager.preloadTask; a shown ad is detected by its AppLovin fullscreen activity
 * being started.
 */
package com.zenvovia.now.page.video

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import admanager.AdManager
import app.firebase.Analytics
import app.navigation.NavigationHelper
import app.player.IxdaTraDetailListener
import app.playback.VideoPlayConfig
import com.applovin.adview.AppLovinFullscreenActivity
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.tencent.mmkv.MMKV
import com.zenvovia.now.R
import ixdatra.VideoListDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The drama player jobs (issue 8), each opened through NavigationHelper as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class PlayerJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens the store by its id again instead of holding one instance.
     */
    private val config get() = MMKV.mmkvWithID("video_play_config")

    /**
     * Advances the main looper in whole one-second steps; zero or a negative count does nothing.
     */
    private fun idle(seconds: Long) = repeat(seconds.toInt()) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }

    /** The activity of [cls] that the app started last, created and resumed (others the app starts are skipped). */
    private fun <T : Activity> next(cls: Class<T>): T {
        var intent: Intent
        // Pops started intents in queue order and discards them until one targets cls; it throws
        // once the queue runs out without a match.
        do intent = shadowOf(app).nextStartedActivity while (intent.component?.className != cls.name)
        // setup creates, starts, resumes and shows the activity with that intent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun drama(id: Long): ShortPlay {
        var play: ShortPlay? = null
        PSSDK.requestFeedList(1, 500, object : PSSDK.FeedListResultListener {
            // Fetches up to 500 feed dramas and keeps the one with the id; first throws inside the
            // callback if the id is absent.
            override fun onSuccess(result: PSSDK.FeedListLoadResult) { play = result.dataList.first { it.id == id } }
            override fun onFail(error: PSSDK.ErrorInfo) {}
        })
        idle(1)
        // Null here means the callback did not run or the request failed.
        return play!!
    }

    private fun player(play: ShortPlay): VideoDetailActivity {
        // Opens the player the way the home page does, passing the drama itself as SHORT_PLAY_ID.
        NavigationHelper.navigate(app, "open_Source" to "homepage", "SHORT_PLAY_ID" to play)
        return next(VideoDetailActivity::class.java).also { idle(1) }
    }

    /** A view in any of the app's windows (popups too). */
    /** A view in any of the app's windows (popups too). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> inWindows(id: Int): T {
        // Reads the platform's root-view list through reflection on WindowManagerGlobal, so popup
        // windows are searched as well as activity windows.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun find(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Newest window first; firstNotNullOf throws when no window holds the id.
        return views.reversed().firstNotNullOf { find(it) } as T
    }

    @Test
    fun playsFreeEpisodesThenUnlocksTheNextThroughTheRewardedAd() {
        AdManager.preloadTask.run() // the splash starts the ad pools
        val play = drama(1001)
        config.j(5, "mv_video_current_play_index_1001")
        val activity = player(play)
        assertEquals(5, activity.currentPlayIndex)
        idle(61) // episode 5 ends, episode 6 is past the free count
        val pop = activity.adUnlockPop!!
        assertTrue(pop.isShowing)
        // The unlock button starts the rewarded ad, which shows up as an AppLovin fullscreen
        // activity.
        pop.contentView.findViewById<View>(R.id.btnUnlock).performClick()
        val ad = next(AppLovinFullscreenActivity::class.java)
        idle(6)
        ad.onBackPressed()
        idle(1)
        // The defaults of 5 and 0 both differ from 6, so the checks fail if the ad left nothing
        // stored.
        assertEquals(6, config.decodeInt("mv_video_free_ep_index_1001", 5))
        assertEquals(6, config.decodeInt("mv_video_current_play_index_1001", 0))
    }

    @Test
    fun listResolutionFollowAndBack() {
        val play = drama(1002)
        val activity = player(play)
        // the episode sheet: pages of 25, a pick plays that episode
        activity.binding.btnList.performClick()
        idle(1)
        val sheet = activity.supportFragmentManager.findFragmentByTag("list") as VideoListDialogFragment
        val pager = sheet.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount) // 80 episodes
        // The episode list fragment's root view is itself the RecyclerView.
        val list = sheet.childFragmentManager.fragments.first { it is ixdatra.VideoEpisodeListFragment }.requireView() as RecyclerView
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        // Position 2 is the third row, and the player is expected at index 3.
        assertEquals(3, activity.currentPlayIndex)
        // resolution
        activity.binding.btnResolution.performClick()
        idle(1)
        val rows = inWindows<RecyclerView>(R.id.recycler)
        // Four resolution rows; the one at position 2 is expected to be 720p.
        assertEquals(4, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.tvResolution).performClick()
        assertEquals("720p", activity.binding.tvResolution.text.toString())
        // follow (the store outlives a test here, so the toggle is checked against the state before)
        val followed = "1002" in VideoPlayConfig.getFollowUrlList()
        activity.binding.btnLikeIt.performClick()
        assertEquals(!followed, "1002" in VideoPlayConfig.getFollowUrlList())
        // back
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The same result code is expected from the YouTube page's back button below.
        assertEquals(450001, shadowOf(activity).resultCode)
        assertTrue(MMKV.mmkvWithID("mv_common_config").decodeBool("mv_has_enter_video_detail", false)) // the overlay request, once
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dramaByIdLoadsAndOpensThePlayer() {
        // With only an id, NavigationHelper opens VideoJOWODetailActivity, which finishes and
        // starts the player for that drama.
        NavigationHelper.navigate(app, "SHORT_PLAY_ID" to 1003L)
        val page = next(VideoJOWODetailActivity::class.java)
        idle(1)
        assertTrue(page.isFinishing)
        val player = next(VideoDetailActivity::class.java)
        assertEquals(1003L, player.ixdaTraInfo!!.id)
    }

    @Test
    fun dramaByUnknownIdShowsTheError() {
        // 99 is expected to be missing from the catalogue, so the page stays open on its error
        // view, and a retry shows the error again.
        NavigationHelper.navigate(app, "SHORT_PLAY_ID" to 99L)
        val page = next(VideoJOWODetailActivity::class.java)
        idle(1)
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.tvError).performClick() // retry
        idle(1)
        assertTrue(page.findViewById<View>(R.id.tvError).isShown)
    }

    @Test
    fun youTubePlayerShowsTheInterstitialAndReturns450001() {
        AdManager.getLoader("int_ad")?.removeNotReadyAds() // an ad an earlier test left on screen
        AdManager.preloadTask.run()
        idle(2)
        NavigationHelper.navigate(app, "YOUTUBE_URL" to "https://www.youtube.com/watch?v=abc")
        val page = next(YouTubePlayerActivity::class.java)
        idle(1)
        // The interstitial starts before the video loads; it is only drained from the queue here,
        // not closed.
        next(AppLovinFullscreenActivity::class.java) // the interstitial first
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // Every registered network callback is told that the active network is available.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) } // the player starts once online
        idle(1)
        // Walks first children down from the player view until it reaches the WebView.
        val web = shadowOf(generateSequence(page.findViewById<View>(R.id.youTubePlayerView)) { (it as? ViewGroup)?.getChildAt(0) }
            .first { it is android.webkit.WebView } as android.webkit.WebView)
        val bridge = web.getJavascriptInterface("YouTubePlayerBridge") as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady(); bridge.sendReady() // what the player's page reports
        idle(1)
        // The id taken from the watch URL ends up in the loadVideo call the page last loaded.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("loadVideo('abc'"))
        page.findViewById<View>(R.id.ivBack).performClick()
        assertEquals(450001, shadowOf(page).resultCode)
        val time = Analytics.events.last { it.first == event.EventName.PLAY_TIME }.second[event.EventParam.TIME]
        // The time of the last play-time event must be digits with one decimal, using either a dot
        // or a comma.
        assertTrue("$time", "$time".matches(Regex("\\d+[.,]\\d"))) // the play time since the player got ready
    }

    @Test
    fun pauseShowsThePauseAdAndItsCloseRemovesIt() {
        AdManager.preloadTask.run()
        val activity = player(drama(1008))
        idle(2)
        Analytics.events.clear()
        activity.playerFragment!!.requireView().performClick() // the player pauses on a tap
        idle(1)
        // The pause ad is added to the window's decor view and found by its tag.
        val pause = activity.window.decorView.findViewWithTag<com.zenvovia.now.ad.VideoPauseView>(com.zenvovia.now.ad.VideoPauseView.TAG)
        val ad = (pause.binding.topFrame.getChildAt(0) as com.applovin.mediation.nativeAds.MaxNativeAdView) // the native ad rendered
        val native = AdManager.getLoader("native_ad")!!
        // Exactly one ad_show is recorded for the drama_pause scene, and closing must not add
        // another.
        assertEquals(1, Analytics.events.count { it.first == "ad_show" && it.second["scenes_id"] == "drama_pause" })
        pause.findViewById<View>(R.id.iv_ad_close).performClick()
        assertEquals(null, activity.window.decorView.findViewWithTag<View>(com.zenvovia.now.ad.VideoPauseView.TAG))
        assertEquals(null, ad.parent) // destroyed on detach
        idle(2)
        assertEquals(2, native.adCachePool.count { it.isReady }) // and the pool preloaded full
        assertEquals(1, Analytics.events.count { it.first == "ad_show" && it.second["scenes_id"] == "drama_pause" })
    }

    // --- the rules the player rests on ---

    @Test
    fun freeUnlockGate() {
        val activity = player(drama(1004))
        val listener = IxdaTraDetailListener(activity)
        val play = activity.ixdaTraInfo!!
        // Episode 5 plays freely and episode 6 is the first that is blocked.
        assertFalse(listener.isNeedBlock(play, 5))
        assertTrue(listener.isNeedBlock(play, 6))
        listener.showAdIfNeed(play, 6, null)
        assertTrue(activity.adUnlockPop!!.isShowing)
        activity.adUnlockPop!!.dismiss()
        // Asking for episode 7 while episode 6 is still locked shows the unlock_previous toast
        // instead of a popup.
        listener.showAdIfNeed(play, 7, null)
        idle(1)
        assertEquals(app.getString(R.string.unlock_previous), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun interstitialEveryThirdSwitchAfterTheFreeChance() {
        AdManager.preloadTask.run()
        val activity = player(drama(1005)) // it has played episode 1: one switch
        val listener = IxdaTraDetailListener(activity)
        val ads = MMKV.mmkvWithID("video_ad_config")
        ads.j(0, "drama_start_play_has_show_count")
        (2..3).forEach { listener.onIxdaTraPlayed(activity.ixdaTraInfo!!, it) } // the 3rd switch is the free chance
        // After switches 2 and 3 the count is 1, from the free chance at the third switch.
        assertEquals(1, ads.decodeInt("drama_start_play_has_show_count", 0))
        (4..6).forEach { listener.onIxdaTraPlayed(activity.ixdaTraInfo!!, it) }
        // Switches 4 to 6 leave the count at 1, although an interstitial starts at the sixth.
        assertEquals(1, ads.decodeInt("drama_start_play_has_show_count", 0))
        next(AppLovinFullscreenActivity::class.java) // shown at the 6th switch
    }

    @Test
    fun followAndHistoryStorage() {
        val first = player(drama(1006))
        val second = player(drama(1007))
        // The stored play list holds the most recently opened drama first.
        assertEquals(listOf("1007", "1006"), com.google.gson.Gson().fromJson(config.decodeString("play_url_list"), List::class.java).take(2))
        second.binding.btnLikeIt.performClick()
        assertTrue("1007" in VideoPlayConfig.getFollowUrlList())
        val again = player(drama(1007)) // reopened, it shows followed and a tap unfollows
        assertTrue(again.binding.btnLikeIt.isSelected)
        again.binding.btnLikeIt.performClick()
        assertTrue("1007" !in VideoPlayConfig.getFollowUrlList())
    }
}
