package serialization.unsigned

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** Descriptors of the value classes the unsigned serializers write. */
internal object NoTypeParametersSerializers {
    /** A value class's descriptor: inline, named for the class, with the primitive's descriptor as its one element. */
    fun inlineDescriptor(name: String, primitiveSerializer: KSerializer<*>): SerialDescriptor =
        InlineDescriptor(name, primitiveSerializer.descriptor)
}

/** kotlinx-serialization's Int serializer, as UIntSerializer wraps it. */
internal object IntSerializer {
    val instance: KSerializer<Int> = Int.serializer()
}

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
private class InlineDescriptor(override val serialName: String, private val primitive: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.CLASS
    override val isInline: Boolean get() = true
    override val elementsCount: Int get() = 1
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int = name.toIntOrNull() ?: kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = primitive
    override fun isElementOptional(index: Int): Boolean = false
}
