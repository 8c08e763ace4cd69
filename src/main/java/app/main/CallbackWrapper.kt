package app.main

import androidx.lifecycle.d0_2
import kotlin.jvm.internal.g_2

// Adapts a function to the observer interface; equality follows the wrapped function.
class CallbackWrapper<T : Any?>(
    val type: Int,
    val callback: kotlin.jvm.functions.Function1<T, Unit>
) : d0_2<T>, g_2 {
    override fun a(value: T) {
        callback.invoke(value)
    }

    /**
     * Equal when the wrapped functions are equal. type is ignored, and hashCode hashes the same
     * function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is d0_2<*>) return false
        if (other !is g_2) return false
        return (this.callback == (other as CallbackWrapper<*>).callback)
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
