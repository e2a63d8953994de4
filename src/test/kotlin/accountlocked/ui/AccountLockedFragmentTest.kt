package accountlocked.ui

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.UserManager
import app.consent.UserRepository
import app.consent.userEventLoggerInGraph
import app.consent.userServerAt
import com.norrivia.user.feature.accountlocked.model.AccountLockedArgsData
import com.norrivia.user.feature_account.databinding.FragmentAccountLockedBinding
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

@RunWith(RobolectricTestRunner::class)
class AccountLockedFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submittedEmailAsksForAResetMailThenRetriesTheLockedLogin() {
        LoopbackHttpServer(200, "application/json", """{"success":true,"data":{"token":"t-2","userId":7,"sessionId":"s-2"}}""").use { server ->
            userServerAt(server.baseUrl + "user/")
            userEventLoggerInGraph()
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = AccountLockedFragment().apply {
                arguments = bundleOf("args_data" to AccountLockedArgsData(" ana ", "secret", "attempts_failed"))
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding as FragmentAccountLockedBinding

            binding.inputView.text = "ana@example.com"
            shadowOf(Looper.getMainLooper()).idle()
            binding.submitButton.performClick()
            val users = GlobalContext.get().get<UserManager>() as UserRepository
            val deadline = System.currentTimeMillis() + 30_000
            while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals(
                listOf("POST /user/api/v1/forgotPassword HTTP/1.1", "POST /user/api/v1/login HTTP/1.1"),
                server.received.map { it.requestLine }.filterNot { "Promotions" in it },
            )
            assertTrue(server.received[0].body, server.received[0].body.contains("ana@example.com"))
            assertTrue(server.received[1].body, server.received[1].body.contains("\" ana \"") && server.received[1].body.contains("\"secret\""))
            assertEquals("t-2", users.loginEvents.value!!.token)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        }
    }
}
