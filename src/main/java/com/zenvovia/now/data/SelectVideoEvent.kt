/*
 * Wraps one Int index; two instances are equal when the indexes match.
 */
package com.zenvovia.now.data

data class SelectVideoEvent(val index:Int)
