/*
 * Opens the resolution picker as a popup placed from the on-screen position of the detail screen's
 * resolution view, and VideoDetailLambda branch 5 applies whichever resolution is picked.
 */
package app.player

import android.view.View
import com.zenvovia.now.R
import com.zenvovia.now.page.pop.ResolutionSettingPop
import com.zenvovia.now.page.video.VideoDetailActivity

class ResolutionClickHandler(
    private val activity: VideoDetailActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val view = p1 as View
        if (activity.videoPlayInfo == null) return
        val location = IntArray(2)
        activity.binding.resolutionView.getLocationOnScreen(location)
        val data = activity.videoPlayInfo!!
        val callback = VideoDetailLambda(activity, 5)
        val pop = ResolutionSettingPop(activity, data, callback)
        val x = location[0] - view.resources.getDimension(R.dimen.x6dp).toInt()
        val y = location[1]
        val gravity = pop.popupGravity
        // Gravity 80 is Android's Gravity.BOTTOM; it is set only when the popup has no usable
        // gravity yet (0 or -1).
        if (gravity == 0 || gravity == -1) {
            pop.setPopupGravity(80)
        }
        pop.showPopupWindow(x, y)
    }
}
