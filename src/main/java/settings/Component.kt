package settings

/** A loader for models of type T, made by a ComponentRegistrar2 from a ComponentContainer. */
interface Component<T>
