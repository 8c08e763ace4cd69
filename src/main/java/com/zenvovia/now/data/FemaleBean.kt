/*
 * Wraps an optional list of ShortPlay items, null unless supplied.
 */
package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

data class FemaleBean(
    val data: List<ShortPlay>? = null
)
