package app.player

import channel.EventBus
import com.zenvovia.now.data.CloseQianDaiRewardEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Hands every CloseQianDaiRewardEvent whose tag matches [tags] (any tag when empty) to [handler],
 * a compiled suspend lambda (scope, event, continuation), until the scope ends.
 */
class RemindResetCollector(private val tags: Array<String>, private val handler: Function3<Any?, Any?, Any?, Any?>) {
    suspend fun collect(scope: CoroutineScope) {
        for (envelope in EventBus.channel.openSubscription()) {
            if (envelope.event is CloseQianDaiRewardEvent && (tags.isEmpty() || tags.contains(envelope.tag)))
                suspendCoroutineUninterceptedOrReturn<Any?> { handler.invoke(scope, envelope.event, it) }
        }
    }
}
