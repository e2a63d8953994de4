package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.content.state.ContentWithAppBar
import app.transactions.menu.TransactionsMenuContent
import app.transactions.menu.TransactionsMenuViewModel
import transactionsmenu.UserTransactionsMenuUiState

/**
 * The transactions menu screen of the view model: its menu cards once the menus have loaded.
 */
@Composable
fun TransactionsMenuViewModel.renderViewModelScreen() {
    val uiState = state.collectAsState().value
    if (uiState is ContentWithAppBar<*>) {
        val data = uiState.data as UserTransactionsMenuUiState?
        if (data != null) {
            TransactionsMenuContent(Modifier, data)
        }
    }
}
