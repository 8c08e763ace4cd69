package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.startup2.AppInitializer
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.PushItem

@SuppressLint("StaticFieldLeak")
object PushDefaults {
    
    /**
     * This runs on the object's first access, so AppInitializer.getApp() must already return a
     * context by then.
     */
    var prefs: SharedPreferences = createPrefs()

    private fun createPrefs(): SharedPreferences {
        val app = DramaNowApp.instance
        val context = AppInitializer.getApp()
        return context.getSharedPreferences("sp_video_data", Context.MODE_PRIVATE)
    }

    fun getDefaultPushItem(): PushItem {
        val app = DramaNowApp.instance
        val title = AppInitializer.getApp().getString(R.string.default_push_title)
        val content = AppInitializer.getApp().getString(R.string.default_push_desc)
        val avatar = AppInitializer.getApp().getString(R.string.default_push_image)
        // A new item is built from string resources on every call. Empty strings and 0 fill the
        // remaining fields.
        return PushItem("", title, content, 101026L, avatar, "", 0)
    }
}
