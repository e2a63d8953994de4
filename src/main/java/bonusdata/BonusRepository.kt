package bonusdata

import bonus.Bonus
import kotlinx.coroutines.flow.Flow

/**
 * The player's bonuses: the last list loaded, and a refresh that reloads it from the user server.
 */
interface BonusRepository {
    val bonuses: Flow<List<Bonus>>

    suspend fun refreshBonuses(withDelay: Boolean)
}
