/*
 * Checks that the transaction serializer reads the "status" key into the transaction status,
 * leaves missing fields null, and writes the same JSON back. It also checks that the generated
 * serializer rejects an unknown key.
 */
package transaction

import com.norrivia.user.data.transactions.model.ApiUserTransactionStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UserTransactionSerializerTest {

    @Test
    fun decodesStatusKeyIntoTransactionStatusAndEncodesBackWithoutNulls() {
        val json = """{"dateTime":"2024-05-01T10:00:00Z","transactionId":"t1","status":"DECLINED","cancelTransaction":true,"diff":-12.5}"""
        // The date string is parsed into an Instant.
        val transaction = Json.decodeFromString(UserTransactionSerializer, json)

        assertEquals(Instant.parse("2024-05-01T10:00:00Z"), transaction.dateTime)
        assertEquals("t1", transaction.transactionId)
        assertEquals(ApiUserTransactionStatus.DECLINED, transaction.transactionStatus)
        assertEquals(true, transaction.cancelTransaction)
        assertEquals(-12.5, transaction.diff!!, 0.0)
        // ticketId is absent from the input, so it decodes as null.
        assertNull(transaction.ticketId)
        // Comparing with the input string shows that null fields are left out, "status" is written
        // back under that key, and key order is kept.
        assertEquals(json, Json.encodeToString(UserTransactionSerializer, transaction))
    }

    @Test(expected = SerializationException::class)
    fun unknownKeyIsRejected() {
        // Default Json does not ignore unknown keys, so "other" throws SerializationException.
        Json.decodeFromString(ApiUserTransaction.serializer(), """{"transactionId":"t1","other":1}""")
    }
}
