package defaults

/** The one shared default value handed out by the typed factories. */
class DefaultValues private constructor() {
    companion object {
        @JvmField
        val DEFAULT = DefaultValues()
    }
}
