package scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.scope.LifecycleBoundScope
import kotlinx.coroutines.CoroutineScope

/** Runs [block] on the main thread in a scope cancelled when this owner reaches [lifeEvent]. */
fun LifecycleOwner.scopeLife(lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, block: suspend CoroutineScope.() -> Unit) =
    LifecycleBoundScope(this, lifeEvent).launch(block)
