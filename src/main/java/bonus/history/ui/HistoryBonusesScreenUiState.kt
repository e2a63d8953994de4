/*
 * Screen UI state: a single untyped List<*> of bonus items.
 */
package bonus.history.ui

data class HistoryBonusesScreenUiState(
    val bonuses: List<*>,
)
