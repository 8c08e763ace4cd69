/*
 * Robolectric tests for the rewards page and its store: the daily check-in with its streak and
 * week of sign states, extra check-in coins through a rewarded ad, tasks that pay once when
 * finished, pull to refresh, the watch-progress view and the coin record. Before each test,
 * freshStores resets the MMKV instance map, the prefs statics, the coin LiveData's pending post
 * and the reward ad pool, because these statics live on across tests in one sandbox. Page tests go
 * through openRewards, which builds RewardsActivity and idles until the fragment has loaded and
 * the sign-in dialog is up. Ad tests run AdManager.preloadTask first and then use watchTheAd to
 * play the ad through to its close.
 */
package checkin

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import admanager.AdManager
import app.popup.SignInRewardDialog
import com.zenvovia.now.DramaNowApp
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.applovin.adview.AppLovinFullscreenActivity
import com.drake.brv.utils.models
import com.tencent.mmkv.MMKV
import com.zenvovia.now.R
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.TaskConfig
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.rewards.RewardsActivity
import com.zenvovia.now.page.rewards.WatchProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RewardsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each access calls mmkvWithID again, so a test never keeps an
     * instance obtained before freshStores cleared the OPEN map.
     */
    private val store get() = MMKV.mmkvWithID("rewards")

    /**
     * Empties MMKV's private static OPEN map by reflection, so that later mmkvWithID calls in this
     * test do not get back instances that an earlier test opened.
     */
    @Before
    fun freshStores() {
        (MMKV::class.java.getDeclaredField("OPEN").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // UserPrefs and TokenPrefs keep their prefs in assignable statics, and the new
        // createPrefs() results rebind them for this test.
        UserPrefs.prefs = UserPrefs.createPrefs()
        TokenPrefs.prefs = TokenPrefs.createPrefs()
        // The app's coin LiveData is static: a post left queued by an earlier test (Robolectric drops the queue)
        // would block every later postValue.
        val field = { name: String -> LiveData::class.java.getDeclaredField(name).apply { isAccessible = true } }
        // Writes LiveData's own NOT_SET sentinel, read from its static field, back into
        // mPendingData, because postValue only schedules a dispatch while the pending slot holds
        // that sentinel.
        field("mPendingData").set(DramaNowApp.pointLiveData, field("NOT_SET").get(null))
        // The ad pools are static too: the rewarded-ad tests each start from an empty one.
        AdManager.getLoader("reward_ad")?.apply { adCachePool.clear(); loading = false }
    }

    /**
     * Today shifted by offset whole days of 86,400,000 ms, formatted as yyyyMMdd in the default
     * time zone: day(0) is today, day(-1) yesterday and day(-2) the day before.
     */
    private fun day(offset: Int) = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() + offset * 86_400_000L))

    /**
     * Sets up RewardsActivity and runs one second of main-looper work so the page finishes
     * loading, then returns the RewardsFragment in flContainer; the cast throws if anything else
     * is there.
     */
    private fun openRewards(): RewardsFragment {
        val page = Robolectric.buildActivity(RewardsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, SECONDS)
        return page.supportFragmentManager.findFragmentById(R.id.flContainer) as RewardsFragment
    }

    /**
     * On a fresh store, opening the page signs in once: 10 coins, seven sign rows and a dialog
     * showing +10. A second open adds no record entry, so the record still holds one check-in.
     */
    @Test
    fun rewardsPageSignsTodayInAndShowsTheRewardDialog() {
        val fragment = openRewards()
        assertEquals(10, RewardsStore.coins)
        assertEquals("10", fragment.binding.tvCoins.text.toString())
        assertEquals(7, fragment.binding.recyclerSign.adapter!!.itemCount)
        val dialog = ShadowDialog.getLatestDialog() as SignInRewardDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.add_coins, "10"), dialog.findViewById<TextView>(R.id.tvCoins).text.toString())
        openRewards()
        assertEquals(listOf("Check-in, day 1"), RewardsStore.record().map { it.description })
    }

    @Test
    fun extraCoinsComeThroughTheRewardedAd() {
        AdManager.preloadTask.run() // as the splash does
        ShadowLooper.idleMainLooper(5, SECONDS)
        val fragment = openRewards()
        ShadowDialog.getLatestDialog()?.dismiss()
        // The reward dialog was dismissed, so btnCheckIn is what starts the ad here. After the ad
        // the balance goes from 10 to 20, and the newest record entry is the ad bonus.
        fragment.binding.btnCheckIn.performClick()
        watchTheAd()
        assertEquals(20, RewardsStore.coins)
        assertEquals("Check-in bonus (ad)", RewardsStore.record()[0].description)
    }

    /**
     * Idles so the ad request can start its activity, then drains started intents up to the
     * AppLovin fullscreen one, runs it for 60 s of looper time, taps its close button, tears it
     * down and idles once more so the work after the close runs.
     */
    private fun watchTheAd() {
        ShadowLooper.idleMainLooper(5, SECONDS)
        // The sequence ends at the first null from the queue, and first throws if no AppLovin
        // activity was started.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == AppLovinFullscreenActivity::class.java.name }
        val ad = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, next).setup()
        ShadowLooper.idleMainLooper(60, SECONDS)
        ad.get().findViewById<View>(android.R.id.closeButton).performClick()
        ad.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, SECONDS)
    }

    /**
     * Watching the ad from the dialog lists the bonus above the check-in, shows 20 on the page and
     * closes the dialog.
     */
    @Test
    fun theRewardDialogsWatchAdButtonCreditsTheExtraCoinsAndCloses() {
        AdManager.preloadTask.run()
        ShadowLooper.idleMainLooper(5, SECONDS)
        val fragment = openRewards()
        val dialog = ShadowDialog.getLatestDialog() as SignInRewardDialog
        dialog.findViewById<View>(R.id.btnWatchAd).performClick()
        watchTheAd()
        assertEquals(listOf("Check-in bonus (ad)", "Check-in, day 1"), RewardsStore.record().map { it.description })
        assertEquals("20", fragment.binding.tvCoins.text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pullToRefreshReloadsTheTasksAndStops() {
        val fragment = openRewards()
        ShadowDialog.getLatestDialog()?.dismiss()
        // The episode is counted after the page has loaded, so task 10006 shows status 1 only if
        // the refresh reloads the tasks.
        RewardsStore.count("episode")
        val swipe = fragment.binding.swipeRefreshLayout
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertFalse(swipe.isRefreshing)
        assertEquals(1, fragment.binding.recycler.models!!.map { it as TaskConfig }.first { it.taskId == 10006 }.completeStatus)
    }

    /**
     * One episode is counted before the page opens, so task 10006 starts with status 1. Tapping
     * its row pays 5 coins on top of the 10 from check-in, giving 15, and moves it to status 2.
     * Task 10004 is unfinished, so tapping it starts MainActivity.
     */
    @Test
    fun finishedTaskIsClaimedFromItsRowAndAnUnfinishedOneOpensThePlayer() {
        RewardsStore.count("episode")
        val fragment = openRewards()
        ShadowDialog.getLatestDialog()?.dismiss()
        val list = fragment.binding.recycler
        fun row(taskId: Int) = list.findViewHolderForAdapterPosition(list.models!!.indexOfFirst { (it as TaskConfig).taskId == taskId })!!.itemView
        row(10006).findViewById<View>(R.id.itemTask).performClick()
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertEquals(15, RewardsStore.coins)
        assertEquals("Finish 1 episode", RewardsStore.record()[0].description)
        assertEquals(2, list.models!!.map { it as TaskConfig }.first { it.taskId == 10006 }.completeStatus)
        // Empties the queue of started activities, so the next read returns what the 10004 tap
        // started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        row(10004).findViewById<View>(R.id.itemTask).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun watchProgressDrawsItsTrackBeforeTheTasksComeAndItsLabelsAfter() {
        // The first draw, at 400×36 with no tasks, must run without children. After one task is
        // added, the second draw adds the two labels.
        val view = WatchProgressView(app, null).apply { layout(0, 0, 400, 36) }
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 36, android.graphics.Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        view.tasks += TaskConfig(1, 1, 0, 10, 3, "Watch", "", 5, 0, 1)
        view.draw(canvas)
        assertEquals(2, view.childCount) // the episode label and the coins
    }

    @Test
    fun signInGoesOnFromYesterdayOnceADayAndStartsAgainAfterAGapOrAWeek() {
        val vm = RewardsViewModel()
        store.j(3, "streak")
        store.m("last_sign", day(-1))
        // Two refreshes on the same day leave streak at 4, so the second one signs nothing. The
        // week list then reads 2,2,2,1 for the first four days and 0 for the rest.
        vm.refresh()
        vm.refresh()
        assertEquals(4, store.decodeInt("streak", 0))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(2, 2, 2, 1, 0, 0, 0), vm.signList.value!!.map { it.state })
        // A last sign two days back is a gap, and a streak of 7 ending yesterday is a full week.
        // Both reset streak to 1, so the record reads day 1, day 1, day 4, newest first. The coins
        // come to 35: 10 for each day-1 check-in and 15 for day 4.
        store.m("last_sign", day(-2))
        vm.refresh()
        assertEquals(1, store.decodeInt("streak", 0))
        store.j(7, "streak")
        store.m("last_sign", day(-1))
        vm.refresh()
        assertEquals(1, store.decodeInt("streak", 0))
        assertEquals(listOf("Check-in, day 1", "Check-in, day 1", "Check-in, day 4"), RewardsStore.record().map { it.description })
        assertEquals(35, RewardsStore.coins)
    }

    @Test
    fun extraSignInCoinsAreGivenOnlyAfterSigningInAndOnceADay() {
        // False before any check-in. After refresh signs in it is true once, then false again that
        // day, so the balance is 10 + 10 = 20.
        assertFalse(RewardsStore.claimExtra())
        RewardsViewModel().refresh()
        assertTrue(RewardsStore.claimExtra())
        assertFalse(RewardsStore.claimExtra())
        assertEquals(20, RewardsStore.coins)
    }

    @Test
    fun aTaskPaysOnlyWhenFinishedAndOnlyOnce() {
        // Today's date under last_sign means refresh signs nothing, so the balance stays 0 until a
        // task pays.
        store.m("last_sign", day(0))
        RewardsStore.count("unlock")
        val vm = RewardsViewModel()
        vm.refresh()
        ShadowLooper.idleMainLooper()
        fun task(id: Int) = vm.taskList.value!!.first { it.taskId == id }
        // After one unlock, 10004 is finished (status 1) and 10005 is not (status 0). Clicking
        // 10005 pays nothing. The first click on 10004 pays 10 and sets status 2; the second pays
        // nothing, and the balance of 10 also appears in UserPrefs.
        assertEquals(listOf(1, 0), listOf(task(10004).completeStatus, task(10005).completeStatus))
        vm.reportTaskClick(task(10005), "rewards_page")
        assertEquals(0, RewardsStore.coins)
        vm.reportTaskClick(task(10004), "rewards_page")
        ShadowLooper.idleMainLooper()
        assertEquals(2, task(10004).completeStatus)
        vm.reportTaskClick(task(10004), "rewards_page")
        assertEquals(10, RewardsStore.coins)
        assertEquals(10, UserPrefs.prefs.getInt("app_user_coins", 0))
    }

    @Test
    fun theCoinRecordListsNewestFirstWithTheBalances() {
        // A credit of 10 then one of -3. The record lists them newest first, with changeType 2 for
        // the debit and 1 for the credit, and balances 10→7 and 0→10.
        RewardsStore.credit(10, "a")
        RewardsStore.credit(-3, "b")
        val record = RewardsStore.record()
        assertEquals(listOf("b" to 2, "a" to 1), record.map { it.description to it.changeType })
        assertEquals(listOf(10 to 7, 0 to 10), record.map { it.beforeChange to it.afterChange })
    }
}
