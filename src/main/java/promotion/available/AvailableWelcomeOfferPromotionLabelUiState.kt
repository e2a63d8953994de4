/*
 * Wraps a single CharSequence label as its own state value.
 */
package promotion.available

data class AvailableWelcomeOfferPromotionLabelUiState(
    val label: CharSequence,
)
