package account.lastlogin

import app.navigation4.ActionData

/**
 * What the last-login popup hands its view model: the tap on its one button.
 */
sealed interface LastLoginInfoDialogActionData : ActionData {
    object ActionButtonClicked : LastLoginInfoDialogActionData
}
