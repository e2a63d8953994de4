/*
 * Wraps an `AvailablePromotionsContract` and delegates every member to it through `by`, overriding
 * only `onAction`. `onAction` logs a promo click for details, terms and opt-in actions, then
 * forwards every action unchanged. The opt-in label depends on the wrapped state, which is read
 * before the action is forwarded.
 */
package app.promotions.available

import app.promo.analytics.PromoHubAnalytics
import promotion.available.ActionBase
import promotion.available.ActionLoading
import promotion.available.BonusUsageClick
import promotion.available.DetailsClick
import promotion.available.HeaderFilterClick
import promotion.available.NoOpAction
import promotion.available.OptInClick
import promotion.available.RestrictionClick
import promotion.available.StaticBonusClick
import app.navigation4.ActionData

// Logs analytics for promotion clicks, then hands every action on to the wrapped view model.
class PromotionsPresenter(
    private val analyticsLogger: PromoHubAnalytics,
    private val viewModel: AvailablePromotionsContract,
) : AvailablePromotionsContract by viewModel {

    override fun onAction(actionData: ActionData) {
        // Any `ActionData` that is not an `ActionBase` throws `ClassCastException` here, before
        // anything is logged or forwarded.
        val action = actionData as ActionBase
        when (action) {
            is HeaderFilterClick -> Unit
            is DetailsClick -> {
                // `isTableExpanded` is nullable, so both false and null log the collapse event.
                val eventName = if (action.isTableExpanded == true) {
                    EVENT_PROMOTIONS_DETAILS_EXPAND
                } else {
                    EVENT_PROMOTIONS_DETAILS_COLLAPSE
                }
                // A null `analyticsPromotionId` is sent as an empty string.
                analyticsLogger.trackPromoClick(
                    eventLabel = eventName,
                    userId = action.userId,
                    analyticsPromotionId = action.analyticsPromotionId.orEmpty(),
                )
            }
            is RestrictionClick -> {
                analyticsLogger.trackPromoClick(
                    eventLabel = EVENT_PROMOTIONS_T_C,
                    userId = action.userId,
                    analyticsPromotionId = action.analyticsPromotionId,
                )
            }
            is NoOpAction -> Unit
            is OptInClick -> {
                // This read happens before the action is forwarded, so it sees `tableIds` as it
                // was before this click. For example, with empty `tableIds` a click on table 5
                // logs the first-click event. After table 5 is added to `tableIds`, which
                // `AddTableIdToState` does for a non-zero kind, the next click logs the opt-in
                // event.
                val state = viewModel.state.value
                // A table already clicked once counts as the actual opt-in.
                val eventName = if (state.tableIds.contains(action.tableId)) {
                    EVENT_PROMOTIONS_OPT_IN
                } else {
                    EVENT_PROMOTIONS_OPT_IN_1ST_CLICK
                }
                analyticsLogger.trackPromoClick(
                    eventLabel = eventName,
                    userId = action.userId,
                    analyticsPromotionId = action.analyticsPromotionId,
                )
            }
            is StaticBonusClick -> Unit
            is ActionLoading -> Unit
            is BonusUsageClick -> Unit
        }
        // Forwarding comes after logging and happens for every action, including those that log
        // nothing.
        viewModel.onAction(actionData)
    }

    companion object {
        /**
         * These strings are the event labels passed to `trackPromoClick`.
         */
        private const val EVENT_PROMOTIONS_DETAILS_COLLAPSE = "promotions_details_collapse"
        private const val EVENT_PROMOTIONS_DETAILS_EXPAND = "promotions_details_expand"
        private const val EVENT_PROMOTIONS_T_C = "promotions_T&C"
        private const val EVENT_PROMOTIONS_OPT_IN = "promotions_opt_in"
        private const val EVENT_PROMOTIONS_OPT_IN_1ST_CLICK = "promotions_opt_in_1st_click"
    }

}
