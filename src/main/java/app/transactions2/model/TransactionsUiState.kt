package app.transactions2.model

/**
 * The transactions list as mapped: rows newest first, and the show-more row while pages remain.
 */
data class TransactionsUiState(
    val items: List<TransactionItem>,
    val showMore: ShowMoreItem?
)
