package app.dice

/**
 * What the dice screen's content area shows: the loaded sections (DiceSectionsUiState) or an error
 * (DiceErrorUiState).
 */
sealed class AvailablePromotionsFragmentRef
