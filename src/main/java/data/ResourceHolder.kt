package data

/** A decoded resource that hands out its value. */
interface ResourceHolder {
    fun get(): Any
}
