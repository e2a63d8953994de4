package promotions

import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.Flow
import promotion.available.StaticPromotion

/**
 * The user's promotions: opt-in through the legacy API or a player-promotion update through Betler, and the
 * reload requests the promotion use cases send.
 */
interface PromotionsRepository {

    val promotionsUpdates: PromotionsUpdates

    /** The player's promotions, reloaded on each update. */
    val promotionsFlow: Flow<List<Promotion>>

    /** The static (CMS) promotions, reloaded with the user data config. */
    val staticPromotionsFlow: Flow<List<StaticPromotion>>

    fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<*>

    fun optInPromotion(optInCode: String): Flow<*>
}
