package biometrics.confirmation

import app.navigation4.ActionData

/**
 * An action of the biometric confirmation screen.
 */
interface BiometricConfirmationActionData : ActionData

/**
 * The screen's two buttons: close it, or open the contact dialog from its menu.
 */
enum class BiometricConfirmationAction : BiometricConfirmationActionData {
    CLOSE,
    CONTACT,
}
