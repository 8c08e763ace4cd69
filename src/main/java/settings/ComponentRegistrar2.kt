package settings

/** Makes a loader from the loaders the container already holds. */
interface ComponentRegistrar2 {
    fun createFetcher(context: ComponentContainer): Component<*>
}
