package napoleon.api

/**
 * The bonuses API client behind the promo rewards (bonus cash) screen.
 */
interface BonusesApiClient
