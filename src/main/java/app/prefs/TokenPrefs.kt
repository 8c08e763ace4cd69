/*
 * Keeps the language code and the media source URL in the private preferences file sp_token, which
 * createPrefs opens when the object initializes; each accessor then reads or writes prefs
 * directly.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.startup2.AppInitializer
import app.text.StringUtils
import com.zenvovia.now.DramaNowApp

@SuppressLint("StaticFieldLeak")
object TokenPrefs {

    var prefs: SharedPreferences = createPrefs()

    fun createPrefs(): SharedPreferences {
        val app = DramaNowApp.instance
        val context = AppInitializer.getApp()
        return context.getSharedPreferences("sp_token", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getLanguage() : String {
        // Returns an empty string when no language has been stored.
        return prefs.getString("app_language", "")?:""
    }
    @JvmStatic
    fun setLanguage(key: String) {
        if (prefs == null) {
            prefs = createPrefs()
        }
        // apply() writes to disk asynchronously, so this returns before the write finishes, while
        // later reads of prefs already see the new value.
        prefs.edit().putString("app_language", key).apply()
    }
    /**
     * Saved with apply(), like setLanguage; this object has no getter for app_media_source.
     */
    fun setMediaSource(httpUtl: String?) {
        if (prefs == null) {
            prefs = createPrefs()
        }
        prefs.edit().putString("app_media_source", StringUtils.replace(httpUtl, " ", "")).apply()
    }
}
