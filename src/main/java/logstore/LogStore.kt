package logstore

/** Receives timed log messages of a crash session. */
interface LogStore {
    fun onEvent(time: Long, message: String?)
    fun reset()
    fun release()
}
