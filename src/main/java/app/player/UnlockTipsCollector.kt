/*
 * Subscribes to the shared event channel and runs the given suspend action for each
 * UnlockTipsEvent payload whose tag passes the keyword filter.
 */
package app.player

import channel.EventBus
import com.zenvovia.now.data.UnlockTipsEvent
import kotlinx.coroutines.CoroutineScope

internal class UnlockTipsCollector(private vararg val keywords: String, private val action: suspend (CoroutineScope, Any) -> Unit) {
    suspend fun collect(scope: CoroutineScope) {
        for (event in EventBus.channel.openSubscription()) {
            when {
                event.payload !is UnlockTipsEvent -> continue
            }
            when {
                // No keywords means every tag matches; otherwise the tag must be one of them.
                keywords.isEmpty() || keywords.contains(event.tag) -> {
                    action(scope, event.payload)
                }
            }
        }
    }
}
