package app.biometric.prompt

import app.navigation4.ActionData

/**
 * The opt-in popup's buttons: confirm turning biometric login on, or cancel.
 */
enum class BiometricAction : ActionData {
    CONFIRM,
    CANCEL,
}
