/*
 * Builds and posts one notification from a push item. The item, without its bitmap, is serialized
 * into the tap intent, and the bitmap becomes the large icon. One id, taken from the item's type
 * and video, is used for both the notification and its pending intent.
 */
package notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.startup2.AppInitializer
import com.google.gson.Gson
import com.zenvovia.now.R
import com.zenvovia.now.data.PushItem

/**
 * Posts a push item on the app's channel. A tap opens the launcher activity (the splash) with the item as JSON under
 * push_content, which MainActivity.handleIntent reads.
 */
object NotificationHelper {

    @JvmStatic
    fun show(pushItem: PushItem, onDone: (() -> Unit)?) {
        val app = AppInitializer.getApp()
        val bitmap = pushItem.bitmap
        // Set to null before Gson serializes the item so the bitmap stays out of the JSON; the
        // caller's item keeps the null afterwards.
        pushItem.bitmap = null
        val intent = (app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent().setPackage(app.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("push_content", Gson().toJson(pushItem))
        // The same type and video give the same id, so a repeat replaces the shown notification;
        // for example "news" and "7" hash as "news7".
        val id = (pushItem.pushType + pushItem.videoId).hashCode()
        // With FLAG_UPDATE_CURRENT, a reused request code picks up the newest intent extras.
        val contentIntent = PendingIntent.getActivity(app, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(app, app.getString(R.string.fcm_notification_channel_id))
            .setSmallIcon(R.drawable.icon_sp_logo)
            .setContentTitle(pushItem.title)
            .setContentText(pushItem.content)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        if (bitmap != null) builder.setLargeIcon(bitmap)
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, builder.build())
        onDone?.invoke()
    }
}
