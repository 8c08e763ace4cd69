package position

import android.view.View
import android.widget.FrameLayout

/** Centres a measured view on x in its FrameLayout (kind 3: the coin label of a milestone). */
class PositionRunnable(private val view: View, private val x: Float, private val kind: Int) : Runnable {
    override fun run() {
        // Reads the measured width, so it must run after layout.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.marginStart = (x - view.width / 2).toInt()
        view.layoutParams = params
    }
}
