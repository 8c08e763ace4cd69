/*
 * Builds a descriptor on demand for one of five JSON element kinds. The companion holds one shared
 * instance per kind, so callers can pass a fixed function instead of the descriptor itself.
 */
package m2

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Descriptor providers of kotlinx.serialization.json's element serializers (instances z..D by kind). */
class JsonElementDescriptors(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Kinds 0 to 3 each pick their own branch, and 4 or any other value falls through to
     * JsonArray.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        0 -> JsonPrimitive.serializer().descriptor
        1 -> JsonNull.serializer().descriptor
        // This one is built anew on each call, as a string primitive under the JsonLiteral serial
        // name.
        2 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        3 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }

    companion object {
        @JvmField val z = JsonElementDescriptors(0)
        @JvmField val A = JsonElementDescriptors(1)
        @JvmField val B = JsonElementDescriptors(2)
        @JvmField val C = JsonElementDescriptors(3)
        @JvmField val D = JsonElementDescriptors(4)
    }
}
