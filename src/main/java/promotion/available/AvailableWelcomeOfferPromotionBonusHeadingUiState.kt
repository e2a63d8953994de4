/*
 * Holds a welcome-offer bonus's title and description as CharSequence, so they can carry styled
 * text.
 */
package promotion.available

data class AvailableWelcomeOfferPromotionBonusHeadingUiState(
    val bonusTitle: CharSequence,
    val bonusDescription: CharSequence,
)
