package settings

/** A loader that hands its models on to the wrapped loader; kind tells the users apart. */
class ComponentFactory(val wrapped: Component<*>, val kind: Int) : Component<Any>
