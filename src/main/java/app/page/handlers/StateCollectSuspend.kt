/*
 * Handles one queued store message: writes go to FileCache.handleUpdate, and reads start a load
 * only when the state calls for one.
 */
package app.page.handlers

class StateCollectSuspend(val store: FileCache) {

    suspend operator fun invoke(msg: Message<*>): Unit {
        when (msg) {
            is ReadRequest<*> -> {
                when (val currentState = store.state.value) {
                    is Data<*> -> return
                    is Failed<*> -> {
                        // Reloads only when the failure is the same instance the reader saw; a
                        // different Failed state is left as is.
                        if (currentState === msg.state) {
                            store.readState()
                        }
                    }

                    Initial -> {
                        store.readState()
                    }

                    is ErrorState<*> -> {
                        // An ErrorState is final, so a read request then throws instead of
                        // loading.
                        throw IllegalStateException("Can't read in final state.")
                    }
                }
            }

            is WriteRequest<*> -> store.handleUpdate(msg)
        }
    }
}
