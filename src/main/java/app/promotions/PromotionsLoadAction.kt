package app.promotions

/**
 * The promotions repository's load step on each reload request: PromotionLoader, whose mode 1
 * loads for the current user again whenever it changes.
 */
typealias PromotionsLoadAction = PromotionLoader
