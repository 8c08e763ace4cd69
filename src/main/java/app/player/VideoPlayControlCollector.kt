/*
 * Opens a fresh EventBus subscription and hands each VideoPlayControlListEvent to action with the
 * given scope. An event is passed on when its name is in eventNames, or whenever eventNames is
 * empty.
 */
package app.player

import com.zenvovia.now.data.VideoPlayControlListEvent
import channel.EventBus
import kotlinx.coroutines.CoroutineScope

class VideoPlayControlCollector(
    private val eventNames: Array<String>,
    private val action: suspend (CoroutineScope, Any?) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // Each call opens its own subscription and keeps suspending until the channel closes or
        // the coroutine stops.
        for (event in EventBus.channel.openSubscription()) {
            if (event.event is VideoPlayControlListEvent) {
                if (eventNames.isEmpty() || event.name in eventNames) {
                    action(scope, event.event)
                }
            }
        }
    }
}
