package lifecycle

/** Told when it is detached from its owner. */
interface Detachable {
    fun onDetach()
}
