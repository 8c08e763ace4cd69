package com.zenvovia.now.page.splash

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import intents.extras
import app.binding.SplashBinding
import analytics.EventName
import analytics.EventParam as EventParamKey
import app.firebase.Analytics
import kotlin.Pair as EventParam
import app.playback.AdLogger
import app.popup.PopDismissListener
import app.popup.PreferredTypePop
import app.prefs.TokenPrefs
import app.prefs.UserPrefs
import app.splash.ad.AdvertisingIdFetcher
import app.splash.ad.SplashViewModel
import app.splash.ad.SplashWaitTimer
import ads.AdType
import com.airbnb.lottie.SplashProgressUpdater
import com.bumptech.glide.c_2
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.page.MainActivity
import com.zenvovia.now.page.base.BaseSplashActivity
import com.hjq.language.LocaleContract
import com.hjq.language.MultiLanguages
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import java.util.Locale

/**
 * SplashActivity
 *
 * Cold start entry page: sets the app language, shows the loading progress, runs the
 * splashWaitAdTime countdown, shows the preferred-type popup to new users once and then
 * opens MainActivity.
 */
class SplashActivity : BaseSplashActivity<SplashBinding>() {
    /** Countdown based on video_play_config.splashWaitAdTime. */
    var waitTimer: SplashWaitTimer? = null

    /** Start time (ms) of [initView]; [finishSplash] uses it to calculate the load duration. */
    var loadStartTime = 0L

    /** Progress bar animator. */
    var progressAnimator: ValueAnimator? = null

    /** Preferred-type popup shown to new users. */
    var preferredPop: PreferredTypePop? = null

    /** Whether [onPause] was called and the activity has not resumed since. */
    var paused = false

    /** Extras such as push_content and openWithFloatWindow that are passed on to [MainActivity]. */
    val extraParams = arrayListOf<EventParam<String, Any>>()

    /** The same extras under the name LambdaDispatcher (kind 16) reads. */
    val scene get() = extraParams

    val viewModel by viewModels<SplashViewModel>()

    override fun createBinding() = SplashBinding.inflate(layoutInflater)

    override fun initView() {
        c_2.s(this)

        // Report the event: start loading
        Analytics.report(EventName.LOADING_PAGE, EventParam(EventParamKey.SHOW, "loading_page"))
        // finishSplash subtracts this from the current time. For example, 3,460 ms later is
        // reported as "3.5".
        loadStartTime = System.currentTimeMillis()

        binding.splashPb.visibility = View.VISIBLE
        // The duration is the config value in seconds times 1,000. The default 10 gives 10 s for 0
        // to 99.
        progressAnimator = ValueAnimator.ofInt(0, 99)
        // Progress bar duration = splashWaitAdTime (default 10s)
        progressAnimator?.duration =
            MMKV.r("video_play_config").c(10, "sp_video_config_splashWaitAdTime") * 1_000L
        progressAnimator?.addUpdateListener(SplashProgressUpdater(this, 3))
        progressAnimator?.start()

        // Start the splashWaitAdTime countdown
        waitTimer?.cancel()
        waitTimer = SplashWaitTimer(this, 1)
        waitTimer?.start()
    }

    override fun initListener() {
    }

    override fun initData() {
        // Start-up work on a background dispatcher
        lifecycleScope.launch(Dispatchers.IO) { AdvertisingIdFetcher().fetch() }

        // Language: use the saved language; if none, derive it from the system language and save it
        viewModel
        val langSetting = TokenPrefs.getLanguage()
        // An empty value means no language was saved yet. A saved code outside this list sets no
        // locale here, but it is still passed to PSSDK below.
        if (langSetting.isNotEmpty()) {
            when (langSetting) {
                "en" -> MultiLanguages.setAppLanguage(this, LocaleContract.getEnglishLocale())
                "in" -> MultiLanguages.setAppLanguage(this, LocaleContract.getIndonesiaLocale())
                "ja" -> MultiLanguages.setAppLanguage(this, LocaleContract.getJapaneseLocale())
                "ko" -> MultiLanguages.setAppLanguage(this, LocaleContract.getKoreanLocale())
                "pt" -> MultiLanguages.setAppLanguage(this, LocaleContract.getPortugalLocale())
                "zh_hans" -> MultiLanguages.setAppLanguage(
                    this, LocaleContract.getSimplifiedChineseLocale()
                )

                "zh_hant" -> MultiLanguages.setAppLanguage(
                    this, LocaleContract.getTraditionalChineseLocale()
                )
            }
        } else {
            val currentLocale = Locale.getDefault()
            "Language=${currentLocale.language}"
            if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getSimplifiedChineseLocale()
                )
            ) {
                // Chinese is split by country. Only the simplified locale's country gets zh_hans,
                // and every other Chinese country code gets zh_hant.
                if (MultiLanguages.equalsCountry(
                        currentLocale, LocaleContract.getSimplifiedChineseLocale()
                    )
                ) {
                    TokenPrefs.setLanguage("zh_hans")
                    MultiLanguages.setAppLanguage(
                        this, LocaleContract.getSimplifiedChineseLocale()
                    )
                } else {
                    TokenPrefs.setLanguage("zh_hant")
                    MultiLanguages.setAppLanguage(
                        this, LocaleContract.getTraditionalChineseLocale()
                    )
                }
            } else if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getEnglishLocale()
                )
            ) {
                TokenPrefs.setLanguage("en")
                MultiLanguages.setAppLanguage(this, LocaleContract.getEnglishLocale())
            } else if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getIndonesiaLocale()
                )
            ) {
                TokenPrefs.setLanguage("in")
                MultiLanguages.setAppLanguage(this, LocaleContract.getIndonesiaLocale())
            } else if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getJapaneseLocale()
                )
            ) {
                TokenPrefs.setLanguage("ja")
                MultiLanguages.setAppLanguage(this, LocaleContract.getJapaneseLocale())
            } else if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getKoreanLocale()
                )
            ) {
                TokenPrefs.setLanguage("ko")
                MultiLanguages.setAppLanguage(this, LocaleContract.getKoreanLocale())
            } else if (MultiLanguages.equalsLanguage(
                    currentLocale, LocaleContract.getPortugalLocale()
                )
            ) {
                TokenPrefs.setLanguage("pt")
                MultiLanguages.setAppLanguage(this, LocaleContract.getPortugalLocale())
            } else {
                // Any unmatched system language falls back to "en". It is saved, so the next start
                // takes the saved-language branch.
                TokenPrefs.setLanguage("en")
                MultiLanguages.setAppLanguage(this, LocaleContract.getEnglishLocale())
            }
        }
        // This runs after both branches, so the SDK always gets the saved code.
        PSSDK.setContentLanguage(TokenPrefs.getLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep the start type and the extras that are passed on to MainActivity
        val pushContent = intent.getStringExtra("push_content")
        // startType changes only when a push_content extra is present; otherwise it keeps its
        // inherited value.
        if (pushContent != null) {
            startType = "push_enter"
            extraParams.add(EventParam("push_content", pushContent))
        }
        extraParams.add(
            EventParam(
                "openWithFloatWindow", intent.getBooleanExtra("openWithFloatWindow", false)
            )
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the preferred popup is showing, every key is swallowed, not only back.
        preferredPop?.isShowing?.let { isShowing ->
            if (isShowing) return false
        }

        // The back key is ignored on this page
        return if (keyCode == KeyEvent.KEYCODE_BACK) false
        else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Stop the countdown and the progress animator
        waitTimer?.cancel(); waitTimer = null
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel(); progressAnimator = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Closes this page and goes on to MainActivity.
     *
     * Steps:
     *   1. Splash ad protection check for new users and +1 on the splash show count.
     *   2. Reports the loading end event with token, user id, load duration and destroy state.
     *   3. Cancels the countdown and the progress animator.
     *   4. Opens MainActivity directly, or first shows the preferred-type popup to a new user.
     *
     * @param isReady whether the page was ready; if not, the "not_show_not_ready" reason is logged.
     */
    fun finishSplash(isReady: Boolean) {
        // 1. Splash ad protection count, then +1 on the show count
        viewModel
        val configProtect = MMKV.r("video_ad_config").c(0, "mv_drama_splash_ad_show_free_count")
        val hasShowCount = MMKV.r("video_ad_config").c(0, "mv_drama_splash_ad_has_show_count")
        // Protection holds while fewer splashes were shown than the configured free count. With
        // free 3 and 1 shown it is on; with the default 0 it is never on.
        val isProtect = hasShowCount < configProtect
        "splashAd_configProtect=${configProtect}_hasShowCount=${hasShowCount}_isProtect=$isProtect"
        val br = DramaNowApp.INSTANCE
        // The protect log is written only when mv_drama_splash_ad_show is on, which defaults to
        // true.
        if (isProtect && MMKV.r("video_ad_config").b("mv_drama_splash_ad_show", true)) {
            MMKV.r("mv_common_config").n("mv_has_log_first_splash_ad_show_event", true)
            AdLogger.logNotShow(AdType.Splash, "normal_start", "not_show_new_protect")
        }
        // The show count goes up on every finishSplash, protected or not.
        val newShowCount = MMKV.r("video_ad_config").c(0, "mv_drama_splash_ad_has_show_count") + 1
        // A failed write is ignored so that the splash still moves on.
        try {
            MMKV.r("video_ad_config").j(newShowCount, "mv_drama_splash_ad_has_show_count")
        } catch (e: Exception) {
        }

        // 2. Report the event: loading page end, with load duration, activity destroy state, token and user id
        val param = JSONObject().apply {
            // The prefs are created lazily before the !! access below.
            if (TokenPrefs.prefs == null) {
                TokenPrefs.prefs = TokenPrefs.createPrefs()
            }
            put("token", TokenPrefs.prefs!!.getString("app_token", "") ?: "")
            if (UserPrefs.prefs == null) {
                UserPrefs.prefs = UserPrefs.createPrefs()
            }
            put("userId", UserPrefs.prefs!!.getString("app_user_id", "") ?: "")
            put(
                "load_duration",
                String.format(java.util.Locale.US, "%.1f", (System.currentTimeMillis() - loadStartTime) / 1_000f)
            )
            put("activityIsDestroy", isDestroyed)
        }
        // The whole JSON object is sent as one string value under RESULT.
        Analytics.report(EventName.LOADING_PAGE_END, EventParam(EventParamKey.RESULT, param.toString()))

        // 3. Cancel the countdown and the progress animator
        waitTimer?.cancel()
        progressAnimator?.cancel()
        if (!isReady) AdLogger.logNotShow(AdType.Splash, startType, "not_show_not_ready")

        // 4. Go on to MainActivity
        if (isDestroyed) {
            val arr = extraParams.toTypedArray()
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    if (arr.isNotEmpty()) {
                        extras(*arr)
                    }
                })
            finish()
            return
        } else {
            ("tagPageShow=${
                MMKV.r("video_play_config").b(
                    "mv_tag_page_show", true
                )
            }")
            // The preferred-type page can be switched off by config
            if (!MMKV.r("video_play_config").b(
                    "mv_tag_page_show", true
                )
            ) {
                val arr = extraParams.toTypedArray()
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        if (arr.isNotEmpty()) {
                            extras(*arr)
                        }
                    })
                finish()
                return
            }

            // 5. New users see the preferred-type popup once; the callback runs when it is dismissed or skipped
            val rootView = binding.root
            // The Boolean argument is ignored, and every path ends by opening MainActivity with
            // extraParams and finishing.
            val onPreferredDone: (Boolean) -> Unit = {
                val arr = extraParams.toTypedArray()
                startActivity(
                    Intent(this@SplashActivity, MainActivity::class.java).apply {
                        if (arr.isNotEmpty()) {
                            extras(*arr)
                        }
                    })
                finish()
            }
            if (UserPrefs.prefs == null) {
                UserPrefs.prefs = UserPrefs.createPrefs()
            }
            val pop: PreferredTypePop?
            if (!UserPrefs.prefs!!.getBoolean("app_new_user", true)) {
                onPreferredDone(false)
                pop = null
            } else {
                if (UserPrefs.prefs == null) {
                    UserPrefs.prefs = UserPrefs.createPrefs()
                }
                if (!UserPrefs.prefs!!.getBoolean("sp_user_has_show_preferred", false)) {
                    if (UserPrefs.prefs == null) {
                        UserPrefs.prefs = UserPrefs.createPrefs()
                    }
                    // The flag is saved before the popup shows, so it appears at most once even if
                    // this start never completes.
                    UserPrefs.prefs!!.edit().putBoolean("sp_user_has_show_preferred", true).apply()
                    val statusBarColor = Color.parseColor("#1b1b1b")
                    // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = statusBarColor
                    pop = PreferredTypePop(this)
                    // Dismissing the popup is what continues to MainActivity.
                    pop.setOnDismissListener(PopDismissListener(pop, onPreferredDone))
                    pop.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
                } else {
                    onPreferredDone(false)
                    pop = null
                }
            }
            // This stays null unless the popup was shown; onKeyDown reads it.
            preferredPop = pop
        }
    }
}
