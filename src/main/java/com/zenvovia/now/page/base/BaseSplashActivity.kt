/*
 * Splash base screen that binds its views and runs the three init hooks, then creates and loads an
 * AppLovin MAX app-open ad with itself as the listener. Each ad callback is logged through
 * AdLogger, and isAdShowing tracks whether the ad is on screen. The optional displayedAction,
 * hiddenAction and failedAction lambdas let a subclass react to those events. Unlike BaseActivity
 * it has no loading popup. The ad is destroyed in onDestroy before the activity goes away.
 */
package com.zenvovia.now.page.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.zenvovia.now.DramaNowApp
import com.hjq.language.MultiLanguages
import app.playback.AdLogger
import ads.AdType
import db.AdInfo

abstract class BaseSplashActivity<VB : ViewBinding> : AppCompatActivity(), MaxAdListener {
    /** View binding instance, initialized in onCreate method */
    lateinit var binding: VB
    var appOpenAd: MaxAppOpenAd? = null
    /**
     * These callbacks are set by a subclass and invoked with a null-safe call, so leaving one
     * unset does nothing for that event.
     */
    var displayedAction: (() -> Unit)? = null
    var hiddenAction: (() -> Unit)? = null
    var failedAction: (() -> Unit)? = null
    var isAdShowing = false

    /**
     * This value is passed as the trigger in the displayed and load-failed logs; the
     * display-failed log does not include it.
     */
    var startType: String = "normal_start"

    /**
     * Create ViewBinding object
     */
    protected abstract fun createBinding(): VB

    /**
     * Initialize view
     */
    protected abstract fun initView()

    /**
     * Initialize listener
     */
    protected abstract fun initListener()

    /**
     * Initialize data
     */
    protected abstract fun initData()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        appOpenAd = MaxAppOpenAd( "YOUR_MAX_AD_UNIT_ID", DramaNowApp.getInstance()).apply {
            setListener(this@BaseSplashActivity)
        }
        // This class never shows the ad itself: onAdLoaded is empty, and appOpenAd is public for a
        // subclass to use once loading finishes.
        appOpenAd?.loadAd()
    }

    override fun onDestroy() {
        appOpenAd?.destroy()
        super.onDestroy()
    }

    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd){
        AdLogger.logDisplayed(
            adInfo = AdInfo("YOUR_MAX_AD_UNIT_ID",ad.networkName,ad.networkPlacement,ad.placement,ad.revenue),
            isOffline = false,
            data = null,
            adType = AdType.Splash,
            trigger = startType,
            reportAdMediation = "max",
        )
        isAdShowing = true
        displayedAction?.invoke()
    }

    override fun onAdHidden(ad: MaxAd) {
        isAdShowing = false
        hiddenAction?.invoke()
    }

    override fun onAdClicked(ad: MaxAd) {
        DramaNowApp.isAdClicked = true
    }

    override fun onAdLoadFailed(ad: String, error: MaxError) {
        AdLogger.logLoadFailed("YOUR_MAX_AD_UNIT_ID",AdType.Splash,error.code,error.message,startType,"max")
        failedAction?.invoke()
    }

    /**
     * Here failedAction runs before the failure is logged, and the logged revenue is fixed at 0.0
     * because the ad never showed.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        failedAction?.invoke()

        AdLogger.logDisplayFailed(
            adInfo = AdInfo("YOUR_MAX_AD_UNIT_ID",ad.networkName,ad.networkPlacement,ad.placement,0.0),
            adType = AdType.Splash,
            errorCode = error.code,
            errorMessage = error.message,
            adUnitId = "YOUR_MAX_AD_UNIT_ID",
            reportAdMediation =  "max",
        )
    }
}
