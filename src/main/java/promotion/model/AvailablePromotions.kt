/*
 * Groups available promotions with a separate list of static promotions.
 */
package promotion.model

import promotion.available.StaticPromotion

data class AvailablePromotions(
    val promotions: List<AvailablePromotion>,
    val staticPromotions: List<StaticPromotion>,
)
