/*
 * Adds ChangePasswordFragment to a Robolectric FragmentActivity and checks that its submit button
 * follows the two password fields. loggedIn publishes a session on the started Koin graph's user
 * store before the fragment is added. tearDown stops Koin so the next test builds its own graph.
 */
package app.changepassword

import androidx.fragment.app.FragmentActivity
import app.consent.loggedIn
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserDetails
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submitIsEnabledOnlyOnceBothPasswordsAreTyped() {
        loggedIn(UserSessionData(7L, "ana", "secret", "s-7", null, UserDetails(userId = 7L, username = "ana"), null, null, "t-7"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChangePasswordFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!

        binding.currentPassword.inputEditText.setText("old-secret")
        binding.newPassword.inputEditText.setText("Fresh-Pass-2026")
        // The button's state can lag behind setText, so the test waits for it before asserting.
        idleUntil { binding.submit.isEnabled }
        assertTrue(binding.submit.isEnabled)

        // A new password of spaces only disables submit again, so blank text counts as not typed.
        binding.newPassword.inputEditText.setText("   ")
        idleUntil { !binding.submit.isEnabled }
        assertFalse(binding.submit.isEnabled)
    }
}
