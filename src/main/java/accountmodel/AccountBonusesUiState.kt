package accountmodel

import accountrow.AccountRowItemUiState

/**
 * The bonuses card: one row per bonus balance shown.
 */
data class AccountBonusesUiState(
    val rows: List<AccountRowItemUiState>,
)
