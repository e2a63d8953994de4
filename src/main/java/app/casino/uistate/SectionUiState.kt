package app.casino.uistate

/**
 * One section of the casino lobby as loaded: a generic section, the recently played games or the
 * Prisatia jackpot section with its pot data.
 */
sealed class SectionUiState
