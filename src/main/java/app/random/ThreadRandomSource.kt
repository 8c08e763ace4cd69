package app.random

import dd.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource : a_2() {
    /**
     * until is exclusive; nextLong throws unless from is below until.
     */
    override fun d(from: Long, until: Long): Long =ThreadLocalRandom.current().nextLong(from, until)
    override fun e(): Random =  ThreadLocalRandom.current()
}
