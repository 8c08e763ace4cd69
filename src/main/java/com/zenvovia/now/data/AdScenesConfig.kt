/*
 * Describes one ad scene: timing values, a cache flag stored as Int, and its ad units.
 */
package com.zenvovia.now.data

data class AdScenesConfig(
    val adScenesId:String,
    val newbieProtectionTime:Int,
    val intervalDuration:Int,
    val isCache:Int,
    val display:Boolean,
    val adUnitVOList:List<AdScenesIdConfig>?
)
