package registry

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Registers an item layout for a model type (a KClass or KType) in one of a BindingAdapter's pools. */
object AdapterRegistry {
    @JvmStatic
    fun register(layout: Int, id: Int, pool: MutableMap<Class<*>, Int>, type: Any) {
        pool[((if (type is KType) type.classifier else type) as KClass<*>).java] = layout
    }

    @JvmStatic
    fun registerType(layout: Int, id: Int, pool: MutableMap<Class<*>, Int>, type: Any) = register(layout, id, pool, type)

    @JvmStatic
    fun putType(layout: Int, id: Int, pool: MutableMap<Class<*>, Int>, type: Any) = register(layout, id, pool, type)
}
