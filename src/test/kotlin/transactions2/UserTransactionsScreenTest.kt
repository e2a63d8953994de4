/*
 * Runs the v2 transactions view model from the started dependency graph against a loopback server
 * and checks the first page's single row. It then cancels that pending withdrawal and checks that
 * the server got the cancel request and that the view model recorded the id. The server answers
 * cancel requests with a plain success and every other request with the same one-row page.
 */
package transactions2

import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userServerAt
import app.content.state.ContentWithAppBar
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import transactions.uistate.UserTransactionsListUiState

/** The v2 transactions list as UserTransactionsScreen runs it: its view model from the started graph. */
@RunWith(RobolectricTestRunner::class)
class UserTransactionsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstPageIsShownAndAPendingWithdrawalIsCancelledOnTheServer() {
        val page = """{"success":true,"data":[{"dateTime":"2026-03-01T23:30:00.000Z","transactionId":"w-1",""" +
            """"transactionName":"Withdrawal","cancelTransaction":true,"diff":-40.0}]}"""
        // Matching on the request line lets one server answer both the page fetch and the cancel
        // call.
        LoopbackHttpServer(200, "application/json", page, answer = { request ->
            if ("cancelWithdrawal" in request.requestLine) """{"success":true,"code":200}""" else page
        }).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            // The view model is resolved with the standard-transactions arguments, and doing so
            // starts loading the first page.
            val viewModel = GlobalContext.get().get<UserTransactionsViewModel> {
                parametersOf(UserTransactionsArgsData(UserTransactionsScreenType.TRANSACTIONS_STANDARD, false))
            }
            val deadline = System.currentTimeMillis() + 30_000
            // The state is polled from the test thread, without running the looper, for up to 30
            // s.
            while (viewModel.state.value !is ContentWithAppBar && System.currentTimeMillis() < deadline) Thread.sleep(20)

            // On timeout the message runs loadPage(0) once more to show its exception, along with
            // the paths the server received.
            check(viewModel.state.value is ContentWithAppBar) {
                "still loading: " + runBlocking { viewModel.loadPage(0) }.exceptionOrNull()?.stackTraceToString() + " " + server.received.map { it.requestLine }
            }
            val row = ((viewModel.state.value as ContentWithAppBar<*>).data as UserTransactionsListUiState).transactions.single()
            assertEquals("w-1", row.id)
            // Dates are shown in UTC.
            assertTrue(row.date, row.date.endsWith("26/03/01 - 23:30:00"))
            // canCancel follows the cancelTransaction flag in the page.
            assertTrue(row.canCancel)

            // cancelTransactionJob gives a suspending job, which runs to completion here.
            runBlocking { viewModel.cancelTransactionJob("w-1").invoke() }

            val cancel = server.received.single { "cancelWithdrawal" in it.requestLine }
            assertTrue(cancel.requestLine, cancel.requestLine.startsWith("POST /api/v1/cancelWithdrawal"))
            assertTrue(cancel.body, "w-1" in cancel.body)
            // After the cancel succeeds, the id is kept in cancelledIds.
            assertEquals(setOf("w-1"), viewModel.cancelledIds)
        }
    }
}
