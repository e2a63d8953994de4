package app.bonus5

import app.bonus.mapping.BonusConverter
import bonus.ActiveBonus
import bonus.BetNowBonus
import bonus.Bonus
import bonus.BonusWithOdds
import bonus.FreeSpinsBonus
import com.norrivia.user.data.rest.model.bonus.ApiBonus

/**
 * Maps the bonuses of the player-bonuses response to typed bonuses, oldest accepted first, each with the promotion it
 * was awarded for and its award conditions (the active promotions join the bonuses to their promotions by that id).
 */
class ICoreBonusRepositoryMapper(private val bonusConverter: BonusConverter) {

    fun mapPlayerBonuses(playerBonuses: List<ApiBonus>?): List<Bonus> {
        val apiBonuses = playerBonuses.orEmpty().associateBy { it.id }
        return bonusConverter.toBonusItems(playerBonuses.orEmpty()).map { it.ofPromotion(apiBonuses[it.bonusId]) }
    }

    private fun Bonus.ofPromotion(apiBonus: ApiBonus?): Bonus {
        val promotionId = apiBonus?.promotionId ?: return this
        val conditions = apiBonus.awardConditionFulfillments
        return when (this) {
            is ActiveBonus -> copy(promotionId = promotionId, awardConditionFulfillments = conditions)
            is BonusWithOdds -> copy(promotionId = promotionId, awardConditionFulfillments = conditions)
            is BetNowBonus -> copy(promotionId = promotionId, awardConditionFulfillments = conditions)
            is FreeSpinsBonus -> copy(promotionId = promotionId, awardConditionFulfillments = conditions)
            else -> this
        }
    }
}
