package transactions

/** The show-more row under a transaction list: its button text and whether the next page loads. */
interface ShowMoreUiState {
    val text: CharSequence?
    val isLoading: Boolean
}
