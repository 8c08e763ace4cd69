package wd

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * kotlinx.serialization's internal enum serializer: [c] the constants, [d] a descriptor
 * given up front, else one named [serialName] with an element per constant is built on first use.
 */
class EnumSerializer(val serialName: String, @JvmField val c: Array<out Enum<*>>, @JvmField var d: SerialDescriptor?) : KSerializer<Enum<*>> {
    override val descriptor: SerialDescriptor by lazy { d ?: EnumDescriptor(serialName, c.size).apply { c.forEach { j(it.name, false) } } }

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        val index = c.indexOf(value)
        if (index == -1) throw kotlinx.serialization.SerializationException("$value is not a valid enum ${descriptor.serialName}, must be one of ${c.toList()}")
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val index = decoder.decodeEnum(descriptor)
        if (index !in c.indices) throw kotlinx.serialization.SerializationException("$index is not among valid ${descriptor.serialName} enum values, values size is ${c.size}")
        return c[index]
    }
}
