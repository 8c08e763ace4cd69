/*
 * Immutable unlock result with no defaults; callers must supply all five fields.
 */
package com.zenvovia.now.data

data class UnlockResponse(
    val status: Int,
    val cost: Int,
    val msg: String,
    val currentADUnlockCount: Int,
    val freeEpisodes: Int
)
