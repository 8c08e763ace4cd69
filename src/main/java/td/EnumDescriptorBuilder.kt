/*
 * Fills a class descriptor builder with one element per enum constant, each carrying its own
 * object-kind descriptor.
 */
package td

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

/** A descriptor-building lambda; kind 2 adds one OBJECT element per constant of the enum serializer. */
class EnumDescriptorBuilder(private val serializer: wd.EnumSerializer, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        for (constant in serializer.c) {
            // For serial name Color and constant RED, this adds element RED with descriptor
            // Color.RED. Elements keep the iteration order.
            builder.element(constant.name, buildSerialDescriptor("${builder.serialName}.${constant.name}", StructureKind.OBJECT))
        }
    }
}
