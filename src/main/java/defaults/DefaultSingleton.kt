package defaults

/** The shared default instance that AppInitializer.get hands out; null until it is set. */
object DefaultSingleton {
    @JvmField
    var instance: Any? = null
}
