/*
 * Loads one page of user transactions through the view model and writes the result into its state
 * flow. An instance is itself a suspending function, so running it performs one load. Page 0
 * either replaces the list or, if it comes back empty, switches to an empty-screen state. Later
 * pages are appended to the list already shown. Cancel flags merge the server's data with the ids
 * the view model has cancelled locally.
 */
package transactions2

import app.content.state.ContentWithAppBar
import app.content.state.EmptyState
import app.illustration.Illustration
import com.norrivia.user.feature.money.transactions.v2.list.model.UserTransactionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import transactions.uistate.UserTransactionUiState
import transactions.uistate.UserTransactionsListUiState
import transactions3.dateFormatter
import transactions3.localize

class TransactionsPageLoader(
    private val viewModel: UserTransactionsViewModel,
    private val page: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // If loading fails, the method returns and the state is left untouched.
        val (transactions, next) = viewModel.loadPage(page).getOrNull() ?: return
        // first() suspends until the config flow emits once.
        val accountConfig = viewModel.configProvider.configFlow.first()
        // update may run this lambda more than once if the state changes concurrently, so the
        // lambda only reads currentState and builds a new value.
        viewModel.state.update { currentState ->
            if (transactions.isEmpty() && page == 0)
                EmptyState(
                    appBar = viewModel.localize(viewModel.argsData.type),
                    empty = Illustration(illustrationResId = 2130970129, description = viewModel.localizationManager.format2(
                        "empty_screen_no_transactions")
                    )
                )
            else ContentWithAppBar(
                appBar = viewModel.localize(viewModel.argsData.type),
                data = UserTransactionsListUiState(
                    refreshing = false,
                    loadingMore = false,
                    page = page,
                    endOfList = next.end,
                    transactions= buildList {
                        // For page 0 nothing is copied, so a reload replaces the list. For later
                        // pages, the rows already shown are kept, but only if the current state is
                        // content.
                        if (page != 0) ((currentState as? ContentWithAppBar<*>)?.data as UserTransactionsListUiState?)?.transactions?.let(::addAll)
                        // canCancel needs the server flag, no server cancel and no local cancel.
                        // alreadyCancelled is true if either side cancelled. A locally cancelled
                        // id therefore hides the button even before the server reports it.
                        for (transaction in transactions) add(
                            UserTransactionUiState(
                                id = transaction.id,
                                name = transaction.name,
                                date = transaction.date.let {
                                    // Dates are formatted in UTC, not in the device's time zone.
                                    it.toJavaInstant().atZone(TimeZone.UTC.toJavaZoneId()).format(
                                        dateFormatter
                                    )
                                },
                                cost = transaction.cost.let(accountConfig.moneyFormat::format),
                                currency = accountConfig.currency,
                                canCancel = transaction.canCancel && !transaction.isCanceled && transaction.id !in viewModel.cancelledIds,
                                alreadyCancelled = transaction.isCanceled || transaction.id in viewModel.cancelledIds,
                                status = if (transaction.declined) UserTransactionStatus.ERROR
                                else UserTransactionStatus.DEFAULT
                            )
                        )
                    },
                    cancellingId = null
                )
            )
        }
    }
}
