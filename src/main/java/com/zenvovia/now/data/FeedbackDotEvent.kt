package com.zenvovia.now.data

/** 反馈小红点显示事件 */
data class FeedbackDotEvent(val showDot: Boolean)
