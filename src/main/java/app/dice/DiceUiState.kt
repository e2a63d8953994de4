package app.dice

import app.navigation4.UiState
import header.NoHeader

/**
 * Equality combines appBar and content, each using its own equals. Until both are mapped, the state has an app
 * bar with no logo or header and no sections.
 */
data class DiceUiState(
    val appBar: DiceAppBarUiState = DiceAppBarUiState(null, NoHeader),
    val content: AvailablePromotionsFragmentRef = DiceSectionsUiState(emptyList()),
) : UiState
