/*
 * Wraps another HistoryBonusesPresenter with analytics, forwarding every call to it after tracking
 * some of them. A details click logs a bonus click with the user and bonus ids, labelled by
 * whether the table is being expanded or collapsed. A terms click logs nothing. Viewing the
 * history logs a hub click before forwarding. State, effects, start and stop pass straight
 * through.
 */
package bonus.history

import bonus.history.ui.DetailsClick
import bonus.history.ui.HistoryBonusesAction
import bonus.history.ui.TermsAndConditionsClick
import kotlinx.coroutines.flow.StateFlow
import app.promo.analytics.PromoHubAnalytics
import app.common.util.exhaustive

class AnalyticsBonusesActionHandler(
    private val promotionsAndBonusesAnalyticsLogger: PromoHubAnalytics,
    private val viewModel: HistoryBonusesPresenter,
) : HistoryBonusesPresenter {

    override fun handleAction(action: HistoryBonusesAction) {
        when (action) {
            is DetailsClick -> {
                promotionsAndBonusesAnalyticsLogger.trackBonusClick(
                    eventLabel = if (action.isTableExpanded) {
                        "history_details_expand"
                    } else {
                        "history_details_collapse"
                    },
                    userId = action.userId,
                    bonusId = action.bonusId,
                )
            }
            is TermsAndConditionsClick -> { /* do nothing */ }
        }.exhaustive

        // Forwarding comes after tracking and runs for both action types, so the wrapped presenter
        // still handles clicks that log nothing.
        viewModel.handleAction(action)
    }

    override fun getState(): StateFlow<*> = viewModel.getState()

    override fun onStart() {
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
    }

    override fun getEffects(): StateFlow<*> = viewModel.getEffects()

    override fun onHistoryViewed() {
        promotionsAndBonusesAnalyticsLogger.trackHubClick(eventLabel = "history_view_offers", null)
        viewModel.onHistoryViewed()
    }
}
