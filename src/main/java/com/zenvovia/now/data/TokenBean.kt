/*
 * Mutable holder for tokens and login flags; every field has a default, allowing no-argument
 * construction.
 */
package com.zenvovia.now.data

data class TokenBean(
    var inReview: Boolean = true,
    var newUser: Boolean = false,
    var userId: Int = 0,
    var accessToken: String = "",
    var refreshToken: String = "",
    var expiresTime: Long = 0L,
    var googleLogin: Boolean = false,
    var sameIp: Boolean = false
)
