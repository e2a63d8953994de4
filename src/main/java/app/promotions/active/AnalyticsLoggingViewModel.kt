/*
 * Wraps the contract of the active promotions screen. Every member except handleAction is
 * delegated to the wrapped view model. handleAction first records a promo click for button taps,
 * and for detail taps whose state and promotion id are known. It then always passes the action on
 * unchanged, so analytics never blocks or alters the screen's own handling.
 */
package app.promotions.active

import app.promo.analytics.PromoHubAnalytics
import com.norrivia.user.navigation.BonusAppScreenType
import com.norrivia.user.navigation.BonusUserScreenType
import promotion.available.ActionBase
import promotion.restriction.ActionButtonClick
import promotion.restriction.DetailsClick
import app.navigation4.ActionData

class AnalyticsLoggingViewModel(private val analyticsLogger: PromoHubAnalytics,
                                private val viewModel: ActivePromotionsContract
) : ActivePromotionsContract by viewModel {

    override fun handleAction(action: ActionData) {
        // Any action that is not an ActionBase fails this cast before anything is logged or
        // forwarded.
        action as ActionBase

        when (action) {
            is ActionButtonClick -> {
                // Sports and games button clicks share the wagering label. Screens not listed here
                // are still tracked, but with an empty label.
                val eventName = when (action.screenType) {
                    BonusAppScreenType.SPORTS_TAB -> "in_progress_wagering"
                    BonusUserScreenType.DEPOSIT -> "in_progress_deposit"
                    BonusAppScreenType.GAMES_TAB -> "in_progress_wagering"
                    else -> ""
                }

                analyticsLogger.trackPromoClick(
                    eventLabel = eventName,
                    userId = action.userId,
                    analyticsPromotionId = action.analyticsPromotionId
                )
            }
            is DetailsClick -> {
                val isExpanded = action.isTableExpanded
                val promotionId = action.promotionId

                // Both values must be present for a DetailsClick to be tracked. The DetailsClick
                // built in dispatchPromotionClick carries nulls, so it is never logged.
                if (isExpanded != null && promotionId != null) {
                    val eventName = when (isExpanded) {
                        true -> "in_progress_details_expand"
                        false -> "in_progress_details_collapse"
                    }

                    analyticsLogger.trackPromoClick(
                        eventLabel = eventName,
                        userId = action.userId,
                        analyticsPromotionId = promotionId
                    )
                }
            }
            else -> Unit
        }

        // The action is forwarded after logging, including actions of types not matched above.
        viewModel.handleAction(action)
    }
}
