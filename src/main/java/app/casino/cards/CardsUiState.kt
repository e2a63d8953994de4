package app.casino.cards

import app.casino.bonus.BonusCardUiState

/**
 * The bonus cards listed on a casino screen.
 */
data class CardsUiState(
    val cards: List<BonusCardUiState>,
)
