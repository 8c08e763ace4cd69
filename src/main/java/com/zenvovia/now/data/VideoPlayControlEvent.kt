/*
 * Immutable event value holding one Boolean play flag; equality compares that flag.
 */
package com.zenvovia.now.data

data class VideoPlayControlEvent(
    val play: Boolean
)
