/*
 * Serves random values from the current thread's ThreadLocalRandom; d treats from as inclusive and
 * until as exclusive, and needs from < until.
 */
package app.random

import dd.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : PlatformRandom() {
    override fun d(from: Long, until: Long): Long =ThreadLocalRandom.current().nextLong(from, until)
    override fun e(): Random =  ThreadLocalRandom.current()
}
