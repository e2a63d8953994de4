package com.norrivia.user.data.promotions.data.model

import com.norrivia.user.data.promotions.domain.model.Promotion
import promotion.model.ExtendedPromotionEligibility
import promotion.model.ICorePromotionEligibility

/**
 * An iCore promotion as the API sends it, under the names of the promotion fields the app maps it to
 * (ICorePromotionsMapperImpl): its dates are ISO-8601 texts; a promotion the player has not opted in to
 * has no aggregated bonus status.
 */
class ApiICorePromotion(
    val promotionId: String? = null,
    val promotionFriendlyName: String? = null,
    val bonusType: Promotion.BonusType? = null,
    val promotionEndDate: String? = null,
    val priority: Int? = null,
    val parentPromotionId: String? = null,
    val optInCode: String? = null,
    val optInDate: String? = null,
    val termsAndConditionsUrl: String? = null,
    val aggregatedBonusStatus: ICoreAggregatedBonusStatus? = null,
    val promotionEligibilities: List<ICorePromotionEligibility>? = null,
    val bonusEligibilities: List<ExtendedPromotionEligibility>? = null,
) {

    /** The promotion's bonuses taken together; UNKNOWN for a value the app does not know. */
    enum class ICoreAggregatedBonusStatus {
        ACTIVE,
        COMPLETED,
        CLOSED,
        EXPIRED,
        UNKNOWN,
    }
}
