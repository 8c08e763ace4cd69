package settings

/** The loader-making registrar as TypedHandler names it (createFetcher from a ComponentContainer). */
typealias LoaderFactory = ComponentRegistrar2

/** The container of registered loaders. */
typealias b0_2 = ComponentContainer

/** A loader. */
typealias w_2 = Component<*>

/** The container's build(modelClass, dataClass). */
fun <M, D> ComponentContainer.c(modelClass: Class<M>, dataClass: Class<D>): Component<M> = build(modelClass, dataClass)

/** The stream loader: StreamType URLs read as InputStreams through [loader] (AppInitializer builds the same as ComponentFactory kind 1). */
fun StreamLoader(loader: Component<*>): Component<*> = ComponentFactory(loader, 1)
