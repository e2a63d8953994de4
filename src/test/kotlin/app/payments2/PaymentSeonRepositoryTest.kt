/*
 * Checks a voucher deposit through PaymentSeonRepository against a loopback HTTP server.
 * checkDeposit(25.0, "4321") posts to createOnlineTransaction and maps the reply into a
 * TransaksTransaction. The request body must carry the PIN as e_money_pin, the amount, and a
 * non-empty sessionId.
 */
package app.payments2

import app.consent.loggedIn
import app.consent.userServerAt
import app.transaction.TransaksTransaction
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import payment.AppVersionProvider
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class PaymentSeonRepositoryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun voucherDepositCreatesAnOnlineTransactionWithAFreshSeonSession() = runBlocking {
        LoopbackHttpServer(200, "application/json", """{"amount":25.0,"customer_id":"c-7","payment_id":"p-9"}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            loggedIn()
            // The repository is fetched from Koin under the AppVersionProvider type, and the next
            // line checks that this binding resolves to PaymentSeonRepository.
            val repository = GlobalContext.get().get<AppVersionProvider>()
            assertTrue(repository is PaymentSeonRepository)

            // The 30-second timeout makes a hung network call fail the test.
            val result = withTimeout(30_000) { repository.checkDeposit(25.0, "4321") }

            // The reply's amount, customer_id and payment_id fill the first three fields, and the
            // fourth is empty.
            assertEquals(TransaksTransaction(25.0, "c-7", "p-9", ""), result.getOrThrow())
            // Other requests can reach the server too. Those with Promotions in the request line
            // are skipped, and exactly one other request must remain.
            val request = server.received.single { "Promotions" !in it.requestLine }
            assertEquals("POST /user/api/v1/createOnlineTransaction HTTP/1.1", request.requestLine)
            val body = Json.parseToJsonElement(request.body).jsonObject
            assertEquals("4321", body.getValue("e_money_pin").jsonPrimitive.content)
            assertEquals(25.0, body.getValue("amount").jsonPrimitive.content.toDouble(), 0.0)
            assertTrue(body.getValue("sessionId").jsonPrimitive.content.isNotEmpty())
        }
    }
}
