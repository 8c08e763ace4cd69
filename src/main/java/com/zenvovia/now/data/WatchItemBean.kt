/*
 * Wraps a read-only list of TaskConfig entries under the name child.
 */
package com.zenvovia.now.data

data class WatchItemBean(val child: List<TaskConfig>)
