package loaders

/** The loader that does nothing. */
class NoOpLoader private constructor() : Loader {
    companion object {
        @JvmField
        val instance = NoOpLoader()
    }
}
