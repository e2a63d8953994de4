/*
 * Holds the header's display values: an Int icon value and two display names.
 */
package promotion.restriction

data class ActivePromotionHeaderUiState(val bonusIcon: Int,
                                        val bonusFriendlyName: CharSequence,
                                        val promotionFriendlyName: CharSequence)
