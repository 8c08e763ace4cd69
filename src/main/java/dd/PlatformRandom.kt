package dd

import java.util.Random

/**
 * The stdlib's AbstractPlatformRandom (kotlin.random): a kotlin Random
 * drawing from the java.util.Random that [e] gives; [d] answers a long in [from, until).
 */
abstract class PlatformRandom : kotlin.random.Random() {
    abstract fun e(): Random

    open fun d(from: Long, until: Long): Long = super.nextLong(from, until)

    override fun nextBits(bitCount: Int): Int = e().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = e().nextInt()

    override fun nextLong(from: Long, until: Long): Long = d(from, until)
}
