package accountmodel

import accountrow.AccountRowItemUiState
import balance.BalanceUiState

/**
 * The account's top card: balance, deposit and withdraw buttons, the transactions row and the
 * optional toolbar row under it.
 */
data class AccountTransactionsUiState(
    val balanceUiState: BalanceUiState,
    val depositTitle: CharSequence,
    val withdrawTitle: CharSequence,
    val transactionsRow: AccountRowItemUiState,
    val toolbarRow: AccountRowItemUiState?,
)
