/*
 * Wraps mapped sport tab content as the state RalteToFragment renders.
 */
package ralteto

import app.navigation4.UiState
import sport.tab.SportTabContentUiState

internal data class ScreenState(
	val uiState: SportTabContentUiState,
) : UiState
