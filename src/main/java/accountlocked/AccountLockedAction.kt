package accountlocked

import app.navigation4.ActionData

/**
 * What the user does on the account-locked screen: submit the e-mail, open registration, open
 * the contact dialog, or close the screen.
 */
enum class AccountLockedAction : ActionData {
    SUBMIT,
    REGISTRATION,
    CONTACT,
    CLOSE,
}
