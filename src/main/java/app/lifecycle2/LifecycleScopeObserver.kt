package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.scope.ErrorHandler
import com.drake.net.utils.`ScopeKt$scopeNetLife$1$1`

/**
 * When a lifecycle owner arrives, attaches an observer to its lifecycle
 * that is bound to [lifeEvent] and [coroutineScope].
 */
class LifecycleScopeObserver(
    val lifeEvent: Lifecycle.Event,
    val coroutineScope: ErrorHandler,
) : Observer<LifecycleOwner?> {

    override fun onChanged(lifecycleOwner: LifecycleOwner?) {
        // A null owner adds nothing, and every non-null value attaches a new observer, even when
        // the same owner arrives again.
        lifecycleOwner?.lifecycle?.addObserver(`ScopeKt$scopeNetLife$1$1`(lifeEvent, coroutineScope))
    }
}
