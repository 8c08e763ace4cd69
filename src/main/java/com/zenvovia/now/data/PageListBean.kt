/*
 * Pairs a list, empty by default, with its required PageBean paginator.
 */
package com.zenvovia.now.data

data class PageListBean<T>(
    var list: List<T> = emptyList(),
    val paginator: PageBean
) {
    override fun toString(): String {
        return "PageListBean(list=$list, paginator=$paginator)"
    }
}
