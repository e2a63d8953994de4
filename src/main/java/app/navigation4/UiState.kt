package app.navigation4

/**
 * State a screen renders.
 */
interface UiState
