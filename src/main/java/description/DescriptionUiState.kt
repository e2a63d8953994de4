package description

/**
 * A description text block of a screen, such as the fee info under the money transfer types.
 */
data class DescriptionUiState(
    val text: CharSequence
)
