package com.zenvovia.now.data

/**
 * Hot page wrapper; content carries IxdaTraInfo items, not VideoBean.
 */
data class VideoPageHotBean(val content: List<IxdaTraInfo>)
