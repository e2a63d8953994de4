package accountmodel

import accountrow.AccountRowItemUiState
import referafriend.ReferAFriendScreenUiState

/**
 * The account list's cards and rows, in the order the list shows them.
 */
data class AccountUiState(
    val info: AccountInfoUiState,
    val referAFriend: ReferAFriendScreenUiState,
    val transactions: AccountTransactionsUiState,
    val bonuses: AccountBonusesUiState?,
    val depositLimit: AccountDepositLimitUiState?,
    val settings: AccountRowItemUiState,
    val help: AccountRowItemUiState,
    val logout: AccountRowItemUiState,
    val referFriendRow: AccountRowItemUiState?,
)
