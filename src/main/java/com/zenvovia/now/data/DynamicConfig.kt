package com.zenvovia.now.data

/** 动态配置汇总 */
data class DynamicConfig(
    val epConfig: EpConfig?,
    val adConfig: AdConfig?,
    val adIdConfig: AdIdConfig?,
    val adConfigs: List<AdScenesConfig>?,   // 广告场景配置（多场景）
    val appFunctions: List<AppFunctionConfig>?, // 功能开关列表
    val adConfigMd5: String?,               // 广告配置 MD5
    val functionMd5: String?,               // 功能开关 MD5
    val strategyId: String?,                // 策略 ID
    val strategyName: String?               // 策略名称
)
