/*
 * Wraps a single MoodItemUiState and adds no other field.
 */
package app.selection

data class MoodItemWithMetadata(val moodItemUiState: MoodItemUiState)
