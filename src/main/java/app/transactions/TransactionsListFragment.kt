/*
 * Fragment for the transactions list, inflated through UserAppListBindingInflater, with its
 * presenter supplied by a delegate. Its ui state holds only the toolbar title, which the presenter
 * builds from config.
 */
package app.transactions

import app.navigation4.FragmentCallbacks
import app.list.factory.MultiTypeAdapter
import app.mappers.BaseBindingFragment
import app.mvp.TransactionsListView
import app.transactions.ui.TransactionsTitleUiState
import com.norrivia.user.feature_account.databinding.FragmentListUserAppBinding

class TransactionsListFragment :
    BaseBindingFragment<FragmentListUserAppBinding, TransactionsTitleUiState>(UserAppListBindingInflater),
    TransactionsListView {

    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter by presenter<TransactionsListPresenter>()

    override fun FragmentListUserAppBinding.onBindingCreated() {
        // The adapter receives the fragment itself, so it is set up again whenever a new binding
        // is created.
        recyclerView.adapter = MultiTypeAdapter(this@TransactionsListFragment)
    }

    override fun FragmentListUserAppBinding.onBindState(uiState: TransactionsTitleUiState) {
        setupToolbar(uiState.title)
    }
}
