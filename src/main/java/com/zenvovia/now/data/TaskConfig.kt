package com.zenvovia.now.data

/**
 * Flags such as whetherDaily are Ints, not Booleans; equality covers all fields.
 */
data class TaskConfig(
    val taskId: Int,//任务ID
    val whetherDaily: Int,//是否每日
    val rewardTime: Int,//奖励时长
    val rewardCoin: Int,//奖励金额
    val completeCount: Int,//完成次数
    val content: String,//任务描述
    val iconUrl: String, //图标地址
    val triggerCondition: Int,//触发条件
    val completeStatus: Int,//完成状态
    val taskType: Int,//任务类型
)
