package app.promo.social

import app.navigation4.ActionData
import app.navigation4.ScreenLifecycle

/**
 * The social placeholder screen's view model as its fragment sees it.
 */
interface SolraVioContract : ScreenLifecycle {

    fun handleAction(action: ActionData)
}
