package promotion.input

import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * Input of the promotion restrictions mapper (PromotionCardsMapper.mapToCards): the promotion (an
 * active card's or an available card's; the mapper reads only what every promotion has) and the
 * user id its terms card carries.
 */
data class PromotionRestrictionsMapperInputModel(
    val promotion: Promotion,
    val userId: String,
)
