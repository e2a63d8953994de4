/*
 * Gathers one jackpot section's id, title and the state of each of its parts. Only potsUiState is
 * nullable, so the pots part may be absent.
 */
package prisatia

import jackpot.model.JackpotPotsUiState

internal data class JackpotWidgetUiState(
    val sectionId: String,
    val sectionTitle: String,
    val headerUiState: JackpotHeaderUiState,
    val infoUiState: JackpotInfoUiState,
    val potsUiState: JackpotPotsUiState?,
    val totalJackpotAmountUiState: JackpotTotalJackpotAmountUiState,
    val gamesUiState: JackpotGamesUiState,
    val eligibleGamesUiState: JackpotEligibleGamesUiState,
)
