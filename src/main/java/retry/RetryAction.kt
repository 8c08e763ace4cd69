package retry

/** Something to run again (a text watcher of kind 1 calls it on every change). */
fun interface RetryAction {
    fun retry()
}
