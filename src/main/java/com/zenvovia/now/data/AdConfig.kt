package com.zenvovia.now.data

/** The global ad switches of the dynamic config, as the app keeps them in the "video_ad_config" store. */
data class AdConfig(
    val hotSplashAdShowLogic: Int = 0,
    val splashAdShow: Boolean = true,
    val splashAdShowFreeCount: Int = 0,
    val firstInterAdShow: Boolean = true,
    val tagPageNativeShow: Boolean = true
)
