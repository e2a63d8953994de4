package app.bonus5

import app.bonus.mapping.BonusConverter
import bonus.Bonus
import com.norrivia.user.data.rest.model.bonus.ApiBonus

/** Maps the bonuses of the player-bonuses response to typed bonuses, oldest accepted first. */
class ICoreBonusRepositoryMapper(private val bonusConverter: BonusConverter) {

    fun mapPlayerBonuses(playerBonuses: List<ApiBonus>?): List<Bonus> =
        bonusConverter.toBonusItems(playerBonuses.orEmpty())
}
