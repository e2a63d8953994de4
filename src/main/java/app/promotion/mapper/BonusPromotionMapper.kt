/*
 * Converts one ApiBetlerPromotion from the promotions API into a Promotion model chosen by the
 * customer's status, or into null when it cannot be shown. mapPromotion first turns the customer
 * status into a Status and then builds an AvailablePromotion, ActivePromotion, CompletedPromotion
 * or ExpiredPromotion, with InactivePromotion for any other Status. Every branch needs a bonus
 * that resolves to a BonusType and also needs a promotion id. Only the in-progress branch reads
 * qualificationProgress. The stateless companion helpers classify it, turn each made/required pair
 * into PromotionProgress entries, and derive percentages, the remaining stake and the action
 * button from them.
 */
package app.promotion.mapper

import app.bonus.mapping.BonusMapper
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.bonus.v3.domain.model.RewardType
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.ProgressType
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import com.norrivia.user.data.promotions.domain.model.Promotion.Status
import com.norrivia.user.data.promotions.domain.model.QualificationCriteria
import com.norrivia.user.data.promotions.domain.model.QualificationProgress.ConditionType
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import com.norrivia.user.data.rest.model.bonus.ApiBonusProduct
import common.isPositive
import common.orZero
import java.util.ArrayList
import kotlinx.datetime.Clock
import progress.EligibilityChecker
import promotion.model.ActivePromotion
import promotion.model.AvailablePromotion
import promotion.model.BonusGroupItem
import promotion.model.CompletedPromotion
import promotion.model.ExpiredPromotion
import promotion.model.InactivePromotion
import promotion.model.MultiConditionProgress
import com.norrivia.user.data.promotions.domain.model.Promotion
import promotion.model.PromotionProgress
import promotion.model.SingleConditionProgress

/**
 * Holds only the BonusMapper, which builds bonusItemDetails and supplies the reward type;
 * everything else is done by the private companion functions.
 */
class BonusPromotionMapper(
    private val bonusRepositoryMapper: BonusMapper,
) : PromotionMapper {

    /**
     * Returns null when the customer status is missing, the promotion or its bonus is missing, the
     * bonus maps to no BonusType, or promotionId is null. The `?: return null` inside a
     * constructor argument returns from mapPromotion itself, so the object is never built.
     */
    override fun mapPromotion(apiBetlerPromotion: ApiBetlerPromotion): Promotion? {
        // OPTED_IN and IN_PROGRESS both become IN_PROGRESS, so a customer who has opted in but
        // made no progress still gets an ActivePromotion.
        val status = when (apiBetlerPromotion.customerPromotionStatus) {
            ApiBetlerPromotion.CustomerPromotionStatus.ELIGIBLE -> Status.AVAILABLE
            ApiBetlerPromotion.CustomerPromotionStatus.OPTED_IN,
            ApiBetlerPromotion.CustomerPromotionStatus.IN_PROGRESS,
            -> Status.IN_PROGRESS
            // A qualified customer is shown a CompletedPromotion.
            ApiBetlerPromotion.CustomerPromotionStatus.QUALIFIED -> Status.COMPLETED
            ApiBetlerPromotion.CustomerPromotionStatus.EXPIRED -> Status.EXPIRED
            null -> null
        }

        return when (status) {
            Status.AVAILABLE -> {
                val promotion = apiBetlerPromotion.promotion
                // A promotion without a bonus is dropped rather than shown with empty bonus
                // details.
                val bonus = promotion?.bonus ?: return null
                // PROMO_REWARD, a missing config or an unsupported product gives null here and
                // drops the promotion.
                val bonusType = mapBonusType(bonus) ?: return null

                // date prefers expirationDate and falls back to endDate. qualificationCriteria is
                // null if the list is absent or if any entry lacks its text or type. toBonusItem
                // is called twice with the same arguments, and isDynamicBonus is false when it
                // returns null.
                AvailablePromotion(
                    bonusType = bonusType,
                    displayName = promotion?.name.orEmpty(),
                    date = promotion?.dates?.expirationDate ?: promotion?.dates?.endDate,
                    priority = 0,
                    promotionId = apiBetlerPromotion.promotionId ?: return null,
                    qualificationCriteria = apiBetlerPromotion.promotion?.qualificationCriteria?.let { c -> mapQualificationCriteria(ArrayList(c)) },
                    bonusItemDetails = bonusRepositoryMapper.toBonusItem(bonus, true),
                    termsAndConditionsUrl = promotion?.termsAndConditionsUrl,
                    bonusNameFromApi = bonus.name,
                    optInDate = apiBetlerPromotion.optInDate,
                    campaignId = promotion?.campaignId.orEmpty(),
                    isDynamicBonus = bonusRepositoryMapper.toBonusItem(bonus, true)?.rewardType == RewardType.DYNAMIC,
                    campaignImageUrl = promotion?.campaignImages?.firstOrNull()?.imageUrl,
                )
            }

            // This is the only branch that reads qualificationProgress. buildProgress runs twice
            // on the same object, once for eligibilityChecker and once for the button type, so
            // both see the same classification.
            Status.IN_PROGRESS -> {
                val promotion = apiBetlerPromotion.promotion
                val bonus = promotion?.bonus ?: return null
                val bonusType = mapBonusType(bonus) ?: return null

                // optInCustomerDate is the time of mapping taken from Clock.System, not a value
                // from the API. factor is the untruncated percentage from getFactor for
                // single-condition progress and 0.0 otherwise, so 40 made of 120 gives about 33.33
                // while completionPercent gives 33.
                ActivePromotion(
                    progressList = emptyList(),
                    bonusType = bonusType,
                    date = promotion?.dates?.expirationDate ?: promotion?.dates?.endDate,
                    priority = 0,
                    promotionId = apiBetlerPromotion.promotionId ?: return null,
                    qualificationCriteria = apiBetlerPromotion.promotion?.qualificationCriteria?.let { mapQualificationCriteria(ArrayList(it)) },
                    bonusItemDetails = bonusRepositoryMapper.toBonusItem(bonus, true),
                    termsAndConditionsUrl = promotion?.termsAndConditionsUrl,
                    bonusNameFromApi = bonus.name,
                    optInDate = apiBetlerPromotion.optInDate,
                    displayName = promotion?.name.orEmpty(),
                    eligibilityChecker = buildProgress(
                        type = apiBetlerPromotion.qualificationProgress.resolveProgressType(),
                        apiPromotionProgress = apiBetlerPromotion.qualificationProgress,
                    ),
                    completionPercent = with(apiBetlerPromotion.qualificationProgress) {
                        // The percentage is only computed for the lone amount-of-bets case;
                        // multi-condition and multi-step promotions get null.
                        if (!isSingleCondition()) return@with null

                        // amountOfBetsRequired goes through the private Any? conversion, so a
                        // Double, a Long or a numeric String is accepted and anything else becomes
                        // null.
                        val target = this?.amountOfBetsRequired.toDouble()
                        // A zero target would divide by zero and a negative one would give a
                        // meaningless sign, so both yield null.
                        if (target == null || !target.isPositive()) return@with null

                        // Made is capped at the target and the ratio is truncated by toInt. For
                        // example, 40 of 120 gives 33, 30 of 120 gives 25, and 150 of 100 gives
                        // 100.
                        val made = this?.amountOfBetsMade ?: return@with null
                        ((minOf(made, target) / target) * 100).toInt()
                    },
                    isActive = true,
                    campaignId = promotion?.campaignId.orEmpty(),
                    activePromotionButtonType = buildProgress(
                        type = apiBetlerPromotion.qualificationProgress.resolveProgressType(),
                        apiPromotionProgress = apiBetlerPromotion.qualificationProgress,
                    ).run {
                        // A single condition is wrapped in a one-element list so that the same
                        // first-incomplete rule applies. Any other EligibilityChecker falls back
                        // to BET_NOW.
                        when (this) {
                            is SingleConditionProgress -> resolveButtonType(listOf(this.progress))
                            is MultiConditionProgress -> resolveButtonType(this.progressList)
                            else -> ActivePromotionButtonType.BET_NOW
                        }
                    },
                    optInCustomerDate = Clock.System.now(),
                    factor = apiBetlerPromotion.qualificationProgress
                        .takeIf { it.isSingleCondition() }
                        ?.getFactor() ?: 0.0,
                    amountInEuroToBet = with(apiBetlerPromotion.qualificationProgress) {
                        // Gives the remaining stake. A missing or unparsable target gives 0.0;
                        // otherwise the result is the target minus made, with made capped at the
                        // target. So a target of 100 with 30 made gives 70, and with 150 made
                        // gives 0. Unlike completionPercent, this is also computed for
                        // multi-condition progress.
                        val target = this?.amountOfBetsRequired.toDouble() ?: return@with 0.0
                        target - minOf(this?.amountOfBetsMade.orZero(), target)
                    },
                    currentProgress = with(apiBetlerPromotion.qualificationProgress) {
                        // The stake made is capped at the required amount, with both values
                        // passing through orZero when absent, so the value never exceeds the
                        // target.
                        minOf(this?.amountOfBetsMade.orZero(), this?.amountOfBetsRequired.toDouble().orZero())
                    },
                    isDynamicBonus = bonusRepositoryMapper.toBonusItem(bonus, true)?.rewardType == RewardType.DYNAMIC,
                )
            }

            // The expired, completed and fallback branches build the same fields as the available
            // case, but without a dynamic-bonus flag or campaign image.
            Status.EXPIRED -> {
                val promotion = apiBetlerPromotion.promotion
                val bonus = promotion?.bonus ?: return null
                val bonusType = mapBonusType(bonus) ?: return null

                ExpiredPromotion(
                    bonusType = bonusType,
                    displayName = promotion?.name.orEmpty(),
                    date = promotion?.dates?.expirationDate ?: promotion?.dates?.endDate,
                    priority = 0,
                    promotionId = apiBetlerPromotion.promotionId ?: return null,
                    qualificationCriteria = apiBetlerPromotion.promotion?.qualificationCriteria?.let { mapQualificationCriteria(ArrayList(it)) },
                    bonusItemDetails = bonusRepositoryMapper.toBonusItem(bonus, true),
                    termsAndConditionsUrl = promotion?.termsAndConditionsUrl,
                    bonusNameFromApi = bonus.name,
                    optInDate = apiBetlerPromotion.optInDate,
                    campaignId = promotion?.campaignId.orEmpty(),
                )
            }
            Status.COMPLETED -> {
                val promotion = apiBetlerPromotion.promotion
                val bonus = promotion?.bonus ?: return null
                val bonusType = mapBonusType(bonus) ?: return null

                CompletedPromotion(
                    bonusType = bonusType,
                    displayName = promotion?.name.orEmpty(),
                    date = promotion?.dates?.expirationDate ?: promotion?.dates?.endDate,
                    priority = 0,
                    promotionId = apiBetlerPromotion.promotionId ?: return null,
                    qualificationCriteria = apiBetlerPromotion.promotion?.qualificationCriteria?.let { mapQualificationCriteria(ArrayList(it)) },
                    bonusItemDetails = bonusRepositoryMapper.toBonusItem(bonus, true),
                    termsAndConditionsUrl = promotion?.termsAndConditionsUrl,
                    bonusNameFromApi = bonus.name,
                    optInDate = apiBetlerPromotion.optInDate,
                    campaignId = promotion?.campaignId.orEmpty(),
                )
            }
            // A missing customer status drops the promotion.
            null -> null
            else -> {
                // Handles any Status value not matched above. It builds an InactivePromotion with
                // the same fields as the expired case.
                val promotion = apiBetlerPromotion.promotion
                val bonus = promotion?.bonus ?: return null
                val bonusType = mapBonusType(bonus) ?: return null

                InactivePromotion(
                    bonusType = bonusType,
                    displayName = promotion?.name.orEmpty(),
                    date = promotion?.dates?.expirationDate ?: promotion?.dates?.endDate,
                    priority = 0,
                    promotionId = apiBetlerPromotion.promotionId ?: return null,
                    qualificationCriteria = apiBetlerPromotion.promotion?.qualificationCriteria?.let { mapQualificationCriteria(ArrayList(it)) },
                    bonusItemDetails = bonusRepositoryMapper.toBonusItem(bonus, true),
                    termsAndConditionsUrl = promotion?.termsAndConditionsUrl,
                    bonusNameFromApi = bonus.name,
                    optInDate = apiBetlerPromotion.optInDate,
                    campaignId = promotion?.campaignId.orEmpty(),
                )
            }
        }
    }

    /**
     * These are stateless helpers; being private, they are only used by mapPromotion.
     */
    companion object {
        /**
         * Builds a list of [PromotionProgress] from a [ApiBetlerPromotion.QualificationProgress] object.
         * Only conditions with both values present are included in the result.
         */
        private fun buildQualificationConditions(progress: ApiBetlerPromotion.QualificationProgress): List<PromotionProgress> =
            buildList {
                // Pairs are checked in a fixed order: deposit amount, deposit count, bet amount,
                // bet count, spin amount, spin count. resolveButtonType picks the first incomplete
                // entry, so this order decides which button is shown when several conditions are
                // unfinished.
                if (progress.amountOfDepositsMade != null && progress.amountOfDepositsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.AMOUNT_OF_DEPOSITS,
                            currentValue = progress.amountOfDepositsMade.orZero(),
                            targetValue = progress.amountOfDepositsRequired.orZero(),
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
                if (progress.numberOfDepositsMade != null && progress.numberOfDepositsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.NUMBER_OF_DEPOSITS,
                            currentValue = progress.numberOfDepositsMade.orZero(),
                            targetValue = progress.numberOfDepositsRequired.orZero(),
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
                // This is the only pair whose target passes through the Any? conversion and the
                // only one that carries unsettledBets. Its current value is capped at the target,
                // so 150 made against 100 required is stored as 100.
                if (progress.amountOfBetsMade != null && progress.amountOfBetsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.AMOUNT_OF_BETS,
                            currentValue = minOf(progress.amountOfBetsMade.orZero(), progress.amountOfBetsRequired.toDouble().orZero()),
                            targetValue = progress.amountOfBetsRequired.toDouble() ?: 0.0,
                            unsettledBets = progress.amountOfUnsettledBetsMade,
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
                // This pair and the ones below it are copied without capping, unlike the
                // bet-amount entry, so currentValue can exceed targetValue.
                if (progress.numberOfBetsMade != null && progress.numberOfBetsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.NUMBER_OF_BETS,
                            currentValue = progress.numberOfBetsMade.orZero(),
                            targetValue = progress.numberOfBetsRequired.orZero(),
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
                if (progress.amountOfSpinsMade != null && progress.amountOfSpinsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.AMOUNT_OF_SPINS,
                            currentValue = progress.amountOfSpinsMade.orZero(),
                            targetValue = progress.amountOfSpinsRequired.orZero(),
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
                if (progress.numberOfSpinsMade != null && progress.numberOfSpinsRequired != null) {
                    add(
                        PromotionProgress(
                            type = ConditionType.NUMBER_OF_SPINS,
                            currentValue = progress.numberOfSpinsMade.orZero(),
                            targetValue = progress.numberOfSpinsRequired.orZero(),
                            phase = progress.phase,
                            totalStakedMultiplier = progress.totalStakedMultiplier,
                        ),
                    )
                }
            }

        /**
         * Safely converts Any? to Double, handling Double, Long, and String types.
         * Returns null if the value cannot be converted.
         */
        private fun Any?.toDouble(): Double? = when (this) {
            is Double -> this
            is Long -> this.orZero()
            is String -> this.toDoubleOrNull()
            else -> null
        }

        /**
         * Resolves the appropriate action button type for an active promotion.
         * Finds the first incomplete condition and returns the corresponding button type.
         * Returns [ActivePromotionButtonType.BET_NOW] as default if no incomplete conditions exist.
         */
        private fun resolveButtonType(progressList: List<PromotionProgress>): ActivePromotionButtonType {
            // An empty list, or one where every entry has reached its target, falls through to
            // BET_NOW. For example, deposits 0 of 1 followed by bets 20 of 50 gives DEPOSIT,
            // because the deposit entry comes first.
            return progressList.firstOrNull { it.currentValue < it.targetValue }
                ?.let { incomplete ->
                    when (incomplete.type) {
                        ConditionType.NUMBER_OF_BETS,
                        ConditionType.AMOUNT_OF_BETS,
                        -> ActivePromotionButtonType.BET_NOW
                        ConditionType.NUMBER_OF_SPINS,
                        ConditionType.AMOUNT_OF_SPINS,
                        -> ActivePromotionButtonType.PLAY_NOW
                        // Both deposit conditions ask for a deposit regardless of whether the
                        // amount or the count is unfinished.
                        ConditionType.NUMBER_OF_DEPOSITS,
                        ConditionType.AMOUNT_OF_DEPOSITS,
                        -> ActivePromotionButtonType.DEPOSIT
                    }
                } ?: ActivePromotionButtonType.BET_NOW
        }

        /**
         * Builds an [EligibilityChecker] from a [ApiBetlerPromotion.QualificationProgress] object and the calculated progress type.
         */
        private fun buildProgress(
            type: ProgressType,
            apiPromotionProgress: ApiBetlerPromotion.QualificationProgress?
        ): EligibilityChecker = when(type) {
            // first() throws NoSuchElementException on an empty list. The type comes from
            // resolveProgressType on the same object, and isSingleCondition then guarantees
            // exactly one AMOUNT_OF_BETS entry.
            ProgressType.SINGLE_CONDITION_PROGRESS -> {
                val progress = apiPromotionProgress?.let { buildQualificationConditions(it) } ?: listOf()
                SingleConditionProgress(
                    progress.first(),
                    ProgressType.SINGLE_CONDITION_PROGRESS
                )
            }
            // Null progress gives an empty list, which resolveButtonType later turns into BET_NOW.
            ProgressType.MULTI_CONDITION_PROGRESS -> {
                val progress = apiPromotionProgress?.let { buildQualificationConditions(it) } ?: listOf()
                MultiConditionProgress(
                    progress,
                    ProgressType.MULTI_CONDITION_PROGRESS
                )
            }
            ProgressType.MULTI_STEP_PROGRESS -> {
                // Each phase is expanded with the same pair rules, and the results are
                // concatenated in phase order. The top-level made/required fields are not read in
                // this case.
                val progress = apiPromotionProgress?.phases?.map { buildQualificationConditions(it) }?.flatten()
                MultiConditionProgress(
                    progress ?: listOf(),
                    ProgressType.MULTI_STEP_PROGRESS
                )
            }
        }

        /**
         * Determines if the progress has only a single quality condition.
         *
         * Returns `true` if only the amount-of-bets condition is present.
         */
        private fun ApiBetlerPromotion.QualificationProgress?.isSingleCondition(): Boolean{
            // Null gives false. The result is true only when both bet-amount values are present
            // and the other ten made/required fields are all null; phase data and unsettled bets
            // are not checked.
            return this != null &&
                (this.numberOfDepositsMade == null &&
                    this.numberOfDepositsRequired == null &&
                    this.amountOfDepositsMade == null &&
                    this.amountOfDepositsRequired == null) &&
                (this.numberOfBetsMade == null &&
                    this.numberOfBetsRequired == null &&
                    this.amountOfBetsMade != null &&
                    this.amountOfBetsRequired != null) &&
                (this.numberOfSpinsMade == null &&
                    this.numberOfSpinsRequired == null &&
                    this.amountOfSpinsMade == null &&
                    this.amountOfSpinsRequired == null)
        }

        /**
         * Resolves the [ProgressType] from a [ApiBetlerPromotion.QualificationProgress] object.
         *
         * Returns [ProgressType.SINGLE_CONDITION_PROGRESS] if only the amount-of-bets condition is tracked.
         * Returns [ProgressType.MULTI_CONDITION_PROGRESS] otherwise, if no current phase is set.
         * Returns [ProgressType.MULTI_STEP_PROGRESS] if a current phase is set.
         */
        private fun ApiBetlerPromotion.QualificationProgress?.resolveProgressType(): ProgressType{
            // Order matters: a single-condition progress that also has currentPhase set still
            // counts as single. A null receiver yields MULTI_CONDITION_PROGRESS, which produces an
            // empty condition list.
            return when {
                this.isSingleCondition() -> ProgressType.SINGLE_CONDITION_PROGRESS
                !this.isSingleCondition() && this?.currentPhase == null -> ProgressType.MULTI_CONDITION_PROGRESS
                else -> ProgressType.MULTI_STEP_PROGRESS
            }
        }

        /**
         * Uses the same ratio as completionPercent but keeps it as a Double, so 40 of 120 gives
         * about 33.33 and 150 of 100 gives 100.0. It returns null when the target is missing,
         * unparsable or not positive, or when nothing made is reported.
         */
        private fun ApiBetlerPromotion.QualificationProgress?.getFactor(): Double? {
            val target = this?.amountOfBetsRequired.toDouble() ?: return null
            if (target <= 0) return null
            val made = this?.amountOfBetsMade ?: return null

            return (made.toDouble().coerceAtMost(target) / target) * 100
        }

        /**
         * The mapping is all or nothing: the first entry without criteria text or type makes the
         * whole result null rather than being skipped. An empty input gives an empty list, and the
         * input order is kept.
         */
        private fun mapQualificationCriteria(criteria: ArrayList<ApiBetlerPromotion.QualificationCriteria>): ArrayList<BonusGroupItem>? {
            val result = arrayListOf<BonusGroupItem>()
            for (item in criteria) {
                result.add(
                    BonusGroupItem(
                        displayText = item.criteria ?: return null,
                        criteriaType = when (item.type ?: return null) {
                            ApiBetlerPromotion.CriteriaType.SPORTS_BOOK -> QualificationCriteria.CriteriaType.SPORTS_BOOK
                            ApiBetlerPromotion.CriteriaType.GAMING -> QualificationCriteria.CriteriaType.GAMING
                            ApiBetlerPromotion.CriteriaType.DEPOSIT -> QualificationCriteria.CriteriaType.DEPOSIT
                        }
                    )
                )
            }
            return result
        }

        /**
         * Null means the bonus is unsupported, and mapPromotion then drops the promotion.
         */
        private fun mapBonusType(bonus: ApiBonus): BonusType? {
            return when (bonus.config) {
                // Wagering and bonus-funds configs are split by product; products other than
                // gaming, lotto and sportsbook give null.
                ApiBonusConfig.WAGERING,
                ApiBonusConfig.BONUS_FUNDS,
                -> when (bonus.product) {
                    ApiBonusProduct.GAMING,
                    ApiBonusProduct.LOTTO,
                    -> BonusType.CASINO
                    // A missing isWageringBonus counts as wagering; only an explicit false yields
                    // FREE_BET.
                    ApiBonusProduct.SPORTSBOOK -> if (bonus.isWageringBonus != false) BonusType.SPORT_WAGERING else BonusType.FREE_BET
                    else -> null
                }
                ApiBonusConfig.FREE_SPINS -> BonusType.FREE_SPINS
                ApiBonusConfig.HONEY_TOKEN -> BonusType.HONEY_TOKEN
                // Promo rewards have no BonusType, so such promotions are never shown.
                ApiBonusConfig.PROMO_REWARD -> null
                null -> null
            }
        }
    }
}
