/*
 * Holds a string label with a mutable selection flag, initially false.
 */
package com.zenvovia.now.data

data class PreferredTypeItem(val data: String, var isSelected: Boolean = false)
