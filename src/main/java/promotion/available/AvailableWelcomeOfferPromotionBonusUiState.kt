package promotion.available

/**
 * Pairs one welcome-offer bonus heading with its usage rows, kept in list order.
 */
data class AvailableWelcomeOfferPromotionBonusUiState(
    val bonusHeadingUiState: AvailableWelcomeOfferPromotionBonusHeadingUiState,
    val bonusUsageUiStates: List<AvailableWelcomeOfferPromotionBonusUsageUiState>,
)
