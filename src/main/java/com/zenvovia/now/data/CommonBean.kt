/*
 * Wraps one integer result, gaining data-class equals, hashCode, copy and toString.
 */
package com.zenvovia.now.data

data class CommonBean(val result: Int)
