package com.zenvovia.now.page.base

import app.log.logE
import adload.AdManager
import ads.AdShowHelper
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.tencent.mmkv.MMKV

abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {
/**
 * Shows the detail back ad when the returning screen reports result code 450001
 */
    override fun onActivityResult(requestCode: Int,resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
        // Only result code 450001 triggers the back ad. The request code is never checked.
        if (resultCode == 450001) {
            AdShowHelper.showDetailBackAd(this)
        }
    }


    /**
     * Loads the splash ad placements when enabled and starts preloading ads
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "start_ad_hotSplashAdShowLogic=${MMKV.r("video_ad_config").c(0,"hot_splash_ad_show_logic")}".logE()
        //Get global advertising logic, directly call load after advertising logic is true
        if (MMKV.r("video_ad_config").c(0,"hot_splash_ad_show_logic") == 1) {
            AdManager.loadPlacement("splash_start_ad")
            AdManager.loadPlacement("splash_session_ad")
        }
        AdManager.context?.let {
            (it as Application).unregisterActivityLifecycleCallbacks(AdManager.activityCallbacks)
            (it as Application).registerActivityLifecycleCallbacks(AdManager.activityCallbacks)
        }
        AdManager.trigger = "preload"
        //Start preloading right away
        val handler = AdManager.handler
        val runnable = AdManager.preloadTask
        // Pending callbacks are removed first so only one preload run stays queued. A delay of 0
        // runs it on the handler's next turn.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 0L)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
