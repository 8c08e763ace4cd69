/*
 * Carries one flag, isFacebook, which is false when omitted.
 */
package com.zenvovia.now.data

data class LoginSuccessEvent(
    val isFacebook: Boolean = false,
)
