package app.login

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import accountlocked.ui.AccountLockedFragment
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import testutil.idleUntil
import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.user.feature.login.model.LoginArgsData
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
import testhosts.LoopbackHttpServer

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun typedCredentialsLogTheUserInAndCloseTheLoginScreenWithSuccess() {
        LoopbackHttpServer(200, "application/json", """{"data":{"token":"t-1","userId":7,"sessionId":"s-1"}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = LoginFragment().apply { arguments = bundleOf("args_data" to LoginArgsData()) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding!!

            binding.usernameInput.text = "ana"
            binding.passwordInput.text = "secret"
            binding.loginButton.performClick()
            val deadline = System.currentTimeMillis() + 30_000
            while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // After the login the signed-in user's promotions load too; only the login request is checked.
            val request = server.received.single { "/login " in it.requestLine }
            assertEquals("POST /user/api/v1/login HTTP/1.1", request.requestLine)
            assertTrue(request.body, request.body.contains("\"ana\"") && request.body.contains("\"secret\""))
            val users = GlobalContext.get().get<UserManager>() as UserRepository
            assertEquals("t-1", users.loginEvents.value!!.token)
            assertEquals(listOf("ana", "secret", "s-1"), users.accountManager.getUser()!!.run { listOf(username, password, sessionId) })
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun aWrongPasswordEndsTheLoadingAndALockedAccountOpensTheLockedScreen() {
        val activity = LoopbackHttpServer(401, "application/json", """{"message":"Wrong password"}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            idleUntil { activity.fragments().any { it is LoginFragment } }
            val binding = activity.fragments().filterIsInstance<LoginFragment>().single().binding!!
            binding.usernameInput.text = "ana"
            binding.passwordInput.text = "wrong"
            binding.loginButton.performClick()
            idleUntil { binding.errorLabel.isVisible }

            assertTrue(binding.errorLabel.text.isNotBlank())
            assertTrue(binding.usernameInput.isEnabled && binding.passwordInput.isEnabled)
            activity
        }
        LoopbackHttpServer(403, "application/json", """{"message":"Locked","messageCode":"ACCOUNT_LOCKED"}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            activity.fragments().filterIsInstance<LoginFragment>().single().binding!!.loginButton.performClick()
            idleUntil { activity.fragments().any { it is AccountLockedFragment } }

            assertTrue(activity.fragments().toString(), activity.fragments().any { it is AccountLockedFragment })
        }
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all()
    }
}
