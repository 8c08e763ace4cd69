/*
 * Acts as a click or state callback for a VideoPageFragment, and the mode given at construction
 * fixes which branch it runs. Modes 0 and 1 log a shorts-tab action (click_choose or
 * click_full_ep). When the fragment has a current drama, they then open that drama's video list
 * from the shorts tab and refresh the finger guide. Mode 2 toggles the follow button and reports
 * the new state, while any other mode sets the button directly from the argument.
 */
package app.player

import analytics.EventName
import analytics.EventParam
import com.bytedance.sdk.shortplay.api.ShortPlay
import navigation.NavigationHelper
import app.playback.VideoPlayConfig.Companion.cacheVideoData
import app.playback.VideoPlayConfig.Companion.getVideoPlayConfig
import app.playback.VideoPlayConfig.Companion.updateFollowUrl
import androidx.viewbinding.ViewBinding
import binding.VideoPageBinding
import app.firebase.Analytics.logEvent as event

/** The page's follow button. */
private val ViewBinding.favorite get() = (this as VideoPageBinding).btnLikeIt

// Modes 0-2 handle clicks on the video page; any other mode applies a follow state.
class DebounceClickAction(
    private val target: VideoPageFragment,
    private val mode: Int
) : (Any?) -> Unit {

    private val f: VideoPageFragment get() = target

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                event(EventName.SHORTS_TAB_ACTION, EventParam.ACTION to "click_choose")
                // Without a current drama, only the event is logged. Otherwise every pending
                // callback and message on mainHandler is dropped before the page navigates away.
                f.ixdaTra?.let {
                    f.mainHandler.removeCallbacksAndMessages(null)
                    NavigationHelper.navigate(
                        f,
                        "open_Source" to "shorts_tab",
                        "SHORT_PLAY_SDK_TYPE" to "pangle",
                        "SHORT_PLAY_ID" to it,
                        "openVideoList" to true
                    )
                    f.updateFingerGuide()
                }
            }

            1 -> {
                event(EventName.SHORTS_TAB_ACTION, EventParam.ACTION to "click_full_ep")
                f.ixdaTra?.let {
                    f.mainHandler.removeCallbacksAndMessages(null)
                    NavigationHelper.navigate(
                        f,
                        "open_Source" to "shorts_tab",
                        "SHORT_PLAY_SDK_TYPE" to "pangle",
                        "SHORT_PLAY_ID" to it,
                        "openVideoList" to true
                    )
                    f.updateFingerGuide()
                }
            }

            2 -> {
                // Unlike modes 0 and 1, handler work is dropped even when there is no current
                // drama.
                f.mainHandler.removeCallbacksAndMessages(null)
                f.ixdaTra?.let {
                    // Drama data is cached first when the lookup under mv_video_data_<id> yields
                    // null. Then the button flips, and updateFollowUrl gets 1 for followed and 0
                    // for not. Example: an unselected button for drama 42 becomes selected and
                    // sends (1, "42").
                    if (getVideoPlayConfig().e("mv_video_data_" + it.id) as ShortPlay? == null) {
                        cacheVideoData(it)
                    }
                    f.binding.favorite.isSelected = !f.binding.favorite.isSelected
                    updateFollowUrl(
                        if (f.binding.favorite.isSelected) {
                            1
                        } else {
                            0
                        }, it.id.toString()
                    )
                }
            }

            else -> {
                // p1 must be a Boolean here. The button state changes without caching data or
                // calling updateFollowUrl.
                return f.binding.favorite.setSelected(p1 as Boolean)
            }
        }
    }
}
