package app.account.screen

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.user.session.UserSessionData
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

@RunWith(RobolectricTestRunner::class)
class UserUiTestFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun screenShowsTheSignedInUserAndOffersOnlyTheSignedInButtons() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = UserUiTestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        loggedIn(UserSessionData(7L, "ana", "secret", "s-7", null, null, null, null, "t-7"))
        val binding = fragment.binding!!
        val deadline = System.currentTimeMillis() + 30_000
        while (binding.userNameView.text.toString() != "ana" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("ana", binding.userNameView.text.toString())
        assertFalse(binding.btnNavigateToLogin.isEnabled)
        assertTrue(binding.btnNavigateToAccount.isEnabled)
        assertTrue(binding.logoutButton.isEnabled)
    }
}
