/*
 * Wraps a single integer point value as an immutable data holder.
 */
package com.zenvovia.now.data

data class PointBean(val point: Int)
