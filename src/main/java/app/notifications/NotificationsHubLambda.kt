/*
 * Turns notification hub inputs into screen data: one entry point maps the hub view model's
 * arguments and an unread count into a pager state, and the other rebuilds a promotion list from
 * bonus data. Both entry points cast the outer object to the collaborator they need, record their
 * arguments in the mutable fields, and then compute a result. When enabledValue is false, the
 * promotion path groups bonuses by promotion id, turns qualifying promotions into ActivePromotion
 * entries, and fills each active entry from its bonuses' award condition fulfillments. When
 * enabledValue is true, it only filters and sorts.
 */
package app.notifications

import inbox.MessagesCount
import app.offer.transform.BonusEligibilityChecker
import app.featureflags3.UserFeatureAccountConfig
import notifications3.NotificationsHubPagesMapperInput
import app.navigation4.BonusPagerViewState
import conditional.runIf
import bonus.Bonus
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment.TimePeriodType
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment.TriggerType
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import promotion.model.ActivePromotion
import promotion.model.CompletedPromotion
import com.norrivia.user.data.promotions.domain.model.Promotion

/**
 * The caller must pass an outer object of the type the called method expects:
 * NotificationsHubViewModel for invokeCase0 and BonusEligibilityChecker for invokeCase1. Any other
 * type makes the cast throw ClassCastException.
 */
class NotificationsHubLambda(
    private val caseIndex: Int,
    private val outer: Any,
) {
    /**
     * These three fields hold the arguments of the most recent invoke call and are overwritten on
     * every call.
     */
    private var input: Any? = null
    private var secondInput: Any? = null
    private var enabled: Boolean = false

    /**
     * Builds the pager state from the view model's argsData, the unread message count, the social
     * entry point flag and enabledValue.
     */
    suspend fun invokeCase0(userConfig: UserFeatureAccountConfig, account: MessagesCount?, enabledValue: Boolean): BonusPagerViewState<*> {
            enabled = enabledValue
            input = userConfig
            secondInput = account
            // The cast throws ClassCastException if outer is not the hub view model.
            val viewModel = outer as NotificationsHubViewModel
        val mapper = viewModel.pagesMapper
            val hasSocial = userConfig.hasSocialEntryPoints
        val argsData = viewModel.argsData
        // account (the count) must not be null here; a null count throws NullPointerException before the
        // mapper runs.
        val mapperInput = NotificationsHubPagesMapperInput(argsData, account!!, hasSocial, enabledValue)
            return mapper.map(mapperInput)
        }

    /**
     * Returns active promotions for the hub, built from bonus data when enabledValue is false or
     * taken as they are when it is true.
     */
    suspend fun invokeCase1(bonuses: List<Bonus>, promotions: List<Promotion>, enabledValue: Boolean): List<ActivePromotion> {
            enabled = enabledValue
            input = bonuses
            secondInput = promotions
            val eligibilityChecker = outer as BonusEligibilityChecker
            // When enabledValue is true, bonus data is ignored and the else branch only keeps
            // promotions that are already ActivePromotion, ordered by opt-in date.
            if (!enabledValue) {
            // Bonuses that share a promotionId land in one group, so each promotion is matched
            // only with its own bonuses.
            val bonusGroupMap = bonuses.groupBy { it.promotionId }
            val filteredPromotions = promotions.map { promotion ->
                val allBonuses = bonusGroupMap[promotion.promotionId]
                // This is true only when the promotion has bonuses, the checker reports that they
                // have only deposit triggers, and not all of their fulfillments are inactive.
                // Bonuses with null fulfillment lists add nothing to the flattened list.
                val isExpiredDeposit = allBonuses?.let { groupBonuses ->
                    val fulfillments = groupBonuses.mapNotNull { it.awardConditionFulfillments }.flatten()
                    eligibilityChecker.hasOnlyDepositTriggers(groupBonuses, fulfillments) &&
                        !eligibilityChecker.areAllInactive(fulfillments)
                } ?: false

                // This is true only for a CompletedPromotion that has bonuses and at least one
                // fulfillment that the checker does not count as inactive.
                val isFullyCompleted = allBonuses?.let { groupBonuses ->
                    val triggers = groupBonuses.mapNotNull { it.awardConditionFulfillments }.flatten()
                    promotion is CompletedPromotion &&
                        !eligibilityChecker.areAllInactive(triggers)
                } ?: false

                // Matching promotions become a bare ActivePromotion with empty fulfillments and
                // zero amounts, which the copy below fills in. All other promotions pass through
                // unchanged.
                if (isExpiredDeposit || isFullyCompleted) {
                    ActivePromotion(
                        bonusType = promotion.bonusType,
                        promotionEligibilities = promotion.promotionEligibilities,
                        bonusEligibilities = promotion.bonusEligibilities,
                        promotionFriendlyName = promotion.promotionFriendlyName,
                        promotionEndDate = promotion.promotionEndDate,
                        priority = promotion.priority,
                        promotionId = promotion.promotionId,
                        qualificationCriteria = promotion.qualificationCriteria,
                        bonus = promotion.bonus,
                        termsAndConditionsUrl = promotion.termsAndConditionsUrl,
                        parentPromotionId = promotion.parentPromotionId,
                        optInDate = null,
                        analyticsPromotionId = promotion.analyticsPromotionId,
                        awardConditionFulfillments = emptyList(),
                        progress = null,
                        wageringProgress = null,
                        shouldShowPromotionReward = false,
                        buttonType = ActivePromotionButtonType.BET_NOW,
                        acceptedDate = Clock.System.now(),
                        wagerLimit = 0.0,
                        amountStart = 0.0,
                        amountEnd = 0.0,
                        isDynamicPromotion = false,
                    )
                } else {
                    promotion
                }
            }
                // Only ActivePromotion entries survive this step. Each one needs a bonus group
                // with no UNKNOWN state, and any other entry is dropped from the result.
                val activePromotions = buildList {
                    filteredPromotions.filterIsInstance<ActivePromotion>()
                        .map { promo ->
                            val groupBonuses = bonusGroupMap[promo.promotionId]
                            // Promotions with a bonus in an unknown state are left out
                            if (groupBonuses != null && groupBonuses.none { it.state == BonusState.UNKNOWN }) {
                                val fulfillments = groupBonuses.mapNotNull { it.awardConditionFulfillments }.flatten()
                                // Wager progress is calculated only when the promotion has exactly
                                // one fulfillment, that fulfillment is a WAGER trigger whose
                                // period is not ONCE, and the triggers are not deposit-only.
                                val targetOnceCondition = !eligibilityChecker.hasOnlyDepositTriggers(groupBonuses, fulfillments) &&
                                    fulfillments.size == 1 &&
                                    fulfillments.firstOrNull()?.triggerType == TriggerType.WAGER &&
                                    fulfillments.firstOrNull()?.timePeriodType != TimePeriodType.ONCE
                                val wagerProgress = runIf(targetOnceCondition) {
                                    eligibilityChecker.calculateWagerProgress(fulfillments)
                                }
                                val showProgressBar = !eligibilityChecker.hasOnlyDepositTriggers(groupBonuses, fulfillments)
                                // completable is the first unfinished condition and firstCompleted
                                // is the first finished one, both taken in flattened order.
                                val completable = fulfillments.firstOrNull { !it.completed }
                                val firstCompleted = fulfillments.firstOrNull { it.completed }

                                // The button follows the first unfinished condition, otherwise the bonus type
                                val buttonLabelType = when {
                                    // For example, with fulfillments [DEPOSIT done, WAGER
                                    // pending], completable is the WAGER entry, so a
                                    // SPORT_WAGERING promotion gets BET_NOW and any other bonus
                                    // type gets PLAY_NOW.
                                    completable?.triggerType == TriggerType.DEPOSIT -> ActivePromotionButtonType.DEPOSIT
                                    completable != null -> {
                                        if (promo.bonusType == BonusType.SPORT_WAGERING) ActivePromotionButtonType.BET_NOW else ActivePromotionButtonType.PLAY_NOW
                                    }
                                    // These branches are reached only when every condition is
                                    // complete or the list is empty. The button then follows the
                                    // first completed trigger, and an empty list falls to the
                                    // bonus-type branch below.
                                    firstCompleted?.triggerType == TriggerType.DEPOSIT -> ActivePromotionButtonType.DEPOSIT
                                    firstCompleted?.triggerType != TriggerType.DEPOSIT -> {
                                        if (promo.bonusType == BonusType.SPORT_WAGERING) ActivePromotionButtonType.BET_NOW else ActivePromotionButtonType.PLAY_NOW
                                    }
                                    else -> ActivePromotionButtonType.BET_NOW
                                }

                                // The date comes from the first bonus in the group. If it has no
                                // acceptedDate, the value falls back to -1 ms, one millisecond
                                // before the Unix epoch.
                                val acceptedDate = Instant.fromEpochMilliseconds(
                                    groupBonuses.firstOrNull()?.acceptedDate?.millis ?: -1L,
                                )
                                // All three amounts come from the first fulfillment only and
                                // default to 0.0 when the list is empty. balanceAmount is stored
                                // as wagerLimit, wagerAmount as amountStart, and
                                // depositFactorAmount as amountEnd.
                                val promotionBalance = fulfillments.firstOrNull()?.balanceAmount ?: 0.0
                                val promotionWagerAmount = fulfillments.firstOrNull()?.wagerAmount ?: 0.0
                                val promotionDepositFactorAmount = fulfillments.firstOrNull()?.depositFactorAmount ?: 0.0

                                add(
                                    promo.copy(
                                        awardConditionFulfillments = fulfillments,
                                        wageringProgress = wagerProgress,
                                        shouldShowPromotionReward = showProgressBar,
                                        buttonType = buttonLabelType,
                                        acceptedDate = acceptedDate,
                                        wagerLimit = promotionBalance,
                                        amountStart = promotionWagerAmount,
                                        amountEnd = promotionDepositFactorAmount,
                                    ),
                                )
                            }
                        }
                }

                // The result is ordered by end date, earliest first.
                return activePromotions.sortedBy { it.promotionEndDate }
        } else {
                // Kotlin's sortedBy puts entries with a null optInDate ahead of dated ones.
                return promotions.filterIsInstance<ActivePromotion>().sortedBy { it.optInDate }
        }
        }
}
