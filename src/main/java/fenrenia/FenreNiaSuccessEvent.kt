package fenrenia

import app.navigation4.BaseEvent

/**
 * Sent when the pending PIX deposit of this screen is confirmed.
 */
object FenreNiaSuccessEvent : BaseEvent()
