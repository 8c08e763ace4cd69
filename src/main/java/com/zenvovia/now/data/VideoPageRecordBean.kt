package com.zenvovia.now.data

import com.bytedance.sdk.shortplay.api.ShortPlay

/**
 * Record page wrapper; same shape as the hot page, ShortPlay items (the dramas the player recorded).
 */
data class VideoPageRecordBean(val content: List<ShortPlay>)
