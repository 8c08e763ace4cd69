// Stand-in for an SDK-internal loader with a stoppable worker (app.util3.Loader, SDK not identified), named
// only by app.player.DispatchRunnable branch 16 (never posted), which stops the worker.
package app.util3

class Loader(val worker: Worker) {
    fun interface Worker {
        fun stop()
    }
}
