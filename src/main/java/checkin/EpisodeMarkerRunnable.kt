/*
 * Places a label in a FrameLayout so its centre sits at x, reading the label's width at run time.
 */
package checkin

import android.widget.FrameLayout
import android.widget.TextView
import com.zenvovia.now.R
import com.zenvovia.now.page.rewards.WatchProgressView

class EpisodeMarkerRunnable(
    private val textView: TextView,
    private val x: Float,
    private val watchProgressView: WatchProgressView
) : Runnable {
    override fun run() {
        val w = textView.width
        val params = textView.layoutParams as FrameLayout.LayoutParams
        // Integer halving: a 41 px label at x = 100 gets a start margin of 80.
        params.marginStart = (x - w / 2).toInt()
        params.topMargin = watchProgressView.resources.getDimension(R.dimen.x34dp).toInt()
        textView.layoutParams = params
    }
}
