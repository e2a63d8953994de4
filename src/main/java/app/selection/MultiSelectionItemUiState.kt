/*
 * Holds the id and label of one option in a multi-selection list.
 */
package app.selection

data class MultiSelectionItemUiState(
    val id: String,
    val label: String
)
