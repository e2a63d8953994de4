package app.biometric.prompt

import app.navigation4.ActionData
import streams.EventStream
import streams.StateStream

/**
 * What the biometric opt-in popup hands its button actions to, and where it reads its state and
 * events from.
 */
interface BiometricContract {

    fun handleAction(actionData: ActionData)

    fun start()

    fun stop()

    fun observeState(): StateStream

    fun observeEvents(): EventStream

    /** Closes the popup. */
    fun dismiss()
}
