/*
 * Wraps a session change as an integer type; isSessionStart is true only for 0, so 1 or any other
 * value reads as not a start.
 */
package com.zenvovia.now.util.session

import androidx.annotation.Keep

/**
 * 会话变化事件
 */
@Keep
data class SessionChangeEvent(
    val type: Int
) {

    companion object {

        /**
         * 会话开启type
         */
        const val SESSION_ACTION_START = 0

        /**
         * 会话结束type
         */
        const val SESSION_ACTION_END = 1
    }

    fun isSessionStart(): Boolean {
        return type == SESSION_ACTION_START
    }
}
