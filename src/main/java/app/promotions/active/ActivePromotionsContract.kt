package app.promotions.active

import app.navigation4.ActionData
import app.navigation4.ScreenLifecycle

/**
 * What the active promotions screen sends its actions to: the view model, or the analytics
 * wrapper in front of it.
 */
interface ActivePromotionsContract : ScreenLifecycle {
    fun handleAction(action: ActionData)
}
