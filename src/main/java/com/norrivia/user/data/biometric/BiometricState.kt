package com.norrivia.user.data.biometric

/**
 * What biometric login may do now (MultiTypeHolder kind 24 builds it): [canUse] with a stored pin
 * and any authenticator, [strongAvailable] when the strong authenticator is there, and [enabled]
 * when, besides both, the user turned biometric login on.
 */
data class BiometricState(
    val canUse: Boolean,
    val strongAvailable: Boolean,
    val enabled: Boolean,
)
