/*
 * Wraps a promotions repository in a class that declares no members of its own.
 */
package app.offer.transform

import promotions.PromotionsRepository

class ClearPromotionsUseCase(
    private val promotionsRepository: PromotionsRepository
) {
}
