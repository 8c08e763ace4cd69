package api

/** Told when a native ad asked to show is not ready (o). */
fun interface AdDisplayCallback {
    fun o()
}
