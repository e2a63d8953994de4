package promotion.model

import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import bonus.Bonus
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.datetime.Instant as AcceptedDate

/**
 * A promotion in none of the other states (the history status), as BonusPromotionMapper maps it.
 * It carries the shared Promotion properties only, like CompletedPromotion.
 */
data class InactivePromotion(
    override val bonusType: BonusType,
    override val promotionEligibilities: ArrayList<ICorePromotionEligibility>?,
    override val bonusEligibilities: ArrayList<ExtendedPromotionEligibility>?,
    override val promotionFriendlyName: String,
    override val promotionEndDate: AcceptedDate?,
    override val priority: Int?,
    override val promotionId: String,
    override val qualificationCriteria: ArrayList<BonusGroupItem>?,
    override val bonus: Bonus?,
    override val termsAndConditionsUrl: String?,
    override val parentPromotionId: String?,
    override val optInDate: AcceptedDate?,
    override val analyticsPromotionId: String,
) : Promotion(
    promotionEligibilities = promotionEligibilities,
    bonusEligibilities = bonusEligibilities,
    qualificationCriteria = qualificationCriteria,
)
