/*
 * Callback for the hot-start splash ad, chosen by mode, where each branch ends the splash through
 * finishSplash with true or false; SplashWaitTimer uses modes 0 to 3 as the show, fail, not-ready
 * and hidden actions.
 */
package app.splash.ad

import com.zenvovia.now.page.splash.HotOpenActivity
import com.tencent.mmkv.MMKV

class HotOpenAdTask(
    private val activity: HotOpenActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() = when (mode) {
        0 -> {
            // onAdShow
            activity.mainHandler.postDelayed({ activity.finishSplash(true) }, 1000)
            Unit
        }
        1 -> {
            //onAdFail
            activity.finishSplash(false)
            Unit
        }
        2 -> {
            //ad not ready
            activity.finishSplash(false)
            Unit
        }
        else -> {
            // Any other mode, such as 3 for hidden, passes the current time with the
            // last-show-time key to MMKV before finishing with true.
            val now = System.currentTimeMillis()
            try {
                MMKV.r("video_ad_config")
                    .k(now, "mv_switch_app_last_show_time")
            } catch (e: Exception) {
            }
            activity.finishSplash(true)
            Unit
        }
    }
}
