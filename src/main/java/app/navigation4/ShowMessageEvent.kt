package app.navigation4

/**
 * Asks the screen to show [message] to the user.
 */
class ShowMessageEvent(val message: String) : BaseEvent()
