package nd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/** kotlinx's dropWhile flow (nd.v_2 in the minified build): skips values while [predicate] holds, then passes all. */
class v_2(val upstream: Flow<Any?>, val predicate: suspend (Any?) -> Boolean, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.dropWhile(predicate).collect(collector)
}
