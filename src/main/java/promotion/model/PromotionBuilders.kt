package promotion.model

import bonus.Bonus
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import kotlinx.datetime.Instant
import progress.EligibilityChecker

// The promotion models as BonusPromotionMapper builds them from a Betler promotion, under its
// names: the campaign's name is the friendly name, the expiration (or end) date the end date, the
// mapped bonus the promotion's bonus and the campaign id the id analytics reports. A Betler
// promotion has no iCore eligibilities, no parent promotion and no opt-in code (it opts in by
// promotion id). The bonus' own name stays with the bonus.

fun AvailablePromotion(
    bonusType: BonusType,
    displayName: String,
    date: Instant?,
    priority: Int?,
    promotionId: String,
    qualificationCriteria: ArrayList<BonusGroupItem>?,
    bonusItemDetails: Bonus?,
    termsAndConditionsUrl: String?,
    bonusNameFromApi: String?,
    optInDate: Instant?,
    campaignId: String,
    isDynamicBonus: Boolean,
    campaignImageUrl: String?,
): AvailablePromotion = AvailablePromotion(
    bonusType = bonusType,
    promotionEligibilities = null,
    bonusEligibilities = null,
    promotionFriendlyName = displayName,
    promotionEndDate = date,
    priority = priority,
    promotionId = promotionId,
    qualificationCriteria = qualificationCriteria,
    bonus = bonusItemDetails,
    termsAndConditionsUrl = termsAndConditionsUrl,
    parentPromotionId = null,
    optInDate = optInDate,
    analyticsPromotionId = campaignId,
    optInCode = null,
    isDynamicPromotion = isDynamicBonus,
    promotionImageUrl = campaignImageUrl,
)

/**
 * An opted-in promotion with its progress: [completionPercent] is the wagering progress shown,
 * [currentProgress] the amount staked so far (capped at the target) and [amountInEuroToBet] what is
 * left to stake, so the bar runs from the current amount to current plus remaining (the target).
 * [isActive] shows the promotion's reward; [factor] is the same ratio as [completionPercent],
 * which the model keeps as the percentage only.
 */
fun ActivePromotion(
    progressList: List<AwardConditionFulfillment>,
    bonusType: BonusType,
    date: Instant?,
    priority: Int?,
    promotionId: String,
    qualificationCriteria: ArrayList<BonusGroupItem>?,
    bonusItemDetails: Bonus?,
    termsAndConditionsUrl: String?,
    bonusNameFromApi: String?,
    optInDate: Instant?,
    displayName: String,
    eligibilityChecker: EligibilityChecker?,
    completionPercent: Int?,
    isActive: Boolean,
    campaignId: String,
    activePromotionButtonType: ActivePromotionButtonType,
    optInCustomerDate: Instant,
    factor: Double,
    amountInEuroToBet: Double,
    currentProgress: Double,
    isDynamicBonus: Boolean,
): ActivePromotion = ActivePromotion(
    bonusType = bonusType,
    promotionEligibilities = null,
    bonusEligibilities = null,
    promotionFriendlyName = displayName,
    promotionEndDate = date,
    priority = priority,
    promotionId = promotionId,
    qualificationCriteria = qualificationCriteria,
    bonus = bonusItemDetails,
    termsAndConditionsUrl = termsAndConditionsUrl,
    parentPromotionId = null,
    optInDate = optInDate,
    analyticsPromotionId = campaignId,
    awardConditionFulfillments = progressList,
    progress = eligibilityChecker,
    wageringProgress = completionPercent,
    shouldShowPromotionReward = isActive,
    buttonType = activePromotionButtonType,
    acceptedDate = optInCustomerDate,
    wagerLimit = amountInEuroToBet,
    amountStart = currentProgress,
    amountEnd = currentProgress + amountInEuroToBet,
    isDynamicPromotion = isDynamicBonus,
)

fun CompletedPromotion(
    bonusType: BonusType,
    displayName: String,
    date: Instant?,
    priority: Int?,
    promotionId: String,
    qualificationCriteria: ArrayList<BonusGroupItem>?,
    bonusItemDetails: Bonus?,
    termsAndConditionsUrl: String?,
    bonusNameFromApi: String?,
    optInDate: Instant?,
    campaignId: String,
): CompletedPromotion = CompletedPromotion(
    bonusType, null, null, displayName, date, priority, promotionId, qualificationCriteria,
    bonusItemDetails, termsAndConditionsUrl, null, optInDate, campaignId,
)

fun ExpiredPromotion(
    bonusType: BonusType,
    displayName: String,
    date: Instant?,
    priority: Int?,
    promotionId: String,
    qualificationCriteria: ArrayList<BonusGroupItem>?,
    bonusItemDetails: Bonus?,
    termsAndConditionsUrl: String?,
    bonusNameFromApi: String?,
    optInDate: Instant?,
    campaignId: String,
): ExpiredPromotion = ExpiredPromotion(
    bonusType, null, null, displayName, date, priority, promotionId, qualificationCriteria,
    bonusItemDetails, termsAndConditionsUrl, null, optInDate, campaignId,
)

fun InactivePromotion(
    bonusType: BonusType,
    displayName: String,
    date: Instant?,
    priority: Int?,
    promotionId: String,
    qualificationCriteria: ArrayList<BonusGroupItem>?,
    bonusItemDetails: Bonus?,
    termsAndConditionsUrl: String?,
    bonusNameFromApi: String?,
    optInDate: Instant?,
    campaignId: String,
): InactivePromotion = InactivePromotion(
    bonusType, null, null, displayName, date, priority, promotionId, qualificationCriteria,
    bonusItemDetails, termsAndConditionsUrl, null, optInDate, campaignId,
)
