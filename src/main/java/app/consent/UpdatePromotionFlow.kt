/*
 * Runs the promotion update once per collect call. UpdatePromotionSingle builds the request, and
 * withUserRepository is applied to the result. The coroutine then suspends until the Single
 * succeeds and emits the single promotion it yields. If the Single fails, await throws, so nothing
 * is emitted and the error reaches the caller.
 */
package app.consent

import app.rx.withUserRepository
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.await

internal class UpdatePromotionFlow(
    val userRepository: UserRepository,
    val locale: String,
    val action: BetlerUpdatePlayerPromotionAction,
    val promotionId: String,
) {

    suspend fun collect(collector: FlowCollector<ApiBetlerPromotion>) {
        // Single.defer calls the supplier's get only when await subscribes, so the REST chain is
        // built fresh for each collection.
        val apiResponse: ApiBetlerPromotion = Single.defer(
            UpdatePromotionSingle(
                userRepository = userRepository,
                locale = locale,
                action = action,
                promotionId = promotionId,
            )
        ).withUserRepository(userRepository).await()
        collector.emit(apiResponse)
    }
}
