/*
 * Holds an optional ShortPlay list; data stays null when not given.
 */
package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

data class HotBean(
    val data: List<ShortPlay>? = null
)
