/*
 * Holds the paged transaction list state: refresh and load-more flags, page, end marker, rows and
 * the id being cancelled.
 */
package transactions.uistate

import app.navigation4.UiState

data class UserTransactionsListUiState(
    val refreshing: Boolean,
    val loadingMore: Boolean,
    val page: Int,
    val endOfList: Boolean,
    val transactions: List<UserTransactionUiState>,
    val cancellingId: String?,
) : UiState
