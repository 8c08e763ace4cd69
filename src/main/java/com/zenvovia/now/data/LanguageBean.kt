/*
 * Name and code are fixed; isSelect is mutable for in-place toggling.
 */
package com.zenvovia.now.data

data class LanguageBean(val name: String, var isSelect: Boolean, val code: String)
