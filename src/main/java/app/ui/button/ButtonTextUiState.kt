package app.ui.button

/**
 * The text button's state: callers build it by this name, with the label alone.
 */
typealias ButtonTextUiState = DsButtonTextUiState
