package app.bonus.mapping

import bonus.Bonus
import com.norrivia.user.data.rest.model.bonus.ApiBonus

/**
 * Turns the user server's bonuses into the app's typed [Bonus] items.
 */
interface BonusConverter {

    /** The typed bonus, or null when [bonus] has no mapping or lacks what its type needs. */
    fun toBonusItem(bonus: ApiBonus, isNew: Boolean): Bonus?

    /** Every mappable bonus of [bonuses], oldest accepted first. */
    fun toBonusItems(bonuses: List<ApiBonus>): List<Bonus>
}
