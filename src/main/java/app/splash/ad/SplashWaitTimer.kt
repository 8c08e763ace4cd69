/*
 * Polls once per second until an app-open ad is ready and then shows it, or gives up once a wait
 * limit is reached. The countdown length is Long.MAX_VALUE, so in practice onFinish is never
 * reached, and the timer stops only when cancel is called through the activity's waitTimer. Mode 0
 * drives a HotOpenActivity with HotOpenAdTask callbacks. Any other mode drives a SplashActivity
 * with SplashAdTask callbacks and also logs how long the ad took to load.
 */
package app.splash.ad

import android.os.CountDownTimer
import app.firebase.Analytics
import analytics.EventName
import analytics.EventParam
import com.zenvovia.now.page.base.BaseSplashActivity
import com.zenvovia.now.page.splash.HotOpenActivity
import com.zenvovia.now.page.splash.SplashActivity
import com.tencent.mmkv.MMKV

class SplashWaitTimer(
    private val activity: BaseSplashActivity<*>,
    private val mode: Int
) : CountDownTimer(Long.MAX_VALUE, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds since the start, taken from how much of the countdown has run; for
        // example, millisUntilFinished = Long.MAX_VALUE - 3000 gives 3.
        val elapsedSec = ((Long.MAX_VALUE - millisUntilFinished) / 1000).toInt()

        when (mode) {
            0 -> {
                // The cast throws if mode 0 is paired with an activity that is not a
                // HotOpenActivity.
                val splash = activity as HotOpenActivity
                val ad = splash.appOpenAd
                if (ad != null && ad.isReady) {
                    // While an ad is already showing, the tick does nothing. Otherwise the timer
                    // is cancelled first, so no later tick can show the ad a second time.
                    if (!splash.isAdShowing) {
                        splash.waitTimer?.cancel()
                        splash.displayedAction = HotOpenAdTask(splash, 0)
                        splash.failedAction = HotOpenAdTask(splash, 1)
                        val onAdNotReady = HotOpenAdTask(splash, 2)
                        splash.hiddenAction = HotOpenAdTask(splash, 3)
                        if (splash.appOpenAd?.isReady == true) {
                            splash.appOpenAd?.showAd()
                        } else {
                            onAdNotReady.invoke()
                        }
                    }
                } else {
                    // With no ready ad, elapsedSec is compared with waitTime, obtained from MMKV
                    // by passing 10 and the wait-time key. Once the limit is reached, the timer is
                    // cancelled and the splash finishes with false.
                    val waitTime = MMKV.r("video_play_config")
                        .c(10, "sp_video_config_splashWaitAdTime")
                    if (elapsedSec >= waitTime) {
                        splash.waitTimer?.cancel()
                        splash.finishSplash(false)
                    }
                }
            }
            else -> {
                val splash = activity as SplashActivity
                val ad = splash.appOpenAd
                if (ad != null && ad.isReady) {
                    if (!splash.isAdShowing) {
                        splash.waitTimer?.cancel()
                        // The load duration is the seconds since loadStartTime, with one decimal
                        // in US format; for example, 1200 ms gives "1.2".
                        Analytics.logEvent(
                            EventName.LOAD_SPLASH_AD_TIME,
                            EventParam.LOAD_DURATION
                                to String.format(
                                    java.util.Locale.US, "%.1f",
                                    (System.currentTimeMillis() - splash.loadStartTime) / 1000f
                                )
                        )

                        // All three callbacks are assigned before showAd is called, so each
                        // outcome already has its task.
                        splash.displayedAction = SplashAdTask(splash, 0)
                        splash.failedAction = SplashAdTask(splash, 1)
                        splash.hiddenAction = SplashAdTask(splash, 2)

                        if (splash.appOpenAd?.isReady == true) {
                            splash.appOpenAd?.showAd()
                        }
                    }
                } else {
                    val waitTime = MMKV.r("video_play_config")
                        .c(10, "sp_video_config_splashWaitAdTime")
                    if (elapsedSec >= waitTime) {
                        splash.waitTimer?.cancel()
                        splash.finishSplash(false)
                    }
                }
            }
        }
    }

    override fun onFinish() {
        // Not used
    }
}
