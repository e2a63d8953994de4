package app.notifications

import app.navigation4.UiState

/** UI state carrying the app bar title. */
data class AppBarUiState(val title: CharSequence) : UiState
