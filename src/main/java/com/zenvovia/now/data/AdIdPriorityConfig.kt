/*
 * Pairs one ad unit ID with its integer priority inside AdIdConfig's lists.
 */
package com.zenvovia.now.data

data class AdIdPriorityConfig (
        val priority:Int,
        val id:String
)
