package promotion.input

import promotion.model.ActivePromotion

/**
 * Input of the promotion restrictions mapper (PromotionCardsMapper.mapToCards): the active
 * promotion and the user id its terms card carries.
 */
data class PromotionRestrictionsMapperInputModel(
    val promotion: ActivePromotion,
    val userId: String,
)
