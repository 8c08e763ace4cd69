/*
 * Linear smooth scroller that overrides only the vertical snap preference; horizontal snapping
 * keeps the default.
 */
package app.swipe

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START // 让选中项始终滚动到顶部
    }
}
