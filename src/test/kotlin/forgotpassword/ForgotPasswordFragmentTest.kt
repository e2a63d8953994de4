package forgotpassword

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.user.UserServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submittedEmailIsSentAsAPasswordResetAndTheFormIsUsableAgain() {
        UserServer().connect().use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = ForgotPasswordFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = fragment.binding!!

            binding.input.inputEditText.setText("ana@example.com")
            binding.forgotPasswordSubmitButton.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while ((server.requests.isEmpty() || !binding.input.isEnabled) && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            assertEquals(listOf("""POST /api/v1/forgotPassword {"email":"ana@example.com","clientSourceType":"android_g"}"""), server.requests)
            assertTrue(binding.input.isEnabled)
        }
    }
}
