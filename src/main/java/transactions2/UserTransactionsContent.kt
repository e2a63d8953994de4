/*
 * Renders the user's transactions from the view model's state flow and drives paging and
 * cancelling from the UI. While the list has more pages, a trailing list item starts the next
 * page's load when it enters composition. A tapped cancel is held in remembered state until the
 * confirm dialog is answered.
 */
package transactions2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import app.content.state.ContentWithAppBar
import transactions.uistate.UserTransactionsListUiState

/**
 * The transactions list of [viewModel]: a row per transaction; reaching the end of a list that has
 * more loads the next page; a row's cancel asks for confirmation before the cancel runs.
 */
@Composable
internal fun UserTransactionsContent(viewModel: UserTransactionsViewModel) {
    val uiState = viewModel.state.collectAsState().value
    // Any state that is not ContentWithAppBar, or whose data is null, returns early, so neither
    // the list nor the dialog is drawn.
    val data = (uiState as? ContentWithAppBar<*>)?.data as UserTransactionsListUiState? ?: return
    // This is remembered across recompositions and is non-null exactly while the confirm dialog
    // should be shown.
    var pendingCancelId by remember { mutableStateOf<String?>(null) }
    LazyColumn {
        items(data.transactions) { item ->
            TransactionItemContent(Color.Unspecified, { pendingCancelId = item.id }, item)
        }
        if (!data.endOfList) {
            item {
                // The effect is keyed on the page, so each page's load starts once: while page 2
                // is shown it requests page 3, and when page 3 arrives the key changes and page 4
                // is requested.
                LaunchedEffect(data.page) {
                    viewModel.launchInBackground { TransactionsPageLoader(viewModel, data.page + 1).invoke() }
                }
            }
        }
    }
    // The id is copied to a local val so onConfirm still holds it after it sets pendingCancelId
    // back to null.
    val cancelId = pendingCancelId
    if (cancelId != null) {
        CancelWithdrawalDialog(
            onConfirm = {
                pendingCancelId = null
                viewModel.launchInBackground { viewModel.cancelTransactionJob(cancelId).invoke() }
            },
            onDismiss = { pendingCancelId = null },
        )
    }
}
