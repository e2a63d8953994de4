/*
 * Wraps a PushState so that each ActionButtonClick is reported to analytics with its user and
 * bonus ids before the action reaches the wrapped view model; every other PushState member is
 * delegated unchanged.
 */
package feature.bonus.active

import app.promo.analytics.PromoHubAnalytics
import app.screen2.ActionButtonClick
import app.screen2.ScreenEventBase

class ActiveBonusesActionDelegate(
    private val promotionsAndBonusesAnalyticsLogger: PromoHubAnalytics,
    private val viewModel: PushState
) : PushState by viewModel {

    override fun handleAction(actionData: ScreenEventBase) {
        if (actionData is ActionButtonClick) {
            promotionsAndBonusesAnalyticsLogger.trackBonusClick(
                "bonus_action_button_click",
                actionData.userId,
                actionData.bonusId
            )
        }
        viewModel.handleAction(actionData)
    }
}
