package app.page.handlers

import java.util.concurrent.CancellationException

/**
 * The state of a FileCache (DataStore's SingleProcessDataStore State): not read yet, data read,
 * a failed read (retried by the next read request), or closed for good.
 */
sealed class StoreState<out T>

object Initial : StoreState<Nothing>()

class Data<T>(val value: T) : StoreState<T>()

class Failed<T>(val error: Throwable) : StoreState<T>()

class ErrorState<T>(val error: Throwable) : StoreState<T>()

/** What the store's actor receives: a read request made in [state], or an update. */
sealed class Message<T>

class ReadRequest<T>(val state: StoreState<T>?) : Message<T>()

class WriteRequest<T>(
    val transform: suspend (T) -> T,
    val reply: kotlinx.coroutines.CompletableDeferred<T>,
    val state: StoreState<T>?,
    val context: kotlin.coroutines.CoroutineContext,
) : Message<T>()

/** The data flow's dropWhile test: skips the state that was current when collection began, unless it was final. */
class ReadResult(val state: StoreState<*>, completion: kotlin.coroutines.Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean =
        if (state is Data<*> || state is ErrorState<*>) false else value === state
}

internal fun closedState(cause: Throwable?): StoreState<Any?> =
    ErrorState(cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
