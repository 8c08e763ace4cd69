package yd

import java.io.Closeable

/**
 * The stdlib's closeFinally (kotlin.io, internal), under the name CoroutineUtilsKt uses: closes
 * [closeable]; a failure while closing after [cause] is added to cause as suppressed.
 */
object Closeables {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
