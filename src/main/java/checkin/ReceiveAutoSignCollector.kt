package checkin

import channel.EventBus
import com.zenvovia.now.data.ReceiveAutoSignExtraEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the event channel and hands every [ReceiveAutoSignExtraEvent] whose tag is in [filters]
 * (any tag when [filters] is empty) to [onSign].
 */
class ReceiveAutoSignCollector(
    private val filters: Array<String>,
    private val onSign: suspend (CoroutineScope, ReceiveAutoSignExtraEvent) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // Every collect call gets its own subscription, and the loop suspends until that
        // subscription is closed.
        for (event in EventBus.channel.openSubscription()) {
            if (event.data !is ReceiveAutoSignExtraEvent) continue
            // An empty filter list accepts any tag; otherwise the tag must equal one entry
            // exactly.
            if (filters.isEmpty() || filters.contains(event.tag)) {
                onSign(scope, event.data as ReceiveAutoSignExtraEvent)
            }
        }
    }
}
