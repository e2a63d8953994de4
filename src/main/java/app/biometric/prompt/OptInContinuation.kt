package app.biometric.prompt

import app.navigation4.ScreenEvent

/**
 * Sent when the user confirms the opt-in: the popup goes on to the system biometric prompt (the fragment's own event,
 * so it reaches its onEvent).
 */
object OptInContinuation : ScreenEvent
