/*
 * Carries a single integer index and nothing else as its payload.
 */
package com.zenvovia.now.data

data class PurchaseVideoEvent(val index: Int)
