package app.limits

import limitmodels.LimitListHeaderUiState
import limitmodels.LimitListPeriodGroupUiState

/**
 * What the limits list tells its screen about taps: the header's link, a period row (a status
 * card's action runs DispatchingClickListener kind 27).
 */
interface CurrencyProvider {

    fun onHeaderLinkClick(uiState: LimitListHeaderUiState)

    fun onPeriodGroupClick(uiState: LimitListPeriodGroupUiState)
}
