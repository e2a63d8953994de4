package com.norrivia.user.data.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import io.reactivex.rxjava3.core.Observable

/**
 * Reports whether biometric login can be used on this device and whether it is turned on.
 */
class BiometricAuthApiManager(private val context: Context) {

    private val preferences = context.getSharedPreferences("biometric_auth", Context.MODE_PRIVATE)

    /**
     * Reads the device capability and the stored opt-in afresh for each subscriber.
     */
    fun observeBiometricStatus(): Observable<BiometricStatus> = Observable.fromCallable {
        val supported = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        BiometricStatus(supported, supported && preferences.getBoolean(KEY_ENABLED, false))
    }

    private companion object {
        const val KEY_ENABLED = "biometric_login_enabled"
    }
}
