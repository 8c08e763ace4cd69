package loaders

/** Loaders kept by the type they handle. */
class LoaderRegistry {
    private val loaders = HashMap<Class<*>, Loader>()

    fun register(type: Class<*>, loader: Loader) {
        loaders[type] = loader
    }

    fun get(type: Class<*>): Loader? = loaders[type]
}
