package com.zenvovia.now.data

/**
 * Event carrying a read-only list of IxdaTraInfo items.
 */
data class HotDramaRecommendPopEvent(val hotDramaRecommendData: List<IxdaTraInfo>)
