package app.biometric.prompt

import app.navigation4.ActionData

/**
 * What the biometric opt-in popup hands its button actions to.
 */
interface BiometricContract {

    fun handleAction(actionData: ActionData)

    fun start()

    fun stop()
}
