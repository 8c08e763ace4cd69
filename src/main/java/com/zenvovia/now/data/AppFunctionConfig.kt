package com.zenvovia.now.data

/** 功能开关配置 */
data class AppFunctionConfig(
    val sceneId: String,
    val configValue: Int,
    val display: Boolean
)
