package feature.bonus.active

import app.navigation4.ScreenLifecycle
import app.screen2.ScreenEventBase

/**
 * What the active bonuses list hands its events to: the view model, or the delegate that logs
 * action-button clicks before passing them on.
 */
interface PushState : ScreenLifecycle {

    fun handleAction(actionData: ScreenEventBase)
}
