package com.bumptech.glide

import ads.AdType
import android.util.Log
import db.AdFormat
import db.AdUnit

/** The app's own ad-unit helper: the ad type a unit reports as, and error reporting. */
object AdUnitHelper {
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

    /** The converter a request was tagged with, else the global one (Net's Request.converter()). */
    @JvmStatic
    fun e(request: okhttp3.Request): converter.ResponseConverter =
        request.tag(converter.ResponseConverter::class.java) ?: config.NetworkConfig.converter
}
