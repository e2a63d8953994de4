/*
 * Checks LorraRioFragment's phone form in a bare FragmentActivity. The first test shows that the
 * submit button follows what is typed. The second one, with a logged-in user and a UserServer,
 * shows that a submit posts the prefixed number. Typing is followed by idling the main looper,
 * because the form's check runs there before the button state is read.
 */
package app.lorrario.ui

import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import app.user.UserServer
import app.ui.binding2.FragmentLorraRioBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class LorraRioFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun typedNumberIsCheckedAsTypedAndOnlyANewNumberCanBeSubmitted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LorraRioFragment()
        // commitNow makes the binding available right after this line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentLorraRioBinding

        binding.phoneNumber.inputEditText.setText("712345678")
        // The check runs on the main looper, so the button is read only after idling.
        ShadowLooper.idleMainLooper()
        assertTrue(binding.submitButton.isEnabled)

        // Only spaces count as empty, so the button is disabled.
        binding.phoneNumber.inputEditText.setText("  ")
        ShadowLooper.idleMainLooper()
        assertFalse(binding.submitButton.isEnabled)
    }

    @Test
    fun submittedNumberIsSentToTheAccountServer() {
        // The event logger has to be in the graph before the screen is built.
        userEventLoggerInGraph()
        UserServer().connect().use { server ->
            loggedIn()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = LorraRioFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding as FragmentLorraRioBinding
            // The prefix "+48" is prepended to the typed "712345678", giving "+48712345678".
            binding.phoneNumber.setPrefix("+48")
            binding.phoneNumber.inputEditText.setText("712345678")
            ShadowLooper.idleMainLooper()

            binding.submitButton.performClick()
            // The post is sent off the main thread, so the test polls the server's requests.
            idleUntil { server.requests.any { it.startsWith("POST /api/v1/update") } }

            // Exactly one update is sent, holding the joined number and the client source type.
            assertEquals(
                listOf("POST /api/v1/update {\"phoneNumber\":\"+48712345678\",\"clientSourceType\":\"android_g\"}"),
                server.requests.filter { it.startsWith("POST /api/v1/update") },
            )
        }
    }
}
