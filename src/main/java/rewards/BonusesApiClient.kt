package rewards

/**
 * The promo rewards client under the package NapoleonPromoRewardsSource imports it from: the same
 * client as napoleon.api's (the one the Koin definitions build the holder with).
 */
typealias BonusesApiClient = napoleon.api.BonusesApiClient
