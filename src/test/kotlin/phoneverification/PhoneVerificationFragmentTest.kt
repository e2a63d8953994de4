/*
 * Drives the view model's code check directly, with no fragment. The order is: loopback server,
 * logged-in session, event logger, and only then the view model taken from Koin. After verifyCode
 * returns, the test checks the server's request log and the final UI state.
 */
package phoneverification

import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import app.events.NavigateBackEvent
import app.events.VerifyPhoneNumberSuccessEvent
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserData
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
import testhosts.LoopbackHttpServer

/** The SMS code check PhoneVerificationFragment runs: its view model from the started graph, on a loopback user server. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anAcceptedCodeShowsSuccessAndNavigatesBack() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""").use { server ->
            userServerAt(server.baseUrl)
            // A logged-in user's session holds the user data the check updates (SMS authentication off).
            loggedIn(UserSessionData(7L, "ana", "secret", "s-7", UserData(), null, null, null, "t-7"))
            userEventLoggerInGraph()
            val viewModel = GlobalContext.get().get<PhoneVerificationViewModel>()

            // verifyCode suspends, and the 30-second timeout turns a hang into a failure instead
            // of a stuck run.
            runBlocking { withTimeout(30_000) { viewModel.verifyCode("482913") } }

            // singleOrNull yields null when no request or more than one request matches. The error
            // then includes the UI state, to show how the check ended.
            val request = server.received.singleOrNull { "validateSmsCode" in it.requestLine }
                ?: error("not sent: " + viewModel.uiState.value)
            assertEquals("POST /api/v1/validateSmsCode HTTP/1.1", request.requestLine)
            // Only the start of the body is checked, so further fields may follow the code.
            assertTrue(request.body, request.body.startsWith("""{"code":"482913""""))
            val state = viewModel.uiState.value
            assertSame(VerifyPhoneNumberSuccessEvent.INSTANCE, state.snackbarMessage)
            assertSame(NavigateBackEvent.INSTANCE, state.navigation)
        }
    }
}
