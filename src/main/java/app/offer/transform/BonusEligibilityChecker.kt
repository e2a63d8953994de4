package app.offer.transform

import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import bonuses.IObserveAllBonusesUseCase
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment.TriggerType
import promotions.PromotionsRepository

class BonusEligibilityChecker(
    val observeAllBonusesUseCase: IObserveAllBonusesUseCase,
    val promotionsRepository: PromotionsRepository,
    val getIsBetlerApiUseCase: GetIsBetlerApiUseCase,
) {
    /**
     * Returns true for an empty list, since all() on no elements is true.
     */
    internal fun areAllInactive(conditions: List<AwardConditionFulfillment>): Boolean {
        return conditions.all { it.isInactive }
    }

    internal fun hasOnlyDepositTriggers(
        awardedConditions: List<AutoAwardConditionData>,
        conditions: List<AwardConditionFulfillment>,
    ): Boolean {
        // Requires more than one awarded condition; an empty conditions list passes just like an
        // all-deposit list.
        return awardedConditions.size > 1 && (conditions.isEmpty() || conditions.all {
            it.triggerType == TriggerType.DEPOSIT
        })
    }

    /**
     * How far the wager condition got, in whole percent: achieved of target, capped at 100 and
     * truncated (50 of 200 gives 25); null without a first condition or with no positive target.
     */
    internal fun calculateWagerProgress(conditions: List<AwardConditionFulfillment>): Int? {
        val condition = conditions.firstOrNull() ?: return null
        if (condition.target <= 0.0) return null
        return (minOf(condition.achieved, condition.target) / condition.target * 100).toInt()
    }
}
