package com.norrivia.user.data.biometric

/**
 * Whether the device can do biometric login, and whether the user has turned it on.
 */
data class BiometricStatus(val isSupported: Boolean, val isEnabled: Boolean)
