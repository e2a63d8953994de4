/*
 * Drives the Poland KYC form fragment against a local HTTP server that refuses the
 * registration-data check. It then asserts on the request the form sends and on the error shown
 * under the phone field. The user's sign-in, account config and event logger are put in the graph
 * first. Then the fragment is added to a plain activity, filled in through its views and
 * submitted.
 */
package app.poland.kyc

import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.idleUntil

/** The Poland KYC form: a user without full KYC gives phone and bank number, which are checked with the server. */
@RunWith(RobolectricTestRunner::class)
class TelvaRoFormFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aValidPhoneAndBankNumberAreSentForValidationWithThePlIbanAndTheServersFieldErrorIsShown() {
        // The server refuses the phone with a field error.
        val refusal = """{"success":false,"code":400,"message":"refused","fieldErrors":{"phone":"Phone number in use"}}"""
        // Answers and statuses are picked per request: only lines naming validateRegistrationData
        // get the refusal with status 400, and every other call gets a 200 success, so loading the
        // form still works.
        LoopbackHttpServer(200, "application/json", """{"success":true,"code":200}""", answer = { request ->
            if ("validateRegistrationData" in request.requestLine) refusal else """{"success":true,"code":200}"""
        }, statusOf = { if ("validateRegistrationData" in it.requestLine) 400 else 200 }).use { server ->
            userServerAt(server.baseUrl)
            loggedIn()
            fixedAccountConfig()
            userEventLoggerInGraph()
            val controller = Robolectric.buildActivity(FragmentActivity::class.java)
            // The theme has to be set before setup() runs onCreate, or the form's themed views
            // would inflate without the app's attributes.
            controller.get().setTheme(app.R.style.AppTheme)
            val activity = controller.setup().get()
            val fragment = TelvaRoFormFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding!!
            // Text is typed only once the presenter holds its form data.
            idleUntil { fragment.presenter.formDataWrapper != null }

            binding.phoneView.inputEditText.setText("601234567")
            binding.bankNumberView.inputEditText.setText("61109010140000071219812874")
            // The click waits until the presenter's input state holds both fields as non-blank, so
            // the submit reads both values.
            idleUntil { fragment.presenter.inputStateSubject.currentState().inputTextValues.values.count { it.isNotBlank() } == 2 }
            binding.submitButton.performClick()
            idleUntil { server.received.any { "validateRegistrationData" in it.requestLine } }

            val request = server.received.single { "validateRegistrationData" in it.requestLine }
            // The bank number is typed without a country part and must arrive with "PL" in front:
            // "611090…" becomes "PL611090…"; the body is the failure message.
            assertTrue(request.body, "PL61109010140000071219812874" in request.body && "601234567" in request.body)
            // The field error is set after the 400 response is handled, so the test waits for it
            // before asserting.
            idleUntil { binding.phoneView.inputErrorTextView.text.toString() == "Phone number in use" }
            assertEquals("Phone number in use", binding.phoneView.inputErrorTextView.text.toString())
        }
    }
}
