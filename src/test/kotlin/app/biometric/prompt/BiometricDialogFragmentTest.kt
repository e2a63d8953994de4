package app.biometric.prompt

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.norrivia.core.ui.databinding.FragmentSimpleDialogBinding
import com.norrivia.user.pref.UserPreferencesManager
import localization.LocalizationManager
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
class BiometricDialogFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun popupShowsTheOptInTextsIsMarkedShownAndConfirmAsksForTheBiometricPrompt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BiometricDialogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as FragmentSimpleDialogBinding
        val deadline = System.currentTimeMillis() + 30_000
        while (binding.dialogTitle.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val koin = GlobalContext.get()
        val strings = koin.get<LocalizationManager>()
        assertEquals(strings.format2("wallet.popup.biometrics.biometrics_title"), binding.dialogTitle.text.toString())
        assertEquals(
            strings.format2("wallet.popup.biometrics.action_positive"),
            binding.dialogPositiveButton.text.toString(),
        )
        assertTrue(koin.get<UserPreferencesManager>().isBiometricLoginPopupShown)

        binding.dialogPositiveButton.performClick()
        assertTrue(fragment.viewModel.biometricRequested)
    }
}
