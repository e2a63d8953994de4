package promotions

import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.Flow

/**
 * The user's promotions: opt-in through the legacy API or a player-promotion update through Betler, and the
 * reload requests the promotion use cases send.
 */
interface PromotionsRepository {

    val promotionsUpdates: PromotionsUpdates

    /** The player's promotions, reloaded on each update. */
    val promotionsFlow: Flow<List<Promotion>>

    fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<*>

    fun optInPromotion(optInCode: String): Flow<*>
}
