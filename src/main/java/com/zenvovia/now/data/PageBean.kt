package com.zenvovia.now.data

/**
 * 分页bean
 */

data class PageBean(
    var total:  Int = 0,
    var more: Boolean = false,
    var pageSize:  Int = 0,
    var pageIndex: Int = 0
)
