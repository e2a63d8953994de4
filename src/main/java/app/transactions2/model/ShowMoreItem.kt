package app.transactions2.model

/**
 * The show-more row under the transactions.
 */
data class ShowMoreItem(
    val someString: String
)
