/*
 * Pairs a type string with a showMore flag that defaults to false.
 */
package com.zenvovia.now.data

data class VideoTitleBean(
    val type: String,
    val showMore: Boolean = false
)
