/*
 * Pairs the per-page states with a single submit button state.
 */
package app.brivomex

internal data class WelmeRixPagesUiState(
    val pagesUiStates: List<WelmeRixPageUiState>,
    val submitButtonUiState: WelmeRixSubmitButtonUiState,
)
