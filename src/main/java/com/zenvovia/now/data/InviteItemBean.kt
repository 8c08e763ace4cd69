/*
 * Wraps a single integer coin count as an immutable value.
 */
package com.zenvovia.now.data

data class InviteItemBean(val coins: Int)
