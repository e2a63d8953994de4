/*
 * Passes the repository's promotions flow through unchanged, reading the repository property again
 * on each access.
 */
package app.offer.transform

import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.Flow
import promotions.PromotionsRepository

class GetPromotionsUseCase(
    private val promotionsRepository: PromotionsRepository,
) {
    val promotions: Flow<List<Promotion>>
        get() = promotionsRepository.promotionsFlow
}
