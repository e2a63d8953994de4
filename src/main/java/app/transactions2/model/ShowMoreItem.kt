package app.transactions2.model

import transactions.ShowMoreUiState

/**
 * The show-more row under the transactions; its button shows [someString] and is not loading.
 */
data class ShowMoreItem(
    val someString: String
) : ShowMoreUiState {
    override val text: CharSequence get() = someString
    override val isLoading: Boolean get() = false
}
