/*
 * Converts ApiUserTransaction to and from a kotlinx.serialization format as a structure of eight
 * optional elements. The descriptor fixes element names and indices 0 to 7, childSerializers
 * supplies one nullable serializer per index, and deserialize and serialize branch on those same
 * indices, taking the date and status serializers from ApiUserTransaction.serializers. Reading
 * fills locals in whatever key order arrives; writing emits elements in index order and skips null
 * ones unless the format asks for defaults.
 */
package transaction

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.datetime.Instant as AcceptedDate

/**
 * Implements GeneratedSerializer, an internal kotlinx.serialization interface, hence the opt-ins;
 * the unchecked casts narrow entries of the untyped companion table.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object UserTransactionSerializer : GeneratedSerializer<ApiUserTransaction> {
    /**
     * Every element is optional because each constructor parameter defaults to null, so a missing
     * key decodes as null instead of failing.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.norrivia.user.data.transactions.model.ApiUserTransaction"
    ) {
        // Building the descriptor calls childSerializers, so element descriptors come from the
        // same serializers used to read and write.
        val children = childSerializers()
        element("dateTime", children[0].descriptor, isOptional = true)
        element("transactionId", children[1].descriptor, isOptional = true)
        element("transactionIdSec", children[2].descriptor, isOptional = true)
        element("ticketId", children[3].descriptor, isOptional = true)
        // The serial name is status, not the property name, so encoded data carries this element
        // under the key status while the Kotlin field is transactionStatus.
        element("status", children[4].descriptor, isOptional = true)
        element("transactionName", children[5].descriptor, isOptional = true)
        element("cancelTransaction", children[6].descriptor, isOptional = true)
        element("diff", children[7].descriptor, isOptional = true)
    }

    /**
     * Wraps each element serializer as nullable in index order; positions 0 and 4 come from the
     * companion table, the rest are built-in serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ApiUserTransaction.serializers
        return arrayOf<KSerializer<*>>(
            (serializers[0] as KSerializer<AcceptedDate>).nullable,
            String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            (serializers[4] as KSerializer<ApiUserTransactionStatus>).nullable, String.serializer().nullable,
            Boolean.serializer().nullable,
            Double.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ApiUserTransaction {
        val serializers = ApiUserTransaction.serializers
        val desc = descriptor
        // The structure opened here is closed only after the loop ends, so every element is read
        // inside it.
        val dec = decoder.beginStructure(desc)

        var shouldContinue = true

        // Each element starts as null, so an absent key leaves its constructor argument null.
        // Example: input holding only status and diff yields indices 4, then 7, then DECODE_DONE,
        // and the other six fields stay null.
        var dateTime: AcceptedDate? = null
        var transactionId: String? = null
        var transactionIdSec: String? = null
        var ticketId: String? = null
        var status: ApiUserTransactionStatus? = null
        var transactionName: String? = null
        var cancelTransaction: Boolean? = null
        var diff: Double? = null

        while (shouldContinue) {
            // Keys may arrive in any order; an index outside 0..7 throws SerializationException.
            when (val index = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    // The current value is passed as the previous value, so the decoder receives
                    // whatever an earlier occurrence of the same index produced.
                    dateTime = dec.decodeNullableSerializableElement(
                        desc, 0, serializers[0] as KSerializer<AcceptedDate>, dateTime
                    )
                }

                1 -> {
                    transactionId = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), transactionId)
                }

                2 -> {
                    transactionIdSec =
                        dec.decodeNullableSerializableElement(desc, 2, String.serializer(), transactionIdSec)
                }

                3 -> {
                    ticketId = dec.decodeNullableSerializableElement(desc, 3, String.serializer(), ticketId)
                }

                4 -> {
                    status = dec.decodeNullableSerializableElement(
                        desc, 4, serializers[4] as KSerializer<ApiUserTransactionStatus>, status
                    )
                }

                5 -> {
                    transactionName =
                        dec.decodeNullableSerializableElement(desc, 5, String.serializer(), transactionName)
                }

                6 -> {
                    cancelTransaction =
                        dec.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), cancelTransaction)
                }

                7 -> {
                    diff = dec.decodeNullableSerializableElement(desc, 7, Double.serializer(), diff)
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        dec.endStructure(desc)

        // Arguments are positional and follow the constructor's parameter order, which matches
        // element indices 0 to 7.
        return ApiUserTransaction(
            dateTime,
            transactionId,
            transactionIdSec,
            ticketId,
            status,
            transactionName,
            cancelTransaction,
            diff
        )
    }

    /**
     * An element is written only when it is non-null or the format asks to encode defaults. Since
     * every default is null, a value with only diff set to 1.0 becomes just the diff element under
     * a format that omits defaults.
     */
    override fun serialize(encoder: Encoder, value: ApiUserTransaction) {
        val serializers = ApiUserTransaction.serializers
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // handle defaults and encode optionals
        if (output.shouldEncodeElementDefault(desc, 0) || value.dateTime != null) {
            // Goes through the companion's contextual serializer, so an Instant serializer
            // registered in the format's module takes precedence over the ISO-8601 fallback.
            output.encodeNullableSerializableElement(
                desc, 0, serializers[0] as KSerializer<AcceptedDate>, value.dateTime
            )
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.transactionId != null) {
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.transactionId)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.transactionIdSec != null) {
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.transactionIdSec)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.ticketId != null) {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.ticketId)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.transactionStatus != null) {
            output.encodeNullableSerializableElement(
                desc, 4, serializers[4] as KSerializer<ApiUserTransactionStatus>, value.transactionStatus
            )
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.transactionName != null) {
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.transactionName)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.cancelTransaction != null) {
            output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.cancelTransaction)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.diff != null) {
            output.encodeNullableSerializableElement(desc, 7, Double.serializer(), value.diff)
        }

        output.endStructure(desc)
    }

    /**
     * Empty because ApiUserTransaction has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
