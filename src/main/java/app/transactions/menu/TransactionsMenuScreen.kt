/*
 * A fragment that gets its view model through Koin's viewModel delegate, draws it with
 * renderViewModelScreen and reports a fixed screen title key.
 */
package app.transactions.menu

import androidx.compose.runtime.Composable
import app.banner.compose.ComposeFragment
import app.ui.compose.renderViewModelScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionsMenuScreen : ComposeFragment() {

    /**
     * The delegate is lazy, so the view model is created on first access and scoped to this
     * fragment.
     */
    private val viewModel by viewModel<TransactionsMenuViewModel>()

    @Composable
    override fun renderContent() {
        viewModel.renderViewModelScreen()
    }

    override fun getScreenTitle(): String = "user_transactions_menu"
}
