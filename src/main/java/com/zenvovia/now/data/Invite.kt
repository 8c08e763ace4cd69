/*
 * Holds a boolean result together with an integer point value.
 */
package com.zenvovia.now.data

data class Invite(val result: Boolean, val point: Int)
