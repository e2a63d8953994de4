/*
 * Content state wrapping one error UI state, printed as Error(error=...).
 */
package app.dispatch

import app.casino.ixvazo.IxvaZoErrorUiState

data class ErrorState(val error: IxvaZoErrorUiState) : ContentState() {
    override fun toString(): String = "Error(error=$error)"
}
