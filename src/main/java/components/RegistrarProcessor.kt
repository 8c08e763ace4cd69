package components

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor

/** The Firebase component type as TypedHandler names it. */
typealias ComponentSpec = Component<Any?>

/** Firebase's ComponentRegistrarProcessor under the method name its implementer uses. */
interface RegistrarProcessor : ComponentRegistrarProcessor {
    fun processComponents(registrar: ComponentRegistrar): List<Any>

    @Suppress("UNCHECKED_CAST")
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> =
        processComponents(registrar) as List<Component<*>>
}
