/*
 * Wraps a nullable list of ShortPlay items, null by default.
 */
package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

data class MaleBean(
    val data: List<ShortPlay>? = null,
)
