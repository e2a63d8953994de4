/*
 * Checks when BiometricPromptLauncher shows the system biometric prompt, and how
 * BiometricAuthCallback reports results. The launcher gets an empty translation table and the real
 * BiometricAuthApiManager, and is hosted on a fragment committed into a Robolectric
 * FragmentActivity. After each call the main looper is drained so queued work runs. The fragment
 * managers are then searched for the prompt.
 */
package app.biometric

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.concurrency.RxSchedulers
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class BiometricPromptLauncherTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = Fragment().also {
        // commitNow attaches the fragment immediately, so its child fragment manager is usable by
        // the first test line.
        activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow()
    }
    private val launcher = BiometricPromptLauncher(
        LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap())))),
        BiometricAuthApiManager(activity),
        RxSchedulers(),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The prompt fragment may sit in the host's child manager or in the activity's, so both are
     * searched, leaving out the host fragment itself.
     */
    private fun promptFragments() =
        fragment.childFragmentManager.fragments + activity.supportFragmentManager.fragments.filter { it !== fragment }

    @Test
    fun onlyForcedAuthenticationShowsThePromptWhileBiometricLoginIsOff() {
        var completions = 0
        // Without force, and with biometric login off by default, the call completes once and adds
        // no fragment.
        launcher.authenticateIfEnabled(fragment, force = false).subscribe { completions++ }
        // Idling the main looper runs anything queued there before the counts and fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, completions)
        assertTrue(promptFragments().isEmpty())

        launcher.authenticateIfEnabled(fragment, force = true).subscribe { completions++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, completions)
        // Forcing still completes once, and additionally leaves the androidx BiometricFragment in
        // place.
        assertTrue(promptFragments().any { it.javaClass.name == "androidx.biometric.BiometricFragment" })
    }

    @Test
    fun aRejectedAttemptWhileThePromptStaysOpenIsNoErrorResult() {
        val results = mutableListOf<String>()
        val callback = BiometricAuthCallback(onSuccess = { results += "success" }, onError = { results += it })

        // A biometric that is read but not recognised keeps the prompt open and reports nothing.
        callback.onAuthenticationFailed()
        assertEquals(emptyList<String>(), results)

        callback.onAuthenticationError(7, "x")
        // An error reaches onError as "onAuthenticationError:<code>_<message>", here with code 7
        // and message x.
        assertEquals(listOf("onAuthenticationError:7_x"), results)
    }
}
