package loaders

/** Gives the loader for a registry; the default gives the loader that does nothing. */
interface LoaderFactory {
    fun getEncoder(registry: LoaderRegistry?): Loader = NoOpLoader.instance
}
