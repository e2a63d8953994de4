/*
 * Holds a promotion the user has opted into, as an immutable value that overrides every shared
 * promotion field and adds progress, button and amount details. The two eligibility lists and the
 * qualification criteria are also handed to the Promotion constructor.
 */
package promotion.model

import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import progress.EligibilityChecker
import bonus.Bonus
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.datetime.Instant as AcceptedDate

/**
 * Every date is a kotlinx Instant under the AcceptedDate alias; acceptedDate is required, while
 * optInDate and promotionEndDate may be null. Lists are read-only List here, not ArrayList.
 * Progress may be null, but awardConditionFulfillments never is.
 */
data class ActivePromotion(
    override val bonusType: BonusType,
    override val promotionEligibilities: List<ICorePromotionEligibility>?,
    override val bonusEligibilities: List<ExtendedPromotionEligibility>?,
    override val promotionFriendlyName: String,
    override val promotionEndDate: AcceptedDate?,
    override val priority: Int?,
    override val promotionId: String,
    override val qualificationCriteria: List<BonusGroupItem>?,
    override val bonus: Bonus?,
    override val termsAndConditionsUrl: String?,
    override val parentPromotionId: String?,
    override val optInDate: AcceptedDate?,
    override val analyticsPromotionId: String,
    val awardConditionFulfillments: List<AwardConditionFulfillment>,
    val progress: EligibilityChecker?,
    val wageringProgress: Int?,
    val shouldShowPromotionReward: Boolean,
    val buttonType: ActivePromotionButtonType,
    val acceptedDate: AcceptedDate,
    val wagerLimit: Double,
    val amountStart: Double,
    val amountEnd: Double,
    val isDynamicPromotion: Boolean,
) : Promotion(
    promotionEligibilities = promotionEligibilities,
    bonusEligibilities = bonusEligibilities,
    qualificationCriteria = qualificationCriteria,
)
