package app.casino.bonus

/**
 * A bonus card: its image and an optional image drawn over it.
 */
data class BonusCardUiState(
    val imageUrl: String?,
    val overlayImageUrl: String?,
)
