// Stand-in for an SDK-internal restartable session (i6.Session, SDK not identified), named only by
// app.player.DispatchRunnable branch 17 (never posted), which restarts it with its two stored arguments. No effect.
package i6

class Session(val first: Any?, val second: Any?) {
    fun stop() {}
    fun reset() {}
    fun start(first: Any?, second: Any?) {}
}
