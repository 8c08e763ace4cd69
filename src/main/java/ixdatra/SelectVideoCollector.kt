package ixdatra

import channel.EventBus
import com.zenvovia.now.data.SelectVideoEvent
import kotlinx.coroutines.CoroutineScope

class SelectVideoCollector(private val tags: Array<String>, val action: suspend (CoroutineScope, Any) -> Unit) :
    suspend (CoroutineScope) -> Unit {

    // Forwards every bus event of this type whose tag matches (or any tag when none are given).
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call opens its own subscription; the loop ends only when the channel closes or the
        // coroutine is cancelled.
        for (bus in EventBus.channel.openSubscription()) {
            if (bus.event is SelectVideoEvent && (tags.isEmpty() || tags.contains(bus.tag))) {
                action(scope, bus.event)
            }
        }
    }

}
