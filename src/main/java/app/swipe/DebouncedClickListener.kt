/*
 * Click listener that runs its action only when more than intervalMillis has passed since the last
 * accepted click.
 */
package app.swipe

import android.view.View

class DebouncedClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    constructor(action: (View) -> Any?) : this(500, { action(it) })

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Strictly greater, so with 500 ms a second click exactly 500 ms later is dropped;
        // lastClickTime starting at 0 lets the first click through.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
