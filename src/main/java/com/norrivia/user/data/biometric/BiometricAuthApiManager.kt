package com.norrivia.user.data.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Reports whether biometric login can be used on this device and whether it is turned on.
 */
class BiometricAuthApiManager(private val context: Context) {

    private val preferences = context.getSharedPreferences("biometric_auth", Context.MODE_PRIVATE)

    private val changes = BehaviorSubject.createDefault(Unit)

    /**
     * Reads the device capability and the stored opt-in afresh for each subscriber, and again after each [setEnabled].
     */
    fun observeBiometricStatus(): Observable<BiometricStatus> = changes.map {
        val supported = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        BiometricStatus(supported, supported && preferences.getBoolean(KEY_ENABLED, false))
    }

    /** Stores whether the player turned biometric login on. */
    fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
        changes.onNext(Unit)
    }

    /** The biometric login's user: the session sync picks the account (by name) whose biometric login this is. */
    val biometricAuth = BiometricAuth()

    /** Holds the account [initForUser] picked (null when no account is stored). */
    class BiometricAuth {
        var userName: String? = null
            private set

        fun initForUser(name: String?) {
            userName = name
        }
    }

    private companion object {
        const val KEY_ENABLED = "biometric_login_enabled"
    }
}
