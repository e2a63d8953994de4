package feature.bonus.active

import app.screen2.ScreenEventBase

/**
 * What the active bonuses list hands its events to: the view model, or the delegate that logs
 * action-button clicks before passing them on.
 */
interface PushState {

    fun handleAction(actionData: ScreenEventBase)
}
