/*
 * Pairs one app bar state with one content state into a CasinoUiState, and the view model passes
 * invoke to combine as its merge step.
 */
package app.casino.feature

import app.casino.uistate.CasinoAppBarUiState

internal object CasinoStateCombiner {
    operator fun invoke(
        appBar: CasinoAppBarUiState,
        contentState: CasinoContentState,
    ): CasinoUiState =
        CasinoUiState(
            appBar = appBar,
            content = contentState,
        )
}
