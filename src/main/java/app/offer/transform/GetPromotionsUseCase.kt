package app.offer.transform

import promotions.PromotionsRepository

/**
 * Keeps the repository private, so callers cannot reach it directly.
 */
class GetPromotionsUseCase(
    private val promotionsRepository: PromotionsRepository,
)
