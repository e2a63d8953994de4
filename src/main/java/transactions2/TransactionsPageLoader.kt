package transactions2

import com.norrivia.user.feature.money.transactions.v2.list.model.UserTransactionStatus
import kotlinx.coroutines.flow.update
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import transactions.uistate.UserTransactionUiState
import transactions.uistate.UserTransactionsListUiState

/**
 * Loads one page and merges it into viewModel.state. It is a suspend function object, so it can be
 * passed wherever a suspend () -> Unit is expected.
 */
class TransactionsPageLoader(
    private val viewModel: UserTransactionsViewModel,
    private val page: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A failed load returns without touching state, so whatever was shown before stays.
        val (transactions, next) = viewModel.loadPage(page).getOrNull() ?: return
        viewModel.state.update { currentState ->
            if (transactions.isEmpty() && page == 0)
                ListState.EmptyState(
                    title = viewModel.args.type.localize(viewModel),
                    illustration = Illustration(icon = 2130970129, subtitle = viewModel.localizationManager.get(
                        "empty_screen_no_transactions")
                    )
                )
            else ContentWithAppBar(
                title = viewModel.args.type.localize(viewModel),
                data = UserTransactionsListUiState(
                    isError = false,
                    isLoading = false,
                    page = page,
                    isEndReached = next.end,
                    transactions= buildList {
                        // Later pages append to the transactions already shown, while page 0
                        // replaces them. If the current state is not ContentWithAppBar, earlier
                        // rows are dropped.
                        if (page != 0) ((currentState as? ContentWithAppBar<*>)?.data as UserTransactionsListUiState?)?.transactions?.let(::addAll)
                        for (transaction in transactions) add(
                            UserTransactionUiState(
                                id = transaction.id,
                                name = transaction.name,
                                date = transaction.date.let {
                                    // Dates are formatted in UTC, not the device zone. For
                                    // example, 23:30 UTC shows that date even for a UTC+2 user.
                                    it.toJavaInstant().atZone(TimeZone.UTC.toJavaZoneId()).format(
                                        dateFormatter
                                    )
                                },
                                cost = transaction.cost.let(viewModel.configProvider.countryConfig.currencyFormat::format),
                                currency = viewModel.configProvider.countryConfig.currency,
                                canCancel = transaction.canCancel && transaction.isCanceled && transaction.id !in viewModel.cancelledIds,
                                alreadyCancelled = transaction.isCanceled || transaction.id in viewModel.cancelledIds,
                                status = if (transaction.declined) UserTransactionStatus.ERROR
                                else UserTransactionStatus.DEFAULT
                            )
                        )
                    },
                    alertDialog = null
                )
            )
        }
    }
}
