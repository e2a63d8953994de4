package com.norrivia.user.data.biometric

import android.content.SharedPreferences

/** The user's own biometric login choice, kept in the app's preferences. */
class BiometricPreferences(private val sharedPreferences: SharedPreferences) {

    fun isBiometricEnabledForUser(): Boolean =
        sharedPreferences.getBoolean(KEY_BIOMETRIC_ENABLED, false)

    private companion object {
        const val KEY_BIOMETRIC_ENABLED = "biometric_enabled_for_user"
    }
}
