package app.biometric.prompt

import app.navigation4.BaseEvent

/**
 * Sent when the user confirms the opt-in: the popup goes on to the system biometric prompt.
 */
object OptInContinuation : BaseEvent()
