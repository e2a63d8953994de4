package promotionmodels

import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType

/**
 * Input of the promotion bonus icon mapper: the promotion's bonus type.
 */
data class BonusTypeParams(
    val type: BonusType,
)
