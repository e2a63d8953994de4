package forgotpassword

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.consent.userServerAt
import app.navigation.ScreenNavigator
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun FragmentActivity.fragments(): List<Fragment> {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all()
    }

    /**
     * FORGOT_PASSWORD opened through the navigator: the e-mail is sent as a password reset; the server refuses it (400
     * with a message and no error text of its own) and the form shows the screen's failure message, usable again.
     */
    @Test
    fun aResetTheServerRefusesShowsTheErrorOnTheForm() {
        val refusal = """{"success":false,"code":400,"message":"No account"}"""
        LoopbackHttpServer(400, "application/json", refusal).use { server ->
            userServerAt(server.baseUrl + "user/")
            // The account host on its login screen, from which the navigator opens the forgot-password screen.
            val intent = UserAccountActivity.createActivityIntent(
                ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.LOGIN)),
            )
            val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            GlobalContext.get().get<ScreenNavigator>().navigate(activity, UserScreenType.FORGOT_PASSWORD, null, Modality.UNSPECIFIED)
            idleUntil { activity.fragments().any { it is ForgotPasswordFragment && it.binding != null } }
            val binding = activity.fragments().filterIsInstance<ForgotPasswordFragment>().single().binding!!
            val texts = GlobalContext.get().get<TextFormatter>()
            // The screen's texts, its state as the presenter hands it over once the view is created.
            idleUntil { binding.instructionLabel.text.isNotEmpty() }
            assertEquals(texts.formatSpannable("forgot_pass_label_instructions").toString(), binding.instructionLabel.text.toString())

            binding.input.inputEditText.setText("ana@example.com")
            binding.forgotPasswordSubmitButton.performClick()
            idleUntil { server.received.isNotEmpty() && binding.input.isEnabled && binding.input.inputErrorTextView.text.isNotEmpty() }

            val request = server.received.single()
            assertEquals("POST /user/api/v1/forgotPassword HTTP/1.1", request.requestLine)
            assertEquals("""{"email":"ana@example.com","clientSourceType":"android_g"}""", request.body)
            val failed = texts.formatSpannable("label_generic_error").toString()
            assertEquals(failed, binding.input.inputErrorTextView.text.toString())
            assertTrue(binding.input.isEnabled)
        }
    }
}
