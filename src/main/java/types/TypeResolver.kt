package types

import java.lang.reflect.Type
import kotlin.reflect.KClass

/** The Java type a response is converted to. */
object TypeResolver {
    fun resolve(kClass: KClass<*>, nullable: Boolean): Type = kClass.javaObjectType
}
