package service

/** A service that can be shut down. */
interface Shutdownable {
    fun shutdown()
}
