/*
 * Holds the id, icon resource and label of one mood item.
 */
package app.selection

data class MoodItemUiState(
    val id: String,
    val iconResId: Int,
    val label: String
)
