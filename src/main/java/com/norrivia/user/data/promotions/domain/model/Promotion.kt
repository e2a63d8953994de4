package com.norrivia.user.data.promotions.domain.model

import bonus.Bonus
import kotlinx.datetime.Instant
import promotion.model.ExtendedPromotionEligibility
import promotion.model.ICorePromotionEligibility
import promotion.model.BonusGroupItem

/**
 * A promotion offered to the player. Its kind (available, active, completed) is the subtype, in
 * promotion.model.
 */
abstract class Promotion(
    open val promotionEligibilities: List<ICorePromotionEligibility>?,
    open val bonusEligibilities: List<ExtendedPromotionEligibility>?,
    open val qualificationCriteria: List<BonusGroupItem>?,
) {
    abstract val bonusType: BonusType
    abstract val promotionFriendlyName: String
    abstract val promotionEndDate: Instant?
    abstract val priority: Int?
    abstract val promotionId: String
    abstract val bonus: Bonus?
    abstract val termsAndConditionsUrl: String?
    abstract val parentPromotionId: String?
    abstract val optInDate: Instant?
    abstract val analyticsPromotionId: String

    /** The kind of bonus the promotion awards. */
    enum class BonusType {
        SPORT_WAGERING,
        FREE_BET,
        CASINO,
        FREE_SPINS,
        HONEY_TOKEN,
    }

    /** Where the player stands with the promotion. */
    enum class Status {
        AVAILABLE,
        IN_PROGRESS,
        COMPLETED,
        HISTORY,
        EXPIRED,
    }
}
