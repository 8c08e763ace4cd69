package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.drake.net.utils.`ScopeKt$scopeNetLife$1$1`
import kotlinx.coroutines.CoroutineScope

/**
 * When a lifecycle owner arrives, attaches an observer to its lifecycle
 * that is bound to [lifeEvent] and [coroutineScope].
 */
class LifecycleScopeObserver(
    val lifeEvent: Lifecycle.Event,
    val coroutineScope: CoroutineScope,
) : Observer<LifecycleOwner?> {

    override fun onChanged(lifecycleOwner: LifecycleOwner?) {
        // A null owner adds nothing, and every non-null value attaches a new observer, even when
        // the same owner arrives again.
        lifecycleOwner?.lifecycle?.addObserver(`ScopeKt$scopeNetLife$1$1`(lifeEvent, coroutineScope))
    }
}
