/*
 * Pairs the app bar state with the casino content state shown beneath it.
 */
package app.casino.feature

import app.casino.uistate.CasinoAppBarUiState

data class CasinoUiState(
    val appBar: CasinoAppBarUiState,
    val content: CasinoContentState,
)
