/*
 * Module-internal content state that pairs a section header with PrisatiaUiState items.
 */
package app.casino.uistate

import prisatia.PrisatiaUiState
import section.SectionHeaderUiState

internal data class JackpotUiState(
    val headerUiState: SectionHeaderUiState,
    val itemsUiState: PrisatiaUiState,
) : ContentUiState()
