package fenrenia

import app.navigation4.ActionData

/**
 * User actions of the PIX waiting screen.
 */
sealed class FenreNiaUiAction : ActionData {

    object CopyCode : FenreNiaUiAction()
}
