package bonuses

import bonus.Bonus
import kotlinx.coroutines.flow.Flow

/**
 * Observes all of the player's bonuses: the active promotions screen reads them (through its
 * BonusEligibilityChecker) to fill in each promotion's conditions.
 */
interface IObserveAllBonusesUseCase {

    /** The player's bonuses, again on every change. */
    operator fun invoke(): Flow<List<Bonus>>
}
