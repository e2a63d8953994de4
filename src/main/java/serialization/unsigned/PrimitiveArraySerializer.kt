package serialization.unsigned

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** What a primitive array is read into: elements appended in order, then the array built. */
internal abstract class PrimitiveArrayBuilder<Array> {
    abstract fun build(): Array
}

/**
 * A primitive array's serializer, as UIntArraySerializer extends it (kotlinx-serialization's
 * PrimitiveArraySerializer): the array is written as a list of its elements, and read back into a
 * builder, element by element in the order the decoder gives.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
internal abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>
) : KSerializer<Array> {

    override val descriptor: SerialDescriptor = listSerialDescriptor(primitiveSerializer.descriptor)

    protected abstract fun collectionSize(collection: Array): Int

    protected abstract fun toBuilder(collection: Array): Builder

    protected abstract fun empty(): Array

    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    protected abstract fun writeContent(encoder: CompositeEncoder, content: Array, size: Int)

    override fun serialize(encoder: Encoder, value: Array) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Array {
        val builder = toBuilder(empty())
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            for (index in 0 until size) readElement(composite, index, builder, false)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        return builder.build()
    }
}

/** Collects UInt elements, growing its buffer as they come; starts with the given array's elements. */
@OptIn(ExperimentalUnsignedTypes::class)
internal class UIntArrayBuilder(bufferWithData: UIntArray) : PrimitiveArrayBuilder<UIntArray>() {
    private var buffer: UIntArray = bufferWithData
    private var position: Int = bufferWithData.size

    fun append(c: UInt) {
        if (buffer.size <= position) buffer = buffer.copyOf(maxOf(position + 1, buffer.size * 2, 10))
        buffer[position++] = c
    }

    override fun build(): UIntArray = buffer.copyOf(position)
}
