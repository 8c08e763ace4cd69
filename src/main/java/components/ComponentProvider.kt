package components

/** Empties a pooled list before it is reused. */
interface ComponentProvider {
    fun clearList(list: Any?)
}
