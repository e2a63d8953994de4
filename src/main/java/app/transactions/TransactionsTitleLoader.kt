/*
 * Used by TransactionsListPresenter in two roles: as a function from config to the toolbar title,
 * and as a consumer of transaction ids from the factory stream. The title depends only on the
 * screen type in the arguments, not on the config value itself.
 */
package app.transactions

import registration.kyc2.ActionRunnable
import app.featureflags3.UserFeatureAccountConfig
import app.rx.addDisposable
import app.transactions.ui.TransactionsTitleUiState
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class TransactionsTitleLoader(
	private val presenter: TransactionsListPresenter
) : Function<UserFeatureAccountConfig, TransactionsTitleUiState>, Consumer<String> {

	override fun apply(config: UserFeatureAccountConfig): TransactionsTitleUiState {
		// Exhaustive over the screen types, each mapped to one localization key, so a new type
		// needs a key here as well.
		val title = when (presenter.argsData.type) {
			UserTransactionsScreenType.TRANSACTIONS_STANDARD ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_transactions")
			UserTransactionsScreenType.TRANSACTIONS_BETS ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_bets")
			UserTransactionsScreenType.TRANSACTIONS_GAMES ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_casino_and_games")
			UserTransactionsScreenType.TRANSACTIONS_LIVE_DEALER ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_live_dealer")
			UserTransactionsScreenType.TRANSACTIONS_VIRTUALS ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_virtuals")
			UserTransactionsScreenType.TRANSACTIONS_DICE ->
				presenter.mapper.localizationManager.formatSpannable("transaction_type_dice")
		}

		return TransactionsTitleUiState(title)
	}

	/**
	 * Runs the action for one transaction. On completion ActionRunnable (kind 4) receives the id, and on
	 * error a snackbar shows the message.
	 */
	override fun accept(transactionId: String) {
		// The result is observed on the main thread because the error snackbar touches the
		// fragment.
		val disposable = presenter.userManager.performTransactionAction(transactionId)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				/* onComplete = */ ActionRunnable(presenter, 4, transactionId),
				/* onError = */ TransactionsResultConsumer(presenter, 0)
			)
		// Added to the presenter's disposables, so this action shares the lifetime of the
		// presenter's other subscriptions.
		presenter.disposables.addDisposable(disposable)
	}
}
