package napoleon.api

import kotlinx.coroutines.flow.Flow
import talvodor.TalvoDor

/**
 * The bonuses API client behind the promo rewards (bonus cash) screen: the holder's
 * napoleonPromoRewardsRepository, whose rewards the screen lists.
 */
interface BonusesApiClient {

    /** The player's promo rewards, newest first, from one read of the bonus list. */
    fun promoRewards(): Flow<List<TalvoDor>>
}
