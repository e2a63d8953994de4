/*
 * Drives the account reopen screen end to end on Robolectric against a local user server that
 * answers every request with a successful login. The test opens the screen in the single-screen
 * host and waits for its fragment and binding. It steps from the closed step to the reopening
 * step, types the credentials and submits. It then checks the login request that reached the
 * server, that the host finished, and that the view model stopped loading.
 */
package syvodor

import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.user.UserServer
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.databinding.FragmentSyvoDorBinding
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

/** The account reopen screen (UserScreenType.ACCOUNT_REOPEN) in the single-screen host, typed into and submitted. */
@RunWith(RobolectricTestRunner::class)
class SyvoDorViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Searches depth-first through each fragment's child fragment manager, so the screen is found
     * however deeply it is nested; it gives null while no such fragment exists yet.
     */
    private fun FragmentManager.reopen(): SyvoDorFragment? =
        fragments.firstNotNullOfOrNull { it as? SyvoDorFragment ?: it.childFragmentManager.reopen() }

    @Test
    fun typingTheCredentialsAndSubmittingLogsInAndOpensTheReopenedAccount() {
        // The server answers every request with this login body, and use closes it even when an
        // assertion fails.
        UserServer(body = """{"success":true,"code":200,"data":{"userId":7,"sessionId":"s-1","token":"t-1"}}""").connect().use { server ->
            val intent = SingleFragmentActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(),
                SingleFragmentActivityArgsData(ScreenData(UserScreenType.ACCOUNT_REOPEN), false),
            )
            val activity = Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
            var binding: FragmentSyvoDorBinding? = null
            // The binding is looked up again on each round, because the fragment may not be
            // attached when the activity's setup returns.
            idleUntil {
                binding = activity.supportFragmentManager.reopen()?.binding as FragmentSyvoDorBinding?
                binding?.submit?.isEnabled == true
            }

            // The closed step's button moves on to the reopening step, whose fields show; submit waits for both.
            binding!!.submit.performClick()
            idleUntil { binding!!.email.isShown && !binding!!.submit.isEnabled }
            // The surrounding spaces are typed on purpose: the login body checked below holds the
            // address without them, so it is trimmed before it is sent.
            binding!!.email.inputEditText.setText(" ana@example.com ")
            binding!!.password.inputEditText.setText("secret")
            idleUntil { binding!!.submit.isEnabled }
            binding!!.submit.performClick()
            // A successful login finishes the host activity; waiting for that also waits for the
            // login request to have been made.
            idleUntil { activity.isFinishing }

            val login = server.requests.single { it.startsWith("POST /api/v1/login") }
            assertTrue(login, login.contains(""""username":"ana@example.com"""") && login.contains(""""password":"secret""""))
            assertTrue(activity.isFinishing)
            // After success the reopen state must no longer be loading, or the button would stay
            // in its waiting state.
            assertFalse(activity.supportFragmentManager.reopen()!!.requireViewModel().reopenState.value.isLoading)
        }
    }
}
