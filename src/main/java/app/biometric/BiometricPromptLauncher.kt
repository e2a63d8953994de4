/*
 * Shows the biometric prompt on a fragment and publishes each final outcome to resultSource before
 * passing it to the caller's callbacks. authenticateIfEnabled reads the current status once and,
 * on the main scheduler, calls authenticate when the caller forces it or the status is enabled.
 */
package app.biometric

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.concurrency.RxSchedulers
import com.norrivia.user.data.biometric.BiometricAuthApiManager
import io.reactivex.rxjava3.core.Completable
import localization3.TextFormatter
import com.norrivia.user.data.biometric.BiometricAuthResult

class BiometricPromptLauncher(
    localizationManager: TextFormatter,
    val biometricAuthApiManager: BiometricAuthApiManager,
    val rxSchedulers: RxSchedulers
) {

    var authStarted = false

    /** Every prompt's result, as it comes. */
    val resultSource = BiometricResultSource()

    /**
     * Built on first use and reused by every later prompt from this launcher, with the title and
     * cancel button text taken from the formatter keys.
     */
    private val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(localizationManager.formatSpannable("label_biometric_login_title"))
            .setNegativeButtonText(localizationManager.formatSpannable("label_cancel"))
            .build()
    }


    fun authenticate(
        fragment: Fragment,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Prompt callbacks run on the main thread, and requireContext throws if the fragment is
        // not attached.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())
        // Each result is published before the caller's lambda runs, so resultSource subscribers
        // still see it when the caller passes empty callbacks, as authenticateIfEnabled does for
        // errors.
        val authCallback = BiometricAuthCallback(
            onSuccess = { resultSource.publish(BiometricAuthResult.Success); onSuccess() },
            onError = { resultSource.publish(BiometricAuthResult.Error(it)); onError(it) }
        )

        BiometricPrompt(fragment, executor, authCallback).authenticate(promptInfo)
    }

    /**
     * Reads only the first status. Completes once the prompt is shown, not after authentication; a
     * successful authentication turns biometric login on.
     */
    fun authenticateIfEnabled(fragment: Fragment, force: Boolean): Completable {
        return biometricAuthApiManager.observeBiometricStatus()
            .firstOrError()
            .observeOn(rxSchedulers.main)
            .doOnSuccess { status ->
                if (force || status.isEnabled) {
                    // An error, including the user pressing the cancel button, is only published
                    // and changes no setting.
                    authenticate(fragment, onSuccess = { biometricAuthApiManager.setEnabled(true) }, onError = {})
                }
            }
            .ignoreElement()
    }


}
