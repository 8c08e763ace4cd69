package construction

/** Builds a new instance on each call. */
interface InstanceConstructor {
    fun construct(): Any

    /** A new empty list on each call. */
    fun createList(): Any
}
