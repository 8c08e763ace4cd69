package values

/** Builds a new value on each call. */
interface ValueConstructor {
    fun construct(): Any
}
