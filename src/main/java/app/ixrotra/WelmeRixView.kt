package app.ixrotra

import welmerix.ui.WelmeRixUiState

/**
 * The welcome-bonus dialog as its view model drives it: each mapped UI state is shown through
 * restoreState.
 */
interface WelmeRixView {
    fun restoreState(state: WelmeRixUiState)
}
