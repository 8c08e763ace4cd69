package settings

/** Makes a loader from the loaders the container already holds (the copies name the one method createFetcher or createLoader; each implements one). */
interface ComponentRegistrar2 {
    fun createFetcher(context: ComponentContainer): Component<*> = createLoader(context)
    fun createLoader(container: ComponentContainer): Loader = createFetcher(container)
}
