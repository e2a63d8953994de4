/*
 * Screen UI state pairing app-bar state with the current content state.
 */
package app.dispatch

import app.navigation4.UiState

internal data class JackpotDetailsUiState(
    val appBar: JackpotDetailsAppBarUiState,
    val content: ContentState,
) : UiState
