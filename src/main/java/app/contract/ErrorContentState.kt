/*
 * Wraps an error UI state as content and prints it as Error(error=...).
 */
package app.contract

import app.casino.ixvazo.IxvaZoErrorUiState

internal data class ErrorContentState(val error: IxvaZoErrorUiState) : ContentState() {
    override fun toString(): String = "Error(error=$error)"
}
