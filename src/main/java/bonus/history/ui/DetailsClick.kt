/*
 * A HistoryBonusesAction for a details tap, carrying table, bonus and user ids plus the expansion
 * flag.
 */
package bonus.history.ui

data class DetailsClick(
    val tableId: String,
    val isTableExpanded: Boolean,
    val userId: String,
    val bonusId: String,
) : HistoryBonusesAction()
