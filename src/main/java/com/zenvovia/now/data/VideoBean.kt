package com.zenvovia.now.data

/**
 * Data-class equality compares both the IxdaTraInfo and the categoryId.
 */
data class VideoBean(
    val data: IxdaTraInfo,
    val categoryId: Long
)
