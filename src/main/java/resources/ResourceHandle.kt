package resources

/** A loaded resource handed through transforms. */
interface ResourceHandle {
    fun get(): Any
}
