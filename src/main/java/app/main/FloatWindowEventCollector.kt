package app.main

import channel.EventBus
import com.zenvovia.now.data.RequestFloatWindowEvent
import kotlinx.coroutines.CoroutineScope

class FloatWindowEventCollector(
    private val eventTags: Array<String>,
    private val eventHandler: suspend CoroutineScope.(Any) -> Unit
) {
    suspend fun CoroutineScope.collect() {
        // Each call opens its own subscription and loops until the channel closes. Events of other
        // types are skipped.
        for (envelope in EventBus.channel.openSubscription()) {
            if (envelope.event is RequestFloatWindowEvent) {
                // An empty tag array accepts every tag.
                if (eventTags.isEmpty() || eventTags.contains(envelope.tag)) {
                    val event = envelope.event
                    eventHandler(this, event)
                }
            }
        }
    }
}
