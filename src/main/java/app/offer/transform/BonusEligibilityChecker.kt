package app.offer.transform

import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment
import bonuses.IObserveAllBonusesUseCase
import com.norrivia.user.data.bonus.v3.domain.model.AwardConditionFulfillment.TriggerType
import promotions.PromotionsRepository

class BonusEligibilityChecker(
    private val observeAllBonusesUseCase: IObserveAllBonusesUseCase,
    private val promotionsRepository: PromotionsRepository,
    private val getIsBetlerApiUseCase: GetIsBetlerApiUseCase,
) {
    /**
     * Returns true for an empty list, since all() on no elements is true.
     */
    private fun areAllInactive(conditions: List<AwardConditionFulfillment>): Boolean {
        return conditions.all { it.isInactive }
    }

    private fun hasOnlyDepositTriggers(
        awardedConditions: List<AutoAwardConditionData>,
        conditions: List<AwardConditionFulfillment>,
    ): Boolean {
        // Requires more than one awarded condition; an empty conditions list passes just like an
        // all-deposit list.
        return awardedConditions.size > 1 && (conditions.isEmpty() || conditions.all {
            it.triggerType == TriggerType.DEPOSIT
        })
    }
}
