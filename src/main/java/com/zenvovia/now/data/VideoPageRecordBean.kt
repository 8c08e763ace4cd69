package com.zenvovia.now.data

/**
 * Record page wrapper; same shape as the hot page, IxdaTraInfo items.
 */
data class VideoPageRecordBean(val content: List<IxdaTraInfo>)
