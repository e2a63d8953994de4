/*
 * Combines the splash state, the list of page states and the submit button state into one screen
 * state.
 */
package app.brivomex

internal data class WelmeRixFragmentUiState(
    val splashUiState: WelmeRixSplashUiState,
    val pages: List<WelmeRixPageUiState>,
    val submitButtonUiState: WelmeRixSubmitButtonUiState
)
