/*
 * Callback run by SplashWaitTimer for the cold-start splash ad. Mode 0 logs a first-splash event
 * behind a flag kept in MMKV and may preload the interstitial and reward loaders. Mode 1 ends the
 * splash with false, and every other mode ends it with true.
 */
package app.splash.ad

import admanager.AdManager
import app.firebase.Analytics
import analytics.EventName
import analytics.EventParam
import app.prefs.CommonConfigPrefs
import app.prefs.UserPrefs
import com.zenvovia.now.page.splash.SplashActivity
import com.tencent.mmkv.MMKV

/**
 * Splash ad callbacks:
 * 0 -> onAdShow
 * 1 -> onAdFail
 * 2 -> onAdHidden
 */
class SplashAdTask(
    private val activity: SplashActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() = when (mode) {
        0 -> {
            // Make sure the lazily created view model exists
            activity.viewModel
            // The event is logged only while the flag check returns false. The flag is written
            // with true before the event is logged.
            if (!MMKV.r("mv_common_config")
                    .b("mv_has_log_first_splash_ad_show_event", false)
            ) {
                MMKV.r("mv_common_config")
                    .n("mv_has_log_first_splash_ad_show_event", true)
                Analytics.logEvent(
                    EventName.FIRST_SPLASH,
                    EventParam.SHOW to "first_splash"
                )
            }

            // Preloading runs only when the user preference flag is unset or false. Both loaders
            // use the configured reward loading time, and a loader that getLoader returns as null
            // is skipped.
            if (UserPrefs.prefs.getBoolean("sp_user_has_show_preferred", false).not()) {
                AdManager.getLoader("int_ad")?.load(
                    "preload",
                    CommonConfigPrefs.getRewardLoadingTime(),
                    null
                )
                AdManager.getLoader("reward_ad")?.load(
                    "preload",
                    CommonConfigPrefs.getRewardLoadingTime(),
                    null
                )
            }
            Unit
        }
        1 -> {
            activity.finishSplash(false)
            Unit
        }
        else -> {
            activity.finishSplash(true)
            Unit
        }
    }
}
