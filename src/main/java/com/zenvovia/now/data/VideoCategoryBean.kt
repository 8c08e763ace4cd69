/*
 * Pairs a category id and nullable content with its IxdaTraInfo list.
 */
package com.zenvovia.now.data

data class VideoCategoryBean(
    val categoryId: Long,
    val content: String?,
    val playletInfoVOList: List<IxdaTraInfo>,
)
