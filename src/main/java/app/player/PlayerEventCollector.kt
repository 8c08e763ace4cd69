/*
 * Handles one bus event for a VideoPageFragment, choosing the branch by type. Type 0 expects a
 * VideoPlayControlListEvent and starts or pauses the embedded player; any other type expects a
 * RefreshFollowStateEvent and updates the like button. An event of the other class makes the cast
 * throw.
 */
package app.player

import binding.VideoPageBinding
import com.zenvovia.now.data.RefreshFollowStateEvent
import com.zenvovia.now.data.VideoPlayControlListEvent
import kotlinx.coroutines.CoroutineScope

/**
 * 播放页事件分发。
 *
 * @param type 0 = [VideoPlayControlListEvent]，其他 = [RefreshFollowStateEvent]
 */
class PlayerEventCollector(
    private val type: Int,
    private val fragment: VideoPageFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope, event: Any) {
        when (type) {
            0 -> {
                val e = event as VideoPlayControlListEvent
                // Playback starts only if the event asks for it and the page is not paused. For
                // example, play=true while paused pauses the player instead.
                val shouldPlay = e.play && !fragment.paused
                if (!fragment.isDetached && !fragment.isRemoving) {
                    if (shouldPlay) fragment.detailFragment?.startPlay()
                    else fragment.detailFragment?.pausePlay()
                }
            }
            else -> {
                val e = event as RefreshFollowStateEvent
                // Only the event whose id matches the current drama sets the button's selected
                // state, to the event's collect value.
                if (fragment.ixdaTra?.id == e.id) {
                    fragment.binding<VideoPageBinding>().btnLikeIt.isSelected = e.collect
                }
            }
        }
    }
}
