package checkin

import channel.EventBus
import com.zenvovia.now.data.RefreshSign
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the event channel and hands every [RefreshSign] whose tag is in [filters]
 * (any tag when [filters] is empty) to [onSign].
 */
class RefreshSignCollector(
    private val filters: Array<String>,
    private val onSign: suspend (CoroutineScope, RefreshSign) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // Each call opens its own subscription and loops until it is closed, so this suspends for
        // as long as the collector runs.
        for (event in EventBus.channel.openSubscription()) {
            if (event.data !is RefreshSign) continue
            if (filters.isEmpty() || filters.contains(event.tag)) {
                // Only events that are RefreshSign and pass the tag filter reach onSign;
                // everything else is skipped.
                onSign(scope, event.data as RefreshSign)
            }
        }
    }
}
