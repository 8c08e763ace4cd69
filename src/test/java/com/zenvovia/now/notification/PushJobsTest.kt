/*
 * Checks how FirebaseMessageReceiveService turns data-only push messages into system notifications
 * and analytics events. Each test sends a RemoteMessage whose data map holds only a type. It then
 * reads the posted notifications from the shadow NotificationManager and the push_show or
 * push_show_error records from the shared Analytics.events list. That list lives across tests, so
 * clear empties it before each one. The service is built lazily, the first time a test touches it.
 */
package com.zenvovia.now.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import app.firebase.Analytics
import com.google.firebase.messaging.RemoteMessage
import com.zenvovia.now.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service by lazy { Robolectric.buildService(FirebaseMessageReceiveService::class.java).create().get() }
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    /**
     * Returns the type parameter of each recorded event with the given name, in recording order;
     * an event without a type gives null, hence the List<Any?> expectations below.
     */
    private fun events(name: String) = Analytics.events.filter { it.first == name }.map { it.second["type"] }

    @Before fun clear() = Analytics.events.clear()

    @Test fun pushMessagePutsUpNotificationThatCarriesItsContent() {
        // The POST_NOTIFICATIONS grant comes first; the second test shows that without it nothing
        // is posted and an error event is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(RemoteMessage(mapOf("type" to "check_in")))
        val n = notifications().single()
        assertEquals(app.getString(R.string.push_check_in_title), n.extras.getCharSequence("android.title").toString())
        assertEquals(app.getString(R.string.push_check_in_content), n.extras.getCharSequence("android.text").toString())
        // The tap intent carries the pushed content under push_content; the check only asks that
        // it mentions the type, not its exact form.
        assertEquals(true, shadowOf(n.contentIntent).savedIntent.getStringExtra("push_content")!!.contains("check_in"))
        assertEquals(listOf<Any?>("check_in"), events("push_show"))
    }

    @Test fun pushTypesAndPermission() {
        // Sent before the permission is granted, so a push_show_error with type reward_push is
        // recorded instead of a notification.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "playlet_reward")))
        assertEquals(listOf<Any?>("reward_push"), events("push_show_error"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service.onMessageReceived(RemoteMessage(mapOf("type" to "playlet_recommend")))
        // A recommend push and an empty type post nothing even with the permission, so the count
        // stays at zero until the reward push below.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "")))
        assertEquals(0, notifications().size)
        service.onMessageReceived(RemoteMessage(mapOf("type" to "playlet_reward")))
        assertEquals(app.getString(R.string.push_reward_str5), notifications().single().extras.getCharSequence("android.title").toString())
    }
}
