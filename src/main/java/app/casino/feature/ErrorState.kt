/*
 * Content state that carries the error UI state shown instead of sections.
 */
package app.casino.feature

import app.casino.ixvazo.IxvaZoErrorUiState

data class ErrorState(
    val error: IxvaZoErrorUiState,
) : CasinoContentState() {

    override fun toString(): String = "Error(error=$error)"
}
