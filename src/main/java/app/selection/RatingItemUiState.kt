package app.selection

/**
 * One step of a rating scale; ratings run from 1 up to the scale's count.
 */
data class RatingItemUiState(
    val rating: Int,
)
