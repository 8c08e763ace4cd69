/*
 * Subscribes to the shared event channel and runs the given suspend action for each
 * VideoNativeScrollNextPageEvent payload whose tag passes the keyword filter.
 */
package app.player

import channel.EventBus
import com.zenvovia.now.data.VideoNativeScrollNextPageEvent
import kotlinx.coroutines.CoroutineScope

internal class ScrollNextPageCollector(private vararg val keywords: String, private val action: suspend (CoroutineScope, Any) -> Unit) {
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.channel.openSubscription()) {
            when {
                event.payload !is VideoNativeScrollNextPageEvent -> continue
            }
            when {
                // An empty keyword list accepts every tag; otherwise only events tagged with one
                // of the keywords reach the action.
                keywords.isEmpty() || keywords.contains(event.tag) -> {
                    action(scope, event.payload)
                }
            }
        }
    }
}
