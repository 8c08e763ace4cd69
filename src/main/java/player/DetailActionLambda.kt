package player

import android.view.View
import app.playback.VideoPlayConfig
import com.zenvovia.now.page.video.VideoJOWODetailActivity

/**
 * The id-detail page's callbacks by branch: live data 0 flow, 1 unlock, 2 play (true shows the error
 * state, false the content), 3 loading and 4 ad (the loading popup); clicks 5 like (follows the
 * drama) and 6 list (loads the drama again, which opens its player and episode list).
 */
class DetailActionLambda(private val activity: VideoJOWODetailActivity, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            3, 4 -> activity.setLoading(p1 as Boolean)
            5 -> {
                val view = p1 as View
                view.isSelected = !view.isSelected
                VideoPlayConfig.updateFollowUrl(if (view.isSelected) 1 else 0, activity.ixdaTraId.toString())
            }
            6 -> activity.loadDetail()
            else -> if (p1 == true) activity.binding.stateContainer.showError() else activity.binding.stateContainer.showContent()
        }
    }
}
