/*
 * Holds a content list of VideoBean items; equality compares the whole list.
 */
package com.zenvovia.now.data

data class VideoPageBean(val content: List<VideoBean>)
