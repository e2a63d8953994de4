package promotions

import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import com.norrivia.user.data.promotions.domain.model.Promotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import promotion.available.StaticPromotion

/**
 * For the screens whose graph passes through the user data refresher while nothing implements the promotions
 * repository yet: no promotions and no refreshes (the promotion hub is off in the app's settings).
 */
class NoPromotionsRepository : PromotionsRepository {
    override val promotionsUpdates: PromotionsUpdates
        get() = error("The promotion hub is off: nothing asks for a refresh")
    override val promotionsFlow: Flow<List<Promotion>> = flowOf(emptyList())
    override val staticPromotionsFlow: Flow<List<StaticPromotion>> = emptyFlow()
    override fun updatePlayerPromotion(action: BetlerUpdatePlayerPromotionAction, promotionId: String) = emptyFlow<Unit>()
    override fun optInPromotion(optInCode: String) = emptyFlow<Unit>()

    companion object {
        /** Declares this one in the started graph unless the graph already builds a promotions repository. */
        fun declareIfMissing() {
            if (GlobalContext.get().getOrNull<PromotionsRepository>() == null) {
                loadKoinModules(module { single<PromotionsRepository> { NoPromotionsRepository() } })
            }
        }
    }
}
