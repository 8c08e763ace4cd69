/*
 * Turns three kinds of source into a Flow: kind 0 collects an upstream flow of store states
 * through MappingCollector so only data values reach the collector, kind 1 emits the stored value
 * once, and kind 2 runs a suspend block against a SafeCollector. The secondary constructor always
 * builds kind 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.handlers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowCollectAdapter(
    val source: Any?,
    val kind: Int
) : Flow<Any?> {

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 2)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val mapping: MappingCollector =
                    MappingCollector(
                        collector, 0
                    )
                (source as Flow<Any?>).collect(mapping)
            }

            1 -> collector.emit(source)

            else -> {
                // SafeCollector requires emissions to come from the collecting coroutine's
                // context; the finally block releases its intercepted continuation even when the
                // block throws.
                val safeCollector = SafeCollector(collector, kotlin.coroutines.coroutineContext)
                try {
                    (source as suspend (Any?) -> Unit)(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
