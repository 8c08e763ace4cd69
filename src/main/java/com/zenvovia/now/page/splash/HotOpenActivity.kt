package com.zenvovia.now.page.splash

import android.animation.ValueAnimator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.binding.SplashBinding
import handlers.SceneIdHolder
import app.main.ActivityExtraLambda
import app.playback.AdLogger
import app.splash.ad.SplashWaitTimer
import com.airbnb.lottie.SplashProgressUpdater
import com.bumptech.glide.c_2
import com.zenvovia.now.R
import com.zenvovia.now.page.base.BaseSplashActivity
import com.tencent.mmkv.MMKV
import ads.AdType

/**
 * HotOpenActivity
 *
 * Splash page shown when the user returns to the app ("switch_app").
 * It shows the progress bar, runs the splashWaitAdTime countdown and then closes itself.
 */
class HotOpenActivity : BaseSplashActivity<SplashBinding>() {

  /** Progress bar animator. */
  var progressAnimator: ValueAnimator? = null

  /** Countdown based on video_play_config.splashWaitAdTime. */
  var waitTimer: SplashWaitTimer? = null

  /** Whether [onPause] was called and the activity has not resumed since. */
  var paused = false

  /**
   * The scene id comes from SceneIdHolder, built with "switch_app"; initView copies it into
   * startType, which the not-ready log uses.
   */
  val scenesIdHotOpen: String by SceneIdHolder(ActivityExtraLambda(3, "switch_app", ""))

  val mainHandler = Handler(Looper.getMainLooper())

  override fun createBinding() = SplashBinding.inflate(layoutInflater)

  override fun initView() {
    startType = scenesIdHotOpen

    c_2.s(this)

    System.currentTimeMillis()
    binding.splashPb.visibility = View.VISIBLE
    // The bar runs from 0 to 99, so it never shows 100. The config value is in seconds, so the
    // default 10 gives 10,000 ms.
    progressAnimator = ValueAnimator.ofInt(0, 99)
    // Progress bar duration = splashWaitAdTime (default 10s)
    progressAnimator?.duration =
      MMKV.r("video_play_config").c(10, "sp_video_config_splashWaitAdTime") * 1_000L
    progressAnimator?.addUpdateListener(SplashProgressUpdater(this, 2))
    progressAnimator?.start()

    // Start the splashWaitAdTime countdown
    waitTimer?.cancel()
    // The earlier timer is cancelled just above, so only one countdown runs at a time.
    waitTimer = SplashWaitTimer(this, 0)
    waitTimer?.start()
  }

  /** Close the activity. [isReady] tells whether the page was ready; if not, the "not_show_not_ready" reason is logged. */
  fun finishSplash(isReady: Boolean) {
    // Stop the countdown and the progress before leaving
    waitTimer?.cancel()
    progressAnimator?.cancel()

    if (!isReady) {
      AdLogger.logNotShow(AdType.Splash, startType, "not_show_not_ready")
    }

    finish()
    // overrideActivityTransition exists only from API 34. Older versions use
    // overridePendingTransition, which has to follow finish() directly to apply to this close.
    @Suppress("DEPRECATION")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      overrideActivityTransition(
        OVERRIDE_TRANSITION_CLOSE,
        R.anim.page_fade_in,
        R.anim.page_fade_out
      )
    } else {
      overridePendingTransition(R.anim.page_fade_in, R.anim.page_fade_out)
    }
  }

  override fun initListener() {
  }

  override fun initData() {
  }

  /**
   * A null token makes removeCallbacksAndMessages drop every pending message on mainHandler.
   */
  override fun onDestroy() {
    // Stop pending callbacks, the countdown and the progress animator
    mainHandler.removeCallbacksAndMessages(null)
    waitTimer?.cancel(); waitTimer = null
    // The listeners are removed before cancel, so the update listener built with this activity
    // gets no further frames.
    progressAnimator?.removeAllUpdateListeners()
    progressAnimator?.cancel(); progressAnimator = null
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Disable back button
    return if (keyCode == KeyEvent.KEYCODE_BACK) false
    else super.onKeyDown(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    paused = false
  }

  override fun onPause() {
    super.onPause()
    paused = true
  }
}
