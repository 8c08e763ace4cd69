/*
 * Handles taps on the drama recommendation pop. Each tap records a REWARD_POPUP_ACTION event
 * tagged drama_recommend and then dismisses the pop.
 */
package app.popup

import analytics.TrackEvent
import analytics.TrackParam
import android.view.View
import com.zenvovia.now.page.pop.HotDramaRecommendPop
import tracking.EventTracker
class HotDramaClickListener(val pop: HotDramaRecommendPop, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 is logged as click_get. Every other value, not only 1, falls to click_close, so
        // the two branches differ only in the logged action.
        when (action) {
            0 -> { // get
                EventTracker.track(
                    TrackEvent.REWARD_POPUP_ACTION,
                    TrackParam.TYPE to "drama_recommend",
                    TrackParam.ACTION to "click_get"
                )
                pop.dismiss()
            }
            else -> { // close
                EventTracker.track(
                    TrackEvent.REWARD_POPUP_ACTION,
                    TrackParam.TYPE to "drama_recommend",
                    TrackParam.ACTION to "click_close"
                )
                pop.dismiss()
            }
        }
    }
}
