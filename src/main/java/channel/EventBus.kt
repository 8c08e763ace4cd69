package channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext

/** One event on the app's bus: the posted object and the tag it was posted under (payload/data/name read the same). */
class TaggedEvent(val event: Any?, val tag: String = "") {
    val payload = event
    val data = event
    val name = tag
}

/** Hands each event sent to every subscription open at that time; a subscription closes with the coroutine that opened it. */
class EventChannel {
    private val subscriptions = CopyOnWriteArrayList<Channel<TaggedEvent>>()

    suspend fun openSubscription(): ReceiveChannel<TaggedEvent> {
        val subscription = Channel<TaggedEvent>(Channel.UNLIMITED)
        subscriptions.add(subscription)
        coroutineContext[Job]?.invokeOnCompletion { subscriptions.remove(subscription); subscription.cancel() }
        return subscription
    }

    fun send(event: TaggedEvent) {
        for (subscription in subscriptions) subscription.trySend(event)
    }
}

/** The app-wide event bus. */
object EventBus {
    val channel = EventChannel()

    fun post(event: Any?, tag: String = "") = channel.send(TaggedEvent(event, tag))
}

/** Runs [block] for each posted [T] (with one of [tags], or any tag when none) until [lifeEvent]. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(T) -> Unit
): Job = ChannelScope(this, lifeEvent).launch {
    for (e in EventBus.channel.openSubscription()) {
        if (e.event is T && (tags.isEmpty() || e.tag in tags)) block(e.event)
    }
}
