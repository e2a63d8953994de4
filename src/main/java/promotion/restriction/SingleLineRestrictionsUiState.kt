/*
 * Text for a single-line restrictions row, with optional restrictions and plus-more text, and its
 * table id.
 */
package promotion.restriction

data class SingleLineRestrictionsUiState(
    val restrictions: CharSequence?,
    val plusMoreText: CharSequence?,
    val tableId: String
)
