package app.promo.social

import empty.screen.EmptyScreenUiState
import app.navigation4.UiState

/** The screen state. */
data class ScreenUiState(val toolbarTitle: CharSequence?, val emptyScreenUiState: EmptyScreenUiState) : UiState
