/*
 * One ad unit within a scene, with an integer type code and sort number.
 */
package com.zenvovia.now.data

data class AdScenesIdConfig(
    val adType:Int,
    val adId:String,
    val sortNum:Int
)
