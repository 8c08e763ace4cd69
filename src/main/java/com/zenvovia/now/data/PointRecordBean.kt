/*
 * Describes one change: type, amount, time, description, before and after.
 */
package com.zenvovia.now.data

data class PointRecordBean(
    val changeType: Int,
    val changeValue: Int,
    val createTime: String,
    val description: String,
    val beforeChange: Int,
    val afterChange: Int
)
