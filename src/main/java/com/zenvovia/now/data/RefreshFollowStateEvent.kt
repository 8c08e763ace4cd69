/*
 * Pairs a Long id with a Boolean; equal only when both match.
 */
package com.zenvovia.now.data

data class RefreshFollowStateEvent(val id:Long,val collect: Boolean)
