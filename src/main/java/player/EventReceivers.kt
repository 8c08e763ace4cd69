package player

import channel.EventBus
import com.zenvovia.now.data.PurchaseVideoEvent
import com.zenvovia.now.data.PurchaseVideoSuccess
import com.zenvovia.now.data.RefreshFollowStateEvent
import com.zenvovia.now.data.SelectVideoEvent
import com.zenvovia.now.data.VideoPlayControlEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The detail pages' bus collectors (shaped like app.main's *EventCollector): launched in a
 * lifecycle scope, each forwards every bus event of its [type] whose tag matches [tags] (any tag
 * when empty) to [handler], until the scope ends. The third argument is unused.
 */
open class TypedEventReceiver(
    private val type: Class<*>,
    private val tags: Array<String>,
    private val handler: suspend (CoroutineScope, Any) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (envelope in EventBus.channel.openSubscription()) {
            val event = envelope.event
            if (type.isInstance(event) && (tags.isEmpty() || tags.contains(envelope.tag))) handler(scope, event!!)
        }
    }
}

/** Episode unlocked (purchase or ad) on the detail page. */
class UnlockEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(PurchaseVideoSuccess::class.java, tags, handler)

/** Play or pause requests for the detail page's player. */
class PlayEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(VideoPlayControlEvent::class.java, tags, handler)

/** A locked episode was chosen: the detail page offers to unlock it. */
class PurchaseEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(PurchaseVideoEvent::class.java, tags, handler)

/** The same request on the second detail page. */
class PurchaseFlowEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(PurchaseVideoEvent::class.java, tags, handler)

/** An episode was chosen from the episode list. */
class DetailEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(SelectVideoEvent::class.java, tags, handler)

/** A drama's follow state changed elsewhere. */
class DetailRefreshEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(RefreshFollowStateEvent::class.java, tags, handler)

/** An unlock finished on the second detail page. */
class DetailResultEventReceiver(tags: Array<String>, handler: suspend (CoroutineScope, Any) -> Unit, c: Continuation<*>?) :
    TypedEventReceiver(PurchaseVideoSuccess::class.java, tags, handler)
