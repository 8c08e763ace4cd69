/*
 * Wraps a (T) -> Unit callback as an Observer that hands each changed value straight to it, and
 * exposes that callback through getFunctionDelegate so hashing and comparison both key on the
 * callback.
 */
package app.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to the observer interface; equality follows the wrapped function.
class CallbackWrapper<T : Any?>(
    val type: Int,
    val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return (this.callback == (other as CallbackWrapper<*>).callback)
    }

    /**
     * Hashing the callback alone keeps this consistent with equals; type plays no part in either.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
