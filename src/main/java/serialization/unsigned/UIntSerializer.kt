/*
 * Encodes UInt as an inline value named kotlin.UInt over the Int serializer, reusing the Int
 * encoding.
 */
package serialization.unsigned

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = NoTypeParametersSerializers.inlineDescriptor(
		"kotlin.UInt",
		IntSerializer.instance
    )

    override fun deserialize(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()
    /**
     * Values above Int.MAX_VALUE wrap: 3000000000u is written as -1294967296 and read back
     * unchanged.
     */
    override fun serialize(encoder: Encoder, value: UInt) = encoder.encodeInline(descriptor).encodeInt(value.toInt())

    companion object {
        val instance = UIntSerializer()
    }
}
