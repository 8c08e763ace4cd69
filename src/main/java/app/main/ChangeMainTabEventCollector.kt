/*
 * Wraps a handler as a suspend function of a CoroutineScope. Once invoked, it subscribes to the
 * shared EventBus channel and passes each ChangeMainTab event to the handler, filtered by tag. It
 * keeps looping while the subscription delivers, so the calling coroutine stays suspended that
 * long.
 */
package app.main

import channel.EventBus
import com.zenvovia.now.data.ChangeMainTab
import kotlinx.coroutines.CoroutineScope

class ChangeMainTabEventCollector(
    private val eventTags: Array<String>,
    private val eventHandler: suspend CoroutineScope.(Any) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** MainActivity hands in a Java suspend lambda (OverlayPermissionCheck / PlayEventHandler) and an unused continuation. */
    @Suppress("UNCHECKED_CAST")
    constructor(eventTags: Array<String>, eventHandler: Any, continuation: Any?) : this(eventTags, eventHandler as suspend CoroutineScope.(Any) -> Unit)

    /**
     * The scope given by the caller becomes the handler's receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.collect()

    suspend fun CoroutineScope.collect() {
        for (envelope in EventBus.channel.openSubscription()) {
            if (envelope.event is ChangeMainTab) {
                // An empty tag array accepts every tag. Otherwise the tag must equal an entry,
                // e.g. tags ["main"] pass "main" only.
                if (eventTags.isEmpty() || eventTags.contains(envelope.tag)) {
                    val event = envelope.event
                    eventHandler(this, event)
                }
            }
        }
    }
}
