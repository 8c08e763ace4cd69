/*
 * Holds three Int values; generated equals compares all three by value.
 */
package com.zenvovia.now.data

data class PurchaseVideoSuccess(val index: Int,val freeEpisodesIndex:Int,val type: Int)
