package errors

/** Receives an error raised by a background task. */
interface ErrorHandler {
    fun onError(e: Throwable)
}
