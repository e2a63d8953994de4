/*
 * Attaches the biometric confirmation fragment to a fresh activity. It checks that the message
 * shows the formatter's text for the confirmation key and that showing it records the confirmation
 * as shown in user preferences.
 */
package biometrics.confirmation

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norrivia.user.pref.UserPreferencesManager
import com.norrivia.user.feature_account.databinding.FragmentBiometricConfirmationBinding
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BiometricConfirmationFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun confirmationShowsItsMessageAndIsMarkedShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BiometricConfirmationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentBiometricConfirmationBinding
        val strings = GlobalContext.get().get<TextFormatter>()
        // The expected text comes from the same formatter the app uses, so the check does not
        // depend on the translation.
        val expected = strings.formatSpannable("wallet.biometrics_confirmation.biometrics_message").toString()
        val deadline = System.currentTimeMillis() + 10_000
        // The message is set asynchronously, so each round sleeps 20 ms and drains the main
        // looper, for at most 10 s, until the text matches.
        while (binding.biometricsMessage.text.toString() != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, binding.biometricsMessage.text.toString())
        assertTrue(GlobalContext.get().get<UserPreferencesManager>().isBiometricLoginConfirmationShown)
    }
}
