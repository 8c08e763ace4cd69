package app.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Net's AndroidScope (com.github.liangjingkanji:Net, not served by the registry) under the name
 * CoroutineSupport uses: a scope cancelled when [lifecycleOwner] reaches [lifeEvent]. [launch] runs a
 * block in it; a failure other than cancellation goes to [errorHandler] (logged when none is set), and
 * [onFinally] runs when the block ends, with the failure if any.
 */
class LifecycleBoundScope(
    lifecycleOwner: LifecycleOwner?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {
    var errorHandler: ((LifecycleBoundScope, Throwable) -> Unit)? = null
    var onFinally: ((LifecycleBoundScope, Throwable?) -> Unit)? = null

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): LifecycleBoundScope {
        CoroutineScope(coroutineContext).launch {
            var failure: Throwable? = null
            try {
                block()
            } catch (e: Throwable) {
                failure = e
                if (e !is CancellationException) {
                    errorHandler?.invoke(this@LifecycleBoundScope, e) ?: Log.e("LifecycleBoundScope", "block failed", e)
                }
            } finally {
                onFinally?.invoke(this@LifecycleBoundScope, failure)
            }
        }
        return this
    }
}
