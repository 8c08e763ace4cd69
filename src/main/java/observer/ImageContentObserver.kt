package observer

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

/**
 * Watches the media store while a detail page is shown and logs when a new image is a screenshot
 * (its name or path holds "screenshot").
 */
class ImageContentObserver(val context: Activity) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        uri ?: return
        val columns = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val name = try {
            context.contentResolver.query(uri, columns, null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        } ?: uri.toString()
        if (name.contains("screenshot", ignoreCase = true)) {
            Log.i("ImageContentObserver", "screenshot on ${context.javaClass.simpleName}: $name")
        }
    }
}
