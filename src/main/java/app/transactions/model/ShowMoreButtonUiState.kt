package app.transactions.model

/** The transactions list's "show more" button; isLoading while the next page loads. */
data class ShowMoreButtonUiState(val text: CharSequence, val isLoading: Boolean)
