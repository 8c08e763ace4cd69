package app.handler

import android.util.Log

/** Reports a failed request. */
class NetErrorHandler {
    fun onError(e: Throwable) {
        Log.e("Net", "request failed", e)
    }
}
