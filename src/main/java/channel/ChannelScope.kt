package channel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2
import com.drake.channel.`ChannelScope$1`
import coroutines.DispatchersIo
import coroutines.TaskScope
import dispatch.MainDispatcherHolder
import handler.HandlerHost
import suspending.TaskContext
import util.ExceptionUtils

class ChannelScope : TaskScope {
    override val coroutineContext: TaskContext
    constructor() {
        val defaultDispatcher = DispatchersIo.defaultDispatcher
        // Work runs on the main dispatcher's immediate variant. The added job lets everything
        // launched in this scope be cancelled together.
        coroutineContext = (MainDispatcherHolder.dispatcher as HandlerHost).immediate.plus(ExceptionUtils.createJob())
    }
    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: m_2) : this() {
        // This registers an observer that is given lifeEvent and this scope.
        lifecycleOwner.lifecycle.a(
            `ChannelScope$1`(
                lifeEvent,
                this
            )
        )
    }
}
