package app.promotions.available

import app.navigation4.ActionData
import app.navigation4.ScreenLifecycle
import com.norrivia.user.feature.promotion.available.model.state.AvailablePromotionsState
import promotion.available.ActionBase
import state.StateHolder

/**
 * What the available promotions screen talks to: the view model, or the analytics presenter in
 * front of it. It keeps the screen state (confirmed opt-ins, expanded tables) and takes the
 * screen's actions.
 */
interface AvailablePromotionsContract : ScreenLifecycle {

    val state: StateHolder<AvailablePromotionsState>

    fun handleAction(actionData: ActionBase)

    /** An action arriving as ActionData; promotion screens only send ActionBase actions. */
    fun onAction(actionData: ActionData) = handleAction(actionData as ActionBase)
}
