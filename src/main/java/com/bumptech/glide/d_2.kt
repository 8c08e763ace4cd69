package com.bumptech.glide

import ads.AdType
import android.util.Log
import db.AdFormat
import db.AdUnit

/** The app's own helper under a minified name: the ad type a unit reports as, and error reporting. */
object d_2 {
    @JvmStatic
    fun h(adUnit: AdUnit): AdType = when (adUnit.format) {
        AdFormat.APP_OPEN -> AdType.Splash
        AdFormat.REWARDED -> AdType.RewardedVideo
        AdFormat.NATIVE -> AdType.Native
        else -> AdType.Interstitial
    }

    @JvmStatic
    fun f(e: Throwable) {
        Log.e("AppError", e.toString(), e)
    }
}
