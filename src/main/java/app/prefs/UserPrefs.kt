/*
 * Holds a user auto-unlock flag and the last local push time in the private preferences file
 * sp_user; prefs is a JvmField, so Java callers read and write the same instance, and every write
 * goes through apply().
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.startup2.AppInitializer
import com.zenvovia.now.DramaNowApp

@SuppressLint("StaticFieldLeak")
object UserPrefs {

    @JvmField
    var prefs: SharedPreferences = createPrefs()
    @JvmStatic
    fun createPrefs(): SharedPreferences {
        val app = DramaNowApp.instance
        val context = AppInitializer.getApp()
        return context.getSharedPreferences("sp_user", Context.MODE_PRIVATE)
    }


    @JvmStatic
    fun isAutoUnlockIxdaTra(): Boolean {
        if (prefs == null) {
            prefs = createPrefs()
        }
        // Auto-unlock defaults to true when the key has never been written.
        return prefs.getBoolean("sp_auto_unlock_shor_play", true)
    }

    /**
     * Writes any boolean key asynchronously; passing sp_auto_unlock_shor_play here changes what
     * isAutoUnlockIxdaTra returns.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** When the last timed local push was shown (ms), 0 before the first. */
    var lastPushShowTime: Long
        get() = prefs.getLong("sp_user_last_push_show_time", 0L)
        set(value) = prefs.edit().putLong("sp_user_last_push_show_time", value).apply()
}
