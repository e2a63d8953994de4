/*
 * UI state holding the transaction menu entries and a boolean enabledV2 flag.
 */
package transactionsmenu

import app.navigation4.UiState

data class UserTransactionsMenuUiState(
    val menus: List<UserTransactionsMenu>,
    val enabledV2: Boolean
) : UiState
