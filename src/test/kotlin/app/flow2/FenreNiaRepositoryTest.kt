/*
 * Checks that a deposit left pending in FenreNiaRepository is settled by its own payment event on
 * the user SSE stream, using the Koin graph already running for the test application. The test
 * registers the pending item and starts the polling use case's flow on another dispatcher. It
 * waits until the stream client has a subscriber, and only then pushes events through
 * MultiTaskHandler, so none arrive before anyone listens. The flow's first value must carry the
 * pending item's amount and a success status, and the item must leave the pending list.
 */
package app.flow2

import app.dispatch6.MultiTaskHandler
import app.filters2.SseStreamClient
import com.norrivia.user.data.model.MoneyTransferResultStatus
import eventstream.ServerSentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Pending PIX deposit result tracking: FenreNiaRepository's pending deposits against the user SSE stream. */
@RunWith(RobolectricTestRunner::class)
class FenreNiaRepositoryTest {

    @After
    fun tearDown() {
        // Stops the global graph so the next test's application can start a fresh one.
        stopKoin()
    }

    private fun paymentEvent(id: String, transactionId: String, status: String) = ServerSentEvent(
        "1", 3000, "payment",
        """{"data":{"paymentResult":{"id":"$id","transactionId":"$transactionId","status":"$status"}},"dateTime":null}""",
    )

    @Test
    fun approvedEventOfAPendingDepositGivesItsSuccessWithTheAmount() = runBlocking {
        val koin = GlobalContext.get()
        val repository = koin.get<FenreNiaRepository>()
        // The deposit screen registers the created deposit through the status use case's repository.
        assertSame(repository, koin.get<FenreNiaStatusUseCase>().repository)
        repository.pendingItems.add(FenreNiaPendingItem("pay-1", 25.0))
        val client = koin.get<SseStreamClient>()
        // Collected on Dispatchers.Default so this blocking thread stays free to push events;
        // first() ends collection after one value.
        val result = async(Dispatchers.Default) { koin.get<FenreNiaPollingUseCase>().asFlow("tx-1").first() }
        val deadline = System.currentTimeMillis() + 5_000
        // Sleeps in 10 ms steps, for up to 5 seconds, until the subject has an observer; events
        // pushed before then would not reach the flow.
        while (!client.subject.hasObservers() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // The SSE stream's events as the client parses them: one of another deposit, then this one's.
        val sse = MultiTaskHandler(25, client)
        // The id and transaction of this event match no pending item, so if the flow emitted for
        // it, the amount check would fail.
        sse.accept(paymentEvent("other", "tx-2", "approved"))
        sse.accept(paymentEvent("pay-1", "tx-1", "approved"))

        val success = withTimeout(5_000) { result.await() }
        assertEquals(25.0, success.amount!!, 0.0)
        assertEquals(MoneyTransferResultStatus.SUCCESS, success.transactionStatus)
        assertTrue(repository.pendingItems.isEmpty())
    }
}
