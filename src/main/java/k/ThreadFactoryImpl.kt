/*
 * Takes threads from the default factory, then names them from a counter that callers may share
 * and makes them daemons.
 */
package k

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/** Crashlytics' named thread factory: daemon threads "name" + running count. */
class ThreadFactoryImpl(private val name: String, private val count: AtomicLong) : ThreadFactory {
    override fun newThread(r: Runnable): Thread =
        Executors.defaultThreadFactory().newThread(r).apply {
            // With name "io-" and the count at 0, the threads are named "io-0", then "io-1", and
            // so on.
            setName(name + count.getAndIncrement())
            isDaemon = true
        }
}
