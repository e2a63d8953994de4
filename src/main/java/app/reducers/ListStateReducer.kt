package app.reducers

import com.norrivia.user.feature.money.transactions.list.model.TransactionsListState

/**
 * A step of the transactions list's paging state; [kind] 17 ends a page request that failed, so
 * the list stops showing that more is loading and keeps what it has.
 */
class ListStateReducer(private val kind: Int) : (TransactionsListState) -> TransactionsListState {

    override fun invoke(state: TransactionsListState): TransactionsListState = when (kind) {
        else -> state.copy(isLoadingMore = false)
    }
}
