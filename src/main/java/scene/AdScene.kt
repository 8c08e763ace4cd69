package scene

import admanager.AdManager
import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * The scene actions the show paths run after an ad (closed, or not ready). The scenes whose gate
 * reads a last-show time write it here, so the gate counts from this show.
 */
enum class AdScene : () -> Unit {
    DEFAULT, FIRST_INTER, CLICK_TAB, REWARD, EXIT_APP, PRIMARY, SECONDARY,
    notReadyAfterLoad, interstitialNotReady, rewardedNotReady, detailBackClosed, timedPrimaryAd, timedSecondaryAd;

    override fun invoke() {
        Log.d("ShortLogTAG", "ad scene $name")
        val now = System.currentTimeMillis()
        when (this) {
            CLICK_TAB -> MMKV.r("video_ad_config").k(now, "mv_switch_main_tab_ad_last_show_time")
            detailBackClosed -> AdManager.context?.getSharedPreferences("sp_common_config", Context.MODE_PRIVATE)
                ?.edit()?.putLong("app_inter_ad_show_time", now)?.apply()
            else -> {}
        }
    }
}
