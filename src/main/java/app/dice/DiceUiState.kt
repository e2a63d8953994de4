package app.dice

import app.navigation4.UiState

/**
 * Equality combines appBar and content, each using its own equals.
 */
data class DiceUiState(
    val appBar: DiceAppBarUiState,
    val content: AvailablePromotionsFragmentRef,
) : UiState
