package promotions

/**
 * The promotions REST API, as the content flow builds it with Retrofit.
 */
interface PromotionsService
