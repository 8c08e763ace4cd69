/*
 * Runs the block in the given scope for each RefreshFollowStateEvent read from a new EventBus
 * subscription, keeping only events whose tag is listed in playIds.
 */
package app.player

import channel.EventBus
import com.zenvovia.now.data.RefreshFollowStateEvent
import kotlinx.coroutines.CoroutineScope

/**
 * [RefreshFollowStateEvent] 过滤收集。
 */
class FollowStateCollector(
    private val playIds: Array<String>,
    private val block: suspend CoroutineScope.(Any) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        for (bus in EventBus.channel.openSubscription()) {
            val event = bus.event
            if (event is RefreshFollowStateEvent) {
                // An empty playIds array accepts every tag.
                if (playIds.isEmpty() || playIds.contains(bus.tag)) {
                    scope.block(event)
                }
            }
        }
    }
}
