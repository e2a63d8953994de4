/*
 * Fragment that renders the user transactions list and keeps the toolbar title in step with the
 * view model's title flow.
 */
package transactions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import transactions.uistate.UserTransactionsListUiState

class UserTransactionsScreen(
) : ComposeFragment<UserTransactionsViewModel, UserTransactionsListUiState>() {

    /**
     * Built on first access with no locking, so it must only be read from one thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelFn() }
    override fun getScreenTitle(): String = "user_transactions_list"

    @Composable
    override fun renderContent() {
        val titleState = viewModel.title.collectAsState()
        val title = titleState.value
        // Keyed on title, the effect runs again each time the collected title changes.
        LaunchedEffect(title) {
            setToolbarTitle(titleState.value)
        }

        UserTransactionsContent(viewModel)
    }
}
