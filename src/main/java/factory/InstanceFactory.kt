package factory

/** A factory that may be turned off. */
interface InstanceFactory {
    fun isEnabled(): Boolean
}
