/*
 * Robolectric tests of the app's start: Application setup, splash to main, the main tabs and
 * pager, deep links from push and share extras, the one-time notification permission request and
 * an end-to-end StartApp run. After them come the rules for the splash-ad count, the language
 * choice, the push types and double-back exit. Before each test, freshStores clears MMKV's open
 * map and rebinds the three prefs statics; after each test, the locale and the SDK content
 * language are restored, since both are process-wide. idle advances the main looper's clock, and
 * started consumes the started-activity queue up to a matching intent.
 */
package com.zenvovia.now

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import app.firebase.Analytics
import app.prefs.CommonConfigPrefs
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import com.applovin.adview.AppLovinFullscreenActivity
import com.bytedance.sdk.shortplay.api.PSSDK
import com.tencent.mmkv.MMKV
import com.zenvovia.now.data.HotBean
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Locale

/** The app's start (issue 6): one test per job, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val locale = Locale.getDefault()

    /** One sandbox serves several tests: the stores the app keeps in statics are reopened on this test's files. */
    @Before
    fun freshStores() {
        (MMKV::class.java.getDeclaredField("OPEN").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        UserPrefs.prefs = UserPrefs.createPrefs(); TokenPrefs.prefs = TokenPrefs.createPrefs()
        CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
    }

    @After
    fun restoreLocaleAndContentLanguage() {
        Locale.setDefault(locale)
        PSSDK.setContentLanguage(null)
    }

    /**
     * Runs every main-looper task that falls due within ms of simulated time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each intent it passes is consumed, so a later call cannot find it. It returns null once the
     * queue is empty.
     */
    private fun started(name: String): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.component?.className?.endsWith(name) == true) return next
        }
    }

    @Test
    fun applicationStartLoadsHomeSectionsAndSetsUp() {
        // One second of looper time is enough for init to finish. Section 1 is a HotBean with
        // data, there are more than four sections, popularLiveData holds the same list and the FCM
        // channel exists.
        idle(1000)
        assertTrue(DramaNowApp.initDone)
        assertTrue((DramaNowApp.homeSections[1] as HotBean).data!!.isNotEmpty())
        assertTrue(DramaNowApp.homeSections.size > 4)
        assertEquals(DramaNowApp.homeSections, DramaNowApp.popularLiveData.value)
        val channel = app.getString(R.string.fcm_notification_channel_id)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel))
    }

    @Test
    fun splashShowsAdThenPreferredPopThenMainWithExtras() {
        // The extra on the launch intent must survive the splash, its ad and the preferred pop,
        // and arrive in the MainActivity intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("openWithFloatWindow", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle(2000)
        Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, started("AppLovinFullscreenActivity")!!).setup().get().finish()
        idle(100)
        val pop = splash.preferredPop!!
        assertTrue(pop.isShowing)
        pop.contentView.findViewById<View>(R.id.tv_start).performClick()
        idle(100)
        assertTrue(started("MainActivity")!!.getBooleanExtra("openWithFloatWindow", false))
        assertTrue(splash.isFinishing)
    }

    /**
     * The pager opens on index 1. Selecting tab 2 moves the pager to it, and back from there goes
     * to 0, not 1.
     */
    @Test
    fun mainShowsThreeTabsAndTabsAndBackMoveThePager() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabs
        assertEquals(listOf(R.string.tab_home, R.string.tab_shorts, R.string.tab_me).map { main.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, main.binding.pager.currentItem)
        tabs.getTabAt(2)!!.select()
        assertEquals(2, main.binding.pager.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, main.binding.pager.currentItem)
    }

    @Test
    fun deepLinksOpenPlayerMoveToHomeAndToShorts() {
        // A playlet_recommend push starts the player with videoId 7 as SHORT_PLAY_ID. Share extras
        // leave the pager on 0, and a later openWithFloatWindow intent moves it to 1.
        val push = """{"pushType":"playlet_recommend","title":"t","content":"c","videoId":7}"""
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("push_content", push)).setup()
        assertEquals(7L, started("VideoJOWODetailActivity")!!.getLongExtra("SHORT_PLAY_ID", 0))
        val share = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("shareType", "app").putExtra("invitationCode", "X1")).setup()
        assertEquals(0, share.get().binding.pager.currentItem)
        share.newIntent(Intent(app, MainActivity::class.java).putExtra("openWithFloatWindow", true))
        assertEquals(1, share.get().binding.pager.currentItem)
    }

    @Test
    fun notificationPermissionIsAskedOnce() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(100)
        // The first MainActivity requests only POST_NOTIFICATIONS and sets the once flag. A denial
        // is logged as close, and a second instance requests nothing.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(first).lastRequestedPermission.requestedPermissions.single())
        assertTrue(UserPrefs.prefs.getBoolean("once_ask_notifications_permission", false))
        val asked = shadowOf(first).lastRequestedPermission
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(100)
        assertEquals("close", Analytics.events.last { it.first == "notification_permissions" }.second["result"])
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(100)
        assertNull(shadowOf(second).lastRequestedPermission)
    }

    @Test
    fun startCommandShowsSplashThenMainAndEachTab() {
        // Ten steps after the start give screens[0] for the start and screens[1..10] for the steps
        // in order, so screens[2] is the back and screens[9] the btnGetCoins wait.
        System.setProperty("steps", "wait:2;back;tap:tv_start;wait:2;tap:Home;tap:Me;tap:btnGetCoins;wait:2;back")
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        // System.out is restored and steps cleared in finally, so a failing run neither keeps
        // capturing the console nor passes its steps to later tests.
        try { StartApp().run() } finally { System.setOut(console); System.clearProperty("steps") }
        val screens = out.toString().split("== after ").drop(1)
        assertTrue(out.toString(), screens[2].contains("Start"))
        // Each chunk has the form "step: activity class", so the text after ": " starts with the
        // top activity's name.
        assertTrue(out.toString(), (screens.slice(3..6) + screens[9]).all { it.substringAfter(": ").startsWith(MainActivity::class.java.name) })
        assertTrue(out.toString(), screens[5].contains(app.getString(R.string.hot_dramas)))
        assertFalse(out.toString(), screens[6].contains(app.getString(R.string.hot_dramas)))
        assertTrue(out.toString(), screens[8].contains(app.getString(R.string.watch_ad))) // the rewards page's sign-in dialog
        assertFalse(out.toString(), screens[9].contains(app.getString(R.string.watch_ad))) // closed with its page
    }

    // ---- rules ----

    @Test
    fun splashProtectionCountLogsOnlyWhileFewerShowsThanFreeCount() {
        val ads = MMKV.r("video_ad_config")
        ads.j(1, "mv_drama_splash_ad_show_free_count")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first finishSplash(true) sets the first-show flag. With the flag cleared, the second
        // call leaves it false, and the show count read back is 2.
        splash.finishSplash(true)
        assertTrue(MMKV.r("mv_common_config").b("mv_has_log_first_splash_ad_show_event", false))
        MMKV.r("mv_common_config").n("mv_has_log_first_splash_ad_show_event", false)
        splash.finishSplash(true)
        assertFalse(MMKV.r("mv_common_config").b("mv_has_log_first_splash_ad_show_event", false))
        assertEquals(2, ads.c(0, "mv_drama_splash_ad_has_show_count"))
    }

    @Test
    fun languageComesFromSavedChoiceElseSystemLocale() {
        // With no saved choice, zh-rTW qualifiers give zh_hant. A saved ja then wins over the
        // system locale and is also applied as the app language.
        RuntimeEnvironment.setQualifiers("zh-rTW")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("zh_hant", TokenPrefs.getLanguage())
        TokenPrefs.setLanguage("ja")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("ja", TokenPrefs.getLanguage())
        assertEquals("ja", com.hjq.language.MultiLanguages.getAppLanguage(splash).language)
    }

    @Test
    fun onlyListedPushTypesOpenThePlayer() {
        fun open(type: String): Boolean {
            val push = """{"pushType":"$type","title":"t","content":"c","videoId":7}"""
            Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("push_content", push)).setup()
            return started("VideoJOWODetailActivity") != null
        }
        // local_timed_push opens the player and check_in does not, so only listed push types open
        // it.
        assertTrue(open("local_timed_push"))
        assertFalse(open("check_in"))
    }

    @Test
    fun twoBacksWithin900msOnHomeExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.pager.setCurrentItem(0, false)
        idle(1000)
        // Two backs 1000 ms apart do not exit; the second counts as a first press again. The next
        // back, 500 ms later, is within 900 ms and finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(0, main.binding.pager.currentItem)
        idle(500)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
