package androidx.activity

import android.window.BackEvent

/**
 * BackEventCompat's API 34 reader (androidx.activity), as BackEventValues uses it: [a] reads progress
 * (b), swipe edge (c) and touch position (d, e) from a platform [BackEvent].
 */
class BackEventReader {
    fun b(backEvent: BackEvent): Float = backEvent.progress

    fun c(backEvent: BackEvent): Int = backEvent.swipeEdge

    fun d(backEvent: BackEvent): Float = backEvent.touchX

    fun e(backEvent: BackEvent): Float = backEvent.touchY

    companion object {
        @JvmField
        val a = BackEventReader()
    }
}
