package app.changepassword

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun submitIsEnabledOnlyWhileBothPasswordsAreTyped() {
        loggedIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChangePasswordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        binding.currentPassword.text = "old-secret"
        binding.newPassword.text = "New-secret-7"
        idleUntil { binding.submit.isEnabled }
        assertTrue(binding.submit.isEnabled)

        binding.newPassword.text = "   "
        idleUntil { !binding.submit.isEnabled }
        assertFalse(binding.submit.isEnabled)
    }
}
