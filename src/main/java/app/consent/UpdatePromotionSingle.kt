/*
 * Supplies a Single that obtains the REST API from the user's REST manager. It then calls
 * updatePlayerPromotion with the stored locale, action and promotion id, and passes the response
 * through mapResponse to yield the promotion.
 */
package app.consent

import app.rest.mapResponse
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

internal class UpdatePromotionSingle(
    val userRepository: UserRepository,
    val locale: String,
    val action: BetlerUpdatePlayerPromotionAction,
    val promotionId: String,
) : Supplier<Single<ApiBetlerPromotion>> {

    /**
     * Each call reads userRestManager again and builds a new chain.
     */
    override fun get(): Single<ApiBetlerPromotion> {
        val restManager = userRepository.userRestManager
        return restManager.getRestApi()
            .flatMap { api ->
                api.updatePlayerPromotion(
                    locale,
                    action,
                    promotionId,
                )
            }
            .mapResponse()
    }
}
