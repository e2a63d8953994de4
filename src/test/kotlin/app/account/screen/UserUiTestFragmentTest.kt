/*
 * Hosts UserUiTestFragment in an activity, with the user server pointed at a loopback HTTP server
 * that answers every request with a success JSON. The first test signs in and waits for "ana" to
 * appear, then checks which buttons are enabled. After a logout click, it expects a /logOut
 * request at the server, logged-out login events, "Guest" shown and logout disabled. The second
 * test hosts the fragment in MainActivity and checks that the login button starts
 * UserAccountActivity.
 */
package app.account.screen

import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.consent.userServerAt
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.user.feature.activity.UserAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testhosts.LoopbackHttpServer
import testutil.idleUntil

/**
 * No screen type, navigator branch or menu of the program opens this developer screen, so the test hosts it in a
 * plain activity of the started app.
 */
@RunWith(RobolectricTestRunner::class)
class UserUiTestFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheSignedInUserAndLogoutSignsOut() {
        // use closes the server when the block ends, even if an assertion fails.
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = UserUiTestFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            // The sign-in happens after the fragment is attached, so the fragment must react to
            // the later login event.
            val users = loggedIn()
            // commitNow has already created the fragment's view, so the binding is present here.
            val binding = fragment.binding!!
            // The name is filled in asynchronously; this waits until it shows the signed-in user.
            idleUntil { binding.userNameView.text.toString() == "ana" }
            assertFalse(binding.btnNavigateToLogin.isEnabled)
            assertTrue(binding.btnNavigateToAccount.isEnabled)
            assertTrue(binding.logoutButton.isEnabled)

            binding.logoutButton.performClick()
            idleUntil { binding.userNameView.text.toString() == "Guest" }

            // On failure, the message lists every request line the server received.
            assertTrue(server.received.joinToString { it.requestLine }, server.received.any { it.requestLine.contains("/logOut") })
            assertFalse(users.loginEvents.value!!.isLoggedIn())
            assertEquals("Guest", binding.userNameView.text.toString())
            assertFalse(binding.logoutButton.isEnabled)
        }
    }

    @Test
    fun theLoginButtonOpensTheLoginScreen() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val fragment = UserUiTestFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding!!

            binding.btnNavigateToLogin.performClick()
            // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
            // still take it.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

            assertEquals(UserAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
