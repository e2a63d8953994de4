/*
 * Holds the id and label of one option in a single-selection list.
 */
package app.selection

data class SingleSelectionItemUiState(
    val id: String,
    val label: String
)
