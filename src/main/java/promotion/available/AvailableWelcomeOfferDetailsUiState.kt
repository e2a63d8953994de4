package promotion.available

/**
 * The welcome offer's bonuses, each with its heading and usage rows.
 */
data class AvailableWelcomeOfferDetailsUiState(
    val bonuses: List<AvailableWelcomeOfferPromotionBonusUiState>,
)
