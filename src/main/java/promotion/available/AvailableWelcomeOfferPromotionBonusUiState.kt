package promotion.available

import common.collection.BonusList

/**
 * Pairs one bonus heading with that bonus's usage entries.
 */
data class AvailableWelcomeOfferPromotionBonusUiState(
    val bonusHeadingUiState: AvailableWelcomeOfferPromotionBonusHeadingUiState,
    val bonusUsageUiStates: BonusList<AvailableWelcomeOfferPromotionBonusUsageUiState>,
)
