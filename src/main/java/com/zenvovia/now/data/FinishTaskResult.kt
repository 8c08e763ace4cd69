package com.zenvovia.now.data

/** 任务完成结果 */
data class FinishTaskResult(val point: Int, val code: Int)
