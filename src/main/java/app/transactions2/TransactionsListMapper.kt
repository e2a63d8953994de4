/*
 * Turns combined transaction data into list rows. mapInput sorts transactions newest first and
 * builds a TransactionItem for each one, with status text, the formatted amount, border flags and
 * a color attribute; it also adds a show-more entry while the list is not fully loaded. loadItems
 * then flattens that state into keyed adapter items framed by spacers, and emptyState gives the
 * screen shown when there are no transactions. A transaction counts as cancelled when its status
 * is CANCELLED or its external id is in the list state's cancelledIds.
 */
package app.transactions2

import app.di.CompactNumberFormatter
import app.di.StringUtils
import app.push.AdapterItemFactory
import app.transactions2.model.ShowMoreItem
import app.transactions2.model.TransactionItem
import app.transactions.ui.TransactionsCombinedData
import app.transactions2.model.TransactionsUiState
import empty.screen.EmptyScreenUiState
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.data.model.UserTransactionStatus
import com.norrivia.user.feature.money.transactions.list.adapter.TransactionsListAdapter
import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import localization3.TextFormatter

class TransactionsListMapper(
    localizationManager: TextFormatter,
) : BaseListMapper(
    localizationManager
) {
    // Theme color attributes for the amount text
    private val normalTextColor = 2130970941

    private val zeroAmountColor = 2130970943

    private val negativeTextColor = 2130970935

    private val canceledTextColor = 2130969141

    /**
     * Ignores its input and always returns the same image attribute and title.
     */
    override fun emptyState(mapperInputData: Any?): EmptyScreenUiState {
        return EmptyScreenUiState(
            imageAttr = 2130970129,
            title = formatString("empty_screen_no_transactions"),
        )
    }

    /**
     * Every index below refers to the newest-first sorted order, so index 0 is the latest
     * transaction.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as TransactionsCombinedData
        val currency = input.settings.currency
        val transactions = input.transactions
        val listState = input.listState
        val transactionViewModels = transactions
            .sortedWith(compareByDescending { it.date })
            .mapIndexed { index, transactionModel ->
                val id = transactionModel.id
                val externalId = transactionModel.externalId
                val title = transactionModel.title
                val formattedDate = androidx.camera.core.c_2.n("EEEE, dd MMM yyyy - HH:mm", transactionModel.date)
                val capitalizedDate = with(StringUtils) { formattedDate.capitalizeFirst() }
                // The first match wins. Cancellation always takes priority. After that, a blank
                // title with a description gives just the description, and both present give
                // "title - description". Any other case, including a title with no description,
                // gives "-".
                val transactionStatus = when {
                    transactionModel.isCancelled(listState) -> {
                        formatString("label_transaction_withdraw_canceled")
                    }

                    transactionModel.title.isNullOrBlank() && !transactionModel.description.isNullOrBlank() -> {
                        transactionModel.description!!
                    }

                    !transactionModel.title.isNullOrBlank() && !transactionModel.description.isNullOrBlank() -> {
                        "${transactionModel.title} - ${transactionModel.description}"
                    }

                    else -> "-"
                }
                val amount = input.settings.moneyFormat.format(transactionModel.amount)
                // The reason label is set only when hasReason is exactly true and the transaction
                // is not cancelled, so a null hasReason counts as false.
                val reason = (transactionModel.hasReason == true && !transactionModel.isCancelled(listState))
                    .takeIf { it }
                    ?.let { formatString("label_transaction_reason") }
                // Rows at odd indices (1, 3, 5 and so on) hide their border.
                val isBorderHidden = index % 2 != 0
                // The first match wins. A zero amount always gets zeroAmountColor, even when the
                // transaction is cancelled. On the standard screen, a cancelled row gets
                // canceledTextColor and any other nonzero amount gets negativeTextColor. Any other
                // screen type gets normalTextColor.
                val colorAttribute = when {
                    CompactNumberFormatter.isEqual(transactionModel.amount, 0.0) -> {
                        zeroAmountColor
                    }

                    input.screenType == UserTransactionsScreenType.TRANSACTIONS_STANDARD &&
                        transactionModel.isCancelled(listState) -> {
                        canceledTextColor
                    }

                    input.screenType == UserTransactionsScreenType.TRANSACTIONS_STANDARD &&
                        !CompactNumberFormatter.isEqual(transactionModel.amount, 0.0) -> {
                        negativeTextColor
                    }

                    else -> {
                        normalTextColor
                    }
                }
                val isTopBorderVisible = index == 0
                // With three transactions fully loaded, only index 2 shows a bottom border; while
                // the list is not fully loaded, the show-more row follows the last item instead.
                val shouldShowBottomBorder =
                    index == transactions.lastIndex && listState.isFullyLoaded
                val a = transactionModel.status == UserTransactionStatus.PENDING
                TransactionItem(
                    id = id,
                    externalId = externalId,
                    title = title,
                    date = capitalizedDate,
                    statusText = transactionStatus,
                    amount = amount,
                    currency = currency,
                    reason = reason,
                    isBorderHidden = isBorderHidden,
                    hasPendingDot = a,
                    showTopBorder = isTopBorderVisible,
                    showBottomBorder = shouldShowBottomBorder,
                    color = colorAttribute
                )
            }
        // showMore is null once the list is fully loaded, so loadItems then adds no show-more row.
        val shouldShowMore = !listState.isFullyLoaded
        val showMoreItems =
            shouldShowMore.takeIf { it }?.let { ShowMoreItem(someString = "") }
        return TransactionsUiState(
            items = transactionViewModels,
            showMore = showMoreItems
        )
    }

    /**
     * The order is spacer, transaction rows, the optional show-more row, then a spacer. An empty
     * item list returns an empty list with no spacers and no show-more row, even when showMore is
     * set.
     */
    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as TransactionsUiState
        val list = mutableListOf<Any>()
        if (uiState.items.isNotEmpty()) {
            list.add(AdapterItemFactory.spacer(CommonAdapterItemType.SPACE_12))
            list.addAll(
                uiState.items.map { vm ->
                    AdapterItemFactory.keyed(
                        AdapterItemFactory.typed(
                            TransactionsListAdapter.ViewType.TRANSACTION_ITEM, vm
                        ),
                        id = "${vm.id}_${vm.externalId}_${vm.title}"
                    )
                }
            )
            val showMoreItem = uiState.showMore
            if (showMoreItem != null) {
                list.add(
                    AdapterItemFactory.keyed(
                        AdapterItemFactory.typed(
                            TransactionsListAdapter.ViewType.TRANSACTIONS_SHOW_MORE,
                            showMoreItem
                        ), id = "show_more"
                    )
                )
            }
            list.add(AdapterItemFactory.spacer(CommonAdapterItemType.SPACE_12))
        }
        return list
    }


    companion object {
        /**
         * A transaction whose status is not CANCELLED still counts as cancelled when its
         * externalId is in cancelledIds.
         */
        private fun UserTransaction.isCancelled(state: TransactionsListState): Boolean =
            status == UserTransactionStatus.CANCELLED || state.cancelledIds.contains(externalId)
    }

}
