package app.biometric

import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit
) : BiometricPrompt.AuthenticationCallback() {


    /**
     * Code 7 with text "x" gives "onAuthenticationError:7_x".
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError("onAuthenticationError:${errorCode}_$errString")
    }

    /**
     * Fires per rejected attempt while the prompt stays open.
     * The prompt shows the rejection and waits for the next attempt; only its end (an error or a success) is reported.
     */
    override fun onAuthenticationFailed() {
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }
}
