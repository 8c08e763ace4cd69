package com.ironsource

/** The app's request-method codes: code (1-based) to HTTP method name. */
object gv {
    private val METHODS = arrayOf("GET", "HEAD", "OPTIONS", "TRACE", "POST", "DELETE", "PUT", "PATCH")

    @JvmStatic
    fun A(code: Int): String = METHODS[code - 1]
}
