/*
 * Holds the header's logo image URL and whether it is clickable.
 */
package prisatia

internal data class JackpotHeaderUiState(
    val isClickable: Boolean,
    val logoImageUrl: String,
)
