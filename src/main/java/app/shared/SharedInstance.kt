package app.shared

import app.callback.ContextCallback

/** The process-wide instance CoroutineSupport.getInstance keeps, built from the application context. */
class SharedInstance(val callback: ContextCallback, val kind: Int)

/** The type of CoroutineSupport.cachedStore. */
class SharedStore
