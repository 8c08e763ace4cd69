/*
 * Exposes a Timestamp's nanoseconds as a Kotlin property reference; get casts the receiver to
 * Timestamp, and one shared instance is kept.
 */
package app.firebase

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading the nanoseconds of a [Timestamp].
 */
class NanosecondsAccessor : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).nanoseconds

    companion object {
        @JvmField
        val instance = NanosecondsAccessor()
    }
}
