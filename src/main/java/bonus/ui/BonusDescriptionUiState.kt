package bonus.ui

/**
 * Both texts are required and non-null.
 */
data class BonusDescriptionUiState(
    val bonusName: CharSequence,
    val description: CharSequence,
)
