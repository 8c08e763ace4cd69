/*
 * Describes an enum to kotlinx.serialization as an ENUM kind whose elements are added one by one
 * through j, each name and optional flag kept at the same index of two parallel lists. Every
 * lookup goes by that index, and each element's own descriptor is an OBJECT named after the enum
 * and the element, built anew on each call.
 */
package wd

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** kotlinx.serialization's internal enum descriptor: an ENUM descriptor whose elements (the constant names) are added by [j]. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class, ExperimentalSerializationApi::class, InternalSerializationApi::class)
class EnumDescriptor(override val serialName: String, size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    private val optional = ArrayList<Boolean>(size)

    /** Adds an element named [name]. */
    fun j(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount: Int get() = names.size
    override fun getElementName(index: Int) = names[index]
    /**
     * A name that is missing gives UNKNOWN_NAME rather than -1; with duplicate names, the first
     * index wins.
     */
    override fun getElementIndex(name: String) = names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int) = optional[index]
    /**
     * Prints as the serial name followed by the element names, for example Color(RED, GREEN).
     */
    override fun toString() = names.joinToString(", ", "$serialName(", ")")
}
