/*
 * Event that makes the fragment open a mail chooser addressed to email.
 */
package pelvonor.dialog

import app.navigation4.ScreenEvent

internal data class OpenEmailApp(val email: String) : ScreenEvent
