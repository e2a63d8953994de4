/*
 * Pairs a guest flag with the list of static promotions.
 */
package promotion.available

data class StaticPromotionsMapperInputModel(
    val isUserGuest: Boolean,
    val staticPromotions: List<StaticPromotion>,
)
