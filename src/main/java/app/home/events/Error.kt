/*
 * Holds the error UI state shown in place of the home sections.
 */
package app.home.events

import app.casino.ixvazo.IxvaZoErrorUiState

data class Error(
    val error: IxvaZoErrorUiState,
) : SectionsHolder()
