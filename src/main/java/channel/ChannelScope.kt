/*
 * Provides a coroutine scope that runs on the main thread's immediate dispatcher under a
 * supervisor job; the second constructor also registers a lifecycle observer built from the given
 * event and this scope.
 */
package channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.channel.`ChannelScope$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ChannelScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
    constructor() {
        val defaultDispatcher = Dispatchers.Default
        // With SupervisorJob, a failing child does not cancel its siblings or the scope.
        coroutineContext = Dispatchers.Main.immediate.plus(SupervisorJob())
    }
    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event) : this() {
        lifecycleOwner.lifecycle.addObserver(
            `ChannelScope$1`(
                lifeEvent,
                this
            )
        )
    }
}
