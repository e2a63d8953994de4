package com.norrivia.user.data.biometric

/** The outcome of a biometric prompt. */
sealed class BiometricAuthResult {
    object Success : BiometricAuthResult()

    data class Error(val message: String) : BiometricAuthResult()
}
