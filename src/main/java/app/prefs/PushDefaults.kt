package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.startup2.AppInitializer
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.IxdaTraInfo
import com.zenvovia.now.data.PushItem
import com.google.gson.Gson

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

    /** Ids of the dramas kept for the timed push, in order. */
    val videoDetailIds: List<Long>
        get() = (prefs.getString("sp_video_detail_ids", "") ?: "").split(",").mapNotNull { it.toLongOrNull() }

    /** Index in videoDetailIds of the drama the last timed push showed (-1 before the first). */
    var videoDetailShowIndex: Int
        get() = prefs.getInt("sp_video_detail_show_index", -1)
        set(value) = prefs.edit().putInt("sp_video_detail_show_index", value).apply()

    /** The drama kept under this id, or null when none is stored. */
    fun getIxdaTraInfo(id: Long): IxdaTraInfo? =
        prefs.getString("sp_video_detail_$id", null)?.let { Gson().fromJson(it, IxdaTraInfo::class.java) }
}
