/*
 * Describes a promotion the user can still take up, with the shared promotion fields plus an
 * opt-in code, an image URL and a dynamic flag.
 */
package promotion.model

import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import bonus.Bonus
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.datetime.Instant as AcceptedDate

/**
 * The lists are typed as mutable ArrayList, and the same instances are passed to Promotion.
 * Equality and copy come from the data class over all sixteen constructor fields.
 */
data class AvailablePromotion(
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
    val optInCode: String?,
    val isDynamicPromotion: Boolean,
    val promotionImageUrl: String?,
) : Promotion(
    promotionEligibilities = promotionEligibilities,
    bonusEligibilities = bonusEligibilities,
    qualificationCriteria = qualificationCriteria,
)
