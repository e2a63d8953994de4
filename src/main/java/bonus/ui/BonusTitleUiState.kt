/*
 * Holds one plain String title, which data class equality compares by value.
 */
package bonus.ui

data class BonusTitleUiState(val title: String)
