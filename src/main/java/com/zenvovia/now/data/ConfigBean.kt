/*
 * A mutable pair of string fields, both defaulting to empty strings.
 */
package com.zenvovia.now.data

data class ConfigBean(
    var keyMark: String = "",
    var v: String = ""
)
