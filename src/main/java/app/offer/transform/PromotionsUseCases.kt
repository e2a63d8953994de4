/*
 * Merges the repository's user promotions and static promotions into one stream of available
 * promotions.
 */
package app.offer.transform

import app.consent.UserManager
import app.featureflags3.UserDataConfigProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import promotion.model.AvailablePromotion
import promotion.model.AvailablePromotions
import promotions.PromotionsRepository

/**
 * The available promotions use case: the user's promotions open for opt-in, with the static ones.
 */
class PromotionsUseCases(
    val promotionsRepository: PromotionsRepository,
    val configProvider: UserDataConfigProvider,
    val userManager: UserManager,
) {
    /**
     * combine waits until both flows have emitted once, then re-emits on any update from either.
     * From the user's list it keeps only AvailablePromotion entries, while static promotions pass
     * through as given.
     */
    operator fun invoke(): Flow<AvailablePromotions> =
        combine(promotionsRepository.promotionsFlow, promotionsRepository.staticPromotionsFlow) { promotions, staticPromotions ->
            AvailablePromotions(promotions.filterIsInstance<AvailablePromotion>(), staticPromotions)
        }
}
