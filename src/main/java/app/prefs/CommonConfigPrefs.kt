/*
 * Reads two app-wide settings from the private preferences file sp_common_config, which
 * createPrefs opens through AppInitializer.getApp() when the object first initializes.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.startup2.AppInitializer
import com.zenvovia.now.DramaNowApp

@SuppressLint("StaticFieldLeak")
object CommonConfigPrefs {

    @JvmField
    var prefs: SharedPreferences = createPrefs()

    @JvmStatic
    fun createPrefs(): SharedPreferences {
        val app = DramaNowApp.instance
        val context = AppInitializer.getApp()
        return context.getSharedPreferences("sp_common_config", Context.MODE_PRIVATE)
    }

    fun getCommunityManage() : String {
        if (prefs == null) {
            prefs = createPrefs()
        }
        // A missing key, or a stored null, yields an empty string.
        return prefs.getString("app_community_manage","")?:""
    }

    fun getRewardLoadingTime(): Long {
        if (prefs == null) {
            prefs = createPrefs()
        }
        // Defaults to 30,000 ms (1000 * 30) when no value has been stored.
        return prefs.getLong("sp_reward_loading_time",1000 * 30)
    }
}
