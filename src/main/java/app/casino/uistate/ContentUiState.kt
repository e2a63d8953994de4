package app.casino.uistate

/**
 * The content of one casino lobby section as shown: a generic section's header and items, or the
 * jackpot section's header and its Prisatia jackpots.
 */
sealed class ContentUiState
