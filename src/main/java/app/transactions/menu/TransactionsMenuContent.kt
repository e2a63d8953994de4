/*
 * Holds a composable lambda that draws the transactions menu state inside a card container,
 * passing the modifier through.
 */
package app.transactions.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.renderCardContainer
import transactionsmenu.UserTransactionsMenuUiState

val TransactionsMenuContent: @Composable (Modifier, UserTransactionsMenuUiState) -> Unit =
    { modifier, transactionsMenuUiState ->
        renderCardContainer(transactionsMenuUiState, modifier)
    }
