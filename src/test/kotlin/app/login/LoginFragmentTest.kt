package app.login

import android.app.Activity
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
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
            assertEquals("t-1", (GlobalContext.get().get<UserManager>() as UserRepository).loginEvents.value!!.token)
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
    }
}
