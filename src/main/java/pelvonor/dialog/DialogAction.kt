package pelvonor.dialog

import app.navigation4.ActionData

/**
 * What the user does in the account-not-activated dialog: taps a contact-text link, or the app
 * bar's search (PushState), account or deposit.
 */
internal sealed class DialogAction : ActionData

internal object PushState : DialogAction()

internal object AccountClick : DialogAction()

internal object DepositClick : DialogAction()
