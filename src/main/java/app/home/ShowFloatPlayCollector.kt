/*
 * Listens to EventBus for ShowFloatPlay payloads and passes those whose tag is listed in types to
 * action, running it in the caller's scope. collect suspends until the subscription ends.
 */
package app.home

import channel.EventBus
import com.zenvovia.now.data.ShowFloatPlay
import kotlinx.coroutines.CoroutineScope

class ShowFloatPlayCollector(
    private val types: Array<String>,
    private val action: suspend CoroutineScope.(ShowFloatPlay) -> Unit
) {
    suspend fun collect(scope: CoroutineScope) {
        // Each call opens its own subscription, and the loop ends only when that channel closes.
        for (event in EventBus.channel.openSubscription()) {
            if (event.payload is ShowFloatPlay) {
                // an empty type list accepts every event
                if (types.isNotEmpty() && event.tag !in types) continue
                scope.action(event.payload as ShowFloatPlay)
            }
        }
    }
}
