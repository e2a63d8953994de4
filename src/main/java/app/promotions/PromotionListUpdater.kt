/*
 * Maps the updated API promotion, swaps it into a copy of the given list where the promotionId
 * matches, stores the copy on the repository and emits on its status updates.
 */
package app.promotions

import app.common.collections.indexOfFirstOrNull
import com.norrivia.user.data.promotions.domain.model.Promotion
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion

/** Replaces the cached promotion matching the updated one and notifies listeners. */
class PromotionListUpdater(
    val repository: PromotionsRepository,
    val promotion: ApiBetlerPromotion,
) : suspend (List<Promotion>) -> Unit {
    override suspend fun invoke(current: List<Promotion>) {
        val mappedPromotion = repository.betlerPromotionsRepositoryMapper.mapPromotion(promotion)
        val updated = current.toMutableList()
        val index = updated.indexOfFirstOrNull(PromotionMatcher(0, mappedPromotion))
        // If mapping gives null or no entry has the same promotionId, the stored list stays as it
        // was and nothing is emitted.
        if (mappedPromotion != null && index != null) {
            updated[index] = mappedPromotion
            repository.promotions = updated
            repository.statusUpdates.emit(Unit)
        }
    }
}
