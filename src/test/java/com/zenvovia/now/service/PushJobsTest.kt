/*
 * Robolectric tests of the timed push. Creating MainActivity is expected to schedule one periodic
 * NotificationJobService job. The tests then call that service's onStartJob themselves and read
 * what it posted through the NotificationManager shadow. Pushes are drawn from drama entries that
 * cache writes into PushDefaults, and each notification is followed from its content intent
 * through MainActivity to the detail and player activities.
 */
package com.zenvovia.now.service

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import app.prefs.PushDefaults
import app.prefs.UserPrefs
import org.junit.Before
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.video.VideoJOWODetailActivity
import com.zenvovia.now.page.video.VideoDetailActivity
import com.zenvovia.now.R
import com.bytedance.sdk.shortplay.api.ShortPlay
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val job by lazy { Robolectric.buildService(NotificationJobService::class.java).create().get() }
    private fun titles() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { it.extras.getCharSequence("android.title").toString() }

    private fun cache(vararg titles: String) {
        // Writes the id list and one JSON entry per title, numbering from 1: cache("Alpha",
        // "Beta") stores ids "1,2", with Alpha under sp_video_detail_1 as id 1.
        val edit = PushDefaults.prefs.edit().putString("sp_video_detail_ids", titles.indices.joinToString(",") { "${it + 1}" })
        titles.forEachIndexed { i, t -> edit.putString("sp_video_detail_${i + 1}", """{"id":${i + 1},"title":"$t","desc":"d","coverImage":"","videoUrl":"","sdkType":1}""") }
        edit.commit()
    }

    /** The prefs objects outlive one test's Application. */
    @Before fun clear() { UserPrefs.prefs.edit().clear().commit(); PushDefaults.prefs.edit().clear().commit() }

    @Test fun appSchedulesTimedPushWhoseNotificationOpensTheDrama() {
        // Runtime permissions start denied under Robolectric, so each test grants notification
        // posting first.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
        val pending = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NotificationJobService::class.java.name, pending.service.className)
        assertEquals(30 * 60 * 1000L, pending.intervalMillis)
        cache("Alpha", "Beta")
        assertEquals(true, job.onStartJob(null))
        val n = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The activity is rebuilt from the intent wrapped by the notification's PendingIntent, as
        // a tap would deliver it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(n.contentIntent).savedIntent).setup()
        val open = shadowOf(main.get()).nextStartedActivity
        assertEquals(VideoJOWODetailActivity::class.java.name, open.component!!.className)
        // Id 1 is Alpha's entry, the first cached title, so the first push is expected to open it.
        assertEquals(1L, open.extras!!.get("SHORT_PLAY_ID"))
        shadowOf(app).clearNextStartedActivities()
        main.recreate() // rotated: the push is not opened again
        // generateSequence drains the started-activity queue until it returns null, so any
        // relaunch of the detail activity after recreation fails the check.
        assertEquals(false, generateSequence { shadowOf(app).nextStartedActivity }.any { it.component == open.component })
        main.pause().stop().destroy()
    }

    @Test fun timedPushDefaultItemOpensItsDramaInThePlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        job.onStartJob(null) // no cached drama: the default item
        val n = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertTrue(titles().single().contains(app.getString(R.string.default_push_title)))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(n.contentIntent).savedIntent).create().get()
        // The detail activity is built from the intent MainActivity started, and the looper is
        // then idled so its posted work runs and starts the player.
        val detail = Robolectric.buildActivity(VideoJOWODetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val player = shadowOf(detail).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, player.component!!.className)
        // In the player's extras SHORT_PLAY_ID holds a ShortPlay object, not the Long the detail
        // activity received in the first test.
        assertEquals(101026L, (player.extras!!.get("SHORT_PLAY_ID") as ShortPlay).id)
    }

    @Test fun timedPushIntervalAndOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        cache("Alpha", "Beta", "Gamma")
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val shown = ArrayList<String>()
        // Runs the job once and records only titles not seen before, so shown keeps the order in
        // which the pushes first appeared.
        fun run() { job.onStartJob(null); titles().filter { it !in shown }.forEach { shown.add(it) } }
        run() // app in front: nothing
        main.stop().destroy()
        // The first run with the app in the background posts Alpha; the two runs in the loop then
        // add Beta and Gamma.
        run()
        run() // inside 30 minutes: nothing
        for (i in 1..2) {
            UserPrefs.lastPushShowTime -= 30 * 60 * 1000 // the clock is the wall clock: move the last show back
            run()
        }
        // Each title is mapped to the one name it contains, so only the order is checked; single
        // throws if a title holds none or several.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), shown.map { t -> listOf("Alpha", "Beta", "Gamma").single { t.contains(it) } })
        PushDefaults.prefs.edit().clear().commit()
        UserPrefs.lastPushShowTime -= 30 * 60 * 1000
        job.onStartJob(null)
        // Three cached pushes plus the default one: a count of four means each push was posted
        // beside the earlier ones, not over them.
        assertEquals(4, titles().size) // no cache: the default item
    }
}
