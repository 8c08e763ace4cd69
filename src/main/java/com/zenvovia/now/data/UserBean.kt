/*
 * User profile holder; the three invite fields are read-only, the rest reassignable, all
 * defaulting to empty, zero or false.
 */
package com.zenvovia.now.data

data class UserBean(
    var id: String = "",
    var avatar: String = "",
    var nickname: String = "",
    val invitationCode: String = "",
    val invitees: String = "",
    var mobile: String = "",
    var sex: Int = 0,
    var newUser: Boolean = false,
    val inviteed: Boolean = false
)
