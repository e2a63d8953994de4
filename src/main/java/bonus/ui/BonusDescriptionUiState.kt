package bonus.ui

/**
 * Internal to this module; both texts are required and non-null.
 */
internal data class BonusDescriptionUiState(
    val bonusName: CharSequence,
    val description: CharSequence,
)
