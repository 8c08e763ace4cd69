/*
 * Turns callbacks from the video detail screen into actions chosen by branch. Loading flags toggle
 * either the state layout or the activity's loading indicator, clicks open the episode list or
 * toggle follow, a message schedules the unlock popup's dismissal, and a picked Resolution goes to
 * the player fragment. invoke casts its argument to the type each branch expects, and handleClick
 * and handleLoadingState then switch on the same branch again.
 */
package app.player

import android.view.View
import app.firebase.Analytics
import app.playback.VideoPlayConfig
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.now.page.video.VideoDetailActivity
import com.ss.ttvideoengine.Resolution
import com.drake.statelayout.Status
import analytics.EventName
import analytics.EventParam
import ixdatra.VideoListDialogFragment

class VideoDetailLambda(
    private val activity: VideoDetailActivity,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> handleLoadingState(p1 as Boolean)
            1 -> {
                val message = p1 as String
                // Dismissal runs 200 ms later through DispatchRunnable branch 0 on the activity's
                // main handler; when there is no handler, nothing is posted.
                activity.mainHandler?.postDelayed(DispatchRunnable(activity, 0), 200)
            }
            2 -> handleLoadingState(p1 as Boolean)
            3 -> handleClick(p1 as View)
            4 -> handleClick(p1 as View)
            else -> {
                val resolution = p1 as Resolution
                activity.playerFragment?.setResolution(resolution)
            }
        }
    }
    fun handleClick(view: View) {
        when (branch) {
            3 -> {
                // action click_choose
                Analytics.logEvent(EventName.DRAMA_DETAIL_ACTION, *arrayOf(EventParam.ACTION to "click_choose"))
                val ixdaTra = activity.ixdaTraInfo ?: return
                activity.pausePlayer()
                val dialog = VideoListDialogFragment()
                val fragmentManager = activity.supportFragmentManager
                dialog.currentEpisode = activity.currentPlayIndex
                dialog.ixdaTra = ixdaTra
                // show can throw IllegalStateException, for example after the activity's state has
                // been saved; the dialog is then skipped and the click does nothing further.
                try {
                    dialog.show(fragmentManager, "list")
                } catch (e: IllegalStateException) {
                    // ignore
                }
            }
            else -> {
                val ixdaTra = activity.ixdaTraInfo ?: return
                val followKey = "mv_video_data_" + ixdaTra.id
                val ixdaTraData = VideoPlayConfig.getVideoPlayConfig().e(followKey) as ShortPlay?
                if (ixdaTraData == null) VideoPlayConfig.cacheVideoData(ixdaTra)
                // The follow view's selected flag is flipped first and then sent as 1 when
                // selected and 0 when not, so the request matches the new UI state.
                activity.binding.followView.isSelected = !activity.binding.followView.isSelected
                val id = ixdaTra.id.toString()
                VideoPlayConfig.updateFollowUrl(if (activity.binding.followView.isSelected) 1 else 0, id)
            }
        }
    }
    fun handleLoadingState(isLoading: Boolean) {
        when (branch) {
            0 -> {
                activity.binding.stateLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
                if (isLoading) activity.binding.stateLayout.i(Status.ERROR, null)
                else activity.binding.stateLayout.i(Status.EMPTY, null)
            }
            else -> activity.setLoading(isLoading)
        }
    }
}
