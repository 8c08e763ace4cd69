package time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Sum and negation of durations packed as app.playback.DurationUtils packs them (kotlin.time.Duration's raw form:
 * value shl 1, bit 0 clear for nanoseconds and set for milliseconds), with the infinite values.
 */
object DurationOps {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L
    const val INFINITE = (MAX_MILLIS shl 1) + 1
    const val NEG_INFINITE = (-MAX_MILLIS shl 1) + 1

    fun plus(a: Long, b: Long): Long = pack(unpack(a) + unpack(b))

    fun negate(a: Long): Long = pack(-unpack(a))

    private fun unpack(raw: Long): Duration = if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds

    private fun pack(d: Duration): Long = when {
        d.isInfinite() -> if (d.isPositive()) INFINITE else NEG_INFINITE
        d.inWholeNanoseconds in -MAX_NANOS..MAX_NANOS -> d.inWholeNanoseconds shl 1
        else -> (d.inWholeMilliseconds.coerceIn(-MAX_MILLIS, MAX_MILLIS) shl 1) + 1
    }
}
