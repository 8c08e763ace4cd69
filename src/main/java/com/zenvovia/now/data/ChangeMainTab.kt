package com.zenvovia.now.data

/** 切换主Tab 事件 */
data class ChangeMainTab(val index: Int)
