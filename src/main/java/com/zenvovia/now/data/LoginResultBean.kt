/*
 * Pairs an integer user id with an access token string.
 */
package com.zenvovia.now.data

data class LoginResultBean(
    val userId: Int,
    val accessToken: String,
)
