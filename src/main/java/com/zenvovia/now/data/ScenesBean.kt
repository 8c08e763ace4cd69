/*
 * Read-only pair of Int values with generated equals, hashCode and copy.
 */
package com.zenvovia.now.data

data class ScenesBean(val rewardTimes:Int, val point:Int)
