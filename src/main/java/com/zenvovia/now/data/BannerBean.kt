/*
 * Wraps an optional list of ShortPlay items; data defaults to null.
 */
package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

data class BannerBean(
    val data: List<ShortPlay>? = null
)
