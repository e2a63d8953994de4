/*
 * Checks that BaseResponse's serializer is the custom BaseResponseSerializer. It must decode a
 * success envelope with typed list data and an error envelope without data, and encoding must give
 * back the same JSON text.
 */
package user.transactions

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import transaction.ApiUserTransaction

class BaseResponseSerializerTest {

    @Test
    fun envelopeCarriesTypedDataAndLeavesMissingKeysNull() {
        val serializer = BaseResponse.serializer(ListSerializer(ApiUserTransaction.serializer()))
        assertTrue(serializer is BaseResponseSerializer<*>)
        val json = """{"success":true,"code":200,"data":[{"transactionId":"t1","diff":5.0}]}"""

        val response = Json.decodeFromString(serializer, json)

        assertEquals(true, response.success)
        assertEquals(200, response.code)
        assertEquals(listOf(ApiUserTransaction(transactionId = "t1", diff = 5.0)), response.data)
        assertNull(response.errorCode)
        // The round trip only matches if encoding writes the same keys in the same order and
        // leaves out the null ones.
        assertEquals(json, Json.encodeToString(serializer, response))
    }

    @Test
    fun errorEnvelopeWithoutDataDecodes() {
        val response = Json.decodeFromString(
            BaseResponse.serializer(String.serializer()),
            """{"error":true,"errorCode":"E42","reasonCode":"LOCKED"}"""
        )

        // Every key absent from the JSON, data included, must decode to its constructor default
        // for this equality to hold.
        assertEquals(BaseResponse<String>(error = true, errorCode = "E42", reasonCode = "LOCKED"), response)
    }
}
