/*
 * Subscribes to the shared event channel and runs the given suspend action for each
 * CloseQianDaiRewardEvent payload whose tag passes the keyword filter.
 */
package app.player

import channel.EventBus
import com.zenvovia.now.data.CloseQianDaiRewardEvent
import kotlinx.coroutines.CoroutineScope

internal class CloseRewardCollector(private vararg val keywords: String, private val action: suspend (CoroutineScope, Any) -> Unit) {
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.channel.openSubscription()) {
            when {
                event.payload !is CloseQianDaiRewardEvent -> continue
            }
            when {
                // With no keywords every such event passes; otherwise the event's tag must equal
                // one of them.
                keywords.isEmpty() || keywords.contains(event.tag) -> {
                    action(scope, event.payload)
                }
            }
        }
    }
}
