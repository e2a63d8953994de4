package biometric

/**
 * What the settings menu needs of biometric login: whether it is turned on.
 */
data class BiometricMenuData(val isEnabled: Boolean)
