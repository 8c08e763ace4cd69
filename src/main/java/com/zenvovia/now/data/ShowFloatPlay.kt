/*
 * Pairs a string tag with a ShortPlay value from the short-play SDK.
 */
package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

data class ShowFloatPlay(
    val tag: String,
    val data: ShortPlay
)
