/*
 * Holds the description, an optional usage title, and usage items, any of which may be null.
 */
package app.brivomex

internal data class WelmeRixScreenUiState(
    val descriptionUiState: WelmeRixDescriptionUiState,
    val usageTitleUiState: WelmeRixUsageTitleUiState?,
    val usageItemsUiState: List<WelmeRixUsageItemUiState?>
)
