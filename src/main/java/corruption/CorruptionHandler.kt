package corruption

/** Handles a corrupted data-store file; without a replacement the error is rethrown. */
class CorruptionHandler {
    fun handleCorruption(e: Throwable): Any? = throw e
}
