package app.transactions.ui

/**
 * Toolbar title of a transactions list screen.
 */
data class TransactionsTitleUiState(
    val title: CharSequence
)
