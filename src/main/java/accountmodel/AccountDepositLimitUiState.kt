package accountmodel

import accountrow.AccountRowItemUiState

/**
 * The responsible-gambling card: the menu row, then the optional deposit-limit and block-account
 * rows.
 */
data class AccountDepositLimitUiState(
    val limitRow: AccountRowItemUiState,
    val wageringLimitsRow: AccountRowItemUiState?,
    val sessionLimitRow: AccountRowItemUiState?,
)
