package deferred

import kotlinx.coroutines.Deferred

/** A request's result (Net's NetDeferred): await gives the value or rethrows the failure. */
class ResultDeferred<T>(private val deferred: Deferred<T>) : Deferred<T> by deferred
