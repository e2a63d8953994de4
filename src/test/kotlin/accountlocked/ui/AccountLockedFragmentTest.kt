/*
 * Runs the account-locked flow end to end under Robolectric against a local HTTP server, then
 * checks the requests the server got and the dialog left showing. The server refuses only the
 * first login. The test moves from a plain activity into the user account activity, logs in,
 * submits an e-mail, and waits on the main looper between steps. The global Koin context is
 * stopped after each test so its definitions and state do not carry into the next one.
 */
package accountlocked.ui

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.consent.userServerAt
import app.login.LoginFragment
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature_account.databinding.FragmentAccountLockedBinding
import com.norrivia.user.navigation.UserScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class AccountLockedFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A login the server refuses as ACCOUNT_LOCKED (403) opens the account-locked screen; a submitted e-mail asks for a
     * reset mail, retries the login with the typed credentials and shows the success dialog.
     */
    @Test
    fun aLockedLoginOpensTheLockedScreenWhoseSubmittedEmailShowsTheSuccessDialog() {
        var firstLogin: LoopbackHttpServer.Received? = null
        // Only the first request with "/login " in its line is remembered and matches by identity
        // afterwards, so the retried login, a different object, is not locked.
        fun locked(request: LoopbackHttpServer.Received) =
            "/login " in request.requestLine && (firstLogin ?: request.also { firstLogin = it }) === request
        // statusOf and answer both call locked on the same request, so the first login gets 403
        // with the ACCOUNT_LOCKED body, and forgotPassword and the retried login get 200 with a
        // token body.
        LoopbackHttpServer(200, "application/json", "{}", statusOf = { if (locked(it)) 403 else 200 }, answer = {
            if (locked(it)) """{"message":"Locked","messageCode":"ACCOUNT_LOCKED"}"""
            else """{"success":true,"data":{"token":"t-2","userId":7,"sessionId":"s-2"}}"""
        }).use { server ->
            userServerAt(server.baseUrl + "user/")
            val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(from, UserScreenType.LOGIN, null, Modality.UNSPECIFIED)
            // The intent the navigator started from the plain activity builds UserAccountActivity,
            // so the activity receives the navigation's extras.
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            idleUntil { activity.fragments().any { it is LoginFragment } }
            val login = activity.fragments().filterIsInstance<LoginFragment>().single().binding!!
            login.usernameInput.text = "ana"
            login.passwordInput.text = "secret"
            login.loginButton.performClick()
            idleUntil { activity.fragments().any { it is AccountLockedFragment } }

            val binding = activity.fragments().filterIsInstance<AccountLockedFragment>().single().binding as FragmentAccountLockedBinding
            binding.inputView.text = "ana@example.com"
            // Idling here lets work posted by the typed e-mail run before the submit click.
            shadowOf(Looper.getMainLooper()).idle()
            binding.submitButton.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

            // Other calls the screens make are filtered out, leaving only the order of login,
            // reset mail and retried login.
            val requests = server.received.filter { "/login " in it.requestLine || "/forgotPassword " in it.requestLine }
            assertEquals(
                listOf("POST /user/api/v1/login HTTP/1.1", "POST /user/api/v1/forgotPassword HTTP/1.1", "POST /user/api/v1/login HTTP/1.1"),
                requests.map { it.requestLine },
            )
            assertTrue(requests[1].body, requests[1].body.contains("ana@example.com"))
            // The quotes check that the typed username and password are sent as JSON string
            // values.
            assertTrue(requests[2].body, requests[2].body.contains("\"ana\"") && requests[2].body.contains("\"secret\""))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("account.account_locked.unlock_account_modal_link.ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        }
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        // Each fragment is followed by its child fragments, depth first, so fragments nested
        // inside others are found as well.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all()
    }
}
