/*
 * Receives emissions in one of three ways chosen by kind: kind 0 unwraps store states for a
 * downstream collector, kind 1 keeps the latest value in an AtomicReference, and other kinds hold
 * one value in a Ref and reject a second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.handlers

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class MappingCollector(
    val source: Any?, val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = source as FlowCollector<Any?>
                // Only Data passes downstream; a Failed or ErrorState rethrows its stored error
                // from the collector, which ends collection.
                val current = value as StoreState<*>
                when (current) {
                    is Failed<*>  -> throw current.error
                    is ErrorState<*> -> throw current.error
                    is Data<*> -> {
                        downstream.emit(current.value)
                        return
                    }

                    is Initial -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            // Each emission overwrites the reference, so it ends holding the last value.
            1 -> {
                (source as AtomicReference<Any?>).set(value)
            }

            else -> {
                val resultRef = source as Ref.ObjectRef<Any?>
                // The Ref must start at the flow NULL marker; a second emission finds it already
                // replaced and throws.
                if (resultRef.element !== kotlinx.coroutines.flow.internal.NULL) throw IllegalArgumentException("Flow has more than one element")
                resultRef.element = value
            }
        }
    }
}
