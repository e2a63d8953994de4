package app.napoleon.promo

import rewards.BonusesApiClient

/**
 * Only exposes the bonuses client it was given.
 */
class NapoleonPromoRewardsHolder(
  val napoleonPromoRewardsRepository: BonusesApiClient,
)
