/*
 * Passes results to the presenter's view, which must be a TransactionsListFragment.
 * TransactionsTitleLoader uses mode 0 for action errors, and the presenter uses mode 1 for mapped
 * list state.
 */
package app.transactions

import app.snackbar3.SnackbarInfo
import base.list.BaseListUiState
import io.reactivex.rxjava3.functions.Consumer

// mode 0 shows an error snackbar, any other mode renders the list state
class TransactionsResultConsumer(
	private val presenter: TransactionsListPresenter,
	private val mode: Int
) : Consumer<Any> {

	override fun accept(value: Any) {
		when (mode) {
			0 -> {
				// The value must match the type its mode expects, or this cast throws.
				val error = value as Throwable
				(presenter.view as TransactionsListFragment).showError(SnackbarInfo(message = error.message))
			}
			else -> {
				val uiState = value as BaseListUiState
				(presenter.view as TransactionsListFragment).render(uiState, null)
			}
		}
	}
}
