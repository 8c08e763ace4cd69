/*
 * Wraps a single name string; data class equality compares by that name.
 */
package com.zenvovia.now.data

data class TitleBean(val name: String)
