package app.navigation4

/**
 * Reports that the screen was opened; [screenOpen] is the analytics model sent to the screen
 * tracker.
 */
class ScreenOpenEffect(val screenOpen: Any) : BaseEvent()
