/*
 * Opens a fresh EventBus subscription and hands each PlayIndexVideoEvent to action with the given
 * scope. An event is passed on when its name is in eventNames, or whenever eventNames is empty.
 */
package app.player

import com.zenvovia.now.data.PlayIndexVideoEvent
import channel.EventBus
import kotlinx.coroutines.CoroutineScope

class PlayIndexEventCollector(
    private val eventNames: Array<String>,
    private val action: suspend (CoroutineScope, Any?) -> Unit
) {

    suspend fun collect(scope: CoroutineScope) {
        // The loop suspends between events and only ends when the channel closes or the caller's
        // coroutine stops.
        for (event in EventBus.channel.openSubscription()) {
            if (event.event is PlayIndexVideoEvent) {
                if (eventNames.isEmpty() || event.name in eventNames) {
                    action(scope, event.event)
                }
            }
        }
    }
}
