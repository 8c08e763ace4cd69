package listeners

/** Told when a rewarded ad has been watched to its reward and closed. */
interface AdCallback {
    fun onComplete()
}
