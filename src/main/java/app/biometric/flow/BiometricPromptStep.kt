package app.biometric.flow

import androidx.fragment.app.Fragment
import app.biometric.BiometricPromptLauncher
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

/**
 * A biometric status step; [kind] 21 shows the biometric prompt over [fragment] (the login's
 * biometric method), [onSuccess] running on a passed check and [onError] getting the prompt's
 * error text. Completes once the prompt is shown, as the launcher's callbacks come later.
 */
class BiometricPromptStep(
    private val launcher: BiometricPromptLauncher,
    private val fragment: Fragment,
    private val onSuccess: Function0<*>,
    private val onError: Function1<Any?, *>,
    private val kind: Int,
) : Function<Any, MaybeSource<Any>> {

    override fun apply(status: Any): MaybeSource<Any> = when (kind) {
        21 -> {
            launcher.authenticate(fragment, { onSuccess() }, { onError(it) })
            Maybe.empty()
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
