/*
 * Checks the kotlinx.serialization wire form of the deposit request and response: the exact JSON
 * keys the request emits, and that action is written only when it differs from its default. It
 * also checks how the response decodes its ids and that an empty object still decodes.
 */
package app.dalsalio

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiTransaksDepositBodyTest {

    @Test
    fun depositBodyCarriesPinAndAccountUnderTheirWireNamesAndResponseDecodesIds() {
        val body = Json.encodeToString(
            ApiTransaksDepositBodyRequest.serializer(),
            ApiTransaksDepositBodyRequest(amount = 25.5, code = "1234", account = "RO49AAAA", session = "s", sessionId = "id"),
        )
        val sent = Json.parseToJsonElement(body).jsonObject
        // The key set is exact: action, left at its default, is absent, while code and account go
        // out as e_money_pin and destination_account.
        assertEquals(setOf("amount", "e_money_pin", "destination_account", "session", "sessionId"), sent.keys)
        assertEquals("1234", sent.getValue("e_money_pin").jsonPrimitive.content)
        assertEquals("RO49AAAA", sent.getValue("destination_account").jsonPrimitive.content)

        // A withdrawal names its action, which then goes out since it differs from the default.
        val withdraw = Json.parseToJsonElement(
            Json.encodeToString(ApiTransaksDepositBodyRequest.serializer(), ApiTransaksDepositBodyRequest(amount = 5.0, action = "withdraw")),
        ) as JsonObject
        assertEquals("withdraw", withdraw.getValue("action").jsonPrimitive.content)

        val response = Json.decodeFromString(
            ApiTransaksDepositBodyResponse.serializer(),
            """{"amount":25.5,"customer_id":"c-1","payment_id":"p-9","reason":"pending"}""",
        )
        // Constructor order is amount, customer id, payment id, a field the JSON does not contain
        // (so null), then reason.
        assertEquals(ApiTransaksDepositBodyResponse(25.5, "c-1", "p-9", null, "pending"), response)
        // Decoding "{}" succeeds, so payment has a default value, and that value is null.
        assertNull(Json.decodeFromString(ApiTransaksDepositBodyResponse.serializer(), "{}").payment)
    }
}
