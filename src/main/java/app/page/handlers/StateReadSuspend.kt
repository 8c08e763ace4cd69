/*
 * Serves a reader of the store: a read request is queued unless data is already loaded, then the
 * state flow is collected, skipping states while the ReadResult predicate built from the seen
 * state holds, and FlowCollectAdapter kind 0 turns the rest into plain values or thrown errors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.page.handlers

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.dropWhile

class StateReadSuspend(val store: FileCache) {

    suspend operator fun invoke(collector: FlowCollector<Any?>): Unit {
        val currentState = store.state.value
        if (currentState !is Data<*>) {
            store.requests.send(ReadRequest(currentState))
        }

        val predicate = ReadResult(currentState, null)
        val dataOnly = store.state.dropWhile(predicate)
        val mapped = FlowCollectAdapter(dataOnly, 0)
        // A ThrowingCollector's stored exception is rethrown before any collection starts.
        if (collector is ThrowingCollector) throw collector.e

        mapped.collect(collector)
    }
}
