/*
 * Serves TransactionsListPresenter as the combiner of the list stream's four latest values and
 * also as an error consumer. The mode only chooses the error behaviour, so apply works the same
 * for every mode.
 */
package app.transactions

import app.featureflags3.UserFeatureAccountConfig
import app.reducers.ListStateReducer
import app.snackbar3.SnackbarInfo
import app.transactions.ui.TransactionsCombinedData
import app.user.session.UserSession
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4
import timber.log.Timber

// mode 0 handles a failed page request, any other mode a failed list stream
class TransactionsCombiner(
	private val presenter: TransactionsListPresenter,
	private val mode: Int
) : Consumer<Throwable>,
	Function4<List<Any>, UserSession, TransactionsListState, UserFeatureAccountConfig, TransactionsCombinedData> {

	override fun apply(
		items: List<Any>,
		user: UserSession,
		state: TransactionsListState,
		config: UserFeatureAccountConfig
	): TransactionsCombinedData = TransactionsCombinedData(
		user,
		config,
		presenter.argsData.type,
		@Suppress("UNCHECKED_CAST") (items as List<UserTransaction>),
		state
	)

	override fun accept(error: Throwable) {
		when (mode) {
			0 -> {
				// The failed page request is recorded in the presenter's state store before the
				// snackbar shows the error's message, which may be null.
				presenter.state.updateState(ListStateReducer(17))
				(presenter.view as TransactionsListFragment).showError(SnackbarInfo(message = error.message))
			}
			else -> {
				// A failed list stream is logged, and the screen is replaced by the mapper's error
				// state for that throwable.
				Timber.e(error)
				(presenter.view as TransactionsListFragment).showEmptyScreen(presenter.mapper.errorState(error))
			}
		}
	}
}
