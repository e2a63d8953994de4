package biometricui

/** Biometric login as the security settings show it: turned on by the user, and supported by the device. */
data class BiometricSettings(val isEnabled: Boolean, val isAvailable: Boolean)
