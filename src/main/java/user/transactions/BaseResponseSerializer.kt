/*
 * Reads and writes BaseResponse<T> with kotlinx.serialization, taking the payload's serializer as
 * a constructor argument. The descriptor, childSerializers, deserialize and serialize all address
 * the seven fields by the same indices, with data at index 3 handled by typeSerial0. Decoding
 * accepts fields in any order and leaves absent ones null. Encoding skips null fields unless the
 * format asks for defaults.
 */
package user.transactions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public class BaseResponseSerializer<T>(
    private val typeSerial0: KSerializer<T>
) : GeneratedSerializer<BaseResponse<T>> {

    /**
     * The order of elements here fixes indices 0..6. childSerializers, deserialize and serialize
     * must use the same order.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.norrivia.user.data.transactions.BaseResponse"
    ) {
        // Element descriptors come from childSerializers, so each one is the nullable form, and
        // index 3 carries T's descriptor.
        val children = childSerializers()
        element("error", children[0].descriptor, isOptional = true)
        element("success", children[1].descriptor, isOptional = true)
        element("code", children[2].descriptor, isOptional = true)
        element("data", children[3].descriptor, isOptional = true)
        element("errorCode", children[4].descriptor, isOptional = true)
        element("reasonCode", children[5].descriptor, isOptional = true)
        element("statusCode", children[6].descriptor, isOptional = true)
    }

    /**
     * typeSerial0 is cast to KSerializer<Any> because nullable needs a non-null type argument; the
     * cast checks nothing at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        (typeSerial0 as KSerializer<Any>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): BaseResponse<T> {
        // This beginStructure is closed by the endStructure below, after the loop has seen
        // DECODE_DONE.
        val input = decoder.beginStructure(descriptor)
        var error: Boolean? = null
        var success: Boolean? = null
        var code: Int? = null
        // data is kept as Any? during the loop and cast to T? only when the result is built; the
        // cast is unchecked.
        var data: Any? = null
        var errorCode: String? = null
        var reasonCode: String? = null
        var statusCode: String? = null
        var reading = true
        while (reading) {
            // The format reports which element comes next, so keys may arrive in any order. Any
            // index outside 0..6 other than DECODE_DONE throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // The current value goes in as previousValue; for these single values, a repeated
                // key keeps the later one.
                0 -> error = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), error)
                1 -> success = input.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), success)
                2 -> code = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), code)
                3 -> data = input.decodeNullableSerializableElement(descriptor, 3, typeSerial0, data)
                4 -> errorCode = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), errorCode)
                5 -> reasonCode = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), reasonCode)
                6 -> statusCode = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), statusCode)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Fields that were never reported stay null, the same as the constructor defaults, so an
        // empty object decodes to all nulls.
        return BaseResponse(
            error,
            success,
            code,
            data as T?,
            errorCode,
            reasonCode,
            statusCode
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: BaseResponse<T>) {
        val output = encoder.beginStructure(descriptor)
        // Each field is written if it is non-null, or even when null if the format asks for
        // defaults. For example, with Json encodeDefaults off, BaseResponse(success = true)
        // produces only the success key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.error)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.success != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.success)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.code != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.code)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.data != null) {
            // This is the same unchecked cast as in childSerializers, so the payload is written
            // with T's serializer.
            output.encodeNullableSerializableElement(descriptor, 3, typeSerial0 as KSerializer<Any>, value.data)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.errorCode != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.errorCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.reasonCode != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.reasonCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.statusCode != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.statusCode)
        }
        output.endStructure(descriptor)
    }

    /**
     * Returns the single type-argument serializer this instance was built with.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(
        typeSerial0
    )

}
