/*
 * Serializes a UIntArray as a sequence of Int elements, each written or read as an inline element
 * of the array descriptor, with UInt and Int converted bit for bit.
 */
package serialization.unsigned

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
internal class UIntArraySerializer(primitiveSerializer: KSerializer<UInt>) :
    PrimitiveArraySerializer<UInt, UIntArray, UIntArrayBuilder>(primitiveSerializer) {

    override fun collectionSize(collection: UIntArray): Int = collection.size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntArrayBuilder, checkIndex: Boolean) {
        // toUInt keeps the bits, so a decoded -1 becomes 4294967295.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeInt().toUInt())
    }

    override fun toBuilder(collection: UIntArray): UIntArrayBuilder = UIntArrayBuilder(collection)

    override fun empty(): UIntArray = UIntArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: UIntArray, size: Int) {
        // Only the first size elements are written.
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }

    companion object {
        val instance = UIntArraySerializer(UIntSerializer.instance)
    }
}
