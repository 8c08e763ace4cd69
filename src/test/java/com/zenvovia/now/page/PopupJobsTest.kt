/*
 * Drives MainActivity and the video player to check the app's popups: the new-user gift, the
 * back-press retain popup, the hot drama recommendation, the unlock tips and the float-window
 * reminder, plus the bus messages MainActivity reacts to. Popups live in their own windows, so
 * inWindows searches every window the shadow window manager holds, not the activity's view tree.
 * Time moves by idling the main looper for fixed spans, and popup showings are counted through
 * Analytics.events. State that outlives a test (user prefs, the event list, started activities) is
 * reset in fresh and stop.
 */
package com.zenvovia.now.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationHelper
import app.player.IxdaTraDetailListener
import app.prefs.UserPrefs
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.page.video.VideoDetailActivity
import app.firebase.Analytics
import channel.EventBus
import com.zenvovia.now.R
import com.zenvovia.now.data.FinishMainActivityEvent
import com.zenvovia.now.data.MessageSwitchToDramaFragment
import com.zenvovia.now.data.RequestFloatWindowEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PopupJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity built through main is kept here so that stop can pause, stop and destroy it
     * after the test.
     */
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().also { started.add(it) }

    /** The app's foreground count outlives one test. */
    @org.junit.After fun stop() = started.forEach { it.pause().stop().destroy() }
    /**
     * Runs main-looper tasks due within ms of simulated time; with the default 0 it only runs what
     * is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Counts events that have the given string among their parameter values, whatever the event
     * name, so an ad event naming the same scene counts too.
     */
    private fun shown(popup: String) = Analytics.events.count { it.second.values.contains(popup) }

    /** A view in any of the app's windows (popups too), the newest first; popup contents are their own id namespace. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> inWindows(id: Int): T? {
        // Depth-first search returning the first view with the id: a view is tested before its
        // children, and children in index order.
        fun find(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Windows are searched newest first, so a popup added last wins over an older window that
        // reuses the same id.
        return Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(android.view.WindowManager::class.java)).views.reversed().firstNotNullOfOrNull { find(it) } as T?
    }

    /** The new-user flag and the events outlive one test. */
    @org.junit.Before fun fresh() {
        // Fresh preferences, with the double new-user popup flag set back to false so that the
        // popup is due again.
        UserPrefs.prefs = UserPrefs.createPrefs()
        UserPrefs.prefs.edit().putBoolean("sp_user_has_show_new_user_pop_double", false).commit()
        Analytics.events.clear()
    }

    @Test fun newUserPopShowsOnce() {
        main()
        idle(3000)
        assertEquals(1, shown("newuser_popup"))
        assertEquals("+100", inWindows<android.widget.TextView>(R.id.tvCoins)!!.text.toString())
        inWindows<View>(R.id.btnGet)!!.performClick() // the best ad, then the claim
        idle(5000)
        // Drains the started-activity queue until the AppLovin fullscreen activity turns up; first
        // throws if the queue runs out without it.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == com.applovin.adview.AppLovinFullscreenActivity::class.java.name }
        val ad = Robolectric.buildActivity(com.applovin.adview.AppLovinFullscreenActivity::class.java, next).setup()
        idle(60000)
        ad.get().findViewById<View>(android.R.id.closeButton).performClick()
        ad.pause().stop().destroy()
        idle(1000)
        // The claim credits 100 coins, matching the +100 shown, and the newest record row names
        // the gift.
        assertEquals(100, checkin.RewardsStore.coins)
        assertEquals("New user gift", checkin.RewardsStore.record()[0].description)
        // Taken after the ad so that its scene-tagged events are in the baseline; a second
        // MainActivity must not add any.
        val events = shown("newuser_popup") // the ad's events name the scene too
        main()
        idle(3000)
        assertEquals(events, shown("newuser_popup"))
    }

    @Test fun backOnHomeOffersTheRetainPopWhoseExitFinishesMain() {
        val main = main().get()
        // Page 0 is the home page, where back offers the retain popup instead of leaving.
        main.binding.pager.setCurrentItem(0, false)
        idle(1000)
        main.onBackPressedDispatcher.onBackPressed()
        idle(3000)
        // The retain popup is counted by its get_coin scene value.
        assertEquals(1, shown("get_coin"))
        // Its native ad container must already hold a rendered ad.
        assertEquals(true, inWindows<ViewGroup>(R.id.nativeLayout)!!.childCount > 0)
        inWindows<View>(R.id.btnExit)!!.performClick()
        assertEquals(true, main.isFinishing)
    }

    @Test fun hotDramaPopsGetAndCloseAreTrackedAndClose() {
        val main = main().get()
        // Each button gets a fresh popup, so both the get path and the close path are checked to
        // dismiss it.
        for (button in listOf(R.id.btnGet, R.id.ivClose)) {
            val pop = com.zenvovia.now.page.pop.HotDramaRecommendPop(main).apply { showPopupWindow() }
            idle()
            pop.findViewById<View>(button).performClick()
            idle(1000)
            assertEquals(false, pop.isShowing)
        }
        // The recorded actions come out in loop order: the get click first, then the close click.
        assertEquals(listOf("click_get", "click_close"), Analytics.events.filter { it.second["type"] == "drama_recommend" }.map { it.second["action"] })
    }

    @Test fun closingTheUnlockPopOffersTheUnlockTips() {
        var play: ShortPlay? = null
        PSSDK.requestFeedList(1, 20, object : PSSDK.FeedListResultListener {
            override fun onSuccess(result: PSSDK.FeedListLoadResult) { play = result.dataList.first() }
            override fun onFail(error: PSSDK.ErrorInfo) {}
        })
        // Gives the feed callback time to run before play is read below.
        idle(1000)
        NavigationHelper.navigate(app, "open_Source" to "homepage", "SHORT_PLAY_ID" to play!!)
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == VideoDetailActivity::class.java.name }
        val player = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
        idle(1000)
        // Episode 6 is past the free episodes, so this brings up the player's adUnlockPop.
        IxdaTraDetailListener(player.get()).showAdIfNeed(play!!, 6, null)
        player.get().adUnlockPop!!.contentView.findViewById<View>(R.id.btnClose).performClick()
        idle(1000)
        // Closing the unlock popup brings up a popup counted under unlock_second, whose get button
        // is visible.
        assertEquals(1, shown("unlock_second"))
        assertEquals(true, inWindows<View>(R.id.btnGet)!!.isShown)
        player.pause().stop().destroy()
    }

    @Test fun reminderTurnOnOpensGuideThatClosesItself() {
        val main = main().get()
        // A float-window request on the bus makes MainActivity show its reminder popup.
        EventBus.post(RequestFloatWindowEvent())
        idle()
        main.reminderPop!!.findViewById<View>(R.id.tvTurnOn).performClick()
        idle(200)
        // The whole queue is drained, so the guide is found whatever else was started alongside
        // it.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(true, GuideActivity::class.java.name in started)
        // The guide is built without the started intent; after three simulated seconds it has
        // finished on its own.
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup()
        idle(3000)
        assertEquals(true, guide.get().isFinishing)
        guide.pause().stop().destroy()
    }

    @Test fun busEventsReachMain() {
        val main = main().get()
        main.binding.viewPager.setCurrentItem(0, false)
        // A switch-to-drama message moves the pager to page 1, and a finish message then finishes
        // MainActivity.
        EventBus.post(MessageSwitchToDramaFragment())
        idle()
        assertEquals(1, main.binding.pager.currentItem)
        EventBus.post(FinishMainActivityEvent())
        idle()
        assertEquals(true, main.isFinishing)
    }
}
