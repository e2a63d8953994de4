package app.offer.transform

import promotions.PromotionsRepository

/**
 * The repository stays private; callers get no direct access through this class.
 */
class ObservePromotionsUseCase(
    private val promotionsRepository: PromotionsRepository
)
