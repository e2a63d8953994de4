package promotion.available

/**
 * Footer of the welcome offer card: details toggle with its arrow rotation and the choose-bonus
 * button text.
 */
data class AvailableWelcomeOfferFooterUiState(
    val tableId: String,
    val isBonusValueEnabled: Boolean,
    val details: CharSequence,
    val isTableExpanded: Boolean,
    val rotation: Float,
    val buttonText: CharSequence,
)
