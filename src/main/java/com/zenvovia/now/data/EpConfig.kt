package com.zenvovia.now.data

/** 剧集配置 */
data class EpConfig(
    val freeEp: Int,
    val adUnlockEpCount: Int,
    val unlockCostCoins: Int
)
