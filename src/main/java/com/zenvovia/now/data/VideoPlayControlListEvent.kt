/*
 * Same single Boolean play flag as VideoPlayControlEvent, but a separate type.
 */
package com.zenvovia.now.data

data class VideoPlayControlListEvent(
    val play: Boolean
)
