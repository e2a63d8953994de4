package app.napoleon.promo

import kotlinx.coroutines.flow.Flow
import napoleon.api.BonusesApiClient
import talvodor.TalvoDor

/**
 * Only exposes the bonuses client it was given.
 */
class NapoleonPromoRewardsHolder(
  val napoleonPromoRewardsRepository: BonusesApiClient,
) {

  /** The promo rewards the screen lists, as its client reads them. */
  fun promoRewardsFlow(): Flow<List<TalvoDor>> = napoleonPromoRewardsRepository.promoRewards()
}
