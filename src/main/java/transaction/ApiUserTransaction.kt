/*
 * Models one user transaction record whose fields are all optional and default to null. Encoding
 * and decoding go through UserTransactionSerializer, which reads the companion's serializer table
 * by element index, so the table's order must match the constructor and descriptor order.
 */
package transaction

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.datetime.serializers.InstantIso8601Serializer as DateTimeSerializer
import kotlinx.datetime.Instant as AcceptedDate

@Serializable(with = UserTransactionSerializer::class)
data class ApiUserTransaction(
    val dateTime: AcceptedDate? = null, val transactionId: String? = null,
    val transactionIdSec: String? = null, val ticketId: String? = null,
    val transactionStatus: ApiUserTransactionStatus? = null,
    val transactionName: String? = null, val cancelTransaction: Boolean? = null,
    val diff: Double? = null
){
    /**
     * Index 0 looks up the Instant serializer in the format's serializers module at runtime and
     * falls back to the ISO-8601 one; index 4 is the status type's own serializer.
     */
    companion object {
        // Element serializers by index; null where the element uses a built-in serializer.
        @OptIn(ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers = arrayOf<KSerializer<*>?>(
            ContextualSerializer(
                AcceptedDate::class, DateTimeSerializer.nullable as KSerializer<AcceptedDate>, emptyArray()
            ), null, null, null,
           ApiUserTransactionStatus.serializer(), null, null,null)
    }
}
