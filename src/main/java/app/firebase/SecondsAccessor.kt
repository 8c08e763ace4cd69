/*
 * Exposes a Timestamp's seconds as a Kotlin property reference; get casts the receiver to
 * Timestamp, and one shared instance is kept.
 */
package app.firebase

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading the seconds of a [Timestamp].
 */
class SecondsAccessor : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).seconds

    companion object {
        @JvmField
        val instance = SecondsAccessor()
    }
}
