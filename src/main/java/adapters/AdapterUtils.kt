package adapters

import android.content.Intent
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * The settings of the app-open ad shown when the app returns to the front ("switch_app"), kept in
 * MMKV video_ad_config beside the other ad scenes' settings, and the intent extras of HotOpenActivity.
 */
object AdapterUtils {
    private val config get() = MMKV.r("video_ad_config")

    @JvmStatic
    fun isAppOpenEnabled(): Boolean = config.b("mv_switch_app_ad_show", true)

    /** How many returns to the front pass without an ad while the user is new. */
    @JvmStatic
    fun getNewbieProtectCount(): Int = config.c(0, "mv_switch_app_ad_show_free_count")

    @JvmStatic
    fun getShownCount(): Int = config.c(0, "mv_switch_app_ad_has_show_count")

    @JvmStatic
    fun setShownCount(count: Int) {
        config.j(count, "mv_switch_app_ad_has_show_count")
    }

    @JvmStatic
    fun getIntervalMillis(): Long = config.d(60_000L, "mv_switch_app_ad_interval_duration")

    /** Written by HotOpenAdTask when the hot-start ad closes. */
    @JvmStatic
    fun getLastShownTime(): Long = config.d(0L, "mv_switch_app_last_show_time")

    /** 0: show the app-open ad loaded in advance (hot_splash_ad_show_logic 1 loads it); 1: open HotOpenActivity. */
    @JvmStatic
    fun getShowMode(): Int = if (config.c(0, "hot_splash_ad_show_logic") == 1) 0 else 1

    @JvmStatic
    fun putParams(intent: Intent, params: Array<out Pair<String, Any?>>) {
        params.forEach { (key, value) -> intent.putExtra(key, value as? Serializable) }
    }
}
