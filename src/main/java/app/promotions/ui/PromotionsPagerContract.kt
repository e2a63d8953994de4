package app.promotions.ui

/**
 * The promotions and bonuses pager's view model as its fragment and pages see it.
 */
interface PromotionsPagerContract : PromotionsSharedContract
