package settings

import biometricui.BiometricSettings

/**
 * The security settings of the signed-in user [userId]: biometric login, whether a document number is on file, and
 * whether the Napoleon (licensed) options apply (a logged-in user of a Napoleon build).
 */
data class SecuritySettings(
    val userId: String?,
    val biometric: BiometricSettings,
    val hasDocumentNumber: Boolean,
    val isNapoleonUser: Boolean,
)
