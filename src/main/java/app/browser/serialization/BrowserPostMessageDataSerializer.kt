/*
 * Serializes and deserializes BrowserPostMessageData2 as a structure with one nullable element,
 * "type", under the serial name in the descriptor. The element serializer comes from
 * BrowserPostMessageData2's `$childSerializers` and is wrapped as nullable in childSerializers.
 * The descriptor reuses that element's descriptor. Deserialize reads elements by index, records
 * which ones appeared in a bitmask, and passes the mask and value to the BrowserPostMessageData2
 * constructor. Serialize always writes the element, even when it is null.
 */
package app.browser.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

import com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageType

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object BrowserPostMessageDataSerializer : GeneratedSerializer<BrowserPostMessageData2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.norrivia.lotto.feature.browser.postmessage.model.BrowserPostMessageData") {
            // The element is marked required, and its descriptor is read from childSerializers
            // when this object is initialized.
            element("type", childSerializers()[0].descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((BrowserPostMessageData2.`$childSerializers`[0] as KSerializer<BrowserPostMessageType>).nullable)

    override fun deserialize(decoder: Decoder): BrowserPostMessageData2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj: BrowserPostMessageType? = null
        var readingElements = true
        // Bit 0 records that "type" appeared in the input, and the constructor receives the mask
        // alongside the value.
        var seenMask = 0

        while (readingElements) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal, so the loop stops here.
            if (decodeElementIndex == -1) {
                readingElements = false
            } else if (decodeElementIndex == 0) {
                seenMask = seenMask or 1
                // The earlier value is passed as the previous value, so a repeated "type" key
                // replaces it.
                obj = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    BrowserPostMessageData2.`$childSerializers`[0] as KSerializer<BrowserPostMessageType>,
                    obj
                )
            } else {
                // Any index other than 0 or -1 fails decoding.
                throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }

        compositeDecoder.endStructure(descriptor)
        // If "type" never appeared, the mask is 0 and the value is null.
        return BrowserPostMessageData2(seenMask, obj)
    }

    override fun serialize(encoder: Encoder, value: BrowserPostMessageData2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null type is still encoded; whether it shows in the output depends on the format.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            BrowserPostMessageData2.`$childSerializers`[0] as KSerializer<BrowserPostMessageType>,
            value.type
        )
        compositeEncoder.endStructure(descriptor)
    }
}
