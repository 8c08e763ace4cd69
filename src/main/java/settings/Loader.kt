package settings

/** The loader type ViewUtilsBase's createLoader names: any Component. */
typealias Loader = Component<*>

/** A loader that hands its models on to the wrapped loader; kind tells the users apart. */
class DelegatingLoader(val wrapped: Component<*>, val kind: Int) : Component<Any>

/** A loader whose models pass through the given converter first. */
class ConverterLoader(val converter: j.Converter, val kind: Int) : Component<Any>

/** A loader with nothing behind it; kind tells the users apart. */
class BasicLoader(val kind: Int) : Component<Any>
