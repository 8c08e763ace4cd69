package androidx.activity

import android.window.BackEvent

/**
 * Holds the touch position, progress and swipe edge read from a [BackEvent].
 */
class BackEventValues constructor(
          backEvent: BackEvent)
{
    val touchX: Float

    val touchY: Float

    val progress: Float

    val swipeEdge: Int

    init {
        // All four values are copied once through BackEventReader.a at construction. No reference to backEvent
        // is kept.
        val api = BackEventReader.a
        touchX = api.d(backEvent)
        touchY = api.e(backEvent)
        progress = api.b(backEvent)
        swipeEdge = api.c(backEvent)
    }

    override fun toString(): String {
        return ("BackEventCompat{touchX=" + touchX + ", touchY=" + touchY +
                ", progress=" + progress + ", swipeEdge=" + swipeEdge +
                '}')
    }
}
