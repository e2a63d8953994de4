package com.norrivia.user.data.biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Asks the device which authenticators can authenticate now, and holds the user's own biometric
 * choice ([preferences]); MultiTypeHolder kind 24 combines both into a [BiometricState].
 */
class BiometricStateProvider(
    private val context: Context,
    val preferences: BiometricPreferences,
) {

    /** Whether [authenticators] can authenticate on this device now. */
    fun isAuthenticatorAvailable(authenticators: Int): Boolean =
        BiometricManager.from(context).canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS
}
