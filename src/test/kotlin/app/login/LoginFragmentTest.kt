/*
 * Drives the login screen against a loopback server that answers 401 to a body containing "wrong"
 * and hands out a new session id on every other login. The screen is opened through
 * ScreenNavigator from a plain activity, and the started intent is launched as
 * UserAccountActivity. The test first checks the error state, then a good login that finishes the
 * activity. It then checks the stored account, a session refresh that logs in again, and the
 * analytics log.
 */
package app.login

import analytics.wiring.AnalyticsManager
import analytics.wiring.testAnalyticsData
import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userServerAt
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.navigation.UserScreenType
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * LOGIN opened through the navigator: a wrong password (401) shows the server's error and ends the loading; the
     * right one closes the screen with success and stores the account, from which a session refresh logs in again.
     */
    @Test
    fun aWrongPasswordShowsTheServersMessageAndAGoodLoginStoresTheAccount() {
        // Numbers each successful login, so the first gives s-1 and the refresh gives s-2.
        val logins = AtomicInteger()
        // Matches the quoted JSON value, so a password merely containing the letters does not
        // count.
        fun wrong(request: LoopbackHttpServer.Received) = "\"wrong\"" in request.body
        LoopbackHttpServer(200, "application/json", "{}", statusOf = { if (wrong(it)) 401 else 200 }, answer = {
            when {
                wrong(it) -> """{"message":"Wrong password","messageCode":"WRONG_PASSWORD"}"""
                "/login " in it.requestLine -> """{"data":{"token":"t-1","userId":7,"sessionId":"s-${logins.incrementAndGet()}"}}"""
                else -> "{}"
            }
        }).use { server ->
            userServerAt(server.baseUrl + "user/")
            // Sets the analytics config so that the login event is logged.
            GlobalContext.get().get<AnalyticsManager>().analyticsConfig = testAnalyticsData
            val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(from, UserScreenType.LOGIN, null, Modality.UNSPECIFIED)
            // Starts the intent the navigator sent, the way the system would.
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            // The login fragment may sit in a child fragment manager, so every level is searched.
            idleUntil { activity.fragments().any { it is LoginFragment } }
            val binding = activity.fragments().filterIsInstance<LoginFragment>().single().binding!!

            binding.usernameInput.text = "ana"
            binding.passwordInput.text = "wrong"
            binding.loginButton.performClick()
            idleUntil { binding.errorLabel.isVisible }
            // The answer is read as an api.ApiException: its code's translation shows, or error_unknown where none is bundled.
            assertEquals("error_unknown", binding.errorLabel.text.toString())
            // After the failure the inputs are enabled again for another try.
            assertTrue(binding.usernameInput.isEnabled && binding.passwordInput.isEnabled)
            assertFalse(binding.loginButton.binding.second.visibility == View.VISIBLE)

            binding.passwordInput.text = "secret"
            binding.loginButton.performClick()
            // A good login closes the screen, so the test waits for finishing.
            idleUntil { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The cast exposes accountManager, which holds the stored credentials.
            val users = GlobalContext.get().get<UserManager>() as UserRepository
            assertEquals(listOf("ana", "secret", "s-1"), users.accountManager.getUser()!!.run { listOf(username, password, sessionId) })
            // Refreshing the session logs in with the stored account, so the counter gives s-2.
            val refreshed = users.refreshSessionId().toFuture()
            idleUntil { refreshed.isDone }
            assertEquals("s-2", refreshed.get())
            // The last login carries the stored password, showing the refresh reused it.
            assertTrue(server.received.last { "/login " in it.requestLine }.body.contains("\"secret\""))
            // The login is reported under the account id, not the session's token.
            fun logins() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("logEvent Login_Successful") }
            idleUntil { logins().isNotEmpty() }
            // Each Login_Successful event must carry UserId=7 and never the token t-1.
            assertTrue(logins().toString(), logins().all { "UserId=7" in it && "t-1" !in it })
        }
    }

    /**
     * Walks fragments depth-first, with each fragment followed by its children.
     */
    private fun FragmentActivity.fragments(): List<Fragment> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all()
    }
}
