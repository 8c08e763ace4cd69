/*
 * Handles incoming Firebase data messages by turning the payload "type" into an analytics label,
 * checking notification permission, and posting a local notification for the reward and check-in
 * types. onMessageReceived reads the type and records PUSH_SHOW_ERROR when permission is missing
 * or when building the notification throws. Otherwise it builds a PushItem and passes it to the
 * companion showNotification. That method logs PUSH_SHOW, unless the "report_low_level_event" flag
 * is false, and then hands the item to NotificationHelper. New tokens are only logged.
 */
package com.zenvovia.now.notification

import android.Manifest
import app.firebase.Analytics
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.PushItem
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import analytics.EventParam as EventKey
import event.EventName
import app.log.AppLogger
import notification.NotificationHelper
import permission.PermissionArrays
import permission.PermissionChecker
import app.prefs.CommonConfigPrefs
import app.startup2.AppInitializer

class FirebaseMessageReceiveService : FirebaseMessagingService() {

    companion object {

        /**
         * Creates the shared CommonConfigPrefs on first use before reading the flag. When the flag
         * was never written, the show event is reported.
         */
        fun showNotification(type: String, pushItem: PushItem) {
            if (CommonConfigPrefs.prefs == null)
                CommonConfigPrefs.prefs = CommonConfigPrefs.createPrefs()
            if (CommonConfigPrefs.prefs!!.getBoolean("report_low_level_event", true))
                Analytics.track(EventName.PUSH_SHOW,
                    EventKey.TYPE to type,
                    EventKey.SHOW to "notification_bar")
            NotificationHelper.show(pushItem, null)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val type = message.data["type"]
        AppLogger.debug("onMessageReceived, type = $type", "GpFirebaseTAG")
        // A message with no type, or an empty one, is dropped without any analytics event.
        if (type.isNullOrEmpty()) {
            return
        }
        // Example: "playlet_reward" becomes "reward_push". An unrecognised type still goes on as
        // "unknow_type": it is tracked if permission is missing, but no branch below shows
        // anything for it.
        val eventType = when (type) {
            "playlet_recommend" -> "drama_push"
            "playlet_reward" -> "reward_push"
            "check_in" -> "check_in"
            else -> "unknow_type"
        }
        if (!PermissionChecker.hasPermissions(this, PermissionArrays.of(Manifest.permission.POST_NOTIFICATIONS))) {
            Analytics.track(EventName.PUSH_SHOW_ERROR, EventKey.TYPE to eventType
                , EventKey.REASON to "no_push_permission"
            )
            return
        }

        try {
            val dramaApp = DramaNowApp.instance
            val context = AppInitializer.getApp()
            when (type) {
                "playlet_recommend" -> {
                    // no notification is shown for recommendations
                }
                "playlet_reward" -> {
                    val activeNodeName = AppInitializer.getApp().getString(R.string.push_reward_str5)
                    val reward = AppInitializer.getApp().getString(R.string.push_reward_str6)
                    // The type "local_reward_push_fcm" is the one MainActivity.handleIntent maps
                    // back to "reward_push" when this notification is tapped.
                    showNotification(eventType,
                        PushItem("local_reward_push_fcm", activeNodeName, reward)
                    )
                }
                "check_in" -> {
                    val checkInTitle = context.getString(R.string.push_check_in_title)
                    val checkInContent = context.getString(R.string.push_check_in_content)
                    showNotification(eventType, PushItem(type, checkInTitle, checkInContent))
                }
            }
        } catch (e: Exception) {
            Analytics.track(EventName.PUSH_SHOW_ERROR, EventKey.TYPE to eventType
                , EventKey.REASON to "unknow_reason")
        }
    }

    override fun onNewToken(token: String) {
        AppLogger.debug("onNewToken, token = $token", "GpFirebaseTAG")
    }
}
