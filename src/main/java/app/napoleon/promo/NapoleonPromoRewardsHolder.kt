package app.napoleon.promo

import napoleon.api.BonusesApiClient

/**
 * Only exposes the bonuses client it was given.
 */
class NapoleonPromoRewardsHolder(
  val napoleonPromoRewardsRepository: BonusesApiClient,
)
