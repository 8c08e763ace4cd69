package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.startup2.AppInitializer
import com.zenvovia.now.R

/** The push notification channel (Android O and later). */
object NotificationChannels {

    /** Creates and registers the app's push channel, so notifications can post before FCM is ready. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun prepare() {
        val app = AppInitializer.getApp()
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            create(app.getString(R.string.fcm_notification_channel_id), app.getString(R.string.fcm_notification_channel))
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
            enableVibration(true)
            setShowBadge(true)
        }
}
